package org.syrabex.glitter.script.access;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.glitter.trigger.ActionParameterTypeI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Type of a script value. Operations a type does not support fall back to defaults that throw a
 * ParsingException naming the type or member.
 */
public interface GTypeI {
	
	
	
	/**
	 * By default the type is rejected as an action-block parameter; only overriding types can be
	 * used there.
	 */
	default ActionParameterTypeI getAsActionParameterType() throws ParsingException{
		throw GlitterCompileErrors.createTypeNotSuitableForActionBlockParameter();
	}
	
	
	//used in Dot expression, to know what kind of expression to create
	GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String identifier);

	
	boolean isStrictlyNumberType();
	
	boolean isCanSupply(GTypeI other);
	
	GTypeI getCommonAncestor(GTypeI others);
	
	String getNormalTypeName();
	boolean isScratchListType();
	
	//inclusive of arrays of arrays. not two-dimensional arrays.
	GTypeI getArrayVersion(int dimensions) throws ParsingException;
	
	boolean isArray();

	BPTypeI toBlueprint(); 
	
	/**
	 * Negation and not adjusters exist only for types that override these; the defaults throw with
	 * the type name in the message.
	 */
	default ScratchAdjusterI getScratchNegatable() throws ParsingException{
		throw GlitterCompileErrors.createAppNotNegatable(this.getNormalTypeName());
	}
	default ScratchAdjusterI getScratchNotable() throws ParsingException{
		throw GlitterCompileErrors.createAppNotNotable(this.getNormalTypeName());
	}
	
	
	default MacroAdjusterI getMacroNegatable() throws ParsingException{
		throw GlitterCompileErrors.createMacroNotNegatable(this.getNormalTypeName());
	}
	default MacroAdjusterI getMacroNotable() throws ParsingException{
		throw GlitterCompileErrors.createMacroNotNotable(this.getNormalTypeName());
	}
	

	/**
	 * Exact, case-sensitive match against getNormalTypeName; a null queryName throws
	 * NullPointerException.
	 */
	default boolean isMatchingTypeName(String queryName){
		return queryName.equals(this.getNormalTypeName());
	}
	

	//default is am immutable object, sending a request
	default void queryInstanceMethodCallSpace(GSExecutionSpaceStateUser spaceUser){
		spaceUser.setIsGeneral();
	}

	


	//instance variables: affects GeneralVariable and GetInstanceVariable with known type
	//																this one = instance variable
	//instance methods:
	//				GetInstanceMethod with known type????
	//				
	//example:  use "($ array){implementation}" if implemented, or else "good.grief.getWhatever(array)" if not implemented
	//								target=               this call     call no args     arg   value         call with one arg
	default ExpressionTargetI useAsArrayReferenceTargetMacro(final GeneralMacroValueAccessI this_,
			final ExpressionTargetI arrayReference, GSExecutionEnvironmentI exEnv) throws ParsingException{
		throw GlitterCompileErrors.createTypeCannotBeAnArray();
	}
	
	//array[index]:  with this: array.$(0) or hardcoded: array.$[0] or "first"[0]==="f"
	default void useAsInstanceMethodMacro(final GeneralMacroValueAccessI this_, ExpressionTargetI returnTarget,
			String functionName, FunctionArgumentValueAccessI argumentValueAccess, ErrorTarget functionError,
			boolean appWritableRequired, GSExecutionEnvironmentI exEnv) throws ParsingException{
		throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
	}
	
	//can assign: need match type with assignment result -- that's all you need from access
	default void useAsInstanceVariableMacro(final GeneralMacroValueAccessI this_,
			final ExpressionTargetI returnTarget, String identifierName, ErrorTarget identifierError,
			boolean macroRequired,  GSExecutionEnvironmentI exEnv)
			throws ParsingException{ 
		throw GlitterCompileErrors.createInstanceVariableNotFound(identifierName);
	}
	
	/**
	 * App-space counterpart of useAsInstanceMethodMacro; by default no instance method exists.
	 */
	default void useAsInstanceMethodApp(CompiledAppExpressionI this_, ExpressionTargetI returnTarget,
			String functionName, FunctionArgumentValueAccessI argumentValueAccess,
			ErrorTarget functionError, boolean macroRequired, GSExecutionEnvironmentI exEnv)
			throws ParsingException{
		throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
	}
	

	GTypeI getComponentType();




	boolean isJSONQuoted();
	String getJSONDefaultValue();
	
	
	//initial default value when variable declared (not including uninitialized array)
	GRuntimeValue getDefaultValueRuntime();

	
	
	/**
	 * Throws when the type cannot be a block parameter; returning normally means it can.
	 */
	void checkAsBlockParameterType() throws ParsingException;
	
	
	
	
	public static interface BlockParamTypeI{
		
		
		
		BPTypeI toBPType(); 

	}
	
	
	/**
	 * Error placeholder that maps to ANY_TYPE, so blueprint conversion still yields a type.
	 */
	public final BlockParamTypeI ERROR_BLOCK_PARAM = new BlockParamTypeI() {
		
		@Override
		public BPTypeI toBPType(){
			return StandardBPTypes.ANY_TYPE;
		}
	};

	
	


}
