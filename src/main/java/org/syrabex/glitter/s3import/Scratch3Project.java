/*
 * Keeps the name mappings used while converting a Scratch project into Glitter objects. Object
 * names and message names are each turned into unique sanitized IDs, and the two sets are kept
 * apart so a message and an object may end up with the same ID. Block definitions are mapped to
 * block names through a plain map.
 */
package org.syrabex.glitter.s3import;

import java.util.HashMap;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.s2script.S2ScriptEnvironment;
import org.syrabex.solar.general.SimpleVector;

// Term conversions
// Project=Application
// Sprites=Objects

// Generic project properties / model object
public class Scratch3Project implements S2ScriptEnvironment
{
    /**
     * Remembers each mapping, so the same Scratch name always gets the same Glitter ID, and no two
     * Scratch names get the same ID.
     */
    private static final class IDMatchupTool
    {
        private final HashMap<String, String> iDMatchup_ = new HashMap<String, String>();

        private final SimpleVector<String> usedGlitterIDs_ = new SimpleVector<String>();

        public IDMatchupTool()
        {

        }

        public void forceMatchup(String scratch, String glitter)
        {
            iDMatchup_.put(scratch, glitter);
            usedGlitterIDs_.add(glitter);
        }

        public String getGlitterName(String scratchName)
        {
            String current = iDMatchup_.get(scratchName);
            if(current != null)
            {
                return current;
            }

            String glitter = GlitterUtils.getSanitizedID(scratchName);
            String base = glitter;

            int index = 0;
            // Linear search over the used IDs; for example, if the sanitized ID is X and both X
            // and X_0 are taken, the loop returns X_1.
            while(usedGlitterIDs_.containsByEquality(glitter))
            {
                glitter= base+"_"+index;
                index++;
            }

            usedGlitterIDs_.add(glitter);
            iDMatchup_.put(scratchName,glitter);
            return glitter;
        }

        public String[] getUsedNames()
        {
            // Returns the used IDs in the order they were assigned, including any forced ones.
            return usedGlitterIDs_.copyInto(new String[usedGlitterIDs_.size()]);
        }
    }
    private final IDMatchupTool messageMatchup_;
    private final IDMatchupTool objectMatchup_;

    private final HashMap<String,String> blockMatchup_ = new HashMap<String, String>();

    public Scratch3Project()
    {
        messageMatchup_ = new IDMatchupTool();
        objectMatchup_ = new IDMatchupTool();
        // The forced names skip sanitizing and reserve stage and this, so a sprite whose name
        // sanitizes to either of them gets a suffixed ID.
        objectMatchup_.forceMatchup("Stage","stage");
        objectMatchup_.forceMatchup("_myself_","this");
    }

    @Override
    public String getProjectConvertedObjectID(String objectScratchName)
    {
        return objectMatchup_.getGlitterName(objectScratchName);
    }

    @Override
    public String getGlitterMessageName(String scratchMessageName)
    {
        return messageMatchup_.getGlitterName(scratchMessageName);
    }

    public String[] getGlitterMessageNames()
    {
        return messageMatchup_.getUsedNames();
    }

    @Override
    public void setBlockName(String blockDef, String blockName) {
        blockMatchup_.put(blockDef,blockName);
    }

    @Override
    public String getBlockName(String blockDef) {
        return blockMatchup_.get(blockDef);
    }
}
