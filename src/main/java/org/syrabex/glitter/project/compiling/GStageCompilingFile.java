/*
 * Compiles the stage's script file through the compiler's passes. The constructor takes the stage
 * environment from the project environment and gives it the costumes. It then creates the root
 * statement block and registers a stage reference with the project. The parser fills that block
 * and the import chain through the peer callbacks. resolutionPass resolves the imports, installs
 * the stage's system variables and then resolves the root statements, so those names exist when
 * the statements are resolved. buildStage builds the root statements and packs them, with counts
 * read from the file environment, into a GStageBuild.
 */
package org.syrabex.glitter.project.compiling;

import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GElementGroup;
import org.syrabex.glitter.compiled.GStageBuild;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GSEventBlock;
import org.syrabex.glitter.gscript.GSImport;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.script.GeneralBuildEnvironment;
import org.syrabex.glitter.script.InterestPointTracker;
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
import org.syrabex.glitter.script.general.AnswerVariable;
import org.syrabex.glitter.script.general.BackdropIndexVariable;
import org.syrabex.glitter.script.general.BackdropNameVariable;
import org.syrabex.glitter.script.general.DaysSince2000Variable;
import org.syrabex.glitter.script.general.EffectVariable;
import org.syrabex.glitter.script.general.FixedIntVariable;
import org.syrabex.glitter.script.general.FixedStringVariable;
import org.syrabex.glitter.script.general.FramesVariable;
import org.syrabex.glitter.script.general.GlitterAccessVariable;
import org.syrabex.glitter.script.general.MouseXVariable;
import org.syrabex.glitter.script.general.MouseYVariable;
import org.syrabex.glitter.script.general.NetVariable;
import org.syrabex.glitter.script.general.SystemFrameQuantumVariable;
import org.syrabex.glitter.script.general.SystemFrameVariable;
import org.syrabex.glitter.script.general.TimerVariable;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

/**
 * Parser peer for the stage file; the parser hands it imports and the root statement block, and
 * the project drives resolutionPass and buildStage on it.
 */
public class GStageCompilingFile implements JFilePatternPeer {

	private final String stageName_;
	private final GeneralCommonErrorOutput baseError_;
	/**
	 * Head of a chain of imports, newest first, because each new GSImport takes the previous head;
	 * it stays null while the file has no imports.
	 */
	private GSImport importList_;
	private GSEventBlock eventBlockList_;
	private final GSStatementBlock statements_;
	private final GeneralFileEnvironment fileEnvironment_;
	/**
	 * Passed unchanged into the GStageBuild as the stage's starting costume.
	 */
	private final CostumeIndex initialCostumeIndex_;
	private final ObjectIndex myObjectIndex_;
	private final GCostumesCompiling costumes_;
	
	public GStageCompilingFile(String stageName, GCostumesCompiling costumes, CostumeIndex initialCostumeIndex, GeneralCommonErrorOutput baseError, ObjectIndex myObjectIndex, StandardProjectEnvironment baseEnvironment)
	{
		stageName_ = stageName;
		costumes_ = costumes;
		initialCostumeIndex_ = initialCostumeIndex;
		baseError_ = baseError;
		myObjectIndex_ = myObjectIndex;
		
		// The stage's file environment comes from the shared project environment, so variables
		// declared here live there too.
		fileEnvironment_ = baseEnvironment.getStageEnvironment();
		baseEnvironment.setStageCostumes(costumes);
		
		GExecutionSpaceType rootType = new GExecutionSpaceType();
			
		statements_ = new GSStatementBlock(createError(0,0), fileEnvironment_.getRootCompileEnvironment(), new GExecutionSpaceBox(rootType));
		
		// Makes the stage reachable through the project environment as a StageVariable over this
		// file's environment.
		baseEnvironment.registerStage(new StageVariable(fileEnvironment_));
	}
	
	public GCostumesCompiling getCostumes()
	{
		return costumes_;
	}
	
	/**
	 * Stage reference handed to the project environment: it claims hard-macro execution space and
	 * offers the stage's local variables as members. It cannot be compiled into a value by itself.
	 */
	private static final class StageVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI {

		private final GeneralFileEnvironment fileEnvironment_;

		public StageVariable(GeneralFileEnvironment fileEnvironment)
		{
			fileEnvironment_ = fileEnvironment;
		}
		
