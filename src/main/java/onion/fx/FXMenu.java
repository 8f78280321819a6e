package onion.fx;

import org.syrabex.solar.general.SimpleAction;

public interface FXMenu {

  /**
   * addMenu returns NULL_MENU itself, so submenus built under it stay no-ops too; addSeparator and
   * clearFX do nothing.
   */
  FXMenu NULL_MENU = new FXMenu() {

    @Override
    public FXMenuMulti addMulti() {
      return FXMenuMulti.NULL_MULTI;
    }

    @Override
    public FXMenu addMenu(String name) {
      return NULL_MENU;
    }

    @Override
    public FXMenuItem addItem(String name, SimpleAction action) {
      return FXMenuItem.NULL_ITEM;
    }

    @Override
    public void addSeparator() {
    }

    @Override
    public FXRadioMenuGroup addRadioGroup() {
      return FXRadioMenuGroup.createEmpty();
    }

    @Override
    public void clearFX() {

    }
  };

  public FXMenuMulti addMulti();

  public FXMenu addMenu(String name);

  public FXMenuItem addItem(String name, SimpleAction action);

  public void addSeparator();

  public FXRadioMenuGroup addRadioGroup();

  public void clearFX();
}
