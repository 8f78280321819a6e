package onion.base;

/**
 * Toggle button whose selected state can be read and set; the setter returns the button.
 */
public interface OToggleButton extends OButton {

   boolean isSelected();

   OToggleButton setSelected(boolean value);
}
