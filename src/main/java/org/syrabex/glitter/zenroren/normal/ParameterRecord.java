/*
 * Wraps a "Parameter" runtime object, installed into the caller's target, holding a name string in
 * field 0x00, a type group in 0x01 and a byte offset int in 0x02. The attribute methods write only
 * 0x00 and 0x02; the type group is linked or created separately.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ParameterRecord {
	
	private final GRuntimeObject value_;
	
	public ParameterRecord (GRuntimeValue target) {
		value_ = new GRuntimeObject(3,"Parameter");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
	}
	
	/**
	 * Field 0x01 is not touched here, so the type stays as the new object has it until
	 * setTypeGroup or createTypeGroup runs.
	 */
	public ParameterRecord (	GRuntimeValue target,
								String parameterNameValue,
								int offsetByteIndexValue) {
		value_ = new GRuntimeObject(3,"Parameter");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
		final GRuntimeObject objectValue = value_;
		objectValue.getField(0x00).setAsStringNoNotify(parameterNameValue);
		objectValue.getField(0x02).setAsIntNoNotify(offsetByteIndexValue);
	}
	
	public final GRuntimeObject getBaseValueX () {
		return value_;
	}
	
	public final ParameterRecord setAllAttributes (
			String parameterNameValue,
			int offsetByteIndexValue) {
		value_.getField(0x00).setAsStringNoNotify(parameterNameValue);
		value_.getField(0x02).setAsIntNoNotify(offsetByteIndexValue);
		return this;
	}
	
	public final void setTypeGroup (ParamterTypeGroup value) {
		value_.getField(0x01).setAsRuntimeObjectNoNotify(value.getBaseValueX());
	}
	
	/**
	 * The new type group is installed straight into field 0x01, replacing any earlier one.
	 */
	public final ParamterTypeGroup createTypeGroup () {
		final ParamterTypeGroup result;
		result = new ParamterTypeGroup(value_.getField(0x01));
		return result;
	}
}
