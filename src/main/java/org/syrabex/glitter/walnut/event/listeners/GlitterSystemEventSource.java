package org.syrabex.glitter.walnut.event.listeners;

/** Event concerning the Glitter system as a whole: projects being added or closed, and compiles. */
public interface GlitterSystemEventSource
{

}
