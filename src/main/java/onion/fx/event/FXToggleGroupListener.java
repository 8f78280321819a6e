/*
 * Callback interface handed a toggle button, its typed choice and an event source.
 */
package onion.fx.event;

import onion.fx.FXToggleButton;

public interface FXToggleGroupListener<DataType>
{
  public void toggleChanged(FXToggleButton button, DataType thisChoice, Object source);
}
