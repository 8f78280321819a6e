package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

/** Assigns the value of a delayed expression to a variable, when it is available.
 *  
 */

public final class JBDelayedValueAssignment implements JBStatementI
{
    private final JBGeneralExpressionI resultStore_;
    private final JBDelayedGeneralExpressionI valueExpression_;
    private final String varName_;
    private final CompileObjectMark parseMark_;

    public JBDelayedValueAssignment( final String varName, final JBDelayedGeneralExpressionI valueExpression, final JBGeneralExpressionI resultStore, final CompileObjectMark parseMark )
    {
        varName_ = varName;
        valueExpression_ = valueExpression;
        resultStore_ = resultStore;
        parseMark_ = parseMark;
    }

    /**
     * Both value accesses are resolved here, while these variables are current. The callback below
     * may run later, and it writes only to the result store captured now.
     */
    @Override
    public void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        //Get the value referenced by the delayed expression (the value could be a delayed value):
        final GRuntimeValue valueStore = valueExpression_.getValueAccess( environment, variables );
        //Get the value that the user wants the result copied to:
        final GRuntimeValue resultStore = resultStore_.getValueAccess( environment, variables );
        //Request the value store to tell us when the value becomes available:
        valueStore.requestDelayedValue( new GDelayedValueUser()
        {
            // This may run after execute has returned. The result store's delayed value receives
            // getCopy() of the reported value, not the reported object itself.
            @Override
            public void valueAvailable( final GRuntimeValue value )
            {
                //Inform the value user:
                //ASSUMPTION: that the users delayed value was not previously set:
                resultStore.getOrCreateAsDelayedValue().valueAvailable( value.getCopy() );
            }
        } );
    }
}
