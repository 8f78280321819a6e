/*
 * Receives new position and size values and copies them into a shared DimensionsData, calling
 * commit only after all four are set.
 */
package onion.util;

import onion.base.ODimensionWatcher;

import org.syrabex.onion.walnut.base.DimensionsData;

public class DimensionsWatcher implements ODimensionWatcher
{
	private final DimensionsData baseData_;
	
	public DimensionsWatcher(DimensionsData baseData)
	{
		baseData_ = baseData;
	}
	
	public void dimensionsChanged(int x, int y, int width, int height)
	{
		baseData_.setXValue(x);
		baseData_.setYValue(y);
		
		baseData_.setWidthValue(width);
		baseData_.setHeightValue(height);
		
		baseData_.commit();
	}
}
