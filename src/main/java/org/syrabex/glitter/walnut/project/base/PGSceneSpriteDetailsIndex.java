/*
 * Immutable wrapper around an int index, fixed at construction and read back through getIndex.
 */
package org.syrabex.glitter.walnut.project.base;

public final class PGSceneSpriteDetailsIndex {
   private final int index_;

   public PGSceneSpriteDetailsIndex(int index) {
      index_ = index;
   }

   public final int getIndex() {
      return index_;
   }
}
