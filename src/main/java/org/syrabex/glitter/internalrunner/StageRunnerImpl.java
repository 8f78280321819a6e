/*
 * Runs a project one frame at a time. primaryTimestep first gathers events that arrived since the
 * last step, then loops: it runs thread quanta through the global thread manager and the stage
 * object until the frame's time budget runs out or the manager ends the frame. Network callbacks,
 * green flag, stop-all and pause requests only set flags or queue data, and primaryTimestep
 * consumes and clears them at fixed points. As the ProcessControl handed to running threads, the
 * class forwards broadcasts, scene jumps and network requests to the event manager, network
 * control and stage object. After a breakpoint stop, the next call is a partial step that skips
 * the start-of-frame work and resumes the loop.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.analytics.ObjectInfoI;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.ProcessTrackerI;
import org.syrabex.glitter.internalrunner.process.StopAllProcessesException;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.internalrunner.process.thread.IRThreadTimeStepResult;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlEventSource;
import org.syrabex.glitter.walnut.project.listeners.IRNetControlListener;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.InSetLookup;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class StageRunnerImpl implements IRRootObject, ProcessControl
{
	/**
	 * Non-null only between a breakpoint stop and the next primaryTimestep, which then corrects
	 * the timer instead of repeating the start-of-frame work.
	 */
	private BreakpointStore currentBreakpointOrNull_;
	
	private final RunnerStage stage_;
	
	/**
	 * The two counters are always equal at the end of a completed step, so the check near the end
	 * of primaryTimestep bumps the request count and asks the stage for housekeeping once per
	 * completed step.
	 */
	private int updateRequestCount_ = 0, updateLastCount_ = 0;
	/**
	 * Set by receiveGreenFlag and cleared at the start of the next full step.
	 */
	private boolean markFlag_ = false;
	
	private boolean markServerLost_ = false;
	private boolean markClientFound_ = false;
	private boolean markClientLost_ = false;
	
	/**
	 * Written by the network listener callbacks; each flag is cleared in primaryTimestep when its
	 * matching stage notification is sent.
	 */
	private boolean markServerCreated_, markServerFailed_, markClientCreated_, markClientFailed_;
	
	private final IRGlobals globals_;
	
	/**
	 * Also reported by isShouldStop, so running threads can see a pending stop before the next
	 * step acts on it.
	 */
	private boolean externalStopAll_ = false;
	
	/**
	 * Holds only the most recent queueGoScene request; the quantum loop applies it and clears it.
	 */
	private SceneIndex nextSceneIndexToJumpTo_ = null;
	
	private int frameUpdateNumber_ = 0;
	
	private final IRStageObject irStageObject_;
	/**
	 * Timer value at the end of the previous step; it is set back to 0 on stop-all or when the
	 * timer goes backwards.
	 */
	private double lastUpdateTime_ = 0;
	private double currentUpdateTime_;
	
	/**
	 * Upper bound for incoming network message indices.
	 */
	private final int numberOfmessages_;
	
	private final IRNetworkControl netControl_;
	private final IRNetControlListener meAsNetControlListener_;
	/**
	 * Messages received since the last transfer: the set removes duplicates and the vector keeps
	 * arrival order. Both are guarded by the lock on the set, which broadcastReceived and
	 * transferNetMessages share.
	 */
	private final InSetLookup incommingNetBroadcastsSynced_;
	private final IntVector incommingNetBroadcastsInOrder_ = new IntVector();
	/**
	 * A quick check read without the lock; it is written only while the lock is held.
	 */
	private boolean newIncommingBroadcasts_ = false;
	
	private final BPProject projectData_;
	
	/**
	 * Set by requestPause and reported to the callback only at the end of a completed step.
	 */
	private boolean triggerPause_ = false;
	private CompileObjectMark pauseParseMark_ = null;
	
	private final StageRunnerThreadCallback runnerThreadCallback_;
	
	//Scene to jump to on green flag, or null to use the default layout.
	private SimpleGoSceneThread onFlagGoSceneThreadOrNull_;
	
	/**
	 * Reset at the start of each step's loop. Once set, quantumUpdate is passed false and
	 * isShouldEndFrame is passed true for the rest of the step.
	 */
	private boolean frameEndingActionOccured_ = false;
	
	public StageRunnerImpl(IRStageObject irStageObject,
			IRSpriteObject[] spriteObjects,
			RunnerStage stage,
			BPMessage[] messagesOriginal,
			BPProject projectData,
			IRGlobals globals,
			IRNetworkControl netControl,
			GlobalIRThreadManager globalThreads,
			IREventManager broadcastManager,
			StageRunnerThreadCallback runnerThreadCallback)
	{
		spriteObjects_ = spriteObjects;
		
		messagesOriginal_ = messagesOriginal;
		// Sizes both the dedup set and the valid index range.
		final int numberOfMessages = messagesOriginal.length;
		
		stage_ = stage;
		irStageObject_ = irStageObject;
		globalThreads_ = globalThreads;
		broadcastManager_ = broadcastManager;
		projectData_ = projectData;
		globals_ = globals;
		netControl_ = netControl;
		runnerThreadCallback_ = runnerThreadCallback;
		
		// Starts empty, so the first transfer sends nothing.
		incommingNetBroadcastsSynced_ = new InSetLookup(numberOfMessages)
			.setEmpty();
		
		numberOfmessages_ = numberOfMessages;
		
		// If queryStart calls neither method, the field stays at its default null, which behaves
		// like the default layout.
		projectData.queryStart(new BPProject.ProjectStartUserI()
		{
			@Override
			public void useDefaultLayout()
			{
				onFlagGoSceneThreadOrNull_ = null;
			}
			
			@Override
			public void jumpScene(BPScene start)
			{
				onFlagGoSceneThreadOrNull_ = new SimpleGoSceneThread(start.getSceneIndex());
			}
		});
		
		//Network events only set flags here; they are acted on in the next time step.
		meAsNetControlListener_ = new IRNetControlListener()
		{
			@Override
			public ListenerOption serverLosesClient(int clientIndex, IRNetControlEventSource source)
			{
				markClientLost_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption serverFindsClient(int clientIndex, IRNetControlEventSource source)
			{
				markClientFound_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption serverCreated(
					IRNetControlEventSource source)
			{
				markServerCreated_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption clientCreated(
					IRNetControlEventSource source)
			{
				markClientCreated_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption serverFailedCreation(
					IRNetControlEventSource source)
			{
				markServerFailed_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption clientFailedCreation(
					IRNetControlEventSource source)
			{
				markClientFailed_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption clientLosesServer(
					IRNetControlEventSource source)
			{
				markServerLost_ = true;
				return ListenerOption.IS_KEEP;
			}
			
			@Override
			public ListenerOption broadcastReceived(int messageIndex,
					IRNetControlEventSource source)
			{
				// Out-of-range indices are dropped. With 5 messages, index 5 or -1 is ignored.
				if(isValidMessageIndex(messageIndex))
				{
					synchronized (incommingNetBroadcastsSynced_)
					{
						// A message received twice before the next transfer is queued once, but
						// the new-arrival flag is still set.
						if(!incommingNetBroadcastsSynced_.isInSet(messageIndex))
						{
							incommingNetBroadcastsSynced_.addValue(messageIndex);
							incommingNetBroadcastsInOrder_.addElement(messageIndex);
						}
						newIncommingBroadcasts_ = true;
					}
					
				}
				
				return ListenerOption.IS_KEEP;
			}
		};
		
		// From this point, network events reach the flags above.
		netControl.getListenerKiosk()
			.addListener(meAsNetControlListener_, true);
	}
	
	public void logVariables(SimpleLogger target)
	{
		target.log("Stage...");
		irStageObject_.logVariables(target);
		target.log("Sprites...");
		for (IRSpriteObject ob : spriteObjects_)
		{
			ob.logVariables(target);
		}
	}
	
	@Override
	public int getStrongThreadRerunCount()
	{
		return 10;
	}
	
	/**
	 * A thread that queues a scene jump on its first quantum and ends at once. The green-flag
	 * start scene and addGoSceneThread use it, passing it as both the thread and its user ID
	 * object.
	 */
	private final static class SimpleGoSceneThread implements IRThread, GlobalIRThreadManager.UserIDObject
	{
		private final SceneIndex scene_;

		public SimpleGoSceneThread(SceneIndex scene)
		{
			scene_ = scene;
		}
		
		@Override
		public IRThreadTimeStepResult quantumPass(int currentFrameUpdateIndex,
				ProcessControl control)
			throws ProcessException, AlgorithmHaltedException
		{
			// The jump is only queued here; primaryTimestep applies it after the stage's quantum
			// update in the same loop pass.
			control.queueGoScene(scene_);
			return IRThreadTimeStepResult.ENDED;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp)
		{
			pp.print("[SIMPLE GO SCENE:"+scene_+"]");
		}

		@Override
		public void bumpThreadValidty()
		{
			//nothing to be done here.
		}
	}

	private IRThread currentThreadOrNull_;
	/**
	 * Only ever incremented, by bumpYieldIndex; nothing in this class resets it.
	 */
	private long yieldIndex_ = 0;
	private final IRSpriteObject[] spriteObjects_;
	private final BPMessage[] messagesOriginal_;
	private final GlobalIRThreadManager globalThreads_;

	@Override
	public void setCurrentThread(IRThread thread)
	{
		currentThreadOrNull_ = thread;
	}

	@Override
	public void clearCurrentThread()
	{
		currentThreadOrNull_ = null;
	}

	@Override
	public IRThread getCurrentThreadOrNull()
	{
		return currentThreadOrNull_;
	}

	@Override
	public long getYieldIndex()
	{
		return yieldIndex_;
	}

	@Override
	public void bumpYieldIndex()
	{
		yieldIndex_++;
	}

	private final boolean isValidMessageIndex(int query)
	{
		// Valid indices run from 0 to numberOfmessages_-1.
		if(query < 0 || query >= numberOfmessages_)return false;
		
		return true;
	}

	@Override
	public int getFrameUpdateNumber()
	{
		return frameUpdateNumber_;
	}

	@Override
	public boolean requestHostAsync(long portValue, int maximumConnections)
	{
		// The port is narrowed with an int cast, so a value outside the int range wraps.
		return netControl_.requestHost((int)portValue, maximumConnections);
	}

	@Override
	public boolean requestConnectAsync(long portValue)
	{
		return netControl_.requestConnect((int)portValue);
	}

	@Override
	public RunnerVariablesI getObjectVariables(ObjectIndex objectIndex)
	{
		return globals_.getObjectVariables(objectIndex);
	}
	
	@Override
	public GRuntimeValue getRootFileVariable(VariableIndex variableIndex)
	{
		return globals_
				.getObjectVariables(variableIndex.getContainerIndex())
				.getRootFileVariable(variableIndex);
	}

	private final void transferNetMessages(int displayFrameIndex)
	{
		// The unlocked flag check avoids taking the lock when nothing arrived. A broadcast that
		// lands just after the check waits for the next step.
		if(newIncommingBroadcasts_)
		{
			synchronized (incommingNetBroadcastsSynced_)
			{
				// Transfer and clear happen under one lock, so a broadcast cannot arrive between
				// them and be lost. The next frame starts with an empty set.
				broadcastManager_.transferSimpleBroadcasts(incommingNetBroadcastsInOrder_, displayFrameIndex);
				
				incommingNetBroadcastsSynced_.setEmpty();
				incommingNetBroadcastsInOrder_.removeAllElements();
				newIncommingBroadcasts_ = false;
			}
		}
	}
	
	@Override
	public double getLastUpdateTime()
	{
		return lastUpdateTime_;
	}

	@Override
	public double getCurrentUpdateTime()
	{
		return currentUpdateTime_;
	}
	
	private final static class BreakpointStore
	{
		/**
		 * Wall-clock time of the breakpoint stop, used to measure how long execution was held.
		 */
		private final long systemTimeAtCreation_;
		private final CompileObjectMark breakpointParseMark_;

		public BreakpointStore(CompileObjectMark breakpointParseMark)
		{
			breakpointParseMark_ = breakpointParseMark;
			systemTimeAtCreation_ = System.currentTimeMillis();
		}

		public void correct(IRStageObject stageObject)
		{
			// Passes the held duration to the stage timer. A breakpoint held for 4000 ms gives
			// adjustTimer(4000).
			stageObject.adjustTimer(System.currentTimeMillis()-systemTimeAtCreation_);
		}

	}
	
	/**
	 * Synchronized, so two steps never overlap, but the flags written by callbacks are not covered
	 * by this lock. Stop-all handling, the quantum loop and the end-of-step work run in both full
	 * and partial steps.
	 */
	@Override
	public synchronized void primaryTimestep(AlgorithmCallback callback)
		throws AlgorithmHaltedException, ObjectBreakpointReachedException
	{
		if(currentBreakpointOrNull_ != null)
		{
			currentBreakpointOrNull_.correct(irStageObject_);
			currentBreakpointOrNull_ = null;
			
			Debug.println("Partial time step");
		}else{
			// Start-of-frame work runs only on a full step, so a resumed frame neither replays
			// events nor re-reads the timer.
			globalThreads_.startFrame();
			
			netControl_.transferIncomming();
			
			currentUpdateTime_ = irStageObject_.getTimer();
			
			//Timer went backwards (it was reset), so reset the last update time
			if(currentUpdateTime_ < lastUpdateTime_)
			{
				// For example, a timer reset from 12.5 to 0.3 makes lastUpdateTime_ 0, so the step
				// measures time from 0.
				lastUpdateTime_ = 0;
			}
			
			globals_.setCurrentFrameNumber(frameUpdateNumber_);
			globals_.setCurrentQuantumNumber(globalThreads_.getCurrentFrameQuantumIndex());
			// The start-scene thread is added before the green-flag broadcasts are transferred.
			if(markFlag_)
			{
				markFlag_ = false;
				irStageObject_.resetTimer();
				if(onFlagGoSceneThreadOrNull_ != null)
				{
					globalThreads_.addThread(onFlagGoSceneThreadOrNull_, onFlagGoSceneThreadOrNull_, true);
				}
				broadcastManager_.transferGreenFlags(frameUpdateNumber_);
			}
			if(markServerCreated_)
			{
				markServerCreated_ = false;
				irStageObject_.receiveServerCreated();
			}
			if(markServerFailed_)
			{
				markServerFailed_ = false;
				irStageObject_.receiveServerFailed();
			}
			if(markClientCreated_)
			{
				markClientCreated_ = false;
				irStageObject_.receiveClientCreated();
			}
			if(markClientFailed_)
			{
				markClientFailed_ = false;
				irStageObject_.receiveClientFailed();
			}
			if(markClientFound_)
			{
				markClientFound_ = false;
				irStageObject_.sendClientFound();
			}
			if(markClientLost_)
			{
				markClientLost_ = false;
				irStageObject_.sendClientLost();
			}
			if(markServerLost_)
			{
				markServerLost_ = false;
				irStageObject_.sendServerLost();
			}
			
			// At most one pending key press is taken per step.
			final String awaitingKeyPress = stage_.getAwaitingKeyPressAndClearOrNull();
			if(awaitingKeyPress != null)
			{
				broadcastManager_.transferKeyPressed(awaitingKeyPress, frameUpdateNumber_);
			}
		}
		
		//Runs the processes.
		boolean isDoProcessLoop = true;
		this.frameEndingActionOccured_ = false;
		// The frame's time budget is measured from here.
		long startSystemTime = System.currentTimeMillis();
		final long maxFrameRuntime = projectData_.getMaxFrameRuntimeInMillis();
		
		// Handled before any quantum runs, in both full and partial steps.
		if(externalStopAll_)
		{
			externalStopAll_ = false;
			irStageObject_.receiveStopAllScripts();
			globalThreads_.stopAll();
			lastUpdateTime_ = 0;
		}
		
		irStageObject_.initiateTimestep(this, updateRequestCount_);
		transferNetMessages(frameUpdateNumber_);
		while(isDoProcessLoop)
		{
			final int currentFrameQuantumIndex = globalThreads_.getCurrentFrameQuantumIndex();
			globals_.setCurrentQuantumNumber(currentFrameQuantumIndex);
			
			final CostumeIndex markIndex = irStageObject_.getNewBackdropIndexOrNullAndClear();
			if(markIndex != null)
			{
				irStageObject_.sendBackdropChanged(markIndex);
			}

			// A false result is treated as a breakpoint stop. The step stores the mark recorded by
			// markLastBreakpoint, notifies the callback and leaves through the exception, without
			// running the end-of-step work or incrementing frameUpdateNumber_.
			boolean finishedQuantum = globalThreads_.quantumUpdate(this, !frameEndingActionOccured_);
			if(!finishedQuantum)
			{
				assert lastBreakpointOrNull_ != null;
				
				currentBreakpointOrNull_ = new BreakpointStore(lastBreakpointOrNull_);
				runnerThreadCallback_.codeRegistersBreakpoint(lastBreakpointOrNull_);
				lastBreakpointOrNull_ = null;
				
				Debug.println("Done register break");
				throw new ObjectBreakpointReachedException(lastBreakpointOrNull_);
			}
			
			try
			{
				// StopAllProcessesException stops every script. Any other process exception is
				// printed, and the loop goes on.
				irStageObject_.quantumUpdate(currentFrameQuantumIndex, this, updateRequestCount_);
			}catch(StopAllProcessesException e){
				irStageObject_.receiveStopAllScripts();
				globalThreads_.stopAll();
			}catch(ProcessException e){
				e.printStackTrace();
			}
			
			// Applied after the quanta, so a jump queued by any thread during this pass takes
			// effect before the next pass. Only the last jump queued in the pass is applied.
			if(nextSceneIndexToJumpTo_ != null)
			{
				final SceneIndex newSceneIndex = nextSceneIndexToJumpTo_;
				nextSceneIndexToJumpTo_ = null;
				final BPScene scene = projectData_.getSceneDetails(newSceneIndex);
				globals_.setSceneIndex(newSceneIndex);
				irStageObject_.setupForScene(newSceneIndex, scene);
				irStageObject_.receiveSceneStart(newSceneIndex, frameUpdateNumber_);
			}
			
			final long currentRuntime = System.currentTimeMillis() - startSystemTime;
			
			// Cleared on every pass of the loop, not once per frame.
			broadcastManager_.clearMessageLookup();
			
			// The loop always runs at least one pass. With a 100 ms budget and passes of 30 ms, it
			// ends after the fourth pass, at 120 ms.
			if(currentRuntime >= maxFrameRuntime || globalThreads_.isShouldEndFrame(frameEndingActionOccured_)){
				break;
			}
		}
		
		final long currentRuntime = System.currentTimeMillis() - startSystemTime;
		// Used only for diagnostic output; it does not affect control flow.
		if(currentRuntime > 50)
		{
			Debug.println("Excess frame runtime:",currentRuntime);
		}
		
		if(this.updateRequestCount_ == this.updateLastCount_)
		{
			updateRequestCount_++;
			stage_.doUpdateHousekeepingAsync();
		}
		updateLastCount_ = updateRequestCount_;
		
		// This step's timer value becomes the baseline that getLastUpdateTime returns during the
		// next step.
		lastUpdateTime_ = currentUpdateTime_;
		
		// Outgoing network changes are sent once per completed step.
		netControl_.transmitChanges();
		
		if(triggerPause_)
		{
			triggerPause_ = false;
			runnerThreadCallback_.codeRegistersPause(pauseParseMark_);
			pauseParseMark_ = null;
		}
		
		// Counts completed steps only. A breakpoint exit leaves the number unchanged, so the
		// resumed step uses the same number.
		frameUpdateNumber_++;
	}

	@Override
	public long messageBroadcastWithEventIndex(MessageIndex message)
	{
		// The queued event is stamped with the current frame number.
		return broadcastManager_.queueBroadcast(message, frameUpdateNumber_);
	}

	@Override
	public boolean isShouldStop()
	{
		return externalStopAll_;
	}

	@Override
	public boolean messageBroadcastSimple(MessageIndex message)
	{
		return broadcastManager_.queueBroadcastSimple(message, frameUpdateNumber_);
	}

	@Override
	public MessageIndex getMessageIndexOrNull(String messageName, boolean logErrorIfNotFound, CompileObjectMark parseMark)
	{
		// Searches from the last message backwards, so when several messages match, the one with
		// the highest index wins.
		for(int i = messagesOriginal_.length-1;i>=0;i--)
		{
			if(messagesOriginal_[i].isMatchingNameOrID(messageName))
			{
				return messagesOriginal_[i].getMessageIndex();
			}
		}
		
		// The result is null whether or not the error is logged.
		if(logErrorIfNotFound)
		{
			irStageObject_.logGeneralError("Unknown message by name '"+messageName+"'", parseMark);
		}
		return null;
	}

	@Override
	public boolean messageBroadcastSimpleWithName(String messageName, CompileObjectMark parseMark)
	{
		final MessageIndex message = getMessageIndexOrNull(messageName, true, parseMark);
		// An unknown name always logs an error here and returns false.
		if(message != null) return broadcastManager_.queueBroadcastSimple(message, frameUpdateNumber_);

		return false;
	}
	
	public boolean broadcastStartScene(SceneIndex scene)
	{
		return broadcastManager_.queueStartScene(scene, frameUpdateNumber_);
	}

	@Override
	public boolean isBroadcastStillRunning(MessageIndex messageIndex, long eventFireIndex)
	{
		return broadcastManager_.isBroadcastStillRunning(messageIndex, eventFireIndex);
	}

	@Override
	public boolean isBroadcastStillRunning(int messageIndex, long eventFireIndex)
	{
		return broadcastManager_.isBroadcastStillRunning(messageIndex, eventFireIndex);
	}

	@Override
	public void messageNetBroadcast(MessageIndex messageIndex)
	{
		netControl_.sendNetBroadcast(messageIndex);
	}

	@Override
	public void startAdvertise(int advertPort)
	{
		netControl_.startAdvertise(advertPort);
	}

	@Override
	public void stopAdvertise()
	{
		netControl_.stopAdvertise();
	}

	@Override
	public void startHostDiscover(int advertPort)
	{
		netControl_.startHostDiscover(advertPort);
	}

	@Override
	public void stopHostDiscover()
	{
		netControl_.stopHostDiscover();
	}

	@Override
	public void clearFoundHosts()
	{
		netControl_.clearFoundHosts();
	}

	@Override
	public boolean requestJoinFoundAsync(int foundHostIndex)
	{
		return netControl_.requestFoundHostConnect(foundHostIndex);
	}

	@Override
	public int getFoundHostCount()
	{
		return netControl_.getFoundHostCount();
	}

	@Override
	public void setNetID(String netID)
	{
		netControl_.setNetID(netID);
	}

	@Override
	public void queueGoScene(SceneIndex sceneIndex)
	{
		// Overwrites any earlier jump that is still pending.
		nextSceneIndexToJumpTo_ = sceneIndex;
	}

	@Override
	public void sceneStartBroadcast(SceneIndex messageIndex)
	{
		irStageObject_.receiveSceneStart(messageIndex, frameUpdateNumber_);
	}

	@Override
	public void sceneRootInitiateBroadcast(SceneIndex sceneIndex)
	{
		irStageObject_.receiveSceneRootInitiate(sceneIndex, frameUpdateNumber_);
	}

	@Override
	public ProcessTrackerI sceneSetupBroadcastAndTrack(SceneIndex sceneIndex)
	{
		// Each call uses a new bucket, which collects the processes activated by the setup-or-stop
		// notification. It is returned so the caller can track them.
		final ProcessManager.ProcessActivationBucket activationBucket = new ProcessManager.ProcessActivationBucket();
		
		irStageObject_.receiveSceneSetupOrStopWithBucket(sceneIndex, activationBucket);
		
		return activationBucket;
	}

	@Override
	public void receiveGreenFlag()
	{
		// Acted on at the start of the next full step.
		markFlag_ = true;
	}

	@Override
	public void receiveStopAll()
	{
		Debug.println("Received stop all");
		// Acted on at the start of the next step's loop.
		externalStopAll_ = true;
	}

	@Override
	public void requestPause(CompileObjectMark parseMark)
	{
		// If pause is requested twice in one step, only the last mark is reported.
		pauseParseMark_ = parseMark;
		triggerPause_ = true;
		
	}

	@Override
	public void registerFrameEndingActionOccured()
	{
		frameEndingActionOccured_ = true;
	}
	
	private CompileObjectMark lastBreakpointOrNull_;
	
	@Override
	public void markLastBreakpoint(CompileObjectMark breakpointParseMark)
	{
		// Read by primaryTimestep when a quantum does not finish.
		lastBreakpointOrNull_ = breakpointParseMark;
	}

	private final IREventManager broadcastManager_;

	public void getObjectInfo(SimpleVector<ObjectInfoI> variableStore)
	{
		irStageObject_.getObjectInfo(variableStore);
	}

	public void addGoSceneThread(SceneIndex scene)
	{
		final SimpleGoSceneThread goScene = new SimpleGoSceneThread(scene);
		// The thread queues the jump when it runs on a later quantum.
		globalThreads_.addThread(goScene, goScene, true);
	}
}
