/*
 * Runs interpreter threads cooperatively in frames made of quanta. addThread wraps each thread in
 * a pooled handler appended to a list. Each quantumUpdate steps every due handler, keeps survivors
 * packed at the front and returns ended handlers to the pool. Callers start each frame with
 * startFrame, which resets the quantum index to 0, then call quantumUpdate until isShouldEndFrame
 * is true. The handler given back as a GThreadConnection stops or queries its thread by the
 * caller's user ID, so a recycled handler ignores its former owner.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.internalrunner.process.thread.IRThreadTimeStepResult;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

public class GlobalIRThreadManager {
	/**
	 * Opaque owner token; handlers compare it by reference.
	 */
	public static interface UserIDObject { }
	
	public static interface GThreadConnection {
		void stopProcess(UserIDObject userID);
		boolean isStillRunning(UserIDObject userID);
	}

	private final ThreadList current_;
	private final HandlerPool pool_;
	private final boolean useLatestIREngine_;
	
	public GlobalIRThreadManager(int maxThreadEstimate, boolean useLatestIREngine) {
		this.useLatestIREngine_ = useLatestIREngine;
		this.pool_ = new HandlerPool();
		this.current_ = new ThreadList(pool_, maxThreadEstimate);
	}

	public boolean isUseLatestIREngine() {
		return useLatestIREngine_;
	}

	public int getCurrentFrameQuantumIndex() {
		return current_.getCurrentFrameQuantumIndex();
	}

	/**
	 * Recycles finished handlers; a handler must be unlinked when it goes in or comes out, which
	 * checkUnused asserts when assertions are enabled.
	 */
	private static final class HandlerPool {
		private final SimpleVector<ThreadHandler> handlerPool_ = new SimpleVector<>();
		
		private ThreadHandler allocateHandler(IRThread statement, UserIDObject userID, boolean isStrongThread, ThreadList list) {
			if (handlerPool_.isEmpty())
				return new ThreadHandler(statement, userID, isStrongThread);
			else {
				final ThreadHandler result = handlerPool_.pop();
				result.checkUnused();
				// relink also resets the last result to NORMAL_RUNNING, so a recycled handler does
				// not start out looking ended.
				result.relink(statement, userID, isStrongThread);
				return result;
			}
		}
		
		public void returnHandler(ThreadHandler processHandler) {
			processHandler.checkUnused();
			handlerPool_.addElement(processHandler);
		}
	}
	
	private static int threadCount_ = 0;
	private static final class ThreadHandler implements GThreadConnection {
		private IRThread currentStatement_ = null;
		private final int activationID_ = 0;
		@SuppressWarnings("unused")
		private long frameInitialYieldIndex_;
		private UserIDObject currentUserID_;
		private final int myTheadID_;
		private IRThreadTimeStepResult lastQuantumResult_ = IRThreadTimeStepResult.NORMAL_RUNNING;
		private boolean yielded_ = false;
		private boolean isStrongThread_;
		
		public ThreadHandler(IRThread statement, UserIDObject userID, boolean isStrongThread) {
			this.currentStatement_ = statement;
			this.currentUserID_ = userID;
			this.isStrongThread_ = isStrongThread;
			myTheadID_ = threadCount_++;
		}
		
		/**
		 * A weak handler whose last result was NORMAL_RUNNING sits out whenever normal running is
		 * disallowed. Otherwise every handler runs in a frame's first quantum (index 0), and in
		 * later quanta only handlers whose last result reports full-speed running go on.
		 */
		public boolean isShouldRunInQuantum(int currentFrameUpdateIndex, boolean allowNormalRunning) {
			if (!isStrongThread_ && ! allowNormalRunning && lastQuantumResult_ == IRThreadTimeStepResult.NORMAL_RUNNING)
				return false;
			else
				if (currentFrameUpdateIndex != 0 && ! lastQuantumResult_.isFullSpeedRunning())
					return false;
				else
					return true;
		}

		public void checkUnused() {
			assert(currentStatement_ == null);
		}
		
		// Part of link with user:
		public void unlink() {
			this.currentUserID_ = null;
			this.currentStatement_ = null;
		}
		
		public void stop() {
			if (currentStatement_ != null)
				lastQuantumResult_ = IRThreadTimeStepResult.ENDED;
			unlink();
		}
		
		public void relink(IRThread statement, UserIDObject userID, boolean isStrongThread) {
			this.currentStatement_ = statement;
			this.currentUserID_ = userID;
			this.isStrongThread_ = isStrongThread;
			this.lastQuantumResult_ = IRThreadTimeStepResult.NORMAL_RUNNING;
		}

		@Override
		public final boolean isStillRunning(UserIDObject userID) {
			// The owner is checked by reference, so once the handler is relinked to another user
			// the old owner sees false.
			if (lastQuantumResult_.isOperating()
					&& currentStatement_ != null
					&& currentUserID_ == userID)
				return true;
			else
				return false;
		}

		@Override
		public final void stopProcess(UserIDObject userID) {
			// Only clears the link. The next quantumUpdate sees null, returns ENDED, and the list
			// frees the handler. A handler relinked to another user is left alone.
			if (currentUserID_ == userID) {
				this.currentUserID_ = null;
				this.currentStatement_ = null;
			}
		}
		
		@Override
		public String toString() {
			return "[TH(" + myTheadID_ + "):" + (currentStatement_ == null ? true : false) + "/]";
		}
		
		/**
		 * A null statement means stopProcess or unlink cleared the link, so the thread reports
		 * ENDED and the list releases the handler.
		 */
		public IRThreadTimeStepResult quantumUpdate(int currentFrameUpdateIndex, ProcessControl environment) {
			if (currentStatement_ == null) {
				return lastQuantumResult_ = IRThreadTimeStepResult.ENDED;
			} else {
				// HaltProcess must be caught ahead of its superclass ProcessException. Halts end
				// the thread quietly, other process exceptions are printed, and every caught case
				// leaves the thread ENDED.
				try {
					final IRThreadTimeStepResult timeStepResult = currentStatement_.quantumPass(currentFrameUpdateIndex, environment);
					lastQuantumResult_ = timeStepResult;
					yielded_ = timeStepResult == IRThreadTimeStepResult.YIELDED;
					return timeStepResult;
				} catch (HaltProcess ouch) {
					// Halted: the thread simply ends.
				} catch (AlgorithmHaltedException ouch) {
					// Halted: the thread simply ends.
				} catch (ProcessException ouch) {
					// Don't know - a problem.
					ouch.printStackTrace();
				}
				return lastQuantumResult_ = IRThreadTimeStepResult.ENDED;
			}
		}
	}
		
	/** The active thread handlers, compacted in place as threads end. */
	private static final class ThreadList {
		private ThreadHandler[] handlers_;
		private int handlerCount_ = 0;
		private final HandlerPool pool_;
		/**
		 * Slots below handlerCount_ hold live handlers. During a pass currentIndex_ reads and
		 * shiftIndex_ writes, so survivors slide down over slots freed by ended threads.
		 */
		private int currentIndex_ = 0;
		private int shiftIndex_ = 0;
		private int addCount_ = 0;
		private int currentFrameQuantumIndex_ = 0;
		/** The count of the last normal-running processes from the last frame or quantum. */
		private int lastNormalRunningCount_ = 0;
		/** Last finished count.  Used to check progress when only weak threads are running. */
		private int lastFinishedCount_;
		/** The count of the last strong-running processes from the last frame or quantum. */
		private int lastStrongRunningCount_ = 0;
		/** The count of the last weak-running processes from the last frame or quantum. */
		private int lastWeakRunningCount_ = 0;
		/** Number of consecutive quanta in which only weak threads were running. */
		private int weakOnlyQuantumCount_ = 0;

		
		public ThreadList(HandlerPool pool, int maxThreadEstimate) {
			pool_ = pool;
			handlers_ = new ThreadHandler[maxThreadEstimate];
		}

		/** Called when we want to restart processing at the next frame. */
		public void restartProcessing() {
			shiftIndex_ = 0;
			currentFrameQuantumIndex_ = 0;
			currentIndex_ = 0;
			lastNormalRunningCount_ = 0;
			lastStrongRunningCount_ = 0;
			lastWeakRunningCount_ = 0;
			weakOnlyQuantumCount_ = 0;
		}
		
		/**
		 * Serves stop requests and HALT_ALL: each handler is unlinked and pooled, the list is
		 * emptied, and the counters are reset.
		 */
		public void haltAll() {
			final ThreadHandler hs[] = handlers_;
			final int handlerCount = handlerCount_;
			final HandlerPool pool = pool_;

			for (int i = 0; i < handlerCount; i++) {
				ThreadHandler h = hs[i];
				
				if (h != null) {
					h.unlink();
					pool.returnHandler(h);
				}
			}
			
			handlerCount_ = 0;
			restartProcessing();
		}
		
		public int getCurrentFrameQuantumIndex() {
			return currentFrameQuantumIndex_;
		}
		
		/** Runs one quantum over the threads; returns false when a breakpoint was hit. */
		public boolean quantumUpdate(ProcessControl control, boolean allowNormalRunning) {
			int runningCount = 0;
			int yieldedCount = 0;
			final int initialAddCount = addCount_;
			final int currentFrameUpdateIndex = currentFrameQuantumIndex_;
			
			int endHandlerCount = handlerCount_;
			if (currentIndex_ == 0) {
				// Starting a new pass over the threads.
				lastNormalRunningCount_ = 0;
				lastStrongRunningCount_ = 0;
				lastWeakRunningCount_ = 0;
				lastFinishedCount_ = 0;
			}
			
			int rerunCount = control.getStrongThreadRerunCount();
			
			// With handlers A, B, C where B ends: A stays in slot 0 (shift 1), B is pooled and its
			// slot nulled, and C moves to slot 1 (shift 2), so handlerCount_ ends at 2. The
			// condition rereads handlerCount_, so handlers appended mid-pass are visited too.
			while (currentIndex_ != handlerCount_) {
				if (control.isShouldStop()) {
					Debug.println("DOING HALT!");
					haltAll();
					return true;
				}
				
				final ThreadHandler current = handlers_[currentIndex_];

				if (! current.isShouldRunInQuantum(currentFrameUpdateIndex, allowNormalRunning)) {
					if (shiftIndex_ != currentIndex_) {
						handlers_[shiftIndex_] = current;
						handlers_[currentIndex_] = null;
					} else {
						// Already moved.
					}
					shiftIndex_++;
				} else {
					final IRThreadTimeStepResult state = current.quantumUpdate(currentFrameUpdateIndex, control);
					switch (state) {
						case NORMAL_RUNNING:
							runningCount++;
							
							if (shiftIndex_ != currentIndex_) {
								handlers_[shiftIndex_] = current;
								handlers_[currentIndex_] = null;
							} else {
								// Already moved.
							}
							shiftIndex_++;
							lastNormalRunningCount_++;
							break;
						
						case WEAK_RUNNING:
							runningCount++;
							if (shiftIndex_ != currentIndex_) {
								handlers_[shiftIndex_] = current;
								handlers_[currentIndex_] = null;
							} else {
								// Already moved.
							}
							shiftIndex_++;
							lastWeakRunningCount_++;
							break;
						
						case STRONG_RUNNING:
							// The rerun budget is refetched after each handler. With a budget of
							// 2, a thread that keeps reporting STRONG_RUNNING can run up to three
							// times here, because continue skips advancing currentIndex_.
							if (rerunCount > 0) {
								// Don't yield or increment shiftIndex_.
								rerunCount--;
								continue;
							} else {
								runningCount++;
								if (shiftIndex_ != currentIndex_) {
									handlers_[shiftIndex_] = current;
									handlers_[currentIndex_] = null;
								} else {
									// Already moved.
								}
								shiftIndex_++;
								lastStrongRunningCount_++;
								break;
							}
						
						case YIELDED:
							if (shiftIndex_ != currentIndex_) {
								handlers_[shiftIndex_] = current;
								handlers_[currentIndex_] = null;
							} else {
								// Already moved.
							}
							shiftIndex_++;
							yieldedCount++;
							break;
						
						case ENDED:
							// Return handler to pool.
							current.unlink();
							pool_.returnHandler(current);
							handlers_[currentIndex_] = null;
							lastFinishedCount_++;
							break;
						
						// Returns without advancing currentIndex_ or compacting. The next call
						// therefore resumes at this handler with the pass's counts intact, while
						// slots between shiftIndex_ and currentIndex_ stay null.
						case BREAKPOINT:
							// Stop keeping processing once we get a breakpoint.
							return false;
			
						case HALT_ALL:
							// Stop everything immediately.
							haltAll();
							return true;
					}
				}
				currentIndex_++;
				rerunCount = control.getStrongThreadRerunCount();
			}
			
			// Counts consecutive completed passes in which only weak threads reported running; any
			// normal or strong runner resets it.
			if (lastNormalRunningCount_ == 0
					&& lastStrongRunningCount_ == 0
					&& lastWeakRunningCount_ > 0)
				weakOnlyQuantumCount_++;
			else
				weakOnlyQuantumCount_ = 0;
				
			final int removedCount = handlerCount_ - shiftIndex_;
			// The list shrinks to the survivors, and the quantum index moves past the frame's
			// first quantum.
			currentFrameQuantumIndex_++;
			currentIndex_ = 0;
			handlerCount_ = shiftIndex_;
			shiftIndex_ = 0;
			
			doHandlerCheck();
			
			return true;
		}

		/**
		 * After compaction no slot below handlerCount_ should be null; any null found is only
		 * reported through Debug.
		 */
		private final void doHandlerCheck() {
			boolean problems = false;
			for (int i = 0; i < handlerCount_; i++)
				if (handlers_[i] == null) {
					Debug.println("FOUND BLANK AT ", i);
					problems = true;
				}

			if (problems) {
				Debug.println("Handler check problems found:", handlerCount_, "  ", handlers_);
			}
		}

		private void addThreadDirect(ThreadHandler handler) {
			if (handlerCount_ == handlers_.length) {
				// Growth happens only when full, where count equals length, so the array gains 10
				// slots, e.g. from 8 to 18.
				final ThreadHandler newValues[] = new ThreadHandler[Math.max(handlers_.length, handlerCount_ + 10)];
				System.arraycopy(handlers_, 0, newValues, 0, handlerCount_);
				handlers_ = newValues;
			}
			
			handlers_[handlerCount_] = handler;
			handlerCount_++;
			addCount_++;
		}

		public GThreadConnection addThread(IRThread statement, UserIDObject userID, boolean isStrongThread) {
			final ThreadHandler th = pool_.allocateHandler(statement, userID, isStrongThread, this);
			addThreadDirect(th);
			return th;
		}

		/**
		 * Skips nulls and pools each handler, also clearing every slot. Unlike haltAll, it leaves
		 * the pass counts and quantum index unchanged.
		 */
		public void stopAll() {
			for (int i = handlerCount_ - 1; i >= 0; i--) {
				ThreadHandler ph = handlers_[i];
				// A pass left at a breakpoint has blanks between shiftIndex_ and currentIndex_.
				if (ph != null) {
					ph.stop();
					pool_.returnHandler(ph);
				}
				handlers_[i] = null;
			}

			handlerCount_ = 0;
			currentIndex_ = 0;
			shiftIndex_ = 0;
		}

		public boolean isShouldEndFrame(boolean externalFrameEndingSignaled) {
			return !isShouldContinueFrame(externalFrameEndingSignaled);
		}
		
		/**
		 * Any normal or strong runner in the last pass keeps the frame going; once the caller
		 * signals the frame end, normal runners stop counting. Weak runners count only if some
		 * thread finished in that pass. A pass with only weak runners and nothing finished gives
		 * false.
		 */
		public boolean isShouldContinueFrame(boolean externalFrameEndingSignaled) {
			boolean result;
			
			if (externalFrameEndingSignaled)
				result = lastStrongRunningCount_ > 0
						|| (
							lastWeakRunningCount_ > 0 && lastFinishedCount_ > 0);
			else
				result = lastNormalRunningCount_ > 0
					|| lastStrongRunningCount_ > 0
					|| (
							lastWeakRunningCount_ > 0 && lastFinishedCount_ > 0);
			
			return result;
		}
	}

	public GThreadConnection addThread(IRThread statement, UserIDObject userID, boolean isStrongThread) {
		GThreadConnection result = current_.addThread(statement, userID, isStrongThread);
		threadAddCheck_++;
		return result;
	}

	public void stopAll() {
		current_.stopAll();
	}
	
	int threadAddCheck_ = 0;
	int updateCount_ = 0;

	public void startFrame() {
		current_.restartProcessing();
	}

	public boolean isShouldEndFrame(boolean externalFrameEndingSignaled) {
		return current_.isShouldEndFrame(externalFrameEndingSignaled);
	}

	public boolean quantumUpdate(ProcessControl control, boolean allowNormalRunning) {
		return current_.quantumUpdate(control, allowNormalRunning);
	}
}
