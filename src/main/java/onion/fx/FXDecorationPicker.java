/*
 * Builds a three-column editor for a decoration: fill and outline paints with on/off checkboxes
 * plus a stroke width, a user-managed list of effects, and a result tile. Every edit ends in
 * updateResultFX, which gathers the enabled paints, the current stroke width and a freshly built
 * FXEffect array and hands them to an FXPaintEffectTool. Each effect row is an EffectHandler that
 * owns its UI row, calls back to the picker on edits and, on delete, removes itself from both the
 * layout and effects_. Values the tool hands back through ResultStore.setNewValuesFX update the
 * paints, checkboxes and stroke width.
 */
package onion.fx;

import javafx.scene.effect.Effect;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleVector;

/**
 * A picker for paint data
 * Consists of:
 * <ol>
 * <li>paint for fill and/or outline
 * <li>thickness
 * <li>effects
 * <li>result (that can be dragged to other elements that copies this piece of data)
 */
public class FXDecorationPicker {

    private FXSpecs specs_;

    private FXStage parentStage_;

    /**
     * Vertical box inside the scrolling effects area; each effect handler adds its own row here.
     */
    private final FXLineBox effectsList_;
    private final FXPaintPot fillPot_;
    private final FXPaintPot strokePot_;
    /**
     * Handlers in the order they were added, which is also the order of the built effect array.
     */
    private final SimpleVector<EffectHandler> effects_;

    /**
     * Assigned near the end of the constructor; updateResultFX dereferences it, so no refresh may
     * run before that assignment.
     */
    private FXPaintEffectTool paintEffectTarget_;
    private FXMenuButton strokeWidthButton_;
    private Rectangle strokeWidthRectangle_;
    /**
     * Last chosen stroke width in pixels, read by updateResultFX.
     */
    private double currentStrokeWidth_;

    private final FXCheckBox isFillCheckbox_;
    private final FXCheckBox isOutlineCheckbox_;


