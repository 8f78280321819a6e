/*
 * Writes one sprite's variables and lists into the Scratch 2 project JSON. The export tool and the
 * sprite block are fixed at construction, so one instance serves one sprite. A list goes into the
 * sprite block and is also registered on the project's root JSON. A single variable gets a monitor
 * command through the export tool and a value entry in the sprite block.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.glitter.blueprint.BPVariableSetTargetI;
import org.syrabex.glitter.compiled.JSONPrimitiveArrayCreator;
import org.syrabex.glitter.compiled.JSONPrimitiveCreator;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;

public class SB2SpriteVariableSetTarget implements BPVariableSetTargetI {

	private SBExportParent exportTool_;

	private S2SpriteJSONBlock spriteBlock_;

	public SB2SpriteVariableSetTarget(SBExportParent exportTool,
			S2SpriteJSONBlock spriteBlock) {
		super();
		exportTool_ = exportTool;
		spriteBlock_ = spriteBlock;
	}

	@Override
	public void exportList(String variableName,
			VariableIndex variableIndex, GRuntimeValue value,
			boolean isPersistent, NetVariableIndex netVariableIndexOrNull,
			double scratchX, double scratchY, double width, double height,
			boolean isVisible) {

		// The root JSON is fetched on every call, so the export tool must already hold it when a
		// list is exported.
		S2ScratchRootJSONBlock jsonBlock = exportTool_.getMainJSON();

		// The int casts truncate toward zero, so a position of 12.7 becomes 12 and -3.9 becomes
		// -3.
		spriteBlock_.createListsValueX(variableName,
				JSONPrimitiveArrayCreator.toJSONPrimitive(value), isPersistent,
				(int) scratchX, (int) scratchY, (int) width, (int) height,
				isVisible);

		// The same list is written a second time on the root block; leaving out either call drops
		// the list from one of the two places. The value is converted again for this call.
		jsonBlock.addS2ListForChildren(variableName,
				JSONPrimitiveArrayCreator.toJSONPrimitive(value), isPersistent,
				(int) scratchX, (int) scratchY, (int) width, (int) height,
				isVisible);

	}

	@Override
	public void exportVariable(String variableName,
			VariableIndex variableIndex, GRuntimeValue value,
			boolean isPersistent,
			NetVariableIndex netVariableIndexOrNull,
			double scratchX, double scratchY, boolean isVisible) {

		// Every variable monitor gets these fixed settings: mode 1, a slider range of 0 to 100,
		// and discrete steps.
		int modeValue = 1;
		double sliderMinValue = 0;
		double sliderMaxValue = 100;
		boolean isDiscreteValue = true;
		Debug.println("EXPROT:", variableName, "  Value:", value, "   V2:",
				JSONPrimitiveCreator.toJSONPrimitive(value));

		// The same colour constant is used by every addNewVarCommand call in these export classes.
		int variableColour = 0xFF80;

		// The variable name itself is passed as the first argument, where the stage export passes
		// "Stage"; the string "POOO" is passed as it is.
		exportTool_.addNewVarCommand(variableName, "getVar:", variableName,
				variableColour, "POOO", modeValue, sliderMinValue,
				sliderMaxValue, isDiscreteValue, scratchX, scratchY, isVisible);

		spriteBlock_
				.createVariablesValueX(variableName,
						JSONPrimitiveCreator.toJSONPrimitive(value),
						isPersistent);

	}
}
