/*
 * Turns an expression into a value in one of several forms: a macro runtime value, a blueprint app
 * item, or a boolean, string or integer primitive. The value is never returned; it is passed into
 * a DynamicExpressionTargetI through the setter for its form. finaliseExpressionBP works the value
 * out and passes it on at once. createBPDynamic returns a BPDynamicExpressionI handle whose
 * requestValueBP passes on a value captured when the handle was made; for macro and app bases that
 * value is resolved only once. getNotted folds negation into boolean and integer constants, wraps
 * macro and app bases in GeneralNotted, and rejects strings.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.BPDynamicExpressionI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.GRuntimeValue;

public interface DynamicExpressionI
{

    /**
     * Each implementation in this file calls exactly one setter on target, chosen by the form of
     * its value.
     */
    public void finaliseExpressionBP(DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException;

    /**
     * For the macro and app variants the value is resolved here, once, and every later request on
     * the returned handle reuses it.
     */
    public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback)
            throws AlgorithmHaltedException;

    /**
     * Returns an expression whose value is the negation of this one; it throws ParsingException
     * when the value kind has no negation, as FromString does.
     */
    DynamicExpressionI getNotted() throws ParsingException;

    static DynamicExpressionI createFromMacro(CompiledMacroExpressionI base)
    {
        return new FromMacro(base);
    }

    static DynamicExpressionI createFromScratch(CompiledAppExpressionI base)
    {
        return new FromScratch(base);
    }

    static DynamicExpressionI createFromInt(long value)
    {
        return new FromInt(value);
    }

    static DynamicExpressionI createFromBoolean(boolean value)
    {
        return new FromBoolean(value);
    }

    /**
     * Delivers the value of a compiled macro expression as a GRuntimeValue through setMacroSpace.
     */
    static final class FromMacro implements DynamicExpressionI
    {

        public FromMacro(CompiledMacroExpressionI base)
        {
            base_ = base;
        }

        @Override
        public void finaliseExpressionBP(DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // The macro value is recalculated against the environment in generalData on every
            // call.
            target.setMacroSpace(base_.calculateMacroValue(generalData.getEnvironment()), algorithmCallback);
        }

        @Override
        public DynamicExpressionI getNotted() throws ParsingException
        {
            return new DynamicExpressionI.GeneralNotted(this);
        }

        @Override
        public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // Fetched once, when the handle is created, so every requestValueBP on the handle
            // delivers this same captured value.
            GRuntimeValue result = base_.getMacroValue(generalData.getEnvironment());
            return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP(DynamicExpressionTargetI target, AlgorithmCallback callback) throws AlgorithmHaltedException
                {
                    target.setMacroSpace(result, algorithmCallback);
                }

            };
        }

        /**
         * Compiled macro expression that supplies the value; getNotted wraps this whole object
         * rather than this field.
         */
        private final CompiledMacroExpressionI base_;

    }

    /**
     * Delivers the blueprint item built by a compiled app expression through setAppSpace.
     */
    static final class FromScratch implements DynamicExpressionI
    {

        public FromScratch(CompiledAppExpressionI base)
        {
            base_ = base;
        }

        @Override
        public void finaliseExpressionBP(DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // The blueprint item is rebuilt on each call, so two finalise calls produce two
            // separate items.
            target.setAppSpace(base_.calculateBlueprintValue(generalData, algorithmCallback), algorithmCallback);
        }

        public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException
        {
            // Built once, here, so repeated requests on the handle share one item instead of
            // rebuilding it.
            BPItemI result = base_.calculateBlueprintValue(generalData, algorithmCallback);
            return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP(DynamicExpressionTargetI target, AlgorithmCallback callback) throws AlgorithmHaltedException
                {
                    target.setAppSpace(result, algorithmCallback);
                }

            };
        }

        @Override
        public DynamicExpressionI getNotted() throws ParsingException
        {
            return new DynamicExpressionI.GeneralNotted(this);
        }

        private final CompiledAppExpressionI base_;

    }

    /**
     * Boolean constant known at compile time, delivered through setBooleanPrimitive.
     */
    static final class FromBoolean implements DynamicExpressionI
    {

        public FromBoolean(boolean value)
        {
            value_ = value;
        }

        @Override
        public void finaliseExpressionBP(DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            target.setBooleanPrimitive(value_, algorithmCallback);
        }

        @Override
        public DynamicExpressionI getNotted() throws ParsingException
        {
            // Negation is folded into a new constant with no wrapper, for example
            // FromBoolean(true).getNotted() delivers false.
            return new DynamicExpressionI.FromBoolean(!value_);
        }

        @Override
        public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException
        {
            return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP(DynamicExpressionTargetI target, AlgorithmCallback callback) throws AlgorithmHaltedException
                {
                    target.setBooleanPrimitive(value_, algorithmCallback);
                }

            };
        }

        /**
         * Read by the anonymous handle below, which therefore always delivers the value given to
         * the constructor.
         */
        final boolean value_;

    }

    /**
     * Fixed strings are the only variant here whose getNotted throws.
     */
    static public DynamicExpressionI createFixedString(String value)
    {
        return new FromString(value);
    }

    static final class FromString implements DynamicExpressionI
    {

        public FromString(String value)
        {
            value_ = value;
        }

        @Override
        public void finaliseExpressionBP(DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            target.setStringPrimitive(value_, algorithmCallback);
        }

        final String value_;

        @Override
        public DynamicExpressionI getNotted() throws ParsingException
        {
            // Strings cannot be negated, so negating a fixed string fails at compile time with an
            // error that names the standard string type.
            throw GlitterCompileErrors.createAppNotNotable(StandardGTypes.STRING_TYPE.getNormalTypeName());
        }

        @Override
        public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP(DynamicExpressionTargetI target, AlgorithmCallback callback) throws AlgorithmHaltedException
                {
                    target.setStringPrimitive(value_, algorithmCallback);
                }

            };
        }

    }

    /**
     * Integer constant, held as a long and delivered through setIntegerPrimitive.
     */
    static final class FromInt implements DynamicExpressionI
    {

        public FromInt(long value)
        {
            value_ = value;
        }

        @Override
        public void finaliseExpressionBP(DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            target.setIntegerPrimitive(value_, algorithmCallback);
        }

        @Override
        public DynamicExpressionI getNotted() throws ParsingException
        {
            // For integers "not" means arithmetic negation, for example FromInt(5) becomes
            // FromInt(-5); because of two's-complement overflow, Long.MIN_VALUE negates to itself.
            return new DynamicExpressionI.FromInt(-value_);
        }

        @Override
        public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback)
                throws AlgorithmHaltedException
        {
            return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP(DynamicExpressionTargetI target, AlgorithmCallback callback) throws AlgorithmHaltedException
                {
                    target.setIntegerPrimitive(value_, algorithmCallback);
                }

            };
        }

        final long value_;

    }

    /**
     * Negates the value of any other dynamic expression as it is delivered, choosing the negation
     * by the form of the value.
     */
    static final class GeneralNotted implements DynamicExpressionI
    {

        public GeneralNotted(DynamicExpressionI base)
        {
            base_ = base;
        }

        @Override
        public void finaliseExpressionBP(final DynamicExpressionTargetI target, ExecuteBlueprintGeneralData generalData,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // Negates whatever value the base expression delivers before passing it on
            base_.finaliseExpressionBP(new DynamicExpressionTargetI()
            {

                @Override
                public void setMacroSpace(GRuntimeValue value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
                {
                    // Macro values negate themselves through GRuntimeValue.getNotted.
                    target.setMacroSpace(value.getNotted(), algorithmCallback);
                }

                @Override
                public void setIntegerPrimitive(long value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
                {
                    // Same arithmetic negation as FromInt.getNotted, so 7 arrives at target as -7.
                    target.setIntegerPrimitive(-value, algorithmCallback);
                }

                @Override
                public void setBooleanPrimitive(boolean value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
                {
                    target.setBooleanPrimitive(!value, algorithmCallback);
                }

                @Override
                public void setAppSpace(BPItemI item, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
                {
                    // App items negate themselves through BPItemI.getNotted.
                    target.setAppSpace(item.getNotted(), algorithmCallback);
                }

                @Override
                public void setStringPrimitive(String value, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
                {
                    // Strings are not negated here but prefixed, so "abc" is delivered as "!abc".
                    target.setStringPrimitive("!" + value, algorithmCallback);
                }

            }, generalData, algorithmCallback);
        }

        @Override
        public DynamicExpressionI getNotted() throws ParsingException
        {
            // Double negation cancels to the wrapped object itself, so for a FromMacro m,
            // m.getNotted().getNotted() returns m.
            return base_;
        }

        @Override
        public BPDynamicExpressionI createBPDynamic(ExecuteBlueprintGeneralData generalData, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            // The base handle is built first, which for macro and app bases resolves their value
            // now, and is then wrapped by BPDynamicExpressionI.createNotted.
            BPDynamicExpressionI base = base_.createBPDynamic(generalData, algorithmCallback);
            return BPDynamicExpressionI.createNotted(base);
        }

        final private DynamicExpressionI base_;

    }

}
