/*
 * Callback interface handed one new int value per call.
 */
package onion.fx.event;

public interface FXIntValueWatcher
{
  public void newIntValue(int value);
}
