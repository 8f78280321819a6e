/*
 * Holds a project's info values (sprite and script counts, version strings, video and cloud-data
 * flags, project ID, user agent) and fills them from parse-style callbacks keyed by member name or
 * array position. Each add method checks fixed keys with independent ifs, so at most one field is
 * written per call. Numbers for string fields become text via String.valueOf, and strings for the
 * two flags count as true only when they read "true" in any letter case. outputJSON writes the
 * eight values as a JSON object in the key order the positional methods use, and prettyPrint
 * writes "key = value" lines.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;


/**
 * Acting as both object and array target lets the same eight values come as named members or as a
 * positional array of eight.
 */
public final
class		S2InfoJSONBlock
	implements	JSONStyleObject,
			JSONStyleArray
{
public
S2InfoJSONBlock(
	final Scratch2BuilderBase builderBase,
	final int spriteCountValue,
	final String swfVersionValue,
	final boolean videoOnValue,
	final String projectIDValue,
	final String flashVersionValue,
	final boolean hasCloudDataValue,
	final int scriptCountValue,
	final String userAgentValue
	)
	{
	builderBase_ = builderBase;

	spriteCountValue_ = spriteCountValue;
	swfVersionValue_ = swfVersionValue;
	videoOnValue_ = videoOnValue;
	projectIDValue_ = projectIDValue;
	flashVersionValue_ = flashVersionValue;
	hasCloudDataValue_ = hasCloudDataValue;
	scriptCountValue_ = scriptCountValue;
	userAgentValue_ = userAgentValue;
	}

/**
 * Replaces all eight values; builderBase_ and active_ are not touched.
 */
public final void
setAll(
	final int spriteCountValue,
	final String swfVersionValue,
	final boolean videoOnValue,
	final String projectIDValue,
	final String flashVersionValue,
	final boolean hasCloudDataValue,
	final int scriptCountValue,
	final String userAgentValue
	)
	{
	spriteCountValue_ = spriteCountValue;
	swfVersionValue_ = swfVersionValue;
	videoOnValue_ = videoOnValue;
	projectIDValue_ = projectIDValue;
	flashVersionValue_ = flashVersionValue;
	hasCloudDataValue_ = hasCloudDataValue;
	scriptCountValue_ = scriptCountValue;
	userAgentValue_ = userAgentValue;
	}	

/**
 * Zeros, empty strings and false throughout, with active_ true from its initializer.
 */
public static final S2InfoJSONBlock
createDefault(
	final Scratch2BuilderBase builderBase
	)
	{
	return new S2InfoJSONBlock(builderBase,0,"",false,"","",false,0,"");
	}

public final void
setIsActive(
	final boolean active
	)
	{
	active_ = active;
	}

public final boolean
isActive()
	{
	return active_;
	}

/**
 * No check is made; true is returned even when string fields are null.
 */
public final boolean
isValid()
	{
	return true;
	}

public final void
outputJSON(
	final PrettyPrinter pp
	)
	{
	// A new tracker per call keeps delimiter state out of later outputs, and every entry starts
	// with dt.newItem() on it.
	final DelimiterTracker dt = new DelimiterTracker(", ",true,pp);
	pp.print("{").newLine().increaseIndent();

	// The order spriteCount through userAgent matches indices 0 to 7 of the add*Value methods.
	dt.newItem().pstring("spriteCount").print(": ").pint(spriteCountValue_);
	dt.newItem().pstring("swfVersion").print(": ").pstring(swfVersionValue_);
	dt.newItem().pstring("videoOn").print(": ").pboolean(videoOnValue_);
	dt.newItem().pstring("projectID").print(": ").pstring(projectIDValue_);
	dt.newItem().pstring("flashVersion").print(": ").pstring(flashVersionValue_);
	dt.newItem().pstring("hasCloudData").print(": ").pboolean(hasCloudDataValue_);
	dt.newItem().pstring("scriptCount").print(": ").pint(scriptCountValue_);
	dt.newItem().pstring("userAgent").print(": ").pstring(userAgentValue_);

	pp.newLine().decreaseIndent().print("}");
	}

public final void
prettyPrint(
	final PrettyPrinter pp
	)
	{
	// Strings use plain print here rather than pstring, and the keys are the same as in
	// outputJSON.
	pp.print("spriteCount").print(" = ").pint(spriteCountValue_).newLine();
	pp.print("swfVersion").print(" = ").print(swfVersionValue_).newLine();
	pp.print("videoOn").print(" = ").pboolean(videoOnValue_).newLine();
	pp.print("projectID").print(" = ").print(projectIDValue_).newLine();
	pp.print("flashVersion").print(" = ").print(flashVersionValue_).newLine();
	pp.print("hasCloudData").print(" = ").pboolean(hasCloudDataValue_).newLine();
	pp.print("scriptCount").print(" = ").pint(scriptCountValue_).newLine();
	pp.print("userAgent").print(" = ").print(userAgentValue_).newLine();
	}

public final Scratch2BuilderBase
getBuilderBase()
	{
	return builderBase_;
	}

@Override
public final void
addIntMember(
	final String name,
	final long value
	)
	{
		// Both count fields go through JSONUtil.toInt, since the incoming value is a long while
		// the fields are int.
		if(name.equals("spriteCount"))
			{
			spriteCountValue_ = JSONUtil.toInt(value);
			}
		if(name.equals("scriptCount"))
			{
			scriptCountValue_ = JSONUtil.toInt(value);
			}
		// A number for a string field is kept as text, e.g. projectID 12345 becomes "12345".
		if(name.equals("swfVersion"))
			{
			swfVersionValue_ = String.valueOf(value);
			}
		if(name.equals("projectID"))
			{
			projectIDValue_ = String.valueOf(value);
			}
		if(name.equals("flashVersion"))
			{
			flashVersionValue_ = String.valueOf(value);
			}
		if(name.equals("userAgent"))
			{
			userAgentValue_ = String.valueOf(value);
			}
	}
@Override
public final void
addRealMember(
	final String name,
	final double value
	)
	{
		// Counts and flags have no branch here, so a real such as 3.0 for spriteCount leaves it
		// unchanged.
		if(name.equals("swfVersion"))
			{
			swfVersionValue_ = String.valueOf(value);
			}
		if(name.equals("projectID"))
			{
			projectIDValue_ = String.valueOf(value);
			}
		if(name.equals("flashVersion"))
			{
			flashVersionValue_ = String.valueOf(value);
			}
		if(name.equals("userAgent"))
			{
			userAgentValue_ = String.valueOf(value);
			}
	}
@Override
public final void
addStringMember(
	final String name,
	final String value
	)
	{
		if(name.equals("swfVersion"))
			{
			swfVersionValue_ = value;
			}
		if(name.equals("projectID"))
			{
			projectIDValue_ = value;
			}
		if(name.equals("flashVersion"))
			{
			flashVersionValue_ = value;
			}
		if(name.equals("userAgent"))
			{
			userAgentValue_ = value;
			}
		// Flags given as strings become true only for "true" in any letter case, e.g. "TRUE" gives
		// true and "yes" or "1" gives false; value must not be null for these two names, as
		// equalsIgnoreCase is called on it.
		if(name.equals("videoOn"))
			{
			videoOnValue_ = value.equalsIgnoreCase("true");
			}
		if(name.equals("hasCloudData"))
			{
			hasCloudDataValue_ = value.equalsIgnoreCase("true");
			}
	}
@Override
public final void
addBooleanMember(
	final String name,
	final boolean value
	)
	{
		// Only the two flags accept booleans; a boolean for any other name changes nothing.
		if(name.equals("videoOn"))
			{
			videoOnValue_ = value;
			}
		if(name.equals("hasCloudData"))
			{
			hasCloudDataValue_ = value;
			}
	}
@Override
public final void
addNullMember(
	final String name
	)
	{
		// Null is stored only in the four string fields; counts and flags keep their values.
		if(name.equals("swfVersion"))
			{
			swfVersionValue_ = null;
			}
		if(name.equals("projectID"))
			{
			projectIDValue_ = null;
			}
		if(name.equals("flashVersion"))
			{
			flashVersionValue_ = null;
			}
		if(name.equals("userAgent"))
			{
			userAgentValue_ = null;
			}
	}
/**
 * No info key holds an array or object, so no child builder is returned.
 */
public final JSONStyleArray
addArrayMemberQuiet(
	final String name,
	final int elementCount
	)
	{
	return null;
	}
public final JSONStyleObject
addObjectMemberQuiet(
	final String name
	)
	{
	return null;
	}
@Override
public final void
addIntValue(
	final int index,
	final long value
	)
	{
		// Positions follow outputJSON: 0 spriteCount, 1 swfVersion, 2 videoOn, 3 projectID, 4
		// flashVersion, 5 hasCloudData, 6 scriptCount, 7 userAgent; other indices are ignored.
		if(index == 0)
			{
			spriteCountValue_ = JSONUtil.toInt(value);
			}
		if(index == 6)
			{
			scriptCountValue_ = JSONUtil.toInt(value);
			}
		if(index == 1)
			{
			swfVersionValue_ = String.valueOf(value);
			}
		if(index == 3)
			{
			projectIDValue_ = String.valueOf(value);
			}
		if(index == 4)
			{
			flashVersionValue_ = String.valueOf(value);
			}
		if(index == 7)
			{
			userAgentValue_ = String.valueOf(value);
			}
	}
@Override
public final void
addRealValue(
	final int index,
	final double value
	)
	{
		// Only the four string positions 1, 3, 4 and 7 take reals, stored via String.valueOf, e.g.
		// 10.0 becomes "10.0".
		if(index == 1)
			{
			swfVersionValue_ = String.valueOf(value);
			}
		if(index == 3)
			{
			projectIDValue_ = String.valueOf(value);
			}
		if(index == 4)
			{
			flashVersionValue_ = String.valueOf(value);
			}
		if(index == 7)
			{
			userAgentValue_ = String.valueOf(value);
			}
	}
@Override
public final void
addStringValue(
	final int index,
	final String value
	)
	{
		if(index == 1)
			{
			swfVersionValue_ = value;
			}
		if(index == 3)
			{
			projectIDValue_ = value;
			}
		if(index == 4)
			{
			flashVersionValue_ = value;
			}
		if(index == 7)
			{
			userAgentValue_ = value;
			}
		// Positions 2 and 5 are the flags, and a string there is read the same way as in
		// addStringMember, so it must not be null.
		if(index == 2)
			{
			videoOnValue_ = value.equalsIgnoreCase("true");
			}
		if(index == 5)
			{
			hasCloudDataValue_ = value.equalsIgnoreCase("true");
			}
	}
@Override
public final void
addBooleanValue(
	final int index,
	final boolean value
	)
	{
		// Booleans set only positions 2 and 5.
		if(index == 2)
			{
			videoOnValue_ = value;
			}
		if(index == 5)
			{
			hasCloudDataValue_ = value;
			}
	}
@Override
public final void
addNullValue(
	final int index
	)
	{
		// Null clears only string positions; null at 0, 2, 5 or 6 leaves the value.
		if(index == 1)
			{
			swfVersionValue_ = null;
			}
		if(index == 3)
			{
			projectIDValue_ = null;
			}
		if(index == 4)
			{
			flashVersionValue_ = null;
			}
		if(index == 7)
			{
			userAgentValue_ = null;
			}
	}
public final JSONStyleArray
addArrayValueQuiet(
	final int index,
	final int elementCount
	)
	{
	return null;
	}
public final JSONStyleObject
addObjectValueQuiet(
	final int index
	)
	{
	return null;
	}

public final int
getSpriteCountValue()
	{
	return spriteCountValue_;
	}
public final void
setSpriteCountValue(
	final int value
	)
	{
	spriteCountValue_ = value;
	}

public final String
getSwfVersionValue()
	{
	return swfVersionValue_;
	}
public final void
setSwfVersionValue(
	final String value
	)
	{
	swfVersionValue_ = value;
	}

public final boolean
getVideoOnValue()
	{
	return videoOnValue_;
	}
public final void
setVideoOnValue(
	final boolean value
	)
	{
	videoOnValue_ = value;
	}

public final String
getProjectIDValue()
	{
	return projectIDValue_;
	}
public final void
setProjectIDValue(
	final String value
	)
	{
	projectIDValue_ = value;
	}

public final String
getFlashVersionValue()
	{
	return flashVersionValue_;
	}
public final void
setFlashVersionValue(
	final String value
	)
	{
	flashVersionValue_ = value;
	}

public final boolean
getHasCloudDataValue()
	{
	return hasCloudDataValue_;
	}
public final void
setHasCloudDataValue(
	final boolean value
	)
	{
	hasCloudDataValue_ = value;
	}

public final int
getScriptCountValue()
	{
	return scriptCountValue_;
	}
public final void
setScriptCountValue(
	final int value
	)
	{
	scriptCountValue_ = value;
	}

public final String
getUserAgentValue()
	{
	return userAgentValue_;
	}
public final void
setUserAgentValue(
	final String value
	)
	{
	userAgentValue_ = value;
	}


/**
 * Read only by getBuilderBase in this class.
 */
private final Scratch2BuilderBase builderBase_;
/**
 * Starts true and changes only through setIsActive; outputJSON and prettyPrint do not consult it.
 */
private boolean active_ = true;

private       int spriteCountValue_;
private       String swfVersionValue_;
private       boolean videoOnValue_;
private       String projectIDValue_;
private       String flashVersionValue_;
private       boolean hasCloudDataValue_;
private       int scriptCountValue_;
private       String userAgentValue_;


}
