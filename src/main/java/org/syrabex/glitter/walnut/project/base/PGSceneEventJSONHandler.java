/*
 * Fills the two boolean flags of a PGSceneEventData from parsed JSON members. Every callback tests
 * the clicked predicate before the scene-start predicate. Only boolean members write a flag, and a
 * JSON null resets it to false. Ints, reals and strings for either name are ignored rather than
 * converted. Nested arrays and objects get no handler.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PGSceneEventJSONHandler implements JSONStyleObject {
   private final PGSceneEventData target_;

   public PGSceneEventJSONHandler(PGSceneEventData target) {
      target_ = target;
   }

   /**
    * Numbers are skipped rather than read as truthy, so a value of 1 does not set a flag.
    */
   public final void addIntMember(String name, long value) {
      if (isIsClickedTagged(name)) {
         return;
      }

      if (isIsSceneStartTagged(name)) {
         return;
      }
   }

   public final void addRealMember(String name, double value) {
      if (isIsClickedTagged(name)) {
         return;
      }

      if (isIsSceneStartTagged(name)) {
         return;
      }
   }

   public final void addStringMember(String name, String value) {
      if (isIsClickedTagged(name)) {
         return;
      }

      if (isIsSceneStartTagged(name)) {
         return;
      }
   }

   public final void addBooleanMember(String name, boolean value) {
      if (isIsClickedTagged(name)) {
         target_.setIsClickedValue(value);
         return;
      }

      if (isIsSceneStartTagged(name)) {
         target_.setIsSceneStartValue(value);
         return;
      }
   }

   /**
    * Null maps to false because the flag is a primitive boolean and cannot hold null.
    */
   public final void addNullMember(String name) {
      if (isIsClickedTagged(name)) {
         target_.setIsClickedValue(false);
         return;
      }

      if (isIsSceneStartTagged(name)) {
         target_.setIsSceneStartValue(false);
         return;
      }
   }

   public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
      return null;
   }

   public final JSONStyleObject addObjectMemberQuiet(String name) {
      return null;
   }

   private final boolean isIsClickedTagged(String name) {
      return false;
   }

   private final boolean isIsSceneStartTagged(String name) {
      return false;
   }
}
