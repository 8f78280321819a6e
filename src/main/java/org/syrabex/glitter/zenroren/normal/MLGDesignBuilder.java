/*
 * Builds a root "MLG" runtime object that, unlike the record wrappers, is not installed into any
 * target; field 0x00 receives the project details, and getObjectValue hands back the object.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;

public final class MLGDesignBuilder {
	
	private final GRuntimeObject target_;
	
	public MLGDesignBuilder () {
		target_ = new GRuntimeObject(1,"MLG");
	}
	
	public final GRuntimeObject getObjectValue () {
		return target_;
	}
	
	public final MLGDesignBuilder setDetailsRecord (ProjectDetailsRecord value) {
		target_.getField(0x00).setAsRuntimeObjectNoNotify(value.getBaseValueX());
		return this;
	}
	
	public final ProjectDetailsRecord createDetailsRecord () {
		final ProjectDetailsRecord result;
		result = new ProjectDetailsRecord(target_.getField(0x00));
		return result;
	}
}
