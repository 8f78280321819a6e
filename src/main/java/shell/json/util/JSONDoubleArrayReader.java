/*
 * Fills a caller-supplied double array from array element callbacks, converting each scalar at its
 * index. Nulls, unparsable strings, and nested arrays or objects set a sticky error flag and leave
 * their slot at its previous value.
 */
package shell.json.util;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

@SuppressWarnings("RedundantMethodOverride")
public class JSONDoubleArrayReader implements JSONStyleArray {

    private final double[] target_;
    private boolean error_ = false;

    public JSONDoubleArrayReader(double[] target) {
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
            // Double.parseDouble also accepts forms such as " 2.5 ", "1e3" or "NaN". On failure
            // the slot is left unchanged and only the flag records it.
            target_[index] = Double.parseDouble(data);
        } catch (NumberFormatException exception) {
            error_ = true;
        }
    }

    @Override
    public void addRealValue(int index, double data) {
        target_[index] = data;
    }

    @Override
    public void addBooleanValue(int index, boolean data) {
        // true maps to 1.0 and false to 0.0.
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
