/*
 * Callback interface whose single method receives one int amount, amt.
 */
package org.syrabex.walnutx.runtime.base;

public interface NodeIndexInParentListener{
	public void nodeIndexChanged(int amt);
}
