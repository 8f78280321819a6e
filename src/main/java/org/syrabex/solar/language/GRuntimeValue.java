/*
 * Holds one mutable scripting-language value. A GRuntimeValue wrapper delegates all behaviour to a
 * swappable Value strategy: void, int, double, string, boolean, array, runtime object, host Java
 * object, delayed value, or one of two reference kinds. Each mutator asks the current Value for
 * its successor and stores what comes back, so an IntValue can update itself in place while a
 * string assignment swaps in a new StringValue. Notifying setters then call the ValueWatcher, and
 * the NoNotify variants skip it. Equality is double-dispatched: a value asks the other wrapper
 * whether it matches its own primitive through the isMatches methods.
 */
package org.syrabex.solar.language;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.CodePrettyPrinter;
import org.syrabex.solar.pretty.PrettyPrinter;

public class GRuntimeValue {

	/**
	 * Static, so it is shared by every instance. It counts how deeply ArrayValue.getAsString is
	 * currently nested so that printing can stop at ten levels.
	 */
	private static int testCallDepths_ = 0;

	/**
	 * Text forms of booleans used by StringValue and BooleanValue. not and getAsBoolean match them
	 * case-insensitively, while isMatchesBoolean and isMatchesString match them exactly.
	 */
	public static final String TRUE_KEYWORD = "true";
	public static final String FALSE_KEYWORD = "false";
	/**
	 * Returned by getIndexOf when nothing matches. Singleton kinds return 0 when they equal the
	 * item, so a scalar behaves like a one-element list whose only element is itself.
	 */
	public static final int ITEM_NOT_FOUND_INDEX = -1;

	/**
	 * Extra slack when ArrayValue grows its backing store. ensureCapacity takes the larger of
	 * required+10 and required*2, so required 3 allocates 13 and required 30 allocates 60.
	 */
	private static final int ARRAY_BUFFER_SIZE = 10;

	/**
	 * One stateless Value shared by every unset wrapper. Since it has no fields, it is never
	 * mutated: each setAs method builds a fresh typed Value, and arithmetic, not and negate just
	 * return void again.
	 */
	private static final Value VOID_VALUE = new Value() {

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public long getAsInt() {
			// Void reads as zero in numeric contexts, but getDoubleValueIfPossible below throws.
			// Numeric comparisons against void therefore fall back to comparing text with "NULL".
			return 0;
		}

		@Override
		public double getAsDouble() {
			return 0;
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			throw new NumberFormatException("Not a number (is void)");
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
		}

		@Override
		public String getAsString() {
			return "NULL";
		}

		@Override
		public boolean getAsBoolean() {
			return false;
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsVoid();
		}

		@Override
		public String getTypeName() {
			return "void";
		}

		// Assigning a reference to a void turns the holder into a ReferenceValueX alias of the
		// given wrapper.
		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return false;
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsVoid();
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsVoidNoNotify();
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			return false;
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			return false;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value setAsArray(final GRuntimeValue[] values, boolean copyOnSet) {
			return new ArrayValue(values, copyOnSet);
		}

		// Indexing a void yields the holder itself, so a read such as v[3] on an unset variable
		// sees void instead of failing.
		@Override
		public GRuntimeValue getComponent(final int index, final boolean expandIfNeeded, final GRuntimeValue parent) {
			return parent;
		}

		@Override
		public int getArrayLength() {
			return 0;
		}

		@Override
		public Value not() {
			return this;
		}

		@Override
		public Value negate() {
			return this;
		}

		// With expandIfNeeded, writing an element of a void turns it into a new copy-on-set array
		// that ArrayValue pads with void holders. For example, index 2 gives three elements with
		// only the last one set. Without expansion the void stays as it is.
		@Override
		public Value setComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, CompileObjectMark valueParseMarkOrNull) {
			if (expandIfNeeded) {
				final ArrayValue av = new ArrayValue(new GRuntimeValue[0], true);
				av.setComponent(index, newValue, true, valueParseMarkOrNull);
				return av;
			} else {
				return this;
			}
		}

