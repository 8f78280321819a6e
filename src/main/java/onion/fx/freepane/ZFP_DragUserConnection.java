/*
 * Defines the receiver of drag gestures in the free pane: a cancel, a secondary drag start, moves
 * and a finish with view-space deltas. It also has two methods that hand back the connection to
 * use next. NULL_CONNECTION ignores every event and, when asked, builds a simple drag connection
 * or an adjustment-linked connection, so it serves as the idle state.
 */
package onion.fx.freepane;

import onion.fx.FXSimpleDragUser;

interface ZFP_DragUserConnection
{
	void doDragCancelledFX();
	void secondaryDragStartedFX();
	void secondaryDraggingFX(double deltaXInView, double deltaYInView);
	void secondaryDragFinishedFX(double deltaXInView, double deltaYInView);
  /**
   * Returns the connection that should replace this one for the given element and drag user.
   */
  public ZFP_DragUserConnection updateCurrentDragUser(
    ElementAccess currentAccess,
    FXSimpleDragUser simpleDragUser);
	ZFP_DragUserConnection getLinkAdjustmentOnClick(
    ElementAccess currentAccess,
		boolean onionZoomMode, 
		ObjectStamperUser stamperUserMaybeNull);
  void disengageFX();
  
  //--------------------------------------------------------------
  
  public static final ZFP_DragUserConnection NULL_CONNECTION =
    new ZFP_DragUserConnection()
    {
      @Override
      public void doDragCancelledFX()
      {
        
      }
      
      @Override
      public void secondaryDragStartedFX()
      {
        
      }
      
      @Override
      public void secondaryDraggingFX(double deltaXInView, double deltaYInView)
      {
        
      }
      
      @Override
      public void secondaryDragFinishedFX(double deltaXInView, double deltaYInView)
      {
        
      }
      
      @Override
      public ZFP_DragUserConnection updateCurrentDragUser(
        ElementAccess currentAccess,
        FXSimpleDragUser simpleDragUser)
      {
        // Passes false and null as its second and third arguments, so only the access and the drag
        // user carry over.
        return new ZFP_SimpleDragUserConnection(
          currentAccess,
          false,
          null,
          simpleDragUser
        );
      }
      
      @Override
      public void disengageFX()
      {
        
      }
      
      // Builds a fresh adjustment connection from the access, the zoom mode and the stamper user,
      // which may be null.
      @Override
      public ZFP_DragUserConnection getLinkAdjustmentOnClick(
        ElementAccess currentAccess,
        boolean onionZoomMode, 
        ObjectStamperUser stamperUserMaybeNull)
      {
        return new ZFP_AdjustmentLinkedConnection(
          currentAccess,
          onionZoomMode,
          stamperUserMaybeNull
        );
      }
      
    };
}
