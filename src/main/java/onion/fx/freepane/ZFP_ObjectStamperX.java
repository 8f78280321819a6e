/*
 * Builds the same stroke, fill and line-width option panel as the element stamper, but links it to
 * a GeneralRect and keeps it placed by itself. The panel's measured width and height are tracked
 * through listeners. updatePanelBoundsFX puts the panel to the right of and above the linked
 * rectangle's last view bounds. That placement runs on each size change and each time a new
 * rectangle is linked, while setViewBounds applies the same rule to bounds passed in directly.
 * Stroke and fill presses hand the current paint, plus the width for stroke, to the linked
 * ObjectStamperUser. Unlinking hides the panel.
 */
package onion.fx.freepane;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.FXButton;
import onion.fx.FXColourDragHandler;
import onion.fx.FXFlexGridLayout;
import onion.fx.FXMenuButton;
import onion.fx.FXPaintTarget;
import onion.fx.FXStage;
import onion.fx.OnionFXConstants;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

final class ZFP_ObjectStamperX {

    private final FXFlexGridLayout optionPanel_;
    /**
     * The rectangle the panel serves, or null when unlinked; updatePanelBoundsFX reads its last
     * view bounds.
     */
    private GeneralRect currentLink_;
    private final double guideWidth_ = 4;
    private final double margin_ = 4;
    private final Label fillColourLabel_;
    private final Label strokeColourLabel_;
    private final FXColourDragHandler strokeDragHandler_;
    private final FXColourDragHandler fillDragHandler_;
    private ObjectStamperUser user_;
    private double strokeWidth_ = 1;
    /**
     * Width from the listener, 100 until the first change; neither placement formula here uses it.
     */
    private double basePaneWidth_ = 100;
    /**
     * The panel's measured height, 0 until the first change; until then placement puts the panel's
     * top just 10 above the rectangle.
     */
    private double basePaneHeight_ = 0;
    private final FXMenuButton lineWidthMenuButton_;

