/*
 * Holds the top-level object of a project JSON tree. It stores scalar fields, five growable arrays
 * of child blocks, a mixed-type children list and an optional info block. A parser fills it
 * through the JSONStyleObject member callbacks or the JSONStyleArray positional callbacks: scalars
 * are set directly, and nested arrays and objects are handed to builder objects that this class
 * returns. Code can also assemble it by hand with the add and create methods. The children list is
 * a chain of links covering three element types, with a separate back chain per type for typed
 * retrieval. outputJSON writes the tree back as JSON, prettyPrint writes a readable "name = value"
 * dump, and both walk each array only up to its count.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleArrayMultiplexor;
import shell.base.JSONStyleObject;
import shell.base.JSONStyleObjectMultiplexor;
import shell.json.util.JSONPrimitive;
import shell.json.util.JSONUtil;

public final class S2ScratchRootJSONBlock
	implements JSONStyleObject, JSONStyleArray
{
	/**
	 * Builder base passed to every child block created here and to every array builder this class
	 * returns, so the whole tree shares one base.
	 */
	private final Scratch2BuilderBase builderBase_;

	/**
	 * Only stored by setIsActive and returned by isActive; no other method in this class reads it.
	 */
	private boolean active_;
	private String objectNameValue_;
	/**
	 * Becomes true when a name arrives through setAll, a parsed objName member or positional index
	 * 0. The constructor leaves it false even when it is given a name, so a freshly constructed
	 * block reports isValid false.
	 */
	private boolean objectNameSet_;
	private int currentCostumeIndexValue_;
	/**
	 * Each array is paired with a count. After addXValue grows an array, its length can exceed the
	 * count, and slots at or beyond the count are unused. Every reader in this class stops at the
	 * count rather than at the array length.
	 */
	private S2VariableJSONBlock[] variablesValue_;
	private int variablesCount_;
	private S2ScriptBaseJSONBlock[] scriptsValue_;
	private int scriptsCount_;
	private S2SoundJSONBlock[] soundsValue_;
	private int soundsCount_;
	private S2CostumeJSONBlock[] costumesValue_;
	private int costumesCount_;
	private S2ListJSONBlock[] listsValue_;
	private int listsCount_;
	private int penLayerIDValue_;
	private int tempoBPMValue_;
	private String penLayerMD5Value_;
	private double videoAlphaValue_;
	/**
	 * Head of the children chain: the most recently added link of any of the three types.
	 * Following previous_ from here leads back to the first child added.
	 */
	private ChildrenLink_INTERNAL childrenValueList_;
	/**
	 * Most recent sprite link. Its type index plus one is the number of sprite children, and its
	 * previousOfThisType_ chain visits only sprites.
	 */
	private ChildrenLinkS2Sprite childrenValueListForS2Sprite_;
	/**
	 * Most recent command-object link, used the same way as the sprite field above.
	 */
	private ChildrenLinkS2CommandObject childrenValueListForS2CommandObject_;
	/**
	 * Most recent list link among the children. It is separate from listsValue_, which holds the
	 * top-level "lists" array.
	 */
	private ChildrenLinkS2List childrenValueListForS2List_;
	/**
	 * Stays null until an info member or value is parsed, or getOrCreateInfoValue or setInfoValue
	 * is called. While it is null, outputJSON omits the member and prettyPrint prints "info =
	 * null".
	 */
	private S2InfoJSONBlock infoValue_;

	/**
	 * The arrays and the children chain start out null, so outputJSON omits those members until
	 * something is added. objectNameSet_ is not set here.
	 */
	public S2ScratchRootJSONBlock(
		Scratch2BuilderBase builderBase,
		String objectNameValue,
		int currentCostumeIndexValue, int penLayerIDValue, int tempoBPMValue,
		String penLayerMD5Value, double videoAlphaValue)
	{
		active_ = true;
		variablesCount_ = 0;
		scriptsCount_ = 0;
		soundsCount_ = 0;
		costumesCount_ = 0;
		listsCount_ = 0;

		builderBase_ = builderBase;
		objectNameValue_ = objectNameValue;
		currentCostumeIndexValue_ = currentCostumeIndexValue;
		penLayerIDValue_ = penLayerIDValue;
		tempoBPMValue_ = tempoBPMValue;
		penLayerMD5Value_ = penLayerMD5Value;
		videoAlphaValue_ = videoAlphaValue;
	}

	/**
	 * Replaces every scalar at once and marks the name as set. The constructor and
	 * setObjectNameValue do not mark it. Arrays, children and info are left untouched.
	 */
	public final void setAll(
		String objectNameValue,
		int currentCostumeIndexValue,
		int penLayerIDValue, int tempoBPMValue, String penLayerMD5Value,
		double videoAlphaValue)
	{
		objectNameValue_ = objectNameValue;
		objectNameSet_ = true;
		currentCostumeIndexValue_ = currentCostumeIndexValue;
		penLayerIDValue_ = penLayerIDValue;
		tempoBPMValue_ = tempoBPMValue;
		penLayerMD5Value_ = penLayerMD5Value;
		videoAlphaValue_ = videoAlphaValue;
	}

	/**
	 * Builds a block with empty strings and zeros. It reports isValid false until a name is
	 * supplied.
	 */
	public final static S2ScratchRootJSONBlock createDefault(
		Scratch2BuilderBase builderBase)
	{
		return new S2ScratchRootJSONBlock(
			builderBase, "",
			0, 0, 0, "", 0.0);
	}

	public final void setIsActive(boolean v)
	{
		active_ = v;
	}

	public final boolean isActive()
	{
		return active_;
	}

	/**
	 * Validity depends only on whether a name has been supplied. Arrays, children and the other
	 * scalars are not checked.
	 */
	public final boolean isValid()
	{
		if (!objectNameSet_)
		{
			return false;
		}
		return true;
	}

	/**
	 * Writes the members in a fixed order: objName, currentCostumeIndex, each non-null array, the
	 * four pen, tempo and video scalars, children, then info. Each member line is begun through
	 * the DelimiterTracker, and indentation is raised around nested content and lowered again
	 * afterwards.
	 */
	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker dt =
			new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();

		dt.newItem().pstring("objName").print(": ")
			.pstring(objectNameValue_);
		dt.newItem().pstring("currentCostumeIndex").print(": ")
			.pint(currentCostumeIndexValue_);
		// An array is written only when it has been allocated. An allocated array with count 0
		// still produces the member with empty brackets.
		if (variablesValue_ != null)
		{
			dt.newItem().pstring("variables").print(": ")
				.increaseIndent();

			pp.newLine().print("[ ");
			// The loop bound is the count, not the array length. After growth, for example 6
			// variables in a capacity of 10, the last 4 slots are empty.
			for (int variableIndex = 0;
				variableIndex < variablesCount_;
				variableIndex++)
			{
				// The separator goes before every element except the first, so three elements get
				// two separators.
				if (variableIndex != 0)
				{
					pp.print(", ");
				}
				S2VariableJSONBlock variable =
					variablesValue_[variableIndex];
				variable.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if (scriptsValue_ != null)
		{
			dt.newItem().pstring("scripts").print(": ")
				.increaseIndent();

			pp.newLine().print("[ ");
			for (int scriptIndex = 0;
				scriptIndex < scriptsCount_;
				scriptIndex++)
			{
				if (scriptIndex != 0)
				{
					pp.print(", ");
				}
				S2ScriptBaseJSONBlock script = scriptsValue_[scriptIndex];
				script.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if (soundsValue_ != null)
		{
			dt.newItem().pstring("sounds").print(": ")
				.increaseIndent();

			pp.newLine().print("[ ");
			for (int soundIndex = 0;
				soundIndex < soundsCount_;
				soundIndex++)
			{
				if (soundIndex != 0)
				{
					pp.print(", ");
				}
				S2SoundJSONBlock sound = soundsValue_[soundIndex];
				sound.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if (costumesValue_ != null)
		{
			dt.newItem().pstring("costumes").print(": ")
				.increaseIndent();

			pp.newLine().print("[ ");
			for (int costumeIndex = 0;
				costumeIndex < costumesCount_;
				costumeIndex++)
			{
				if (costumeIndex != 0)
				{
					pp.print(", ");
				}
				S2CostumeJSONBlock costume = costumesValue_[costumeIndex];
				costume.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if (listsValue_ != null)
		{
			dt.newItem().pstring("lists").print(": ")
				.increaseIndent();

			pp.newLine().print("[ ");
			for (int listIndex = 0; listIndex < listsCount_; listIndex++)
			{
				if (listIndex != 0)
				{
					pp.print(", ");
				}
				S2ListJSONBlock list = listsValue_[listIndex];
				list.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		dt.newItem().pstring("penLayerID").print(": ")
			.pint(penLayerIDValue_);
		dt.newItem().pstring("tempoBPM").print(": ")
			.pint(tempoBPMValue_);
		dt.newItem().pstring("penLayerMD5").print(": ")
			.pstring(penLayerMD5Value_);
		dt.newItem().pstring("videoAlpha").print(": ")
			.pdouble(videoAlphaValue_);
		// The chain writes the oldest child first, so the children appear in insertion order, with
		// all three types interleaved as they were added.
		if (childrenValueList_ != null)
		{
		dt.newItem().pstring("children").print(": ")
			.increaseIndent();

			pp.newLine().print("[ ");
			childrenValueList_.outputJSONMulti(pp);
			pp.decreaseIndent().newLine().print("]");
		}
		// The info block writes its own braces. This method only adds the member name and the
		// indentation.
		if (infoValue_ != null)
		{
			dt.newItem().pstring("info").print(": ")
				.increaseIndent();
			infoValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		// The indentation raised after the opening brace is lowered here, so the closing brace
		// lines up with the opening one.
		pp.newLine().decreaseIndent().print("}");
	}

	/**
	 * Unlike outputJSON, missing arrays and a missing info block produce explicit "= null" lines.
	 * Each array element is preceded by its index, for example "0: ", and its contents are
	 * indented one level.
	 */
	public final void prettyPrint(PrettyPrinter pp)
	{
		pp.print("objectName").
			print(" = ").print(objectNameValue_).newLine();
		pp.print("currentCostumeIndex").
			print(" = ").pint(currentCostumeIndexValue_).newLine();
		if (variablesValue_ != null)
		{
			pp.print("variables").
				print(" = ").newLine();
			for (int variableIndex = 0;
				variableIndex < variablesCount_;
				variableIndex++)
			{
				pp.pint(variableIndex).
					print(": ").newLine();
				pp.increaseIndent();
				S2VariableJSONBlock variable =
					variablesValue_[variableIndex];
				variable.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("variables").
				print(" = null ").newLine();
		}
		if (scriptsValue_ != null)
		{
			pp.print("scripts").
				print(" = ").newLine();
			for (int scriptIndex = 0;
				scriptIndex < scriptsCount_;
				scriptIndex++)
			{
				pp.pint(scriptIndex).
					print(": ").newLine();
				pp.increaseIndent();
				S2ScriptBaseJSONBlock script = scriptsValue_[scriptIndex];
				script.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("scripts").
				print(" = null ").newLine();
		}
		if (soundsValue_ != null)
		{
			pp.print("sounds").
				print(" = ").newLine();
			for (int soundIndex = 0;
				soundIndex < soundsCount_;
				soundIndex++)
			{
				pp.pint(soundIndex).
					print(": ").newLine();
				pp.increaseIndent();
				S2SoundJSONBlock sound = soundsValue_[soundIndex];
				sound.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("sounds").
				print(" = null ").newLine();
		}
		if (costumesValue_ != null)
		{
			pp.print("costumes").
				print(" = ").newLine();
			for (int costumeIndex = 0;
				costumeIndex < costumesCount_;
				costumeIndex++)
			{
				pp.pint(costumeIndex).
					print(": ").newLine();
				pp.increaseIndent();
				S2CostumeJSONBlock costume = costumesValue_[costumeIndex];
				costume.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("costumes").
				print(" = null ").newLine();
		}
		if (listsValue_ != null)
		{
			pp.print("lists").
				print(" = ").newLine();
			for (int listIndex = 0; listIndex < listsCount_; listIndex++)
			{
				pp.pint(listIndex).
					print(": ").newLine();
				pp.increaseIndent();
				S2ListJSONBlock list = listsValue_[listIndex];
				list.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("lists").
				print(" = null ").newLine();
		}
		pp.print("penLayerID").
			print(" = ").pint(penLayerIDValue_).newLine();
		pp.print("tempoBPM").
			print(" = ").pint(tempoBPMValue_).newLine();
		pp.print("penLayerMD5").
			print(" = ").print(penLayerMD5Value_).newLine();
		pp.print("videoAlpha").
			print(" = ").pdouble(videoAlphaValue_).newLine();
		// Children have no "= null" line; when the chain is empty, nothing is printed for them.
		if (childrenValueList_ != null)
		{
			pp.print("children").
				print(" = ").newLine();
			pp.increaseIndent();
			childrenValueList_.prettyPrintMulti(pp);

			pp.decreaseIndent().newLine().print("]");
		}
		if (infoValue_ != null)
		{
			pp.print("info").
				print(" = ").newLine();
			pp.increaseIndent();
			infoValue_.prettyPrint(pp);

			pp.decreaseIndent();
		}
		else
		{
			pp.print("info").
				print(" = null").newLine();
		}
	}

	public final Scratch2BuilderBase getBuilderBase()
	{
		return builderBase_;
	}

	/**
	 * The name checks are independent ifs, and a name that matches none of them is ignored.
	 * Integer-to-int conversion goes through JSONUtil.toInt.
	 */
	@Override
	public final void addIntMember(String name, long value)
	{
		if (name.equals("videoAlpha"))
		{
			// The long is widened to double, so 1 becomes 1.0.
			videoAlphaValue_ = value;
		}
		if (name.equals("currentCostumeIndex"))
		{
			currentCostumeIndexValue_ = JSONUtil.toInt(value);
		}
		if (name.equals("penLayerID"))
		{
			penLayerIDValue_ = JSONUtil.toInt(value);
		}
		if (name.equals("tempoBPM"))
		{
			tempoBPMValue_ = JSONUtil.toInt(value);
		}
		if (name.equals("objName"))
		{
			// A numeric name is stored as its decimal text, for example 42 becomes "42". It still
			// counts as a supplied name for isValid.
			objectNameValue_ = String.valueOf(value);
			objectNameSet_ = true;
		}
		if (name.equals("penLayerMD5"))
		{
			penLayerMD5Value_ = String.valueOf(value);
		}
	}

	/**
	 * Only videoAlpha, objName and penLayerMD5 accept reals. A real for currentCostumeIndex,
	 * penLayerID or tempoBPM is ignored. A real name such as 0.5 is stored as "0.5".
	 */
	@Override
	public final void addRealMember(String name, double value)
	{
		if (name.equals("videoAlpha"))
		{
			videoAlphaValue_ = value;
		}
		if (name.equals("objName"))
		{
			objectNameValue_ = String.valueOf(value);
			objectNameSet_ = true;
		}
		if (name.equals("penLayerMD5"))
		{
			penLayerMD5Value_ = String.valueOf(value);
		}
	}

	/**
	 * Strings are accepted only for the name and the MD5 field. Any other member name given as a
	 * string is ignored.
	 */
	@Override
	public final void addStringMember(String name, String value)
	{
		if (name.equals("objName"))
		{
			objectNameValue_ = value;
			objectNameSet_ = true;
		}
		if (name.equals("penLayerMD5"))
		{
			penLayerMD5Value_ = value;
		}
	}

	/**
	 * Booleans are never stored, whatever the member name.
	 */
	@Override
	public final void addBooleanMember(String name, boolean value)
	{
		// Ignored
	}

	/**
	 * A null objName clears the flag as well as the value, so isValid returns false again. A null
	 * MD5 is stored as null.
	 */
	@Override
	public final void addNullMember(String name)
	{
		if (name.equals("objName"))
		{
			objectNameValue_ = null;
			objectNameSet_ = false;
		}
		if (name.equals("penLayerMD5"))
		{
			penLayerMD5Value_ = null;
		}
	}

	/**
	 * For each known collection, allocates an array of exactly elementCount and sets the count
	 * before any element arrives. It then returns a builder that receives that array and the
	 * builder base. A second array with the same name replaces the earlier one. Unknown names
	 * return null.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(
		String name, int elementCount)
	{
		if (name.equals("variables"))
		{
			variablesValue_ = new S2VariableJSONBlock[elementCount];
			variablesCount_ = elementCount;
			return new S2VariableJSONBlock.ArrayBuilder(
				variablesValue_, builderBase_);
		}
		if (name.equals("scripts"))
		{
			scriptsValue_ = new S2ScriptBaseJSONBlock[elementCount];
			scriptsCount_ = elementCount;
			return new S2ScriptBaseJSONBlock.ArrayBuilder(
				scriptsValue_, builderBase_);
		}
		if (name.equals("sounds"))
		{
			soundsValue_ = new S2SoundJSONBlock[elementCount];
			soundsCount_ = elementCount;
			return new S2SoundJSONBlock.ArrayBuilder(
				soundsValue_, builderBase_);
		}
		if (name.equals("costumes"))
		{
			costumesValue_ = new S2CostumeJSONBlock[elementCount];
			costumesCount_ = elementCount;
			return new S2CostumeJSONBlock.ArrayBuilder(
				costumesValue_, builderBase_);
		}
		if (name.equals("lists"))
		{
			listsValue_ = new S2ListJSONBlock[elementCount];
			listsCount_ = elementCount;
			return new S2ListJSONBlock.ArrayBuilder(
				listsValue_, builderBase_);
		}
		// The children chain is not reset here, so the parsed children are appended after any
		// children added earlier.
		if (name.equals("children"))
		{
			return new ChildrenMultiArray(this, builderBase_);
		}
		// An info member given as an array gets a fresh default info block, which replaces any
		// earlier one and is returned as the array handler.
		if (name.equals("info"))
		{
			infoValue_ =
				S2InfoJSONBlock.createDefault(builderBase_);
			return infoValue_;
		}
		return null;
	}

	/**
	 * Only "info" is accepted as an object member. It gets a fresh default block, and every other
	 * name returns null.
	 */
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		if (name.equals("info"))
		{
			infoValue_ =
				S2InfoJSONBlock.createDefault(builderBase_);
			return infoValue_;
		}
		return null;
	}

	/**
	 * Positional counterpart of the member setters, used when the root arrives as a JSON array.
	 * Each index maps to the fields tested below. As with the member setters, a name at index 0
	 * sets objectNameSet_.
	 */
	@Override
	public final void addIntValue(int index, long value)
	{
		if (index == 1)
		{
			currentCostumeIndexValue_ = JSONUtil.toInt(value);
		}
		if (index == 0)
		{
			penLayerIDValue_ = JSONUtil.toInt(value);
		}
		if (index == 1)
		{
			tempoBPMValue_ = JSONUtil.toInt(value);
		}
		// Index 3 is widened from long to double before it is stored as videoAlpha.
		if (index == 3)
		{
			videoAlphaValue_ = value;
		}
		if (index == 0)
		{
			objectNameValue_ = String.valueOf(value);
			objectNameSet_ = true;
		}
		if (index == 2)
		{
			penLayerMD5Value_ = String.valueOf(value);
		}
	}

	/**
	 * Positional reals: index 3 is videoAlpha, and indexes 0 and 2 store the value's text as the
	 * name and the MD5. Other indexes are ignored.
	 */
	@Override
	public final void addRealValue(int index, double value)
	{
		if (index == 3)
		{
			videoAlphaValue_ = value;
		}
		if (index == 0)
		{
			objectNameValue_ = String.valueOf(value);
			objectNameSet_ = true;
		}
		if (index == 2)
		{
			penLayerMD5Value_ = String.valueOf(value);
		}
	}

	/**
	 * Positional strings: index 0 is the name, which also marks it as supplied, and index 2 is the
	 * MD5. Other indexes are ignored.
	 */
	@Override
	public final void addStringValue(int index, String value)
	{
		if (index == 0)
		{
			objectNameValue_ = value;
			objectNameSet_ = true;
		}
		if (index == 2)
		{
			penLayerMD5Value_ = value;
		}
	}

	/**
	 * Booleans at any index are ignored.
	 */
	@Override
	public final void addBooleanValue(int index, boolean value)
	{
		// Ignored
	}

	/**
	 * Unlike addNullMember, this leaves objectNameSet_ unchanged, so isValid keeps its previous
	 * answer after a null name.
	 */
	@Override
	public final void addNullValue(int index)
	{
		if (index == 0)
		{
			objectNameValue_ = null;
		}
		if (index == 2)
		{
			penLayerMD5Value_ = null;
		}
	}

	/**
	 * Positional arrays: indexes 2 to 6 map to variables, scripts, sounds, costumes and lists.
	 * They are allocated exactly as in addArrayMemberQuiet. Other indexes return null.
	 */
	@Override
	public final JSONStyleArray addArrayValueQuiet(
		int index, int elementCount)
	{
		if (index == 2)
		{
			variablesValue_ = new S2VariableJSONBlock[elementCount];
			variablesCount_ = elementCount;
			return new S2VariableJSONBlock.ArrayBuilder(
				variablesValue_, builderBase_);
		}
		if (index == 3)
		{
			scriptsValue_ = new S2ScriptBaseJSONBlock[elementCount];
			scriptsCount_ = elementCount;
			return new S2ScriptBaseJSONBlock.ArrayBuilder(
				scriptsValue_, builderBase_);
		}
		if (index == 4)
		{
			soundsValue_ = new S2SoundJSONBlock[elementCount];
			soundsCount_ = elementCount;
			return new S2SoundJSONBlock.ArrayBuilder(
				soundsValue_, builderBase_);
		}
		if (index == 5)
		{
			costumesValue_ = new S2CostumeJSONBlock[elementCount];
			costumesCount_ = elementCount;
			return new S2CostumeJSONBlock.ArrayBuilder(
				costumesValue_, builderBase_);
		}
		if (index == 6)
		{
			listsValue_ = new S2ListJSONBlock[elementCount];
			listsCount_ = elementCount;
			return new S2ListJSONBlock.ArrayBuilder(
				listsValue_, builderBase_);
		}
		if (index == 5)
		{
			infoValue_ =
				S2InfoJSONBlock.createDefault(builderBase_);
			return infoValue_;
		}
		return null;
	}

	/**
	 * Only index 5 is accepted as an object. It gets a fresh default info block, and every other
	 * index returns null.
	 */
	@Override
	public final JSONStyleObject addObjectValueQuiet(int index)
	{
		if (index == 5)
		{
			infoValue_ =
				S2InfoJSONBlock.createDefault(builderBase_);
			return infoValue_;
		}
		return null;
	}

	public final String getObjectNameValue()
	{
		return objectNameValue_;
	}

	/**
	 * Does not touch objectNameSet_, so isValid is unaffected by this setter.
	 */
	public final void setObjectNameValue(String value)
	{
		objectNameValue_ = value;
	}

	public final int getCurrentCostumeIndexValue()
	{
		return currentCostumeIndexValue_;
	}

	public final void setCurrentCostumeIndexValue(int value)
	{
		currentCostumeIndexValue_ = value;
	}

	/**
	 * Returns null when the array was never allocated. When the array is exactly full, the backing
	 * array itself is returned, so writes into it change this block. Otherwise a trimmed copy of
	 * the first count entries is returned, for example length 6 from a capacity of 10.
	 */
	public final S2VariableJSONBlock[] getVariablesValue()
	{
		if (variablesValue_ == null)
		{
			return null;
		}
		if (variablesCount_ == variablesValue_.length)
		{
			return variablesValue_;
		}
		S2VariableJSONBlock[] result = new S2VariableJSONBlock[variablesCount_];
		System.arraycopy(variablesValue_, 0, result, 0, variablesCount_);
		return result;
	}

	/**
	 * Takes two passes: the first counts the valid entries to size the result, and the second
	 * copies them in their original order. The result is never null, and isValid is called on
	 * every slot below the count.
	 */
	public final S2VariableJSONBlock[] getVariablesValueValidOnly()
	{
		if ((variablesValue_ == null) ||
			(variablesCount_ == 0))
		{
			return new S2VariableJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = variablesCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2VariableJSONBlock variable = variablesValue_[i];
			if (variable.isValid())
			{
				validCount++;
			}
		}
		S2VariableJSONBlock[] result =
			new S2VariableJSONBlock[validCount];

		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2VariableJSONBlock variable = variablesValue_[i];
			if (variable.isValid())
			{
				result[addIndex++] = variablesValue_[i];
			}
		}
		return result;
	}

	/**
	 * Same as getVariablesValue, except that the absent and empty cases give a zero-length array
	 * instead of null or an empty backing array.
	 */
	public final S2VariableJSONBlock[] getVariablesValueNotNull()
	{
		if ((variablesValue_ == null) ||
			(variablesCount_ == 0))
		{
			return new S2VariableJSONBlock[0];
		}
		return getVariablesValue();
	}

	/**
	 * The first add allocates 5 slots. A full array grows to max(count*2, 5), for example 5 to 10
	 * to 20. The return value is the backing array, which may be longer than the count.
	 */
	public final S2VariableJSONBlock[]
		addVariablesValue(S2VariableJSONBlock newValue)
	{
		if (variablesValue_ == null)
		{
			variablesValue_ = new S2VariableJSONBlock[5];
			variablesValue_[0] = newValue;
			variablesCount_ = 1;
		}
		else
		{
			if (variablesCount_ < variablesValue_.length)
			{
				variablesValue_[variablesCount_] = newValue;
				variablesCount_++;
			}
			else
			{
				// An array filled by the parser has length equal to its count, so the first add
				// after parsing takes this path. For example, 3 parsed variables grow to a
				// capacity of 6.
				int currentLength = variablesCount_;
				S2VariableJSONBlock[] newValues =
					new S2VariableJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(variablesValue_, 0,
					newValues, 0, currentLength);
				variablesValue_ = newValues;
				newValues[currentLength] = newValue;
				variablesCount_ = currentLength + 1;
			}
		}
		return variablesValue_;
	}

	/**
	 * Appends a default block and returns it, so the caller can fill it in place.
	 */
	public final S2VariableJSONBlock createVariablesValue()
	{
		S2VariableJSONBlock result = 
			S2VariableJSONBlock.createDefault(builderBase_);
		addVariablesValue(result);
		return result;
	}

	/**
	 * Appends a block built from the given fields and returns it.
	 */
	public final S2VariableJSONBlock createVariablesValueX(
		String name, JSONPrimitive value,
		boolean isPersistent)
	{
		S2VariableJSONBlock result =
			new S2VariableJSONBlock(builderBase_,
				name, value, isPersistent);
		addVariablesValue(result);
		return result;
	}

	/**
	 * Same rule as getVariablesValue: null when absent, the backing array when exactly full,
	 * otherwise a trimmed copy.
	 */
	public final S2ScriptBaseJSONBlock[] getScriptsValue()
	{
		if (scriptsValue_ == null)
		{
			return null;
		}
		if (scriptsCount_ == scriptsValue_.length)
		{
			return scriptsValue_;
		}
		S2ScriptBaseJSONBlock[] result = new S2ScriptBaseJSONBlock[scriptsCount_];
		System.arraycopy(scriptsValue_, 0, result, 0, scriptsCount_);
		return result;
	}

	/**
	 * Filters scripts by isValid in two passes and preserves their order. The result is never
	 * null.
	 */
	public final S2ScriptBaseJSONBlock[] getScriptsValueValidOnly()
	{
		if ((scriptsValue_ == null) ||
			(scriptsCount_ == 0))
		{
			return new S2ScriptBaseJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = scriptsCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2ScriptBaseJSONBlock script = scriptsValue_[i];
			if (script.isValid())
			{
				validCount++;
			}
		}
		S2ScriptBaseJSONBlock[] result =
			new S2ScriptBaseJSONBlock[validCount];

		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2ScriptBaseJSONBlock script = scriptsValue_[i];
			if (script.isValid())
			{
				result[addIndex++] = scriptsValue_[i];
			}
		}
		return result;
	}

	public final S2ScriptBaseJSONBlock[] getScriptsValueNotNull()
	{
		if ((scriptsValue_ == null) ||
			(scriptsCount_ == 0))
		{
			return new S2ScriptBaseJSONBlock[0];
		}
		return getScriptsValue();
	}

	/**
	 * Same growth rule as the variables: 5 initial slots, then doubling with a floor of 5.
	 */
	public final S2ScriptBaseJSONBlock[]
		addScriptsValue(S2ScriptBaseJSONBlock newValue)
	{
		if (scriptsValue_ == null)
		{
			scriptsValue_ = new S2ScriptBaseJSONBlock[5];
			scriptsValue_[0] = newValue;
			scriptsCount_ = 1;
		}
		else
		{
			if (scriptsCount_ < scriptsValue_.length)
			{
				scriptsValue_[scriptsCount_] = newValue;
				scriptsCount_++;
			}
			else
			{
				int currentLength = scriptsCount_;
				S2ScriptBaseJSONBlock[] newValues =
					new S2ScriptBaseJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(scriptsValue_, 0,
					newValues, 0, currentLength);
				scriptsValue_ = newValues;
				newValues[currentLength] = newValue;
				scriptsCount_ = currentLength + 1;
			}
		}
		return scriptsValue_;
	}

	public final S2ScriptBaseJSONBlock createScriptsValue()
	{
		S2ScriptBaseJSONBlock result = 
			S2ScriptBaseJSONBlock.createDefault(builderBase_);
		addScriptsValue(result);
		return result;
	}

	/**
	 * Creates a script at the given position from the supplied command set and appends it.
	 */
	public final S2ScriptBaseJSONBlock createScriptsValueX(
		int x, int y, CommandSet scriptSupplied)
	{
		S2ScriptBaseJSONBlock result =
			new S2ScriptBaseJSONBlock(builderBase_,
				x, y, scriptSupplied);
		addScriptsValue(result);
		return result;
	}

	/**
	 * Same null, shared-array or trimmed-copy rule as the other collection getters.
	 */
	public final S2SoundJSONBlock[] getSoundsValue()
	{
		if (soundsValue_ == null)
		{
			return null;
		}
		if (soundsCount_ == soundsValue_.length)
		{
			return soundsValue_;
		}
		S2SoundJSONBlock[] result = new S2SoundJSONBlock[soundsCount_];
		System.arraycopy(soundsValue_, 0, result, 0, soundsCount_);
		return result;
	}

	/**
	 * Two-pass filter by isValid that keeps the original order.
	 */
	public final S2SoundJSONBlock[] getSoundsValueValidOnly()
	{
		if ((soundsValue_ == null) ||
			(soundsCount_ == 0))
		{
			return new S2SoundJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = soundsCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2SoundJSONBlock sound = soundsValue_[i];
			if (sound.isValid())
			{
				validCount++;
			}
		}
		S2SoundJSONBlock[] result =
			new S2SoundJSONBlock[validCount];

		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2SoundJSONBlock sound = soundsValue_[i];
			if (sound.isValid())
			{
				result[addIndex++] = soundsValue_[i];
			}
		}
		return result;
	}

	public final S2SoundJSONBlock[] getSoundsValueNotNull()
	{
		if ((soundsValue_ == null) ||
			(soundsCount_ == 0))
		{
			return new S2SoundJSONBlock[0];
		}
		return getSoundsValue();
	}

	/**
	 * Grows the sound array by doubling with a minimum of 5 and returns the backing array.
	 */
	public final S2SoundJSONBlock[]
		addSoundsValue(S2SoundJSONBlock newValue)
	{
		if (soundsValue_ == null)
		{
			soundsValue_ = new S2SoundJSONBlock[5];
			soundsValue_[0] = newValue;
			soundsCount_ = 1;
		}
		else
		{
			if (soundsCount_ < soundsValue_.length)
			{
				soundsValue_[soundsCount_] = newValue;
				soundsCount_++;
			}
			else
			{
				int currentLength = soundsCount_;
				S2SoundJSONBlock[] newValues =
					new S2SoundJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(soundsValue_, 0,
					newValues, 0, currentLength);
				soundsValue_ = newValues;
				newValues[currentLength] = newValue;
				soundsCount_ = currentLength + 1;
			}
		}
		return soundsValue_;
	}

	public final S2SoundJSONBlock createSoundsValue()
	{
		S2SoundJSONBlock result = 
			S2SoundJSONBlock.createDefault(builderBase_);
		addSoundsValue(result);
		return result;
	}

	public final S2SoundJSONBlock createSoundsValueX(
		String name, int id, String md5,
		int sampleCount, int rate, String format)
	{
		S2SoundJSONBlock result =
			new S2SoundJSONBlock(builderBase_,
				name, id, md5, sampleCount, rate, format);
		addSoundsValue(result);
		return result;
	}

	/**
	 * Same null, shared-array or trimmed-copy rule as the other collection getters.
	 */
	public final S2CostumeJSONBlock[] getCostumesValue()
	{
		if (costumesValue_ == null)
		{
			return null;
		}
		if (costumesCount_ == costumesValue_.length)
		{
			return costumesValue_;
		}
		S2CostumeJSONBlock[] result = new S2CostumeJSONBlock[costumesCount_];
		System.arraycopy(costumesValue_, 0, result, 0, costumesCount_);
		return result;
	}

	/**
	 * Two-pass filter by isValid that keeps the original order.
	 */
	public final S2CostumeJSONBlock[] getCostumesValueValidOnly()
	{
		if ((costumesValue_ == null) ||
			(costumesCount_ == 0))
		{
			return new S2CostumeJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = costumesCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2CostumeJSONBlock costume = costumesValue_[i];
			if (costume.isValid())
			{
				validCount++;
			}
		}
		S2CostumeJSONBlock[] result =
			new S2CostumeJSONBlock[validCount];

		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2CostumeJSONBlock costume = costumesValue_[i];
			if (costume.isValid())
			{
				result[addIndex++] = costumesValue_[i];
			}
		}
		return result;
	}

	public final S2CostumeJSONBlock[] getCostumesValueNotNull()
	{
		if ((costumesValue_ == null) ||
			(costumesCount_ == 0))
		{
			return new S2CostumeJSONBlock[0];
		}
		return getCostumesValue();
	}

	/**
	 * Grows the costume array by doubling with a minimum of 5 and returns the backing array.
	 */
	public final S2CostumeJSONBlock[]
		addCostumesValue(S2CostumeJSONBlock newValue)
	{
		if (costumesValue_ == null)
		{
			costumesValue_ = new S2CostumeJSONBlock[5];
			costumesValue_[0] = newValue;
			costumesCount_ = 1;
		}
		else
		{
			if (costumesCount_ < costumesValue_.length)
			{
				costumesValue_[costumesCount_] = newValue;
				costumesCount_++;
			}
			else
			{
				int currentLength = costumesCount_;
				S2CostumeJSONBlock[] newValues =
					new S2CostumeJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(costumesValue_, 0,
					newValues, 0, currentLength);
				costumesValue_ = newValues;
				newValues[currentLength] = newValue;
				costumesCount_ = currentLength + 1;
			}
		}
		return costumesValue_;
	}

	public final S2CostumeJSONBlock createCostumesValue()
	{
		S2CostumeJSONBlock result = 
			S2CostumeJSONBlock.createDefault(builderBase_);
		addCostumesValue(result);
		return result;
	}

	public final S2CostumeJSONBlock createCostumesValueX(
		String name, int baseLayerID, String baseLayerMD5,
		int bitmapResolution, double rotationCenterX, double rotationCenterY)
	{
		S2CostumeJSONBlock result =
			new S2CostumeJSONBlock(builderBase_,
				name, baseLayerID, baseLayerMD5,
				bitmapResolution, rotationCenterX, rotationCenterY);
		addCostumesValue(result);
		return result;
	}

	/**
	 * Reads the top-level lists array only; lists added as children are kept in the children chain
	 * instead.
	 */
	public final S2ListJSONBlock[] getListsValue()
	{
		if (listsValue_ == null)
		{
			return null;
		}
		if (listsCount_ == listsValue_.length)
		{
			return listsValue_;
		}
		S2ListJSONBlock[] result = new S2ListJSONBlock[listsCount_];
		System.arraycopy(listsValue_, 0, result, 0, listsCount_);
		return result;
	}

	/**
	 * Two-pass filter by isValid that keeps the original order.
	 */
	public final S2ListJSONBlock[] getListsValueValidOnly()
	{
		if ((listsValue_ == null) ||
			(listsCount_ == 0))
		{
			return new S2ListJSONBlock[0];
		}
		int validCount = 0;
		int numberOfValues = listsCount_;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2ListJSONBlock list = listsValue_[i];
			if (list.isValid())
			{
				validCount++;
			}
		}
		S2ListJSONBlock[] result =
			new S2ListJSONBlock[validCount];

		int addIndex = 0;
		for (int i = 0; i < numberOfValues; i++)
		{
			S2ListJSONBlock list = listsValue_[i];
			if (list.isValid())
			{
				result[addIndex++] = listsValue_[i];
			}
		}
		return result;
	}

	public final S2ListJSONBlock[] getListsValueNotNull()
	{
		if ((listsValue_ == null) ||
			(listsCount_ == 0))
		{
			return new S2ListJSONBlock[0];
		}
		return getListsValue();
	}

	/**
	 * Grows the list array by doubling with a minimum of 5 and returns the backing array.
	 */
	public final S2ListJSONBlock[]
		addListsValue(S2ListJSONBlock newValue)
	{
		if (listsValue_ == null)
		{
			listsValue_ = new S2ListJSONBlock[5];
			listsValue_[0] = newValue;
			listsCount_ = 1;
		}
		else
		{
			if (listsCount_ < listsValue_.length)
			{
				listsValue_[listsCount_] = newValue;
				listsCount_++;
			}
			else
			{
				int currentLength = listsCount_;
				S2ListJSONBlock[] newValues =
					new S2ListJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(listsValue_, 0,
					newValues, 0, currentLength);
				listsValue_ = newValues;
				newValues[currentLength] = newValue;
				listsCount_ = currentLength + 1;
			}
		}
		return listsValue_;
	}

	public final S2ListJSONBlock createListsValue()
	{
		S2ListJSONBlock result = 
			S2ListJSONBlock.createDefault(builderBase_);
		addListsValue(result);
		return result;
	}

	public final S2ListJSONBlock createListsValueX(
		String name, JSONPrimitive[] contents,
		boolean isPersistent, int x, int y, int width, int height,
		boolean visible)
	{
		S2ListJSONBlock result =
			new S2ListJSONBlock(builderBase_,
				name, contents, isPersistent, x, y, width, height,
				visible);
		addListsValue(result);
		return result;
	}

	public final int getPenLayerIDValue()
	{
		return penLayerIDValue_;
	}

	public final void setPenLayerIDValue(int value)
	{
		penLayerIDValue_ = value;
	}

	public final int getTempoBPMValue()
	{
		return tempoBPMValue_;
	}

	public final void setTempoBPMValue(int value)
	{
		tempoBPMValue_ = value;
	}

	public final String getPenLayerMD5Value()
	{
		return penLayerMD5Value_;
	}

	public final void setPenLayerMD5Value(String value)
	{
		penLayerMD5Value_ = value;
	}

	public final double getVideoAlphaValue()
	{
		return videoAlphaValue_;
	}

	public final void setVideoAlphaValue(double value)
	{
		videoAlphaValue_ = value;
	}

	/**
	 * One link of the children chain. Each method first recurses into the previous link and then
	 * handles its own value, so the whole chain is processed oldest first.
	 */
	public static interface ChildrenLink_INTERNAL
	{
		void addToUser(ChildrenUser user);

		void outputJSONMulti(PrettyPrinter pp);

		void prettyPrintMulti(PrettyPrinter pp);
	}

	/**
	 * Callback that receives each child through the method for its type.
	 */
	public static interface ChildrenUser
	{
		void addS2Sprite(S2SpriteJSONBlock value);

		void addS2CommandObject(S2CommandObjectJSONBlock value);

		void addS2List(S2ListJSONBlock value);
	}

	/**
	 * Visits every child in insertion order. Nothing happens when no child was added.
	 */
	public final void getChildrenValues(ChildrenUser user)
	{
		if (childrenValueList_ != null)
		{
			childrenValueList_.addToUser(user);
		}
	}

	/**
	 * The right-hand side is evaluated with the old head and the old last sprite link, so the new
	 * link points back to both. It then becomes the head of the chain and the last sprite link at
	 * once.
	 */
	public final void addS2SpriteForChildrenX(S2SpriteJSONBlock value)
	{
		childrenValueList_ = childrenValueListForS2Sprite_ =
			new ChildrenLinkS2Sprite(
				value, childrenValueListForS2Sprite_, childrenValueList_);
	}

	/**
	 * Appends a default sprite and returns it, so the caller can fill it in place.
	 */
	public final S2SpriteJSONBlock addS2SpriteForChildrenXX()
	{
		S2SpriteJSONBlock value = S2SpriteJSONBlock.createDefault(builderBase_);
		childrenValueList_ = childrenValueListForS2Sprite_ =
			new ChildrenLinkS2Sprite(
				value, childrenValueListForS2Sprite_, childrenValueList_);
		return value;
	}

	public final S2SpriteJSONBlock addS2SpriteForChildren(
		String objectName,
		int currentCostumeIndex, double scratchX, double scratchY,
		double scale, double clockAngle, String rotationStyle,
		boolean isDraggable, int indexInLibrary, boolean visible)
	{
		S2SpriteJSONBlock value = new S2SpriteJSONBlock(builderBase_,
			objectName, currentCostumeIndex, scratchX, scratchY,
			scale, clockAngle, rotationStyle, isDraggable, indexInLibrary,
			visible);
		childrenValueList_ = childrenValueListForS2Sprite_ =
			new ChildrenLinkS2Sprite(
				value, childrenValueListForS2Sprite_, childrenValueList_);
		return value;
	}

	/**
	 * Immutable link holding two back pointers: previous_ spans all child types, and
	 * previousOfThisType_ spans sprites only.
	 */
	private static final class ChildrenLinkS2Sprite
		implements ChildrenLink_INTERNAL
	{
		private final S2SpriteJSONBlock value_;
		private final ChildrenLink_INTERNAL previous_;
		private final ChildrenLinkS2Sprite previousOfThisType_;
		private final int myTypeIndex_;

		public ChildrenLinkS2Sprite(
			S2SpriteJSONBlock value,
			ChildrenLinkS2Sprite previousOfThisType,
			ChildrenLink_INTERNAL previous)
		{
			value_ = value;
			previous_ = previous;
			previousOfThisType_ = previousOfThisType;
			// The type index counts sprites only. The third sprite gets 2 even if lists or command
			// objects were added between the sprites.
			if (previousOfThisType == null)
			{
				myTypeIndex_ = 0;
			}
			else
			{
				myTypeIndex_ = previousOfThisType.getMyTypeIndex() + 1;
			}
		}

		private final int getMyTypeIndex()
		{
			return myTypeIndex_;
		}

		/**
		 * Walks back along the sprite-only chain so that each sprite lands at its own type index.
		 * The store must have at least myTypeIndex_ + 1 slots.
		 */
		public final void getValuesInto(S2SpriteJSONBlock[] store)
		{
			if (previousOfThisType_ != null)
			{
				previousOfThisType_.getValuesInto(store);
			}
			store[myTypeIndex_] = value_;
		}

		public final void addToUser(ChildrenUser user)
		{
			if (previous_ != null)
			{
				previous_.addToUser(user);
			}
			user.addS2Sprite(value_);
		}

		public final void outputJSONMulti(PrettyPrinter pp)
		{
			if (previous_ != null)
			{
				previous_.outputJSONMulti(pp);
				// A comma and a newline are written only after a preceding child, so the first
				// child gets no separator.
				pp.print(",").newLine();
			}
			value_.outputJSON(pp);
		}

		public final void prettyPrintMulti(PrettyPrinter pp)
		{
			if (previous_ != null)
			{
				previous_.prettyPrintMulti(pp);
				pp.print(", ");
			}
			value_.prettyPrint(pp);
		}
	}

	/**
	 * The count is the last type index plus one, so three sprites give index 2 and a count of 3.
	 */
	public final int getS2SpriteCountForChildrenValueList()
	{
		if (childrenValueListForS2Sprite_ == null)
		{
			return 0;
		}
		return childrenValueListForS2Sprite_.getMyTypeIndex() + 1;
	}

	/**
	 * Sizes the array from the last link's index and fills it in insertion order; no sprites gives
	 * a zero-length array.
	 */
	public final S2SpriteJSONBlock[]
		getS2SpriteSpecificValuesChildrenValueList()
	{
		if (childrenValueListForS2Sprite_ == null)
		{
			return new S2SpriteJSONBlock[0];
		}
		S2SpriteJSONBlock[] result =
			new S2SpriteJSONBlock
				[childrenValueListForS2Sprite_.getMyTypeIndex() + 1];
		childrenValueListForS2Sprite_.getValuesInto(result);
		return result;
	}

	/**
	 * Links the command object in front of the current head, with the same chaining as
	 * addS2SpriteForChildrenX.
	 */
	public final void addS2CommandObjectForChildrenX(
		S2CommandObjectJSONBlock value)
	{
		childrenValueList_ = childrenValueListForS2CommandObject_ =
			new ChildrenLinkS2CommandObject(
				value, childrenValueListForS2CommandObject_, childrenValueList_);
	}

	public final S2CommandObjectJSONBlock addS2CommandObjectForChildrenXX()
	{
		S2CommandObjectJSONBlock value = S2CommandObjectJSONBlock.createDefault(builderBase_);
		childrenValueList_ = childrenValueListForS2CommandObject_ =
			new ChildrenLinkS2CommandObject(
				value, childrenValueListForS2CommandObject_, childrenValueList_);
		return value;
	}

	public final S2CommandObjectJSONBlock addS2CommandObjectForChildren(
		String target, String command,
		String parameter, int color,
		String label, int mode, double sliderMin, double sliderMax,
		boolean isDiscrete, double x, double y, boolean visible)
	{
		S2CommandObjectJSONBlock value = new S2CommandObjectJSONBlock(builderBase_,
			target, command, parameter, color, label, mode, sliderMin,
			sliderMax, isDiscrete, x, y, visible);
		childrenValueList_ = childrenValueListForS2CommandObject_ =
			new ChildrenLinkS2CommandObject(
				value, childrenValueListForS2CommandObject_, childrenValueList_);
		return value;
	}

	/**
	 * Link for command-object children, with the same two back pointers and per-type index as the
	 * sprite link.
	 */
	private static final class ChildrenLinkS2CommandObject
		implements ChildrenLink_INTERNAL
	{
		private final S2CommandObjectJSONBlock value_;
		private final ChildrenLink_INTERNAL previous_;
		private final ChildrenLinkS2CommandObject previousOfThisType_;
		private final int myTypeIndex_;

		public ChildrenLinkS2CommandObject(
			S2CommandObjectJSONBlock value,
			ChildrenLinkS2CommandObject previousOfThisType,
			ChildrenLink_INTERNAL previous)
		{
			value_ = value;
			previous_ = previous;
			previousOfThisType_ = previousOfThisType;
			if (previousOfThisType == null)
			{
				myTypeIndex_ = 0;
			}
			else
			{
				myTypeIndex_ = previousOfThisType.getMyTypeIndex() + 1;
			}
		}

		private final int getMyTypeIndex()
		{
			return myTypeIndex_;
		}

		public final void getValuesInto(S2CommandObjectJSONBlock[] store)
		{
			if (previousOfThisType_ != null)
			{
				previousOfThisType_.getValuesInto(store);
			}
			store[myTypeIndex_] = value_;
		}

		public final void addToUser(ChildrenUser user)
		{
			if (previous_ != null)
			{
				previous_.addToUser(user);
			}
			user.addS2CommandObject(value_);
		}

		public final void outputJSONMulti(PrettyPrinter pp)
		{
			if (previous_ != null)
			{
				previous_.outputJSONMulti(pp);
				pp.print(",").newLine();
			}
			value_.outputJSON(pp);
		}

		public final void prettyPrintMulti(PrettyPrinter pp)
		{
			if (previous_ != null)
			{
				previous_.prettyPrintMulti(pp);
				pp.print(", ");
			}
			value_.prettyPrint(pp);
		}
	}

	/**
	 * Last command-object index plus one, or 0 when there are none.
	 */
	public final int getS2CommandObjectCountForChildrenValueList()
	{
		if (childrenValueListForS2CommandObject_ == null)
		{
			return 0;
		}
		return childrenValueListForS2CommandObject_.getMyTypeIndex() + 1;
	}

	/**
	 * Typed array of the command objects in insertion order, or a zero-length array when there are
	 * none.
	 */
	public final S2CommandObjectJSONBlock[]
		getS2CommandObjectSpecificValuesChildrenValueList()
	{
		if (childrenValueListForS2CommandObject_ == null)
		{
			return new S2CommandObjectJSONBlock[0];
		}
		S2CommandObjectJSONBlock[] result =
			new S2CommandObjectJSONBlock
				[childrenValueListForS2CommandObject_.getMyTypeIndex() + 1];
		childrenValueListForS2CommandObject_.getValuesInto(result);
		return result;
	}

	/**
	 * Links the list child in front of the current head; this does not touch listsValue_.
	 */
	public final void addS2ListForChildrenX(S2ListJSONBlock value)
	{
		childrenValueList_ = childrenValueListForS2List_ =
			new ChildrenLinkS2List(
				value, childrenValueListForS2List_, childrenValueList_);
	}

	public final S2ListJSONBlock addS2ListForChildrenXX()
	{
		S2ListJSONBlock value = S2ListJSONBlock.createDefault(builderBase_);
		childrenValueList_ = childrenValueListForS2List_ =
			new ChildrenLinkS2List(
				value, childrenValueListForS2List_, childrenValueList_);
		return value;
	}

	public final S2ListJSONBlock addS2ListForChildren(
		String name, JSONPrimitive[] contents,
		boolean isPersistent, int x, int y, int width, int height,
		boolean visible)
	{
		S2ListJSONBlock value = new S2ListJSONBlock(builderBase_,
				name, contents, isPersistent, x, y, width, height, visible);
		childrenValueList_ = childrenValueListForS2List_ =
			new ChildrenLinkS2List(
				value, childrenValueListForS2List_, childrenValueList_);
		return value;
	}

	/**
	 * Link for list children, with the same two back pointers and per-type index as the sprite
	 * link.
	 */
	private static final class ChildrenLinkS2List
		implements ChildrenLink_INTERNAL
	{
		private final S2ListJSONBlock value_;
		private final ChildrenLink_INTERNAL previous_;
		private final ChildrenLinkS2List previousOfThisType_;
		private final int myTypeIndex_;

		public ChildrenLinkS2List(
			S2ListJSONBlock value,
			ChildrenLinkS2List previousOfThisType,
			ChildrenLink_INTERNAL previous)
		{
			value_ = value;
			previous_ = previous;
			previousOfThisType_ = previousOfThisType;
			if (previousOfThisType == null)
			{
				myTypeIndex_ = 0;
			}
			else
			{
				myTypeIndex_ = previousOfThisType.getMyTypeIndex() + 1;
			}
		}

		private final int getMyTypeIndex()
		{
			return myTypeIndex_;
		}

		public final void getValuesInto(S2ListJSONBlock[] store)
		{
			if (previousOfThisType_ != null)
			{
				previousOfThisType_.getValuesInto(store);
			}
			store[myTypeIndex_] = value_;
		}

		public final void addToUser(ChildrenUser user)
		{
			if (previous_ != null)
			{
				previous_.addToUser(user);
			}
			user.addS2List(value_);
		}

		public final void outputJSONMulti(PrettyPrinter pp)
		{
			if (previous_ != null)
			{
				previous_.outputJSONMulti(pp);
				pp.print(",").newLine();
			}
			value_.outputJSON(pp);
		}

		public final void prettyPrintMulti(PrettyPrinter pp)
		{
			if (previous_ != null)
			{
				previous_.prettyPrintMulti(pp);
				pp.print(", ");
			}
			value_.prettyPrint(pp);
		}
	}

	/**
	 * Last list-child index plus one, or 0 when there are none.
	 */
	public final int getS2ListCountForChildrenValueList()
	{
		if (childrenValueListForS2List_ == null)
		{
			return 0;
		}
		return childrenValueListForS2List_.getMyTypeIndex() + 1;
	}

	public final S2ListJSONBlock[] getS2ListSpecificValuesChildrenValueList()
	{
		if (childrenValueListForS2List_ == null)
		{
			return new S2ListJSONBlock[0];
		}
		S2ListJSONBlock[] result =
			new S2ListJSONBlock[childrenValueListForS2List_.getMyTypeIndex() + 1];
		childrenValueListForS2List_.getValuesInto(result);
		return result;
	}

	public final S2InfoJSONBlock getInfoValue()
	{
		return infoValue_;
	}

	/**
	 * Creates the default info block on first use and returns the same block on later calls.
	 */
	public final S2InfoJSONBlock getOrCreateInfoValue()
	{
		if (infoValue_ == null)
		{
			infoValue_ = S2InfoJSONBlock.createDefault(builderBase_);
		}
		return infoValue_;
	}

	/**
	 * Accepts null, after which outputJSON omits info and prettyPrint prints "info = null".
	 */
	public final void setInfoValue(S2InfoJSONBlock value)
	{
		infoValue_ = value;
	}

	/**
	 * Parse handler for the "children" array. For each array or object element it creates one
	 * candidate of each child type and builds the multiplexor over all three. The choice among the
	 * candidates is made later, by checkValid.
	 */
	private final static class ChildrenMultiArray
		implements JSONStyleArray
	{
		/**
		 * True from the creation of the candidates until checkValid decides them. This lets each
		 * element be judged only once.
		 */
		private boolean valuesNeedToBeChecked_;
		private S2ScratchRootJSONBlock parent_;
		private final Scratch2BuilderBase myBase_;
		private S2SpriteJSONBlock s2SpriteWorkValue_;
		private S2CommandObjectJSONBlock s2CommandObjectWorkValue_;
		private S2ListJSONBlock s2ListWorkValue_;

		public ChildrenMultiArray(
			S2ScratchRootJSONBlock parent,
			Scratch2BuilderBase base)
		{
			parent_ = parent;
			myBase_ = base;
			valuesNeedToBeChecked_ = false;
		}

		/**
		 * Primitive elements are never stored; they only settle the element before them.
		 */
		public final void addIntValue(int index, long value)
		{
			checkValid();
		}

		/**
		 * Adds the first candidate that reports valid, checked in the order sprite, command
		 * object, list; later candidates are not tried. When none is valid, the element is
		 * dropped. This runs at the start of the next element or from allValuesAdded, after the
		 * previous element has been fully filled.
		 */
		private final void checkValid()
		{
			if (valuesNeedToBeChecked_)
			{
				valuesNeedToBeChecked_ = false;
				if (s2SpriteWorkValue_.isValid())
				{
					parent_.addS2SpriteForChildrenX(s2SpriteWorkValue_);
					return;
				}
				if (s2CommandObjectWorkValue_.isValid())
				{
					parent_.addS2CommandObjectForChildrenX(s2CommandObjectWorkValue_);
					return;
				}
				if (s2ListWorkValue_.isValid())
				{
					parent_.addS2ListForChildrenX(s2ListWorkValue_);
					return;
				}
			}
		}

		public final void addStringValue(int index, String value)
		{
			checkValid();
		}

		public final void addRealValue(int index, double value)
		{
			checkValid();
		}

		public final void addBooleanValue(int index, boolean value)
		{
			checkValid();
		}

		public final void addNullValue(int index)
		{
			checkValid();
		}

		/**
		 * Settles the previous element before its candidates are replaced; reversing these two
		 * calls would lose that element.
		 */
		public final JSONStyleArray addArrayValueQuiet(
			int index, int elementCount)
		{
			checkValid();
			createWorkBlocks();
			return new JSONStyleArrayMultiplexor(
				s2SpriteWorkValue_,
				s2CommandObjectWorkValue_,
				s2ListWorkValue_);
		}

		/**
		 * Fresh default candidates are made for every element, so no parsed state carries over
		 * from one child to the next.
		 */
		private final void createWorkBlocks()
		{
			Scratch2BuilderBase builders = myBase_;
			s2SpriteWorkValue_ =
				S2SpriteJSONBlock.createDefault(builders);
			s2CommandObjectWorkValue_ =
				S2CommandObjectJSONBlock.createDefault(builders);
			s2ListWorkValue_ =
				S2ListJSONBlock.createDefault(builders);
			valuesNeedToBeChecked_ = true;
		}

		/**
		 * Settles the last element. Without this call, the final child would never be added to the
		 * parent.
		 */
		public final void allValuesAdded()
		{
			checkValid();
		}

		/**
		 * Object elements follow the same settle, create and multiplex sequence as array elements.
		 */
		public final JSONStyleObject addObjectValueQuiet(int index)
		{
			checkValid();
			createWorkBlocks();
			return new JSONStyleObjectMultiplexor(
				s2SpriteWorkValue_,
				s2CommandObjectWorkValue_,
				s2ListWorkValue_);
		}
	}
}
