/*
 * Static helpers, in a class that cannot be instantiated, for narrowing parsed numbers and for
 * comparing strings that may be null.
 */
package shell.json.util;

/**
 * Helpers for the generated JSON handlers and data classes.
 */
public final class JSONUtil {

    private JSONUtil() {
    }

    /**
     * JSON numbers arrive as long; values outside the int range keep only their low 32 bits.
     */
    public static int toInt(long value) {
        // Example: 4294967297L (2^32 + 1) becomes 1, and 2147483648L becomes -2147483648.
        return (int) value;
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean isStringsMatchNullOk(String a, String b) {
        if (a == null) {
            return b == null;
        }
        // a is not null here, so equals is safe to call, and a null b gives false.
        return a.equals(b);
    }
}
