package org.syrabex.glitter.project;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

/**
 * Keeps a sprite's per-costume display instances and updates an image view from the instance
 * matching the current costume. When none matches, the array is rebuilt once from the costume
 * bundle and searched again, so costumes added since construction are picked up.
 */
public final class NeoSpriteDisplayInstance {
    private       CostumeDisplayInstance[] costumeDisplayInstances_;
    private final CostumeSetBundle         costumes_;
    
    public NeoSpriteDisplayInstance(final CostumeDisplayInstance cosumeDisplayInstances[],
                                    final CostumeSetBundle       costumes) {
        this.costumeDisplayInstances_ = cosumeDisplayInstances;
        this.costumes_                = costumes;
    }

    /**
     * A null costume does nothing; if even the rebuilt array has no match, the view is left
     * unchanged.
     */
    public void updateImageViewFX(final ImageRectView target, final SimplePivotPointAccess positionAccess, final PGCostumeInfoData currentCostumeRefMaybeNull, final boolean fullUpdate) {
        if (currentCostumeRefMaybeNull != null) {
            CostumeDisplayInstance di = getViaCurrentCostumeQuiet(currentCostumeRefMaybeNull);
            
            if (di == null) {//Might be new, not detected through GUI
                costumeDisplayInstances_ = costumes_.buildDisplayInstancesArray();
            }
            di = getViaCurrentCostumeQuiet(currentCostumeRefMaybeNull);
            if (di != null) {
                di.updateImageViewFX(positionAccess, target, fullUpdate);
            }
        }
    }
    /**
     * Scans from the last entry to the first and returns the first match, so with duplicate
     * matches the later entry wins; returns null when none match.
     */
    private final CostumeDisplayInstance getViaCurrentCostumeQuiet(final PGCostumeInfoData costumeRef) {
        for (int i = costumeDisplayInstances_.length - 1; i  >= 0; i--) {
            if (costumeDisplayInstances_[i].isMatchingRef(costumeRef)) {return costumeDisplayInstances_[i];}
        }
        return null;
    }
}
