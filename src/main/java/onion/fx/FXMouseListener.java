/*
 * Registers five JavaFX mouse-event handlers (clicked, entered, exited, pressed, released) on the
 * target node, and each one forwards to the same-named OMouseListener method. Every handler passes
 * the event's node-local X and Y through the offset source, then adds a fresh modifier wrapper
 * around the event. The handlers are added with addEventHandler, so they run alongside other
 * handlers on the node and replace none of them.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

import onion.base.OMouseListener;
import onion.fx.event.FXModifierConverter;

/**
 * Forwards the mouse events of a JavaFX node to an OMouseListener.
 */
public class FXMouseListener {

  private OMouseListener base_;
  
  public FXMouseListener(OMouseListener base, Node targetNode) {
    // NO_OFFSET returns its input, so a click at local (12.5, 40) reaches the listener as (12.5,
    // 40).
    this(base, targetNode, FXMouseOffsetSource.NO_OFFSET);
  }
  
  public FXMouseListener(final OMouseListener base, final Node targetNode, final FXMouseOffsetSource offset) {
    base_ = base;
    // The handlers call the constructor parameter captured by the anonymous classes. They do not
    // read the field.
    targetNode.addEventHandler(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        // X and Y are converted separately, before the listener sees them. A new
        // FXModifierConverter is built for each event.
        base.mouseClicked(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
    targetNode.addEventHandler(MouseEvent.MOUSE_ENTERED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        base.mouseEntered(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
    targetNode.addEventHandler(MouseEvent.MOUSE_EXITED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        base.mouseExited(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
    targetNode.addEventHandler(MouseEvent.MOUSE_PRESSED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        base.mousePressed(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
    // JavaFX delivers MOUSE_CLICKED after MOUSE_RELEASED, so the listener receives mouseReleased
    // before mouseClicked for the same click.
    targetNode.addEventHandler(MouseEvent.MOUSE_RELEASED, new EventHandler<MouseEvent>() {
      @Override
      public void handle(MouseEvent event) {
        base.mouseReleased(offset.convertX(event.getX()),
                offset.convertY(event.getY()),
                new FXModifierConverter(event));
      }});
  }
  

}
