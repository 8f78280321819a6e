/*
 * Wraps a MenuBar whose disabled state combines two independent flags, one set by callers and one
 * set while a dialog is open. The bar is disabled when either flag is true. Each added Menu is
 * handed back wrapped in GeneralMenuToFXMenu.
 */
package onion.fx;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;

import onion.fx.system.GeneralMenuToFXMenu;

public class FXMenuBar {

  private MenuBar base_;
  private FXStage baseStage_;
  private boolean userDisable_ = false;
  private boolean stageDisable_ = false;

  public FXMenuBar(MenuBar base, FXStage baseStage) {
    base_ = base;
    baseStage_ = baseStage;
  }

  public FXMenu addMenu(String name) {
    Menu m = new Menu(name);
    base_.getMenus().add(m);
    return new GeneralMenuToFXMenu(m);
  }

  public FXMenuBar setDisable(boolean isDisable) {
    userDisable_ = isDisable;
    base_.setDisable(isDisable || stageDisable_);
    return this;
  }

  /**
   * Example: user flag false and dialog true disables the bar; when the dialog flag returns to
   * false, the bar is enabled again only if the user flag is still false.
   */
  protected void setDialogDisable(boolean isDisable) {
    stageDisable_ = isDisable;
    base_.setDisable(isDisable || userDisable_);
  }
}
