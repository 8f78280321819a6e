/*
 * Describes a callable function that the compiler can turn into code at a call site, once for each
 * kind of result: int, delayed int, address, double, boolean, string, target-runtime string, or a
 * value pushed into a caller-supplied object. Every build method takes the call's argument blocks,
 * the build environment and an error base. Most also take the availability index of the call
 * point. getReturnType gives the result type from the argument types alone.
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
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.language.ErrorOutput;

public interface JFunctionI
    {
    /**
     * Returns the delayed int form of the call, where buildIntReturnCall returns a plain int
     * expression.
     */
    public abstract JDelayedIntExpressionI buildDelayedIntReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex, ErrorOutput baseError);

    /**
     * Unlike the other build methods, this one takes no availability index.
     */
    public abstract JBDelayedGeneralExpressionI buildAddressReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                ErrorOutput baseError);

    public abstract JBDoubleExpressionI buildDoubleReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex,
                ErrorOutput baseError);

    /**
     * Returns nothing; the call's value is handed to callerTarget instead.
     */
    public abstract void buildPrefReturnCall(BuildEnvironmentI buildEnvironment,
                JExpressionTargetI callerTarget,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex, ErrorOutput baseError);

    public abstract JBIntExpressionI buildIntReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex, ErrorOutput baseError);

    public abstract JBBooleanExpressionI buildBooleanReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex, ErrorOutput baseError);

    public abstract JBStringExpressionI buildStringReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex, ErrorOutput baseError);

    /**
     * Overload of the int build that delivers the result to callerExpression rather than returning
     * it.
     */
    public abstract void buildIntReturnCall(JIntExpressionUserI callerExpression,
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex,ErrorOutput baseError);

    public abstract JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringReturnCall(
                BuildEnvironmentI buildEnvironment,JExpressionBlock[] parameters,
                AvailabilityIndex currentIndex, ErrorOutput baseError);

    /**
     * The only method here that is given the current CPU details; it returns nothing.
     */
    public abstract void buildDirectCallX(BuildEnvironmentI buildEnvironment,
                JExpressionBlock[] parameters, AvailabilityIndex availability,
                CPUDetailsI currentCPU, ErrorOutput baseError);

    /**
     * Takes only argument types, so callers can ask for the result type without building any
     * argument code.
     */
    public abstract JTypeI getReturnType(JTypeI[] parameterTypes);

    }
