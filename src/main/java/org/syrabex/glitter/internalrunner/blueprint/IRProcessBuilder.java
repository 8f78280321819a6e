/*
 * Registers compiled event and procedure scripts with a ProcessManager. include walks the root
 * items and lets each one call back into a fresh EventHandler, which compiles the body with the
 * shared IRProcessBlockBuilder and calls the matching add method on the manager. Client, server,
 * timer, loudness and backdrop events are compiled through ProcessBlock, which also prints a
 * notice and stack trace on each build; procedures are compiled through the yielding block. Flag,
 * key, clone, click, message and scene events register nothing here.
 */
package org.syrabex.glitter.internalrunner.blueprint;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.blueprint.BPRootItemTargetI;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.internalrunner.process.ProcessBlock;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.ProcessStatement;
import org.syrabex.glitter.internalrunner.processx.ProcessStatementXYielding;
import org.syrabex.glitter.internalrunner.processx.ProcessYieldingBlock;
import org.syrabex.solar.general.Debug;

public class IRProcessBuilder
{
    private final ProcessManager target_;
    private final ObjectIndex containerIndex_;
    private final IRBlueprintEnvironment environment_;
    /**
     * Shared by every handler this builder creates; it carries the same environment and container
     * index.
     */
    private final IRProcessBlockBuilder blockBuilder_;

    public IRProcessBuilder( ProcessManager target, IRBlueprintEnvironment environment, ObjectIndex containerIndex )
    {
        target_ = target;
        environment_ = environment;
        containerIndex_ = containerIndex;
        blockBuilder_ = new IRProcessBlockBuilder( environment, containerIndex );
        return;
    }

    private final ProcessStatement formFullProcess( BCommandSet blockCommands )
    {
        // Prints a notice and the current stack trace, then compiles the commands into a
        // ProcessBlock and forms a full process from it.
        Debug.println( "Old style process" );
        Thread.dumpStack();
        final ProcessBlock block = blockBuilder_.buildStatement( blockCommands );
        return block.formFullProcess();
    }

    public void include( BPRootItem[] eventDefs )
    {
        // Each root item chooses which setAs method to call on its handler; an empty array
        // registers nothing.
        for ( final BPRootItem def : eventDefs )
        {
            // A new handler per item, though all of them share target_ and blockBuilder_.
            def.instructItemHandler( new EventHandler( target_, blockBuilder_ ) );
        }
        return;
    }

    /**
     * Turns one root item's callback into a registration on the manager; it holds no state beyond
     * the manager and block builder.
     */
    private static final class EventHandler implements BPRootItemTargetI
    {
        private final ProcessManager target_;
        private final IRProcessBlockBuilder blockBuilder_;

        public EventHandler( ProcessManager target, IRProcessBlockBuilder blockBuilder )
        {
            target_ = target;
            blockBuilder_ = blockBuilder;
            return;
        }

        private final ProcessStatement formFullProcess( BCommandSet blockCommands )
        {
            // Same notice, stack trace and ProcessBlock path as the outer class's formFullProcess,
            // so each event compiled this way is reported in the output.
            Debug.println( "Old style process" );
            Thread.dumpStack();
            final ProcessBlock block = blockBuilder_.buildStatement( blockCommands );
            return block.formFullProcess();
        }

        /**
         * Compiles the commands into a ProcessYieldingBlock and forms its single statement.
         */
        private final ProcessStatementXYielding formFullProcessX( BCommandSet blockCommands )
        {
            final ProcessYieldingBlock block = blockBuilder_.buildStatementX( blockCommands );
            return block.formStatement();
        }

        /**
         * Registers nothing and does not compile the commands; the key, clone, click, message and
         * scene-start handlers below behave the same way.
         */
        @Override
        public void setAsFlagEvent( EventIndex index, BCommandSet blockCommands, BPEventRunStyle runStyle )
        {
        }

        @Override
        public void setAsClientFoundEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            // The client and server connection handlers each compile through the ProcessBlock path
            // and register under their own event index.
            target_.addOnClientFoundProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsServerLostEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            target_.addOnServerLostProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsClientLostEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            target_.addOnClientLostProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsServerStartedEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            target_.addOnServerStartedProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsServerFailedEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            target_.addOnServerFailedProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsClientStartedEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            target_.addOnClientStartedProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsClientFailedEvent( EventIndex eventIndex, BCommandSet blockCommands )
        {
            target_.addOnClientFailedProcess( eventIndex, formFullProcess( blockCommands ) );
        }

        @Override
        public void setAsOnKeyPressed( EventIndex index,
                                       String keyText,
                                       BCommandSet blockCommands,
                                       BPEventRunStyle runStyle )
        {
        }

        @Override
        public void setAsClonedEvent( EventIndex index, BCommandSet blockCommands, BPEventRunStyle runStyle )
        {
        }

        @Override
        public void setAsClickedEvent( EventIndex index, BCommandSet blockCommands, BPEventRunStyle runStyle )
        {
        }

        @Override
        public void setAsOnMessage( EventIndex index,
                                    MessageIndex messageIndex,
                                    BCommandSet blockCommands,
                                    BPEventRunStyle runStyle )
        {
        }

        @Override
        public void setAsProcedure( BPFunctionDef block, BCommandSet blockCommands )
        {
            // The procedure is keyed by the block index taken from its definition.
            target_.addBlockFunction( block.getBlockIndex(), formFullProcessX( blockCommands ) );
        }

        @Override
        public void setAsUnusedProcedure( BPFunctionDef block, BCommandSet blockCommands )
        {
            // An unused procedure is compiled and registered exactly like a used one.
            target_.addBlockFunction( block.getBlockIndex(), formFullProcessX( blockCommands ) );
        }

        @Override
        public void setAsOnSceneSetup( EventIndex index,
                                       String sceneVariableName,
                                       SceneIndex sceneIndex,
                                       BCommandSet blockCommands )
        {
            // Only prints a debug line; nothing is compiled or registered for scene setup.
            Debug.println( "REMOVE ME" );
        }

        @Override
        public void setAsOnSceneStart( EventIndex index,
                                       String sceneVariableName,
                                       SceneIndex sceneIndex,
                                       BCommandSet blockCommands )
        {
        }

        @Override
        public void setAsOnTimerGreaterThan( EventIndex index,
                                             double triggerTime,
                                             BCommandSet blockCommands,
                                             BPEventRunStyle runStyle )
        {
            // The trigger time is passed after the compiled process.
            target_.addOnTimerGreaterThanProcess( index, formFullProcess( blockCommands ), triggerTime );
        }

        @Override
        public void setAsOnLoudnessGreaterThan( EventIndex index,
                                                double triggerLoudness,
                                                BCommandSet blockCommands,
                                                BPEventRunStyle runStyle )
        {
            // The loudness threshold is passed after the compiled process.
            target_.addOnLoudnessGreaterThanProcess( index, formFullProcess( blockCommands ), triggerLoudness );
        }

        @Override
        public void setAsOnBackdropChanged( EventIndex eventIndex,
                                            CostumeIndex backgroundIndex,
                                            BCommandSet blockCommands,
                                            BPEventRunStyle runStyle )
        {
            // The backdrop index sits between the event index and the compiled process.
            target_.addOnBackgroundChangedProcess( eventIndex,
                backgroundIndex,
                formFullProcess( blockCommands ) );
        }
    }
}
