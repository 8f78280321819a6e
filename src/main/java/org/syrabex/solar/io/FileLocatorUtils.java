/*
 * Builds FileLocator implementations over the real file system, over one in-memory string, over
 * class-path resources and over nothing at all. It also has helpers that copy text, pick unused
 * names, and pack or unpack zip archives through any locator. The working-directory locator and
 * Directory get writeBytes and writeFile from an abstract base, which routes them through each
 * subclass's own stream factories. Directory resolves names against its folder through formFile,
 * and changing directory returns a new locator instead of altering the current one. Zip extraction
 * passes each entry name through checkEntryName, which rejects absolute names and names with '..'
 * parts, before any data is written.
 */
package org.syrabex.solar.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

/**
 * Utility methods to make it easier to find and open files in
 * a variety of locations.
 * <br>
 * Common use is to get basic file (stream) access using
 * reading, writing and copying methods like
 * copyTextFile.
 */

public class FileLocatorUtils {
    /**
     * Null-object locator for when no storage is available. Every change of directory hands back
     * this same instance, and existence and listing queries answer false or empty. The quiet File
     * getters give null, and each read, write, access or rename throws IOException
     * (FileNotFoundException for getAsFile). Callers can therefore hold it wherever a locator is
     * required without checking for null.
     */
    public static final FileLocator NO_FILES_LOCATOR =new FileLocator() {
        public final FileLocator getChangeDirectory(final String newDirectory)  throws IOException {
            return this;
        }

        public final FileLocator getChangeDirectory(final String[] pathComponents) throws IOException {
            return this;
        }

        public final FileLocator getChangeDirectory(final String[] pathComponents,  final int startIndex, final int length) throws IOException {
            return this;
        }

        public final boolean deleteFile(final String fileName) {
            return false;
        }

        public final String[] getFilesInView() {
            return new String[0];
        }

        public final String getURL(final String fileName) {
            Debug.finishMeMarker();
            return "";
        }

        public final boolean isThisFolderExists() {
            return false;
        }

        public final File getAsFile(final String fileName) throws IOException {
            throw new FileNotFoundException(fileName);
        }

        public final File getAsFileQuiet(final String fileName) {
            return null;
        }

        public final String[] getDirectoriesInView() {
            return new String[0];
        }

        public final FileAccess getFileAccess(final String fileName) throws IOException {
            throw new IOException("No files!");
        }
        

        public final void ensureDirectoryExists() throws IOException {
            throw new IOException("No files!");
        }

        public final Writer getWriter(final String fileName, final boolean append) throws IOException {
            throw new IOException("No files!");
        }

        public final Reader getReader(final String fileName) throws IOException {
            throw new IOException("No files!");
        }

        public final ReaderWithLocator getReaderWithLocator(final String fileName) throws IOException {
            throw new IOException("No files!");
        }

        public final InputStream getInputStream(final String fileName) throws IOException {
            throw new IOException("No files!");
        }

        public final OutputStream getOutputStream(final String fileName, final boolean append) throws IOException {
            throw new IOException("No files!");
        }

        public final String readFile(final String fileName) throws IOException {
            throw new IOException("No files!");
        }

        public final byte[] readBytes(final String fileName) throws IOException {
            throw new IOException("No files!");
        }

        public final void writeBytes(final String fileName,final byte[] data) throws IOException {
            throw new IOException("No files!");
        }

        public final void writeFile(final String fileName,final String data) throws IOException {
            throw new IOException("No files!");
        }

        public final boolean isFileExists(final String fileName)  {
            return false;
        }

        public final boolean isFolderExists(final String folderName)  {
            return false;
        }
 
        public final void renameFile(final String oldName,final String newName) throws IOException {
            throw new IOException("No files!");
        }

        public final boolean clearAll() {
            return false;
        }

        public FileAccess getFileAccessCreateEmptyIfNotCurrentlyExists(
                String fileName) throws IOException {
            throw new IOException("No files!");
        }

        public File getAsFileEvenIfNotExistsQuiet(String fileName) {
            return null;
        }

        public FileAccess getFileAccess(String fileName,
                boolean okayIfNotExistsYet) throws IOException {
            throw new IOException("No files!");
        }
        
    };

