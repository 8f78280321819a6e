/*
 * Holds one type that can still change until references are made. Each setter replaces whichever
 * generated, outside or primitive type was set before, and array dimensions are kept apart from
 * that choice. createReference turns the current choice into printable output and registers
 * outside types with the import tracker.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A type slot to be filled in later: a generated type, an outside type named in full, or a
 * primitive, with any number of array dimensions.
 */
public final class TypeSettable implements BType {
	/**
	 * At most one of these three is non-null at a time; every setter calls clear first to keep it
	 * so.
	 */
	private BType resultType_ = null;
	private String[] externalType_ = null;
	private String primitiveType_ = null;
	/**
	 * clear does not reset this, so a type set after setArrayDimensions keeps the dimensions.
	 */
	private int arrayDimensions_ = 0;

	public TypeSettable() {
	}

	public TypeSettable(BType type) {
		resultType_ = type;
	}

	private final void clear() {
		resultType_ = null;
		externalType_ = null;
		primitiveType_ = null;
	}

	public void setResultType(BType type) {
		clear();
		resultType_ = type;
	}

	public void setExternalType(String... fullName) {
		clear();
		externalType_ = fullName;
	}

	public void setIntResultType() {
		clear();
		primitiveType_ = "int";
	}

	public void setDoubleResultType() {
		clear();
		primitiveType_ = "double";
	}

	public void setBooleanResultType() {
		clear();
		primitiveType_ = "boolean";
	}

	public void setVoidResultType() {
		clear();
		primitiveType_ = "void";
	}

	public void setArrayDimensions(int arrayDimensions) {
		arrayDimensions_ = arrayDimensions;
	}

	@Override
	public String toString() {
		// Example: outside type {"java","util","List"} with 2 dimensions gives
		// "Type:java.util.List/2"; with nothing set it gives "Type:null/0".
		return "Type:" + (resultType_ != null ? resultType_ : externalType_ != null ? String.join(".", externalType_) : primitiveType_) + "/" + arrayDimensions_;
	}

	/**
	 * Null while nothing has been set.
	 */
	@Override
	public GeneralOutput createReference(ImportTracker imports) {
		final GeneralOutput base;
		// A generated type is checked first, so it wins if it was passed to the constructor.
		if (resultType_ != null) {
			base = resultType_.createReference(imports);
		} else if (externalType_ != null) {
			// The name is chosen now, when the reference is made: the tracker returns a simple or
			// a full name depending on what it has already recorded for this file.
			final String name = imports.importType(externalType_);
			base = new GeneralOutput() {
				@Override
				public void output(PrettyPrinter pp) {
					pp.print(name);
				}
			};
		} else if (primitiveType_ != null) {
			// Captured in a local so the output keeps this name even if the slot is changed later.
			final String name = primitiveType_;
			base = new GeneralOutput() {
				@Override
				public void output(PrettyPrinter pp) {
					pp.print(name);
				}
			};
		} else {
			return null;
		}
		// The dimensions are captured now, so a later setArrayDimensions does not alter a
		// reference already made; an int slot with 2 dimensions prints int[][].
		final int dimensions = arrayDimensions_;
		return new GeneralOutput() {
			@Override
			public void output(PrettyPrinter pp) {
				base.output(pp);
				for (int i = 0; i < dimensions; i++) {
					pp.print("[]");
				}
			}
		};
	}
}