    public ZFP_ObjectStamperX(ObservableList<Node> overlayChildren_, FXStage parentStage, FXSpecs specs) {
        GridPane baseOptionPanel = new GridPane();
        // Records the width and re-places the panel; the placement formula itself uses only the
        // height.
        baseOptionPanel.widthProperty().addListener(new ChangeListener<Number>() {

            @Override
            public void changed(ObservableValue observable, Number oldValue, Number newValue) {
                basePaneWidth_ = newValue.doubleValue();
                updatePanelBoundsFX();
            }
        });

        // Keeps the panel's bottom 10 units above the rectangle's top as rows change the panel's
        // height.
        baseOptionPanel.heightProperty().addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue observable, Number oldValue, Number newValue) {
                basePaneHeight_ = newValue.doubleValue();
                updatePanelBoundsFX();
            }
        });

        optionPanel_ = new FXFlexGridLayout(baseOptionPanel, parentStage, specs);
        optionPanel_.insets(0).showGridLines().gridWidth(1);

        optionPanel_.showDebugFX();
        optionPanel_.setVisibleFX(true);
        strokeColourLabel_ = new Label();
        fillColourLabel_ = new Label();

        // Stroke row: colour swatch followed by the stroke button
        optionPanel_.gridY(0).gridX(0).setAutoIncrementGridX();
        optionPanel_.fillBoth().newElement().setAsGeneralNode(strokeColourLabel_);
        FXButton strokeButton = optionPanel_.fillNone().increaseGridX().newElement()
                .setAsButton(OnionFXConstants.STAMP_STROKE_OBJECT_IMAGE_MARKER, ZFP_ObjectStamperX.this::requestStrokeFX);
        FXPaintTarget strokeTarget = (paint) ->
        {
            Background b = new Background(new BackgroundFill(paint, CornerRadii.EMPTY, Insets.EMPTY));
            strokeColourLabel_.setBackground(b);
        };
        strokeDragHandler_ = strokeButton.attachColourDragHandler(strokeTarget, Color.BLUE);
        strokeDragHandler_.attachToNode(strokeColourLabel_);

        strokeButton.setHint("Stroke");

        // Fill row: colour swatch followed by the fill button
        optionPanel_.increaseGridY().gridX(0).setAutoIncrementGridX();
        optionPanel_.fillBoth().newElement().setAsGeneralNode(fillColourLabel_);
        fillColourLabel_.setMinWidth(40);

        final FXButton fillButton = optionPanel_
                .fillNone().
                increaseGridX().
                newElement().
                setAsButton(OnionFXConstants.STAMP_FILL_OBJECT_IMAGE_MARKER, ZFP_ObjectStamperX.this::requestFillFX);
        fillButton.setHint("Fill");
        fillDragHandler_ = fillButton.attachColourDragHandler((paint) ->
        {
            Background b = new Background(new BackgroundFill(paint, CornerRadii.EMPTY, Insets.EMPTY));
            fillColourLabel_.setBackground(b);
        }, Color.BLUE);
        fillDragHandler_.attachToNode(fillColourLabel_);

        // Line width menu spanning both columns
        optionPanel_.increaseGridY().gridX(0).gridWidth(2);
        final FXMenuButton menuButton
                = optionPanel_.fillBoth().newElement().
                setAsMenuButton(new Rectangle(40, 5, Color.BLACK)
                );
        lineWidthMenuButton_ = menuButton;

        // Nine items for widths 1 to 9; for example, index 4 shows a 40×4 bar and sets the stroke
        // width to 4.
        for (int index = 1; index < 10; index++) {
            menuButton.addItem(new Rectangle(40, index, Color.BLACK), createSetLineWidth(index));
        }

        // The GridPane itself joins the overlay, so its size listeners fire once it is laid out.
        overlayChildren_.addAll(baseOptionPanel);
    }

    private final SimpleAction createSetLineWidth(double lineWidth) {
        return () -> {
            setLineWidth(lineWidth);
        };

    }

    private final void setLineWidth(double lineWidth) {
        strokeWidth_ = lineWidth;
        lineWidthMenuButton_.setGraphic(new Rectangle(40, lineWidth, Color.BLACK));
    }

    private final void requestStrokeFX()
    {
        final Paint currentStroke = strokeDragHandler_.getCurrentPaint();

        ObjectStamperUser user = user_;
        if (user != null)
        {
            user.strokeRequested(strokeWidth_, currentStroke);
        }
    }

    private final void requestFillFX() {
        final Paint currentStroke = fillDragHandler_.getCurrentPaint();

        ObjectStamperUser user = user_;
        if (user != null)
        {
            user.fillRequested(currentStroke);
        }
    }

    /**
     * The user is replaced on every call. A new rectangle first notifies the old one, then the
     * panel is placed before it is made visible, so it appears beside the new rectangle.
     */
    public ZFP_ObjectStamperX linkElementFX(GeneralRect toLink, ObjectStamperUser user) {
        user_ = user;
        if (currentLink_ != toLink) {
            if (currentLink_ != null) {
                currentLink_.lostStamper(this);
            }
            currentLink_ = toLink;
            updatePanelBoundsFX();
            setVisibleFX(true);
        }
        return this;
    }

    // Place the panel to the right of and above the linked element's last view bounds
    private final void updatePanelBoundsFX() {
        // The size listeners can fire while nothing is linked, so without this guard the call
        // below would fail on null.
        if (currentLink_ == null) {
            return;
        }
        // Example: last bounds right 300 and top 80 with a 60-high panel give a translate of (330,
        // 10), from 300 + 30 and 80 − 60 − 10.
        optionPanel_.setTranslateFX(currentLink_.getLastViewBoundsRight() + 30, currentLink_.getLastViewBoundsY() - basePaneHeight_ - 10);
    }

    /**
     * Only the linked rectangle can unlink. Another caller gets a logged oddness with state
     * unchanged, and unlinking while nothing is linked does nothing.
     */
    public ZFP_ObjectStamperX unlinkElementFX(GeneralRect caller)
            {
                if (currentLink_ == caller) {
                    currentLink_.lostStamper(this);
                    currentLink_ = null;
                    user_ = null;
                    setVisibleFX(false);
                } else if (currentLink_ != null) {
                    Debug.oddness("Not linked to caller!");
                }
                return this;
            }

    public void setVisibleFX(boolean isVisible) {
        optionPanel_.setVisibleFX(isVisible);
    }

    /**
     * Uses the bounds given rather than the rectangle's stored ones. Example: left 100, width 50,
     * top 40 with a 60-high panel give a translate of (180, −30).
     */
    public void setViewBounds(double viewLeft, double viewTop, double width, double height) {
        GeneralRect currentLink = currentLink_;
        if (currentLink == null) {
            Debug.oddness("Strange, setViewBounds called with no base element");
        } else {
            // Place the panel to the right of and above the element's view bounds
            optionPanel_.setTranslateFX(viewLeft + width + 30, viewTop - basePaneHeight_ - 10);
        }
    }

    public double getCurrentLineWidth() {
        return strokeWidth_;
    }

    /**
     * Read live from the drag handler, not cached in this class.
     */
    public Paint getCurrentStroke() {
        return strokeDragHandler_.getCurrentPaint();
    }

    public Paint getCurrentFill() {
        return fillDragHandler_.getCurrentPaint();
    }
}
