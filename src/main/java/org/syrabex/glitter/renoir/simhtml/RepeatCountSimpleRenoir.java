/*
 * Writes a counted repeat as a JavaScript block: the count expression is evaluated once into a
 * local, then a for loop runs the sub-block that many times. Like the other nodes, it returns true
 * and writes nothing once marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class RepeatCountSimpleRenoir implements SimpleCodeGroup
{
	private boolean isToDelete_ = false;

	private HExpressionGroup countParameter_;
	private SimpleCodeMultiRenoir subBlockParameter_;


	public RepeatCountSimpleRenoir(final HExpressionGroup count, final SimpleCodeMultiRenoir subBlock)
	{
		super();
		countParameter_ = count;
		subBlockParameter_ = subBlock;
	}


	@Override
	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_)
		{
			return true;
		}

		// The outer braces give the count local its own block scope.
		target.print("{");
		target.increaseIndent();
		target.newLine();

		target.print("let count = ");
		final HExpressionGroup countValue = getCount();
		countValue.outputTo(target);
		target.print(";");
		target.newLine();


		// Counts down from count to 1, so a count of 3 runs the body with i at 3, 2 and 1, and a
		// count of 0 or below skips it.
		target.print("for(let i = count ; i >0 ; i--) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();

		final SimpleCodeMultiRenoir subBlockValue = getSubBlock();
		subBlockValue.outputTo(target);


		target.decreaseIndent();
		target.print("}");
		target.newLine();


		target.decreaseIndent();
		target.print("}");
		target.newLine();

		return false;
	}


	/**
	 * Holds nothing to clear, so reset does nothing.
	 */
	public final void reset()
	{
	}


	public final void markForDeletion()
	{
		isToDelete_ = true;
	}


	public final int getCountAsInt()
	{
		return 0;
	}


	public final long getCountAsLong()
	{
		return 0;
	}


	public final double getCountAsDouble()
	{
		return 0.0;
	}


	public final boolean getCountAsBoolean()
	{
		if(countParameter_ != null)
		{
			return true;
		}

		return false;
	}


	/**
	 * Returns a fixed placeholder, not the expression's text; the numeric views always return
	 * zero.
	 */
	public final String getCountAsString()
	{
		return "[GROUP]";
	}


	public final HExpressionGroup getCount()
	{
		return countParameter_;
	}


	public final void setCount(final HExpressionGroup value)
	{
		countParameter_ = value;
	}


	public final int getSubBlockAsInt()
	{
		return 0;
	}


	public final long getSubBlockAsLong()
	{
		return 0;
	}


	public final double getSubBlockAsDouble()
	{
		return 0.0;
	}


	public final boolean getSubBlockAsBoolean()
	{
		if(subBlockParameter_ != null)
		{
			return true;
		}

		return false;
	}


	public final String getSubBlockAsString()
	{
		return "[BLOCK]";
	}


	public final SimpleCodeMultiRenoir getSubBlock()
	{
		return subBlockParameter_;
	}


	public final void setSubBlock(final SimpleCodeMultiRenoir value)
	{
		subBlockParameter_ = value;
	}
}
