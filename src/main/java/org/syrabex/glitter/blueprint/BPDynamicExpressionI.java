/*
 * Source of a value that is delivered by pushing it into a DynamicExpressionTargetI together with
 * an algorithm callback, rather than by returning it; any step may throw AlgorithmHaltedException.
 * Static factories build constant sources for strings, booleans and integers. createNotted wraps
 * another source, intercepting whatever kind of value that source pushes and forwarding an
 * inverted form to the real target, so constant and wrapped sources can be nested freely.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.GRuntimeValue;

public interface BPDynamicExpressionI
{

    //
    //--------------------------------------------------

    public void requestValueBP( DynamicExpressionTargetI valueTarget, AlgorithmCallback callback )
            throws AlgorithmHaltedException;

    //
    //--------------------------------------------------

    public static BPDynamicExpressionI createFixedString( String value )
    {
        // Each request pushes the same captured string again; nothing is computed or cached beyond
        // the captured value.
        return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP( DynamicExpressionTargetI valueTarget,
                        AlgorithmCallback callback ) throws AlgorithmHaltedException
                {
                    valueTarget.setStringPrimitive( value, callback );
                }

            };
    }

    public static BPDynamicExpressionI createFixedBoolean( boolean value )
    {
        return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP( DynamicExpressionTargetI valueTarget,
                        AlgorithmCallback callback ) throws AlgorithmHaltedException
                {
                    valueTarget.setBooleanPrimitive( value, callback );
                }

            };
    }

    /**
     * Integer constants are held as long, the same width setIntegerPrimitive takes.
     */
    public static BPDynamicExpressionI createFixedInt( long value )
    {
        return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP( DynamicExpressionTargetI valueTarget,
                        AlgorithmCallback callback ) throws AlgorithmHaltedException
                {
                    valueTarget.setIntegerPrimitive( value, callback );
                }

            };
    }

    /**
     * The base is asked for its value only when this wrapper is asked, and the value is inverted
     * according to its kind as it passes through. The caller's callback goes to the base, and the
     * callback each setter receives is forwarded to the real target unchanged.
     */
    public static BPDynamicExpressionI createNotted( final BPDynamicExpressionI base )
    {
        return new BPDynamicExpressionI()
            {

                @Override
                public void requestValueBP( DynamicExpressionTargetI myTarget,
                        AlgorithmCallback callback ) throws AlgorithmHaltedException
                {
                    base.requestValueBP( new DynamicExpressionTargetI()
                        {

                            @Override
                            public void setMacroSpace( GRuntimeValue value,
                                    AlgorithmCallback algorithmCallback )
                                    throws AlgorithmHaltedException
                            {
                                // Runtime values are inverted by their own getNotted, so what
                                // negation means here is decided by GRuntimeValue.
                                myTarget.setMacroSpace( value.getNotted(), algorithmCallback );
                            }

                            @Override
                            public void setIntegerPrimitive( long value,
                                    AlgorithmCallback algorithmCallback )
                                    throws AlgorithmHaltedException
                            {
                                // Integers are inverted by arithmetic negation: 5 becomes -5 and 0
                                // stays 0; by two's-complement overflow Long.MIN_VALUE negates to
                                // itself.
                                myTarget.setIntegerPrimitive( -value, algorithmCallback );
                            }

                            @Override
                            public void setBooleanPrimitive( boolean value,
                                    AlgorithmCallback algorithmCallback )
                                    throws AlgorithmHaltedException
                            {
                                // Booleans are logically negated, so true becomes false.
                                myTarget.setBooleanPrimitive( !value, algorithmCallback );
                            }

                            @Override
                            public void setStringPrimitive( String value,
                                    AlgorithmCallback algorithmCallback )
                                    throws AlgorithmHaltedException
                            {
                                // Strings are not transformed but prefixed with an exclamation
                                // mark: "go" becomes "!go", and a null string becomes "!null" by
                                // string concatenation.
                                myTarget.setStringPrimitive( "!" + value, algorithmCallback );
                            }

                            @Override
                            public void setAppSpace( BPItemI item,
                                    AlgorithmCallback algorithmCallback )
                                    throws AlgorithmHaltedException
                            {
                                // App-space items are inverted by the item's own getNotted, so the
                                // result depends on the BPItemI implementation.
                                myTarget.setAppSpace( item.getNotted(), algorithmCallback );
                            }

                        }, callback );
                }

            };
    }

}
