/*
 * Represents one block definition in the script while it is compiled. The constructor allocates
 * its indexes, a sub-environment with fresh local variables and a child execution space, and
 * registers the definition with the base environment. The parser then adds parameters through
 * addBlockParameterDefForParameter, fills the body through the block returned by
 * getJStatementForStatement, and calls end. After resolutionPass, exactly one of the build passes
 * is expected to run. buildPassRoot returns a CreateBlockStatement that later writes the block
 * into the blueprint. buildPass flags a placement error and emits no statement.
 * isNonFunctionalSource_ is the flag that callers read through getIsNonFunctional.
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
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.access.BlockDefinitionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.glitter.util.SimpleBooleanSource;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public class BlockDefStatement implements 
	JStatementPeer.BlockDefPatternPeer, 
	GSStatementI,
	BlockDefinitionI
{
	/**
	 * The block's name, used for the declaration track and as the base name registered in the
	 * blueprint.
	 */
	private final String blockName_;
	private final ErrorOutput nameError_;
	/**
	 * Anchor position for the definition: placement errors are reported here, and parameter error
	 * positions are derived from it.
	 */
	private final ErrorOutput keywordError_;
	private final GSStatementBlock statements_;
	private final boolean isTurbo_;
	/**
	 * The index returned by registerBlockDef, or the environment's error index when that
	 * registration threw.
	 */
	private final LocalFunctionIndex defIndex_;
	private final GlobalFunctionIndex globalFunctionIndex_;
	
	/**
	 * Head of a linked chain of parameters: each new FunctionParameter receives the previous head,
	 * so this always holds the most recently added one and is null while none was declared.
	 */
	private FunctionParameter parameters_;

	private final CompileEnvironmentI myEnvironment_;
	private final CompileEnvironmentI baseEnvironment_;
	private final VariableSetIndex variableSetIndex_;
	private final RootBlockIndex rootBlockIndex_;

	/**
	 * Starts false. It is set true by buildPass, or by buildPassRoot when the body compiles to
	 * nothing; holders of the returned BooleanSource see the later value.
	 */
	private final SimpleBooleanSource isNonFunctionalSource_;

	/**
	 * The child of the parent space passed to the constructor; end() and meAsExSpaceUser_ mark it
	 * as an app space.
	 */
	private GExecutionSpaceType mySpace_;

	/**
	 * Adapter that lets other code mark this definition's space as an app space through the
	 * GSSettledExecutionSpaceUser interface.
	 */
	private final GSSettledExecutionSpaceUser meAsExSpaceUser_;

	public BlockDefStatement(
			final String blockName,
			ErrorOutput nameError,
			boolean isTurbo,
			ErrorOutput keywordError,
			CompileEnvironmentI baseEnvironment,
			GExecutionSpaceType parentSpace
			)
	{
		blockName_ = blockName;
		isNonFunctionalSource_ = new SimpleBooleanSource(false);
		// A new variable set index per definition, shared with the registration and with every
		// parameter created later.
		variableSetIndex_ = baseEnvironment.getProjectEnvironment().allocateVariableSetIndex();
		nameError_ = nameError;
		isTurbo_ = isTurbo;
		keywordError_ = keywordError;

		baseEnvironment_ = baseEnvironment;
		globalFunctionIndex_ = baseEnvironment.allocateGlobalFunctionIndex();
		// The body gets its own local-variable numbering; its count and variable space id are
		// handed to CreateBlockStatement in buildPassRoot.
		myEnvironment_ = baseEnvironment.createSubEnvironmentWithFreshLocalVariables(isTurbo);
		
		// The field and the box start from the same child space, so the body block and this
		// definition work on one space.
		final GExecutionSpaceType childSpace = mySpace_ = parentSpace.getChildSpace();
		GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(childSpace);
		meAsExSpaceUser_ = new GSSettledExecutionSpaceUser()
		{
			@Override
			public void setIsApp()
			{
				mySpace_.setSpaceIsApp();
			}

		};
		
		statements_ = new GSStatementBlock(nameError, myEnvironment_, currentSpace);

		rootBlockIndex_ = baseEnvironment.allocateEventBlock();
		LocalFunctionIndex functionIndex;
		// A failed registration is reported at the name position and replaced by the error index,
		// so construction completes and the later passes can still run.
		try {
			functionIndex = baseEnvironment.registerBlockDef(blockName_, isTurbo, variableSetIndex_ ,this);
		} catch (ParsingException e) {
			e.updateError(nameError);
			functionIndex = baseEnvironment.getErrorLocalFunctionIndex();
		}
		defIndex_ = functionIndex;
	}
	
	public GlobalFunctionIndex getGlobalFunctionIndex()
	{
		return globalFunctionIndex_;
	}

	@Override
	public void resolutionPass()
	{
		if( parameters_ != null)
			parameters_.resolutionPass(myEnvironment_);
		// The body block runs its own resolution in myEnvironment_, after the parameter chain.
		statements_.resolutionPassInBlock();
	}

	@Override
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment)
	{
		// Taken when the definition is not used at root level. The declaration track and the body
		// are still built, so body errors are reported, but the definition is then flagged, yields
		// no statement and is marked non-functional.
		buildEnvironment.registerFunctionDeclarationTrack(blockName_, globalFunctionIndex_, keywordError_.createParseMark());
		ScriptBuilder builder = new ScriptBuilder(nameError_);
		// The body is built in a scratch child of the build environment.
		buildEnvironment = buildEnvironment.getScratchBlockChild();
		BPParameter[] parameters = parameters_ != null ? parameters_.buildPass() : new BPParameter[0];
		statements_.buildPass(builder, buildEnvironment);
		GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(keywordError_);
		target.setNoStatement();
		isNonFunctionalSource_.setValue(true);
	}

	@Override
	public CompiledAppExpressionI[] createArguments(
			FunctionArgumentValueAccessI arguments,
			ErrorOutput callError,
			GSExecutionEnvironmentI environment
	)
	{
		// With no declared parameters a call produces an empty argument array; otherwise the
		// parameter chain builds the arguments from the call's values.
		if( parameters_ == null)
			return new CompiledAppExpressionI[0];
		return parameters_.createArguments(arguments, callError, environment);
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel)
	{
		// A nested definition is flagged as an error but still built, so the caller still receives
		// a statement.
		if( ! isTopLevel )
			GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(keywordError_);
		buildEnvironment.registerFunctionDeclarationTrack(blockName_, globalFunctionIndex_, keywordError_.createParseMark());
		ScriptBuilder builder = new ScriptBuilder(nameError_);
		BPParameter[] parameters = parameters_ != null ? parameters_.buildPass() : new BPParameter[0];
		buildEnvironment = buildEnvironment.getScratchBlockChild();
		statements_.buildPass(builder, buildEnvironment);
		boolean isUnused = false;
		// A body that compiles to no statements is still registered, but as unused and
		// non-functional.
		if( builder.isEmpty() )
		{
			isUnused = true;
			isNonFunctionalSource_.setValue(true);
		}
		// The local variable count and variable space id are read after the body has been built in
		// myEnvironment_.
		return new CreateBlockStatement(
                blockName_,
                defIndex_, 
                rootBlockIndex_, 
                isTurbo_, 
                myEnvironment_.getNumberOfAllocatedLocalVariables(), 
				myEnvironment_.getVariableSpaceID(),
                parameters, 
                builder.getBlockStatements(),
				isUnused
			);
	}

	/**
	 * Immutable result of buildPassRoot. executeToBlueprint compiles the body into a new command
	 * set through a child context sized to the local variable count, then registers the block,
	 * even an unused one, with the primary structure set.
	 */
	private static final class CreateBlockStatement implements RootLevelMacroStatementI
	{

		private final CompiledAppStatementI blockStatements_;
		/**
		 * These two fixed values are passed as the scratch X and Y for every block registered
		 * here.
		 */
		private final int scratchX_ = 200;
		private final int scratchY_ = 200;
		private final LocalFunctionIndex functionDefIndex_;
		private final RootBlockIndex rootItemIndex_;
		private final boolean isTurbo_;
		private final int localVariableCount_;
		private final VariableSpaceIndex variableSpaceID_;
		private final BPParameter[] blockParameters_;
		private final String blockBaseName_;
		private final boolean isUnused_;

		public CreateBlockStatement(
				String blockBaseName,
				LocalFunctionIndex blockDefIndex,
				RootBlockIndex rootItemIndex, 
				boolean isTurbo,
				int localVariableCount, 
				VariableSpaceIndex variableSpaceID,
				BPParameter[] parameters,
				CompiledAppStatementI blockStatements,
				boolean isUnused
				)
		{
			blockBaseName_ = blockBaseName;
			functionDefIndex_ = blockDefIndex;
			rootItemIndex_ = rootItemIndex;
			isTurbo_ = isTurbo;
			localVariableCount_ = localVariableCount;
			variableSpaceID_ = variableSpaceID;
			blockParameters_ = parameters;
			blockStatements_ = blockStatements;
			isUnused_ = isUnused;
		}
		
		/**
		 * Returns a fresh copy of the parameter array, so each registration gets its own array
		 * rather than the one held here.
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
			BCommandSet commandSet = new BCommandSet();
			// The child context writes into commandSet; that set is then registered with the
			// block.
			ExecuteBlueprintGeneralData childData = data.createChild(localVariableCount_, variableSpaceID_, commandSet);
			blockStatements_.executeToBlueprint(childData, algorithmCallback);
			data.getPrimaryStructureSet().registerBlock(
					rootItemIndex_,
					functionDefIndex_,
					blockBaseName_,
					buildBlueprintParameters(),
					commandSet, 
					scratchX_, 
					scratchY_, 
					isTurbo_,
					isUnused_
					);
		}

	}

	@Override
	public void end()
	{
		// Called when the parser finishes the definition; marks the definition's own space as an
		// app space.
		mySpace_.setSpaceIsApp();
	}

	@Override
	public BlockParameterDefPatternPeer addBlockParameterDefForParameter(String type, int typeLine, int typeCharacter, String name, int nameLine, int nameCharacter)
	{
		// Error positions for the type and the name are derived from the keyword position, using
		// the line and character that the parser reports.
		ErrorOutput typeError = keywordError_.createAdjusted(typeLine, typeCharacter);
		ErrorOutput nameError = keywordError_.createAdjusted(nameLine, nameCharacter);

		// The new parameter links to the previous head and becomes the new head.
		FunctionParameter p = parameters_ = new FunctionParameter(
				type, typeError,
				name, nameError,
				myEnvironment_, variableSetIndex_, parameters_, mySpace_);
		return p;
	}

	@Override
	public JStatementPeer.Indirect getJStatementForStatement()
	{
		// The parser adds the body's statements to this block.
		return statements_;
	}
	
	@Override
	public BooleanSource getIsNonFunctional()
	{
		return isNonFunctionalSource_;
	}
}
