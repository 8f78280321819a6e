/*
 * Carries a compiled event block, meaning which trigger flags it has and which actions it runs,
 * through two passes. resolutionPass resolves every action and turns the flags into a linked list
 * of event types with consecutive indexes. buildPass depends on that state: it fills one event
 * setup per list entry, builds every action, and returns the combined GActionEventBuild.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.solar.general.Debug;

public class GActionEventCompiling
{
	private final boolean isClicked_ ;
	private final boolean isStartScene_ ;
	
	private final GActionUseCompiling[] actions_ ;
	
	private EventList eventList_ ;
	
	private GEventSetupBuild[] setups_ ;
	
	public GActionEventCompiling(boolean isClicked, boolean isStartScene, GActionUseCompiling[] actions)
	{
		isClicked_ = isClicked ;
		isStartScene_ = isStartScene ;
	
		actions_ = actions ;
		
		// An empty action list is reported with a stack dump and marker lines on the debug output,
		// and construction still goes on.
		if(actions.length == 0)
		{
			Thread.dumpStack() ;
			Debug.println("==============================================================++") ;
			Debug.println("==============================================================++") ;
			Debug.println("==============================================================++") ;
		}
	}
	
	
	public void resolutionPass(CompileEnvironmentI environment)
	{
		for(GActionUseCompiling action: actions_)
		{
			action.resolutionPass(environment) ;
		}
		
		
		EventList eventList = null ;
		
		// The click event is added first, so it gets index 0. The scene start event then gets
		// index 1, or 0 when it is alone.
		if(isClicked_)
		{
			eventList = new EventList(GSceneEventTypeBuild.IS_CLICKED, eventList) ;
		}
		
		if(isStartScene_)
		{
			eventList = new EventList(GSceneEventTypeBuild.IS_SCENE_START, eventList) ;
		}
		
		// The list head carries the highest index, so the array length is that index plus one.
		// With both flags set the length is 2; with neither it is 0.
		setups_ = new GEventSetupBuild[(eventList == null) ? 0 : (eventList.myIndex_+1)] ;
		eventList_ = eventList ;
	}
	
	
	public GActionEventBuild buildPass(FileBuildEnvironmentI buildEnvironment)
	{
		{
			EventList current = eventList_ ;
			// Walks from the last added entry back to the first. The order does not matter because
			// each entry writes only its own slot.
			while(current != null)
			{
				current.buildFinal(setups_, buildEnvironment) ;
				
				current = current.previous_ ;
			}
		}
		
		GActionBuild[] actionBuilds = new GActionBuild[actions_.length] ;
		for(int i = 0; i < actionBuilds.length; i++)
		{
			actionBuilds[i] = actions_[i].buildPass(buildEnvironment) ;
		}
		
		return new GActionEventBuild(setups_, actionBuilds) ;
	}
	
	private static final class EventList
	{
		private final GSceneEventTypeBuild type_ ;
		
		private final EventList previous_ ;
		
		/**
		 * Position of this entry, one more than its predecessor's, and also its slot in the setups
		 * array.
		 */
		private final int myIndex_ ;
		
		public EventList(GSceneEventTypeBuild type, EventList previous)
		{
			type_ = type ;
			previous_ = previous ;
			myIndex_ = (previous == null) ? 0 : previous.myIndex_+1 ;
			
		}
		
		public void buildFinal(GEventSetupBuild[] setups, FileBuildEnvironmentI buildEnvironment)
		{
			// Every setup uses the default run style.
			setups[myIndex_] = new GEventSetupBuild(type_, BPEventRunStyle.DEFAULT) ;
		}
	}

}
