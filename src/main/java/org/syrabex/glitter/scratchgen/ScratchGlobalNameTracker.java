/*
 * Chooses unique sanitized names for generated Scratch output. It keeps separate NameLookup lists
 * for each sprite's variables, the stage's variables, messages and procedures. Each register
 * method sanitizes the base name through GlitterUtils and picks a name not yet used in that one
 * list via NameLookup.formName. It then pushes a new head node for that name. The getters map base
 * names back to the chosen names. Uniqueness holds only within a list, so a message and a
 * procedure can end up with the same name.
 */
package org.syrabex.glitter.scratchgen;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.solar.general.SimpleStringBuffer;

public class ScratchGlobalNameTracker
{
    private final int numberOfSprites_;
    /**
     * One list head per sprite, indexed by sprite number. spriteNumber must be in 0 to
     * numberOfSprites minus one, or array access throws.
     */
    private final NameLookup[] spriteLookups_;
    private NameLookup stageLookup_ = null;
    private NameLookup messageLookup_ = null;
    private NameLookup procLookup_ = null;
    /**
     * Passed to GlitterUtils.getSanitizedID on every sanitize call made by this tracker.
     */
    private final SimpleStringBuffer workBuffer_ = new SimpleStringBuffer();


    
    public ScratchGlobalNameTracker(int numberOfSprites)
    {
        numberOfSprites_ = numberOfSprites;
        spriteLookups_ = new NameLookup[numberOfSprites];
    }

    



    private final String getSanitized(String baseName)
    {
        return GlitterUtils.getSanitizedID(baseName, workBuffer_);
    }



    // return new name
    public String registerSpriteVariable(String baseName, int spriteNumber)
    {
        String sanitized = getSanitized(baseName);
        NameLookup baseLookup = spriteLookups_[spriteNumber]; 

        // In an empty list nothing can collide, so the sanitized name is used as is.
        if (baseLookup == null)
        {
            spriteLookups_[spriteNumber] = new NameLookup(baseName, sanitized, baseLookup);
            return sanitized;
        }


        // Example: if the base name sanitizes to "x" and this sprite's list already uses "x", the
        // new node records "x_1". Registering the same base name again adds another node, and
        // lookups then return the newer name.
        String usedName = NameLookup.formName(baseLookup, sanitized);

        // Create a new head for this list.
        spriteLookups_[spriteNumber] = new NameLookup(baseName, usedName, baseLookup);

        return usedName;
    }



    public String registerStageVariable(String baseName)
    {
        String sanitized = getSanitized(baseName);
        NameLookup baseLookup = stageLookup_;

        if (baseLookup == null)
        {
            stageLookup_ = new NameLookup(baseName, sanitized, baseLookup);
            return sanitized;
        }


        String usedName = NameLookup.formName(baseLookup, sanitized);

        // Same scheme as sprite variables, but with one list shared by the stage.
        stageLookup_ = new NameLookup(baseName, usedName, baseLookup);

        return usedName;
    }



    public String registerMessageVariable(String baseName)
    {
        String sanitized = getSanitized(baseName);
        NameLookup baseLookup = messageLookup_;

        if (baseLookup == null)
        {
            messageLookup_ = new NameLookup(baseName, sanitized, baseLookup);
            return sanitized;
        }


        String usedName = NameLookup.formName(baseLookup, sanitized);

        messageLookup_ = new NameLookup(baseName, usedName, baseLookup);

        return usedName;
    }



    public String registerProcedure(String baseName)
    {
        String sanitized = getSanitized(baseName);
        NameLookup baseLookup = procLookup_;

        if (baseLookup == null)
        {
            procLookup_ = new NameLookup(baseName, sanitized, baseLookup);
            return sanitized;
        }


        String usedName = NameLookup.formName(baseLookup, sanitized);

        procLookup_ = new NameLookup(baseName, usedName, baseLookup);

        return usedName;
    }



    /**
     * Returns null for a message base name that was never registered.
     */
    public String getMessageUsedNameQuiet(String baseName)
    {
        return NameLookup.getUsedNameQuiet(messageLookup_, baseName);
    }



    /**
     * Returns null for an unregistered name; spriteNumber must be a valid index.
     */
    public String getSpriteVariableUsedNameQuiet(String baseName, int spriteNumber)
    {
        return NameLookup.getUsedNameQuiet(spriteLookups_[spriteNumber], baseName);
    }



    // Note that we do not handle the case of sprites and stages 
    // having local variables with identical names.
    public String getStageVariableUsedName(String baseName)
    {
        // Registered names are returned as chosen, suffix included.
        String name = NameLookup.getUsedNameQuiet(stageLookup_, baseName);
        if (name != null) return name;

        // non-existant yet
        return getSanitized(baseName);
    }  
}
