package org.syrabex.bones.alt;

/**
 * Records the outside types a file uses, and says how each is to be written there.
 */
public interface ImportTracker {
	/**
	 * Returns the name to write for the type with the given full name elements.
	 */
	public String importType(String... fullName);
}
