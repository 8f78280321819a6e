/*
 * Wraps a "MessageSet" runtime object, installed into the caller's target, holding a message index
 * int in field 0x00, a message id string in 0x01 and a list of thread records in 0x02. Fields are
 * written without notification. The thread list can be replaced from existing records, pre-sized
 * with empty records, or extended one record at a time, and each record added that way writes into
 * a slot of field 0x02.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class MessageSetRecord {
	
	private final GRuntimeObject value_;
	
	public MessageSetRecord (GRuntimeValue target) {
		value_ = new GRuntimeObject(4,"MessageSet");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
	}
	
	/**
	 * Fills only the two scalar fields; the thread list in 0x02 is left as the new object has it.
	 */
	public MessageSetRecord (	GRuntimeValue target,
								int messageIndexValue,
								String messageIDValue) {
		value_ = new GRuntimeObject(4,"MessageSet");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
		final GRuntimeObject objectValue = value_;
		objectValue.getField(0x00).setAsIntNoNotify(messageIndexValue);
		objectValue.getField(0x01).setAsStringNoNotify(messageIDValue);
	}
	
	public final GRuntimeObject getBaseValueX () {
		return value_;
	}
	
	public final MessageSetRecord setAllAttributes (
			int messageIndexValue,
			String messageIDValue) {
		value_.getField(0x00).setAsIntNoNotify(messageIndexValue);
		value_.getField(0x01).setAsStringNoNotify(messageIDValue);
		return this;
	}
	
	/**
	 * Replaces field 0x02 wholesale with fresh values that point at each record's object; a null
	 * array or element throws NullPointerException.
	 */
	public final void setThreadsRecords (GeneralThreadRecord[] values) {
		final int LENGTH = values.length;
		final GRuntimeValue[] runtimeValues;
		runtimeValues = new GRuntimeValue[LENGTH];
		for (int i = 0; i < LENGTH; ++i) {
			final GeneralThreadRecord value = values[i];
			final GRuntimeValue runtimeValue = new GRuntimeValue();
			runtimeValue.setAsRuntimeObjectNoNotify(value.getBaseValueX());
			runtimeValues[i] = runtimeValue;
		}
		final GRuntimeValue result = value_.getField(0x02);
		result.setAsArray(runtimeValues);
	}
	
	/**
	 * With length 2, two empty slots are stored in 0x02 and two thread records built into them are
	 * returned for the caller to fill.
	 */
	public final GeneralThreadRecord[] createThreadsRecords (int length) {
		final GRuntimeValue[] runtimeValues;
		runtimeValues = new GRuntimeValue[length];
		final GeneralThreadRecord[] values;
		values = new GeneralThreadRecord[length];
		for (int i = 0; i < length; ++i) {
			final GRuntimeValue runtimeValue = new GRuntimeValue();
			runtimeValues[i] = runtimeValue;
			values[i] = new GeneralThreadRecord(runtimeValue);
		}
		final GRuntimeValue result = value_.getField(0x02);
		result.setAsArray(runtimeValues);
		return values;
	}
	
	/**
	 * Appends one empty slot to 0x02 and builds the thread record into it, leaving earlier entries
	 * untouched.
	 */
	public final GeneralThreadRecord addThreadsRecord () {
		final GRuntimeValue runtimeValue = new GRuntimeValue();
		value_.getField(0x02).addElement(runtimeValue);
		final GeneralThreadRecord value = new GeneralThreadRecord(runtimeValue);
		return value;
	}
}
