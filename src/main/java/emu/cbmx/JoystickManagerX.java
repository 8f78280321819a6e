/*
 * Routes host key events to a set of SingleJoystick objects and answers per-port queries about
 * which directions and fire button are held. Key events try the joysticks from the last array slot
 * to the first. Port queries go through a two-entry lookup that swapJoysticks exchanges, so the
 * same joystick objects can be read from either port. A port with no joystick behind it reads as
 * mask 0 with every direction false.
 */
package emu.cbmx;

import javafx.scene.input.KeyCode;

public class JoystickManagerX
{
    /**
     * Bit values shared with SingleJoystick: up 1, down 2, left 4, right 8, fire 16; ALL_MASK 31
     * is all five bits together, so a full mask fits in the low five bits.
     */
    public static final int JOYSTICK_LEFT_MASK = 4;
    public static final int JOYSTICK_RIGHT_MASK = 8;
    public static final int JOYSTICK_UP_MASK = 1;
    public static final int JOYSTICK_DOWN_MASK = 2;
    public static final int JOYSTICK_FIRE_ONE_MASK = 16;
    public static final int ALL_MASK = 31;

    private static final int JOYSTICK_PORT_ONE_INDEX = 0;
    private static final int JOYSTICK_PORT_TWO_INDEX = 1;
    /**
     * Maps port number to slot in joySticks_; starts as the identity {0, 1}, and each swap
     * exchanges the two entries, so two swaps restore it.
     */
    private final int joystickIndexLookup_[] = {0, 1};
    /**
     * Ports read this array by slot; with fewer than two entries the missing port's slot is past
     * the end and reads as no joystick.
     */
    private final SingleJoystick[] joySticks_;

    public JoystickManagerX(SingleJoystick[] joySticks)
    {
        joySticks_ = joySticks;
    }

    public boolean keyPressed(KeyCode keyCode, boolean isShift)
    {
        // The last slot gets the key first, so when two joysticks bind the same key only the
        // higher slot sees it; true means some joystick took the key.
        boolean used = false;

        // List in reverse; stops at the first joystick that uses the key
        for (int i = joySticks_.length - 1; i >= 0; i--)
            used = used || joySticks_[i].keyPressed(keyCode, isShift);

        return used;
    }

    public boolean keyReleased(KeyCode keyCode, boolean isShift)
    {
        // Same order as keyPressed, so a release reaches the joystick that a press of the same key
        // would reach.
        boolean used = false;

        // List in reverse; stops at the first joystick that uses the key
        for (int i = joySticks_.length - 1; i >= 0; i--)
            used = used || joySticks_[i].keyReleased(keyCode, isShift);

        return used;
    }

    /**
     * Only the routing changes; each joystick keeps its held mask, so directions held at the
     * moment show on the other port straight away.
     */
    public void swapJoysticks()
    {
        int temp = joystickIndexLookup_[JOYSTICK_PORT_ONE_INDEX];
        joystickIndexLookup_[JOYSTICK_PORT_ONE_INDEX] = joystickIndexLookup_[JOYSTICK_PORT_TWO_INDEX];
        joystickIndexLookup_[JOYSTICK_PORT_TWO_INDEX] = temp;
    }

    /**
     * Port 0 before any swap reads slot 0; a port with no joystick returns 0, the same as one with
     * nothing held.
     */
    public int getJoystickMask(int joystickNumber)
    {
        SingleJoystick joystick = getJoyStick(joystickNumber);
        if (joystick == null)
            return 0;

        return joystick.getJoystickMask();
    }

    /**
     * Ports go through joystickIndexLookup_, so after a swap port 0 reads joySticks_[1]. A port
     * past the lookup, or whose slot is at or past the array length, gives null.
     */
    private final SingleJoystick getJoyStick(int joystickNumber)
    {
        if (joystickNumber >= joystickIndexLookup_.length || joystickIndexLookup_[joystickNumber] >= joySticks_.length)
            return null;

        return joySticks_[joystickIndexLookup_[joystickNumber]];
    }

    public boolean isJoyLeft(int joystickNumber)
    {
        SingleJoystick joystick = getJoyStick(joystickNumber);
        if (joystick == null)
            return false;

        return joystick.isJoyLeft();
    }

    public boolean isJoyRight(int joystickNumber)
    {
        SingleJoystick joystick = getJoyStick(joystickNumber);
        if (joystick == null)
            return false;

        return joystick.isJoyRight();
    }

    public boolean isJoyUp(int joystickNumber)
    {
        SingleJoystick joystick = getJoyStick(joystickNumber);
        if (joystick == null)
            return false;

        return joystick.isJoyUp();
    }

    public boolean isJoyDown(int joystickNumber)
    {

        SingleJoystick joystick = getJoyStick(joystickNumber);
        if (joystick == null)
            return false;

        return joystick.isJoyDown();
    }

    public boolean isJoyFire1(int joystickNumber)
    {
        SingleJoystick joystick = getJoyStick(joystickNumber);
        if (joystick == null)
            return false;

        return joystick.isJoyFireOne();
    }

}
