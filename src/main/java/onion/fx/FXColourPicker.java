/*
 * Builds a colour editor around one shared ColourStoreRecord: a hue-saturation picker, a vertical
 * value strip, a horizontal alpha strip, sliders, a result paint pot and a workspace palette grid,
 * all laid out in a grid pane. These parts read and write the same record. This class listens
 * through its own reference and resyncs the two range pickers in updateCurrentFX. Value and alpha
 * drags write back to the shared tracker and then call setColour. The workspace grid sends picked
 * colours through the result pot connector into the store.
 */
package onion.fx;

import javafx.scene.paint.Color;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.records.ColourStoreListener;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.event.fx.records.ColourStoreReference;

public class FXColourPicker {

  private final FXSpecs specs_;
  private final FXStage parentStage_;
  private FXColourRangePicker valuePicker_;
  private FXColourRangePicker alphaPicker_;
  private final FXColourSliders sliders_;
  private final PaintPotColourStoreConnector resultPaintPot_;
  private final FXHueSatPicker hueSatPicker_;
  private final ColourStoreListener meAsColourListener_;
  private final ColourStoreReference colourReference_;
  private FXPaletteGrid workspaceGrid_;
  public FXColourPicker(final FXElement target,int size,final ColourStoreRecord colourStore,final FXStage parentStage,final FXSpecs specs){
    parentStage_=parentStage;
    specs_=specs;

    meAsColourListener_=this::updateCurrentFX;
    colourReference_=colourStore.createReference(meAsColourListener_,true);

    // The layout is hue-saturation at column 0 row 0 and the value strip at column 1 row 0. The
    // alpha strip sits at column 0 row 1. Sliders and the result column take columns 2 and 3, each
    // spanning two rows.
    final FXGridPaneLayout flow= target.setAsGridPaneLayout();
    flow.insets(3);
    flow.gridPos(0,0);
    flow.neverGrow().colNeverGrow();
    final FXElement hueSatContainer=flow.gridPos(0,0).newElement();

    hueSatPicker_=hueSatContainer.setAsHueSatPicker(size,false,colourStore);
    final FXElement valuePickerContainer=flow.increaseGridX().anchorLeft().newElement();
    // The value strip is 20 wide by size tall, while the alpha strip below is size wide by 20
    // tall.
    final FXColourRangePicker valuePicker=valuePicker_=valuePickerContainer.setColourRangePicker( 20,size,false);
    final FXElement alphaPickerContainer=flow.increaseGridY().anchorNorth().gridX(0).newElement();
    final FXColourRangePicker alphaPicker=alphaPicker_=alphaPickerContainer.setColourRangePicker(size,20,true);
    valuePicker.setValueWatcher(this::updateValueFX);
    alphaPicker.setValueWatcher(this::updateAlphaFX);
    alphaPicker.setIncludeBackgroundFX();
    flow.gridPos(2,0);
    flow.gridHeight(2).anchorCenter();
    sliders_=new FXColourSliders(flow.newElement(),colourStore);
    flow.gridPos(3,0);
    flow.gridHeight(2);
    final FXLineBox scratchPadLayout= flow.newElement().setVBoxStandardInsets();
    scratchPadLayout.newElement().setAsLabel("Result").setAsSmallLabel();
    scratchPadLayout.neverGrow().fillNone();
    final FXPaintPot resultPaintPot = scratchPadLayout.newElement().setAsWithBackground2().setGraphicsBackgroundFill()
        .createElement().setAsPaintPot(120,40,colourStore.getColour().getCurrent());
    resultPaintPot_=new PaintPotColourStoreConnector(resultPaintPot,colourStore);
    scratchPadLayout.alwaysGrow();
    scratchPadLayout.fillHorizontal();
    scratchPadLayout.newElement().setAsLabel("Workspace").setAsSmallLabel();
    workspaceGrid_ = scratchPadLayout.newElement().setAsPaletteGrid(8,15,OnionFXConstants.INITIAL_COLOUR_PICKER_WORKSPACE);
    workspaceGrid_.setPaintUser(c -> resultPaintPot_.forceUpdateFX(c));
    // updateCurrentFX dereferences alphaPicker_ and valuePicker_, so this call has to come after
    // both are assigned.
    updateCurrentFX();
  }
  /**
   * Links a paint pot to the store in both directions. Store changes repaint the pot through
   * updatePaintPotFX. User edits to the pot reset the shared tracker to the new colour and then
   * call generalBump.
   */
  private static final class PaintPotColourStoreConnector {
    private final ColourStoreListener meAsColourStoreListener_;
    private final ColourStoreReference colourReference_;
    private final FXPaintPot base_;
    public PaintPotColourStoreConnector(final FXPaintPot base,final ColourStoreRecord record){
      base_=base;
      meAsColourStoreListener_=this::updatePaintPotFX;
      colourReference_=record.createReference(meAsColourStoreListener_,true);
      base.setValueChangeWatcher(this::userChangedPaintPotFX);
      updatePaintPotFX();
    }
    private final void updatePaintPotFX(){
      base_.setPaintFX(colourReference_.getColour().getCurrent());
    }
    /**
     * Sets the pot, then runs the same path as a user edit so the store also receives the colour.
     */
    public void forceUpdateFX(final Color c){
      base_.setPaintFX(c);
      userChangedPaintPotFX();
    }
    private final void userChangedPaintPotFX(){
      final Color newColour = base_.getCurrentValueAsColor(Color.RED);
      final FXColourTracker tracker = colourReference_.getColour();
      tracker.reset(newColour);
      colourReference_.generalBump();
    }
  }

  /**
   * The value strip runs from full brightness to black at the current hue and saturation. The
   * alpha strip runs from transparent to that full-bright colour. The value position is the
   * tracker's brightness inverted.
   */
  private void updateCurrentFX(){
    FXColourTracker c = colourReference_.getColour();
    alphaPicker_.setValueFX(c.getOpacity());
    valuePicker_.setValueFX(getValueFromBrightness(c.getBrightness()));
    final Color fullBrightColour = Color.hsb(c.getHue(),c.getSaturation(),1);
    valuePicker_.setEndColours(fullBrightColour,Color.hsb(c.getHue(),c.getSaturation(),0));
    alphaPicker_.setEndColours(Color.TRANSPARENT,fullBrightColour);
  }
  /**
   * Value and brightness mirror each other, so value 0.25 means brightness 0.75, and applying both
   * conversions returns the input.
   */
  private static final double getBrightnessFromValue(final double value){
    return (1-(value));
  }
  private static final double getValueFromBrightness(final double brightness){
    return (1-(brightness));
  }

  /**
   * Converts the strip position to brightness, updates the shared tracker, then calls setColour so
   * other listeners refresh.
   */
  private final void updateValueFX(final double newValue){
    final FXColourTracker colour = colourReference_.getColour();
    colour.updateBrightness(getBrightnessFromValue(newValue));
    rebuildColourFX();
    colourReference_.setColour(colour);
  }
  private final void updateAlphaFX(final double newAlpha){
    final FXColourTracker colour = colourReference_.getColour();
    colour.updateOpacity(newAlpha);
    colourReference_.setColour(colour);
  }
  private final double getCurrentBrightness(){
    return (1-valuePicker_.getCurrentValue());
  }
  private final void rebuildColourFX(){

  }
}
