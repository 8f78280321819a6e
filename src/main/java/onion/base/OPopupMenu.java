package onion.base;

import org.syrabex.solar.general.SimpleAction;

/**
 * A popup menu opened at a point; items appear in the order they are added.
 */
public interface OPopupMenu {

   OMenuItem addItem(String name, SimpleAction action);

   OMenu addSubMenu(String name);

   void addSeparator();

   ORadioButtonGroup addRadioButtonGroup();
}
