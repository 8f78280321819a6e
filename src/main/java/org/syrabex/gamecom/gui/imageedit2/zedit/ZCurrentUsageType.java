package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.fx.support.FXStyle;

import org.syrabex.gamecom.gui.imageedit2.FXAWTCanvasManager;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditorUser;

/**
 * The active editor tool. The GUI forwards pointer events and clipboard, clear, stamp and renew
 * requests to it, and calls disengageFX when the tool is replaced.
 */
public interface ZCurrentUsageType {   
    
//--------------------------------------------------------------------------
    
    public void userOverFX(double x, double y);

    public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle style);
    public void externalDoOperationRequestFX(ZPixelEditor2 parent);
    public ZUsageDragType userDragStarted(double initialClickX, double initialClickY, MouseEvent baseEvent);
    public void userOutFX();
    public ZUsageDragType userPressedFX(double initialClickX, double initialClickY, MouseEvent baseEvent);
    
//--------------------------------------------------------------------------

    /**Will be called at the GUI end prior to disengaging the current usage class
     * Will be instantly shut down and lost
     */
    public void disengageFX();

//--------------------------------------------------------------------------
    //all are optional if the class does nothing related to render from the last image buffer
    
    public default void copyRequestedFX(FXAWTCanvasManager canvasInterface, ZPixelEditorUser user) {
        // By default a tool has nothing to copy or cut, so the user gets a popup error. Tools that
        // render from the last image buffer override these.
        user.addPopupError("Nothing to copy");
    }
    public default void cutRequestedFX(FXAWTCanvasManager canvasInterface, ZPixelEditorUser user) {
        user.addPopupError("Nothing to cut");
    }
    
    public ZCurrentUsageType clearCurrentFX(); //Current future operations can be affect by earlier ones, these commands clear all past operations and superimpose them as a single one for virtual clear purposes, so that later operations will be able to be performed and build onto nothing visible
    /**
     * Like clearCurrentFX, these return a ZCurrentUsageType so that calls can be chained.
     */
    public ZCurrentUsageType stampCurrentFX();
    public ZCurrentUsageType renewCurrentFX();
}
