/*
 * Emulates an 8x8 keyboard matrix from host key events, taking either AWT key codes or JavaFX
 * KeyCodes. Each host key is looked up in a table of Code entries, the shifted table first when
 * shift is held and then the normal one. The chosen entry sets or clears its cells in matrix_ and
 * is remembered per host key, so the release undoes what the press did. Reads select rows or
 * columns with active-low bits and return active-low bytes, where a 0 bit is a pressed key.
 */
package emu.cbmx;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javafx.scene.input.KeyCode;

import org.syrabex.solar.general.Debug;

public class SimpleJavaMatrix implements KeyboardMatrix
{
    /**
     * Cell row * 8 + column; true means the key is held down.
     */
    private final boolean[] matrix_ = new boolean[64];
    /**
     * The entry each held AWT key code was pressed with, so its release lifts the same matrix keys.
     */
    private final Map<Integer, Code> pressedCodes_ = new HashMap<Integer, Code>();
    /**
     * Same role as pressedCodes_ for JavaFX key codes; the two maps are kept apart, so a press
     * through one API is only found on release through that API.
     */
    private final Map<KeyCode, Code> pressedFXCodes_ = new HashMap<KeyCode, Code>();
    /**
     * Searched before matrixLookup_ when shift is held; an entry here overrides the normal entry
     * for the same host key.
     */
    private final Code[] shiftedMatrixLookup_;
    private final Code[] matrixLookup_;

    public SimpleJavaMatrix(CBMKeys[] hardwareMapping)
    {
        // The builder turns CBMKeys into matrix indices once, so Code entries hold plain cell
        // numbers that must lie in 0..63.
        CodeBuilder builder = new CodeBuilder(hardwareMapping);
        matrixLookup_ = buildNormalCodes(builder);
        shiftedMatrixLookup_ = buildShiftedCodes(builder);
    }

    private interface JoyStickUpdater
    {
        public void updateJoySticks(SingleJoystick[] joySticks, boolean pressed);
    }

    /**
     * Resolves CBMKeys through CBMKeys.getIndex against the hardware mapping given to the
     * constructor.
     */
    private static class CodeBuilder
    {
        private final CBMKeys[] hardwareMapping_;

        public CodeBuilder(CBMKeys[] hardwareMapping)
        {
            hardwareMapping_ = hardwareMapping;
        }

        public Code newCode(int eventCode, KeyCode javaFXKey, CBMKeys code)
        {
            return new Code(eventCode, javaFXKey, CBMKeys.getIndex(code, hardwareMapping_));
        }

        /**
         * Every key in the array is set on press and cleared on release, as with the host Left
         * key, which holds the cursor key plus right shift.
         */
        public Code newCode(int eventCode, KeyCode javaFXKey, CBMKeys[] codes)
        {
            int[] codeIndexes = new int[codes.length];
            for (int i = 0; i < codes.length; i++)
                codeIndexes[i] = CBMKeys.getIndex(codes[i], hardwareMapping_);

            return new Code(eventCode, javaFXKey, codeIndexes);
        }

        /**
         * offKey is forced off whenever this entry updates the matrix, on press and on release
         * alike.
         */
        public Code newCode(int eventCode, KeyCode javaFXKey, CBMKeys key, CBMKeys offKey)
        {
            return new Code(eventCode, javaFXKey, CBMKeys.getIndex(key, hardwareMapping_), CBMKeys.getIndex(offKey,
                    hardwareMapping_));
        }
    }

    private static final Code[] buildShiftedCodes(CodeBuilder cb)
    {
        return new Code[]{ 

        cb.newCode(KeyEvent.VK_EQUALS, KeyCode.EQUALS, CBMKeys.PLUS, CBMKeys.LEFT_SHIFT),
                cb.newCode(KeyEvent.VK_SEMICOLON, KeyCode.SEMICOLON, CBMKeys.COLON, CBMKeys.LEFT_SHIFT),
                cb.newCode(KeyEvent.VK_8, KeyCode.DIGIT8, CBMKeys.STAR, CBMKeys.LEFT_SHIFT),

                // Shift + key set
                cb.newCode(KeyEvent.VK_QUOTE, KeyCode.QUOTE, new CBMKeys[]{CBMKeys.NUMBER_2, CBMKeys.RIGHT_SHIFT }),
                cb.newCode(KeyEvent.VK_9, KeyCode.DIGIT9, new CBMKeys[]{
                                CBMKeys.NUMBER_8, CBMKeys.RIGHT_SHIFT }),
                cb.newCode(KeyEvent.VK_0, KeyCode.DIGIT0, new CBMKeys[]{
                                CBMKeys.NUMBER_9, CBMKeys.RIGHT_SHIFT }), };
    }

