/*
 * Collects one stage script's parse output and compiles it in two passes. As a JFilePatternPeer it
 * receives imports through addJImportForImports and hands its root statement block to the parser
 * to fill. The constructor registers a StageVariable for the stage with the project environment.
 * resolutionPass must run before buildMPUStage. It resolves imports, puts the system variables
 * Glitter, username and this into the stage's file environment, and resolves the root statements.
 * buildMPUStage runs the root build pass and packages the builder, element groups and counts read
 * from the file environment into a GMPUStageBuild.
 */
package org.syrabex.glitter.mpu.project.compiling;

import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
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
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.env.GeneralFileEnvironment;
import org.syrabex.glitter.script.env.MPUProjectEnvironment;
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

public class GMPUStageCompilingFile implements JFilePatternPeer {
	private final String stageName_;
	private final GeneralCommonErrorOutput baseError_;
	/**
	 * Head of a singly linked list of imports, newest first; null while no import has been added.
	 */
	private GSImport importList_;
	private GSEventBlock eventBlockList_;
	/**
	 * Root statement block created once in the constructor and handed to the parser through
	 * getJStatementForStatements.
	 */
	private final GSStatementBlock statements_;

	private final GeneralFileEnvironment fileEnvironment_;

	private final ObjectIndex myObjectIndex_;

	/**
	 * The file environment is taken from the project environment rather than created here, so the
	 * registered stage variable and the compiled statements share it.
	 */
	public GMPUStageCompilingFile(String stageName, GeneralCommonErrorOutput baseError, ObjectIndex myObjectIndex, MPUProjectEnvironment baseEnvironment) {

		stageName_ = stageName;
		baseError_ = baseError;
		myObjectIndex_ = myObjectIndex;

		fileEnvironment_ = baseEnvironment.getStageEnvironment();

		GExecutionSpaceType initialSpace = new GExecutionSpaceType();

		// Root statements get an error position of 0,0 and start in a new, default execution
		// space.
		statements_ = new GSStatementBlock(createError(0, 0), fileEnvironment_.getRootCompileEnvironment(), new GExecutionSpaceBox(initialSpace));

		// Registration happens during construction, so the stage variable exists in the project
		// environment before any resolution pass runs.
		baseEnvironment.registerStage(new StageVariable(fileEnvironment_));

	}

	// Hard-macro variable standing for the stage as registered with the project environment
	private static final class StageVariable extends AbstractGeneralExpression implements GeneralVariableI, GeneralExpressionI, MacroExpressionI {
		private final GeneralFileEnvironment fileEnvironment_;

		public StageVariable(GeneralFileEnvironment fileEnvironment) {
			fileEnvironment_ = fileEnvironment;
		}

