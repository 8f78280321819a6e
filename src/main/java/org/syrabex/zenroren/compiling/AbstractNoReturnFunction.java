/*
 * Base for functions with no return value: the return type is always the void type, and every call
 * form here that expects a value reports an error naming the function to the call's error output.
 * Where the interface wants an expression back, a standard default placeholder is returned so the
 * caller can keep building after the error. JFunctionI members not implemented here are left to
 * subclasses. Methods not marked final can be overridden by a subclass that can produce a value in
 * that form.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JIntExpressionUserI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.StandardJExpressions;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.language.ErrorOutput;

public abstract class AbstractNoReturnFunction implements JFunctionI
{
	/**
	 * Name written into each error message reported below.
	 */
	private final String functionName_;
	
	protected AbstractNoReturnFunction(String functionName)
	{
		functionName_ = functionName;
	}
	
	protected String getFunctionName() {
		return functionName_;
	}

	/**
	 * The callback form returns nothing, so it reports the error and then tells the user the
	 * expression failed.
	 */
	@Override
	public final void buildIntReturnCall(JIntExpressionUserI user, BuildEnvironmentI environment,
			JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,
			ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnInt(callError, functionName_);
		user.setInError();
	}

	/**
	 * Only reports the error; nothing is written to the target.
	 */
	@Override
	public void buildPrefReturnCall(BuildEnvironmentI environment,
			JExpressionTargetI target, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex,
			ErrorOutput callError)
	{
		JumbledErrors.setFunctionNotReturnValue(callError, functionName_);
	}

	@Override
	public JBIntExpressionI buildIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex, ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnInt(callError, functionName_);
		return StandardJExpressions.DEFAULT_INT;
	}

	/**
	 * Reports the same not-one-int error as the int forms, but returns the default address
	 * placeholder.
	 */
	@Override
	public JDelayedIntExpressionI buildDelayedIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex, ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnInt(callError, functionName_);
		return StandardJExpressions.DEFAULT_ADDRESS;
	}

	/**
	 * Also reports the not-one-int error, with the default delayed placeholder as the result.
	 */
	@Override
	public JBDelayedGeneralExpressionI buildAddressReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnInt(callError, functionName_);
		return StandardJExpressions.DEFAULT_DELAYED;
	}
	
	/**
	 * Void for any argument types; final, so a subclass cannot change it.
	 */
	@Override
	public final JTypeI getReturnType(JTypeI[] argumentTypes)
	{
		return StandardJTypes.VOID_TYPE;
	}
	
	@Override
	public final JBDoubleExpressionI buildDoubleReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex,
			ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnDouble(callError, functionName_);
		return StandardJExpressions.DEFAULT_DOUBLE;
	}

	/**
	 * Unlike the double, boolean and string forms, this one is not final, so a subclass may
	 * override it.
	 */
	@Override
	public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex, ErrorOutput callError)
	{
		JumbledErrors.setFunctionNotReturnRuntimeString(callError, functionName_);
		return JBTargetRuntimeStringExpressionBuilderI.ERROR;
	}

	@Override
	public final JBBooleanExpressionI buildBooleanReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex, ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnBoolean(callError, functionName_);
		return StandardJExpressions.DEFAULT_BOOLEAN;
	}

	@Override
	public final JBStringExpressionI buildStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,
			AvailabilityIndex callerAvailabilityIndex, ErrorOutput callError)
	{
		JumbledErrors.setFunctionNot1ReturnString(callError, functionName_);
		return StandardJExpressions.DEFAULT_STRING;
	}
}
