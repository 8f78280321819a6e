/*
 * Runs an assignment statement by giving the value-source expression, along with the runtime
 * environment and variables, to the assignment target, which does both the read and the write.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public class JBDoAssignment implements JBStatementI
{
    private final JBAssignmentTargetI assignmentTarget_;
    private final JBGeneralExpressionI valueSource_;

    public JBDoAssignment(final JBAssignmentTargetI assignmentTarget, final JBGeneralExpressionI valueSource)
    {
        assignmentTarget_ = assignmentTarget;
        valueSource_ = valueSource;
        return;
    }
    
    @Override
    public void execute(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables)
    {
        // The expression is passed in without being evaluated, so when and how it is read is
        // decided by the target's setValueFrom.
        assignmentTarget_.setValueFrom(valueSource_, environment, variables);
    }
}
