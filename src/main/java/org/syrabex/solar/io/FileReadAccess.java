package org.syrabex.solar.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/** Provides a light weight improvement on io and io to strings working for both dynamically generated and real files.
 */
public interface FileReadAccess {

    public Reader getReader() throws IOException ;
    public InputStream getInputStream() throws IOException;  // not all implementations support this.
    /**
     * Returns the whole content as one string, keeping its line breaks.
     */
    public String readFileToStringLeavingNewLines() throws IOException;
    public void copyTo(final File target) throws IOException;
    public void copyTo(final FileWriteAccess target) throws IOException;


}
