package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeObject;

/**
 * Runs a group class block for one group class object. A child variable scope is created, each
 * declared variable is built from the object into that scope, and the block's statements then run
 * in it. The group class name and index are exposed through getters.
 */
public class JBGroupClassHandler
{
    private final String groupClassName_;
    private final int groupClassIndex_;
    private final BlockStatement blockStatements_;
    private final VariableSpaceIndex spaceIndex_;
    private final JBOnGroupClassVariable[] variables_;
    private final int spaceVariableCount_;

    public JBGroupClassHandler( final String groupClassName, final int groupClassIndex, final BlockStatement blockStatements, final VariableSpaceIndex spaceIndex, final JBOnGroupClassVariable[] variables, final int spaceVariableCount )
    {
        groupClassName_ = groupClassName;
        groupClassIndex_ = groupClassIndex;
        blockStatements_ = blockStatements;
        spaceIndex_ = spaceIndex;
        variables_ = variables;
        spaceVariableCount_ = spaceVariableCount;
    }

    public int getGroupClassIndex()
    {
        return groupClassIndex_;
    }

    public String getGroupClassName()
    {
        return groupClassName_;
    }

    public void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables, final GRuntimeObject groupClassValue )
    {
        // A new child scope is created on each call and sized by spaceVariableCount_.
        final RuntimeVariableAccessI childVariables = variables.createChild( spaceIndex_, spaceVariableCount_ );
        // Variables are built in reverse array order, last entry first, and all of them are built
        // before any block statement runs.
        for ( int v = variables_.length-1 ; v >= 0 ; v-- )
        {
            variables_[v].doVariableBuild( groupClassValue, childVariables );
        }
        blockStatements_.execute( environment, childVariables );
    }

}
