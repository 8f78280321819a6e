package org.syrabex.onion.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface OFontDetailsListener
{
	/**
	 * Executed after a commit is performed on the given parent.  Returning a ListenerOption specifying the listener
	 *  should be removed removes the listener.
	 */
	public ListenerOption oFontDetailsCommitPerformed(final OFontDetailsData parent, final Object sourceMaybeNull);
	
	/**
	 * Returning an option whose isShouldKeep is false removes this listener. Returning null keeps
	 * it.
	 */
	public ListenerOption oFontDetailsSingleRefLost(final OFontDetailsData parent, final Object ref);
	
	public void oFontDetailsDeleted(final OFontDetailsData parent, final Object source);
	
	/**
	 * Called only when the working value actually changes, before any commit.
	 */
	public void fontSizeChanged(final OFontDetailsData parent, final int value, final Object source);
	public void fontFamilyChanged(final OFontDetailsData parent, final String value, final Object source);
	
}
