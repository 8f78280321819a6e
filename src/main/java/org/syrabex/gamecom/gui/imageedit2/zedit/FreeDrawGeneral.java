/*
 * Deprecated abstract class implementing FreeDrawConnection with no members of its own.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import org.syrabex.gamecom.gui.imageedit2.connection.FreeDrawConnection;

@Deprecated
public abstract class FreeDrawGeneral implements FreeDrawConnection
{
}