    public FXDecorationPicker(FXElement target,
        IconMarker addIcon,IconMarker editMarker,IconMarker removeMarker,FXStage parentStage,FXSpecs specs) {
        effects_ = new SimpleVector<EffectHandler>();

        parentStage_ = parentStage;
        specs_ = specs;

        // The target becomes a horizontal row holding three vertical columns: palette, effects and
        // result.
        final FXLineBox line = target.setHBoxStandardInsets();

        FXLineBox paletteLine = line.newElement().setVBoxStandardInsets();
        final int paintPotWidth = FXConstants.STANDARD_PAINT_POT_WIDTH;
        // Fill starts enabled; toggling it refreshes the result, and while unticked the fill is
        // sent as null.
        isFillCheckbox_ = paletteLine.neverGrow().newElement().setAsCheckBox("Fill?").setIsSelectedFX(true,false).setOnSelectionChanged(this::updateResultFX);
        fillPot_ = paletteLine.neverGrow().fillNone().newElement().setAsWithBackground2().setGraphicsBackgroundFill().createElement().setAsPaintPot(paintPotWidth,FXConstants.STANDARD_PAINT_POT_HEIGHT,Color.RED);
        fillPot_.setIsUserPopupChangeable(true);
        fillPot_.setValueChangeWatcher(this::updateResultFX);
        isOutlineCheckbox_ = paletteLine.neverGrow().newElement().setAsCheckBox("Outline?").setIsSelectedFX(true,false).setOnSelectionChanged(this::updateResultFX);
        strokePot_ =paletteLine.neverGrow().newElement().setAsWithBackground2().setGraphicsBackgroundFill().createElement().setAsPaintPot(paintPotWidth,FXConstants.STANDARD_PAINT_POT_HEIGHT,Color.BLACK);
        strokePot_.setIsUserPopupChangeable(true);
        strokePot_.setValueChangeWatcher(this::updateResultFX);
        // The button's text doubles as the display of the current width; each of the ten entries,
        // 1 to 10 px, applies its width and refreshes.
        final FXMenuButton swButton = strokeWidthButton_ = paletteLine.newElement().setAsMenuButton("");
        swButton.addItem("1px",()-> changeStrokeWidthFX(1));
        swButton.addItem("2px",()-> changeStrokeWidthFX(2));
        swButton.addItem("3px",()-> changeStrokeWidthFX(3));
        swButton.addItem("4px",()-> changeStrokeWidthFX(4));
        swButton.addItem("5px",()-> changeStrokeWidthFX(5));
        swButton.addItem("6px",()-> changeStrokeWidthFX(6));
        swButton.addItem("7px",()-> changeStrokeWidthFX(7));
        swButton.addItem("8px",()-> changeStrokeWidthFX(8));
        swButton.addItem("9px",()-> changeStrokeWidthFX(9));
        swButton.addItem("10px",()-> changeStrokeWidthFX(10));

        // Preview bar whose height tracks the stroke width, starting at 1.
        strokeWidthRectangle_ = createStrokeRectangle(1);
        paletteLine.newElement().setAsGeneralNode(strokeWidthRectangle_);

        // The base variant is used because the full one would call updateResultFX while
        // paintEffectTarget_ is still null.
        changeStrokeWidthBaseFX(1);


        final FXLineBox effectLine = line.newElement().setVBox();
        effectLine.neverGrow().insets(0.0).newElement().setAsLabel("Effects").setAsSmallLabel();
        // The effects column holds a scroll area with a preferred width of 130, and the VBox
        // inside it becomes effectsList_.
        effectsList_ = effectLine.insets(0.0,4.0).sometimesGrow().newElement().createScrolling().setPrefWidth(130.0).getContents().setVBoxStandardInsets();
        final FXLineBox effectOptions = effectLine.neverGrow().alignCenter().newElement().setHBoxStandardInsets();
        // Each Add entry creates one handler row and appends that handler to effects_.
        final FXMenuButton addMenu = effectOptions.newElement().setAsMenuButton("Add",addIcon).setToolTip("Add effect");
        addMenu.addItem("Drop Shadow",this::doAddShadowFX);
        addMenu.addItem("Glow",this::doAddGlowFX);
        addMenu.addItem("Inner Shadow",this::doAddInnerShadowFX);
        addMenu.addItem("Reflection",this::doAddReflectionFX);

        final FXLineBox resultLine = line.newElement().setVBoxStandardInsets();

        resultLine.neverGrow().newElement().setAsLabel("Result (drag)");

        paintEffectTarget_ = new FXPaintEffectTool(resultLine.alwaysGrow().newElement(),
            new FXPaintEffectTool.ResultStore() {
                @Override
                public void setNewValuesFX(Paint fill,Paint stroke,double strokeWidth,FXEffect[] effects) {
                    if (fill != null) {
                        fillPot_.setPaintFX(fill);
                        isFillCheckbox_.setIsSelectedFX(true,false);
                    } else {
                        isFillCheckbox_.setIsSelectedFX(false,false);
                    }                    
                    if (stroke != null) {
                        strokePot_.setPaintFX(stroke);
                        isOutlineCheckbox_.setIsSelectedFX(true,false);
                    } else {
                        isOutlineCheckbox_.setIsSelectedFX(false,false);
                    }
                    if (strokeWidth > 0.0) {
                        changeStrokeWidthFX(strokeWidth);
                    }
                    Thread.dumpStack();
                }

                // Both preview and restore are no-ops, so the picker's controls change only
                // through setNewValuesFX.
                @Override
                public void previewNewValuesFX(Paint color,Paint ink,double penWidth,Effect builtEffect) { }

                @Override
                public void restoreValues(Paint oldColor,Paint oldInk,double oldPenWidth,FXEffect[] oldEffects) { }
            });

        // The first push, so the result shows the defaults: red fill, black outline, width 1 and
        // no effects.
        updateResultFX();
    }

    /**
     * Used by the width menu and by ResultStore; it updates the display and then refreshes the
     * result.
     */
    private final void changeStrokeWidthFX(double newSize) {
        changeStrokeWidthBaseFX(newSize);
        updateResultFX();
    }

    /**
     * Updates the display without refreshing. For example, choosing "3px" passes 3, a double, so
     * the button reads "Stroke width:3.0" and the bar becomes 3 high.
     */
    private final void changeStrokeWidthBaseFX(double newSize) {
        strokeWidthButton_.setText("Stroke width:" + newSize);
        strokeWidthRectangle_.setHeight(newSize);
        currentStrokeWidth_ = newSize;
    }

    /**
     * Black bar passed to FXUtil.createRectangle with 100 and the given value; only its height is
     * changed later.
     */
    private static final Rectangle createStrokeRectangle(int width) {
        return FXUtil.createRectangle(100,width,Color.BLACK,null);
    }

    /**
     * Returns a new array on every call, with one effect per handler built from that row's current
     * field values; an empty list gives a zero-length array, not null.
     */
    private final FXEffect[] buildEffectsFX() {
        final int size = effects_.size();
        final FXEffect[] result = new FXEffect[size];
        for(int i = 0; i < size; i++)
            result[i] = effects_.get(i).createFXEffectFX();
        return result;
    }

