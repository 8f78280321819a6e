/*
 * Fills the variables of a new scope with argument values, either in a RunnerVariablesI child
 * scope or in a GGVariableFrame. Arguments are either ProcessGeneralAccess expressions, evaluated
 * against the parent variables or the thread, or GRuntimeValue results that are copied in.
 * Argument i always goes to slot i of the target.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public class IRUtils
{
    /**
     * Creates a child scope sized to the argument count, then evaluates each argument against the
     * parent variables.
     */
    public static final RunnerVariablesI createBlockVariables( ProcessGeneralAccess[] runnerArgs , VariableSetIndex variableSetIndex , RunnerVariablesI parentVariables , IRProcessEnvironment environment , CompileObjectMark opParseMark )
    {
        int numberOfArgs = runnerArgs.length;
        RunnerVariablesI childVariables = parentVariables.getSubScopeVariablesChild( variableSetIndex , numberOfArgs );
        setupVariables( childVariables , numberOfArgs , runnerArgs , variableSetIndex , parentVariables , environment , opParseMark );
        return childVariables;
    }

    /**
     * Same as the variant above, but it copies values that are already computed instead of
     * evaluating expressions.
     */
    public static final RunnerVariablesI createBlockVariables( GRuntimeValue[] runnerArgs , VariableSetIndex variableSetIndex , RunnerVariablesI parentVariables , IRProcessEnvironment environment , CompileObjectMark opParseMark )
    {
        int numberOfArgs = runnerArgs.length;
        RunnerVariablesI childVariables = parentVariables.getSubScopeVariablesChild( variableSetIndex , numberOfArgs );
        setupVariables( childVariables , numberOfArgs , runnerArgs , variableSetIndex , opParseMark );
        return childVariables;
    }

    /**
     * numberOfArgs must not exceed runnerArgs.length; each result is written into the child's slot
     * of the same index.
     */
    public static final void setupVariables( RunnerVariablesI childVariables , int numberOfArgs , ProcessGeneralAccess[] runnerArgs , VariableSetIndex variableSetIndex , RunnerVariablesI parentVariables , IRProcessEnvironment environment , CompileObjectMark opParseMark )
    {
        for( int i = 0 ; i < numberOfArgs ; i++ )
        {
            runnerArgs[i].getGeneralValueInto( environment , parentVariables , childVariables.getFileVariableForWrite( variableSetIndex , i , opParseMark ) );
        }
    }

    /**
     * The frame must already have at least numberOfArgs slots, from its constructor or from reset.
     */
    public static final void setupVariables( ProcessGeneralAccess[] runnerArgs , int numberOfArgs , GGVariableFrame variableFrame , GGThread thread , IRProcessEnvironment environment )
    {
        for( int i = 0 ; i < numberOfArgs ; i++ )
        {
            runnerArgs[i].getGeneralValueInto( thread , environment , variableFrame.getVariable( i ) );
        }
    }

    /**
     * Copies each value into the matching frame slot, using the mark for the copy.
     */
    public static final void setupVariables( GRuntimeValue[] runnerArgs , int numberOfArgs , GGVariableFrame variableFrame , CompileObjectMark opParseMark )
    {
        for( int i = 0 ; i < numberOfArgs ; i++ )
        {
            runnerArgs[i].copyTo( variableFrame.getVariable( i ) , opParseMark );
        }
    }

    /**
     * Copies each value into the scope slot of the same index, using the mark both for getting the
     * slot and for the copy.
     */
    public static final void setupVariables( RunnerVariablesI variables , int numberOfArgs , GRuntimeValue[] runnerArgs , VariableSetIndex variableSetIndex , CompileObjectMark opParseMark )
    {
        for( int i = 0 ; i < numberOfArgs ; i++ )
        {
            runnerArgs[i].copyTo( variables.getFileVariableForWrite( variableSetIndex , i , opParseMark ) , opParseMark );
        }
    }
}
