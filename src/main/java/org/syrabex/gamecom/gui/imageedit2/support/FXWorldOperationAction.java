/*
 * Deprecated abstract base that fixes GOperation's type parameter to JCanvasToFXCanvas and adds no
 * members of its own.
 */
package org.syrabex.gamecom.gui.imageedit2.support;

import org.syrabex.gamecom.gui.imageedit2.JCanvasToFXCanvas;
import org.syrabex.gamecom.operations.GOperation;

@Deprecated
public abstract class FXWorldOperationAction
	implements GOperation<JCanvasToFXCanvas>
{
}
