/*
 * Holds the built-in origin types and resolves a name to one of them. formOriginType scans
 * STANDARD_TYPES from the end and returns CENTER for any name without a match, including null.
 */
package org.syrabex.glitter.global.origin;

public class StandardOriginTypes
{
public static final String CENTER_ORIGIN_TYPE_NAME = "center";
public static final OriginType CENTER = new OriginType()
{
@Override
public String getTypeName() { return CENTER_ORIGIN_TYPE_NAME; }
};

public final static OriginType[] STANDARD_TYPES = { CENTER };

public final static OriginType formOriginType(String name)
    {
    for (int i=STANDARD_TYPES.length-1;i>=0;i--)
	{
	OriginType ot = STANDARD_TYPES[i];
	if (ot.getTypeName().equals(name)) return ot;
	}
    return CENTER;
    }
}
