/*
 * Declares callbacks for changes to a sprite in use: position, direction, scale, visibility,
 * rotate style, primary image, removal, and whether its stage is active. Each callback receives
 * the new value where there is one, plus a SpriteUseEventSource, and returns a ListenerOption.
 */
package org.syrabex.glitter.walnut.event.listeners;

import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface SpriteUseListener
{

    public ListenerOption positionChanged(double x, double y, SpriteUseEventSource event);

    public ListenerOption directionChanged(double direction, SpriteUseEventSource event);

    public ListenerOption scaleChanged(double scale, SpriteUseEventSource event);

    public ListenerOption isVisibleChanged(boolean isVisible, SpriteUseEventSource event);

    public ListenerOption rotateStyleChanged(GRotateStyle rotateStyle, SpriteUseEventSource event);

    public ListenerOption primaryImageChanged(SpriteUseEventSource event);

    public ListenerOption spriteRemoved(SpriteUseEventSource event);

    public ListenerOption activeStageChangedFX(boolean isActive, SpriteUseEventSource event);

}
