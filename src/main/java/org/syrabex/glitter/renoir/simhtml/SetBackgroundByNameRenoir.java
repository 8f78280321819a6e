package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

//SetBackgroundByName
public final class SetBackgroundByNameRenoir
implements SimpleCodeGroup
	{
	// Private instance variables, some of which may be supplied by users.

	private   boolean                      isToDelete_ = false;                     //Flag marking the component for deletion.

	private   HExpressionGroup             indexParameter_;                         // Parameter

	/**
	 * outputTo prints index, so it must be non-null unless the object is marked for deletion. No
	 * costume offset is subtracted here, unlike the index variant.
	 */
	public SetBackgroundByNameRenoir(final HExpressionGroup index)
		{
		super();
		indexParameter_            = index;
		}

	@Override
	public final boolean outputTo(final PrettyPrinter target)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Becomes // currentStage.setBackgroundByName(index);
		target.print("currentStage");
		target.print(".");
		target.print("setBackgroundByName");
		target.print("(");
		HExpressionGroup value;
		value = getIndex();
		// The expression is printed as is; expression name gives
		// currentStage.setBackgroundByName(name);
		value.outputTo(target);
		target.print(");");
		target.newLine();

		return false;
		}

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

	}
