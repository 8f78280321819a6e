/*
 * Performs an assignment whose value may arrive later. execute gets the source's runtime value and
 * registers a callback on it, and the callback writes the delivered value into the assignment
 * target. The write may therefore happen after execute has returned.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

/** Assigns the value of a delayed expression to a variable, when it is available.
 *  
 */

public class JBDoDelayedAssignment implements JBStatementI
{
    private final JBAssignmentTargetI assignmentTarget_;
    private final JBDelayedGeneralExpressionI valueSource_;

    public JBDoDelayedAssignment(final JBAssignmentTargetI assignmentTarget, final JBDelayedGeneralExpressionI valueSource)
    {
        assignmentTarget_ = assignmentTarget;
        valueSource_ = valueSource;
        return;
    }
    
    @Override
    public void execute(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables)
    {
        // The source may return a value that is not yet available, so nothing is read from it
        // here.
        final GRuntimeValue valueAccess = valueSource_.getValueAccess(environment, variables);
        valueAccess.requestDelayedValue(new GDelayedValueUser()
        {
            @Override
            public void valueAvailable(final GRuntimeValue value)
            {
                // The callback captures environment and variables from the enclosing execute call,
                // so the target is resolved against that scope whenever the callback runs.
                assignmentTarget_.setValueFrom(value, environment, variables);
            }
        });
    }
}
