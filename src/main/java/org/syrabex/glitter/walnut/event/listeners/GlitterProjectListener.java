package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Project-level notifications. Apart from the event, only projectSaveStateChanged carries data,
 * which is the new saved flag.
 */
public interface GlitterProjectListener
{

    public ListenerOption spritesChanged(GlitterProjectEventSource event);

    public ListenerOption stageChanged(GlitterProjectEventSource event);

    /** Indicates that the primary action set has been replaced. */
    public ListenerOption primaryActionSetChanged(GlitterProjectEventSource event);

    /** Indicates that some part of the project data or metadata has changed. */
    public ListenerOption projectDataChanged(GlitterProjectEventSource event);

    /** Indicates that the project save state is changed. */
    public ListenerOption projectSaveStateChanged(boolean isSaved, GlitterProjectEventSource event);

}
