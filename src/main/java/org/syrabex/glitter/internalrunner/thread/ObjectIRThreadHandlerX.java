/*
 * Runs a yielding ProcessStatementXYielding as a thread under the GlobalIRThreadManager. Progress
 * is tracked as a PSRunState instead of a current statement: each pass calls the pass updater's
 * doPrimaryQuantum on the base statement and stores the state it returns. startThread resets the
 * state to RUNNING and registers with the manager, as a strong thread or not, whenever it has no
 * connection the manager still tracks. A pass ends the thread when the state is no longer
 * operating or the object's validity index has changed. Otherwise the run state decides the result
 * returned to the manager.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.process.BreakpointProcessException;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.HaltProcess;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.StopAllProcessesException;
import org.syrabex.glitter.internalrunner.process.StopScriptException;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.internalrunner.process.thread.IRThreadTimeStepResult;
import org.syrabex.glitter.internalrunner.processx.PSRunState;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public final class ObjectIRThreadHandlerX implements IRThread, GlobalIRThreadManager.UserIDObject {
    private final ProcessStatementXYielding baseStatement_;
    private GlobalIRThreadManager.GThreadConnection threadConnection_;

    private final IRObjectPassUpdater passUpdater_;

    private int currentThreadValidityIndex_;

    /**
     * Starts as DONE, so a new handler reports not running until startThread resets it to RUNNING.
     */
    private PSRunState currentRunState_ = PSRunState.DONE;

    /**
     * When false, a display update still ends this pass but does not tell the environment that the
     * frame ended.
     */
    private final boolean endFrameOnDisplayUpdate_;
    /**
     * Passed to addThread each time this handler registers with the manager.
     */
    private final boolean isStrongThread_;

    public ObjectIRThreadHandlerX(ProcessStatementXYielding baseStatement, IRObjectPassUpdater passUpdater,
            boolean endFrameOnDisplayUpdate, boolean isStrongThread) {

        baseStatement_ = baseStatement;
        passUpdater_ = passUpdater;
        endFrameOnDisplayUpdate_ = endFrameOnDisplayUpdate;
        isStrongThread_ = isStrongThread;

        currentThreadValidityIndex_ = passUpdater.getCurrentObjectThreadValidityIndex();
        assert(passUpdater != null);
    }

    @Override
    public String toString() {
        final SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        pp.print("{").increaseIndent().newLine();
        pp.print("Base:"); baseStatement_.prettyPrint(pp); pp.newLine();
        pp.decreaseIndent().print("}");
        return pp.toString();
    }

    public boolean startThread(GlobalIRThreadManager threadManager, boolean restartIfCurrentlyRunning) {
        final boolean stillRunning = isStillRunning();
        if (!restartIfCurrentlyRunning && stillRunning) {
            Debug.println("Thread already running");
            return false;
        }

        reset();

        // Registration depends on the connection alone: a handler whose state is DONE but whose
        // connection the manager still tracks reuses that connection instead of adding a second
        // entry.
        if (threadConnection_ == null || !threadConnection_.isStillRunning(this)) {
            threadConnection_ = threadManager.addThread(this, this, isStrongThread_);
        }

        return true;
    }

    /**
     * A RUNNING state with a dropped connection still counts as not running, and so does a live
     * connection whose state is not operating.
     */
    public boolean isStillRunning() {
        if (threadConnection_ == null) {
            return false;
        } else if (threadConnection_.isStillRunning(this) == false) {
            return false;
        } else if (currentRunState_.isOperatingState() == false) {
            return false;
        } else {
            return true;
        }
    }

    public void reset() {
        currentThreadValidityIndex_ = passUpdater_.getCurrentObjectThreadValidityIndex();
        baseStatement_.reset();
        // RUNNING is set after the base statement is reset, so the next quantumPass steps the
        // script from its start.
        currentRunState_ = PSRunState.RUNNING;
    }

    private final void stopProcess() {
        // Marks the run DONE only; the connection is released when the end of quantumPass or the
        // next pass calls threadEnded.
        currentRunState_ = PSRunState.DONE;
    }

    @Override
    public void bumpThreadValidty() {
        // Adopting the bumped index keeps this thread valid and makes every other thread of the
        // object that holds an older index end on its next pass.
        currentThreadValidityIndex_ = passUpdater_.bumpObjectThreadValidityIndex();
    }

    private final IRThreadTimeStepResult threadEnded() {
        currentRunState_ = PSRunState.DONE;
        threadConnection_ = null;
        return IRThreadTimeStepResult.ENDED;
    }

    @Override
    public IRThreadTimeStepResult quantumPass(int currentFrameUpdateIndex, ProcessControl environment)
            throws ProcessException, AlgorithmHaltedException {

        // A finished or invalidated thread reports ENDED and releases its connection.
        if (!currentRunState_.isOperatingState()) { return threadEnded(); }
        if (!passUpdater_.isMatchingValidityIndex(currentThreadValidityIndex_)) {
            return threadEnded();
        }

        environment.setCurrentThread(this);

        final long initialDisplayUpdateIndex = passUpdater_.getDisplayUpdateIndex();
        final long yieldIndex = environment.getYieldIndex();
        try {
            // The returned state is stored before the checks below, so both the final return and
            // the next pass see the state the step left.
            final PSRunState runState = currentRunState_ = passUpdater_.doPrimaryQuantum(baseStatement_, currentFrameUpdateIndex, environment);
            if (initialDisplayUpdateIndex != passUpdater_.getDisplayUpdateIndex()) {
                // The display was updated: dont do anything else
                if (endFrameOnDisplayUpdate_) {
                    environment.registerFrameEndingActionOccured();
                }
                // After a display update the result comes from the run state's normal IR state
                // rather than always being YIELDED.
                return runState.isOperatingState() ? runState.getNormalIRState() : threadEnded();
            } else if (yieldIndex != environment.getYieldIndex()) {
                // A yield without a display update reports YIELDED while the state is still
                // operating.
                return runState.isOperatingState() ? IRThreadTimeStepResult.YIELDED : threadEnded();
            }

        } catch (BreakpointProcessException e) {
            // Only the run state changes here; no next statement is taken from the exception, and
            // the base statement is stepped again on later passes.
            currentRunState_ = PSRunState.YIELDED;
            environment.markLastBreakpoint(e.getBreakpointParseMark());
            return IRThreadTimeStepResult.BREAKPOINT;

        } catch (StopScriptException e) {
            stopProcess();

        } catch (HaltProcess e) {
            stopProcess();

        } catch (AlgorithmHaltedException e) {
            stopProcess();

        } catch (StopAllProcessesException e) {
            // Stopping all processes is reported to the manager as HALT_ALL instead of ENDED, and
            // the connection is not cleared here.
            stopProcess();
            return IRThreadTimeStepResult.HALT_ALL;

        } catch (ProcessException e) {
            // Any other process exception ends the run and is logged together with its stack
            // trace.
            stopProcess();
            Debug.println("Unhandled process exception:", e);
            e.printStackTrace();

        } finally {
            environment.clearCurrentThread();
        }

        // Reached when the step neither updated the display nor yielded, or after a stop that does
        // not return early; an operating state maps to its normal IR result.
        if (currentRunState_.isOperatingState()) {
            return currentRunState_.getNormalIRState();
        } else {
            return threadEnded();
        }
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
        baseStatement_.prettyPrint(pp);
    }
}
