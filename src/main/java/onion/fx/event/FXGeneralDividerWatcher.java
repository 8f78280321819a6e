/*
 * Callback interface handed the positions of several dividers as one array.
 */
package onion.fx.event;

public interface FXGeneralDividerWatcher
{
  public void newDividerPositions(double[] positions);
}
