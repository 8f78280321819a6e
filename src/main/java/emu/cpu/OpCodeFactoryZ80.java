/*
 * Defines the instruction handlers for an emulated CPU as small objects that plug together. An
 * addressing wrapper that implements OpCode fetches an operand through MemoryAccess8Bit, either a
 * data byte or an effective address, and hands it to a strategy object that changes a Register or
 * a Status6502. Every OpCode has two paths. perform executes the instruction and charges cycles on
 * the CycleTracker. log disassembles by reading operand bytes from a MemoryBus starting at address
 * + 1. Handlers keep the register and status references they were built with and change those
 * objects in place, so handlers built from the same CPU share state.
 */
package emu.cpu;

import emu.general.GeneralUtils;
import emu.general.OpCodeOutput;
import emu.general.OutputUtils;
import emu.memory.MemoryBus;

import org.syrabex.solar.general.Debug;

/**
 * ---------------
 * OpCodeFactoryZ80
 * ---------------
 * OP codes for the Z80 cpu.
 */
public class OpCodeFactoryZ80 
{
    
    /**
     * Byte value associated with the RTS handler, public so code outside this class can refer to
     * it by name.
     */
    public static final int RTS_OPCODE = 0x60;
    
    public final OpCode[] getOpcodes(final CPUZ80 cpu)
    {
        throw new Error("Unresolved compilation problems");
    }
    
    //Instructions:
    ///////////////////////////////////////////////////////////////
    
