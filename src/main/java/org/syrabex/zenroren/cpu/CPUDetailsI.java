/*
 * Describes a target CPU to the compiler: opcode handlers looked up by name for each addressing
 * form, CPU variables, byte order, and the raw byte sequences emitted for debug, logging and halt
 * operations.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.JFunctionI;
import org.syrabex.zenroren.compiling.JVariableI;
import org.syrabex.solar.exceptions.ParsingException;

public interface CPUDetailsI
{
    public ImpliedOpCodeHandlerI getImpliedHandler(String opName) throws ParsingException;
    public SingleOpCodeHandlerI getSingleHandler(String opName) throws ParsingException;
    public DoubleOpCodeHandlerI getDoubleHandler(String opName) throws ParsingException;
    public ImmediateOpCodeHandlerI getImmediateHandler(String opName) throws ParsingException;
    public IndirectIndexedOpCodeHandlerI getIndirectIndexedHandler(String opName) throws ParsingException;
    /**
     * Defaults to true; neither GeneralCPUDetails nor NoCPUSetDetails overrides it.
     */
    default boolean usesIndirectIndexed()
    {
        return true;
    }
    public JFunctionI getIndirectHandler(String functionName) throws ParsingException;
    /**
     * In both shown implementations the quiet lookup returns null for an unknown name instead of
     * throwing.
     */
    public JVariableI getCPUVariableQuiet(String variableName);
    public boolean isLoHiOrder();
    public short[] getGeneralDebugBytes(int value);
    public short[] getOutputCPUInfoBytes();
    public short[] getStopLoggingBytes();
    public short[] getStartLoggingBytes();
    public short[] getPauseLoggingBytes();
    public short[] getUnpauseLoggingBytes();
    public short[] getHaltRunningBytes();
}
