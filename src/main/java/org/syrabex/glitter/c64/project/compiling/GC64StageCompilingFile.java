/*
 * Gathers one stage's parsed script as a parse peer and turns it into a stage build, for either
 * MPU or C64 output. The constructor takes the stage environment from the project environment and
 * creates the root statement block on its root compile environment. It also registers a stage
 * variable with the project. During parsing, imports arrive through addJImportForImports and
 * statements through the block returned by getJStatementForStatements. resolutionPass then
 * resolves imports, installs the system names and resolves the statements. Either build method
 * then runs the build pass on that same block and packs the counts it gathers into a build object.
 */
package org.syrabex.glitter.c64.project.compiling;

import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.c64.compiled.GC64StageBuild;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GElementGroup;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GSEventBlock;
import org.syrabex.glitter.gscript.GSImport;
import org.syrabex.glitter.gscript.GSStatementBlock;
import org.syrabex.glitter.mpu.compiled.GMPUStageBuild;
import org.syrabex.glitter.script.GeneralBuildEnvironment;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.C64ProjectEnvironment;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.env.GeneralFileEnvironment;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.general.EffectVariable;
import org.syrabex.glitter.script.general.FixedStringVariable;
import org.syrabex.glitter.script.general.GlitterAccessVariable;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public class GC64StageCompilingFile implements JFilePatternPeer
{
	private final String stageName_;
	private final GeneralCommonErrorOutput baseError_;
	/**
	 * Chain of imports with the newest first, or null when the file has none; addJImportForImports
	 * grows it.
	 */
	private GSImport importList_;
	private GSEventBlock eventBlockList_;
	private final GSStatementBlock statements_;
	private final GeneralFileEnvironment fileEnvironment_;
	private final ObjectIndex myObjectIndex_;

	public GC64StageCompilingFile(String stageName, GeneralCommonErrorOutput baseError, ObjectIndex myObjectIndex, C64ProjectEnvironment baseEnvironment)
	{
		stageName_ = stageName;
		baseError_ = baseError;
		myObjectIndex_ = myObjectIndex;
		// The stage environment is shared by the statement block, both inner variable classes and
		// the build methods, so they all see the same variable tables.
		fileEnvironment_ = baseEnvironment.getStageEnvironment();
		GExecutionSpaceType initialSpace = new GExecutionSpaceType();
		// The root block belongs to the whole file, so its error locator points at position 0, 0,
		// and it starts in a new, boxed execution space type.
		statements_ = new GSStatementBlock(createError(0, 0), fileEnvironment_.getRootCompileEnvironment(), new GExecutionSpaceBox(initialSpace));
		// Exposes this stage to the project as a StageVariable, whose member lookups go to this
		// file's local variables.
		baseEnvironment.registerStage(new StageVariable(fileEnvironment_));
	}

	private static final class StageVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI
	{
		private final GeneralFileEnvironment fileEnvironment_;

		public StageVariable(GeneralFileEnvironment fileEnvironment)
		{
			fileEnvironment_ = fileEnvironment;
		}

		/**
		 * The before-build notifications for the stage object itself need no bookkeeping, so they
		 * do nothing.
		 */
		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope)
		{
		}

		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark caller)
		{
		}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass()
		{
		}

		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user)
		{
			// Marks any user of the stage reference as hard macro, unlike the app-space "this"
			// variable below.
			user.setIsHardMacro();
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException
		{
			// The variable serves as its own expression, so no wrapper is created per use.
			return this;
		}

		@Override
		public void createAccessExpression(ExpressionTargetI target,
				ErrorOutput usageError, boolean forAssignment,
				MacroExScopeMark variableUserMacroScope,
				GSExecutionEnvironmentI environment)
		{
			// Hands the target this object as a macro space of the stage type; the forAssignment
			// flag has no effect here.
			target.setMacroSpace(this, StandardGTypes.STAGE_TYPE, usageError);
		}

		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean isUserHardMacroScope, GSExecutionEnvironmentI executionEnvironment) throws ParsingException
		{
			// Resolves the member among the stage's local variables and forwards the access with
			// forAssignment false, so a member reached this way is accessed as a read.
			GeneralVariableI variable = fileEnvironment_.getLocalVariable(variableName);
			variable.createAccessExpression(resultUser, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException
		{				
			// Always throws, because the stage can only be used through its members.
			throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed(); 
		}

		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace)
		{
			throw Debug.finishMeMarker();
		}

		public GeneralVariableI getInstanceVariableAccess(String name) throws ParsingException
		{
			return fileEnvironment_.getLocalVariable(name);
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
		{
			// The quiet lookup can return null, as the null check in
			// informInstanceVariableAssigned shows; the result is passed through getNonNullAccess
			// before it is returned.
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));
		}

		public void informInstanceVariableAssigned(String name, MacroExScopeMark scope)
		{
			// A name with no matching local variable is skipped silently; a known one is told
			// about the assignment with the caller's scope.
			GeneralVariableI variable = fileEnvironment_.getLocalVariableQuiet(name);
			if(variable != null)
			{
				variable.informBeingAssignedBeforeBuildPass(scope);
			}
		}
	}

	/**
	 * Builds an error locator that adds a line and character position to the file's base error
	 * output.
	 */
	private final ErrorOutput createError(int line, int character)
	{
		return new SpecificCommonErrorOutput(baseError_, line, character);
	}

	public void resolutionPass(C64ProjectEnvironment baseEnvironment)
	{
		// Imports are resolved first; a null chain means there is nothing to resolve.
		if(importList_!=null) importList_.resolutionPass();
		// One EffectVariable tied to this stage's object index backs the "Glitter" system name.
		EffectVariable effect = new EffectVariable(myObjectIndex_);
		fileEnvironment_.forceSystemVariable("Glitter", new GlitterAccessVariable(effect));
		fileEnvironment_.forceSystemVariable("username", new FixedStringVariable("glitterx"));
		// "this" gets a MeStageReferenceVariable on the same file environment, so it reaches the
		// stage's members in app space.
		fileEnvironment_.forceSystemVariable("this", new MeStageReferenceVariable(fileEnvironment_));
		// Statement resolution runs last, after every forced system name is in place.
		statements_.resolutionPassInFileRoot();
	}

	/**
	 * Builds the MPU form of the stage. The build environment gets the object index, the container
	 * type and the tracker. The statement block is built, then counts and groups are gathered from
	 * the environments and passed to the result.
	 */
	public GMPUStageBuild buildMPUStage(InterestPointTracker interestTracker)
	{
		GeneralBuildEnvironment buildEnvironment = new GeneralBuildEnvironment(myObjectIndex_, true, fileEnvironment_.getContainerType(), interestTracker);
		// The stage object is registered with the tracker before the build pass runs.
		interestTracker.registerStageObject(myObjectIndex_);
		RootLevelMacroStatementI statementsBuilder = statements_.buildPassRoot(buildEnvironment, true);
		CompileEnvironmentI rootCompileEnvironment = fileEnvironment_.getRootCompileEnvironment();
		// File-level variables are counted by the file environment, while the count of all
		// allocated local variables comes from the root compile environment.
		int numberOfFileLevelVariables = fileEnvironment_.getFileVariableCount();
		int numberOfAllLocalVariables = rootCompileEnvironment.getNumberOfAllocatedLocalVariables();
		VariableSpaceIndex variableSpaceID = rootCompileEnvironment.getVariableSpaceID();
		Debug.println("Number of stage variables:", numberOfFileLevelVariables);
		// The pre and post element groups are taken from the build environment only after
		// buildPassRoot has run on it.
		GElementGroup preList = buildEnvironment.createPreElementGroup();
		GElementGroup postList = buildEnvironment.createPostElementGroup();
		return new GMPUStageBuild(statementsBuilder, myObjectIndex_, preList, postList, numberOfFileLevelVariables, fileEnvironment_.getScratchBlockCount(), fileEnvironment_.getNumberOfAllocatedEventBlocks(), numberOfAllLocalVariables, variableSpaceID);
	}

	/**
	 * Same steps as buildMPUStage without the debug print, producing a C64 stage build from
	 * identical arguments.
	 */
	public GC64StageBuild buildStage(InterestPointTracker interestTracker)
	{
		GeneralBuildEnvironment buildEnvironment = new GeneralBuildEnvironment(myObjectIndex_, true, fileEnvironment_.getContainerType(), interestTracker);
		interestTracker.registerStageObject(myObjectIndex_);
		RootLevelMacroStatementI statementsBuilder = statements_.buildPassRoot(buildEnvironment, true);
		CompileEnvironmentI rootCompileEnvironment = fileEnvironment_.getRootCompileEnvironment();
		int numberOfFileLevelVariables = fileEnvironment_.getFileVariableCount();
		int numberOfAllLocalVariables = rootCompileEnvironment.getNumberOfAllocatedLocalVariables();
		VariableSpaceIndex variableSpaceID = rootCompileEnvironment.getVariableSpaceID();
		GElementGroup preList = buildEnvironment.createPreElementGroup();
		GElementGroup postList = buildEnvironment.createPostElementGroup();
		return new GC64StageBuild(statementsBuilder, myObjectIndex_, preList, postList, numberOfFileLevelVariables, fileEnvironment_.getScratchBlockCount(), fileEnvironment_.getNumberOfAllocatedEventBlocks(), numberOfAllLocalVariables, variableSpaceID);
	}

	/**
	 * App-space variable bound to the name "this". Member access resolves through the compile
	 * environment's object variables and is set up for assignment, and the stage itself still
	 * cannot become a final macro value.
	 */
	private static final class MeStageReferenceVariable extends AbstractGeneralExpression implements GeneralVariableI, MacroExpressionI
	{
		private final GeneralFileEnvironment fileEnvironment_;

		public MeStageReferenceVariable(GeneralFileEnvironment fileEnvironment)
		{
			fileEnvironment_ = fileEnvironment;
		}
		
		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark caller)
		{
		}

		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark assignmentScope)
		{
		}

		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user)
		{
			// Reports app space, whereas StageVariable reports hard macro.
			user.setIsApp();
		}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass()
		{
		}

		@Override
		public void createAccessExpression(ExpressionTargetI target,
				ErrorOutput usageError, boolean forAssignment,
				MacroExScopeMark variableUserMacroScope,
				GSExecutionEnvironmentI environment)
		{
			target.setMacroSpace(this, StandardGTypes.STAGE_TYPE, usageError);			
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException
		{
			return this;
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException
		{				
			throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed(); 
		}

		@Override
		public void useAsInstanceVariableAccess(String name, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compiledEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean isUserHardMacroScope, GSExecutionEnvironmentI environment) throws ParsingException
		{
			// Looks the member up among the compile environment's object variables rather than the
			// file's local variables, and passes forAssignment true.
			GeneralVariableI myVariable = compiledEnvironment.getObjectVariable(name);
			myVariable.createAccessExpression(resultUser, usageError, true, compiledEnvironment.getMacroExecutionScope(), environment);
		}

		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace)
		{
			throw Debug.finishMeMarker();
		}

		public GeneralVariableI getInstanceVariableAccess(String name) throws ParsingException
		{
			// Direct instance lookups still go to the file environment's local variables, unlike
			// useAsInstanceVariableAccess.
			return fileEnvironment_.getLocalVariable(name);
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
		{
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));
		}

		public void informInstanceVariableAssigned(String name, MacroExScopeMark scope)
		{
			// Unknown names are ignored; a known variable is told about the assignment with the
			// given scope.
			GeneralVariableI variable = fileEnvironment_.getLocalVariableQuiet(name);
			if(variable != null)
			{
				variable.informBeingAssignedBeforeBuildPass(scope);
			}
		}
	}

	@Override
	public void addJImportForImports(String namespace, String importFileName, int fileNameLine, int fileNameCharacter)
	{
		// The error locator points at the imported file name, so a duplicate is reported there.
		ErrorOutput error = createError(fileNameLine, fileNameCharacter);
		// A namespace may appear once. If "gfx" is imported twice, the second import is reported
		// as a repeated import namespace and the first stays in the chain.
		if(GSImport.getImportByNamespaceQuiet(namespace, importList_)!=null)
		{
			error.repeatedObjectError("import namespace", namespace);
		}
		else
		{
			// Each new import is put in front of the existing chain.
			importList_ = new GSImport(namespace, importFileName, error, importList_);
		}
	}

	@Override
	public void end()
	{
	}
	
	@Override
	public JStatementPeer.Indirect getJStatementForStatements()
	{
		// The parser adds the file's statements straight into the root block made in the
		// constructor.
		return statements_;
	}

	public ObjectIndex getStageObjectIndex()
	{
		return myObjectIndex_;
	}
}
