package org.syrabex.glitter.walnut.prefs.base;

/**
 * Tracks membership of the RecentSpriteSheets list. Appends are reported through
 * recentSpriteSheetsAdded. Positioned inserts go through the After or Before variant, together
 * with the neighbour the entry sits beside. Clearing the list goes through
 * allRecentSpriteSheetsRemoved, which carries no entries.
 */
public interface RecentSpriteSheetsInPrefsListener {
//----- Start Walnut Generated Code

	/**
	 * A new RecentSpriteSheetData has been added.  Data is always appended, even if its the first element added.
	 */
	void recentSpriteSheetsAdded(RecentSpriteSheetData addedEntry);
	/**
	 * The given entry has been removed from RecentSpriteSheets
	 */
	void recentSpriteSheetsRemoved(RecentSpriteSheetData removedEntry);
	/**
	 * A new RecentSpriteSheetData has been added into its ordered position in RecentSpriteSheets
	 */
	void recentSpriteSheetsAddedAfter(RecentSpriteSheetData addedEntry, RecentSpriteSheetData previousInstance);
	/**
	 * A new RecentSpriteSheetData has been added into its ordered position 1 before nextInstance
	 */
	void recentSpriteSheetsAddedBefore(RecentSpriteSheetData addedEntry, RecentSpriteSheetData nextInstance);
	/**
	 * all RecentSpriteSheetData elements have been removed from RecentSpriteSheets array
	 */
	void allRecentSpriteSheetsRemoved();
	
//----- End Walnut Generated Code
}
