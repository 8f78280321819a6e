/*
 * Assembles the blueprint for one event block that runs a list of actions, for either a sprite or
 * a scene stage. For every event setup it makes a new command set, has every action append its
 * commands into it, and wraps that set in a scene root item built by the setup. Each root item
 * goes into the returned event object and also into the caller's shared store, so the store
 * collects items across calls.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPSceneEventWithActions;
import org.syrabex.glitter.blueprint.BPSceneRootItem;
import org.syrabex.glitter.compiled.env.GFileRuntimeEnvironment;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleVector;

public class GActionEventBuild
{
	private final GActionBuild[] actionBuilds_ ;
	
	/**
	 * One setup per triggering event. Each produces its own root item over the same list of
	 * actions.
	 */
	private final GEventSetupBuild[] eventSetups_ ;
	
	public GActionEventBuild(GEventSetupBuild[] eventSetups, GActionBuild[] actionBuilds)
	{
		eventSetups_ = eventSetups ;
		actionBuilds_ = actionBuilds ;
	}
	
	
	/**
	 * Runs the actions in array order, all writing into the one command set passed in.
	 */
	private final void buildCommandsSceneSprite(GlobalSceneSpriteIndex spriteIndex, BCommandSet actionCommandSet
			  						 , ExecuteBlueprintProjectData data, GRuntimeEnvironmentI environment
			  						 , AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		for(GActionBuild action: actionBuilds_)
		{
			action.addStatementsSceneSprite(spriteIndex, actionCommandSet, data, environment, algorithmCallback) ;
		}
	}
	
	private final void buildCommandsSceneStage(SceneIndex sceneIndex, BCommandSet actionCommandSet
			  						 , ExecuteBlueprintProjectData data, GRuntimeEnvironmentI environment
			  						 , AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		for(GActionBuild action: actionBuilds_)
		{
			action.addStatementsSceneStage(sceneIndex, actionCommandSet, data, environment, algorithmCallback) ;
		}
	}
	
	
	
	public BPSceneEventWithActions createBlueprintForSprite(GlobalSceneSpriteIndex spriteIndex
																, SimpleVector<BPSceneRootItem> store
																, ExecuteBlueprintProjectData data
																, GFileRuntimeEnvironment fileEnvironment
																, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		// With no event setups, the loop is skipped and the result wraps an empty array without
		// building any action.
		int length = eventSetups_.length ;
		
		BPSceneRootItem[] sceneRootItems = new BPSceneRootItem[length] ;
		
		for(int i = 0; i < length; i++)
		{
			GEventSetupBuild setup = eventSetups_[i] ;
			
			// Each event gets a new command set, so the actions are rebuilt once per event instead
			// of sharing one set.
			BCommandSet actionCommandSet = new BCommandSet() ;
			
			// Actions are built against the file's root block environment.
			buildCommandsSceneSprite(spriteIndex, actionCommandSet
						, data, fileEnvironment.getRootBlockEnvironment() 
						, algorithmCallback) ;
			
			BPSceneRootItem rootItem = setup.createSceneRootItem(actionCommandSet) ;
			
			sceneRootItems[i] = rootItem ;
			
			// Items are appended in the same order as the array, so the store and the result list
			// root items alike.
			store.addElement(rootItem) ;
		}
		
		return new BPSceneEventWithActions(sceneRootItems) ;
	}
	
	public BPSceneEventWithActions createBlueprintForSceneStage(SceneIndex sceneIndex
																, SimpleVector<BPSceneRootItem> store
																, ExecuteBlueprintProjectData data
																, GFileRuntimeEnvironment fileEnvironment
																, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		// Mirrors createBlueprintForSprite, but builds stage commands keyed by the scene index
		// instead of a sprite index.
		int length = eventSetups_.length ;
		
		BPSceneRootItem[] sceneRootItems = new BPSceneRootItem[length] ;
		
		for(int i = 0; i < length; i++)
		{
			GEventSetupBuild setup = eventSetups_[i] ;
			
			BCommandSet actionCommandSet = new BCommandSet() ;
			
			buildCommandsSceneStage(sceneIndex, actionCommandSet
						, data, fileEnvironment.getRootBlockEnvironment() 
						, algorithmCallback) ;
			
			BPSceneRootItem rootItem = setup.createSceneRootItem(actionCommandSet) ;
			
			sceneRootItems[i] = rootItem ;
			
			store.addElement(rootItem) ;
		}
		
		return new BPSceneEventWithActions(sceneRootItems) ;
	}
	
	

}
