/*
 * Implements GCVariableBiasListener's inUseChanged as a final method that does nothing.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCVariableBiasSimpleListener implements GCVariableBiasListener {
  public final void inUseChanged(GCVariableBiasData baseData, boolean newValue, Object sourceMaybeNull) {}
}
