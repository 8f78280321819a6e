package onion.fx;

import org.syrabex.solar.general.SimpleAction;

/**
 * Each setter returns the item or menu to keep building with; in NULL_MULTI these are the shared
 * null objects, and disabling does nothing.
 */
public interface FXMenuMulti {

  /**
   * This is a dummy FXMenuMulti that can be used if FXMenu is set to
   * NULL_MENU; it allows scripts using this library to not need to do null
   * checking and still switch between an empty FXMenu and a full FXMenu without
   * exceptions.
   */
  FXMenuMulti NULL_MULTI = new FXMenuMulti() {

    @Override
    public FXMenuItem setIsItemFX(String label, SimpleAction action) {
      return FXMenuItem.NULL_ITEM;
    }

    @Override
    public FXMenu setIsMenuFX(String label) {
      return FXMenu.NULL_MENU;
    }

    @Override
    public void setDisabledFX(boolean b) {
    }
  };

  public FXMenu setIsMenuFX(String label);

  public FXMenuItem setIsItemFX(String label, SimpleAction action);

  public void setDisabledFX(boolean disabled);

}
