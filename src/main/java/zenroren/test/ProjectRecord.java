/*
 * Typed wrapper over a runtime object named Project. Fields 0 to 3 hold a name, a text and two
 * integers, field 4 holds an Emotions group, field 5 an array of Command objects and field 6 an
 * AddressTest object. For each nested value, a set method stores the object of an existing
 * wrapper. A create method instead builds a new wrapper whose constructor installs its object into
 * the field, and returns that wrapper for filling in.
 */
package zenroren.test;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ProjectRecord
{
private final GRuntimeObject value_;
public ProjectRecord(GRuntimeValue output)
    {
    value_ = new GRuntimeObject(7, "Project");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    }
public ProjectRecord(GRuntimeValue output, String projectName_Value, String text_Value, int cheese_Value, int rock_Value)
    {
    value_ = new GRuntimeObject(7, "Project");
    output.setAsRuntimeObjectNoNotify(value_, true, null);
    value_.getField(0).setAsStringNoNotify(projectName_Value);
    value_.getField(1).setAsStringNoNotify(text_Value);
    value_.getField(2).setAsIntNoNotify(cheese_Value);
    value_.getField(3).setAsIntNoNotify(rock_Value);
    }
public final GRuntimeObject getBaseValueX()
    {
    return value_;
    }
public final ProjectRecord setAllAttributes(String projectName_Value, String text_Value, int cheese_Value, int rock_Value)
    {
    value_.getField(0).setAsStringNoNotify(projectName_Value);
    value_.getField(1).setAsStringNoNotify(text_Value);
    value_.getField(2).setAsIntNoNotify(cheese_Value);
    value_.getField(3).setAsIntNoNotify(rock_Value);
    return this;
    }
public final void setAddressTestRecord(AddressTestRecord value)
    {
    value_.getField(6).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
public final AddressTestRecord createAddressTestRecord()
    {
    AddressTestRecord value = new AddressTestRecord(value_.getField(6));
    return value;
    }
public final AddressTestRecord createAddressTestRecordX(String name_Value)
    {
    AddressTestRecord value = new AddressTestRecord(value_.getField(6), name_Value);
    return value;
    }
/*
 * attributes setter
 */
public final void setCommandsRecords(CommandRecord[] values)
    {
    // Each record's object is wrapped in a fresh runtime value; a null element throws
    // NullPointerException, and an empty array stores an empty array.
    int recordCount = values.length;
    GRuntimeValue[] runtimeRecords = new GRuntimeValue[recordCount];
    for (int i = 0; i < recordCount ; i++)
         {
         CommandRecord v = values[i];
         GRuntimeValue rv = new GRuntimeValue();
         // force-create object
         rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
         runtimeRecords[i] = rv;
         }
    GRuntimeValue output1 = value_.getField(5);
    output1.setAsArray(runtimeRecords);
    }
/*
 * attributes initialiser
 */
public final CommandRecord[] createCommandsRecords(int recordCount)
    {
    // A negative count throws NegativeArraySizeException; a count of 3 returns three wrappers,
    // each already installed in its own value of the array stored in field 5.
    GRuntimeValue[] runtimeRecords = new GRuntimeValue[recordCount];
    // create element stores
    CommandRecord[] recordValues = new CommandRecord[recordCount];
    for (int i = 0; i < recordCount ; i++)
        {
        GRuntimeValue v = new GRuntimeValue();
        runtimeRecords[i] = v;
        recordValues[i] = new CommandRecord(v);
        }
    GRuntimeValue output1 = value_.getField(5);
    // The array is stored only after every value has been given its Command object.
    output1.setAsArray(runtimeRecords);
    return recordValues;
    }
/*
 * attributes appender
 */
public final CommandRecord addCommandsRecord()
    {
    GRuntimeValue v = new GRuntimeValue();
    // Adds the new value to field 5 through addElement, and the returned wrapper's constructor
    // installs a Command object in that value.
    value_.getField(5).addElement(v);
    return new CommandRecord(v);
    }
/*
 * @group emotion
 */
public final void setEmotionGroup(EmotionsGroup value)
    {
    value_.getField(4).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
/*
 * @group emotion
 */
public final EmotionsGroup createEmotionGroup()
    {
    return new EmotionsGroup(value_.getField(4));
    }
}
