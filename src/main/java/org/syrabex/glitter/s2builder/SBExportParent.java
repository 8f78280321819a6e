package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.exceptions.NotApplicableInObject;
import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.s2export.SB2VariableSet;
import org.syrabex.glitter.s2export.SB2VariableStore;
import org.syrabex.glitter.s2export.SystemList;
import org.syrabex.glitter.s2export.SystemVariable;
import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.base.S2CommandObjectJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * The export context that items and builders consult for names, variables, messages and scripts,
 * and to report warnings and errors.
 */
public interface SBExportParent
{
	void increaseScriptCount();

	void registerNeedSceneIndex();

	void registerNeedTriggerSource();

	SB2TupleBlock createTriggerSourceIndexExpression();

	SB2TupleBlock createReadSceneIndexExpression();

	S2ScriptBaseJSONBlock addEventScript(
		S2EventType eventType,
		S2BCommandSet commands,
		int x,
		int y);

	String getSoundAccessName(
		SoundIndex sound);

	S2ScriptBaseJSONBlock createScriptJSON(
		int x,
		int y,
		CommandSet commands);

	SB2VariableSet getObjectVariables(ObjectIndex object);

	/**
	 * Finds the set belonging to the variable's owning object, then asks it by lookup index. A
	 * null set from getObjectVariables throws NullPointerException here.
	 */
	default String getVariableScratchName(
		VariableIndex variable)
	{
		SB2VariableSet variableSet =
			getObjectVariables(variable.getContainerIndex());
		return variableSet.getVariableScratchName(
			variable.getLookupIndex());
	}

	/**
	 * Same lookup as getVariableScratchName, but passes the whole VariableIndex to the set rather
	 * than its lookup index.
	 */
	default SB2VariableStore getVariableDirect(
		VariableIndex index)
	{
		SB2VariableSet variableSet =
			getObjectVariables(index.getContainerIndex());
		return variableSet.getVariableDirect(index);
	}

	/**
	 * Per-object export information. Unlike getObjectVariables, its variable set may be null, and
	 * a null set is treated as having no variables.
	 */
	interface ExportObjectDetails
	{
		/**
		 * Gets a variable set associated with the object in question. May be null; if it is, for
		 * runtime issues, we get treated as having no variabless.
		 *
		 * @return Variable set. May be null.
		 */
		SB2VariableSet getVariableSet();

		/**
		 * Gets the Scratch access name used to refer to the sprite. Used to access the sprite.
		 *
		 * @return Access name; may be an empty string, not null.
		 */
		String getObjectAccessName();

		/**
		 * Reports if this object supports being cloned.
		 *
		 * @return Indicates if clones of this object can be created.
		 */
		boolean isCloneable();

		/**
		 * Registers a need to store a cloned object identification marker for this object.
		 * This identification marker can be used to determine if clone operations have actually
		 * succesfully occurred.
		 *
		 * @return   The local variable that we store the result in.
		 *
		 * @throws NotApplicableInObject   The calling object isn't applicable in this context.
		 */
		SystemVariable registerNeedCloneMarker()
		throws NotApplicableInObject;

		/**
		 * Reports that we need an object ID to be stored in our global object ID.
		 * (Should not be called for non-final/non-functional-object contexts.)
		 * This object ID can be used to determine what kind of object this object is, at
		 * runtime.
		 *
		 * @return    Global variable, which we want to load with the details of the object.
		 *
		 * @throws NotApplicableInObject   The calling object isn't applicable in this context.
		 */
		SystemVariable registerNeedGlobalObjectID()
		throws NotApplicableInObject;
	}

	ExportObjectDetails getObjectDetails(
		ObjectIndex object);

	ExportObjectDetails getSpriteDetails(
		BaseSpriteIndexType sprite);

	ExportObjectDetails getMyDetails();

	S2ScratchRootJSONBlock getMainJSON();

	S2CommandObjectJSONBlock addNewVarCommand(
		String name,
		String componentCode,
		String componentIndex,
		int num,
		String type,
		int varLength,
		double defaultValue,
		double min,
		boolean hasMax,
		double Max,
		double step,
		boolean wrapRound);

	String getFunctionScratchID(
		LocalFunctionIndex function);

	S2FunctionDefDetails getFunctionDetails(
		LocalFunctionIndex function);

	String getSceneSetupMessageID(SceneIndex scene);

	String getSceneStartMessageID(SceneIndex scene);

	String getSceneRootInititateMessageID(SceneIndex scene);

	BPMessage getMessage(MessageIndex message);

	String getBackdropName(CostumeIndex costume);

	void addSetSceneIndex(SceneIndex scene, S2BCommandSet commands);

	void addSetTriggerSourceIndex(ObjectIndex object, S2BCommandSet commands);

	void logFunctionNotAvailable(
		String functionName);

	/**
	 * The overloads taking a CompileObjectMark attach the message to that mark. The others report
	 * it without one.
	 */
	void addWarning(String string);

	void addWarning(String string, CompileObjectMark mark);

	void addError(String string);

	void addError(String string, CompileObjectMark mark);

	void addC64CodeError(CompileObjectMark mark);

	SystemList getSpriteConstructorParamList(
		BaseSpriteIndexType sprite);
}
