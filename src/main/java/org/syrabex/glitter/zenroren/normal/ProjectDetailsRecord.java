/*
 * Builds a "ProjectDetails" runtime object and fills its slots: a name string in field 0 and lists
 * of child records in fields 1 to 8. Each list slot gets three writers. The set method replaces
 * the list with the objects of records the caller already has. The create method replaces it with
 * a given number of new empty records and hands them back for filling, and the add method appends
 * one new record. Child records bind their own object into the runtime value given to their
 * constructor, which is how new list elements get their content.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ProjectDetailsRecord {
    /**
     * The one object behind this record; each method is tied to its slot only by the index it
     * passes to getField: 0 name, 1 statement groups, 2 byte, 3 short and 4 boolean variables, 5
     * procedures, 6 text constants, 7 start threads, 8 message sets.
     */
    private final GRuntimeObject value_;

    /**
     * Creates a new object and stores it into target, so the caller's value refers to this record
     * from then on; neither the name nor any list field is written here.
     */
    public ProjectDetailsRecord(GRuntimeValue target) {
        value_ = new GRuntimeObject(9, "ProjectDetails");
        target.setAsRuntimeObjectNoNotify(value_, true, null);
    }

    /**
     * Same as the one-argument constructor, then writes nameValue into field 0 of the new object;
     * objectValue_ is only a second name for value_.
     */
    public ProjectDetailsRecord(GRuntimeValue target, String nameValue) {
        GRuntimeObject objectValue_ = value_ = new GRuntimeObject(9, "ProjectDetails");
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        objectValue_.getField(0).setAsStringNoNotify(nameValue);
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Writes only the name in field 0 and returns this, so it can be chained after construction;
     * list fields are untouched, and a second call overwrites the first name.
     */
    public final ProjectDetailsRecord setAllAttributes(String nameValue) {
        value_.getField(0).setAsStringNoNotify(nameValue);
        return this;
    }

    /**
     * Replaces the whole byte-variable list in field 2 with one entry per given record, in the
     * same order; for two records the field becomes a two-element array whose element 0 refers to
     * the object of values[0]. An empty array gives an empty list, while a null array or a null
     * element throws NullPointerException before the field is written.
     */
    public final void setGlobalByteVariablesRecords(ByteVariableRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            ByteVariableRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            // A fresh value is made for each element and pointed at the record's object; the value
            // the record was originally built on is not reused.
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
    }

    /**
     * Makes recordCount new empty byte-variable records, installs them as the list in field 2 and
     * returns them in the same order for the caller to fill. For recordCount 3 the field holds
     * three elements and the result three records, record i bound to element i; 0 gives an empty
     * list and a negative count throws NegativeArraySizeException.
     */
    public final ByteVariableRecord[] createGlobalByteVariablesRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        ByteVariableRecord[] recordValues = new ByteVariableRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            // The record is built on the value already placed in the array at index i, so its
            // constructor stores the new object into that element.
            recordValues[i] = new ByteVariableRecord(v);
        }
        GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    /**
     * Appends one empty value to the existing list in field 2 and returns a record built on it, so
     * earlier elements stay in place; unlike the set and create methods it does not replace the
     * list.
     */
    public final ByteVariableRecord addGlobalByteVariablesRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(2).addElement(v);
        return new ByteVariableRecord(v);
    }

    /**
     * Same pattern as the byte-variable writers, but for the unsigned-short variable list in field
     * 3.
     */
    public final void setGlobalShortVariablesRecords(UShortVariableRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            UShortVariableRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(3);
        result.setAsArray(runtimeValues);
    }

    public final UShortVariableRecord[] createGlobalShortVariablesRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        UShortVariableRecord[] recordValues = new UShortVariableRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            recordValues[i] = new UShortVariableRecord(v);
        }
        GRuntimeValue result = value_.getField(3);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final UShortVariableRecord addGlobalShortVariablesRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(3).addElement(v);
        return new UShortVariableRecord(v);
    }

    /**
     * Boolean-variable list in field 4, written the same way as fields 2 and 3.
     */
    public final void setGlobalBooleanVariablesRecords(BooleanVariableRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            BooleanVariableRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(4);
        result.setAsArray(runtimeValues);
    }

    public final BooleanVariableRecord[] createGlobalBooleanVariablesRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        BooleanVariableRecord[] recordValues = new BooleanVariableRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            recordValues[i] = new BooleanVariableRecord(v);
        }
        GRuntimeValue result = value_.getField(4);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final BooleanVariableRecord addGlobalBooleanVariablesRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(4).addElement(v);
        return new BooleanVariableRecord(v);
    }

    /**
     * Procedure definitions go to field 5; each set or create call installs a new array there in
     * place of the previous list.
     */
    public final void setProcsRecords(ProcDefRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            ProcDefRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(5);
        result.setAsArray(runtimeValues);
    }

    public final ProcDefRecord[] createProcsRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        ProcDefRecord[] recordValues = new ProcDefRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            recordValues[i] = new ProcDefRecord(v);
        }
        GRuntimeValue result = value_.getField(5);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    /**
     * Only appends, so it can follow a create call to grow the list field 5 already holds.
     */
    public final ProcDefRecord addProcsRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(5).addElement(v);
        return new ProcDefRecord(v);
    }

    /**
     * Text constant records in field 6.
     */
    public final void setTextConstantsRecords(TextConstantRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            TextConstantRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(6);
        result.setAsArray(runtimeValues);
    }

    public final TextConstantRecord[] createTextConstantsRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        TextConstantRecord[] recordValues = new TextConstantRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            recordValues[i] = new TextConstantRecord(v);
        }
        GRuntimeValue result = value_.getField(6);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final TextConstantRecord addTextConstantsRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(6).addElement(v);
        return new TextConstantRecord(v);
    }

    /**
     * Start thread records in field 7.
     */
    public final void setStartThreadsRecords(GeneralThreadRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GeneralThreadRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(7);
        result.setAsArray(runtimeValues);
    }

    public final GeneralThreadRecord[] createStartThreadsRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        GeneralThreadRecord[] recordValues = new GeneralThreadRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            recordValues[i] = new GeneralThreadRecord(v);
        }
        GRuntimeValue result = value_.getField(7);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final GeneralThreadRecord addStartThreadsRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(7).addElement(v);
        return new GeneralThreadRecord(v);
    }

    /**
     * Message set records in field 8, the last list slot.
     */
    public final void setMessageSetsRecords(MessageSetRecord[] values) {
        int recordCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            MessageSetRecord v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(8);
        result.setAsArray(runtimeValues);
    }

    public final MessageSetRecord[] createMessageSetsRecords(int recordCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        MessageSetRecord[] recordValues = new MessageSetRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            recordValues[i] = new MessageSetRecord(v);
        }
        GRuntimeValue result = value_.getField(8);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final MessageSetRecord addMessageSetsRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(8).addElement(v);
        return new MessageSetRecord(v);
    }

    /**
     * Statement groups use field 1 although their methods come last; the loop counts groups
     * instead of records but otherwise matches the other set methods.
     */
    public final void setStatementsGroups(StatementGroup[] values) {
        int groupCount = values.length;
        GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        for (int i = 0; i < groupCount; i++) {
            StatementGroup v = values[i];
            GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(1);
        result.setAsArray(runtimeValues);
    }

    /**
     * Returns groupCount new groups bound, in order, to the elements now in field 1.
     */
    public final StatementGroup[] createStatementsGroups(int groupCount) {
        GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        StatementGroup[] groupValues = new StatementGroup[groupCount];
        for (int i = 0; i < groupCount; i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            groupValues[i] = new StatementGroup(v);
        }
        GRuntimeValue result = value_.getField(1);
        result.setAsArray(runtimeValues);
        return groupValues;
    }

    /**
     * Appends one group to field 1 and returns it for filling.
     */
    public final StatementGroup addStatementsGroup() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(1).addElement(v);
        return new StatementGroup(v);
    }
}
