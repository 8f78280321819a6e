/*
 * Wraps a "GeneralThread" runtime object and writes its fields without notification: an id string
 * in field 0x00, stack and variable-store sizes as ints in 0x01 and 0x02, and a list of statement
 * groups in 0x03. Each constructor creates the object and installs it into the caller's target
 * value, so the record is a typed view onto that slot. The group list can be filled from existing
 * groups, pre-sized with empty ones, or grown one at a time.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class GeneralThreadRecord {
	
	private final GRuntimeObject value_;
	
	public GeneralThreadRecord (GRuntimeValue target) {
		value_ = new GRuntimeObject(8,"GeneralThread");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
	}
	
	/**
	 * Same as the one-argument form, then fills the three scalar fields; field 0x03 is left as the
	 * new object has it.
	 */
	public GeneralThreadRecord (GRuntimeValue target,
								 String idValue,
								 int stackSizeValue,
								 int varStoreSizeValue) {
		value_ = new GRuntimeObject(8,"GeneralThread");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
		final GRuntimeObject objectValue = value_;
		objectValue.getField(0x00).setAsStringNoNotify(idValue);
		objectValue.getField(0x01).setAsIntNoNotify(stackSizeValue);
		objectValue.getField(0x02).setAsIntNoNotify(varStoreSizeValue);
	}
	
	public final GRuntimeObject getBaseValueX () {
		return value_;
	}
	
	public final GeneralThreadRecord setAllAttributes (
			String idValue,
			int stackSizeValue,
			int varStoreSizeValue) {
		value_.getField(0x00).setAsStringNoNotify(idValue);
		value_.getField(0x01).setAsIntNoNotify(stackSizeValue);
		value_.getField(0x02).setAsIntNoNotify(varStoreSizeValue);
		return this;
	}
	
	/**
	 * Wraps each group's object in a fresh value and replaces field 0x03 with the new array,
	 * dropping any earlier list; a null array or element throws NullPointerException, and an empty
	 * array stores an empty list.
	 */
	public final void setStatementsGroups (StatementGroup[] values) {
		final int LENGTH = values.length;
		final GRuntimeValue[] runtimeValues;
		runtimeValues = new GRuntimeValue[LENGTH];
		for (int i = 0; i < LENGTH; ++i) {
			final StatementGroup value = values[i];
			final GRuntimeValue runtimeValue = new GRuntimeValue();
			runtimeValue.setAsRuntimeObjectNoNotify(value.getBaseValueX());
			runtimeValues[i] = runtimeValue;
		}
		final GRuntimeValue result = value_.getField(0x03);
		result.setAsArray(runtimeValues);
	}
	
	/**
	 * Each returned group is built into its own slot of the array stored in 0x03, so filling a
	 * returned group fills the thread's list; length 3 gives three empty groups, and a negative
	 * length throws NegativeArraySizeException.
	 */
	public final StatementGroup[] createStatementsGroups (int length) {
		final GRuntimeValue[] runtimeValues;
		runtimeValues = new GRuntimeValue[length];
		final StatementGroup[] values;
		values = new StatementGroup[length];
		for (int i = 0; i < length; ++i) {
			final GRuntimeValue runtimeValue = new GRuntimeValue();
			runtimeValues[i] = runtimeValue;
			values[i] = new StatementGroup(runtimeValue);
		}
		final GRuntimeValue result = value_.getField(0x03);
		result.setAsArray(runtimeValues);
		return values;
	}
	
	/**
	 * The slot is appended first and the group then builds its object into that same slot, so the
	 * returned group is already part of the list.
	 */
	public final StatementGroup addStatementsGroup () {
		final GRuntimeValue runtimeValue = new GRuntimeValue();
		value_.getField(0x03).addElement(runtimeValue);
		final StatementGroup value = new StatementGroup(runtimeValue);
		return value;
	}
}
