/*
 * Turns each scroll event into a zoom request by passing the event's x, y and vertical scroll
 * delta to the owning pane's handleZoomFX.
 */
package onion.fx.freepane;

import javafx.event.EventHandler;
import javafx.scene.input.ScrollEvent;

class FreeSupportZoomHandler implements EventHandler<ScrollEvent>
{

    final FXFreePaneX.FreeSupport freeSupport;
    private final FXFreePaneX parent;

    FreeSupportZoomHandler(FXFreePaneX.FreeSupport fs, FXFreePaneX parent)
    {
        freeSupport = fs;
        this.parent = parent;
    }

    @Override
    public final void handle(final ScrollEvent e)
    {
        parent.handleZoomFX(e.getX(), e.getY(), e.getDeltaY());
    }
}
