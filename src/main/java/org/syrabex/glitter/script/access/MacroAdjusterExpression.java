/*
 * Uncompiled counterpart of CompiledMacroAdjusterExpression: it holds a macro expression and an
 * adjuster. When compiled, it wraps the base's compiled form so that the adjuster runs on each
 * value at run time.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.exceptions.ParsingException;

public class MacroAdjusterExpression extends AbstractGeneralExpression implements MacroExpressionI{

	private final MacroExpressionI base_;
	private final MacroAdjusterI adjuster_;


	public MacroAdjusterExpression(MacroExpressionI base, MacroAdjusterI adjuster) {
		super();
		this.base_ = base;
		this.adjuster_ = adjuster;
	}

	@Override
	public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {

		// A compile error from the base propagates unchanged, and no wrapper is built.
		CompiledMacroExpressionI baseCompiled = base_.createMacroExpressionFinal();

		return new CompiledMacroAdjusterExpression(baseCompiled, adjuster_);
	}

	

}
