/*
 * Deprecated base for parameter GUI creators working on one block. For a parameter index it copies
 * any stored base input value into a textfield and a StringStore. If the slot holds a sub-block,
 * it overlays a drag button for that block and builds the block's command inside it with no copy
 * buttons.
 */
package org.syrabex.glitter.util;

import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemOverlay;
import onion.fx.FXTextfield;

import org.syrabex.glitter.walnut.codeinfo.base.CodeBaseInputData;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.glitter.walnut.codeinfo.base.SubCodeBlockInputData;
import org.syrabex.solar.general.Debug;

@Deprecated
public abstract class CommandBlockParameterCreator implements ParameterGUICreator {

	private final CodeTransferBlockData baseData_;

	private final BlockBuilder builder_;

	public CommandBlockParameterCreator(CodeTransferBlockData baseData, BlockBuilder builder) {
		baseData_ = baseData;
		builder_ = builder;
	}

	/**
	 * Both branches run when a slot has both a base input and a block input. Thread.dumpStack
	 * prints the current call stack to standard error each time a sub-block is shown.
	 */
	private final void checkParameterValue(int parameterIndex, FXDragItemOverlay<CodeTransferBlockData> overlayPane,
			FXTextfield textfield, StringStore valueStore) {
		CodeBaseInputData baseInput = baseData_.getBaseInputByIndex(parameterIndex);
		if (baseInput != null) {
            String value = baseInput.getValueValue();
			textfield.setText(value);
			valueStore.setValue(value);
		}
		SubCodeBlockInputData blockInput = baseData_.getBlockInputByIndex(parameterIndex);
		if (blockInput != null) {
			CodeTransferBlockData block = blockInput.getBlock();
			Debug.println("Block parameter:", block.getBlockCodeValue());
			Thread.dumpStack();
			FXDragItemButton<CodeTransferBlockData> subDragButton = overlayPane.overlayDragFX(block,
					block.getBlockCodeValue());
			builder_.buildCommand(block, subDragButton, BlockBuilder.NO_COMMAND_EXTRAS);
		}
	}

}
