/*
 * An empty marker type, passed as the event argument to GSExSpaceListener.setToApp.
 */
package org.syrabex.glitter.walnut.event.listeners;

public interface GSExSpaceEventSource
{

}
