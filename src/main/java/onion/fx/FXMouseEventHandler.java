package onion.fx;

import javafx.scene.input.MouseEvent;

/**
 * This callback is used to notify the base object to handle the event itself.
 * 
 */
public interface FXMouseEventHandler {

  /**
   * This method is issued when a given kind of mouse-event occurs.
   * 
   * The event-details object holds the converted X-Y coordinates.
   */
  void eventHappened(FXMouseEventDetails details, MouseEvent event);
  
}
