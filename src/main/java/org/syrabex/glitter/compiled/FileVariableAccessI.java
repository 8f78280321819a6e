/*
 * Builds blueprint items and commands that read or change one variable or list, named by an
 * ObjectIndex. Value reads return a BPItemI, while changes take a command target or general data
 * and return nothing. The same ObjectIndex, general data and parse mark travel through most calls.
 * Besides these builders there are identity accessors, macro value access for a caller object, and
 * two update methods that work on a runtime environment directly.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.CompileObjectMark;

public interface FileVariableAccessI {

	void createSetVariableItemBP(ObjectIndex objectIndex, BPItemI asItem, BPImmediateCommandSetTargetI bccs,
			GRuntimeEnvironmentI runtimeEnvironment, CompileObjectMark parseMark);

	/**
	 * List position methods take an index item together with an int offset and a oneBased flag, so
	 * the same position rules apply to set, insert, delete and get.
	 */
	void createSetListElementBP(BPImmediateCommandSetTargetI bccs, ObjectIndex objectIndex, BPItemI leftItem,
			BPItemI rightItem, int offset, boolean oneBased, CompileObjectMark mark, ExecuteBlueprintGeneralData data);

	void createInsertListElementBP(BPImmediateCommandSetTargetI bccs, ObjectIndex objectIndex, BPItemI inputItem,
			BPItemI inserted, int offset, boolean oneBased, CompileObjectMark mark, ExecuteBlueprintGeneralData data);

	/**
	 * Unlike the position methods, index-of takes no oneBased flag, only an offset.
	 */
	BPItemI createIndexOfListElementBP(ObjectIndex objectIndex, BPItemI value, int offset,
			ExecuteBlueprintGeneralData data);

	BPItemI createIsContainsListElementBP(ObjectIndex objectIndex, BPItemI value, ExecuteBlueprintGeneralData data);

	void createDeleteListElementBP(BPImmediateCommandSetTargetI bccs, ObjectIndex objectIndex, BPItemI sourceItem,
			int offset, boolean oneBased, CompileObjectMark mark, ExecuteBlueprintGeneralData data);

	void createDeleteLastListElementBP(BPImmediateCommandSetTargetI bccs, ObjectIndex objectIndex, ExecuteBlueprintGeneralData data, CompileObjectMark mark);

	void createClearListBP(BPImmediateCommandSetTargetI bccs, ObjectIndex objectIndex,
			GRuntimeEnvironmentI runtimeEnvironment, CompileObjectMark parseMark);

	BPItemI createGetListLengthBP(ObjectIndex objectIndex, ExecuteBlueprintGeneralData data);

	BPItemI createGetVariableValueBP(ObjectIndex objectIndex, ExecuteBlueprintGeneralData scriptEnviron, BPTypeI typeHint);
	
	BPItemI createGetFirstListItem(ObjectIndex objectIndex, ExecuteBlueprintGeneralData scriptEnviron, BPTypeI typeHint);

	BPItemI createGetListElementBP(ObjectIndex objectIndex, BPItemI sourceItem, ExecuteBlueprintGeneralData scriptEnviron, int offset, boolean oneBased, BPTypeI typeHint, CompileObjectMark mark);

	void createAppendListElementBP(BPImmediateCommandSetTargetI bccs, ObjectIndex objectIndex, BPItemI wooded,
			ExecuteBlueprintGeneralData scriptEnviron,CompileObjectMark mark);

	BPItemI createGetLastListItem(ObjectIndex objectIndex, ExecuteBlueprintGeneralData scriptEnviron, BPTypeI typeHint);

	BPItemI createGetRandomListItem(ObjectIndex objectIndex, ExecuteBlueprintGeneralData scriptEnviron, BPTypeI typeHint);

	/**
	 * updateSetup and updateVisible take a runtime environment and produce no blueprint item,
	 * unlike the create methods.
	 */
	void updateSetup(ObjectIndex objectIndex, double valueInput, double reset, GRuntimeEnvironmentI runtimeEnvironment);

	void updateVisible(ObjectIndex objectIndex, boolean valueInput, GRuntimeEnvironmentI runtimeEnvironment);

	/**
	 * Identity accessors: the variable's index and its name.
	 */
	VariableIndex getFileVariableIndex();
	GeneralMacroValueAccessI getMacroPassValueAccess(ObjectIndex callerObjectIndex);
	String getVariableName();

	/**
	 * Subtract and add come in two forms: an expression form that returns an item from an amount,
	 * and a command form that takes the item to write back to.
	 */
	BPItemI createSubtractAssign(ObjectIndex objectIndex, BPItemI amountItem,
			ExecuteBlueprintGeneralData data, CompileObjectMark parseMark);

	void createSubtractAssignCommand(ExecuteBlueprintGeneralData data, ObjectIndex objectIndex, BPItemI backToItem, CompileObjectMark parseMark);

	BPItemI createAddAssign(ObjectIndex objectIndex, BPItemI amountItem, ExecuteBlueprintGeneralData data, CompileObjectMark parseMark);

	void createAddAssignCommand(ExecuteBlueprintGeneralData data, ObjectIndex objectIndex, BPItemI backToItem, CompileObjectMark parseMark);

	void createVariableSetVisible(ObjectIndex objectIndex,
			ExecuteBlueprintGeneralData scriptEnviron, boolean valueToSet);

}
