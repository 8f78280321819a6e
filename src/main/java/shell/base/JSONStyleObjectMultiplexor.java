/*
 * Fans each object-member call out to a fixed set of JSONStyleObject targets, skipping null
 * entries, so one producer can write the same object to several sinks. Opening a nested array or
 * object opens it on each live target and wraps the results, slot for slot, in a
 * JSONStyleArrayMultiplexor or another object multiplexor, so every level of the tree keeps the
 * same fan-out.
 */
package shell.base;

public final class JSONStyleObjectMultiplexor implements JSONStyleObject
{
   /**
    * The constructor's varargs array is kept by reference; null entries mark slots that receive
    * nothing.
    */
   private final JSONStyleObject objectSet_[];

   public JSONStyleObjectMultiplexor(JSONStyleObject... objectSet)
   {
      objectSet_ = objectSet;
   }

   @Override
   public void addIntMember(String name, long value)
   {
      // Walks from the last slot to the first, as do all methods here and in
      // JSONStyleArrayMultiplexor.
      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
            objectSet_[i].addIntMember(name, value);
      }
   }

   @Override
   public void addRealMember(String name, double value)
   {
      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
            objectSet_[i].addRealMember(name, value);
      }
   }

   @Override
   public void addStringMember(String name, String value)
   {
      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
            objectSet_[i].addStringMember(name, value);
      }
   }

   @Override
   public void addBooleanMember(String name, boolean value)
   {
      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
            o.addBooleanMember(name, value);
      }
   }

   @Override
   public void addNullMember(String name)
   {
      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
            objectSet_[i].addNullMember(name);
      }
   }

   @Override
   public JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
   {
      // Keeps positions: target i's nested array lands in slot i, and dead slots stay null so the
      // new multiplexor skips them.
      JSONStyleArray[] subObject = new JSONStyleArray[objectSet_.length];
      boolean found = false;

      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
         {
            found = true;
            subObject[i] = objectSet_[i].addArrayMemberQuiet(name, elementCount);
         }
      }

      return found ? new JSONStyleArrayMultiplexor(subObject) : null;
   }

   @Override
   public JSONStyleObject addObjectMemberQuiet(String name)
   {
      JSONStyleObject[] subObject = new JSONStyleObject[objectSet_.length];
      boolean found = false;

      for (int i = objectSet_.length-1; i >= 0; i--)
      {
         JSONStyleObject o = objectSet_[i];
         if (o != null)
         {
            found = true;
            subObject[i] = objectSet_[i].addObjectMemberQuiet(name);
         }
      }

      // Returns null only when no slot was live, for example when this multiplexor was built with
      // no targets.
      return found ? new JSONStyleObjectMultiplexor(subObject) : null;
   }
}
