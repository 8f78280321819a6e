/*
 * Abstract FXImageAccess base that adds no members, so each subclass must supply every method.
 */
package org.syrabex.gamecom.gui.tool;

public abstract class SVGImageAccessX implements FXImageAccess {
}
