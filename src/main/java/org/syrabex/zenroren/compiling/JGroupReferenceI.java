/*
 * Gives the group type behind a reference, asked for while code is being built.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.types.JGroupTypeI;

public interface JGroupReferenceI
    {
    public abstract JGroupTypeI getTypeOnBuild();

    }
