/*
 * A fixed-capacity JSON array that is filled by position and read by position or as a whole. Each
 * added value gets a link, which is stored in valueArray_ at its index and also prepended to a
 * chain in add order. The positional getters use the array, while length, text output and
 * whole-array conversions walk the chain. The two views agree only when each slot from 0 to
 * capacity minus one is filled exactly once, as the varargs constructor does. Its JSONStyleArray
 * add methods create nested stores that the caller fills next.
 */
package shell.library;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class SimpleJSONArrayStore implements JSONStyleArray, JSONValue, ArrayPropertyAccess {
	/**
	 * The most recently added link; its index plus one is the count of values added.
	 */
	private ValueLink valueList_;
	/**
	 * One slot per position, sized at construction; a slot stays null until addValue fills it.
	 */
	private final ValueLink[] valueArray_;
	
	public SimpleJSONArrayStore(int length) {
		valueArray_ = new ValueLink[length];
	}
	
	/**
	 * Wraps a single value as a one-element array, which is how the scalars answer getAsArray.
	 */
	public SimpleJSONArrayStore(JSONValue value) {
		this(1);
		addValue(0, value);
	}
	
	public SimpleJSONArrayStore(JSONValue... values) {
		this(values.length);
		int index = 0;
		for( JSONValue v:values ) {
			addValue(index, v);
			++ index;
		}
	}
	
	@Override
	public boolean isMatchesStringNoConversion(String match) {
		return false;
	}

	@Override
	public boolean isElementMatchesNoConversion(String match, int index) {
		// An out-of-range position reports no match instead of throwing.
		if( index>=valueArray_.length || index<0 ) return false;
		return valueArray_[index].isMatchesNoConversion(match);
	}

	@Override
	public void getValueAt(int i, JSONValueUser user) {
		// An out-of-range position is reported to the user as noValue, the same as JSON null.
		if( i<0 || i>=valueArray_.length ) {
			user.noValue();
			return;
		}
		valueArray_[i].getValue(user);
	}

	public SimpleJSONArrayStore[] getElementsAsArrays() {
		SimpleJSONArrayStore[] result = new SimpleJSONArrayStore[getArrayLength()];
		if( valueList_!=null )
			valueList_.getElementsAsArrays(result);
		return result;
	}

	@Override
	public int getArrayLength() {
		// Counts adds through the chain, not the capacity, so a store of capacity 3 with one value
		// added reports 1.
		return valueList_==null?0:valueList_.getLength();
	}
	
	public SimpleJSONArrayStore addValue(int index, JSONValue value) {
		// The same link goes into the slot and becomes the chain head; adding again at a filled
		// index replaces the slot but leaves the old link in the chain.
		valueArray_[index] = valueList_ = new ValueLink(value, valueList_);
		return this;
	}

	public String getStringAtChecked(int index, String defaultValue) {
		if( index<0 || index>=valueArray_.length ) return defaultValue;
		return valueArray_[index].value_.getAsString(defaultValue);
	}

	/**
	 * Out of range gives an empty array; in range, a scalar gives one string and a nested array
	 * gives one string per element.
	 */
	public String[] getStringArrayAtChecked(int index) {
		if( index<0 || index>=valueArray_.length ) return new String[0];
		return valueArray_[index].value_.getAsStringArray("");
	}
	
	/**
	 * The int default is widened to long and back, so it returns unchanged, while a stored
	 * 4294967297 comes back as 1.
	 */
	public int getIntAtChecked(int index, int defaultValue) {
		// This narrows the long value read by getLongAtChecked to the int range.
		return (int)getLongAtChecked(index, defaultValue);
	}

	public long getLongAtChecked(int index, int defaultValue) {
		if( index<0 || index>=valueArray_.length ) return defaultValue;
		// Reads through getAsLong, so values beyond the int range are kept.
		return valueArray_[index].value_.getAsLong(defaultValue);
	}

	public boolean getBooleanAtChecked(int index, boolean defaultValue) {
		if( index<0 || index>=valueArray_.length ) return defaultValue;
		return valueArray_[index].value_.getAsBoolean(defaultValue);
	}

	public double getDoubleAtChecked(int index, double defaultValue) {
		if( index<0 || index>=valueArray_.length ) return defaultValue;
		return valueArray_[index].value_.getAsDouble(defaultValue);
	}

	public SimpleJSONArrayStore getArrayAtCheckedQuiet(int index) {
		// Returns null rather than an empty store when out of range; a nested SimpleJSONArrayStore
		// comes back as itself, not as a copy.
		if( index<0 || index>=valueArray_.length ) return null;
		return valueArray_[index].value_.getAsArray();
	}

	@Override
	public JSONValue getElementQuiet(int index) {
		// The caller must pass a filled index within capacity: otherwise an
		// ArrayIndexOutOfBoundsException or a NullPointerException is thrown.
		return valueArray_[index].value_;
	}
	
	@Override
	public int getAsInt(int elementDefaultValue) { return elementDefaultValue; }
	@Override
	public long getAsLong(long elementDefaultValue) { return elementDefaultValue; }
	@Override
	public double getAsDouble(double elementDefaultValue) { return elementDefaultValue; }
	@Override
	public String getAsString(String elementDefaultValue) { return elementDefaultValue; }
	
	@Override
	public boolean getAsBoolean(boolean elementDefaultValue) { return elementDefaultValue; }
	/**
	 * Ignores defaultValue and converts each element with "" as its default, unlike
	 * ListJSONArrayStore, which passes the caller's default through.
	 */
	@Override
	public String[] getAsStringArray(String defaultValue) {
		int length = getArrayLength();
		String[] result = new String[length];
		// The length check stands in for a null-chain test, because a zero count means no link
		// exists.
		if( length>0 )
			valueList_.getAllElementsAsStrings(result);
		return result;
	}

	public String toString() {
		SimpleStringBuffer sb = new SimpleStringBuffer();
		appendTo(sb);
		return sb.toString();
	}
	
	@Override
	public void appendTo(SimpleStringBuffer sb) {
		sb.append("[ ");
		if( valueList_!=null )
			valueList_.appendTo(sb);
		sb.append(" ]");
	}

	@Override
	public void outputTo(PrettyPrinter pp) {
		pp.print("[ ");
		if( valueList_!=null )
			valueList_.outputTo(pp);
		pp.print(" ]");
	}

	@Override
	public void addIntValue(int index, long value) {
		addValue(index, new JSONValue.IntValue(value));
	}

	@Override
	public void addStringValue(int index, String value) {
		addValue(index, new JSONValue.StringValue(value));
	}

	@Override
	public void addRealValue(int index, double value) {
		addValue(index, new JSONValue.DoubleValue(value));
	}

	@Override
	public void addBooleanValue(int index, boolean value) {
		addValue(index, new JSONValue.BooleanValue(value));
	}

	@Override
	public void addNullValue(int index) {
		addValue(index, JSONValue.NULL_VALUE);
	}

	@Override
	public JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
		SimpleJSONArrayStore result = new SimpleJSONArrayStore(elementCount);
		addValue(index, result);
		return result;
	}

	@Override
	public JSONStyleObject addObjectValueQuiet(int index) {
		SimpleJSONStore value = new SimpleJSONStore();
		addValue(index, value.getAsValue());
		return value;
	}
	
	/**
	 * Returns this store itself, not a copy.
	 */
	public SimpleJSONArrayStore getAsArray() {
		return this;
	}

	private static final class ValueLink {
		private final JSONValue value_;
		private final ValueLink previous_;
		private final int index_;
		
		public ValueLink(JSONValue value, ValueLink previous) {
			value_ = value;
			previous_ = previous;
			if( previous==null )
				index_ = 0;
			else
				index_ = previous_.index_+1;
		}

		public boolean isMatchesNoConversion(String match) {
			return value_.isMatchesStringNoConversion(match);
		}

		/**
		 * Walks to the oldest link first, so result is filled in add order.
		 */
		public void getAllElementsAsStrings(String[] result) {
			if( previous_!=null )
				previous_.getAllElementsAsStrings(result);
			result[index_] = value_.getAsString("");
		}

		public void getValue(JSONValueUser user) {
			value_.informUser(user);
		}
		
		public int getLength() {
			return index_+1;
		}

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
	}

	@Override
	public void informUser(JSONValueUser user) {
		// Passes this store directly, so the user reads its current contents.
		user.arrayValue(this);
	}
}
