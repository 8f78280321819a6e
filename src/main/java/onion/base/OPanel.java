/*
 * Bordered container panel that accepts an integer RGB background colour.
 */
package onion.base;

public interface OPanel extends OContainer, OBordered<OPanel> {

   void setBackgroundColour(int red, int green, int blue);
}
