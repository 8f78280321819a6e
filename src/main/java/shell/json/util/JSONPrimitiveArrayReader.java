/*
 * Fills a caller-supplied array of JSONPrimitive holders from array element callbacks, keeping
 * each scalar's own kind so that JSONPrimitive.queryArray can classify the result later. Nulls
 * leave their slot unset. Nested arrays or objects set a sticky error flag and leave their slot
 * unset.
 */
package shell.json.util;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

@SuppressWarnings("RedundantMethodOverride")
public class JSONPrimitiveArrayReader implements JSONStyleArray {

    private final JSONPrimitive[] target_;
    private boolean error_ = false;

    public JSONPrimitiveArrayReader(JSONPrimitive[] target) {
        target_ = target;
        // Overwrites every slot with a fresh holder, so entries never share state and any slot
        // that receives no callback stays unset rather than null.
        for (int i = target.length - 1; i >= 0; i--) {
            target[i] = new JSONPrimitive();
        }
    }

    public boolean isHadError() {
        return error_;
    }

    @Override
    public void addIntValue(int index, long data) {
        target_[index].setIsInt(data);
    }

    @Override
    public void addStringValue(int index, String data) {
        target_[index].setIsString(data);
    }

    @Override
    public void addRealValue(int index, double data) {
        target_[index].setIsDouble(data);
    }

    @Override
    public void addBooleanValue(int index, boolean data) {
        target_[index].setIsBoolean(data);
    }

    @Override
    public void addNullValue(int index) {
        // Unlike the typed readers, a null is not an error here. It only resets the slot to unset,
        // which later reads as "" in string output.
        target_[index].setValueNotSet();
    }

    @Override
    public JSONStyleArray addArrayValueQuiet(int index, int count) {
        error_ = true;
        return null;
    }

    @Override
    public JSONStyleObject addObjectValueQuiet(int index) {
        error_ = true;
        return null;
    }
}

// ----------------------------------------------------------------
