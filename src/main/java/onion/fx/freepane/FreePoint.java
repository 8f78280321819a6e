/*
 * Reports a current x and y position and registers or removes point listeners.
 */
package onion.fx.freepane;

import org.syrabex.onion.event.fx.listeners.FreePointListener;

public interface FreePoint
{
    void addPointListener(FreePointListener l);

    void removePointListener(FreePointListener l);

    public double getCurrentX();

    public double getCurrentY();

}
