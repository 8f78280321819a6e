/*
 * Fades the current node out and then the next node in, stepping on a ThreadPool task and applying
 * each step on the JavaFX thread through Platform.runLater. One lock object, shared by the
 * handler, its TransitionHandler and that task's FXInterface, guards every field they exchange.
 * setTransition starts a task only when none is running and otherwise redirects the running one.
 * On completion the task clears the handler's reference under the lock, so the next call starts
 * afresh.
 */
package onion.fx.support;

import javafx.application.Platform;
import javafx.scene.Node;

import onion.fx.SimpleActionFX;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/*
 * Fade out the current node, then fade in the next one, stepping on a thread pool task
 */
public class FXTransitionHandler {
	private ThreadPool threads_;
	private final Object lock_ = new Object();
	private TransitionHandler currentTransitionOrNull_ = null;
	private TransitionTypeI fadeInType_ = FXTransitionHandler.FADER;
	private TransitionTypeI fadeOutType_ = FXTransitionHandler.FADER;
	public FXTransitionHandler(ThreadPool threads) {
		threads_=threads;
	}
	
	public void setTransition(Node currentNode, Node newNode,SimpleActionFX crossOverAction) {
		//Note that FX-critical stuff like crossoveraction must be put in FXInterface whose code will run
		//on another thread. Thus synchronized system below.
		synchronized (lock_) {
			if (currentTransitionOrNull_==null) {
				currentTransitionOrNull_ = new TransitionHandler(lock_,currentNode, newNode, crossOverAction,fadeOutType_,fadeInType_,this);
				threads_.doTask(currentTransitionOrNull_); 
			} else {
				// A running transition is retargeted rather than a second task being started.
				currentTransitionOrNull_.update(newNode,crossOverAction);
			}
		}
	}
	/**
	 * Runs on the task thread while it holds lock_, which makes this write visible to
	 * setTransition.
	 */
	private void transitionCompleteWithSync(TransitionHandler transitionHandler) {
		assert currentTransitionOrNull_==transitionHandler;
		currentTransitionOrNull_=null;
	}

	private static final class TransitionHandler implements XRunnable{
		//Each handler reports back to its parent when done
		private double transitionLevel_ = 0;
		private double stepAmount_ = .1;
		private long transitionTime = 16;
		private final Object lock_;
		private boolean isTransitioningOut_ = true;
		private Node currentNode_;
		private Node nextNode_;
		private SimpleActionFX crossOverAction_;
		private TransitionTypeI fadeInType_;
		private TransitionTypeI fadeOutType_;
		private final FXInterface updateFX_;
		private final FXTransitionHandler parent_;
		
		public TransitionHandler(Object lock,Node currentNode,Node nextNode,SimpleActionFX crossOverAction,TransitionTypeI fadeOutType, TransitionTypeI fadeInType,FXTransitionHandler parent) {
			lock_=lock;
			currentNode_ = currentNode;
			nextNode_ = nextNode;
			crossOverAction_ = crossOverAction;
			fadeOutType_ = fadeOutType;
			fadeInType_ = fadeInType;
			parent_=parent;
			updateFX_=new FXInterface(lock_);
		}
		
		/**
		 * While fading out, only the target and action change. Once fading in, the node being
		 * faded in becomes the one to fade out and the fade-out phase restarts.
		 */
		public void update(Node nextNode,SimpleActionFX crossOverAction) {
			synchronized (lock_) {
				if (isTransitioningOut_) {
					nextNode_ = nextNode;
					crossOverAction_=crossOverAction;
				} else {
					//Finished transition out
					currentNode_ = nextNode_;
					nextNode_ = nextNode;
					isTransitioningOut_ = true;
					crossOverAction_=crossOverAction;				
				}		
			}
		}
		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			while (true) {
				synchronized (lock_) { 
					boolean isFinished = false;
					callback.queryPleaseStop();
					double lastLevel = transitionLevel_;
					// At 0.1 per 16 ms tick, each phase passes 1.0 after about ten ticks, roughly
					// 170 ms.
					transitionLevel_+=stepAmount_;
					if (transitionLevel_>1.0) {
						if (isTransitioningOut_) {
							isTransitioningOut_=false;
							transitionLevel_=0.0;
							//Do the crossover
							updateFX_.updateWhileSync(transitionLevel_, fadeInType_,false, nextNode_);
							updateFX_.setExtraActionWhileSync(crossOverAction_);
							Platform.runLater(updateFX_);								
						} else { //Finish up						
							// The stepped level overshoots 1.0, so one final update sets exactly
							// 1.0 before finishing.
							if (lastLevel<1.0) {
								//Run the last one
								updateFX_.updateWhileSync(1.0,fadeInType_, false, nextNode_);
								Platform.runLater(updateFX_);
								isFinished = true;
							}
						}
					} else {
						if (isTransitioningOut_) {
							//Fading out current
							updateFX_.updateWhileSync(transitionLevel_,fadeOutType_, true, currentNode_);
						} else {
							//Fading in to the next node "up front"
							updateFX_.updateWhileSync(transitionLevel_,fadeInType_, false, nextNode_);
						}
						Platform.runLater(updateFX_);
					}								
					if (isFinished) {
						//Done
						parent_.transitionCompleteWithSync(this);
						return;
					}					
				}
				// Sleeping outside the lock lets queued FXInterface runs, which take the same
				// lock, apply between steps.
				try {
					Thread.sleep(transitionTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		}
	}
	/**
	 * Level 0.3 gives opacity 0.7 when fading out and 0.3 when fading in.
	 */
	private static final TransitionTypeI FADER = new TransitionTypeI() {
		@Override
		public void updateNodeFX(Node currentNode, double transitionLevel, boolean isTransitionOut) {			
			if (isTransitionOut) {
				//transitionLevel 0 -> not transitioning -> opacity 1
				currentNode.setOpacity(1.0-transitionLevel);					
			} else {
				currentNode.setOpacity((transitionLevel));
			}		
		}
	};

	/**
	 * One instance is posted again on each step. Each run reads the fields under the lock at that
	 * moment, so queued posts all apply the latest level.
	 */
	private static final class FXInterface implements Runnable {
		private double transitionLevel_ = 0;
		private final Object lock_;
		private TransitionTypeI transitionType_;
		private Node node_;
		private boolean isTransitionOut_ = false;
		private SimpleActionFX actionToDoOrNull_;
		public FXInterface(Object lock) {
			lock_=lock;
		}
		public void setExtraActionWhileSync(SimpleActionFX actionToDoOrNull) {
			actionToDoOrNull_=actionToDoOrNull;
		}
		public void updateWhileSync(double transitionLevel, TransitionTypeI transitionType, boolean isTransitionOut,Node node) {
			isTransitionOut_=isTransitionOut;
			transitionLevel_=transitionLevel;
			transitionType_=transitionType;
			node_ = node;
		}
		@Override
		public void run() {
			synchronized(lock_) {
				transitionType_.updateNodeFX(node_, transitionLevel_, isTransitionOut_);
				if (actionToDoOrNull_!=null) {
					actionToDoOrNull_.doActionFX();
					// Cleared so the crossover action fires once, although the same runnable is
					// posted many times.
					actionToDoOrNull_=null;
				}
			}
		}
		
	}
	private interface TransitionTypeI {
		public void updateNodeFX(Node node, double transitionLevel, boolean isTransitionOut);
	}
}
