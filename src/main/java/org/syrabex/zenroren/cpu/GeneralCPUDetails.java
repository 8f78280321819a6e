/*
 * Table-driven CPUDetailsI: the constructor creates one empty map per handler kind plus a variable
 * map, stores the byte-sequence arrays from a GeneralCPUSetupI, then lets the setup fill the maps.
 * Afterwards each lookup is a plain map read that throws a ParsingException naming the opcode kind
 * when the name is absent. The byte order flag only affects how getGeneralDebugBytes lays out its
 * two value bytes.
 */
package org.syrabex.zenroren.cpu;

import java.util.HashMap;

import org.syrabex.zenroren.compiling.JFunctionI;
import org.syrabex.zenroren.compiling.JVariableI;
import org.syrabex.solar.exceptions.ParsingException;

public class GeneralCPUDetails implements CPUDetailsI
{
    /**
     * Keyed by opcode name as given to the lookup methods; filled only by GeneralCPUSetupI.doSetup
     * during construction.
     */
    private final HashMap<String, ImpliedOpCodeHandlerI> impliedHandlers_;
    private final HashMap<String, SingleOpCodeHandlerI> singleHandlers_;
    private final HashMap<String, DoubleOpCodeHandlerI> doubleHandlers_;
    private final HashMap<String, ImmediateOpCodeHandlerI> immediateHandlers_;
    private final HashMap<String, IndirectOpCodeHandlerI> indirectHandlers_;
    private final HashMap<String, JVariableI> variables_;
    private final HashMap<String, IndirectIndexedOpCodeHandlerI> indirectIndexedHandlers_;
    private final boolean isLoHiByteOrder_;
    /**
     * These arrays are kept as the setup returned them, and the getters hand out the same
     * references, so a caller that writes into one changes what later callers see.
     */
    private final short[] outputCPUBytes_;
    private final short[] stopLoggingBytes_;
    private final short[] startLoggingBytes_;
    private final short[] unpauseLoggingBytes_;
    private final short[] pauseLoggingBytes_;
    private final short[] generalOperationBaseBytes_;
    private final short[] haltRunningBytes_;

    public GeneralCPUDetails(GeneralCPUSetupI setup, boolean isLoHiByteOrder)
    {
        isLoHiByteOrder_ = isLoHiByteOrder;
        impliedHandlers_ = new HashMap<>();
        singleHandlers_ = new HashMap<>();
        doubleHandlers_ = new HashMap<>();
        immediateHandlers_ = new HashMap<>();
        indirectHandlers_ = new HashMap<>();
        indirectIndexedHandlers_ = new HashMap<>();
        variables_ = new HashMap<>();
        startLoggingBytes_ = setup.getStartLoggingBytes();
        stopLoggingBytes_ = setup.getStopLoggingBytes();
        pauseLoggingBytes_ = setup.getPauseLoggingBytes();
        unpauseLoggingBytes_ = setup.getUnpauseLoggingBytes();
        outputCPUBytes_ = setup.getOutputCPUInfoBytes();
        generalOperationBaseBytes_ = setup.getGeneralOperationBaseBytes();
        haltRunningBytes_ = setup.getHaltRunningBytes();

        // Must run after the maps are created, since the setup writes into them; the byte getters
        // above are called before it, so they see the setup's state from before doSetup.
        setup.doSetup(impliedHandlers_, immediateHandlers_, singleHandlers_, doubleHandlers_, indirectHandlers_, indirectIndexedHandlers_, variables_);
    }

    @Override
    public short[] getOutputCPUInfoBytes()
    {
        return outputCPUBytes_;
    }

    @Override
    public short[] getStopLoggingBytes()
    {
        return stopLoggingBytes_;
    }

    @Override
    public short[] getStartLoggingBytes()
    {
        return startLoggingBytes_;
    }

    @Override
    public short[] getUnpauseLoggingBytes() {
        return unpauseLoggingBytes_;
    }

    @Override
    public short[] getPauseLoggingBytes() {
        return pauseLoggingBytes_;
    }

    @Override
    public short[] getHaltRunningBytes()
    {
        return haltRunningBytes_;
    }

    /**
     * Appends the low 16 bits of value as two bytes after the base bytes. For value 4660 (0x1234)
     * the low byte is 52 and the high byte 18, giving the base followed by 52, 18 in lo-hi order,
     * or 18, 52 otherwise; higher bits are dropped, so -1 gives 255, 255.
     */
    @Override
    public short[] getGeneralDebugBytes(int value)
    {
        int count = generalOperationBaseBytes_.length;
        // The shorts hold unsigned byte values 0 to 255 here, which the masks below guarantee.
        short[] ret_val = new short[count + 2];
        System.arraycopy(generalOperationBaseBytes_, 0, ret_val, 0, count);
        short sb1_ = (short)(value & 255);
        short sb2_ = (short)((value >> 8) & 255);

        if (isLoHiByteOrder_)
        {
            ret_val[count] = sb1_;
            ret_val[count + 1] = sb2_;
        }
        else
        {
            ret_val[count] = sb2_;
            ret_val[count + 1] = sb1_;
        }

        return ret_val;
    }

    @Override
    public boolean isLoHiOrder()
    {
        return isLoHiByteOrder_;
    }

    @Override
    public JVariableI getCPUVariableQuiet(String variableName)
    {
        return variables_.get(variableName);
    }

    /**
     * A name mapped to null is treated the same as a missing name.
     */
    @Override
    public ImpliedOpCodeHandlerI getImpliedHandler(String opName) throws ParsingException
    {
        final ImpliedOpCodeHandlerI handler = impliedHandlers_.get(opName);
        if (handler == null) throw ParsingException.createObjectNotFound("implied opcode", opName);
        return handler;
    }

    @Override
    public DoubleOpCodeHandlerI getDoubleHandler(String opName) throws ParsingException
    {
        final DoubleOpCodeHandlerI handler = doubleHandlers_.get(opName);
        if (handler == null) throw ParsingException.createObjectNotFound("double arg opcode", opName);
        return handler;
    }

    @Override
    public SingleOpCodeHandlerI getSingleHandler(String opName) throws ParsingException
    {
        final SingleOpCodeHandlerI handler = singleHandlers_.get(opName);
        if (handler == null) throw ParsingException.createObjectNotFound("single arg opcode", opName);
        return handler;
    }

    @Override
    public ImmediateOpCodeHandlerI getImmediateHandler(String opName) throws ParsingException
    {
        final ImmediateOpCodeHandlerI handler = immediateHandlers_.get(opName);
        if (handler == null) throw ParsingException.createObjectNotFound("immediate opcode", opName);
        return handler;
    }

    @Override
    public IndirectIndexedOpCodeHandlerI getIndirectIndexedHandler(String opName) throws ParsingException
    {
        final IndirectIndexedOpCodeHandlerI handler = indirectIndexedHandlers_.get(opName);
        if (handler == null) throw ParsingException.createObjectNotFound("indirect indexed opcode", opName);
        return handler;
    }

    /**
     * Unlike the other lookups this returns the handler's function rather than the handler,
     * matching the JFunctionI return type in CPUDetailsI.
     */
    @Override
    public JFunctionI getIndirectHandler(String opName) throws ParsingException
    {
        final IndirectOpCodeHandlerI handler = indirectHandlers_.get(opName);
        if (handler == null) throw ParsingException.createObjectNotFound("indirect opcode", opName);
        return handler.getFunction();
    }
}
