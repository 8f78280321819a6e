/*
 * Runs a for-over loop. It evaluates the array expression once, then for each index from 0 upward
 * copies that element into the loop variable and runs the loop body in the same variable scope.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public class JBForOverStatement implements JBStatementI
{
    private final JBGeneralExpressionI arraySourceBuild_;
    private final VariableIndex loopValueIndex_;
    private final BlockStatement loopStatements_;
    private final CompileObjectMark parseMark_;

    public JBForOverStatement( final VariableIndex loopValueIndex, final JBGeneralExpressionI arraySourceBuild, final BlockStatement loopStatements, final CompileObjectMark parseMark )
    {
        loopValueIndex_ = loopValueIndex;
        arraySourceBuild_ = arraySourceBuild;
        loopStatements_ = loopStatements;
        parseMark_ = parseMark;
    }

    @Override
    public void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // The array expression is evaluated only once, before the first iteration, and not again
        // per element.
        final GRuntimeValue array = arraySourceBuild_.getValueAccess( environment, variables );

        // The length is read once before looping, so the iteration count is fixed when the loop
        // starts; an array of length 0 runs the body zero times.
        final int count = array.getArrayLength();
        for ( int i = 0 ; i < count ; i++ )
        {
            //Set the loop value to the component:
            final RuntimeVariableAccessI.AdvancedAccessI variableAccess = variables.getVariableAccess( loopValueIndex_ );
            {
                final GRuntimeValue componentExpandArrayIfNeeded = array.getComponentExpandArrayIfNeeded( i );
                // Copies the element into the loop variable's base value, which is looked up again
                // on every iteration, using the no-notify copy so that it is in place before the
                // body runs.
                componentExpandArrayIfNeeded.copyToNoNotify( variableAccess.getBaseValue(), null );
            }
            //execute user statements:
            loopStatements_.execute( environment, variables );
        }
        return;
    }
}
