/*
 * Adapts a JavaFX MouseEvent to the OModifiers interface. Each query reads button, key or popup
 * state straight from the wrapped event. consume() marks that event consumed, so JavaFX stops
 * passing it on.
 */
package onion.fx.event;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;

public class FXModifierConverter implements OModifiers
{
  private final MouseEvent base_;

  public FXModifierConverter(MouseEvent base)
  {
    base_=base;
  }

  @Override
  public boolean isPrimaryDown()
  {
    return base_.isPrimaryButtonDown();
  }
  /**
   * True only when the primary button is held and the click count is exactly 2, so a third click
   * (count 3) gives false.
   */
  @Override
  public boolean isDoubleSelectClick()
  {
    if (base_.isPrimaryButtonDown()&&base_.getClickCount()==2)
      return true;
    return false;
  }
  @Override
  public boolean isMiddleDown()
  {
    return base_.isMiddleButtonDown();
  }
  /**
   * Menu click is read as the secondary button being down.
   */
  @Override
  public boolean isMenuClick()
  {
    return base_.isSecondaryButtonDown();
  }
  @Override
  public boolean isShiftDown()
  {
    return base_.isShiftDown();
  }
  @Override
  public boolean isControlDown()
  {
    return base_.isControlDown();
  }
  @Override
  public boolean isPopupTrigger()
  {
    return base_.isPopupTrigger();
  }
  @Override
  public void consume()
  {
    base_.consume();
  }
}
