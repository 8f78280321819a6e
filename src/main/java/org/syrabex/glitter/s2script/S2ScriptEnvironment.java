/*
 * Declares what scripts ask of their surroundings: a name per block type, converted object IDs and
 * message names.
 */
package org.syrabex.glitter.s2script;

public interface S2ScriptEnvironment {

    void setBlockName(final String glitterBlockType, final String glitterBlockName);

    String getBlockName(final String glitterBlockType);

    //-------------------------------------
    String getProjectConvertedObjectID(final String sourceObjectID);

    String getGlitterMessageName(final String messageName);
}
