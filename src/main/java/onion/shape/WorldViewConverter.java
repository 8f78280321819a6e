/*
 * Maps a world-space point to view-space x and y, one axis per call.
 */
package onion.shape;

import onion.general.OPoint;
import onion.general.OWorld;

public interface WorldViewConverter {
	double getViewX(OPoint<OWorld> worldPoint);
	double getViewY(OPoint<OWorld> worldPoint);
}
