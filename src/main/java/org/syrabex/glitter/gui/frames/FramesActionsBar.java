/*
 * Builds the frame editor's horizontal toolbar: undo and redo buttons, clipboard buttons, a
 * select-button set of drawing modes, and a menu of export and image-transform items that forward
 * to the ActionsUser. The mode buttons stay in step with a DrawEditOptionsData in both directions.
 * A user click writes the button's value string as the current mode, tagged with this bar as the
 * source, and commits it. A listener on the options reselects the buttons when the mode is changed
 * by any other source. Clicks have no effect until updateEditOptionsFX supplies an options object.
 */
package org.syrabex.glitter.gui.frames;

import java.util.function.Consumer;

import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXMenu;
import onion.fx.FXMenuButton;
import onion.fx.FXSelectButton;
import onion.fx.FXSelectButtonSet;
import onion.fx.FXSelectionAction;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.imageedit2.BasicActionsControllerI;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsListener;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.sources.DrawOperatorStarterEventSource;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.walnut.project.records.PixelEditDataListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class FramesActionsBar implements DrawOperatorStarterEventSource {
    /**
     * Root line box of the toolbar; the constructor adds every control to it.
     */
    private final FXLineBox structeredDrawingToolBar_;
    /**
     * Kept in a field so that the same instance given to addListener can later be passed to
     * removeListener when the options object is swapped.
     */
    private final DrawEditOptionsListener meAsPixelEditListener_;
    private final PixelEditDataListener meAsPixelEditDataListener_;

    // all toolbar items
    private FXSelectButtonSet<String> drawingButtonsSet_;
    /**
     * Stays null until updateEditOptionsFX runs, so both selection callbacks check it before
     * writing.
     */
    private DrawEditOptionsData currentEditOptions_;
    private FXSelectButton<String> drawLineButton_;
    private FXSelectButton<String> drawOvalButton_;
    private FXSelectButton<String> drawRectButton_;
    private FXSelectButton<String> flooFillButton_;
    private FXSelectButton<String> structuredLineButton_;
    private FXSelectButton<String> structuredRectButton_;
    private FXSelectButton<String> structuredOvalButton_;
    private FXSelectButton<String> structuredPolygonButton_;
    private FXSelectButton<String> textButton_;
    private FXSelectButton<String> scribbleButton_;
    private FXSelectButton<String> selectButton_;
    private FXSelectButton<String> colliderButton_;

    public FramesActionsBar(FXElement target, EditorEnvironmentI environment,
                            ActionsUser user) {
        structeredDrawingToolBar_ = target.setHBox().narrowInsets().alignCenterLeft();
        structeredDrawingToolBar_.setCursor().setNormal();

        structeredDrawingToolBar_.addSeparator();

        // undo/redo stuff
        structeredDrawingToolBar_.newElement().setAsButton(GameComConstants.UNDO_IMAGE_MARKER, user::requestUndoFX).setHint("Undo last");
        structeredDrawingToolBar_.newElement().setAsButton(GameComConstants.REDO_IMAGE_MARKER, user::requestRedoFX).setHint("Redo");
        structeredDrawingToolBar_.addSeparator();

        // cut, copy, paste
        structeredDrawingToolBar_.newElement().setAsButton(GameComConstants.COPY_ITEM_IMAGE_MARKER, user::requestCopyObjectFX).setHint("Copy frame/selection");
        structeredDrawingToolBar_.newElement().setAsButton(GameComConstants.CUT_ITEM_IMAGE_MARKER, user::requestCutObjectFX).setHint("Cut frame/selection");
        structeredDrawingToolBar_.newElement().setAsButton(GameComConstants.PASTE_ITEM_IMAGE_MARKER, user::requestPasteObjectFX).setHint("Paste item");
        structeredDrawingToolBar_.addSeparator();

        // edit type stuff
        FXSelectButtonSet<String> drawingButtonSet = drawingButtonsSet_ = structeredDrawingToolBar_.newSelectButtonSetFX();

        selectButton_ = drawingButtonSet.addButtonFX(GameComConstants.RECTANGLE_SELECT_IMAGE_MARKER,
                null, "rectselect").setToolTipFX("Select Rectangle");
        structeredDrawingToolBar_.addSeparator();
        scribbleButton_ = drawingButtonSet.addButtonFX(GameComConstants.FREE_DRAW_IMAGE_MARKER,
                null, "scribble").setToolTipFX("Scribble");
        drawLineButton_ = drawingButtonSet.addButtonFX(GameComConstants.DRAW_LINE_IMAGE_MARKER,
                null, "qline").setToolTipFX("Quick line");
        drawRectButton_ = drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_RECT_IMAGE_MARKER,
                null, "qrect").setToolTipFX("Quick rectangle");
        drawOvalButton_ = drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_OVAL_IMAGE_MARKER,
                null, "qoval").setToolTipFX("Quick oval");
        flooFillButton_ = drawingButtonSet.addButtonFX(GameComConstants.FILL_FLOOD_IMAGE_MARKER,
                null, "flood").setToolTipFX("Flood fill");
        structeredDrawingToolBar_.addSeparator();

        structuredLineButton_ = drawingButtonSet.addButtonFX(GameComConstants.STRUCTURED_LINE_IMAGE_MARKER,
                null, "sline").setToolTipFX("Structured Line");
        structuredRectButton_ = drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_RECT_STRUCTURED_IMAGE_MARKER,
                null, "srect").setToolTipFX("Structured Rectangle");
        structuredOvalButton_ = drawingButtonSet.addButtonFX(GameComConstants.OUTLINE_OVAL_STRUCTURED_IMAGE_MARKER,
                null, "soval").setToolTipFX("Structured Oval");
        structuredPolygonButton_ =  drawingButtonSet.addButtonFX(GameComConstants.GENERAL_POLYGON_IMAGE_MARKER,
                null, "spoly").setToolTipFX("Structured Line");
        textButton_ =  drawingButtonSet.addButtonFX(GameComConstants.TEXT_IMAGE_MARKER,
                null, "textedit").setToolTipFX("Text Edot");
        structeredDrawingToolBar_.addSeparator();

        colliderButton_ = drawingButtonSet.addButtonFX(GameComConstants.COLLIDER_EDIT_IMAGE_MARKER,
                null, "collider").setToolTipFX("Structured Line");

        // Only selections flagged as made by the user are pushed into the options, so reselecting
        // buttons from code does not write the mode back.
        drawingButtonSet.setSelectAction(new FXSelectionAction<String>() {
            @Override public void selected(String value, boolean selectedByUser) {
                if ((selectedByUser) && (currentEditOptions_ != null)) {
                    // The mode is set and committed with this bar as the source, so this bar's own
                    // listener sees its own identity in currentModeChanged and skips the echo.
                    currentEditOptions_
                            .setCurrentModeValueWithSource(value, getEventSource())
                            .commitWithSource(getEventSource());
                    // After the commit, the change is announced as an operation started by this
                    // bar, passed as the DrawOperatorStarterEventSource.
                    currentEditOptions_.fireNewOperationStartedExternalEvent(FramesActionsBar.this);
                }
            }
            @Override public void noSelection() {
                if (currentEditOptions_ != null) {
                    // Clearing the selection also clears the mode in the options, whether or not
                    // the user did it.
                    currentEditOptions_.setCurrentModeValueWithSource("", getEventSource())
                            .commitWithSource(getEventSource());
                }
            }
        });

        // A narrow button with an options pulldown: export, flip, mirror, rotate, center, shift, double, clear

        FXMenuButton extraMenu = structeredDrawingToolBar_.newElement().setAsMenuButton(GameComConstants.BURGER_MENU_IMAGE_MARKER);

        FXMenu exportAs = extraMenu.addSubMenu("Export As");
        exportAs.addItem("PNG", user::requestExportPNGFX);
        exportAs.addItem("JPEG", user::requestExportJPEGFX);
        extraMenu.addSeparator();

        // opMenu is the same menu as extraMenu, so the transforms follow the export submenu in one
        // dropdown.
        FXMenuButton opMenu = extraMenu;

        opMenu.addItem("Mirror L-R", createBasicAction(user, BasicActionsControllerI::mirrorXFX));
        opMenu.addItem("Flip U-D", createBasicAction(user, BasicActionsControllerI::flipYFX));
        opMenu.addItem("Flip 45 Up",createBasicAction(user, BasicActionsControllerI::flip45UpFX));
        opMenu.addItem("Flip 45 Down",createBasicAction(user, BasicActionsControllerI::flip45DownFX));
        opMenu.addSeparator();
        opMenu.addItem("Rotate Left 90",createBasicAction(user, BasicActionsControllerI::rotate90LeftFX));
        opMenu.addItem("Rotate Right 90",createBasicAction(user, BasicActionsControllerI::rotate90RightFX));
        opMenu.addItem("Rotate 180",createBasicAction(user, BasicActionsControllerI::rotate180FX));
        opMenu.addSeparator();
        opMenu.addItem("Center Horizontal", createBasicAction(user, BasicActionsControllerI::centerHorizontalFX));
        opMenu.addItem("Center Verticalal", createBasicAction(user, BasicActionsControllerI::centerVerticalFX));
        opMenu.addItem("Center Both", createBasicAction(user, BasicActionsControllerI::centerBothFX));
        opMenu.addSeparator();
        // Up and Left pass -1, while Down and Right pass +1, to shiftYFX or shiftXFX.
        opMenu.addItem("Shift Up", createShiftY(-1, user));
        opMenu.addItem("Shift Down", createShiftY(1, user));
        opMenu.addItem("Shift Left", createShiftX(-1, user));
        opMenu.addItem("Shift Right", createShiftX(1, user));
        opMenu.addSeparator();
        opMenu.addItem("2X Horizontal", createBasicAction(user, BasicActionsControllerI::doubleHorizontalFX));
        opMenu.addItem("2X Verticalal", createBasicAction(user, BasicActionsControllerI::doubleVerticalFX));
        opMenu.addItem("2X Both", createBasicAction(user, BasicActionsControllerI::doubleBothFX));
        opMenu.addItem("2X Center Both", createBasicAction(user, BasicActionsControllerI::doubleCenterBothFX));

        opMenu.addItem("Clear image", createBasicAction(user, controller -> controller.clearImageFX(0)));

        // keeps the mode buttons in step with changes made elsewhere
        meAsPixelEditListener_ = new DrawEditOptionsListener() {
            @Override public void currentModeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
                // Changes tagged with this bar as the source came from a click here and are
                // already shown, so they are not reselected.
                if (sourceMaybeNull != getEventSource()) {
                    drawingButtonsSet_.selectFX(newValue);
                }
            }

            @Override public void currentStrokeLineWidthChanged(DrawEditOptionsData baseData, double newValue, Object sourceMaybeNull) {
                /* Nothing for now */
            }

            @Override public void isPixelArtChanged(DrawEditOptionsData baseData, boolean newValue, Object sourceMaybeNull) {
                /* Nothing for now */
            }

            @Override public void currentPrimaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
                /* Nothing for now */
            }

            @Override public void currentSecondaryPaintChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
                /* Nothing for now */
            }

            @Override public void fillTypeChanged(DrawEditOptionsData baseData, String newValue, Object sourceMaybeNull) {
                /* Nothing for now */
            }

            @Override public ListenerOption drawEditOptionsCommitPerformed(DrawEditOptionsData baseData, Object sourceMaybeNull) {
                return ListenerOption.IS_KEEP;
            }

            @Override public ListenerOption drawEditOptionsSingleRefLost(DrawEditOptionsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override public void drawEditOptionsDeleted(DrawEditOptionsData baseData, Object source) {
                /* Nothing for now */
            }

            @Override
            public ListenerOption newOperationStartedEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) {
                return ListenerOption.IS_KEEP;
            }
            @Override public ListenerOption userChangedOptionsEvent(DrawEditOptionsData relatedBlock, DrawOperatorStarterEventSource source) {
                return ListenerOption.IS_KEEP;
            }
        };
        meAsPixelEditDataListener_ = this::updateCurrentEditOptiosnFX;
    }

    /**
     * The controller is fetched when the item is chosen, not when the menu is built, so it follows
     * whatever getBasicActions returns at that moment. A null controller makes the item do
     * nothing.
     */
    private final SimpleAction createBasicAction(ActionsUser user, Consumer<BasicActionsControllerI> action) {
        return () -> {
            BasicActionsControllerI controller = user.getBasicActions();

            if (controller != null)
                action.accept(controller);
        };
    }

    /**
     * deltaY is captured in the lambda; for example, Shift Up builds a call to shiftYFX(-1) on the
     * controller current at click time.
     */
    private final SimpleAction createShiftY(final int deltaY, ActionsUser user) {
        return createBasicAction(user, controller -> controller.shiftYFX(deltaY));
    }

    private final SimpleAction createShiftX(final int deltaX, ActionsUser user) {
        return createBasicAction(user, controller -> controller.shiftXFX(deltaX));
    }

    /**
     * The identity of this bar is the source tag compared in currentModeChanged, so both writes
     * and checks must use this same value.
     */
    private final Object getEventSource() {
        return this;
    }

    /**
     * Unwraps the draw options held by the pixel options and goes through the same swap path.
     */
    public void updateEditOptionsFX(PixelEditOptionsData editOptions) {
        updateEditOptionsFX(editOptions.getCurrentDrawOptions());
    }

    /**
     * editOptions must not be null, because addListener is called on it. The listener is detached
     * from the previous options object only when a different one is passed in.
     */
    public void updateEditOptionsFX(DrawEditOptionsData editOptions) {
        if ((editOptions != currentEditOptions_) && (currentEditOptions_ != null))
            currentEditOptions_.removeListener(meAsPixelEditListener_);

        currentEditOptions_ = editOptions;
        editOptions.addListener(meAsPixelEditListener_, true);
        // Reselects the buttons straight away so they show the new options' mode without waiting
        // for a change event.
        rebuildFromEditOptionsFX();
    }

    /**
     * Target of meAsPixelEditDataListener_; it only re-syncs the buttons with the current options.
     */
    private final void updateCurrentEditOptiosnFX() {
        rebuildFromEditOptionsFX();
    }



    /**
     * Reads the mode from currentEditOptions_, which must already be set, and lets
     * FE_PixelEditMainModeUser.queryMode call back on the handler. Each callback selects its
     * matching button, and the unknown and image-brush cases clear the selection.
     */
    private void rebuildFromEditOptionsFX() {
        // rebuild with current settings
        String mode = currentEditOptions_.getCurrentModeValue();

        FE_PixelEditMainModeUser.queryMode(mode, new FE_PixelEditMainModeUser() {
            @Override public void setIsUnknownMode(String modeID) {
                Debug.println("Mode unknown:", mode);
                drawingButtonsSet_.clearSelectFX();
            }
            @Override public void setIsSelectedRect() {
                selectButton_.selectFX();
            }
            @Override public void setIsScribbleDraw() {
                scribbleButton_.selectFX();
            }
            @Override public void setIsImageBrush() {
                // No button in this bar stands for the image brush, so the whole set is deselected
                // instead.
                drawingButtonsSet_.clearSelectFX();
            }
            @Override public void setIsColliderEdit() {
                colliderButton_.selectFX();
            }
            @Override public void setIsQuickLine() {
                drawLineButton_.selectFX();
            }
            @Override public void setIsQuickOval() {
                drawOvalButton_.selectFX();
            }
            @Override public void setIsQuickRect() {
                drawRectButton_.selectFX();
            }
            @Override public void setIsFloodFill() {
                flooFillButton_.selectFX();
            }
            @Override public void setIsStructuredRect() {
                structuredRectButton_.selectFX();
            }
            @Override public void setIsStructuredLine() {
                structuredLineButton_.selectFX();
            }
            @Override public void setIsStructuredOval() {
                structuredOvalButton_.selectFX();
            }
            @Override public void setIsStructuredPoly() {
                structuredPolygonButton_.selectFX();
            }
            @Override public void setIsStructuredText() {
                textButton_.selectFX();
            }
        });
    }

    public void setCanEditHitsFX(boolean hasHits) {
    }

    /**
     * Callbacks behind the toolbar. getBasicActions may return null, which the menu actions allow
     * for.
     */
    public interface ActionsUser {
        /**
         * Called on every menu click through createBasicAction, so it may return a different
         * controller or null each time.
         */
        BasicActionsControllerI getBasicActions();
        void requestUndoFX();
        void requestRedoFX();
        void requestCopyObjectFX();
        void requestCutObjectFX();
        void requestPasteObjectFX();
        void requestExportPNGFX();
        void requestExportJPEGFX();
    }
}
