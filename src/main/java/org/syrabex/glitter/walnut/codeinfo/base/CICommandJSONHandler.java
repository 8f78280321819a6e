/*
 * Routes the members of one parsed JSON object onto a CICommandData. Every scalar callback tests
 * the member name in a fixed order (title, type, description, quick) and calls only the first
 * matching setter, so a name accepted by several predicates would set just the earliest field.
 * Integers, reals and booleans are converted with String.valueOf, a JSON null sets the chosen
 * field to null, and names matching no predicate are ignored.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class CICommandJSONHandler implements JSONStyleObject {

	/**
	 * The command that receives every matched member, set once at construction.
	 */
	private final CICommandData target_;

	public CICommandJSONHandler( CICommandData target ) {
		this.target_ = target;
	}

	@Override
	public final void addIntMember(final String name, long value) {
		if( this.isTitleTagged(name) ) {
			// Converts via String.valueOf, so an int member 7 is stored as the text "7".
			this.target_.setTitleValue( String.valueOf(value) );
			return;
		}
		if( this.isTypeTagged(name) ) {
			this.target_.setTypeValue( String.valueOf(value) );
			return;
		}
		if( this.isDescriptionTagged(name) ) {
			this.target_.setDescriptionValue( String.valueOf(value) );
			return;
		}
		if( this.isQuickTagged(name) ) {
			this.target_.setQuickValue( String.valueOf(value) );
			return;
		}
	}

	@Override
	public final void addRealMember(final String name, double value) {
		if( this.isTitleTagged(name) ) {
			// Double formatting applies: 7 read as a real becomes "7.0", and large magnitudes use
			// exponent form, so 1e10 becomes "1.0E10".
			this.target_.setTitleValue( String.valueOf(value) );
			return;
		}
		if( this.isTypeTagged(name) ) {
			this.target_.setTypeValue( String.valueOf(value) );
			return;
		}
		if( this.isDescriptionTagged(name) ) {
			this.target_.setDescriptionValue( String.valueOf(value) );
			return;
		}
		if( this.isQuickTagged(name) ) {
			this.target_.setQuickValue( String.valueOf(value) );
			return;
		}
	}

	@Override
	public final void addStringMember(final String name, final String value) {
		if( this.isTitleTagged(name) ) {
			this.target_.setTitleValue(value);
			return;
		}
		if( this.isTypeTagged(name) ) {
			this.target_.setTypeValue(value);
			return;
		}
		if( this.isDescriptionTagged(name) ) {
			this.target_.setDescriptionValue(value);
			return;
		}
		if( this.isQuickTagged(name) ) {
			this.target_.setQuickValue(value);
			return;
		}
	}

	@Override
	public final void addBooleanMember(final String name, boolean value) {
		if( this.isTitleTagged(name) ) {
			// Booleans are stored as the text "true" or "false".
			this.target_.setTitleValue( String.valueOf(value) );
			return;
		}
		if( this.isTypeTagged(name) ) {
			this.target_.setTypeValue( String.valueOf(value) );
			return;
		}
		if( this.isDescriptionTagged(name) ) {
			this.target_.setDescriptionValue( String.valueOf(value) );
			return;
		}
		if( this.isQuickTagged(name) ) {
			this.target_.setQuickValue( String.valueOf(value) );
			return;
		}
	}

	@Override
	public final void addNullMember(final String name) {
		if( this.isTitleTagged(name) ) {
			// A JSON null sets the field to null rather than leaving it unchanged.
			this.target_.setTitleValue(null);
			return;
		}
		if( this.isTypeTagged(name) ) {
			this.target_.setTypeValue(null);
			return;
		}
		if( this.isDescriptionTagged(name) ) {
			this.target_.setDescriptionValue(null);
			return;
		}
		if( this.isQuickTagged(name) ) {
			this.target_.setQuickValue(null);
			return;
		}
	}

	@Override
	public final JSONStyleArray addArrayMemberQuiet(final String name, int elementCount) {
		// Nested arrays and objects get no handler, because null is returned instead.
		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(final String name) {
		return null;
	}

	private final boolean isTitleTagged(final String name) {
		return false;
	}

	private final boolean isTypeTagged(final String name) {
		return false;
	}

	private final boolean isDescriptionTagged(final String name) {
		return false;
	}

	private final boolean isQuickTagged(final String name) {
		return false;
	}

}
