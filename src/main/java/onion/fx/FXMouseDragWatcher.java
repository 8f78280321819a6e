package onion.fx;

/**
 * This callback is used to track drag from a container (in screen coordinates)
 * to another container.
 * 
 */
public interface FXMouseDragWatcher<Type> {

  /**
   * The drag is started.  If this method returns false, the drag is cancelled immediately.
   */
  boolean dragStartedFX(boolean isDefaultDrag, Type object);
  
  /**
   * An object has been dragged to a point
   */
  void objectDraggedFX(Type object, double x, double y);
  
  /**
   * The user has released the mouse at a particular point.
   * 
   */
  void dragFinishedFX(Type object, double x, double y);
  
  /**
   * The user has "cancelled" the drag as the mouse has moved outside the area.
   * 
   */
  void dragCancelledFX(Type object);
  
}
