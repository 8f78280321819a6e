/*
 * Builds a vertical panel headed "Debug marks" and keeps an active flag. activateFX sets the flag
 * only when it is off, and changeActivateFX toggles it. Each change is followed by a call to
 * checkActivateFX.
 */
package org.syrabex.glitter.internalrunner;

import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBoxX;

public class BreakpointPanel
{
	private boolean isActive_ = false;

	public BreakpointPanel(FXElement target)
	{
		FXLineBoxX layout = target.setLineBoxX();
		layout.setAlwaysVerticalFX();

		FXFlowLayout headingLayout = layout.newCenteredElement(0).setFlowLayoutLeftToRightStandardInsets();

		headingLayout.newElement().setAsLabel("Debug marks").setAsHeading(2);

		checkActivateFX();
	}

	private final void checkActivateFX()
	{
	}

	private final void changeActivateFX()
	{
		isActive_ = !isActive_;

		checkActivateFX();
	}

	public void activateFX()
	{
		if (!isActive_)
		{
			isActive_ = true;

			checkActivateFX();
		}
	}
}
