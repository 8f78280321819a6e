/*
 * Wraps a "ParamterType" runtime object, installed into the caller's target, that records one
 * chosen type. Each setAs method writes the type name into field 0x00, a code into 0x01 and a
 * fresh object of the matching nested class into 0x02, then returns a wrapper on that object. The
 * nested classes only install an empty object of their kind.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ParamterTypeGroup {
	
	private final GRuntimeObject value_;
	
	public ParamterTypeGroup (GRuntimeValue target) {
		value_ = new GRuntimeObject(3,"ParamterType");
		target.setAsRuntimeObjectNoNotify(value_,true,null);
		// Field 0x01 holds -1 until one of the setAs methods writes its code.
		value_.getField(0x01).setAsIntNoNotify(-1);
	}
	
	public final GRuntimeObject getBaseValueX () {
		return value_;
	}
	
	/**
	 * Each setAs call overwrites all three fields, so calling setAsShortClass after setAsByteClass
	 * leaves the name "Short", code 0x02 and a new Short object in field 0x02.
	 */
	public final ByteClass setAsByteClass ( ) {
		value_.getField(0x00).setAsStringNoNotify("Byte");
		value_.getField(0x01).setAsIntNoNotify(0x00);
		final ByteClass result;
		result = new ByteClass(value_.getField(0x02));
		return result;
	}
	
	public final ShortClass setAsShortClass ( ) {
		value_.getField(0x00).setAsStringNoNotify("Short");
		value_.getField(0x01).setAsIntNoNotify(0x02);
		final ShortClass result;
		result = new ShortClass(value_.getField(0x02));
		return result;
	}
	
	public final BooleanClass setAsBooleanClass ( ) {
		value_.getField(0x00).setAsStringNoNotify("Boolean");
		value_.getField(0x01).setAsIntNoNotify(0x01);
		final BooleanClass result;
		result = new BooleanClass(value_.getField(0x02));
		return result;
	}
	
	/**
	 * Installs a "Byte" object into the given slot; like the other two nested classes, it offers
	 * no accessor, so the object is reached only through the parent's field 0x02.
	 */
	public static final class ByteClass {
		
		private final GRuntimeObject value_;
		
		public ByteClass (GRuntimeValue target) {
			value_ = new GRuntimeObject(0,"Byte");
			target.setAsRuntimeObjectNoNotify(value_,true,null);
		}
	}
	
	public static final class ShortClass {
		
		private final GRuntimeObject value_;
		
		public ShortClass (GRuntimeValue target) {
			value_ = new GRuntimeObject(0,"Short");
			target.setAsRuntimeObjectNoNotify(value_,true,null);
		}
	}
	
	public static final class BooleanClass {
		
		private final GRuntimeObject value_;
		
		public BooleanClass (GRuntimeValue target) {
			value_ = new GRuntimeObject(0,"Boolean");
			target.setAsRuntimeObjectNoNotify(value_,true,null);
		}
	}
}
