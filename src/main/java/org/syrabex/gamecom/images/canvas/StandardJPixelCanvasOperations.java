/*
 * Declares an empty abstract class, marked deprecated, with no members.
 */
package org.syrabex.gamecom.images.canvas;

@Deprecated
public abstract class StandardJPixelCanvasOperations 
{
}
