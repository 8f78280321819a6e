package shell.library;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * A very basic implementation of {@link JSONStyleObject}.
 */
public class SimpleJSONStore implements JSONStyleObject, ObjectPropertyAccess {
	
	/**
	 * A linked list of the members of this object, in reverse order.
	 */
	private Member memberList_ = null;
	
	/**
	 * <p>Convert the object into JSON form, appending the result to the given
	 * buffer.
	 * 
	 * @param sb - the buffer to append to
	 */
	public void appendTo(SimpleStringBuffer sb) {
		sb.append("{ ");
		if (memberList_ != null) {
			// Member.appendTo writes the oldest member first, so output follows insertion order
			// even though the list is stored newest first.
			memberList_.appendTo(sb);
		}
		sb.append(" }");
	}
	
	/**
	 * <p>Convert the object into JSON form, printing the result to the given
	 * pretty printer.
	 * 
	 * @param pp - the pretty printer to output to
	 */
	public void outputTo(PrettyPrinter pp) {
		pp.print("{ ");
		if (memberList_ != null) {
			memberList_.outputTo(pp);
		}
		pp.print(" }");
	}
	
	/**
	 * Generates a string representation of the object in JSON form.
	 * @return the JSON
	 */
	@Override
	public String toString() {
		SimpleStringBuffer sb = new SimpleStringBuffer();
		appendTo(sb);
		return sb.toString();
	}

	/**
	 * Access the JSON value associated with the given property name from
	 * the underlying JSON data.
	 * @param name - the property name
	 * @return the value for the property, null if not present
	 */
	private JSONValue getMemberValue(String name) {
		// An object with no members returns null here, so every typed getter falls back to its
		// default.
		if (memberList_ == null) return null;
		// The search starts at the newest member, so with a duplicate name the most recently added
		// value wins. Both entries are still printed.
		return memberList_.getValue(name);
	}
	
	/**
	 * Get an integer member from the object.
	 * @param name - the member name
	 * @param defaultValue - the default value if no such member exists
	 * @return the value associated with the member name
	 */
	public int getIntAttribute(String name, int defaultValue) {
		JSONValue v = getMemberValue(name);
		if (v == null) return defaultValue;
		return v.getAsInt(defaultValue);
	}

	/**
	 * Get a string member from the object.
	 * @param name - the member name
	 * @param defaultValue - the default value if no such member exists
	 * @return the value associated with the member name
	 */
	public String getStringAttribute(String name, String defaultValue) {
		JSONValue v = getMemberValue(name);
		if (v == null) return defaultValue;
		return v.getAsString(defaultValue);
	}

	public double getDoubleAttribute(String name, double defaultValue) {
		JSONValue v = getMemberValue(name);
		if (v == null) return defaultValue;
		return v.getAsDouble(defaultValue);
	}
	
	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		JSONValue v = getMemberValue(name);
		if (v == null) return defaultValue;
		return v.getAsBoolean(defaultValue);
	}

	public void addIntMember(String name, long value) {
		// Each add prepends in constant time and never replaces an existing member of the same
		// name.
		memberList_ = new Member(name, new JSONValue.IntValue(value), memberList_);
	}

	public void addRealMember(String name, double value) {
		memberList_ = new Member(name, new JSONValue.DoubleValue(value), memberList_);
	}

	public void addStringMember(String name, String value) {
		memberList_ = new Member(name, new JSONValue.StringValue(value), memberList_);
	}

	public void addBooleanMember(String name, boolean value) {
		memberList_ = new Member(name, new JSONValue.BooleanValue(value), memberList_);
	}

	public void addNullMember(String name) {
		memberList_ = new Member(name, JSONValue.NULL_VALUE, memberList_);
	}
	
	/**
	 * <p>Creates and returns a JSON value which represents an object.
	 * The object has not content, it is just a token object - full access
	 * is provided through this object itself.
	 * 
	 * @return a value representing this object
	 */
	public final JSONValue getAsValue() {
		// A token value for this object: every scalar getter returns the caller's default. Output
		// goes to the enclosing store at call time, so members added later still appear.
		return new JSONValue() {
			@Override
			public int getAsInt(int defaultValue) {
				return defaultValue;
			}
			
			@Override
			public double getAsDouble(double defaultValue) {
				return defaultValue;
			}
			
			@Override
			public String[] getAsStringArray(String elementDefaultValue) {
				throw Debug.finishMeMarker();
			}
			
			@Override
			public long getAsLong(long defaultValue) {
				return defaultValue;
			}
			
			@Override
			public String getAsString(String defaultValue) {
				return defaultValue;
			}
			
			@Override
			public boolean getAsBoolean(boolean defaultValue) {
				return defaultValue;
			}
			
			public void appendTo(SimpleStringBuffer sb) {
				SimpleJSONStore.this.appendTo(sb);
			}

			public void outputTo(PrettyPrinter pp) {
				SimpleJSONStore.this.outputTo(pp);
			}
			
			public SimpleJSONArrayStore getAsArray() {
				return new SimpleJSONArrayStore(this);
			}

			@Override
			public void informUser(JSONValueUser user) {
				// The user receives the store itself rather than this token, so it can read the
				// members.
				user.objectValue(SimpleJSONStore.this);
			}

			@Override
			public boolean isMatchesStringNoConversion(String query) {
				return false;
			}
		};
	}
	
	public JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		// The same instance is both the stored member value and the returned handle, so elements
		// written to it later show up in this object's output.
		SimpleJSONArrayStore result = new SimpleJSONArrayStore(elementCount);
		memberList_ = new Member(name, result, memberList_);
		return result;
	}

	public JSONStyleObject addObjectMemberQuiet(String name) {
		SimpleJSONStore subStore = new SimpleJSONStore();
		// The member holds a token that prints subStore when output runs, so members added to the
		// returned store after this call are included.
		memberList_ = new Member(name, subStore.getAsValue(), memberList_);
		return subStore;
	}
	
	private static final class Member {
		private final String name_;
		private final JSONValue value_;
		private final Member previous_;
		
		public Member(String name, JSONValue value, Member previous) {
			name_ = name;
			value_ = value;
			previous_ = previous;
		}
		
		/**
		 * Converts the member of this object (and all those that
		 * preceed it) into JSON form, appending the result onto
		 * the given buffer.
		 */
		public void appendTo(SimpleStringBuffer sb) {
			// The separator is written only between members, never before the first one.
			if (previous_ != null) {
				previous_.appendTo(sb);
				sb.append(", ");
			}
			sb.append('\"').appendEscaped(name_).append("\": ");
			value_.appendTo(sb);
		}
		
		public void outputTo(PrettyPrinter pp) {
			if (previous_ != null) {
				previous_.outputTo(pp);
				pp.print(", ");
			}
			pp.pstring(name_).print(": ");
			value_.outputTo(pp);
		}
		
		/**
		 * Searches for the property with the given name, returning the
		 * associated value or null if there is none.
		 * @param queryName - the sought after name
		 * @return the value associated with the member with the given name
		 */
		public JSONValue getValue(String queryName) {
			// Matching is exact and case-sensitive. A null query never matches.
			if (name_.equals(queryName)) {
				return value_;
			}
			if (previous_ != null) {
				return previous_.getValue(queryName);
			}
			return null;
		}
	}

	@Override
	public JSONValue getValueQuiet(String memberName) {
		// Returns null when there is no member of that name.
		return getMemberValue(memberName);
	}
}
