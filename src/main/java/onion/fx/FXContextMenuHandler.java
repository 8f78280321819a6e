package onion.fx;

/**
 * Callback for a context-menu request that receives its position in both scene and screen
 * coordinates.
 */
public interface FXContextMenuHandler {

    public void eventHappened(double scenex,double sceney,double screenx,double screeny);

}
