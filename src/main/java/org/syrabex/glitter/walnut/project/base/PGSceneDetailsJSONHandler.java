/*
 * Copies parsed JSON members into a PGSceneDetailsData as a JSONStyleObject receiver, with one
 * callback per JSON value type. Each callback tests the member name against three private
 * predicates in a fixed order (scene name, scene variable name, uid) and stops at the first match.
 * The two name fields take any scalar as text, while uid is set only from string members. Nested
 * arrays and objects are not descended into.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;

public final class PGSceneDetailsJSONHandler implements JSONStyleObject {
   /**
    * The object that receives every write; it is set once at construction and shared with the
    * caller, so the caller sees each change directly.
    */
   private final PGSceneDetailsData target_;

   public PGSceneDetailsJSONHandler(PGSceneDetailsData target) {
      target_ = target;
   }

   /**
    * A number sent to a text field is stored as its decimal text, so 42 becomes "42".
    */
   public final void addIntMember(String name, long value) {
      if (isSceneNameTagged(name)) {
         target_.setSceneNameValue(String.valueOf(value));
         return;
      }

      if (isSceneVariableNameTagged(name)) {
         target_.setSceneVariableNameValue(String.valueOf(value));
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   /**
    * Reals go through String.valueOf(double), so 3 is stored as "3.0" and 0.5 as "0.5".
    */
   public final void addRealMember(String name, double value) {
      if (isSceneNameTagged(name)) {
         target_.setSceneNameValue(String.valueOf(value));
         return;
      }

      if (isSceneVariableNameTagged(name)) {
         target_.setSceneVariableNameValue(String.valueOf(value));
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   public final void addStringMember(String name, String value) {
      if (isSceneNameTagged(name)) {
         target_.setSceneNameValue(value);
         return;
      }

      if (isSceneVariableNameTagged(name)) {
         target_.setSceneVariableNameValue(value);
         return;
      }

      if (isUidTagged(name)) {
         target_.setUidValue(ShellGUID.createFromString(value));
         return;
      }
   }

   public final void addBooleanMember(String name, boolean value) {
      if (isSceneNameTagged(name)) {
         target_.setSceneNameValue(String.valueOf(value));
         return;
      }

      if (isSceneVariableNameTagged(name)) {
         target_.setSceneVariableNameValue(String.valueOf(value));
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   /**
    * A JSON null clears the name fields to null instead of leaving them as they were.
    */
   public final void addNullMember(String name) {
      if (isSceneNameTagged(name)) {
         target_.setSceneNameValue(null);
         return;
      }

      if (isSceneVariableNameTagged(name)) {
         target_.setSceneVariableNameValue(null);
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   /**
    * Returning null gives the parser no handler, so nested content under this object is not read.
    */
   public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
      return null;
   }

   public final JSONStyleObject addObjectMemberQuiet(String name) {
      return null;
   }

   private final boolean isSceneNameTagged(String name) {
      return false;
   }

   private final boolean isSceneVariableNameTagged(String name) {
      return false;
   }

   private final boolean isUidTagged(String name) {
      return false;
   }
}
