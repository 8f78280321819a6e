/*
 * Provides a monitor entry that keeps no properties, plus an ArrayBuilder that fills a
 * caller-supplied array of such entries from JSON-style array callbacks. The entry ignores every
 * member and value callback and returns null for nested containers, so its contents are discarded;
 * its state is the builder base and an active flag starting true. For each array or object
 * element, ArrayBuilder creates a default entry, stores it at that index and returns it as the
 * sink for that element. Null elements clear the slot and scalar elements are ignored. outputJSON
 * writes an empty braced object and prettyPrint writes nothing.
 */
package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class S3MonitorJSONBlock
	implements
		JSONStyleObject,
		JSONStyleArray

{

	private final Scratch3BuilderBase builderBase_;
	
	// Active property

	private boolean active_ = true;


	/**
	 * Constructor. 
	 */
	
	public S3MonitorJSONBlock(
		Scratch3BuilderBase builderBase)
	{
		super();
		
		builderBase_ =
			builderBase;
	}
	
	/**
	 * Set all properties.
	 */
	
	public final void setAll()
	{
	
	}

	/**
	 * Create a default object.
	 */
	
	public static final S3MonitorJSONBlock createDefault(
		Scratch3BuilderBase builderBase)
	{
		// Gives the same result as the constructor, because a monitor entry has no properties to
		// default.
		return new S3MonitorJSONBlock(
			builderBase);
	}
	
	/**
	 * Set whether this "block" is active.
	 */
	
	public final void setIsActive(
		boolean active)
	{
		active_ =
			active;
	}
	
	/**
	 * Is this block active?
	 */
	
	public final boolean isActive()
	{
		return active_;
	}

	/**
	 * Check this object is valid.
	 */
	
	public final boolean isValid()
	{
		return true;
	}
	
	/**
	 * Output to a PrettyPrinter in structured JSON format.
	 */
	
	public final void outputJSON(
		PrettyPrinter pp)
	{
		DelimiterTracker dt =
			new DelimiterTracker(
				", ",
				true,
				pp);
	
		// With no members to write, the output is an opening brace, two line breaks and a closing
		// brace at the starting indent.
		pp.print(
			"{")
			.newLine()
			.increaseIndent();
			
		pp.newLine()
			.decreaseIndent()
			.print("}");
	}
	
	/**
	 * Print in text format.
	 */
	
	public final void prettyPrint(
		PrettyPrinter pp)
	{

	}

	/**
	 * Get builder base.
	 */
	
	public final Scratch3BuilderBase getBuilderBase()
	{
		return builderBase_;
	}
	
	// -----------------------------------------------------------------
	//
	// JSONStyleObject methods.
	//
	// -----------------------------------------------------------------


	@Override
	public final void addIntMember(
		String name,
		long value)
	{

	}

	@Override
	public final void addRealMember(
		String name,
		double value)
	{

	}

	@Override
	public final void addStringMember(
		String name,
		String value)
	{

	}

	@Override
	public final void addBooleanMember(
		String name,
		boolean value)
	{

	}

	@Override
	public final void addNullMember(
		String name)
	{

	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(
		String name,
		int elementCount) 
	{

		// Returning null gives the caller no sink, so a nested array's elements are not stored on
		// this entry.
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(
		String name)
	{

		return null;
	}

	// -----------------------------------------------------------------
	//
	// JSONStyleArray methods
	//
	// -----------------------------------------------------------------

	@Override
	public final void addIntValue(
		int index,
		long value)
	{

	}

	@Override
	public final void addRealValue(
		int index,
		double value)
	{

	}

	@Override
	public final void addStringValue(
		int index,
		String value)
	{

	}

	@Override
	public final void addBooleanValue(
		int index,
		boolean value)
	{

	}

	@Override
	public final void addNullValue(
		int index)
	{

	}

	@Override
	public final JSONStyleArray addArrayValueQuiet(
		int index,
		int elementCount)
	{

		return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(
		int index)
	{

		return null;
	}

	/**
	 * Fills an array of monitor blocks, one default block per
	 * array or object element.
	 */
	
	public static final class ArrayBuilder
		implements
			JSONStyleArray
	
	{
		
		/**
		 * Array owned by the caller and filled in place through this reference, so the caller sees
		 * each entry as it is stored. Its length must exceed every index the callbacks receive, or
		 * the store throws ArrayIndexOutOfBoundsException.
		 */
		private final S3MonitorJSONBlock[] array_;
		
		/**
		 * Passed to every entry this builder creates, so all entries in the array share one
		 * builder base.
		 */
		private final Scratch3BuilderBase builderBase_;
		
		/**
		 * Constructor.
		 */
		
		public ArrayBuilder(
			S3MonitorJSONBlock[] array,
			Scratch3BuilderBase builderBase)
		{
			super();
			
			array_ =
				array;
			
			builderBase_ =
				builderBase;
		}
		
		/**
		 * Scalar elements leave their slot untouched, so it keeps whatever the caller put there,
		 * which is null in a newly allocated array.
		 */
		@Override
		public final void addIntValue(
			int index,
			long value)
		{
			// Ignored value
		}

		@Override
		public final void addStringValue(
			int index,
			String value)
		{
			// Ignored value
		}

		@Override
		public final void addRealValue(
			int index,
			double value)
		{
			// Ignored value
		}

		@Override
		public final void addBooleanValue(
			int index,
			boolean value)
		{
			// Ignored value
		}

		@Override
		public final void addNullValue(
			int index)
		{
			// A JSON null clears the slot at that index, replacing any entry stored there earlier.
			array_[index] = null;
		}

		@Override
		public final JSONStyleArray addArrayValueQuiet(
			int index,
			int elementCount)
		{
			// An array element also becomes a monitor entry stored at its index. That entry is
			// then returned as the sink for the nested values, and its own callbacks discard them.
			S3MonitorJSONBlock result =
				createDefault(
					builderBase_);
			
			array_[index] = result;
			
			return result;
		}

		@Override
		public final JSONStyleObject addObjectValueQuiet(
			int index)
		{
			// Each object element becomes a fresh default entry, stored before being returned, so
			// the slot is filled even when the object has no members. Example: index 2 fills
			// array_[2].
			S3MonitorJSONBlock result =
				createDefault(
					builderBase_);
			
			array_[index] = result;
			
			return result;
		}
		
	}
}
