/*
 * Callback interface handed one new double value per call.
 */
package onion.fx.event;

public interface FXDoubleValueWatcher
{
  public void newDoubleValue(double value);
}
