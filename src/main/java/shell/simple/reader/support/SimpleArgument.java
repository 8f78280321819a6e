/*
 * Wraps one argument value behind a single interface so a caller can ask for it as any of ten
 * types: int, long, double, boolean, String, or an array of int, double, boolean, String or byte.
 * Each static factory captures its parameter in an anonymous implementation that keeps no other
 * state. A getter whose type the captured kind can serve converts the value: it rounds doubles,
 * widens ints, maps numbers to booleans, or wraps a scalar in a one-element array. Every other
 * getter returns the caller's default unchanged. Array-backed instances return the captured array
 * itself from their matching getter.
 */
package shell.simple.reader.support;

import java.util.Arrays;

import org.syrabex.solar.general.StringUtils;

/**
 * A single argument value that can be read as different types, falling back
 * to the given default where the stored value cannot supply that type.
 */
public interface SimpleArgument {
  /**
   * Which getters honour the default depends on the factory. For example, the String instance
   * ignores the default in getBooleanValue, while the double instance uses it for every array
   * getter except int and double arrays.
   */
  int getIntValue(int defaultValue);
  long getLongValue(long defaultValue);
  double getDoubleValue(double defaultValue);
  boolean getBooleanValue(boolean defaultValue);
  String getStringValue(String defaultValue);
  int[] getIntArrayValue(int[] defaultValue);
  double[] getDoubleArrayValue(double[] defaultValue);
  boolean[] getBooleanArrayValue(boolean[] defaultValue);
  String[] getStringArrayValue(String[] defaultValue);
  byte[] getByteArrayValue(byte[] defaultValue);


  /**
   * Keeps the text as given. No getter parses it, so getIntValue, getLongValue and getDoubleValue
   * return the default even for text like "42".
   */
  static SimpleArgument createString(final String value) {
    return new SimpleArgument() {
      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        // An exact, case-sensitive match. "true" gives true, while "TRUE", "yes" or "1" give
        // false, never the default.
        return value.equals("true");
      }

      @Override
      public String getStringValue(String defaultValue) {
        return value;
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        return defaultValue;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        // A fresh one-element array on each call, so a single word can still be read where a list
        // of strings is expected.
        return new String[]{value};
      }

      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Readable only as a boolean, as its text form, or as a one-element boolean array. Numeric
   * getters do not map it to 0 or 1.
   */
  static SimpleArgument createBoolean(final boolean value) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        return value;
      }

      @Override
      public String getStringValue(String defaultValue) {
        // Produces "true" or "false", which createString's getBooleanValue reads back to the same
        // boolean.
        return String.valueOf(value);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        return defaultValue;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        // A new array on each call, so callers may change it without affecting this argument.
        return new boolean[]{value};
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Whole-number getters round by adding 0.5 and casting. A cast truncates toward zero and clamps
   * to the int or long range, so 2.4 gives 2, 2.5 gives 3, and 1e12 read as int gives
   * Integer.MAX_VALUE.
   */
  static SimpleArgument createDouble(final double value) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        // Truncation runs toward zero for negatives too: -2.7 + 0.5 = -2.2, which casts to -2.
        return (int)(value + 0.5);
      }

      @Override
      public long getLongValue(long defaultValue) {
        // Same rounding as getIntValue, but within the long range, so 1e12 stays 1000000000000.
        return (long)(value + 0.5);
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return value;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        // Zero counts as true here: 0.0 and -0.0 give true, any negative gives false, and NaN
        // compares false, so it gives false too.
        return (value >= 0.0) ? true : false;
      }

      @Override
      public String getStringValue(String defaultValue) {
        return String.valueOf(value);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        // Uses the same add-0.5 rounding as getIntValue, so 3.6 gives {4}.
        return new int[]{(int)(value + 0.5)};
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return new double[]{value};
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Serves int arrays directly, and double arrays and text by conversion. Every scalar getter
   * falls back to its default, even for a one-element array.
   */
  static SimpleArgument createIntegerArray(final int[] values) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        return defaultValue;
      }

      @Override
      public String getStringValue(String defaultValue) {
        // Arrays.toString formats as "[1, 2, 3]", and an empty array as "[]".
        return Arrays.toString(values);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        // Returns the array passed to the factory, not a copy, so writes through either reference
        // are seen by both.
        return values;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        // Each int widens to a double exactly, so {1, 2} gives {1.0, 2.0}. An empty array gives an
        // empty result.
        double[] result = new double[values.length];

        for(int i = 0; i < result.length; i++) {
          result[i] = values[i];
        }
        return result;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Mirrors createIntegerArray, converting in the other direction for int arrays.
   */
  static SimpleArgument createDoubleArray(final double[] values) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        return defaultValue;
      }

