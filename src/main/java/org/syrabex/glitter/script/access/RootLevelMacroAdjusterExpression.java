/*
 * Pairs a root expression with a macro adjuster. The adjustment leaves the type unchanged, so the
 * base's type is reported.
 */
package org.syrabex.glitter.script.access;

public class RootLevelMacroAdjusterExpression implements RootExpressionI{

	private final RootExpressionI base_;
	private final MacroAdjusterI adjuster_;

	public RootLevelMacroAdjusterExpression(RootExpressionI base, MacroAdjusterI adjuster) {
		super();
		this.base_ = base;
		this.adjuster_ = adjuster;
	}

	
	@Override
	public GTypeI getType(){
		return base_.getType();
	}

	
}
