/*
 * Callback interface for changes to an ordered set of PGExportData entries: appends, inserts
 * before or after an entry, single removals and a full clear.
 */
package org.syrabex.glitter.walnut.project.base;

public interface ExportsInC64ProjectListener
{

	void exportsAdded(PGExportData newData);

	void exportsRemoved(PGExportData cleared);
	
	void exportsAddedAfter(PGExportData after, PGExportData newData);

	void exportsAddedBefore(PGExportData before, PGExportData newData);
	void allExportsRemoved();

}