    /** Returns baseName, or baseName with a counter appended, whichever first does not exist in base. */
    public final static String getFirstNonExistent(final FileLocator base, final String baseName) {
        int count=0;
        String name=baseName;
        // The counter starts at 1 and is appended to the unchanged base name. For example, with
        // "log" and "log1" present it tries "log", then "log1", and returns "log2". The loop stops
        // only when the locator reports a name as absent.
        while (base.isFileExists(name)) {
            count++;
            name = baseName + count;
        }
        return  name;
    }
    
    /**  Convenience method creates and returns a FileLocator
     * that is backed by the passed in directory.*/
    public final static FileLocator getDirectoryBased(final String directoryName) {
        // Goes through the creating constructor, so the folder is made with mkdirs if it is
        // absent.
        return new Directory(directoryName);
    }

    /** opens a FileLocator backed by the passed in directory file. */
    public final static FileLocator getDirectoryBased(final File directoryFile) {
        // Uses the File constructor, which creates nothing on disk.
        return new Directory(directoryFile);
    }

    /** opens a FileLocator to the Java user root. */
    public final static FileLocator getUserRoot() {
        final String userHome = System.getProperty("user.home");
        // Resolves through the creating Directory constructor, so a missing home folder is
        // created.
        return getDirectoryBased(userHome);
    }

    
    /** returns a FileLocator operating on names relative to the current working directory   */
    public final static FileLocator getDefault() {
        // One shared instance holding no state; each call resolves names against the process
        // working directory at that moment.
        return Default.INSTANCE;
    }

    /** opens a FileLocator to local resources using  ResourceLoaderI */
    public final static FileLocator getResourceBased(final ResourceLoaderI loader) {
        return new ResourceFileLocator(loader);
    }

    /** convenience call - resource lookup through the class loader of the given class */
    public final static FileLocator getResourceBased( final Class<?> resourceClass) {
        return getResourceBased(new ResourceLoaderI() {
            public InputStream getStream(final String resourceName) {
                Debug.println("GETTING RESOURCE STRING:",resourceName);
                // ClassLoader.getResourceAsStream takes names without a leading slash and returns
                // null, not an exception, for a missing resource.
                return resourceClass.getClassLoader().getResourceAsStream(resourceName);
            }
        });
    }

    /** opens a FileLocator to local resources using  ResourceLoaderI, with names starting in directory */
    public final static FileLocator getResourceBased(final String folder, final ResourceLoaderI loader) {
        return new ResourceFileLocator(folder,loader);
    }

    /** Locator that just has one string to read as a file */
    public final static FileLocator getSingleStringBased(final String stringFileName,final String stringText) {
        return new SingleString(stringFileName,stringText);
    }

    /** A file to file copy: reads the text then writes it. */
    public final static void copyTextFile(final FileLocator sourceDirectory,
                                          final FileLocator destinationDirectory,
                                          final String fileName) throws IOException {
        // The whole file is held as one String between the read and the write, and the same name
        // is used on both sides. In locators built on AbstractLazyFileLocator the destination is
        // replaced, not appended to.
        final String text = sourceDirectory.readFile(fileName);
        destinationDirectory.writeFile(fileName,text);
    }


    /**
     * Supplies whole-content writes for the file-system locators. It opens a stream or writer
     * through the subclass's own getOutputStream or getWriter with append off, so an existing file
     * is replaced.
     */
    private abstract static class AbstractLazyFileLocator implements FileLocator {
        public void writeBytes(final String fileName,final byte[] data) throws IOException {
            final OutputStream os = getOutputStream(fileName,false);
            try {
                os.write(data);
                os.flush();
            } finally {
                // Closing in finally releases the file handle even when write or flush throws;
                // that exception still propagates to the caller.
                os.close();
            }
        }
        
