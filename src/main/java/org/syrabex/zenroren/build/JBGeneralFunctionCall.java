/*
 * Statement that calls a user function by index. It asks the environment to admit a new call,
 * looks up the function, and creates a child variable scope sized for it. Each parameter builder
 * then fills that scope from the caller's variables, the function runs, and the environment is
 * told the call has finished.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.CompileObjectMark;

public class JBGeneralFunctionCall implements JBStatementI
{
    /**
     * Slot count for the child variable scope created on each call.
     */
    private final int numberOfFunctionVariables_;
    private final VariableSpaceIndex spaceIndex_;
    private final JBParameterBuilderI[] parameterSetup_;
    private final FunctionIndex functionIndex_;
    private final String functionName_;
    private final CompileObjectMark parseMark_;

    public JBGeneralFunctionCall( final String functionName, final FunctionIndex functionIndex, final VariableSpaceIndex spaceIndex, final int numberOfFunctionVariables, final JBParameterBuilderI[] parameterSetup, final CompileObjectMark parseMark )
    {
        functionName_ = functionName;
        functionIndex_ = functionIndex;
        spaceIndex_ = spaceIndex;
        numberOfFunctionVariables_ = numberOfFunctionVariables;
        parameterSetup_ = parameterSetup;
        parseMark_ = parseMark;
        return;
    }

    @Override
    public void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables )
    {
        // When this returns false, a message with the function name and parse position is logged
        // and the process exits with a non-zero status.
        if ( environment.informNewFunctionCall() )
        {
            final JBFunctionI userFunction = environment.getUserFunction( functionIndex_ );

            // The child scope is created fresh for every call, so each invocation has its own set
            // of function variables.
            final RuntimeVariableAccessI functionVariables = variables.createChild( spaceIndex_, numberOfFunctionVariables_ );
            for ( int i = 0 ; i<parameterSetup_.length ; i++ )
            {
                // Parameters are set up in array order, each reading from the caller's variables
                // and writing into functionVariables, and all of this happens before the body
                // runs.
                parameterSetup_[i].setupParameter( functionVariables, environment, variables );
            }
            userFunction.execute( environment, functionVariables );
            // functionCallFinished is reached only when the body returns normally; an exception
            // thrown from the body skips it.
            environment.functionCallFinished();
        }
        else
        {
            environment.logMessage( "Maximum call stack reached:"+functionName_+" "+parseMark_.createRefString(), this );
            System.exit( 1 );
        }
        return;
    }
}
