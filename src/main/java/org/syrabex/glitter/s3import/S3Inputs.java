/*
 * Collects the named inputs of one block from JSON parse callbacks, then prints or queries each
 * input's value as script text. createJSONObject returns a Builder. Each array member it receives
 * becomes an InputBuilder pushed onto a chain headed by inputsEnd_. That builder fills its main or
 * shadow slot with a block reference string, or with a typed literal decoded by a nested
 * PrimitiveValueBuilder. After parsing, the public lookups walk the chain by name and delegate to
 * the input's main InputValue, which decides how it prints, whether it names a block and whether
 * it is plain text.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.StringUtils;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Internal builder class to add inputs to JSON containing builder objects.
 */
public class S3Inputs {
	
	/**
	 * Newest input added. Each InputBuilder points to the one added before it, so walks from here
	 * visit inputs in reverse insertion order. Null until the first array member is parsed.
	 */
	private InputBuilder inputsEnd_;

	/**
	 * Prints the values of the named inputs separated by ", ", e.g. {"X","Y"} gives "<X value>, <Y
	 * value>". A name with no input still gets its separator, but its marker goes to Debug rather
	 * than to output.
	 */
	public void outputGavaArguments(String[] values,S3GlitterTestPrettyPrinter output) {
		final int FINAL = values.length;
		for (int index=0;index<FINAL;index++) {
			if (index!=0) {
				output.print(", ");
			}
			outputGavaValue(values[index],output);
		}
	}

	/**
	 * Writes input names comma-separated, newest first, which is the reverse of the order
	 * appendNames produces.
	 */
	private final void outputInputNameList(S3GlitterTestPrettyPrinter output) {
		boolean first=true;
		for (InputBuilder current=this.inputsEnd_;current!=null;current=current.getPrevious()) {
			if (!first) {
				output.print(", ");
			} else {
				first=false;
			}
			output.print(current.name_);
		}
	}

	/**
	 * Prints the main value of the named input. An unknown name leaves output untouched and
	 * reports through Debug instead.
	 */
	public void outputGavaValue(String inputName,S3GlitterTestPrettyPrinter output) {
		final InputBuilder ib=getInputQuiet(inputName);
		if (ib!=null) {
			ib.outputGavaValue(output);
		} else {
			Debug.print("[I#ERROR:",inputName,"]");
		}
	}

	/**
	 * True when the name is unknown or the input's main slot was never filled. A shadow value
	 * alone still counts as empty.
	 */
	public boolean isInputEmpty(String inputName) {
		final InputBuilder ib=getInputQuiet(inputName);
		if (ib!=null) {
			return ib.isEmpty();
		} else {
			return true;
		}
	}

	/**
	 * Returns text only when the main value is a TextValue. Numbers, colours, references, keywords
	 * and missing inputs all give null.
	 */
	public String getDirectStringOrNull(String inputName) {
		final InputBuilder ib=getInputQuiet(inputName);
		if (ib!=null) {
			return ib.getDirectStringValueOrNull();
		} else {
			return null;
		}
	}

	/**
	 * Returns the block ID when the main value is a ReferenceValue, otherwise def, including for
	 * unknown names.
	 */
	public String getRefID(String inputName,String def) {
		final InputBuilder ib=getInputQuiet(inputName);
		if (ib!=null) {
			return ib.getAsRefID(def);
		} else {
			return def;
		}
	}

	public void dumpInfo() {
		Debug.println("[INPUTS-]");
		for (InputBuilder ib=this.inputsEnd_;ib!=null;ib=ib.getPrevious()) {
			ib.dumpInfo();
		}
		Debug.println("[-INPUTS]");
	}

	/**
	 * Each call makes a fresh Builder over this same chain, so parsing two objects into it adds
	 * both sets of inputs.
	 */
	public JSONStyleObject createJSONObject() {
		return new Builder(this);
	}

	/**
	 * Pushes a new input onto the head of the chain and returns it so the parser can stream the
	 * member's array elements into it.
	 */
	private InputBuilder newInput(String name) {
		this.inputsEnd_=new InputBuilder(name,this.inputsEnd_);
		return this.inputsEnd_;
	}

	/**
	 * Linear search from the newest input, so with duplicate names the one added last is found.
	 * requestedName must not be null, since equals is called on it.
	 */
	private InputBuilder getInputQuiet(String requestedName) {
		for (InputBuilder current=this.inputsEnd_;current!=null;current=current.getPrevious()) {
			if (requestedName.equals(current.name_)) {
				return current;
			}
		}
		return null;
	}

