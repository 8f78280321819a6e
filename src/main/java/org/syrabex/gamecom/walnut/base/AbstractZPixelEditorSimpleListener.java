/*
 * Adds no members to ZPixelEditorListener and exists only as an abstract class to extend.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractZPixelEditorSimpleListener implements ZPixelEditorListener {
}
