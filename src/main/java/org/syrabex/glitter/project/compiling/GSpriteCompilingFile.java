/*
 * Carries one sprite's settings and script through compilation. The constructor registers the
 * sprite with the project environment to get its index, a file environment and an empty root
 * statement block. The parser then adds imports through addJImportForImports and fills the block
 * returned by getJStatementForStatements. resolutionPass resolves the imports, installs the
 * sprite's system variables and GUI variables, and then resolves the statements. buildSprite turns
 * the resolved statements and the initial settings into a GSpriteBuild. The nested types let
 * scripts use the sprite type name (constructor calls, getVariable, clone) and "this", and emit
 * the matching blueprint commands.
 */
package org.syrabex.glitter.project.compiling;

import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GElementGroup;
import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.compiled.GSpriteBuild;
import org.syrabex.glitter.compiled.GSpriteInSceneCompiling;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GSImport;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.script.GeneralBuildEnvironment;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.access.AbstractSystemGType;
import org.syrabex.glitter.script.access.ConstructorDefinitionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.env.GeneralFileEnvironment;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.general.BackdropIndexVariable;
import org.syrabex.glitter.script.general.BackdropNameVariable;
import org.syrabex.glitter.script.general.EffectVariable;
import org.syrabex.glitter.script.general.FramesVariable;
import org.syrabex.glitter.script.general.GlitterAccessVariable;
import org.syrabex.glitter.script.general.SpriteCostumeNameVariable;
import org.syrabex.glitter.script.general.SpriteGeneralAttributeVariable;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.walnut.json.object.types.LayerType;
import org.syrabex.glitter.walnut.json.object.types.LibraryType;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

/**
 * The compiling phase of a sprite's code
 */
public class GSpriteCompilingFile implements JFilePatternPeer {
	
	private final GeneralCommonErrorOutput baseError_;
	/**
	 * Head of a linked list of imports, newest first. It stays null until the first import is
	 * added, and resolutionPass skips it while null.
	 */
	private GSImport importList_;
	
	private final String spriteGeneralName_;
	
	private final double initialX_;
	private final double initialY_;
	private final double initialScale_;
	private final double initialClockAngle_;
	private final GSStatementBlock statements_;
	private final boolean initialVisible_;
	private final boolean initialDraggable_;
	private final GRotateStyle initialRotateStyle_;
	private final int initialCostumeIndex_;
	
	private final GeneralFileEnvironment fileEnvironment_;
	
	private final SpriteType spriteType_;
	private final LibraryType libraryIndex_;
	private final LayerType layerIndex_;
	private final BaseSpriteIndexType spriteIndex_;
	
	private final String spriteTypeName_;
	private final GCostumesCompiling costumes_;
	/**
	 * Each entry contributes variables during resolutionPass and root statements during
	 * buildSprite, in array order.
	 */
	private final GGuiVariableCompiling[] guiVariables_;
	/**
	 * Assigned once in the constructor, before registerSprite, because the registration and the
	 * file environment both need it.
	 */
	private SpriteVariable spriteVariable_;
	
