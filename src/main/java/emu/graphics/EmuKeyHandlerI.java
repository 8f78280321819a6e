/*
 * Key input in two forms: int key codes with no result, as DisplayCanvas sends, and JavaFX KeyCode
 * values returning a boolean.
 */
package emu.graphics;

import javafx.scene.input.KeyCode;

public interface EmuKeyHandlerI
{
	void keyPressed (int keyCode, boolean withShift);
	void keyReleased (int keyCode, boolean withShift);
	boolean keyPressed (KeyCode keyCode, boolean withShift);
	boolean keyReleased (KeyCode keyCode, boolean withShift);
}