        public void writeFile(final String fileName,final String data) throws IOException {
            final Writer w = getWriter(fileName,false);
            try {
                // The PrintWriter wraps w only to print the string. It is flushed so its buffered
                // characters reach w before w is closed.
                final PrintWriter pw = new PrintWriter(w);
                pw.print(data);
                pw.flush();
            } finally {
                w.close();
            }
        }
    }

    /**
     * Joins components into one path with a '/' after each, e.g. {"a","b","c"}, 0, 3 gives
     * "a/b/c/". The loop runs i from startIndex while i < length, so length serves as the end
     * index: startIndex 1 with length 3 appends components 1 and 2.
     */
    public static final String formSinglePath( final String[] components,
                                                       final int startIndex,
                                                       final int length) {
        final StringBuffer sb = new StringBuffer();
        for (int i=startIndex; i<length; i++) {
            sb.append(components[i]);
            sb.append('/');
        }
        return sb.toString();
    }

    /**
     * Lists the direct children of root by bare name. It keeps only directories when
     * listDirectories is true and only non-directories when it is false. File.listFiles returns
     * null when root is not a directory or cannot be read, and that yields an empty array here.
     */
    private static final String[] getInView(final File root,final boolean listDirectories) {
        final File[] files = root.listFiles();
        final SimpleVector<String> result = new SimpleVector<String>();
        if (files!=null) {
            for (int i=0; i<files.length; i++) {
                final boolean isDirectory = files[i].isDirectory();
                if (listDirectories&&isDirectory ||
                        (!isDirectory)&&(!listDirectories)
                   ) 
                result.addElement(files[i].getName());
            }
        }
        return result.toStringArray();
    }


    /**
     * Locator for names passed to java.io.File as given, so relative names resolve against the
     * process working directory and absolute names are used unchanged.
     */
    private final static class Default extends AbstractLazyFileLocator implements FileLocator {
        public final static Default INSTANCE = new Default();

        public Writer getWriter(final String fileName, final boolean append) throws IOException {
            return new FileWriter(fileName,append);
        }

        public void ensureDirectoryExists() throws IOException { }

        public boolean deleteFile(final String fileName) {
            final File f = new File(fileName);
            // File.delete returns false when the file is missing or is a non-empty directory.
            return f.delete();
        }

        public String getURL(final String fileName) {
            return "file:"+fileName;
        }

        public boolean isThisFolderExists() {
            return true;
        }

        public void renameFile(final String oldName, final String newName) throws IOException  {
            final File f = new File(oldName);
            f.renameTo(new File(newName));
        }

        public FileAccess getFileAccess(final String fileName, final boolean okayIfNotExistsYet) throws IOException {
            // With okayIfNotExistsYet set, the File is built without an existence check, for a
            // file about to be created. Otherwise getAsFile throws FileNotFoundException when the
            // file is missing.
            return new JavaFileBasedFileAccess(okayIfNotExistsYet?(new File(fileName)):getAsFile(fileName));
        }

        public FileAccess getFileAccessCreateEmptyIfNotCurrentlyExists(
                String fileName) throws IOException {
            final File asFile=new File(fileName);
            // Writing an empty file first is what lets the getAsFile call below succeed for a new
            // name.
            if (!isFileExists(fileName)) {
                IOTools.writeFile(asFile,"");
            }
            return new JavaFileBasedFileAccess(getAsFile(fileName));
        }

        public File getAsFile(final String fileName) throws IOException {
            final File f = new File(fileName);
            if (f.exists()) return f;
            throw new FileNotFoundException(fileName);
        }

        public File getAsFileEvenIfNotExistsQuiet(final String fileName)  {
            return new File(fileName);
        }

        
        public File getAsFileQuiet(final String fileName)  {
            final File f = new File(fileName);
            if (f.exists()) return f;
            return null;
        }

        public String[] getDirectoriesInView() {
            // "." makes the listing cover the working directory.
            return getInView(new File("."),true);
        }

        public String[] getFilesInView() {
            return getInView(new File("."),false);
        }

