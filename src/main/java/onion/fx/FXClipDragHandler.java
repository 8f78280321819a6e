/*
 * Callback pair for drag-entered and drag-done events, marked deprecated.
 */
package onion.fx;

import javafx.scene.input.DragEvent;

@Deprecated
public interface FXClipDragHandler {
  void handleDragEntered(DragEvent event);
  void handleDragDone(DragEvent event);
}
