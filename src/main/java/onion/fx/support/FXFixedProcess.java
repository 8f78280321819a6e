/*
 * Coalesces requests to run one fixed action on the JavaFX thread: performLater calls made before
 * the queued run starts lead to a single run, and the pending flag clears only after the action
 * finishes.
 */
package onion.fx.support;

import javafx.application.Platform;

import org.syrabex.solar.general.SimpleAction;

/**
 * This is a fixed function to be run on the FX thread in a repeat fashion.
 * 
 *
 */
public class FXFixedProcess
{
    private final SimpleAction fxThreadAction_;
    private boolean actionRequested_ = false;
    private final Runnable internalDoActionFX_;
    
    public FXFixedProcess(SimpleAction fxThreadAction)
    {
        fxThreadAction_ = fxThreadAction;
        internalDoActionFX_ = this::doActionFX;
    }
    
    private synchronized void doActionFX()
    {
        fxThreadAction_.doAction();
        actionRequested_ = false;
    }
    
    /**
     * Shares the lock with doActionFX, so a call from another thread waits while the action runs
     * and then queues a new run.
     */
    public synchronized void performLater()
    {
        if (!actionRequested_)
        {
            actionRequested_ = true;
            Platform.runLater(internalDoActionFX_);
        }
    }
    
    public void performLaterOrNowIfPossible()
    {
        if (Platform.isFxApplicationThread())
        {
            // Runs at once, even while a queued run is pending; that queued run still happens
            // later.
            doActionFX();
        }
        else
        {
            performLater();
        }
    }
}
