/*
 * Models a local variable: completeDeclarationConstruction resolves its name in the scope of the
 * enclosing block, outputTo writes it as a statement, and outputToWithoutSemicolonBit writes the
 * same declaration for a caller that supplies what follows.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.util.FixedNameSource;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A local variable declaration, with an optional initial value.
 */
public class LocalVariableDeclaration extends BVariable {
	public LocalVariableDeclaration() {
		// Passes no name source to BVariable, unlike the named constructor.
		super(null);
	}

	public LocalVariableDeclaration(String name) {
		super(new FixedNameSource(name));
	}

	public void completeDeclarationConstruction(NameScope localVariableNameScope, ImportTracker imports) {
		completeDeclaration(localVariableNameScope, imports);
	}

	public void outputTo(PrettyPrinter pp) {
		outputToWithoutSemicolonBit(pp);
		pp.pchar(';').newLine();
	}

	public void outputToWithoutSemicolonBit(PrettyPrinter pp) {
		outputDeclaration(pp, true);
	}
}
