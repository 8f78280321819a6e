/*
 * Single-line text field that takes strings, ints, doubles or booleans as text, each with an
 * optional forced caret reset, and returns itself from every setter.
 */
package onion.base;

import org.syrabex.solar.general.SimpleAction;

public interface OTextField extends OComponent {

   OTextField setText(String data);

   OTextField setText(int data);

   OTextField setText(double d);

   OTextField setText(boolean b);

   OTextField setText(int data, boolean isForceCaretReset);

   OTextField setText(double d, boolean isForceCaretReset);

   OTextField setText(boolean b, boolean isForceCaretReset);

   OTextField setText(String data, boolean isForceCaretReset);

   String getText();

   @Override
   OTextField setEnabled(boolean isEnabled);

   OTextField setEditable(final boolean isEditable);

   @Override
   OTextField setToolTip(String tip);

   /**
    * Four separate actions can be attached, for text being selected, changed, replaced or edited.
    */
   OTextField setTextSelectedAction(SimpleAction action);

   OTextField setTextChangedAction(SimpleAction action);

   OTextField setTextReplacedAction(SimpleAction action);

   OTextField setTextEditedAction(SimpleAction action);
}
