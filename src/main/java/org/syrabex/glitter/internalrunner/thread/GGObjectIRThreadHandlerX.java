/*
 * Runs one script, the base statement, as an IRThread registered with the GlobalIRThreadManager.
 * startThread clears state, creates a GGThread with the base statement pushed as its first code,
 * and registers with the manager. The manager then calls quantumPass, which hands one quantum to
 * the pass updater and maps the outcome to an IRThreadTimeStepResult. A validity index taken from
 * the pass updater lets a bump made elsewhere end this thread on its next pass. threadEnded
 * unregisters through the connection that startThread stores.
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
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.glitter.internalrunner.processx.PSRunState;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public final class GGObjectIRThreadHandlerX implements IRThread, GlobalIRThreadManager.UserIDObject
{
    private final ProcessStatementXYielding baseStatement_;
    private GGThread currentThread_;
    private final IRObjectPassUpdater passUpdater_;
    /**
     * Snapshot of the pass updater's object thread validity index; quantumPass ends the thread
     * when it no longer matches.
     */
    private int currentThreadValidityIndex_;
    private final boolean endFrameOnDisplayUpdate_;
    private final boolean isStrongThread_;
    /**
     * Set by startThread and cleared by threadEnded after unregistering.
     */
    private GlobalIRThreadManager.GThreadConnection threadConnection_;
    
    public GGObjectIRThreadHandlerX(ProcessStatementXYielding baseStatement,
            IRObjectPassUpdater passUpdater,
            boolean endFrameOnDisplayUpdate, 
            boolean isStrongThread)
    {
        baseStatement_ = baseStatement;
        passUpdater_ = passUpdater;
        endFrameOnDisplayUpdate_ = endFrameOnDisplayUpdate;
        isStrongThread_ = isStrongThread;
        currentThreadValidityIndex_ = passUpdater.getCurrentObjectThreadValidityIndex();
        
        assert passUpdater != null;
        
        Debug.println("NEW STYLE THREAD BEING CREATED:", isStrongThread);
    }
    
    @Override public String toString()
    {
        SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        pp.print("{").increaseIndent().newLine();
        pp.print("Base:");
        baseStatement_.prettyPrint(pp);
        pp.newLine();
        pp.decreaseIndent().print("}");
        return pp.toString();
    }
    
    public boolean startThread(GlobalIRThreadManager threadManager, boolean restartIfCurrentlyRunning)
    {
        boolean stillRunning = isStillRunning();
        
        if (restartIfCurrentlyRunning || !stillRunning)
        {
            // reset sets currentThread_ to null, so the check below then always creates and
            // registers a new GGThread.
            reset();
            
            if (currentThread_ == null || !currentThread_.isRunning())
            {
                currentThread_ = new GGThread(10);
                threadConnection_ = threadManager.addThread(this, this, isStrongThread_);
                // The new thread is marked RUNNING and given the base statement as the code it
                // runs first.
                currentThread_.markInitial(PSRunState.RUNNING); 
                currentThread_.pushCode(baseStatement_);
            }
            // True whenever a restart was requested or the thread was idle; false only when it is
            // running and no restart was asked for.
            return true;
        }
        Debug.println("Thread already running");
        return false;
    }

    /**
     * Check to see if this thread is running.
     */
    public boolean isStillRunning()
    {
        if (currentThread_ != null && currentThread_.isRunning())
        {
            return true;
        }
        return false;
    }

    public void reset()
    {
        currentThread_ = null;
        // Re-reading the index means a bump made before this restart does not end the new run.
        currentThreadValidityIndex_ = passUpdater_.getCurrentObjectThreadValidityIndex();
    }

    /**
     * Stops and clears the GGThread but leaves the manager registration in place; quantumPass then
     * sees a null thread and calls threadEnded to unregister.
     */
    private final void stopProcess()
    {
        if (currentThread_ != null)
        {
            currentThread_.stop();
            currentThread_ = null;
        }
    }
    
    @Override
    public void bumpThreadValidty()
    {
        // The handler adopts the index value that the bump returns.
        currentThreadValidityIndex_ = passUpdater_.bumpObjectThreadValidityIndex();
    }
    
    private final IRThreadTimeStepResult threadEnded()
    {
        if (currentThread_ != null)
        {
            currentThread_.stop();
        }
        currentThread_ = null;
        threadConnection_.stopProcess(this);
        threadConnection_ = null;
        return IRThreadTimeStepResult.ENDED;
    }

    @Override
    public IRThreadTimeStepResult quantumPass(int currentFrameUpdateIndex, ProcessControl environment) throws ProcessException, AlgorithmHaltedException 
    {
        // A mismatched validity index ends the thread before any code runs in this pass.
        if (passUpdater_.isMatchingValidityIndex(currentThreadValidityIndex_) == false)
        {
            return threadEnded();
        }
        
        // Normal execution:
        environment.setCurrentThread(this);
        
        // Captured before the quantum so that a display update made during it can be detected
        // afterwards.
        long initialDisplayUpdateIndex = passUpdater_.getDisplayUpdateIndex();
        
        // A yield index that changes during the quantum means the code yielded: the result is
        // YIELDED if the thread still runs, otherwise the thread ends.
        long yieldIndex = environment.getYieldIndex();
        
        try
        {
            // Run an instruction on the current process:
            boolean running = passUpdater_.doPrimaryQuantum(currentThread_, currentFrameUpdateIndex, environment);
            
            if (yieldIndex != environment.getYieldIndex())
            {
                return running ? IRThreadTimeStepResult.YIELDED : threadEnded();
            }
            
            // Only when endFrameOnDisplayUpdate is set does a display update in this quantum tell
            // the environment that the frame should end.
            if (initialDisplayUpdateIndex != passUpdater_.getDisplayUpdateIndex() && endFrameOnDisplayUpdate_)
            {
                environment.registerFrameEndingActionOccured();
            }
            // With no yield, the GGThread's own run state picks the result.
            return running ? currentThread_.getCurrentRunState().getNormalIRState() : threadEnded();
        }
        catch (BreakpointProcessException e)
        {
            // A breakpoint pauses rather than ends: the thread is marked yielded and the
            // breakpoint's parse mark is recorded in the environment.
            currentThread_.setToYielded();
            environment.markLastBreakpoint(e.getBreakpointParseMark());
            return IRThreadTimeStepResult.BREAKPOINT;
        }
        catch (StopScriptException e)
        {
            stopProcess();
        }
        catch (HaltProcess e)
        {
            stopProcess();
        }
        catch (AlgorithmHaltedException e)
        {
            stopProcess();
        }
        catch (StopAllProcessesException e)
        {
            stopProcess();
            // Reports HALT_ALL instead of ENDED so the manager sees the request to stop
            // everything.
            return IRThreadTimeStepResult.HALT_ALL;
        }
        catch (ProcessException e) 
        {
            // Any other process exception stops the thread and is printed.
            stopProcess();
            Debug.println("Unhandled process exception:", e);
            e.printStackTrace();
        }
        finally
        {
            // Runs on every exit, including the returns inside try, so the environment never keeps
            // this handler as its current thread.
            environment.clearCurrentThread();
        }
        
        // The process was stopped above, so the thread has ended.
        if (currentThread_ == null)
        {
            // Reached after a catch block cleared the thread, so unregister and report ENDED.
            return threadEnded();
        }
        
        PSRunState state = currentThread_.getCurrentRunState();
        
        if (state.isOperatingState())
        {
            return state.getNormalIRState();
        }
        
        return threadEnded();
    }
    
    @Override
    public void prettyPrint(PrettyPrinter pp)
    {
        baseStatement_.prettyPrint(pp);
    }
}
