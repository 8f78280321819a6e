/*
 * Models a parameter: its fixed name is resolved in the scope the caller passes, and
 * outputDeclarationTo writes the declaration with no semicolon or newline.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.util.FixedNameSource;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A method or constructor parameter.
 */
public class ParameterVariable extends BVariable {
	public ParameterVariable(String name) {
		super(new FixedNameSource(name));
	}

	public void completeDeclarationConstruction(NameScope nameScope, ImportTracker imports) {
		completeDeclaration(nameScope, imports);
	}

	public void outputDeclarationTo(PrettyPrinter pp) {
		// Passes false where field and local declarations pass true.
		outputDeclaration(pp, false);
	}
}
