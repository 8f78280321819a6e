/*
 * Wraps a JavaFX MenuButton as a fluent builder for its drop-down items. The action items made
 * here first call specs_.registerInteraction with the parent stage and then run the given action.
 * Items passed in directly through addItem(MenuItem) get no such step. Submenus are wrapped in
 * GeneralMenuToFXMenu, so entries added through the returned FXMenu appear inside them.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.Tooltip;

import onion.fx.system.FXSpecs;
import onion.fx.system.GeneralMenuToFXMenu;

import org.syrabex.solar.general.SimpleAction;

public class FXMenuButton {
  private final MenuButton base_;
  private final FXStage parentStage_;
  private final FXSpecs specs_;

  public FXMenuButton(MenuButton base, FXStage parentStage, FXSpecs specs) {
    base_ = base;
    parentStage_ = parentStage;
    specs_ = specs;
  }

  public FXMenuButton setText(String text) {
    base_.setText(text);
    return this;
  }

  public FXMenuButton setGraphic(Node graphic) {
    base_.setGraphic(graphic);
    return this;
  }

  public FXMenuButton addItem(MenuItem mi) {
    base_.getItems().add(mi);
    return this;
  }

  public FXMenuButton addItem(String itemLabel, SimpleAction action) {
    MenuItem mi = new MenuItem(itemLabel);
    // Records the interaction with the parent stage before running the caller's action.
    mi.setOnAction(event -> {
      specs_.registerInteraction(parentStage_);
      action.doAction();
    });
    return addItem(mi);
  }

  /**
   * The wrapper is built before the Menu is added; entries added to the result appear inside this
   * submenu.
   */
  public FXMenu addSubMenu(String label) {
    Menu base = new Menu(label);
    FXMenu result = new GeneralMenuToFXMenu(base);
    addItem(base);
    return result;
  }

  public FXMenuButton addItem(Node graphic, SimpleAction action) {
    MenuItem mi = new MenuItem();
    mi.setGraphic(graphic);
    mi.setOnAction(event -> {
      specs_.registerInteraction(parentStage_);
      action.doAction();
    });
    return addItem(mi);
  }

  public FXMenuButton addSeparator() {
    base_.getItems().add(new SeparatorMenuItem());
    return this;
  }

  public FXMenuButton setDisableFX(boolean disable) {
    base_.setDisable(disable);
    return this;
  }

  public FXMenuButton setToolTip(String text) {
    base_.setTooltip(new Tooltip(text));
    return this;
  }

  /**
   * Removes every item, including submenus and separators.
   */
  public FXMenuButton clearFX() {
    base_.getItems().clear();
    return this;
  }

}
