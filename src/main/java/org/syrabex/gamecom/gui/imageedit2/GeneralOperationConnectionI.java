/*
 * Marker interface that declares no methods.
 */
package org.syrabex.gamecom.gui.imageedit2;

public interface GeneralOperationConnectionI {
}
