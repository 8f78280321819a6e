/*
 * Wraps a "Loop" runtime object, installed into the caller's target, whose only used field, 0x00,
 * holds one command record: setMainRecord links an existing command's object, while both create
 * methods build a new command directly into that field.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class LoopRecord {
	
	private final GRuntimeObject value_;
	
	public LoopRecord (GRuntimeValue target) {
		value_ = new GRuntimeObject(1,"Loop");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
	}
	
	public final GRuntimeObject getBaseValueX () {
		return value_;
	}
	
	public final void setMainRecord (CommandRecord value) {
		value_.getField(0x00).setAsRuntimeObjectNoNotify(value.getBaseValueX());
	}
	
	public final CommandRecord createMainRecord () {
		final CommandRecord result;
		result = new CommandRecord(value_.getField(0x00));
		return result;
	}
	
	public final CommandRecord createMainRecordX (String id) {
		final CommandRecord result;
		result = new CommandRecord (value_.getField(0x00),id);
		return result;
	}
}
