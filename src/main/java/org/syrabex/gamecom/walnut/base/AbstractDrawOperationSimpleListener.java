/*
 * Implements DrawOperationListener with a final noteChanged that ignores every argument and does
 * nothing.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractDrawOperationSimpleListener implements DrawOperationListener {
  public final void noteChanged(DrawOperationData baseData, String newValue, Object sourceMaybeNull) {}
}
