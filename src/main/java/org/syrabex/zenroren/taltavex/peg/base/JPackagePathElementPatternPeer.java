package org.syrabex.zenroren.taltavex.peg.base;

/**
 * Collects package path components as plain strings with no offsets, then end().
 */
public interface JPackagePathElementPatternPeer {

	public abstract void end();

	public abstract void addComponent(String component);

}
