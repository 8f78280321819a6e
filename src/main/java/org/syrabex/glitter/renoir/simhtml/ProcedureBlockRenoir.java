/*
 * Models one procedure as a node that writes JavaScript source through a PrettyPrinter. Its state
 * is an index, a base name, a turbo flag, a run-time limit, one optional code block and an ordered
 * list of parameters. That state is filled through the setters, the add methods and the
 * create...ForCodeX factories. constructProcedureXOutputTo instantiates the ProcX class that
 * declarationOutputTo declares, constructProcedureOutputTo writes a matching Proc instantiation,
 * and callStartOutputTo starts a procedure held in a named variable. Each writer returns true and
 * prints nothing once the node is marked for deletion, and returns false after writing, so callers
 * can drop deleted nodes.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class ProcedureBlockRenoir
{
	/**
	 * Set only by markForDeletion and left untouched by reset; while it is true, every writer
	 * returns true without printing.
	 */
	private boolean isToDelete_ = false;

	/**
	 * The single code block the generated class runs; each create...ForCodeX call replaces it, and
	 * it may be null.
	 */
	private CodeBlockXGroup codeXPossibleValue_;
	/**
	 * Parameters in declaration order; the same list feeds both the startProc argument list and
	 * the assignment lines, and declarationOutputTo prunes entries that report deletion while
	 * being written.
	 */
	private final SimpleVector<PBParameterRenoir> parametersValues_;

	/**
	 * The index and base name together form the generated class names, and the turbo flag changes
	 * the generated procUpdate; maxRunTimeMillis is only stored and read back in this class.
	 */
	private int indexParameter_;
	private String baseNameParameter_;
	private boolean isTurboParameter_;
	private int maxRunTimeMillisParameter_;

	/**
	 * Each of these fields is stored at the start of its writer and read back through a private
	 * getter within that same call; they keep the last value passed in.
	 */
	private String targetVariableNameForConstructProcedureValue_;
	private String targetVariableNameForConstructProcedureXValue_;

	private String targetVariableNameForCallStartValue_;
	private ArgumentValuesRenoir procArgumentsForCallStartValue_;


	/**
	 * Stores the four values as given without checking them; the parameter list starts empty and
	 * the code block starts null.
	 */
	public ProcedureBlockRenoir(final int index, final String baseName, final boolean isTurbo, final int maxRunTimeMillis)
	{
		super();
		indexParameter_ = index;
		baseNameParameter_ = baseName;
		isTurboParameter_ = isTurbo;
		maxRunTimeMillisParameter_ = maxRunTimeMillis;
		parametersValues_ = new SimpleVector<PBParameterRenoir>();
	}


	/**
	 * Writes nothing in either case; the result only reports whether the node is marked for
	 * deletion (true) or not (false).
	 */
	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_)
		{
			return true;
		}

		return false;
	}


	/**
	 * Drops the code block and all parameters but keeps the index, base name, flags and deletion
	 * mark.
	 */
	public final void reset()
	{
		codeXPossibleValue_ = null;
		parametersValues_.removeAllElements();
	}


	public final void markForDeletion()
	{
		isToDelete_ = true;
	}


	public final CodeBlockXGroup getCodeXValue()
	{
		return codeXPossibleValue_;
	}


	/**
	 * Replaces the code block; with null, declarationOutputTo writes no code reference in the
	 * generated constructor.
	 */
	public final void setCodeXValue(final CodeBlockXGroup value)
	{
		codeXPossibleValue_ = value;
	}


	/**
	 * Returns the live field, so changes made through it alter this procedure, and
	 * declarationOutputTo removes deleted entries from the same list.
	 */
	public final SimpleVector<PBParameterRenoir> getParametersValues()
	{
		return parametersValues_;
	}


	public final void addParameters(final PBParameterRenoir value)
	{
		parametersValues_.addElement(value);
	}


	public final void addParametersFrom(final SimpleVector<PBParameterRenoir> source)
	{
		parametersValues_.addElements(source);
	}


	public final void addParametersArray(final PBParameterRenoir[] source)
	{
		parametersValues_.addElements(source);
	}


	/**
	 * Creates a parameter with the given name, appends it after the existing ones and returns it
	 * so the caller can fill it in further.
	 */
	public final PBParameterRenoir addParametersSubBlock(final String parameterName)
	{
		final PBParameterRenoir parameter = new PBParameterRenoir(parameterName);
		parametersValues_.addElement(parameter);
		return parameter;
	}


	public final void addParametersSubBlockDirect(final PBParameterRenoir parameter)
	{
		parametersValues_.addElement(parameter);
	}


	public final int getIndexAsInt()
	{
		return indexParameter_;
	}


	public final long getIndexAsLong()
	{
		return indexParameter_;
	}


	public final double getIndexAsDouble()
	{
		return indexParameter_;
	}


	/**
	 * True only for a positive index; 0 and negative indexes give false.
	 */
	public final boolean getIndexAsBoolean()
	{
		if(indexParameter_ > 0)
		{
			return true;
		}

		return false;
	}


	public final String getIndexAsString()
	{
		return String.valueOf(indexParameter_);
	}


	public final int getIndex()
	{
		return indexParameter_;
	}


	public final void setIndex(final int value)
	{
		indexParameter_ = value;
	}


	/**
	 * The numeric views of the base name ignore its text and always return zero.
	 */
	public final int getBaseNameAsInt()
	{
		return 0;
	}


	public final long getBaseNameAsLong()
	{
		return 0;
	}


	public final double getBaseNameAsDouble()
	{
		return 0.0;
	}


	/**
	 * Reports only whether a base name is set, so an empty name still gives true.
	 */
	public final boolean getBaseNameAsBoolean()
	{
		if(baseNameParameter_ != null)
		{
			return true;
		}

		return false;
	}


	public final String getBaseNameAsString()
	{
		return baseNameParameter_;
	}


	public final String getBaseName()
	{
		return baseNameParameter_;
	}


	public final void setBaseName(final String value)
	{
		baseNameParameter_ = value;
	}


	/**
	 * The numeric views of the turbo flag return zero whether the flag is set or not.
	 */
	public final int getIsTurboAsInt()
	{
		return 0;
	}


	public final long getIsTurboAsLong()
	{
		return 0;
	}


	public final double getIsTurboAsDouble()
	{
		return 0.0;
	}


	public final boolean getIsTurboAsBoolean()
	{
		return isTurboParameter_;
	}


	public final String getIsTurboAsString()
	{
		return String.valueOf(isTurboParameter_);
	}


	public final boolean getIsTurbo()
	{
		return isTurboParameter_;
	}


	public final void setIsTurbo(final boolean value)
	{
		isTurboParameter_ = value;
	}


	public final int getMaxRunTimeMillisAsInt()
	{
		return maxRunTimeMillisParameter_;
	}


	public final long getMaxRunTimeMillisAsLong()
	{
		return maxRunTimeMillisParameter_;
	}


	public final double getMaxRunTimeMillisAsDouble()
	{
		return maxRunTimeMillisParameter_;
	}


	/**
	 * True only for a positive limit, so 0 or a negative value reads as false.
	 */
	public final boolean getMaxRunTimeMillisAsBoolean()
	{
		if(maxRunTimeMillisParameter_ > 0)
		{
			return true;
		}

		return false;
	}


	public final String getMaxRunTimeMillisAsString()
	{
		return String.valueOf(maxRunTimeMillisParameter_);
	}


	public final int getMaxRunTimeMillis()
	{
		return maxRunTimeMillisParameter_;
	}


	public final void setMaxRunTimeMillis(final int value)
	{
		maxRunTimeMillisParameter_ = value;
	}


	/**
	 * Builds an if-with-pre-code node, installs it as this procedure's code block in place of any
	 * previous one, and returns it for further setup; every create...ForCodeX method below follows
	 * this same pattern for its own node type.
	 */
	public final CBIfNormalWithPreCodeRenoir createCBIfNormalWithPreCodeForCodeX(final HExpressionGroup conditional, final CodeBlockXGroup trueCode, final SimpleCodeMultiRenoir preBlock)
	{
		final CBIfNormalWithPreCodeRenoir result = new CBIfNormalWithPreCodeRenoir(conditional, trueCode, preBlock);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBWhileLoopRenoir createCBWhileLoopForCodeX(final HExpressionGroup conditional, final CodeBlockXGroup subBlock, final boolean isStrong)
	{
		final CBWhileLoopRenoir result = new CBWhileLoopRenoir(conditional, subBlock, isStrong);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBWhileContinousRenoir createCBWhileContinousForCodeX(final int index, final HExpressionGroup conditional, final SimpleCodeMultiRenoir subBlock, final boolean isStrong)
	{
		final CBWhileContinousRenoir result = new CBWhileContinousRenoir(index, conditional, subBlock, isStrong);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBWaitTimeRenoir createCBWaitTimeForCodeX(final HExpressionGroup time)
	{
		final CBWaitTimeRenoir result = new CBWaitTimeRenoir(time);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBForeverContinousRenoir createCBForeverContinousForCodeX(final SimpleCodeMultiRenoir myCode)
	{
		final CBForeverContinousRenoir result = new CBForeverContinousRenoir(myCode);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBStopAllObjectScriptsRenoir createCBStopAllObjectScriptsForCodeX()
	{
		final CBStopAllObjectScriptsRenoir result = new CBStopAllObjectScriptsRenoir();
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBStopEveryScriptsRenoir createCBStopEveryScriptsForCodeX()
	{
		final CBStopEveryScriptsRenoir result = new CBStopEveryScriptsRenoir();
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBRequestBroadcastAndWaitRenoir createCBRequestBroadcastAndWaitForCodeX(final int messageIndex)
	{
		final CBRequestBroadcastAndWaitRenoir result = new CBRequestBroadcastAndWaitRenoir(messageIndex);
		codeXPossibleValue_ = result;
		return result;
	}


	/**
	 * The callee procedure and argument values go straight into the new call node; this block
	 * keeps only the node.
	 */
	public final CBCallLocalProcedureRenoir createCBCallLocalProcedureForCodeX(final int index, final ProcedureBlockRenoir procedure, final ArgumentValuesRenoir values, final boolean isTurbo)
	{
		final CBCallLocalProcedureRenoir result = new CBCallLocalProcedureRenoir(index, procedure, values, isTurbo);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBPlaySoundIndexRenoir createCBPlaySoundIndexForCodeX(final int soundIndex)
	{
		final CBPlaySoundIndexRenoir result = new CBPlaySoundIndexRenoir(soundIndex);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBWaitWhileRenoir createCBWaitWhileForCodeX(final HExpressionGroup condition)
	{
		final CBWaitWhileRenoir result = new CBWaitWhileRenoir(condition);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBForeverRenoir createCBForeverForCodeX(final CodeBlockXGroup subBlock, final boolean isStrong)
	{
		final CBForeverRenoir result = new CBForeverRenoir(subBlock, isStrong);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBEmptyRenoir createCBEmptyForCodeX()
	{
		final CBEmptyRenoir result = new CBEmptyRenoir();
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBIfElseNormalRenoir createCBIfElseNormalForCodeX(final HExpressionGroup conditional, final CodeBlockXGroup trueCode, final CodeBlockXGroup falseCode)
	{
		final CBIfElseNormalRenoir result = new CBIfElseNormalRenoir(conditional, trueCode, falseCode);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBWaitUntilRenoir createCBWaitUntilForCodeX(final HExpressionGroup condition)
	{
		final CBWaitUntilRenoir result = new CBWaitUntilRenoir(condition);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBIfNormalRenoir createCBIfNormalForCodeX(final HExpressionGroup conditional, final CodeBlockXGroup trueCode)
	{
		final CBIfNormalRenoir result = new CBIfNormalRenoir(conditional, trueCode);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBGoSceneRenoir createCBGoSceneForCodeX(final int sceneIndex)
	{
		final CBGoSceneRenoir result = new CBGoSceneRenoir(sceneIndex);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBRequestBroadcastSceneSetupAndWaitRenoir createCBRequestBroadcastSceneSetupAndWaitForCodeX(final int sceneIndex)
	{
		final CBRequestBroadcastSceneSetupAndWaitRenoir result = new CBRequestBroadcastSceneSetupAndWaitRenoir(sceneIndex);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBStopThisScriptRenoir createCBStopThisScriptForCodeX()
	{
		final CBStopThisScriptRenoir result = new CBStopThisScriptRenoir();
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBRepeatCountContinousRenoir createCBRepeatCountContinousForCodeX(final int index, final HExpressionGroup count, final SimpleCodeMultiRenoir subBlock, final boolean isStrong)
	{
		final CBRepeatCountContinousRenoir result = new CBRepeatCountContinousRenoir(index, count, subBlock, isStrong);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBContinousBlockRenoir createCBContinousBlockForCodeX(final int index)
	{
		final CBContinousBlockRenoir result = new CBContinousBlockRenoir(index);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBRepeatCountRenoir createCBRepeatCountForCodeX(final int index, final HExpressionGroup count, final CodeBlockXGroup subBlock, final boolean isStrong)
	{
		final CBRepeatCountRenoir result = new CBRepeatCountRenoir(index, count, subBlock, isStrong);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBDeleteThisCloneGeneralRenoir createCBDeleteThisCloneGeneralForCodeX()
	{
		final CBDeleteThisCloneGeneralRenoir result = new CBDeleteThisCloneGeneralRenoir();
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBYieldRenoir createCBYieldForCodeX()
	{
		final CBYieldRenoir result = new CBYieldRenoir();
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBGlideToRenoir createCBGlideToForCodeX(final HExpressionGroup xValue, final HExpressionGroup yValue, final HExpressionGroup timeValue)
	{
		final CBGlideToRenoir result = new CBGlideToRenoir(xValue, yValue, timeValue);
		codeXPossibleValue_ = result;
		return result;
	}


	public final CBBlockRenoir createCBBlockForCodeX(final CodeBlockXGroup[] blockCommands)
	{
		final CBBlockRenoir result = new CBBlockRenoir(blockCommands);
		codeXPossibleValue_ = result;
		return result;
	}


	/**
	 * Remembers the variable name, then writes one assignment; for example, index 3, base name
	 * "Foo" and variable "p" give "p = new Proc3Foo();".
	 */
	public final boolean constructProcedureOutputTo(final PrettyPrinter target, final String targetVariableNameValue)
	{
		if(isToDelete_)
		{
			return true;
		}

		targetVariableNameForConstructProcedureValue_ = targetVariableNameValue;

		target.print(getTargetVariableNameForConstructProcedureValue());
		target.print(" = new Proc");
		target.pint(getIndex());
		target.print(getBaseName());
		target.print("();");
		target.newLine();

		return false;
	}


	private final String getTargetVariableNameForConstructProcedureValue()
	{
		return targetVariableNameForConstructProcedureValue_;
	}


	/**
	 * Works like constructProcedureOutputTo but names the ProcX class emitted by
	 * declarationOutputTo; index 3, base "Foo" and variable "p" give "p = new ProcX3Foo();".
	 */
	public final boolean constructProcedureXOutputTo(final PrettyPrinter target, final String targetVariableNameValue)
	{
		if(isToDelete_)
		{
			return true;
		}

		targetVariableNameForConstructProcedureXValue_ = targetVariableNameValue;

		target.print(getTargetVariableNameForConstructProcedureXValue());
		target.print(" = new ProcX");
		target.pint(getIndex());
		target.print(getBaseName());
		target.print("();");
		target.newLine();

		return false;
	}


	private final String getTargetVariableNameForConstructProcedureXValue()
	{
		return targetVariableNameForConstructProcedureXValue_;
	}


	/**
	 * Writes "<variable>.startProc(<arguments>);" and lets the argument object write its own list
	 * between the parentheses; procArgumentsValue must not be null, since its outputTo is called
	 * directly.
	 */
	public final boolean callStartOutputTo(final PrettyPrinter target, final String targetVariableNameValue, final ArgumentValuesRenoir procArgumentsValue)
	{
		if(isToDelete_)
		{
			return true;
		}

		targetVariableNameForCallStartValue_ = targetVariableNameValue;
		procArgumentsForCallStartValue_ = procArgumentsValue;

		target.print(getTargetVariableNameForCallStartValue());
		target.print(".");
		target.print("startProc");
		target.print("(");
		final ArgumentValuesRenoir procArguments = getProcArgumentsForCallStartValue();
		procArguments.outputTo(target);
		target.print(");");
		target.newLine();

		return false;
	}


	private final String getTargetVariableNameForCallStartValue()
	{
		return targetVariableNameForCallStartValue_;
	}


	private final ArgumentValuesRenoir getProcArgumentsForCallStartValue()
	{
		return procArgumentsForCallStartValue_;
	}


	/**
	 * Emits class ProcX<index><baseName> with the fields parent_ and parentFunction_, a
	 * constructor that builds the code block, startProc with the parameters, and the continuation
	 * methods subFinishedX, subHaltedX and procUpdate. Each brace is opened with increaseIndent
	 * before newLine so its body is indented, and closed with decreaseIndent before the brace is
	 * printed.
	 */
	public final boolean declarationOutputTo(final PrettyPrinter target)
	{
		if(isToDelete_)
		{
			return true;
		}

		target.print("class ProcX");
		target.pint(getIndex());
		target.print(getBaseName());
		target.print(" ");
		target.print("{");
		target.increaseIndent();
		target.newLine();


		target.print("parent_ = null; ");
		target.newLine();

		target.print("parentFunction_ = null; ");
		target.newLine();

		target.print("constructor() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		target.print("this.code_ = ");

		// The code block writes its own constructor expression, and only when one is set.
		final CodeBlockXGroup optional = getCodeXValue();
		if(optional != null)
		{	
			optional.constructorRefXOutputTo(target);
		}
		target.print("; ");
		target.newLine();

		target.decreaseIndent();
		target.print("}");
		target.newLine();

		target.print("startProc");
		target.print("(");
		// needDivider records whether the last entry written was kept, so ", " is written only
		// after a kept entry. For A kept, B deleted and C kept, the comma is written before B and
		// turns needDivider off; B leaves it off, so C follows with no second comma.
		boolean needDivider = false;
		boolean deletedArgument = false;

		final SimpleVector<PBParameterRenoir> parameters = getParametersValues();
		final int numberOfValues = parameters.size();
		for(int i = 0; i < numberOfValues ; i++)
		{

			if(needDivider)
			{
				target.print(", ");
				needDivider = false;
			}

			final PBParameterRenoir parameter = parameters.get(i);

			// A true result from argumentOutputTo means the parameter is marked deleted; its slot
			// is cleared rather than removed so that i and numberOfValues stay valid for the rest
			// of the loop.
			final boolean isDeleted = parameter.argumentOutputTo(target);
			if(isDeleted)
			{
				parameters.clearElement(i);
				deletedArgument = true;
			}
			else
			{
				needDivider = true;
			}
		}

		// Compacts the cleared slots once after the loop, so the assignment pass below sees only
		// kept parameters.
		if(deletedArgument)
		{
			parameters.removeAllNullElements();
		}

		target.print(") ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		// This second pass over the pruned list writes one assignment per parameter inside
		// startProc, again clearing deleted slots and compacting them after the loop.
		boolean deletedAssignment = false;
		final SimpleVector<PBParameterRenoir> parametersSecond = getParametersValues();
		final int numberOfAssignments = parametersSecond.size();
		for(int i = 0; i < numberOfAssignments ; i++)
		{
			final PBParameterRenoir assignedParameter = parametersSecond.get(i);
			final boolean isDeleted = assignedParameter.assignmentOutputTo(target);
			if(isDeleted)
			{
				parametersSecond.clearElement(i);
				deletedAssignment = true;
			}

		}

		if(deletedAssignment)
		{
			parametersSecond.removeAllNullElements();
		}

		// The generated startProc ends each start with a call to reset on the code block.
		target.print("this.code_.reset(); ");
		target.newLine();

		target.decreaseIndent();
		target.print("}");
		target.newLine();

		
		// subFinishedX
		target.print("subFinishedX");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		// The generated subFinishedX restores currentFunction to the value saved by procUpdate,
		// then reports completion to the stored continuation.
		target.print("currentFunction");
		target.print(" = this.parentFunction_; ");
		target.newLine();

		target.print("return this.parent_.");
		target.print("subFinishedX");
		target.print("(); ");
		target.newLine();

		target.decreaseIndent();
		target.print("}");
		target.newLine();


		// subHaltedX
		target.print("subHaltedX");
		target.print("(status) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		target.print("currentFunction");
		target.print(" = this.parentFunction_; ");
		target.newLine();

		// The generated subHaltedX forwards the halt to the parent only when status.isHaltThread()
		// is true; any other status is reported to the parent as a normal finish.
		target.print("if(status.isHaltThread()) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		target.print("return this.parent_.");
		target.print("subHaltedX");
		target.print("(status); ");
		target.newLine();

		target.decreaseIndent();
		target.print("} else {");
		target.newLine();

		target.increaseIndent();
		target.print("return this.parent_.");
		target.print("subFinishedX");
		target.print("(); ");
		target.newLine();

		target.decreaseIndent();
		target.print("}");
		target.newLine();

		target.decreaseIndent();
		target.print("}");
		target.newLine();


		// procUpdate
		target.print("procUpdate");
		target.print("(continuation) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		// The generated procUpdate keeps the continuation as parent_, saves the caller's
		// currentFunction in parentFunction_ and makes this object current, so subFinishedX and
		// subHaltedX can restore it later.
		target.print("this.parent_ = continuation; ");
		target.newLine();

		target.print("this.parentFunction_ = ");
		target.print("currentFunction");
		target.print("; ");
		target.newLine();

		target.print("currentFunction");
		target.print(" = this; ");
		target.newLine();

		// For a turbo procedure, the generated code copies displayUpdateMark into baseDUM before
		// running the code block and writes it back afterwards, so the global holds its earlier
		// value once doX returns; otherwise doX runs with no save.
		final boolean turboStatus = getIsTurboAsBoolean();

		if(turboStatus)
		{
			target.print("let baseDUM = ");
			target.print("displayUpdateMark");
			target.print("; ");
			target.newLine();

			target.print("let status = this.code_.doX(this);");
			target.newLine();

			target.print("displayUpdateMark");
			target.print(" = baseDUM; ");
			target.newLine();
		}
		else
		{
			target.print("let status = this.code_.doX(this);");
			target.newLine();
		}



		// currentFunction is restored right after doX and before the stop check, so both generated
		// return paths leave it reset.
		target.print("currentFunction");
		target.print(" = this.parentFunction_; ");
		target.newLine();

		// The generated check consumes stopCurrentScriptMark: it clears the mark and returns
		// GT_HALTED instead of the code block's status.
		target.print("if(");
		target.print("stopCurrentScriptMark");
		target.print(")");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		target.print("stopCurrentScriptMark");
		target.print(" = false; ");
		target.newLine();

		target.print("return GT_HALTED;");
		target.newLine();

		target.decreaseIndent();
		target.print("}");
		target.newLine();

		// Turbo procedures return status.toTurbo() rather than the raw status.
		final boolean turboReturn = getIsTurboAsBoolean();
		if(turboReturn)
		{
			target.print("return status.toTurbo(); ");
			target.newLine();
		}
		else
		{
			target.print("return status; ");
			target.newLine();
		}

		target.decreaseIndent();
		target.print("}");
		target.newLine();


		// Closes the class body opened at the start of this method.
		target.decreaseIndent();
		target.print("}");
		target.newLine();

		return false;
	}
}
