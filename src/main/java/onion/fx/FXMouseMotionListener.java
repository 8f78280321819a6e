/*
 * Adds drag and move handlers to a JavaFX node and forwards both to an OMouseMotionListener. Each
 * handler passes the local coordinates through the offset source and wraps the event for its
 * modifiers.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

import onion.base.OMouseMotionListener;
import onion.fx.event.FXModifierConverter;

/**
 * Forwards the mouse motion events of a JavaFX node to an OMouseMotionListener.
 * 
 */
public class FXMouseMotionListener {

  private final OMouseMotionListener base_;
  
  public FXMouseMotionListener(OMouseMotionListener base, Node targetNode) {
    // With NO_OFFSET, coordinates reach the listener unchanged.
    this(base, targetNode, FXMouseOffsetSource.NO_OFFSET);
  }
  
  public FXMouseMotionListener(final OMouseMotionListener base, final Node targetNode, final FXMouseOffsetSource offset) {
    base_ = base;
    // JavaFX fires MOUSE_DRAGGED only while a button is held and MOUSE_MOVED only when none is.
    // The listener gets one or the other for each motion.
    targetNode.addEventHandler(MouseEvent.MOUSE_DRAGGED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        base.mouseDragged(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
    targetNode.addEventHandler(MouseEvent.MOUSE_MOVED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        base.mouseMoved(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
  }
  
}
