/*
 * Builds the blueprint item for testing whether one string contains another. Both operands are
 * evaluated to blueprint items in turn and combined by a factory method of the standard blueprint
 * expressions.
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

public final class AppStringContainsOperation
        extends AbstractAppExpression
        implements AppExpressionI, CompiledAppExpressionI {

    private final CompiledAppExpressionI valueExpression_;
    private final CompiledAppExpressionI itemExpression_;

    public AppStringContainsOperation(CompiledAppExpressionI valueAccess, CompiledAppExpressionI itemExpression) {
        valueExpression_ = valueAccess;
        itemExpression_ = itemExpression;
    }

    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
        // Already compiled, so finalizing hands back the same object.
        return this;
    }

    @Override
    public BPItemI calculateBlueprintValue(
            ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback
    ) throws AlgorithmHaltedException {
        // The searched string is evaluated first, then the item looked for; a halt in the first
        // stops the second from being evaluated.
        BPItemI valueItem = valueExpression_.calculateBlueprintValue(environment, algorithmCallback);
        BPItemI itemItem = itemExpression_.calculateBlueprintValue(environment, algorithmCallback);
        // Unlike the char-at and length operations, this goes through a factory method rather than
        // constructing the item directly.
        return StandardBPExpressions.createStringContainsOperation(valueItem, itemItem);
    }
}
