/*
 * Writes a delimiter between successive items on a shared PrettyPrinter. newItem prints the
 * delimiter, plus a line break if newLineIncluded_ is set, before every item except the first,
 * then returns the printer for the item's own output. For example, "," over a, b and c gives
 * "a,b,c".
 */
package org.syrabex.solar.pretty;

public class DelimiterTracker
{
	private final String delimiter_;
	private final PrettyPrinter base_;
	private int itemCount_;
	private final boolean newLineIncluded_;

	public DelimiterTracker(String delimiter, PrettyPrinter base)
	{
		this(delimiter, false, base);
	}

	public DelimiterTracker(String delimiter, boolean newLineIncluded, PrettyPrinter base)
	{
		itemCount_ = 0;
		delimiter_ = delimiter;
		newLineIncluded_ = newLineIncluded;
		base_ = base;
	}

	public PrettyPrinter newItem()
	{
		if (itemCount_ > 0)
		{
			base_.print(delimiter_);
			base_.newLineIf(newLineIncluded_);
		}
		itemCount_++;
		return base_;
	}
}
