/*
 * Fills a caller-supplied String array from array element callbacks, storing every scalar as its
 * Java text form at its index. A JSON null becomes a Java null, while nested arrays or objects set
 * a sticky error flag and leave their slot unchanged.
 */
package shell.json.util;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

@SuppressWarnings("RedundantMethodOverride")
public class JSONStringArrayReader implements JSONStyleArray {

    private final String[] target_;
    private boolean error_ = false;

    public JSONStringArrayReader(String[] target) {
        target_ = target;
    }

    public boolean isHadError() {
        return error_;
    }

    @Override
    public void addIntValue(int index, long value) {
        target_[index] = String.valueOf(value);
    }

    @Override
    public void addStringValue(int index, String value) {
        target_[index] = value;
    }

    @Override
    public void addRealValue(int index, double value) {
        // Uses Java's double text, so 2.0 is stored as "2.0" and 1e21 as "1.0E21".
        target_[index] = String.valueOf(value);
    }

    @Override
    public void addBooleanValue(int index, boolean value) {
        target_[index] = String.valueOf(value);
    }

    @Override
    public void addNullValue(int index) {
        // A JSON null becomes a Java null rather than an error, unlike the numeric and boolean
        // readers.
        target_[index] = null;
    }

    @Override
    public JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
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