    private static final Code[] buildNormalCodes(CodeBuilder cb)
    {

        // Host letters, digits and named keys map one to one; entries with an array also press
        // right shift along with the base key.
        return new Code[]{ cb.newCode(KeyEvent.VK_A, KeyCode.A, CBMKeys.A),
                cb.newCode(KeyEvent.VK_B, KeyCode.B, CBMKeys.B), cb.newCode(KeyEvent.VK_C, KeyCode.C, CBMKeys.C),
                cb.newCode(KeyEvent.VK_D, KeyCode.D, CBMKeys.D), cb.newCode(KeyEvent.VK_E, KeyCode.E, CBMKeys.E),
                cb.newCode(KeyEvent.VK_F, KeyCode.F, CBMKeys.F), cb.newCode(KeyEvent.VK_G, KeyCode.G, CBMKeys.G),
                cb.newCode(KeyEvent.VK_H, KeyCode.H, CBMKeys.H), cb.newCode(KeyEvent.VK_I, KeyCode.I, CBMKeys.I),
                cb.newCode(KeyEvent.VK_J, KeyCode.J, CBMKeys.J), cb.newCode(KeyEvent.VK_K, KeyCode.K, CBMKeys.K),
                cb.newCode(KeyEvent.VK_L, KeyCode.L, CBMKeys.L), cb.newCode(KeyEvent.VK_M, KeyCode.M, CBMKeys.M),
                cb.newCode(KeyEvent.VK_N, KeyCode.N, CBMKeys.N), cb.newCode(KeyEvent.VK_O, KeyCode.O, CBMKeys.O),
                cb.newCode(KeyEvent.VK_P, KeyCode.P, CBMKeys.P), cb.newCode(KeyEvent.VK_Q, KeyCode.Q, CBMKeys.Q),
                cb.newCode(KeyEvent.VK_R, KeyCode.R, CBMKeys.R), cb.newCode(KeyEvent.VK_S, KeyCode.S, CBMKeys.S),
                cb.newCode(KeyEvent.VK_T, KeyCode.T, CBMKeys.T), cb.newCode(KeyEvent.VK_U, KeyCode.U, CBMKeys.U),
                cb.newCode(KeyEvent.VK_V, KeyCode.V, CBMKeys.V), cb.newCode(KeyEvent.VK_W, KeyCode.W, CBMKeys.W),
                cb.newCode(KeyEvent.VK_X, KeyCode.X, CBMKeys.X), cb.newCode(KeyEvent.VK_Y, KeyCode.Y, CBMKeys.Y),
                cb.newCode(KeyEvent.VK_Z, KeyCode.Z, CBMKeys.Z),

                cb.newCode(KeyEvent.VK_SHIFT, KeyCode.SHIFT, CBMKeys.LEFT_SHIFT),

                cb.newCode(KeyEvent.VK_0, KeyCode.DIGIT0, CBMKeys.NUMBER_0),
                cb.newCode(KeyEvent.VK_1, KeyCode.DIGIT1, CBMKeys.NUMBER_1),
                cb.newCode(KeyEvent.VK_2, KeyCode.DIGIT2, CBMKeys.NUMBER_2),
                cb.newCode(KeyEvent.VK_3, KeyCode.DIGIT3, CBMKeys.NUMBER_3),
                cb.newCode(KeyEvent.VK_4, KeyCode.DIGIT4, CBMKeys.NUMBER_4),
                cb.newCode(KeyEvent.VK_5, KeyCode.DIGIT5, CBMKeys.NUMBER_5),
                cb.newCode(KeyEvent.VK_6, KeyCode.DIGIT6, CBMKeys.NUMBER_6),
                cb.newCode(KeyEvent.VK_7, KeyCode.DIGIT7, CBMKeys.NUMBER_7),
                cb.newCode(KeyEvent.VK_8, KeyCode.DIGIT8, CBMKeys.NUMBER_8),
                cb.newCode(KeyEvent.VK_9, KeyCode.DIGIT9, CBMKeys.NUMBER_9),

                // Control
                cb.newCode(KeyEvent.VK_CONTROL, KeyCode.CONTROL, CBMKeys.CONTROL),

                // Stop
                cb.newCode(KeyEvent.VK_ESCAPE, KeyCode.PAUSE, CBMKeys.STOP),

                // Punctuation
                cb.newCode(KeyEvent.VK_COMMA, KeyCode.COMMA, CBMKeys.COMMA),
                cb.newCode(KeyEvent.VK_PERIOD, KeyCode.PERIOD, CBMKeys.PERIOD),
                cb.newCode(KeyEvent.VK_SEMICOLON, KeyCode.SEMICOLON, CBMKeys.SEMI_COLON),

                // Return
                cb.newCode(KeyEvent.VK_ENTER, KeyCode.ENTER, CBMKeys.RETURN),
                cb.newCode(KeyEvent.VK_EQUALS, KeyCode.EQUALS, CBMKeys.EQUALS),

                // Space
                cb.newCode(KeyEvent.VK_SPACE, KeyCode.SPACE, CBMKeys.SPACE),

                // Cursor
                cb.newCode(KeyEvent.VK_RIGHT, KeyCode.RIGHT, CBMKeys.CURSOR_LEFT_RIGHT),
                cb.newCode(KeyEvent.VK_DOWN, KeyCode.DOWN, CBMKeys.CURSOR_UP_DOWN), cb.newCode(KeyEvent.VK_LEFT,
                        KeyCode.LEFT, new CBMKeys[]{CBMKeys.CURSOR_LEFT_RIGHT, CBMKeys.RIGHT_SHIFT }),
                cb.newCode(KeyEvent.VK_UP, KeyCode.UP, new CBMKeys[]{
                                CBMKeys.CURSOR_UP_DOWN, CBMKeys.RIGHT_SHIFT }),

                // Function keys
                cb.newCode(KeyEvent.VK_F1, KeyCode.F1, CBMKeys.F1),
                cb.newCode(KeyEvent.VK_F2, KeyCode.F2, new CBMKeys[]{CBMKeys.F1, CBMKeys.RIGHT_SHIFT }),
                cb.newCode(KeyEvent.VK_F3, KeyCode.F3, CBMKeys.F3),
                cb.newCode(KeyEvent.VK_F4, KeyCode.F4, new CBMKeys[]{CBMKeys.F3, CBMKeys.RIGHT_SHIFT }),
                cb.newCode(KeyEvent.VK_F5, KeyCode.F5, CBMKeys.F5),
                cb.newCode(KeyEvent.VK_F6, KeyCode.F6, new CBMKeys[]{CBMKeys.F5, CBMKeys.RIGHT_SHIFT }),
                cb.newCode(KeyEvent.VK_F7, KeyCode.F7, CBMKeys.F7),
                cb.newCode(KeyEvent.VK_F8, KeyCode.F8, new CBMKeys[]{CBMKeys.F7, CBMKeys.RIGHT_SHIFT }),

                // Delete
                cb.newCode(KeyEvent.VK_BACK_SPACE, KeyCode.BACK_SPACE, CBMKeys.DELETE),

                // Punctuation
                cb.newCode(KeyEvent.VK_MINUS, KeyCode.MINUS, CBMKeys.MINUS),

                // Commodore
                cb.newCode(KeyEvent.VK_ALT, KeyCode.ALT, CBMKeys.COMMODORE),

                // Punctuation
                cb.newCode(KeyEvent.VK_SLASH, KeyCode.SLASH, CBMKeys.SLASH)};
    }

