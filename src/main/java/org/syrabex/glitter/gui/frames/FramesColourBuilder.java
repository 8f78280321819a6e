/*
 * Lays out the target as an always-horizontal line box with two centred panes: a colour picker
 * pane of size 150 backed by a colour store that starts at green, and a decoration picker pane
 * given the add, edit and delete icon markers.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.paint.Color;

import onion.fx.FXColourTracker;
import onion.fx.FXElement;
import onion.fx.FXLineBoxX;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;

public class FramesColourBuilder {
    private PaletteBar paletteBar_;

    public FramesColourBuilder(FXElement target, EditorEnvironmentI environment) {
        FXLineBoxX layout = target.setLineBoxX();

        layout.setDebugID("FRAMES COLOUR BUILDER");
        layout.setAlwaysHorizontalFX();

        // The store wraps a tracker that starts at green, and it is handed only to the colour
        // picker pane below.
        ColourStoreRecord cs = new ColourStoreRecord(new FXColourTracker(Color.GREEN));

        layout.newCenteredElement(0)
                .setAsColourPickerPane(150, cs);

        layout.newCenteredElement(1)
                .setAsDecorationPickerPane(
                        GameComConstants.SMALL_PLUS_IMAGE_MARKER,
                        GameComConstants.EDIT_PROPERTY_IMAGE_MARKER,
                        GameComConstants.CORNER_DELETE_IMAGE_MARKER
                );
    }
}
