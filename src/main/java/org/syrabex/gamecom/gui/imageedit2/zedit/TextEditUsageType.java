/*
 * Text placement mode of the image editor: a 100 by 50 movable box on a GUI layer marks where the
 * text from PETextOptionsData is drawn onto the bitmap canvas. While the box's pivot values
 * change, finishTextFX(false) draws a preview without recording anything. A settled adjuster
 * position, a text or font commit, or a user style change goes through updateOperationFX, which
 * draws and also hands an ImageOperationI to the parent, tagged with the current OperationSet.
 * clearCurrentFX, stampCurrentFX, renewCurrentFX, userDragStarted and presetFX reset or replace
 * that set, which decides how later operations are grouped. disengageFX unregisters every listener
 * added in the constructor and removes the box.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.fx.FXStandardRectParameters;
import onion.fx.freepane.AdjustConnectionI;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.GeneralRect;
import onion.fx.freepane.RectangleView;
import onion.fx.freepane.SimplePivotPointAccess;
import onion.fx.support.FXStyle;
import onion.fx.support.FXStyleSourceI;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.PETextOptionsData;
import org.syrabex.gamecom.walnut.base.PETextOptionsListener;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;
import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.onion.event.fx.listeners.SimplePivotListener;
import org.syrabex.onion.walnut.base.OFontDetailsData;
import org.syrabex.onion.walnut.base.OFontDetailsListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class TextEditUsageType implements ZCurrentUsageType, SimplePivotEventSource {
//--------------------------------------------------------------------------
    
    private final OPoint<OWorld> dragStart_ = new OPoint<>();
    
    /**
     * Its only active handler is valuesChanged, which draws a preview of the text.
     */
    private final SimplePivotListener meAsPivotListener_;
   
    private final GeneralRect viewRectangle_;

    /**
     * Receives every operation that finishTextFX records.
     */
    private final ImageOperationHandler parent_;
    
    private final boolean inNormalView_ = false;
    private final boolean justDraggedOverride_ = false;
    

    private final BitmapCanvasManagerI canvas_;

    private final DrawEditOptionsData data_;
    
    private boolean previousSet_;
    private FXStandardRectParameters lastParameters_;
    private final AdjusterListener meAsAdjustmentListener_;

    /**
     * The adjuster linked to the box's pivot; kept so disengageFX can remove the settled-position
     * listener from it.
     */
    private AdjustConnectionI currentAdjuster_;

    private SimplePivotPointAccess positionAccess_;
    private RectangleView guiRectangle_;

    private final PETextOptionsData textOptions_;
    /**
     * Not final: replaced by stampCurrentFX, renewCurrentFX, userDragStarted and presetFX, and
     * each operation built in finishTextFX is tagged with whichever set is current at that moment.
     */
    private OperationSet operationSet_;

    private final PETextOptionsListener meAsTextListener_;
    private final OFontDetailsListener meAsFontListener_;

    private DrawEditOptionsListener meAsDataListener_;

    public TextEditUsageType(PETextOptionsData textOptions, FPLayerX structuredGUILayer, BitmapCanvasManagerI canvas, ImageOperationHandler parent, DrawEditOptionsData data, OPoint<OWorld> initialPosition, OperationSet operationSet) {
        textOptions_ = textOptions;
        canvas_ = canvas;
        parent_ = parent;
        data_ = data;
        operationSet_ = operationSet;
        structuredGUILayer.addElement().setAsGeneral();
        GeneralRect viewRectangle = viewRectangle_ = structuredGUILayer.addElement().setAsGeneral();
        // The visible rectangle and the pivot access are taken from the same element, so moving
        // the pivot moves the drawn box.
        guiRectangle_ = viewRectangle.setAsRectangle();
        positionAccess_ = viewRectangle.setAsSimplePivotPointAccess();
        positionAccess_.setBaseObjectSizeFX(100.0d, 50.0d);
        // Centering happens before the pivot listener is registered further down, so it cannot
        // trigger a preview draw.
        positionAccess_.setCenteredNoEventFX(initialPosition.getX(), initialPosition.getY());
        AdjustConnectionI adjuster = currentAdjuster_ = positionAccess_.linkObjectAdjusterFX();
        meAsAdjustmentListener_ = new AdjusterListener() {
            @Override
            public ListenerOption positionSettled(AdjusterEventSource source) {
                // The box has come to rest, so the text is drawn and recorded as an operation.
                updateOperationFX();
                return ListenerOption.IS_KEEP;
            }
        };
        adjuster.getAdjustmentListeners().addListener(meAsAdjustmentListener_, true);
        meAsPivotListener_ = new SimplePivotListener() {

            @Override
            public ListenerOption positionChanged(double newX, double newY, SimplePivotEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption rotationChanged(double newRotation, SimplePivotEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption scaleChanged(double newScale, SimplePivotEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption valuesChanged(double newX, double newY, double newRotation, double newScale, SimplePivotEventSource source) {
                // Position, rotation and scale updates draw the text on the canvas without
                // recording an operation; recording waits for positionSettled on the adjuster.
                finishTextFX(false);
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption clickedOn(SimplePivotEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption fxRepresentationUpdated(SimplePivotEventSource source) {
                return ListenerOption.IS_KEEP;
            }
        };
        meAsDataListener_ = new DrawEditOptionsListener() {

            @Override public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData, Object sourceMaybeNull) { return ListenerOption.IS_KEEP; }
            @Override public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData, Object ref) { return ListenerOption.IS_KEEP; }
            @Override public void drawEditOptionsDeleted(DrawEditOptionsData baseData, Object source) { }
            @Override public void currentModeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) { }
            @Override public void currentPrimaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) { }
            @Override public void currentSecondaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) { }
            @Override public void currentStrokeLineWidthChanged(DrawEditOptionsData baseData, double newValue, Object sourceMaybeNull) { }
            @Override public void isPixelArtChanged(DrawEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) { }
            @Override public void fillTypeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) { }

            @Override
            public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) {
                // This handler asks to be dropped with IS_REMOVE when a new operation starts,
                // while every other handler in this class returns IS_KEEP.
                return ListenerOption.IS_REMOVE;
            }

            @Override
            public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) {
                // A user change to the draw options (paint, pixel-art flag and similar) redraws
                // the text with the new style and records it.
                styleUpdated();
                return ListenerOption.IS_KEEP;
            }                

        };
        // The data listener is registered first; the pivot, text and font listeners are registered
        // together at the end of the constructor.
        data_.addListener(meAsDataListener_, true);
        meAsTextListener_ = new PETextOptionsListener() {

            @Override
            public void textChanged(PETextOptionsData baseData, String newValue, Object sourceMaybeNull) {
            }

            @Override
            public ListenerOption pETextOptionsSingleRefLost(PETextOptionsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void pETextOptionsDeleted(PETextOptionsData baseData, Object source) {
            }

            @Override
            public ListenerOption pETextOptionsCommitPerformed(PETextOptionsData baseData, Object sourceMaybeNull) {
                // Only a commit reacts; textChanged does nothing, so uncommitted text is never
                // drawn.
                updateOperationFX();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void isItalicsChanged(PETextOptionsData baseData, boolean newValue, Object sourceMaybeNull) {
            }

            @Override
            public void isBoldChanged(PETextOptionsData baseData, boolean newValue, Object sourceMaybeNull) {
            }
        };

        meAsFontListener_ = new OFontDetailsListener() {

            @Override
            public ListenerOption oFontDetailsSingleRefLost(OFontDetailsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void oFontDetailsDeleted(OFontDetailsData baseData, Object source) {
            }

            @Override
            public ListenerOption oFontDetailsCommitPerformed(OFontDetailsData baseData, Object sourceMaybeNull) {
                // A committed font family or size change redraws and records the text with the new
                // font.
                updateOperationFX();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void fontSizeChanged(OFontDetailsData baseData, int newValue, Object sourceMaybeNull) {
            }

            @Override
            public void fontFamilyChanged(OFontDetailsData baseData, String newValue, Object sourceMaybeNull) {
            }
        };
        // Registered only after every listener object exists.
        positionAccess_.addListener(meAsPivotListener_, true);
        textOptions_.addListener(meAsTextListener_, true);
        textOptions_.getFontDetails().addListener(meAsFontListener_, true);
    }

    
//--------------------------------------------------------------------------

    private final Object getEventSource() {
        // The source passed with this object's own changes to the text options.
        return this;
    }
    
    private final void updateOperationFX() {
        // The recording path; the preview path calls finishTextFX(false) directly.
        finishTextFX(true);
    }
    
    @Override
    public ZCurrentUsageType clearCurrentFX() {
        // Brings the canvas buffer up to date for the current operation set without replacing the
        // set.
        canvas_.ensureImageBufferUptoDate(operationSet_);
        previousSet_ = false;
        return this;
    }

    @Override
    public ZCurrentUsageType stampCurrentFX() {
        // Later operations go into a fresh set, so they stay separate from those already stamped.
        operationSet_ = new OperationSet("SL stamp"); 
        return this;
    }

    @Override
    public ZCurrentUsageType renewCurrentFX() {
        // Empties the text with this object as source; if that commit reaches the text listener,
        // finishTextFX finds blank text and draws nothing. The set is replaced only afterwards.
        textOptions_.setTextValueWithSource("", getEventSource()).commitNoLockWithSource(getEventSource());
        previousSet_ = false;
        operationSet_ = new OperationSet("SR renew");   
        return this;
    }

//--------------------------------------------------------------------------

    @Override
    public void externalDragOperationFX(ZPixelEditor2 parent, FXStyle style) {
    }

    @Override
    public void externalDoOperationRequestFX(ZPixelEditor2 parent) {
    }

    @Override
    public ZUsageDragType userDragStarted(double initialClickX, double initialClickY, MouseEvent baseEvent) {
        // The press point is stored and a new operation set begins; returning EMPTY starts no drag
        // behaviour in this mode.
        dragStart_.set(initialClickX, initialClickY);
        operationSet_ = new OperationSet("Structured rect");
        return ZUsageDragType.EMPTY;
    }

    @Override
    public void userOverFX(double x, double y) {
    }

    @Override
    public void userOutFX() {
    }

    @Override
    public ZUsageDragType userPressedFX(double initialClickX, double initialClickY, MouseEvent baseEvent) {
        // A press on its own never starts a drag in this mode.
        return ZEditConstants.NO_DRAG;
    }
    
    private final void doLinkAdjusterFX() {
        if (currentAdjuster_ == null) {
            currentAdjuster_.getAdjustmentListeners().addListener(meAsAdjustmentListener_, true);
        }
    }

    public void hideLineFX() {
        previousSet_ = false;
        // Hides the rectangle without disengaging any listener.
        guiRectangle_.setVisibleFX(false);
    }

    @Override
    public void disengageFX() {        
        // Undoes every registration the constructor made and removes the box element from its
        // layer.
        positionAccess_.removeListener(meAsPivotListener_);
        guiRectangle_.getContainer().getElement().removeFromLayerFX();
        data_.removeListener(meAsDataListener_);
        currentAdjuster_.getAdjustmentListeners().removeListener(meAsAdjustmentListener_);
        textOptions_.removeListener(meAsTextListener_);
        textOptions_.getFontDetails().removeListener(meAsFontListener_);
    }

    public void presetFX(FXStandardRectParameters rect, OperationSet set) {
        // Later text operations are tagged with the caller's set.
        operationSet_ = set;
        doLinkAdjusterFX();
    }
    
    private FXStyleSourceI getCurrentStyle() {
        return GameComGraphicsUtil.getStyle(data_);
    }

    private final void finishTextFX(boolean addOperation) {
        String textValue = textOptions_.getTextValue();
        // Blank or whitespace-only text, such as "  " which trims to length 0, skips both drawing
        // and recording.
        if (textValue.trim().length() != 0) {
            boolean isPixelArt = isPixelArt();
            // The canvas buffer is brought up to date for the current set before anything new is
            // drawn on it.
            canvas_.ensureImageBufferUptoDate(operationSet_);
            OPoint<OWorld> position = positionAccess_.getCurrentPosition();
            OFontDetailsData fontDetails = textOptions_.getFontDetails();
            String fontFamilyValue = fontDetails.getFontFamilyValue();
            // The font size is requested with 5 and 300 as its bounds.
            int fontSize = fontDetails.getFontSizeBounded(5, 300);
            boolean isBoldValue = textOptions_.getIsBoldValue();
            boolean isItalicsValue = textOptions_.getIsItalicsValue();
            FXStyleSourceI style = GameComGraphicsUtil.getStyle(data_);
            // The canvas is drawn in both modes; only the recording step depends on addOperation.
            canvas_.generalText(textValue, position, fontFamilyValue, fontSize, isBoldValue, isItalicsValue, style, isPixelArt);
            if(addOperation) {
                // Built from exactly the values just drawn, so the recorded operation reproduces
                // the preview.
                ImageOperationI gop = StandardGOperations.createText(textValue, position, fontFamilyValue, fontSize, isBoldValue, isItalicsValue, style, isPixelArt, operationSet_);
                parent_.addOperation(gop);
            }
        }
    }
    
    private final boolean isPixelArt() {
        // The pixel-art flag comes from the draw options, the same source as the style.
        return GameComGraphicsUtil.getIsPixelArt(data_);
    }

    private final void styleUpdated() {
        // Style changes take the recording path, the same as text and font commits.
        updateOperationFX();
    }
}
