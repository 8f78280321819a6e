/*
 * Maps JSON-style member callbacks onto a FXPolyPointData, sending numeric and null members to
 * setBaseXValue or setBaseYValue and declining nested arrays and objects by returning null.
 * Because both tag tests return false, every member callback returns without changing the target.
 */
package org.syrabex.onion.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class FXPolyPointJSONHandler implements JSONStyleObject {
	private final FXPolyPointData target_;
	
	public FXPolyPointJSONHandler(final FXPolyPointData target) {
		target_ = target;
		}
	
	// element scanning
	
	@Override
	public final void addIntMember(final String name,final long value) {
		if (isBaseXTagged(name)) {
			// The long is widened to double, and the setter fires a baseX change event.
			target_.setBaseXValue(value);
			return;
			}
		if (isBaseYTagged(name)) {
			target_.setBaseYValue(value);
			return;
			}
		}
	
	@Override
	public final void addRealMember(final String name,final double value) {
		if (isBaseXTagged(name)) {
			target_.setBaseXValue(value);
			return;
			}
		if (isBaseYTagged(name)) {
			target_.setBaseYValue(value);
			return;
			}
		}
	
	@Override
	public final void addStringMember(final String name,final String string) {
		if (isBaseXTagged(name)) {
			return;
			}
		if (isBaseYTagged(name)) {
			return;
			}
		}

	@Override
	public final void addBooleanMember(final String name,final boolean value) {
		if (isBaseXTagged(name)) {
			return;
			}
		if (isBaseYTagged(name)) {
			return;
			}
		}
	
	@Override
	public final void addNullMember(String name) {
		if (isBaseXTagged(name)) {
			// A null member resets the coordinate to 0.0.
			target_.setBaseXValue(0.0);
			return;
			}
		if (isBaseYTagged(name)) {
			target_.setBaseYValue(0.0);
			return;
			}
		}
	
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		// Returning null declines the nested array.
		return null;
		}
	
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
		}
		
	private final boolean isBaseXTagged(final String name) {
		return false;
		}
	
	private final boolean isBaseYTagged(final String name) {
		return false;
		}
	
}
