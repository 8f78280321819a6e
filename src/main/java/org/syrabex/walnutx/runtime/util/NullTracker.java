/*
 * A do-nothing UpdateTracker shared as one INSTANCE; the private constructor stops any other
 * copies.
 */
package org.syrabex.walnutx.runtime.util;

import org.syrabex.walnutx.runtime.base.UpdateTracker;

public class NullTracker implements UpdateTracker
{
	public static final NullTracker INSTANCE = new NullTracker();

	private NullTracker()
	{
	}
	
	@Override
	public void notifyOfChange()
	{
	}
	
	@Override
	public void disengage()
	{
	}
}
