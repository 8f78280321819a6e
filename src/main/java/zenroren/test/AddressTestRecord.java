/*
 * Typed wrapper over a runtime object named AddressTest whose field 0 holds a name string. Each
 * constructor creates the object and installs it into the given output value, so building the
 * wrapper is what fills that value.
 */
package zenroren.test;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class AddressTestRecord
{
private final GRuntimeObject value_;
public AddressTestRecord(GRuntimeValue output)
    {
    value_ = new GRuntimeObject(3, "AddressTest");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    }
public AddressTestRecord(GRuntimeValue output, String name_Value)
    {
    value_ = new GRuntimeObject(3, "AddressTest");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    value_.getField(0).setAsStringNoNotify(name_Value);
    }
public final GRuntimeObject getBaseValueX()
    {
    return value_;
    }
public final AddressTestRecord setAllAttributes(String name_Value)
    {
    value_.getField(0).setAsStringNoNotify(name_Value);
    return this;
    }
}
