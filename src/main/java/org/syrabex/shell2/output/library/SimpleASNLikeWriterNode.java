/*
 * Writes a node tree as indented text with one PrettyPrinter and a single object. addChild returns
 * this, so every child call acts on the same instance, and its two flags describe only the node
 * currently open. A node prints its name and an opening parenthesis at once, and its parameters
 * follow as id=value separated by commas. Calls must come depth-first, with all of a node's
 * parameters set before its first child.
 */
package org.syrabex.shell2.output.library;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.PrettyUtils;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

public class SimpleASNLikeWriterNode
    implements ShellDirectWriterNode
    {
    private final PrettyPrinter pw_;
    /**
     * Becomes true after the current node's first parameter, so that later ones are preceded by a
     * comma; each startBlock resets it.
     */
    private boolean startedParameter_ = false;
    /**
     * True right after endNode; it tells addChild and endNode that the parameter list is already
     * closed and only a brace for the enclosing node remains.
     */
    private boolean nodeJustEnded_ = false;

    public SimpleASNLikeWriterNode(PrettyPrinter pw, String rootBlockName)
        {
        pw_ = pw;
        startBlock(rootBlockName);
        }

    private void startBlock(String nodeName)
        {
        pw_.print(nodeName).space().print("(");
        startedParameter_ = false;
        nodeJustEnded_ = false;
        }

    @Override
    public void endNode()
        {
        // A node with no children closes as "name (...) { }"; once a child has ended, the
        // enclosing node needs only its brace, one indent level back.
        if (!nodeJustEnded_)
            {
            pw_.print(") { }")
                .newLine();
            }
        else
            pw_.decreaseIndent()
                .print("}")
                .newLine();
        nodeJustEnded_ = true;
        }

    private final void checkParameter()
        {
        if (startedParameter_)
            pw_.print(", ");
        else
            startedParameter_ = true;
        }

    @Override
    public void setIntParameter(String id, int v)
        {
        checkParameter();
        pw_.print(id).print("=").pint(v);
        }

    @Override
    public void setLongParameter(String id, long v)
        {
        checkParameter();
        pw_.print(id).print("=").plong(v);
        }

    @Override
    public void setDoubleParameter(String id, double v)
        {
        checkParameter();
        pw_.print(id).print("=").pdouble(v);
        }

    @Override
    public void setStringParameter(String id, String v)
        {
        checkParameter();
        // Values are escaped by PrettyUtils and wrapped in double quotes, as in happy="happy".
        pw_.print(id).print("=\"");
        PrettyUtils.printEscaped(pw_, v);
        pw_.print("\"");
        }

    @Override
    public void setBooleanParameter(String id, boolean v)
        {
        checkParameter();
        pw_.print(id).print("=").pboolean(v);
        }

    @Override
    public void setIntArrayParameter(String id, int[] v)
        {
        checkParameter();
        pw_.print(id).print("=[");
        PrettyUtils.pints(pw_, v, ",");
        pw_.pchar(']');
        }

    @Override
    public void setByteArrayParameter(String id, byte[] v)
        {
        }

    @Override
    public ShellDirectWriterNode addChild(String name)
        {
        // Push parameter line of current node.
        if (!nodeJustEnded_)
            pw_.print(") {")
                .newLine()
                .increaseIndent();

        // Switch to new node
        this.startBlock(name);

        // Return self
        return this;
        }

    @Override
    public void setStringArrayParameter(String id, String[] v)
        {
        checkParameter();
        pw_.print(id).print("=[");
        PrettyUtils.prints(pw_, v, ",");
        pw_.pchar(']');
        }

    @Override
    public void setIntVectorParameter(String id, IntVector v)
        {
        checkParameter();
        pw_.print(id).print("=[");
        PrettyUtils.pints(pw_, v, ",");
        pw_.pchar(']');
        }

    @Override
    public void setDoubleArrayParameter(String id, double[] v)
        {
        checkParameter();
        pw_.print(id).print("=[");
        PrettyUtils.pdoubles(pw_, v, ",");
        pw_.pchar(']');
        }

    @Override
    public void setBooleanArrayParameter(String id, boolean[] v)
        {
        checkParameter();
        pw_.print(id).print("=[");
        PrettyUtils.pbooleans(pw_, v, ",");
        pw_.pchar(']');
        }

    public static final void main(String[] args)
        {
        // Demo on standard output, which should print: root (Number1=the double, Int2=3) {, then
        // indented sub1 (bool1=false) { }, sub2 () { } and sub3 (happy="happy") {, with sub4 () {
        // } one level deeper, then a } for sub3 and another for root.
        WriterBasedPrettyPrinter pw = WriterBasedPrettyPrinter.createStandardOutWriter();
        SimpleASNLikeWriterNode o = new SimpleASNLikeWriterNode(pw, "root");
        o.setDoubleParameter("Number1", 0.2);
        o.setIntParameter("Int2", 3);

        ShellDirectWriterNode sub1 = o.addChild("sub1");
        sub1.setBooleanParameter("bool1", false);
        sub1.endNode();

        ShellDirectWriterNode sub2 = o.addChild("sub2");
        sub2.endNode();

        ShellDirectWriterNode sub3 = o.addChild("sub3");
        sub3.setStringParameter("happy", "happy");
        ShellDirectWriterNode sub4 = sub3.addChild("sub4");
        sub4.endNode();
        sub3.endNode();

        o.endNode();
        }
    }
