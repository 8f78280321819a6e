/*
 * Parser callback that receives the components of a package path as plain strings, plus an end
 * notification.
 */
package shell.simple.austen.peg.base;

/**
 * Collects the components of a package path, one call a component in order.
 */
public interface PackagePathElementPatternPeer
{
	void end();

	void addComponent(String name);
}
