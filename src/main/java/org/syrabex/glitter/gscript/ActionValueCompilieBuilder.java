/*
 * Turns an action's signature into one compile step per parameter as the ActionSignatureUser
 * callbacks arrive. setSignatureSize must come first because it allocates the slot array. Each
 * typed setAs call then looks up the stored value by parameter name and compiles its text. It
 * writes the error summary, or null, back to that stored value, commits it and fills the slot at
 * the parameter's index. createCompiling hands the filled array to GActionUseCompiling. A missing
 * or failing int, double, boolean or string value falls back to the signature default, while a
 * scene parameter falls back to the zero scene index when built.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.project.ExpressionCompiler;
import org.syrabex.glitter.project.GExpressionCompiling;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.glitter.script.primitive.CompiledBooleanPrimitive;
import org.syrabex.glitter.script.primitive.CompiledDoublePrimitive;
import org.syrabex.glitter.script.primitive.CompiledIntPrimitive;
import org.syrabex.glitter.script.primitive.CompiledStringPrimitive;
import org.syrabex.glitter.trigger.ActionParameterIndex;
import org.syrabex.glitter.trigger.ActionSignatureUser;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.SimpleErrorOutput;

import shell.base.ShellGUIDRef;

public final class ActionValueCompilieBuilder implements ActionSignatureUser {

	private final ExpressionCompileEnvironmentI compileEnvironment_;
	private final ErrorTracker errorTracker_;
	private final String objectName_;
	private final StandardProjectEnvironment projectEnvironment_;
	private final PGActionUseData actionData_;
	private final ExpressionCompiler expressionCompiler_;
	private final ItemSelectorFactoryI errorItemSelectorFactory_;
	private boolean debug_=false;
	/**
	 * One entry per parameter element, indexed by ActionParameterIndex.getIndex(); it stays null
	 * until setSignatureSize, and a slot that no setAs call reaches stays null.
	 */
	private ActionValueCompiling [] actionValues_;

	public ActionValueCompilieBuilder(PGActionUseData actionData,ExpressionCompiler expressionCompiler,ExpressionCompileEnvironmentI compileEnvironment,
			StandardProjectEnvironment projectEnvironment, String objectName, ErrorTracker errorTracker, ItemSelectorFactoryI errorItemSelectorFactory) {
		super();
		actionData_ = actionData;
		projectEnvironment_ = projectEnvironment;
		expressionCompiler_ = expressionCompiler;
		compileEnvironment_ = compileEnvironment;
		objectName_ = objectName;
		errorTracker_ = errorTracker;
		errorItemSelectorFactory_ = errorItemSelectorFactory;
	}

	public void setDebug() {
		this.debug_ = true;
	}
	
	@Override
	public void setSignatureSize(int size, int numberOfParameterElements) {
		// Each call makes a new array, so calling it again drops every slot already filled; size
		// is only printed for debugging.
		this.actionValues_ = new ActionValueCompiling[numberOfParameterElements];
		if (debug_) {
			Debug.println("=========================================");
			Debug.println("SIG SIZE:", size, "   #Param:", numberOfParameterElements);
		}
	}

	@Override
	public void setAsTextElement(int elementIndex, String text) {
		if (debug_) {
			Debug.println("TEXT:",text);
		}
	}

	/**
	 * Shared path for int, double and boolean parameters: the stored value's text is compiled as
	 * an expression, and defaultValue is used when nothing is stored under variableID or compiling
	 * fails.
	 */
	private final void compileGeneralArgumentValue(String variableID,ActionParameterIndex parameterIndex,CompiledAppExpressionI defaultValue,ErrorTracker errorTracker) {
		PGActionValueData actionValueData = this.actionData_.getValuesByName(variableID);
		// The selector is built even when no value is stored, so the factory receives a null
		// actionValueData in that case.
		ParseContainerObject parseObjectInfo = new ParseContainerObject(0,this.errorItemSelectorFactory_.createSelector(parameterIndex.getIndex(),actionValueData));
		// For parameter index 2 of object "door" the label reads Action input #2 of object 'door'.
		SimpleErrorOutput myError = new SimpleErrorOutput("Action input #" + parameterIndex.getIndex() + " of object '" + this.objectName_ + "'", 0, parseObjectInfo, errorTracker);
		ActionValueCompiling createdValue;
		if (debug_) {
			Debug.println("Variable:",variableID," at ",parameterIndex.getIndex());
		}
		if (actionValueData!=null) {
			String expressionText = actionValueData.getValueValue();
			GExpressionCompiling compiling = this.expressionCompiler_.compileExpressionQuiet("Argument " + variableID, expressionText, this.compileEnvironment_, myError);
			// A null result counts as a failed compile; the compiler's messages have already gone
			// to myError.
			if (compiling!=null) {
				createdValue = new ToCompileActionValue(parameterIndex, compiling);
				// Commits only when an old error has to be cleared, so a value that was already
				// clean is not committed again.
				if (actionValueData.getErrorOrNullValue()!=null) {
					actionValueData.setErrorOrNullValue(null).commit();
				}
			}
			else {
				// The summary is stored on the value so the failure stays visible there, yet the
				// parameter still gets its default and the action can still be built.
				actionValueData.setErrorOrNullValue(myError.getSummary()).commit();
				createdValue = new FromCompiledActionValue(defaultValue, parameterIndex);
			}
		}
		else {
			createdValue = new FromCompiledActionValue(defaultValue, parameterIndex);
		}
		// Requires setSignatureSize to have made an array longer than this index.
		this.actionValues_[parameterIndex.getIndex()] = createdValue;
	}

	/**
	 * Scene parameters have no default: the stored text, or a scene variable name resolved from a
	 * reference, is compiled, and every branch yields a ToSceneIndexValue even when nothing
	 * compiled.
	 */
	private final void compileSceneIndexArgumentValue(String variableID,ActionParameterIndex parameterIndex,ErrorTracker errorTracker) {
		PGActionValueData actionValueData = this.actionData_.getValuesByName(variableID);
		ParseContainerObject parseObjectInfo = new ParseContainerObject(0,this.errorItemSelectorFactory_.createSelector(parameterIndex.getIndex(),actionValueData));
		SimpleErrorOutput myError = new SimpleErrorOutput("Action input #" + parameterIndex.getIndex() + " of object '" + this.objectName_ + "'", 0, parseObjectInfo, errorTracker);
		ActionValueCompiling createdValue;
		if (actionValueData!=null) {
			String expressionText = actionValueData.getValueValue();
			String type = actionValueData.getTypeValue();
			
			try {
				// A "ref:" prefix marks a reference inside the text, e.g. "ref:X" passes "X" to
				// ShellGUIDRef.createFromString; a reference that does not parse leaves the text
				// unchanged, and it is compiled as written.
				if (expressionText.startsWith("ref:")) {
					String refText = expressionText.substring("ref:".length());
					ShellGUIDRef uid = ShellGUIDRef.createFromString(refText);
					if (uid!=null) {
						expressionText = this.projectEnvironment_.getSceneVariableNameFromRef(uid);
						actionValueData.setErrorOrNullValue(null).commit();
					}
				}
				else {
					type = actionValueData.getTypeValue();
					// Without the prefix, a type of "ref" means the whole text is the reference.
					if (type.equals("ref")) {
						ShellGUIDRef uid = ShellGUIDRef.createFromString(expressionText);
						if (uid!=null) {
							expressionText = this.projectEnvironment_.getSceneVariableNameFromRef(uid);
						}
					}
				}
				// compiling may be null here; ToSceneIndexValue accepts that and falls back when
				// it is built.
				GExpressionCompiling compiling = this.expressionCompiler_.compileExpressionQuiet("Argument " + variableID, expressionText, this.compileEnvironment_, myError);				
				createdValue = new ToSceneIndexValue(parameterIndex, compiling,myError.createParseMark());	
				actionValueData.setErrorOrNullValue(null).commit();
			}
			catch (ParsingException e) {
				createdValue = new ToSceneIndexValue(parameterIndex, null,myError.createParseMark());	
				actionValueData.setErrorOrNullValue(e.getMessage()).commit();
				e.updateError(myError);
			}
		}
		else {
			createdValue = new ToSceneIndexValue(parameterIndex, null,myError.createParseMark());	
		}
		this.actionValues_[parameterIndex.getIndex()] = createdValue;
	}

	/**
	 * Follows the general path, but the stored type chooses between literal text and an
	 * expression.
	 */
	private final void compileStringArgumentValue(String variableID,ActionParameterIndex parameterIndex,CompiledAppExpressionI defaultValue,ErrorTracker errorTracker) {
		PGActionValueData actionValueData = this.actionData_.getValuesByName(variableID);
		ParseContainerObject parseObjectInfo = new ParseContainerObject(0,this.errorItemSelectorFactory_.createSelector(parameterIndex.getIndex(),actionValueData));
		SimpleErrorOutput myError = new SimpleErrorOutput("Action input #" + parameterIndex.getIndex() + " of object '" + this.objectName_ + "'", 0, parseObjectInfo, errorTracker);
		ActionValueCompiling createdValue;
		if (actionValueData!=null) {
			String expressionText = actionValueData.getValueValue();
			String type = actionValueData.getTypeValue();
			// Type "lit" takes the text verbatim as a fixed string without compiling, so a value
			// Hello becomes the string Hello rather than being compiled as an expression.
			if (type.equals("lit")) {
				createdValue = ActionValueCompiling.createFixed(CompiledActionParameterExpressionI.createFixedString(expressionText, parameterIndex));
				actionValueData.setErrorOrNullValue(null).commit();
			}
			else {
				GExpressionCompiling compiling = this.expressionCompiler_.compileExpressionQuiet("Argument " + variableID, expressionText, this.compileEnvironment_, myError);				
				if (compiling!=null) {
					createdValue = new ToCompileActionValue(parameterIndex, compiling);
					// Unlike the general path, this commits on every success, not only when an old
					// error is present.
					actionValueData.setErrorOrNullValue(null).commit();
				}
				else {
					actionValueData.setErrorOrNullValue(myError.getSummary()).commit();
					createdValue = new FromCompiledActionValue(defaultValue, parameterIndex);
				}
			}
		}
		else {
			createdValue = new FromCompiledActionValue(defaultValue, parameterIndex);
		}
		this.actionValues_[parameterIndex.getIndex()] = createdValue;
	}

	
	@Override
	public void setAsStringVariable(int elementIndex, ActionParameterIndex parameterIndex, String variableID, String descriptionText, String defaultValue) {
		if (debug_) {
			Debug.println("String " + variableID + " at ",parameterIndex.getIndex());
		}
		// The default text becomes a compiled string primitive that FromCompiledActionValue can
		// hold as the fallback.
		this.compileStringArgumentValue(variableID, parameterIndex, new CompiledStringPrimitive(defaultValue, null),this.errorTracker_);
	}

	@Override
	public void setAsIntVariable(int elementIndex, ActionParameterIndex parameterIndex, String variableID, String descriptionText, int defaultValue) {
		if (debug_) {
			Debug.println("Int " + variableID + " at ",parameterIndex.getIndex());
		}
		this.compileGeneralArgumentValue(variableID, parameterIndex,new CompiledIntPrimitive(defaultValue, null),this.errorTracker_);
	}

	@Override
	public void setAsDoubleVariable(int elementIndex, ActionParameterIndex parameterIndex, String parameterName, String descriptionText, double defaultValue) {
		if (debug_) {
			Debug.println("Double " + parameterName + " at ",parameterIndex.getIndex());
		}
		this.compileGeneralArgumentValue(parameterName, parameterIndex,new CompiledDoublePrimitive(defaultValue, null),this.errorTracker_);
	}

	@Override
	public void setAsBooleanVariable(int elementIndex, ActionParameterIndex parameterIndex, String parameterName, String descriptionText, boolean defaultValue) {
		if (debug_) {
			Debug.println("Boolean " + parameterName + " at ",parameterIndex.getIndex());
		}
		this.compileGeneralArgumentValue(parameterName, parameterIndex,CompiledBooleanPrimitive.getPrimitive(defaultValue),this.errorTracker_);
	}

	/**
	 * Passes the array itself, so it should be called after every setAs call for the signature;
	 * slots never filled stay null.
	 */
	public GActionUseCompiling createCompiling(CompiledActionBlock baseActionBlock) {
		return new GActionUseCompiling(baseActionBlock,this.actionValues_);
	}
	
	/**
	 * Supplies the item an error report points at; actionValueData is null when the action stores
	 * no value for that parameter.
	 */
	public static interface ItemSelectorFactoryI {
		ItemSelectorI createSelector(int parameterIndex, PGActionValueData actionValueData);
	}

	@Override
	public void setAsSceneVariable(int elementIndex, ActionParameterIndex parameterIndex, String parameterName, String descriptionText) {
		// No default is passed because a missing scene value is handled inside ToSceneIndexValue.
		this.compileSceneIndexArgumentValue(parameterName, parameterIndex,this.errorTracker_);
	}

	/**
	 * Holds a possibly null compile step for a scene parameter and always yields a scene index
	 * expression, using the zero index when there is nothing to build.
	 */
	private static final class ToSceneIndexValue implements ActionValueCompiling {

		private final GExpressionCompiling compilingMaybeNull_;
		private final ActionParameterIndex myIndex_;
		private final CompileObjectMark parseMark_;

		public ToSceneIndexValue(ActionParameterIndex myIndex,GExpressionCompiling compilingMaybeNull,CompileObjectMark parseMark) {
			super();
			myIndex_ = myIndex;
			this.compilingMaybeNull_ = compilingMaybeNull;
			this.parseMark_ = parseMark;
		}
		
		@Override
		public void resolutionPass(CompileEnvironmentI environment) {
			if (this.compilingMaybeNull_!=null) {
				this.compilingMaybeNull_.resolutionPass(environment);
			}
		}

		@Override
		public CompiledActionParameterExpressionI finishBuild(GSExecutionEnvironmentI executionEnvironment) {
			SceneExpressionI finishBuild = null;
			if (this.compilingMaybeNull_!=null) {
				finishBuild = this.compilingMaybeNull_.finishBuildForSceneExpression(executionEnvironment);
			}
			// Covers both a missing compile step and one that built no scene expression.
			if (finishBuild==null) {
				finishBuild = SceneExpressionI.ZERO_INDEX;
			}
			return CompiledActionParameterExpressionI.createSceneIndexExpression(finishBuild, myIndex_);
		}
	}
}
