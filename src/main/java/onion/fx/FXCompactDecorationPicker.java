/*
 * Edits a StyleDetailsData through a vertical palette in the east of a border layout: fill and
 * outline check boxes, two paint pots, a stroke-width menu and a preview bar. Any change in a
 * control calls updateResultFX, which writes all four style values and commits with this picker as
 * source. A listener on the style data re-reads stroke width and both colours after each commit
 * from another source, so the controls follow outside edits without reacting to their own. In both
 * directions the fill pot is tied to the style's secondary value and the outline pot to its
 * primary value.
 */
package onion.fx;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXUtil;

import org.syrabex.onion.walnut.base.StyleDetailsData;
import org.syrabex.onion.walnut.base.StyleDetailsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class FXCompactDecorationPicker {
    private final FXCheckBox isFillCheckbox_;
    private final FXPaintPot primaryPot_;
    private final FXCheckBox isOutlineCheckbox_;
    private final FXPaintPot secondaryPot_;
    private final FXMenuButton strokeWidthButton_;
    private final Rectangle strokeWidthRectangle_;
    /**
     * Width last chosen or read from the style; updateResultFX sends it with every commit.
     */
    private double currentStrokeWidth_;
    private final StyleDetailsData styleDetails_;
    private StyleDetailsListener meAsStyleListener_;
    public FXCompactDecorationPicker(FXElement target, StyleDetailsData styleDetails) {
        styleDetails_ = styleDetails;
        final FXBorderPane bl = target.setBorderLayout();
        final FXLineBox paletteLine = bl.createEastElement().setVBoxStandardInsets();

        final int paintPotWidth = FXConstants.STANDARD_PAINT_POT_WIDTH;

        isFillCheckbox_ = paletteLine.neverGrow().newElement().setAsCheckBox("Fill?").setIsSelectedFX(true, false).setOnSelectionChanged(this::updateResultFX);
        // The starting colours are followed by updateFromExternalChangeFX at the end of the
        // constructor, which sets both pots from the style data.
        primaryPot_ = paletteLine.neverGrow().fillNone().newElement().setAsWithBackground2().setGraphicsBackgroundFill().createElement().setAsPaintPot(paintPotWidth,FXConstants.STANDARD_PAINT_POT_HEIGHT,Color.RED);
        primaryPot_.setIsUserPopupChangeable(true);
        primaryPot_.setValueChangeWatcher(this::updateResultFX);
        isOutlineCheckbox_ = paletteLine.neverGrow().newElement().setAsCheckBox("Outline?").setIsSelectedFX(true, false).setOnSelectionChanged(this::updateResultFX);
        secondaryPot_ = paletteLine.neverGrow().newElement().setAsWithBackground2().setGraphicsBackgroundFill().createElement().setAsPaintPot(paintPotWidth,FXConstants.STANDARD_PAINT_POT_HEIGHT,Color.BLACK);
        secondaryPot_.setIsUserPopupChangeable(true);
        secondaryPot_.setValueChangeWatcher(this::updateResultFX);

        final FXMenuButton swButton = strokeWidthButton_ = paletteLine.newElement().setAsMenuButton("");
        swButton.addItem("1px", createStrokeWidthAction(1));
        swButton.addItem("2px", createStrokeWidthAction(2));
        swButton.addItem("3px", createStrokeWidthAction(3));
        swButton.addItem("4px", createStrokeWidthAction(4));
        swButton.addItem("5px", createStrokeWidthAction(5));
        swButton.addItem("6px", createStrokeWidthAction(6));
        swButton.addItem("7px", createStrokeWidthAction(7));
        swButton.addItem("8px", createStrokeWidthAction(8));
        swButton.addItem("9px", createStrokeWidthAction(9));
        swButton.addItem("10px", createStrokeWidthAction(10));
        swButton.addItem("12px", createStrokeWidthAction(12));
        swButton.addItem("15px", createStrokeWidthAction(15));
        swButton.addItem("20px", createStrokeWidthAction(20));
        swButton.addItem("30px", createStrokeWidthAction(30));
        // The preview bar must exist before changeStrokeWidthBaseFX runs, because that method sets
        // its height.
        strokeWidthRectangle_ = createStrokeRectangle(1);

        paletteLine.newElement().setAsGeneralNode(strokeWidthRectangle_);
        changeStrokeWidthBaseFX(1);
        // Only commits matter here; the per-value callbacks are left empty, and returning IS_KEEP
        // keeps the listener registered.
        meAsStyleListener_ = new StyleDetailsListener() {
            @Override
            public ListenerOption styleDetailsSingleRefLost(StyleDetailsData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void styleDetailsDeleted(StyleDetailsData baseData, Object source) {
            }

            @Override
            public ListenerOption styleDetailsCommitPerformed(StyleDetailsData baseData, Object sourceMaybeNull) {
                // Skipping commits made by this picker stops its own commit from resetting the
                // pots whose values it just wrote.
                if (sourceMaybeNull!=FXCompactDecorationPicker.this) {
                    updateFromExternalChangeFX();
                }
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void strokeWidthChanged(StyleDetailsData baseData, double newValue, Object sourceMaybeNull) {
            }

            @Override
            public void primaryChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {
            }

            @Override
            public void secondaryChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {
            }

            @Override
            public void encodedEffectsChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {
            }
        };
        styleDetails.addListener(meAsStyleListener_, true);
        // Brings the controls in line with the style data already present, overwriting the
        // defaults set above.
        updateFromExternalChangeFX();
    }
    private final void updateFromExternalChangeFX() {
        // Only updates the controls and the field; unlike changeStrokeWidthFX it does not commit,
        // so reading the style back cannot cause a new commit.
        changeStrokeWidthBaseFX(styleDetails_.getStrokeWidthValue());
        final Color primaryPaint = FXUtil.decodeColorString(styleDetails_.getSecondaryValue(), primaryPot_.getCurrentValue());
        Debug.println("################UPDATING Primary PAINT:", primaryPaint);
        primaryPot_.setPaintFX(primaryPaint);
        secondaryPot_.setPaintFX(FXUtil.decodeColorString(styleDetails_.getPrimaryValue(), secondaryPot_.getCurrentValue()));
    }
    private static final Rectangle createStrokeRectangle(int width) {
        // Black preview bar; changeStrokeWidthBaseFX keeps its height equal to the stroke width.
        return FXUtil.createRectangle(100, width, Color.BLACK, null);
    }
    private final void changeStrokeWidthBaseFX(double newSize) {
        // A 5 from the menu arrives as the double 5.0, so the button reads "Stroke width:5.0".
        strokeWidthButton_.setText("Stroke width:"+newSize);
        strokeWidthRectangle_.setHeight(newSize);
        currentStrokeWidth_ = newSize;
    }
    private final void updateResultFX() {
        // An unticked box sends null instead of that pot's paint.
        final Paint currentSecondary = isFillCheckbox_.isSelected() ? primaryPot_.getCurrentValue() : null;
        final Paint currentPrimary = isOutlineCheckbox_.isSelected() ? secondaryPot_.getCurrentValue() : null;

        // The encoded effects are read back and passed through unchanged; commitWithSource(this)
        // is what the listener's source check relies on.
        styleDetails_.setAllValues(FXUtil.createWebStringFromPaint(currentPrimary),
                FXUtil.createWebStringFromPaint(currentSecondary),
                currentStrokeWidth_,
                styleDetails_.getEncodedEffectsValue()).commitWithSource(this);
    }
    private final SimpleAction createStrokeWidthAction(int newWidth) {
        // Each menu entry captures its own width, e.g. "12px" calls changeStrokeWidthFX(12), which
        // updates the display and then commits.
        return () -> changeStrokeWidthFX(newWidth);
    }
    private final void changeStrokeWidthFX(int newSize) {
        changeStrokeWidthBaseFX(newSize);
        updateResultFX();
    }

}
