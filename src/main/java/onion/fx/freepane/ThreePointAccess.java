/*
 * Contract for objects set by two points, A and B, and a pivot, each given as a FreePoint or as
 * x,y coordinates.
 */
package onion.fx.freepane;

public interface ThreePointAccess
{
	public void setPointA(FreePoint a);
	public void setPointB(FreePoint b);
	public void setPointPivot(FreePoint pivot);
	public void setPointA(double x,double y);
	public void setPointB(double x,double y);
	public void setPointPivot(double x,double y);
}
