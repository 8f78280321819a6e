/*
 * Backs FileAccess with a single java.io.File: the reader, writer and stream getters open new
 * java.io objects that the caller must close. Whole-content reads, writes and copies go through
 * IOTools, which opens and closes its own streams.
 */
package org.syrabex.solar.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A {@link FileAccess} backed directly by a {@link File}.
 */
public class JavaFileBasedFileAccess implements FileAccess {
	
	private final File file_;
	
	public JavaFileBasedFileAccess(File file){
		this.file_ = file;
	}
	
	/**
	 * Suppressed because the reader is returned open and closing it is the caller's job.
	 */
	@SuppressWarnings("resource")
	public Reader getReader() throws IOException {
		return new FileReader(file_);
	}

    public boolean isExists() {
		return file_.exists();
	}
	
	@SuppressWarnings("resource")
	public Writer getWriter(boolean append) throws IOException {
		// With append true, writes go after the existing content; with false, the file is
		// truncated first.
		return new FileWriter(file_, append);
	}

	@SuppressWarnings("resource")
	public InputStream getInputStream() throws IOException{
		return new FileInputStream(file_);
    }
	
	@SuppressWarnings("resource")
    public OutputStream getOutputStream(boolean append) throws IOException{
        return new FileOutputStream(file_, append);    
    }

    public void copyFrom(File source) throws IOException {
        // Replaces this file's content with the source's bytes, and both streams are closed before
        // returning.
        IOTools.copy(source,file_);
    }

	public void copyTo(File target) throws IOException {
		IOTools.copy(file_, target);
	}
	
	public void copyTo(FileWriteAccess target) throws IOException {
		// Hands this file to the target so the target runs the copy from its side.
		target.copyFrom(file_);

	}

	public void setAsBytes(byte[] allBytes) throws IOException {
		IOTools.writeFile(file_, allBytes);
	}
	
    public void setAsText(String text) throws IOException {
		// Written line by line through PrintWriter.println, so each line ends with the platform
		// line separator.
		IOTools.writeFile(file_, text);		
	}

	public String readFileToStringLeavingNewLines() throws IOException {
		// Each line of the result ends with "\n", whatever the line ends were on disk.
		return IOTools.readFileToStringLeavingNewLines(file_);
	}

	public boolean deleteFile() {
		// A failed delete returns false rather than throwing.
		return file_.delete();
	}

	

}
