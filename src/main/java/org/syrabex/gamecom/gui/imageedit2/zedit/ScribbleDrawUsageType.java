/*
 * Deprecated abstract base that joins AbstractFreeDraw with the scribble-draw connection and
 * usage-type interfaces, adding no members of its own.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import org.syrabex.gamecom.gui.imageedit2.connection.ScribbleDrawConnection;

@Deprecated
public abstract class ScribbleDrawUsageType extends AbstractFreeDraw implements ScribbleDrawConnection , ZCurrentUsageType {
	}
