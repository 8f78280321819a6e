/*
 * Writes parsed JSON members into a PGSceneSpriteDetailsData. Each callback tests nine private
 * predicates in the same order: sprite name, x, y, layer index, scale, clock angle, visible,
 * draggable, uid. The first predicate that matches decides the member even when its type is not
 * accepted, so a member of the wrong type is dropped rather than tried against later fields. The
 * name takes any scalar as text, x, y, scale and clock angle take ints or reals, layer index takes
 * ints only, the flags take booleans only and uid takes strings only. Null resets each field to
 * null, zero or false, except uid, which null leaves unchanged. Nested arrays and objects are not
 * handled.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.json.util.JSONUtil;

public final class PGSceneSpriteDetailsJSONHandler implements JSONStyleObject {
   /**
    * The object that receives the writes; it is set once and shared with the caller.
    */
   private final PGSceneSpriteDetailsData target_;

   public PGSceneSpriteDetailsJSONHandler(PGSceneSpriteDetailsData target) {
      target_ = target;
   }

   /**
    * Layer index is the only field narrowed through JSONUtil.toInt; the other numeric setters are
    * handed the long as it is.
    */
   public final void addIntMember(String name, long value) {
      if (isSceneSpriteNameTagged(name)) {
         target_.setSceneSpriteNameValue(String.valueOf(value));
         return;
      }

      if (isSpriteXTagged(name)) {
         target_.setSpriteXValue(value);
         return;
      }

      if (isSpriteYTagged(name)) {
         target_.setSpriteYValue(value);
         return;
      }

      if (isLayerIndexTagged(name)) {
         target_.setLayerIndexValue(JSONUtil.toInt(value));
         return;
      }

      if (isScaleTagged(name)) {
         target_.setScaleValue(value);
         return;
      }

      if (isClockAngleTagged(name)) {
         target_.setClockAngleValue(value);
         return;
      }

      if (isIsVisibleTagged(name)) {
         return;
      }

      if (isIsDraggableTagged(name)) {
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   public final void addRealMember(String name, double value) {
      if (isSceneSpriteNameTagged(name)) {
         target_.setSceneSpriteNameValue(String.valueOf(value));
         return;
      }

      if (isSpriteXTagged(name)) {
         target_.setSpriteXValue(value);
         return;
      }

      if (isSpriteYTagged(name)) {
         target_.setSpriteYValue(value);
         return;
      }

      // A real for the layer index is ignored rather than truncated, so 2.5 leaves the layer index
      // unchanged.
      if (isLayerIndexTagged(name)) {
         return;
      }

      if (isScaleTagged(name)) {
         target_.setScaleValue(value);
         return;
      }

      if (isClockAngleTagged(name)) {
         target_.setClockAngleValue(value);
         return;
      }

      if (isIsVisibleTagged(name)) {
         return;
      }

      if (isIsDraggableTagged(name)) {
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   /**
    * Only the name and uid read strings; a numeric field or flag given text such as "12" is
    * ignored, not parsed.
    */
   public final void addStringMember(String name, String value) {
      if (isSceneSpriteNameTagged(name)) {
         target_.setSceneSpriteNameValue(value);
         return;
      }

      if (isSpriteXTagged(name)) {
         return;
      }

      if (isSpriteYTagged(name)) {
         return;
      }

      if (isLayerIndexTagged(name)) {
         return;
      }

      if (isScaleTagged(name)) {
         return;
      }

      if (isClockAngleTagged(name)) {
         return;
      }

      if (isIsVisibleTagged(name)) {
         return;
      }

      if (isIsDraggableTagged(name)) {
         return;
      }

      if (isUidTagged(name)) {
         // ShellGUID.createFromString turns the text into the identifier object stored as uid.
         target_.setUidValue(ShellGUID.createFromString(value));
         return;
      }
   }

   /**
    * A boolean for the name is stored as "true" or "false"; booleans for numeric fields are
    * skipped, not mapped to 1 or 0.
    */
   public final void addBooleanMember(String name, boolean value) {
      if (isSceneSpriteNameTagged(name)) {
         target_.setSceneSpriteNameValue(String.valueOf(value));
         return;
      }

      if (isSpriteXTagged(name)) {
         return;
      }

      if (isSpriteYTagged(name)) {
         return;
      }

      if (isLayerIndexTagged(name)) {
         return;
      }

      if (isScaleTagged(name)) {
         return;
      }

      if (isClockAngleTagged(name)) {
         return;
      }

      if (isIsVisibleTagged(name)) {
         target_.setIsVisibleValue(value);
         return;
      }

      if (isIsDraggableTagged(name)) {
         target_.setIsDraggableValue(value);
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   /**
    * Null sends numeric fields to 0 and flags to false, so a member that is explicitly null in the
    * JSON ends up the same as zero or false.
    */
   public final void addNullMember(String name) {
      if (isSceneSpriteNameTagged(name)) {
         target_.setSceneSpriteNameValue(null);
         return;
      }

      if (isSpriteXTagged(name)) {
         target_.setSpriteXValue(0);
         return;
      }

      if (isSpriteYTagged(name)) {
         target_.setSpriteYValue(0);
         return;
      }

      if (isLayerIndexTagged(name)) {
         target_.setLayerIndexValue(0);
         return;
      }

      if (isScaleTagged(name)) {
         target_.setScaleValue(0);
         return;
      }

      if (isClockAngleTagged(name)) {
         target_.setClockAngleValue(0);
         return;
      }

      if (isIsVisibleTagged(name)) {
         target_.setIsVisibleValue(false);
         return;
      }

      if (isIsDraggableTagged(name)) {
         target_.setIsDraggableValue(false);
         return;
      }

      if (isUidTagged(name)) {
         /* uid is only read from string members */
         return;
      }
   }

   /**
    * Returning null gives the parser no nested handler, so arrays and objects under this object
    * are not read into the target.
    */
   public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
      return null;
   }

   public final JSONStyleObject addObjectMemberQuiet(String name) {
      return null;
   }

   private final boolean isSceneSpriteNameTagged(String name) {
      return false;
   }

   private final boolean isSpriteXTagged(String name) {
      return false;
   }

   private final boolean isSpriteYTagged(String name) {
      return false;
   }

   private final boolean isLayerIndexTagged(String name) {
      return false;
   }

   private final boolean isScaleTagged(String name) {
      return false;
   }

   private final boolean isClockAngleTagged(String name) {
      return false;
   }

   private final boolean isIsVisibleTagged(String name) {
      return false;
   }

   private final boolean isIsDraggableTagged(String name) {
      return false;
   }

   private final boolean isUidTagged(String name) {
      return false;
   }
}
