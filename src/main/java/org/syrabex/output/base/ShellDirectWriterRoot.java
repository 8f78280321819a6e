/*
 * Entry point of one output document: createRootNode opens the top node and endDocument finishes
 * the output, possibly throwing IOException. NULL_ROOT hands out ShellDirectWriterNode.NULL_NODE
 * and ends without effect.
 */
package org.syrabex.output.base;

import java.io.IOException;

public interface ShellDirectWriterRoot
    {
    public abstract ShellDirectWriterNode createRootNode(String type);

    public abstract void endDocument() throws IOException;

    // -----------------------------------------------

    public static final ShellDirectWriterRoot NULL_ROOT = new ShellDirectWriterRoot()
        {
        @Override
        public ShellDirectWriterNode createRootNode(String type)
            {
            return ShellDirectWriterNode.NULL_NODE;
            }

        @Override
        public void endDocument() throws IOException
            {
            }
        };
    }
