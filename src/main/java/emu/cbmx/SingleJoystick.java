/*
 * Tracks the held state of one joystick as a five-bit mask, using the bit values from
 * JoystickManagerX. Key presses and releases are matched against KeyMatch bindings and set or
 * clear that binding's bit; include and exclude change bits directly. The isJoy methods and
 * getJoystickMask read the current mask. The shift flag on key events plays no part in matching.
 */
package emu.cbmx;

import javafx.scene.input.KeyCode;

import org.syrabex.solar.general.Debug;

public final class SingleJoystick
{
    /**
     * Bitset of held inputs; starts at 0, nothing held.
     */
    private int mask_ = 0;
    private final KeyMatch[] matches_;

    public SingleJoystick(KeyMatch[] matches)
    {
        matches_ = matches;
    }

    /**
     * Matches no key, so key events always return false and the mask changes only through include
     * or exclude.
     */
    public static final SingleJoystick createEmpty()
    {
        return new SingleJoystick(new KeyMatch[0]);
    }

    /**
     * Arrow keys give the four directions and Control gives fire.
     */
    public static final SingleJoystick createCursorCtrl()
    {
        return new SingleJoystick(new KeyMatch[]{ new KeyMatch(KeyCode.LEFT, JoystickManagerX.JOYSTICK_LEFT_MASK),
                new KeyMatch(KeyCode.RIGHT, JoystickManagerX.JOYSTICK_RIGHT_MASK),
                new KeyMatch(KeyCode.UP, JoystickManagerX.JOYSTICK_UP_MASK),
                new KeyMatch(KeyCode.DOWN, JoystickManagerX.JOYSTICK_DOWN_MASK),
                new KeyMatch(KeyCode.CONTROL, JoystickManagerX.JOYSTICK_FIRE_ONE_MASK) });
    }

    public boolean keyPressed(KeyCode keyCode, boolean isShift)
    {
        KeyMatch match = getMatchOrNull(keyCode);
        if (match != null)
        {
            // Pressing ORs in the binding's bit; holding two keys keeps both bits, so up plus left
            // gives 1 | 4 = 5.
            mask_ = match.updateMaskPressed(mask_);

            return true;
        }

        return false;
    }

    public boolean keyReleased(KeyCode keyCode, boolean isShift)
    {
        KeyMatch match = getMatchOrNull(keyCode);
        if (match != null)
        {
            // Clears only this binding's bit, so other held keys stay set.
            mask_ = match.updateMaskReleased(mask_);

            return true;
        }

        return false;
    }

    private KeyMatch getMatchOrNull(KeyCode keyCode)
    {
        // Scans from the end, so if two bindings share a key the later one wins.
        for (int i = matches_.length - 1; i >= 0; i--)
        {
            KeyMatch keyMatch = matches_[i];

            if (keyMatch.code_ == keyCode)
                return keyMatch;
        }

        return null;
    }

    public static final class KeyMatch
    {
        private final int mask_;
        private final KeyCode code_;

        public KeyMatch(KeyCode code, int mask)
        {
            code_ = code;
            mask_ = mask;
        }

        public int updateMaskReleased(int mask)
        {
            // XOR with ALL_MASK inverts this binding's bit within the five bits. Example: mask 5
            // (up and left), releasing left (4): 4 ^ 31 = 27, and 5 & 27 = 1, leaving only up.
            int result = mask & (mask_ ^ JoystickManagerX.ALL_MASK);

            Debug.println("UDPATE RELEASED org:", mask, " my mask:", mask_, "  result:", result);
            return result;
        }

        public int updateMaskPressed(int mask)
        {
            int result = mask | mask_;

            Debug.println("UDPATE PRESSED org:", mask, " my mask:", mask_, "  result:", result);

            return result;
        }
    }

    public boolean isJoyLeft()
    {
        if ((mask_ & JoystickManagerX.JOYSTICK_LEFT_MASK) != 0)
            return true;

        return false;
    }

    public boolean isJoyRight()
    {
        if ((mask_ & JoystickManagerX.JOYSTICK_RIGHT_MASK) != 0)
            return true;

        return false;
    }

    public boolean isJoyUp()
    {
        if ((mask_ & JoystickManagerX.JOYSTICK_UP_MASK) != 0)
            return true;

        return false;
    }

    public boolean isJoyDown()
    {
        if ((mask_ & JoystickManagerX.JOYSTICK_DOWN_MASK) != 0)
            return true;

        return false;
    }

    public boolean isJoyFireOne()
    {
        if ((mask_ & JoystickManagerX.JOYSTICK_FIRE_ONE_MASK) != 0)
            return true;

        return false;
    }

    public void include(int maskAddition)
    {
        // Bits outside ALL_MASK are dropped, so include(255) only sets the five joystick bits.
        mask_ |= (maskAddition & JoystickManagerX.ALL_MASK);
    }

    public void exclude(int maskAddition)
    {
        // Besides clearing the given bits, the AND with ALL_MASK also clears any bit above the
        // five joystick bits.
        mask_ &= (~(maskAddition) & JoystickManagerX.ALL_MASK);
    }

    public int getJoystickMask()
    {
        return mask_;
    }
}