	public GSpriteCompilingFile(String spriteGeneralName, String spriteTypeName, GCostumesCompiling costumes,
			GGuiVariableCompiling[] guiVariables, 
			double initialX, double initialY, double initialScale, double initialClockAngle, 
			int initialCostumeIndex, 
			boolean initialVisible, boolean initialDraggable, LayerType layerIndex, LibraryType libraryIndex, 
			GRotateStyle initialRotateStyle,
			GeneralCommonErrorOutput baseError,
			GlitterSprite.Ref base,
			StandardProjectEnvironment baseEnvironment) {
		// Order matters here: spriteVariable_ must exist before registerSprite, and spriteIndex_
		// before createSpriteFileEnvironment. registerSprite receives this while fields such as
		// spriteGeneralName_, costumes_, baseError_ and spriteType_ are still unassigned.
		spriteTypeName_ = spriteTypeName;
		guiVariables_ = guiVariables;
		layerIndex_ = layerIndex;
		libraryIndex_ = libraryIndex;
		initialRotateStyle_ = initialRotateStyle;
		this.spriteVariable_ = new SpriteVariable(this);
		spriteIndex_ = baseEnvironment.registerSprite(spriteTypeName_, spriteVariable_, base, this);
		fileEnvironment_ = baseEnvironment.createSpriteFileEnvironment(spriteIndex_, spriteVariable_);
		
		spriteGeneralName_ = spriteGeneralName;
		
		costumes_ = costumes;
		
		initialX_ = initialX;
		initialY_ = initialY;
		initialScale_ = initialScale;
		initialClockAngle_ = initialClockAngle;
		initialCostumeIndex_ = initialCostumeIndex;
		
		initialVisible_ = initialVisible;
		initialDraggable_ = initialDraggable;
		
		baseError_ = baseError;
		
		// createError reads baseError_, so the root block can only be built after baseError_ is
		// assigned just above. The block is attached to the file's root compile environment and a
		// fresh execution-space type.
		GExecutionSpaceType rootType = new GExecutionSpaceType();
		statements_ = new GSStatementBlock(createError(0, 0), fileEnvironment_.getRootCompileEnvironment(), new GExecutionSpaceBox(rootType));
		
		// SpriteVariable methods read parent_.spriteType_, so they only see a non-null value once
		// the constructor has reached this line.
		this.spriteType_ = new SpriteType(this);
	}
	
	public GCostumesCompiling getCostumesCompiling() {
		return costumes_;
	}
	
	/**
	 * The sprite's parent file has the scene setup instead of the scene file
	 */
	@Deprecated
	public void addSceneSetupPreResolutionXX(SceneIndex sceneIndex, String sceneVarName, GSpriteInSceneCompiling[] spritesInScene) {
		// Adds a statement to the root block that sets this sprite up as active in the given
		// scene, with the other sprites placed in it.
		statements_.createActiveSceneSetupSprite(sceneIndex, sceneVarName, spriteIndex_, spritesInScene);
	}
	/**
	 * Similar to the preresolution pass, this adds a statement to say the sprite is not active in the scene
	 */
	@Deprecated
	public void addNotInSceneXX(SceneIndex sceneIndex, String sceneVarName) {
		// Adds a statement to the root block marking this sprite as not present in the given
		// scene.
		statements_.createInactiveSceneSprite(sceneIndex, sceneVarName, spriteIndex_);
	}
	
	/**
	 * Every error made here points at a line and character inside this sprite file, with
	 * baseError_ as the underlying output.
	 */
	private final ErrorOutput createError(int line, int character) {
		return new SpecificCommonErrorOutput(baseError_, line, character);
	}
	
	/**
	 * The compile-time type of values created from this sprite's constructor. Its name is the
	 * sprite type name, and instance variables are looked up in this sprite's file environment.
	 */
	private final static class SpriteType extends AbstractSystemGType implements GTypeI {

		private final GSpriteCompilingFile parent_;
		public SpriteType(GSpriteCompilingFile parent) {
			parent_ = parent;
		}
		
		@Override
		public void useAsInstanceVariableMacro(GeneralMacroValueAccessI valueAccess, ExpressionTargetI methodCallTarget,
				String variableName, ErrorTarget variableError, boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) throws ParsingException {
			if (variableName.equals("moo")) {
				methodCallTarget.setIntegerPrimitive(42, variableError);
			}
			throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
		}

		@Override
		public boolean isCanSupply(GTypeI requiredType) {
			// A value of this type satisfies a requirement for itself or for the generic sprite
			// type; any other required type gets false.
			if ((requiredType == this) || (requiredType == StandardGTypes.SPRITE_TYPE)) {
				return true;
			}
			return false;
		}

		@Override	//hm, what type is this?
		public BPTypeI toBlueprint() {
			return StandardBPTypes.ANY_TYPE;
		}

		@Override
		public String getNormalTypeName() {
			return parent_.spriteTypeName_;
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			// The quiet lookup may find nothing; getNonNullAccess wraps the result so callers get
			// an access object either way.
			return GeneralVariableSpaceAccessI.getNonNullAccess(parent_.fileEnvironment_.getLocalVariableQuiet(variableName));
		}
		
	}
	
