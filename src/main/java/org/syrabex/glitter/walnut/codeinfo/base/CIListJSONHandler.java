/*
 * Accepts the members of one parsed JSON object on behalf of a CIListData but maps none of them:
 * each scalar callback has an empty body and both nested callbacks return null, so the target is
 * left as it was.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class CIListJSONHandler implements JSONStyleObject {

	private final CIListData target_;

	public CIListJSONHandler( CIListData target ) {
		this.target_ = target;
	}

	@Override
	public final void addIntMember(final String name, long value) {
		// (no fields)
	}

	@Override
	public final void addRealMember(final String name, double value) {
		// (no fields)
	}

	@Override
	public final void addStringMember(final String name, final String value) {
		// (no fields)
	}

	@Override
	public final void addBooleanMember(final String name, boolean value) {
		// (no fields)
	}

	@Override
	public final void addNullMember(final String name) {
		// (no fields)
	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(final String name, int elementCount) {
		// Returning null here gives nested arrays and objects no handler to receive their
		// contents.
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(final String name) {
		return null;
	}

}
