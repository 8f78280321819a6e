/*
 * Holds the peer for a blocks definition: imports carry a name, alias and position, while each
 * element returns its own BlocksElementPatternPeer.
 */
package shell.simple.austen.peg.base;

public final class FilePeer
{
	public static interface BlocksDefinerPatternPeer
	{
		void end();

		void addImportForImports(
		String	nameValue,
		String	aliasValue,
		int	nameLine,
		int	nameCharacter
		);

		BlocksElementPatternPeer addBlocksElementForElements(
		String	nameValue,
		int	nameLine,
		int	nameCharacter
		);

	}

	public static interface Indirect
	{
		BlocksDefinerPatternPeer createBlocksDefiner();

	}

}
