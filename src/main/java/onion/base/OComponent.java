/*
 * Both setters return the component, so the enabled state and tool tip can be chained.
 */
package onion.base;

public interface OComponent {

   OComponent setEnabled(boolean isEnabled);

   OComponent setToolTip(String tip);
}
