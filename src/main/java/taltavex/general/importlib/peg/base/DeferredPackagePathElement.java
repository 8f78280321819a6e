/*
 * Defers building a path element until given a factory that creates its peer.
 */
package taltavex.general.importlib.peg.base;

public interface DeferredPackagePathElement
{
	void buildPackagePathElement(final PackagePathElementPeer.Indirect indirect);
}
