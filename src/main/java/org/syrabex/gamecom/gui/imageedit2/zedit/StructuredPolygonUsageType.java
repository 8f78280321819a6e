/*
 * Abstract, member-less type marked deprecated, joining the usage, drag and polygon edit
 * connection interfaces.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import org.syrabex.gamecom.gui.imageedit2.connection.PolygonEditConnection;

@Deprecated
public abstract class StructuredPolygonUsageType implements ZCurrentUsageType,ZUsageDragType,PolygonEditConnection
	{
	}