    /**
     * Scans from the end, so if a host key had two entries in one table the later one would win.
     */
    private static final Code getCode(int keyEventCode, Code[] keyCodes)
    {
        for (int i = keyCodes.length - 1; i >= 0; i--)
        {
            Code c = keyCodes[i];
            if (c.isMatching(keyEventCode))
                return c;
        }

        // Logs once per table that misses, so a shifted lookup that falls back to the normal table
        // logs even when the normal table has the key.
        Debug.println("Could not find code for :", keyEventCode, "   ");
        return null;
    }

    /**
     * Example: DIGIT8 with shift finds the STAR entry; without shift, or if the shifted table
     * lacks the key, it finds NUMBER_8.
     */
    private final Code getCode(KeyCode keyEventCode, boolean withShift)
    {
        if (withShift)
        {
            Code c = getCode(keyEventCode, shiftedMatrixLookup_);
            if (c != null)
                return c;
        }

        return getCode(keyEventCode, matrixLookup_);
    }

    private static final Code getCode(KeyCode keyEventCode, Code[] keyCodes)
    {
        for (int i = keyCodes.length - 1; i >= 0; i--)
        {
            Code c = keyCodes[i];
            if (c.isMatching(keyEventCode))
                return c;
        }

        // No log here, unlike the AWT variant.
        return null;
    }

