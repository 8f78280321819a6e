/*
 * Turns an object's blueprint root items into running processes: include gives each BPRootItem
 * this builder as its handler. Each handled event has its command set compiled into a yielding
 * statement. That statement is then started at once as a thread (constructor, clone start),
 * wrapped in a listener and added to the event manager (flag, message, scene start, key press), or
 * passed to the scene process manager (click). useLatestIREngine_ picks the GG-style handler
 * classes over the other ones, for both threads and listeners.
 */
package org.syrabex.glitter.internalrunner.thread;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPConstructorDef;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPRootItemTargetI;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.IREventManager;
import org.syrabex.glitter.internalrunner.blueprint.IRBlueprintEnvironment;
import org.syrabex.glitter.internalrunner.blueprint.IRProcessBlockBuilder;
import org.syrabex.glitter.internalrunner.process.GlobalIRThreadManager;
import org.syrabex.glitter.internalrunner.process.ProcessBlock;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.process.SceneProcessManager;
import org.syrabex.glitter.internalrunner.processx.OnceOffStatement;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.internalrunner.processx.ProcessYieldingBlock;
import org.syrabex.glitter.util.BooleanSource;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class IRObjectProcessBuilderX implements BPRootItemTargetI
{
    private final static boolean USE_OLD_FOR_FLAG = false;
    
    private final static boolean USE_GG_FOR_FLAG = true;
    private final static boolean USE_OLD_FOR_MESSAGE = false;
    
    /**
     * Built per object in the constructor from the blueprint environment and this object's index.
     */
    private final IRProcessBlockBuilder blockBuilder_;
    private final IREventManager broadcasts_;
    private final GlobalIRThreadManager threadManager_;
    private final IRObjectPassUpdater passUpdater_;
    private final BooleanSource isObjectStillValid_;
    /**
     * Incremented once per listener added to broadcasts_; click handlers given to the scene
     * manager and threads started directly are not counted.
     */
    private int listenerCount_ = 0;
    private final ObjectIndex containerIndex_;
    private final SceneProcessManager defaultGeneralEventManager_;
    private final boolean isClone_;
    private final boolean useLatestIREngine_;
    
    public IRObjectProcessBuilderX(SceneProcessManager defaultGeneralEventManager,
            boolean useLatestIREngine, GlobalIRThreadManager threadManager, IREventManager broadcasts,
            IRBlueprintEnvironment environment,
            ObjectIndex containerIndex, 
            IRObjectPassUpdater passUpdater,
            BooleanSource isObjectStillValid,
            boolean isClone)
    {
        defaultGeneralEventManager_ = defaultGeneralEventManager;
        useLatestIREngine_ = useLatestIREngine;
        threadManager_ = threadManager;
        broadcasts_ = broadcasts;
        
        containerIndex_ = containerIndex;    
        passUpdater_ = passUpdater;
        isClone_ = isClone;
        
        assert passUpdater != null;
        
        isObjectStillValid_ = isObjectStillValid;
        
        IRProcessBlockBuilder blockBuilder = new IRProcessBlockBuilder(environment, containerIndex);
        blockBuilder_ = blockBuilder;
    }
    
    public int getListenerCount() { return listenerCount_; }
    
    /**
     * Items are handled in array order, each given this builder as its handler.
     */
    public void include(BPRootItem[] eventDefs)
    {
        for (BPRootItem def : eventDefs)
        {
            def.instructItemHandler(this);
        }
    }

    /**
     * Builds the non-yielding ProcessStatement form of a command set.
     */
    private final ProcessStatement formFullProcess(BCommandSet blockCommands)
    {
        ProcessBlock block = blockBuilder_.buildStatement(blockCommands);
        return block.formFullProcess();
    }
    
    /**
     * Compiles commands into a ProcessYieldingBlock and returns the statement it forms; every
     * event handled below goes through this path.
     */
    private final ProcessStatementXYielding formFullProcessX(BCommandSet blockCommands)
    {
        ProcessYieldingBlock block = blockBuilder_.buildStatementX(blockCommands);
        return block.formStatement();
    }
    
    @Override
    public void setAsClientFoundEvent(EventIndex eventIndex, BCommandSet blockCommands) {}

    @Override
    public void setAsServerLostEvent(EventIndex eventIndex, BCommandSet blockCommands) {}

    @Override
    public void setAsClientLostEvent(EventIndex eventIndex, BCommandSet blockCommands) {}
    
    /**
     * Starts the script at once with restartIfCurrentlyRunning set; the handler object is not
     * stored in this builder.
     */
    private final void startThreadHandler(ProcessStatementXYielding eventStatement, BPEventRunStyle runStyle)
    {
        if (useLatestIREngine_)
        {
            GGObjectIRThreadHandlerX thread = new GGObjectIRThreadHandlerX(eventStatement, passUpdater_, 
                runStyle.isEndFrameOnDisplayUpdate(), runStyle.isStrongThread());
            thread.startThread(threadManager_, true);
        }
        else
        {
            ObjectIRThreadHandlerX thread = new ObjectIRThreadHandlerX(eventStatement, passUpdater_, 
                runStyle.isEndFrameOnDisplayUpdate(), runStyle.isStrongThread());
            thread.startThread(threadManager_, true);
        }
    }
    
    /**
     * Copies the strong-thread and end-frame flags from the run style into the chosen listener.
     * Every caller here passes true for isRestartable, so with the GG listener a new event in a
     * later display frame restarts a running script.
     */
    private final IREventManager.EventListener createListener(ProcessStatementXYielding eventStatement,
        BPEventRunStyle runStyle, boolean isRestartable)
    {
        final boolean useLatest = useLatestIREngine_;
        if (useLatest)
        {
            return new GGObjectGeneralEventHandlerX(eventStatement, threadManager_, passUpdater_, 
                isObjectStillValid_, 
                isRestartable,
                runStyle.isEndFrameOnDisplayUpdate(), 
                runStyle.isStrongThread());
        }
        else
        {
            return new ObjectGeneralEventHandlerX(eventStatement, threadManager_, passUpdater_, 
                isObjectStillValid_, 
                isRestartable,
                runStyle.isEndFrameOnDisplayUpdate(), 
                runStyle.isStrongThread());
        }
    }
    
    @Override
    public void setAsFlagEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle) 
    {
        final boolean useOld = USE_OLD_FOR_FLAG;
        ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        
        // Flag listeners are counted like the other broadcasts_ registrations.
        broadcasts_.addFlagListener(createListener(eventStatement, runStyle, true));
        listenerCount_++;
    }

    public void includeConstructor(BPConstructorDef constructor, GRuntimeValue[] constructorArgs, CompileObjectMark opParseMark)
    {
        ProcessStatementXYielding baseStatement = formFullProcessX(constructor.getCommandSet());
        // Wraps the compiled body with the constructor arguments, variable set, parse mark and
        // turbo flag.
        OnceOffStatement eventStatement = new OnceOffStatement(baseStatement, constructorArgs, 
            constructor.getVariableSet(), opParseMark, constructor.isTurbo());
        // Turbo constructors run as STRONG_RUNNING and the rest as DEFAULT; the style supplies the
        // end-frame and strong-thread flags given to the handler.
        startThreadHandler(eventStatement, constructor.isTurbo() ? BPEventRunStyle.STRONG_RUNNING : BPEventRunStyle.DEFAULT);
    }

    @Override
    public void setAsClonedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
        // Cloned-start scripts run only on clone instances; for a non-clone object the commands
        // are not even compiled.
        if (isClone_)
        {
            ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
            startThreadHandler(eventStatement, runStyle);
        }
    }

    @Override
    public void setAsClickedEvent(EventIndex eventIndex, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
        ProcessStatementXYielding fullProcess = formFullProcessX(blockCommands);
        // Registered with the scene process manager along with the validity source, rather than
        // through broadcasts_, so listenerCount_ is unchanged.
        defaultGeneralEventManager_.addOnClicked(fullProcess, runStyle, true, isObjectStillValid_);
    }

    @Override
    public void setAsOnMessage(EventIndex eventIndex, MessageIndex messageIndex, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
        final boolean useOld = USE_OLD_FOR_MESSAGE;
        ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        // Message listeners are keyed by the message index.
        broadcasts_.addBroadcastListener(messageIndex, createListener(eventStatement, runStyle, true));
        listenerCount_++;
    }

    @Override
    public void setAsOnSceneSetup(EventIndex eventIndex, String sceneVariableName, SceneIndex sceneIndex, BCommandSet blockCommands)
    {
        formFullProcessX(blockCommands);
        throw Debug.finishMeMarker();
    }

    @Override
    public void setAsOnSceneStart(EventIndex eventIndex, String sceneVariableName, SceneIndex sceneIndex, BCommandSet blockCommands)
    {
        ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        // Scene start gets no run style from the blueprint, so DEFAULT supplies the handler flags.
        final BPEventRunStyle runStyle = BPEventRunStyle.DEFAULT;
        broadcasts_.addSceneStartListener(sceneIndex, createListener(eventStatement, runStyle, true));
        listenerCount_++;
    }

    @Override
    public void setAsProcedure(BPFunctionDef block, BCommandSet blockCommands) {}

    @Override
    public void setAsUnusedProcedure(BPFunctionDef block, BCommandSet blockCommands) {}

    @Override
    public void setAsOnKeyPressed(EventIndex eventIndex, String keyText, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
        ProcessStatementXYielding eventStatement = formFullProcessX(blockCommands);
        // Key-press listeners are keyed by the key's text.
        broadcasts_.addKeyPressedListener(keyText, createListener(eventStatement, runStyle, true));
        listenerCount_++;
    }

    @Override
    public void setAsOnBackdropChanged(EventIndex eventIndex, CostumeIndex backgroundIndex, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
        
    }

    @Override
    public void setAsOnTimerGreaterThan(EventIndex eventIndex, double triggerTime, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
    }

    @Override
    public void setAsOnLoudnessGreaterThan(EventIndex eventIndex, double triggerLoudness, BCommandSet blockCommands, BPEventRunStyle runStyle)
    {
        
    }

    @Override
    public void setAsServerStartedEvent(EventIndex eventIndex, BCommandSet blockCommands) {}

    @Override
    public void setAsServerFailedEvent(EventIndex eventIndex, BCommandSet blockCommands) {}

    @Override
    public void setAsClientStartedEvent(EventIndex eventIndex, BCommandSet blockCommands) {}

    @Override
    public void setAsClientFailedEvent(EventIndex eventIndex, BCommandSet blockCommands) {}
}
