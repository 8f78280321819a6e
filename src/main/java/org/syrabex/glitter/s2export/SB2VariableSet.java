/*
 * Keeps one SB2VariableStore per file variable in an array, with each slot chosen by a
 * VariableIndex lookup index. createNormal leaves every slot null until setVariable or setList
 * fills it. createFromBluePrint fills the slots by letting each blueprint variable instruct a
 * target that calls those same setters. Before export, the update methods change a store's monitor
 * position, size or visibility. exportSpriteVariables and exportStageVariables then walk every
 * slot in index order and let each store write itself, so any slot still null at that point throws
 * a NullPointerException.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.blueprint.BPVariableTargetI;
import org.syrabex.glitter.compiled.GRuntimeVariablesI;
import org.syrabex.glitter.compiled.JSONPrimitiveArrayCreator;
import org.syrabex.glitter.compiled.JSONPrimitiveCreator;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.s2builder.SBExportParent;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.solar.language.GRuntimeValue;

public class SB2VariableSet implements GRuntimeVariablesI {

	private final SB2VariableStore[] variable_;

	/**
	 * Slots start null; an entry exists only after setVariable or setList has filled it.
	 */
	private SB2VariableSet(int numberOfFileVariables) {
		super();
		variable_ = new SB2VariableStore[numberOfFileVariables];
	}

	/* methods used to create the object */

	public static final SB2VariableSet createNormal(int numberOfFileVariables) {
		return new SB2VariableSet(numberOfFileVariables);
	}

	public static final SB2VariableSet createFromBluePrint(
			BPVariableI[] variables) {
		// The array holds one slot per blueprint variable, so each variable's lookup index must be
		// below variables.length.
		final SB2VariableSet result = new SB2VariableSet(variables.length);

		// The anonymous target forwards to setList and setVariable and drops the net variable
		// index and the type arguments.
		BPVariableTargetI target = new BPVariableTargetI() {

			@Override
			public void setIsList(String variableName,
					boolean isPersistent,
					NetVariableIndex netVariableOrNull, double scratchX,
					double scratchY, double width, double height,
					GRuntimeValue value, boolean isVisible,
					VariableIndex index, BPTypeI componentType) {
				result.setList(variableName, isPersistent, scratchX, scratchY,
						width, height, value, isVisible, index);
			}

			@Override
			public void setIsSingle(String variableName,
					boolean isPersistent,
					NetVariableIndex netVariableOrNull, double scratchX,
					double scratchY, GRuntimeValue value, boolean isVisible,
					VariableIndex index, BPTypeI variableType) {

				result.setVariable(variableName, isPersistent, scratchX,
						scratchY, value, isVisible, index);
			}
		};

		// Variables are instructed in array order; if two report the same lookup index, the later
		// store replaces the earlier one.
		for (int i = 0; i < variables.length; i++) {
			variables[i].instruct(target);
		}
		return result;
	}

	/* other methods for runtime */

	public String getVariableScratchName(int variableIndex) {
		// This takes a raw array index, while getScratchVariableName goes through the lookup
		// index. Both return the stored name unchanged.
		return variable_[variableIndex].getScratchName();
	}

	public String getScratchVariableName(VariableIndex variableIndex) {
		return variable_[variableIndex.getLookupIndex()].getScratchName();
	}

	/**
	 * Stores are exported in slot order, so the order of entries in the output follows the lookup
	 * indexes.
	 */
	public void exportSpriteVariables(String targetName,
			SBExportParent exportTool, S2SpriteJSONBlock spriteBlock) {
		int numberOfVariables = variable_.length;
		for (int i = 0; i < numberOfVariables; i++) {
			variable_[i].exportSpriteVariable(targetName, exportTool,
					spriteBlock);
		}
	}

	public void exportStageVariables(String targetName,
			SBExportParent exportTool,
			S2ScratchRootJSONBlock jsonBlock) {
		int numberOfVariables = variable_.length;
		for (int i = 0; i < numberOfVariables; i++) {
			variable_[i].exportStageVariable(targetName, exportTool, jsonBlock);
		}
	}

	/**
	 * This replaces any store already in the slot. The returned Scratch name is the same string as
	 * variableName, because the stores do not rename.
	 */
	public String setVariable(String variableName, boolean isPersistent,
			double scratchX, double scratchY, GRuntimeValue value,
			boolean isVisible, VariableIndex index) {
		SB2VariableStore vs = new SingleStore(variableName, isPersistent,
				scratchX, scratchY, value, isVisible, index);
		variable_[index.getLookupIndex()] = vs;
		return vs.getScratchName();
	}

	/**
	 * This works like setVariable, but it also keeps the monitor's width and height.
	 */
	public String setList(String variableName, boolean isPersistent,
			double scratchX, double scratchY, double width, double height,
			GRuntimeValue value, boolean isVisible, VariableIndex index) {
		SB2VariableStore vs = new ListStore(variableName, isPersistent,
				scratchX, scratchY, width, height, value, isVisible, index);
		variable_[index.getLookupIndex()] = vs;
		return vs.getScratchName();
	}

	/**
	 * The new position is only kept in the store and takes effect at the next export.
	 */
	@Override
	public void updateVariable(int index, double scratchX, double scratchY) {
		SB2VariableStore vs = variable_[index];
		vs.updateVariable(scratchX, scratchY);
	}

	@Override
	public void updateVariableIsVisible(int index, boolean isVisible) {
		SB2VariableStore vs = variable_[index];
		vs.updateVariableIsVisible(isVisible);
	}

	/**
	 * For a single variable, the store treats this as a position change and drops width and
	 * height.
	 */
	public void updateList(int index, double scratchX, double scratchY,
			double width, double height) {
		SB2VariableStore vs = variable_[index];
		vs.updateList(scratchX, scratchY, width, height);
	}

	@Override
	public GRuntimeValue getVariableInitialValue(VariableIndex index) {
		SB2VariableStore vs = variable_[index.getLookupIndex()];
		return vs.getValue();
	}

	/**
	 * This returns the live store, not a copy, so update calls on it change what is later
	 * exported.
	 */
	public final SB2VariableStore getVariableDirect(VariableIndex index) {
		return variable_[index.getLookupIndex()];
	}

	/**
	 * Holds a list's initial value and monitor geometry. The name and the value are fixed;
	 * position, size and visibility change through the update methods.
	 */
	private static final class ListStore implements SB2VariableStore {

		private final String variableName_;
		private final VariableIndex index_;
		private double scratchX_;
		private double scratchY_;
		private final GRuntimeValue value_;
		private boolean isPersistent_;
		private double width_;
		private double height_;

		private boolean isVisible_;

		public ListStore(String variableName, boolean isPersistent,
				double scratchX, double scratchY, double width, double height,
				GRuntimeValue value, boolean isVisible, VariableIndex index) {
			super();
			variableName_ = variableName;
			isPersistent_ = isPersistent;
			scratchX_ = scratchX;
			scratchY_ = scratchY;
			width_ = width;
			height_ = height;
			value_ = value;
			isVisible_ = isVisible;
			index_ = index;
		}

		/**
		 * On the stage, the list is created in the root block and registered there for children as
		 * well.
		 */
		@Override
		public void exportStageVariable(String targetName, SBExportParent exportTool, S2ScratchRootJSONBlock jsonBlock) {

			jsonBlock.createListsValueX(variableName_,
					JSONPrimitiveArrayCreator.toJSONPrimitive(value_),
					isPersistent_,
					(int) scratchX_, (int) scratchY_, (int) width_,
					(int) height_, isVisible_);

			jsonBlock.addS2ListForChildren(variableName_,
					JSONPrimitiveArrayCreator.toJSONPrimitive(value_),
					isPersistent_, (int) scratchX_, (int) scratchY_,
					(int) width_, (int) height_,
					isVisible_);

		}
		
		/**
		 * For a sprite, the list goes into the sprite block, while the registration for children
		 * still goes to the root block that the export tool gives.
		 */
		@Override
		public void exportSpriteVariable(String targetName,
				SBExportParent exportTool,
				S2SpriteJSONBlock spriteBlock) {
			S2ScratchRootJSONBlock jsonBlock = exportTool.getMainJSON();

			spriteBlock.createListsValueX(variableName_,
					JSONPrimitiveArrayCreator.toJSONPrimitive(value_),
					isPersistent_,
					(int) scratchX_, (int) scratchY_, (int) width_,
					(int) height_, isVisible_);

			jsonBlock.addS2ListForChildren(variableName_,
					JSONPrimitiveArrayCreator.toJSONPrimitive(value_),
					isPersistent_, (int) scratchX_, (int) scratchY_,
					(int) width_, (int) height_,
					isVisible_);

		}

		/**
		 * Only the position changes; width and height stay as they were set, or as updateList last
		 * set them.
		 */
		@Override
		public void updateVariable(double scratchX, double scratchY) {
			scratchX_ = scratchX;
			scratchY_ = scratchY;
		}

		@Override
		public void updateVariableIsVisible(boolean isVisible) {
			isVisible_ = isVisible;
		}

		@Override
		public String getGlitterName() {
			return variableName_;
		}

		@Override
		public String getScratchName() {
			return variableName_;
		}

		/**
		 * This changes the position and the size together; a later updateVariable call changes
		 * only the position.
		 */
		@Override
		public void updateList(double scratchX, double scratchY, double width,
				double height) {
			scratchX_ = scratchX;
			scratchY_ = scratchY;
			width_ = width;
			height_ = height;
		}

		@Override
		public GRuntimeValue getValue() {
			return value_;
		}

		@Override
		public boolean isList() {
			return true;
		}

	}

	/**
	 * Holds a single variable's initial value and monitor state. The name and the value are fixed;
	 * position and visibility can change.
	 */
	private static final class SingleStore implements SB2VariableStore {

		private final String variableName_;
		private final VariableIndex index_;
		private double scratchX_;
		private double scratchY_;
		private final GRuntimeValue value_;
		private boolean isPersistent_;
		private boolean isVisible_;

		public SingleStore(String variableName, boolean isPersistent,
				double scratchX, double scratchY, GRuntimeValue value,
				boolean isVisible, VariableIndex index) {
			super();
			variableName_ = variableName;
			isPersistent_ = isPersistent;
			scratchX_ = scratchX;
			scratchY_ = scratchY;
			value_ = value;
			isVisible_ = isVisible;
			index_ = index;
		}

		@Override
		public String getGlitterName() {
			return variableName_;
		}

		@Override
		public String getScratchName() {
			return variableName_;
		}

		@Override
		public boolean isList() {
			return false;
		}

		@Override
		public GRuntimeValue getValue() {
			return value_;
		}

		/**
		 * For the stage, the monitor gets the target name, and a string built from the target name
		 * and the variable name, so "Stage" and "score" give "Stage: score". The value entry goes
		 * to the root block.
		 */
		@Override
		public void exportStageVariable(String targetName, SBExportParent exportTool, S2ScratchRootJSONBlock jsonBlock) {

			int modeValue = 1;
			double sliderMinValue = 0;
			double sliderMaxValue = 100;
			boolean isDiscreteValue = true;

			int variableColour = 0xFF80;

			exportTool.addNewVarCommand(targetName, "getVar:", variableName_,
					variableColour, targetName + ": " + variableName_, modeValue,
					sliderMinValue, sliderMaxValue, isDiscreteValue, scratchX_,
					scratchY_, isVisible_);

			// The value is converted once more here for the value entry.
			jsonBlock.createVariablesValueX(variableName_,
					JSONPrimitiveCreator.toJSONPrimitive(value_),
					isPersistent_);
		}

		
		/**
		 * This differs from the stage export in two ways: "POOO" is passed in place of the built
		 * string, and the value goes into the sprite block.
		 */
		@Override
		public void exportSpriteVariable(String targetName,
				SBExportParent exportTool,
				S2SpriteJSONBlock spriteBlock) {

			int modeValue = 1;
			double sliderMinValue = 0;
			double sliderMaxValue = 100;
			boolean isDiscreteValue = true;

			int variableColour = 0xFF80;

			exportTool.addNewVarCommand(targetName, "getVar:", variableName_,
					variableColour, "POOO", modeValue, sliderMinValue,
					sliderMaxValue, isDiscreteValue, scratchX_, scratchY_,
					isVisible_);

			spriteBlock
					.createVariablesValueX(
							variableName_,
							JSONPrimitiveCreator.toJSONPrimitive(value_),
							isPersistent_);

		}

		@Override
		public void updateVariable(double scratchX, double scratchY) {
			scratchX_ = scratchX;
			scratchY_ = scratchY;
		}

		@Override
		public void updateVariableIsVisible(boolean isVisible) {
			isVisible_ = isVisible;
		}

		/**
		 * This delegates to updateVariable, so a list-shaped update on a single variable only
		 * moves it and drops width and height.
		 */
		@Override
		public void updateList(double scratchX, double scratchY, double width,
				double height) {
			updateVariable(scratchX, scratchY);
		}
	}
}
