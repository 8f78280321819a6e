/*
 * Empty public class with no fields, constructors beyond the default, or methods.
 */
package org.syrabex.glitter.gui.spritesheet;

public class SpriteSheetPanel {
}
