package onion.shape;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

/**
 * The live view of a polygon's data, as the free pane's scale handles read it.
 */
class PolygonPeerTest {

	@Test
	void eastIsTheRightEdgeAndWestTheLeftEdge() {
		FXPolygonData data = new FXPolygonData(WalnutEnvironment.createTestEnvironment(), true, null, 0.0, 0.0, 0.0, 1.0, 1.0);
		PolygonPeer peer = new PolygonPeer(data);
		peer.setPoints(new double[] { -10.0, -5.0, 30.0, -5.0, 30.0, 15.0 }, 3);
		assertEquals(30.0, peer.generateEast().getX());
		assertEquals(-10.0, peer.generateWest().getX());
	}
}
