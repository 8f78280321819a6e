package org.syrabex.gamecom.walnut.sources;

// Marker interface for event sources that change the draw mode.

public interface DrawModeChangerEventSource {

}
