package org.syrabex.glitter.walnut.event.listeners;

/** Event that occurs when a sprite is updated. */
public interface SpriteUseEventSource
{

}
