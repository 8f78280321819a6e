/*
 * Declares a list variable for the root macro level and lets later code refer to it.
 * resolutionPass looks up the base type and, from it, the array type at arrayStartIndex_. It also
 * resolves any initial value, creates the file variable access and registers the nested
 * EnvironmentVariable under the variable name. buildPassRoot then adds an AppListVariableCreator
 * to the build environment and returns the macro statement that fills the list.
 * EnvironmentVariable reads the parent's resolved fields when it builds access expressions, so
 * those calls depend on resolutionPass having run first.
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
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;

@Deprecated
public abstract class ToRemoveScratchListVariableDeclarationBlock implements GSStatementI,JStatementPeer.LocalDeclarationPatternPeer,JStatementPeer.ScratchSloppyDeclarationPatternPeer
{
	private final String variableName_;
	private final ErrorOutput variableNameError_; 
	private final TypeBlock variableType_;
	/**
	 * Null when findTypeQuiet finds no type; in that case foundArrayType_ is never derived.
	 */
	private GTypeI foundBaseType_;
	/**
	 * Stays null when the base type is missing or getArrayVersion throws; buildPassRoot checks for
	 * this before compiling an initial value.
	 */
	private GTypeI foundArrayType_;
	/**
	 * Set only by getJExpressionForInitialValue, so it stays null for a declaration without an
	 * initialiser.
	 */
	private GSExpressionNode defaultValueMaybeNull_;
	/**
	 * Assigned in resolutionPass and read by buildPassRoot and by EnvironmentVariable, so neither
	 * works before that pass.
	 */
	private FileVariableAccessI variableAccess_;
	private final EnvironmentVariable environmentVariable_;
	private final CompileEnvironmentI environment_;
	/**
	 * Passed to getArrayVersion and to every access expression, so declaration and uses share the
	 * same array start index.
	 */
	private final int arrayStartIndex_;

	private ToRemoveScratchListVariableDeclarationBlock(String variableName,int arrayStartIndex,ErrorOutput variableNameError,CompileEnvironmentI environment)
	{
		variableName_=variableName;
		arrayStartIndex_=arrayStartIndex;
		variableNameError_=variableNameError;
		environment_=environment;
		variableType_=new TypeBlock(variableNameError);
		// The wrapper holds this instance and reads its fields only when called, which happens
		// after resolutionPass has filled them.
		environmentVariable_=new EnvironmentVariable(this);
	}
	
	public void setIsScratchGeneral()
	{
		variableType_.setIsScratchGeneral();
	}

	@Override
	public void resolutionPass() 
	{
		foundBaseType_=variableType_.findTypeQuiet(environment_);
		if(foundBaseType_!=null)
		{
			try
			{
				// Any ParsingException here is attached to the variable name, and foundArrayType_
				// is left null.
				foundArrayType_=foundBaseType_.getArrayVersion(arrayStartIndex_);
			}
			catch(ParsingException e)
			{
				e.updateError(variableNameError_);
			}
		}
		if(defaultValueMaybeNull_!=null)
		{
			defaultValueMaybeNull_.resolutionPass(environment_);
		}
		// The access is created even if the registration below fails, so buildPassRoot can still
		// read a file variable index.
		variableAccess_=environment_.createNewFileVariableAccess(variableName_);

		try
		{
			// A registration failure is reported at the variable name and does not stop the pass.
			environment_.registerVariable(variableName_,environmentVariable_);
		}
		catch(ParsingException e)
		{
			e.updateError(variableNameError_);
		}
		
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) 
	{
		if(!isTopLevel)
		{
			// The error is recorded but the build continues, so one compile run can report further
			// problems.
			GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(variableNameError_);
		}
		// Fixed creator settings: not persistent, not visible, placed at (300, 100) with a 100 by
		// 100 size.
		boolean isPersistent=false;//TODO needed?
		boolean isVisible=false;
		double scratchX=300;
		double scratchY=100;
		double width=100;
		double height=100;
		VariableIndex variableIndex=variableAccess_.getFileVariableIndex();
		Debug.println("BUILD PASS FOR SCRATCH");
		
		// The creator is added before the initial value is checked, so the list is still declared
		// when the initialiser fails.
		buildEnvironment.addRootElement(new AppListVariableCreator(variableName_,foundArrayType_,isPersistent,isVisible,scratchX,scratchY,width,height,variableIndex,false));
		// Without an initialiser the macro is built with a null initial value and no expression is
		// compiled.
		if(defaultValueMaybeNull_==null)
		{
			return new AppListVariableCreatorMacro(variableIndex,null);
		}
		// The initialiser is compiled into a root-level holder that accepts macro-space
		// expressions only.
		MacroOnlyExpressionTarget expressionHolder=MacroOnlyExpressionTarget.createAsRootLevel();
		defaultValueMaybeNull_.buildPass(expressionHolder, true,buildEnvironment);
		// Either an invalid initialiser or an unresolved array type ends the build with an empty
		// statement, as the error was reported earlier.
		if(!expressionHolder.isFoundAndValid()||foundArrayType_==null)
		{
			//error already reported, just return a empty statement(just so that compilation can continue if needed)
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
		
		
		Debug.println(new Object []{"&&&&Expression type:",expressionHolder.getType().getNormalTypeName()});
		Debug.println(new Object []{"Requested type",foundArrayType_.getNormalTypeName()});
		// A type mismatch is reported, yet the macro below is still built from the mismatched
		// expression.
		if(!expressionHolder.getType().isCanSupply(foundArrayType_))
		{
			//error. is this the best place for this error message?
			expressionHolder.getError().invalidTypeError(expressionHolder.getType().getNormalTypeName(), foundArrayType_.getNormalTypeName());
		}
		try
		{
			// This may throw; the error then goes to the expression's position and an empty
			// statement is returned.
			CompiledMacroExpressionI initialValueFinal=expressionHolder.getExpression().createMacroExpressionFinal();
			return new AppListVariableCreatorMacro(variableIndex,initialValueFinal);
		}
		catch(ParsingException e)
		{
			e.updateError(expressionHolder.getError());
			//error already reported, just return a empty statement(just so that compilation can continue if needed)
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
		
	}

	@Override
	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment)
	{
		// Below root level this declaration is an error; the target still receives an empty macro
		// statement so it is never left unset.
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
		// Each call replaces the stored node with a fresh one tied to the name's error output, and
		// the caller fills the returned peer. Thread.dumpStack first prints the current stack
		// trace to standard error.
		return defaultValueMaybeNull_=new GSExpressionNode(variableNameError_,null);
	}
	
	
	/**
	 * The object the compile environment holds for this name; usages of the variable go through
	 * it.
	 */
	public static final class EnvironmentVariable implements GeneralVariableI
	{
		private final ToRemoveScratchListVariableDeclarationBlock parent_;
		public EnvironmentVariable(ToRemoveScratchListVariableDeclarationBlock parent)
		{
			parent_=parent;
		}

		@Override
		public final void informMethodCalledOn(String methodName,MacroExScopeMark myScope)
		{
			// Always throws whatever Debug.finishMeMarker returns.
			throw Debug.finishMeMarker();
		}

		@Override
		public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) 
		{
			Thread.dumpStack();
		}

		@Override
		public final void queryExSpace(GSExecutionSpaceStateUser user) 
		{
			// Reports the variable as living in app space.
			user.setIsApp();
		}

		@Override
		public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) 
		{
			//todo remove this method if unused
		}

		@Override
		public void informBeingUsedAsAppVariableBeforeBuildPass() 
		{
		}

		@Override
		public void createAccessExpression(ExpressionTargetI target,ErrorOutput usageError,boolean useMacroVersionIfAvailable,MacroExScopeMark variableUserMacroScope,GSExecutionEnvironmentI environment)
		{
			//TODO useMacroVersionIfAvailable is ignored
			AppListVariableAccessExpression result=new AppListVariableAccessExpression(environment.getExecutionObjectIndex(),parent_.variableAccess_,parent_.foundBaseType_,parent_.foundArrayType_,parent_.arrayStartIndex_,null);
			// In a root-level environment the same expression is handed over as macro space;
			// otherwise it goes in as app space. Both cases use the array type.
			if(environment.isRootLevel())
			{
				Debug.println(new Object []{"++++MACRO VERSION!!!",parent_.variableName_});
				target.setMacroSpace(result,parent_.foundArrayType_,usageError);
				return;
			}
			target.setAppSpace(result,parent_.foundArrayType_,usageError);
			//TODO check if macro version an be built and generate communication expression to provide that?
		}

		@Override
		public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope,
				ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException 
		{
			//todo non-expression types sort of invalidate this??
			
			return new AppListVariableAccessExpression(environment.getExecutionObjectIndex(),parent_.variableAccess_,parent_.foundBaseType_,parent_.foundArrayType_,parent_.arrayStartIndex_,null);
		}

		@Override
		public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName)
		{
			// Returns null for every name, as the list exposes no instance variable space.
			return null;
		}
	}
}