    /**
     * The handler's constructor has already added its row to effectsList_, so this only records
     * the handler and refreshes.
     */
    private final void addEffect(EffectHandler eh) {
        effects_.addElement(eh);
        updateResultFX();
    }

    private final void doAddShadowFX() {
        addEffect(new ShadowEffectHandler(effectsList_,this));
    }

    private final void doAddGlowFX() {
        addEffect(new GlowEffect(effectsList_,this));
    }

    private final void doAddInnerShadowFX() {
        addEffect(new InnerShadowEffect(effectsList_,this));
    }

    private final void doAddReflectionFX() {
        addEffect(new ReflectionEffectHandler(effectsList_,this));
    }

    /**
     * Removal is by reference, then the result is refreshed without that effect.
     */
    private final void deleteEffectFX(EffectHandler beingDeleted) {
        effects_.removeElementByReference(beingDeleted);
        updateResultFX();
    }

    /**
     * Row with a delete button, a colour pot defaulting to yellow and an intensity field starting
     * at 1.0; any edit refreshes the parent's result.
     */
    private static final class GlowEffect implements EffectHandler {

        private final FXDecorationPicker parent_;

        private final FXLineBox layout_;
        private FXPaintPot colour_;
        private FXTextfield intensityTextField_;

        public GlowEffect(FXLineBox listTarget,FXDecorationPicker parent) {
            parent_ = parent;

            final FXLineBox layout = layout_ = listTarget.newElement().setHBoxStandardInsets();
            layout.newElement().setAsDeleteButton(this::doDeleteFX);
            layout.newElement().setAsLabel("Glow - colour");
            colour_ = layout.newElement().setAsPaintPot(20,20,Color.YELLOW).setValueChangeWatcher(this::updateFX);
            colour_.setIsUserPopupChangeable(true);
            layout.newElement().setAsLabel(", intensity:");
            intensityTextField_ = layout.newElement().setTextfield(4).setText(1.0).setTextChangedAction(this::updateFX);
        } 

        private final void updateFX() {
            parent_.updateResultFX();
        }

        private final void doDeleteFX() {
            // The row leaves the layout first, then the handler leaves effects_, so the refresh in
            // deleteEffectFX no longer builds it.
            layout_.removeFromParentFX();
            parent_.deleteEffectFX(this);
        }
        
        @Override
        public FXEffect createFXEffectFX() {
            // 1.0 is passed to getAsDouble as the default intensity.
            return new FXEffect.GlowEffect(colour_.getCurrentValue(),intensityTextField_.getAsDouble(1.0));
        }
    }

    /**
     * Drop-shadow row: colour pot defaulting to black, X and Y offsets starting at 4 and radius
     * starting at 5.
     */
    private static final class ShadowEffectHandler implements EffectHandler {

        private final FXDecorationPicker parent_;

        private final FXLineBox layout_;
        private final FXTextfield radiusTextfield_;
        private final FXTextfield offsetYTextfield_;
        private final FXTextfield offsetXTextfield_;
        private final FXPaintPot shaddowPaint_;

        public ShadowEffectHandler(FXLineBox listTarget,FXDecorationPicker parent) {
            final FXLineBox layout = layout_ = listTarget.newElement().setHBoxStandardInsets();
            layout.newElement().setAsDeleteButton(this::doDeleteFX);
            layout.newElement().setAsLabel("Shadow - colour");
            shaddowPaint_ = layout.newElement().setAsPaintPot(20,20,Color.BLACK).setValueChangeWatcher(this::updateFX);
            shaddowPaint_.setIsUserPopupChangeable(true);
            layout.newElement().setAsLabel(", offset X:");
            offsetXTextfield_ = layout.newElement().setTextfield(4).setText(4).setTextChangedAction(this::updateFX);
            layout.newElement().setAsLabel(", offset Y:");
            offsetYTextfield_ = layout.newElement().setTextfield(4).setText(4).setTextChangedAction(this::updateFX);
            layout.newElement().setAsLabel(", radius:");
            radiusTextfield_ = layout.newElement().setTextfield(4).setText(5).setTextChangedAction(this::updateFX);
            parent_ = parent;
        } 
        
        @Override
        public FXEffect createFXEffectFX() {
            // Numbers are read with getAsDouble using 4.0 defaults, and the colour comes from
            // getCurrentValueAsColor with black as the fallback.
            return new FXEffect.ShadowEffect(offsetXTextfield_.getAsDouble(4.0),offsetYTextfield_.getAsDouble(4.0),radiusTextfield_.getAsDouble(4.0),shaddowPaint_.getCurrentValueAsColor(Color.BLACK));
        }

        private final void updateFX() {
            parent_.updateResultFX();
        }

