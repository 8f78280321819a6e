/*
 * Unlike the other handlers, exposes a JFunctionI instead of building code directly.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.JFunctionI;

public interface IndirectOpCodeHandlerI
{
    public String getID();
    public JFunctionI getFunction();
}
