/*
 * Multi-line text component that can be set, appended to, read and made read-only, with an action
 * for text changes; setters chain.
 */
package onion.base;

import org.syrabex.solar.general.SimpleAction;

public interface OTextArea extends OComponent {

   OTextArea setText(String text);

   OTextArea setText(String text, boolean isForceCaretReset);

   String getText();

   OTextArea appendText(String text);

   OTextArea setEditable(boolean isEditable);

   OTextArea setTextChangedAction(SimpleAction value);

   @Override
   OTextArea setEnabled(boolean isEnabled);

   @Override
   OTextArea setToolTip(String tip);
}
