/*
 * Writes named files into a nested folder tree backed either by entries of one zip stream or by
 * real files reached through a FileLocator. Callers get a store from a constructor or factory,
 * descend with createFolder, and write through writeFile or requestOutputStream. Each ZipFileStore
 * made by createFolder shares its parent's ZipOutputStream, so entries land in one archive in call
 * order. Calling finish on any of those stores closes the shared stream, and after that no store
 * in the tree can write. The file-system variant holds no open stream between calls.
 */
package org.syrabex.glitter.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.IOTools;

public interface FileStoreI {

	/**
	 * Receives an already opened target stream and only writes to it. For zip storage this is the
	 * shared archive stream itself, so closing it would end the whole archive.
	 */
	public static interface OutputStreamUserI {
		public void writeToOutputStream(OutputStream os) throws IOException;
	}

	public static final class ZipFileStore implements FileStoreI {
		private final ZipOutputStream zos_;
		private final String path_;

		public ZipFileStore(ZipOutputStream zos, String path) {
			this.zos_ = zos;
			this.path_ = path;
		}

		public void finish() throws IOException {
			zos_.finish();
			zos_.flush();
			zos_.close();
		}

		@Override
		public FileStoreI createFolder(String folderName) throws IOException {
			// No entry is written for the folder itself; the child only carries a longer prefix,
			// so path "a" and folder "b" give prefix "a/b".
			return new ZipFileStore(zos_, entryName(folderName));
		}

		private String entryName(String name) {
			return (path_ == null || path_.isEmpty()) ? name : path_ + "/" + name;
		}

		@Override
		public void writeFile(String name, byte[] bytes) throws IOException {
			// Each write opens one entry and closes it before returning, so writes on the shared
			// stream must not overlap. For example, prefix "a/b" and name "c.txt" make entry
			// "a/b/c.txt".
			zos_.putNextEntry(new ZipEntry(entryName(name)));
			IOTools.writeFile(zos_, bytes, false);
			zos_.closeEntry();
		}

		@Override
		public void writeFile(String name, String text) throws IOException {
			zos_.putNextEntry(new ZipEntry(entryName(name)));
			IOTools.writeFile(zos_, text, false);
			zos_.closeEntry();
		}

		@Override
		public void ensureDirectoryExists() throws IOException {
			// no-op.  no directory needed for zip storage
		}

		@Override
		public void requestOutputStream(String fileName, OutputStreamUserI user) throws IOException {
			zos_.putNextEntry(new ZipEntry(entryName(fileName)));
			user.writeToOutputStream(zos_);
			zos_.closeEntry();
		}
	}

	public static final class FileSystemStore implements FileStoreI {
		private final FileLocator locator_;

		public FileSystemStore(FileLocator locator) {
			this.locator_ = locator;
		}

		@Override
		public void ensureDirectoryExists() throws IOException {
			locator_.ensureDirectoryExists();
		}

		@Override
		public FileStoreI createFolder(String folderName) throws IOException {
			return new FileSystemStore(locator_.getChangeDirectory(folderName));
		}

		@Override
		public void writeFile(String name, byte[] bytes) throws IOException {
			locator_.writeBytes(name, bytes);
		}

		@Override
		public void writeFile(String name, String text) throws IOException {
			locator_.writeFile(name, text);
		}

		@Override
		public void requestOutputStream(String fileName, OutputStreamUserI user) throws IOException {
			OutputStream os = locator_.getOutputStream(fileName, false);
			// The finally block closes the stream even when the user throws; flush runs only after
			// a successful write.
			try {
				user.writeToOutputStream(os);
				os.flush();
			} finally {
				os.close();
			}
		}
	}

	public FileStoreI createFolder(String folderName) throws IOException;
	public void writeFile(String name, byte[] bytes) throws IOException;
	public void writeFile(String name, String text) throws IOException;
	public void ensureDirectoryExists() throws IOException;
	public void requestOutputStream(String fileName, OutputStreamUserI user) throws IOException;

	public static FileStoreI createFileSystemBased(FileLocator directoryBased) {
		return new FileSystemStore(directoryBased);
	}

	public static FileStoreI createFileSystemBased(File folder) {
		return new FileSystemStore(FileLocatorUtils.getDirectoryBased(folder));
	}
}
