/*
 * Callback for receiving one runtime value: whoever produces the value calls the setter for its
 * kind, so the implementer gets both the kind and the content.
 */
package org.syrabex.solar.language;

public interface GRuntimeValueUserI
{
    void setAsArray( GRuntimeValue[] items, int insertionPoint );
    void setIsVoid();
    void setIsIntValue( long value );
    void setIsDoubleValue( double value );
    void setIsStringValue( String value );
    void setIsBooleanValue( boolean flag );
    void setIsObjectValue( Object value );
    void setIsRuntimeObjectValue( GRuntimeObject value );
    void setIsDelayedValue( GDelayedValue delayValue );
}
