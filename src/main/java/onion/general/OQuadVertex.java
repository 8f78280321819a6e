/*
 * Names the four corners of an OQuad and links each to the quad's stored point for that corner.
 * The corners form the clockwise loop top-left, top-right, bottom-right, bottom-left.
 * getClockwiseVertex steps through that loop one way and getAntiClockwiseVertex the other.
 * getHorizontalShear returns the X change from a corner to its clockwise neighbour, which OQuad
 * applies to its leftmost corner.
 */
package onion.general;

public enum OQuadVertex {
	TOP_LEFT {
		@Override<Type> OPoint<Type> getPoint(OQuad<Type> parent) {return parent.topLeftStore_;}
		@Override<Type> double getHorizontalShear(OQuad<Type> parent) {return parent.topRightStore_.getX() - parent.topLeftStore_.getX();}
		@Override<Type> OQuadVertex getClockwiseVertex() {return OQuadVertex.TOP_RIGHT;}
		@Override<Type> OQuadVertex getAntiClockwiseVertex() {return OQuadVertex.BOTTOM_LEFT;}
	},
	TOP_RIGHT {
		@Override<Type> OPoint<Type> getPoint(OQuad<Type> parent) {return parent.topRightStore_;}
		@Override<Type> double getHorizontalShear(OQuad<Type> parent) {return parent.bottomRightStore_.getX() - parent.topRightStore_.getX();}
		@Override<Type> OQuadVertex getClockwiseVertex() {return OQuadVertex.BOTTOM_RIGHT;}
		@Override<Type> OQuadVertex getAntiClockwiseVertex() {return OQuadVertex.TOP_LEFT;}
	},
	BOTTOM_RIGHT {
		@Override<Type> OPoint<Type> getPoint(OQuad<Type> parent) {return parent.bottomRightStore_;}
		@Override<Type> double getHorizontalShear(OQuad<Type> parent) {return parent.bottomLeftStore_.getX() - parent.bottomRightStore_.getX();}
		@Override<Type> OQuadVertex getClockwiseVertex() {return OQuadVertex.BOTTOM_LEFT;}
		@Override<Type> OQuadVertex getAntiClockwiseVertex() {return OQuadVertex.TOP_RIGHT;}
		},
	BOTTOM_LEFT {
		@Override<Type> OPoint<Type> getPoint(OQuad<Type> parent) {return parent.bottomLeftStore_;}
		@Override<Type> double getHorizontalShear(OQuad<Type> parent) {return parent.topLeftStore_.getX() - parent.bottomLeftStore_.getX();}
		@Override<Type> OQuadVertex getClockwiseVertex() {return OQuadVertex.TOP_LEFT;}
		@Override<Type> OQuadVertex getAntiClockwiseVertex() {return OQuadVertex.BOTTOM_RIGHT;}
	};
	/**
	 * Returns the quad's stored corner field itself, so writes through the result change the quad.
	 */
	abstract <Type> OPoint<Type> getPoint(OQuad<Type> parent);
	abstract <Type> OQuadVertex getClockwiseVertex();
	abstract <Type> OQuadVertex getAntiClockwiseVertex();
	abstract <Type> double getHorizontalShear(OQuad<Type> parent);
}
