/*
 * One node of a written tree: a caller sets named, typed parameters on the node, opens children
 * with addChild and closes the node with endNode. The id names a parameter, and the type passed to
 * addChild names the child. NULL_NODE accepts every call and writes nothing, and
 * ShellDirectWriterRoot.NULL_ROOT hands it out as its root.
 */
package org.syrabex.output.base;

import org.syrabex.solar.general.IntVector;

public interface ShellDirectWriterNode
    {
    public abstract void setIntParameter(String id, int v);

    public abstract void setDoubleParameter(String id, double v);

    public abstract void setLongParameter(String id, long v);

    public abstract void setStringParameter(String id, String v);

    public abstract void setBooleanParameter(String id, boolean v);

    public abstract void setIntArrayParameter(String id, int[] v);

    public abstract void setIntVectorParameter(String id, IntVector v);

    public abstract void setByteArrayParameter(String id, byte[] v);

    public abstract void setStringArrayParameter(String id, String[] v);

    public abstract void setDoubleArrayParameter(String id, double[] v);

    public abstract void setBooleanArrayParameter(String id, boolean[] v);

    /**
     * The returned node may be this very object, as with SimpleASNLikeWriterNode and NULL_NODE, so
     * a child must be finished with endNode before the parent is used again.
     */
    public abstract ShellDirectWriterNode addChild(String type);

    public abstract void endNode();

    // ---------------------------------------

    public static final ShellDirectWriterNode NULL_NODE = new ShellDirectWriterNode()
        {
        @Override
        public void setIntParameter(String id, int v)
            {
            }

        @Override
        public void setDoubleParameter(String id, double v)
            {
            }

        @Override
        public void setLongParameter(String id, long v)
            {
            }

        @Override
        public void setStringParameter(String id, String v)
            {
            }

        @Override
        public void setBooleanParameter(String id, boolean v)
            {
            }

        @Override
        public void setIntArrayParameter(String id, int[] v)
            {
            }

        @Override
        public void setIntVectorParameter(String id, IntVector v)
            {
            }

        @Override
        public void setByteArrayParameter(String id, byte[] v)
            {
            }

        @Override
        public void setStringArrayParameter(String id, String[] v)
            {
            }

        @Override
        public void setDoubleArrayParameter(String id, double[] v)
            {
            }

        @Override
        public void setBooleanArrayParameter(String id, boolean[] v)
            {
            }

        @Override
        public ShellDirectWriterNode addChild(String type)
            {
            // Returning itself rather than a fresh node keeps a subtree of any depth inside one
            // no-op object, and no allocation happens however deep the caller nests.
            return this;
            }

        @Override
        public void endNode()
            {
            }
        };
    }
