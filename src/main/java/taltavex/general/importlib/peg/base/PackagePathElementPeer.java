/*
 * Groups the peer interfaces for a path element: a factory, plus a builder that takes name
 * components and then end.
 */
package taltavex.general.importlib.peg.base;

public final class PackagePathElementPeer
{
	public interface NormalPatternPeer
	{
		void end();

		void addComponent(String name);
	}
	
	public interface Indirect
	{
		NormalPatternPeer createNormal();
	}

}