		/**
		 * The inform notifications below have empty bodies, so assignments, method calls and
		 * app-space use of this reference record nothing.
		 */
		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
		}

		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
		}

		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope)
		{
		}
		
		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass()
		{
		}

		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			// Marks any expression using this reference as a hard macro, unlike the "this"
			// reference further down, which marks app space.
			user.setIsHardMacro();
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
			// No wrapper is made; the reference itself stands in as the access expression.
			return this;
		}

		public GeneralVariableI getInstanceVariableAccess(String name) throws ParsingException {
			// Unlike the quiet lookup, this one may report a missing name by throwing
			// ParsingException.
			return fileEnvironment_.getLocalVariable(name);
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
				String variableName) {
			// The quiet lookup can return null for an unknown name, so its result is wrapped to
			// give a non-null access.
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));
		}
		
		public void informInstanceVariableAssigned(String variableName,
				MacroExScopeMark scope)
		{
			// An assignment to a name that is not a local variable of the stage is ignored here
			// instead of reported.
			GeneralVariableI localVariable = fileEnvironment_.getLocalVariableQuiet(variableName);
			if(localVariable!=null)
				localVariable.informBeingAssignedBeforeBuildPass(scope);
		}

		@Override
		public void createAccessExpression(ExpressionTargetI target,
				ErrorOutput usageError,
				boolean useMacroVersionIfAvailable,
				MacroExScopeMark variableUserMacroScope,
				GSExecutionEnvironmentI environment) {
			// Passes this reference to the target as a macro space of the stage type; the member
			// access that follows supplies the value.
			target.setMacroSpace(this, StandardGTypes.STAGE_TYPE, usageError);
		}

		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compileEnvironment,
				ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
			// Passes false for the macro-version flag whatever the caller asked, where the "this"
			// reference passes true.
			GeneralVariableI localVariable = fileEnvironment_.getLocalVariable(variableName);
			localVariable.createAccessExpression(resultUser, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal()
				throws ParsingException {
			// Using the stage reference directly as a value always fails with a compile error.
			throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
		}

	}

	/**
	 * Each error carries the file's base error output plus a line and character position.
	 */
	private final ErrorOutput createError(int line, int character)
	{
		return new SpecificCommonErrorOutput(baseError_, line, character);
	}

	/**
	 * Order matters inside this pass: imports first, then system variables, then the root
	 * statements, which by then can resolve every forced name.
	 */
	public void resolutionPass(StandardProjectEnvironment baseEnvironment) {
		if(importList_!=null)
			importList_.resolutionPass();

		ObjectIndex objectIndex = myObjectIndex_;
		// One EffectVariable instance backs both the "Glitter" access variable and "effect", so
		// both see the same effect state for this object.
		EffectVariable effectVariable = new EffectVariable(objectIndex);
		
		fileEnvironment_.forceSystemVariable("Glitter", new GlitterAccessVariable(effectVariable));
		fileEnvironment_.forceSystemVariable("volume", new FixedIntVariable(100));
		fileEnvironment_.forceSystemVariable("tempo", new FixedIntVariable(100));
		fileEnvironment_.forceSystemVariable("username", new FixedStringVariable("glitterx"));
		fileEnvironment_.forceSystemVariable("daysSince2000", DaysSince2000Variable.INSTANCE);
		fileEnvironment_.forceSystemVariable("answer", AnswerVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("systemFrame", SystemFrameVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("systemFrameQuantum", SystemFrameQuantumVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("mouseX", MouseXVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("mouseY", MouseYVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("net", NetVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("timer", TimerVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("backdropIndex", BackdropIndexVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("backdrop", BackdropNameVariable.INSTANCE);
		// "costumeIndex" and "costume" reuse the backdrop variables, so sprite-style names resolve
		// to the stage's backdrop.
		fileEnvironment_.forceSystemVariable("costumeIndex", BackdropIndexVariable.INSTANCE);
		fileEnvironment_.forceSystemVariable("costume", BackdropNameVariable.INSTANCE);
		// Frames come from the stage's built costume data, for this object index.
		fileEnvironment_.forceSystemVariable("frames", new FramesVariable(objectIndex, costumes_.getBuilt(), true));
		fileEnvironment_.forceSystemVariable("effect", effectVariable);

		// "this" is bound to an app-space reference, not to the hard-macro StageVariable
		// registered in the constructor.
		fileEnvironment_.forceSystemVariable("this", new MeStageReferenceVariable(fileEnvironment_));
	
		statements_.resolutionPassInFileRoot();
	}

	public GStageBuild buildStage(InterestPointTracker interestTracker) {
		// Each build gets a new build environment over the stage's object index, the file's
		// container type and the shared interest tracker.
		GeneralBuildEnvironment buildEnvironment = new GeneralBuildEnvironment(myObjectIndex_, true, fileEnvironment_.getContainerType(), interestTracker);
		
		// Registers the stage object with the tracker before the statements are built.
		interestTracker.registerStageObject(myObjectIndex_);
		
		RootLevelMacroStatementI statementsBuilder = statements_.buildPassRoot(buildEnvironment, true);

		CompileEnvironmentI rootCompileEnvironment = fileEnvironment_.getRootCompileEnvironment();

		// These counts are read only after buildPassRoot has run on the root statements.
		int fileVariableCount = fileEnvironment_.getFileVariableCount();
		int numberOfLocalVariables = rootCompileEnvironment.getNumberOfAllocatedLocalVariables();
		VariableSpaceIndex variableSpaceID = rootCompileEnvironment.getVariableSpaceID();
		
		// The pre and post element groups are taken from the build environment after the
		// statements were built into it.
		GElementGroup preCombined = buildEnvironment.createPreElementGroup();
		GElementGroup postCombined = buildEnvironment.createPostElementGroup();
		
		return new GStageBuild(statementsBuilder, myObjectIndex_,
				preCombined, postCombined,
				costumes_.getBuilt(), initialCostumeIndex_,
				fileVariableCount, fileEnvironment_.getScratchBlockCount(), fileEnvironment_.getNumberOfAllocatedEventBlocks(), numberOfLocalVariables, variableSpaceID);
	}
	
	/**
	 * Object bound to the "this" name in the stage file; it reports app execution space. Member
	 * access resolves the name through the compile environment's object variables, not the file's
	 * local variables.
	 */
	private static final class MeStageReferenceVariable extends AbstractGeneralExpression implements GeneralVariableI, MacroExpressionI {
		private final GeneralFileEnvironment fileEnvironment_;
		
		public MeStageReferenceVariable(GeneralFileEnvironment fileEnvironment)
		{
			fileEnvironment_ = fileEnvironment;
		}

		public GeneralVariableI getInstanceVariableAccess(String name)
				throws ParsingException {
			return fileEnvironment_.getLocalVariable(name);
		}
		
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(
				String variableName) {
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));
		}
		
		public void informInstanceVariableAssigned(String variableName,
				MacroExScopeMark scope)
		{
			GeneralVariableI localVariable = fileEnvironment_.getLocalVariableQuiet(variableName);
			if(localVariable!=null)
				localVariable.informBeingAssignedBeforeBuildPass(scope);
		}

		/**
		 * These notification overrides have empty bodies, so they record nothing.
		 */
		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
		}

		@Override
		public void informBeingAssignedBeforeBuildPass(
				MacroExScopeMark scope) {
		}

		@Override
		public void informBeinAssignedInAppSpace(
				GExecutionSpaceType assignmentExecutionSpace) {
		}

		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			// Marks expressions using "this" as running in app space.
			user.setIsApp();
		}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() {
		}

		@Override
		public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
			// Like StageVariable, it hands itself to the target as a stage-typed macro space.
			target.setMacroSpace(this, StandardGTypes.STAGE_TYPE, usageError);
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment)
				throws ParsingException {
			return this;
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal()
				throws ParsingException {
			// "this" on its own, without a member, cannot be compiled and raises the same stage
			// error.
			throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
		}

		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compiledEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
				// Looks the name up as an object variable of the compile environment and asks for
				// the macro version where one exists.
				GeneralVariableI myVariable = compiledEnvironment.getObjectVariable(variableName);
				myVariable.createAccessExpression(resultUser, usageError, true, compiledEnvironment.getMacroExecutionScope(), environment);
		}
	};

	@Override
	public void end() {
		
	}

	@Override
	public JStatementPeer.Indirect getJStatementForStatements() {
		// The parser adds statements into the root block created in the constructor.
		return statements_;
	}

	@Override
	public void addJImportForImports(String namespace, String fileName,
			int fileNameLine, int fileNameCharacter) {
		// Errors for an import point at the position of its file name.
		ErrorOutput error = createError(fileNameLine, fileNameCharacter);
		// A repeated namespace is reported and not added. For example, two imports under the
		// namespace "ui" leave only the first in the chain, and the second reports "import
		// namespace" "ui".
		if(GSImport.getImportByNamespaceQuiet(namespace,importList_)!=null)
			error.repeatedObjectError("import namespace", namespace);
		else
			importList_ = new GSImport(namespace, fileName, error, importList_);
	}

	public ObjectIndex getStageObjectIndex() {
		return myObjectIndex_;
	}

}
