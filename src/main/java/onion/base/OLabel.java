/*
 * Text label whose setters return the label for chaining; it switches between numbered heading
 * style and normal text.
 */
package onion.base;

public interface OLabel extends OComponent {

   OLabel setText(final String text);

   @Override
   OLabel setEnabled(boolean isEnabled);

   @Override
   OLabel setToolTip(String tip);

   OLabel setAsHeading(int number);

   OLabel setAsNormal();

   OLabel setTextColour(OColour textColour);

   OLabel setBackgroundColour(OColour newColour);
}
