/*
 * Empty listener type for toggle group events; it declares no callbacks.
 */
package org.syrabex.onion.event.fx.listeners;

public interface FXToggleGroupListener
{
}
