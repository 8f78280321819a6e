/*
 * Blueprint expression item that applies one single-argument math function to an input item. The
 * nested Type enum does the dispatch: each constant's instruct calls exactly one matching setAs
 * method on an advanced-math target, passing the input along. When asked to build its expression,
 * the item first obtains that target from the item target through setIsAdvancedMathTarget with its
 * parse mark, then lets its Type fill that target with the input. The reported type is the double
 * type for every function and every input.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.AbstractGeneralBPItem;
import org.syrabex.glitter.general.blueprint.BPAdvancedMathTargetI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.blueprint.BPItemTargetI;
import org.syrabex.solar.language.CompileObjectMark;

public class BPComputeFunction
    extends AbstractGeneralBPItem
    implements BPItemI
{

    /**
     * Each constant supplies its own body for the abstract instruct, so every constant must
     * implement it and adding a function means adding a constant that calls the corresponding
     * setAs method; each body makes one call and nothing else.
     */
    public static enum Type
    {
        ABS
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsAbs( input );
            }
        },
        
        SQUARE_ROOT
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsSquareRoot( input );
            }
        },

        SIN
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsSin( input );
            }
        },

        ASIN
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsASin( input );
            }
        },

        COS
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsCos( input );
            }
        },

        ACOS
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsACos( input );
            }
        },

        TAN
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsTan( input );
            }
        },

        ATAN
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsATan( input );
            }
        },

        NATURAL_LOG
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsNaturalLog( input );
            }
        },

        LOG_10
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsLog10( input );
            }
        },

        FLOOR
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsFloor( input );
            }
        },

        CEILING
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsCeiling( input );
            }
        },

        ROUND
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsRound( input );
            }
        },

        TEN_POWER
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAs10ToPower( input );
            }
        },

        E_POWER
        {
            @Override
            public void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input )
            {
                buildArgument.setAsEToPower( input );
            }
        };

        //
        //--------------------------------------------------

        public abstract void instruct( BPAdvancedMathTargetI buildArgument, BPItemI input );
    }

    //
    //--------------------------------------------------

    private final BPItemI input_;
    /**
     * Selects which function is applied; a null Type makes instructExpression throw
     * NullPointerException when it calls instruct.
     */
    private final Type type_;
    /**
     * Passed unchanged to setIsAdvancedMathTarget each time the expression is built.
     */
    private final CompileObjectMark parseMark_;

    //
    //--------------------------------------------------

    public BPComputeFunction( BPItemI input, Type type, CompileObjectMark parseMark )
    {
        input_ = input;
        type_ = type;
        parseMark_ = parseMark;
    }

    //
    //--------------------------------------------------

    public static final BPItemI createAtan( BPItemI input, CompileObjectMark parseMark )
    {
        // Shortcut for the ATAN case; the result is typed as BPItemI, so callers only see the
        // general item interface.
        return new BPComputeFunction( input, Type.ATAN, parseMark );
    }

    //
    //--------------------------------------------------

    @Override
    public void instructExpression( BPItemTargetI buildArgument )
    {
        // Order matters here: setIsAdvancedMathTarget runs first to produce the target, and only
        // then does the Type write the input into that same target, once per build.
        type_.instruct( buildArgument.setIsAdvancedMathTarget( parseMark_ ), input_ );
    }

    @Override
    public BPTypeI getType()
    {
        // Fixed to double for every Type, including FLOOR, CEILING and ROUND, so even a rounded
        // result is typed as a double.
        return StandardBPTypes.DOUBLE_TYPE;
    }

}
