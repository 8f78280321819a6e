package org.syrabex.zenroren.design;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Remember - design attributes can be hierarhcal, so this contains
 * a "data" block.
 */
public final class DesignGroupBlock {
	/**
	 * Name, type ID and value block are fixed at construction, but the value block itself can
	 * still be changed through getValue.
	 */
	private final String groupName_;
	private final String groupTypeID_;
	private final DesignDataBlock value_;
	
	public DesignGroupBlock(String groupName, String groupTypeID, DesignDataBlock value) {
		groupName_ = groupName;
		groupTypeID_ = groupTypeID;
		value_ = value;
	}

	public String getGroupName() {
		return groupName_;
	}

	public String getGroupTypeID() {
		return groupTypeID_;
	}

	public DesignDataBlock getValue() {
		return value_;
	}
	
	/**
	 * Write the group out using the PrettyPrinter for splendiferous
	 * formatting.
	 * @param pp PrettyPrinter to print the contents onto
	 */
	public void addInfo(PrettyPrinter pp) {
		// Printed as name[typeID] = with the value block indented on the following lines.
		pp.print(groupName_).print("[").print(groupTypeID_).print("] = ");
		pp.increaseIndent().newLine();
		value_.addInfo(pp);
		pp.decreaseIndent().newLine();
	}
}
