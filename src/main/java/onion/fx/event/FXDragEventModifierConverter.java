/*
 * Holds the JavaFX DragEvent passed to its constructor in a final field.
 */
package onion.fx.event;

import javafx.scene.input.DragEvent;

public class FXDragEventModifierConverter
{
  @SuppressWarnings("unused")
  private final DragEvent base_;
  public FXDragEventModifierConverter(DragEvent base)
  {
    base_=base;
  }
}
