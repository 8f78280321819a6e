package shell.linedb.format;

import java.io.OutputStream;

/**
 * Builds a LineFile that writes its lines to the given stream.
 */
public interface LineFileFactory {
	/**
	 * @param f - the stream to use for writing.
	 */
	public LineFile createFromFile(OutputStream f);
}
