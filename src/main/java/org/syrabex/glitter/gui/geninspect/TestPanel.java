/*
 * Builds a demonstration layout. It has a drag list of four integer items, each with its own
 * remove/undo state. It also has a green paint pot and a single drag button whose state always
 * reports active.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.scene.paint.Color;

import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemList;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXRemoveUndoUser;

import org.syrabex.solar.general.Debug;

public class TestPanel {
    /**
     * Each call returns a new object with its own flag, which starts active.
     */
    private static final FXRemoveUndoUser createTestUser() {
        return new FXRemoveUndoUser() {
            boolean active_ = true;
            @Override
            public boolean toggleActiveState() {
                // The assignment yields the new value, so the first toggle returns false.
                return active_ = !active_;
            }

            @Override
            public void setActiveState(boolean isActive) {
                active_ = isActive;
            }

            @Override
            public boolean isActive() {
                return active_;
            }
        };
    }

    public TestPanel(FXElement target) {
        FXLineBox frameLayout = target.setVBoxStandardInsets();
        frameLayout.newElement().setAsLabel("Drag stuff test").setAsHeading(1);
        FXDragItemList<Integer> l1 = frameLayout.newElement().setAsDragItemList();
        FXDragItemButton<Integer> d1 = l1.addItem("Drag 1", 1);
        FXDragItemButton<Integer> d2 = l1.addItem("Cat 1", 2);
        FXDragItemButton<Integer> d3 = l1.addItem("Dog 1", 3);
        FXDragItemButton<Integer> d4 = l1.addItem("Moose 1", 4);
        // Each item gets a separate user, so toggling one does not change the others.
        d1.attachRemoveUndoableFX(createTestUser());
        d2.attachRemoveUndoableFX(createTestUser());
        d3.attachRemoveUndoableFX(createTestUser());
        d4.attachRemoveUndoableFX(createTestUser());

        // All four items share the same CSS class.
        d1.addCSSClassFX("variabledrag");
        d2.addCSSClassFX("variabledrag");
        d3.addCSSClassFX("variabledrag");
        d4.addCSSClassFX("variabledrag");

        Debug.println("Creating test paint pot");
        // The paint pot is 100 by 20 and filled green.
        frameLayout.newElement().setAsWithBackground2().setGraphicsBackgroundFill().createElement().setAsPaintPot(100, 20, Color.GREEN);

        FXDragItemButton<String> drag1 = frameLayout.newElement().setAsDragButton("Moo", "test").setBackgroundFX(Color.GREEN);
        // This user always reports active, and it ignores setActiveState.
        drag1.attachRemoveUndoableFX(new FXRemoveUndoUser() {
            @Override
            public boolean toggleActiveState() {
                return true;
            }

            @Override
            public void setActiveState(boolean isActive) {

            }

            @Override
            public boolean isActive() {
                return true;
            }

        });
    }
}
