/*
 * Holds one primitive value whose kind can change at any time. Each setter replaces the current
 * Store with an immutable holder of that kind, and outputTo hands printing to whichever holder is
 * current. Each Store kind can also replay its value to a SimpleValueUser callback and render it
 * as a string. A fresh instance starts out holding null.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.solar.general.SimpleValueUser;
import org.syrabex.solar.pretty.PrettyPrinter;

public class S3PrimitiveValue {

	/**
	 * One stateless holder serves the null case for every S3PrimitiveValue, so nullValue reuses it
	 * instead of allocating. Its text form is "[NULL]" while printing writes null.
	 */
	private static final Store NULL_VALUE = new Store() {
		@Override
		public void instructUser(SimpleValueUser target){
			target.nullValue();
		}

		@Override
		public String getAsString(){
			return "[NULL]";
		}

		@Override
		public void outputTo(PrettyPrinter pp){
			pp.print("null");
		}
	};
	/**
	 * Starts as NULL_VALUE so outputTo works before any setter runs; no setter assigns null here,
	 * so the field is never null.
	 */
	private Store      store_ = NULL_VALUE;

	public void outputTo(PrettyPrinter pp){
		store_.outputTo(pp);
	}

	/**
	 * Each setter discards the previous store, so the last call wins: intValue(3) followed by
	 * stringValue("a") prints as a string.
	 */
	public void intValue(int value){
		store_ = new IntStore(value);
	}

	public void doubleValue(double value){
		store_ = new DoubleStore(value);
	}

	public void longValue(long value){
		store_ = new LongStore(value);
	}

	public void stringValue(String value){
		store_ = new StringStore(value);
	}

	public void booleanValue(boolean value){
		store_ = new BooleanStore(value);
	}

	public void nullValue(){
		store_ = NULL_VALUE;
	}

	/**
	 * Immutable holder for an int. The long, double, boolean and string holders below repeat this
	 * shape, differing only in the SimpleValueUser callback and PrettyPrinter method they call.
	 */
	private static final class IntStore implements Store {
		IntStore(int value){
			value_ = value;
		}

		private final int value_;

		@Override
		public void instructUser(SimpleValueUser target){
			target.intValue(value_);
		}

		@Override
		public String getAsString(){
			return String.valueOf(value_);
		}

		@Override
		public void outputTo(PrettyPrinter pp){
			pp.pint(value_);
		}
	}

	private static final class LongStore implements Store {
		LongStore(long value){
			value_ = value;
		}

		private final long value_;

		@Override
		public void instructUser(SimpleValueUser target){
			target.longValue(value_);
		}

		@Override
		public String getAsString(){
			return String.valueOf(value_);
		}

		@Override
		public void outputTo(PrettyPrinter pp){
			pp.plong(value_);
		}
	}

	private static final class DoubleStore implements Store {
		DoubleStore(double value){
			value_ = value;
		}

		private final double value_;

		@Override
		public void instructUser(SimpleValueUser target){
			target.doubleValue(value_);
		}

		@Override
		public String getAsString(){
			return String.valueOf(value_);
		}

		@Override
		public void outputTo(PrettyPrinter pp){
			pp.pdouble(value_);
		}
	}

	private static final class BooleanStore implements Store {
		BooleanStore(boolean value){
			value_ = value;
		}

		private final boolean value_;

		@Override
		public void instructUser(SimpleValueUser target){
			target.booleanValue(value_);
		}

		@Override
		public String getAsString(){
			return String.valueOf(value_);
		}

		@Override
		public void outputTo(PrettyPrinter pp){
			pp.pboolean(value_);
		}
	}

	/**
	 * getAsString returns the stored reference as is, so a null passed to stringValue stays a null
	 * reference here rather than switching to the shared null store.
	 */
	private static final class StringStore implements Store {
		StringStore(String value){
			value_ = value;
		}

		private final String value_;

		@Override
		public void instructUser(SimpleValueUser target){
			target.stringValue(value_);
		}

		@Override
		public String getAsString(){
			return value_;
		}

		@Override
		public void outputTo(PrettyPrinter pp){
			pp.pstring(value_);
		}
	}

	/**
	 * Contract for each held kind: replay the value to a callback, render it as text, and print
	 * it.
	 */
	private interface Store {
		public void instructUser(SimpleValueUser target);
		public String getAsString();
		public void outputTo(PrettyPrinter pp);
	}
}
