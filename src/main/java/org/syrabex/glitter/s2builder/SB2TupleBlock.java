package org.syrabex.glitter.s2builder;

import org.syrabex.solar.general.Debug;

import shell.library.ListJSONArrayStore;

/**
 * Written as [id, v0, v1, ...], or as [id, [v0, v1, ...]] when the values are packed in their own
 * nested array, where each value adds its own JSON.
 */
public final class SB2TupleBlock
extends AbstractNonPrimitiveSB2Item
implements SB2ItemI
{
	private final StringAccess id_;

	/**
	 * Indicates if the expressions in values_ gets packed in their own nested array.
	 */
	private final boolean subArrayValues_;

	private final SB2ItemI[] values_;

	/**
	 * Builds an expression block with parameter expressions.
	 *
	 * @param id               Block ID.
	 * @param subArrayValues   Indicates if values_ all appear together as an array or individually as children.
	 * @param values           The value parameters.
	 */
	public SB2TupleBlock(
		StringAccess id,
		boolean subArrayValues,
		SB2ItemI ... values)
	{
		id_ = id;
		subArrayValues_ = subArrayValues;
		// The varargs array is stored directly, so the caller's array and this block share slots.
		values_ = values;
	}

	/**
	 * Builds an expression block with empty parameter slots, to be filled in later.
	 *
	 * @param id               Block ID.
	 * @param subArrayValues   Indicates if values_ all appear together as an array or individually as children.
	 * @param parameterCount   The number of value parameters.
	 */
	public SB2TupleBlock(
		StringAccess id,
		boolean subArrayValues,
		int parameterCount)
	{
		id_ = id;
		subArrayValues_ = subArrayValues;
		// Every slot starts null and must be filled through setItem or one of the typed setters
		// before buildJSONX. The index must be below parameterCount.
		values_ = new SB2ItemI[parameterCount];
	}

	/**
	 * Builds an expression block with parameter expressions.
	 *
	 * @param id               Block ID.
	 * @param subArrayValues   Indicates if values_ all appear together as an array or individually as children.
	 * @param values           The value parameters.
	 */
	public SB2TupleBlock(
		String id,
		boolean subArrayValues,
		SB2ItemI ... values)
	{
		this(new StringAccess.Fixed(id), subArrayValues, values);
	}

	/**
	 * Builds an expression block with empty parameter slots, to be filled in later.
	 *
	 * @param id               Block ID.
	 * @param subArrayValues   Indicates if values_ all appear together as an array or individually as children.
	 * @param parameterCount   The number of value parameters.
	 */
	public SB2TupleBlock(
		String id,
		boolean subArrayValues,
		int parameterCount)
	{
		this(new StringAccess.Fixed(id), subArrayValues, parameterCount);
	}

	public void setItemString(
		int index,
		String value)
	{
		values_[index] = new SB2ItemI.StringExp(value);
	}

	public void setItemInt(
		int index,
		int value)
	{
		// The int is widened to long for IntExp.
		values_[index] = new SB2ItemI.IntExp(value);
	}

	public void setItemDouble(
		int index,
		double value)
	{
		values_[index] = new SB2ItemI.DoubleExp(value);
	}

	public void setItemBoolean(
		int index,
		boolean value)
	{
		values_[index] = new SB2ItemI.BooleanExp(value);
	}

	public void setItem(
		int index,
		SB2ItemI item)
	{
		values_[index] = item;
	}

	@Override
	public void buildJSONX(
		ListJSONArrayStore commands,
		SBExportParent scripts)
	{
		ListJSONArrayStore subArray = commands.addArrayValue();
		// The id is read at build time, so a delayed StringAccess can supply it late.
		subArray.addStringValue(id_.getStringValue());
		int length = values_.length;
		ListJSONArrayStore valueArray = subArrayValues_ ? subArray.addArrayValue() : subArray;
		try
		{
			for (int i=0; i<length; i++)
			{
				values_[i].buildJSONX(valueArray, scripts);
			}
		}
		catch (NullPointerException e)
		{
			// Reached when a slot is still null. The id and every slot are logged with a stack
			// trace. Export then carries on, and the array keeps only the values written before
			// the null slot.
			Debug.println("WOOOOOPS in ", id_.getStringValue());
			for (int i=0; i<length; i++)
			{
				Debug.println(i, ":", values_[i]);
			}
			Thread.dumpStack();
		}
	}
}
