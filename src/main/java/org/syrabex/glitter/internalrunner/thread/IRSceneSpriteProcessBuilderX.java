/*
 * Turns a sprite's scene root items into running scripts. The include method hands every item to
 * the item's own instructItemHandler, which calls back one of the set methods here. Each callback
 * compiles the item's command set into a yielding statement through the shared block builder. The
 * statement is then registered with the scene process manager for clicks, wrapped in an
 * ObjectGeneralEventHandlerX listener for key presses and messages, or started at once as a thread
 * for scene start. Every handler built here shares the same thread manager, pass updater and
 * validity source.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPSceneRootItem;
import org.syrabex.glitter.blueprint.BPSceneRootItemTargetI;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.blueprint.IRBlueprintEnvironment;
import org.syrabex.glitter.internalrunner.blueprint.IRProcessBlockBuilder;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.ProcessBlock;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.process.SceneProcessManager;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.internalrunner.processx.ProcessYieldingBlock;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.general.Debug;

public final class IRSceneSpriteProcessBuilderX implements BPSceneRootItemTargetI {
    private static final boolean USE_OLD_FOR_FLAG = false;
    private static final boolean USE_OLD_FOR_MESSAGE = false;

    private final IRProcessBlockBuilder blockBuilder_;
    private final IREventManager broadcasts_;
    private final GlobalIRThreadManager threadManager_;
    private final IRObjectPassUpdater passUpdater_;
    /**
     * Passed to every listener built here; a listener checks it before starting and while
     * reporting whether it is running, so once it reads false they refuse new events.
     */
    private final BooleanSource isObjectStillValid_;
    /**
     * Counts only key-press and message listeners registered through this builder; click and
     * scene-start scripts do not increment it.
     */
    private int listenerCount_ = 0;

    private final ObjectIndex containerIndex_;
    private final SceneProcessManager defaultGeneralEventManager_;
    private final boolean isClone_;
    private final GlobalSceneSpriteIndex spriteIndex_;

    public IRSceneSpriteProcessBuilderX(SceneProcessManager defaultGeneralEventManager,
            GlobalIRThreadManager threadManager, IREventManager broadcasts,
            IRBlueprintEnvironment environment, ObjectIndex containerIndex,
            GlobalSceneSpriteIndex spriteIndex, IRObjectPassUpdater passUpdater,
            BooleanSource isObjectStillValid, boolean isClone) {

        defaultGeneralEventManager_ = defaultGeneralEventManager;
        threadManager_ = threadManager;
        broadcasts_ = broadcasts;
        containerIndex_ = containerIndex;
        spriteIndex_ = spriteIndex;
        passUpdater_ = passUpdater;
        isClone_ = isClone;
        assert(passUpdater != null);

        isObjectStillValid_ = isObjectStillValid;

        // One block builder per instance, so every event script of this object compiles against
        // the same environment and container index.
        IRProcessBlockBuilder blockBuilder = new IRProcessBlockBuilder(environment, containerIndex);
        blockBuilder_ = blockBuilder;
    }

    public int getListenerCount() {
        return listenerCount_;
    }

    /**
     * Each item chooses which callback runs. An empty array registers nothing and leaves the
     * listener count unchanged.
     */
    public void include(BPSceneRootItem[] eventDefs) {
        for (BPSceneRootItem def : eventDefs) {
            def.instructItemHandler(this);
        }
    }

    private final ProcessStatement formFullProcess(BCommandSet blockCommands) {
        final ProcessBlock block = blockBuilder_.buildStatement(blockCommands);
        return block.formFullProcess();
    }

    /**
     * Compiles a command set into a yielding block and returns its statement form, which the X
     * thread handlers step through.
     */
    private final ProcessStatementXYielding formFullProcessX(BCommandSet blockCommands) {
        final ProcessYieldingBlock block = blockBuilder_.buildStatementX(blockCommands);
        return block.formStatement();
    }

    @Override
    public void setAsClicked(BCommandSet blockCommands, BPEventRunStyle runStyle) {
        ProcessStatementXYielding fullProcess = formFullProcessX(blockCommands);
        // Click scripts go to the scene process manager instead of the event manager, together
        // with the validity source, and are not counted in the listener count.
        defaultGeneralEventManager_.addOnClicked(fullProcess, runStyle, true, isObjectStillValid_);
    }

    @Override
    public void setAsKeyPressed(String keyText, BCommandSet blockCommands, BPEventRunStyle runStyle) {
        Debug.println("==== DOING ON KEY PRESSED:", keyText);

        final ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        // The true argument makes the listener restartable: a new key press restarts a
        // still-running script unless the script already started in the same display frame.
        broadcasts_.addKeyPressedListener(keyText, new ObjectGeneralEventHandlerX(eventStatement,
                threadManager_, passUpdater_, isObjectStillValid_, true,
                runStyle.isEndFrameOnDisplayUpdate(), runStyle.isStrongThread()));
        listenerCount_++;
    }

    @Override
    public void setOnSceneStart(BCommandSet blockCommands, BPEventRunStyle runStyle) {
        final ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        // Scene-start scripts get a bare thread handler rather than a listener, so the event
        // manager never restarts them.
        final ObjectIRThreadHandlerX threadHandler = new ObjectIRThreadHandlerX(eventStatement, passUpdater_,
                runStyle.isEndFrameOnDisplayUpdate(), runStyle.isStrongThread());

        // The false flag would leave a running handler alone, but this handler was just
        // constructed with no connection, so it always starts.
        threadHandler.startThread(threadManager_, false);
    }

    @Override
    public void setAsOnMessage(MessageIndex messageIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) {
        final ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        // Message listeners are built the same way as key-press listeners, keyed by the message
        // index instead of the key text.
        broadcasts_.addBroadcastListener(messageIndex, new ObjectGeneralEventHandlerX(eventStatement,
                threadManager_, passUpdater_, isObjectStillValid_, true,
                runStyle.isEndFrameOnDisplayUpdate(), runStyle.isStrongThread()));
        listenerCount_++;
    }
}
