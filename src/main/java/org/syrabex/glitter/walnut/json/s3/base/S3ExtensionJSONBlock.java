/*
 * Holds an extension entry as a JSON-style sink that keeps no content. Every JSONStyleObject and
 * JSONStyleArray callback returns without storing anything, and the two nested-container callbacks
 * return null, so nothing below this level is built. Its only state is the builder base passed at
 * construction and an active flag that starts true. outputJSON always writes an empty braced
 * object, and prettyPrint writes nothing.
 */
package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class S3ExtensionJSONBlock
	implements
		JSONStyleObject,
		JSONStyleArray

{

	/**
	 * Builder base given at construction and returned unchanged by getBuilderBase; being final, it
	 * cannot be replaced after construction.
	 */
	private final Scratch3BuilderBase builderBase_;
	
	// Active property

	private boolean active_ = true;


	/**
	 * Constructor. 
	 */
	
	public S3ExtensionJSONBlock(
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
	
	public static final S3ExtensionJSONBlock createDefault(
		Scratch3BuilderBase builderBase)
	{
		// Gives the same result as calling the constructor directly, since this class has no
		// properties that need default values.
		return new S3ExtensionJSONBlock(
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
		// Returns true for every instance, because no stored field is checked.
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
	
		// Opens the brace, breaks the line and indents. Since no members are written, the next
		// statement closes at once, giving an opening brace, two line breaks and a closing brace
		// back at the starting indent.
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

		// Returning null gives the caller no sink for the nested array, so its elements are not
		// kept anywhere by this block.
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(
		String name)
	{

		// The same applies to a nested object: null is returned and its members are not kept.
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

		// Nested containers at any array position also get no sink.
		return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(
		int index)
	{

		return null;
	}

	
}
