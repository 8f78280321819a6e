package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * JSON handler for PGSceneValue objects, does not actually handle any data
 */
public final class PGSceneValueJSONHandler implements JSONStyleObject {

	/**
	 * Held but never read or modified; every member callback below ignores its input.
	 */
	private final PGSceneValueData target_;

	/**
	 * Construct this handler
	 * @param target target to modify from JSON
	 */
	public PGSceneValueJSONHandler(final PGSceneValueData target) {
		this.target_ = target;
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addIntMember(final String name, final long value) {
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addRealMember(final String name, final double value) {
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addStringMember(final String name, final String value) {
	}

	/**
	 * @param name name to add
	 * @param value value to set
	 */
	@Override
	public final void addBooleanMember(final String name, final boolean value) {
	}

	/**
	 * @param name name to add
	 */
	@Override
	public final void addNullMember(final String name) {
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
	
}
