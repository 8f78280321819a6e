/*
 * Parser callback for one import. The path form goes through the peer that
 * addOptionNormalOfPackagePathElementForPathElement returns, the literal form through addFileName,
 * and addDoOutput flags output.
 */
package taltavex.general.importlib.peg.base;

/**
 * One import: named either by a package path or by a file name, optionally marked for output.
 */
public interface ImportPatternPeer
{
	void addDoOutput();

	PackagePathElementPeer.NormalPatternPeer addOptionNormalOfPackagePathElementForPathElement();

	void addFileName(String fileName);

	void end();
}
