/*
 * Callbacks for changes to an ordered set of circles: a single add or remove, insertion after or
 * before a neighbouring circle, and removal of all circles.
 */
package org.syrabex.gamecom.walnut.base;

public interface CirclesInGCHitsListener {
    void circlesAdded(GCHitCircleData circle);
    void circlesRemoved(GCHitCircleData circle);

    void circlesAddedAfter(GCHitCircleData newCircle, GCHitCircleData previousCircle);
    void circlesAddedBefore(GCHitCircleData newCircle, GCHitCircleData nextCircle);

    void allCirclesRemoved();
}
