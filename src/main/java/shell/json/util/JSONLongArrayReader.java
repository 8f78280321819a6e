/*
 * Fills a caller-supplied long array from array element callbacks, converting each scalar at its
 * index. Nulls, unparsable strings, and nested arrays or objects set a sticky error flag and leave
 * their slot unchanged.
 */
package shell.json.util;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

@SuppressWarnings("RedundantMethodOverride")
public class JSONLongArrayReader implements JSONStyleArray {

    private final long[] target_;
    private boolean error_ = false;

    public JSONLongArrayReader(long[] target) {
        target_ = target;
    }

    public boolean isHadError() {
        return error_;
    }

    @Override
    public void addIntValue(int index, long data) {
        target_[index] = data;
    }

    @Override
    public void addStringValue(int index, String data) {
        try {
            // Long.parseLong rejects texts such as "3.5" or "1e3"; these set the error flag and
            // leave the slot unchanged.
            target_[index] = Long.parseLong(data);
        } catch (NumberFormatException exception) {
            error_ = true;
        }
    }

    @Override
    public void addRealValue(int index, double data) {
        // Truncates toward zero: 2.7 gives 2 and -2.7 gives -2. Values past the long range
        // saturate, and NaN gives 0.
        target_[index] = (long) data;
    }

    @Override
    public void addBooleanValue(int index, boolean data) {
        target_[index] = data ? 1 : 0;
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
