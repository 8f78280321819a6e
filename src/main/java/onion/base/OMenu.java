package onion.base;

import org.syrabex.solar.general.SimpleAction;

/**
 * Items appear in the order they are added.
 */
public interface OMenu {

   OMenuItem addItem(String name, SimpleAction action);

   OMenu addSubMenu(String name);

   void addSeparator();

   ORadioButtonGroup addRadioButtonGroup();
}
