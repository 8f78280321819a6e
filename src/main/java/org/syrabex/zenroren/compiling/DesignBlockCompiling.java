package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.DesignBlockDetails;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

/**
 * A design of the source: its name, type and the records adjust blocks may add data to. The
 * statement compiler reports design blocks as not supported, so a design here has no records.
 */
public class DesignBlockCompiling
{
	private final String name_;

	public DesignBlockCompiling(String name)
	{
		name_ = name;
	}

	public JTypeI getType()
	{
		return StandardJTypes.DESIGN_TYPE_OLD;
	}

	/**
	 * Null when the design has no record of that name.
	 */
	public BlockAccess getRecordAccessOrNull(String recordName) throws ParsingException
	{
		return null;
	}

	public DesignBlockDetails formDetails()
	{
		return new DesignBlockDetails(name_, 0, 0, 0);
	}

	/**
	 * A record of the design that takes attributes whose values come from outside data.
	 */
	public interface BlockAccess
	{
		public void addExternalData(String typeName, ErrorOutput typeError, boolean isArray, String name, ErrorOutput nameError);
	}
}
