/*
 * Routes the members of one parsed JSON object onto a CIBlockData. Each scalar callback tests the
 * member name against the block-name tag and then the colour tag, calls the matching setter and
 * stops at the first match, and it drops names that match neither. Numbers and booleans are stored
 * as their String.valueOf text, and a JSON null sets the field to null.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class CIBlockJSONHandler implements JSONStyleObject {

	/**
	 * The block whose setters receive every matched member, fixed at construction.
	 */
	private final CIBlockData target_;

	public CIBlockJSONHandler( CIBlockData target ) {
		this.target_ = target;
	}

	@Override
	public final void addIntMember(final String name, long value) {
		if( this.isBlockNameTagged(name) ) {
			this.target_.setBlockNameValue( String.valueOf(value) );
			return;
		}
		if( this.isColourTagged(name) ) {
			this.target_.setColourValue( String.valueOf(value) );
			return;
		}
	}

	@Override
	public final void addRealMember(final String name, double value) {
		// Reals keep Java's double formatting: a member "name" with value 2 arrives as 2.0 and is
		// stored as "2.0".
		if( this.isBlockNameTagged(name) ) {
			this.target_.setBlockNameValue( String.valueOf(value) );
			return;
		}
		if( this.isColourTagged(name) ) {
			this.target_.setColourValue( String.valueOf(value) );
			return;
		}
	}

	@Override
	public final void addStringMember(final String name, final String value) {
		if( this.isBlockNameTagged(name) ) {
			this.target_.setBlockNameValue(value);
			return;
		}
		if( this.isColourTagged(name) ) {
			this.target_.setColourValue(value);
			return;
		}
	}

	@Override
	public final void addBooleanMember(final String name, boolean value) {
		if( this.isBlockNameTagged(name) ) {
			this.target_.setBlockNameValue( String.valueOf(value) );
			return;
		}
		if( this.isColourTagged(name) ) {
			this.target_.setColourValue( String.valueOf(value) );
			return;
		}
	}

	@Override
	public final void addNullMember(final String name) {
		if( this.isBlockNameTagged(name) ) {
			this.target_.setBlockNameValue(null);
			return;
		}
		if( this.isColourTagged(name) ) {
			this.target_.setColourValue(null);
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

	private final boolean isBlockNameTagged(final String name) {
		if( name.equals("name") )  return true;
		return false;
	}

	private final boolean isColourTagged(final String name) {
		return false;
	}

}
