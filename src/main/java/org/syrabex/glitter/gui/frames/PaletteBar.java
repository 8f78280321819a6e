/*
 * Builds a horizontal bar with a paint-set dropdown on the left and a palette picker filling the
 * rest of the width. Picking a set in the dropdown passes it to the picker through
 * setCurrentPaintSetFX, so the picker always shows the chosen set's colours.
 */
package org.syrabex.glitter.gui.frames;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXSimpleDropdown;

import org.syrabex.gamecom.palette.gui.PaintSet;
import org.syrabex.gamecom.palette.gui.PalettePicker;

public class PaletteBar {

    private final PalettePicker palettePicker_;
    private final FXSimpleDropdown<PaintSet> groupSelect_;
    
    public PaletteBar(FXElement target, PaintSet[] initialPaintSets) {
        FXLineBox baseBar = target.setHBox();
        // The dropdown stays centred at its natural size, while the picker added at 28 takes the
        // remaining width through alwaysGrow and fillHorizontal.
        groupSelect_ = baseBar.alignCenter().neverGrow().fillNone().newElement().setAsSimpleDropdown();
        groupSelect_.setOptionValues(initialPaintSets).setOptionChangedAction(() -> {
            PaintSet newSet = groupSelect_.getSelected();
            // The dropdown can report no selection, and a null set is never passed on to the
            // picker.
            if (newSet != null) {
                setCurrentPaintSetFX(newSet);
            }
        });
        groupSelect_.setStringConverter(new PaintSet.LabelExtractor(initialPaintSets));
        // The first set is the starting selection for both the dropdown and the picker, so the
        // array must hold at least one set; an empty array throws ArrayIndexOutOfBoundsException
        // here.
        PaintSet initialPaintSet = initialPaintSets[0];
        groupSelect_.setSelectedFX(initialPaintSet, true);
        palettePicker_ = new PalettePicker(baseBar.insets(5.0).alwaysGrow().fillHorizontal().newElement(), 200.0, 40.0, initialPaintSet, true, 
                new PalettePicker.PalleteUser() {

                    @Override
                    public void palleteColourIndexChangedFX(int suggestedIndex) {
                    }
                    
                    @Override
                    public void eraseIndexSelected() {
                    }
                });
    }
    
    private final void setCurrentPaintSetFX(PaintSet newSet) {
        palettePicker_.setPaintSetFX(newSet);
    }
}
