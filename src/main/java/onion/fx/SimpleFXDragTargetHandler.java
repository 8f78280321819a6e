/*
 * Routes a node's drag-over and drag-dropped events to a handler, along with each event's own
 * coordinates.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.input.DragEvent;

public interface SimpleFXDragTargetHandler {
    void doOver(DragEvent de, double x, double y);
    void doDropped(DragEvent de, double x, double y);

    /**
     * Replaces any handlers already set for these two events on the node; accepting transfer modes
     * is left to doOver.
     */
    static void setupDragHandling(final Node targetNode, final SimpleFXDragTargetHandler h) {
        targetNode.setOnDragDropped(e -> { h.doDropped(e, e.getX(), e.getY());
        });
        targetNode.setOnDragOver(e -> { h.doOver(e, e.getX(), e.getY());
        });
    }
}
