/*
 * Traces a read tree to the debug output. Each child reported to newChild prints one line naming
 * the child type, the parent's name and every parameter. The child then becomes a new
 * DebugShellReaderNode named after that type, so deeper lines name their own parent.
 */
package org.syrabex.shell2.output.library;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class DebugShellReaderNode
    implements ShellReaderNode
    {
    private String nodeName_;

    public DebugShellReaderNode(String nodeName)
        {
        nodeName_ = nodeName;
        }

    // ----------------

    @Override
    public ShellReaderNode newChild(String type, ShellParameterSource parameters)
        {
        SimpleStringBuffer sb = new SimpleStringBuffer();
        sb.append(type);
        sb.append(" in ");
        sb.append(nodeName_);
        sb.append('(');
        // Example: child "line" in "root" with a=1 and b=2 prints "line in root(a = 1, b = 2)",
        // and an empty name list gives "line in root()"; "--?--" is passed as the fallback value.
        String[] parameterNames = parameters.getAllParameterNames();
        boolean first = true;
        for (String p : parameterNames)
            {
            if (first)
                first = false;
            else
                sb.append(", ");
            sb.append(p);
            sb.append(" = ");
            sb.append(parameters.requestStringValue(p, "--?--"));
            }
        sb.append(") \n");
        Debug.println(sb.toString());
        return new DebugShellReaderNode(type);
        }
    }
