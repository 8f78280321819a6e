/*
 * Read-only FileLocator that resolves names against a folder prefix and fetches their bytes
 * through a ResourceLoaderI. Every read goes through formResourceName and then getInputStream,
 * which turns a missing stream into an IOException; the reader, text and byte reads all wrap that
 * stream. Changing directory builds a new locator with a longer prefix, so an instance keeps its
 * prefix and loader for life. Writing, renaming, creating directories and asking for a
 * java.io.File throw IOException, while listing, deleting and the folder checks answer with fixed
 * values.
 */
package org.syrabex.solar.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import org.syrabex.solar.general.Debug;

public class ResourceFileLocator implements FileLocator
{
	/**
	 * Either null, meaning names are passed to the loader as given, or a prefix ending in a
	 * forward slash.
	 */
	private final String folder_;
	private final ResourceLoaderI loader_;

	public ResourceFileLocator(ResourceLoaderI loader)
	{
		this(null, loader);
	}

	/**
	 * Normalises the folder so it ends in a forward slash: "data" becomes "data/", "data/" is
	 * kept, and one trailing backslash is swapped, so "a\b\" becomes "a\b/" with its inner
	 * backslash left alone.
	 */
	public ResourceFileLocator(String folder, ResourceLoaderI loader)
	{
		if (folder == null)
			folder_ = folder;
		else
			if (folder.endsWith("\\"))
				folder_ = folder.substring(0, folder.length() - 1) + "/";
			else
				if (folder.endsWith("/"))
					folder_ = folder;
				else
					folder_ = folder + "/";
		loader_ = loader;
	}

	public boolean isThisFolderExists()
	{
		return true;
	}

	public boolean deleteFile(String fileName)
	{
		return false;
	}

	public String getURL(String fileName)
	{
		Debug.finishMeMarker();
		// The text is "classloader:" followed by the prefixed resource name, for example
		// "classloader:data/map.txt".
		return "classloader:" + formResourceName(fileName);
	}

	/**
	 * Joins the new name onto the prefix as plain text and lets the constructor add the slash, so
	 * prefix "data/" with "maps" gives "data/maps/", and from a null prefix "maps" gives "maps/".
	 */
	public FileLocator getChangeDirectory(String newDirectory) throws IOException
	{
		if (folder_ == null)
			return new ResourceFileLocator(newDirectory, loader_);
		else
			return new ResourceFileLocator(folder_ + newDirectory, loader_);
	}

	public FileLocator getChangeDirectory(String[] pathComponents) throws IOException
	{
		return getChangeDirectory(pathComponents, 0, pathComponents.length);
	}

	/**
	 * Applies the components one at a time from startIndex, so {"a","b"} from a null prefix gives
	 * "a/" and then "a/b/". A length of zero returns this locator, and an index past the array end
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public FileLocator getChangeDirectory(String[] pathComponents, int startIndex, int length) throws IOException
	{
		FileLocator base = this;
		for (int i = 0; i < length; i++)
			base = base.getChangeDirectory(pathComponents[startIndex + i]);
		return base;
	}

	/**
	 * The loader offers only getStream, so there is nothing to list and both listings are empty
	 * arrays.
	 */
	public String[] getFilesInView()
	{
		return new String[0];
	}

	public String[] getDirectoriesInView()
	{
		return new String[0];
	}

	public void ensureDirectoryExists() throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	public Writer getWriter(String fileName, boolean append) throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	private final String formResourceName(String fileName)
	{
		if (folder_ == null)
			return fileName;
		else
			return folder_ + fileName;
	}

	/**
	 * The reader decodes with the platform default charset, as InputStreamReader does when none is
	 * given.
	 */
	public Reader getReader(String fileName) throws IOException
	{
		return new InputStreamReader(getInputStream(fileName));
	}

	public ReaderWithLocator getReaderWithLocator(String fileName) throws IOException
	{
		return new ReaderWithLocator(getReader(fileName), this);
	}

	public InputStream getInputStream(String fileName) throws IOException
	{
		String resourceName = formResourceName(fileName);
		// The loader reports a missing resource with null, which becomes an IOException naming the
		// full prefixed name.
		InputStream result = loader_.getStream(resourceName);
		if (result == null)
			throw new IOException("Resource not found:" + resourceName);
		return result;
	}

	public File getAsFile(String fileName) throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	public File getAsFileQuiet(String fileName)
	{
		return null;
	}

	public File getAsFileEvenIfNotExistsQuiet(String fileName)
	{
		return null;
	}

	public OutputStream getOutputStream(String fileName, boolean append) throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	public String readFile(String fileName) throws IOException
	{
		return IOTools.readText(new InputStreamReader(getInputStream(fileName)), true);
	}

	public byte[] readBytes(String fileName) throws IOException
	{
		return IOTools.readBytes(getInputStream(fileName), true);
	}

	public void writeBytes(String fileName, byte[] data) throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	public void writeFile(String fileName, String data) throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	public boolean isFileExists(String fileName)
	{
		throw Debug.finishMeMarker();
	}

	public boolean isFolderExists(String folderName)
	{
		return false;
	}

	public void renameFile(String oldName, String newName) throws IOException
	{
		throw new IOException("Operation not valid with Resources");
	}

	public boolean clearAll()
	{
		return false;
	}

	public FileAccess getFileAccess(String fileName, boolean okayIfNotExistsYet) throws IOException
	{
		// okayIfNotExistsYet is not consulted here; the access object just pairs the name with
		// this locator.
		return new GeneralFileLocatorBasedFileAccess(fileName, this);
	}

	public FileAccess getFileAccessCreateEmptyIfNotCurrentlyExists(String fileName) throws IOException
	{
		return getFileAccess(fileName, true);
	}
}
