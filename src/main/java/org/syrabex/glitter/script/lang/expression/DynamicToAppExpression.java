/*
 * Adapts a DynamicExpressionI into a compiled app expression that yields a blueprint item.
 * calculateBlueprintValue creates a new Builder as the target and lets the dynamic expression pass
 * its value into it. The Builder turns the form that arrives into a BPItemI: app items pass
 * through unchanged, macro values go through BPItemCreator with the parse mark, and primitives
 * become int, string or boolean items.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.BPItemCreator;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class DynamicToAppExpression extends AbstractNoMemberExpression implements AppExpressionI, CompiledAppExpressionI
{

    public DynamicToAppExpression(DynamicExpressionI base, CompileObjectMark parseMark)
    {
        base_ = base;
        parseMark_ = parseMark;
    }

    @Override
    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
    {
        // Already in compiled form, so the same object serves as its own final app expression.
        return this;
    }

    @Override
    public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException
    {
        // A new Builder on every call keeps a result from an earlier evaluation from being
        // returned again.
        Builder builder = new Builder(environment, parseMark_);
        base_.finaliseExpressionBP(builder, environment, algorithmCallback);
        BPItemI result = builder.bpResult_;
        // If the dynamic expression never called a setter, the result stays null; a stack trace is
        // printed to standard error and null is still returned to the caller.
        if (result == null)
        {
            // No value was delivered by the dynamic expression; trace where this happened
            Thread.dumpStack();
        }
        return result;
    }

    /**
     * Collects the single value a dynamic expression delivers and converts it into a blueprint
     * item.
     */
    static private final class Builder implements DynamicExpressionTargetI
    {

        public Builder(ExecuteBlueprintGeneralData environment, CompileObjectMark parseMark)
        {
            environment_ = environment;
            parseMark_ = parseMark;
        }

        @Override
        public void setAppSpace(BPItemI result, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // Every setter overwrites bpResult_, so if several are called, the last one wins.
            bpResult_ = result;
        }

        @Override
        public void setMacroSpace(GRuntimeValue result, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // Macro values need the parse mark so that BPItemCreator can attach it to the item it
            // makes.
            bpResult_ = BPItemCreator.getValue(result, parseMark_);
        }

        @Override
        public void setIntegerPrimitive(long value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            bpResult_ = new BPItemI.IntExp(value);
        }

        @Override
        public void setStringPrimitive(String value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            bpResult_ = new BPItemI.StringExp(value);
        }

        @Override
        public void setBooleanPrimitive(boolean value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            bpResult_ = BPItemI.getBoolean(value);
        }

        private BPItemI bpResult_;
        private final CompileObjectMark parseMark_;
        private final ExecuteBlueprintGeneralData environment_;

    }

    private final DynamicExpressionI base_;
    private final CompileObjectMark parseMark_;
}
