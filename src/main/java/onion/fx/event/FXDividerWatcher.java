/*
 * Callback interface handed a single divider position as a double.
 */
package onion.fx.event;

public interface FXDividerWatcher
{
  public void newDividerPosition(double position);
}
