/*
 * Copies the scalar members of one JSON object into a caller-supplied map, turning numbers and
 * booleans into their Java text. Null members and nested arrays or objects are skipped without any
 * error signal. A repeated key keeps only its last value, because put replaces the earlier entry.
 */
package shell.json.util;

import java.util.HashMap;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

// ----------------------------------------------------------------

//not thread safe

@SuppressWarnings("RedundantMethodOverride")
public class JSONStringMapReader implements JSONStyleObject {

    /**
     * Owned by the caller and written directly, so entries already present remain unless a member
     * has the same key.
     */
    private final HashMap<String, String> mapping_;

    public JSONStringMapReader(HashMap<String, String> mapping) {
        mapping_ = mapping;
    }

    private final void doAdd(String key, String value) {
        mapping_.put(key, value);
    }

    @Override
    public void addIntMember(String key, long value) {
        doAdd(key, String.valueOf(value));
    }

    @Override
    public void addRealMember(String key, double value) {
        doAdd(key, String.valueOf(value));
    }

    @Override
    public void addStringMember(String key, String value) {
        doAdd(key, value);
    }

    @Override
    public void addBooleanMember(String key, boolean value) {
        doAdd(key, String.valueOf(value));
    }

    /**
     * A null member neither adds its key nor removes an earlier value stored under it.
     */
    @Override
    public void addNullMember(String key) {
        //NOOP
    }

    @Override
    public JSONStyleArray addArrayMemberQuiet(String key, int elementCount) {
        // Nested arrays and objects are dropped; nothing is recorded for the key, and this reader
        // has no error flag to report it.
        return null;
    }

    @Override
    public JSONStyleObject addObjectMemberQuiet(String key) {
        return null;
    }
}

// ----------------------------------------------------------------
