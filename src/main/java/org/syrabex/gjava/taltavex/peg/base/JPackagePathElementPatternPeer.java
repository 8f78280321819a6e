/*
 * Collects a package path as components added one at a time.
 */
package org.syrabex.gjava.taltavex.peg.base;

public interface JPackagePathElementPatternPeer {
	void end();
	void addComponent(String component);
}
