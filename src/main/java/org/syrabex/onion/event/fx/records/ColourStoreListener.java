/*
 * Plain callback, with no return value, fired when a colour record's value changes.
 */
package org.syrabex.onion.event.fx.records;

public interface ColourStoreListener
{
	public void generalGroupChanged();
}
