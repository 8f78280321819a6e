/*
 * Compiles one command set at a time into a fresh block for a fixed environment and container:
 * buildStatement fills a ProcessBlock through IRCommandSetTarget, buildStatementX fills a
 * ProcessYieldingBlock through IRCommandSetTargetXYielding. Each call makes a new block and
 * target, instructs the commands, and returns the filled block, so one builder can serve many
 * command sets.
 */
package org.syrabex.glitter.internalrunner.blueprint;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.internalrunner.process.ProcessBlock;
import org.syrabex.glitter.internalrunner.processx.ProcessYieldingBlock;

public final class IRProcessBlockBuilder
{
    private final IRBlueprintEnvironment environment_;
    private final ObjectIndex containerIndex_;

    public IRProcessBlockBuilder( IRBlueprintEnvironment environment, ObjectIndex containerIndex )
    {
        environment_ = environment;
        containerIndex_ = containerIndex;
        return;
    }

    public ProcessBlock buildStatement( BCommandSet blockCommands )
    {
        final ProcessBlock result = new ProcessBlock();
        final IRCommandSetTarget builder = new IRCommandSetTarget( result, environment_, containerIndex_ );
        blockCommands.instruct( builder );
        return result;
    }

    public ProcessYieldingBlock buildStatementX( BCommandSet blockCommands )
    {
        final ProcessYieldingBlock result = new ProcessYieldingBlock();
        final IRCommandSetTargetXYielding builder = new IRCommandSetTargetXYielding( result,
            environment_,
            containerIndex_ );
        // The block is returned only after instruct returns, so it holds every command the set
        // issued.
        blockCommands.instruct( builder );
        return result;
    }
}
