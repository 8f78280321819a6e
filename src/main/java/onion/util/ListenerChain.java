/*
 * Keeps a mixed list of list-data and property-change listeners and forwards each fired event to
 * them in the order they were added. Each add wraps the listener in an adapter that passes on only
 * its own kind of event and ignores the others. The adapter is pushed onto a linked chain whose
 * newest link is held in linkEnd_. Firing walks the chain recursively starting from the oldest
 * link. Removal rebuilds the links from the newest backward and drops the first match it finds.
 */
package onion.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ListenerChain
{
	/**
	 * Newest link, or null when empty; each link points to the one added before it.
	 */
	private Link linkEnd_;
	
	public void addListDataListener(final ListDataListener l)
	{
		linkEnd_ = new Link(new Listener()
		{
			// Matches by reference identity and listener kind, so an object registered as both
			// kinds must be removed once for each kind.
			public boolean isMatchingListener(Class listenerType, Object listener)
			{
				if ( listenerType == ListDataListener.class && l == listener )
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			
			public void fireContentsChanged(ListDataEvent event)
			{
				l.contentsChanged(event);
			}
			
			public void fireIntervalAdded(ListDataEvent event)
			{
				l.intervalAdded(event);
			}
			
			public void fireIntervalRemoved(ListDataEvent event)
			{
				l.intervalRemoved(event);
			}
			
			public void firePropertyChange(PropertyChangeEvent evt)
			{
				
			}
		}, linkEnd_);
	}
	
	public void removeListDataListener(final ListDataListener l)
	{
		if ( linkEnd_ != null )
		{
			// The head may change, so the result is stored back. If a listener was added twice,
			// only its newest registration is dropped.
			linkEnd_ = linkEnd_.getWithRemoved(ListDataListener.class, l);
		}
	}
	
	public void addPropertyChangeListener(final PropertyChangeListener l)
	{
		linkEnd_ = new Link(new Listener()
		{
			public boolean isMatchingListener(Class listenerType, Object listener)
			{
				if ( listenerType == PropertyChangeListener.class && l == listener )
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			
			public void firePropertyChange(PropertyChangeEvent evt)
			{
				l.propertyChange(evt);
			}
			
			public void fireContentsChanged(ListDataEvent event)
			{
				
			}
			
			public void fireIntervalAdded(ListDataEvent event)
			{
				
			}
			
			public void fireIntervalRemoved(ListDataEvent event)
			{
				
			}
		}, linkEnd_);
	}
	
	public void removePropertyChangeListener(final PropertyChangeListener l)
	{
		if ( linkEnd_ != null )
		{
			linkEnd_ = linkEnd_.getWithRemoved(PropertyChangeListener.class, l);
		}
	}
	
	public void fireContentsChanged(final ListDataEvent event)
	{
		if ( linkEnd_ != null )
		{
			linkEnd_.doStuffOnIterate(new Checker()
			{
				public void doStuffOn(Listener target)
				{
					target.fireContentsChanged(event);
				}
			});
		}
	}
	
	public void fireIntervalAdded(final ListDataEvent event)
	{
		if ( linkEnd_ != null )
		{
			linkEnd_.doStuffOnIterate(new Checker()
			{
				public void doStuffOn(Listener target)
				{
					target.fireIntervalAdded(event);
				}
			});
		}
	}
	
	public void fireIntervalRemoved(final ListDataEvent event)
	{
		if ( linkEnd_ != null )
		{
			linkEnd_.doStuffOnIterate(new Checker()
			{
				public void doStuffOn(Listener target)
				{
					target.fireIntervalRemoved(event);
				}
			});
		}
	}
	
	public void firePropertyChange(final PropertyChangeEvent evt)
	{
		if ( linkEnd_ != null )
		{
			linkEnd_.doStuffOnIterate(new Checker()
			{
				public void doStuffOn(Listener target)
				{
					target.firePropertyChange(evt);
				}
			});
		}
	}
	
	private interface Listener
	{
		boolean isMatchingListener(Class listenerType, Object listener);
		
		void firePropertyChange(PropertyChangeEvent event);
		
		void fireContentsChanged(ListDataEvent event);
		void fireIntervalAdded(ListDataEvent event);
		void fireIntervalRemoved(ListDataEvent event);
	}
	
	private static class Link
	{
		private final Listener listener_;
		private Link previous_;
		
		public Link(Listener listener, Link previous)
		{
			listener_ = listener;
			previous_ = previous;
		}
		
		/**
		 * Recurses to the oldest link first, so listeners are notified in registration order. The
		 * recursion depth equals the number of registered listeners.
		 */
		public void doStuffOnIterate(Checker c)
		{
			if ( previous_ != null )
			{
				previous_.doStuffOnIterate(c);
			}
			
			c.doStuffOn(listener_);
		}
		
		/**
		 * Returns the chain head after removal: the previous link if this link matches, otherwise
		 * this link with its tail rebuilt. A listener with no match leaves the chain unchanged.
		 */
		public Link getWithRemoved(Class listenerType, Object listener)
		{
			if ( listener_.isMatchingListener(listenerType, listener) )
			{
				return previous_;
			}
			else if ( previous_ == null )
			{
				return this;
			}
			else
			{
				previous_ = previous_.getWithRemoved(listenerType, listener);
				
				return this;
			}
		}
	}
	
	private interface Checker
	{
		void doStuffOn(Listener target);
	}
}
