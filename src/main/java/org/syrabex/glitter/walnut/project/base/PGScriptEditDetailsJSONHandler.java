package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/**
 * Editing details data JSON member handler
 */
public final class PGScriptEditDetailsJSONHandler implements JSONStyleObject {

	private final PGScriptEditDetailsData target_;

	/**
	 * Construct this handler
	 * @param target target to modify from JSON
	 */
	public PGScriptEditDetailsJSONHandler(final PGScriptEditDetailsData target) {
		this.target_ = target;
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addIntMember(final String name, final long value) {
		// Integer members set the matching field after JSONUtil.toInt narrows the long, and the
		// first tag that matches wins. The tag checks below match no name, so no field is set.
		if(isCursorLineTagged(name) == true) {
			this.target_.setCursorLineValue(JSONUtil.toInt(value));return;
		}
		if(isCursorCharacterTagged(name) == true) {
			this.target_.setCursorCharacterValue(JSONUtil.toInt(value));return;
		}
		if(isTopLineTagged(name) == true) {
			this.target_.setTopLineValue(JSONUtil.toInt(value));return;
		}
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addRealMember(final String name, final double value) {
		// Real values for the known tags are accepted and ignored; only int and null members
		// change the target.
		if(isCursorLineTagged(name) == true) {
			return;
		}
		if(isCursorCharacterTagged(name) == true) {
			return;
		}
		if(isTopLineTagged(name) == true) {
			return;
		}
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addStringMember(final String name, final String value) {
		// String values for the known tags are accepted and ignored.
		if(isCursorLineTagged(name) == true) {
			return;
		}
		if(isCursorCharacterTagged(name) == true) {
			return;
		}
		if(isTopLineTagged(name) == true) {
			return;
		}
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addBooleanMember(final String name, final boolean value) {
		// Boolean values for the known tags are accepted and ignored.
		if(isCursorLineTagged(name) == true) {
			return;
		}
		if(isCursorCharacterTagged(name) == true) {
			return;
		}
		if(isTopLineTagged(name) == true) {
			return;
		}
	}

	/**
	 * @param name name to add
	 */
	@Override
	public final void addNullMember(final String name) {
		// A null member resets the matching field to 0.
		if(isCursorLineTagged(name) == true) {
			this.target_.setCursorLineValue(0);return;
		}
		if(isCursorCharacterTagged(name) == true) {
			this.target_.setCursorCharacterValue(0);return;
		}
		if(isTopLineTagged(name) == true) {
			this.target_.setTopLineValue(0);return;
		}
	}

	/**
	 * @param name name of array to add
	 * @param elementCount count of elements in the array, or -1 if unknown
	 * @return array node
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount) {
		// Nested arrays are not consumed; null is returned.
		return null;
	}

	/**
	 * @param name object member name to add
	 * @return unknown object node
	 */
	@Override
	public final JSONStyleObject addObjectMemberQuiet(final String name) {
		// Nested objects are not consumed; null is returned.
		return null;
	}

	/**
	 * Checks if the member name is the cursor line tag
	 * @param name name of member to check
	 * @return always false, no name is matched
	 */
	private final boolean isCursorLineTagged(final String name) {
		return false;
	}

	/**
	 * Checks if the member name is the cursor character tag
	 * @param name name of member to check
	 * @return always false, no name is matched
	 */
	private final boolean isCursorCharacterTagged(final String name) {
		return false;
	}

	/**
	 * Checks if the member name is the top line tag
	 * @param name name of member to check
	 * @return always false, no name is matched
	 */
	private final boolean isTopLineTagged(final String name) {
		return false;
	}
	
}
