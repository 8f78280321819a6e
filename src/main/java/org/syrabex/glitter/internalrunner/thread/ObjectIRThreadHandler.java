/*
 * Runs one non-yielding ProcessStatement as a thread under the GlobalIRThreadManager, advancing it
 * one step per quantumPass through the object's pass updater. The handler keeps the current
 * statement and the connection the manager returned; a null statement means the run has finished.
 * startThread rewinds to the base statement and registers with the manager only when the thread
 * was not already running, so a restart reuses the live connection. Each pass ends the thread if
 * the object's thread validity index has changed since this handler last took it.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.internalrunner.process.BreakpointProcessException;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.HaltProcess;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.process.StopScriptException;
import org.syrabex.glitter.internalrunner.process.thread.IRThread;
import org.syrabex.glitter.internalrunner.process.thread.IRThreadTimeStepResult;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public final class ObjectIRThreadHandler implements IRThread, GlobalIRThreadManager.UserIDObject {
    private final ProcessStatement baseStatement_;
    private ProcessStatement currentStatement_;
    /**
     * Set by addThread and cleared in threadEnded; null means the manager holds no live entry for
     * this handler.
     */
    private GlobalIRThreadManager.GThreadConnection threadConnection_;

    private final IRObjectPassUpdater passUpdater_;

    /**
     * Snapshot of the object's validity index, taken at construction, reset or bump; quantumPass
     * ends the thread once the object's index differs.
     */
    private int currentThreadValidityIndex_;

    public ObjectIRThreadHandler(ProcessStatement baseStatement, IRObjectPassUpdater passUpdater) {
        baseStatement_ = baseStatement;
        passUpdater_ = passUpdater;
        currentThreadValidityIndex_ = passUpdater.getCurrentObjectThreadValidityIndex();
        assert(passUpdater != null);
    }

    @Override
    public String toString() {
        final SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        pp.print("{").increaseIndent().newLine();
        pp.print("Base:"); baseStatement_.prettyPrint(pp); pp.newLine();
        pp.print("Current:"); if (currentStatement_ != null)  { currentStatement_.prettyPrint(pp); } else { pp.print("[FINISHED]"); } pp.newLine();
        pp.decreaseIndent().print("}");
        return pp.toString();
    }

    public boolean startThread(GlobalIRThreadManager threadManager, boolean restartIfCurrentlyRunning) {
        final boolean stillRunning = isStillRunning();
        // Without restart permission a running thread is left as it is, and false reports that
        // nothing was started.
        if (!restartIfCurrentlyRunning && stillRunning) {
            Debug.println("Thread already running");
            return false;
        }

        // Both a fresh start and a restart rewind to the base statement; only a thread that was
        // not running needs a new manager entry, because a running one keeps its connection.
        reset();
        if (!stillRunning) {
            threadConnection_ = threadManager.addThread(this, this, false);
        }

        return true;
    }

    /**
     * Running requires all three: a statement left to execute, a connection, and the manager still
     * tracking this handler.
     */
    public boolean isStillRunning() {
        if (currentStatement_ == null) {
            return false;
        } else if (threadConnection_ == null) {
            return false;
        } else if (threadConnection_.isStillRunning(this) == false) {
            return false;
        } else {
            return true;
        }
    }

    public void reset() {
        currentThreadValidityIndex_ = passUpdater_.getCurrentObjectThreadValidityIndex();
        currentStatement_ = baseStatement_;
        // The base statement is reused on every run, so it is reset along with being made current.
        currentStatement_.reset();
    }

    private final void stopProcess() {
        // Only the statement is cleared here; the connection is dropped when the end of
        // quantumPass or the next pass sees the null statement and calls threadEnded.
        currentStatement_ = null;
    }

    @Override
    public void bumpThreadValidty() {
        // Adopting the bumped index keeps this thread valid, while every other thread of the
        // object that holds an older index ends on its next pass.
        currentThreadValidityIndex_ = passUpdater_.bumpObjectThreadValidityIndex();
    }

    private final IRThreadTimeStepResult threadEnded() {
        currentStatement_ = null;
        threadConnection_ = null;

        return IRThreadTimeStepResult.ENDED;
    }

    @Override
    public IRThreadTimeStepResult quantumPass(int currentFrameUpdateIndex, ProcessControl environment)
            throws ProcessException, AlgorithmHaltedException {

        // A finished or invalidated thread reports ENDED and releases its connection.
        if (currentStatement_ == null) { return threadEnded(); }
        if (!passUpdater_.isMatchingValidityIndex(currentThreadValidityIndex_)) {
            return threadEnded();
        }

        // The current thread is set for the duration of the step and cleared in the finally block,
        // even when the step throws.
        environment.setCurrentThread(this);

        // Both counters are read before the step; a change in either afterwards shows that the
        // step updated the display or yielded.
        final long initialDisplayUpdateIndex = passUpdater_.getDisplayUpdateIndex();
        final long yieldIndex = environment.getYieldIndex();
        try {
            currentStatement_ = passUpdater_.doPrimaryTimestep(currentStatement_, currentFrameUpdateIndex, environment);
            // For example, a display index of 10 before and 11 after marks the end of the frame,
            // and the thread then yields or ends depending on whether a statement remains.
            if (initialDisplayUpdateIndex != passUpdater_.getDisplayUpdateIndex()) {
                // The display was updated: dont do anything else
                environment.registerFrameEndingActionOccured();
                return (currentStatement_ != null) ? IRThreadTimeStepResult.YIELDED : threadEnded();
            } else if (yieldIndex != environment.getYieldIndex()) {
                return (currentStatement_ != null) ? IRThreadTimeStepResult.YIELDED : threadEnded();
            }

        } catch (BreakpointProcessException e) {
            // A breakpoint keeps the statement it stopped at, so a later pass resumes from there.
            currentStatement_ = e.getNextStatementOrNull();
            environment.markLastBreakpoint(e.getBreakpointParseMark());
            return IRThreadTimeStepResult.BREAKPOINT;

        } catch (StopScriptException e) {
            // Stop, halt and algorithm-halt exceptions end this thread quietly; only other process
            // exceptions also print a stack trace.
            stopProcess();

        } catch (HaltProcess e) {
            stopProcess();

        } catch (AlgorithmHaltedException e) {
            stopProcess();

        } catch (ProcessException e) {
            stopProcess();
            e.printStackTrace();

        } finally {
            environment.clearCurrentThread();
        }

        // Reached when the step neither updated the display nor yielded, or after a caught stop. A
        // remaining statement keeps the thread running without yielding.
        return (currentStatement_ != null) ? IRThreadTimeStepResult.NORMAL_RUNNING : threadEnded();
    }

    @Override
    public void prettyPrint(PrettyPrinter pp) {
        baseStatement_.prettyPrint(pp);
    }
}
