/*
 * Declares callbacks for scene events added, placed after or before a neighbour, removed, or all
 * removed.
 */
package org.syrabex.glitter.walnut.project.base;

public interface EventsInPGSceneEventSetListener{

	void eventsAdded(PGSceneEventData data);
	void eventsRemoved(PGSceneEventData data);
	void eventsAddedAfter(PGSceneEventData add, PGSceneEventData previous);
	void eventsAddedBefore(PGSceneEventData add, PGSceneEventData next);
	void allEventsRemoved();
}
