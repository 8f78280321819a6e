/*
 * One-way conditional that runs the true block in the caller's scope when the condition evaluates
 * to true, and otherwise does nothing.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JBIfStatement implements JBStatementI
{
    private final JBBooleanExpressionI conditionalBuild_;
    private final BlockStatement trueStatements_;

    public JBIfStatement( final JBBooleanExpressionI conditionalBuild, final BlockStatement trueStatements )
    {
        conditionalBuild_ = conditionalBuild;
        trueStatements_ = trueStatements;
    }

    @Override
    public void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // There is no else branch, so a false condition only costs the evaluation of the condition
        // itself.
        if ( conditionalBuild_.getBooleanValue( environment, variables ) )
        {
            trueStatements_.execute( environment, variables );
        }
    }
}
