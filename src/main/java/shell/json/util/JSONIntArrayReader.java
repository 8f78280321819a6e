/*
 * Fills a caller-supplied int array from array element callbacks, narrowing each scalar to int at
 * its index. Nulls, unparsable strings, and nested arrays or objects set a sticky error flag and
 * leave their slot unchanged.
 */
package shell.json.util;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

@SuppressWarnings("RedundantMethodOverride")
public class JSONIntArrayReader implements JSONStyleArray {

    private final int[] target_;
    private boolean error_ = false;

    public JSONIntArrayReader(int[] target) {
        target_ = target;
    }

    public boolean isHadError() {
        return error_;
    }

    @Override
    public void addIntValue(int index, long data) {
        // The cast keeps the low 32 bits, so 4294967297 becomes 1 and 2147483648 becomes
        // -2147483648.
        target_[index] = (int) data;
    }

    @Override
    public void addStringValue(int index, String data) {
        try {
            // Integer.parseInt rejects decimals such as "3.5" and values beyond the int range;
            // these set the error flag instead.
            target_[index] = Integer.parseInt(data);
        } catch (NumberFormatException exception) {
            error_ = true;
        }
    }

    @Override
    public void addRealValue(int index, double data) {
        // Truncates toward zero and saturates: 3.9 gives 3, -3.9 gives -3, 1e10 gives 2147483647
        // and NaN gives 0.
        target_[index] = (int) data;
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
