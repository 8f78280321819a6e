/*
 * Empty class that declares no fields, constructors or methods.
 */
package org.syrabex.gamecom.old;

public class JPixelCanvasUndoManager
{
}
