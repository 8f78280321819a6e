/*
 * Abstract drag-handler base that declares no members of its own.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

public abstract class LineDrawer implements ZUsageDragType {
  
}
