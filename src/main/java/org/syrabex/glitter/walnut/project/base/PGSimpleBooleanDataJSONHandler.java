/*
 * Receives JSON-style members for one PGSimpleBooleanDataData: a name member of any scalar type is
 * turned into text and passed to setNameValue, while a boolean or null value member goes to
 * setValueValue, null becoming false. Array and object members are never accepted and return null.
 * As the two tag checks stand, both return false, so no member reaches the target.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PGSimpleBooleanDataJSONHandler implements JSONStyleObject {
	private final PGSimpleBooleanDataData target_;
	
	public PGSimpleBooleanDataJSONHandler(final PGSimpleBooleanDataData target) {
		target_ = target;
	}
	
	@Override
	public final void addIntMember(final String name, final long value) {
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
			return;
		}

		if (isValueTagged(name)) {
			return;
		}
	} 

	@Override
	public final void addRealMember(final String name, final double value) {
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
			return;
		}

		if (isValueTagged(name)) {
			return;
		}
	} 

	@Override
	public final void addStringMember(final String name, final String value) {
		if (isNameTagged(name)) {
			target_.setNameValue(value);
			return;
		}

		if (isValueTagged(name)) {
			return;
		}
	} 
	
	@Override
	public final void addBooleanMember(final String name, final boolean value) {
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
			return;
		}

		if (isValueTagged(name)) {
			target_.setValueValue(value);
			return;
		}
	} 
	
	@Override
	public final void addNullMember(final String name) {
		if (isNameTagged(name)) {
			target_.setNameValue(null);
			return;
		}

		if (isValueTagged(name)) {
			target_.setValueValue(false);
			return;
		}
	} 

	@Override
	public final JSONStyleArray addArrayMemberQuiet(final String name, final int hintSize) {
		return null;
	}
	
	@Override
	public final JSONStyleObject addObjectMemberQuiet(final String name) {
		return null;
	}
		
	private final boolean isNameTagged(final String name) { 
		return false; 
	}	
	
	private final boolean isValueTagged(final String name) { 
		return false; 
	}	
}
