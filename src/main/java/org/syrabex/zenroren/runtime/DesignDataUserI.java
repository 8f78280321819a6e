/*
 * Callback that receives design data, either as a whole DesignDataBlock or as one runtime object
 * handed over directly.
 */
package org.syrabex.zenroren.runtime;

import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.solar.language.GRuntimeObject;

public interface DesignDataUserI {
    public void dataAvailableAsBlock(DesignDataBlock designDataBlock);
    public void dataAvailableDirect(GRuntimeObject value);
}
