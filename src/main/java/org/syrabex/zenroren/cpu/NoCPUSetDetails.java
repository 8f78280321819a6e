/*
 * CPUDetailsI used when no CPU is set, shared through the single INSTANCE. Every handler lookup
 * throws a semantic ParsingException saying "No CPU set", the variable lookup returns null and
 * isLoHiOrder reports false. Each byte-sequence getter returns a new empty array, so emitting
 * these sequences adds nothing.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.compiling.JFunctionI;
import org.syrabex.zenroren.compiling.JVariableI;
import org.syrabex.solar.exceptions.ParsingException;

public class NoCPUSetDetails implements CPUDetailsI
{
    public static final NoCPUSetDetails INSTANCE = new NoCPUSetDetails();

    /**
     * Private so INSTANCE is the only object of this class.
     */
    private NoCPUSetDetails()
    {
    }

    /**
     * Builds a fresh exception for each throw rather than reusing one.
     */
    private final ParsingException error()
    {
        return ParsingException.createGeneralSemantic("No CPU set");
    }

    @Override
    public ImpliedOpCodeHandlerI getImpliedHandler(String opName) throws ParsingException
    {
        throw error();
    }

    @Override
    public SingleOpCodeHandlerI getSingleHandler(String opName) throws ParsingException
    {
        throw error();
    }

    @Override
    public ImmediateOpCodeHandlerI getImmediateHandler(String opName) throws ParsingException
    {
        throw error();
    }

    @Override
    public JFunctionI getIndirectHandler(String functionName) throws ParsingException
    {
        throw error();
    }

    /**
     * Returns null instead of throwing, so a quiet lookup sees every name as unknown.
     */
    @Override
    public JVariableI getCPUVariableQuiet(String variableName)
    {
        return null;
    }

    @Override
    public DoubleOpCodeHandlerI getDoubleHandler(String opName) throws ParsingException
    {
        throw error();
    }

    @Override
    public IndirectIndexedOpCodeHandlerI getIndirectIndexedHandler(String opName) throws ParsingException
    {
        throw error();
    }

    @Override
    public boolean isLoHiOrder()
    {
        return false;
    }

    @Override
    public short[] getOutputCPUInfoBytes()
    {
        return new short[0];
    }

    @Override
    public short[] getStopLoggingBytes()
    {
        return new short[0];
    }

    @Override
    public short[] getStartLoggingBytes()
    {
        return new short[0];
    }

    @Override
    public short[] getHaltRunningBytes()
    {
        return new short[0];
    }

    @Override
    public short[] getPauseLoggingBytes()
    {
        return new short[0];
    }

    @Override
    public short[] getUnpauseLoggingBytes() {
        return new short[0];
    }

    /**
     * Ignores value and returns an empty array rather than base bytes plus two value bytes.
     */
    @Override
    public short[] getGeneralDebugBytes(int value)
    {
        return new short[0];
    }
}
