/*
 * Builds an import file path by adding each component the parser delivers to one StringBuilder.
 * getFileName gives the path as it stands, so it is read after the components have been added.
 */
package taltavex.general.library;

import taltavex.general.importlib.peg.base.PackagePathElementPeer;

/**
 * Collects the components of an import path; the file name is the components joined by '/'.
 */
public final class PathNode implements PackagePathElementPeer.NormalPatternPeer {
	private final StringBuilder fileName_ = new StringBuilder();

	@Override
	public void addComponent(String name) {
		// A separator goes only between components, so the components a, b and c give a/b/c with
		// no leading slash.
		if (fileName_.length() > 0) {
			fileName_.append('/');
		}
		fileName_.append(name);
	}

	@Override
	public void end() {
	}

	public String getFileName() {
		return fileName_.toString();
	}
}
