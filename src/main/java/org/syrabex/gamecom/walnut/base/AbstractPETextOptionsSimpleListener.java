/*
 * Gives PETextOptionsListener final empty handlers for text, bold and italics changes, which
 * subclasses cannot override.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractPETextOptionsSimpleListener implements PETextOptionsListener {
  public final void textChanged(PETextOptionsData baseData, String newValue, Object sourceMaybeNull) {}
  public final void isBoldChanged(PETextOptionsData baseData, boolean newValue, Object sourceMaybeNull) {}
  public final void isItalicsChanged(PETextOptionsData baseData, boolean newValue, Object sourceMaybeNull) {}
}