	/**
	 * Adapter for the inputs object. Only array-valued members are accepted, each becoming one
	 * input; scalar and object members are logged and dropped.
	 */
	private static final class Builder implements JSONStyleObject {
		private final S3Inputs base_;

		private Builder(S3Inputs base) {
			this.base_=base;
		}

		@Override
		public void addIntMember(String string,long value) {
			SimpleLogger.l("unexpected int member in S3 Inputs builder:"+string);
		}

		@Override
		public void addRealMember(String string,double value) {
			SimpleLogger.l("unexpected real member in S3 Inputs builder:"+string);
		}

		@Override
		public void addStringMember(String string,String value) {
			SimpleLogger.l("unexpected string member in S3 Inputs builder:"+string);
		}

		@Override
		public void addBooleanMember(String string,boolean value) {
			SimpleLogger.l("unexpected boolean member in S3 Inputs builder:"+string);
		}

		@Override
		public void addNullMember(String string) {
			SimpleLogger.l("unexpected null member in S3 Inputs builder:"+string);
		}

		@Override
		public JSONStyleArray addArrayMemberQuiet(String string,int estimatedLength) {
			// The member name becomes the input name, and the returned InputBuilder receives that
			// array's elements.
			return this.base_.newInput(string);
		}

		@Override
		public JSONStyleObject addObjectMemberQuiet(String string) {
			SimpleLogger.l("unexpected object member in S3 Inputs builder:"+string);
			// Returning the NULL object lets parsing continue past the unexpected member without
			// storing anything.
			return JSONStyleObject.NULL;
		}
	}

	/**
	 * Behaviour of one input slot: how it prints, whether it names a block through getAsRefID, and
	 * whether it is plain text.
	 */
	private static interface InputValue {
		public void outputGavaValue(S3GlitterTestPrettyPrinter output);
		public String getAsRefID(String def);
		public String getAsDirectStringValueOrNull();
	}

