package onion.fx;

/**
 * A menu entry whose setters return the item itself, so calls can be chained.
 */
public interface FXMenuItem {

  /**
   * This is a dummy MenuItem class that can be used if FXMenu is set to
   * NULL_MENU; it allows scripts using this library to not need to do null
   * checking and still switch between an empty FXMenu and a full FXMenu without
   * exceptions.
   */
  FXMenuItem NULL_ITEM = new FXMenuItem() {

    @Override
    public FXMenuItem setShortcut(String keyCombinationString) {
      return this;
    }

    @Override
    public FXMenuItem setEnabled(boolean enabled) {
      return this;
    }

    @Override
    public FXMenuItem clearShortcut() {
      return this;
    }

    @Override
    public FXMenuItem setTextFX(String text) {
      return this;
    }
  };

  public FXMenuItem setEnabled(boolean enabled);

  public FXMenuItem setShortcut(String keyCombinationString);

  public FXMenuItem clearShortcut();

  public FXMenuItem setTextFX(String text);

}
