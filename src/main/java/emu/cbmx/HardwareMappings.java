/*
 * Both tables are flat arrays of 64 CBMKeys: eight rows of eight, with a key found at row * 8 +
 * column. The same row and column can name different keys on each machine. For example, A is index
 * 10 (row 1, column 2) in both tables, but F7 is index 3 on the C64 and index 63 on the VIC-20.
 */
package emu.cbmx;

import static emu.cbmx.CBMKeys.*;

/**
 * Keyboard matrices, indexed row * 8 + column. A row is the bit written to select it, a column
 * the bit read back.
 */
public final class HardwareMappings
{
    /**
     * The class only holds static tables, and the private constructor keeps it from being
     * instantiated.
     */
    private HardwareMappings()
    {
    }

    /**
     * Rows are CIA 1 port A ($DC00) bits, columns port B ($DC01) bits.
     */
    public static final CBMKeys[] C64_MAPPING = {
        DELETE, RETURN, CURSOR_LEFT_RIGHT, F7, F1, F3, F5, CURSOR_UP_DOWN,
        NUMBER_3, W, A, NUMBER_4, Z, S, E, LEFT_SHIFT,
        NUMBER_5, R, D, NUMBER_6, C, F, T, X,
        NUMBER_7, Y, G, NUMBER_8, B, H, U, V,
        NUMBER_9, I, J, NUMBER_0, M, K, O, N,
        PLUS, P, L, MINUS, PERIOD, COLON, AT, COMMA,
        POUND, STAR, SEMI_COLON, HOME, RIGHT_SHIFT, EQUALS, ARROW_UP, SLASH,
        NUMBER_1, ARROW_LEFT, CONTROL, NUMBER_2, SPACE, COMMODORE, Q, STOP,
    };

    /**
     * Rows are VIA 2 port B ($9120) bits, columns port A ($9121) bits.
     */
    public static final CBMKeys[] VIC_20_MAPPING = {
        NUMBER_1, ARROW_LEFT, CONTROL, STOP, SPACE, COMMODORE, Q, NUMBER_2,
        NUMBER_3, W, A, LEFT_SHIFT, Z, S, E, NUMBER_4,
        NUMBER_5, R, D, X, C, F, T, NUMBER_6,
        NUMBER_7, Y, G, V, B, H, U, NUMBER_8,
        NUMBER_9, I, J, N, M, K, O, NUMBER_0,
        PLUS, P, L, COMMA, PERIOD, COLON, AT, MINUS,
        POUND, STAR, SEMI_COLON, SLASH, RIGHT_SHIFT, EQUALS, ARROW_UP, HOME,
        DELETE, RETURN, CURSOR_LEFT_RIGHT, CURSOR_UP_DOWN, F1, F3, F5, F7,
    };
}
