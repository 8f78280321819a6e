/*
 * Builds the blueprint item for taking one character of a string. The string and index
 * sub-expressions are turned into blueprint items, an optional start offset is resolved to a
 * number, and all three go into a CharAt item.
 */
package org.syrabex.glitter.script.explibrary;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;

public final class AppStringCharAtOperation
        extends AbstractAppExpression
        implements AppExpressionI, CompiledAppExpressionI {

    private final CompiledAppExpressionI valueExpression_;
    private final CompiledAppExpressionI indexExpression_;
    /**
     * May be null; then the start offset is 0.
     */
    private final CompiledMacroExpressionI startAccessMaybeNull_;

    public AppStringCharAtOperation(CompiledAppExpressionI valueAccess, CompiledMacroExpressionI startAccess, CompiledAppExpressionI indexAccess) {
        valueExpression_ = valueAccess;
        startAccessMaybeNull_ = startAccess;
        indexExpression_ = indexAccess;
    }

    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
        // The object is already in compiled form, so finalizing returns it unchanged.
        return this;
    }

    @Override
    public BPItemI calculateBlueprintValue(
            ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback
    ) throws AlgorithmHaltedException {
        // The string is evaluated before the index, so a halt raised while evaluating the string
        // stops the call before the index is evaluated.
        BPItemI valueItem = valueExpression_.calculateBlueprintValue(environment, algorithmCallback);
        BPItemI indexItem = indexExpression_.calculateBlueprintValue(environment, algorithmCallback);
        long startIndex = 0;
        if (startAccessMaybeNull_ != null) {
            // The start offset is a macro value worked out here, against the environment's macro
            // environment, while the blueprint is built. The item receives a plain long: a start
            // macro evaluating to 1 gives startIndex 1, not a further expression.
            startIndex = startAccessMaybeNull_
                    .calculateMacroValue(environment.getEnvironment())
                    .getIntValue();
        }
        return new StandardBPExpressions.CharAt(valueItem, indexItem, startIndex);
    }
}
