/*
 * Keeps one unfilled, stroked outline rectangle in a caller's overlay child list to show an item's
 * view bounds; setViewBounds moves and resizes it, and removeFX takes it out of that same list.
 */
package onion.fx.freepane;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.shape.Rectangle;

import onion.fx.OnionFXConstants;
import onion.fx.support.FXUtil;

final class ZFP_BoundsDebug
{
  private final Rectangle debugRectangle_;
  private final ObservableList<Node> overlayChildren_;

	public ZFP_BoundsDebug(ObservableList<Node> overlayChildren)
	{
	  overlayChildren_ = overlayChildren;
		debugRectangle_ = new Rectangle();
		debugRectangle_.setFill(null);
		debugRectangle_.setStroke(OnionFXConstants.DEBUG_RECT_PAINT);
		// Mouse-transparent and disabled, so it never takes input meant for the nodes beneath it.
		debugRectangle_.setMouseTransparent(true);
		debugRectangle_.setDisable(true);
		overlayChildren.add(debugRectangle_);
	}

	public void setViewBounds(double viewLeft, double viewTop, double viewWidth, double viewHeight)
	{
	  FXUtil.setBounds(debugRectangle_, viewLeft, viewTop, viewWidth, viewHeight);
	}
  
  public void removeFX()
  {
    overlayChildren_.remove(debugRectangle_);
  }

}
