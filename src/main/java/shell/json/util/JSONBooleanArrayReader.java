/*
 * Fills a caller-supplied boolean array from array element callbacks, converting each scalar to a
 * boolean at its index. A null, nested array or nested object sets a sticky error flag and leaves
 * that slot unchanged.
 */
package shell.json.util;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

@SuppressWarnings("RedundantMethodOverride")
public class JSONBooleanArrayReader implements JSONStyleArray {

    /**
     * Written in place by index; an index outside its length throws
     * ArrayIndexOutOfBoundsException.
     */
    private final boolean[] target_;
    /**
     * Once set it is never cleared, so one bad element marks the whole read.
     */
    private boolean error_ = false;

    public JSONBooleanArrayReader(boolean[] target) {
        target_ = target;
    }

    public boolean isHadError() {
        return error_;
    }

    @Override
    public void addIntValue(int index, long data) {
        // Only positive numbers count as true: 0 and -3 give false.
        target_[index] = data > 0;
    }

    @Override
    public void addStringValue(int index, String data) {
        // Only the exact text "true" gives true; "TRUE" or "1" give false.
        target_[index] = data.equals("true");
    }

    @Override
    public void addRealValue(int index, double data) {
        target_[index] = data > 0;
    }

    @Override
    public void addBooleanValue(int index, boolean data) {
        target_[index] = data;
    }

    @Override
    public void addNullValue(int index) {
        error_ = true;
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
