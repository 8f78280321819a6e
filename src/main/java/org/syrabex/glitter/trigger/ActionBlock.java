/*
 * Collects an action declaration as the parser reports it and compiles it into a
 * CompiledActionBlock. The parser adds literal text pieces and typed parameters to an ordered
 * signature, and each parameter takes the next ActionParameterIndex. The parser also fills the
 * body through the statement block that getJStatementForStatement returns. resolutionPass must run
 * before build: it resolves parameter types, registers each parameter as a variable in the shared
 * ActionCompileEnvironment and resolves the body, and build relies on those resolved types. build
 * turns the signature into compiled elements and builds the body into an app-space statement,
 * using a target and an environment that live only for that call.
 */
package org.syrabex.glitter.trigger;

import org.syrabex.gjava.taltavex.peg.base.ActionSignatureElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JActionListElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BPDynamicExpressionI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.GRootElementI;
import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractNoMemberExpression;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public class ActionBlock implements JActionListElementPeer.ActionDeclarationPatternPeer {
	
	/**
	 * Receives the body's compiled result during build. Only an app-space statement is kept; a
	 * macro-only body or an empty body reports the trigger-requires-target-commands error and
	 * falls back to CompiledAppStatementI.EMPTY.
	 */
	private static final class BuildTarget implements StatementTargetI {

		/**
		 * Stays null if the body's build pass calls none of the setters, and getCompiled then
		 * returns null.
		 */
		private CompiledAppStatementI compileResult_;
		private final SpecificCommonErrorOutput keywordError_;
		
		public BuildTarget(SpecificCommonErrorOutput keywordError) {
			keywordError_ = keywordError;
			}
		
		@Override
		public void setAppSpace(CompiledAppStatementI result) {
			compileResult_ = result;
			}

		public CompiledAppStatementI getCompiled() {
			return compileResult_;
			}
		
		@Override
		public void setNoStatement() {
			GlitterCompileErrors.setTriggerRequiresTargetCommands(keywordError_);
			compileResult_ = CompiledAppStatementI.EMPTY;
			}

		@Override
		public void setMacroSpace(CompiledMacroStatementI result) {
			GlitterCompileErrors.setTriggerRequiresTargetCommands(keywordError_);
			compileResult_ = CompiledAppStatementI.EMPTY;
			}
		}
	
	/**
	 * Minimal file environment used only while building an action. It reports that it is not root
	 * level, stage, sprite or sloppy, and each register method does nothing, so nothing the body
	 * declares or uses is recorded.
	 */
	private static final class BuildEnvironment implements FileBuildEnvironmentI {

		public BuildEnvironment(){
			}
		
		@Override
		public boolean isRootLevel() {
			return false;
			}

		@Override
		public boolean isStage() {
			return false;
			}

		@Override
		public boolean isSprite() {
			return false;
			}

		@Override
		public boolean isSloppy() {
			return false;
			}

		@Override
		public void registerBroadcastTrack(MessageIndex message, CompileObjectMark parseMark, boolean isWaiting) {
			//NO OPERATION
			}

		@Override
		public void registerVariableDeclarationTrack(String variableName,GlobalVariableIndex uid,CompileObjectMark parseMark) {
			//NO OPERATION
			}

		@Override
		public void registerVariableUsage(String variableName,GlobalVariableIndex uid,CompileObjectMark parseMark) {
			//NO OPERATION
			}

		@Override
		public void registerFunctionUsage(String functionName, GlobalFunctionIndex uid, CompileObjectMark parseMark) {
			//NO OPERATION
			}

		@Override
		public void registerFunctionDeclarationTrack(String procName, GlobalFunctionIndex index, CompileObjectMark parseMark) {
			//NO OPERATION
			}

		@Override
		public void registerMessageDefTrack(MessageIndex message, CompileObjectMark parseMark) {
			//NO OPERATION
			}
		
		@Override
		public void registerMessageEventBlockTrack(MessageIndex message,CompileObjectMark parseMark) {
			//NO OPERATION
			}

		@Override
		public void registerCloneCall(BaseSpriteIndexType objectIndex,CompileObjectMark parseMark) {
			//NO OPERATION
			}
		
		@Override
		public void registerSelfClone(CompileObjectMark parseMark) {
			//NO OPERATION
			}
		
		@Override
		public void registerOnCloneBlockTrack(CompileObjectMark parseMark) {
			//NO OPERATION
			}
		
		@Override
		public void registerOnClickedBlockTrack(CompileObjectMark parseMark) {
			//NO OPERATION
			}
		
		@Override
		public void registerOnFlagBlockTrack(CompileObjectMark parseMark) {
			//NO OPERATION
			}
		
		@Override
		public ContainerType getContainerType() {
			throw Debug.finishMeMarker();
			}

		@Override
		public ObjectIndex getExecutionObjectIndex() {
			throw Debug.finishMeMarker();
			}

		@Override
		public void addRootElement(GRootElementI rootElement) {
			throw Debug.finishMeMarker();
			}

		/**
		 * Nested scopes receive this same environment rather than a child, after the current stack
		 * trace is printed.
		 */
		@Override
		public FileBuildEnvironmentI getChild() {
			Thread.dumpStack();
			return this;
			}

		@Override
		public FileBuildEnvironmentI getScratchBlockChild() {
			Thread.dumpStack();
			return this;
			}
		
		@Override
		public void addPostRootElement(GRootElementI rootElement) {
			Thread.dumpStack();
			}

		/**
		 * Sloppy children are this same environment too, with no stack trace printed.
		 */
		@Override
		public FileBuildEnvironmentI getSloppyChild() {
			return this;
			}
		
		@Override
		public void registerConstructorDeclarationTrack(GlobalFunctionIndex index,CompileObjectMark parseMark) {
			Thread.dumpStack();
			}
		
		@Override
		public void registerSoundUse(GSoundBuild build) {
			Thread.dumpStack();
			}

		}
	
	/**
	 * Literal word of the signature that serves both before and after build, so build returns the
	 * same instance; it matches no parameter name, needs no resolution and adds no default value.
	 */
	private static final class TextElement implements SignatureElement,CompiledSignatureElementI {

		private final String text_;
		
		public TextElement(String text){
			text_ = text;
			}
		
		@Override
		public boolean isMatchingParameterName(String query) {
			return false;
			}

		@Override
		public void resolutionPass(ActionCompileEnvironment environment) {
			//NO OPERATION
			}

		@Override
		public CompiledSignatureElementI build(GSExecutionEnvironmentI environment) {
			return this;
			}

		@Override
		public String getSimpleTextVersion() {
			return text_;
			}
		
		@Override
		public void addDefaultValue(PGActionUseData actions, GRuntimeEnvironmentI environment) {
			//NO OPERATION
			}
		
		/**
		 * Tells the user that signature position i is plain text.
		 */
		public void informSignatureUser(int i,ActionSignatureUser user) {
			user.setAsTextElement(i,text_);
			}
		}
	
	/**
	 * Built form of a parameter, holding its resolved action type, its index into the action's
	 * inputs, its description and an optional default computed as a macro.
	 */
	private static final class CompiledParameterElement implements CompiledSignatureElementI{
		
		private final String parameterName_;
		private final ActionParameterTypeI foundType_;
		private final ActionParameterIndex myIndex_;
		private final String descriptionText_;
		private final CompiledMacroExpressionI defaultExpressionOrNull_;
		
		public CompiledParameterElement(
				String parameterName,
				String descriptionText,
				ActionParameterIndex myIndex,
				ActionParameterTypeI foundType,
				CompiledMacroExpressionI defaultExpressionOrNull){
			
			parameterName_ = parameterName;
			descriptionText_ = descriptionText;
			myIndex_ = myIndex;
			foundType_ = foundType;
			defaultExpressionOrNull_ = defaultExpressionOrNull;
			}
		
		@Override
		public String getSimpleTextVersion() {
			// Shows the parameter as its name in brackets; for example, a parameter named speed
			// reads as [speed].
			return "["+parameterName_+"]";
			}
		
		@Override
		public void addDefaultValue(PGActionUseData actions, GRuntimeEnvironmentI environment) {
			// Appends one named value entry to the action use data and commits it. With a default,
			// the macro value is computed in the given runtime environment and stored as its
			// string with type lit; without one, the entry carries only the name.
			final PGActionValueData value = actions.addValues();
			
			value.setNameValue(parameterName_);
			
			if(defaultExpressionOrNull_!=null) {
				GRuntimeValue expressionValue = defaultExpressionOrNull_.calculateMacroValue(environment);
				value.setValueValue(expressionValue.getStringValue());
				value.setTypeValue("lit");
				}
			
			value.commit();
			}
		
		public void informSignatureUser(int elementIndex, ActionSignatureUser user) {
			// Lets the resolved parameter type describe this parameter to the user, passing its
			// position, input index, name and description.
			foundType_.informSignatureUserOfParameter(elementIndex,myIndex_,parameterName_,descriptionText_,user);
			}
		}
	
	/**
	 * Parser-side parameter: created with a type name and a name, given a type in resolutionPass,
	 * then turned into a CompiledParameterElement by build.
	 */
	private static final class GeneralParameterElement implements SignatureElement,ActionSignatureElementPeer.ParameterPatternPeer{
		
		private final String typeName_;
		private final SpecificCommonErrorOutput typeError_;
		private final String parameterName_;
		/**
		 * Starts as the parameter name and is replaced when the parser supplies a description.
		 */
		private String descriptionText_;
		private final SpecificCommonErrorOutput parameterError_;
		/**
		 * Both stay null until resolutionPass runs; build checks foundActionType_ to detect that.
		 */
		private GTypeI foundType_;
		private ActionParameterTypeI foundActionType_;
		private final ActionParameterIndex myIndex_;
		/**
		 * Set only when the parser asks for a default value expression.
		 */
		private GSExpressionNode defaultValueOrNull_ = null;
		/**
		 * Execution space type that was current when the parameter was declared; the default
		 * expression node is created in it.
		 */
		private final GExecutionSpaceType mySpace_;
		
		public GeneralParameterElement(
				String typeName,
				SpecificCommonErrorOutput typeError,
				String parameterName,
				ActionParameterIndex myIndex,
				GExecutionSpaceType mySpace,
				SpecificCommonErrorOutput parameterError){
			
			typeName_ = typeName;
			typeError_ = typeError;
			parameterName_ = parameterName;
			descriptionText_ = parameterName;
			myIndex_ = myIndex;
			mySpace_ = mySpace;
			parameterError_ = parameterError;
			if(myIndex==null){
				//Should not get this state
				Debug.println("NO INDEX!!");
				Thread.dumpStack();
				}
			}
		
		@Override
		public CompiledSignatureElementI build(GSExecutionEnvironmentI environment) {
			
			// Without a resolved action type, a placeholder text element stands in for the
			// parameter.
			if(foundActionType_==null){
				Thread.dumpStack();
				return new TextElement("[ERROR NO TYPE FOUND]");
				}
			
			CompiledMacroExpressionI defaultExpressionOrNull = null;
			
			// The default is built as a root-level, macro-only expression. If building yields no
			// expression, the default is dropped. If finalising throws, the error goes to the
			// target's error output and the default is dropped as well.
			if(defaultValueOrNull_!=null) {
				
				MacroOnlyExpressionTarget target = MacroOnlyExpressionTarget.createAsRootLevel();
				
				defaultValueOrNull_.buildPass(target,true,environment);
				
				MacroExpressionI expression = target.getExpression();
				
				if(expression!=null) {
					try {
						defaultExpressionOrNull = expression.createMacroExpressionFinal();
						}
					catch(ParsingException e) {
						e.updateError(target.getError());
						}
					}
				}
			
			return new CompiledParameterElement(parameterName_,descriptionText_,myIndex_,foundActionType_,defaultExpressionOrNull);
			}

		@Override
		public boolean isMatchingParameterName(String query) {
			// Text elements never match, so only parameters take part in the duplicate-name check.
			return parameterName_.equals(query);
			}
		
		@Override
		public void end() {
			//NO OPERATION
			}

		@Override
		public JExpressionPeer.Indirect getJExpressionForDefaultValue() {
			// Each call creates a fresh node, replacing any default set earlier; the node reports
			// its errors at the type's position.
			defaultValueOrNull_ = new GSExpressionNode(typeError_,mySpace_);
			return defaultValueOrNull_;
			}
		
		@Override
		public void resolutionPass(ActionCompileEnvironment environment) {
			// An unknown type is reported at the type name's position, and both the general and
			// the action type fall back to ANY_TYPE, so the later steps still have a type.
			try {
				foundType_ = environment.getType(typeName_);
				foundActionType_ = foundType_.getAsActionParameterType();
				}
			catch(ParsingException e) {
				e.updateError(typeError_);
				foundType_ = StandardGTypes.ANY_TYPE;
				foundActionType_ = StandardGTypes.ANY_TYPE;
				}
			
			if(defaultValueOrNull_!=null){
				defaultValueOrNull_.resolutionPass(environment);
				}
			
			try {
				// Registers the parameter under its name so the body can refer to it; a failed
				// registration is reported at the name's position.
				environment.registerParameter(parameterName_,new ParameterVariable(foundType_,myIndex_,parameterError_));
				}
			catch(ParsingException e) {
				e.updateError(parameterError_);
				}
			}
		
		@Override
		public void addParameterDescription(String value, int lineNumber, int characterNumber) {
			descriptionText_ = value;
			}
		}
	
	/**
	 * Reads a parameter's value while blueprints are produced; both paths go through the action
	 * inputs of the blueprint data, keyed by this parameter's index.
	 */
	private final static class ParameterExpression extends AbstractNoMemberExpression implements DynamicExpressionI{

		private final ActionParameterIndex parameterIndex_;
		
		public ParameterExpression(ActionParameterIndex parameterIndex){
			parameterIndex_ = parameterIndex;
			}
		
		@Override
		public void finaliseExpressionBP(
				DynamicExpressionTargetI target,
				ExecuteBlueprintGeneralData environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			
			// Requests the input for this index on behalf of target, passing the callback along.
			environment.getActionInputs().requestActionInput(parameterIndex_,target,algorithmCallback);
			}
		
		@Override
		public DynamicExpressionI getNotted() throws ParsingException {
			// Negation wraps this expression in GeneralNotted.
			return new GeneralNotted(this);
			}

		@Override
		public BPDynamicExpressionI createBPDynamic(
				ExecuteBlueprintGeneralData generalData,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException{
			
			return generalData.getActionInputs().getActionInput(parameterIndex_);
			}
		}
	
	/**
	 * Expression form of a scene-typed parameter; its only overridden use is as the target of a
	 * go-scene statement.
	 */
	private final static class SceneParameterVariable extends AbstractGeneralExpression implements GeneralExpressionI{

		private final ActionParameterIndex parameterIndex_;
		
		public SceneParameterVariable(ActionParameterIndex parameterIndex){
			parameterIndex_ = parameterIndex;
			}

		@Override
		public void useAsGoScene(StatementTargetI target) throws ParsingException {
			target.setAppSpace(new GoSceneStatement(parameterIndex_));
			}
		}
	
	private final static class GoSceneStatement implements CompiledAppStatementI{
		
		private final ActionParameterIndex parameterIndex_;
		
		public GoSceneStatement(ActionParameterIndex parameterIndex){
			parameterIndex_ = parameterIndex;
			}
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// Adds a go-scene command to the current immediate command set, taking the scene index
			// from the action inputs at this parameter's index; NULL_MARK serves as the source
			// mark.
			data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoScene(
					data.getActionInputs().getSceneIndexInput(parameterIndex_)
					);
			}
		}
	
	/**
	 * Variable registered for each parameter. Its reads come from the action's inputs at the
	 * parameter's index, and it always counts as app execution space.
	 */
	private final static class ParameterVariable implements GeneralVariableI {

		private final GTypeI foundType_;
		private final SpecificCommonErrorOutput error_;
		private final ActionParameterIndex parameterIndex_;
		
		public ParameterVariable(GTypeI foundType, ActionParameterIndex parameterIndex, SpecificCommonErrorOutput error) {
			foundType_ = foundType;
			parameterIndex_ = parameterIndex;
			error_ = error;
			}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			// Member access is delegated to the parameter's resolved type.
			return foundType_.getInstanceVariableSpaceAccess(variableName);
			}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() {
			//NO OPERATION
			}

		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
			//NO OPERATION
			}
		
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			user.setIsApp();
			}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(
				MacroExScopeMark variableUserMacroScope,
				ErrorOutput usageError,
				GSExecutionEnvironmentI environment
				) throws ParsingException {
			
			// Identity check against SCENE_TYPE: a scene parameter gets an expression usable as a
			// go-scene target, and any other type gets NO_MEMBER_EXPRESSION.
			if(foundType_ == StandardGTypes.SCENE_TYPE) {
				return new SceneParameterVariable(parameterIndex_);
				}
			
			return GeneralExpressionI.NO_MEMBER_EXPRESSION;
			}
		
		@Override
		public void createAccessExpression(
				ExpressionTargetI target,
				ErrorOutput usageError,
				boolean useMacroVersionIfAvailable,
				MacroExScopeMark variableUserMacroScope,
				GSExecutionEnvironmentI environment) {
			
			// Every read becomes a dynamic ParameterExpression of the parameter's type; the macro
			// flag and scope arguments are not consulted.
			target.setDynamicSpace(new ParameterExpression(parameterIndex_),foundType_,usageError);
			}

		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
			Thread.dumpStack();
			}

		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
			Thread.dumpStack();
			}
		}
	
	/**
	 * Error output for the whole declaration; errors for parameter names and types are derived
	 * from it with adjusted positions.
	 */
	private final SpecificCommonErrorOutput error_;
	private final GSStatementBlock statements_;
	/**
	 * Shared by the statement block and every parameter, so parameters registered during
	 * resolutionPass are visible to the body.
	 */
	private final ActionCompileEnvironment compileEnvironment_;

	private final String actionID_;
	
	/**
	 * Text and parameter elements in declaration order; build keeps the same order in the compiled
	 * signature.
	 */
	private final SimpleVector<SignatureElement> signatureElements_ = new SimpleVector<SignatureElement>();
	
	/**
	 * Index the next parameter will receive, advanced with getNext for each parameter; its final
	 * index is passed to CompiledActionBlock.
	 */
	private ActionParameterIndex nextParameterIndex_ = ActionParameterIndex.ZERO;
	
	private final GExecutionSpaceBox myExecutionSpace_;
	
	public ActionBlock(String actionID, SpecificCommonErrorOutput error, GlobalEnvironment environment) {
		actionID_ = actionID;
		error_ = error;
		compileEnvironment_ = new ActionCompileEnvironment(environment);
		// A single execution space box, starting with a fresh GExecutionSpaceType, is shared by
		// the statement block and the parameters declared later.
		final GExecutionSpaceBox currentSpace = myExecutionSpace_ = new GExecutionSpaceBox(
				new GExecutionSpaceType()
				);
		statements_ = new GSStatementBlock(error,compileEnvironment_,currentSpace);
		}

	private final void addSignatureElement(SignatureElement e) {
		signatureElements_.addElement(e);
		}
	
	private final boolean isParameterOfName(String query) {
		for(int i=signatureElements_.size()-1; i>=0; i--) {
			if(signatureElements_.get(i).isMatchingParameterName(query)) {
				return true;
				}
			}
		return false;
		}
	
	/**
	 * Signature elements go first so that every parameter is registered in compileEnvironment_
	 * before the body's names are resolved.
	 */
	public void resolutionPass() {
		for(SignatureElement e : signatureElements_) {
			e.resolutionPass(compileEnvironment_);
			}
		
		statements_.resolutionPassInFileRoot();
		}
	
	/**
	 * Each call uses a new BuildEnvironment and BuildTarget. The signature is built first, each
	 * element landing at its own position, and then the body is built into the target.
	 */
	public CompiledActionBlock build() {
		BuildEnvironment buildEnvironment = new BuildEnvironment();
		
		final int signatureLength = signatureElements_.size();
		
		final CompiledSignatureElementI[] signature = new CompiledSignatureElementI[signatureLength];
		
		final BuildTarget target = new BuildTarget(error_);
		
		for(int i=0; i<signatureLength; i++) {
			signature[i] = signatureElements_.get(i).build(buildEnvironment);
			}
		
		statements_.buildPass(target,buildEnvironment);
		
		final CompiledAppStatementI compiled = target.getCompiled();

		return new CompiledActionBlock(actionID_,signature,nextParameterIndex_.getIndex(),compiled);
		}
	
	public void end() {
		//NO OPERATION
		}

	/**
	 * The parser fills the action body into this statement block.
	 */
	public JStatementPeer.Indirect getJStatementForStatement() {
		return statements_;
		}

	public void addOptionTextBlockOfActionSignatureElementForSignatureElement(String value, int valueLine,
			int valueCharacter) {
		addSignatureElement(new TextElement(value));
		}

	public ActionSignatureElementPeer.ParameterPatternPeer
			addOptionParameterOfActionSignatureElementForSignatureElement(
					String type, int typeLine, int typeCharacter, String name, int nameLine, int nameCharacter) {
		
		final SpecificCommonErrorOutput typeError = error_.createAdjusted(typeLine, typeCharacter);
		
		final SpecificCommonErrorOutput parameterNameError = error_.createAdjusted(nameLine, nameCharacter);
		// A repeated name is reported at the name's position, but the parameter is still added and
		// still takes an index; declaring x twice uses two indices.
		if(isParameterOfName(name)) {
			parameterNameError.repeatedObjectError("parameter",name);
			}
		
		// Takes the current index and then advances the counter, so parameters are numbered in
		// declaration order starting at ZERO.
		final ActionParameterIndex nextIndex = nextParameterIndex_;
		
		nextParameterIndex_ = nextParameterIndex_.getNext();
		
		final GeneralParameterElement result = new GeneralParameterElement(
				type,typeError,name,nextIndex,
				myExecutionSpace_.getCurrentType(),
				parameterNameError);
		addSignatureElement(result);
		
		return result;
		}
	
	/**
	 * Uncompiled signature piece: resolved in resolutionPass, queried by name during the duplicate
	 * check, and built into its compiled form by build.
	 */
	private interface SignatureElement {
		
		public void resolutionPass(ActionCompileEnvironment environment);
		
		public boolean isMatchingParameterName(String query);
		
		public CompiledSignatureElementI build(GSExecutionEnvironmentI environment);
		}

	}
