/*
 * Holds an immutable pair of a numeric UID and a string tag, written as "uid/tag" and parsed back
 * from that form by createOrNull. It converts to and from PGUIDData records and compares against
 * them or against other values using both parts.
 */
package org.syrabex.glitter.global;

import org.syrabex.glitter.walnut.json.general.base.GFUIDJSONBlock;
import org.syrabex.glitter.walnut.project.base.PGUIDData;
import org.syrabex.solar.general.SimpleStringBuffer;

public class GUIDValue
    {
    private final long           uid_;
    private final String         tag_;

    /**
     * Uses UID 0, which isDefault treats as unset whatever the tag is.
     */
    public static final GUIDValue NOT_SET_VALUE    = new GUIDValue(0L,"");

    public GUIDValue(long uid, String tag)
	{
	uid_           = uid;
	this.tag_      = tag;
	}

    public final static boolean isValid(GFUIDJSONBlock query)
	{
	if (query == null) return false;
	// Stricter than isDefault: a negative UID or an empty tag also fails here.
	if (query.getUidValue() <= 0L) return false;
	if (query.getTagValue().length() <= 0) return false;
	return true;
	}

    @Override
    public String toString()
	{
	return "[UID:"+uid_+"/"+tag_+"]";
	}

    public static final void appendUID(PGUIDData uid, SimpleStringBuffer sb)
	{
        sb.appendLong(uid.getUidValue());
        sb.appendChar('/');
        sb.append(uid.getTagValue());
	}

    public final void appendUIDTo(SimpleStringBuffer sb)
	{
        sb.appendLong(uid_);
        sb.appendChar('/');
        sb.append(tag_);
	}

    public long getUID()
        {
        return uid_;
        }

    public String getTag()
        {
        return tag_;
        }

    public final static GUIDValue createOrNull(String refString)
    	{
        // refString must not be null. An optional "ref:" prefix is dropped first, so "ref:42/abc"
        // becomes "42/abc" and yields UID 42 with tag "abc".
        if (refString.startsWith("ref:")) refString = refString.substring("ref:".length());

        // Only the first slash splits the text, so any later slashes stay in the tag.
        int slashIndex = refString.indexOf('/');
        if (slashIndex < 0) return null;

        try
    		{
            // Parses just the characters before the slash; an empty or non-numeric prefix, as in
            // "/abc" or "x/abc", throws and the method returns null.
            long uid = Long.parseLong(refString,0,slashIndex,10);
            String tag = refString.substring(slashIndex+1);
            return new GUIDValue(uid,tag);
    		}
        catch (NumberFormatException e)
    		{
            return null;
    		}
    	}

    public static GUIDValue createFrom(PGUIDData uid)
	{
        return new GUIDValue(uid.getUidValue(),uid.getTagValue());
	}

    public boolean matches(PGUIDData query)
	{
	if (query == null) return false;
        if (query.getUidValue() != uid_) return false;
        if (!query.getTagValue().equals(tag_)) return false;
        return true;
	}

    public boolean matches(GUIDValue query)
	{
	if (query == null) return false;
        if (query.uid_ != uid_) return false;
        if (!query.tag_.equals(tag_)) return false;
        return true;
	}

    public boolean isDefault()
	{
	if (uid_ == 0) return true;
	return false;
	}

    public void copyTo(PGUIDData target)
    	{
        // Sets both fields in one call, then commits the result.
        target.setAllValues(uid_, tag_).commit();
    	}
    }
