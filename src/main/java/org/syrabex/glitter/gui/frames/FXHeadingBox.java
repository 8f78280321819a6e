/*
 * Deprecated empty class with no members.
 */
package org.syrabex.glitter.gui.frames;

@Deprecated
public class FXHeadingBox {

}
