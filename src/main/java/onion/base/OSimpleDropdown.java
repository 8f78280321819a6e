/*
 * Dropdown of typed options whose setters return it for chaining; the selection can be read or set
 * by value or by index, or cleared.
 */
package onion.base;

import org.syrabex.solar.general.SimpleAction;

public interface OSimpleDropdown<Type> {

   OSimpleDropdown<Type> setOptionValues(Type[] values);

   OSimpleDropdown<Type> setOptionChangedAction(SimpleAction a);

   Type getSelected();

   OSimpleDropdown<Type> setSelectedIndex(int index);

   int getSelectedIndex();

   OSimpleDropdown<Type> setSelected(Type value);

   OSimpleDropdown<Type> clearSelected();
}
