/*
 * Declares callbacks for exports added, placed after another, removed, or all removed.
 */
package org.syrabex.glitter.walnut.project.base;

public interface ExportsInAVRProjectListener{

	void exportsAdded(PGExportData data);
	void exportsRemoved(PGExportData data);
	void exportsAddedAfter(PGExportData add, PGExportData previous);
	void allExportsRemoved();

}
