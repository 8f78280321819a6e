/*
 * Keeps the root's itemMatchup list of ItemJSONBlock entries and writes it out as JSON or as
 * indented plain lines. The list is filled from the object member "itemMatchup" or from array
 * element 0. Either way, an array of the given size is allocated and an ItemJSONBlock.ArrayBuilder
 * is returned to fill its slots. The list lives in a backing array with a separate count. The add
 * methods append and grow the array, and the getters return only the first count entries. All
 * other scalar, member and element callbacks are ignored.
 */
package org.syrabex.glitter.walnut.json.file.base;

import org.syrabex.glitter.walnut.json.file.support.FileBundleBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class FileRootJSONBlock implements JSONStyleObject, JSONStyleArray
{

	public FileRootJSONBlock(FileBundleBuilderBase builderBase)
	{
		this.builderBase_ = builderBase;
	}



	public final void setAll()
	{
	}



	public static final FileRootJSONBlock createDefault(FileBundleBuilderBase builderBase)
	{
		return new FileRootJSONBlock(builderBase);
	}



	public final void setIsActive(boolean b)
	{
		this.active_ = b;
	}
	private boolean active_ = true;
	public final boolean isActive()
	{
		return this.active_;
	}
	public final boolean isValid()
	{
		return true;
	}



	/**
	 * When the list is null, the itemMatchup key is left out and the result is just an empty
	 * object. Items are separated by writing ", " directly between them, and only the first count
	 * entries are written.
	 */
	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker delimiter = new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();
		if (itemMatchupValue_ != null)
		{
			delimiter.newItem().pstring("itemMatchup").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for (int i = 0; i < itemMatchupCount_; ++i)
			{
				if (i != 0)
					pp.print(", ");
				ItemJSONBlock item = itemMatchupValue_[i];
				item.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}

		pp.newLine().decreaseIndent().print("}");
	}
	/**
	 * Each item is written as its position followed by its own fields, indented one level. A null
	 * list is shown explicitly as null, unlike outputJSON, which leaves the key out.
	 */
	public final void prettyPrint(PrettyPrinter pp)
	{
		if (itemMatchupValue_ != null)
		{
			pp.print("itemMatchup").print(" = ").newLine();
			for (int i = 0; i < itemMatchupCount_; ++i)
			{
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				ItemJSONBlock item = itemMatchupValue_[i];
				item.prettyPrint(pp);
				pp.decreaseIndent();
			}
		}
		else
		{
			pp.print("itemMatchup").print(" = null ").newLine();
		}
	}



	public final FileBundleBuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}
	private final FileBundleBuilderBase builderBase_;



	@Override
	public final void addIntMember(String name, long i)
	{
	}
	@Override
	public final void addRealMember(String name, double r)
	{
	}
	@Override
	public final void addStringMember(String name, String s)
	{
	}
	@Override
	public final void addBooleanMember(String name, boolean b)
	{
	}
	@Override
	public final void addNullMember(String name)
	{
	}
	/**
	 * The declared size becomes both the capacity and the count, so every slot counts as an entry.
	 * It stays null until ArrayBuilder fills it. Any other name returns null, so that value is not
	 * kept.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int size)
	{
		if (name.equals("itemMatchup"))
		{
			itemMatchupValue_ = new ItemJSONBlock[size];
			itemMatchupCount_ = size;
			return new ItemJSONBlock.ArrayBuilder(itemMatchupValue_, builderBase_);
		}
		return null;
	}
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}



	@Override
	public final void addIntValue(int index, long i)
	{
	}
	@Override
	public final void addRealValue(int index, double r)
	{
	}
	@Override
	public final void addStringValue(int index, String s)
	{
	}
	@Override
	public final void addBooleanValue(int index, boolean b)
	{
	}
	@Override
	public final void addNullValue(int index)
	{
	}
	/**
	 * Element 0 of an array-form root is treated exactly like the itemMatchup member. Other
	 * positions are ignored.
	 */
	@Override
	public final JSONStyleArray addArrayValueQuiet(int index, int s)
	{
		if (index == 0)
		{
			itemMatchupValue_ = new ItemJSONBlock[s];
			itemMatchupCount_ = s;
			return new ItemJSONBlock.ArrayBuilder(itemMatchupValue_, builderBase_);
		}
		return null;
	}
	@Override
	public final JSONStyleObject addObjectValueQuiet(int index)
	{
		return null;
	}




	/**
	 * Returns the backing array itself when count equals capacity, so changes made by the caller
	 * reach this block. Otherwise it returns a trimmed copy. For example, after three adds the
	 * capacity is 5 and the count is 3, so a new array of length 3 is returned.
	 */
	public final ItemJSONBlock[] getItemMatchupValue()
	{
		if (itemMatchupValue_ == null)
			return null;
		if (itemMatchupCount_ == itemMatchupValue_.length)
			return itemMatchupValue_;
		ItemJSONBlock[] result = new ItemJSONBlock[itemMatchupCount_];
		System.arraycopy(itemMatchupValue_, 0, result, 0, itemMatchupCount_);
		return result;
	}
	/**
	 * Makes two passes over the first count entries: the first counts the valid ones to size the
	 * result, the second copies them in order. An empty or null list gives a zero-length array.
	 */
	public final ItemJSONBlock[] getItemMatchupValueValidOnly()
	{
		if (itemMatchupValue_ == null || itemMatchupCount_ == 0)
			return new ItemJSONBlock[0];
		int validCount = 0;
		int numberOfValues = itemMatchupCount_;
		for (int i = 0; i < numberOfValues; ++i)
		{
			ItemJSONBlock item = itemMatchupValue_[i];
			if (item.isValid())
				++validCount;
		}
		ItemJSONBlock[] result = new ItemJSONBlock[validCount];
		int addIndex = 0;
		for (int i = 0; i < numberOfValues; ++i)
		{
			ItemJSONBlock item = itemMatchupValue_[i];
			if (item.isValid())
				result[addIndex++] = itemMatchupValue_[i];
		}
		return result;
	}
	/**
	 * Same as getItemMatchupValue, except that a missing or empty list gives a zero-length array
	 * instead of null.
	 */
	public final ItemJSONBlock[] getItemMatchupValueNotNull()
	{
		if (itemMatchupValue_ == null || itemMatchupCount_ == 0)
			return new ItemJSONBlock[0];
		return this.getItemMatchupValue();
	}
	/**
	 * The first add allocates 5 slots. When the array is full, it grows to the larger of twice the
	 * count and 5, so a count of 5 grows to 10. The backing array is returned and may hold null
	 * slots beyond the count.
	 */
	public final ItemJSONBlock[] addItemMatchupValue(ItemJSONBlock newValue)
	{
		if (itemMatchupValue_ == null)
		{
			itemMatchupValue_ = new ItemJSONBlock[5];
			itemMatchupValue_[0] = newValue;
			itemMatchupCount_ = 1;
		}
		else if (itemMatchupCount_ < itemMatchupValue_.length)
		{
			itemMatchupValue_[itemMatchupCount_] = newValue;
			++itemMatchupCount_;
		}
		else
		{
			int currentLength = itemMatchupCount_;
			// an empty array read from JSON must still grow
			ItemJSONBlock[] newValues = new ItemJSONBlock[Math.max(currentLength * 2, 5)];
			System.arraycopy(itemMatchupValue_, 0, newValues, 0, currentLength);
			itemMatchupValue_ = newValues;
			itemMatchupValue_[currentLength] = newValue;
			itemMatchupCount_ = currentLength + 1;
		}
		return itemMatchupValue_;
	}
	/**
	 * Appends a default item and returns it so the caller can fill it in. The list then holds that
	 * same instance.
	 */
	public final ItemJSONBlock createItemMatchupValue()
	{
		ItemJSONBlock result = ItemJSONBlock.createDefault(builderBase_);
		this.addItemMatchupValue(result);
		return result;
	}
	/**
	 * Passes className and itemName to the ItemJSONBlock constructor, then appends the result like
	 * createItemMatchupValue.
	 */
	public final ItemJSONBlock createItemMatchupValueX(String className, String itemName)
	{
		ItemJSONBlock result = new ItemJSONBlock(builderBase_, className, itemName);
		this.addItemMatchupValue(result);
		return result;
	}
	/**
	 * The capacity may exceed the count. Only indexes below itemMatchupCount_ are real entries.
	 */
	private ItemJSONBlock[] itemMatchupValue_;
	private int itemMatchupCount_ = 0;
}
