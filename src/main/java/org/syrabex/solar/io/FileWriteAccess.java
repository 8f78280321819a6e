/*
 * Declares the write side of file access: writers and output streams that replace or append,
 * whole-content replacement as bytes or as text, and copying content in from a File.
 */
package org.syrabex.solar.io;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public interface FileWriteAccess {
    public Writer getWriter(final boolean append) throws IOException;
    public OutputStream getOutputStream(final boolean append) throws IOException; // not all implementations support this.

    public void setAsBytes(final byte[] allBytes) throws IOException;
    public void setAsText(final String text) throws IOException;

    public void copyFrom(final File f) throws IOException;
    
}
