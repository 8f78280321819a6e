/*
 * Wraps a "ProcDef" runtime object, installed into the caller's target, that describes a
 * procedure: a block name string in field 0x00, a list of parameter records in 0x01, a list of
 * statement groups in 0x02 and a variable-store size int in 0x03. Both lists follow the same three
 * ways of filling: replace from existing records, pre-size with empty records, or append one empty
 * record. Records produced by the create and add methods write into slots already inside the
 * lists, so no separate step links them.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ProcDefRecord {
	
	private final GRuntimeObject value_;
	
	public ProcDefRecord (GRuntimeValue target) {
		value_ = new GRuntimeObject(5,"ProcDef");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
	}
	
	/**
	 * Only the name and variable-store size are filled; both lists keep what the new object holds
	 * until a list method runs.
	 */
	public ProcDefRecord (	GRuntimeValue target,
							String blockNameValue,
							int varStoreSizeValue) {
		value_ = new GRuntimeObject(5,"ProcDef");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
		final GRuntimeObject objectValue = value_;
		objectValue.getField(0x00).setAsStringNoNotify(blockNameValue);
		objectValue.getField(0x03).setAsIntNoNotify(varStoreSizeValue);
	}
	
	public final GRuntimeObject getBaseValueX () {
		return value_;
	}
	
	public final ProcDefRecord setAllAttributes (
			String blockNameValue,
			int varStoreSizeValue) {
		value_.getField(0x00).setAsStringNoNotify(blockNameValue);
		value_.getField(0x03).setAsIntNoNotify(varStoreSizeValue);
		return this;
	}
	
	/**
	 * Replaces field 0x01 with fresh values pointing at each parameter's object; a null array or
	 * element throws NullPointerException, and an empty array stores an empty list.
	 */
	public final void setParametersRecords (ParameterRecord[] values) {
		final int LENGTH = values.length;
		final GRuntimeValue[] runtimeValues;
		runtimeValues = new GRuntimeValue[LENGTH];
		for (int i = 0; i < LENGTH; ++i) {
			final ParameterRecord value = values[i];
			final GRuntimeValue runtimeValue = new GRuntimeValue();
			runtimeValue.setAsRuntimeObjectNoNotify(value.getBaseValueX());
			runtimeValues[i] = runtimeValue;
		}
		final GRuntimeValue result = value_.getField(0x01);
		result.setAsArray(runtimeValues);
	}
	
	/**
	 * With length 2, field 0x01 receives two empty slots and the two returned parameter records
	 * are built into them; a negative length throws NegativeArraySizeException.
	 */
	public final ParameterRecord[] createParametersRecords (int length) {
		final GRuntimeValue[] runtimeValues;
		runtimeValues = new GRuntimeValue[length];
		final ParameterRecord[] values;
		values = new ParameterRecord[length];
		for (int i = 0; i < length; ++i) {
			final GRuntimeValue runtimeValue = new GRuntimeValue();
			runtimeValues[i] = runtimeValue;
			values[i] = new ParameterRecord(runtimeValue);
		}
		final GRuntimeValue result = value_.getField(0x01);
		result.setAsArray(runtimeValues);
		return values;
	}
	
	/**
	 * Appends one slot to 0x01 and builds the parameter into it, keeping earlier parameters.
	 */
	public final ParameterRecord addParametersRecord () {
		final GRuntimeValue runtimeValue = new GRuntimeValue();
		value_.getField(0x01).addElement(runtimeValue);
		final ParameterRecord value = new ParameterRecord(runtimeValue);
		return value;
	}
	
	/**
	 * Same pattern as the parameter list, but on field 0x02; any earlier group list is dropped.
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
		final GRuntimeValue result = value_.getField(0x02);
		result.setAsArray(runtimeValues);
	}
	
	/**
	 * Returned groups sit in the slots stored in field 0x02, so filling them fills the procedure's
	 * body.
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
		final GRuntimeValue result = value_.getField(0x02);
		result.setAsArray(runtimeValues);
		return values;
	}
	
	/**
	 * Appends one slot to 0x02 and builds the group into it, keeping earlier groups.
	 */
	public final StatementGroup addStatementsGroup () {
		final GRuntimeValue runtimeValue = new GRuntimeValue();
		value_.getField(0x02).addElement(runtimeValue);
		final StatementGroup value = new StatementGroup(runtimeValue);
		return value;
	}
}
