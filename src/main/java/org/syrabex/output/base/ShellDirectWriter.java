/*
 * Factory for output trees: each createOutput overload takes a target, which is a FileWriteAccess,
 * a File or an OutputStream, and returns the ShellDirectWriterRoot through which nodes are
 * written. Any of them may throw IOException. NULL_WRITER is a null object whose overloads ignore
 * their argument and return ShellDirectWriterRoot.NULL_ROOT, so callers can switch output off
 * without null checks.
 */
package org.syrabex.output.base;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.syrabex.solar.io.FileWriteAccess;

public interface ShellDirectWriter
    {
    /**
     * Get shell-writer root for the given output.
     */
    public abstract ShellDirectWriterRoot createOutput(FileWriteAccess file)
            throws IOException;

    /**
     * Get shell-writer root for the given output.
     */
    public abstract ShellDirectWriterRoot createOutput(File file)
            throws IOException;

    /**
     * Get shell-writer root for the given output.
     */
    public abstract ShellDirectWriterRoot createOutput(OutputStream os)
            throws IOException;

    /**
     * NULL-Object
     */
    public static final ShellDirectWriter NULL_WRITER = new ShellDirectWriter()
        {

        @Override
        public ShellDirectWriterRoot createOutput(FileWriteAccess file)
                throws IOException
            {
            // No stream is opened here, so there is nothing to close later.
            return ShellDirectWriterRoot.NULL_ROOT;
            }

        @Override
        public ShellDirectWriterRoot createOutput(File file) throws IOException
            {
            return ShellDirectWriterRoot.NULL_ROOT;
            }

        @Override
        public ShellDirectWriterRoot createOutput(OutputStream file)
                throws IOException
            {
            return ShellDirectWriterRoot.NULL_ROOT;
            }

        };

    }
