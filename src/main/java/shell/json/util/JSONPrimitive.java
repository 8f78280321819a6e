/*
 * Holds one JSON scalar, an unset value, or an array of such holders as a swappable Value state
 * object. Each setter delegates to the current state's toX method, which updates the same object
 * in place when the kind matches and otherwise returns a new state. queryValue reports a single
 * holder through ValueUser. queryArray classifies a whole array by asking every element whether it
 * can supply booleans, ints or doubles directly, optionally accepting numeric or boolean text. It
 * then extracts all elements with the matching getAsX converter and hands the result to
 * ArrayValueUser.
 */
package shell.json.util;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.pretty.PrettyPrinter;

// ----------------------------------------------------------------

public final class JSONPrimitive {

    /**
     * Shared state for an unset value. Every toX here builds a fresh state, so this one instance
     * is never modified and serves every holder. It supplies no kind directly, so any unset
     * element pushes queryArray to the string path, where it reads as empty text.
     */
    private static final Value NO_VALUE = new Value() {
        public void doQuery(ValueUser user, boolean convertStringsIfPossible) {
            user.setValueNotSet();
        }

        public Value toInt(long data) {
            return new IntValue(data);
        }

        public Value toDouble(double data) {
            return new DoubleValue(data);
        }

        public Value toBoolean(boolean data) {
            return new BooleanValue(data);
        }

        public Value toString(String data) {
            return new StringValue(data);
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.pstring("");
        }

        public long getAsInt() {
            return 0;
        }

        public double getAsDouble() {
            return 0;
        }

        public String getAsString() {
            return "";
        }

        public boolean getAsBoolean() {
            return false;
        }
    };

    /**
     * Starts unset and is replaced by whichever state the most recent setter installed.
     */
    private Value value_ = NO_VALUE;

    public JSONPrimitive() {
        //NOOP
    }

    /**
     * Reports the stored kind as it is, so a string stays a string even if it holds digits.
     */
    public void queryValue(ValueUser user) {
        value_.doQuery(user, false);
    }

    /**
     * Lets a string state report itself as an int, double or boolean when its text qualifies; the
     * other states ignore the flag.
     */
    public void queryValueWithStringConversion(ValueUser user) {
        value_.doQuery(user, true);
    }

    /**
     * Exactly one user callback fires. Empty arrays are handled first because every isProvide
     * check is vacuously true for zero elements and would otherwise report booleans. The remaining
     * order is booleans, ints, doubles, then strings. For example, [1, 2.5] fails the int check on
     * 2.5 and becomes doubles {1.0, 2.5}, while [true, 1] fails all three checks and becomes
     * strings {"true", "1"}.
     */
    public static final void queryArray(JSONPrimitive[] array, boolean convertStringsIfPossible, ArrayValueUser user) {

        if (array.length == 0) {
            user.setIsEmpty();
        } else if (isProvideBooleansDirect(array, convertStringsIfPossible)) {
            user.setIsBooleans(getBooleans(array));
        } else if (isProvideIntsDirect(array, convertStringsIfPossible)) {
            user.setIsInts(getLongs(array));
        } else if (isProvideDoublesDirect(array, convertStringsIfPossible)) {
            user.setIsDoubles(getDoubles(array));
        } else {
            user.setIsStrings(getStrings(array));
        }
    }

