/*
 * Names every key a Commodore keyboard has. A machine's mapping array places them in its 8x8
 * matrix, and getIndex turns a key into its position there.
 */
package emu.cbmx;

/**
 * The keys of a Commodore keyboard. Where a key sits in a machine's 8x8 matrix is given by that
 * machine's HardwareMappings table.
 */
public enum CBMKeys
{
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
    NUMBER_0, NUMBER_1, NUMBER_2, NUMBER_3, NUMBER_4, NUMBER_5, NUMBER_6, NUMBER_7, NUMBER_8, NUMBER_9,
    LEFT_SHIFT, RIGHT_SHIFT, CONTROL, COMMODORE, STOP, RETURN, SPACE, DELETE, HOME,
    CURSOR_LEFT_RIGHT, CURSOR_UP_DOWN, F1, F3, F5, F7,
    PLUS, MINUS, STAR, SLASH, EQUALS, COLON, SEMI_COLON, COMMA, PERIOD, AT, POUND, ARROW_UP, ARROW_LEFT;

    /**
     * The matrix index (row * 8 + column) of key in the mapping.
     *
     * @throws IllegalArgumentException when the mapping has no such key
     */
    public static int getIndex(CBMKeys key, CBMKeys[] hardwareMapping)
    {
        // A linear search where the first match wins. Index 10 means row 1, column 2.
        for (int i = 0; i < hardwareMapping.length; i++)
            if (hardwareMapping[i] == key)
                return i;

        throw new IllegalArgumentException("Key not in keyboard matrix:" + key);
    }
}