        public FileLocator getChangeDirectory(final String newDirectory) {
            // Leaves this shared instance unchanged. The new Directory creates the folder if it is
            // missing.
            return new Directory(newDirectory);
        }

        public FileLocator getChangeDirectory(final String[] pathComponents) throws IOException {
            // The components are joined by formSinglePath, so the directory string passed on ends
            // in '/'.
            return getChangeDirectory(formSinglePath(pathComponents,0,pathComponents.length));
        }

        public FileLocator getChangeDirectory(final String[] pathComponents, final int startIndex, final int length) throws IOException {
            return getChangeDirectory(formSinglePath(pathComponents,startIndex,length));
        }

        public boolean isFileExists(final String fileName)  {
            // exists is also true for folders, so a directory name counts as an existing file
            // here.
            return new File(fileName).exists();
        }

        public boolean isFolderExists(final String folderName)  {
            // Any existing path counts, file or folder alike.
            return new File(folderName).exists();
        }

        public Reader getReader(final String fileName) throws IOException {
            return new FileReader(fileName);
        }

        public ReaderWithLocator getReaderWithLocator(final String fileName) throws IOException {
            return new ReaderWithLocator(getReader(fileName),this);
        }
        
        public InputStream getInputStream(final String fileName) throws IOException {
            return new FileInputStream(fileName);
        }

        public OutputStream getOutputStream(final String fileName, final boolean append) throws IOException {
            return new FileOutputStream(fileName,append);
        }

        public String readFile(final String fileName) throws IOException {
            return IOTools.readText(getReader(fileName),true);
        }

        public byte[] readBytes(final String fileName) throws IOException {
            return IOTools.readBytes(getInputStream(fileName),true);
        }

        public boolean clearAll() {
            return false;
        }
    }

    /**
     * Locator rooted at one folder. Names go through formFile, so relative names resolve under
     * directoryFile_, while names with a drive colon or a leading slash go to that absolute path.
     * directoryName_ is used only by getURL and toString.
     */
    private final static class Directory extends AbstractLazyFileLocator implements FileLocator {
        private final String directoryName_;
        private final File directoryFile_;

        public String getURL(final String fileName) {
            return "file:"+directoryName_+"/"+fileName;
        }

        public void ensureDirectoryExists() throws IOException {
            if (!directoryFile_.exists()) {
                // mkdirs also creates any missing parent folders.
                directoryFile_.mkdirs();
            }
        }

        public boolean isThisFolderExists() {
            return directoryFile_.exists();
        }

        public FileAccess getFileAccess(final String fileName, final boolean okayIfNotExistsYet) throws IOException {
            return new JavaFileBasedFileAccess(okayIfNotExistsYet?(formFile(fileName)):getAsFile(fileName));
        }

        public FileAccess getFileAccessCreateEmptyIfNotCurrentlyExists(
                String fileName) throws IOException {
            final File asFile=formFile(fileName);
            if (!asFile.exists()) {
                // Creating the empty file first makes getAsFile below find it.
                IOTools.writeFile(asFile,"");
            }
            return new JavaFileBasedFileAccess(getAsFile(fileName));
        }

        public boolean deleteFile(final String fileName) {
            return formFile(fileName).delete();
        }

        public File getAsFile(final String fileName) throws IOException {
            final File f = formFile(fileName);
            if (f.exists()) return f;
            throw new FileNotFoundException(fileName);
        }

        public File getAsFileQuiet(final String fileName) {
            final File f = formFile(fileName);
            if (f.exists()) return f;
            return null;
                
        }
        
        public File getAsFileEvenIfNotExistsQuiet(final String fileName) {
            return formFile(fileName);
        }

        public void renameFile(final String oldName, final String newName) throws IOException  {
            final File f = formFile(oldName);
            f.renameTo(formFile(newName));
        }

        public String[] getDirectoriesInView() {
            return getInView(directoryFile_,true);
        }

        public String[] getFilesInView() {
            return getInView(directoryFile_,false);
        }

        /**
         * Chains to the creating constructor, so the folder exists after construction unless
         * mkdirs fails.
         */
        public Directory(final String directoryName) {
            this(directoryName,true);
        }

