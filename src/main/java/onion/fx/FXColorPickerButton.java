/*
 * Puts a JavaFX ColorPicker, styled as a plain button with no colour label, into the given target;
 * the stage and specs arguments are not kept.
 */
package onion.fx;

import javafx.scene.control.ColorPicker;

import onion.fx.system.FXSpecs;

public class FXColorPickerButton {

  private final ColorPicker currentColourPicker_ = new ColorPicker();

  public FXColorPickerButton(final FXElementTarget target,final FXStage parentStage,final FXSpecs specs){
    currentColourPicker_.promptTextProperty().set("");

    currentColourPicker_.setStyle("-fx-color-label-visible: false ;");
    currentColourPicker_.getStyleClass().add("button");
    target.setComponentFX(currentColourPicker_);
  }

  /**
   * Returns this so the call can be chained after construction.
   */
  public FXColorPickerButton setPromptText(final String s){
    currentColourPicker_.promptTextProperty().set(s);
    return this;
  }
}
