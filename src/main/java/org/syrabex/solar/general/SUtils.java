/*
 * Static helpers with no shared state: delayed tasks on new threads, encoding and decoding
 * "key=value&key=value" strings, searching arrays and iterables by reference, by equality or by a
 * DataSelector, clamping and min/max/total over numbers, copying, growing and shrinking arrays,
 * and parsing numbers with fallbacks. The search helpers come in layers: each "Quiet" scanner
 * returns -1 when nothing matches, the plain getIndex variants call it and turn -1 into an
 * ItemNotFoundException, and the isIn variants turn it into a boolean. encodeValues and the two
 * decoders share one text format, so text built by the first is read back the same way by the
 * others as long as keys and values avoid the separators.
 */
package org.syrabex.solar.general;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

import org.syrabex.solar.data.DataSelector;
import org.syrabex.solar.exceptions.ItemNotFoundException;

/**
 * The raw-type warning is suppressed for the untyped Class parameter of getAppended.
 */
@SuppressWarnings("rawtypes")
public class SUtils {
    public static final Thread runIn(final long time, final Runnable toDo)
    {
        Thread newThread = new Thread(() -> {
            try {
                Thread.sleep(time);
                toDo.run();
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        });
        newThread.start();
        return newThread;
    }

    /**
     * Same delayed-thread scheme as runIn, but for a SimpleAction; an interrupt during the sleep
     * likewise skips doAction.
     */
    public static final Thread runInSA(final long time, final SimpleAction toDo)
    {
        Thread newThread = new Thread(() -> {
            try {
                Thread.sleep(time);
                toDo.doAction();
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        });
        newThread.start();
        return newThread;
    }

    /**
     * Joins each pair as key=value and the pairs with '&', e.g. {"a","1"},{"b","2"} gives
     * "a=1&b=2"; no pairs give an empty string. Nothing is escaped, so for decodeValues to split
     * the result back the same way a key must not hold '=' or '&' and a value must not hold '&'.
     */
    public static final String encodeValues(final String[]... valuePairs)
    {
        final SimpleStringBuffer sb = new SimpleStringBuffer();

        // first suppresses the separator before the first pair only.
        boolean first = true;
        for (String[] pair : valuePairs) {
            if(!first)
            {
                sb.append("&");
            }
            else
            {
                first = false;
            }
            // Only the first two entries of each array are read, so each pair must have at least
            // two.
            sb.append(pair[0]).append("=").append(pair[1]);
        }

        return sb.toString();
    }

    /**
     * Decodes into a new HashMap; the pair count from the other overload is dropped.
     */
    public static final Map<String, String> decodeValues(final String input)
    {
        final Map<String, String> valueStore = new HashMap<String, String>();
        decodeValues(input, valueStore);
        return valueStore;
    }

    //returns number of pairs found
    public static final int decodeValues(final String input, final Map<String, String> valueStore)
    {
        int start = 0;
        int end = input.indexOf('&', start);
        // A string with no '&' is a single segment reaching to the end.
        if (end < 0) {
            end = input.length();
        }
        int count = 0;

        // Empty input makes start equal end at once, so nothing is stored and 0 is returned.
        while (start != end) {
            final int pairDividerIndex = input.indexOf('=', start);
            // If the next '=' lies past this segment's end, or there is none, the segment has no
            // key/value split; the error is logged and pairs already stored are kept.
            if (pairDividerIndex < 0 || pairDividerIndex > end) {
                SimpleLogger.le("corrupted value pair input:" + input);
                break;
            }
            final String first = input.substring(start, pairDividerIndex);
            final String second = input.substring(pairDividerIndex + 1, end);

            // A repeated key replaces the earlier value in valueStore, yet count still includes
            // both occurrences.
            valueStore.put(first, second);
            count++;

            start = end + 1;
            // Stops on a trailing '&', so "a=1&" yields one pair rather than an empty segment.
            if (start >= input.length()) {
                break;
            }

            end = input.indexOf('&', start);
            if (end < 0) {
                end = input.length();
            }

        }
        return count;
    }

    /**
     * Same segment walk as decodeValues, but returns the value of the first key equal to key
     * without building a map, e.g. "a=1&b=2" with key "b" gives "2". Returns null when the key is
     * absent or a malformed segment comes first; with duplicate keys it returns the first value,
     * whereas decodeValues keeps the last.
     */
    public static final String decodeValueQuick(final String input, final String key)
    {
        int start = 0;
        int end = input.indexOf('&', start);
        if (end < 0) {
            end = input.length();
        }

        while (start != end) {
            final int pairDividerIndex = input.indexOf('=', start);
            if (pairDividerIndex < 0 || pairDividerIndex > end) {
                SimpleLogger.le("corrupted value pair input:" + input);
                break;
            }
            final String first = input.substring(start, pairDividerIndex);
            if (first.equals(key)) {
                return input.substring(pairDividerIndex + 1, end);
            }

            start = end + 1;
            if (start >= input.length()) {
                break;
            }

            end = input.indexOf('&', start);
            if (end < 0) {
                end = input.length();
            }

        }
        return null;
    }

    /**
     * Result lies in [min, max): Math.random() is in [0, 1), so for min 2 and max 5 the scaled
     * value is in [0, 3), truncates to 0..2, and adding min gives 2..4.
     */
    public static final int getRandomInt(int min, int max)
    {
        return ((int) (Math.random() * (max - min))) + min;
    }

    /**
     * True only when every query element equals some element of values; an empty query gives true.
     */
    public static final boolean isContainsFullyByEquality(Object[] values,
                                                          Object[] query)
    {
        for (int i = 0; i < query.length; i++) {
            if (!isContainsByEquality(values, query[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Swaps the element at index with the one before it, e.g. [a,b,c] with index 2 becomes
     * [a,c,b]; index 0 or any index outside the array is ignored.
     */
    public static final <Type> void moveUp(final Type[] array, final int index)
    {
        if (index <= 0 || index >= array.length) {
            return;
        }
        final Type temp = array[index];
        array[index] = array[index - 1];
        array[index - 1] = temp;
    }

    /**
     * Swaps the element at index with the one after it; the last index or any index outside the
     * array is ignored.
     */
    public static final <Type> void moveDown(final Type[] array, final int index)
    {
        if (index < 0 || index >= array.length - 1) {
            return;
        }
        final Type temp = array[index];
        array[index] = array[index + 1];
        array[index + 1] = temp;
    }

    /**
     * Calls equals on each element of values, so those elements must be non-null while query may
     * be null.
     */
    public static final boolean isContainsByEquality(final Object[] values,
                                                     final Object query)
    {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(query)) {
                return true;
            }
        }
        return false;
    }

    public static final <Type> boolean isContainsByEquality(
            final Iterable<Type> values, final Type query)
    {
        for (Type value : values) {
            if (value.equals(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by identity (==) rather than equals, so an equal but distinct object is not found.
     */
    public static final <Type> boolean isContainsByReference(final Iterable<Type> values,
                                                             final Type query)
    {
        for (Type value : values) {
            if (value == query) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isContainsByReference(final Object[] values,
                                                      final Object query)
    {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == query) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clamps value to [min, max]; the max check runs last, so if min exceeds max the result is
     * max, e.g. value 5, min 10, max 3 gives 3.
     */
    public static final int getBounded(int value, int min, int max)
    {
        if (value < min) {
            value = min;
        }
        if (value > max) {
            value = max;
        }
        return value;
    }

    public static final double getBounded(double value, double min, double max)
    {
        if (value < min) {
            value = min;
        }
        if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Unlike getBounded, returns as soon as value is below min, so with min above max a low value
     * yields min: value 5, min 10, max 3 gives 10.
     */
    public static final double getInRange(final double value,
                                          final double min, final double max)
    {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }

        return value;
    }

    public static final boolean isIn(final int[] set, final int query)
    {
        for (int i = 0; i < set.length; i++) {
            if (set[i] == query) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isInReference(final Object[] set, final Object query)
    {
        if (getIndexInReferenceQuiet(set, query) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Throws ItemNotFoundException carrying query when no element is the same object as query.
     */
    public static final int getIndexInReference(final Object[] set, final Object query)
            throws ItemNotFoundException
    {
        final int index = getIndexInReferenceQuiet(set, query);
        if (index < 0) {
            throw new ItemNotFoundException(query);
        }
        return index;
    }

    /**
     * Returns the first index whose element is the very object query (==), or -1.
     */
    public static final int getIndexInReferenceQuiet(final Object[] set, final Object query)
    {
        for (int i = 0; i < set.length; i++) {
            if (set[i] == query) {
                return i;
            }
        }
        return -1;
    }

    public static final boolean isInEquality(final Object[] set, final Object query)
    {
        if (getIndexInEqualityQuiet(set, query) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Searches only indexes from start up to but not including end.
     */
    public static final boolean isInEquality(Object[] set, int start, int end, Object query)
    {
        if (getIndexInEqualityQuiet(set, start, end, query) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Null-aware equality over an iterable Source: a null element matches only a null query, and
     * equals is called only on non-null elements.
     */
    public static final <Type> boolean isInEquality(Source<Type> set, Type query)
    {
        for (Type t : set) {
            if (t == null) {
                if (query == null) {
                    return true;
                }
            } else if (t.equals(query)) {
                return true;
            }
        }
        return false;
    }

    public static final int getIndexInEquality(final Object[] set, final Object query)
            throws ItemNotFoundException
    {
        return getIndexInEquality(set, 0, set.length, query);
    }

    /**
     * Lets getIndexInEqualityQuiet scan [start, end) and turns its -1 into an
     * ItemNotFoundException.
     */
    public static final int getIndexInEquality(final Object[] set, final int start, final int end, final Object query)
            throws ItemNotFoundException
    {
        final int index = getIndexInEqualityQuiet(set, start, end, query);
        if (index < 0) {
            throw new ItemNotFoundException(query);
        }
        return index;
    }

    public static final int getIndexInEqualityQuiet(Object[] set, Object query)
    {
        return getIndexInEqualityQuiet(set, 0, set.length, query);
    }

    /**
     * Returns the first index in [start, end) holding an element equal to query, or -1; null
     * elements match a null query and never have equals called on them. start and end must be
     * valid bounds of set.
     */
    public static final int getIndexInEqualityQuiet(Object[] set, int start, int end, Object query)
    {
        for (int i = start; i < end; i++) {
            if (set[i] == null) {
                if (query == null) {
                    return i;
                }
            } else if (set[i].equals(query)) {
                return i;
            }
        }
        return -1;
    }

    public static final <Type> int getIndexInMembershipQuiet(Type[] set, DataSelector<? super Type> query)
    {
        return getIndexInMembershipQuiet(set, 0, set.length, query);
    }

    /**
     * Returns the first index in [start, end) whose element query.isSelectedData accepts, or -1;
     * elements, nulls included, are handed to the selector as they are.
     */
    public static final <Type> int getIndexInMembershipQuiet(Type[] set, int start, int end, DataSelector<? super Type> query)
    {
        for (int i = start; i < end; i++) {
            if (query.isSelectedData(set[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans by position from 0 to size() with the same null rules as the array version, but throws
     * ItemNotFoundException when nothing matches instead of returning -1.
     */
    public static final <Type> int getIndexInEquality(Source<Type> set, Type query)
            throws ItemNotFoundException
    {
        for (int i = 0; i < set.size(); i++) {
            if (set.get(i) == null) {
                if (query == null) {
                    return i;
                }
            } else if (set.get(i).equals(query)) {
                return i;
            }
        }
        throw new ItemNotFoundException(query);
    }

    /**
     * Looks from startIndex onward for an element within epsilon of value; the test is strict, so
     * an epsilon of 0 never matches, while with epsilon 0.1 the value 1.0 matches 1.05.
     */
    public static final boolean isIn(final double[] set, final int startIndex,
                                     final double value, final double epsilon)
    {
        for (int i = startIndex; i < set.length; i++) {
            double diff = set[i] - value;
            if (diff < 0.0) {
                diff = -diff;
            }
            if (diff < epsilon) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits text on "\n", "\r" or "\r\n", each counting as one break. Empty lines between breaks
     * are kept but a final empty line is not, so "a\r\nb\n" gives ["a","b"] and "a\n\nb" gives
     * ["a","","b"]; empty text gives an empty array.
     */
    public static final String[] toLines(final String text)
    {
        final SimpleVector<String> sv = new SimpleVector<String>();
        if (text.length() == 0) {
            return new String[0];
        }
        int index = 0;
        final StringBuffer currentLine = new StringBuffer();
        // Set after a '\r' so a '\n' right after it counts as part of the same break instead of
        // producing an extra empty line.
        boolean justCarriageReturn = false;

        while (true) {
            if (index >= text.length()) {
                // Text ending with a break leaves currentLine empty here, so no trailing empty
                // line is added.
                if (currentLine.length() > 0) {
                    sv.addElement(currentLine.toString());
                }
                return sv.toStringArray();
            }
            final char c = text.charAt(index++);
            switch (c) {
                case '\n':
                    if (justCarriageReturn) {
                        break;
                    }
                    sv.addElement(currentLine.toString());
                    currentLine.setLength(0);
                    break;
                case '\r':
                    sv.addElement(currentLine.toString());
                    currentLine.setLength(0);
                    justCarriageReturn = true;
                    // continue skips the reset below, so justCarriageReturn stays true for exactly
                    // the next character.
                    continue;
                default:
                    currentLine.append(c);
                    break;
            }
            // Any character other than '\r' clears the flag, so a later '\n' ends a line again.
            justCarriageReturn = false;
        }
    }

    /**
     * Unboxes each element, so elements must be non-null; a null array gives an empty array rather
     * than null.
     */
    public static final int[] convert(final Integer[] nums)
    {
        if (nums == null) {
            return new int[0];
        }
        final int[] is = new int[nums.length];
        for (int i = 0; i < is.length; i++) {
            is[i] = nums[i];
        }
        return is;
    }

    /**
     * Boxes each value; a null array gives an empty Integer array.
     */
    public static final Integer[] convert(final int[] nums)
    {
        if (nums == null) {
            return new Integer[0];
        }
        final Integer[] is = new Integer[nums.length];
        for (int i = 0; i < is.length; i++) {
            is[i] = nums[i];
        }
        return is;
    }

    public static final double[] convert(final Double[] nums)
    {
        if (nums == null) {
            return new double[0];
        }

        final double[] ds = new double[nums.length];
        for (int i = 0; i < ds.length; i++) {
            ds[i] = nums[i];
        }
        return ds;
    }

    /**
     * Concatenates nums1 then nums2 into one unboxed array, e.g. {1,2} and {3} give {1,2,3}; a
     * null side is treated as empty, and both null give an empty array.
     */
    public static final double[] convert(final Double[] nums1, final Double[] nums2)
    {
        if (nums1 == null) {
            return SUtils.convert(nums2);
        }
        if (nums2 == null) {
            return SUtils.convert(nums1);
        }

        final double[] ds = new double[nums1.length + nums2.length];
        for (int i = 0; i < nums1.length; i++) {
            ds[i] = nums1[i];
        }
        for (int i = 0; i < nums2.length; i++) {
            ds[i + nums1.length] = nums2[i];
        }

        return ds;
    }

    public static final Double[] convert(double[] nums)
    {
        if (nums == null) {
            return new Double[0];
        }
        final Double[] ds = new Double[nums.length];
        for (int i = 0; i < ds.length; i++) {
            ds[i] = new Double(nums[i]);
        }
        return ds;
    }

    public static final double getMax(double v1, double v2, double v3)
    {
        if (v1 > v2) {
            return v1 > v3 ? v1 : v3;
        }
        return v2 > v3 ? v2 : v3;
    }

    /**
     * Returns the position (0, 1 or 2) of the largest argument, with ties going to the later
     * position: (3, 3, 1) gives 1 and (5, 5, 5) gives 2.
     */
    public static final int getArgMax(double v1, double v2, double v3)
    {
        if (v1 > v2) {
            return v1 > v3 ? 0 : 2;
        }
        return v2 > v3 ? 1 : 2;
    }

    public static final double getMin(double v1, double v2, double v3)
    {
        if (v1 < v2) {
            return v1 < v3 ? v1 : v3;
        }
        return v2 < v3 ? v2 : v3;
    }

    /**
     * Takes the smaller of each pair first, then the smaller of those two.
     */
    public static final double getMin(double v1, double v2, double v3, double v4)
    {
        final double aMin = v1 < v2 ? v1 : v2;
        final double bMin = v3 < v4 ? v3 : v4;
        return aMin < bMin ? aMin : bMin;
    }

    public static final double getMax(double v1, double v2, double v3, double v4)
    {
        final double aMax = v1 > v2 ? v1 : v2;
        final double bMax = v3 > v4 ? v3 : v4;
        return aMax > bMax ? aMax : bMax;
    }

    /**
     * Returns null for a null array, otherwise a new array with the same values.
     */
    public static final int[] getCopy(final int[] array)
    {
        if (array == null) {
            return null;
        }
        final int[] copy = new int[array.length];
        System.arraycopy(array, 0, copy, 0, array.length);
        return copy;
    }

    public static final short[] getCopy(final short[] array)
    {
        if (array == null) {
            return null;
        }
        final short[] copy = new short[array.length];
        System.arraycopy(array, 0, copy, 0, array.length);
        return copy;
    }

    public static final byte[] getCopy(final byte[] array)
    {
        if (array == null) {
            return null;
        }
        final byte[] copy = new byte[array.length];
        System.arraycopy(array, 0, copy, 0, array.length);
        return copy;
    }

    public static final boolean[] getCopy(final boolean[] array)
    {
        if (array == null) {
            return null;
        }
        final boolean[] copy = new boolean[array.length];
        System.arraycopy(array, 0, copy, 0, array.length);
        return copy;
    }

    public static final String[] getCopy(final String[] array)
    {
        if (array == null) {
            return null;
        }
        return getCopy(array, 0, array.length);
    }

    /**
     * No null check here: array must be non-null and start + length must lie within it. The
     * strings themselves are shared with the source.
     */
    public static final String[] getCopy(final String[] array, final int start, final int length)
    {
        final String[] copy = new String[length];
        System.arraycopy(array, start, copy, 0, length);
        return copy;
    }

    public static final String[] getInternCopy(final String[] array)
    {
        if (array == null) {
            return null;
        }
        return getInternCopy(array, 0, array.length);
    }

    /**
     * Fills the copy from the last slot down, replacing each string with its interned instance, so
     * equal strings in the copy become one object; source elements must be non-null.
     */
    public static final String[] getInternCopy(final String[] array, final int start, final int length)
    {
        final String[] copy = new String[length];
        for (int i = length - 1; i >= 0; i--) {
            copy[i] = array[start + i].intern();
        }
        return copy;
    }

    public static final <Type> Type[] getCopy(final Type[] array, final ArrayCreator<Type> creator)
    {
        return getCopy(array, 0, array.length, creator);
    }

    /**
     * creator supplies the destination array, so its runtime element type is the caller's choice;
     * the copy is shallow and covers array[start] to array[start + length - 1].
     */
    public static final <Type> Type[] getCopy(final Type[] array, final int start, final int length,
                                              final ArrayCreator<Type> creator)
    {
        final Type[] copy = creator.createArray(length);
        System.arraycopy(array, start, copy, 0, length);
        return copy;
    }

    public static final double[] getCopy(final double[] array)
    {
        if (array == null) {
            return null;
        }
        final double[] copy = new double[array.length];
        System.arraycopy(array, 0, copy, 0, array.length);
        return copy;
    }

    /**
     * Copies row by row into new arrays, so changes to the copy never reach the source's rows;
     * rows must be non-null.
     */
    public static final double[][] getCopy(final double[][] array)
    {
        if (array == null) {
            return null;
        }
        final double[][] copy = new double[array.length][];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = new double[array[i].length];
            System.arraycopy(array[i], 0, copy[i], 0, array[i].length);
        }
        return copy;
    }

    /**
     * Returns the largest absolute value, e.g. {-7, 3} gives 7; an empty array gives
     * Integer.MIN_VALUE, the starting value.
     */
    public static final int getAbsMax(int[] is)
    {
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < is.length; i++) {
            int value = is[i];
            if (value < 0) {
                value = -value;
            }
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Scans [start, start + length) from the top down; with length 0 the loop never runs and
     * Integer.MIN_VALUE is returned.
     */
    public static final int getMax(int[] is, int start, int length)
    {
        int max = Integer.MIN_VALUE;
        for (int i = start + length - 1; i >= start; i--) {
            if (is[i] > max) {
                max = is[i];
            }
        }
        return max;
    }

    public static final short getMax(short[] is, int start, int length)
    {
        short max = Short.MIN_VALUE;
        for (int i = start + length - 1; i >= start; i--) {
            if (is[i] > max) {
                max = is[i];
            }
        }
        return max;
    }

    /**
     * Sums [start, start + length) in int arithmetic, so a total past Integer.MAX_VALUE wraps as
     * Java int addition does; length 0 gives 0.
     */
    public static final int getTotal(int[] is, int start, int length)
    {
        int total = 0;
        for (int i = start + length - 1; i >= start; i--) {
            total += is[i];
        }
        return total;
    }

    public static final double getTotal(double[] is, int start, int length)
    {
        double total = 0.00d;
        for (int i = start + length - 1; i >= start; i--) {
            total += is[i];
        }
        return total;
    }

    public static final int getTotal(int[] is)
    {
        return getTotal(is, 0, is.length);
    }

    public static final int getMax(int[] is)
    {
        return getMax(is, 0, is.length);
    }

    /**
     * An empty array gives negative infinity, and NaN elements never compare greater, so they are
     * never picked.
     */
    public static final double getMax(double[] is)
    {
        double max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < is.length; i++) {
            if (is[i] > max) {
                max = is[i];
            }
        }
        return max;
    }

    /**
     * An empty array gives positive infinity, and NaN elements are never picked.
     */
    public static final double getMin(double[] is)
    {
        double min = Double.POSITIVE_INFINITY;
        for (int i = 0; i < is.length; i++) {
            if (is[i] < min) {
                min = is[i];
            }
        }
        return min;
    }

    /**
     * An empty array gives Integer.MAX_VALUE.
     */
    public static final int getMin(int[] is)
    {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < is.length; i++) {
            if (is[i] < min) {
                min = is[i];
            }
        }
        return min;
    }

    /**
     * Right-aligns each number in a field spacing characters wide and prints the row on one line,
     * e.g. 1.5 with spacing 6 becomes "   1.5"; a number longer than spacing gets no padding and
     * runs into the previous one.
     */
    public static void printArray(final double[] array, final int spacing)
    {
        if (array != null) {
            final StringBuffer sb = new StringBuffer((spacing * array.length) + 10);
            for (int i = 0; i < array.length; i++) {
                final String n = String.valueOf(array[i]);
                int j = spacing - n.length();
                while (j > 0) {
                    sb.append(' ');
                    j--;
                }
                sb.append(n);
            }
            System.out.println(sb);
            return;
        }
        System.out.println("null");
    }

    /**
     * Prefixes each row with its index and a colon; a null row prints as "null" after that prefix.
     */
    public static void printMatrix(final double[][] matrix, final int spacing)
    {
        if (matrix != null) {
            for (int i = 0; i < matrix.length; i++) {
                System.out.print(i);
                System.out.print(':');
                printArray(matrix[i], spacing);
            }
            return;
        }
        System.out.println("null");
    }

    /**
     * The caller supplies shortenedArray, one shorter than old; elements before index are copied
     * in place and those after it shift down one slot, e.g. [a,b,c] with index 1 gives [a,c].
     */
    public static final <Type> Type[] getArrayRemoved(final Type[] old,
                                                      final Type[] shortenedArray,
                                                      final int index)
    {
        System.arraycopy(old, 0, shortenedArray, 0, index);
        System.arraycopy(old, index + 1, shortenedArray, index, old.length - index - 1);
        return shortenedArray;
    }

    /**
     * Finds toRemove by identity, so it must be present in old as that same object for the index
     * to be valid.
     */
    public static final <Type> Type[] getArrayRemoved(final Type[] old,
                                                      final Type[] shortenedArray,
                                                      final Type toRemove)
    {
        final int index = getIndexInReferenceQuiet(old, toRemove);
        return getArrayRemoved(old, shortenedArray, index);
    }

    /**
     * newArray must be at least one longer than old; old is copied to the front and toAdd written
     * right after it.
     */
    public static final <Type> Type[] getArrayAdded(final Type[] old,
                                                    final Type[] newArray,
                                                    final Type toAdd)
    {
        System.arraycopy(old, 0, newArray, 0, old.length);
        newArray[old.length] = toAdd;
        return newArray;
    }

    /**
     * Builds a new array whose runtime element type is clazz, so clazz must be a reference type
     * for the cast to Object[] to succeed; a null base gives a one-element array holding toAdd.
     */
    public static final Object[] getAppended(Object[] base,
                                             Object toAdd,
                                             Class clazz)
    {
        if (base == null) {
            Object[] result = (Object[]) Array.newInstance(clazz, 1);
            result[0] = toAdd;
            return result;
        }

        Object[] result = (Object[]) Array.newInstance(clazz, base.length + 1);
        System.arraycopy(base, 0, result, 0, base.length);
        result[base.length] = toAdd;
        return result;
    }

    /**
     * Joins the JVM start time in milliseconds with the runtime name from RuntimeMXBean, so two
     * processes collide only if both values coincide.
     */
    public static final String getUniqueProcessID()
    {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        long startTime = runtimeMXBean.getStartTime();
        return startTime + runtimeMXBean.getName();
    }

    /**
     * Any string Integer.parseInt rejects, null included, yields defaultValue.
     */
    public static final int toInt(String s, int defaultValue)
    {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Strings that Double.parseDouble rejects with NumberFormatException yield defaultValue; other
     * exceptions are not caught.
     */
    public static final double toDouble(String s, double defaultValue)
    {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Any string Long.parseLong rejects, null included, yields defaultValue.
     */
    public static final long toLong(String s, long defaultValue)
    {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parses each string on its own, so one bad entry becomes defaultValue without affecting its
     * neighbours; ss must be non-null.
     */
    public static final long[] toLongs(String[] ss, long defaultValue)
    {
        final long[] result = new long[ss.length];
        for (int i = ss.length - 1; i >= 0; i--) {
            result[i] = toLong(ss[i], defaultValue);
        }
        return result;
    }

    public static final int[] toInts(String[] ss, int defaultValue)
    {
        final int[] result = new int[ss.length];
        for (int i = ss.length - 1; i >= 0; i--) {
            result[i] = toInt(ss[i], defaultValue);
        }
        return result;
    }

    public static final double[] toDoubles(String[] ss, double defaultValue)
    {
        final double[] result = new double[ss.length];
        for (int i = ss.length - 1; i >= 0; i--) {
            result[i] = toDouble(ss[i], defaultValue);
        }
        return result;
    }

    /**
     * Joins the current time in milliseconds, marker and a random double in [0, 1), so IDs made in
     * the same millisecond differ only by the random part.
     */
    public final static String createUID(String marker)
    {
        return System.currentTimeMillis() + marker + Math.random();
    }

    /**
     * Adds 0.5 and rounds down, so 2.5 gives 3 and 2.4 gives 2.
     */
    public static int roundToInt(double input)
    {
        // Because floor is used, halves go up even for negatives: -2.5 gives -2 and -2.6 gives -3.
        return (int) Math.floor(input + 0.5);
    }
}
