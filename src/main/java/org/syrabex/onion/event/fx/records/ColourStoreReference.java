/*
 * Handle a listener uses to read, set or re-announce the shared colour of its record, and to close
 * its registration.
 */
package org.syrabex.onion.event.fx.records;

import onion.fx.FXColourTracker;

public interface ColourStoreReference
{
	public ColourStoreRecord getBase();
	public void closeRef();
	public void generalSet(final FXColourTracker colourValue);
	public void generalBump();
	public FXColourTracker getColour();
	public void setColour(final FXColourTracker newValue);
}
