/*
 * A JSONStyleObject receiver for a PGSceneEventSetData that accepts every member without writing
 * anything to the target.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PGSceneEventSetJSONHandler implements JSONStyleObject {
   private final PGSceneEventSetData target_;

   public PGSceneEventSetJSONHandler(PGSceneEventSetData target) {
      target_ = target;
   }

   /**
    * All scalar callbacks have empty bodies, so every member at this level is dropped, whatever
    * its name or type.
    */
   public final void addIntMember(String name, long value) {

   }

   public final void addRealMember(String name, double value) {

   }

   public final void addStringMember(String name, String value) {

   }

   public final void addBooleanMember(String name, boolean value) {

   }

   public final void addNullMember(String name) {

   }

   /**
    * A null return means nested arrays and objects have no handler either.
    */
   public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
      return null;
   }

   public final JSONStyleObject addObjectMemberQuiet(String name) {
      return null;
   }

}
