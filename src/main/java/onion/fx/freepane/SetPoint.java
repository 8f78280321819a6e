package onion.fx.freepane;

import org.syrabex.onion.event.fx.event.FreePointListenerList;
import org.syrabex.onion.event.fx.listeners.FreePointEventSource;
import org.syrabex.onion.event.fx.listeners.FreePointListener;

/**  point that maintains its own value
 */
public class SetPoint implements FreePoint {

  private double currentX_;
  private double currentY_;
  private FreePointListenerList listeners_;
  public SetPoint() {
  }

  @Override
  public void addPointListener(final FreePointListener l) {
    // Each add wraps the existing list, which starts as null.
    listeners_ = new FreePointListenerList(l, true, listeners_);
  }

  @Override
  public void removePointListener(final FreePointListener l) {
    listeners_ = FreePointListenerList.doGetRemoved(listeners_, l);
  }

  @Override
  public double getCurrentX() {
    return currentX_;
  }

  @Override
  public double getCurrentY() {
    return currentY_;
  }

  public void setX(final double newX) {
    currentX_ = newX;
    // No equality check, so setting the same value still notifies.
    updateListeners(null);//always send it out to get position up date - ie if it stays the same it is still told
  }

  public void setY(final double newY) {
    currentY_ = newY;
    updateListeners(null);//always send it out to get position up date - ie if it stays the same it is still told
  }

  public void setPosition(final double newX, final double newY) {
    currentX_ = newX;
    currentY_ = newY;
    // One notification for both coordinates, where setX followed by setY would send two.
    updateListeners(null);//always send it out to get position up date - ie if it stays the same it is still told
  }

  private final void updateListeners(final FreePointEventSource source) {
    // The setters here always pass a null source.
    FreePointListenerList.doFirePositionChanged(listeners_, currentX_, currentY_, source);
  }

}
