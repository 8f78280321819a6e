/*
 * Ties one file-level variable (its name, its VariableIndex, its owning object's ObjectIndex and a
 * ContainerType) to blueprint building and to the runtime. Every operation first checks
 * containingObjectIndex_.isMatches(caller). The owning object gets local targets: the local
 * variable command target, LOCAL_ACCESS, or its containing file environment. Any other caller goes
 * through containerType_ at build time, or through the owning object's environment at run time.
 * Command builders append to an immediate command set, expression builders return BPItemI values
 * made by StandardBPExpressions, and the runtime methods resolve a GFileRuntimeEnvironment only
 * when they are called.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPImmediateVariableCommandTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class EnvironmentFileVariable implements FileVariableAccessI
{	
	//---------- Instance Variables ----------
	
	/** Name of the variable */
	private final String variableName_;
	
	/** Index of this variable */
	private final VariableIndex variableIndex_;
	
	/** Index of the object that contains this variable */
	private final ObjectIndex containingObjectIndex_;
	
	/**
	 * Decides how callers outside the owning object reach the variable, by supplying both the
	 * command target for getVariableSet and the item access for getVariableAccess.
	 */
	private final ContainerType containerType_;
	
	
	//---------- Constructor ----------
	
	/**
	 * Constructs a Variable instance.
	 * 
	 * @param containingObjectIndex Index of the object that contains this variable.
	 * @param variableName          Name of the variable.
	 * @param variableIndex         Index of this variable.
	 * @param containerType         Type of the containing container.
	 */
	public EnvironmentFileVariable(ObjectIndex containingObjectIndex, 
	                               String variableName, 
	                               VariableIndex variableIndex, 
	                               ContainerType containerType)
	{
		containingObjectIndex_ = containingObjectIndex;
		variableName_ = variableName;
		variableIndex_ = variableIndex;
		containerType_ = containerType;
	}
	
	/**
	 * Takes its base from the command set that data is building at the moment: the owner gets that
	 * set's local variable target, and other callers get whatever containerType_ derives from the
	 * same set, so the command lands in the set being built.
	 */
	private final BPImmediateVariableCommandTargetI getVariableSet(
			ExecuteBlueprintGeneralData data, 
			ObjectIndex callerObjectIndex)
	{
		if(containingObjectIndex_.isMatches(callerObjectIndex) == true)
		{
			return data.getCurrentImmedateCommandSet().getLocalVariableTarget();
		}
		return containerType_.getVariableCommandSet(
				data.getCurrentImmedateCommandSet());
	}
	
	/**
	 * Same choice as the overload above, but over a command set the caller passes in; the set,
	 * list and append builders below use this one.
	 */
	private final BPImmediateVariableCommandTargetI getVariableSet(
			BPImmediateCommandSetTargetI base,
			ObjectIndex callerObjectIndex)
	{
		if(containingObjectIndex_.isMatches(callerObjectIndex) == true)
		{
			return base.getLocalVariableTarget();
		}
		return containerType_.getVariableCommandSet(base);
	}
	
	/**
	 * Read access used at build time; every read builder below hands it to StandardBPExpressions
	 * together with variableIndex_, so ownership alone decides between local and container access.
	 */
	private final BPItemTargetI.VariableAccessI getVariableAccess(ObjectIndex callerObjectIndex)
	{
		if(containingObjectIndex_.isMatches(callerObjectIndex) == true)
		{
			return BPItemTargetI.LOCAL_ACCESS;
		}
		return containerType_.getItemVariableAccess();
	}
	
	@Override
	public void createSubtractAssignCommand(
			ExecuteBlueprintGeneralData data,
			ObjectIndex callerIndex, 
			BPItemI valueItem, 
			CompileObjectMark opParseMark)
	{
		// Goes through the data-based overload, so the subtract command joins the command set that
		// data is building now; createAddAssignCommand below works the same way.
		getVariableSet(data, callerIndex).addSubtractToVariable(variableIndex_, valueItem, opParseMark);
	}
	
	@Override
	public void createAddAssignCommand(
			ExecuteBlueprintGeneralData data,
			ObjectIndex callerIndex, 
			BPItemI valueItem, 
			CompileObjectMark opParseMark)
	{
		getVariableSet(data, callerIndex).addAddToVariable(variableIndex_, valueItem, opParseMark);
	}

	@Override
	public String getVariableName()
	{
		return variableName_;
	}

	@Override
	public GeneralMacroValueAccessI getMacroPassValueAccess(
			final ObjectIndex callerObjectIndex)
	{
		// Returns a lazy accessor: it captures callerObjectIndex now, resolves the environment
		// only when getMacroValue runs, and yields the variable's initial value rather than its
		// current one.
		return new GeneralMacroValueAccessI()
		{
			@Override
			public GRuntimeValue getMacroValue(
					GRuntimeEnvironmentI environment)
			{
				return getTargetEnvironment(callerObjectIndex, environment)
							.getFileVariableInitialValue(variableIndex_);
			}
		};
	}

	@Override
	public VariableIndex getFileVariableIndex()
	{
		return variableIndex_;
	}

	/**
	 * Runtime counterpart of getVariableAccess. The owner test here uses the same isMatches rule,
	 * and every caller resolves to the environment of the containing object.
	 */
	private final GFileRuntimeEnvironment getTargetEnvironment(
			ObjectIndex callerObjectIndex,
			GRuntimeEnvironmentI environment)
	{
		if(containingObjectIndex_.isMatches(callerObjectIndex) == true)
		{
			// The owner reads its own containing file environment.
			return environment.getContainingFileEnvironment();
		}
		// Any other caller looks the owner up by containingObjectIndex_, so the same variable
		// storage is reached from every object.
		return environment.getObjectEnvironment(containingObjectIndex_);
	}
	
	@Override
	public void updateSetup(
			ObjectIndex callerObjectIndex,
			double scriptX, 
			double scriptY, 
			GRuntimeEnvironmentI environment)
	{
		// The runtime update takes the plain lookup index from variableIndex_, not the
		// VariableIndex object, together with the script coordinates.
		getTargetEnvironment(callerObjectIndex, environment)
				.updateFileVariable(variableIndex_.getLookupIndex(), scriptX, scriptY);
	}

	@Override
	public void updateVisible(
			ObjectIndex callerObjectIndex,
			boolean isVisible, 
			GRuntimeEnvironmentI environment)
	{
		// Uses the same target resolution as updateSetup, so a visibility change reaches the
		// storage that position updates reach.
		getTargetEnvironment(callerObjectIndex, environment)
			.updateFileVariableIsVisible(variableIndex_.getLookupIndex(), isVisible);
	}

	@Override
	public BPItemI createGetFirstListItem(ObjectIndex callerObjectIndex, 
			ExecuteBlueprintGeneralData environment, 
			BPTypeI componentType)
	{
		// The built item depends only on caller ownership, variableIndex_ and componentType; the
		// other list reads below follow the same pattern.
		return StandardBPExpressions.createGetFirstListItem(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				componentType);
	}

	@Override
	public BPItemI createGetLastListItem(ObjectIndex callerObjectIndex,
			ExecuteBlueprintGeneralData environment,
			BPTypeI componentType)
	{
		return StandardBPExpressions.createGetLastListItem(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				componentType);
	}

	@Override
	public BPItemI createGetRandomListItem(ObjectIndex callerObjectIndex,
			ExecuteBlueprintGeneralData environment,
			BPTypeI componentType)
	{
		return StandardBPExpressions.createGetRandomListItem(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				componentType);
	}

	@Override
	public BPItemI createGetListLengthBP(ObjectIndex callerObjectIndex,
			ExecuteBlueprintGeneralData environment)
	{
		return StandardBPExpressions.createGetListLength(
				getVariableAccess(callerObjectIndex), 
				variableIndex_);
	}

	@Override
	public BPItemI createGetListElementBP(
			ObjectIndex callerObjectIndex, 
			BPItemI indexValue,
			ExecuteBlueprintGeneralData environment,
			int arrayStart, 
			boolean boundsChecked, 
			BPTypeI componentType, 
			CompileObjectMark parseMark)
	{
		// arrayStart and boundsChecked pass through unchanged, so the index base and any range
		// checking are left to the expression that StandardBPExpressions builds.
		return StandardBPExpressions.createGetListElement(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				indexValue, 
				arrayStart,
				boundsChecked, 
				componentType,
				parseMark);
	}

	@Override
	public BPItemI createIndexOfListElementBP(
			ObjectIndex callerObjectIndex, 
			BPItemI itemValue, 
			int arrayStart,
			ExecuteBlueprintGeneralData environment)
	{
		// arrayStart is passed on here too, so the returned index is expressed in the same base as
		// element access.
		return StandardBPExpressions.createIndexOfListElement(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				itemValue,
				arrayStart);
	}

	@Override
	public BPItemI createIsContainsListElementBP(
			ObjectIndex callerObjectIndex, 
			BPItemI itemValue,
			ExecuteBlueprintGeneralData environment)
	{
		return StandardBPExpressions.createIsContainsListElement(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				itemValue);
	}

	@Override
	public BPItemI createGetVariableValueBP(ObjectIndex callerObjectIndex, 
			ExecuteBlueprintGeneralData environment, 
			BPTypeI componentType)
	{
		return StandardBPExpressions.createGetVariableValue(
				getVariableAccess(callerObjectIndex), 
				variableIndex_, 
				componentType);
	}

	@Override
	public BPItemI createSubtractAssign(
			ObjectIndex callerIndex, 
			BPItemI valueItem,
			ExecuteBlueprintGeneralData environment, 
			CompileObjectMark opParseMark)
	{
		throw Debug.finishMeMarker();
	}

	@Override
	public BPItemI createAddAssign(
			ObjectIndex callerIndex, 
			BPItemI valueItem,
			ExecuteBlueprintGeneralData environment, 
			CompileObjectMark opParseMark)
	{
		throw Debug.finishMeMarker();
	}

	@Override
	public void createSetVariableItemBP(
			ObjectIndex callerObjectIndex, 
			BPItemI value,
			BPImmediateCommandSetTargetI commandSet,
			GRuntimeEnvironmentI environment,
			CompileObjectMark opParseMark)
	{
		callerObjectIndex.isMatches(this.containingObjectIndex_);
		
		// This is the only command builder that passes variableName_ as well as variableIndex_.
		getVariableSet(commandSet, callerObjectIndex).addSetVariableValue(
				variableName_, 
				value,
				variableIndex_,
				opParseMark);
	}

	@Override
	public void createSetListElementBP(
			BPImmediateCommandSetTargetI commandSet,
			ObjectIndex callerObjectIndex, 
			BPItemI indexValue,
			BPItemI assignedValue, 
			int arrayStart, 
			boolean boundsChecked,
			CompileObjectMark parseMark, 
			ExecuteBlueprintGeneralData environment)
	{
		// List mutations go to the explicitly given commandSet; ownership picks the local or
		// container target within it.
		getVariableSet(commandSet, callerObjectIndex).addSetListElement(
				variableIndex_, 
				indexValue, 
				assignedValue, 
				arrayStart, 
				boundsChecked, 
				parseMark);
	}

	@Override
	public void createVariableSetVisible(
			ObjectIndex callerObjectIndex, 
			ExecuteBlueprintGeneralData data, 
			boolean isVisible)
	{
		// Unlike the list builders, visibility uses the data-based overload and so targets the
		// command set that data is building now.
		getVariableSet(data, callerObjectIndex).addSetVariableVisible(variableIndex_, isVisible);
	}

	@Override
	public void createDeleteListElementBP(
			BPImmediateCommandSetTargetI commandSet,
			ObjectIndex callerObjectIndex, 
			BPItemI indexValue, 
			int arrayStart,
			boolean boundsChecked, 
			CompileObjectMark parseMark, 
			ExecuteBlueprintGeneralData environment)
	{
		getVariableSet(commandSet, callerObjectIndex).addDeleteListElement(
				variableIndex_, 
				indexValue, 
				arrayStart, 
				boundsChecked, 
				parseMark);
	}

	@Override
	public void createDeleteLastListElementBP(
			BPImmediateCommandSetTargetI commandSet,
			ObjectIndex callerIndex,
			ExecuteBlueprintGeneralData environment, 
			CompileObjectMark opParseMark)
	{
		// Removes the final element only, so no index or bounds flags are needed.
		getVariableSet(commandSet, callerIndex).addDeleteLastItemOfListElement(variableIndex_, opParseMark);
	}

	@Override
	public void createClearListBP(
			BPImmediateCommandSetTargetI commandSet,
			ObjectIndex callerObjectIndex,
			GRuntimeEnvironmentI environment, 
			CompileObjectMark opParseMark)
	{
		// Only the variable index and the parse mark are passed; the target command set handles
		// the whole list.
		getVariableSet(commandSet, callerObjectIndex).addClearList(variableIndex_, opParseMark);
	}

	@Override
	public void createInsertListElementBP(
			BPImmediateCommandSetTargetI commandSet,
			ObjectIndex callerObjectIndex, 
			BPItemI indexValue,
			BPItemI assignedValue, 
			int arrayStart, 
			boolean boundsChecked,
			CompileObjectMark parseMark, 
			ExecuteBlueprintGeneralData environment)
	{
		// Insert takes the same index, base and bounds arguments as createSetListElementBP, so
		// both read the index the same way.
		getVariableSet(commandSet, callerObjectIndex).addInsertListElement(
				variableIndex_, 
				indexValue, 
				assignedValue, 
				arrayStart, 
				boundsChecked, 
				parseMark);
	}

	@Override
	public void createAppendListElementBP(
			BPImmediateCommandSetTargetI commandSet,
			ObjectIndex callerObjectIndex,
			BPItemI assignedValue, 
			ExecuteBlueprintGeneralData environment,
			CompileObjectMark opParseMark)
	{
		// Append needs no index: the value is added after the last element.
		getVariableSet(commandSet, callerObjectIndex).addAppendListElement(
				variableIndex_, 
				assignedValue,
				opParseMark);
	}
}
