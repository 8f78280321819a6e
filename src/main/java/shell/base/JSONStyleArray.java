/*
 * Defines a push-style sink for JSON array elements: the caller reports each element by its index,
 * opens nested arrays or objects and gets back a sink for them, and may call allValuesAdded when
 * done. DEBUG logs every call through Debug.println and NULL discards everything; both hand back
 * sinks of their own kind for nested values, so a whole tree can be walked without null checks.
 */
package shell.base;

import org.syrabex.solar.general.Debug;

public interface JSONStyleArray
{
   public void addIntValue(int index, long value);
   public void addStringValue(int index, String value);
   public void addRealValue(int index, double value);
   public void addBooleanValue(int index, boolean value);
   public void addNullValue(int index);

   public JSONStyleArray addArrayValueQuiet(int index, int elementCount);
   public JSONStyleObject addObjectValueQuiet(int index);

   /**
    * Does nothing by default, so DEBUG and NULL both ignore the end of an array.
    */
   public default void allValuesAdded()
   {
   }


   public static JSONStyleArray DEBUG = new JSONStyleArray()
   {
      @Override
      public void addIntValue(int index, long value)
      {
         Debug.println("Int:",index," = ",value);
      }

      @Override
      public void addStringValue(int index, String value)
      {
         Debug.println("String:",index," = ",value);
      }

      @Override
      public void addRealValue(int index, double value)
      {
         Debug.println("Real:",index," = ",value);
      }

      @Override
      public void addBooleanValue(int index, boolean value)
      {
         Debug.println("Boolean:",index," = ",value);
      }

      @Override
      public void addNullValue(int index)
      {
         Debug.println("Null:",index);
      }

      @Override
      public JSONStyleArray addArrayValueQuiet(int index, int elementCount)
      {
         // Returns itself, so nested elements log in the same format as outer ones and only the
         // order of lines separates them.
         Debug.println("NEW ARRAY:",index," with ",elementCount," elements");
         return this;
      }

      @Override
      public JSONStyleObject addObjectValueQuiet(int index)
      {
         Debug.println("NEW Object:",index);
         return JSONStyleObject.DEBUG;
      }
   };

   public static JSONStyleArray NULL = new JSONStyleArray()
   {
      @Override
      public void addIntValue(int index, long value)
      {
      }

      @Override
      public void addStringValue(int index, String value)
      {
      }

      @Override
      public void addRealValue(int index, double value)
      {
      }

      @Override
      public void addBooleanValue(int index, boolean value)
      {
      }

      @Override
      public void addNullValue(int index)
      {
      }

      @Override
      public JSONStyleArray addArrayValueQuiet(int index, int elementCount)
      {
         // Returning itself rather than null lets callers keep descending into discarded nested
         // arrays.
         return this;
      }

      @Override
      public JSONStyleObject addObjectValueQuiet(int index)
      {
         return JSONStyleObject.NULL;
      }
   };
}
