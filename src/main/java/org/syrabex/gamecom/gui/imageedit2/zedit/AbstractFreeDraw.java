/*
 * Base for tools whose press and drag start both begin the same action: the two final entry points
 * forward to operationStarted, while hover, exit and disengage do nothing unless a subclass
 * overrides them.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

public abstract class AbstractFreeDraw implements ZCurrentUsageType
{
	@Override
	public void userOverFX(double x, double y)
	{
	}
	@Override
	public final ZUsageDragType userDragStarted(double x,
		double y, MouseEvent baseEvent)
	{
		return operationStarted(x, y, baseEvent);
	}
	@Override
	public void userOutFX()
	{
	}
	@Override
	public final ZUsageDragType userPressedFX(
		double x, double y, MouseEvent baseEvent)
	{
		return operationStarted(x, y, baseEvent);
	}
	protected abstract ZUsageDragType operationStarted(
			double x, double y, 
			MouseEvent baseEvent);
	@Override
	public void disengageFX()
	{
	}
}
