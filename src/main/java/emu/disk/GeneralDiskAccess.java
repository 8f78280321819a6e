package emu.disk;

/**
 * A disk or tape image the machine can list and load files from.
 */
public interface GeneralDiskAccess {
	/**
	 * Adds every program file of the image, in directory order, to the target.
	 */
	public void loadDirectory(final SimpleDirectoryTarget target);

	/**
	 * Loads the first file whose name matches, as a PRG, into the callback. CBM patterns apply:
	 * '*' matches the rest of a name and '?' any one character. Returns false when no file
	 * matches.
	 */
	public boolean loadFile(final String name, final LoadCallback callback);
}
