/*
 * Models one function or block parameter as a node in a backward-linked chain. Each node points to
 * the parameter declared before it and takes the next parameter index. Construction registers the
 * name with the compile environment, and resolutionPass then looks up the declared type. After
 * that, buildPass and createArguments, called on the last node, walk the chain from its first node
 * and fill arrays indexed by each node's lookup index. Reads of the parameter compile into a
 * nested expression that emits a get-parameter blueprint.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.BlockParameterDefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.glitter.blueprint.BPParameter;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.script.access.BlockParameterVariableAccessI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GSSettledExecutionSpaceUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public final class FunctionParameter implements BlockParameterDefPatternPeer, GeneralVariableI
{
	private final String type_ ;
	private final ErrorOutput typeError_ ;
	
	private final String name_ ;
	private final ErrorOutput nameError_ ;
	
	/**
	 * Parameter declared just before this one, or null for the first. Every pass recurses through
	 * it before handling this node, so work always runs in declaration order.
	 */
	private final FunctionParameter previous_ ;
	
	/**
	 * Set only by getJExpressionForDefaultValue, and null until a default value expression has
	 * been requested.
	 */
	private GSExpressionNode defaultValueMaybeNull_ ;
	
	/**
	 * Stays null until resolutionPass finds the type, and also stays null if the lookup throws.
	 * getInstanceVariableSpaceAccess falls back to the null access in that case.
	 */
	private GTypeI foundType_ ;
	
	private final LocalParameterIndex index_ ;
	
	private final BlockParameterVariableAccessI variableAccess_ ;
	
	private final VariableSetIndex variableSetIndex_ ;
	
	private final GExecutionSpaceType myExSpace_ ;
	
	
	public FunctionParameter(String type, ErrorOutput typeError, String name, ErrorOutput nameError, CompileEnvironmentI myEnvironment,
							 VariableSetIndex variableSetIndex, FunctionParameter previous, GExecutionSpaceType myExSpace)
	{
		type_ = type ;
		typeError_ = typeError ;
		name_ = name ;
		nameError_ = nameError ;
		
		variableSetIndex_ = variableSetIndex ;
		
		previous_ = previous ;
		
		myExSpace_ = myExSpace ;
		
		// The first parameter takes index 0 and each later one asks its predecessor's index for
		// the next, so indexes follow declaration order.
		index_ = (previous == null) ? new LocalParameterIndex(0) : previous.index_.createNextIndex() ;
		
		BlockParameterVariableAccessI access = null ;
		try
		{
			// If registration throws, the error is attached to the name's position and
			// variableAccess_ is left null.
			access = myEnvironment.registerBlockParameterVariable(name_, this) ;
		}
		catch(ParsingException e)
		{
			e.updateError(nameError) ;
		}
		variableAccess_ = access ;
	}
	
	
	
	
	@Override
	public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) { return (foundType_ != null ) ? foundType_.getInstanceVariableSpaceAccess(variableName) : GeneralVariableSpaceAccessI.NULL_ACCESS ; }
	
	@Override
	public void informBeingUsedAsAppVariableBeforeBuildPass() { }
	
	@Override
	public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) { }
	
	@Override
	public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) { }
	
	@Override
	public void informBeinAssignedInAppSpace(GExecutionSpaceType assignmentExecutionSpace) { }
	
	/**
	 * Parameter values always live in app space, so the user is told so directly.
	 */
	@Override
	public final void queryExSpace(GSExecutionSpaceStateUser user) { user.setIsApp() ; }
	
	
	/**
	 * Resolves earlier parameters first. A failed lookup, or a type that fails the block parameter
	 * check, is reported at the type's position, and each node catches its own error so the rest
	 * of the chain still resolves.
	 */
	public void resolutionPass(CompileEnvironmentI environment)
	{
		if(previous_ != null)
		{
			previous_.resolutionPass(environment) ;
		}
		
		try
		{
			foundType_ = environment.getType(type_) ;
			foundType_.checkAsBlockParameterType() ;
		}
		catch(ParsingException e)
		{
			e.updateError(typeError_) ;
		}
	}
	
	/**
	 * Recursion reaches the first parameter before any slot is written. Each node fills only the
	 * slot at its own lookup index and needs foundType_ from resolutionPass.
	 */
	private final void fillInBuildPass(BPParameter[] result)
	{
		if(previous_ != null)
		{
			previous_.fillInBuildPass(result) ;
		}
		
		result[index_.getLookupIndex()] = new BPParameter(name_, index_, foundType_.toBlueprint()) ;
	}
	
	/**
	 * The array is sized from this node's lookup index, so this must be called on the last
	 * parameter to cover all of them. If that index is 2, the array has 3 slots, filled by the
	 * three nodes of the chain.
	 */
	public BPParameter[] buildPass()
	{
		BPParameter[] result = new BPParameter[index_.getLookupIndex()+1] ;
		
		fillInBuildPass(result) ;
		
		return result ;
	}
	
	
	
	/**
	 * Asks the call's arguments for the value matching this parameter's name and index. A null
	 * answer leaves the slot null. A failure while compiling the supplied value is reported at
	 * that argument and the slot gets the ERROR expression. A failure from the request itself is
	 * reported at the call and leaves the slot null.
	 */
	private final void fillInArguments(CompiledAppExpressionI[] result, FunctionArgumentValueAccessI arguments, ErrorOutput callError, GSExecutionEnvironmentI environment)
	{
		if(previous_ != null)
		{
			previous_.fillInArguments(result, arguments, callError, environment) ;
		}
		
		try
		{
			FunctionArgumentValueAccessI.AppAccess access = arguments.requestAppArgument(name_, index_.getLookupIndex(), environment) ;
			
			try
			{
				if(access != null)
				{
					result[index_.getLookupIndex()] = access.getResult().createAppExpressionFinal() ;
				}
			}
			catch(ParsingException e)
			{
				e.updateError(access.getError()) ;
				result[index_.getLookupIndex()] = CompiledAppExpressionI.ERROR ;
			}
		}
		catch(ParsingException e)
		{
			e.updateError(callError) ;
		}
	}
	
	
	
	/**
	 * Like buildPass, this sizes the result from this node's index and relies on being called on
	 * the last parameter.
	 */
	public CompiledAppExpressionI[] createArguments(FunctionArgumentValueAccessI arguments, ErrorOutput callError,  GSExecutionEnvironmentI environment)
	{
		CompiledAppExpressionI[] result = new CompiledAppExpressionI[index_.getLookupIndex()+1] ;
		
		fillInArguments(result, arguments, callError, environment) ;
		
		return result ;
	}
	
	@Override
	public void end() { }
	
	
	
	@Override
	public JExpressionPeer.Indirect getJExpressionForDefaultValue()
	{
		// Each call replaces any earlier default value node. Errors in the default are reported at
		// the parameter name's position.
		defaultValueMaybeNull_ = new GSExpressionNode(GSSettledExecutionSpaceUser.NO_ACTION, nameError_, myExSpace_) ;
		
		return defaultValueMaybeNull_ ;
	}
	
	
	
	@Override
	public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment)
	{
		// The parse mark comes from the usage site, so the emitted read carries the position where
		// the parameter is used rather than where it is declared.
		target.setAppSpace(new ParamterVariableAccess(name_, variableSetIndex_, index_, foundType_, usageError.createParseMark()), foundType_, usageError) ;
	}
	
	@Override
	public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException
	{
		return new ParamterVariableAccess(name_, variableSetIndex_, index_, foundType_, usageError.createParseMark()) ;
	}
	
	
	/**
	 * A read of a parameter value that serves both as the compile-time app expression and as its
	 * own compiled form. It emits a get-parameter blueprint keyed by variable set and parameter
	 * index.
	 */
	private static final class ParamterVariableAccess extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI
	{
		private final VariableSetIndex variableSetIndex_ ;
		private final LocalParameterIndex variableIndex_ ;
		
		private final String variableID_ ;
		private final GTypeI valueType_ ;
		
		private final CompileObjectMark opParseMark_ ;
		
		public ParamterVariableAccess(String variableID, 
									  VariableSetIndex variableSetIndex,
									  LocalParameterIndex variableIndex,
									  GTypeI valueType,
									  CompileObjectMark opParseMark)
		{
			variableID_ = variableID ;
			variableSetIndex_ = variableSetIndex ;
			variableIndex_ = variableIndex ;
			valueType_ = valueType ;
			opParseMark_ = opParseMark ;
		}
		
		/**
		 * A bare parameter read cannot stand alone as a statement, so this always throws the
		 * compile error.
		 */
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException { throw GlitterCompileErrors.createExpressionCannotBeAStatement() ; }
		
		//just returns itself. is a CompiledAppExpressionI for all your desires
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() { return this ; }
		
		
		
		@Override
		public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI environment) throws ParsingException
		{
			// Method calls on the parameter are delegated to its resolved type, with this read as
			// the receiver.
			valueType_.useAsInstanceMethodApp(this.createAppExpressionFinal(), methodCallTarget, functionName, arguments, functionError, useMacroVersionIfAvailable, environment) ;
		}
		
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException 
		{
			// Builds a get-parameter item from the stored indexes on every call. The general data
			// and callback are not consulted.
			return StandardBPExpressions.createGetParameter(variableSetIndex_, variableIndex_, valueType_.toBlueprint(), opParseMark_) ;
		}
	}
}
