/*
 * A growable array of JSON values built by appending, kept as a linked chain whose head is the
 * newest element. Each link records its position as one more than the link before it, so the
 * length is the head's index plus one and needs no count field. Readers and writers recurse back
 * to the oldest link first, so output and filled arrays come out in insertion order. Conversion to
 * SimpleJSONArrayStore copies the element references into a fixed array.
 */
package shell.library;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class ListJSONArrayStore implements JSONValue {
	/**
	 * Newest link, or null while the array is empty.
	 */
	private ValueLink valueList_;
	
	/**
	 * Converts each element with getAsArray: scalars become one-element stores and null becomes an
	 * empty store.
	 */
	public SimpleJSONArrayStore[] getElementsAsArrays() {
		SimpleJSONArrayStore[] result = new SimpleJSONArrayStore[getArrayLength()];
		if( valueList_!=null )
			valueList_.getElementsAsArrays(result);
		return result;
	}
	
	/**
	 * Each element goes through getAsString with the given default, so nested arrays and null take
	 * the default.
	 */
	public String[] getAsStringArray(String elementDefaultValue) {
		String[] result = new String[getArrayLength()];
		if( valueList_!=null )
			valueList_.getElementsAsStrings(result, elementDefaultValue);
		return result;
	}

	public int getArrayLength() {
		return valueList_==null?0:valueList_.getLength();
	}
	
	public ListJSONArrayStore addValue(JSONValue value) {
		// Prepending a link makes the new value the last element; returns this so that calls can
		// be chained.
		valueList_ = new ValueLink(value, valueList_);
		return this;
	}
	
	/**
	 * An array has no scalar form, so every scalar getter returns its default.
	 */
	public int getAsInt(int elementDefaultValue) { return elementDefaultValue; }
	public long getAsLong(long elementDefaultValue) { return elementDefaultValue; }
	public double getAsDouble(double elementDefaultValue) { return elementDefaultValue; }
	public String getAsString(String elementDefaultValue) { return elementDefaultValue; }
	
	public boolean getAsBoolean(boolean elementDefaultValue) { return elementDefaultValue; }

	public String toString() {
		SimpleStringBuffer sb = new SimpleStringBuffer();
		appendTo(sb);
		return sb.toString();
	}
	
	public void appendTo(SimpleStringBuffer sb) {
		sb.append("[ ");
		if( valueList_!=null )
			valueList_.appendTo(sb);
		sb.append(" ]");
	}

	public void outputTo(PrettyPrinter pp) {
		pp.print("[ ");
		if( valueList_!=null )
			valueList_.outputTo(pp);
		pp.print(" ]");
	}

	public void addIntValue(long value) {
		addValue(new JSONValue.IntValue(value));
	}

	public void addStringValue(String value) {
		addValue(new JSONValue.StringValue(value));
	}

	public void addRealValue(double value) {
		addValue(new JSONValue.DoubleValue(value));
	}

	public void addBooleanValue(boolean value) {
		addValue(new JSONValue.BooleanValue(value));
	}

	public void addNullValue() {
		addValue(JSONValue.NULL_VALUE);
	}

	/**
	 * The nested array is linked in before the caller fills it; the returned store is that same
	 * object, so later adds to it appear inside this array.
	 */
	public ListJSONArrayStore addArrayValue() {
		ListJSONArrayStore result = new ListJSONArrayStore();
		addValue(result);
		return result;
	}

	/**
	 * Adds the object store's getAsValue result and returns the store itself for filling.
	 */
	public SimpleJSONStore addObjectValue() {
		SimpleJSONStore value = new SimpleJSONStore();
		addValue(value.getAsValue());
		return value;
	}

	/**
	 * Same result as getArrayLength.
	 */
	public int getLength() {
		if( valueList_==null ) return 0;
		return valueList_.getLength();
	}

	public JSONValue[] toValues() {
		JSONValue[] result = new JSONValue[getLength()];
		if( valueList_!=null )
			valueList_.getElements(result);
		return result;
	}
	
	public SimpleJSONArrayStore getAsArray() {
		// A snapshot: values added to this list afterwards are not seen by the returned store.
		return new SimpleJSONArrayStore(toValues());
	}

	private static final class ValueLink {
		private final JSONValue value_;
		private final ValueLink previous_;
		private final int index_;
		
		/**
		 * The index is fixed at construction: the first link gets 0 and each later one gets its
		 * predecessor plus one, so the third add gets index 2.
		 */
		public ValueLink(JSONValue value, ValueLink previous) {
			value_ = value;
			previous_ = previous;
			if( previous==null )
				index_ = 0;
			else
				index_ = previous_.index_+1;
		}

		/**
		 * Recursing before writing fills result in index order; the recursion depth equals the
		 * element count.
		 */
		public void getElementsAsStrings(String[] result, String defaultValue) {
			if( previous_!=null )
				previous_.getElementsAsStrings(result, defaultValue);
			result[index_] = value_.getAsString(defaultValue);
		}

		public void getValue(JSONValueUser user) {
			value_.informUser(user);
		}

		public int getLength() {
			return index_+1;
		}

		/**
		 * The separator is written only after an earlier element, so a single element prints with
		 * no comma.
		 */
		public void appendTo(SimpleStringBuffer sb) {
			if( previous_!=null ) {
				previous_.appendTo(sb);
				sb.append(", ");
			}
			value_.appendTo(sb);
		}

		public void outputTo(PrettyPrinter pp) {
			if( previous_!=null ) {
				previous_.outputTo(pp);
				pp.print(", ");
			}
			value_.outputTo(pp);
		}
		
		public void getElementsAsArrays(SimpleJSONArrayStore[] target) {
			if( previous_!=null )
				previous_.getElementsAsArrays(target);
			target[index_] = value_.getAsArray();
		}

		public void getElements(JSONValue[] target) {
			if( previous_!=null )
				previous_.getElements(target);
			target[index_] = value_;
		}
	}

	@Override
	public void informUser(JSONValueUser user) {
		// Hands the user a fresh SimpleJSONArrayStore copy, because arrayValue takes an
		// ArrayPropertyAccess and this class does not implement it.
		user.arrayValue(getAsArray());
	}

	@Override
	public boolean isMatchesStringNoConversion(String match) {
		return false;
	}
}
