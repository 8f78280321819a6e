/*
 * The receiver a dynamic expression passes its value into, with one method for each form the value
 * can take: macro runtime value, blueprint app item, or boolean, string or integer primitive. Each
 * call carries the algorithm callback and may throw AlgorithmHaltedException.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.GRuntimeValue;

public interface DynamicExpressionTargetI
{

    public void setMacroSpace(GRuntimeValue value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

    public void setAppSpace(BPItemI item, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

    void setBooleanPrimitive(boolean value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

    void setStringPrimitive(String value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

    void setIntegerPrimitive(long value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

}