	/**
	 * Compiled form of cloning a sprite named by an access expression. It can only stand as a
	 * statement: the statement conversion returns itself, and using it as a value raises the
	 * must-be-a-statement error.
	 */
	private final static class CloneSpriteExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {

		private final SpriteAccessExpressionI accessExpression_;
		private CloneSpriteExpression(SpriteAccessExpressionI accessExpression) {
			accessExpression_ = accessExpression;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// The clone command itself comes from the access expression, so the target sprite is
			// whatever accessExpression_ refers to.
			accessExpression_.createCloneSprite(data);
		}
		
	}
	
	/**
	 * Compiled form of sprite.getVariable(name). It can only be a value; using it as a statement
	 * raises the cannot-be-a-statement error.
	 */
	private final static class GetGeneralVariableExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {

		private final SpriteAccessExpressionI accessExpression_;
		private final CompiledAppExpressionI nameArgument_;
		private final CompileObjectMark nameParseInfo_;
		
		private GetGeneralVariableExpression(SpriteAccessExpressionI accessExpression, CompiledAppExpressionI nameArgument,
				CompileObjectMark nameParseInfo) {
			accessExpression_ = accessExpression;
			nameArgument_ = nameArgument;
			nameParseInfo_ = nameParseInfo;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createExpressionCannotBeAStatement();
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// The name argument is evaluated first. Its blueprint value and its parse mark are
			// then given to the access expression, which builds the dynamic variable read.
			BPItemI name = nameArgument_.calculateBlueprintValue(environment, algorithmCallback);
			return accessExpression_.createGeneralGetVariable(name, nameParseInfo_, environment);
		}
		
	}
	
	/**
	 * Compiled call of a sprite constructor. It is statement-only and records a
	 * construct-new-sprite command for spriteIndex_ with the evaluated arguments.
	 */
	private final static class CallConstructorExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {

		private final ConstructorDefinitionI constructor_;
		private final CompiledAppExpressionI[] argumentValues_;
		private final BaseSpriteIndexType spriteIndex_;
		private final CompileObjectMark parseMark_;
		
		public CallConstructorExpression(ConstructorDefinitionI constructor, CompiledAppExpressionI[] argumentValues,
				BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
			constructor_ = constructor;
			argumentValues_ = argumentValues;
			spriteIndex_ = spriteIndex;
			parseMark_ = parseMark;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// Arguments are evaluated from last to first but stored at their own index, so bpArgs
			// keeps the declared order. For example, three arguments are evaluated as index 2,
			// then 1, then 0. With no arguments the loop is skipped and an empty array is passed
			// on.
			int argLength = argumentValues_.length;
			BPItemI[] bpArgs = new BPItemI[argLength];
			for(int i = argLength - 1; i >= 0; i--) {
				bpArgs[i] = argumentValues_[i].calculateBlueprintValue(data, algorithmCallback);
				// The callback is checked after each argument, so a stop request is noticed
				// between argument evaluations.
				algorithmCallback.queryPleaseStop();
			}
			// The command set's app target is set to the call's parse mark before the construct
			// command is added with the same mark.
			data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addConstructNewSprite(spriteIndex_, bpArgs, parseMark_);
		}
		
	}
	
	/**
	 * This represents the name of the sprite type, variable/object/data
	 * and it must know how to instantiate it
	 */
	static final class SpriteVariable extends AbstractGeneralExpression implements GeneralVariableI, MacroExpressionI, CompiledMacroExpressionI,
		GeneralFileEnvironment.SpriteConnectionI {

		private final GSpriteCompilingFile parent_;
		/**
		 * Stays null until setConstructor is called. Before that, any new-object use of the sprite
		 * fails.
		 */
		private ConstructorDefinitionI myConstructor_;
		public SpriteVariable(GSpriteCompilingFile parent) {
			parent_ = parent;
		}
		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {}
		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {}
		
		/**
		 * Only names that resolve to an object variable of this file are forwarded; unknown names
		 * are ignored.
		 */
		public void informInstanceVariableAssigned(String variableName, MacroExScopeMark scope) {
			GeneralVariableI myVariable = parent_.fileEnvironment_.getObjectVariableOrNull(variableName);
			if (myVariable!=null) {
				myVariable.informBeingAssignedBeforeBuildPass(scope);
			}
		}
		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() {}
		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {}
		
		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			// Marks the sprite type name as a hard macro, so it is resolved while compiling.
			// Compare MeSpriteReferenceVariable, which reports app space.
			user.setIsHardMacro();
		}

