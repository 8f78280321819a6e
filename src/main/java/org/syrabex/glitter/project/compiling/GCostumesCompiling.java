/*
 * Builds one compiled costume for each active costume and keeps the build array parallel to the
 * input array, so index i in either array refers to the same costume. A lookup by costume
 * reference finds its position in the input array and returns the costume index of the build at
 * that position.
 */
package org.syrabex.glitter.project.compiling;

import org.syrabex.glitter.compiled.GCostumeBuild;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

public class GCostumesCompiling {

	private final GCostumeBuild[] builtCostumes_;
	private final PGCostumeInfoData[] orderedCostumeRefs_;

	public GCostumesCompiling(PGCostumeInfoData[] activeCostumes) {
		orderedCostumeRefs_ = activeCostumes;
		GCostumeBuild[] result = new GCostumeBuild[activeCostumes.length];
		for (int i = activeCostumes.length - 1; i >= 0; i--) {
			PGCostumeInfoData costume = activeCostumes[i];
			// Each build receives its array position as its index; for example, the third costume
			// gets 2.
			result[i] = costume.getRelatedCostumeNodePeer().createBuild(i);
		}
		builtCostumes_ = result;
	}
	
	public String[] getCostumeNames() {
		GCostumeBuild[] costumeBuild = builtCostumes_;
		int length = costumeBuild.length;
		String[] result = new String[length];
		for (int i = length - 1; i >= 0; i--) {
			result[i] = costumeBuild[i].getCostumeName();
		}
		return result;
	}

	public CostumeIndex getRelatedCostumeIndex(PGCostumeInfoData queryCostumeRef) {
		int index = PGCostumeInfoData.indexIn(queryCostumeRef, orderedCostumeRefs_);
		return builtCostumes_[index].getCostumeIndex();
	}

	public GCostumeBuild[] getBuilt() { return builtCostumes_; }
}
