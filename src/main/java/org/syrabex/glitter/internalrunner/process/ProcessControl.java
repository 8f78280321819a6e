package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * 
 * ProcessControl is the interface for "global" project functions
 * e.g. create new sprite or query remote list service
 * 
 */
public interface ProcessControl {
	int getStrongThreadRerunCount();
	
	/**
	 * setCurrentThread and clearCurrentThread bracket a thread's run, and getCurrentThreadOrNull
	 * returns null outside that span.
	 */
	void setCurrentThread(IRThread currentThread);
	
	void clearCurrentThread();
	
	IRThread getCurrentThreadOrNull();
	
	void registerFrameEndingActionOccured();
	
	void requestPause(CompileObjectMark markRunTime);

	void queueGoScene(SceneIndex sceneIndex);

	boolean isShouldStop();
	
	
	//before sending a broadcast from a trigger to all targets, the trigger allocates a UID in case it's running asynchronously
	//so it may be polled on if it is currently running (have to notify again after it is done)
	long messageBroadcastWithEventIndex(MessageIndex message);
	
	/**
	 * With create false this can return null for an unknown name.
	 */
	MessageIndex getMessageIndexOrNull(String messageName, boolean create, CompileObjectMark markScript);
	//interface for broadcast blocks
	boolean messageBroadcastSimple(MessageIndex message);
	boolean messageBroadcastSimpleWithName(String messageName, CompileObjectMark markScript);

	/**
	 * Compares the broadcast against the yield index captured when waiting began.
	 */
	boolean isBroadcastStillRunning(MessageIndex eventTrigger, long targetCurrentYieldIndex);
	//queryUserUID, async version
	boolean isBroadcastStillRunning(int userUID, long targetCurrentYieldIndex);

	void messageNetBroadcast(MessageIndex eventTrigger);

	void startAdvertise(int userUID);

	void stopAdvertise();

	void startHostDiscover(int userUID);

	void stopHostDiscover();

	void clearFoundHosts();

	boolean requestJoinFoundAsync(int foundIndex);

	int getFoundHostCount();

	void setNetID(String netIDText);
	
	//request recursive synchronised setup for remote and local clones (if not already instanced)
	//note: clones are ensured to be of the correct version
	ProcessTrackerI sceneSetupBroadcastAndTrack(SceneIndex scene);
	
	//only call on scene root
	void sceneStartBroadcast(SceneIndex sceneToStart);
	
	void sceneRootInitiateBroadcast(SceneIndex sceneIndex);

	RunnerVariablesI getObjectVariables(ObjectIndex objectA);
	//---
	GRuntimeValue getRootFileVariable(VariableIndex fileVariable);

	int getFrameUpdateNumber();
	
	
	//-----
	double getLastUpdateTime();

	double getCurrentUpdateTime();

	interface ProcessSetTracker {
		boolean isProcessesStillRunning();
	}
	

	
	
	/**
	 * Yield counter that callers read and advance; broadcast polling is given values of it.
	 */
	long getYieldIndex();

	void bumpYieldIndex();

	boolean requestHostAsync(long hostId, int userUID);
	boolean requestConnectAsync(long connectPlayerId);
	
	void markLastBreakpoint(CompileObjectMark currentMark);
}
