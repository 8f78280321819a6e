/*
 * Builds a generated constructor from parameters and a body. completeConstruction must run before
 * outputTo, so that names are resolved and types entered in the imports. The output has the form
 * "public Name(parameters) {", the indented body, then "}".
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.impl.NameFinaliserLibrary;
import org.syrabex.bones.util.GeneralNameScope;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A constructor of a class: its parameters and its code, printed under the class's resolved name.
 */
public class BConstructor {
	private final BParameters parameters_ = new BParameters();
	private final BCodeBlock codeBlock_ = new BCodeBlock();

	public BParameters getParameters() {
		return parameters_;
	}

	public BCodeBlock getCodeBlock() {
		return codeBlock_;
	}

	/**
	 * Parameters and body share one local scope, as in BMethod.
	 */
	public void completeConstruction(ImportTracker imports) {
		// Each call makes a new scope; parameters are completed first, so their names are claimed
		// before any local of the body.
		GeneralNameScope localVariableNameScope = new GeneralNameScope(NameFinaliserLibrary.LOCAL_VARIABLES);
		parameters_.completeConstruction(localVariableNameScope, imports);
		codeBlock_.completeConstruction(localVariableNameScope, imports);
	}

	public void outputTo(String className, PrettyPrinter pp) {
		// The class name is passed in, so the constructor prints whatever name the class finally
		// has.
		pp.print("public ").print(className).pchar('(');
		parameters_.outputTo(pp);
		pp.print(") {").increaseIndent().newLine();
		codeBlock_.outputTo(pp, false);
		pp.decreaseIndent().print("}").newLine();
	}
}
