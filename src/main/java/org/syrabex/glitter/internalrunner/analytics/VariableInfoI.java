/*
 * Describes one runtime variable as a single printed line, "name = value", where the value text is
 * the runtime value's toString.
 */
package org.syrabex.glitter.internalrunner.analytics;

import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface VariableInfoI
{
    void appendTextInfo( PrettyPrinter sb );

    final class Standard implements VariableInfoI
    {
        private final String        variableName_;
        private final GRuntimeValue value_;

        public Standard( String variableName, GRuntimeValue value )
        {
            variableName_ = variableName;
            value_ = value;
        }

        @Override
        public void appendTextInfo( PrettyPrinter sb )
        {
            sb.print(variableName_).print(" = ").println(value_.toString());
        }
    }
}
