/*
 * Holds one costume's six values (name, base layer ID and MD5, bitmap resolution, rotation center
 * X and Y) and fills them from parse-style callbacks, keyed either by member name or by array
 * position. Each add method matches its key against fixed names or positions and writes at most
 * one field. It converts numbers to text or int where the target field needs it, and unknown keys
 * change nothing. outputJSON writes the values as a JSON object in the key order the positional
 * methods use, and prettyPrint writes "key = value" lines. The nested ArrayBuilder stores a fresh
 * default block in a caller-sized array for each element.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;


public final
class		S2CostumeJSONBlock
	implements	JSONStyleObject,
			JSONStyleArray
{
public
S2CostumeJSONBlock(
	final Scratch2BuilderBase builderBase,
	final String nameValue,
	final int baseLayerIDValue,
	final String baseLayerMD5Value,
	final int bitmapResolutionValue,
	final double rotationCenterXValue,
	final double rotationCenterYValue
	)
	{
	builderBase_ = builderBase;

	nameValue_ = nameValue;
	baseLayerIDValue_ = baseLayerIDValue;
	baseLayerMD5Value_ = baseLayerMD5Value;
	bitmapResolutionValue_ = bitmapResolutionValue;
	rotationCenterXValue_ = rotationCenterXValue;
	rotationCenterYValue_ = rotationCenterYValue;
	}

/**
 * Replaces all six values at once; builderBase_ and active_ are left as they are.
 */
public final void
setAll(
	final String nameValue,
	final int baseLayerIDValue,
	final String baseLayerMD5Value,
	final int bitmapResolutionValue,
	final double rotationCenterXValue,
	final double rotationCenterYValue
	)
	{
	nameValue_ = nameValue;
	baseLayerIDValue_ = baseLayerIDValue;
	baseLayerMD5Value_ = baseLayerMD5Value;
	bitmapResolutionValue_ = bitmapResolutionValue;
	rotationCenterXValue_ = rotationCenterXValue;
	rotationCenterYValue_ = rotationCenterYValue;
	}	

/**
 * Every value is an empty string or zero, and active_ is still true from its initializer;
 * ArrayBuilder calls this before an element's values arrive.
 */
public static final S2CostumeJSONBlock
createDefault(
	final Scratch2BuilderBase builderBase
	)
	{
	return new S2CostumeJSONBlock(builderBase,"",0,"",0,0,0);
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
	// A new tracker per call keeps delimiter state from one output out of the next, and every
	// entry below starts with dt.newItem() on it.
	final DelimiterTracker dt = new DelimiterTracker(", ",true,pp);
	pp.print("{").newLine().increaseIndent();

	// The key order here, costumeName through rotationCenterY, is the same as indices 0 to 5 in
	// addIntValue, addRealValue, addStringValue and addNullValue.
	dt.newItem().pstring("costumeName").print(": ").pstring(nameValue_);
	dt.newItem().pstring("baseLayerID").print(": ").pint(baseLayerIDValue_);
	dt.newItem().pstring("baseLayerMD5").print(": ").pstring(baseLayerMD5Value_);
	dt.newItem().pstring("bitmapResolution").print(": ").pint(bitmapResolutionValue_);
	dt.newItem().pstring("rotationCenterX").print(": ").pdouble(rotationCenterXValue_);
	dt.newItem().pstring("rotationCenterY").print(": ").pdouble(rotationCenterYValue_);

	pp.newLine().decreaseIndent().print("}");
	}

