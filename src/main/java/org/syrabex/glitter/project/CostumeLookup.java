/*
 * Finds a costume in a fixed array by matching a ShellGUIDRef against each costume's uid, and
 * falls back to a caller-supplied default.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

import shell.base.ShellGUIDRef;

public class CostumeLookup {

    private final PGCostumeInfoData[] allCostumes_;

    public CostumeLookup(PGCostumeInfoData[] allCostumes) {
        allCostumes_ = allCostumes;
    }


    /**
     * Searches from the end of the array, so the last matching costume is returned. The default is
     * returned unchanged when nothing matches.
     */
    public PGCostumeInfoData getCostume(ShellGUIDRef ref, PGCostumeInfoData defaultCostume) {
        for (int i = allCostumes_.length - 1; i >= 0; i--) {
            PGCostumeInfoData c = allCostumes_[i];
            if (ShellGUIDRef.isMatches(ref,c.getUidValue())) {
                return c;
            }
        }
        return defaultCostume;
    }

}
