/*
 * Represents a constructor definition in the script while it is compiled, following the same life
 * cycle as a named block definition. The constructor allocates a variable set index, a global
 * function index, a sub-environment with fresh local variables and a child execution space, and
 * registers itself with the base environment. The parser adds parameters and body statements and
 * calls end. buildPassRoot returns a CreateConstructorStatement, which registers the compiled body
 * and parameters by variable set index, unless the body was empty. buildPass flags a placement
 * error and emits no statement.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.BlockParameterDefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPParameter;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.access.ConstructorDefinitionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class ConstructorDefStatement implements 
	JStatementPeer.ConstructorDefPatternPeer, 
	GSStatementI,
	ConstructorDefinitionI
{
	/**
	 * Anchor position for all errors: registration, placement, body and derived parameter
	 * positions.
	 */
	private final ErrorOutput keywordError_;
	private final GSStatementBlock statements_;
	private final GlobalFunctionIndex globalFunctionIndex_;
	
	/**
	 * Head of the parameter chain; the newest parameter links to the previous one, and the field
	 * is null while none was declared.
	 */
	private FunctionParameter parameters_;

	private final CompileEnvironmentI myEnvironment_;
	private final CompileEnvironmentI baseEnvironment_;
	/**
	 * Allocated per constructor; it is passed to registration and to every parameter, and it
	 * identifies the constructor in the blueprint.
	 */
	private final VariableSetIndex variableSetIndex_;

	/**
	 * Child of the parent space; end() marks it as an app space.
	 */
	private GExecutionSpaceType mySpace_;
	private final boolean isTurbo_;

	public ConstructorDefStatement(
			boolean isTurbo,
			ErrorOutput keywordError,
			CompileEnvironmentI baseEnvironment,
			GExecutionSpaceType parentSpace
			)
	{
		isTurbo_ = isTurbo;
		// A fresh variable set for this constructor, taken from the project environment.
		variableSetIndex_ = baseEnvironment.getProjectEnvironment().allocateVariableSetIndex();
		keywordError_ = keywordError;

		baseEnvironment_ = baseEnvironment;
		globalFunctionIndex_ = baseEnvironment.allocateGlobalFunctionIndex();
		// The body's locals are numbered in this sub-environment; its count and variable space id
		// go into CreateConstructorStatement.
		myEnvironment_ = baseEnvironment.createSubEnvironmentWithFreshLocalVariables(isTurbo);
		
		// The field and the body's box start from the same child space.
		final GExecutionSpaceType childSpace = mySpace_ = parentSpace.getChildSpace();
		GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(childSpace);
		
		statements_ = new GSStatementBlock(keywordError, myEnvironment_, currentSpace);

		// A registration failure is only reported at the keyword position; construction continues
		// with the indexes already allocated.
		try {
			baseEnvironment.registerConstructorDef(variableSetIndex_ ,this);
		} catch (ParsingException e) {
			e.updateError(keywordError);
		}
	}
	
	public GlobalFunctionIndex getGlobalFunctionIndex()
	{
		return globalFunctionIndex_;
	}

	@Override
	public void resolutionPass()
	{
		// Null means the constructor declared no parameters.
		if( parameters_ != null)
			parameters_.resolutionPass(myEnvironment_);
		statements_.resolutionPassInBlock();
	}

	@Override
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment)
	{
		// Taken when the constructor is not at root level. It tracks the declaration and builds
		// the body, so errors are still reported, then flags the placement and yields no
		// statement.
		buildEnvironment.registerConstructorDeclarationTrack(
				globalFunctionIndex_, keywordError_.createParseMark());
		ScriptBuilder builder = new ScriptBuilder(keywordError_);
		// The body is built in a scratch child of the build environment.
		buildEnvironment = buildEnvironment.getScratchBlockChild();
		BPParameter[] parameters = parameters_ != null ? parameters_.buildPass() : new BPParameter[0];
		statements_.buildPass(builder, buildEnvironment);
		GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(keywordError_);
		target.setNoStatement();
	}

	@Override
	public CompiledAppExpressionI[] createArguments(
			FunctionArgumentValueAccessI arguments,
			ErrorOutput callError,
			GSExecutionEnvironmentI environment
	)
	{
		// With no parameters a call yields an empty argument array; otherwise the chain builds the
		// arguments.
		if( parameters_ == null)
			return new CompiledAppExpressionI[0];
		return parameters_.createArguments(arguments, callError, environment);
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel)
	{
		// A nested constructor is flagged as an error but still built.
		if( ! isTopLevel )
			GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(keywordError_);
		buildEnvironment.registerConstructorDeclarationTrack(
				globalFunctionIndex_,
				keywordError_.createParseMark()
				);
		ScriptBuilder builder = new ScriptBuilder(keywordError_);
		BPParameter[] parameters = parameters_ != null ? parameters_.buildPass() : new BPParameter[0];
		buildEnvironment = buildEnvironment.getScratchBlockChild();
		statements_.buildPass(builder, buildEnvironment);
		boolean isUnused = false;
		// An empty body marks the result as unused, so executeToBlueprint skips it.
		if( builder.isEmpty() )
		{
			isUnused = true;
		}
		return new CreateConstructorStatement(
				isTurbo_, 
                myEnvironment_.getNumberOfAllocatedLocalVariables(), 
				myEnvironment_.getVariableSpaceID(),
				variableSetIndex_,
                parameters, 
                builder.getBlockStatements(),
				isUnused
			);
	}

	/**
	 * Immutable result of buildPassRoot; on execution it compiles the body into a new command set
	 * and registers it with the root environment as a constructor.
	 */
	private static final class CreateConstructorStatement implements RootLevelMacroStatementI
	{

		private final CompiledAppStatementI blockStatements_;
		private final int localVariableCount_;
		private final VariableSpaceIndex variableSpaceID_;
		private final BPParameter[] blockParameters_;
		private final boolean isUnused_;
		private final VariableSetIndex constuctorSetIndex_;
		private final boolean isTurbo_;

		public CreateConstructorStatement(
				boolean isTurbo,
				int localVariableCount, 
				VariableSpaceIndex variableSpaceID,
				VariableSetIndex constuctorSetIndex,
				BPParameter[] parameters,
				CompiledAppStatementI blockStatements,
				boolean isUnused
				)
		{
			isTurbo_ = isTurbo;
			localVariableCount_ = localVariableCount;
			variableSpaceID_ = variableSpaceID;
			constuctorSetIndex_ = constuctorSetIndex;
			blockParameters_ = parameters;
			blockStatements_ = blockStatements;
			isUnused_ = isUnused;
		}
		
		/**
		 * Returns a fresh copy of the parameters, so the registration gets its own array rather
		 * than the one held here.
		 */
		private BPParameter[] buildBlueprintParameters() 
		{
			BPParameter[] result = new BPParameter[blockParameters_.length];
			System.arraycopy(blockParameters_, 0, result, 0, result.length);
			return result;
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException
		{
			// An unused constructor writes nothing: no command set is built and nothing is
			// registered.
			if( isUnused_)
				return;
			BCommandSet commandSet = new BCommandSet();
			// The child context sized to the local variable count writes into commandSet, which is
			// registered below.
			ExecuteBlueprintGeneralData childData = data.createChild(
					localVariableCount_, variableSpaceID_, commandSet
					);
			blockStatements_.executeToBlueprint(childData, algorithmCallback);
			data.registerConstructor(
					buildBlueprintParameters(),
					commandSet, 
					constuctorSetIndex_, 
					isTurbo_
					);
		}

	}

	@Override
	public void end()
	{
		// Called when the parser finishes the definition; marks this constructor's space as an app
		// space.
		mySpace_.setSpaceIsApp();
	}

	@Override
	public BlockParameterDefPatternPeer addBlockParameterDefForParameter(String type, int typeLine, int typeCharacter, String name, int nameLine, int nameCharacter)
	{
		// Type and name error positions are derived from the keyword position, using the line and
		// character the parser reports.
		ErrorOutput typeError = keywordError_.createAdjusted(typeLine, typeCharacter);
		ErrorOutput nameError = keywordError_.createAdjusted(nameLine, nameCharacter);

		// The new parameter links to the previous head and becomes the head.
		FunctionParameter p = parameters_ = new FunctionParameter(
				type, typeError,
				name, nameError,
				myEnvironment_, variableSetIndex_, parameters_, mySpace_);
		return p;
	}

	@Override
	public JStatementPeer.Indirect getJStatementForStatement()
	{
		return statements_;
	}
}
