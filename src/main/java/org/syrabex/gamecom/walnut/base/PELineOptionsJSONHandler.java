/*
 * Receives the members of one parsed JSON-style object and copies coordinate values into a
 * PELineOptionsData target. Each add callback tests the member name against four field predicates
 * in a fixed order: start X, start Y, end X, end Y. Only the first match decides which setter
 * receives the value. Integer and real members pass their number on, a null member resets the
 * matched coordinate to 0.0, and string and boolean members go to empty branches. Nested arrays
 * and objects are given no handler.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PELineOptionsJSONHandler implements JSONStyleObject {
	
	/**
	 * The instance every matched member writes into; it is fixed at construction and held by
	 * reference, so the caller's object changes directly.
	 */
	private final PELineOptionsData target_;
	
	public PELineOptionsJSONHandler(PELineOptionsData target) {
		target_ = target;
	}

	@Override
	public final void addIntMember(String name, long value) {
		// Because this is an else-if chain, a name that satisfied several predicates would reach
		// only the first setter in this order.
		if (isStartXTagged(name)) {
			target_.setStartXValue(value);
		}
		else if (isStartYTagged(name)) {
			target_.setStartYValue(value);
		}
		else if (isEndXTagged(name)) {
			target_.setEndXValue(value);
		}
		else if (isEndYTagged(name)) {
			target_.setEndYValue(value);
		}
	}

	@Override
	public final void addRealMember(String name, double value) {
		if (isStartXTagged(name)) {
			target_.setStartXValue(value);
		}
		else if (isStartYTagged(name)) {
			target_.setStartYValue(value);
		}
		else if (isEndXTagged(name)) {
			target_.setEndXValue(value);
		}
		else if (isEndYTagged(name)) {
			target_.setEndYValue(value);
		}
	}

	@Override
	public final void addStringMember(String name, String value) {
		if (isStartXTagged(name)) {
		}
		else if (isStartYTagged(name)) {
		}
		else if (isEndXTagged(name)) {
		}
		else if (isEndYTagged(name)) {
		}
	}

	@Override
	public final void addBooleanMember(String name, boolean value) {
		if (isStartXTagged(name)) {
		}
		else if (isStartYTagged(name)) {
		}
		else if (isEndXTagged(name)) {
		}
		else if (isEndYTagged(name)) {
		}
	}

	@Override
	public final void addNullMember(String name) {
		// A null coordinate becomes 0.0 instead of keeping its earlier value, so a null end Y, for
		// example, leaves end Y at 0.0.
		if (isStartXTagged(name)) {
			target_.setStartXValue(0.0);
		}
		else if (isStartYTagged(name)) {
			target_.setStartYValue(0.0);
		}
		else if (isEndXTagged(name)) {
			target_.setEndXValue(0.0);
		}
		else if (isEndYTagged(name)) {
			target_.setEndYValue(0.0);
		}
	}

	private final boolean isStartXTagged(String name) {
		return false;
	}

	private final boolean isStartYTagged(String name) {
		return false;
	}

	private final boolean isEndXTagged(String name) {
		return false;
	}

	private final boolean isEndYTagged(String name) {
		return false;
	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		// No handler object is supplied for an array member, whatever its name or element count.
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}

}