		// Always returns a new array and delegates to its setComponent. With expandIfNeeded false
		// the empty array rejects every index (index 0 is already past its length 0), so it stays
		// empty; with true it grows to index+1.
		@Override
		public Value insertComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			final ArrayValue av = new ArrayValue(new GRuntimeValue[0], true);
			av.setComponent(index, newValue, expandIfNeeded, valueParseMarkOrNull);
			return av;
		}

		// A void that receives an element becomes a one-element copy-on-set array that holds the
		// given wrapper itself.
		@Override
		public Value addElement(final GRuntimeValue newValue) {
			return new ArrayValue(new GRuntimeValue[] { newValue }, true);
		}

		@Override
		public Value deleteComponent(final int index) {
			return this;
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public boolean isValidComponentIndex(final int index, final boolean forInserting) {
			return false;
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsNull();
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public boolean isMatchesString(final String v) {
			return false;
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return false;
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return false;
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		// Like setComponent, but the new array stores the given wrapper in the slot, so the slot
		// and the caller share one GRuntimeValue.
		@Override
		public Value replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			if (expandIfNeeded) {
				final ArrayValue av = new ArrayValue(new GRuntimeValue[0], true);
				av.replaceComponentRef(index, newValue, true, valueParseMarkOrNull);
				return av;
			} else {
				return this;
			}
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			return null;
		}

		// Asking a void for a delayed value creates a new GDelayedValue, registers the user on it,
		// and returns a DelayedValueHandler. GRuntimeValue.requestDelayedValue stores that handler
		// in place of void, so later requests reach the same GDelayedValue.
		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			Debug.println("VOID doing request delayed value: creating new delayedValue and changing handler");
			final GDelayedValue delayedValue = new GDelayedValue();
			final DelayedValueHandler handler = new DelayedValueHandler(delayedValue, null);
			delayedValue.requestValue(user);
			return handler;
		}

	};

	/**
	 * The current strategy object. Every operation delegates here, and mutators store back
	 * whatever Value the call returns.
	 */
	private Value value_ = VOID_VALUE;
	/**
	 * Defaults to ValueWatcher.NO_WATCHER rather than null, so valueChanged can call it
	 * unconditionally.
	 */
	private ValueWatcher valueWatcher_ = ValueWatcher.NO_WATCHER;

	/**
	 * Source positions of the last write and read. Array mutators record the write mark; the read
	 * mark is only set through setLastReadParseMarkDirect.
	 */
	private CompileObjectMark lastWriteParseMarkOrNull_ = null;
	private CompileObjectMark lastReadParseMarkOrNull_ = null;

	/**
	 * Used by the typed factories so the wrapper starts with its Value already set and never
	 * passes through void.
	 */
	private GRuntimeValue(final Value initialValue) {
		value_ = initialValue;
	}

	/**
	 * The factories attach no watcher and send no notification; the returned wrapper starts with
	 * NO_WATCHER.
	 */
	public static final GRuntimeValue createInt(final long value) {
		return new GRuntimeValue(new IntValue(value));
	}

	public static final GRuntimeValue createBoolean(final boolean value) {
		return new GRuntimeValue(getBoolean(value));
	}

	public static final GRuntimeValue createDouble(final double value) {
		return new GRuntimeValue(new DoubleValue(value));
	}

	public static final GRuntimeValue createString(final String value) {
		return new GRuntimeValue(new StringValue(value));
	}

	/**
	 * Immutable node of a singly linked stack of saved Value objects. Each push adds a node in
	 * front, and each pop unlinks the head.
	 */
	private static final class MarkLink {
		private final Value value_;
		private final MarkLink previous_;

		public MarkLink(final Value value, final MarkLink previous) {
			value_ = value;
			previous_ = previous;
		}

	}

	/**
	 * Head of the save stack; it is null when nothing has been pushed.
	 */
	private MarkLink saveLinksOrNull_;

	public GRuntimeValue() {
	}

	/**
	 * Saves the current Value object itself (not a copy) and resets this wrapper to void without
	 * notifying. Every call needs a matching popSaved to bring the value back.
	 */
	public void pushToSaveAndSetToVoid() {
		saveLinksOrNull_ = new MarkLink(value_, saveLinksOrNull_);
		value_ = VOID_VALUE;
	}

	/**
	 * Restores the most recently pushed Value and notifies the watcher. If the stack is empty,
	 * nothing changes and no notification is sent. Anything assigned between the push and this pop
	 * is discarded.
	 */
	public void popSaved() {
		final MarkLink end = saveLinksOrNull_;
		if (end != null) {
			final MarkLink previous = end.previous_;
			value_ = end.value_;
			saveLinksOrNull_ = previous;
			valueChanged();
		}
	}

	/**
	 * A wrapper has one watcher; setting another replaces it. Passing null makes every later
	 * notifying setter throw NullPointerException inside valueChanged.
	 */
	public void setValueWatcher(final ValueWatcher watcher) {
		valueWatcher_ = watcher;
	}

	public GRuntimeValue setAsRuntimeObjectNoNotify(final GRuntimeObject value, final boolean treatAsReference, final CompileObjectMark valueParseMarkOrNull) {
		value_ = new GObjectValue(value, treatAsReference, valueParseMarkOrNull);
		return this;
	}

	public GRuntimeValue setAsDelayedValueNoNotify(final GDelayedValue value, final CompileObjectMark valueParseMarkOrNull) {
		value_ = new DelayedValueHandler(value, valueParseMarkOrNull);
		return this;
	}

	public GRuntimeValue setAsDelayedValue(final GDelayedValue value, final CompileObjectMark valueParseMarkOrNull) {
		value_ = new DelayedValueHandler(value, valueParseMarkOrNull);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsRuntimeObjectNoNotify(final GRuntimeObject value) {
		value_ = new GObjectValue(value, true, null);
		return this;
	}

	public GRuntimeValue setAsRuntimeObject(final GRuntimeObject value, final boolean treatAsReference, final CompileObjectMark valueParseMarkOrNull) {
		value_ = new GObjectValue(value, treatAsReference, valueParseMarkOrNull);
		valueChanged();
		return this;
	}

	/**
	 * Several scalar kinds print a stack trace before returning null here, so callers that only
	 * want to test the kind may prefer queryValue.
	 */
	public GRuntimeObject getAsRuntimeObjectOrNull() {
		return value_.getAsRuntimeObjectOrNull();
	}

	public GDelayedValue getAsDelayedValueOrNull() {
		return value_.getAsDelayedValueOrNull();
	}

	/**
	 * Returns the held delayed value if there is one. Otherwise it replaces the current value with
	 * a new, empty GDelayedValue and notifies. For example, an int 5 becomes a DelayedValueHandler
	 * and the 5 is lost.
	 */
	public GDelayedValue getOrCreateAsDelayedValue() {
		GDelayedValue objectValue = value_.getAsDelayedValueOrNull();
		if (objectValue == null) {
			objectValue = new GDelayedValue();
			this.setAsDelayedValue( objectValue, null );
		}
		return objectValue;
	}

	/**
	 * The current kind answers the user. Immediate kinds call valueAvailable(this) at once, a
	 * delayed handler registers the user, and void turns itself into a delayed handler, which is
	 * why the result is stored back.
	 */
	public void requestDelayedValue(final GDelayedValueUser user) {
		value_ = value_.requestDelayedValue(user, this);
	}

	/**
	 * Never returns null. On a non-object kind it logs the actual value, prints a stack trace and
	 * hands back a new placeholder GRuntimeObject, so the caller carries on.
	 */
	public GRuntimeObject getAsRuntimeObject() {
		final GRuntimeObject objectValue = value_.getAsRuntimeObjectOrNull();
		if (objectValue != null) {
			return objectValue;
		}
		Debug.println(new Object[] { "Requested runtime object but not valid type - actual value:", value_.getAsString() });
		Thread.dumpStack();
		return new GRuntimeObject(1, "MISSING");
	}

	private final void valueChanged() {
		valueWatcher_.valueUpdated(this);
	}

	public String getTypeName() {
		return value_.getTypeName();
	}

	/**
	 * The hash code is appended so that two wrappers holding equal values can be told apart in
	 * debug output.
	 */
	@Override
	public String toString() {
		return value_.getAsString() + "{" + hashCode() + "}";
	}

	/**
	 * Unlike createBoolean, this goes through setAsBoolean, which notifies the fresh wrapper's
	 * no-op watcher.
	 */
	public static final GRuntimeValue fromBoolean(final boolean value) {
		return new GRuntimeValue().setAsBoolean(value, null);
	}

	/**
	 * Each kind decides how to copy itself. Scalars set the target to the same type, arrays
	 * deep-copy their elements, and runtime objects, host objects and delayed values share the
	 * same instance.
	 */
	public void copyTo(final GRuntimeValue target, final CompileObjectMark writeParseMarkOrNull) {
		value_.copyTo(target, writeParseMarkOrNull);
	}

	public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark writeParseMarkOrNull) {
		value_.copyToNoNotify(target, writeParseMarkOrNull);
	}

	public GRuntimeValue setAsObject(final Object value) {
		value_ = new ObjectValue(value);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsObjectNoNoitfy(final Object value) {
		value_ = new ObjectValue(value);
		return this;
	}

	/**
	 * The int is widened to long. Most kinds then become or stay an IntValue, but a DoubleValue
	 * stores the number in itself.
	 */
	public GRuntimeValue setAsInt(final int newValue, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsInt(newValue);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsInt(final long newValue, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsInt(newValue);
		valueChanged();
		return this;
	}

	/**
	 * Makes this wrapper an alias of another. Most kinds return a new ReferenceValueX, an existing
	 * ReferenceValueX just retargets itself, and the watcher is not called.
	 */
	public GRuntimeValue setAsReferenceX(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsReferemce(toReferenmce, relatedParseMarkOrNull);
		return this;
	}

	public void setLastWriteParseMarkDirect(final CompileObjectMark mark) {
		lastWriteParseMarkOrNull_ = mark;
	}

	public void setLastReadParseMarkDirect(final CompileObjectMark mark) {
		lastReadParseMarkOrNull_ = mark;
	}

	public GRuntimeValue setAsString(final String newValue, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsString(newValue);
		valueChanged();
		return this;
	}

	/**
	 * Booleans are shared immutable instances, so the current Value is replaced outright instead
	 * of being asked for its successor.
	 */
	public GRuntimeValue setAsBoolean(final boolean newValue, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = getBoolean(newValue);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsDouble(final double newValue, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsDouble(newValue);
		valueChanged();
		return this;
	}

	/**
	 * Stores whole numbers as int and everything else as double. For example, 3.0 becomes int 3
	 * and 3.5 stays double. NaN and the infinities stay double because their long cast does not
	 * equal them. A double holder keeps its kind, since DoubleValue.setAsInt stores the long in
	 * place.
	 */
	public GRuntimeValue setAsDoubleOrInt(final double newValue, final boolean notify) {
		if (Double.isNaN(newValue) || (long) newValue != newValue) {
			value_ = value_.setAsDouble(newValue);
		} else {
			value_ = value_.setAsInt((long) newValue);
		}
		if (notify) {
			valueChanged();
		}
		return this;
	}

	/**
	 * These overloads differ from the ones above only in letting the caller suppress the watcher
	 * call.
	 */
	public GRuntimeValue setAsString(final String newValue, final boolean notify, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsString(newValue);
		if (notify) {
			valueChanged();
		}
		return this;
	}

	public GRuntimeValue setAsBoolean(final boolean newValue, final boolean notify, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = getBoolean(newValue);
		if (notify) {
			valueChanged();
		}
		return this;
	}

	public GRuntimeValue setAsDouble(final double newValue, final boolean notify, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsDouble(newValue);
		if (notify) {
			valueChanged();
		}
		return this;
	}

	public GRuntimeValue setAsInt(final int newValue, final boolean notify, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsInt(newValue);
		if (notify) {
			valueChanged();
		}
		return this;
	}

	public GRuntimeValue setAsInt(final long newValue, final boolean notify, final CompileObjectMark relatedParseMarkOrNull) {
		value_ = value_.setAsInt(newValue);
		if (notify) {
			valueChanged();
		}
		return this;
	}

	/**
	 * The NoNotify setters change the value without calling the watcher; copyToNoNotify relies on
	 * them.
	 */
	public GRuntimeValue setAsIntNoNotify(final int newValue) {
		value_ = value_.setAsInt(newValue);
		return this;
	}

	public GRuntimeValue setAsIntNoNotify(final long newValue) {
		value_ = value_.setAsInt(newValue);
		return this;
	}

	public GRuntimeValue setAsStringNoNotify(final String newValue) {
		value_ = value_.setAsString(newValue);
		return this;
	}

	public GRuntimeValue setAsBooleanNoNotify(final boolean newValue) {
		value_ = getBoolean(newValue);
		return this;
	}

	public GRuntimeValue setAsDoubleNoNotify(final double newValue) {
		value_ = value_.setAsDouble(newValue);
		return this;
	}

	/**
	 * Other kinds call these from their isEquals implementations, which asks the other side
	 * whether it matches their own primitive.
	 */
	public boolean isMatchesBoolean(final boolean b) {
		return value_.isMatchesBoolean(b);
	}

	public boolean isMatchesInt(final long v) {
		return value_.isMatchesInt(v);
	}

	public boolean isMatchesDouble(final double v) {
		return value_.isMatchesDouble(v);
	}

	public boolean isMatchesString(final String v) {
		return value_.isMatchesString(v);
	}

	/**
	 * Arrays set through this wrapper method always use copy-on-set; only the NoNotify overload
	 * lets the caller choose.
	 */
	public GRuntimeValue setAsArray(final GRuntimeValue[] values) {
		value_ = value_.setAsArray(values, true);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsArray(final GRuntimeValue[] values, final boolean notify) {
		value_ = value_.setAsArray(values, true);
		if (notify) {
			valueChanged();
		}
		return this;
	}

	public GRuntimeValue setAsArrayNoNotify(final GRuntimeValue[] values, final boolean copyOnSet) {
		value_ = value_.setAsArray(values, copyOnSet);
		return this;
	}

	/**
	 * The watcher is not called. Array kinds append the given wrapper itself; singleton kinds log
	 * an error and keep their value.
	 */
	public GRuntimeValue addElement(final GRuntimeValue newValue) {
		value_ = value_.addElement(newValue);
		return this;
	}

	/**
	 * Replaces the value directly with an alias kind, whatever kind was held before, without
	 * notifying.
	 */
	private void setAsReferenceNoNotify(final GRuntimeValue value) {
		value_ = new ReferenceValueX(value);
	}

	private void setAsReferenceNoNotify(final Value value) {
		value_ = new ReferenceValue(value);
	}

	public GRuntimeValue setAsArrayNoNotify(final GRuntimeValue[] values) {
		value_ = value_.setAsArray(values, true);
		return this;
	}

	/**
	 * Builds count separate void holders so that no two slots share a wrapper. A count of 0 gives
	 * an empty array; a negative count throws NegativeArraySizeException at allocation.
	 */
	public GRuntimeValue setAsCreatedArray(final int count) {
		final GRuntimeValue[] result = new GRuntimeValue[count];
		for (int i = count - 1; i >= 0; i--) {
			result[i] = new GRuntimeValue();
		}
		value_ = value_.setAsArray(result, true);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsCreatedArray(final int count, final boolean copyOnSet) {
		final GRuntimeValue[] result = new GRuntimeValue[count];
		for (int i = count - 1; i >= 0; i--) {
			result[i] = new GRuntimeValue();
		}
		value_ = value_.setAsArray(result, copyOnSet);
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsVoid() {
		value_ = VOID_VALUE;
		valueChanged();
		return this;
	}

	public GRuntimeValue setAsVoidNoNotify() {
		value_ = VOID_VALUE;
		return this;
	}

	public GRuntimeValue setAsVoid(final boolean notify) {
		value_ = VOID_VALUE;
		if (notify) {
			valueChanged();
		}
		return this;
	}

	public void informUserOfValue(final GRuntimeValueUserI user) {
		value_.informUserOfValue(user);
	}

	/**
	 * The effect depends on the kind: numbers flip sign, strings store the negated number as text,
	 * and booleans flip just as with not.
	 */
	public GRuntimeValue negate() {
		value_ = value_.negate();
		valueChanged();
		return this;
	}

	public void queryValue(final GRuntimeValue.RuntimeValueUser user) {
		value_.queryValue(user);
	}

	public GRuntimeValue not() {
		value_ = value_.not();
		valueChanged();
		return this;
	}

	public long getIntValue() {
		return value_.getAsInt();
	}

	/**
	 * Narrows the long by dropping its high bits, so 4294967297 reads as 1.
	 */
	public int getInt32Value() {
		return (int) value_.getAsInt();
	}

	public void outputForCode(final PrettyPrinter target) {
		value_.outputForCode(target);
	}

	public void outputForCode(final CodePrettyPrinter target) {
		value_.outputForCode(target);
	}

	public String getStringValue() {
		return value_.getAsString();
	}

	public double getDoubleValue() {
		return value_.getAsDouble();
	}

	/**
	 * Throws NumberFormatException for void, arrays, booleans, objects, delayed values and
	 * non-numeric strings; the comparison code catches it and falls back to text order.
	 */
	public double getDoubleValueIfPossible() throws NumberFormatException {
		return value_.getDoubleValueIfPossible();
	}

	public boolean getBooleanValue() {
		return value_.getAsBoolean();
	}

	/**
	 * Returns a fresh wrapper with no watcher and an empty save stack. Arrays are deep-copied;
	 * runtime objects, host objects and delayed values are shared.
	 */
	public GRuntimeValue getCopy() {
		final GRuntimeValue result = new GRuntimeValue();
		this.copyTo(result, null);
		return result;
	}

	public int getIndexOf(final GRuntimeValue itemValue) {
		return value_.getIndexOf(itemValue);
	}

	/**
	 * The result kind follows the left operand. An int adds the other side read as an int, so 2 +
	 * 1.5 gives 3. A string concatenates the other side's text, and a boolean ORs.
	 */
	public GRuntimeValue addValueFrom(final GRuntimeValue other) {
		value_ = value_.addValueFrom(other);
		valueChanged();
		return this;
	}

	/**
	 * For strings, this removes every occurrence of the other side's text instead of subtracting
	 * numerically.
	 */
	public GRuntimeValue minusValueFrom(final GRuntimeValue other) {
		value_ = value_.minusValueFrom(other);
		valueChanged();
		return this;
	}

	public GRuntimeValue multiplyValueFrom(final GRuntimeValue other) {
		value_ = value_.multiplyValueFrom(other);
		valueChanged();
		return this;
	}

	/**
	 * Int and double kinds use long division, which truncates toward zero, so a zero divisor
	 * throws ArithmeticException.
	 */
	public GRuntimeValue intDivideValueFrom(final GRuntimeValue other) {
		value_ = value_.intDivideValueFrom(other);
		valueChanged();
		return this;
	}

	/**
	 * On an int this produces a DoubleValue, so 7 / 2 gives 3.5 and 1 / 0 gives Infinity.
	 */
	public GRuntimeValue doubleDivideValueFrom(final GRuntimeValue other) {
		value_ = value_.doubleDivideValueFrom(other);
		valueChanged();
		return this;
	}

	public boolean isEquals(final GRuntimeValue other) {
		return value_.isEquals(other);
	}

	public boolean isLessThan(final GRuntimeValue other) {
		return value_.isLessThan(other);
	}

	/**
	 * Kinds that answer false to both equality and less-than, such as arrays and runtime objects,
	 * are never less-or-equal.
	 */
	public boolean isLessThanEquals(final GRuntimeValue other) {
		if (!value_.isEquals(other)) {
			if (!value_.isLessThan(other)) {
				return false;
			}
		}
		return true;
	}

	public boolean isGreaterThan(final GRuntimeValue other) {
		return value_.isGreaterThan(other);
	}

	public boolean isGreaterThanEquals(final GRuntimeValue other) {
		if (!value_.isEquals(other)) {
			if (!value_.isGreaterThan(other)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Singleton kinds report 1 and void reports 0, so a scalar counts as a one-element list.
	 */
	public int getArrayLength() {
		return value_.getArrayLength();
	}

	/**
	 * Arrays clamp the index instead of failing: negative indexes read element 0 and indexes past
	 * the end read the last element. Scalars return this wrapper for any index.
	 */
	public GRuntimeValue getComponent(final int index) {
		return value_.getComponent(index, false, this);
	}

	public GRuntimeValue getComponentExpandArrayIfNeeded(final int index) {
		return value_.getComponent(index, true, this);
	}

	public GRuntimeValue getFirstComponent() {
		return value_.getComponent(0, false, this);
	}

	/**
	 * On an empty array the index is -1, and ArrayValue returns a new void wrapper. On a scalar
	 * the index is 0, which returns this wrapper.
	 */
	public GRuntimeValue getLastComponent() {
		return value_.getComponent(getArrayLength() - 1, false, this);
	}

	/**
	 * Math.random is in [0,1), so the truncated index runs from 0 to length-1; for length 4 it is
	 * 0 to 3.
	 */
	public GRuntimeValue getRandomComponent() {
		return value_.getComponent((int) (Math.random() * getArrayLength()), false, this);
	}

	public boolean isValidComponentIndex(final int index, final boolean forInserting) {
		return value_.isValidComponentIndex(index, forInserting);
	}

	/**
	 * Records the write mark and notifies this wrapper, the container. A copy-on-set array also
	 * triggers notification on the element holder through its copyTo.
	 */
	public void setComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, CompileObjectMark writeParseMarkOrNull) {
		value_ = value_.setComponent(index, newValue, expandIfNeeded, writeParseMarkOrNull);
		lastWriteParseMarkOrNull_ = writeParseMarkOrNull;
		valueChanged();
	}

	/**
	 * Stores the wrapper itself so that later writes through either one are shared. No
	 * notification is sent.
	 */
	public void replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
		value_ = value_.replaceComponentRef(index, newValue, expandIfNeeded, valueParseMarkOrNull);
		lastWriteParseMarkOrNull_ = valueParseMarkOrNull;
	}

	public void replaceComponentRef(final int index, final GRuntimeValue newValue) {
		value_ = value_.replaceComponentRef(index, newValue, true, null);
		lastWriteParseMarkOrNull_ = null;
	}

	public void setComponent(final int index, final GRuntimeValue newValue) {
		this.setComponent(index, newValue, true, null);
	}

	/**
	 * Writes at index equal to the current length, so a void becomes a one-element array. A scalar
	 * reports length 1, so the write goes to index 1, which singleton kinds log as an error and
	 * ignore.
	 */
	public void appendArrayComponent(final GRuntimeValue newValue, CompileObjectMark writeParseMarkOrNull) {
		final int length = value_.getArrayLength();
		lastWriteParseMarkOrNull_ = writeParseMarkOrNull;
		value_ = value_.setComponent(length, newValue, true, writeParseMarkOrNull);
		valueChanged();
	}

	public void insertAtArrayComponent(final GRuntimeValue newValue, final int index, boolean expandIfNeeded, CompileObjectMark writeParseMarkOrNull) {
		lastWriteParseMarkOrNull_ = writeParseMarkOrNull;
		value_ = value_.insertComponent(index, newValue, expandIfNeeded, writeParseMarkOrNull);
		valueChanged();
	}

	public void deleteItemAtArrayComponent(final int index, CompileObjectMark writeParseMarkOrNull) {
		lastWriteParseMarkOrNull_ = writeParseMarkOrNull;
		value_ = value_.deleteComponent(index);
		valueChanged();
	}

	/**
	 * Kinds other than ArrayValue return a new empty array, so a reference alias is broken and
	 * replaced. An ArrayValue reuses itself and sets its length to zero.
	 */
	public void removeAllArray(CompileObjectMark writeParseMarkOrNull) {
		lastWriteParseMarkOrNull_ = writeParseMarkOrNull;
		value_ = value_.setAsEmptyArray();
		valueChanged();
	}

	/**
	 * Reads the last element and then deletes it. The returned wrapper is the element itself, not
	 * a copy. On an empty array it returns a new void wrapper, and the delete of index -1 changes
	 * nothing.
	 */
	public GRuntimeValue popLastElement() {
		final int lastIndex = this.getArrayLength() - 1;
		final GRuntimeValue last = value_.getComponent(lastIndex, false, this);
		value_ = value_.deleteComponent(lastIndex);
		valueChanged();
		return last;
	}

	/**
	 * Aliases another GRuntimeValue. Reads, comparisons, element edits and arithmetic are
	 * forwarded to the target wrapper, which then notifies its own watcher. Assigning a scalar, an
	 * array or an empty array returns a new local Value, which ends the alias.
	 */
	private static final class ReferenceValueX implements Value {

		private GRuntimeValue referenced_;

		public ReferenceValueX(final GRuntimeValue referenced) {
			referenced_ = referenced;
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return referenced_.getAsDelayedValueOrNull();
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			return referenced_.getAsRuntimeObjectOrNull();
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			referenced_ = toReferenmce;
			return this;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			// Forwards the request to the target wrapper, which may replace its own value (for
			// example void becoming a delayed handler) while this alias stays.
			referenced_.requestDelayedValue(user);
			return this;
		}

		/**
		 * Assigning a scalar through an alias replaces the alias with a fresh local value; the
		 * target wrapper is left unchanged.
		 */
		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			referenced_.informUserOfValue(user);
		}

		@Override
		public boolean isMatchesString(final String v) {
			return referenced_.isMatchesString(v);
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return referenced_.isMatchesDouble(v);
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return referenced_.isMatchesInt(v);
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return referenced_.isMatchesBoolean(b);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return referenced_.getIndexOf(itemValue);
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			referenced_.queryValue(user);
		}

		@Override
		public Value not() {
			// Applies the operation to the target wrapper, which stores the new value and
			// notifies, and keeps the alias in place.
			Thread.dumpStack();
			referenced_.not();
			return this;
		}

		@Override
		public Value negate() {
			Thread.dumpStack();
			referenced_.negate();
			return this;
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public boolean isValidComponentIndex(final int index, final boolean forInserting) {
			return referenced_.isValidComponentIndex(index, forInserting);
		}

		@Override
		public Value setComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, CompileObjectMark valueParseMarkOrNull) {
			referenced_.setComponent(index, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		@Override
		public Value replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			referenced_.replaceComponentRef(index, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		@Override
		public Value insertComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			// Goes through insertAtArrayComponent so that the target records the write mark and
			// notifies its watcher.
			referenced_.insertAtArrayComponent(newValue, index, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		@Override
		public Value addElement(final GRuntimeValue value) {
			// GRuntimeValue.addElement returns the wrapper it was called on, so referenced_ still
			// points at the same target after the append.
			referenced_ = referenced_.addElement(value);
			return this;
		}

		@Override
		public Value deleteComponent(final int index) {
			referenced_.deleteItemAtArrayComponent(index, null);
			return this;
		}

		@Override
		public GRuntimeValue getComponent(final int index, final boolean expandIfNeeded, final GRuntimeValue parent) {
			// The parent argument is dropped, so a scalar target returns the target wrapper itself
			// rather than this alias holder.
			return expandIfNeeded ? referenced_.getComponentExpandArrayIfNeeded(index) : referenced_.getComponent(index);
		}

		@Override
		public int getArrayLength() {
			return referenced_.getArrayLength();
		}

		@Override
		public Value setAsArray(final GRuntimeValue[] values, boolean copyOnSet) {
			return new ArrayValue(values, copyOnSet);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return referenced_.isEquals(other);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			return referenced_.isLessThan(other);
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			return referenced_.isGreaterThan(other);
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			// The target's arithmetic returns the target wrapper itself, so the alias keeps
			// pointing at the same wrapper after the update.
			referenced_ = referenced_.addValueFrom(other);
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.minusValueFrom(other);
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.multiplyValueFrom(other);
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.intDivideValueFrom(other);
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.doubleDivideValueFrom(other);
			return this;
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			// Points the target at the referenced wrapper, unless they are the same, and then
			// copies the referenced value into the target. For the scalar, array, object and
			// delayed kinds, that second step replaces the alias with a plain copy, so a reference
			// to int 5 leaves the target holding its own int 5.
			if (target != referenced_) {
				target.setAsReferenceX(referenced_, valueParseMarkOrNull);
			}
			referenced_.copyTo(target, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			referenced_.copyToNoNotify(target, valueParseMarkOrNull);
		}

		@Override
		public long getAsInt() {
			return referenced_.getIntValue();
		}

		@Override
		public double getAsDouble() {
			return referenced_.getDoubleValue();
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			return referenced_.getDoubleValueIfPossible();
		}

		@Override
		public String getAsString() {
			// Text reads do not follow the alias; this fixed marker is what toString and array
			// printing show.
			return "[REFERENCE]";
		}

		@Override
		public boolean getAsBoolean() {
			return referenced_.getBooleanValue();
		}

		@Override
		public String getTypeName() {
			return referenced_.getTypeName();
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			referenced_.outputForCode(target);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			referenced_.outputForCode(target);
		}
	}

	/**
	 * Aliases another wrapper's Value object, not the wrapper. Later in-place changes to that
	 * object, such as an IntValue updated by arithmetic, are seen here. If that wrapper swaps in a
	 * different Value, the alias keeps the old object.
	 */
	private static final class ReferenceValue implements Value {

		private Value referenced_;

		public ReferenceValue(final Value referenced) {
			referenced_ = referenced;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			referenced_.outputForCode(target);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			referenced_.outputForCode(target);
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			throw Debug.finishMeMarker();
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return referenced_.getAsDelayedValueOrNull();
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			// Captures the other wrapper's current Value at this moment, so the alias does not
			// follow later swaps in that wrapper.
			referenced_ = toReferenmce.value_;
			return this;
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			return referenced_.getAsRuntimeObjectOrNull();
		}

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			referenced_.informUserOfValue(user);
		}

		@Override
		public boolean isMatchesString(final String v) {
			return referenced_.isMatchesString(v);
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return referenced_.isMatchesDouble(v);
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return referenced_.isMatchesInt(v);
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return referenced_.isMatchesBoolean(b);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return referenced_.getIndexOf(itemValue);
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			referenced_.queryValue(user);
		}

		@Override
		public Value not() {
			Thread.dumpStack();
			// Returns the underlying Value itself rather than this alias, so the holder then
			// stores the shared object directly.
			return referenced_.not();
		}

		@Override
		public Value negate() {
			Thread.dumpStack();
			return referenced_.negate();
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public boolean isValidComponentIndex(final int index, final boolean forInserting) {
			return referenced_.isValidComponentIndex(index, forInserting);
		}

		@Override
		public Value setComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, CompileObjectMark valueParseMarkOrNull) {
			referenced_.setComponent(index, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		@Override
		public Value replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			referenced_.replaceComponentRef(index, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		@Override
		public Value insertComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			// The return value is ignored, which works for kinds that update in place, such as
			// ArrayValue, which returns itself.
			referenced_.insertComponent(index, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		@Override
		public Value addElement(final GRuntimeValue value) {
			referenced_ = referenced_.addElement(value);
			return this;
		}

		@Override
		public Value deleteComponent(final int index) {
			referenced_.deleteComponent(index);
			return this;
		}

		@Override
		public GRuntimeValue getComponent(final int index, final boolean expandIfNeeded, final GRuntimeValue parent) {
			return referenced_.getComponent(index, expandIfNeeded, parent);
		}

		@Override
		public int getArrayLength() {
			return referenced_.getArrayLength();
		}

		@Override
		public Value setAsArray(final GRuntimeValue[] values, boolean copyOnSet) {
			return new ArrayValue(values, copyOnSet);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return referenced_.isEquals(other);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			return referenced_.isLessThan(other);
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			return referenced_.isGreaterThan(other);
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			// Reassigns because a kind may return a different Value; for example, an int doing a
			// double division yields a new DoubleValue.
			referenced_ = referenced_.addValueFrom(other);
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.minusValueFrom(other);
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.multiplyValueFrom(other);
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.intDivideValueFrom(other);
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			referenced_ = referenced_.doubleDivideValueFrom(other);
			return this;
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			referenced_.copyTo(target, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			referenced_.copyToNoNotify(target, valueParseMarkOrNull);
		}

		@Override
		public long getAsInt() {
			return referenced_.getAsInt();
		}

		@Override
		public double getAsDouble() {
			return referenced_.getAsDouble();
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			return referenced_.getDoubleValueIfPossible();
		}

		@Override
		public String getAsString() {
			return "[REFERENCE]";
		}

		@Override
		public boolean getAsBoolean() {
			return referenced_.getAsBoolean();
		}

		@Override
		public String getTypeName() {
			return referenced_.getTypeName();
		}
	}

	/**
	 * Growable list of element wrappers. values_ is the backing store and may be longer than the
	 * logical length arrayLength_; only the first arrayLength_ slots hold elements. copyOnSet_
	 * decides whether setComponent copies into the existing holder or rebinds the slot to the
	 * given wrapper.
	 */
	private static final class ArrayValue implements Value {

		private GRuntimeValue[] values_;
		private int arrayLength_;

		private boolean copyOnSet_;

		public ArrayValue() {
			this(new GRuntimeValue[0], true);
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			// Non-delayed kinds answer at once, passing the holder wrapper, so the user receives
			// the same GRuntimeValue it asked.
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			Thread.dumpStack();
			return null;
		}

		@Override
		public boolean isMatchesString(final String v) {
			return false;
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return false;
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return false;
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		@Override
		public String getTypeName() {
			return "array";
		}

		/**
		 * Adopts the given array without copying, so it becomes the backing store, and every slot
		 * counts as an element.
		 */
		public ArrayValue(final GRuntimeValue[] values, final boolean copyOnSet) {
			this.values_ = values;
			this.copyOnSet_ = copyOnSet;
			this.arrayLength_ = values.length;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			// Prints the elements in braces, separated by commas, so two ints 1 and 2 print as {1,
			// 2}.
			target.print("{");
			for (int i = 0; i < arrayLength_; i++) {
				if (i != 0) {
					target.print(", ");
				}
				values_[i].outputForCode(target);
			}
			target.print("}");
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			target.print("{");
			for (int i = 0; i < arrayLength_; i++) {
				if (i != 0) {
					target.print(", ");
				}
				values_[i].outputForCode(target);
			}
			target.print("}");
		}

		/**
		 * Returns a copy of the slot array trimmed to the logical length; the element wrappers
		 * inside are shared with this array.
		 */
		public GRuntimeValue[] getValuesFresh() {
			final GRuntimeValue[] result = new GRuntimeValue[arrayLength_];
			System.arraycopy(values_, 0, result, 0, arrayLength_);
			return result;
		}

		@Override
		public Value setAsEmptyArray() {
			for (int i = arrayLength_ - 1; i > 0; i--) {
				values_[i].setAsVoid();
			}
			arrayLength_ = 0;
			return this;
		}

		@Override
		public Value not() {
			return this;
		}

		@Override
		public Value negate() {
			return this;
		}

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		private final void checkArrayLength(final int newLength) {
			if (newLength < values_.length) {
				for (int i = newLength; i < arrayLength_; i++) {
					values_[i] = null;
				}
			} else {
				values_ = new GRuntimeValue[newLength + ARRAY_BUFFER_SIZE];
			}
		}

		@Override
		public Value setAsArray(final GRuntimeValue[] values, final boolean copyOnSet) {
			this.values_ = values;
			this.copyOnSet_ = copyOnSet;
			arrayLength_ = values.length;
			return this;
		}

		@Override
		public Value addElement(final GRuntimeValue value) {
			ensureCapacity(arrayLength_ + 1);
			values_[arrayLength_] = value;
			arrayLength_++;
			return this;
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setAsArray(values_, arrayLength_);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			// Equal only to another ArrayValue held directly, with the same length and
			// pairwise-equal elements, checked from the end. A reference wrapper on the other side
			// does not match, because its value_ is a reference kind.
			if (other.value_ instanceof ArrayValue) {
				final ArrayValue otherValue = (ArrayValue) other.value_;
				final int count = arrayLength_;
				if (count == otherValue.arrayLength_) {
					final GRuntimeValue[] ovs = otherValue.values_;
					for (int i = count - 1; i >= 0; i--) {
						if (!values_[i].isEquals(ovs[i])) {
							return false;
						}
					}
					return true;
				}
				return false;
			}
			return false;
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			return false;
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			return false;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			// Deep-copies the live elements into a new array. The target then uses copy-on-set
			// whatever this array's mode is, because setAsArray passes true.
			target.setAsArray(GRuntimeValue.deepCopyArray(values_, arrayLength_));
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsArrayNoNotify(GRuntimeValue.deepCopyArray(values_, arrayLength_));
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public long getAsInt() {
			return 0;
		}

		@Override
		public double getAsDouble() {
			return 0;
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			throw new NumberFormatException("Not a number (is array)");
		}

		@Override
		public String getAsString() {
			final SimpleStringBuffer sb = new SimpleStringBuffer();
			sb.append("A(").append(arrayLength_).append(")");
			sb.append('[');

			// Nesting depth guard: stops descending when arrays are printed too deeply (e.g. self-containing)
			testCallDepths_++;
			Debug.println(new Object[] { "CALL DEPTH:", testCallDepths_ });

			// At ten nested levels the element list is cut short with "...]". The counter is
			// decremented before this early return so that the outer levels stay balanced.
			if (testCallDepths_ >= 10) {
				Debug.println("STACK OVER FLOW");
				Thread.dumpStack();
				testCallDepths_--;
				return sb.append("...]").toString();
			}
			for (int i = 0; i < arrayLength_; i++) {
				if (i != 0) {
					sb.append(", ");
				}
				sb.append(values_[i].getStringValue());
			}
			sb.append(']');

			testCallDepths_--;

			return sb.toString();
		}

		@Override
		public boolean getAsBoolean() {
			return false;
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			// Hands over a trimmed copy, so the user gets exactly arrayLength_ elements and no
			// spare capacity.
			user.setIsArray(getValuesFresh());
		}

		/**
		 * Reads never fail. Negative indexes read element 0, and indexes past the end read the
		 * last element unless expandIfNeeded grows the array. With length 3, index -2 reads 0 and
		 * index 7 reads 2; with expansion, index 7 gives length 8 and a fresh void at 7.
		 */
		@Override
		public GRuntimeValue getComponent(final int index, final boolean expandIfNeeded, final GRuntimeValue parent) {
			// The void wrapper returned for an empty array is not stored, so writing through it
			// leaves the array unchanged.
			if (arrayLength_ == 0) {
				return new GRuntimeValue();
			}
			int targetIndex = index;
			if (targetIndex < 0) {
				targetIndex = 0;
			}
			if (targetIndex >= arrayLength_) {
				if (expandIfNeeded) {
					this.ensureSize(targetIndex + 1);
				} else {
					targetIndex = arrayLength_ - 1;
				}
			}
			return values_[targetIndex];
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			final int length = arrayLength_;
			if (length == 0) {
				return ITEM_NOT_FOUND_INDEX;
			}
			for (int i = 0; i < length; i++) {
				GRuntimeValue v = values_[i];
				if (v != null) {
					if (v.isEquals(itemValue)) {
						return i;
					}
				}
			}
			return ITEM_NOT_FOUND_INDEX;
		}

		/**
		 * Grows to max(required+10, required*2); for example, a full store of 4 that needs 5
		 * becomes 15 slots.
		 */
		private final void ensureCapacity(final int requiredLength) {
			if (values_.length < requiredLength) {
				final GRuntimeValue[] newValues = new GRuntimeValue[Math.max(requiredLength + ARRAY_BUFFER_SIZE, requiredLength * 2)];
				for (int i = values_.length; i < requiredLength; i++) {
					newValues[i] = new GRuntimeValue();
				}
				// Only the live prefix is carried into the new store.
				System.arraycopy(values_, 0, newValues, 0, arrayLength_);
				values_ = newValues;
			}
		}

		/**
		 * Raises the logical length to requiredLength and puts a fresh void holder in each newly
		 * exposed slot. Both callers pass a length above the current one.
		 */
		private final void ensureSize(final int requiredLength) {
			ensureCapacity(requiredLength);
			for (int i = arrayLength_; i < requiredLength; i++) {
				values_[i] = new GRuntimeValue();
			}
			arrayLength_ = requiredLength;
		}

		@Override
		public int getArrayLength() {
			return arrayLength_;
		}

		@Override
		public Value replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			doSetComponent(false, index, true, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		/**
		 * Negative indexes, and indexes past the end without expansion, are logged and ignored. In
		 * copy mode the value is copied into the existing holder, so anything already holding that
		 * element wrapper sees the change. Otherwise the slot is rebound to the given wrapper.
		 */
		public void doSetComponent(final boolean copyOnSet, final int index, final boolean createAsReference, final GRuntimeValue newValue, boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			if (index >= 0) {
				if (index >= arrayLength_) {
					if (!expandIfNeeded) {
						Thread.dumpStack();
						SimpleLogger.le("Array index out of bounds (" + index + " on array length:" + arrayLength_ + ")");
						return;
					}
					// Grows to index+1, filling the gap with void holders; for example, length 2
					// written at 5 gives length 6 with slots 2 to 4 void.
					ensureSize(index + 1);
				}
				if (copyOnSet) {
					newValue.copyTo(values_[index], valueParseMarkOrNull);
				} else {
					values_[index] = newValue;
					Debug.println(new Object[] { "-------------- Replacing value:", index, " = ", newValue });
				}
			} else {
				SimpleLogger.le("Negative array index");
				Thread.dumpStack();
			}
		}

		@Override
		public Value setComponent(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			doSetComponent(copyOnSet_, index, false, newValue, expandIfNeeded, valueParseMarkOrNull);
			return this;
		}

		/**
		 * Inserting at the end, or beyond it when expanding, becomes a set with expansion. An
		 * index inside the array shifts the tail up one slot; System.arraycopy handles the
		 * overlapping ranges. For example, [a,b,c] with x inserted at 1 gives [a,x,b,c]. A
		 * negative index, or one past the end without expansion, changes nothing.
		 */
		@Override
		public Value insertComponent(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			if (index == arrayLength_ || index > arrayLength_ && expandIfNeeded) {
				return this.setComponent(index, newValue, true, valueParseMarkOrNull);
			}
			if (index >= 0 && index < arrayLength_) {
				final int oldLength = arrayLength_;
				final int newLength = oldLength + 1;
				ensureCapacity(newLength);

				System.arraycopy(values_, index, values_, index + 1, oldLength - index);
				if (copyOnSet_) {
					// The slot still holds the element shifted up, so give it a fresh holder
					values_[index] = new GRuntimeValue();
					newValue.copyTo(values_[index], valueParseMarkOrNull);
				} else {
					values_[index] = newValue;
				}
				arrayLength_ = newLength;
			}
			return this;
		}

		@Override
		public Value deleteComponent(final int index) {
			if (index >= 0) {
				if (index < arrayLength_) {
					if (index != arrayLength_ - 1) {
						System.arraycopy(values_, index + 1, values_, index, arrayLength_ - index - 1);
					}
					arrayLength_--;
					// Clears the freed slot so the spare capacity does not keep the removed
					// wrapper alive.
					values_[arrayLength_] = null;
				}
			}
			return this;
		}

		@Override
		public boolean isValidComponentIndex(final int index, final boolean forInserting) {
			return forInserting ? index >= 0 && index <= arrayLength_ : index >= 0 && index < arrayLength_;
		}

	}

	/**
	 * Base for the scalar kinds. Each one acts as a one-element list whose only element is the
	 * holder itself. Element edits are logged as errors and leave the value unchanged, and
	 * setAsArray turns any scalar into a new array.
	 */
	private static abstract class AbstractSingletonValue implements Value {

		@Override
		public final GRuntimeValue getComponent(final int index, final boolean expandIfNeeded, final GRuntimeValue parent) {
			return parent;
		}

		@Override
		public final int getArrayLength() {
			return 1;
		}

		@Override
		public boolean isValidComponentIndex(final int index, final boolean forInserting) {
			return false;
		}

		@Override
		public Value setComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, CompileObjectMark valueParseMarkOrNull) {
			SimpleLogger.le("Set component called on a singleton in runner");
			return this;
		}

		@Override
		public Value replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			SimpleLogger.le("Set component called on a singleton in runner");
			return this;
		}

		@Override
		public Value insertComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull) {
			SimpleLogger.le("Insert component called on a singleton in runner");
			return this;
		}

		@Override
		public Value deleteComponent(final int index) {
			SimpleLogger.le("Delete component called on a singleton in runner");
			return this;
		}

		@Override
		public final Value setAsArray(final GRuntimeValue[] values, boolean copyOnSet) {
			return new ArrayValue(values, copyOnSet);
		}

		@Override
		public Value addElement(final GRuntimeValue value) {
			SimpleLogger.le("Add component called on a singleton in runner");
			return this;
		}
	};

	/**
	 * Holds a GDelayedValue for a value supplied later. Requests and queries are forwarded to it,
	 * while arithmetic, comparisons, not, negate and printing only dump a stack trace and keep the
	 * handler. Assigning a scalar or an array replaces the handler.
	 */
	private static final class DelayedValueHandler extends AbstractSingletonValue implements Value {

		private final GDelayedValue value_;
		private final CompileObjectMark valueParseMarkOrNull_;

		public DelayedValueHandler(final GDelayedValue value, final CompileObjectMark valueParseMarkOrNull) {
			value_ = value;
			// Rejects null, so the other methods can call value_ without checking.
			if (value == null) {
				throw new RuntimeException("Value is null");
			}
			valueParseMarkOrNull_ = valueParseMarkOrNull;
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			return value_.getAsRuntimeObjectOrNull();
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return value_;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			// Registers the user with the held delayed value and keeps this handler in the holder.
			value_.requestValue(user);
			return this;
		}

		@Override
		public String getTypeName() {
			return "(Delayed)" + value_.getTypeName();
		}

		@Override
		public String toString() {
			return String.valueOf(value_);
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			Thread.dumpStack();
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			Thread.dumpStack();
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public Value not() {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value negate() {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsDelayedValue(value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			// Follows the scalar-as-list convention: index 0 when equal, otherwise not found.
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public boolean isMatchesString(final String v) {
			return false;
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return false;
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return false;
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public long getAsInt() {
			Thread.dumpStack();
			return 12345;
		}

		@Override
		public double getAsDouble() {
			return 0f;
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			throw new NumberFormatException("Not a number");
		}

		@Override
		public String getAsString() {
			return value_ == null ? "[DELAYED, NOT SET]" : "[DELAYED:" + value_.toString() + "]";
		}

		@Override
		public boolean getAsBoolean() {
			return false;
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsDelayedValue(value_);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return value_.equals(other.getAsDelayedValueOrNull());
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			// The copy shares the same GDelayedValue instance, so both wrappers wait on the same
			// value.
			target.setAsDelayedValue(value_, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsDelayedValueNoNotify(value_, valueParseMarkOrNull);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			Thread.dumpStack();
			return false;
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			Thread.dumpStack();
			return false;
		}
	}

	/**
	 * Wraps a GRuntimeObject. treatAsReference only changes the text form. Copies share the object
	 * instance and always have treatAsReference set.
	 */
	private static final class GObjectValue extends AbstractSingletonValue implements Value {

		private final GRuntimeObject value_;
		private final CompileObjectMark valueParseMarkOrNull_;
		private final boolean treatAsReference_;

		public GObjectValue(final GRuntimeObject value, final boolean treatAsReference, final CompileObjectMark valueParseMarkOrNull) {
			value_ = value;
			treatAsReference_ = treatAsReference;
			valueParseMarkOrNull_ = valueParseMarkOrNull;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			value_.outputForCode(target);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			value_.outputForCode(target);
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			return value_;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public String getTypeName() {
			return "(RUNTIME OBJECT)" + value_.getTypeName();
		}

		@Override
		public String toString() {
			// A reference-style object prints as its type name, and any other object prints
			// through its own toString.
			return treatAsReference_ ? "Reference:" + value_.getTypeName() : String.valueOf(value_);
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public Value not() {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value negate() {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return this;
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsRuntimeObject(value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public final boolean isMatchesString(final String v) {
			return false;
		}

		@Override
		public final boolean isMatchesDouble(final double v) {
			return false;
		}

		@Override
		public final boolean isMatchesInt(final long v) {
			return false;
		}

		@Override
		public final boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public long getAsInt() {
			return 0;
		}

		@Override
		public double getAsDouble() {
			return 0f;
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			throw new NumberFormatException("Not a number");
		}

		@Override
		public String getAsString() {
			return treatAsReference_ ? "Reference:" + value_.getTypeName() : String.valueOf(value_);
		}

		@Override
		public boolean getAsBoolean() {
			return false;
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsRuntimeObjectValue(value_);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return value_.equals(other.getAsRuntimeObjectOrNull());
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsRuntimeObject(value_, true, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsRuntimeObjectNoNotify(value_, true, valueParseMarkOrNull);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			Thread.dumpStack();
			return false;
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			Thread.dumpStack();
			return false;
		}
	}

	/**
	 * Mutable 64-bit integer. Most operations update value_ in place and return this, so the
	 * holder keeps the same object. doubleDivideValueFrom, setAsDouble and setAsString switch to
	 * another kind.
	 */
	private static final class IntValue extends AbstractSingletonValue implements Value {

		private long value_;

		public IntValue(final long value) {
			value_ = value;
		}

		@Override
		public String getTypeName() {
			return "int";
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return String.valueOf(value_);
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			target.plong(value_);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			target.plong(value_);
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public Value not() {
			// Zero becomes 1 and any other number becomes 0; the result stays an int.
			value_ = value_ == 0 ? 1 : 0;
			return this;
		}

		@Override
		public Value negate() {
			value_ = -value_;
			return this;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			value_ = value_ + other.getIntValue();
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			value_ = value_ - other.getIntValue();
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			value_ = value_ * other.getIntValue();
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			value_ = value_ / other.getIntValue();
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			return new DoubleValue(value_ / other.getDoubleValue());
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsLong(value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public boolean isMatchesString(final String v) {
			return v.equals(String.valueOf(value_));
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			if (v == value_) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isMatchesInt(final long v) {
			if (v == value_) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		@Override
		public Value setAsInt(final long newValue) {
			value_ = newValue;
			return this;
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public long getAsInt() {
			return value_;
		}

		@Override
		public double getAsDouble() {
			return value_;
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			return value_;
		}

		@Override
		public String getAsString() {
			return String.valueOf(value_);
		}

		@Override
		public boolean getAsBoolean() {
			if (value_ != 0) {
				return true;
			}
			return false;
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsIntValue(value_);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return other.isMatchesInt(value_);
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsInt(value_, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsIntNoNotify(value_);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			try {
				if (value_ < other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (String.valueOf(value_).compareTo(other.getStringValue()) < 0) {
					return true;
				}
				return false;
			}
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			try {
				if (value_ > other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (String.valueOf(value_).compareTo(other.getStringValue()) > 0) {
					return true;
				}
				return false;
			}
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			Thread.dumpStack();
			return null;
		}
	}

	/**
	 * Mutable double. setAsInt stores the long in this object instead of switching to IntValue, so
	 * a double holder stays double after an integer assignment.
	 */
	private static final class DoubleValue extends AbstractSingletonValue implements Value {

		private double value_;

		public DoubleValue(final double value) {
			value_ = value;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			target.pdouble(value_);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			target.pdouble(value_);
		}

		@Override
		public String getTypeName() {
			return "double";
		}

		@Override
		public String toString() {
			return String.valueOf(value_);
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsDoubleValue(value_);
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			Thread.dumpStack();
			return null;
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public Value not() {
			// Zero, including -0.0, becomes 1, and any other value becomes 0; NaN is not zero, so
			// it also becomes 0.
			value_ = value_ == 0 ? 1 : 0;
			return this;
		}

		@Override
		public Value negate() {
			value_ = -value_;
			return this;
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsDouble(value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public boolean isMatchesString(final String v) {
			return v.equals(String.valueOf(value_));
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			if (v == value_) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isMatchesInt(final long v) {
			if (v == value_) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			value_ = value_ + other.getDoubleValue();
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			value_ = value_ - other.getDoubleValue();
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			value_ = value_ * other.getDoubleValue();
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			value_ = ((int) value_) / other.getIntValue();
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			value_ = value_ / other.getDoubleValue();
			return this;
		}

		@Override
		public Value setAsInt(final long newValue) {
			value_ = newValue;
			return this;
		}

		@Override
		public Value setAsDouble(final double newValue) {
			value_ = newValue;
			return this;
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public long getAsInt() {
			return (long) value_;
		}

		@Override
		public double getAsDouble() {
			return value_;
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			return value_;
		}

		@Override
		public String getAsString() {
			final int intValue = (int) value_;
			return intValue == value_ ? String.valueOf(intValue) : String.valueOf(value_);
		}

		@Override
		public boolean getAsBoolean() {
			if (value_ != 0) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return other.isMatchesDouble(value_);
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsDouble(value_, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsDoubleNoNotify(value_);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			try {
				if (value_ < other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (String.valueOf(value_).compareTo(other.getStringValue()) < 0) {
					return true;
				}
				return false;
			}
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			try {
				if (value_ > other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (String.valueOf(value_).compareTo(other.getStringValue()) > 0) {
					return true;
				}
				return false;
			}
		}

	}

	/**
	 * Mutable text. setAsString updates it in place, and numeric or boolean assignments switch
	 * kind. Arithmetic is textual: + appends the other side's text, - removes every occurrence of
	 * it, and * and / leave the string as it is.
	 */
	private static final class StringValue extends AbstractSingletonValue implements Value {

		private String value_;

		public StringValue(final String value) {
			value_ = value;
		}

		@Override
		public String getTypeName() {
			return "string";
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			Thread.dumpStack();
			return null;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			target.pstring(value_);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			target.pstring(value_);
		}

		@Override
		public boolean isMatchesString(final String v) {
			return v.equals(value_);
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return value_.equals(String.valueOf(v));
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return value_.equals(String.valueOf(v));
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			if (b && value_.equals(GRuntimeValue.TRUE_KEYWORD)) {
				return true;
			}
			return false;
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsStringValue(value_);
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public Value not() {
			// "true" in any case becomes "false", and any other text becomes "true".
			value_ = value_.equalsIgnoreCase(GRuntimeValue.TRUE_KEYWORD) ? GRuntimeValue.FALSE_KEYWORD : GRuntimeValue.TRUE_KEYWORD;
			return this;
		}

		@Override
		public Value negate() {
			value_ = String.valueOf(-SUtils.toDouble(value_, 0));
			return this;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			value_ = value_ + other.getStringValue();
			return this;
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			value_ = value_.replace(other.getStringValue(), "");
			return this;
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsString(value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			value_ = newValue;
			return this;
		}

		@Override
		public long getAsInt() {
			// Integer.parseInt accepts only 32-bit whole numbers, so "3.5" and "3000000000" both
			// read as 0; trim lets padded input such as " 42 " parse.
			try {
				return Integer.parseInt(value_.trim());
			} catch (final NumberFormatException e) {
				return 0;
			}
		}

		@Override
		public double getAsDouble() {
			try {
				return Double.parseDouble(value_.trim());
			} catch (final NumberFormatException e) {
				return 0f;
			}
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			return Double.parseDouble(value_.trim());
		}

		@Override
		public String getAsString() {
			return String.valueOf(value_);
		}

		@Override
		public boolean getAsBoolean() {
			return value_.equalsIgnoreCase(GRuntimeValue.TRUE_KEYWORD);
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return other.isMatchesString(value_);
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsString(value_, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsStringNoNotify(value_);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			try {
				final double value = Double.parseDouble(value_);
				if (value < other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (value_.compareTo(other.getStringValue()) < 0) {
					return true;
				}
				return false;
			}
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			try {
				final double value = Double.parseDouble(value_);
				if (value > other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (value_.compareTo(other.getStringValue()) > 0) {
					return true;
				}
				return false;
			}
		}
	}

	/**
	 * Two shared instances. BooleanValue's field is final, so every boolean operation returns one
	 * of these instead of changing a value.
	 */
	private static final BooleanValue TRUE_VALUE = new BooleanValue(true);
	private static final BooleanValue FALSE_VALUE = new BooleanValue(false);

	private static final BooleanValue getBoolean(final boolean value) {
		return value ? TRUE_VALUE : FALSE_VALUE;
	}

	/**
	 * Immutable boolean. not, negate and the arithmetic methods return one of the two shared
	 * instances instead of changing this one.
	 */
	private static final class BooleanValue extends AbstractSingletonValue implements Value {

		private final boolean value_;

		public BooleanValue(final boolean value) {
			value_ = value;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			target.pboolean(value_);
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			target.pboolean(value_);
		}

		@Override
		public String getTypeName() {
			return "boolean";
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsBooleanValue(value_);
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			Thread.dumpStack();
			return null;
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public Value not() {
			return getBoolean(!value_);
		}

		@Override
		public Value negate() {
			return getBoolean(!value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public boolean isMatchesString(final String v) {
			// true matches only the exact text "true"; false matches every other text, including
			// "False" and "no".
			return value_ ? v.equals(GRuntimeValue.TRUE_KEYWORD) : !v.equals(GRuntimeValue.TRUE_KEYWORD);
		}

		@Override
		public boolean isMatchesDouble(final double v) {
			return false;
		}

		@Override
		public boolean isMatchesInt(final long v) {
			return false;
		}

		@Override
		public boolean isMatchesBoolean(final boolean b) {
			if (b == value_) {
				return true;
			}
			return false;
		}

		@Override
		public Value addValueFrom(final GRuntimeValue other) {
			return getBoolean(value_ || other.getBooleanValue());
		}

		@Override
		public Value minusValueFrom(final GRuntimeValue other) {
			return getBoolean(!value_ || !other.getBooleanValue());
		}

		@Override
		public Value multiplyValueFrom(final GRuntimeValue other) {
			return getBoolean(value_ && other.getBooleanValue());
		}

		@Override
		public Value intDivideValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return new IntValue(0);
		}

		@Override
		public Value doubleDivideValueFrom(final GRuntimeValue other) {
			Thread.dumpStack();
			return new DoubleValue(0);
		}

		@Override
		public Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public Value setAsString(final String newValue) {
			return new StringValue(newValue);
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
		public double getDoubleValueIfPossible() throws NumberFormatException {
			throw new NumberFormatException("Not a number (is boolean)");
		}

		@Override
		public String getAsString() {
			return String.valueOf(value_);
		}

		@Override
		public boolean getAsBoolean() {
			return value_;
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return other.isMatchesBoolean(value_);
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsBoolean(value_, valueParseMarkOrNull);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsBooleanNoNotify(value_);
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public boolean isLessThan(final GRuntimeValue other) {
			try {
				if ((value_ ? 1 : 0) < other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (String.valueOf(value_).compareTo(other.getStringValue()) < 0) {
					return true;
				}
				return false;
			}
		}

		@Override
		public boolean isGreaterThan(final GRuntimeValue other) {
			try {
				if ((value_ ? 1 : 0) > other.getDoubleValueIfPossible()) {
					return true;
				}
				return false;
			} catch (final NumberFormatException e) {
				if (String.valueOf(value_).compareTo(other.getStringValue()) > 0) {
					return true;
				}
				return false;
			}
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsBoolean(value_);
		}

		@Override
		public Value setAsEmptyArray() {
			return new ArrayValue();
		}

	}

	/**
	 * Wraps an arbitrary host Java object. Numbers read through Number.longValue and other objects
	 * read as 0. Arithmetic, not and negate leave it unchanged, and copies share the same object.
	 */
	private static final class ObjectValue extends AbstractSingletonValue implements Value {

		private final Object value_;

		public ObjectValue(final Object value) {
			value_ = value;
		}

		@Override
		public Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent) {
			user.valueAvailable(parent);
			return this;
		}

		@Override
		public void outputForCode(final PrettyPrinter target) {
			target.pstring(String.valueOf(value_));
		}

		@Override
		public void outputForCode(final CodePrettyPrinter target) {
			target.pstring(String.valueOf(value_));
		}

		@Override
		public GRuntimeObject getAsRuntimeObjectOrNull() {
			return (value_ instanceof GRuntimeObject) ? (GRuntimeObject) value_ : null;
		}

		@Override
		public final boolean isMatchesString(final String v) {
			return false;
		}

		@Override
		public final boolean isMatchesDouble(final double v) {
			return false;
		}

		@Override
		public final boolean isMatchesInt(final long v) {
			return false;
		}

		@Override
		public final boolean isMatchesBoolean(final boolean b) {
			return false;
		}

		@Override
		public GDelayedValue getAsDelayedValueOrNull() {
			return null;
		}

		@Override
		public final Value addValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public final Value minusValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public final Value multiplyValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public final Value intDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public final Value doubleDivideValueFrom(final GRuntimeValue other) {
			return this;
		}

		@Override
		public final Value not() {
			return this;
		}

		@Override
		public final Value negate() {
			return this;
		}

		@Override
		public final Value setAsInt(final long newValue) {
			return new IntValue(newValue);
		}

		@Override
		public final Value setAsDouble(final double newValue) {
			return new DoubleValue(newValue);
		}

		@Override
		public final Value setAsString(final String newValue) {
			return new StringValue(newValue);
		}

		@Override
		public final double getAsDouble() {
			return getAsInt();
		}

		@Override
		public final boolean getAsBoolean() {
			return false;
		}

		@Override
		public final boolean isLessThan(final GRuntimeValue other) {
			return false;
		}

		@Override
		public final boolean isGreaterThan(final GRuntimeValue other) {
			return false;
		}

		@Override
		public final Value setAsEmptyArray() {
			return new ArrayValue();
		}

		@Override
		public String getAsString() {
			return String.valueOf(value_);
		}

		@Override
		public long getAsInt() {
			if (value_ instanceof Number) {
				return ((Number) value_).longValue();
			}
			return 0;
		}

		@Override
		public boolean isEquals(final GRuntimeValue other) {
			return other.equals(value_);
		}

		@Override
		public int getIndexOf(final GRuntimeValue itemValue) {
			return isEquals(itemValue) ? 0 : ITEM_NOT_FOUND_INDEX;
		}

		@Override
		public void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsObject(value_);
		}

		@Override
		public void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull) {
			target.setAsObjectNoNoitfy(value_);
		}

		@Override
		public Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull) {
			return new ReferenceValueX(toReferenmce);
		}

		@Override
		public void queryValue(final RuntimeValueUser user) {
			user.setIsObject(value_);
		}

		@Override
		public double getDoubleValueIfPossible() throws NumberFormatException {
			throw new NumberFormatException("Not a number (is sprite)");
		}

		@Override
		public String getTypeName() {
			return "Object:" + value_.getClass().getName();
		}

		@Override
		public void informUserOfValue(final GRuntimeValueUserI user) {
			user.setIsObjectValue(value_);
		}
	}

	/**
	 * Copies the first length wrappers one by one through getCopy, so nested arrays are copied
	 * recursively while runtime objects, host objects and delayed values are shared. base must
	 * hold non-null wrappers in those slots.
	 */
	public static final GRuntimeValue[] deepCopyArray(final GRuntimeValue[] base, final int length) {
		final GRuntimeValue[] result = new GRuntimeValue[length];
		for (int i = length - 1; i >= 0; i--) {
			result[i] = base[i].getCopy();
		}
		return result;
	}

	/**
	 * Works on a copy, so this wrapper is unchanged; for example, int 0 yields a new int 1.
	 */
	public GRuntimeValue getNotted() {
		final GRuntimeValue copy = this.getCopy();
		copy.not();
		return copy;
	}

	/**
	 * Visitor for queryValue. Each kind calls exactly one method with its payload, reference kinds
	 * forward to their target, void calls setIsNull, and arrays pass a trimmed copy of their
	 * elements.
	 */
	public interface RuntimeValueUser {

		void setIsBoolean(final boolean value);

		void setIsRuntimeObject(final GRuntimeObject value);

		void setIsDelayedValue(final GDelayedValue value);

		void setIsObject(final Object value);

		void setIsNull();

		void setIsArray(final GRuntimeValue[] values);

		void setIsLong(final long value);

		void setIsDouble(final double value);

		void setIsString(final String value);

	}

	/**
	 * Strategy for one kind of value. A method returning Value gives the object the holder must
	 * keep next: either this, updated in place, or a replacement of another kind. GRuntimeValue
	 * stores each such result back into value_.
	 */
	private static interface Value {

		Value setAsInt(final long newValue);

		void outputForCode(final PrettyPrinter target);

		void outputForCode(final CodePrettyPrinter target);

		/**
		 * parent is the holder wrapper, which immediate kinds pass to valueAvailable.
		 */
		Value requestDelayedValue(final GDelayedValueUser user, final GRuntimeValue parent);

		GDelayedValue getAsDelayedValueOrNull();

		GRuntimeObject getAsRuntimeObjectOrNull();

		Value addElement(final GRuntimeValue newValue);

		Value setAsReferemce(final GRuntimeValue toReferenmce, final CompileObjectMark relatedParseMarkOrNull);

		void informUserOfValue(final GRuntimeValueUserI user);

		boolean isMatchesString(final String v);

		boolean isMatchesDouble(final double v);

		boolean isMatchesInt(final long v);

		boolean isMatchesBoolean(final boolean b);

		int getIndexOf(final GRuntimeValue itemValue);

		void queryValue(final RuntimeValueUser user);

		Value not();

		Value negate();

		Value setAsEmptyArray();

		boolean isValidComponentIndex(final int index, final boolean forInserting);

		Value setComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, CompileObjectMark valueParseMarkOrNull);

		Value replaceComponentRef(final int index, final GRuntimeValue newValue, final boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull);

		Value insertComponent(final int index, final GRuntimeValue newValue, boolean expandIfNeeded, final CompileObjectMark valueParseMarkOrNull);

		Value deleteComponent(final int index);

		/**
		 * parent is the holder wrapper, which singleton kinds and void return for any index.
		 */
		GRuntimeValue getComponent(final int index, final boolean expandIfNeeded, final GRuntimeValue parent);

		int getArrayLength();

		Value setAsArray(final GRuntimeValue[] values, boolean copyOnSet);

		Value setAsDouble(final double newValue);

		Value setAsString(final String newValue);

		boolean isEquals(final GRuntimeValue other);

		boolean isLessThan(final GRuntimeValue other);

		boolean isGreaterThan(final GRuntimeValue other);

		Value addValueFrom(final GRuntimeValue other);

		Value minusValueFrom(final GRuntimeValue other);

		Value multiplyValueFrom(final GRuntimeValue other);

		Value intDivideValueFrom(final GRuntimeValue other);

		Value doubleDivideValueFrom(final GRuntimeValue other);

		/**
		 * Writes this value into target through the target's own setters, which decides whether
		 * the target notifies and whether data is copied or shared.
		 */
		void copyTo(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull);

		void copyToNoNotify(final GRuntimeValue target, final CompileObjectMark valueParseMarkOrNull);

		long getAsInt();

		double getAsDouble();

		double getDoubleValueIfPossible() throws NumberFormatException;

		String getAsString();

		boolean getAsBoolean();

		String getTypeName();

	}

}
