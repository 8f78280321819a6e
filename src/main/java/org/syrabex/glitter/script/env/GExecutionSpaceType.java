/*
 * Tree of execution spaces that records whether each space has become an app space. A space made
 * as a child or sibling registers a listener on its parent's kiosk, so marking the parent as app
 * also marks it, and that passes down the tree. setSpaceIsApp fires only on its first real change.
 * A sibling shares its predecessor's parent and links back to it through sibling_. isParent walks
 * up the parent chain and counts the space itself as a match.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.walnut.event.event.GSExSpaceKiosk;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class GExecutionSpaceType implements GSExSpaceEventSource
{
	private final GExecutionSpaceType parent_;
	/**
	 * Created lazily by getListeners; while it is null no listener has been registered, so
	 * setSpaceIsApp has no one to notify.
	 */
	private GSExSpaceKiosk listenerKioskOrNull_ = null;
	private boolean isAppSpace_ = false;
	
	private GExecutionSpaceType sibling_;
	
	public GExecutionSpaceType()
	{
		this(null, null);
	}
	
	private GExecutionSpaceType(
			GExecutionSpaceType parent, 
			GExecutionSpaceType sibling)
	{
		parent_ = parent;
		sibling_ = sibling;
		if(parent != null)
		{
			// Become an app space as soon as the parent does
			parent.getListeners().addListener(
					new GSExSpaceListener()
					{
						@Override
						public ListenerOption setToApp(GSExSpaceEventSource source)
						{
							setSpaceIsApp();
							// The child needs only the first notification, so the listener returns
							// IS_REMOVE.
							return ListenerOption.IS_REMOVE;
						}
					}, 
					false);
		}
	}
	
	/**
	 * Returns the listener kiosk, creating it on first use.
	 */
	public GSExSpaceKiosk getListeners()
	{
		if(listenerKioskOrNull_ == null)
		{
			listenerKioskOrNull_ = new GSExSpaceKiosk();
		}
		return listenerKioskOrNull_;
	}
	
	
	public boolean isConfirmedAppSpace()
	{
		return isAppSpace_;
	}

	public void setSpaceIsApp()
	{
		// This guard keeps repeated calls from firing setToApp again.
		if(isAppSpace_ == false)
		{
			isAppSpace_ = true;
			if(listenerKioskOrNull_ != null)
			{
				listenerKioskOrNull_.fireSetToApp(this);
			}
		}
	}
	
	public GExecutionSpaceType getChildSpace()
	{
		return new GExecutionSpaceType(this, null);
	}

	/**
	 * Example: for a child c of root r, c.isParent(r) is true through the chain, c.isParent(c) is
	 * true at once, and r.isParent(c) is false because r has no parent.
	 */
	public boolean isParent(GExecutionSpaceType query)
	{
		if(query == this)
		{
			return true;
		}
		if(parent_ == null)
		{
			return false;
		}
		return parent_.isParent(query);
	}

	public GExecutionSpaceType getSiblingSpace()
	{
		// The new space keeps this space's parent, so a sibling of the root has no parent and
		// registers no listener.
		return new GExecutionSpaceType(parent_, this);
	}

}
