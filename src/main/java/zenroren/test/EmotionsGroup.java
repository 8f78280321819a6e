/*
 * Wraps a runtime object named Emotions that holds one of two variants: field 0 takes the variant
 * name, field 1 an integer selector and field 2 the variant's own object. The constructor installs
 * the object into the given output value. A setAs call then writes the name and selector and
 * builds the matching variant wrapper on field 2, and that wrapper's setAllAttributes fills the
 * variant's integer fields.
 */
package zenroren.test;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class EmotionsGroup
{
private final GRuntimeObject value_;
public EmotionsGroup(GRuntimeValue output)
    {
    value_ = new GRuntimeObject(3, "Emotions");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    // Starts at 0xFFFFFFFF, which is -1 as an int and matches neither selector written by the
    // setAs methods (0 and 1).
    value_.getField(1).setAsIntNoNotify(0xFFFFFFFF);
    }
public final GRuntimeObject getBaseValueX()
    {
    return value_;
    }
public final HappyClass setAsHappyClass()
    {
    value_.getField(0).setAsStringNoNotify("Happy");
    value_.getField(1).setAsIntNoNotify(0x00000000);
    HappyClass returnValue = new HappyClass(value_.getField(2));
    return returnValue;
    }
public final SadClass setAsSadClass()
    {
    value_.getField(0).setAsStringNoNotify("Sad");
    value_.getField(1).setAsIntNoNotify(0x00000001);
    return new SadClass(value_.getField(2));
    }

/*
 * group attributes
 */
public static final class HappyClass
{
private final GRuntimeObject value_;
public HappyClass(GRuntimeValue output)
    {
    value_ = new GRuntimeObject(1, "Happy");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    }
public final HappyClass setAllAttributes(int happyValValue)
    {
    value_.getField(0).setAsIntNoNotify(happyValValue);
    return this;
    }
}

/*
 * group attributes
 */
public static final class SadClass
{
private final GRuntimeObject value_;
public SadClass(GRuntimeValue output)
    {
    value_ = new GRuntimeObject(2, "Sad");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    }
public final SadClass setAllAttributes(int aValue, int bValue)
    {
    value_.getField(0).setAsIntNoNotify(aValue);
    value_.getField(1).setAsIntNoNotify(bValue);
    return this;
    }
}
}
