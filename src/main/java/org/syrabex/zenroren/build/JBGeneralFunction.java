/*
 * User function whose whole behaviour is a single body statement, run with the environment and the
 * variable scope the call site created.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JBGeneralFunction implements JBFunctionI
{
    private final JBStatementI functionBody_;

    public JBGeneralFunction(final JBStatementI functionBody )
    {
        functionBody_ = functionBody;
    }

    @Override
    public void execute(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables)
    {
        functionBody_.execute(environment, variables);
        return;
    }
}
