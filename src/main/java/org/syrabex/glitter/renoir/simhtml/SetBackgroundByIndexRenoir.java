package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

//SetBackgroundByIndex
public final class SetBackgroundByIndexRenoir
implements SimpleCodeGroup
	{
	// Private instance variables, some of which may be supplied by users.

	private   boolean                      isToDelete_ = false;                     //Flag marking the component for deletion.

	private   HExpressionGroup             indexParameter_;                         // Parameter
	private   int                          startCostumeIndexParameter_;             // Parameter

	/**
	 * outputTo dereferences index, so it must be non-null unless the object is marked for
	 * deletion.
	 */
	public SetBackgroundByIndexRenoir(final HExpressionGroup index, final int startCostumeIndex)
		{
		super();
		indexParameter_            = index;
		startCostumeIndexParameter_= startCostumeIndex;
		}

	@Override
	public final boolean outputTo(final PrettyPrinter target)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Becomes // currentSpecifics.setBackgroundIndex(index-startCostumeIndex);
		target.print("currentSpecifics");
		target.print(".");
		target.print("setBackgroundIndex");
		target.print("(");
		HExpressionGroup value;
		value = getIndex();
		// The expression is printed without brackets, followed by a minus and the start costume
		// index. Expression n with start 3 gives currentSpecifics.setBackgroundIndex(n-3);
		value.outputTo(target);
		target.print("-");
		target.pint(getStartCostumeIndex());
		target.print(");");
		target.newLine();

		return false;
		}

	/**
	 * This object has no events or temporaries, so there is nothing to clear.
	 */
	public final void reset()
		{
		}

	public final void markForDeletion()
		{
		isToDelete_ = true;
		}

	//NB These representation methods cover all types. Many are semantically invalid and return placeholder values.

	public final int getIndexAsInt()
		{
		// Fixed placeholder; the expression is never evaluated.
		return(0);
		}

	public final long getIndexAsLong()
		{
		return(0);
		}

	public final double getIndexAsDouble()
		{
		return(0);
		}

	public final boolean getIndexAsBoolean()
		{
		return((indexParameter_!=null)?(true):(false));
		}

	public final String getIndexAsString()
		{
		return("[GROUP]");
		}

	// Actual getter for Renoir use.
	public final HExpressionGroup getIndex()
		{
		return(indexParameter_);
		}

	// Actual setter for Renoir use.
	public final void setIndex(final HExpressionGroup value)
		{
		indexParameter_ = value;
		}

	public final int getStartCostumeIndexAsInt()
		{
		//Grab parameter value
		return(startCostumeIndexParameter_);
		}

	public final long getStartCostumeIndexAsLong()
		{
		//Grab parameter value
		return(startCostumeIndexParameter_);
		}

	public final double getStartCostumeIndexAsDouble()
		{
		//Grab parameter value
		return(startCostumeIndexParameter_);
		}

	public final boolean getStartCostumeIndexAsBoolean()
		{
		//Grab parameter value
		return((startCostumeIndexParameter_>0)?(true):(false));
		}

	public final String getStartCostumeIndexAsString()
		{
		//Grab parameter value
		return(String.valueOf(startCostumeIndexParameter_));
		}

	// Actual getter for Renoir use.
	public final int getStartCostumeIndex()
		{
		return(startCostumeIndexParameter_);
		}

	// Actual setter for Renoir use.
	public final void setStartCostumeIndex(final int value)
		{
		startCostumeIndexParameter_ = value;
		}

	}