	/**
	 * Default main value. isEmpty recognises an unset input by identity with this single instance.
	 */
	private static final InputValue NULL_VALUE=new InputValue() {
		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.print("/*EMPTY*/");
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	/**
	 * Shared instances for the non-finite results of tryFormNumber. They carry no data, so one
	 * instance each can serve every input.
	 */
	private static final InputValue NaN_VALUE=new InputValue() {
		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.print("Glitter").print(".").print("NaN");
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	private static final InputValue NEGATIVE_INFINITY_VALUE=new InputValue() {
		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.print("-").print("Glitter").print(".").print("Infinity");
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	private static final InputValue POSITIVE_INFINITY_VALUE=new InputValue() {
		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.print("Glitter").print(".").print("Infinity");
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	/**
	 * Whole-number literal; "7" and "7.0" both end here as 7.
	 */
	private static final class IntValue implements InputValue {
		private final long value_;

		public IntValue(long value) {
			this.value_=value;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return String.valueOf(this.value_);
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.plong(this.value_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * Holds the two strings a broadcast literal carries. Only refID_ is printed; baseName_ appears
	 * only in toString.
	 */
	private static final class BroadcastEventNameValue implements InputValue {
		private final String baseName_;
		private final String refID_;

		public BroadcastEventNameValue(String baseName,String refID) {
			this.baseName_=baseName;
			this.refID_=refID;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return "Broadcast("+this.baseName_+":"+this.refID_+")";
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pmessage(this.refID_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * Literal with a fractional part, or one too large for a long to hold exactly, e.g. "2.5" or
	 * "1e20".
	 */
	private static final class RealValue implements InputValue {
		private final double value_;

		public RealValue(double value) {
			this.value_=value;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return String.valueOf(this.value_);
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pdouble(this.value_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * The only value type that returns its text from getAsDirectStringValueOrNull, which
	 * getDirectStringOrNull relies on.
	 */
	private static final class TextValue implements InputValue {
		private final String text_;

		public TextValue(String text) {
			this.text_=text;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return this.text_;
		}

		@Override
		public String toString() {
			return "\""+this.text_+"\"";
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pstring(this.text_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * Prints like a TextValue but reports no direct string, so getDirectStringOrNull yields null
	 * for colour inputs.
	 */
	private static final class ColourValue implements InputValue {
		private final String text_;

		public ColourValue(String text) {
			this.text_=text;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return this.text_;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pstring(this.text_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * Fixed keyword values chosen by the fallback in buildValue for the exact strings "last",
	 * "all" and "random" and for the empty string.
	 */
	private static final InputValue LAST=new InputValue() {
		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pstring("last");
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}
	};

	private static final InputValue ALL=new InputValue() {
		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pstring("all");
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	private static final InputValue RANDOM=new InputValue() {
		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pstring("random");
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	private static final InputValue BLANK=new InputValue() {
		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pstring("");
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	};

	/**
	 * Stands in for a literal whose type code buildValue does not handle, printing an inline
	 * marker so the case shows in the generated text.
	 */
	private static final class ErrorValue implements InputValue {
		private final String text_;
		private final String errorType_;

		public ErrorValue(String errorType,String text) {
			this.errorType_=errorType;
			this.text_=text;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return "Error("+this.errorType_+"):"+this.text_;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.print("[ERROR(").print(this.errorType_).print(":").print(this.text_).print("]");
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * Main value when the input names another block by ID. It is the only InputValue whose
	 * getAsRefID returns something other than the default.
	 */
	private static final class ReferenceValue implements InputValue {
		private final String referenceID_;

		public ReferenceValue(String referenceID) {
			this.referenceID_=referenceID;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return "Reference:"+this.referenceID_;
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.printScriptBlock(this.referenceID_);
		}

		@Override
		public String getAsRefID(String def) {
			return this.referenceID_;
		}
	}

	/**
	 * Variable literal. The first string is kept as varName_ and the second as varRef_, and only
	 * varRef_ is printed.
	 */
	private static final class VariableValue implements InputValue {
		private final String varRef_;
		private final String varName_;

		public VariableValue(String varName,String varRef) {
			this.varName_=varName;
			this.varRef_=varRef;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return "VAR("+this.varName_+":"+this.varRef_+")";
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pvar(this.varRef_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * Same two-string shape as VariableValue and printed the same way through pvar; only toString
	 * tells them apart.
	 */
	private static final class ListValue implements InputValue {
		private final String varRef_;
		private final String varName_;

		public ListValue(String varName,String varRef) {
			this.varName_=varName;
			this.varRef_=varRef;
		}

		@Override
		public String getAsDirectStringValueOrNull() {
			return null;
		}

		@Override
		public String toString() {
			return "List("+this.varName_+":"+this.varRef_+")";
		}

		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pvar(this.varRef_);
		}

		@Override
		public String getAsRefID(String def) {
			return def;
		}
	}

	/**
	 * One input's array, e.g. [1, [10, "5"]] or [3, "id", [10, "0"]]. Element 0 is a type code,
	 * element 1 fills the main slot and any later element fills the shadow slot. A string element
	 * becomes a ReferenceValue; a nested array goes to a PrimitiveValueBuilder along with its
	 * position.
	 */
	private static final class InputBuilder implements JSONStyleArray {
		private final String name_;
		private final InputBuilder previous_;
		/**
		 * Type code taken from element 0 of the input array.
		 */
		private long inputType_=0L;
		private InputValue mainValue_=NULL_VALUE;
		/**
		 * Value from any position other than 1. The output and lookup methods here read only
		 * mainValue_.
		 */
		private InputValue shadowValue_;

		public InputBuilder(String name,InputBuilder previous) {
			this.name_=name;
			this.previous_=previous;
		}

		public boolean isEmpty() {
			if (this.mainValue_==NULL_VALUE) {
				return true;
			}
			return false;
		}

		public String getDirectStringValueOrNull() {
			return this.mainValue_.getAsDirectStringValueOrNull();
		}

		public String getAsRefID(String def) {
			return this.mainValue_.getAsRefID(def);
		}

		/**
		 * Recurses to the oldest input first, so inputs added as A then B write ":A,B".
		 */
		public void appendNames(S3GlitterTestPrettyPrinter output) {
			if (this.previous_==null) {
				output.print(":");
			} else {
				this.previous_.appendNames(output);
				output.print(",");
			}
			output.print(this.name_);
		}

		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			this.mainValue_.outputGavaValue(output);
		}

		public void dumpInfo() {
			Debug.println(this.name_," = ",this.mainValue_);
		}

		public InputBuilder getPrevious() {
			return this.previous_;
		}

		@Override
		public void addIntValue(int index,long value) {
			//UGLY UGLY!!!! Is there a better way?
			if (index==0) {
				// Only element 0 is taken as an int; integers at other positions are dropped.
				this.inputType_=value;
			}
		}

		@Override
		public void addStringValue(int index,String value) {
			//UGLY UGLY!!!! Is there a better way?
			if (index==1) {
				// Position 1 is the main slot. A string at any other position, including 0, goes
				// to the shadow slot.
				this.mainValue_=new ReferenceValue(value);
			} else {
				this.shadowValue_=new ReferenceValue(value);
			}
		}

		/**
		 * Uses the same slot rule as addStringValue and is called by PrimitiveValueBuilder once it
		 * has decoded a literal. A later call for the same slot replaces the earlier value.
		 */
		private final void setValue(InputValue value,int index) {
			if (index==1) {
				this.mainValue_=value;
			} else {
				this.shadowValue_=value;
			}
		}

		@Override
		public void addRealValue(int index,double value) {
			Debug.println("_____Unexpected real value:",index);
		}

		@Override
		public void addBooleanValue(int index,boolean value) {
			Debug.println("_____Unexpected boolean value:",index);
		}

		@Override
		public void addNullValue(int index) {
			Debug.println("_____Unexpected null value:",index);
		}

		@Override
		public JSONStyleArray addArrayValueQuiet(int sz,int estimatedLength) {
			// sz is the nested array's position within the input, so the literal lands in the main
			// slot as element 1 and in the shadow slot otherwise.
			return new PrimitiveValueBuilder(this,sz);
		}

		@Override
		public JSONStyleObject addObjectValueQuiet(int objectID) {
			Debug.println("_____Unexpected object value:",objectID);
			return JSONStyleObject.NULL;
		}
	}

	/**
	 * Decodes one literal array. Element 0 is the primitive type code; later elements are turned
	 * into strings and decoded by buildValue into an InputValue stored in the parent's slot at
	 * inputIndex_.
	 */
	private static final class PrimitiveValueBuilder implements JSONStyleArray {
		private final int inputIndex_;
		/**
		 * Stays 0 until element 0 arrives, so the type code must come before the values.
		 */
		private int type_;
		private final InputBuilder parent_;
		/**
		 * First string of a two-part literal (broadcast, variable or list), held until a later
		 * element completes it.
		 */
		private String firstStore_;

		public PrimitiveValueBuilder(InputBuilder parent,int inputIndex) {
			this.parent_=parent;
			this.inputIndex_=inputIndex;
		}

		@Override
		public void addIntValue(int i,long value) {
			if (i==0) {
				this.type_=(int)value;
			} else {
				// Integer payloads are decoded from their decimal text like any other value, e.g.
				// 12 becomes "12".
				buildValue(String.valueOf(value),i);
			}
		}

		/**
		 * Sets the parent slot to a numeric value or throws NumberFormatException for the caller
		 * to handle. "infinity" in any letter case is matched first because Double.parseDouble is
		 * case-sensitive.
		 */
		private final void tryFormNumber(String string) throws NumberFormatException {
			if (string.equalsIgnoreCase("infinity")) {
				this.parent_.setValue(POSITIVE_INFINITY_VALUE,this.inputIndex_);
			} else {
				double doubleVersion=Double.parseDouble(string);
				if (Double.isNaN(doubleVersion)) {
					this.parent_.setValue(NaN_VALUE,this.inputIndex_);
				} else if (Double.isInfinite(doubleVersion)) {
					if (doubleVersion<0.0) {
						this.parent_.setValue(NEGATIVE_INFINITY_VALUE,this.inputIndex_);
					} else {
						this.parent_.setValue(POSITIVE_INFINITY_VALUE,this.inputIndex_);
					}
				} else {
					// Whole values become IntValue: "4.0" casts to 4, and 4 == 4.0. A fraction or
					// a magnitude beyond the long range fails the comparison: "2.5" casts to 2,
					// and 1e20 saturates at Long.MAX_VALUE. Both therefore stay RealValue.
					long intVersion=(long)doubleVersion;
					if (intVersion==doubleVersion) {
						this.parent_.setValue(new IntValue(intVersion),this.inputIndex_);
					} else {
						this.parent_.setValue(new RealValue(doubleVersion),this.inputIndex_);
					}
				}
			}
		}

		//type_ is the primitive type code read from index 0 of the value array
		private final void buildValue(String string,int i) {
			// Each branch stores its result through setValue. Numeric and text types try a number
			// first and fall back to text when parsing fails.
			try {
				switch (this.type_) {
				case S3Constants.MATH_NUM_PRIMITIVE:
				case S3Constants.POSITIVE_NUM_PRIMITIVE:
				case S3Constants.WHOLE_NUM_PRIMITIVE:
				case S3Constants.INTEGER_NUM_PRIMITIVE:
				case S3Constants.ANGLE_NUM_PRIMITIVE:
				{
					try {
						tryFormNumber(string);
					} catch (NumberFormatException e) {
						// Numeric types keep unparseable text raw, e.g. "abc" becomes
						// TextValue("abc").
						this.parent_.setValue(new TextValue(string),this.inputIndex_);
					}
					break;
				}
				case S3Constants.COLOR_PICKER_PRIMITIVE:
				{
					this.parent_.setValue(new ColourValue(string),this.inputIndex_);
					break;
				}
				case S3Constants.TEXT_PRIMITIVE:
				{
					try {
						tryFormNumber(string);
					} catch (NumberFormatException e) {
						// Number-like text still becomes a number, e.g. "42" gives IntValue(42).
						// Other text passes through StringUtils.interpretString before storing,
						// unlike the numeric branch.
						this.parent_.setValue(new TextValue(StringUtils.interpretString(string)),this.inputIndex_);
					}
					break;
				}
				case S3Constants.BROADCAST_PRIMITIVE:
				{
					// Element 1 is only remembered. The value is built when a later element
					// arrives, pairing the remembered string as the name with this one as the ID.
					if (i==1) {
						this.firstStore_=string;
					} else {
						this.parent_.setValue(new BroadcastEventNameValue(this.firstStore_,string),this.inputIndex_);
					}
					break;
				}
				case S3Constants.VAR_PRIMITIVE:
				{
					if (i==1) {
						this.firstStore_=string;
					} else {
						this.parent_.setValue(new VariableValue(this.firstStore_,string),this.inputIndex_);
					}
					break;
				}
				case S3Constants.LIST_PRIMITIVE:
				{
					if (i==1) {
						this.firstStore_=string;
					} else {
						this.parent_.setValue(new ListValue(this.firstStore_,string),this.inputIndex_);
					}
					break;
				}
				default:
				{
					// Unknown type codes still fill the slot, with an ErrorValue naming the code.
					this.parent_.setValue(new ErrorValue("Type not handled:"+this.type_,string),this.inputIndex_);
				}
				}
			} catch (NumberFormatException nfe) {
				// Only the interpretString call in the text branch runs outside an inner handler,
				// so this catch covers a NumberFormatException escaping from it. It maps the
				// keywords and otherwise falls back to 0.
				if (string.equals("last")) {
					this.parent_.setValue(LAST,this.inputIndex_);
					Debug.println("FOUND LAST");
				} else if (string.equals("all")) {
					this.parent_.setValue(ALL,this.inputIndex_);
					Debug.println("FOUND ALL");
				} else if (string.equals("random")) {
					this.parent_.setValue(RANDOM,this.inputIndex_);
					Debug.println("FOUND RANDOM");
				} else if (string.length()==0) {
					this.parent_.setValue(BLANK,this.inputIndex_);
				} else {
					// Any other string stores 0 and logs the text.
					this.parent_.setValue(new IntValue(0),this.inputIndex_);
					SimpleLogger.le("Number expected but not parsed '"+string+"'");
				}
			}
		}

		@Override
		public void addStringValue(int i,String string) {
			// Position 0 is reserved for the int type code, so strings are expected only from
			// position 1 on. The assert checks this only when assertions are enabled.
			assert i>0;
			buildValue(string,i);
		}

		@Override
		public void addRealValue(int i,double value) {
			assert i>0;
			// A real such as 3.0 becomes "3.0", which tryFormNumber turns back into IntValue(3)
			// for numeric types.
			buildValue(String.valueOf(value),i);
		}

		@Override
		public void addBooleanValue(int i,boolean value) {
			assert i>0;
			// Booleans become "true" or "false". For numeric types these fail to parse and are
			// stored as TextValue.
			buildValue(String.valueOf(value),i);
		}

		/**
		 * A null element leaves the slot as it was, so the main slot stays NULL_VALUE if nothing
		 * else fills it.
		 */
		@Override
		public void addNullValue(int i) {
			//ignore
		}

		@Override
		public JSONStyleArray addArrayValueQuiet(int i,int estimatedLength) {
			// Literal arrays are flat; a nested array is reported and absorbed by the NULL array.
			Debug.println("HAVE ARRAY VALUE??!?!?!");
			return JSONStyleArray.NULL;
		}

		@Override
		public JSONStyleObject addObjectValueQuiet(int i) {
			Debug.println("HAVE OBJECT VALUE??!?!?!");
			return JSONStyleObject.NULL;
		}
	}
}
