/*
 * Expressions that evaluate to double values, with a callback-style scheme for detecting
 * constants. An expression reports through queryOptimise whether it is a direct value or complex.
 * queryTwoValue chains two such queries through TwoValueHandler, so a two-operand operation
 * receives one of four calls depending on which operands are direct. createFromGeneral adapts a
 * general expression by reading its runtime value as a double, and the default general-access
 * methods wrap getDoubleValue in a GRuntimeValue.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

/** ZenroRen build-time representation of an expression item
 *  that produces Double values.
 */

public interface JBDoubleExpressionI extends JBGeneralExpressionI
{
    /**
     * Evaluates the expression in the given environment and variable scope and returns a primitive
     * double; the default getValueInto and getValueAccess below are built on this.
     */
    public double getDoubleValue( RuntimeEnvironment environment, RuntimeVariableAccessI variables);

    /**
     * Receives the classification of both operands of a two-value operation from TwoValueHandler,
     * with direct operands passed as doubles and complex operands passed as expressions.
     */
    public interface TwoValueOptimiser
    {
        public JBDoubleExpressionI setIsFirstDirect( double first, JBDoubleExpressionI second );
        public JBDoubleExpressionI setIsSecondDirect( JBDoubleExpressionI first, double second );
        public JBDoubleExpressionI setIsBothDirect( double first, double second );
        public JBDoubleExpressionI setIsBothComplex( JBDoubleExpressionI first, JBDoubleExpressionI second );
    }

    /**
     * Callback through which queryOptimise reports either a direct constant value or that the
     * expression must be evaluated at runtime; whatever the callback returns becomes the result of
     * queryOptimise.
     */
    public interface Optimiser
    {
        JBDoubleExpressionI setIsDirectValue( double value );
        JBDoubleExpressionI setIsComplex();
    }

    /** queryOptimise() implementation for a two-value operation
     */
    static JBDoubleExpressionI queryTwoValue(final JBDoubleExpressionI first, final JBDoubleExpressionI second, final TwoValueOptimiser user)
    {
        // The first operand is queried with the handler, and the handler's answer then queries the
        // second operand, so the user's method is called only after both are classified. Example:
        // a direct first operand of 2.0 and a complex second operand lead to setIsFirstDirect(2.0,
        // second).
        final TwoValueHandler handler = new TwoValueHandler(first, second, user);
        return first.queryOptimise(handler);
    }

    /**
     * Expressions that do not override this always report as complex, and the caller receives
     * whatever setIsComplex returns.
     */
    default JBDoubleExpressionI queryOptimise(final Optimiser user)
    {
        //By default the expression is treated as not directly optimisable:
        return user.setIsComplex();
    }

    /**
     * The adapter forwards availability and value access straight to base, and getDoubleValue
     * reads base's runtime value as a double. It does not override queryOptimise, so it always
     * reports as complex.
     */
    static JBDoubleExpressionI createFromGeneral(final JBGeneralExpressionI base)
    {
        return new JBDoubleExpressionI()
        {
            public boolean isValueAvailable(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables)
            {
                return base.isValueAvailable( environment, variables );
            }
    
            public double getDoubleValue(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables)
            {
                final GRuntimeValue access = base.getValueAccess( environment, variables );
                return access.getDoubleValue();
            }

            public GRuntimeValue getValueAccess(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables)
            {
                return base.getValueAccess( environment, variables );
            }
        };
    }



    //--Interface JBGeneralExpressionI
    
    default void getValueInto( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables, final GRuntimeValue target )
    {
        // Evaluates once and stores the double into the caller's target instead of allocating a
        // new value.
        target.setAsDouble(getDoubleValue(environment, variables), null );
    }

    default GRuntimeValue getValueAccess( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // Each call allocates a new GRuntimeValue holding the evaluated double.
        return new GRuntimeValue().setAsDouble(getDoubleValue(environment, variables), null);
    }
    
    //End

    @SuppressWarnings("synthetic-access")
    final class TwoValueHandler implements Optimiser
    {
        /**
         * result_ holds what the TwoValueOptimiser returned. It stays null until the second
         * operand has been classified, and getResult reads it.
         */
        JBDoubleExpressionI result_;
        final JBDoubleExpressionI first_;
        final JBDoubleExpressionI second_;
        final TwoValueOptimiser user_;

        private TwoValueHandler(final JBDoubleExpressionI first, final JBDoubleExpressionI second, final TwoValueOptimiser user)
        {
            first_ = first;
            second_ = second;
            user_ = user;
        }

        public final JBDoubleExpressionI getResult()
        {
            return result_;
        }

        @Override
        public JBDoubleExpressionI setIsDirectValue(final double firstValue)
        {
            // The first operand is direct, so firstValue is captured and the second operand is
            // queried to choose between the both-direct and first-direct calls.
            return second_.queryOptimise(new Optimiser()
            {
                @Override
                public JBDoubleExpressionI setIsDirectValue(final double secondValue)
                {
                    // Example: operands 2.0 and 3.0 reach the user as setIsBothDirect(2.0, 3.0),
                    // and the returned expression is both stored and returned.
                    return result_ = user_.setIsBothDirect(firstValue, secondValue);
                }
                @Override
                public JBDoubleExpressionI setIsComplex()
                {
                    return result_ = user_.setIsFirstDirect( firstValue, second_ );
                }});
        }

        @Override
        public JBDoubleExpressionI setIsComplex()
        {
            // The first operand is complex, so the second operand's classification chooses between
            // the second-direct and both-complex calls, with first_ passed as an expression.
            return second_.queryOptimise( new Optimiser()
            {
                @Override
                public JBDoubleExpressionI setIsDirectValue(final double secondValue)
                {
                    return result_ = user_.setIsSecondDirect( first_, secondValue );
                }
                @Override
                public JBDoubleExpressionI setIsComplex()
                {
                    return result_ = user_.setIsBothComplex( first_, second_ );
                }});
        }
    }
}
