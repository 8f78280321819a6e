/*
 * Two-way conditional that evaluates the boolean condition and runs either the true block or the
 * false block, both in the caller's variable scope.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JBIfElseStatement implements JBStatementI
{
    private final JBBooleanExpressionI conditionalBuild_;
    private final BlockStatement trueStatements_;
    private final BlockStatement falseStatements_;

    public JBIfElseStatement( final JBBooleanExpressionI conditionalBuild, final BlockStatement trueStatements, final BlockStatement falseStatements )
    {
        conditionalBuild_ = conditionalBuild;
        trueStatements_ = trueStatements;
        falseStatements_ = falseStatements;
    }

    @Override
    public void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // The condition is evaluated exactly once per execute, so any side effect in it happens
        // once, whichever branch is taken.
        if ( conditionalBuild_.getBooleanValue( environment, variables ) )
        {
            trueStatements_.execute( environment, variables );
        }
        else
        {
            falseStatements_.execute( environment, variables );
        }
    }
}
