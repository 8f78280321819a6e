/*
 * Declares callbacks for costume entries added, placed after or before a neighbour, removed, or
 * all removed.
 */
package org.syrabex.glitter.walnut.project.base;

public interface CostumesInPGCostumeSetListener{

	void costumesAdded(PGCostumeInfoData data);
	void costumesRemoved(PGCostumeInfoData data);
	void costumesAddedAfter(PGCostumeInfoData add, PGCostumeInfoData previous);
	void costumesAddedBefore(PGCostumeInfoData add, PGCostumeInfoData next);
	void allCostumesRemoved();
}
