/*
 * Collects a block's named fields from a JSON-style parse and answers lookups by field name.
 * createJSONObject returns a builder that, for each array member, pushes a ValueBuilder onto a
 * singly linked list headed by inputsEnd_; members of every other kind are logged and dropped.
 * Each ValueBuilder reads element 0 as a variable name and a later element as the reference.
 * Lookups walk back from the newest entry, so with duplicate names the last one added wins. A
 * missing name yields bracketed error text instead of null.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public class S3Fields {
	/**
	 * Head of the list, meaning the most recently added field; null while no field has been added.
	 */
	private ValueBuilder inputsEnd_;

	/**
	 * A missing field prints a placeholder containing the requested name, so output still
	 * completes.
	 */
	public void outputGavaValue(String inputName, S3GlitterTestPrettyPrinter output) {
		ValueBuilder ib = getInputQuiet(inputName);
		
		if(ib == null) {
			output.print("[I#ERROR:").print(inputName);
			output.print("]");
		} else
			ib.outputGavaValue(output);
	}

	
	public void dumpValues() {
		// Visits the fields from newest to oldest, the reverse of the order they were added.
		ValueBuilder current = inputsEnd_;
		while(current != null) {
			current.dumpInfo();
			current = current.getPrevious();
		}
	}
	
	public String getRefValue(String inputName) {
		ValueBuilder ib = getInputQuiet(inputName);
		
		if(ib == null) {
			return "[I#ERROR:"+inputName+"]";
		} else
			return ib.getRefValue();
	}

	
	/**
	 *  returns the variable name associated with a command or report block
	 */
	public String getNameValue(String inputName) {
		ValueBuilder ib = getInputQuiet(inputName);
		
		if(ib == null) {
			return "[I#ERROR(Name):"+inputName+"]";
		} else
			return ib.getVariableNameValue();
	}



	public JSONStyleObject createJSONObject() {
		return new Builder(this);
	}

	private ValueBuilder newInput(String name) {
		// The new node links to the old head and becomes the head, so adding costs constant time.
		return inputsEnd_ = new ValueBuilder(name,inputsEnd_);
	}
	
	private ValueBuilder getInputQuiet(String requestedName) {
		// Linear search from the newest node; the first match found is returned.
		ValueBuilder current = inputsEnd_;
		while(current != null) {
			if(requestedName.equals(current.valueName_))
				return current;
			
			current = current.getPrevious();
		}
		
		return null;
	}	
	
	/**
	 * Only array members become fields; every other member kind is logged and nothing is stored.
	 */
	private static final class Builder implements JSONStyleObject {
		private final S3Fields base_;
		
		private Builder(S3Fields base) {
			base_=base;
		}

		@Override
		public void addIntMember(String name, long value) {
			SimpleLogger.l("unexpected int member in S3 Inputs builder:"+name);
		}

		@Override
		public void addRealMember(String name, double value) {
			SimpleLogger.l("unexpected real member in S3 Inputs builder:"+name);
		}

		@Override
		public void addStringMember(String name, String value) {
			SimpleLogger.l("unexpected string member in S3 Inputs builder:"+name);
		}

		@Override
		public void addBooleanMember(String name, boolean value) {
			SimpleLogger.l("unexpected boolean member in S3 Inputs builder:"+name);
		}

		@Override
		public void addNullMember(String name) {		
			SimpleLogger.l("unexpected null member in S3 Inputs builder:"+name);
		}

		@Override
		public JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
			// elementCount is ignored; the parser then feeds the array's elements into the
			// returned ValueBuilder.
			return base_.newInput(name);
		}

		@Override
		public JSONStyleObject addObjectMemberQuiet(String name) {
			SimpleLogger.l("unexpected object member in S3 Inputs builder:"+name);
			// Returning the NULL object lets the parser carry on without storing the nested
			// object.
			return JSONStyleObject.NULL;
		}
	}
	
	
	private interface InputValue {
		public void outputGavaValue(S3GlitterTestPrettyPrinter output);
		
		public String getRefValue();
	}
	
	/**
	 * Both name and reference are kept, but only the reference is printed or returned; the name
	 * appears only in toString.
	 */
	private static final class VariableValue implements InputValue {
		private final String varRef_;
		private final String varName_;
		
		public VariableValue(String varName, String varRef) {
			varName_ = varName;
			varRef_ = varRef;
		}
		
		
		@Override
		public String toString() {
			return "VAR("+varName_+":"+varRef_+")";
		}

		
		@Override
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			output.pvar(varRef_);
		}

		@Override
		public String getRefValue() {
			return varRef_;
		}
	}
	
	private static final class ValueBuilder implements JSONStyleArray {
		private String variableName_;
		private final String valueName_;
		private final ValueBuilder previous_;
		private InputValue foundValue_;
		
		public ValueBuilder(String valueName, ValueBuilder previous) {
			valueName_ = valueName;
			previous_ = previous;
		}

		public void dumpInfo() {
			Debug.println("Value:",valueName_,"  ",variableName_);
		}

		
		/**
		 * This placeholder is returned when no element after index 0 arrived.
		 */
		public String getRefValue() {
			if(foundValue_ == null)
				return "[NO FIELD VALUE]";
			
			return foundValue_.getRefValue();
		}


		public String getVariableNameValue() {
			if(variableName_ == null)
				return "[NO VARIABLE NAME VALUE]";
			
			return variableName_;
		}

		
		public void outputGavaValue(S3GlitterTestPrettyPrinter output) {
			if(foundValue_ == null)
				output.print("[NO FIELD VALUE]");
			else
				foundValue_.outputGavaValue(output);
		}

		
		public final ValueBuilder getPrevious() {
			return previous_;
		}
		
		@Override
		public void addIntValue(int index, long value) {
			// Integers become decimal text, so they are stored exactly like string references.
			buildValue(String.valueOf(value),index);
		}

		// element 0 holds the variable name, later elements the reference
		private final void buildValue(String value, int index) {
			// Example: elements ["score","abc"] set variableName_ to "score" and store a
			// VariableValue with reference "abc". A third element replaces that value, so the
			// highest index wins. The name is captured when the value is built, so element 0 must
			// come first.
			if(index == 0)
				variableName_ = value;
			else
				foundValue_ = new VariableValue(variableName_,value);
		}

		@Override
		public void addStringValue(int index, String value) {
			buildValue(value,index);
		}

		@Override
		public void addRealValue(int index, double value) {
			Debug.println("Adding real value:",value);
			buildValue(String.valueOf(value),index);
		}

		@Override
		public void addBooleanValue(int index, boolean value) {
			buildValue(String.valueOf(value),index);
		}

		@Override
		public void addNullValue(int index) {
			// At index 0 with no name yet, this sets variableName_ to "[NULL:null]".
			buildValue("[NULL:"+variableName_+"]",index);
		}

		@Override
		public JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
			Debug.println("HAVE ARRAY VALUE??!?!?!");
			return JSONStyleArray.NULL;
		}

		@Override
		public JSONStyleObject addObjectValueQuiet(int index) {
			Debug.println("HAVE OBJECT VALUE??!?!?!");
			return JSONStyleObject.NULL;
		}
	}
}
