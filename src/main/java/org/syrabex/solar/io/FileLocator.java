package org.syrabex.solar.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * Names given to these methods are taken relative to the location this locator stands for, as the
 * method comments state.
 */
public interface FileLocator {
    /**
     * Get a directory from the specified relative URL path, subject to
     * the rules applied by the file-locator and rules of traversal.
     *
     * @param aDirectoryName
     * @return the specified directory, relative the this present location, as a locator.
     * @throws IOException
     */
    FileLocator getChangeDirectory(String aDirectoryName) throws IOException;
    
    /**
     * Get a directory from the specified relative URL path, subject to
     * the rules applied by the file-locator and rules of traversal.
     *
     * @param aDirectoryNameOfPath
     * @return the specified directory, relative the this present location, as a locator.
     * @throws IOException
     */
    FileLocator getChangeDirectory(String[] aDirectoryNameOfPath) throws IOException;
    
    /**
     * Get a directory from the specified relative URL path, subject to
     * the rules applied by the file-locator and rules of traversal.
     *
     * @param aDirectoryNameOfPath
     * @param aStartIndexInclusiveIndex
     * @param aEndExclusiveIndex
     * @return the specified directory, relative the this present location, as a locator.
     * @throws IOException
     */
    FileLocator getChangeDirectory(String[] aDirectoryNameOfPath,
                                   int aStartIndexInclusiveIndex,
                                   int aEndExclusiveIndex) throws IOException;
    
    /**
     * Delete the file within this context, subject to the rules applied by the locator
     * and agreed rules of traversal.
     * @param aFileName
     * @return whether the file was deleted or not.
     */
    boolean deleteFile(String aFileName);

    /**
     * @param aRelativeFileName
     * @return the relative URL
     */
    String getURL(String aRelativeFileName);

    /**
     * @return the files in view of the present URL
     */
    String[] getFilesInView();

    /**
     * @return the directories in view of the present URL
     */
    String[] getDirectoriesInView();
    
    /**
     * @return whether the directory 'this' exists.
     */
    boolean isThisFolderExists();

    /**
     * Creates the directory.
     */
    void ensureDirectoryExists() throws IOException;

    /**
     * @param aRelativeFileName
     * @param aAppend
     * @return the writer relative this context.
     */
    Writer getWriter(String aRelativeFileName,
                     boolean aAppend) throws IOException;

    /**
     * @param aRelativeFileName
     *  @return the reader relative this context.
     */
    Reader getReader(String aRelativeFileName) throws IOException;

    /**
     * Helper method in case traversals are necessary
     * @param aRelativeFileName
     * @return the reader with originating locator.
     * @throws IOException
     */
    ReaderWithLocator getReaderWithLocator(String aRelativeFileName) throws IOException;

    /**
     * @param aRelativeFileName
     * @return the input stream, if it exists
     * @throws IOException
     */
    InputStream getInputStream(String aRelativeFileName) throws IOException;

    /**
     * @param aRelativeFileName
     * @return the file if it exists.
     * @throws IOException
     */
    File getAsFile(String aRelativeFileName) throws IOException;

    /**
     * Specialist method, should return a file whether or not it exists and doesn't need to throw exception.
     * @param aRelativeFileName
     * @return a new file, once created it may have to be ensured to exist.
     */
    File getAsFileEvenIfNotExistsQuiet(String aRelativeFileName);

    /**
     * @param aRelativeFileName
     * @return the file if it exists.
     */
    File getAsFileQuiet(String aRelativeFileName);

    /**
     * Return a FileAccess object, under specification that a file of the specified name isn't to be confirmed to exist.
     * @param aFileName
     * @return the fileAccess object
     */
    FileAccess getFileAccess(String aFileName, boolean failOutsideOfRoot) throws IOException;

    /**
     * Creates the fileAccess with an empty file represented by the fileName, if not currently existing.
     * @param aFileName
     * @return the fileAccess object
     * @throws IOException
     */
    FileAccess getFileAccessCreateEmptyIfNotCurrentlyExists(String aFileName) throws IOException;

    /**
     * @param aRelativeFileName
     * @param aAppend
     * @return the output stream, relative to the URL context of this
     * @throws IOException
     */
    OutputStream getOutputStream(String aRelativeFileName, boolean aAppend) throws IOException;
    
    /**
     * @param aRelativeFileName
     * @return the file-contents
     * @throws IOException
     */
    String readFile(String aRelativeFileName) throws IOException;

    /**
     * @param aRelativeFileName
     * @return the file-bytes
     * @throws IOException
     */
    byte[] readBytes(String aRelativeFileName) throws IOException;

    /**
     * Writes the bytes out to the specified file name, relative this context.
     * @param aRelativeFileName
     * @param data
     * @throws IOException
     */
    void writeBytes(String aRelativeFileName, byte[] data) throws IOException;

    /**
     * @param aRelativeFileName
     * @param aContent
     * @throws IOException
     */
    void writeFile(String aRelativeFileName, String aContent) throws IOException;

    /**
     * Determines if the specified file exists
     * @param aRelativeFileName
     * @return whether or not the file exists.
     */
    boolean isFileExists(String aRelativeFileName);

    /**
     * Determines if the specified folder exists
     * @param aRelativeFileName
     * @return whether or not the folder exists.
     */
    boolean isFolderExists(String aRelativeFileName);

    /**
     * Renames the specified file.
     * @param aFileAccess - the current name
     * @param aNewFileAccess - the new name
     * @throws IOException
     */
    void renameFile(String aFileAccess, String aNewFileAccess) throws IOException;

    /**
     * Clears all the contents of this location.
     * @return the result of the clearing.
     */
    boolean clearAll();

    /**
     * Nested types of an interface are implicitly public and static, so this is reachable as
     * FileLocator.WithLocator. Being abstract, it is only used through subclasses that attach a
     * result to the locator it came from.
     */
    static abstract class WithLocator {
        /**
         * Set once in the constructor and never reassigned. Nothing checks the argument, so a null
         * locator is stored as given.
         */
        private final FileLocator localLocator_;

        public WithLocator(FileLocator aLocator) {
            localLocator_ = aLocator;
        }

        /**
         * Final so no subclass can report a locator other than the one it was built with.
         */
        public final FileLocator getLocalLocator() {
            return localLocator_;
        }
    }

    /**
     * Returned by getReaderWithLocator so the caller learns which locator actually supplied the
     * file. Where traversal is involved, this can differ from the locator that was asked, and
     * names read from that file can then be resolved against it.
     */
    static final class ReaderWithLocator extends WithLocator {
        /**
         * This class has no close method, so closing the reader stays with whoever receives it.
         */
        private final Reader foundReader_;

        /**
         * Neither argument is checked; null values pass straight through to the getters.
         */
        public ReaderWithLocator(Reader aFoundReader,
                                 FileLocator aLocator) {
            super(aLocator);
            foundReader_ = aFoundReader;
        }

        /**
         * Returns the same reader instance on every call, so reads through any holder advance one
         * shared position.
         */
        public Reader getFoundReader() {
            return foundReader_;
        }
    }
   
}
