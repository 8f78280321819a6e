/*
 * An empty marker type, passed as the event argument to every GlitterProjectListener callback.
 */
package org.syrabex.glitter.walnut.event.listeners;

public interface GlitterProjectEventSource
{

}
