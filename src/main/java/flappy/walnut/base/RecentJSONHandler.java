/*
 * Adapts JSON-style object callbacks onto one RecentData node. Each scalar member callback turns
 * its value into a string (String.valueOf for numbers and booleans, null for a JSON null) and
 * passes it to setFileNameValue when isFileNameTagged accepts the key, which fires the node's
 * file-name listeners. Array and object members return null, so nested content is not descended
 * into.
 */
package flappy.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class RecentJSONHandler implements JSONStyleObject {
    private final RecentData target_;

    public RecentJSONHandler(RecentData target) {
        target_ = target;
    }

    @Override
    public final void addIntMember(String key, long key_value) {
        if (this.isFileNameTagged(key)) {
            target_.setFileNameValue(String.valueOf(key_value));
            return;
        }
    }
    @Override
    public final void addRealMember(String key, double key_value) {
        if (this.isFileNameTagged(key)) {
            target_.setFileNameValue(String.valueOf(key_value));
            return;
        }
    }
    @Override
    public final void addStringMember(String key, String key_value) {
        if (this.isFileNameTagged(key)) {
            target_.setFileNameValue(key_value);
            return;
        }
    }
    @Override
    public final void addBooleanMember(String key, boolean key_value) {
        if (this.isFileNameTagged(key)) {
            target_.setFileNameValue(String.valueOf(key_value));
            return;
        }
    }
    @Override
    public final void addNullMember(String key) {
        if (this.isFileNameTagged(key)) {
            target_.setFileNameValue(null);
            return;
        }
    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(String key, int estimatedChildCount) {
        return null;// child tags are ignored
    }
    @Override
    public final JSONStyleObject addObjectMemberQuiet(String key) {
        return null;// child tags are ignored
    }

    private final boolean isFileNameTagged(String key) {
        return false;
    }
}
