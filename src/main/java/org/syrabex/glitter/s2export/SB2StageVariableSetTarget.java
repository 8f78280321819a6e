/*
 * Writes variables and lists that belong to the stage straight into the project's root JSON block.
 * It serves both as a set target and as a variable target: setIsList and setIsSingle forward to
 * exportList and exportVariable and drop the type arguments. Lists are created in the root block
 * and also registered there for children. Single variables get a monitor command through the
 * export tool and a value entry in the root block.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.BPVariableSetTargetI;
import org.syrabex.glitter.blueprint.BPVariableTargetI;
import org.syrabex.glitter.compiled.JSONPrimitiveArrayCreator;
import org.syrabex.glitter.compiled.JSONPrimitiveCreator;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;

public class SB2StageVariableSetTarget implements BPVariableSetTargetI,
		BPVariableTargetI {

	private SBExportParent exportTool_;

	public SB2StageVariableSetTarget(SBExportParent exportTool) {
		exportTool_ = exportTool;
	}

	@Override
	public void exportList(String variableName,
			VariableIndex variableIndex, GRuntimeValue value,
			boolean isPersistent,
			NetVariableIndex netVariableOrNull, double scratchX,
			double scratchY, double width, double height, boolean isVisible) {
		// The root block is fetched per call, so the export tool must already hold it.
		S2ScratchRootJSONBlock jsonBlock = exportTool_.getMainJSON();

		// The int casts truncate the geometry toward zero, for example a width of 99.9 becomes 99.
		jsonBlock.createListsValueX(variableName,
				JSONPrimitiveArrayCreator.toJSONPrimitive(value), isPersistent,
				(int) scratchX, (int) scratchY, (int) width, (int) height,
				isVisible);

		// The list must also be registered for children; the value is converted once for each of
		// the two calls.
		jsonBlock.addS2ListForChildren(variableName,
				JSONPrimitiveArrayCreator.toJSONPrimitive(value), isPersistent,
				(int) scratchX, (int) scratchY, (int) width, (int) height,
				isVisible);

	}

	@Override
	public void exportVariable(String variableName,
			VariableIndex variableIndex, GRuntimeValue value,
			boolean isPersistent,
			NetVariableIndex netVariableOrNull, double scratchX,
			double scratchY, boolean isVisible) {

		S2ScratchRootJSONBlock jsonBlock = exportTool_.getMainJSON();

		// These are the same fixed monitor settings the sprite export uses: mode 1, a slider from
		// 0 to 100, and discrete steps.
		int modeValue = 1;
		double sliderMinValue = 0;
		double sliderMaxValue = 100;
		boolean isDiscreteValue = true;
		// stage variable monitors are always exported as visible
		boolean visibleValue = true;

		Debug.println("EXPROT:", variableName, "  Value:", value, "   V2:",
				JSONPrimitiveCreator.toJSONPrimitive(value));

		int variableColour = 0xFF80;

		// "Stage" is always passed as the first argument, not the variable name as in the sprite
		// export.
		exportTool_.addNewVarCommand("Stage", "getVar:", variableName,
				variableColour, "POOO", modeValue, sliderMinValue,
				sliderMaxValue, isDiscreteValue, scratchX, scratchY, visibleValue);

		// The value entry is written to the root block, not to a sprite block.
		jsonBlock
				.createVariablesValueX(variableName,
						JSONPrimitiveCreator.toJSONPrimitive(value),
						isPersistent);

	}

	/**
	 * This forwards to exportList with the arguments reordered, so the index moves to second
	 * place; componentType is dropped.
	 */
	@Override
	public void setIsList(String variableName, boolean isPersistent,
			NetVariableIndex netVariableIndexOrNull, double scratchX,
			double scratchY, double width, double height,
			GRuntimeValue value, boolean isVisible, VariableIndex index,
			BPTypeI componentType) {

		exportList(variableName, index, value, isPersistent,
				netVariableIndexOrNull, scratchX, scratchY, width, height,
				isVisible);
	}

	/**
	 * The isVisible passed here does not reach the monitor, because exportVariable always uses
	 * true.
	 */
	@Override
	public void setIsSingle(String variableName, boolean isPersistent,
			NetVariableIndex netVariableIndexOrNull, double scratchX,
			double scratchY, GRuntimeValue value, boolean isVisible,
			VariableIndex index, BPTypeI variableType) {

		exportVariable(variableName, index, value, isPersistent,
				netVariableIndexOrNull, scratchX, scratchY, isVisible);

	}
}