        public Directory(final String directoryName,final boolean createIfNotAlreadyThere) {
            // The trailing slash is added only to directoryName_; directoryFile_ is built from the
            // name exactly as passed.
            if (directoryName.endsWith("/")) {
                directoryName_ = directoryName;
            } else {
                directoryName_= directoryName+"/";
            }
            directoryFile_ =new File(directoryName);
            if (createIfNotAlreadyThere&&(!directoryFile_.exists())) directoryFile_.mkdirs();
        }

        /**
         * Unlike the String constructors, this one does not create the folder, and directoryName_
         * becomes the absolute path.
         */
        public Directory(final File directoryFile) {
            this.directoryFile_ = directoryFile;
            this.directoryName_ = directoryFile.getAbsolutePath();
        }

        /** Names with a drive colon or a leading slash are absolute; others are relative to this directory. */
        private final File formFile(final String extra) {
            // indexOf(':') > 0 needs the colon after at least one character. So "C:/x" and "/x"
            // are taken as absolute, while "sub/x" and ":x" resolve under this directory.
            if ((extra.indexOf(':')>0)||extra.startsWith("/")) {
                return new File(extra);
            }
            return new File(directoryFile_,extra);
        }

        public FileLocator getChangeDirectory(final String newDirectory) {
            // The child locator is built from the resolved File, so it is not created on disk and
            // its name becomes an absolute path.
            return new Directory(formFile(newDirectory));
        }

        public FileLocator getChangeDirectory(final String[] pathComponents, final int startIndex, final int length) throws IOException {
            return getChangeDirectory(formSinglePath(pathComponents,startIndex,length));
        }

        public FileLocator getChangeDirectory(final String[] pathComponents) throws IOException {
            return getChangeDirectory(formSinglePath(pathComponents,0,pathComponents.length));
        }

        public byte[] readBytes(final String fileName) throws IOException {
            return IOTools.readBytes(getInputStream(fileName),true);
        }

        public boolean clearAll() {
            // Deletes each direct child and ignores each delete result. File.delete removes only
            // empty directories, so a non-empty subfolder stays. Returns true whether or not the
            // listing succeeded.
            final File[] toDelete= directoryFile_.listFiles();
            if (toDelete!=null) {
                for (int i=0; i<toDelete.length; i++) {
                    toDelete[i].delete();
                }
                return true;
            }
            return true;
        }

        public Writer getWriter(final String fileName, final boolean append) throws IOException {
            return new FileWriter(formFile(fileName),append);
        }

        public Reader getReader(final String fileName) throws IOException {
            return new FileReader(formFile(fileName));
        }

        public ReaderWithLocator getReaderWithLocator(final String fileName) throws IOException {
            return new ReaderWithLocator(getReader(fileName),this);
        }

        public InputStream getInputStream(final String fileName) throws IOException {
            return new FileInputStream(formFile(fileName));
        }

        public OutputStream getOutputStream(final String fileName, final boolean append) throws IOException {
            return new FileOutputStream(formFile(fileName),append);
        }

        public boolean isFileExists(final String fileName)  {
            // Joins the name to this directory with new File(directoryFile_, name) instead of
            // formFile, so formFile's absolute-name rule does not apply here.
            return new File(directoryFile_,fileName).exists();
        }

        public boolean isFolderExists(final String folderName)  {
            // Any existing path under this directory counts, file or folder.
            return new File(directoryFile_,folderName).exists();
        }

        public String readFile(final String fileName) throws IOException {
            return IOTools.readText(getReader(fileName),true);
        }

        public String toString() {
            return "Directory:("+directoryFile_+", "+directoryName_+")";
        }
    }

    /**
     * In-memory locator over one named text. Only stringFileName_ exists, any other name gets
     * FileNotFoundException, and byte access is refused because the content is held only as
     * characters. stringText_ is shared with the FileAccess objects this locator hands out, so
     * writeFile and setAsText change what later reads return.
     */
    static final class SingleString implements FileLocator {
        private final String stringFileName_;
        String stringText_;