    //Processing only instructions:
    private static interface ProcessingInstruction
    {
        /**
         * dataByte is the operand value that the addressing wrapper has already fetched. None of
         * the implementations here use cycleTracker, so the wrapper's memory access carries all of
         * the read's cycle cost.
         */
        void process(final int dataByte, final CycleTracker cycleTracker);
        /**
         * Mnemonic text that the addressing wrappers pass to OpCodeOutput when disassembling, so
         * one implementation can be logged under any addressing mode.
         */
        String getMnuemonic();
    }
    
    
    //Branch instruction
    private static interface BranchCondition
    {
        /**
         * Only inspects flags. BranchBase has already consumed the offset byte before asking, so
         * the operand is skipped whether or not the branch is taken.
         */
        boolean isShouldBranch(final Status6502 status);
        String getMnuemonic();
    }
    
    
    //Address selector
    private static interface AddressSelector
    {
        /**
         * Consumes the operand bytes through memoryAccess, charging their cycles, and returns the
         * effective address. GeneralProcessing, GeneralAdjusting and GeneralAccessing then read
         * from, write to or jump to that address.
         */
        int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker cycleTracker);
        /**
         * Formats the operand by reading the bytes that follow the opcode at address. It must read
         * them the same way selectAddress does, or the disassembly will show a different address
         * from the one executed.
         */
        void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output);
    }
    
    
    //Adjusting instruction
    private static interface AdjustingInstruction
    {
        /**
         * The modify step of a read-modify-write. It receives the byte that GeneralAdjusting read
         * and returns the byte written back to the same location. Both DEC and INC keep the result
         * within 0..0xFF.
         */
        int proccessAdjust(final int value, final CycleTracker cycleTracker);
        String getMnuemonic();
    }
    
    
    //Accessing instruction
    private static interface AccessingInstruction
    {
        /**
         * Receives the effective address itself rather than data. This suits instructions that
         * write to a location or set the program counter to it.
         */
        void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker cycleTracker);
        String getMnuemonic();
    }
    
    
    /**
     * Strategy for the one-flag set and clear instructions. StatusChange charges the cycle, and
     * the handler only flips its single flag.
     */
    private static interface StatusChangeHandler
    {
        void doChange(final Status6502 status);
        String getMnuemonic();
    }
    
    //////////////////////////////////////////////////
    
    
    private static final class SBC implements ProcessingInstruction
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public SBC(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        /**
         * The accumulator and status are shared references. process changes them in place instead
         * of returning a result.
         */
        public SBC(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }
        
        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            // The same status object is passed for all four flag parameters, so it receives every
            // flag update. The final argument passes the decimal flag as it stands at call time,
            // so SED or CLD executed earlier changes how this subtraction is done.
            accumlator_.subtractWithBorrow8Bit(dataByte, status_, status_, status_, status_, status_.isDecimal());
        }

        public String getMnuemonic()
        {
            return "SBC";
        }
    }
    
    
    private static final class RTS implements OpCode
    {
        private Register programCounter_;
        private Register stack_;
        public RTS(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("RTS");
        }

        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            throw new Error("Unresolved compilation problem: \n\tThe method pullWord(CycleTracker) is undefined for the type Register\n");
        }
        
    }
    
    /**
     * Return-from-interrupt handler that restores the status register and then the program counter
     * from the stack.
     */
    private static final class RTI implements OpCode
    {
        private final Register programCounter_;
        private final Stack6502 stack_;
        private final Status6502 status_;

        public RTI(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        
        /**
         * Takes the stack, status and program counter directly, so the handler can be built
         * without a CPU object.
         */
        public RTI(final Stack6502 stack, final Status6502 status, final Register programCounter)
        {
            stack_ = stack;
            programCounter_ = programCounter;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("RTI");
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //PC is changed here - an implied instruction:
            cycleTracker.processingCycle();
            
            // The status byte is pulled before the return word. The stack must therefore hold the
            // status byte above the two address bytes, and swapping these two pulls would load the
            // flags from an address byte.
            status_.setStatusRegisterValue(stack_.pullByte(cycleTracker));
            // The pulled word becomes the program counter exactly as read, with no +1 added.
            programCounter_.setValue(stack_.pullWord(cycleTracker));
        }
    }
    
    /**
     * Pushes the value of one register onto the stack. mnuemonic_ lets this one class serve
     * several registers.
     */
    private static final class Push implements OpCode
    {
        private final Status6502 status_;
        private final Register target_;
        private final Stack6502 stack_;
        private final String mnuemonic_;
        
        public Push(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        /**
         * status is stored along with the register and stack; mnuemonic is only used by log.
         */
        public Push(final Register target, final Stack6502 stack, final Status6502 status, final String mnuemonic)
        {
            mnuemonic_ = mnuemonic;
            target_ = target;
            stack_ = stack;
            status_ = status;
        }
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied(mnuemonic_);
        }

        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            
            // The push follows the implied cycle, so its stack write is charged after that cycle.
            // The register and the flags are left unchanged.
            stack_.pushByte(cycleTracker, target_.getValue());
        }

    }
    
    /**
     * Pulls one byte from the stack into a register and, as a load does, refreshes zero and sign
     * from it.
     */
    private static final class Pull implements OpCode
    {
        private final Status6502 status_;
        private final Register target_;
        private final Stack6502 stack_;
        private final String mnuemonic_;
        
        public Pull(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        public Pull(final Register target, final Stack6502 stack, final Status6502 status, final String mnuemonic)
        {
            mnuemonic_ = mnuemonic;
            target_ = target;
            stack_ = stack;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied(mnuemonic_);
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            // The byte is held in a local so that the register store and the flag update use the
            // identical value.
            final int value = stack_.pullByte(cycleTracker);
            target_.setValue(value);
            // Zero and sign come from the pulled value. Pulling 0x00 gives the zero case, and any
            // byte with bit 7 set, such as 0x80, gives the sign case.
            status_.updateZeroAndSign(value);
        }
    }
    
    /**
     * Replaces the whole status register with a byte from the stack. Pull, by contrast, only
     * refreshes zero and sign from the byte it loads.
     */
    private static final class PLP implements OpCode
    {
        private final Status6502 status_;
        private final Stack6502 stack_;
        public PLP(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }

        public PLP(final Stack6502 stack, final Status6502 status)
        {
            stack_ = stack;
            status_ = status;
        }

        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("PLP");
        }

        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();

            // The pulled byte replaces every flag at once, including decimal, so it affects later
            // ADC and SBC calls.
            status_.setStatusRegisterValue(stack_.pullByte(cycleTracker));
        }
    }
    
    private static final class PHP implements OpCode
    {
        private final Status6502 status_;
        private final Stack6502 stack_;
        public PHP(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        
        /**
         * Takes the stack to push onto and the status whose value is pushed.
         */
        public PHP(final Stack6502 stack, final Status6502 status)
        {
            stack_ = stack;
            status_ = status;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            throw new Error("Unresolved compilation problem: \n\tThe method getStatusRegisterValue(boolean) in the type Status6502 is not applicable for the arguments ()\n");
        }
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("PHP");
        }
    }
    
    private static final class ORA implements ProcessingInstruction
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public ORA(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        /**
         * Shares the accumulator and status with the other processing instructions built from the
         * same objects.
         */
        public ORA(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }

        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            // ORs the operand into the accumulator, with the same status object given for both
            // flag parameters.
            accumlator_.or8Bit(dataByte, status_, status_);
        }

        public String getMnuemonic()
        {
            return "ORA";
        }
    }
    
    /**
     * As an AccessingInstruction, it receives the target address already decoded by the address
     * selector it is paired with.
     */
    private static final class JSR implements AccessingInstruction
    {
        private final Register programCounter_;
        private final Stack6502 stack_;
        
        public JSR(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        /**
         * Takes the stack and program counter directly instead of a CPU object.
         */
        public JSR(final Stack6502 stack, final Register programCounter)
        {
            stack_ = stack;
            programCounter_ = programCounter;
        }
        
        public void processAccess(final int location, final MemoryAccess8Bit memoryAccess,
                                  final CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            // Pushes the program counter minus one. For example, with PC at 0x1003 when this runs,
            // 0x1002 is pushed. The push must come before setValue, which overwrites the value
            // being saved.
            stack_.pushWord(cycleTracker, programCounter_.getValue() - 1);
            // The program counter becomes the selector's effective address unchanged.
            programCounter_.setValue(location);
        }
        public String getMnuemonic()
        {
            return "JSR";
        }
    }
    
    private static final class EOR implements ProcessingInstruction
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public EOR(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        /**
         * Same shared accumulator and status pattern as AND and ORA.
         */
        public EOR(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }

        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            // XORs the operand into the accumulator, with the status object given for both flag
            // parameters.
            accumlator_.xor8Bit(dataByte, status_, status_);
        }

        public String getMnuemonic()
        {
            return "EOR";
        }
    }
    
    /**
     * One OpCode class serves every conditional branch. The BranchCondition object decides whether
     * the branch is taken and supplies the mnemonic, so adding a branch only needs a new
     * condition.
     */
    private static final class BranchBase implements OpCode
    {
        private final Register programCounter_;
        private final Status6502 status_;
        private final BranchCondition condition_;
        
        public BranchBase(final BranchCondition condition, final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        /**
         * The status passed here is what the condition reads. The program counter is what a taken
         * branch moves.
         */
        public BranchBase(final BranchCondition condition, final Register programCounter, final Status6502 status)
        {
            status_ = status;
            programCounter_ = programCounter;
            condition_ = condition;
        }
        
        /**
         * Turns an unsigned offset byte into a signed displacement. 0x80..0xFF become -128..-1, so
         * 0xFE gives -2 and 0xFF gives -1, while 0x00..0x7F come back unchanged. base is expected
         * to be in 0..0xFF.
         */
        private final int checkOffset(final int base)
        {
            if (base >= 0x80)
            {
                return base - 0x100;
            }
            else
            {
                return base;
            }
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            // The +2 makes the printed value relative to the branch's own address rather than to
            // the following instruction. Offset byte 0xFE prints -2 + 2 = 0, and 0x05 prints 7.
            output.outputRelative(condition_.getMnuemonic(), checkOffset(memory.getByte(address + 1)) + 2);
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The offset byte is read before the condition is tested, so the operand is always
            // consumed. The displacement is then added to the program counter as it stands after
            // this read.
            final int offset = memoryAccess.readNextByte(cycleTracker);
            if (condition_.isShouldBranch(status_))
            {
                // Only the sign-adjusted offset is added. Adding the raw byte would turn 0xFE into
                // a jump of 254 forward instead of 2 back.
                programCounter_.add16Bit(checkOffset(offset));
            }
            
            // Exactly one processing cycle is charged here whether or not the branch is taken.
            cycleTracker.processingCycle();
        }
    }
    
    /**
     * Tests accumulator bits against memory without changing the accumulator or the carry flag.
     */
    private static final class BIT implements ProcessingInstruction
    {
        private final Register accumlator_;
        private final Status6502 status_;
        
        public BIT(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        public BIT(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }
        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            // The AND result is only used for the zero test and is never stored.
            final int anded = accumlator_.getValue() & dataByte;
            
            // Zero comes from the AND, but sign and overflow copy bits 7 and 6 of the memory byte
            // itself. With A = 0x0F and data 0xC0, anded is 0, so zero, sign and overflow are all
            // set.
            status_.setZero(anded == 0);
            status_.setSign((dataByte & 0x80) != 0);
            status_.setOverflow((dataByte & 0x40) != 0);
        }
        
        public String getMnuemonic()
        {
            return "BIT";
        }
    }
    
    private static final class AND implements ProcessingInstruction
    {
        private final Register accumlator_;
        private final Status6502 status_;
        
        public AND(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        
        /**
         * Shares the accumulator and status references passed in.
         */
        public AND(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }

        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            // ANDs the operand into the accumulator, with the status object given for both flag
            // parameters.
            accumlator_.and8Bit(dataByte, status_, status_);
        }

        public String getMnuemonic()
        {
            return "AND";
        }
    }
    
    private static final class ADC implements ProcessingInstruction
    {
        private final Register accumlator_;
        private final Status6502 status_;
        
        public ADC(final CPUZ80 cpu)
        {
            throw new Error("Unresolved compilation problems");
        }
        
        public String getMnuemonic()
        {
            return "ADC";
        }
        
        /**
         * Shared accumulator and status, as in SBC.
         */
        public ADC(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }

        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            // Adds the operand with carry into the accumulator. As in SBC, one status object takes
            // all four flag outputs and the current decimal flag is passed as the mode argument.
            accumlator_.addWithCarry8Bit(dataByte, status_, status_, status_, status_, status_.isDecimal());
        }
    }

    /**
     * Immediate mode, where the byte after the opcode is itself the data given to the instruction.
     */
    private static final class ImmediateProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        public ImmediateProcessing(final ProcessingInstruction instruction)
        {
            instruction_ = instruction;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            // Logs the same byte that perform consumes, read from address + 1.
            output.outputImmediate(instruction_.getMnuemonic(), memory.getByte(address + 1));
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Only one memory access is made: the operand byte is the value, and no second read
            // follows.
            final int data = memoryAccess.readNextByte(cycleTracker);
            instruction_.process(data, cycleTracker);
        }
    }
    
    /**
     * Zero-page mode for processing instructions, which takes its one-byte operand as an address.
     */
    private static final class ZeroProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        
        public ZeroProcessing(final ProcessingInstruction instruction)
        {
            instruction_ = instruction;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            // The operand byte is logged as the zero-page address.
            output.outputZeroPage(instruction_.getMnuemonic(), memory.getByte(address + 1));
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // readZeroPageByte returns the data the instruction works on, not the address.
            final int data = memoryAccess.readZeroPageByte(cycleTracker);
            instruction_.process(data, cycleTracker);
        }
    }
    
    /**
     * Zero-page mode indexed by a register. isX_ only picks the X or Y form for logging, and
     * indexing uses whichever register was passed, so the two must be set to match.
     */
    private static final class ZeroOffsetRegProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        private final Register offsetReg_;
        private final boolean isX_;
        
        public ZeroOffsetRegProcessing(final ProcessingInstruction instruction,
                                       final Register offsetReg,
                                       final boolean isX)
        {
            instruction_ = instruction;
            offsetReg_ = offsetReg;
            isX_ = isX;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            if (isX_)
            {
                output.outputZeroPageX(instruction_.getMnuemonic(), memory.getByte(address + 1));
            }
            else
            {
                output.outputZeroPageY(instruction_.getMnuemonic(), memory.getByte(address + 1));
            }
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The offset register is read at execution time, so the register's value at that
            // moment applies, not its value at construction.
            final int data = memoryAccess.readZeroPageByteRestricted(cycleTracker, offsetReg_.getValue());
            instruction_.process(data, cycleTracker);
        }
    }
    
    /**
     * Absolute mode indexed by a register. As in the zero-page variant, isX_ only affects the log
     * format.
     */
    private static final class AbsoluteOffsetRegProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        private final Register registerOffset_;
        private final boolean isX_;
        
        public AbsoluteOffsetRegProcessing(final ProcessingInstruction instruction, 
                                           final Register registerOffset,
                                           final boolean isX)
        {
            instruction_ = instruction;
            registerOffset_ = registerOffset;
            isX_ = isX;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Reads the word operand and the data through the restricted read, passing the
            // register's current value as the offset.
            final int data = memoryAccess.read16BitLOHIByteRestricted(cycleTracker, registerOffset_.getValue());
            instruction_.process(data, cycleTracker);
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            if (isX_)
            {
                // getLoHiWord reads the two operand bytes low byte first, so bytes 0x34 then 0x12
                // log as 0x1234.
                output.outputAbsoluteX(instruction_.getMnuemonic(), memory.getLoHiWord(address + 1));
            }
            else
            {
                output.outputAbsoluteY(instruction_.getMnuemonic(), memory.getLoHiWord(address + 1));
            }
        }
    }
    
    
    /**
     * Pre-indexed indirect processing, using X for the offset.
     */
    private static final class IndirectPreXProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        private final Register x_;
        public IndirectPreXProcessing(final ProcessingInstruction instruction,
                                      final Register x)
        {
            instruction_ = instruction;
            x_ = x;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Two steps, each charging its own cycles. The restricted pre-indexed lookup turns the
            // operand and X into an effective address, then readByte fetches the data there.
            final int data = memoryAccess.readByte(cycleTracker,
                    memoryAccess.getZeroPagePreIndirectByteRestrictedLocation(cycleTracker, x_.getValue()));
            instruction_.process(data, cycleTracker);
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputPreIndirectX(instruction_.getMnuemonic(), memory.getByte(address + 1));
        }
    }
    
    
    /**
     * Post-indexed indirect processing, using Y for the offset. It has the same two-step shape as
     * IndirectPreXProcessing but uses the post-indexed location helper.
     */
    private static final class IndirectYPostProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        private final Register y_;
        public IndirectYPostProcessing(final ProcessingInstruction instruction,
                                       final Register y)
        {
            instruction_ = instruction;
            y_ = y;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            // Logs only the one-byte operand. Y is implied by the output format and is not read
            // while logging.
            output.outputPostIndirectY(instruction_.getMnuemonic(), memory.getByte(address + 1));
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //The location is restricted, page boundary crossings are not clocked:
            final int data = memoryAccess.readByte(cycleTracker, 
                memoryAccess.getZeroPageIndirectPostByteRestrictedLocation(cycleTracker, y_.getValue()));
            instruction_.process(data, cycleTracker);
        }
    }
    
    /**
     * Absolute mode for processing instructions, with a two-byte operand address.
     */
    private static final class AbsoluteProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        public AbsoluteProcessing(final ProcessingInstruction instruction)
        {
            instruction_ = instruction;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            // The word at address + 1 is read low byte first, matching the order perform uses.
            output.outputAbsolute(instruction_.getMnuemonic(), memory.getLoHiWord(address + 1));
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The two operand bytes form the address, and the byte stored there is what the
            // instruction receives.
            final int data = memoryAccess.read16BitLOHIByte(cycleTracker);
            
            instruction_.process(data, cycleTracker);
        }
    }
    
    
    //Base address processing:
    private static final class ZeroAccessing implements OpCode
    {
        private final AccessingInstruction instruction_;
        /**
         * Holds the accessing instruction that will receive the zero-page address.
         */
        public ZeroAccessing(final AccessingInstruction instruction)
        {
            instruction_ = instruction;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The single operand byte is used as the address itself, in 0x00..0xFF, with no
            // further read. The accessing instruction then writes to it or jumps to it.
            final int location = memoryAccess.readNextByte(cycleTracker);
            instruction_.processAccess(location, memoryAccess, cycleTracker);
        }

        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputZeroPage(instruction_.getMnuemonic(), memory.getByte(address + 1));
        }
    }
    
    //General address processing:
    private static final class GeneralAdjusting implements OpCode
    {
        private final AdjustingInstruction instruction_;
        private final AddressSelector address_;
        /**
         * Pairs the modify step with an address selector, so one class serves DEC and INC in every
         * addressing mode given.
         */
        public GeneralAdjusting(final AdjustingInstruction instruction, final AddressSelector address)
        {
            instruction_ = instruction;
            address_ = address;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The order is required. Selecting the address consumes the operand bytes, the byte is
            // read from that location, adjusted, then written back to the same location. A DEC of
            // a byte holding 0x01 writes 0x00.
            final int location = address_.selectAddress(memoryAccess, cycleTracker);
            final int value = memoryAccess.readByte(cycleTracker, location);
            final int result = instruction_.proccessAdjust(value, cycleTracker);
            // The write goes to the location already selected. Calling selectAddress a second time
            // here would consume further bytes as operand.
            memoryAccess.setByte(cycleTracker, location, result);
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            address_.doLog(instruction_.getMnuemonic(), memory, address, output);
        }
    }
    
    
    //General address processing:
    private static final class GeneralAccessing implements OpCode
    {
        private final AccessingInstruction instruction_;
        private final AddressSelector address_;
        /**
         * Pairs an accessing instruction, such as a store or a jump, with an address selector.
         */
        public GeneralAccessing(final AccessingInstruction instruction, final AddressSelector address)
        {
            instruction_ = instruction;
            address_ = address;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            final int location = address_.selectAddress(memoryAccess, cycleTracker);
            // An address above 0xFFFF only produces a debug message. The location is still passed
            // on unchanged.
            if (location > 0xFFFF)
            {
                Debug.println("Bad address:" + address_);
            }
            instruction_.processAccess(location, memoryAccess, cycleTracker);
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            address_.doLog(instruction_.getMnuemonic(), memory, address, output);
        }
    }
    
    private static final class GeneralProcessing implements OpCode
    {
        private final ProcessingInstruction instruction_;
        private final AddressSelector address_;
        /**
         * Pairs a processing instruction with an address selector, for modes that have no
         * dedicated wrapper.
         */
        public GeneralProcessing(final ProcessingInstruction instruction, final AddressSelector address)
        {
            instruction_ = instruction;
            address_ = address;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // This works like GeneralAdjusting without the write-back: the selected location is
            // read once and only the data reaches the instruction.
            final int location = address_.selectAddress(memoryAccess, cycleTracker);
            final int value = memoryAccess.readByte(cycleTracker, location);
            instruction_.process(value, cycleTracker);
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            address_.doLog(instruction_.getMnuemonic(), memory, address, output);
        }
    }
    
    
    //Address operators:
    ////////////////////////////////////////////////////////////////
    
    private static final class ZeroOffsetRegAddress implements AddressSelector
    {
        private final Register offsetRegister_;
        private final boolean isX_;
        
        /**
         * Selector for zero-page addresses indexed by a register. isX_ only affects the log
         * format.
         */
        public ZeroOffsetRegAddress(final Register offsetRegister, final boolean isX)
        {
            isX_ = isX;
            offsetRegister_ = offsetRegister;
        }
        
        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            if (isX_)
            {
                output.outputZeroPageX(mnuemonic, memory.getByte(address + 1));
            }
            else
            {
                output.outputZeroPageY(mnuemonic, memory.getByte(address + 1));
            }
        }

        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Returns the location without reading data from it, leaving that read or write to the
            // wrapper.
            return memoryAccess.getZeroPageByteAddressRestricted(cycleTracker, offsetRegister_.getValue());
        }
    }
    
    private static final class AbsoluteAddress implements AddressSelector
    {
        public AbsoluteAddress()
        {
            
        }
        
        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The operand word itself is the result. With JMP the program counter becomes the
            // operand, and with a store the write goes there.
            return memoryAccess.readNextLOHIWord(cycleTracker);
        }

        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            // Logs the same low-byte-first word that selectAddress consumes.
            output.outputAbsolute(mnuemonic, memory.getLoHiWord(address + 1));
        }
    }
    
    private static final class AbsoluteOffsetRegAddress implements AddressSelector
    {
        private final Register offsetRegister_;
        private final boolean isX_;
        
        /**
         * Selector for absolute addresses indexed by a register. isX_ only chooses the X or Y log
         * form.
         */
        public AbsoluteOffsetRegAddress(final Register offsetRegister, final boolean isX)
        {
            isX_ = isX;
            offsetRegister_ = offsetRegister;
        }
        
        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            if (isX_)
            {
                output.outputAbsoluteX(mnuemonic, memory.getLoHiWord(address + 1));
            }
            else
            {
                output.outputAbsoluteY(mnuemonic, memory.getLoHiWord(address + 1));
            }
        }
        
        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Builds the location from the word operand and the register's current value. No data
            // is read at the resulting address.
            return memoryAccess.get16BitLOHIByteWithOffsetRestrictedLocation(
                    cycleTracker, offsetRegister_.getValue());
        }
    }
    
    private static final class ZeroAddress implements AddressSelector
    {
        public ZeroAddress()
        {
            
        }

        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputZeroPage(mnuemonic, memory.getByte(address + 1));
        }
        
        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The operand byte is the address, so the result is always in 0x00..0xFF.
            return memoryAccess.readNextByte(cycleTracker);
        }
    }
    
    /**
     * Selector for post-indexed indirect addresses, using the register it was built with.
     */
    private static final class IndirectPostAddress implements AddressSelector
    {
        private final Register offsetRegister_;
        public IndirectPostAddress(final Register offsetRegister)
        {
            offsetRegister_ = offsetRegister;
        }
        
        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Produces only the address. The wrapper then makes its own read or write there.
            return memoryAccess.getZeroPageIndirectPostByteRestrictedLocation(
                    cycleTracker, offsetRegister_.getValue());
        }

        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            // Always logs the Y form, whichever register this selector holds.
            output.outputPostIndirectY(mnuemonic, memory.getByte(address + 1));
        }
    }
    
    private static final class IndirectWordAddress implements AddressSelector
    {
        public IndirectWordAddress()
        {
            
        }
        
        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The operand word is a pointer, and the word stored at that pointer, low byte first,
            // becomes the result. With pointer 0x0300 holding 0x00 then 0x80, the result is
            // 0x8000.
            int base = memoryAccess.readNextLOHIWord(cycleTracker);
            //Note: after this operation is fully resolved, there must be a condition
            //when this is restricted to a page:
            
            
            int address = memoryAccess.readLOHIWord(cycleTracker, base);
            return address;
        }

        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            // Logs the pointer operand, not the resolved address, since resolving it would need
            // memory reads.
            output.outputAbsoluteIndirect(mnuemonic, memory.getLoHiWord(address + 1));
        }
    }
    
    /**
     * Selector for pre-indexed indirect addresses, using the register it was built with.
     */
    private static final class IndirectPreAddress implements AddressSelector
    {
        private final Register offsetRegister_;
        public IndirectPreAddress(final Register offsetRegister)
        {
            offsetRegister_ = offsetRegister;
        }
        
        public void doLog(String mnuemonic, MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputPreIndirectX(mnuemonic, memory.getByte(address + 1));
        }
        
        public int selectAddress(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Only the final location is returned. The data read or write is left to the wrapper.
            return memoryAccess.getZeroPagePreIndirectByteRestrictedLocation(
                    cycleTracker, offsetRegister_.getValue());
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    
    //Adjusting instructions:
    private static final class DEC implements AdjustingInstruction
    {
        private final Status6502 status_;
        /**
         * Takes the status object that receives zero and sign from each result.
         */
        public DEC(final Status6502 status)
        {
            status_ = status;
        }
        
        public int proccessAdjust(final int value, final CycleTracker cycleTracker)
        {
            int result = value;
            // Zero wraps to 0xFF explicitly instead of going to -1, which keeps the result a byte.
            // 0x01 becomes 0x00 and sets zero, and 0x00 becomes 0xFF and sets sign.
            if (result == 0)
            {
                result = 0xFF;
            }
            else
            {
                result--;
            }
            status_.updateZeroAndSign(result);
            
            // One processing cycle for the modify step, charged between GeneralAdjusting's read
            // and its write.
            cycleTracker.processingCycle();
            return result;
        }

        public String getMnuemonic()
        {
            return "DEC";
        }
    }
    
    
    ////
    private static final class INC implements AdjustingInstruction
    {
        private final Status6502 status_;
        /**
         * Takes the status object that receives zero and sign from each result.
         */
        public INC(final Status6502 status)
        {
            status_ = status;
        }
        
        public int proccessAdjust(final int value, final CycleTracker cycleTracker)
        {
            // Masking wraps the count: (0xFF + 1) & 0xFF = 0, which sets zero, while 0x7F becomes
            // 0x80 and sets sign.
            final int result = (value + 1) & 0xFF;
            status_.updateZeroAndSign(result);
            
            // Same single modify cycle as DEC, charged before the write-back.
            cycleTracker.processingCycle();
            return result;
        }

        public String getMnuemonic()
        {
            return "INC";
        }
    }
    
    //Accessing instructions:
    
    private static final class STore implements AccessingInstruction
    {
        private final Register source_;
        private final String mnuemonic_;
        /**
         * One class stores any register. mnuemonic names which register the store is for.
         */
        public STore(final Register source, final String mnuemonic)
        {
            source_ = source;
            mnuemonic_ = mnuemonic;
        }
        public void processAccess(final int location, final MemoryAccess8Bit memoryAccess,
                                  final CycleTracker cycleTracker)
        {
            // The register value is written unchanged and no flags are touched. The implied cycle
            // is charged after the write.
            memoryAccess.setByte(cycleTracker, location, source_.getValue());
            //An implied cycle:
            cycleTracker.processingCycle();
        }
        
        public String getMnuemonic()
        {
            return mnuemonic_;
        }
    }
    
    //Processing instructions:
    
    private static final class LDReg implements ProcessingInstruction
    {
        private final Register register_;
        private final Status6502 status_;
        private final String mnuemonic_;
        /**
         * One class loads any register, named by mnuemonic.
         */
        public LDReg(final Register register, final Status6502 status, final String mnuemonic)
        {
            register_ = register;
            status_ = status;
            mnuemonic_ = mnuemonic;
        }
        public void process(int dataByte, CycleTracker cycleTracker)
        {
            // status is given for both flag parameters of setValue8Bit.
            register_.setValue8Bit(dataByte, status_, status_);
        }

        public String getMnuemonic()
        {
            return mnuemonic_;
        }
    }
    
    /**
     * Compares a register with the operand by subtraction, changing only flags and never the
     * register.
     */
    private static final class CMReg implements ProcessingInstruction
    {
        private final Register register_;
        private final Status6502 status_;
        private final String mnuemonic_;
        public CMReg(final Register register, final Status6502 status, final String mnuemonic)
        {
            register_ = register;
            status_ = status;
            mnuemonic_ = mnuemonic;
        }
        
        public void process(final int dataByte, final CycleTracker cycleTracker)
        {
            final int regValue = register_.getValue();
            // The difference is converted with toUnsignedByte before the flag update, so a
            // negative difference is never passed on. For 0x10 - 0x20, the value -16 is converted
            // first.
            final int value = GeneralUtils.toUnsignedByte(regValue - dataByte);
            // Carry records whether no borrow was needed. With 0x10 against 0x20 carry is false,
            // and with 0x20 against 0x20 carry is true and the difference 0 sets zero.
            status_.setCarry(regValue >= dataByte);
            status_.updateZeroAndSign(value);
        }

        public String getMnuemonic()
        {
            return mnuemonic_;
        }
    }
    
    //Branch instructions:
    
    private static final class BCC implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return !status.isCarry();
        }

        public String getMnuemonic()
        {
            return "BCC";
        }
    }
    
    /**
     * Branch taken when carry is set. It is paired with BCC, which tests the same flag the other
     * way.
     */
    private static final class BCS implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return status.isCarry();
        }

        public String getMnuemonic()
        {
            return "BCS";
        }
    }
    
    /**
     * Branch taken when zero is set, for example after a compare of equal values.
     */
    private static final class BEQ implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return status.isZero();
        }
        public String getMnuemonic()
        {
            return "BEQ";
        }
    }
    
    /**
     * Branch taken when zero is clear.
     */
    private static final class BNE implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return !status.isZero();
        }

        public String getMnuemonic()
        {
            return "BNE";
        }
    }
    
    /**
     * Branch taken when the sign flag is set.
     */
    private static final class BMI implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return status.isSign();
        }

        public String getMnuemonic()
        {
            return "BMI";
        }
    }
    
    /**
     * Branch taken when the sign flag is clear.
     */
    private static final class BPL implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return !status.isSign();
        }

        public String getMnuemonic()
        {
            return "BPL";
        }
    }
    
    /**
     * Branch taken when overflow is clear. CLV clears overflow, and BIT copies it from bit 6.
     */
    private static final class BVC implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return !status.isOverflow();
        }

        public String getMnuemonic()
        {
            return "BVC";
        }
    }
    
    /**
     * Branch taken when overflow is set.
     */
    private static final class BVS implements BranchCondition
    {
        public boolean isShouldBranch(final Status6502 status)
        {
            return status.isOverflow();
        }

        public String getMnuemonic()
        {
            return "BVS";
        }
    }
    
    
    //Implied opcodes:
    
    private static final class NOP implements OpCode
    {
        /**
         * Stateless, so one instance can be shared by every opcode slot it fills.
         */
        public NOP()
        {
            
        }
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("NOP");
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //Skip the instruction:
            cycleTracker.processingCycle();
        }
    }
    
    
    /**
     * Copies one register into another for the implied transfer instructions. Whether the flags
     * follow the copied value depends on updateSignZeroPost_.
     */
    private static final class Transfer implements OpCode
    {
        private final Register source_;
        private final Register destination_;
        private final Status6502 status_;
        private final String mnuemonic_;
        private final boolean updateSignZeroPost_;
        
        /**
         * @param updateSignZeroPost true to update the Z and S flags from the value written to destination.
         */
        public Transfer(final Register source, final Register destination, final Status6502 status,
                        final String mnuemonic, final boolean updateSignZeroPost)
        {
            source_ = source;
            updateSignZeroPost_ = updateSignZeroPost;
            mnuemonic_ = mnuemonic;
            destination_ = destination;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied(mnuemonic_);
        }

        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //Implied cycle
            cycleTracker.processingCycle();
            // The source is read once before the destination is written. The flags use that same
            // value, so the destination's old content never affects them.
            final int value = source_.getValue();
            destination_.setValue(value);
            if (updateSignZeroPost_)
            {
                status_.updateZeroAndSign(value);
            }
        }
    }
    
    /**
     * Accumulator-only shift. No operand is read, so the implied cycle is its only cost.
     */
    private static final class ASLA implements OpCode
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public ASLA(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("ASL");
        }
        
        public String getMnuemonic()
        {
            return "ASL";
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //Implied cycle
            cycleTracker.processingCycle();
            
            // status is given for all three flag parameters of asl8Bit.
            accumlator_.asl8Bit(status_, status_, status_);
        }
    }
    
    /**
     * Accumulator-only logical shift right with no operand bytes.
     */
    private static final class LSRA implements OpCode
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public LSRA(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("LSR");
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //Implied cycle
            cycleTracker.processingCycle();
            
            // status is given for all three flag parameters of lsr8Bit.
            accumlator_.lsr8Bit(status_, status_, status_);
        }
    }
    
    /**
     * Accumulator-only rotate right through carry.
     */
    private static final class RORA implements OpCode
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public RORA(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("ROR");
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //Implied cycle
            cycleTracker.processingCycle();
            
            //'C' is moved into the top position of the accumulator, and the Bit which
            //is shifted out is moved into the C Flag :
            accumlator_.ror8Bit(status_, status_, status_);
        }
    }
    
    /**
     * Accumulator-only rotate left through carry.
     */
    private static final class ROLA implements OpCode
    {
        private final Register accumlator_;
        private final Status6502 status_;
        public ROLA(final Register accumlator, final Status6502 status)
        {
            accumlator_ = accumlator;
            status_ = status;
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("ROL");
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //Implied cycle
            cycleTracker.processingCycle();
            
            //'C' is moved into the bottom position of the accumulator, and the Bit which
            //is shifted out is moved into the C Flag :
            accumlator_.rol8Bit(status_, status_, status_);
        }
    }
    
    private static final class JMP implements AccessingInstruction
    {
        private final Register programCounter_;
        public JMP(final CPUZ80 cpu)
        {
            // Takes the program counter register from the CPU and delegates to the other
            // constructor.
            this(cpu.getProgramCounterRegister());
        }
        
        public JMP(final Register programCounter)
        {
            programCounter_ = programCounter;
        }
        
        public void processAccess(final int location, final MemoryAccess8Bit memoryAccess,
                                  final CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            // After the implied cycle, the program counter is replaced by the selector's address.
            // That is the operand word with AbsoluteAddress, or the word read through the pointer
            // with IndirectWordAddress.
            programCounter_.setValue(location);
        }

        public String getMnuemonic()
        {
            return "JMP";
        }
    }
    
    
    private static final class BRK implements OpCode
    {
        private final CPUZ80 cpu_;
        /**
         * Keeps the CPU so that perform can raise its NMI.
         */
        public BRK(final CPUZ80 cpu)
        {
            cpu_ = cpu;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Prints the current address minus one. That is the opcode's own location when the
            // fetch has moved one byte past it.
            Debug.println("************BRK*****************" + 
                    OutputUtils.toHEXString16(memoryAccess.getCurrentAddress() - 1));
            
            cycleTracker.processingCycle();
            
            // The cycle is charged before the NMI is signalled, so the interrupt handling starts
            // after this instruction's cost.
            cpu_.signalNMI(cycleTracker);
            
            // System.exit(0) ends the whole JVM right after the interrupt is signalled, so
            // execution never continues past this instruction.
            System.exit(0);
        }

        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("BRK");
        }
    }
    
    /**
     * Handler for opcodes without a defined instruction. It logs as ???, spends one cycle and
     * raises the CPU's NMI.
     */
    private static final class Unknown implements OpCode
    {
        private final CPUZ80 cpu_;
        public Unknown(final CPUZ80 cpu)
        {
            cpu_ = cpu;
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            // Unlike ErrorOpcode, it prints no debug message before signalling.
            cpu_.signalNMI(cycleTracker);
        }

        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("???");
        }
    }
    
    private static final class ErrorOpcode implements OpCode
    {
        private final CPUZ80 cpu_;
        /**
         * The opcode number this handler was registered under. It is printed in decimal in the
         * debug message.
         */
        private final int index_;
        public ErrorOpcode(final int index, final CPUZ80 cpu)
        {
            cpu_ = cpu;
            index_ = index;
        }
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied("ERR");
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // Reports the program counter minus one, which is the opcode byte's address once the
            // program counter has moved past it.
            Debug.println("Illegal opcode:" + index_ + " at " + OutputUtils.toHEXString16(
                    cpu_.getProgramCounterRegister().getValue() - 1));
            cycleTracker.processingCycle();
            // Handling continues through the NMI rather than by throwing, so the emulation keeps
            // running.
            cpu_.signalNMI(cycleTracker);
        }
    }
    
    
    /**
     * Decrements an 8-bit register for the implied register-decrement instructions.
     */
    private static final class DEcrease implements OpCode
    {
        private final Register register_;
        private final Status6502 status_;
        private final String mnuemonic_;
        public DEcrease(final Register register,
                        final Status6502 status,
                        final String mnuemonic)
        {
            mnuemonic_ = mnuemonic;
            register_ = register;
            status_ = status;
        }
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied(mnuemonic_);
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            int value = register_.getValue();
            // 0 wraps to 0xFF so the register stays a byte. 0x01 becomes 0x00 and sets zero, and
            // 0x00 becomes 0xFF and sets sign.
            if (value == 0)
            {
                value = 0xFF;
            }
            else
            {
                value--;
            }
            // The flags and the store use the same new value, so their order does not change the
            // outcome.
            status_.updateZeroAndSign(value);
            
            register_.setValue(value);
        }
    }
    
    /**
     * Increments an 8-bit register for the implied register-increment instructions.
     */
    private static final class INcrease implements OpCode
    {
        private final Register register_;
        private final Status6502 status_;
        private final String mnuemonic_;
        public INcrease(final Register register,
                        final Status6502 status,
                        final String mnuemonic)
        {
            mnuemonic_ = mnuemonic;
            register_ = register;
            status_ = status;
        }
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied(mnuemonic_);
        }
        
        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            //An implied cycle:
            cycleTracker.processingCycle();
            int value = register_.getValue();
            // 0xFF wraps to 0 and sets zero, and 0x7F becomes 0x80 and sets sign.
            if (value == 0xFF)
            {
                value = 0;
            }
            else
            {
                value++;
            }
            status_.updateZeroAndSign(value);
            
            register_.setValue(value);
        }
    }
    
    
    /**
     * One OpCode class for every flag set or clear instruction. The handler chooses the flag and
     * the mnemonic.
     */
    private static final class StatusChange implements OpCode
    {
        private final Status6502 status_;
        
        private final StatusChangeHandler handler_;
        
        public StatusChange(final StatusChangeHandler handler, final Status6502 status)
        {
            status_ = status;
            handler_ = handler;
        }

        public void perform(MemoryAccess8Bit memoryAccess, CycleTracker cycleTracker)
        {
            // The cycle is charged before the flag changes.
            cycleTracker.processingCycle();
            handler_.doChange(status_);
        }
        
        public void log(MemoryBus memory, int address, OpCodeOutput output)
        {
            output.outputImplied(handler_.getMnuemonic());
        }
    }
    
    
    /**
     * Clearing carry before ADC gives an add with no extra carry-in.
     */
    private static final class CLC implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setCarry(false);
        }
        public String getMnuemonic()
        {
            return "CLC";
        }
    }
    
    /**
     * Clearing decimal makes later ADC and SBC calls pass false as their decimal argument.
     */
    private static final class CLD implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setDecimal(false);
        }
        public String getMnuemonic()
        {
            return "CLD";
        }
    }
    
    /**
     * Clears the interrupt flag in the shared status.
     */
    private static final class CLI implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setInterrupt(false);
        }
        public String getMnuemonic()
        {
            return "CLI";
        }
    }
    
    /**
     * Clears overflow, which BIT and the arithmetic instructions can set.
     */
    private static final class CLV implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setOverflow(false);
        }
        public String getMnuemonic()
        {
            return "CLV";
        }
    }
    
    /**
     * Setting carry before SBC gives a subtraction with no borrow taken in.
     */
    private static final class SEC implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setCarry(true);
        }
        public String getMnuemonic()
        {
            return "SEC";
        }
    }
    
    /**
     * Setting decimal makes later ADC and SBC calls pass true as their decimal argument.
     */
    private static final class SED implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setDecimal(true);
        }
        public String getMnuemonic()
        {
            return "SED";
        }
    }
    
    /**
     * Sets the interrupt flag in the shared status.
     */
    private static final class SEI implements StatusChangeHandler
    {
        public void doChange(Status6502 status)
        {
            status.setInterrupt(true);
        }
        public String getMnuemonic()
        {
            return "SEI";
        }
    }
    
}
