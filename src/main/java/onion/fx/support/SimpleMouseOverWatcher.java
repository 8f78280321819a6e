package onion.fx.support;

import javafx.scene.Node;

/**
 * Sometimes we just want to be notified if a mouse cursor goes in and out of an area
 *
 */
public interface SimpleMouseOverWatcher {
    /**
     * @param element
     * @param isMouseEntering - true if mouse enter event
     */
    public void mouseOverFX(Node element,boolean isMouseEntering);
}
