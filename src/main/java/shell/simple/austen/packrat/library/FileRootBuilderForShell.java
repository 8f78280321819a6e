/*
 * Factory that the shell-format parser calls for the root of a file, returning the peer that
 * receives everything the file defines.
 */
package shell.simple.austen.packrat.library;

import shell.simple.austen.peg.base.FilePeer;

/**
 * Supplies the peer that takes a whole file's imports and blocks.
 */
public interface FileRootBuilderForShell
{
	FilePeer.BlocksDefinerPatternPeer buildFileForBlocksDefiner();
}
