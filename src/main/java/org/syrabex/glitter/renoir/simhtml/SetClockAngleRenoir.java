package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

//SetClockAngle
public final class SetClockAngleRenoir
implements SimpleCodeGroup
	{
	// Private instance variables, some of which may be supplied by users.

	private   boolean                      isToDelete_ = false;                     //Flag marking the component for deletion.

	private   HExpressionGroup             valueParameter_;                         // Parameter

	/**
	 * outputTo prints value, so it must be non-null unless the object is marked for deletion.
	 */
	public SetClockAngleRenoir(final HExpressionGroup value)
		{
		super();
		valueParameter_            = value;
		}

	@Override
	public final boolean outputTo(final PrettyPrinter target)
		{
		//Handle marked-for-deletion.
		if (isToDelete_)
			{
			return true;
			}

		//Becomes // currentGeneralHandler.setClockAngle(value);
		target.print("currentGeneralHandler");
		target.print(".setClockAngle(");
		HExpressionGroup value;
		value = getValue();
		// The expression is printed as is; expression a gives
		// currentGeneralHandler.setClockAngle(a);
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

	public final int getValueAsInt()
		{
		// Fixed placeholder; the expression is never evaluated.
		return(0);
		}

	public final long getValueAsLong()
		{
		return(0);
		}

	public final double getValueAsDouble()
		{
		return(0);
		}

	public final boolean getValueAsBoolean()
		{
		return((valueParameter_!=null)?(true):(false));
		}

	public final String getValueAsString()
		{
		return("[GROUP]");
		}

	// Actual getter for Renoir use.
	public final HExpressionGroup getValue()
		{
		return(valueParameter_);
		}

	// Actual setter for Renoir use.
	public final void setValue(final HExpressionGroup value)
		{
		valueParameter_ = value;
		}

	}