      @Override
      public String getStringValue(String defaultValue) {
        return Arrays.toString(values);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        // Rounds each element the same way as createDouble does, so {1.4, 2.6} gives {1, 3}.
        // Elements beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        int[] result = new int[values.length];

        for(int i = 0; i < result.length; i++) {
          result[i] = (int)(values[i] + 0.5);
        }
        return result;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        // Hands back the captured array itself.
        return values;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Text and String-array reads are served. Numeric and boolean reads return their defaults, so a
   * lone "5" in the array is not parsed.
   */
  static SimpleArgument createStringArray(final String[] values) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        return defaultValue;
      }

      @Override
      public String getStringValue(String defaultValue) {
        // Joins the elements through the library's StringUtils.concat rather than Arrays.toString,
        // which the other array kinds use.
        return StringUtils.concat(values);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        return defaultValue;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        // The same array passed to createStringArray.
        return values;
      }
    };
  }

  /**
   * Only the boolean-array and text getters use the stored values.
   */
  static SimpleArgument createBooleanArray(final boolean[] values) {
    return new SimpleArgument() {
      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        return defaultValue;
      }

      @Override
      public String getStringValue(String defaultValue) {
        // Formats as "[true, false]".
        return Arrays.toString(values);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        return defaultValue;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        // The captured array itself, shared with whoever passed it in.
        return values;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Bytes are served raw only by getByteArrayValue. They are not decoded into text or numbers.
   */
  static SimpleArgument createByteArray(final byte[] values) {
    return new SimpleArgument() {
      @Override
      public long getLongValue(long defaultValue) {
        return defaultValue;
      }

      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        // Returns the captured array, so edits by the caller change what later reads see.
        return values;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return defaultValue;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        return defaultValue;
      }

      @Override
      public String getStringValue(String defaultValue) {
        // Arrays.toString prints each byte as a signed decimal, so {1, (byte)0xFF} gives "[1,
        // -1]", not characters.
        return Arrays.toString(values);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        return defaultValue;
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return defaultValue;
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Every scalar getter returns a value derived from the int. Of the array getters, only int and
   * double arrays convert it.
   */
  static SimpleArgument createInt(final int value) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        return value;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return value;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        // Widening from int to double is exact, so 7 gives 7.0.
        return value;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        // Any nonzero value is true, so -3 gives true and 0 gives false.
        return (value != 0) ? true : false;
      }

      @Override
      public String getStringValue(String defaultValue) {
        return String.valueOf(value);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        // A new one-element array is built on each call.
        return new int[]{value};
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return new double[]{value};
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }

  /**
   * Behaves like createInt, except that narrowing to int can change the value.
   */
  static SimpleArgument createLong(final long value) {
    return new SimpleArgument() {
      @Override
      public byte[] getByteArrayValue(byte[] defaultValue) {
        return defaultValue;
      }

      @Override
      public int getIntValue(int defaultValue) {
        // Casting keeps only the low 32 bits, so 4294967297L (2^32 + 1) gives 1 and 2147483648L
        // gives -2147483648.
        return (int)value;
      }

      @Override
      public long getLongValue(long defaultValue) {
        return value;
      }

      @Override
      public double getDoubleValue(double defaultValue) {
        // Long to double can round beyond 2^53, so 9007199254740993L reads back as
        // 9007199254740992.0.
        return value;
      }

      @Override
      public boolean getBooleanValue(boolean defaultValue) {
        // Any nonzero value is true, matching createInt.
        return (value != 0) ? true : false;
      }

      @Override
      public String getStringValue(String defaultValue) {
        return String.valueOf(value);
      }

      @Override
      public int[] getIntArrayValue(int[] defaultValue) {
        // The same low-32-bit narrowing as getIntValue, placed in a one-element array.
        return new int[]{(int)value};
      }

      @Override
      public double[] getDoubleArrayValue(double[] defaultValue) {
        return new double[]{value};
      }

      @Override
      public boolean[] getBooleanArrayValue(boolean[] defaultValue) {
        return defaultValue;
      }

      @Override
      public String[] getStringArrayValue(String[] defaultValue) {
        return defaultValue;
      }
    };
  }
}