public final void
prettyPrint(
	final PrettyPrinter pp
	)
	{
	// Unlike outputJSON, strings go through plain print rather than pstring, and the name is
	// labelled "name" instead of "costumeName".
	pp.print("name").print(" = ").print(nameValue_).newLine();
	pp.print("baseLayerID").print(" = ").pint(baseLayerIDValue_).newLine();
	pp.print("baseLayerMD5").print(" = ").print(baseLayerMD5Value_).newLine();
	pp.print("bitmapResolution").print(" = ").pint(bitmapResolutionValue_).newLine();
	pp.print("rotationCenterX").print(" = ").pdouble(rotationCenterXValue_).newLine();
	pp.print("rotationCenterY").print(" = ").pdouble(rotationCenterYValue_).newLine();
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
		// The checks are independent ifs, but the names differ, so one call writes at most one
		// field; a long widens to double for the rotation center, e.g. 240 becomes 240.0.
		if(name.equals("rotationCenterX"))
			{
			rotationCenterXValue_ = value;
			}
		if(name.equals("rotationCenterY"))
			{
			rotationCenterYValue_ = value;
			}
		if(name.equals("baseLayerID"))
			{
			baseLayerIDValue_ = JSONUtil.toInt(value);
			}
		if(name.equals("bitmapResolution"))
			{
			bitmapResolutionValue_ = JSONUtil.toInt(value);
			}
		// A number given for a string field is stored as its decimal text, e.g. 7 becomes "7".
		if(name.equals("costumeName"))
			{
			nameValue_ = String.valueOf(value);
			}
		if(name.equals("baseLayerMD5"))
			{
			baseLayerMD5Value_ = String.valueOf(value);
			}
	}
@Override
public final void
addRealMember(
	final String name,
	final double value
	)
	{
		// There is no branch for baseLayerID or bitmapResolution, so a real value for either
		// leaves the int field unchanged.
		if(name.equals("rotationCenterX"))
			{
			rotationCenterXValue_ = value;
			}
		if(name.equals("rotationCenterY"))
			{
			rotationCenterYValue_ = value;
			}
		if(name.equals("costumeName"))
			{
			nameValue_ = String.valueOf(value);
			}
		if(name.equals("baseLayerMD5"))
			{
			baseLayerMD5Value_ = String.valueOf(value);
			}
	}
@Override
public final void
addStringMember(
	final String name,
	final String value
	)
	{
		// Only the two string fields take strings; a string for a numeric key such as
		// rotationCenterX is not parsed and changes nothing.
		if(name.equals("costumeName"))
			{
			nameValue_ = value;
			}
		if(name.equals("baseLayerMD5"))
			{
			baseLayerMD5Value_ = value;
			}
	}
@Override
public final void
addBooleanMember(
	final String name,
	final boolean value
	)
	{
	}
@Override
public final void
addNullMember(
	final String name
	)
	{
		// Null is stored only in the two String fields; null for a numeric key keeps the current
		// number.
		if(name.equals("costumeName"))
			{
			nameValue_ = null;
			}
		if(name.equals("baseLayerMD5"))
			{
			baseLayerMD5Value_ = null;
			}
	}
