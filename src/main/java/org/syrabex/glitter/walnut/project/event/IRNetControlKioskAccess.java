/*
 * Pairs a kiosk with a fixed listener to exclude and a fixed event source, so that each fire
 * method forwards to the kiosk's WithExclude variant with those two values. An access comes from
 * addListener, which excludes the newly added listener and leaves the source null, or from
 * createAccess, which takes both values.
 */
package org.syrabex.glitter.walnut.project.event;

import org.syrabex.glitter.walnut.project.listeners.IRNetControlEventSource;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlListener;

public final class IRNetControlKioskAccess
{

  //
  // variables
  //

  // the kiosk
  private final IRNetControlKiosk base_;

  // the caller
  private final IRNetControlListener toExclude_;

  // norm-source (which may or may not be exclude)
  private final IRNetControlEventSource normSource_;


  //
  // constructors
  //

  public IRNetControlKioskAccess( IRNetControlKiosk base, IRNetControlListener toExclude, IRNetControlEventSource normSource )
  {
    base_ = base;
    // May be null when the access comes from createAccess, and then nothing is excluded by this
    // value.
    toExclude_ = toExclude;

    normSource_ = normSource;
  }


  //
  // methods
  //


  // fire-methods with-exclude

  public final void fireServerCreated()
  {
    // The kiosk reads its chain at call time, so listeners added after this access was created are
    // reached as well.
    base_.fireServerCreatedWithExclude(toExclude_,normSource_);
  }
  public final void fireClientCreated()
  {
    base_.fireClientCreatedWithExclude(toExclude_,normSource_);
  }
  public final void fireServerFailedCreation()
  {
    base_.fireServerFailedCreationWithExclude(toExclude_,normSource_);
  }
  public final void fireClientFailedCreation()
  {
    base_.fireClientFailedCreationWithExclude(toExclude_,normSource_);
  }
  public final void fireServerFindsClient( int clientIndex )
  {
    base_.fireServerFindsClientWithExclude(clientIndex,toExclude_,normSource_);
  }
  public final void fireServerLosesClient( int clientIndex )
  {
    base_.fireServerLosesClientWithExclude(clientIndex,toExclude_,normSource_);
  }
  public final void fireClientLosesServer()
  {
    base_.fireClientLosesServerWithExclude(toExclude_,normSource_);
  }
  public final void fireBroadcastReceived( int messageIndex )
  {
    base_.fireBroadcastReceivedWithExclude(messageIndex,toExclude_,normSource_);
  }

}
