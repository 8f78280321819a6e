/*
 * Defines a JSON value that converts itself on request to int, long, double, string, string array,
 * boolean or array store. It writes itself as text to a buffer or a printer. It reports its kind
 * through informUser, which calls the one JSONValueUser method that matches. The default argument
 * of a getter is returned when the value has no form of that type. Four scalar classes with final
 * fields and the shared NULL_VALUE implement it here, and the array stores in this package also
 * implement it.
 */
package shell.library;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface JSONValue {
	/**
	 * Shared singleton for JSON null: each scalar getter returns its default, the array form is an
	 * empty store, the string array is empty, no string matches, and users are told noValue.
	 */
	JSONValue NULL_VALUE = new JSONValue() {
		public int getAsInt(int elementDefaultValue) { return elementDefaultValue; }
		public double getAsDouble(double elementDefaultValue) { return elementDefaultValue; }
		public String getAsString(String elementDefaultValue) { return elementDefaultValue; }
		public boolean getAsBoolean(boolean elementDefaultValue) { return elementDefaultValue; }
		public void appendTo(SimpleStringBuffer sb) { sb.append("null"); }
		public void outputTo(PrettyPrinter pp) { pp.print("null"); }
		public SimpleJSONArrayStore getAsArray() { return new SimpleJSONArrayStore(0); }
		public void informUser(JSONValueUser user) { user.noValue(); }
		public String[] getAsStringArray(String elementDefaultValue) { return new String[0]; }
		public boolean isMatchesStringNoConversion(String match) { return false; }
		public long getAsLong(long elementDefaultValue) { return elementDefaultValue; }
	};
	
	int getAsInt(int elementDefaultValue);
	long getAsLong(long defaultValue);
	double getAsDouble(double elementDefaultValue);
	String getAsString(String elementDefaultValue);
	String[] getAsStringArray(String elementDefaultValue);
	boolean getAsBoolean(boolean defaultValue);
	void appendTo(SimpleStringBuffer sb);
	void outputTo(PrettyPrinter pp);
	SimpleJSONArrayStore getAsArray();

	void informUser(JSONValueUser user);
	boolean isMatchesStringNoConversion(String match);
	
	/**
	 * Holds a whole number as a long; the numeric getters ignore their default because a value is
	 * always present.
	 */
	public static final class IntValue implements JSONValue {
		private final long value_;
		
		public IntValue(long value) {
			value_ = value;
		}
		
		public String[] getAsStringArray(String elementDefaultValue) {
			return new String[] { String.valueOf(value_) };
		}

		/**
		 * The narrowing cast keeps only the low 32 bits, so 4294967297 (2^32+1) comes back as 1.
		 */
		public int getAsInt(int elementDefaultValue) { return (int)value_; }
		public double getAsDouble(double elementDefaultValue) { return value_; }
		public String getAsString(String elementDefaultValue) { return String.valueOf(value_); }
		/**
		 * Any nonzero value, negative included, reads as true.
		 */
		public boolean getAsBoolean(boolean elementDefaultValue) {
			if( value_!=0 ) return true;
			return false;
		}
		public void appendTo(SimpleStringBuffer sb) {
			sb.appendLong(value_);
		}
		public void outputTo(PrettyPrinter pp) {
			pp.plong(value_);
		}

		public SimpleJSONArrayStore getAsArray() {
			return new SimpleJSONArrayStore(this);
		}

		@Override
		public void informUser(JSONValueUser vs) {
			vs.intValue(value_);
		}

		@Override
		public boolean isMatchesStringNoConversion(String match) {
			return false;
		}

		@Override
		public long getAsLong(long defaultValue) {
			return value_;
		}
	}
	
	public static final class DoubleValue implements JSONValue {
		private final double value_;
		
		public DoubleValue(double value) {
			value_ = value;
		}
		
		public String[] getAsStringArray(String elementDefaultValue) {
			return new String[] { String.valueOf(value_) };
		}

		/**
		 * Conversions to whole numbers truncate toward zero, e.g. 2.9 gives 2 and -2.9 gives -2.
		 */
		public int getAsInt(int elementDefaultValue) { return (int)value_; }
		public double getAsDouble(double elementDefaultValue) { return value_; }
		public String getAsString(String elementDefaultValue) { return String.valueOf(value_); }
		public boolean getAsBoolean(boolean elementDefaultValue) {
			// Unlike IntValue, only values above zero are true, so -1.0 and NaN read as false.
			if( value_>0 ) return true;
			return false;
		}
		public void appendTo(SimpleStringBuffer sb) {
			sb.append(value_);
		}
		public void outputTo(PrettyPrinter pp) {
			pp.pdouble(value_);
		}

		public SimpleJSONArrayStore getAsArray() {
			return new SimpleJSONArrayStore(this);
		}

		@Override
		public void informUser(JSONValueUser vs) {
			vs.doubleValue(value_);
		}

		@Override
		public boolean isMatchesStringNoConversion(String match) {
			return false;
		}

		@Override
		public long getAsLong(long defaultValue) {
			return (long)value_;
		}
	}
	
	/**
	 * Holds text; the numeric getters parse it and fall back to the default when parsing fails.
	 */
	public static final class StringValue implements JSONValue {
		private final String value_;
		
		public StringValue(String value) {
			value_ = value;
		}
		
		public String[] getAsStringArray(String elementDefaultValue) {
			return new String[] { value_ };
		}

		public int getAsInt(int elementDefaultValue) {
			try {
				// Integer.parseInt accepts only an optional sign and digits within the int range,
				// so "12.5" or "3000000000" return the default.
				return Integer.parseInt(value_);
			} catch (NumberFormatException e) {
				return elementDefaultValue;
			}
		}

		@Override
		public long getAsLong(long defaultValue) {
			try {
				// Long.parseLong allows the full long range, so "3000000000" parses here although
				// getAsInt rejects it.
				return Long.parseLong(value_);
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
		
		public double getAsDouble(double elementDefaultValue) {
			try {
				return Double.parseDouble(value_);
			} catch (NumberFormatException e) {
				return elementDefaultValue;
			}
		}
		public void appendTo(SimpleStringBuffer sb) {
			// Quotes the text and escapes its contents through appendEscaped, unlike the number
			// and boolean classes, which write bare text.
			sb.append('\"').appendEscaped(value_).append('\"');
		}
		public void outputTo(PrettyPrinter pp) {
			pp.pstring(value_);
		}
		public String getAsString(String elementDefaultValue) {
			return value_;
		}
		
		public boolean getAsBoolean(boolean elementDefaultValue) {
			// Case-insensitive: "TRUE" and "Yes" are true, and any other text, including "1", is
			// false; the default is never used.
			String lc = value_.toLowerCase();
			if( lc.equals("true") || lc.equals("yes") ) return true;
			return false;
		}

		public SimpleJSONArrayStore getAsArray() {
			return new SimpleJSONArrayStore(this);
		}

		@Override
		public void informUser(JSONValueUser vs) {
			vs.stringValue(value_);
		}

		@Override
		public boolean isMatchesStringNoConversion(String match) {
			// Exact, case-sensitive comparison with no parsing; the other scalar kinds always
			// answer false here.
			return value_.equals(match);
		}
	}
	
	/**
	 * Holds true or false; the numeric getters map true to 1.
	 */
	public static final class BooleanValue implements JSONValue {
		private final boolean value_;
		
		public BooleanValue(boolean value) {
			value_ = value;
		}
		
		public String[] getAsStringArray(String elementDefaultValue) {
			return new String[] { String.valueOf(value_) };
		}

		public int getAsInt(int elementDefaultValue) { return value_?1:0; }
		public long getAsLong(long elementDefaultValue) { return value_?1:0; }
		/**
		 * False maps to 0 here, as in getAsInt and getAsLong.
		 */
		public double getAsDouble(double elementDefaultValue) { return value_?1:0; }
		public String getAsString(String elementDefaultValue) { return String.valueOf(value_); }
		public boolean getAsBoolean(boolean elementDefaultValue) { return value_; }
		public void appendTo(SimpleStringBuffer sb) {
			sb.append(value_);
		}
		public void outputTo(PrettyPrinter pp) {
			pp.pboolean(value_);
		}

		public SimpleJSONArrayStore getAsArray() {
			return new SimpleJSONArrayStore(this);
		}

		@Override
		public void informUser(JSONValueUser vs) {
			vs.booleanValue(value_);
		}

		@Override
		public boolean isMatchesStringNoConversion(String match) {
			return false;
		}
	}

}
