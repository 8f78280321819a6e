/*
 * Holds network-control listeners in a linked chain of IRNetControlListenerList nodes, newest at
 * the head, and sends server, client and broadcast events to them. Each fire method passes the
 * current head to a static doFire helper, which returns a chain. storeAfterFire installs that
 * chain only if the head was not replaced while the event ran. IRNetControlKioskAccess fixes an
 * excluded listener and an event source so that callers can fire events without passing those two
 * each time. The code shown has no synchronization.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.walnut.project.listeners.IRNetControlEventSource;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlListener;
import org.syrabex.solar.general.Debug;

public final class IRNetControlKiosk
{

  //
  // variables
  //

  // the listener list
  private IRNetControlListenerList listeners_;


  //
  // constructors
  //

  public IRNetControlKiosk()
  {
  }


  //
  // methods
  //

  // state methods

  public final void clearListeners()
  {
    // A null head means an empty chain. Every method here accepts null and treats it as having no
    // listeners.
    listeners_ = null;
  }


  // access methods

  public final boolean containsListener( IRNetControlListener listener )
  {
    IRNetControlListenerList currentListener = listeners_;
    // Walks from the newest node to the oldest through getPrevious. What counts as a match is
    // decided by isMatching in the list class.
    while(currentListener!=null)
    {
      if(currentListener.isMatching(listener))
      {
        return true;
      }
      currentListener = currentListener.getPrevious();
    }

    return false;
  }


  // add/remove methods

  public final IRNetControlKioskAccess addListener( IRNetControlListener listener, boolean isWeakReference )
  {
    // A duplicate is not added again; only a debug line is printed, and an access object is still
    // returned.
    if(containsListener(listener)==true)
    {
      Debug.println("Kiosk already contains listener:",listener);
    }
    else
    {
      // The new node becomes the head and keeps the old chain as its tail, so the newest listener
      // is checked first.
      listeners_ = new IRNetControlListenerList(listener,isWeakReference,listeners_);
    }

    // The access excludes the listener just added and has a null source, so events fired through
    // it skip that listener.
    return new IRNetControlKioskAccess(this,listener,null);
  }
  public final void removeListener( IRNetControlListener listener )
  {
    // The helper returns the head to keep, which may be a different node when the head itself is
    // removed.
    listeners_ = IRNetControlListenerList.doGetRemoved(listeners_,listener);
  }


  // create-access method

  public final IRNetControlKioskAccess createAccess( IRNetControlListener toExclude, IRNetControlEventSource normSource )
  {
    return new IRNetControlKioskAccess(this,toExclude,normSource);
  }


  // fire-methods x-with-exclude

  public final void fireServerCreatedWithExclude( IRNetControlListener listener, IRNetControlEventSource source )
  {
    // Java evaluates listeners_ before the helper runs, so start is the head from before the event
    // even if a callback changes the chain.
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerCreatedWithExclude(listeners_,listener,source));
  }
  public final void fireServerCreated( IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerCreated(listeners_,source));
  }

  public final void fireClientCreatedWithExclude( IRNetControlListener listener, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireClientCreatedWithExclude(listeners_,listener,source));
  }
  public final void fireClientCreated( IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireClientCreated(listeners_,source));
  }

  public final void fireServerFailedCreationWithExclude( IRNetControlListener listener, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerFailedCreationWithExclude(listeners_,listener,source));
  }
  public final void fireServerFailedCreation( IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerFailedCreation(listeners_,source));
  }

  public final void fireClientFailedCreationWithExclude( IRNetControlListener listener, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireClientFailedCreationWithExclude(listeners_,listener,source));
  }
  public final void fireClientFailedCreation( IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireClientFailedCreation(listeners_,source));
  }

  public final void fireServerFindsClientWithExclude( int clientIndex, IRNetControlListener listener, IRNetControlEventSource source )
  {
    // clientIndex is passed to the helper unchanged.
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerFindsClientWithExclude(listeners_,clientIndex,listener,source));
  }
  public final void fireServerFindsClient( int clientIndex, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerFindsClient(listeners_,clientIndex,source));
  }

  public final void fireServerLosesClientWithExclude( int clientIndex, IRNetControlListener listener, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerLosesClientWithExclude(listeners_,clientIndex,listener,source));
  }
  public final void fireServerLosesClient( int clientIndex, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireServerLosesClient(listeners_,clientIndex,source));
  }

  public final void fireClientLosesServerWithExclude( IRNetControlListener listener, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireClientLosesServerWithExclude(listeners_,listener,source));
  }
  public final void fireClientLosesServer( IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireClientLosesServer(listeners_,source));
  }

  public final void fireBroadcastReceivedWithExclude( int messageIndex, IRNetControlListener listener, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireBroadcastReceivedWithExclude(listeners_,messageIndex,listener,source));
  }
  public final void fireBroadcastReceived( int messageIndex, IRNetControlEventSource source )
  {
    storeAfterFire(listeners_, IRNetControlListenerList.doFireBroadcastReceived(listeners_,messageIndex,source));
  }

  /**
   * The start is read before the fire runs; a chain changed from inside a callback is kept.
   */
  private void storeAfterFire(IRNetControlListenerList start, IRNetControlListenerList end)
  {
    // Example: the head is A before firing, and a callback adds B, so the head is now B. A is not
    // B, so the helper's result is dropped and B's chain stays. If nothing changed, the result
    // replaces A.
    if(listeners_ == start)
    {
      listeners_ = end;
    }
  }
}