    /**
     * Scans from the end and stops at the first element whose state refuses. Only boolean states
     * pass, plus strings equal to "true" or "false" when conversion is on.
     */
    public static final boolean isProvideBooleansDirect(JSONPrimitive[] array, boolean convertStringsIfPossible) {
        for (int i = array.length - 1; i >= 0; i--) {
            if (!array[i].value_.isProvidesBooleanDirect(convertStringsIfPossible)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only int states pass, plus strings accepted by StringUtils.isIntSimple when conversion is
     * on. Doubles, booleans, unset values and nested arrays fail.
     */
    public static final boolean isProvideIntsDirect(JSONPrimitive[] array, boolean convertStringsIfPossible) {
        for (int i = array.length - 1; i >= 0; i--) {
            if (!array[i].value_.isProvidesIntDirect(convertStringsIfPossible)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Int and double states both pass, so an array mixing 3 and 2.5 qualifies here. Booleans,
     * unset values and nested arrays never do.
     */
    public static final boolean isProvideDoublesDirect(JSONPrimitive[] array, boolean convertStringsIfPossible) {
        for (int i = array.length - 1; i >= 0; i--) {
            if (!array[i].value_.isProvidesDoubleDirect(convertStringsIfPossible)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Converts every element through its getAsBoolean, whatever its kind. So 3 gives true, -1 or
     * 0.0 give false, and any string other than "true" gives false.
     */
    public static final boolean[] getBooleans(JSONPrimitive[] array) {
        boolean[] result = new boolean[array.length];
        for (int i = array.length - 1; i >= 0; i--) {
            result[i] = array[i].value_.getAsBoolean();
        }
        return result;
    }

    /**
     * Narrows each getAsInt result with a cast that keeps the low 32 bits, so 4294967297 becomes
     * 1. Doubles are first truncated toward zero, so 2.9 gives 2.
     */
    public static final int[] getInt32s(JSONPrimitive[] array) {
        int[] result = new int[array.length];
        for (int i = array.length - 1; i >= 0; i--) {
            result[i] = (int) array[i].value_.getAsInt();
        }
        return result;
    }

    /**
     * Strings that fail Long.parseLong become 0, and booleans become 1 or 0.
     */
    public static final long[] getLongs(JSONPrimitive[] array) {
        long[] result = new long[array.length];
        for (int i = array.length - 1; i >= 0; i--) {
            result[i] = array[i].value_.getAsInt();
        }
        return result;
    }

    /**
     * Booleans become 1.0 or 0.0, unparsable strings 0.0, and unset values or arrays 0.0.
     */
    public static final double[] getDoubles(JSONPrimitive[] array) {
        double[] result = new double[array.length];
        for (int i = array.length - 1; i >= 0; i--) {
            result[i] = array[i].value_.getAsDouble();
        }
        return result;
    }

    /**
     * Unset elements become "", doubles use Java's text form (1.0 stays "1.0"), and nested arrays
     * render as a bracketed list.
     */
    public static final String[] getStrings(JSONPrimitive[] array) {
        String[] result = new String[array.length];
        for (int i = array.length - 1; i >= 0; i--) {
            result[i] = array[i].value_.getAsString();
        }
        return result;
    }

    /**
     * If the current state already holds an int it is overwritten in place; any other state is
     * replaced by a new IntValue. Returns this so setters can be chained.
     */
    public JSONPrimitive setIsInt(long data) {
        value_ = value_.toInt(data);
        return this;
    }

    public JSONPrimitive setIsDouble(double data) {
        value_ = value_.toDouble(data);
        return this;
    }

    public JSONPrimitive setIsString(String data) {
        value_ = value_.toString(data);
        return this;
    }

    public JSONPrimitive setIsBoolean(boolean data) {
        value_ = value_.toBoolean(data);
        return this;
    }

    /**
     * Falls back to the shared unset state instead of allocating a new one.
     */
    public JSONPrimitive setValueNotSet() {
        value_ = NO_VALUE;
        return this;
    }

    /**
     * Keeps a reference to the given array rather than a copy, so later changes to its elements
     * show through.
     */
    public JSONPrimitive setArray(JSONPrimitive[] values) {
        value_ = new ArrayValue(values);
        return this;
    }

    /**
     * Returns the same printer so calls can be chained.
     */
    public PrettyPrinter prettyPrint(PrettyPrinter pp) {
        value_.prettyPrint(pp);
        return pp;
    }

    // ----------------------------------------------------------------

    private interface Value {
        /**
         * Scalar and unset states report through one ValueUser callback each; only the string
         * state reads the conversion flag.
         */
        public void doQuery(ValueUser user, boolean convertStringsIfPossible);

        public void prettyPrint(PrettyPrinter pp);

        /**
         * Each toX returns the state the holder should keep. That is this object updated when it
         * already holds that kind, or otherwise a new state of the requested kind.
         */
        public Value toInt(long data);

        public Value toDouble(double data);

        public Value toBoolean(boolean data);

        public Value toString(String data);

        /**
         * The defaults refuse, so a state qualifies only for the kinds it overrides. Ints qualify
         * as int and double, doubles only as double, booleans only as boolean, and strings only
         * with conversion on.
         */
        public default boolean isProvidesBooleanDirect(boolean convertStringsIfPossible) {
            return false;
        }

        public default boolean isProvidesDoubleDirect(boolean convertStringsIfPossible) {
            return false;
        }

        public default boolean isProvidesIntDirect(boolean convertStringsIfPossible) {
            return false;
        }

        // ----------------------------------------------------------------

        public long getAsInt();

        /**
         * Values that cannot be converted come back as 0 or false rather than throwing, as with
         * unparsable strings or arrays.
         */
        public double getAsDouble();

        public String getAsString();

        public boolean getAsBoolean();
    }

    // ----------------------------------------------------------------

    private static final class IntValue implements Value {

        /**
         * Not final, so that toInt can reuse this object instead of allocating a new one.
         */
        private long value_;

        public IntValue(long value) {
            value_ = value;
        }

        @Override
        public void doQuery(ValueUser user, boolean convertStringsIfPossible) {
            user.setIsInt(value_);
        }

        @Override
        public Value toInt(long data) {
            value_ = data;
            return this;
        }

        @Override
        public Value toDouble(double data) {
            return new DoubleValue(data);
        }

        @Override
        public Value toBoolean(boolean data) {
            return new BooleanValue(data);
        }

        @Override
        public Value toString(String data) {
            return new StringValue(data);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.plong(value_);
        }

        /**
         * An int also qualifies for double arrays because every long widens to double.
         */
        @Override
        public boolean isProvidesDoubleDirect(boolean convertStringsIfPossible) {
            return true;
        }

        @Override
        public boolean isProvidesIntDirect(boolean convertStringsIfPossible) {
            return true;
        }

        // ----------------------------------------------------------------

        @Override
        public long getAsInt() {
            return value_;
        }

        @Override
        public double getAsDouble() {
            return value_;
        }

        @Override
        public String getAsString() {
            return String.valueOf(value_);
        }

        @Override
        public boolean getAsBoolean() {
            // Only positive values count as true; 0 and -5 give false.
            if (value_ > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    // ----------------------------------------------------------------

    private static final class StringValue implements Value {

        private String value_;

        public StringValue(String value) {
            value_ = value;
        }

        @Override
        public void doQuery(ValueUser user, boolean convertStringsIfPossible) {
            // Order matters here. Text accepted as an int is reported as a long even if it would
            // also pass the double check, and only text that passes neither numeric check is tried
            // as "true" or "false". Any other text, or any text when conversion is off, is
            // reported unchanged.
            if (convertStringsIfPossible) {
                if (isProvidesIntDirect(convertStringsIfPossible)) {
                    user.setIsInt(getAsInt());
                    return;
                } else if (isProvidesDoubleDirect(convertStringsIfPossible)) {
                    user.setIsDouble(getAsDouble());
                    return;
                } else if (isProvidesBooleanDirect(convertStringsIfPossible)) {
                    user.setIsBoolean(getAsBoolean());
                    return;
                }
            }

            user.setIsString(value_);
        }

        public Value toInt(long data) {
            return new IntValue(data);
        }

        public Value toDouble(double data) {
            return new DoubleValue(data);
        }

        public Value toBoolean(boolean data) {
            return new BooleanValue(data);
        }

        @Override
        public Value toString(String data) {
            value_ = data;
            return this;
        }

        public void prettyPrint(PrettyPrinter pp) {
            pp.pstring(value_);
        }

        @Override
        public boolean isProvidesBooleanDirect(boolean convertStringsIfPossible) {
            if (convertStringsIfPossible) {
                // The comparison is case-sensitive, so "True" does not qualify.
                return value_.equals("true") || value_.equals("false");
            } else {
                return false;
            }
        }

        /**
         * Which texts count as numeric is decided by StringUtils; with conversion off, strings
         * never qualify.
         */
        @Override
        public boolean isProvidesDoubleDirect(boolean convertStringsIfPossible) {
            if (convertStringsIfPossible) {
                return StringUtils.isDoubleSimple(value_, false);
            } else {
                return false;
            }
        }

        @Override
        public boolean isProvidesIntDirect(boolean convertStringsIfPossible) {
            if (convertStringsIfPossible) {
                return StringUtils.isIntSimple(value_, false);
            } else {
                return false;
            }
        }

        // ----------------------------------------------------------------

        @Override
        public long getAsInt() {
            // Unparsable text such as "abc" or "1.5" yields 0 instead of an exception.
            try {
                return Long.parseLong(value_);
            } catch (NumberFormatException exception) {
                return 0;
            }
        }

        @Override
        public double getAsDouble() {
            try {
                return Double.parseDouble(value_);
            } catch (NumberFormatException exception) {
                return 0.0;
            }
        }

        @Override
        public String getAsString() {
            return value_;
        }

        @Override
        public boolean getAsBoolean() {
            // The literal comes first, so a null string gives false. Only the exact text "true" is
            // true; "yes" and "1" give false.
            return "true".equals(value_);
        }
    }

    // ----------------------------------------------------------------

    private static final class BooleanValue implements Value {

        private boolean value_;

        public BooleanValue(boolean value) {
            value_ = value;
        }

        @Override
        public void doQuery(ValueUser user, boolean convertStringsIfPossible) {
            user.setIsBoolean(value_);
        }

        @Override
        public Value toInt(long data) {
            return new IntValue(data);
        }

        @Override
        public Value toDouble(double data) {
            return new DoubleValue(data);
        }

        @Override
        public Value toBoolean(boolean data) {
            value_ = data;
            return this;
        }

        @Override
        public Value toString(String data) {
            return new StringValue(data);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.pboolean(value_);
        }

        /**
         * Booleans qualify only for boolean arrays and are never offered as ints or doubles, even
         * though getAsInt maps true to 1.
         */
        @Override
        public boolean isProvidesBooleanDirect(boolean convertStringsIfPossible) {
            return true;
        }

        @Override
        public long getAsInt() {
            return value_ ? 1 : 0;
        }

        @Override
        public double getAsDouble() {
            return value_ ? 1 : 0;
        }

        @Override
        public String getAsString() {
            return String.valueOf(value_);
        }

        @Override
        public boolean getAsBoolean() {
            return value_;
        }
    }

    // ----------------------------------------------------------------

    private static final class DoubleValue implements Value {

        private double value_;

        public DoubleValue(double value) {
            value_ = value;
        }

        @Override
        public void doQuery(ValueUser user, boolean convertStringsIfPossible) {
            user.setIsDouble(value_);
        }

        @Override
        public Value toInt(long data) {
            return new IntValue(data);
        }

        @Override
        public Value toDouble(double data) {
            value_ = data;
            return this;
        }

        @Override
        public Value toBoolean(boolean data) {
            return new BooleanValue(data);
        }

        @Override
        public Value toString(String data) {
            return new StringValue(data);
        }

        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.pdouble(value_);
        }

        @Override
        public boolean isProvidesDoubleDirect(boolean convertStringsIfPossible) {
            return true;
        }

        @Override
        public long getAsInt() {
            // Truncates toward zero: 2.9 gives 2, -2.9 gives -2, and NaN gives 0.
            return (long) value_;
        }

        @Override
        public double getAsDouble() {
            return value_;
        }

        @Override
        public String getAsString() {
            // String.valueOf keeps the decimal point, so 3.0 gives "3.0".
            return String.valueOf(value_);
        }

        @Override
        public boolean getAsBoolean() {
            // NaN is not greater than 0, so it gives false, as do 0.0 and negative values.
            if (value_ > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    // ----------------------------------------------------------------

    private static final class ArrayValue implements Value {

        private JSONPrimitive[] value_;

        public ArrayValue(JSONPrimitive[] value) {
            value_ = value;
        }

        @Override
        public void doQuery(ValueUser user, boolean convertStringsIfPossible) {
            //arrays cannot be reported through ValueUser yet
            throw Debug.finishMeMarker();
        }

        @Override
        public Value toInt(long data) {
            return new IntValue(data);
        }

        @Override
        public Value toDouble(double data) {
            return new DoubleValue(data);
        }

        @Override
        public Value toBoolean(boolean data) {
            return new BooleanValue(data);
        }

        @Override
        public Value toString(String data) {
            return new StringValue(data);
        }

        /**
         * Prints the elements in order, each through its own holder, with ", " between them. The
         * first flag suppresses the separator before element 0, so two elements print as "[", the
         * first element, ", ", the second element, then "]".
         */
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("[");
            boolean first = true;
            for (int i = 0; i < value_.length; i++) {
                if (first) {
                    first = false;
                } else {
                    pp.print(", ");
                }

                value_[i].prettyPrint(pp);
            }
            pp.print("]");
        }

        @Override
        public long getAsInt() {
            // An array has no numeric or boolean meaning, so these getters return 0 or false.
            // Because it also refuses every isProvide check, queryArray only ever places it on the
            // string path.
            return 0;
        }

        @Override
        public double getAsDouble() {
            return 0;
        }

        @Override
        public String getAsString() {
            // Builds the same bracketed list from each element's getAsString, without quoting. For
            // example, elements 1 and "a" give "[1, a]", and nested arrays recurse.
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < value_.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(value_[i].value_.getAsString());
            }
            return sb.append("]").toString();
        }

        @Override
        public boolean getAsBoolean() {
            return false;
        }
    }

    //----------------------------------------------------------------

    public interface ValueUser {
        public void setIsInt(long data);

        public void setIsDouble(double data);

        public void setIsBoolean(boolean data);

        public void setIsString(String data);

        public void setValueNotSet();
    }

    /**
     * Receives the classification of a whole array; queryArray calls exactly one of these five
     * methods per call.
     */
    public interface ArrayValueUser {
        public void setIsInts(long[] data);

        public void setIsDoubles(double[] data);

        public void setIsBooleans(boolean[] data);

        public void setIsStrings(String[] data);

        public void setIsEmpty();
    }
}

// ----------------------------------------------------------------
