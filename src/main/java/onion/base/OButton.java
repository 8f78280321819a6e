/*
 * Button whose inherited setters narrow their return type to OButton for chaining.
 */
package onion.base;

public interface OButton extends OComponent {

   @Override
   OButton setEnabled(boolean isEnabled);

   @Override
   OButton setToolTip(String tip);
}
