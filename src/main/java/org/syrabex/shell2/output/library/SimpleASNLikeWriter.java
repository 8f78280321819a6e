/*
 * Turns the node calls of ShellDirectWriterNode into indented text through
 * SimpleASNLikeWriterNode. Each createOutput overload wraps its target in a Writer, puts a
 * WriterBasedPrettyPrinter on it and pairs both in a RootImpl. Nodes print through the printer,
 * while endDocument works on the raw Writer.
 */
package org.syrabex.shell2.output.library;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.syrabex.output.base.ShellDirectWriter;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.output.base.ShellDirectWriterRoot;
import org.syrabex.solar.io.FileWriteAccess;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

public class SimpleASNLikeWriter
    implements ShellDirectWriter
    {
    /**
     * Sole instance; the constructor is private and the class keeps no state, so one instance can
     * be shared.
     */
    public static final SimpleASNLikeWriter INSTANCE = new SimpleASNLikeWriter();

    private SimpleASNLikeWriter()
        {
        /* intentionally empty */
        }

    @Override
    public ShellDirectWriterRoot createOutput(FileWriteAccess file) throws IOException
        {
        Writer w = file.getWriter(false);
        WriterBasedPrettyPrinter pw = new WriterBasedPrettyPrinter(w);
        return new RootImpl(pw, w);
        }

    /**
     * Not part of ShellDirectWriter; it lets a caller supply an existing Writer, which endDocument
     * will close.
     */
    public ShellDirectWriterRoot createOutput(Writer w)
        {
        WriterBasedPrettyPrinter pw = new WriterBasedPrettyPrinter(w);
        return new RootImpl(pw, w);
        }

    @Override
    public ShellDirectWriterRoot createOutput(File file) throws IOException
        {
        // FileWriter and OutputStreamWriter built this way use the default charset.
        Writer w = new FileWriter(file);
        WriterBasedPrettyPrinter pw = new WriterBasedPrettyPrinter(w);
        return new RootImpl(pw, w);
        }

    @Override
    public ShellDirectWriterRoot createOutput(OutputStream os) throws IOException
        {
        Writer w = new OutputStreamWriter(os);
        WriterBasedPrettyPrinter pw = new WriterBasedPrettyPrinter(w);
        return new RootImpl(pw, w);
        }

    // ---------------------------------------

    private static final class RootImpl
        implements ShellDirectWriterRoot
        {
        private final WriterBasedPrettyPrinter pw_;
        private final Writer w_;

        public RootImpl(WriterBasedPrettyPrinter pw, Writer w)
            {
            pw_ = pw;
            w_ = w;
            }

        @Override
        public ShellDirectWriterNode createRootNode(String type)
            {
            return new SimpleASNLikeWriterNode(pw_, type);
            }

        @Override
        public void endDocument() throws IOException
            {
            // Flushing before closing pushes out text buffered in the Writer. Closing also closes
            // the file or stream beneath it, so every node must be ended first.
            w_.flush();
            w_.close();
            }

        }
    }
