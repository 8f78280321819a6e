/*
 * Receives press, drag and release notifications for a JavaFX node's mouse events, plus a click
 * query that returns a boolean. NULL_POSITION is one shared implementation that answers false to
 * the click query and does nothing on the other three calls.
 */
package onion.fx.freepane;

import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

/**
 * useful interface for leaf-arrow access post build
 *
 */
public interface PositionAccessI {

  /**
   * position access that ignores all events
   *
   */
  public final static PositionAccessI NULL_POSITION =
      new PositionAccessI() {

        // Always answers false for this shared instance.
        @Override
        public boolean beInformedClickedFX() {
          return false;
        }

        @Override
        public void beInformedPressedFX(final Node node, final MouseEvent me) {
        }

        @Override
        public void beInformedDraggedFX(final Node node, final MouseEvent me) {
        }

        @Override
        public void beInformedReleasedFX(final Node node, final MouseEvent me) {
        }

      };

  /**
   * Click query with no arguments, unlike the three node and event callbacks below.
   */
  boolean beInformedClickedFX();

  void beInformedPressedFX(final Node node, final MouseEvent me);

  void beInformedDraggedFX(final Node node, final MouseEvent me);

  void beInformedReleasedFX(final Node node, final MouseEvent me);

}
