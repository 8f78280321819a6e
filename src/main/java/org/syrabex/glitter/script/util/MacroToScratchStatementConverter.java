/*
 * Runs a compiled macro statement as an app statement during blueprint execution. It asks the
 * blueprint data what kind of object is being executed. Through the callback, it then calls the
 * matching execute method on the wrapped macro statement, passing the general environment and the
 * algorithm callback.
 */
package org.syrabex.glitter.script.util;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.util.Markers;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public final class MacroToScratchStatementConverter implements CompiledAppStatementI
{
    private final CompiledMacroStatementI base_;
    public MacroToScratchStatementConverter(CompiledMacroStatementI base)
    {
        base_=base;
    }
    
    @Override
    public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
    {
        // The anonymous user receives the object kind from queryObjectTypeX; data and
        // algorithmCallback are final so the callbacks can capture them.
        data.queryObjectTypeX(new ExecuteBlueprintGeneralData.ObjectTypeUserX()
        {

         

            @Override
            public void setIsStage(GStageDetailsI details) throws AlgorithmHaltedException
            {
                base_.executeGeneralStage(details,data.getEnvironment(), algorithmCallback);
                
            }

            @Override
            public void setIsC64Stage() throws AlgorithmHaltedException
            {
                // The C64 stage case gets no details object, so only the environment and callback
                // are passed.
                base_.executeC64Stage(data.getEnvironment(), algorithmCallback);
            }

            @Override
            public void setIsSprite(GSpriteDetailsI details, BaseSpriteIndexType spriteIndex) throws AlgorithmHaltedException
            {
                // The sprite index is not passed on; the macro statement receives only the sprite
                // details.
                base_.executeGeneralSprite(details, data.getEnvironment(), algorithmCallback);              
            }

            @Override
            public void setIsSceneSprite(GlobalSceneSpriteIndex spriteIndex) throws AlgorithmHaltedException
            {
                // Scene sprites and scene stages do not run the macro statement; they only call
                // Markers.newSceneStuff.
                Markers.newSceneStuff();
            }

            @Override
            public void setIsSceneStage(SceneIndex spriteIndex) throws AlgorithmHaltedException
            {
                Markers.newSceneStuff();
            }
            
        });
        
    }
  
}
