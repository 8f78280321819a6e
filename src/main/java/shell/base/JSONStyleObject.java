/*
 * Defines a push-style sink for JSON object members: each call adds one named member, and nested
 * arrays or objects are opened by calls that return a sink for their contents. DEBUG logs every
 * call through Debug.println and hands back the DEBUG sinks for nested values; NULL drops
 * everything and hands back the NULL sinks, so a caller can write a full tree into it without null
 * checks.
 */
package shell.base;

import org.syrabex.solar.general.Debug;

public interface JSONStyleObject
{
   public void addIntMember(String name, long value);
   public void addRealMember(String name, double value);
   public void addStringMember(String name, String value);
   public void addBooleanMember(String name, boolean value);
   public void addNullMember(String name);

   /**
    * Unlike JSONStyleArray, there is no end-of-object call, so a sink cannot learn from this
    * interface when an object is complete.
    */
   public JSONStyleArray addArrayMemberQuiet(String name, int elementCount);
   public JSONStyleObject addObjectMemberQuiet(String name);

   public static JSONStyleObject DEBUG = new JSONStyleObject()
   {
      @Override
      public void addIntMember(String name, long value)
      {
         Debug.println("Int member:",name," = ",value);
      }

      @Override
      public void addRealMember(String name, double value)
      {
         Debug.println("Real member:",name," = ",value);
      }

      @Override
      public void addStringMember(String name, String value)
      {
         Debug.println("String member:",name," = ",value);
      }

      @Override
      public void addBooleanMember(String name, boolean value)
      {
         Debug.println("Boolean member:",name," = ",value);
      }

      @Override
      public void addNullMember(String name)
      {
         Debug.println("Nul;l member:",name);
      }

      @Override
      public JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
      {
         // The element count is not printed; the nested elements follow as their own lines from
         // JSONStyleArray.DEBUG.
         Debug.println("Array member:",name," = ");
         return JSONStyleArray.DEBUG;
      }

      @Override
      public JSONStyleObject addObjectMemberQuiet(String name)
      {
         Debug.println("Object member:",name," = ");
         return JSONStyleObject.DEBUG;
      }
   };

   public static JSONStyleObject NULL = new JSONStyleObject()
   {
      @Override
      public void addIntMember(String name, long value)
      {
      }

      @Override
      public void addRealMember(String name, double value)
      {
      }

      @Override
      public void addStringMember(String name, String value)
      {
      }

      @Override
      public void addBooleanMember(String name, boolean value)
      {
      }

      @Override
      public void addNullMember(String name)
      {
      }

      @Override
      public JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
      {
         // Returns the matching NULL sinks, never null, so nested writes are discarded as well.
         return JSONStyleArray.NULL;
      }

      @Override
      public JSONStyleObject addObjectMemberQuiet(String name)
      {
         return JSONStyleObject.NULL;
      }
   };
}