    private final Code getCode(int keyEventCode, boolean withShift)
    {
        if (withShift)
        {
            Code c = getCode(keyEventCode, shiftedMatrixLookup_);
            if (c != null)
                return c;
        }

        return getCode(keyEventCode, matrixLookup_);
    }

    public void keyPressed(int keyEventCode, boolean withShift)
    {
        // withShift only picks the table; the shift key's own cell is set by its separate event.
        Code c = getCode(keyEventCode, withShift);
        if (c != null)
        {
            // If the same host key was pressed again with a different entry and no release, for
            // example 9 first with shift and then without, the old entry's cells are cleared
            // before the new ones are set, so cells both entries share stay held.
            Code previous = pressedCodes_.put(keyEventCode, c);
            if (previous != null && previous != c)
                previous.updateMatrix(matrix_, false);
            c.updateMatrix(matrix_, true);
        }
        else
            System.out.println("NO FIND CODE:" + keyEventCode);
    }

    public void keyReleased(int keyEventCode, boolean withShift)
    {
        Code c = pressedCodes_.remove(keyEventCode);
        // A release with no recorded press falls back to a fresh lookup with the current shift
        // state, which can pick a different entry than the press would have.
        if (c == null)
            c = getCode(keyEventCode, withShift);
        if (c != null)
            c.updateMatrix(matrix_, false);
    }

    /**
     * Same flow as the AWT keyPressed, but returns whether the key was mapped so callers can tell
     * a handled key from an unknown one.
     */
    public boolean keyPressed(KeyCode keyEventCode, boolean withShift)
    {
        Code c = getCode(keyEventCode, withShift);
        if (c != null)
        {
            Code previous = pressedFXCodes_.put(keyEventCode, c);
            if (previous != null && previous != c)
                previous.updateMatrix(matrix_, false);
            c.updateMatrix(matrix_, true);
            return true;
        }
        else
            System.out.println("NO FIND CODE:" + keyEventCode);

        return false;
    }

    public boolean keyReleased(KeyCode keyEventCode, boolean withShift)
    {
        // Returns true when a recorded press or a fresh lookup produced an entry, even if the
        // matrix cells were already clear.
        Code c = pressedFXCodes_.remove(keyEventCode);
        if (c == null)
            c = getCode(keyEventCode, withShift);
        if (c != null)
        {
            c.updateMatrix(matrix_, false);
            return true;
        }

        return false;
    }

    /**
     * rows is active low: each 0 bit selects that row, and the selected rows' bytes are ANDed.
     * Example: rows 0xFE selects row 0 only; with cell 3 held the result is 0xF7. With no row
     * selected the result stays 0xFF.
     */
    public int getSelectedByRow(int rows)
    {
        int result = 0xFF;

        int bitCheck = 0x80;
        for (int i = 7; i >= 0; i--)
        {
            if ((rows & bitCheck) == 0)
                result &= getSelectedFromRow(i);

            bitCheck >>= 1;
        }

        return result;
    }

    /**
     * Same as getSelectedByRow with columns: a 0 bit selects a column, and bit i of the result is
     * row i of that column.
     */
    public int getSelectedByColumn(int columns)
    {
        int result = 0xFF;

        int bitCheck = 0x80;
        for (int i = 7; i >= 0; i--)
        {
            if ((columns & bitCheck) == 0)
                result &= getSelectedFromColumn(i);

            bitCheck >>= 1;
        }

        return result;
    }

    /**
     * Uses OR instead of AND: a result bit is 1 when that key is up in any selected row, so a key
     * reads as pressed only if it is held in every selected row; no selection gives 0, not 0xFF.
     */
    public int getSelectedAlt(int rows)
    {
        int result = 0;

        int bitCheck = 0x80;
        for (int i = 7; i >= 0; i--)
        {
            if ((rows & bitCheck) == 0)
                result |= getSelectedFromRow(i);

            bitCheck >>= 1;
        }

        return result;
    }

