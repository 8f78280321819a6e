package onion.fx;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

/**
 * This is meant to be the interface for an object that knows all the visible nodes and regions for
 * a world state.
 *
 *
 */
public interface WorldCanvasOperationEnvironment {

    /**
     * Implementation where every save call does nothing, so callers can hold it instead of null.
     */
    WorldCanvasOperationEnvironment NULL_OPERATION_ENVIRONMENT = new WorldCanvasOperationEnvironment() {

        @Override
        public void saveWorldBetween(double fromXWorld, double fromYWorld, double toXWorld, double toYWorld) {

        }

        @Override
        public void saveWorldArea(OPoint<OWorld> topLeft, OVector<OWorld> size) {

        }

        @Override
        public void saveViewBetween(double fromXView, double fromYView, double toXView, double toYView) {

        }

        @Override
        public void saveAll() {

        }

        @Override
        public void saveWorldBetween(OPoint<OWorld> from, OPoint<OWorld> to) {

        }
    };

    /**
     * View-coordinate counterpart of the world-coordinate saveWorldBetween.
     */
    void saveViewBetween(double fromXView, double fromYView, double toXView, double toYView);

    /**
     * Will be used to update all visual regions between these two points.  So you will just raw the area the
     * that the line extends into or keeps from that was touched.
     * @param fromXWorld
     * @param fromYWorld
     * @param toXWorld
     * @param toYWorld
     */
    void saveWorldBetween(double fromXWorld, double fromYWorld, double toXWorld, double toYWorld);

    /**
     * Point form of the four-double saveWorldBetween above.
     */
    void saveWorldBetween(OPoint<OWorld> from, OPoint<OWorld> to);

    /**
     * The area is given as a top-left corner plus a size, rather than as two corners.
     */
    void saveWorldArea(OPoint<OWorld> topLeft, OVector<OWorld> size);

    // Save all means, it's good or none here.
    void saveAll();
}
