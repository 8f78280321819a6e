/*
 * Holds the peer for a sub-block, which adds named block elements with their source line and
 * character.
 */
package shell.simple.austen.peg.base;

public final class BlockElementPeer
{
	public static interface SubPatternPeer
	{
		void end();

		BlocksElementPatternPeer addBlocksElementForSubBlock(
		String	nameValue,
		int	nameLine,
		int	nameCharacter
		);

	}

	public static interface Indirect
	{
		SubPatternPeer createSub();

	}

}