/**
 * No costume key is an array or object, so no child builder is returned.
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
		// The index follows the outputJSON order: 0 name, 1 baseLayerID, 2 baseLayerMD5, 3
		// bitmapResolution, 4 rotationCenterX, 5 rotationCenterY; other indices are ignored.
		if(index == 1)
			{
			baseLayerIDValue_ = JSONUtil.toInt(value);
			}
		if(index == 3)
			{
			bitmapResolutionValue_ = JSONUtil.toInt(value);
			}
		if(index == 4)
			{
			rotationCenterXValue_ = value;
			}
		if(index == 5)
			{
			rotationCenterYValue_ = value;
			}
		if(index == 0)
			{
			nameValue_ = String.valueOf(value);
			}
		if(index == 2)
			{
			baseLayerMD5Value_ = String.valueOf(value);
			}
	}
@Override
public final void
addRealValue(
	final int index,
	final double value
	)
	{
		if(index == 4)
			{
			rotationCenterXValue_ = value;
			}
		if(index == 5)
			{
			rotationCenterYValue_ = value;
			}
		if(index == 0)
			{
			nameValue_ = String.valueOf(value);
			}
		if(index == 2)
			{
			baseLayerMD5Value_ = String.valueOf(value);
			}
	}
@Override
public final void
addStringValue(
	final int index,
	final String value
	)
	{
		if(index == 0)
			{
			nameValue_ = value;
			}
		if(index == 2)
			{
			baseLayerMD5Value_ = value;
			}
	}
@Override
public final void
addBooleanValue(
	final int index,
	final boolean value
	)
	{
	}
@Override
public final void
addNullValue(
	final int index
	)
	{
		if(index == 0)
			{
			nameValue_ = null;
			}
		if(index == 2)
			{
			baseLayerMD5Value_ = null;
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

public final String
getNameValue()
	{
	return nameValue_;
	}
public final void
setNameValue(
	final String value
	)
	{
	nameValue_ = value;
	}

public final int
getBaseLayerIDValue()
	{
	return baseLayerIDValue_;
	}
public final void
setBaseLayerIDValue(
	final int value
	)
	{
	baseLayerIDValue_ = value;
	}

public final String
getBaseLayerMD5Value()
	{
	return baseLayerMD5Value_;
	}
public final void
setBaseLayerMD5Value(
	final String value
	)
	{
	baseLayerMD5Value_ = value;
	}

public final int
getBitmapResolutionValue()
	{
	return bitmapResolutionValue_;
	}
public final void
setBitmapResolutionValue(
	final int value
	)
	{
	bitmapResolutionValue_ = value;
	}

public final double
getRotationCenterXValue()
	{
	return rotationCenterXValue_;
	}
public final void
setRotationCenterXValue(
	final double value
	)
	{
	rotationCenterXValue_ = value;
	}

public final double
getRotationCenterYValue()
	{
	return rotationCenterYValue_;
	}
public final void
setRotationCenterYValue(
	final double value
	)
	{
	rotationCenterYValue_ = value;
	}


private final Scratch2BuilderBase builderBase_;
/**
 * Starts true and changes only through setIsActive; outputJSON and prettyPrint do not consult it.
 */
private boolean active_ = true;

private       String nameValue_;
private       int baseLayerIDValue_;
private       String baseLayerMD5Value_;
private       int bitmapResolutionValue_;
private       double rotationCenterXValue_;
private       double rotationCenterYValue_;

/**
 * Target for a JSON array of costumes: each element that arrives as an object or array gets a new
 * default block stored at its index in the caller's array.
 */
public final static
class		ArrayBuilder
	implements	JSONStyleArray
{
public
ArrayBuilder(
	final S2CostumeJSONBlock[] array,
	final Scratch2BuilderBase builderBase
	)
	{
	// The array is kept by reference, so the caller sees each slot as it fills; an index beyond
	// its length throws ArrayIndexOutOfBoundsException.
	array_ = array;
	builderBase_ = builderBase;
	}

public final void
addIntValue(
	final int index,
	final long value
	)
	{
	}
public final void
addStringValue(
	final int index,
	final String value
	)
	{
	}
public final void
addRealValue(
	final int index,
	final double value
	)
	{
	}
public final void
addBooleanValue(
	final int index,
	final boolean value
	)
	{
	}
public final void
addNullValue(
	final int index
	)
	{
	// A null element clears the slot at that index.
	array_[index] = null;
	}
public final JSONStyleArray
addArrayValueQuiet(
	final int index,
	final int elementCount
	)
	{
	// elementCount is not used; the block itself takes the six positional values through its own
	// add*Value methods.
	final S2CostumeJSONBlock result = S2CostumeJSONBlock.createDefault(builderBase_);
	array_[index] = result;
	return result;
	}
public final JSONStyleObject
addObjectValueQuiet(
	final int index
	)
	{
	// The stored block is also returned, so member calls on it land in array_[index]; e.g. a
	// two-costume array fills slots 0 and 1.
	final S2CostumeJSONBlock result = S2CostumeJSONBlock.createDefault(builderBase_);
	array_[index] = result;
	return result;
	}

private final S2CostumeJSONBlock[] array_;
private final Scratch2BuilderBase builderBase_;
}


}
