package org.syrabex.glitter.blueprint;

/** This is the parent of all sprite and object instruction details */
@Deprecated
public abstract class BPSceneSpriteDetails
{
}
