/*
 * Describes one exported variable or list: its names, its initial value and its monitor state. The
 * update methods change the monitor state first, and then the store writes itself into the stage
 * root JSON or into a sprite block.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.solar.language.GRuntimeValue;

public interface SB2VariableStore {

	String getGlitterName();

	String getScratchName();

	/**
	 * The single-value store in SB2VariableSet treats this as a position update and drops the
	 * size.
	 */
	void updateList(double scratchX, double scratchY, double width,
			double height);

	/**
	 * The implementations in SB2VariableSet return true for lists and false for single variables.
	 */
	@Deprecated
	boolean isList();

	void updateVariable(double scratchX, double scratchY);

	void updateVariableIsVisible(boolean isVisible);

	void exportStageVariable(String finalBlockName, SBExportParent exportTool, S2ScratchRootJSONBlock jsonBlock);
	
	void exportSpriteVariable(String finalBlockName, SBExportParent exportTool, S2SpriteJSONBlock spriteBlock);

	GRuntimeValue getValue();
}
