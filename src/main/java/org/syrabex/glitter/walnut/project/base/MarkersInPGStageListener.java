package org.syrabex.glitter.walnut.project.base;

public interface MarkersInPGStageListener {
    /**
     * Markers have been added
     * 
     * @param markers
     *            List of the added markers
     */
	public void markersAdded(PGLayoutMarkerData markers);
	public void markersRemoved(PGLayoutMarkerData markers);
	public void allMarkersRemoved();
	/**
	 * Like markersAdded, but also passes the existing marker the new ones were placed relative to.
	 */
	public void markersAddedAfter(PGLayoutMarkerData parent, PGLayoutMarkerData markers);
	public void markersAddedBefore(PGLayoutMarkerData parent, PGLayoutMarkerData markers);
}
