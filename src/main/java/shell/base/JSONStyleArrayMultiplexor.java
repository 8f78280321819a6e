/*
 * Fans each array call out to a fixed set of JSONStyleArray targets, skipping null slots, so one
 * producer can feed several sinks at once. Nested arrays and objects are opened on every live
 * target and wrapped in a new multiplexor, which keeps the same slot positions so the nested
 * fan-out stays aligned with the outer one.
 */
package shell.base;

public final class JSONStyleArrayMultiplexor implements JSONStyleArray
{
   /**
    * Holds the constructor's varargs array by reference; null entries are allowed and are skipped
    * by every method.
    */
   private final JSONStyleArray[] arraySet_;

   public JSONStyleArrayMultiplexor(JSONStyleArray... arraySet)
   {
      arraySet_ = arraySet;
   }

   @Override
   public void addIntValue(int index, long value)
   {
      // Targets are called from the last slot to the first, the same order used by every method
      // here.
      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
            o.addIntValue(index, value);
      }
   }

   @Override
   public void addStringValue(int index, String value)
   {
      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
            o.addStringValue(index, value);
      }
   }

   @Override
   public void addRealValue(int index, double value)
   {
      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
            o.addRealValue(index, value);
      }
   }

   @Override
   public void addBooleanValue(int index, boolean value)
   {
      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
            o.addBooleanValue(index, value);
      }
   }

   @Override
   public void addNullValue(int index)
   {
      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
            o.addNullValue(index);
      }
   }

   @Override
   public void allValuesAdded()
   {
      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
            o.allValuesAdded();
      }
   }

   @Override
   public JSONStyleArray addArrayValueQuiet(int index, int elementCount)
   {
      // Slot i of the result holds target i's nested sink, or null where target i was null; with
      // targets {A, null, B} the result wraps {A', null, B'}.
      JSONStyleArray[] subObject = new JSONStyleArray[arraySet_.length];
      boolean found = false;

      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
         {
            found = true;
            subObject[i] = o.addArrayValueQuiet(index, elementCount);
         }
      }

      // Null comes back only when no target was live, including an empty target set.
      return found ? new JSONStyleArrayMultiplexor(subObject) : null;
   }

   @Override
   public JSONStyleObject addObjectValueQuiet(int index)
   {
      JSONStyleObject[] subObject = new JSONStyleObject[arraySet_.length];
      boolean found = false;

      for (int i = arraySet_.length-1; i >= 0; i--)
      {
         JSONStyleArray o = arraySet_[i];
         if (o != null)
         {
            found = true;
            subObject[i] = o.addObjectValueQuiet(index);
         }
      }

      return found ? new JSONStyleObjectMultiplexor(subObject) : null;
   }
}
