/*
 * Supplies one shared ListAccess for PGCostumeInfoData that delegates stepping to each item's own
 * getPrevious and getNext, so the ordering is held by the items themselves.
 */
package org.syrabex.glitter.general;

import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

public class StandardListAccess
{
	public static final ListAccess<PGCostumeInfoData> COSTUME_INFO_LIST_ACCESS = new ListAccess<PGCostumeInfoData>()
		{
			public PGCostumeInfoData getPrevious(PGCostumeInfoData currentItem)
			{
				return currentItem.getPrevious();
			}

			public PGCostumeInfoData getNext(PGCostumeInfoData currentItem)
			{
				return currentItem.getNext();
			}
		};
}
