/*
 * Callback interface for a scroll bar value, its range and extent, and a source marker.
 */
package onion.fx.event;

public interface FXScrollBarValueWatcher
{
  public interface ScrollBarEventSource
  {

  }
  public void newValueCFX(double value, double minimum, double maximum, double extent, ScrollBarEventSource source);
}