        public void renameFile(final String oldName, final String newName) throws IOException  {
            throw new IOException("Not supported!");
        }

        public boolean isThisFolderExists() {
            // Always true, even though ensureDirectoryExists throws.
            return true;
        }

        public void ensureDirectoryExists() throws IOException {
            throw new IOException("Not supported!");
        }

        public String getURL(final String fileName) {
            Debug.finishMeMarker();
            return "text:"+fileName;
        }

        public boolean deleteFile(final String fileName) {
            return false;
        }

        public SingleString(final String stringFileName,final String stringText) {
            this.stringFileName_=stringFileName;
            this.stringText_=stringText;
        }

        public String[] getDirectoriesInView() {
            return new String[0];
        }

        public FileAccess getFileAccess(final String fileName,final boolean okayIfNotExistsYet) throws IOException {
            if (!stringFileName_.equals(fileName)) {
                // For any other name, the caller's flag picks the exception: a plain IOException
                // when the caller would accept a file that does not exist yet,
                // FileNotFoundException otherwise.
                if (okayIfNotExistsYet) throw new IOException("Simple string can only access file:"+stringFileName_);
                else                    throw new FileNotFoundException(fileName);
            } else {
                // Each access reads stringText_ at call time, so a later writeFile on the locator
                // changes what its readers return.
                return new FileAccess() {

                    public Reader getReader() throws IOException {
                        return new StringReader(stringText_);
                    }

                    public InputStream getInputStream() throws IOException {
                        throw new IOException("Format not accepted");
                    }

                    public Writer getWriter(final boolean append) throws IOException {
                        Debug.finishMeMarker();
                        throw new IOException("Read only");
                    }

                    public OutputStream getOutputStream(final boolean append) throws IOException {
                        throw new IOException("Read only");
                    }

                    public boolean isExists() {
                        return true;
                    }

                    public String readFileToStringLeavingNewLines() throws IOException {
                        return stringText_;
                    }

                    public void setAsBytes(final byte[] allBytes) throws IOException {
                        throw new IOException("String only");
                    }

                    public void setAsText(final String text) throws IOException {
                        // Replaces the enclosing locator's text, not a private copy, so readFile
                        // and getReader on the locator see the new text too.
                        stringText_ = text;

                    }

                    public boolean deleteFile() {
                        return false;
                    }

                    public void copyTo(final File target) throws IOException {
                        IOTools.writeFile(target, stringText_);
                    }

                    public void copyTo(final FileWriteAccess target) throws IOException {
                        target.setAsText(stringText_);
                    }

                    
                    public void copyFrom(final File f) throws IOException {
                        throw Debug.finishMeMarker();
                    }
                };
            }
        }

        public File getAsFile(final String fileName) throws IOException {
            throw new FileNotFoundException(fileName);
        }

        public File getAsFileEvenIfNotExistsQuiet(final String fileName) {
            return null;
        }

        public File getAsFileQuiet(final String fileName) {
            return null;
        }

        public String[] getFilesInView() {
            // Lists exactly the one name, whatever the current text is.
            return new String[] {stringFileName_};
        }

        public FileLocator getChangeDirectory(final String newDirectory) throws IOException {
            throw new IOException("Not supported!");
        }

        public FileLocator getChangeDirectory(final String[] pathComponents, final int startIndex, final int length) throws IOException {
            throw new IOException("Not supported!");
        }

        public FileLocator getChangeDirectory(final String[] pathComponents) throws IOException {
            throw new IOException("Not supported!");
        }

        public InputStream getInputStream(final String fileName) throws IOException {
            // Even the matching name fails, because this text has no byte form here; callers must
            // use getReader or readFile.
            if (stringFileName_.equals(fileName)) {
                throw new IOException("Format not accepted");
            } else {
                throw new FileNotFoundException(fileName);
            }
        }

        public byte[] readBytes(final String fileName) throws IOException {
            // getInputStream throws for every name, so this call never returns bytes.
            return IOTools.readBytes(getInputStream(fileName), true);
        }

