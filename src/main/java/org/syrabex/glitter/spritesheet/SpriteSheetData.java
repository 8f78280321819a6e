/*
 * Declares SpriteSheetData as a public class with no fields or methods.
 */
package org.syrabex.glitter.spritesheet;

public class SpriteSheetData {
}
