/*
 * Holds the event-driven scripts of a sprite or stage and steps them frame by frame. Each add
 * method wraps a statement in a ProcessHandler with a Trigger, stores it in the slot of its
 * event-type array and appends it to one ordered list. The notify methods restart the handlers in
 * one array, and primaryUpdateSprite/primaryUpdateStage step every listed handler in list order.
 * Reusable block statements are kept apart and handed out as reset copies. createResetClone builds
 * an idle copy with the same scripts, and it expects every array slot to be filled beforehand, as
 * do the notify methods.
 */
package org.syrabex.glitter.internalrunner.process;

import java.util.Random;

import org.syrabex.glitter.blueprint.BPEventInfo;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class ProcessManager {

	/**
	 * Base for all triggers: every event predicate except isInitialiseTrigger answers false, so
	 * each concrete trigger overrides only the predicate for its own event plus getInfo.
	 */
	private abstract static class AbstractTrigger
	implements Trigger {

		@Override
		public boolean isInitialiseTrigger() {
			return true;
		}

		@Override
		public boolean isKeyPressed(String keyText,
				GlobalSceneSpriteIndex targetIndexMaybeNull) {
			return false;
		}

		@Override
		public boolean isClientFound() {
			return false;
		}

		@Override
		public boolean isClientLost() {
			return false;
		}

		@Override
		public boolean isServerFound() {
			return false;
		}

		@Override
		public boolean isServerLost() {
			return false;
		}

		@Override
		public boolean isTimeGreaterThanTrigger(double previousTime,
				double currentTime) {
			return false;
		}

		@Override
		public boolean isBackdropChanged(CostumeIndex newIndex) {
			return false;
		}

		@Override
		public boolean isClicked(SceneIndex currentSceneMaybeNull,
				GlobalSceneSpriteIndex targetIndexMaybeNull) {
			return false;
		}

		@Override
		public boolean isMessageTrigger(int messageID) {
			return false;
		}

		@Override
		public boolean isSceneStart(SceneIndex sceneIndex,
				GlobalSceneSpriteIndex objectIndexMaybeNull) {
			return false;
		}

		@Override
		public boolean isSceneSetup(SceneIndex sceneIndex) {
			return false;
		}

		@Override
		public boolean isSceneRootInitate(SceneIndex scene) {
			return false;
		}
	}

	private static final Trigger NEVER_TRIGGER = new AbstractTrigger() {

		@Override
		public String getInfo() {
			return "Never";
		}

	};
	private static final Trigger SERVER_FOUND_TRIGGER = new AbstractTrigger() {

		@Override
		public boolean isServerFound() {
			return true;
		}

		@Override
		public String getInfo() {
			return "ServerFound";
		}

	};

	private static final Trigger SERVER_LOST_TRIGGER = new AbstractTrigger() {

		@Override
		public boolean isServerLost() {
			return true;
		}

		@Override
		public String getInfo() {
			return "ServerLost";
		}

	};

	private static final Trigger CLIENT_FOUND_TRIGGER = new AbstractTrigger() {

		@Override
		public boolean isClientFound() {
			return true;
		}

		@Override
		public String getInfo() {
			return "ClientFound";
		}

	};

	private static final Trigger CLIENT_LOST_TRIGGER = new AbstractTrigger() {

		@Override
		public boolean isClientLost() {
			return true;
		}

		@Override
		public String getInfo() {
			return "ClientLost";
		}

	};

	/**
	 * Shared by the server/client started and failed handlers; those are restarted directly by
	 * activateSet without asking the trigger, so no predicate is overridden.
	 */
	private static final Trigger PLACEMARKER_TRIGGER = new AbstractTrigger() {

		@Override
		public String getInfo() {
			return "Placemaker";
		}
	};

	private static final Trigger CLICKED_TRIGGER = new AbstractTrigger() {
		@Override
		public boolean isClicked(SceneIndex currentSceneMaybeNull,
				GlobalSceneSpriteIndex targetIndexMaybeNull) {
			return true;
		}

		@Override
		public String getInfo() {
			return "Clicked";
		}
	};

	private static final Trigger INITIALISE_TRIGGER = new AbstractTrigger() {

		@Override
		public boolean isInitialiseTrigger() {
			return true;
		}

		@Override
		public String getInfo() {
			return "Initialise";
		}
	};

	/**
	 * Each manager, including each reset clone, gets its own unseeded Random, so clones do not
	 * share or repeat a random sequence.
	 */
	private final Random myRandom_;
	/**
	 * Indexed by LocalFunctionIndex lookup index; slots stay null until addBlockFunction fills
	 * them.
	 */
	private final BlockHandler allBlocks_[];

	/**
	 * Sizes every event-type array from the event counts in eventInfo, leaving all slots null; the
	 * matching add methods must fill each slot before notify or clone walk the arrays.
	 */
	public ProcessManager(int numberOfBlocks, BPEventInfo eventInfo) {
		timerEvents_ = new ProcessHandler[eventInfo.getTimerEventCount()];
		loudnessEvents_ = new ProcessHandler[eventInfo.getLoudnessEventCount()];
		backdropChangedEvents_ = new ProcessHandler[eventInfo.getBackgroundChangedEventCount()];
		serverLostEvents_ = new ProcessHandler[eventInfo.getServerLostEventCount()];
		clientFoundEvents_ = new ProcessHandler[eventInfo.getClientFoundEventCount()];
		clientLostEvents_ = new ProcessHandler[eventInfo.getClientLostEventCount()];
		serverStartedEvents_ = new ProcessHandler[eventInfo.getServerStartedEventCount()];
		serverFailedEvents_ = new ProcessHandler[eventInfo.getServerFailedEventCount()];
		clientStartedEvents_ = new ProcessHandler[eventInfo.getClientStartedEventCount()];
		clientFailedEvents_ = new ProcessHandler[eventInfo.getClientFailedEventCount()];

		allBlocks_ = new BlockHandler[numberOfBlocks];

		myRandom_ = new Random();
	}

	/**
	 * Holds one reusable block's yielding statements; a null input becomes
	 * ProcessStatementXYielding.EMPTY so later getResetCopy calls always have an object to copy.
	 */
	private static final class BlockHandler {
		private final ProcessStatementXYielding statementsX_;
		public BlockHandler(ProcessStatementXYielding statementsX) {
			statementsX_ = statementsX != null ? statementsX : ProcessStatementXYielding.EMPTY;
		}

		private BlockHandler(BlockHandler toClone) {
			statementsX_ = toClone.statementsX_.getResetCopy();
		}

		public BlockHandler getResetCopy() {
			return new BlockHandler(this);
		}
	}

	public void addBlockFunction(LocalFunctionIndex blockDefIndex, ProcessStatementXYielding processStatementsX) {
		allBlocks_[blockDefIndex.getLookupIndex()] = new BlockHandler(processStatementsX);
	}

	/**
	 * Copies each event array as reset handlers, then rebuilds the update list from the arrays in
	 * category order (timer, loudness, server lost, client found, client lost, backdrop, client
	 * started, client failed, server started, server failed). The clone's update order can
	 * therefore differ from the original's add order. Null block slots stay null.
	 */
	private ProcessManager(ProcessManager toClone) {
		timerEvents_ = getResetCopy(toClone.timerEvents_);
		loudnessEvents_ = getResetCopy(toClone.loudnessEvents_);
		clientFoundEvents_ = getResetCopy(toClone.clientFoundEvents_);
		clientLostEvents_ = getResetCopy(toClone.clientLostEvents_);
		serverLostEvents_ = getResetCopy(toClone.serverLostEvents_);
		backdropChangedEvents_ = getResetCopy(toClone.backdropChangedEvents_);

		clientStartedEvents_ = getResetCopy(toClone.clientStartedEvents_);
		clientFailedEvents_ = getResetCopy(toClone.clientFailedEvents_);
		serverStartedEvents_ = getResetCopy(toClone.serverStartedEvents_);
		serverFailedEvents_ = getResetCopy(toClone.serverFailedEvents_);

		final SimpleVector<ProcessHandler> all = allProcessHandlers_;
		all.addElements(timerEvents_);
		all.addElements(loudnessEvents_);
		all.addElements(serverLostEvents_);
		all.addElements(clientFoundEvents_);
		all.addElements(clientLostEvents_);
		all.addElements(backdropChangedEvents_);
		all.addElements(clientStartedEvents_);
		all.addElements(clientFailedEvents_);
		all.addElements(serverStartedEvents_);
		all.addElements(serverFailedEvents_);

		myRandom_ = new Random();
		allBlocks_ = new BlockHandler[ toClone.allBlocks_.length];
		for (int i=allBlocks_.length-1; i>=0; --i) {
			BlockHandler blockSource = toClone.allBlocks_[i];
			if (blockSource != null) {
				allBlocks_[i] = blockSource.getResetCopy();
			}
		}
	}

	/**
	 * Dereferences every slot, so an array with an unfilled slot throws NullPointerException here.
	 */
	private final static ProcessHandler[] getResetCopy(ProcessHandler[] toCopy) {
		ProcessHandler[] result = new ProcessHandler[ toCopy.length];
		for (int i = toCopy.length - 1; i>=0; --i) {
			result[i] = toCopy[i].getResetCopy();
		}
		return result;
	}

	/**
	 * Bounds given in either order are swapped first, so the result is inclusive at both ends.
	 * Example: (7, 3) becomes lower 3, higher 7, nextInt(5) yields 0..4, plus 3 gives 3..7. The
	 * span plus one is cast to int, and Random.nextInt throws IllegalArgumentException when that
	 * bound is not positive.
	 */
	public long getRandomInt(long lower, long higherInclusive) {
		if (higherInclusive < lower) {
			long temp = lower;
			lower = higherInclusive;
			higherInclusive = temp;
		}
		
		return myRandom_.nextInt((int) (higherInclusive - lower +1L)) + lower;
	}

	/**
	 * Scales nextDouble's [0, 1) onto the range without swapping bounds. Example: (2, 5) with
	 * nextDouble 0.5 gives 0.5 * 3 + 2 = 3.5.
	 */
	public double getRandomDouble(final double lower,final  double higher) {
		return myRandom_.nextDouble() * (higher - lower) + lower;
	}

	public double getRandom() {
		return myRandom_.nextDouble();
	}

	public ProcessManager createResetClone() {
		return new ProcessManager(this);
	}

	@Deprecated
	public ProcessStatement getFreshBlockStatement(int blockIndex,
			ProcessGeneralAccess[] runnerArgs) {
		throw new RuntimeException("Not to be used anymore");
	}

	/**
	 * Returns a reset copy, so each call site runs the block with its own state. The block must
	 * have been registered with addBlockFunction, otherwise the null slot is dereferenced.
	 */
	public ProcessStatementXYielding getFreshBlockStatementX(int blockIndex,
			ProcessGeneralAccess[] runnerArgs) {
		return allBlocks_[blockIndex].statementsX_.getResetCopy();
	}

 /**
  * Timer triggers are checked only once per frame, on update index 0, using the environment's last
  * and current update times. Every handler is then offered one step; handlers that yielded earlier
  * in the frame skip themselves.
  */
 public void primaryUpdateSprite(final int currentFrameUpdateIndex, final RunnerSprite sprite,
		 final ProcessControl environment, SpriteContainerI container, RunnerVariablesI variables)
		 throws ProcessException {
		if (currentFrameUpdateIndex == 0 && timerEvents_.length > 0) {
			notifyTimeStep(environment.getLastUpdateTime(), environment.getCurrentUpdateTime());
		}
	 final SimpleVector<ProcessHandler> events = allProcessHandlers_;
	 final int processCount = events.size();
	 for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events.get( i);
			current.doPrimaryUpdateSprite(currentFrameUpdateIndex, sprite, environment,
					container, ProcessManager.this, variables);
	 }
	 lastUpdateIndex_++;
	}

 /**
  * Same pass as primaryUpdateSprite, but it counts the handlers whose doPrimaryUpdateStage reports
  * that a statement was stepped and returns that count.
  */
 public int primaryUpdateStage(final int currentFrameUpdateIndex, final RunnerStage stage,
		 final ProcessControl environment, StageContainerI container,
		 RunnerVariablesI variables) throws ProcessException {

		if (currentFrameUpdateIndex == 0 && timerEvents_.length > 0) {
			notifyTimeStep(environment.getLastUpdateTime(), environment.getCurrentUpdateTime());
		}
	 final SimpleVector<ProcessHandler> events = allProcessHandlers_;
	 final int processCount = events.size();
	 int runningCount = 0;
	 for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events.get( i);
			boolean isDidSomething = current.doPrimaryUpdateStage(currentFrameUpdateIndex, stage, environment,
					container, ProcessManager.this, variables);
			if (isDidSomething) {
			 ++runningCount;
			}
	 }
	 return runningCount;
	}

	/**
	 * The returned sequence number is consumed even when ph is null; a null handler is only
	 * reported through Debug and a stack dump, and it is not added to the update list.
	 */
	private final int addEvent(ProcessHandler ph) {
		final int index = addedAllEventCount_++;
		if (ph == null) {
			Debug.println("NUll process");
			Thread.dumpStack();
		} else {
			allProcessHandlers_.add( ph);
		}
		return index;
	}

	/**
	 * Each add method stores the handler both in its event array, for the notify methods, and in
	 * the update list, for stepping.
	 */
	public  int addOnServerLostProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(serverLostEvents_[index.getLookupIndex()] = new ProcessHandler(SERVER_LOST_TRIGGER, statement));
	}

	public  int addOnClientFoundProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(clientFoundEvents_[index.getLookupIndex()] = new ProcessHandler(CLIENT_FOUND_TRIGGER, statement));
	}

	public  int addOnClientLostProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(clientLostEvents_[index.getLookupIndex()] = new ProcessHandler(CLIENT_LOST_TRIGGER, statement));
	}

	public  int addOnServerStartedProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(serverStartedEvents_[index.getLookupIndex()] = new ProcessHandler(PLACEMARKER_TRIGGER, statement));
	}
	public  int addOnServerFailedProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(serverFailedEvents_[index.getLookupIndex()] = new ProcessHandler(PLACEMARKER_TRIGGER, statement));
	}
	public  int addOnClientStartedProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(clientStartedEvents_[index.getLookupIndex()] = new ProcessHandler(PLACEMARKER_TRIGGER, statement));
	}
	public  int addOnClientFailedProcess(EventIndex index, ProcessStatement statement) {
		return addEvent(clientFailedEvents_[index.getLookupIndex()] = new ProcessHandler(PLACEMARKER_TRIGGER, statement));
	}


	/**
	 * Fires when the trigger time lies in (previousTime, currentTime]. Example: trigger 2.0 with
	 * times 1.9 to 2.1 fires; the next step, 2.1 to 2.2, does not. Each upward crossing therefore
	 * restarts the script once.
	 */
	public  int addOnTimerGreaterThanProcess(EventIndex index, ProcessStatement statement, double timeTrigger) {
		return addEvent(timerEvents_[index.getLookupIndex()] = new ProcessHandler(new AbstractTrigger() {
		@Override
		public String getInfo() {
			return "OnTimerGreaterThan:"+timeTrigger;
		}

		@Override
		public boolean isTimeGreaterThanTrigger(double previousTime,
				double currentTime) {
			if ((previousTime < timeTrigger) && timeTrigger <= currentTime) {
				return true;
			} else {
				return false;
			}
		}

		}, statement)
		);
	}

	/**
	 * The trigger restarts the handler only when backdropIndex.isMatches reports that the new
	 * backdrop matches.
	 */
	public  int addOnBackgroundChangedProcess(EventIndex index, final CostumeIndex backdropIndex,
		 ProcessStatement statement) {
		return addEvent(backdropChangedEvents_[index.getLookupIndex()] = new ProcessHandler(new AbstractTrigger() {
		@Override
		public boolean isBackdropChanged(CostumeIndex newIndex) {
			return backdropIndex.isMatches(newIndex);
		}

		@Override
		public String getInfo() {
			return "OnBackgroundChanged:"+backdropIndex.getIndex();
		}
		}, statement)
		);
	}

	/**
	 * The trigger overrides only getInfo, so none of the trigger-checking activate methods restart
	 * this handler; activateAll still does.
	 */
	public  int addOnLoudnessGreaterThanProcess(EventIndex index, ProcessStatement statement, double loudnessTrigger) {
		Thread.dumpStack();
		return addEvent(loudnessEvents_[index.getLookupIndex()] = new ProcessHandler(new AbstractTrigger() {

		@Override
		public String getInfo() {
			return "OnLoudness:"+loudnessTrigger;
		}
		}, statement)
		);
	}

	/**
	 * Restarts every listed handler from the start of its statement, whatever its trigger.
	 */
	public void activateAll() {
		final SimpleVector<ProcessHandler> events = allProcessHandlers_;
		final int processCount = events.size();
		for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events.get( i);
			current.activateAll();
		}
	}

	public void stopAll() {
		final SimpleVector<ProcessHandler> events = allProcessHandlers_;
		final int processCount = events.size();
		for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events.get( i);
			current.stopAll();
		}
	}

	/**
	 * Stops every handler except the requester and then clears the flag, so the request ends with
	 * one pass.
	 */
	private void setStopOthersExcept(ProcessHandler exception) {
		final SimpleVector<ProcessHandler> events = allProcessHandlers_;
		final int processCount = events.size();
		for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events.get( i);
			if (current != exception) {
				current.stopAll();
			}
		}
		stopOthersRequested_ = false;
	}

	/**
	 * Only sets the flag; the handler that steps while it is raised performs the stop through
	 * setStopOthersExcept. Handlers reached in the update pass while it is still set skip their
	 * step.
	 */
	public void requestStopOthers() {
		stopOthersRequested_ = true;
	}

	private  boolean isStopOthersRequested() {
		return stopOthersRequested_;
	}

	/**
	 * Each timer handler decides from its own trigger time whether the step from previousTime to
	 * currentTime crosses it.
	 */
	public void notifyTimeStep(double previousTime, double currentTime) {
		ProcessHandler[] events = timerEvents_;
		final int processCount = events.length;
		for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events[i];
			current.activateTimeGreaterThan(previousTime, currentTime);
		}
	}

	public void notifyOnServerLost() {
		activateSet(serverLostEvents_);
	}

	public void notifyOnClientFound() {
		activateSet(clientFoundEvents_);
	}

	public void notifyOnClientLost() {
		activateSet(clientLostEvents_);
	}

	public void notifyOnServerStarted() {
		activateSet(serverStartedEvents_);
	}

	public void notifyOnServerFailed() {
		activateSet(serverFailedEvents_);
	}

	public void notifyOnClientStarted() {
		activateSet(clientStartedEvents_);
	}

	public void notifyOnClientFailed() {
		activateSet(clientFailedEvents_);
	}

	/**
	 * Restarts each handler in the array without asking its trigger, so all handlers registered
	 * for that event type start over.
	 */
	private final void activateSet(ProcessHandler[] events ) {
		final int processCount = events.length;
		for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events[i];
			current.activateMe();
		}
	}

	public void dumpProcessDetails() {
		 final SimpleVector<ProcessHandler> events = allProcessHandlers_;
		 final int processCount = events.size();
		 for (int i=0; i< processCount; ++i) {
				ProcessHandler current = events.get( i);
				Debug.println("Process ", i, " ", current.toString());
		 }
		
	}

	public void notifyOnSceneSetupOrStopWithBucket(SceneIndex sceneIndex,
			final ProcessActivationBucket activationBucket) {
		Thread.dumpStack();
	}

	public void notifyOnSceneStartStage(SceneIndex sceneIndex) {
		Thread.dumpStack();
	}

	public void notifyOnSceneStartSprite(SceneIndex sceneIndex,
			GlobalSceneSpriteIndex objectIndex) {
		Thread.dumpStack();
	}

	/**
	 * Unlike activateSet, this asks each backdrop trigger whether it matches the new index before
	 * restarting.
	 */
	public void notifyOnBackdropChanged(CostumeIndex backdropIndex) {
		ProcessHandler[] events = backdropChangedEvents_;
		final int processCount = events.length;
		for (int i=0; i< processCount; ++i) {
			ProcessHandler current = events[i];
			current.activateBackdropChanged(backdropIndex);
		}
	}

	/**
	 * Tracks the handlers started by one activation so a caller can poll until all of them have
	 * finished. Links are prepended and pruned on each query.
	 */
	public static final class ProcessActivationBucket
	implements ProcessTrackerI {
		private ActivationLink links_ = null;
		public void addActivation(ProcessHandler handler, int index) {
			links_ = new ActivationLink(handler, index, links_);
		}

		/**
		 * Prunes finished links first. Example: links for A, B, C where B has stopped are pruned
		 * to A and C, so true is returned; once all three have stopped, links_ becomes null and
		 * false is returned.
		 */
		@Override
		public boolean isProcessesStillRunning() {
			if (links_ != null) {
				links_ = links_.checkRunning();
			}
			if (links_ != null) {
				return true;
			} else {
				return false;
			}
		}
	}

	private static final class ActivationLink {
		private final ProcessHandler handler_;
		private final int index_;
		private ActivationLink previous_;

		public ActivationLink(ProcessHandler handler, int index, ActivationLink previous) {
			handler_ = handler;
			index_ = index;
			previous_ = previous;
		}

		/**
		 * Recurses down the chain before checking itself, so the recursion depth equals the number
		 * of links. A finished link is dropped by returning its already-pruned predecessor.
		 */
		public ActivationLink checkRunning() {
			if (previous_ != null) {
				previous_ = previous_.checkRunning();
			}
			if (handler_.isStillRunning(index_)) {
				return this;
			} else {
				return previous_;
			}
		}
	}

	/**
	 * Runs one script. baseStatement_ is the start statement, currentStatement_ the position
	 * reached (null while idle), activationID_ counts restarts for trackers, and notYielded_ gates
	 * stepping within one frame.
	 */
	private static final class ProcessHandler {
		private final ProcessStatement baseStatement_;
		private ProcessStatement currentStatement_ = null;
		private final Trigger trigger_;
		private int activationID_ = 0;
		private boolean notYielded_ = true;

		public ProcessHandler(Trigger trigger, ProcessStatement statement) {
			trigger_ = trigger;
			baseStatement_ = statement;
			
		}

		@Override
		public String toString() {
			SimpleStringBuffer sb = new SimpleStringBuffer();
			sb.append(trigger_.getInfo());
			sb.append(" ->");
			if (baseStatement_ == null) {
				sb.append("[NULL]");
			} else {
				baseStatement_.prettyPrint(new SimpleStringBufferBasedPrettyPrinter( sb));
			}
			return sb.toString();
		}

		public void stopAll() {
			stopProcess();
		}

		/**
		 * Update index 0 opens a new frame and re-enables a handler that yielded. A step that
		 * changes the stage's display index registers a frame-ending action. A step that changes
		 * the environment's yield index keeps this handler idle until the next frame. Halt
		 * exceptions end the script through stopProcess.
		 */
		public boolean doPrimaryUpdateStage(final  int currentFrameUpdateIndex,
				 final RunnerStage stage, final ProcessControl environment,
				 final StageContainerI container, final ProcessManager parent, final RunnerVariablesI variables)
				 throws ProcessException {
			boolean isDidSomething = false;
			if (currentFrameUpdateIndex == 0) {
				notYielded_ = true;
			}
			if (notYielded_) {
				if (!parent.isStopOthersRequested()) {
					try {
						if (currentStatement_ != null) {
							long initialDisplayUpdateIndex = stage.getDisplayUpdateIndex();
							long initialYieldIndex = environment.getYieldIndex();
							
							currentStatement_ = currentStatement_.doPrimaryUpdateStage( stage,
									environment, container, parent, variables);
							// Counts as work even when the step finishes the script and returns
							// null.
							isDidSomething = true;
							if (initialDisplayUpdateIndex != stage.getDisplayUpdateIndex()) {
								environment.registerFrameEndingActionOccured();
							}
							if (initialYieldIndex != environment.getYieldIndex()) {
								notYielded_ = false;
							}
						}
						// A step may raise the stop-others flag; the handler that raised it
						// survives while every other handler is stopped.
						if (parent.isStopOthersRequested()) {
							parent.setStopOthersExcept(this);
						}
					} catch (HaltProcess e) {
						stopProcess();
					} catch (AlgorithmHaltedException e) {
						stopProcess();
					}
				}
			}
			return isDidSomething;
		}

		/**
		 * Same stepping rules as doPrimaryUpdateStage, but nothing is returned, and
		 * StopScriptException also ends the script.
		 */
		public void doPrimaryUpdateSprite(int currentFrameUpdateIndex,
				final RunnerSprite sprite, final ProcessControl environment, final SpriteContainerI container,
				final ProcessManager parent, final RunnerVariablesI variables)
				throws ProcessException {
			if (currentFrameUpdateIndex == 0) {
				notYielded_ = true;
			}
			if (notYielded_) {
				try {
					if (!parent.isStopOthersRequested()) {
						if (currentStatement_ != null) {
							long initialYieldIndex = environment.getYieldIndex();
							long initialDisplayUpdateIndex = sprite.getDisplayUpdateIndex();
							currentStatement_ = currentStatement_.doPrimaryUpdateSprite( sprite, environment,
									container, parent, variables);
							if (initialDisplayUpdateIndex != sprite.getDisplayUpdateIndex()) {
								environment.registerFrameEndingActionOccured();
							}
							if (initialYieldIndex != environment.getYieldIndex()) {
								notYielded_ = false;
							}
						}
						if (parent.isStopOthersRequested()) {
							parent.setStopOthersExcept(this);
						}
					}
				} catch (StopScriptException e) {
					stopProcess();
				} catch (HaltProcess e) {
					stopProcess();
				} catch (AlgorithmHaltedException e) {
					stopProcess();
				}
			}
		}

		/**
		 * The copy starts idle, with activation count 0 and the yield gate open; only the trigger
		 * and a reset copy of the base statement are taken over.
		 */
		private ProcessHandler(ProcessHandler toClone) {
			trigger_ = toClone.trigger_;
			baseStatement_ = ProcessStatement.checkedGetResetCopy(toClone.baseStatement_);
		}

		public ProcessHandler getResetCopy() {
			return new ProcessHandler(this);
		}

		/**
		 * Stopping first resets the base statement, so a running script restarts from the
		 * beginning. The count rises by one, for example from 4 to 5, so trackers holding 4 then
		 * see it as finished.
		 */
		public void activateMe() {
			stopProcess();
			currentStatement_ = baseStatement_;
			activationID_++;
		}

		/**
		 * A handler counts as running for a tracker only while it is running and has not been
		 * restarted since the tracker recorded the activation.
		 */
		public boolean isStillRunning(int queryActivationID) {
			if (currentStatement_ != null) {
				if (queryActivationID == activationID_) {
					return true;
				} else {
					// It has been stopped and started again since that activation
					return false;
				}
			} else {
				return false;
			}
		}

		/**
		 * Resets only when a script is running, so stopping an idle handler has no effect.
		 */
		private final void stopProcess() {
			if (currentStatement_ != null) {
				currentStatement_ = null;
				baseStatement_.reset();
			}
		}

		public void activateServerFound() {
			if (trigger_.isServerFound()) {
				activateMe();
			}
		}

		public void activateServerLost() {
			if (trigger_.isServerLost()) {
				activateMe();
			}
		}

		public void activateClientFound() {
			if (trigger_.isClientFound()) {
				activateMe();
			}
		}

		public void activateClientLost() {
			if (trigger_.isClientLost()) {
				activateMe();
			}
		}

		public void activateSceneRootInitiate(SceneIndex sceneIndex) {
			if (trigger_.isSceneRootInitate(sceneIndex)) {
				activateMe();
			}
		}

		public void activateTimeGreaterThan(double previousTime, double currentTime) {
			if (trigger_.isTimeGreaterThanTrigger(previousTime, currentTime)) {
				activateMe();
			}
		}

		private final void dumpBaseStatement() {
			SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
			baseStatement_.prettyPrint( pp);
		}

		private final void dumpCurrentStatement() {
			SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
			if (currentStatement_ != null) {
				currentStatement_.prettyPrint(pp);
			} else {
				pp.print("[NO STATEMENTS]");
			}
		}

		/**
		 * Handlers whose trigger does not match the scene are stopped rather than left running.
		 */
		public void activateSceneSetupOrStop(SceneIndex sceneIndex) {
			if (trigger_.isSceneSetup(sceneIndex)) {
				activateMe();
				
			} else {
				stopProcess();
			}
		}

		/**
		 * As activateSceneSetupOrStop, but it records the new activation count in the bucket after
		 * activateMe raises it.
		 */
		public void activateSceneSetupOrStopTrack(SceneIndex sceneIndex,
				final ProcessActivationBucket activationBucket) {
			if (trigger_.isSceneSetup(sceneIndex)) {
				activateMe();
				activationBucket.addActivation(this, activationID_);
			} else {
				stopProcess();
			}
		}

		/**
		 * The bucket is given the post-restart activation count, so only this run is tracked.
		 */
		public void activateMessageBroadcastTrack(int messageIndex,
				 final ProcessActivationBucket activationBucket) {
			if (trigger_.isMessageTrigger(messageIndex)) {
				activateMe();
				activationBucket.addActivation(this, activationID_);
			}
		}

		public void activateMessageBroadcastNoTrack(int messageIndex) {
			if (trigger_.isMessageTrigger(messageIndex)) {
				activateMe();
			}
		}

		public void activateBackdropChanged(CostumeIndex backdropIndex) {
			if (trigger_.isBackdropChanged(backdropIndex)) {
				activateMe();
			}
		}

		public void activateAll() {
			activateMe();
		}

		/**
		 * Stop the current process unless it is the given handler
		 * @param processHandler
		 */
		public void stopIfNot(ProcessHandler processHandler) {
			if (this != processHandler) {
				stopProcess();
			}
		}
	}

	/**
	 * Each predicate is asked by the matching activate method of ProcessHandler; getInfo feeds
	 * toString and the debug dump.
	 */
	private interface Trigger {

		boolean isInitialiseTrigger();

		boolean isBackdropChanged(CostumeIndex newIndex);

		boolean isTimeGreaterThanTrigger(double previousTime,
				double currentTime);

		boolean isKeyPressed(String keyText, GlobalSceneSpriteIndex targetIndexMaybeNull);

		String getInfo();

		boolean isClientFound();
		boolean isClientLost();
		boolean isServerFound();
		boolean isServerLost();

		boolean isSceneRootInitate(SceneIndex scene);

		boolean isClicked(SceneIndex currentSceneMaybeNull,
				GlobalSceneSpriteIndex targetIndexMaybeNull);

		boolean isMessageTrigger(int messageID);

		boolean isSceneStart(SceneIndex sceneIndex,
				GlobalSceneSpriteIndex objectIndexMaybeNull);

		boolean isSceneSetup(SceneIndex sceneIndex);
	}

	/**
	 * These arrays are indexed by EventIndex lookup index and sized by the constructor; each slot
	 * must be filled by its add method before the arrays are walked.
	 */
	private final ProcessHandler timerEvents_[];
	private final ProcessHandler loudnessEvents_[];
	private final ProcessHandler backdropChangedEvents_[];
	private final ProcessHandler clientFoundEvents_[];
	private final ProcessHandler clientLostEvents_[];
	private final ProcessHandler serverLostEvents_[];
	private final ProcessHandler clientFailedEvents_[];
	private final ProcessHandler clientStartedEvents_[];
	private final ProcessHandler serverFailedEvents_[];
	private final ProcessHandler serverStartedEvents_[];

	/**
	 * Update order for the primary update loops; appended by addEvent, or rebuilt in category
	 * order by the clone constructor.
	 */
	private final SimpleVector<ProcessHandler> allProcessHandlers_ = new SimpleVector<>();
	/**
	 * Raised by requestStopOthers and cleared by setStopOthersExcept.
	 */
	private boolean stopOthersRequested_ = false;
	private final int addedSceneEventCount_ = 0;
	/**
	 * Next sequence number returned by addEvent; a reset clone starts it again at 0.
	 */
	private int addedAllEventCount_ = 0;
	/**
	 * Increased once per primaryUpdateSprite call.
	 */
	private int lastUpdateIndex_ = 0;

}
