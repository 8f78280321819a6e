package org.syrabex.gamecom.palette.gui;

public interface PaletteGUI {

	/**
	 * Takes the same kind of value that getCurrentColourValue returns for the implementation.
	 */
	public void setCurrentColourFromCanvas(int canvasColourValue);
	
	/**
	 * Return the value of what we'd like the current colour to be.
	 * This may be an index, direct color value or any other value depends on implementation classes.
	 */
	public int getCurrentColourValue();
	
	/**
	 * Remove all overheads of this GUI for it to be GCed
	 */
	public void disengage();
}
