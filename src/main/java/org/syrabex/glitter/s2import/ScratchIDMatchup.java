/*
 * Pairs an identifier from the Scratch source with the ID chosen for it in the output;
 * Scratch2Stage reads the used ID to write message declarations.
 */
package org.syrabex.glitter.s2import;

public final class ScratchIDMatchup {
	private String original_;
	private String usedID_;
	
	//=============================================================================
	//                                   PUBLIC
	//=============================================================================
	//-----------------------------------------------------------------------------
	// CONSTRUCTOR
	//-----------------------------------------------------------------------------
	public ScratchIDMatchup(final String original, final String usedID) {
		// Both values are set only here and no method changes them afterwards, so a matchup stays
		// fixed once built.
		original_ = original;
		usedID_ = usedID;
	}
	//-----------------------------------------------------------------------------
	// getScratchOrginal
	//-----------------------------------------------------------------------------
	public String getScratchOrginal() { return original_; }
	//-----------------------------------------------------------------------------
	// getUsedID
	//-----------------------------------------------------------------------------
	public String getUsedID() { return usedID_; }
}
