/*
 * Declares a single-value variable for the root macro level. It does the same work as the list
 * version, without the array step. resolutionPass resolves the type and any initial value, then
 * registers SingleEnvironmentVariable before it creates the file variable access. buildPassRoot
 * adds an AppVariableCreator and returns a macro statement only when an initial value exists.
 * Every use of the variable is built in app space by buildAccess, from fields that resolutionPass
 * sets.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.TypeBlock;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;

@Deprecated
public abstract class ToRemoveScratchVariableDeclarationBlock implements GSStatementI,JStatementPeer.LocalDeclarationPatternPeer,JStatementPeer.ScratchSloppyDeclarationPatternPeer
{
	private final String variableName_;
	private final ErrorOutput variableNameError_; 
	private final TypeBlock variableType_;
	/**
	 * Null when findTypeQuiet finds no type; buildPassRoot then skips the type check and still
	 * compiles the initialiser.
	 */
	private GTypeI foundType_;
	/**
	 * Set only by getJExpressionForInitialValue; null means the declaration has no initialiser.
	 */
	private GSExpressionNode defaultValueMaybeNull_;
	/**
	 * Assigned at the end of resolutionPass and read by buildPassRoot and buildAccess, so both
	 * depend on that pass.
	 */
	private FileVariableAccessI variableAccess_;
	private final SingleEnvironmentVariable environmentVariable_;
	private final CompileEnvironmentI environment_;

	private ToRemoveScratchVariableDeclarationBlock(String variableName,ErrorOutput variableNameError,CompileEnvironmentI environment)
	{
		variableName_=variableName;
		variableNameError_=variableNameError;
		environment_=environment;
		variableType_=new TypeBlock(variableNameError);
		// The wrapper reads this instance's fields lazily, after resolution has filled them.
		environmentVariable_=new SingleEnvironmentVariable(this);
	}
	
	public void setIsScratchGeneral()
	{
		variableType_.setIsScratchGeneral();
	}

	@Override
	public void resolutionPass() 
	{
		foundType_=variableType_.findTypeQuiet(environment_);
		if(defaultValueMaybeNull_!=null)
		{
			defaultValueMaybeNull_.resolutionPass(environment_);
		}
		try 
		{
			// A registration failure is reported at the variable name, and the access below is
			// still created.
			environment_.registerVariable(variableName_, environmentVariable_);
		} 
		catch(ParsingException e) 
		{
			e.updateError(variableNameError_);
		}
		variableAccess_=environment_.createNewFileVariableAccess(variableName_);
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) 
	{
		if(!isTopLevel)
		{
			// The error is recorded without stopping the build, so later problems are reported in
			// the same run.
			GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(variableNameError_);
		}
		// Fixed creator settings: not persistent, not visible, at (100, 100).
		boolean isPersistent=false;//TODO needed?
		boolean isVisible=false;
		double scratchX=100;
		double scratchY=100;

		VariableIndex variableIndex=variableAccess_.getFileVariableIndex();
		
		// The creator is added before any initialiser is examined, so the variable exists even
		// when the initialiser fails.
		buildEnvironment.addRootElement(new AppVariableCreator(variableName_,foundType_,isPersistent,isVisible,scratchX,scratchY,variableIndex,false));
		if(defaultValueMaybeNull_==null)
		{
			// Without an initialiser nothing needs to run in macro space, so an empty statement is
			// returned.
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
		MacroOnlyExpressionTarget expressionHolder=MacroOnlyExpressionTarget.createAsRootLevel();
		defaultValueMaybeNull_.buildPass(expressionHolder, true,buildEnvironment);
		// When the initialiser is missing or invalid, its error has already been reported, so an
		// empty statement lets compilation go on.
		if(!expressionHolder.isFoundAndValid())
		{
			//error already reported, just return a empty statement(just so that compilation can continue if needed)
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
		// Checked only when the type resolved; a mismatch is reported, but the macro below is
		// still built.
		if(foundType_!=null&&!expressionHolder.getType().isCanSupply(foundType_))
		{
			//error. is this the best place for this error message?
			Debug.println(new Object []{"FOUND TYPE:",foundType_});
			expressionHolder.getError().invalidTypeError(expressionHolder.getType().getNormalTypeName(), foundType_.getNormalTypeName());
		}
		try
		{
			CompiledMacroExpressionI initialValueFinal=expressionHolder.getExpression().createMacroExpressionFinal();
			// The first and last arguments are null; only the index and the compiled initial value
			// are passed.
			return new AppVariableCreatorMacro(null,variableIndex,initialValueFinal,null);
		}
		catch(ParsingException e)
		{
			// The compile error is attached to the initialiser's position, not to the variable
			// name.
			e.updateError(expressionHolder.getError());
			//error already reported, just return a empty statement(just so that compilation can continue if needed)
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}		
	}

	@Override
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment)
	{
		// Below root level this is an error; the target gets an empty macro statement so it is
		// always filled.
		GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError_);
		//should this be allowed? Theres no reason this would occur as the statement only loads during class approved statements run
		target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
	}
	
	@Override
	public void end()
	{
		//TODO remove?
	}

	@Override
	public JTypePeer.Indirect getJTypeForType() 
	{
		return variableType_;
	}

	@Override
	public JExpressionPeer.Indirect getJExpressionForInitialValue() 
	{
		Thread.dumpStack();
		// Each call replaces the stored node with a new one tied to the name's error output;
		// Thread.dumpStack first prints the stack trace to standard error.
		return defaultValueMaybeNull_=new GSExpressionNode(variableNameError_,null);
	}
	
	public static final class SingleEnvironmentVariable implements GeneralVariableI
	{
		private final ToRemoveScratchVariableDeclarationBlock parent_;
		
		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) 
		{
			// Prints a stack trace and nothing more; the assignment is neither rejected nor
			// recorded.
			Thread.dumpStack();
		}
		public SingleEnvironmentVariable(ToRemoveScratchVariableDeclarationBlock parent)
		{
			parent_=parent;
		}
		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() 
		{
			//todo remove this method if unused
		}
		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) 
		{
			// The variable always reports app space.
			user.setIsApp();
		}
		public AppExpressionI buildAccess(ErrorOutput usageError, GSExecutionEnvironmentI environment) 
		{
			ObjectIndex callerIndex=environment.getExecutionObjectIndex();
			// The last argument asks the compile environment whether the calling object index is
			// in a container. For example, two callers with different object indexes can receive
			// expressions built with different flags.
			return new AppVariableAccessExpression(callerIndex,parent_.variableAccess_,parent_.foundType_,parent_.environment_.isInContainer(callerIndex));
		}
		
		@Override
		public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError,boolean useMacroVersionIfAvailable,MacroExScopeMark variableUserMacroScope,GSExecutionEnvironmentI environment) 
		{
			//TODO useMacroVersionIfAvailable is ignored
			
			target.setAppSpace(buildAccess(usageError,environment),parent_.foundType_,usageError);
		}
		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope,
				ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException
		{

			return buildAccess(usageError,environment);
		}
		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) 
		{
			//todo remove this method if unused
		}
		@Override
		public void informMethodCalledOn(String methodName,MacroExScopeMark myScope)
		{
			// Always throws whatever Debug.finishMeMarker returns.
			throw Debug.finishMeMarker();
		}
		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
		{
			// Returns null for every name; a single variable exposes no instance variable space.
			return null;
		}
	}


}
