/*
 * Adapts a compiled macro expression so it can be used where a compiled app expression is
 * expected: when a blueprint value is requested, the macro is evaluated and its runtime value is
 * turned into a blueprint item.
 */
package org.syrabex.glitter.script.util;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.BPItemCreator;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class CompiledMacroToAppExpression implements CompiledAppExpressionI
{
    private final CompiledMacroExpressionI base_;
    private final CompileObjectMark parseMark_;
    
    public CompiledMacroToAppExpression(CompiledMacroExpressionI base, CompileObjectMark parseMark)
    {
        base_=base;
        parseMark_=parseMark;
    }


    @Override
    public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment,AlgorithmCallback callback) throws AlgorithmHaltedException
    {
        // The macro is evaluated against the general environment taken from the blueprint data,
        // not against the blueprint data itself.
        GRuntimeValue  value=base_.calculateMacroValue(environment.getEnvironment());
        return BPItemCreator.getValue(value,parseMark_);
    }

    
}
