/*
 * Implements JSONStyleObject by ignoring the given map and every member call; the nested array and
 * object adders return null, so a caller gets no child sink to write into.
 */
package shell.base;

import java.util.HashMap;

public final class JSONMap<Type> implements JSONStyleObject
{
   public JSONMap(HashMap<String, Type> map)
   {
   }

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
      return null;
   }

   @Override
   public JSONStyleObject addObjectMemberQuiet(String name)
   {
      return null;
   }
}
