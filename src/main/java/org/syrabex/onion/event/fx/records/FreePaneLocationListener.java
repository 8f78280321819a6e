/*
 * Callbacks, with no return value, for changes to a pane location's zoom group, its position
 * group, or everything at once.
 */
package org.syrabex.onion.event.fx.records;

public interface FreePaneLocationListener
{
	public void zoomGroupChanged();
	public void positionGroupChanged();
	public void allChanged();
}
