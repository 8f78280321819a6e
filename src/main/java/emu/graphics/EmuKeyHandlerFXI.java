/*
 * JavaFX key input with shift state; each call returns a boolean.
 */
package emu.graphics;

import javafx.scene.input.KeyCode;

public interface EmuKeyHandlerFXI
{
	boolean keyPressed (KeyCode keyCode, boolean withShift);
	boolean keyReleased (KeyCode keyCode, boolean withShift);
}
