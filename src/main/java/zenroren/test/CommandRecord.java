/*
 * Typed wrapper over a runtime object named Command with a string at field index 0. The
 * constructors create the object and install it into the given output value, and setAllAttributes
 * rewrites that field and returns the wrapper for chaining.
 */
package zenroren.test;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class CommandRecord
{
private final GRuntimeObject value_;
public CommandRecord(GRuntimeValue output)
    {
    value_ = new GRuntimeObject(1, "Command");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    }
public CommandRecord(GRuntimeValue output, String name_Value)
    {
    value_ = new GRuntimeObject(1, "Command");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    value_.getField(0).setAsStringNoNotify(name_Value);
    }
public final GRuntimeObject getBaseValueX()
    {
    return value_;
    }
public final CommandRecord setAllAttributes(String name_Value)
    {
    value_.getField(0).setAsStringNoNotify(name_Value);
    return this;
    }
}
