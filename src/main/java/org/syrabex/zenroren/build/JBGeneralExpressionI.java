package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

/** ZenroRen build-time representation of a general typed expression item
 *  with access to all types of runtime value the expression item may produce.
 */

public interface JBGeneralExpressionI
{
    //value access method (behaviour uncertain regarding lifetime of returned object)
    public GRuntimeValue getValueAccess( RuntimeEnvironment environment, RuntimeVariableAccessI variables );

    /**
     * Marked deprecated, yet every expression still has to supply it.
     */
    @Deprecated
    public boolean isValueAvailable( RuntimeEnvironment environment, RuntimeVariableAccessI variables );

    /**
     * Writes the result into a target the caller supplies instead of returning a value object.
     */
    public void getValueInto( RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target );
}
