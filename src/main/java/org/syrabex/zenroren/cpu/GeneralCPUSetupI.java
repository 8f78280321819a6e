/*
 * Supplies a CPU definition to GeneralCPUDetails, which reads each byte-sequence getter during
 * construction and then calls doSetup once with its own empty maps, to be filled with handlers and
 * CPU variables keyed by name.
 */
package org.syrabex.zenroren.cpu;

import java.util.HashMap;

import org.syrabex.zenroren.compiling.JVariableI;

public interface GeneralCPUSetupI
{
    public void doSetup(HashMap<String, ImpliedOpCodeHandlerI> impliedHandlers, HashMap<String, ImmediateOpCodeHandlerI> immediateHandlers, HashMap<String, SingleOpCodeHandlerI> singleHandlers, HashMap<String, DoubleOpCodeHandlerI> doubleHandlers, HashMap<String, IndirectOpCodeHandlerI> indirectHandlers, HashMap<String, IndirectIndexedOpCodeHandlerI> indirectIndexedHandlers, HashMap<String, JVariableI> variables);
    public short[] getStartLoggingBytes();
    public short[] getStopLoggingBytes();
    public short[] getOutputCPUInfoBytes();
    public short[] getGeneralOperationBaseBytes();
    public short[] getHaltRunningBytes();

    public short[] getPauseLoggingBytes();

    public short[] getUnpauseLoggingBytes();
}
