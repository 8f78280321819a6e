package org.syrabex.glitter.util;

import onion.fx.FXElement;

import org.syrabex.glitter.global.VariableBasicType;
import org.syrabex.glitter.gui.commandblock.BlockParameterHandler;
import org.syrabex.solar.general.SimpleVector;

// Interface which is used to cause special parameters to be able to have special
//  gui objects
public interface ParameterGUICreator {
	/**
	 * Returns the StringStore through which the created element's text is shared with the rest of
	 * the block.
	 */
	public StringStore createParameterElement(int parameterIndex, String varName, FXElement parentElement, VariableBasicType type,
			SimpleVector<BlockParameterHandler> paramGUITracker, BlockBuilder blockBuilder);

}
