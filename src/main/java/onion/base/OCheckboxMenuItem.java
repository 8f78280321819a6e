package onion.base;

import org.syrabex.solar.general.SimpleAction;

/**
 * Menu item with a selection state; setAction returns the item, so ApplicationFrame chains
 * setSelected after it.
 */
public interface OCheckboxMenuItem extends OMenuItem {

   void setSelected(boolean value);

   void setMarker(Object marker);

   OCheckboxMenuItem setAction(SimpleAction action);
}
