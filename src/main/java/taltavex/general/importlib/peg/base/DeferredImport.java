/*
 * Defers building an import until a target is given that creates the import from a position and a
 * name.
 */
package taltavex.general.importlib.peg.base;

public interface DeferredImport
{
	void buildImport(final DeferredTarget deferredTarget);
	
	public interface DeferredTarget
	{
		ImportPatternPeer createImport(int lineNumber, int characterNumber, String importName);
	}
}
