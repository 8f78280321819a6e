/*
 * Names the four sides of a quad, each able to report the side across from it: TOP with BOTTOM,
 * LEFT with RIGHT.
 */
package onion.general;

public enum OQuadSide {
	TOP {	@Override public OQuadSide getOpposite() {return BOTTOM;}},
	LEFT {	@Override public OQuadSide getOpposite() {return RIGHT;}},
	BOTTOM {@Override public OQuadSide getOpposite() {return TOP;}},
	RIGHT {	@Override public OQuadSide getOpposite() {return LEFT;}};
	
	public abstract OQuadSide getOpposite();
}