        private final void doDeleteFX() {
            layout_.removeFromParentFX();
            parent_.deleteEffectFX(this);
        }
    }

    /**
     * Reflection row with a fraction field starting at 0.5 and an opacity field starting at 0.3.
     */
    private static final class ReflectionEffectHandler implements EffectHandler {

        private final FXDecorationPicker parent_;

        private final FXLineBox layout_;
        private final FXTextfield opacityTextfield_;
        private final FXTextfield fractionTextfield_;

        public ReflectionEffectHandler(FXLineBox listTarget,FXDecorationPicker parent) {
            final FXLineBox layout = layout_ = listTarget.newElement().setHBoxStandardInsets();
            layout.newElement().setAsDeleteButton(this::doDeleteFX);
            layout.newElement().setAsLabel("Reflection -"); 
            layout.newElement().setAsLabel("fraction:");
            fractionTextfield_ = layout.newElement().setTextfield(4).setText(0.5).setTextChangedAction(this::updateFX);
            layout.newElement().setAsLabel(", opacity:");
            opacityTextfield_ = layout.newElement().setTextfield(4).setText(0.3).setTextChangedAction(this::updateFX);
            parent_ = parent;
        } 

        private final void updateFX() {
            parent_.updateResultFX();
        }

        private final void doDeleteFX() {
            layout_.removeFromParentFX();
            parent_.deleteEffectFX(this);
        }
        
        @Override
        public FXEffect createFXEffectFX() {
            // The constructor takes opacity first and fraction second, the reverse of the
            // on-screen order.
            return new FXEffect.ReflectionEffect(opacityTextfield_.getAsDouble(0.3),fractionTextfield_.getAsDouble(0.5));
        }
    }

    /**
     * Same row layout and defaults as the drop-shadow handler, but it builds an inner shadow.
     */
    private static final class InnerShadowEffect implements EffectHandler {

        private final FXDecorationPicker parent_;

        private final FXLineBox layout_;
        private final FXTextfield radiusTextfield_;
        private final FXTextfield offsetYTextfield_;
        private final FXTextfield offsetXTextfield_;
        private final FXPaintPot shaddowPaint_;

        public InnerShadowEffect(FXLineBox listTarget,FXDecorationPicker parent) {
            final FXLineBox layout = layout_ = listTarget.newElement().setHBoxStandardInsets();
            layout.newElement().setAsDeleteButton(this::doDeleteFX);
            layout.newElement().setAsLabel("Inner Shadow - colour");
            shaddowPaint_ = layout.newElement().setAsPaintPot(20,20,Color.BLACK).setValueChangeWatcher(this::updateFX);
            shaddowPaint_.setIsUserPopupChangeable(true);
            layout.newElement().setAsLabel(", offset X:");
            offsetXTextfield_ = layout.newElement().setTextfield(4).setText(4).setTextChangedAction(this::updateFX);
            layout.newElement().setAsLabel(", offset Y:");
            offsetYTextfield_ = layout.newElement().setTextfield(4).setText(4).setTextChangedAction(this::updateFX);
            layout.newElement().setAsLabel(", radius:");
            radiusTextfield_ = layout.newElement().setTextfield(4).setText(5).setTextChangedAction(this::updateFX);
            parent_ = parent;
        } 
        
        @Override
        public FXEffect createFXEffectFX() {
            return new FXEffect.InnerShadowEffect(offsetXTextfield_.getAsDouble(4.0),offsetYTextfield_.getAsDouble(4.0),radiusTextfield_.getAsDouble(4.0),shaddowPaint_.getCurrentValueAsColor(Color.BLACK));
        }

        private final void updateFX() {
            parent_.updateResultFX();
        }

        private final void doDeleteFX() {
            layout_.removeFromParentFX();
            parent_.deleteEffectFX(this);
        }
    }

    /**
     * An unticked checkbox sends null for that paint. For example, fill on, outline off, width 3
     * and one glow row sends (fill paint, null, 3.0, [glow]). The effects are rebuilt on every
     * call.
     */
    private final void updateResultFX() {
        final Paint currentFill = isFillCheckbox_.isSelected() ? fillPot_.getCurrentValue() : null;
        final Paint currentStroke = isOutlineCheckbox_.isSelected() ? strokePot_.getCurrentValue() : null;
        paintEffectTarget_.requestUpdateFX(currentFill,currentStroke,currentStrokeWidth_,buildEffectsFX());
    }

    /**
     * One per effect row; createFXEffectFX runs on every refresh to capture the row's current
     * settings.
     */
    private interface EffectHandler {
        public FXEffect createFXEffectFX();
    }
}