		/**
		 * The lookup is quiet and the result goes through getNonNullAccess, so an unknown member
		 * name does not fail at this point.
		 */
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));

		}

		/**
		 * Forwards the assignment notice to the named stage variable when it exists; unknown names
		 * are ignored.
		 */
		public void informInstanceVariableAssigned(String variableName, MacroExScopeMark scope) {
			GeneralVariableI localVariable = fileEnvironment_.getLocalVariableQuiet(variableName);
			if (localVariable != null) {
				localVariable.informBeingAssignedBeforeBuildPass(scope);
			}
		}

		/**
		 * Assignments to the stage itself, method calls on it and app-space use before the build
		 * pass need no bookkeeping, so these hooks do nothing.
		 */
		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
		}

		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
		}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() {
		}

		/**
		 * Reports the stage as a hard macro, whereas MeStageReferenceVariable reports app space.
		 */
		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			user.setIsHardMacro();
		}

		/**
		 * The variable serves as its own expression.
		 */
		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
			return this;
		}

		/**
		 * Access always yields macro space of the stage type, with this object as the value.
		 */
		@Override
		public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
			target.setMacroSpace(this, StandardGTypes.STAGE_TYPE, usageError);
		}

		/**
		 * Uses the non-quiet lookup in the file environment and asks for the non-macro version
		 * (false); the "this" variable instead asks the compile environment and requests the macro
		 * version.
		 */
		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
			GeneralVariableI localVariable = fileEnvironment_.getLocalVariable(variableName);
			localVariable.createAccessExpression(resultUser, usageError, false, compileEnvironment.getMacroExecutionScope(), executionEnvironment);
		}

		/**
		 * The stage has no standalone macro value, so using it bare is reported as a compile
		 * error.
		 */
		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
		}

		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
			throw Debug.finishMeMarker();
		}

	}

	/**
	 * Every error from this file wraps baseError_ with a line and character, so messages point at
	 * positions inside this script.
	 */
	private final ErrorOutput createError(int line, int character) {
		return new SpecificCommonErrorOutput(baseError_, line, character);

	}

	/**
	 * Imports resolve first. The system variables are forced in before the statements resolve, so
	 * the statements can refer to Glitter, username and this.
	 */
	public void resolutionPass(MPUProjectEnvironment baseEnvironment) {

		if (importList_ != null) {
			importList_.resolutionPass();
		}

		// The effect variable is bound to this stage's object index and exposed only through the
		// Glitter system variable.
		EffectVariable effectVariable = new EffectVariable(myObjectIndex_);
		fileEnvironment_.forceSystemVariable("Glitter", new GlitterAccessVariable(effectVariable));
		// username is a fixed string value, not something read at run time.
		fileEnvironment_.forceSystemVariable("username", new FixedStringVariable("glitterx"));

		fileEnvironment_.forceSystemVariable("this", new MeStageReferenceVariable(fileEnvironment_));

		Debug.println("Starting stage resolution pass");

		Debug.println("... statements");
		statements_.resolutionPassInFileRoot();

		Debug.println(".... done");

	}

	/**
	 * Expects resolutionPass to have run already. The build environment is created fresh for this
	 * object index and shares the caller's interest tracker.
	 */
	public GMPUStageBuild buildMPUStage(InterestPointTracker interestTracker) {
		GeneralBuildEnvironment buildEnvironment = new GeneralBuildEnvironment(myObjectIndex_, true, fileEnvironment_.getContainerType(), interestTracker);

		// The stage is registered with the tracker before the root pass, so the pass runs with the
		// stage already known to it.
		interestTracker.registerStageObject(myObjectIndex_);

		Debug.println("***** ROOT STATEMENTS BUILD PASS *****");
		Debug.println(" CUrrent statements:", statements_);
		RootLevelMacroStatementI statementsBuilder = statements_.buildPassRoot(buildEnvironment, true);

		// The counts and the variable space ID are read only after buildPassRoot, so they reflect
		// the environment's state after the pass.
		CompileEnvironmentI rootCompileEnvironment = fileEnvironment_.getRootCompileEnvironment();

		int fileVariableCount = fileEnvironment_.getFileVariableCount();
		int numberOfLocalVariables = rootCompileEnvironment.getNumberOfAllocatedLocalVariables();
		VariableSpaceIndex variableSpaceID = rootCompileEnvironment.getVariableSpaceID();

		Debug.println("Number of stage variables:", fileVariableCount);

		// Both element groups come from the same build environment that the root pass used.
		GElementGroup preCombined = buildEnvironment.createPreElementGroup();
		GElementGroup postCombined = buildEnvironment.createPostElementGroup();

		// The scratch-block and event counts are read directly from the file environment; the
		// event value stays a RootBlockIndex until GMPUStageBuild takes its lookup index.
		return new GMPUStageBuild(statementsBuilder, myObjectIndex_, preCombined, postCombined, fileVariableCount, fileEnvironment_.getScratchBlockCount(), fileEnvironment_.getNumberOfAllocatedEventBlocks(), numberOfLocalVariables, variableSpaceID);
	}

	// The "this" variable inside the stage script
	private static final class MeStageReferenceVariable extends AbstractGeneralExpression implements GeneralVariableI, MacroExpressionI {
		private final GeneralFileEnvironment fileEnvironment_;

		public MeStageReferenceVariable(GeneralFileEnvironment fileEnvironment) {
			fileEnvironment_ = fileEnvironment;
		}

		@Override
		public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
		}

		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
			return GeneralVariableSpaceAccessI.getNonNullAccess(fileEnvironment_.getLocalVariableQuiet(variableName));
		}

		/**
		 * Same forwarding as in StageVariable: the named variable is notified only when the quiet
		 * lookup finds it.
		 */
		public void informInstanceVariableAssigned(String variableName, MacroExScopeMark scope) {
			GeneralVariableI localVariable = fileEnvironment_.getLocalVariableQuiet(variableName);
			if (localVariable != null) {
				localVariable.informBeingAssignedBeforeBuildPass(scope);
			}
		}

		/**
		 * Reports app space, yet createAccessExpression still sets macro space of the stage type.
		 */
		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) {
			user.setIsApp();
		}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() {
		}

		@Override
		public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment) {
			// Same access result as StageVariable: macro space of the stage type, with this object
			// as the value.
			target.setMacroSpace(this, StandardGTypes.STAGE_TYPE, usageError);
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
			return this;
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			throw GlitterCompileErrors.createStageVariableCannotBeDirectlyAccessed();
		}

		/**
		 * Members reached through "this" are looked up as object variables in the compile
		 * environment, not in the file environment, and the macro version is requested (true).
		 */
		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compiledEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) throws ParsingException {
			GeneralVariableI myVariable = compiledEnvironment.getObjectVariable(variableName);

			Debug.println("DOING THIS VARIABLE GET FOR:", variableName);
			myVariable.createAccessExpression(resultUser, usageError, true, compiledEnvironment.getMacroExecutionScope(), environment);

		}

		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) {
			throw Debug.finishMeMarker();
		}
	}

	/**
	 * Nothing is done when the parser ends the file; all work happens in the later passes.
	 */
	@Override
	public void end() {
	}

	/**
	 * The parser fills the block that was created and bound to the root compile environment in the
	 * constructor.
	 */
	@Override
	public JStatementPeer.Indirect getJStatementForStatements() {
		return statements_;
	}

	/**
	 * A namespace that is already present is reported as a repeated import, and the earlier entry
	 * is kept. Otherwise the import becomes the new list head. For example, importing a, then b,
	 * then a again leaves the list as b then a, and reports the second a.
	 */
	@Override
	public void addJImportForImports(String namespace, String fileName, int fileNameLine, int fileNameCharacter) {

		ErrorOutput error = createError(fileNameLine, fileNameCharacter);

		if (GSImport.getImportByNamespaceQuiet(namespace, importList_) != null) {
			error.repeatedObjectError("import namespace", namespace);
		} else {
			importList_ = new GSImport(namespace, fileName, error, importList_);
		}

	}

	public ObjectIndex getStageObjectIndex() {
		return myObjectIndex_;
	}

}
