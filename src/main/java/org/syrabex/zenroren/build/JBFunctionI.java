/*
 * Callable function body, run against a runtime environment and the variable scope its caller
 * prepared.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;

public interface JBFunctionI
{
    void execute( final RuntimeEnvironment environment, final RuntimeVariableAccessI variables );
}
