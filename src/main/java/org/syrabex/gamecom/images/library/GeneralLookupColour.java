/*
 * Mutable palette index with a fixed label that notifies listeners on each set. Listeners form a
 * chain of LookupColourListenerList nodes headed by listenerList_, where null means none.
 */
package org.syrabex.gamecom.images.library;

import org.syrabex.gamecom.event.LookupColourListenerList;
import org.syrabex.gamecom.images.base.LookupColour;
import org.syrabex.gamecom.listeners.LookupColourEventSource;
import org.syrabex.gamecom.listeners.LookupColourListener;

public final class GeneralLookupColour implements LookupColour
{
	private int currentValue_;
	private final String label_;

	/**
	 * Stays null until the first add; the static helpers are handed this possibly-null head.
	 */
	private LookupColourListenerList listenerList_ = null;
	public GeneralLookupColour(int initialLookup, String label)
	{
		currentValue_ = initialLookup;
		label_ = label;
	}
	@Override
	public String getLabel() { return label_; }
	@Override
	public int getCurrentPalleteIndex()
	{ return currentValue_; }
	@Override
	public void setCurrentPalleteIndex(
		int value, LookupColourEventSource source)
	{
		// The index is stored before firing, so listeners read the new value; the event fires on
		// every call, even for an unchanged index.
		currentValue_ = value;
		LookupColourListenerList.doFireLookupValueChanged(
			listenerList_, value, source);
	}
	@Override
	public void addLookupListener(
		LookupColourListener l, boolean isWeakReference)
	{
		// Prepends a node whose tail is the old head; adding one listener twice creates two nodes.
		listenerList_ = new LookupColourListenerList(
			l, isWeakReference, listenerList_);
	}
	@Override
	public void removeLookupListener(LookupColourListener toRemove)
	{
		listenerList_ = LookupColourListenerList.doGetRemoved(
			listenerList_, toRemove);
	}	
}
