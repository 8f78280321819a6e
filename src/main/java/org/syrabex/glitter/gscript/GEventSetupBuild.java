/*
 * Pairs an event type with a run style and, on request, combines them with a command set of
 * actions into a scene root item.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPSceneEventTypeI;
import org.syrabex.glitter.blueprint.BPSceneRootItem;

public class GEventSetupBuild
{
	private final GSceneEventTypeBuild typeBuild_ ;
	
	private final BPEventRunStyle runStyle_ ;
	
	public GEventSetupBuild(GSceneEventTypeBuild typeBuild, BPEventRunStyle runStyle)
	{
		typeBuild_ = typeBuild ;
		
		runStyle_ = runStyle ;
	}
	
	public BPSceneRootItem createSceneRootItem(BCommandSet actionCommandSet)
	{
		// The blueprint event type is requested from the type build each time a root item is made.
		BPSceneEventTypeI eventType = typeBuild_.createBPEvent() ;
		
		return new BPSceneRootItem(eventType,
									actionCommandSet,
									runStyle_) ;
	}

}
