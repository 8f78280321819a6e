package onion.base;

/**
 * Each item can take a keyboard shortcut code and an enabled state.
 */
public interface OMenuItem {

   void setShortcut(int keycode);

   void setEnabled(boolean enabled);
}
