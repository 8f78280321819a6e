/*
 * Gives each option handler a shared switch to the line options: the current handler is disengaged
 * first, then a LineOptions pane is built on the general card and returned as the new handler.
 */
package org.syrabex.glitter.gui.frames.options;

import onion.fx.FXCardLayout;

import org.syrabex.gamecom.walnut.base.PELineOptionsData;

public abstract class AbstractPixelEditOptions implements PixelEditOptionHandlerI {

    @Override
    public PixelEditOptionHandlerI goLineOptionsFX(FXCardLayout cards, PELineOptionsData currentLine) {
        disengageFX();
        return new LineOptions(cards.showGeneralElement(), currentLine);
    }
}
