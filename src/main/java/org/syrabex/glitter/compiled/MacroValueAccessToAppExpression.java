/*
 * Adapts a GeneralMacroValueAccessI into a compiled app expression. When a blueprint value is
 * requested, it reads the macro value from the runtime environment held by the blueprint data and
 * converts it to a blueprint item.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class MacroValueAccessToAppExpression implements CompiledAppExpressionI {

    private final GeneralMacroValueAccessI base_;

    /**
     * Handed to BPItemCreator.getValue with every conversion; it is fixed per instance.
     */
    private final CompileObjectMark parseMark_;

    public MacroValueAccessToAppExpression(GeneralMacroValueAccessI base, CompileObjectMark parseMark) {
        base_ = base;
        parseMark_ = parseMark;
    }

    @Override
    public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
            throws AlgorithmHaltedException {
        GRuntimeValue macroValue = base_.getMacroValue(environment.getEnvironment());
        return BPItemCreator.getValue(macroValue, parseMark_);
    }
}
