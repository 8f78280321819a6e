/*
 * Builds the blueprint item for the length of a string by evaluating its single operand to a
 * blueprint item and wrapping it in a StringLength item.
 */
package org.syrabex.glitter.script.explibrary;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

public final class ScratchStringLengthOperation
        extends AbstractAppExpression
        implements AppExpressionI, CompiledAppExpressionI {

    private final CompiledAppExpressionI valueAccess_;

    public ScratchStringLengthOperation(CompiledAppExpressionI valueAccess) {
        valueAccess_ = valueAccess;
    }

    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
        // Already compiled, so finalizing returns this object.
        return this;
    }

    @Override
    public BPItemI calculateBlueprintValue(
            ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback
    ) throws AlgorithmHaltedException {
        BPItemI valueItem = valueAccess_.calculateBlueprintValue(environment, algorithmCallback);
        // The length is not computed here; each call returns a new StringLength item wrapping the
        // operand.
        return new StandardBPExpressions.StringLength(valueItem);
    }
}
