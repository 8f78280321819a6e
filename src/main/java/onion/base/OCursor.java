/*
 * Sets the pointer shape of a view for normal, drag, operate, invalid-target and link-drop states,
 * and for resizing.
 */
package onion.base;

public interface OCursor {

   /**
    * Implementation in which every method does nothing, usable wherever a cursor object is
    * required but the pointer should not change.
    */
   public static final OCursor NULL_CURSOR = new OCursor() {

      @Override
      public void setNormal() {
      }

      @Override
      public void setDragCursor() {
      }

      @Override
      public void setOperateCursor() {
      }

      @Override
      public void setNSize() {
      }

      @Override
      public void setNESize() {
      }

      @Override
      public void setNWSize() {
      }

      @Override
      public void setWSize() {
      }

      @Override
      public void setESize() {
      }

      @Override
      public void setSSize() {
      }

      @Override
      public void setSESize() {
      }

      @Override
      public void setSWSize() {
      }

      @Override
      public void setInvalidTarget() {
      }

      @Override
      public void setLinkDropAllowed() {
      }

      @Override
      public void setLinkDropNotAllowed() {
      }
   };

   void setNormal();

   void setDragCursor();

   void setOperateCursor();

   /**
    * Resize cursors are named by compass edge or corner: N, NE, NW, W, E, S, SE and SW.
    */
   void setNSize();

   void setNESize();

   void setNWSize();

   void setWSize();

   void setESize();

   void setSSize();

   void setSESize();

   void setSWSize();

   void setInvalidTarget();

   void setLinkDropAllowed();

   void setLinkDropNotAllowed();
}