    public int getSelectedFromRow(int row)
    {
        // The 0x3F mask keeps the start inside the 64 cells; rows 0..7 start at 0, 8, ..., 56, and
        // row 8 wraps back to 0.
        int baseIndex = (row * 8) & 0x3F;

        int result = 0x00;
        int bit = 0x01;
        // Bit i of the result is column i; the bit is 1 when the key is up, so a row with no keys
        // held reads 0xFF.
        for (int i = 0; i < 8; i++)
        {
            if (!matrix_[baseIndex++])
                result |= bit;

            bit <<= 1;
        }

        return result;
    }

    public int getSelectedFromColumn(int column)
    {
        // No wrap here: column must be 0..7, since the loop reads cells column, column + 8, ...,
        // column + 56.
        int baseIndex = column;

        int result = 0x00;
        int bit = 0x01;
        for (int i = 0; i < 8; i++)
        {
            if (!matrix_[baseIndex])
                result |= bit;

            baseIndex += 8;

            bit <<= 1;
        }

        return result;
    }
    /**
     * An updater that leaves every joystick unchanged.
     */
    private static final JoyStickUpdater NULL_UPDATER = new JoyStickUpdater()
                                                      {
                                                          public void updateJoySticks(SingleJoystick[] joySticks,
                                                                  boolean pressed)
                                                          {
                                                          }
                                                      };

    /**
     * Sets or clears joystickMask on joySticks[joystickNumber] depending on pressed;
     * SingleJoystick.include and exclude keep only the five joystick bits.
     */
    private static final JoyStickUpdater createJoystickUpdater(int joystickNumber, int joystickMask)
    {
        return new JoyStickUpdater()
        {
            public void updateJoySticks(SingleJoystick[] joySticks, boolean pressed)
            {
                if (pressed)
                    joySticks[joystickNumber].include(joystickMask);
                else
                    joySticks[joystickNumber].exclude(joystickMask);
            }
        };
    }

    /**
     * One host key binding: an AWT code, a JavaFX code and the matrix cells it drives. Lookups
     * compare one field or the other, so one entry serves both event APIs.
     */
    private static final class Code
    {
        private final int javaCode_;
        private final KeyCode javaFXCode_;
        /**
         * Matrix cells set to the pressed state on press and cleared on release.
         */
        private final int[] keys_;
        /**
         * Matrix cells forced off on both press and release; empty for most entries.
         */
        private final int[] offKeys_;

        public Code(int javaCode, KeyCode javaFXKey, int key)
        {
            this(javaCode, javaFXKey, new int[]{key });
        }

        public Code(int javaCode, KeyCode javaFXKey, int[] keys)
        {
            this(javaCode, javaFXKey, keys, new int[0]);
        }

        public Code(int javaCode, KeyCode javaFXKey, int key, int[] offKeys)
        {
            this(javaCode, javaFXKey, new int[]{key }, offKeys);
        }

        public Code(int javaCode, KeyCode javaFXKey, int key, int offKey)
        {
            this(javaCode, javaFXKey, new int[]{key }, new int[]{offKey });
        }

        /**
         * Every other constructor ends here, with an empty offKeys_ when none is given.
         */
        public Code(int javaCode, KeyCode javaFXKey, int[] keys, int[] offKeys)
        {
            javaCode_ = javaCode;
            javaFXCode_ = javaFXKey;
            keys_ = keys;
            offKeys_ = offKeys;
        }

        public boolean isMatching(int eventCode)
        {
            if (javaCode_ == eventCode)
                return true;

            return false;
        }

        public boolean isMatching(KeyCode eventCode)
        {
            if (javaFXCode_ == eventCode)
                return true;

            return false;
        }

        /**
         * keys_ are written before offKeys_, so a cell in both lists ends up off even on press.
         */
        public void updateMatrix(boolean[] matrix, boolean value)
        {
            for (int i = 0; i < keys_.length; i++)
                matrix[keys_[i]] = value;

            for (int i = 0; i < offKeys_.length; i++)
                matrix[offKeys_[i]] = false;
        }

        /**
         * Shows only the AWT code.
         */
        public String toString()
        {
            return "Code:" + javaCode_;
        }
    }

}
