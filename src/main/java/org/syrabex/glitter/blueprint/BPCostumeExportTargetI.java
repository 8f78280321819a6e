/*
 * Receiver for costume export: BPCostume.instructExport hands over its parent index, name, image
 * center and image in a single call.
 */
package org.syrabex.glitter.blueprint;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.project.GlitterImage;

public interface BPCostumeExportTargetI
{

    public void addToExport( CostumeIndex indexForParent, String costumeName,
            OVector<EffectiveUnits> centerInImageBaseUnits, GlitterImage image );
}
