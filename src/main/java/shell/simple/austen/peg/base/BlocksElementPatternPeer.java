/*
 * Receives one parsed block from the parser. addArgumentForArgument returns a peer for that
 * argument, and addOptionSubOfBlockElementForElements returns the peer for the nested part when
 * there is one.
 */
package shell.simple.austen.peg.base;

/**
 * One block: its arguments, each with the position of its name, then optionally its nested
 * blocks.
 */
public interface BlocksElementPatternPeer
{
	void end();

	ArgumentPatternPeer addArgumentForArgument(
	String	nameValue,
	int	nameLine,
	int	nameCharacter
	);

	BlockElementPeer.SubPatternPeer addOptionSubOfBlockElementForElements();
}
