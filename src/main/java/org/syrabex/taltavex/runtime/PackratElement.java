/*
 * The contract for packrat table cells: a width, a resolved form or null on failure, and
 * comparisons that decide whether a newly computed result replaces the stored one. ErrorElement,
 * for one, yields to any resolved element.
 */
package org.syrabex.taltavex.runtime;

/** A cell of the packrat table: a rule's result at a column, resolved or failed. */
public interface PackratElement {
	/** The resolved form, or null when the rule failed here. */
	public ResolvedPackratElement getResolved();
	public int getWidth();
	/** The new element when it is better than this one, else null. */
	public PackratElement getImprovedByOrNull(PackratElement newElement);
	public PackratElement getImprovedByOrNull(PackratElement newElement, int typeClassMax);
	public boolean isImprovedBy(PackratElement newElement);
}
