/*
 * An empty abstract base that implements GeneralJPixelOperation and leaves every method to
 * subclasses.
 */
package org.syrabex.gamecom.images.canvas;

public abstract class BasicJPixelOperation implements GeneralJPixelOperation
{
}
