/*
 * Callback interface for a scroll bar value with only its extent and a source marker.
 */
package onion.fx.event;

public interface FXScrollBarValueWatcher2
{
  public interface ScrollBarEventSource
  {

  }
  public void newValueCFX(double value, double extent, ScrollBarEventSource source);
}