		@Override
		public void useAsNewObjectExpression(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
				GSExecutionEnvironmentI environment, ErrorOutput callError) throws ParsingException {
			// Without a registered constructor, the error names both the sprite type name and the
			// sprite's general name.
			ConstructorDefinitionI constructor = myConstructor_;
			if (constructor==null) {
				throw GlitterCompileErrors.createNoConstructorDefinedForSprite(parent_.spriteTypeName_, parent_.spriteGeneralName_);
			}
			// The constructor definition checks and compiles the call's arguments. The target then
			// receives an app-space statement typed with this sprite's own SpriteType.
			CompiledAppExpressionI[] argumentValues = constructor.createArguments(arguments, callError, environment);
			target.setAppSpace(new CallConstructorExpression(constructor, argumentValues, parent_.spriteIndex_, callError.createParseMark()),
					parent_.spriteType_, callError);
		}
		
		@Override
		public SpriteAccessExpressionI convertToSpriteAccessExpressionMacro(CompileObjectMark parseMark)
				throws ParsingException {
			// Refers to this sprite directly through its index, with the given parse mark for
			// error positions.
			return new SpriteAccessExpressionI.DirectSpriteAccess(parent_.spriteIndex_, parseMark);
		}
		
		@Override
		public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable,
				MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
			// The sprite name is used as itself in macro space, typed as this sprite's SpriteType
			// rather than the generic sprite type.
			target.setMacroSpace(this, parent_.spriteType_, usageError);
		}
		
		@Override
		public final CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public final void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError,
				GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
			// The variable is resolved in this sprite's file environment and always asked for its
			// non-macro form (false). App-space results are passed unchanged to resultUser with
			// their type and error position.
			GeneralVariableI objectVariable = parent_.fileEnvironment_.getObjectVariable(variableName);
			objectVariable.createAccessExpression(new AbstractGeneralExpressionTarget() {
				@Override
				public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
					throw Debug.finishMeMarker();
				}
				@Override
				public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
					resultUser.setAppSpace(result, type, expressionError);
				}
			}, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
		}
		@Override
		public final void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget,
				String functionName, FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
			// Both supported methods act on this sprite through a direct access built from its
			// index and the call's parse mark.
			SpriteAccessExpressionI accessExpression = new SpriteAccessExpressionI.DirectSpriteAccess(parent_.spriteIndex_, functionError.createParseMark());
			if (functionName.equals("getVariable")) {
				try {
					// getVariable takes one argument, "name", at position 0. It is checked against
					// the string type and corrected to it, and the call's result has the dynamic
					// Scratch type.
					FunctionArgumentValueAccessI.AppAccess nameArgument = arguments.requestAppArgument("name", 0, environment);
					arguments.checkArgumentsAtMostCount(1);
					methodCallTarget.setAppSpace(new GetGeneralVariableExpression(accessExpression,
							nameArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, environment),
							nameArgument.getError().createParseMark()),
							StandardGTypes.SCRATCH_DYNAMIC, functionError);
				}
				catch(ParsingException e) {
					// A ParsingException raised while reading the argument is passed to
					// updateError with the call's error position instead of propagating. In that
					// case methodCallTarget may be left unset.
					e.updateError(functionError);
				}
			} else if (functionName.equals("clone")) {
				// The clone call is registered before the argument count is checked, so it is
				// registered even when checkNoArguments then throws. The call is a void statement.
				environment.registerCloneCall(parent_.spriteIndex_, functionError.createParseMark());
				arguments.checkNoArguments();
				methodCallTarget.setAppSpace(new CloneSpriteExpression(accessExpression), StandardGTypes.VOID_TYPE, functionError);
			} else {
				// Any method name other than getVariable and clone is reported as not found.
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}
		}
		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope,
				ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
			return this;
		}
		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
			// At macro time the sprite type name evaluates to the integer value of its sprite
			// index, not to an object.
			target.setAsInt(parent_.spriteIndex_.getValue(), null);
		}
		@Override
		public void setConstructor(ConstructorDefinitionI constructor) {
			myConstructor_ = constructor;
		}
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			// Quiet lookup wrapped into a non-null access, matching SpriteType's lookup of the
			// same name.
			return GeneralVariableSpaceAccessI.getNonNullAccess(parent_.fileEnvironment_.getLocalVariableQuiet(variableName));
		}
		
		public GeneralVariableI getInstanceVariableAccess(String name) throws ParsingException {
			// Non-quiet counterpart of getInstanceVariableSpaceAccess: it declares
			// ParsingException rather than returning a quiet result.
			return parent_.fileEnvironment_.getLocalVariable(name);
		}
	}

	public void resolutionPass(StandardProjectEnvironment baseEnvironment) {
		// Imports are resolved first, and only when at least one was added.
		if (importList_!=null) {
			importList_.resolutionPass();
		}
		
		// One EffectVariable is shared: it is wrapped by "Glitter" and also installed directly as
		// "effect".
		ObjectIndex objectIndex = spriteIndex_.getRelatedObjectIndex();
		EffectVariable effectsVariable = new EffectVariable(objectIndex);
		fileEnvironment_.forceSystemVariable("Glitter", new GlitterAccessVariable(effectsVariable));
		fileEnvironment_.forceSystemVariable("spriteX", SpriteGeneralAttributeVariable.createSpriteX(spriteIndex_));
		fileEnvironment_.forceSystemVariable("spriteY", SpriteGeneralAttributeVariable.createSpriteY(spriteIndex_));
		fileEnvironment_.forceSystemVariable("costumeIndex", SpriteGeneralAttributeVariable.createSpriteCostumeIndex(spriteIndex_));
		fileEnvironment_.forceSystemVariable("costume", new SpriteCostumeNameVariable(spriteIndex_));
		fileEnvironment_.forceSystemVariable("backdrop", BackdropNameVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("backdropIndex", BackdropIndexVariable.INSTANCE);
		// "direction" and "heading" each get their own heading variable built from the same sprite
		// index.
		fileEnvironment_.forceSystemVariable("direction", SpriteGeneralAttributeVariable.createSpriteHeading(spriteIndex_));
		fileEnvironment_.forceSystemVariable("heading", SpriteGeneralAttributeVariable.createSpriteHeading(spriteIndex_));
		fileEnvironment_.forceSystemVariable("angle", SpriteGeneralAttributeVariable.createSpriteAngle(spriteIndex_));
		fileEnvironment_.forceSystemVariable("size", SpriteGeneralAttributeVariable.createSpriteSize(spriteIndex_));
		fileEnvironment_.forceSystemVariable("effect", effectsVariable);
		// "frames" and "fs" are bound to the same FramesVariable instance, built over the
		// costumes' built form.
		FramesVariable framesVariable = new FramesVariable(objectIndex, costumes_.getBuilt(), false);
		fileEnvironment_.forceSystemVariable("frames", framesVariable);
		fileEnvironment_.forceSystemVariable("fs", framesVariable);
		fileEnvironment_.forceSystemVariable("this", new MeSpriteReferenceVariable(fileEnvironment_, spriteIndex_));
		
		// GUI variables are added after the system variables and before the statements are
		// resolved.
		for (GGuiVariableCompiling guiVar : guiVariables_) {
			guiVar.addVariable(fileEnvironment_, baseEnvironment);
		}
		
		// The root statements are resolved last, after every system and GUI variable has been
		// installed in the file environment.
		statements_.resolutionPassInFileRoot();
	}

	/**
	 * Backs the "this" variable: a reference to the running sprite, typed as the generic sprite
	 * type and compiled to an object value.
	 */
	private final static class MeSpriteReferenceVariable extends AbstractGeneralExpression implements GeneralVariableI, MacroExpressionI {

		private final BaseSpriteIndexType myObjectIndex_;
		private final GeneralFileEnvironment fileEnvironment_;
		
		public MeSpriteReferenceVariable(GeneralFileEnvironment fileEnvironment, BaseSpriteIndexType myObjectIndex) {
			fileEnvironment_ = fileEnvironment;
			myObjectIndex_ = myObjectIndex;
		}
		
		public GeneralVariableI getInstanceVariableAccess(String name) throws ParsingException {
			return fileEnvironment_.getLocalVariable(name);
		}
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));
		}
		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {}
		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {}
		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {}
		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			// Unlike SpriteVariable, which is a hard macro, "this" reports itself as belonging to
			// app space.
			user.setIsApp();
		}
		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() {}
		
		@Override
		public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError,
				boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
			// Exposed in macro space with the generic sprite type, not the specific SpriteType of
			// this file.
			target.setMacroSpace(this, StandardGTypes.SPRITE_TYPE, usageError);
		}
		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope,
				ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
			return this;
		}
		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			// Each finalisation returns a new CompiledMe bound to this sprite's index.
			return new CompiledMe(myObjectIndex_);
		}
		
		/**
		 * Only names that resolve to an object variable are informed; unknown names are ignored.
		 */
		public void informInstanceVariableAssigned(String variableName, MacroExScopeMark scope) {
			GeneralVariableI myVariable = fileEnvironment_.getObjectVariableOrNull(variableName);
			if (myVariable!=null) {
				myVariable.informBeingAssignedBeforeBuildPass(scope);
			}
		}
		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compiledEnvironment, ErrorOutput usageError,
				GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
			// Unlike SpriteVariable, the lookup goes through the calling compile environment, and
			// the macro version is requested (true). The result goes straight to resultUser.
			GeneralVariableI myVariable = compiledEnvironment.getObjectVariable(variableName);
			myVariable.createAccessExpression(resultUser, usageError, true, compiledEnvironment.getMacroExecutionScope(), environment);
		}
		@Override
		public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget,
				String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException {
			// Only clone is accepted, as a void statement; the clone call is registered before the
			// statement is created.
			if (functionName.equals("clone")) {
				environment.registerCloneCall(myObjectIndex_, functionError.createParseMark());
				methodCallTarget.setAppSpace(new SelfCloneExpression(myObjectIndex_), StandardGTypes.VOID_TYPE, functionError);
			} else {
				// Any other method name raises a generic object-not-found error for a "method".
				throw ParsingException.createObjectNotFound("method", functionName);
			}
		}
		
	}
	
	/**
	 * Macro-time value of "this": an object value holding the sprite's index.
	 */
	private final static class CompiledMe implements CompiledMacroExpressionI {

		private final BaseSpriteIndexType myObjectIndex_;
		public CompiledMe(BaseSpriteIndexType myObjectIndex) {
			myObjectIndex_ = myObjectIndex;
		}
		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
			// Returns a fresh runtime value on each call; calculateMacroValueInto fills a value
			// supplied by the caller instead.
			return new GRuntimeValue().setAsObject(myObjectIndex_);
		}
		
		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
			target.setAsObject(myObjectIndex_);
		}
		
	}
	
	/**
	 * Statement that clones the sprite running the code. It cannot be used as a value, and the
	 * error names "clone".
	 */
	private final static class SelfCloneExpression extends AbstractGeneralExpression implements AppExpressionI, CompiledAppStatementI {

		private final BaseSpriteIndexType spriteIndex_;
		public SelfCloneExpression(BaseSpriteIndexType spriteIndex) {
			spriteIndex_ = spriteIndex;
		}
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			return this;
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAnExpression("clone");
		}
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			// The self-clone command carries neither spriteIndex_ nor a parse mark; the app target
			// is set with the null mark.
			data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSelfClone();
		}
		
	}
	
	/**
	 * Builds the compiled form of this sprite
	 * @param interestTracker
	 * @param workspaces
	 * @return the built sprite
	 */
	public GSpriteBuild buildSprite(InterestPointTracker interestTracker, CompilingWorkspaces workspaces) {
		// The sprite is registered with the interest tracker under its general name before
		// anything is built.
		interestTracker.registerSpriteObject(spriteIndex_, spriteGeneralName_);
		GeneralBuildEnvironment buildEnvironment = new GeneralBuildEnvironment(spriteIndex_.getRelatedObjectIndex(), false,
				fileEnvironment_.getContainerType(), interestTracker);
		
		// The store is borrowed from workspaces. GUI variable root statements are added first,
		// then the script's root statements, and the combined statement is created from it. After
		// that the store is given back and is not touched again here.
		SimpleVector<RootLevelMacroStatementI> statementsStore = workspaces.allocateRootLevelStore();
		for (GGuiVariableCompiling guiVar : guiVariables_) {
			guiVar.createRootStatements(buildEnvironment, statementsStore);
		}
		statements_.buildPassRoot(buildEnvironment, true, statementsStore);
		RootLevelMacroStatementI statementsBuilder = RootLevelMacroStatementI.createSingle(statementsStore);
		workspaces.returnRootLevelStore(statementsStore);
		
		// These element groups, counts and sound usages are read after the build pass has run over
		// all root statements.
		GElementGroup preCombined = buildEnvironment.createPreElementGroup();
		GElementGroup postCombined = buildEnvironment.createPostElementGroup();
		int fileVariableCount = fileEnvironment_.getFileVariableCount();
		int blockDefCount = fileEnvironment_.getScratchBlockCount();
		CompileEnvironmentI rootCompileEnvironment = fileEnvironment_.getRootCompileEnvironment();
		int numberOfLocalVariables = rootCompileEnvironment.getNumberOfAllocatedLocalVariables();
		VariableSpaceIndex variableSpaceID = rootCompileEnvironment.getVariableSpaceID();
		RootBlockIndex eventBlockCount = fileEnvironment_.getNumberOfAllocatedEventBlocks();
		GSoundBuild[] soundUsages = buildEnvironment.getSoundUsages();
		
		return new GSpriteBuild(statementsBuilder, spriteIndex_, spriteGeneralName_, spriteTypeName_, preCombined, postCombined,
				costumes_.getBuilt(), soundUsages, initialX_, initialY_, initialScale_, initialClockAngle_, initialCostumeIndex_,
				initialVisible_, initialDraggable_, initialRotateStyle_, layerIndex_, libraryIndex_,
				fileVariableCount, blockDefCount, eventBlockCount, numberOfLocalVariables, variableSpaceID );
	}
	@Override
	public void end() {
		
	}
	@Override
	public JStatementPeer.Indirect getJStatementForStatements() {
		// The parser adds the file's statements to this root block, which resolutionPass and
		// buildSprite later process.
		return statements_;
	}
	@Override
	public void addJImportForImports(String namespace, String fileName, int fileNameLine, int fileNameCharacter) {
		// The error points at the position of the imported file name.
		ErrorOutput error = createError(fileNameLine, fileNameCharacter);
		// Only the namespace is checked for duplicates. A repeated namespace is reported and not
		// added, even if its file name differs.
		if (GSImport.getImportByNamespaceQuiet(namespace, importList_)!=null) {
			error.repeatedObjectError("import namespace", namespace);
		} else {
			// Each new import is prepended, so importing a then b leaves the list as b followed by
			// a.
			importList_ = new GSImport(namespace, fileName, error, importList_);
		}
	}

	public static final class SpriteInSceneCompile {

		public SpriteInSceneCompile(boolean isPrimary, double spriteX, double spriteY, double clockAngle, double scale, boolean isVisible) {
			
		}
		
	}

	public BaseSpriteIndexType getSpriteIndex() {
		return spriteIndex_;
	}
	
	
	

}
