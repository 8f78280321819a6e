/*
 * Callback that receives an element's new center, size, rotation and shear.
 */
package onion.fx;

public interface MovableElementBoundsWatcher{
	public void mainElementRebounded(double centerX, double centerY, double width, double height, double rotationInRadians, double shear);
}
