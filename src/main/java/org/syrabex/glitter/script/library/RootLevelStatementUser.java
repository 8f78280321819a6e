/*
 * Runs a root-level statement once the kind of execution root is known, since the root calls
 * setIsC64 or setIsStandard on this user. For a standard root, it asks the data for its context
 * and runs the statement's stage or sprite variant. That variant receives the root's runtime
 * environment and the callback given at construction.
 */
package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.c64.compiled.SpecificExceuteRootC64EnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

class RootLevelStatementUser implements SpecificExecutionRootUserI
{

    /**
     * Passed unchanged to both statement executions below.
     */
    private final AlgorithmCallback algorithmCallback;

    RootLevelStatementUser( final StandardGSFunctions.AbstractRootLevelStatement statement, final AlgorithmCallback callback )
    {
        this.statement = statement;

        this.algorithmCallback = callback;
    }

    final StandardGSFunctions.AbstractRootLevelStatement statement;

    @Override
    public void setIsC64( final SpecificExceuteRootC64EnvironmentI data ) throws AlgorithmHaltedException
    {
        // The C64 environment is not executed here; only a stack trace is printed
        Thread.dumpStack();
    }


    @Override
    public void setIsStandard( final StandardExecuteBlueprintRootData data ) throws AlgorithmHaltedException
    {
        // The data chooses which callback runs according to its context. Both callbacks let
        // AlgorithmHaltedException from the statement propagate out of setIsStandard.
        data.querySpecificContext(new StandardExecuteBlueprintRootData.ContextUser()
        {
            @Override
            public void contextIsStage( GStageDetailsI stage ) throws AlgorithmHaltedException
            {
                statement.executeGeneralStage(stage, data.getRuntimeEnvironment(), algorithmCallback);
            }

            @Override
            public void contextIsSprite( GSpriteDetailsI sprite ) throws AlgorithmHaltedException
            {
                statement.executeGeneralSprite(sprite, data.getRuntimeEnvironment(), algorithmCallback);
            }
        });

    }

}