        public void writeBytes(final String fileName,final byte[] data) throws IOException {
            throw new IOException("Operation not supported");
        }

        public void writeFile(final String fileName, final String data) throws IOException {
            // Replaces the text whatever fileName is given; the stored name stays stringFileName_.
            this.stringText_ = data;
        }

        public OutputStream getOutputStream(final String fileName, final boolean append) throws IOException {
            throw new IOException("Read only");
        }

        public Writer getWriter(final String fileName, final boolean append) throws IOException {
            throw new IOException("Read only");
        }

        public boolean isFileExists(final String fileName)  {
            // Compares names exactly, case included.
            return fileName.equals(stringFileName_);
        }

        public boolean isFolderExists(final String folderName)  {
            return false;
        }

        public Reader getReader(final String fileName) throws IOException {
            if (stringFileName_.equals(fileName)) {
                return new StringReader(stringText_);
            } else {
               throw new FileNotFoundException(fileName);
            }
        }

        public String readFile(final String fileName) throws IOException {
            if (stringFileName_.equals(fileName)) {
                return stringText_;
            }
            throw new FileNotFoundException(fileName);
        }

        public boolean clearAll() {
            return false;
        }

        public ReaderWithLocator getReaderWithLocator(final String fileName) throws IOException { 
            return new ReaderWithLocator(getReader(fileName),this);
        }

        public FileAccess getFileAccessCreateEmptyIfNotCurrentlyExists(
                String fileName) throws IOException {
            // Passes okayIfNotExistsYet as true, so a different name raises a plain IOException
            // and nothing is created.
            return getFileAccess(fileName,true);
        }
    }

    /**
     * Unpacks every non-directory entry into target under its entry name and returns how many
     * files were written. Directory entries are skipped and not counted.
     */
    public final static int extractZipFile(final byte[] zipFile,final FileLocator target) throws IOException {
        final ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(zipFile));
        ZipEntry entry;
        int count=0; 
        while ( (entry=zip.getNextEntry())!=null) {
            if (!entry.isDirectory()) {
                // ZipInputStream signals end of data at the end of the current entry, so this
                // reads only this entry's bytes before closeEntry moves on.
                final byte[] file = IOTools.readBytes(zip,false);
                zip.closeEntry();
                // The name is checked before its bytes are written. An invalid name stops the
                // extraction with IOException, and entries written before it stay in place.
                target.writeBytes(checkEntryName(entry.getName()),file);
                count++;
            }
        }
        return count;
    }

    /** Zip entry names must be relative and stay below the extraction target. */
    private static String checkEntryName(final String name) throws IOException {
        // Backslashes become '/' only for checking, so "a\..\b" is caught as well; the name
        // returned is the unchanged original. Rejected: "/etc/x", "C:x" and "a/../b". Accepted:
        // "a/b/c.txt" and "a..b".
        final String normal = name.replace('\\','/');
        if (normal.startsWith("/")||(normal.indexOf(':')>=0)) {
            throw new IOException("Invalid zip entry name: "+name);
        }
        for (final String part : normal.split("/")) {
            if (part.equals("..")) {
                throw new IOException("Invalid zip entry name: "+name);
            }
        }
        return name;
    }

    /**
     * Packs only the files in view, not subfolders, as top-level entries under their plain names,
     * and builds the whole archive in memory.
     */
    public final static byte[] simpleCreateZipFile(final FileLocator source) throws IOException {
       final ByteArrayOutputStream os = new ByteArrayOutputStream();

        final ZipOutputStream zip=new ZipOutputStream(os);
        for (final String fileName : source.getFilesInView()) {
            final byte[] file = source.readBytes(fileName);
            zip.putNextEntry( new ZipEntry(fileName) );
            zip.write(file);
            zip.closeEntry();
        }
        // close finishes the archive by writing its central directory into os. toByteArray must
        // come after close, or the bytes do not form a readable zip.
        zip.close();
        zip.flush();
        
        return os.toByteArray();
    }
}
