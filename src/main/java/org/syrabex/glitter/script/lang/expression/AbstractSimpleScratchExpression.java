/*
 * Base for app expressions whose blueprint value is computed in one step without the algorithm
 * callback. The callback overload forwards to the single-argument abstract version, so subclasses
 * implement only that one and never see the callback.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public abstract class AbstractSimpleScratchExpression extends AbstractAppExpression implements GeneralExpressionI, CompiledAppExpressionI {

    public abstract BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment);

    @Override
    public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
        return calculateBlueprintValue(environment);
    }

}
