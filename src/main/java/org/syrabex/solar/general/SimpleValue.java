/*
 * Holds one value that is an int, long, double, boolean, String or null, as an immutable Store
 * that is replaced whenever a SimpleValueUser setter is called. instructUser replays the held
 * value to another SimpleValueUser by calling the setter that matches its kind. Because
 * SimpleValue is itself a SimpleValueUser, one instance can copy its value into another this way.
 * outputTo hands the value to a PrettyPrinter through the print method for its kind. A new
 * instance starts as null.
 */
package org.syrabex.solar.general;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Holds a single simple value of one of several primitive kinds, or null.
 */
public class SimpleValue implements SimpleValueUser {
   /**
    * One store shared by every instance for the null state; its getAsString gives [NULL] while
    * outputTo prints null.
    */
   private static final Store NULL_VALUE = new Store() {
      @Override
      public void instructUser(SimpleValueUser target) {
         target.nullValue();
      }
      @Override
      public String getAsString() {
         return "[NULL]";
      }
      @Override
      public void outputTo(PrettyPrinter pp) {
         pp.print("null");
      }
   };
   /**
    * Current value; this reference itself is never null, since it starts at and resets to
    * NULL_VALUE.
    */
   private Store store_ = NULL_VALUE;
   public void outputTo(PrettyPrinter pp) {
      store_.outputTo(pp);
   }
   public void instructUser(SimpleValueUser target) {
      store_.instructUser(target);
   }
   /**
    * Each setter replaces the store with a new one, discarding the previous value and kind.
    */
   @Override
	public void intValue(int value) {
      store_ = new IntStore(value);
	}
   @Override
	public void doubleValue(double value) {
      store_ = new DoubleStore(value);
	}
   @Override
	public void longValue(long value) {
      store_ = new LongStore(value);
	}
   /**
    * A null string becomes a StringStore holding null, not NULL_VALUE, so instructUser later calls
    * stringValue(null) rather than nullValue().
    */
   @Override
	public void stringValue(String value) {
      store_ = new StringStore(value);
	}
   @Override
	public void booleanValue(boolean value) {
      store_ = new BooleanStore(value);
	}
   @Override
	public void nullValue() {
      store_ = NULL_VALUE;
	}
   /**
    * Each kind has one implementation, which calls back the SimpleValueUser method of the same
    * kind, so the kind is carried without a type tag.
    */
   private static interface Store {
      void instructUser(SimpleValueUser target);
      String getAsString();
      void outputTo(PrettyPrinter pp);
   }
   private static final class IntStore implements Store {
      private final int value_;
      IntStore(int value) {
         this.value_ = value;
      }
      @Override
      public void instructUser(SimpleValueUser target) {
         target.intValue(value_);
      }
      @Override
      public String getAsString() {
         return String.valueOf(value_);
      }
      @Override
      public void outputTo(PrettyPrinter pp) {
         pp.pint(value_);
      }
   }
   private static final class LongStore implements Store {
      private final long value_;
      LongStore(long value) {
         this.value_ = value;
      }
      @Override
      public void instructUser(SimpleValueUser target) {
         target.longValue(value_);
      }
      @Override
      public String getAsString() {
         return String.valueOf(value_);
      }
      @Override
      public void outputTo(PrettyPrinter pp) {
         pp.plong(value_);
      }
   }
   private static final class DoubleStore implements Store {
      private final double value_;
      DoubleStore(double value) {
         this.value_ = value;
      }
      @Override
      public void instructUser(SimpleValueUser target) {
         target.doubleValue(value_);
      }
      @Override
      public String getAsString() {
         return String.valueOf(value_);
      }
      @Override
      public void outputTo(PrettyPrinter pp) {
         pp.pdouble(value_);
      }
   }
   private static final class BooleanStore implements Store {
      private final boolean value_;
      BooleanStore(boolean value) {
         this.value_ = value;
      }
      @Override
      public void instructUser(SimpleValueUser target) {
         target.booleanValue(value_);
      }
      @Override
      public String getAsString() {
         return String.valueOf(value_);
      }
      @Override
      public void outputTo(PrettyPrinter pp) {
         pp.pboolean(value_);
      }
   }
   private static final class StringStore implements Store {
      private final String value_;
      StringStore(String value) {
         this.value_ = value;
      }
      @Override
      public void instructUser(SimpleValueUser target) {
         target.stringValue(value_);
      }
      @Override
      public String getAsString() {
         return value_;
      }
      @Override
      public void outputTo(PrettyPrinter pp) {
         pp.pstring(value_);
      }
   }
}
