/*
 * Holds the three string properties of a meta entry, agent, semver and vm, and fills them from
 * JSON-style callbacks, either by member name or by array position (0 agent, 1 semver, 2 vm).
 * Integers and reals are stored as their String.valueOf text, null members or values set the
 * matching field to null, and booleans and nested arrays or objects are dropped. outputJSON writes
 * the three properties as a braced object in the fixed order agent, semver, vm, and prettyPrint
 * writes them as name = value lines. createDefault starts every property as an empty string, while
 * the builder base and the active flag, starting true, sit apart from the properties.
 */
package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class S3MetaJSONBlock
	implements
		JSONStyleObject,
		JSONStyleArray

{

	/**
	 * Builder base fixed at construction and only handed back by getBuilderBase; none of the
	 * callbacks read it.
	 */
	private final Scratch3BuilderBase builderBase_;
	
	// Active property

	private boolean active_ = true;

	// Properties

	// agent property

	private String agentValue_;
	
	// semver property

	private String semverValue_;
	
	// vm property

	private String vmValue_;
	
	/**
	 * Constructor. 
	 */
	
	public S3MetaJSONBlock(
		Scratch3BuilderBase builderBase,
		String agentValue,
		String semverValue,
		String vmValue)
	{
		super();
		
		// Each argument is stored exactly as given; createDefault passes empty strings for all
		// three properties.
		builderBase_ =
			builderBase;
		agentValue_ =
			agentValue;
		semverValue_ =
			semverValue;
		vmValue_ =
			vmValue;
	}
	
	/**
	 * Set all properties.
	 */
	
	public final void setAll(
		String agentValue,
		String semverValue,
		String vmValue)
	{
		// Overwrites all three properties at once and leaves the builder base and active flag
		// unchanged.
		agentValue_ =
			agentValue;
		semverValue_ =
			semverValue;
		vmValue_ =
			vmValue;
	}

	/**
	 * Create a default object.
	 */
	
	public static final S3MetaJSONBlock createDefault(
		Scratch3BuilderBase builderBase)
	{
		// Empty strings rather than null, so a freshly created block prints three empty values.
		return new S3MetaJSONBlock(
			builderBase,
			"",
			"",
			"");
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
		// Separator tracker built with ", " over the same printer; each member below begins with
		// its newItem call.
		DelimiterTracker dt =
			new DelimiterTracker(
				", ",
				true,
				pp);
	
		pp.print(
			"{")
			.newLine()
			.increaseIndent();
			
		// Members are written in the fixed order agent, semver, vm, whatever order the callbacks
		// received them in. Each is written as its key, then ": ", then the value through pstring.
		dt.newItem()
			.pstring(
				"agent")
			.print(
				": ")
			.pstring(
				agentValue_);
		
		dt.newItem()
			.pstring(
				"semver")
			.print(
				": ")
			.pstring(
				semverValue_);
		
		dt.newItem()
			.pstring(
				"vm")
			.print(
				": ")
			.pstring(
				vmValue_);
		
		// Closing moves to a fresh line and steps back to the outer indent, mirroring the opening
		// sequence.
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
		// The text form prints raw values with print rather than pstring, one per line. For
		// example, an agent of x gives agent = x followed by a line break.
		pp.print("agent")
			.print(" = ")
			.print(agentValue_)
			.newLine();

		pp.print("semver")
			.print(" = ")
			.print(semverValue_)
			.newLine();

		pp.print("vm")
			.print(" = ")
			.print(vmValue_)
			.newLine();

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
		// name must be non-null because equals is called on it, and matching is exact and
		// case-sensitive. The three keys differ, so at most one field changes, and any other name
		// changes nothing. Example: name semver with value 3 stores "3".
		if (name.equals("agent"))
		{
			agentValue_ =
				String.valueOf(value);
		}
		if (name.equals("semver"))
		{
			semverValue_ =
				String.valueOf(value);
		}
		if (name.equals("vm"))
		{
			vmValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addRealMember(
		String name,
		double value)
	{
		// A real is kept as Java double text, so a value of 3 arrives in semver as "3.0".
		if (name.equals("agent"))
		{
			agentValue_ =
				String.valueOf(value);
		}
		if (name.equals("semver"))
		{
			semverValue_ =
				String.valueOf(value);
		}
		if (name.equals("vm"))
		{
			vmValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addStringMember(
		String name,
		String value)
	{
		if (name.equals("agent"))
		{
			agentValue_ =
				value;
		}
		if (name.equals("semver"))
		{
			semverValue_ =
				value;
		}
		if (name.equals("vm"))
		{
			vmValue_ =
				value;
		}
	}

	/**
	 * Booleans have no matching property here, so the value is dropped for every name.
	 */
	@Override
	public final void addBooleanMember(
		String name,
		boolean value)
	{
		// Ignored value

	}

	@Override
	public final void addNullMember(
		String name)
	{
		// Clears the matching field to null, so later output and getters see null for it.
		if (name.equals("agent"))
		{
			agentValue_ =
				null;
		}
		if (name.equals("semver"))
		{
			semverValue_ =
				null;
		}
		if (name.equals("vm"))
		{
			vmValue_ =
				null;
		}
	}

	/**
	 * Nested arrays and objects under any name get no sink, so their contents are dropped.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(
		String name,
		int elementCount) 
	{
		// Ignored value

		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(
		String name)
	{
		// Ignored value
		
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
		// Positions map 0 to agent, 1 to semver and 2 to vm; any other index, including a negative
		// one, changes nothing. Example: index 1 with 7 stores "7" in semver.
		if (index == 0)
		{
			agentValue_ =
				String.valueOf(value);
		}
		if (index == 1)
		{
			semverValue_ =
				String.valueOf(value);
		}
		if (index == 2)
		{
			vmValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addRealValue(
		int index,
		double value)
	{
		if (index == 0)
		{
			agentValue_ =
				String.valueOf(value);
		}
		if (index == 1)
		{
			semverValue_ =
				String.valueOf(value);
		}
		if (index == 2)
		{
			vmValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addStringValue(
		int index,
		String value)
	{
		if (index == 0)
		{
			agentValue_ =
				value;
		}
		if (index == 1)
		{
			semverValue_ =
				value;
		}
		if (index == 2)
		{
			vmValue_ =
				value;
		}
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
		// Uses the same position mapping as the other array callbacks, but sets the field to null.
		if (index == 0)
		{
			agentValue_ =
				null;
		}
		if (index == 1)
		{
			semverValue_ =
				null;
		}
		if (index == 2)
		{
			vmValue_ =
				null;
		}
	}

	@Override
	public final JSONStyleArray addArrayValueQuiet(
		int index,
		int elementCount)
	{
		// Ignored value

		return null;
	}

	@Override
	public final JSONStyleObject addObjectValueQuiet(
		int index)
	{
		// Ignored value
		
		return null;
	}

	/**
	 * Get agent property.
	 */
	
	public final String getAgentValue()
	{
		return agentValue_;
	}
	
	/**
	 * Set agent property.
	 */
	
	public final void setAgentValue(
		String value)
	{
		agentValue_ =
			value;
	}
	
	/**
	 * Get semver property.
	 */
	
	public final String getSemverValue()
	{
		return semverValue_;
	}
	
	/**
	 * Set semver property.
	 */
	
	public final void setSemverValue(
		String value)
	{
		semverValue_ =
			value;
	}
	
	/**
	 * Get vm property.
	 */
	
	public final String getVmValue()
	{
		return vmValue_;
	}
	
	/**
	 * Set vm property.
	 */
	
	public final void setVmValue(
		String value)
	{
		vmValue_ =
			value;
	}
	
}
