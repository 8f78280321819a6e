/*
 * Builds the 6502 instruction table: getOpcodes returns an array whose index is the opcode byte
 * and whose entries are OpCode objects with a perform step, which executes the instruction through
 * MemoryAccess8Bit and a CycleTracker, and a log step, which disassembles it from a MemoryBus into
 * an OpCodeOutput. Most entries are composed from two parts: an addressing part (a dedicated
 * wrapper class or an AddressSelector) and an operation part. A ProcessingInstruction receives a
 * data byte, an AccessingInstruction receives an address, and an AdjustingInstruction turns a byte
 * read from memory into a byte written back. Every part holds references to the registers and the
 * Status6502 of the CPU passed in, so a table is bound to that one CPU. When a debug user is
 * supplied, some of the unassigned low slots are replaced by debugging opcodes before the array is
 * returned.
 */
package emu.cpu;

import emu.general.GeneralUtils;
import emu.general.OpCodeOutput;
import emu.general.OutputUtils;
import emu.memory.MemoryBus;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;

/**
 * Holds only constants and the table builder; all instruction behaviour lives in the private
 * nested classes, which keep nothing but final references to CPU parts, so one instance can safely
 * fill several slots.
 */
public class OpCodeFactory6502
{
	/**
	 * Slot index that getOpcodes fills with PauseOpcodeLogging when a debug user is given; without
	 * one, the slot keeps its ErrorOpcode.
	 */
	public final static int PAUSE_LOGGING_OPCODE   	  = 0x1B;
	/**
	 * Slot index that getOpcodes fills with UnpauseOpcodeLogging under the same condition as the
	 * pause slot.
	 */
	public final static int UNPAUSE_LOGGING_OPCODE 	  = 0x1C;
	/**
	 * Equals the slot in which the table places RTS, so code outside this class can recognise a
	 * return instruction by its byte.
	 */
	public static final int RTS_OPCODE = 0x60;

	/**
	 * Builds a new array on every call, so two calls give independent tables that still drive the
	 * same CPU state. The logger is only reached through the dump opcodes installed when
	 * debugUserOrNull is non-null. Callers index the result directly with the fetched opcode byte,
	 * so the table must cover every byte value they can fetch.
	 */
	public final OpCode[]  getOpcodes(final CPU6502 cpu, 
									  final SimpleLogger logger,
									  final DebugOpcodeUserI debugUserOrNull)
	{
		// A single Unknown instance fills every slot written as unknown; it holds only the cpu
		// reference, so sharing it couples no slots.
		final OpCode unknown = new Unknown(cpu);

		// Captured once so the anonymous adjusters below and the status-based instructions all act
		// on this same flags object.
		final Status6502 status = cpu.getStatus();

		// Some common registers, can refactor out when necessary
		final Register aRegister = cpu.getAccumulatorRegister();
		final Register xRegister = cpu.getXRegister();
		final Register yRegister = cpu.getYRegister();

		// Some common bespoke processings
		final AdjustingInstruction asl = new AdjustingInstruction()
		{
			public String getMnuemonic()
			{
				return "ASL";
			}
			// Adds no processing cycle of its own, unlike DEC and INC; the single Status6502 fills
			// every flag argument of the library call.
			public int proccessAdjust(final int value, CycleTracker cycleTracker) 
			{
				return Operations.asl8BitLibrary(value, status, status, status);
			}	
		};

		final AdjustingInstruction rol = new AdjustingInstruction()
		{
			public String getMnuemonic()
			{
				return "ROL";
			}
			// Same pattern as ASL: the library call does the rotate and updates flags in the
			// shared status object, and the tracker is left untouched.
			public int proccessAdjust(final int value, CycleTracker cycleTracker) 
			{
				return Operations.rol8BitLibrary(value, status, status, status);
			}	
		};

		final AdjustingInstruction rla = new AdjustingInstruction()
		{
			public String getMnuemonic()
			{
				return "RLA";
			}
			// The rotated byte is both returned, so GeneralAdjusting writes it back to memory, and
			// ANDed into the accumulator. The AND runs second, so any flag it updates overrides
			// what the rotate left there.
			public int proccessAdjust(final int value, CycleTracker cycleTracker) 
			{
				int result = Operations.rol8BitLibrary(value, status, status, status);
				aRegister.and8Bit(result, status, status);
				return result;
			}	
		};

		final AdjustingInstruction ror = new AdjustingInstruction()
		{
			public String getMnuemonic()
			{
				return "ROR";
			}
			// Rotate right through the library with the shared status; like the other anonymous
			// adjusters, it counts no extra cycle here.
			public int proccessAdjust(final int value, CycleTracker cycleTracker) 
			{
				return Operations.ror8BitLibrary(value, status, status, status);
			}	
		};

		final AdjustingInstruction lsr = new AdjustingInstruction()
		{
			public String getMnuemonic()
			{
				return "LSR";
			}
			// Logical shift right via the library; the result goes back to memory through
			// GeneralAdjusting.
			public int proccessAdjust(final int value, CycleTracker cycleTracker) 
			{
				return Operations.lsr8BitLibrary(value, status, status, status);
			}	
		};

		// Some common bespoke processings
		final ProcessingInstruction ora = new ORA(cpu);
		// These processing instructions are reused by every addressing-mode wrapper of the same
		// mnemonic, which works because they keep only register and status references. SBC, by
		// contrast, gets a new instance in each slot, with the same effect.
		final ProcessingInstruction anda = new AND(cpu);
		final ProcessingInstruction eora = new EOR(cpu);
		final ProcessingInstruction adca = new ADC(cpu);
		final ProcessingInstruction bita = new BIT(cpu);
		// Stores take an address rather than a data byte, so they pair with ZeroAccessing or
		// GeneralAccessing instead of the processing wrappers.
		final AccessingInstruction stx = new STore(xRegister, "STX");
		final AccessingInstruction sty = new STore(yRegister, "STY");
		final AccessingInstruction sta = new STore(aRegister, "STA");
		// Loads go through setValue8Bit with the status object, so each load form updates flags
		// from the loaded byte.
		final ProcessingInstruction ldy = new LDReg(yRegister, cpu.getStatus(), "LDY");
		final ProcessingInstruction lda = new LDReg(aRegister, cpu.getStatus(), "LDA");
		final ProcessingInstruction ldx = new LDReg(xRegister, cpu.getStatus(), "LDX");
		// Compare forms of Y, X and A share one class and differ only in the register they
		// subtract from.
		final ProcessingInstruction cpy = new CMReg(yRegister, cpu.getStatus(), "CPY");
		final ProcessingInstruction cpx = new CMReg(xRegister, cpu.getStatus(), "CPX");
		final ProcessingInstruction cmp = new CMReg(aRegister, cpu.getStatus(), "CMP");
		// DEC and INC are adjusters: GeneralAdjusting reads the byte, they compute the new value
		// and count a cycle, and the wrapper writes it back.
		final AdjustingInstruction dec = new DEC(cpu.getStatus());
		final AdjustingInstruction inc = new INC(cpu.getStatus());
		
		// Address selectors are shared across opcodes; the indexed ones read their register's
		// value each time selectAddress runs, never at construction.
		final AddressSelector absoluteAddress = new AbsoluteAddress();
		// The boolean only chooses the X or Y log format; the register passed in is what actually
		// offsets the address.
		final AddressSelector absoluteXAddress = new AbsoluteOffsetRegAddress(xRegister, true);
		final AddressSelector absoluteYAddress = new AbsoluteOffsetRegAddress(yRegister, false);
		// Pre-indexed indirect adds X before the pointer lookup, while the post-indexed form below
		// adds Y after it; the selector returns the final target address.
		final AddressSelector indirectPreXAddress = new IndirectPreAddress(xRegister);
		final AddressSelector indirectPostYAddress = new IndirectPostAddress(yRegister);
		// Zero-page forms take a one-byte operand as the address; the indexed ones add X or Y
		// within the restricted zero-page range that the memory access applies.
		final AddressSelector zeroPageAddress = new ZeroAddress();
		final AddressSelector zeroPageXAddress = new ZeroOffsetRegAddress(xRegister, true);
		final AddressSelector zeroPageYAddress = new ZeroOffsetRegAddress(yRegister, false);


		final OpCode[] result = new OpCode[] {
				/*0*/	 new BRK(cpu),
				/*1*/ 	 new IndirectPreXProcessing(ora, cpu.getXRegister()),
				/*2*/    new ErrorOpcode(2, cpu),
				/*3*/    new ErrorOpcode(3, cpu),
				/*4*/    new ErrorOpcode(4, cpu),
				/*5*/ 	 new ZeroProcessing(ora),
						 new GeneralAdjusting(asl, zeroPageAddress),
				/*7*/    new ErrorOpcode(7, cpu),
				/*8*/    new PHP(cpu),
				/*9*/	 new ImmediateProcessing(ora),
				/*A*/    new ASLA(aRegister, cpu.getStatus()),
				/*B*/    new ErrorOpcode(0xB, cpu),
				/*C*/	 new ErrorOpcode(0xC, cpu),
				/*D*/    new AbsoluteProcessing(ora),
						 new GeneralAdjusting(asl, absoluteAddress),
				/*F*/    new ErrorOpcode(0xF, cpu),
				/*10*/   new BranchBase(new BPL(), cpu),
				/*11*/   new IndirectYPostProcessing(ora, yRegister),
				/*12*/	 new ErrorOpcode(0x12, cpu),
				/*13*/	 new ErrorOpcode(0x13, cpu),
				/*14*/	 new ErrorOpcode(0x14, cpu),
				/*15*/	 new ZeroOffsetRegProcessing(ora, cpu.getXRegister(), true),
						 new GeneralAdjusting(asl, zeroPageXAddress),
				/*17*/	 new ErrorOpcode(0x17, cpu),
				/*18*/ 	 new StatusChange(new CLC(), cpu.getStatus()),
				/*19*/	 new AbsoluteOffsetRegProcessing(ora, yRegister, false),
				/*1A*/	 new ErrorOpcode(0x1A, cpu),
				/*1B*/   new ErrorOpcode(0x1B, cpu),
				/*1C*/   new ErrorOpcode(0x1C, cpu),
				/*1D*/	 new AbsoluteOffsetRegProcessing(ora, cpu.getXRegister(), true),
						 new GeneralAdjusting(asl, absoluteXAddress),
				/*1F*/	 new ErrorOpcode(0x1F, cpu),
				/*20*/	 new GeneralAccessing(new JSR(cpu), new AbsoluteAddress()),
				/*21*/	 new IndirectPreXProcessing(anda, cpu.getXRegister()),
				/*22*/	 new ErrorOpcode(0x22, cpu),
				/*23*/	 new ErrorOpcode(0x23, cpu),
				/*24*/	 new ZeroProcessing(bita),
				/*25*/ 	 new ZeroProcessing(anda),
						 new GeneralAdjusting(rol, zeroPageAddress),
						 new GeneralAdjusting(rla, zeroPageAddress),
				/*28*/	 new PLP(cpu),
				/*29*/	 new ImmediateProcessing(anda),
						 new ROLA(aRegister, cpu.getStatus()),
				/*2B*/ 	 new ErrorOpcode(0x2B, cpu),
				/*2C*/	 new AbsoluteProcessing(bita),
				/*2D*/ 	 new AbsoluteProcessing(anda),
						 new GeneralAdjusting(rol, absoluteAddress),
						 new GeneralAdjusting(rla, absoluteAddress),
				/*30*/	 new BranchBase(new BMI(), cpu),
				/*31*/   new IndirectYPostProcessing(anda, yRegister),
				/*32*/	 new ErrorOpcode(0x32, cpu),
				/*33*/	 new ErrorOpcode(0x33, cpu),
				/*34*/	 new ErrorOpcode(0x34, cpu),
				/*35*/	 new ZeroOffsetRegProcessing(anda, cpu.getXRegister(), true),
						 new GeneralAdjusting(rol, zeroPageXAddress),
						 new GeneralAdjusting(rla, zeroPageXAddress),
				/*38*/	 new StatusChange(new SEC(), cpu.getStatus()),
				/*39*/	 new AbsoluteOffsetRegProcessing(anda, yRegister, false),
				/*3A*/	 new ErrorOpcode(0x3A, cpu),
						 new GeneralAdjusting(rla, absoluteYAddress),
				/*3C*/	 new ErrorOpcode(0x3C, cpu),
				/*3D*/	 new AbsoluteOffsetRegProcessing(anda, cpu.getXRegister(), true),
						 new GeneralAdjusting(rol, absoluteXAddress),
						 new GeneralAdjusting(rla, absoluteXAddress),
				/*40*/	 new RTI(cpu),
				/*41*/   new IndirectPreXProcessing(eora, cpu.getXRegister()),
				/*42*/	 new ErrorOpcode(0x42, cpu),
				/*43*/	 new ErrorOpcode(0x43, cpu),
				/*44*/	 new ErrorOpcode(0x44, cpu),
				/*45*/ 	 new ZeroProcessing(eora),
						 new GeneralAdjusting(lsr, zeroPageAddress),
				/*47*/	 new ErrorOpcode(0x47, cpu),
				/*48*/	 new Push(cpu), 
				/*49*/	 new ImmediateProcessing(eora),
						 new LSRA(aRegister, cpu.getStatus()),
				/*4B*/	 unknown,
				/*4C*/	 new GeneralAccessing(new JMP(cpu), new AbsoluteAddress()),
				/*4D*/ 	 new AbsoluteProcessing(eora),
						 new GeneralAdjusting(lsr, absoluteAddress),
				/*4F*/	 unknown,
				/*50*/	 new BranchBase(new BVC(), cpu),
				/*51*/ 	 new IndirectYPostProcessing(eora, yRegister),
				/*52*/ 	 unknown,
				/*53*/	 unknown,
				/*54*/	 unknown,
				/*55*/	 new ZeroOffsetRegProcessing(eora, cpu.getXRegister(), true),
						 new GeneralAdjusting(lsr, zeroPageXAddress),
				/*57*/	 unknown,
				/*58*/	 new StatusChange(new CLI(), cpu.getStatus()),
				/*59*/ 	 new AbsoluteOffsetRegProcessing(eora, yRegister, false),
				/*5A*/ 	 unknown,
				/*5B*/	 unknown,
				/*5C*/	 unknown,
				/*5D*/ 	 new AbsoluteOffsetRegProcessing(eora, cpu.getXRegister(), true),
						 new GeneralAdjusting(lsr, absoluteXAddress),
				/*5F*/	 unknown,
				/*60*/	 new RTS(cpu),
				/*61*/ 	 new IndirectPreXProcessing(adca, cpu.getXRegister()),
				/*62*/	 unknown,
				/*63*/	 unknown,
				/*64*/	 unknown,
				/*65*/ 	 new ZeroProcessing(adca),
						 new GeneralAdjusting(ror, zeroPageAddress),
				/*67*/ 	 unknown,
				/*68*/ 	 new Pull(cpu),
				/*69*/ 	 new ImmediateProcessing(adca),
				/*6A*/ 	 new RORA(cpu.getAccumulatorRegister(), cpu.getStatus()),
				/*6B*/	 unknown,
				/*6C*/ 	 new GeneralAccessing(new JMP(cpu), new IndirectWordAddress()),
				/*6D*/ 	 new AbsoluteProcessing(adca),
						 new GeneralAdjusting(ror, absoluteAddress),
				/*6F*/	 unknown,
				/*70*/ 	 new BranchBase(new BVS(), cpu),
				/*71*/ 	 new IndirectYPostProcessing(adca, yRegister),
				/*72*/	 unknown,
				/*73*/	 unknown,
				/*74*/	 unknown,
				/*75*/ 	 new ZeroOffsetRegProcessing(adca, cpu.getXRegister(), true),
						 new GeneralAdjusting(ror, zeroPageXAddress),
				/*77*/	 unknown,
				/*78*/	 new StatusChange(new SEI(), cpu.getStatus()),
				/*79*/ 	 new AbsoluteOffsetRegProcessing(adca, yRegister, false),
				/*7A*/	 unknown,
				/*7B*/	 unknown,
				/*7C*/	 unknown,
				/*7D*/ 	 new AbsoluteOffsetRegProcessing(adca, cpu.getXRegister(), true),
						 new GeneralAdjusting(ror, absoluteXAddress),
				/*7F*/	 unknown,
				/*80*/	 unknown,
				/*81*/ 	 new GeneralAccessing(sta, indirectPreXAddress),
				/*82*/	 unknown,
				/*83*/	 unknown,
				/*84*/	 new ZeroAccessing(sty),
				/*85*/ 	 new ZeroAccessing(sta),
				/*86*/	 new ZeroAccessing(stx),
				/*87*/	 unknown,
				/*88*/	 new DEcrease(yRegister, cpu.getStatus(), "DEY"),
				/*89*/	 unknown,
				/*8A*/	 new Transfer(xRegister, aRegister, cpu.getStatus(), "TXA", true),
				/*8B*/	 unknown,
				/*8C*/	 new GeneralAccessing(sty, absoluteAddress),
				/*8D*/ 	 new GeneralAccessing(sta, absoluteAddress),
				/*8E*/	 new GeneralAccessing(stx, absoluteAddress),
				/*8F*/	 unknown,
				/*90*/	 new BranchBase(new BCC(), cpu),
				/*91*/ 	 new GeneralAccessing(sta, indirectPostYAddress),
				/*92*/	 unknown,
				/*93*/	 unknown,
				/*94*/	 new GeneralAccessing(sty, zeroPageXAddress),
				/*95*/ 	 new GeneralAccessing(sta, zeroPageXAddress),
				/*96*/	 new GeneralAccessing(stx, zeroPageYAddress),
				/*97*/	 unknown,
				/*98*/	 new Transfer(yRegister, aRegister, cpu.getStatus(), "TYA", true),
				/*99*/ 	 new GeneralAccessing(sta, absoluteYAddress),
				/*9A*/	 new Transfer(xRegister, cpu.getStack().getRegister(), cpu.getStatus(), "TXS", false),
				/*9B*/	 unknown,
				/*9C*/	 unknown,
				/*9D*/ 	 new GeneralAccessing(sta, absoluteXAddress),
				/*9E*/	 unknown,
				/*9F*/	 unknown,
				/*A0*/	 new ImmediateProcessing(ldy),
				/*A1*/ 	 new IndirectPreXProcessing(lda, cpu.getXRegister()),
				/*A2*/	 new ImmediateProcessing(ldx),
				/*A3*/	 unknown,
				/*A4*/	 new ZeroProcessing(ldy),
				/*A5*/ 	 new ZeroProcessing(lda),
				/*A6*/	 new ZeroProcessing(ldx),
				/*A7*/	 unknown,
				/*A8*/	 new Transfer(aRegister, yRegister, cpu.getStatus(), "TAY", true),
				/*A9*/	 new ImmediateProcessing(lda),
				/*AA*/	 new Transfer(aRegister, cpu.getXRegister(), cpu.getStatus(), "TAX", true),
				/*AB*/	 unknown,
				/*AC*/	 new AbsoluteProcessing(ldy),
				/*AD*/ 	 new AbsoluteProcessing(lda),
				/*AE*/	 new AbsoluteProcessing(ldx),
				/*AF*/	 unknown,
				/*B0*/	 new BranchBase(new BCS(), cpu.getProgramCounterRegister(), cpu.getStatus()),
				/*B1*/ 	 new IndirectYPostProcessing(lda, yRegister),
				/*B2*/	 unknown,
				/*B3*/	 unknown,
				/*B4*/	 new ZeroOffsetRegProcessing(ldy, cpu.getXRegister(), true),
				/*B5*/ 	 new ZeroOffsetRegProcessing(lda, cpu.getXRegister(), true),
				/*B6*/	 new ZeroOffsetRegProcessing(ldx, yRegister, false),
				/*B7*/	 unknown,
				/*B8*/	 new StatusChange(new CLV(), cpu.getStatus()),
				/*B9*/ 	 new AbsoluteOffsetRegProcessing(lda, yRegister, false),
				/*BA*/	 new Transfer(cpu.getStack().getRegister(), cpu.getXRegister(), cpu.getStatus(), "TSX", true),
				/*BB*/	 unknown,
				/*BC*/	 new AbsoluteOffsetRegProcessing(ldy, cpu.getXRegister(), true),
				/*BD*/ 	 new AbsoluteOffsetRegProcessing(lda, cpu.getXRegister(), true),
				/*BE*/	 new AbsoluteOffsetRegProcessing(ldx, yRegister, false),
				/*BF*/	 unknown,
				/*C0*/	 new ImmediateProcessing(cpy),
				/*C1*/ 	 new IndirectPreXProcessing(cmp, cpu.getXRegister()),
				/*C2*/	 unknown,
				/*C3*/	 unknown, 
				/*C4*/	 new ZeroProcessing(cpy),
				/*C5*/ 	 new ZeroProcessing(cmp),
						 new GeneralAdjusting(dec, zeroPageAddress),							
				/*C7*/	 unknown,
				/*C8*/	 new INcrease(yRegister, cpu.getStatus(), "INY"),
				/*C9*/	 new ImmediateProcessing(cmp),
				/*CA*/	 new DEcrease(xRegister, cpu.getStatus(), "DEX"),
				/*CB*/	 unknown,
				/*CC*/	 new AbsoluteProcessing(cpy), 
				/*CD*/ 	 new AbsoluteProcessing(cmp), 
			            new GeneralAdjusting(dec, absoluteAddress),
				/*CF*/	 unknown,
				/*D0*/	 new BranchBase(new BNE(), cpu),
				/*D1*/ 	 new IndirectYPostProcessing(cmp, yRegister),
				/*D2*/ 	 unknown,
				/*D3*/	 unknown,
				/*D4*/	 unknown,
				/*D5*/ 	 new ZeroOffsetRegProcessing(cmp,cpu.getXRegister(), true),
						 new GeneralAdjusting(dec, new ZeroOffsetRegAddress(cpu.getXRegister(), true)),
				/*D7*/	 unknown,
				/*D8*/	 new StatusChange(new CLD(), cpu.getStatus()),
				/*D9*/ 	 new AbsoluteOffsetRegProcessing(cmp, yRegister, false),
				/*DA*/	 unknown,
				/*DB*/	 unknown,
				/*DC*/	 unknown,
				/*DD*/ 	 new AbsoluteOffsetRegProcessing(cmp, cpu.getXRegister(), true),
						 new GeneralAdjusting(dec, new AbsoluteOffsetRegAddress(cpu.getXRegister(), true)),
				/*DF*/	 unknown,
				/*E0*/	 new ImmediateProcessing(cpx),
				/*E1*/ 	 new IndirectPreXProcessing(new SBC(cpu), cpu.getXRegister()),
				/*E2*/	 unknown,
				/*E3*/	 unknown,
				/*E4*/	 new ZeroProcessing(cpx),
				/*E5*/ 	 new ZeroProcessing(new SBC(cpu)),
						 new GeneralAdjusting(inc, zeroPageAddress),
				/*E7*/	 unknown,
				/*E8*/	 new INcrease(cpu.getXRegister(), cpu.getStatus(), "INX"),
				/*E9*/	 new ImmediateProcessing(new SBC(cpu)),
				/*EA*/	 new NOP(),
				/*EB*/	 unknown,
				/*EC*/	 new AbsoluteProcessing(cpx), 
				/*ED*/ 	 new AbsoluteProcessing(new SBC(cpu)), 
						 new GeneralAdjusting(inc, absoluteAddress),
				/*EF*/	 unknown,
				/*F0*/	 new BranchBase(new BEQ(), cpu),
				/*F1*/ 	 new IndirectYPostProcessing(new SBC(cpu), yRegister),
				/*F2*/	 unknown,
				/*F3*/	 unknown,
				/*F4*/	 unknown,
				/*F5*/ 	 new ZeroOffsetRegProcessing(new SBC(cpu), cpu.getXRegister(), true),
						 new GeneralAdjusting(inc, zeroPageXAddress),
				/*F7*/	 unknown,
				/*F8*/	 new StatusChange(new SED(), cpu.getStatus()),
				/*F9*/ 	 new AbsoluteOffsetRegProcessing(new SBC(cpu), yRegister, false),
				/*FA*/	 unknown,
				/*FB*/	 unknown,
				/*FC*/	 unknown,
				/*FD*/ 	 new AbsoluteOffsetRegProcessing(new SBC(cpu), cpu.getXRegister(), true),
						 new GeneralAdjusting(new INC(cpu.getStatus()), new AbsoluteOffsetRegAddress(cpu.getXRegister(), true)),
				/*FF*/	 unknown,
				 };

		// Without a debug user these slots keep ErrorOpcode, so running one of these bytes prints
		// a message and signals NMI instead of doing a debug action.
		if (debugUserOrNull != null)
		{
			// Slots 2, 3 and 4 get the logger-based dumps; 3 and 4 take a two-byte absolute
			// operand like a normal absolute instruction.
			result[2]  = new DumpCPU(cpu, logger);
			result[3]  = new GeneralAccessing(new DumpMemoryByte(logger), new AbsoluteAddress());
			result[4]  = new GeneralAccessing(new DumpMemoryWord(logger), new AbsoluteAddress());
			
			// These debug opcodes read no operand bytes and never touch the tracker, so they add
			// no cycles.
			result[0xC] = new DumpStatus(cpu, debugUserOrNull);
			result[0xF] = new StartOpcodeLogging(debugUserOrNull);
			result[0x12] = new StopOpcodeLogging(debugUserOrNull);
			// Passes an absolute operand address to the debug user, so this slot consumes two
			// operand bytes like JMP absolute.
			result[0x17] = new GeneralAccessing(new GeneralDebugWord(debugUserOrNull), new AbsoluteAddress());
			result[0x1A] = new HaltRunning(debugUserOrNull);
			// Uses the public constants so outside code that emits these bytes and this table
			// agree on the slot.
			result[PAUSE_LOGGING_OPCODE] = new PauseOpcodeLogging(debugUserOrNull);
			result[UNPAUSE_LOGGING_OPCODE] = new UnpauseOpcodeLogging(debugUserOrNull);
		}

		// The array is handed over as built; callers may replace entries, since nothing here keeps
		// a reference to it.
		return result;
	}

	// 2 bytes
	private final static class ImmediateProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;

		public ImmediateProcessing(final ProcessingInstruction instruction)
		{
			instruction_ = instruction;
		}
		
		/**
		 * Disassembly reads the operand from the MemoryBus at address + 1, where address is the
		 * opcode's own location, and uses no tracker, so logging adds no cycles.
		 */
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImmediate(instruction_.getMnuemonic(), memory.getByte(address + 1));
		}

		/**
		 * The operand byte is the data: readNextByte takes it from the instruction stream through
		 * the tracker, so LDA #$05 hands 5 to the load.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int data = memoryAccess.readNextByte(tracker);
			instruction_.process(data, tracker);
		}
	}

	// 2 bytes
	private final static class ZeroProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;

		public ZeroProcessing(final ProcessingInstruction instruction)
		{
			instruction_ = instruction;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			// Logs only the one-byte zero-page operand; the value stored there is not shown.
			output.outputZeroPage(instruction_.getMnuemonic(), memory.getByte(address + 1));
		}

		/**
		 * The operand names a zero-page location, and readZeroPageByte supplies the byte found
		 * there; the instruction only ever sees that final value.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int data = memoryAccess.readZeroPageByte(tracker);
			instruction_.process(data, tracker);
		}
	}

	// 2 bytes
	private final static class ZeroOffsetRegProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;
		private final Register              offsetReg_;
		/**
		 * Only chooses between the ZeroPageX and ZeroPageY log formats; the offset used at run
		 * time comes from offsetReg_.
		 */
		private final boolean isX_;

		public ZeroOffsetRegProcessing(final ProcessingInstruction instruction, final Register offsetReg, final boolean isX)
		{
			instruction_ = instruction;
			offsetReg_   = offsetReg;
			isX_	 	 = isX;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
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

		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// The register is read at execution time and handed to the memory access, which
			// combines it with the operand byte to select the zero-page location.
			final int data = memoryAccess.readZeroPageByteRestricted(tracker, offsetReg_.getValue());
			instruction_.process(data, tracker);
		}
	}
	
	// 3 bytes
	private final static class AbsoluteOffsetRegProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;
		private final Register              registerOffset_;
		/**
		 * Selects the AbsoluteX or AbsoluteY log form; it has no effect on the address actually
		 * read.
		 */
		private final boolean isX_;

		public AbsoluteOffsetRegProcessing(final ProcessingInstruction instruction, final Register registerOffset, final boolean isX)
		{
			instruction_	= instruction;
			registerOffset_ = registerOffset;
			isX_ = isX;
		}

		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Reads the two operand bytes low first and offsets them by the current register value
			// inside the memory access, which also accounts the cycles.
			final int data = memoryAccess.read16BitLOHIByteRestricted(tracker, registerOffset_.getValue());
			instruction_.process(data, tracker);
		}
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			if (isX_)
			{
				// The logged word is the raw operand, without the register added, since the
				// register value at run time may differ from its value at logging time.
				output.outputAbsoluteX(instruction_.getMnuemonic(), memory.getLoHiWord(address + 1));				
			}
			else
			{
				output.outputAbsoluteY(instruction_.getMnuemonic(), memory.getLoHiWord(address + 1));				
			}
		}
	}
	
	// 2 bytes
	private final static class IndirectPreXProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;
		private final Register x_;
		
		public IndirectPreXProcessing(final ProcessingInstruction instruction, final Register x)
		{
			instruction_ = instruction;
			x_ = x;
		}

		/**
		 * Two steps: the memory access first works out the target address from the operand and X,
		 * then readByte loads the data from it; both go through the tracker so each access is
		 * counted.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int data = memoryAccess.readByte(tracker, 
					memoryAccess.getZeroPagePreIndirectByteRestrictedLocation(tracker, x_.getValue()));
			instruction_.process(data, tracker);
		}

		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			// Logs the zero-page pointer operand only; neither the pointer contents nor the final
			// address are shown.
			output.outputPreIndirectX(instruction_.getMnuemonic(), memory.getByte(address + 1));				
		}
	}	
	
	// 2 bytes
	private final static class IndirectYPostProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;
		private final Register y_;
		
		public IndirectYPostProcessing(final ProcessingInstruction instruction, final Register y)
		{
			instruction_ = instruction;
			y_ = y;
		}

		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputPostIndirectY(instruction_.getMnuemonic(), memory.getByte(address + 1));				
		}
		
		/**
		 * The location comes from a zero-page pointer with Y added afterwards, worked out inside
		 * the memory access; the data byte read from it is then processed.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int data = memoryAccess.readByte(tracker, 
					memoryAccess.getZeroPageIndirectPostByteRestrictedLocation(tracker, y_.getValue()));
			instruction_.process(data, tracker);
		}
	}	
	
	// 3 bytes
	private final static class AbsoluteProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;

		public AbsoluteProcessing(final ProcessingInstruction instruction)
		{
			instruction_ = instruction;
		}

		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputAbsolute(instruction_.getMnuemonic(), memory.getLoHiWord(address + 1));				
		}

		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// read16BitLOHIByte reads the two operand bytes, low then high, as an address and
			// returns the byte stored there.
			final int data = memoryAccess.read16BitLOHIByte(tracker);
			instruction_.process(data, tracker);
		}
	}
	
	// 2 bytes
	private final static class ZeroAccessing implements OpCode
	{
		private final AccessingInstruction instruction_;

		public ZeroAccessing(final AccessingInstruction instruction)
		{
			instruction_ = instruction;
		}

		/**
		 * Unlike ZeroProcessing, no data is read: the operand byte itself becomes the location
		 * handed to the instruction, so STA $20 stores at 0x0020. This is why it pairs with store
		 * instructions.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int location = memoryAccess.readNextByte(tracker);
			instruction_.processAccess(location, memoryAccess, tracker);
		}
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputZeroPage(instruction_.getMnuemonic(), memory.getByte(address + 1));				
		}
	}
	
	// 2,3 bytes - n cycles
	private final static class GeneralAdjusting implements OpCode
	{
		private final AdjustingInstruction instruction_;
		private final AddressSelector      address_;

		public GeneralAdjusting(final AdjustingInstruction instruction, final AddressSelector address)
		{
			instruction_ = instruction;
			address_	 = address;
		}

		/**
		 * Read-modify-write in a fixed order: select the address, read, write the unchanged byte,
		 * compute, write the result. The location therefore sees two writes, first the old value
		 * and then the new one, which matters for memory-mapped hardware that reacts to writes.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// The selector consumes the operand bytes here, so it must run before any other access
			// that relies on the program counter.
			final int location = address_.selectAddress(memoryAccess, tracker);
			final int value = memoryAccess.readByte(tracker, location);
			// Writes back the value just read before the adjust step; dropping this line would
			// remove one bus write and its cycle from every read-modify-write instruction.
			memoryAccess.setByte(tracker, location, value);
			// For DEC and INC this step also counts a processing cycle; the anonymous ASL, ROL,
			// ROR, LSR and RLA adjusters count none.
			final int result = instruction_.proccessAdjust(value, tracker);
			memoryAccess.setByte(tracker, location, result);
		}
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			// Delegates formatting to the selector, so the same adjuster logs correctly in every
			// addressing mode it is paired with.
			address_.doLog(instruction_.getMnuemonic(), memory, address, output);				
		}
	}
	
	// 2,3 bytes - n cycles
	private final static class GeneralAccessing implements OpCode
	{
		private final AccessingInstruction instruction_;
		private final AddressSelector      address_;

		public GeneralAccessing(final AccessingInstruction instruction, final AddressSelector address)
		{
			instruction_ = instruction;
			address_	 = address;
		}

		/**
		 * Hands the selected address itself to the instruction, as JSR, JMP, stores and the debug
		 * accesses need an address rather than the data stored there.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int location = address_.selectAddress(memoryAccess, tracker);
			
			// An address above 0xFFFF is only reported through Debug.println, which prints the
			// selector object; the access still goes ahead with that value.
			if (location > 0xFFFF)
			{
				Debug.println("Bad address:" + address_);
			}
			instruction_.processAccess(location, memoryAccess, tracker);
		}
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			address_.doLog(instruction_.getMnuemonic(), memory, address, output);				
		}
	}

	// 2,3 bytes - n cycles
	private final static class GeneralProcessing implements OpCode
	{
		private final ProcessingInstruction instruction_;
		private final AddressSelector address_;
		
		public GeneralProcessing(final ProcessingInstruction instruction, final AddressSelector address)
		{
			instruction_ = instruction;
			address_ = address;
		}

		/**
		 * Generic read form: select the address, read the byte there and process it; the table
		 * uses dedicated wrapper classes for these modes instead.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int location = address_.selectAddress(memoryAccess, tracker);
			final int value = memoryAccess.readByte(tracker, location);
			instruction_.process(value, tracker);
		}

		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			address_.doLog(instruction_.getMnuemonic(), memory, address, output);				
		}
	}	

	// ======================================
	// Address Modes
	
	private final static class ZeroOffsetRegAddress implements AddressSelector
	{
		private final Register offsetRegister_; 
		private final boolean  isX_; // Just for logging...
		
		public ZeroOffsetRegAddress(final Register offsetRegister, final boolean isX)
		{
			isX_ = isX;
			offsetRegister_ = offsetRegister;
		}

		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output)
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

		/**
		 * Returns a zero-page address from the operand and the current register value; the memory
		 * access decides how the sum is limited.
		 */
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			return memoryAccess.getZeroPageByteAddressRestricted(tracker, offsetRegister_.getValue());
		}
	}	

	private final static class AbsoluteAddress implements AddressSelector
	{
		public AbsoluteAddress()
		{
		}

		/**
		 * The operand word itself is the result, low byte first, so operand bytes 0x34 0x12 give
		 * 0x1234; no memory at that address is read.
		 */
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			return memoryAccess.readNextLOHIWord(tracker);
		}

		@Override
		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output) 
		{
			// Logs the same operand word that selectAddress uses, read untracked from the
			// MemoryBus.
			output.outputAbsolute(mnuemonic, memory.getLoHiWord(address + 1));
		}
	}
	
	private final static class AbsoluteOffsetRegAddress implements AddressSelector	
	{
		private final Register offsetRegister_;
		private final boolean  isX_; // Just for logging...
		
		public AbsoluteOffsetRegAddress(final Register offsetRegister, final boolean isX)
		{
			isX_ = isX;
			offsetRegister_ = offsetRegister;
		}

		@Override
		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output)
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

		@Override
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Adds the register to the two-byte operand inside the memory access and returns the
			// resulting location without reading it.
			return memoryAccess.get16BitLOHIByteWithOffsetRestrictedLocation(tracker, offsetRegister_.getValue());
		}
	}
	
	private final static class ZeroAddress implements AddressSelector
	{
		public ZeroAddress()
		{
		}

		@Override
		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output) 
		{
			output.outputZeroPage(mnuemonic, memory.getByte(address + 1));				
		}

		@Override
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// The single operand byte is the address, so the result always lies in 0x00 to 0xFF.
			return memoryAccess.readNextByte(tracker);
		}
	}

	private final static class IndirectPostAddress implements AddressSelector
	{
		private final Register offsetRegister_;

		public IndirectPostAddress(final Register offsetRegister)
		{
			offsetRegister_ = offsetRegister;
		}
		
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// The target is the word found through a zero-page pointer with Y added after the
			// lookup; only the address is returned, and the caller decides whether to read or
			// write it.
			return memoryAccess.getZeroPageIndirectPostByteRestrictedLocation(tracker, offsetRegister_.getValue());
		}

		@Override
		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputPostIndirectY(mnuemonic, memory.getByte(address + 1));				
		}
	}	

	private final static class IndirectWordAddress implements AddressSelector
	{
		/**
		 * Double lookup: the operand word is a pointer, and the word stored at that pointer is the
		 * result. With operand 0x0200, where 0x0200 holds 0x00 and 0x0201 holds 0x30, JMP goes to
		 * 0x3000.
		 */
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int base = memoryAccess.readNextLOHIWord(tracker);
			final int address = memoryAccess.readLOHIWord(tracker, base);
			return address;
		}

		@Override
		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			// Logs the pointer operand, not the final target, since the target depends on memory
			// at run time.
			output.outputAbsoluteIndirect(mnuemonic, memory.getLoHiWord(address + 1));				
		}
	}
	
	private final static class IndirectPreAddress implements AddressSelector
	{
		private final Register offsetRegister_;

		public IndirectPreAddress(final Register offsetRegister)
		{
			offsetRegister_ = offsetRegister;
		}

		@Override
		public void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output) 
		{
			output.outputPreIndirectX(mnuemonic, memory.getByte(address + 1));				
		}

		@Override
		public int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker) 
		{
			// X is added to the zero-page operand before the pointer is read; the address stored
			// there is returned.
			return memoryAccess.getZeroPagePreIndirectByteRestrictedLocation(tracker, offsetRegister_.getValue());
		}
	}
	
	// ============================
	// Commands

	// DEC
	
	private final static class DEC implements AdjustingInstruction
	{
		/**
		 * The status object receives the zero and sign flags for each result.
		 */
		private final Status6502 status_;
		
		public DEC(final Status6502 status)
		{
			status_ = status;
		}
		public String getMnuemonic()
		{
			return "DEC";
		}
		
		/**
		 * Wraps downward within a byte: 0 becomes 255 and 0x10 becomes 0x0F, so the value written
		 * back always stays in 0 to 255 for inputs in that range.
		 */
		public int proccessAdjust(final int value, CycleTracker tracker)
		{
			final int result;
			if (value == 0)
			{
				result = 255;
			}
			else
			{
				result = value - 1;
			}
			status_.updateZeroAndSign(result);
			// Counts the internal modify cycle; GeneralAdjusting counts the read and both writes
			// through its memory calls.
			tracker.processingCycle();
			return result;
		}
	}

	private final static class INC implements AdjustingInstruction
	{
		private final Status6502 status_;
		
		public INC(final Status6502 status)
		{
			status_ = status;
		}
		public String getMnuemonic()
		{
			return "INC";
		}

		/**
		 * Wraps upward within a byte: 255 + 1 is 256, masked with 0xFF to 0, which sets the zero
		 * flag.
		 */
		public int proccessAdjust(final int value, CycleTracker tracker)
		{
			// Addition binds tighter than &, so this masks the sum (value + 1), not the constant
			// 1.
			int result = value + 1 & 0xFF;
			status_.updateZeroAndSign(result);
			tracker.processingCycle();
			return result;
		}
	}

	private final static class RotateLeftMemoryAndRegister implements AccessingInstruction
	{
		/**
		 * Writes the register value unchanged to the location and counts one processing cycle, the
		 * same steps as STore; nothing rotates here.
		 */
		private final Register target_;
		private final String mnuemonic_;
		
		public RotateLeftMemoryAndRegister(final Register target, final String mnuemonic)
		{
			target_   = target;
			mnuemonic_ = mnuemonic;
		}
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)		
		{
			memoryAccess.setByte(tracker, location, target_.getValue());				
			tracker.processingCycle();
		}
		public String getMnuemonic()
		{
			return mnuemonic_;
		}	
	}
	
	private final static class STore implements AccessingInstruction
	{
		private final Register source_;
		private final String mnuemonic_;
		
		public STore(final Register source, final String mnuemonic)
		{
			source_ = source;
			mnuemonic_ = mnuemonic;
		}
		/**
		 * Stores the register's value at the given location through the tracker, then counts an
		 * extra processing cycle; flags are not changed.
		 */
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)		
		{
			memoryAccess.setByte(tracker, location, source_.getValue());				
			tracker.processingCycle();
		}
		public String getMnuemonic()
		{
			return mnuemonic_;
		}	
	}	

	// ADC
	
	private final static class ADC implements ProcessingInstruction
	{
		/**
		 * Accumulator and status come from the CPU that built the table; the status fills every
		 * flag argument of the add.
		 */
		private final Register accumlator_;
		private final Status6502 status_;
		
		public ADC(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStatus());
		}

		public String getMnuemonic()
		{
			return "ADC";
		}
		
		public ADC(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}

		/**
		 * The decimal flag is read on each call, so SED and CLD take effect on the very next ADC.
		 */
		public void process(final int dataByte, final CycleTracker tracker)
		{
			accumlator_.addWithCarry8Bit(dataByte, status_, status_, status_, status_, status_.isDecimal());
		}
	}

	// SBC
	
	private final static class SBC implements ProcessingInstruction
	{
		private final Register accumlator_;
		private final Status6502 status_;
		
		public SBC(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStatus());
		}
		
		public SBC(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}

		/**
		 * Like ADC, decimal mode is taken from the status at the time of the call; the same status
		 * fills all the flag arguments.
		 */
		public void process(final int dataByte, final CycleTracker tracker)
		{
			accumlator_.subtractWithBorrow8Bit(dataByte, status_, status_, status_, status_, status_.isDecimal());
		}

		@Override
		public String getMnuemonic() 
		{
			return "SBC";
		}
	}	
	
	// AND
	
	private final static class AND implements ProcessingInstruction
	{
		private final Register accumlator_;
		private final Status6502 status_;

		public AND(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStatus());
		}
		
		public AND(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}

		@Override
		public void process(final int dataByte, final CycleTracker tracker)
		{
			// ANDs the byte into the accumulator, passing the status twice for the flags the
			// register updates.
			accumlator_.and8Bit(dataByte, status_, status_);
		}

		@Override
		public String getMnuemonic() 
		{
			return "AND";
		}
	}
	
	// BIT
	
	private final static class BIT implements ProcessingInstruction
	{
		private final Register accumlator_;
		private final Status6502 status_;

		public BIT(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStatus());
		}
		
		public BIT(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}

		/**
		 * Tests bits without changing the accumulator. Zero comes from A & data, while sign and
		 * overflow copy bits 7 and 6 of the data byte itself. A = 0x0F and data = 0xC0 give anded
		 * 0, so zero, sign and overflow are all set.
		 */
		@Override
		public void process(final int dataByte, final CycleTracker tracker)
		{
			final int anded = accumlator_.getValue() & dataByte;
			status_.setZero((anded == 0));
			status_.setSign((dataByte & 0x80) != 0);
			status_.setOverflow((dataByte & 0x40) != 0);
		}

		@Override
		public String getMnuemonic() 
		{
			return "BIT";
		}
	}	

	// ORA
	
	private final static class ORA implements ProcessingInstruction
	{
		private final Register accumlator_;
		private final Status6502 status_;

		public ORA(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStatus());
		}
		
		public ORA(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}
		
		public void process(final int dataByte, final CycleTracker tracker)
		{
			// ORs the byte into the accumulator, which updates its flags through the status.
			accumlator_.or8Bit(dataByte, status_, status_);
		}

		@Override
		public String getMnuemonic() 
		{
			return "ORA";
		}
	}
	
	// EOR
	private final static class EOR implements ProcessingInstruction
	{
		private final Register accumlator_;
		private final Status6502 status_;

		public EOR(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStatus());
		}
		
		public EOR(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}

		public void process(final int dataByte, final CycleTracker tracker)
		{
			// Exclusive-ORs the byte into the accumulator, with flag updates through the status.
			accumlator_.xor8Bit(dataByte, status_, status_);
		}

		@Override
		public String getMnuemonic() 
		{
			return "EOR";
		}
	}
		
	private final static class LDReg implements ProcessingInstruction
	{
		private final Register register_;
		private final Status6502 status_;
		private final String mnuemonic_;

		public LDReg(final Register register, final Status6502 status, final String mnuemonic)
		{
			register_ = register;
			status_ = status;
			mnuemonic_ = mnuemonic;
		}
		/**
		 * setValue8Bit stores the byte and updates flags from it, so loading 0 sets zero and
		 * loading 0x80 sets sign.
		 */
		public void process(final int dataByte, final CycleTracker tracker)
		{
			register_.setValue8Bit(dataByte,status_, status_);
		}
		public String getMnuemonic()
		{
			return mnuemonic_;
		}	
	}

	private final static class CMReg implements ProcessingInstruction
	{
		private final Register   register_;
		private final Status6502 status_;
		private final String mnuemonic_;

		public CMReg(final Register register, final Status6502 status, final String mnuemonic)
		{
			register_ = register;
			status_   = status;
			mnuemonic_ = mnuemonic;
		}
		/**
		 * Compares by subtraction without storing the result. Carry is set when the register is at
		 * least the data byte, unsigned. Zero and sign come from the difference cut to a byte:
		 * equal values 0x30 and 0x30 give 0, setting zero and carry.
		 */
		public void process(final int dataByte, final CycleTracker tracker)
		{
			final int regValue = register_.getValue();
			// regValue - dataByte can go negative, such as 0x10 - 0x20 = -16, so it is turned into
			// an unsigned byte before the flags are taken from it.
			final int value = GeneralUtils.toUnsignedByte(regValue - dataByte);
			status_.setCarry(regValue >= dataByte);
			status_.updateZeroAndSign(value);
		}
		public String getMnuemonic()
		{
			return mnuemonic_;
		}		
	}

	/**
	 * Shared implementation for all eight conditional branches; the BranchCondition alone picks
	 * the flag test and the mnemonic.
	 */
	private final static class BranchBase implements OpCode
	{
		private final Register       programCounter_;
		private final Status6502     status_;
		private final BranchCondition condition_;
		
		public BranchBase(final BranchCondition condition, final CPU6502 cpu)
		{
			this(condition, cpu.getProgramCounterRegister(), cpu.getStatus());
		}
		
		public BranchBase(final BranchCondition condition, 
				final Register programCounter,
				final Status6502 status)
		{
			status_ = status;
			programCounter_ = programCounter;
			condition_  = condition;
		}

		/**
		 * Converts the unsigned operand byte into a signed offset: 0x00 to 0x7F stay as they are
		 * and 0x80 to 0xFF map to -128 to -1, so 0xFE becomes -2.
		 */
		private final int checkOffset(final int base)
		{
			if (base >= 0x80)
			{
				return base - 0x100;
			}
			return base;
		}

		/**
		 * The logged value adds 2 to the signed offset, showing the jump relative to the opcode's
		 * own address instead of the end of the two-byte instruction; operand 0xFE logs as 0, a
		 * branch to itself.
		 */
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputRelative(condition_.getMnuemonic(), (this.checkOffset(memory.getByte(address + 1)) + 2));
		}

		/**
		 * The operand is always read, even when the branch is not taken, so execution continues
		 * after the two-byte instruction either way.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int offset = memoryAccess.readNextByte(tracker);
			if (condition_.isShouldBranch(status_))
			{
				// Adds the signed offset to the program counter as it stands after the operand
				// read; a branch at 0x1000 with operand 0xFE moves the counter back to 0x1000.
				programCounter_.add16Bit(this.checkOffset(offset));
			}
			// Exactly one processing cycle is counted whether or not the branch is taken.
			tracker.processingCycle();
		}
	}

	/**
	 * Each BranchCondition tests one flag in the status it is given; the pairs below are inverses,
	 * taken on carry clear or set, zero set or clear, sign set or clear, and overflow clear or
	 * set.
	 */
	private final static class BCC implements BranchCondition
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
	
	private final static class BCS implements BranchCondition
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
	
	private final static class BEQ implements BranchCondition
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

	private final static class BNE implements BranchCondition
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

	private final static class BMI implements BranchCondition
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
	
	private final static class BPL implements BranchCondition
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

	private final static class BVC implements BranchCondition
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
	
	private final static class BVS implements BranchCondition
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

	private final static class NOP implements OpCode
	{
		public NOP()
		{
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("NOP");
		}
		
		/**
		 * Does nothing but count one processing cycle.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
		}
	}

	
	// 1 byte
	private final static class Transfer implements OpCode
	{
		private final Register   source_;
		private final Register   destination_;
		private final Status6502 status_;
		private final String     mnuemonic_;
		/**
		 * False only for TXS, so copying X to the stack register leaves the flags as they were;
		 * the other transfers set zero and sign from the copied value.
		 */
		private final boolean updateSignZeroPost_; 
		
		public Transfer(final Register source, final Register destination, 
				final Status6502 status, final String mnuemonic, final boolean updateSignZeroPost)
		{
			source_	            = source;
			updateSignZeroPost_ = updateSignZeroPost;
			mnuemonic_          = mnuemonic;
			destination_	    = destination;
			status_				= status;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied(mnuemonic_);
		}
		
		/**
		 * The copy uses setValue, not setValue8Bit, and the flag update is a separate call, so
		 * whether flags change depends on updateSignZeroPost_ alone.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			final int value = source_.getValue();
			destination_.setValue(value);
			
			if (updateSignZeroPost_)
			{
				// Flags come from the value copied, which equals the source value, so TAX with A =
				// 0 sets zero.
				status_.updateZeroAndSign(value);
			}			
		}
	}
	
	// ASLA - special case
	private final static class ASLA implements OpCode
	{
		private final Register accumlator_;
		private final Status6502 status_;
	
		public ASLA(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("ASL");
		}
		
		public String getMnuemonic()
		{
			return "ASL";
		}
	
		/**
		 * Accumulator form: the cycle is counted first, then the register shifts itself with flag
		 * updates; no operand is read.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			accumlator_.asl8Bit(status_, status_, status_);			
		}
	};
	
	// LSRA - special case
	private final static class LSRA implements OpCode
	{
		private final Register accumlator_;
		private final Status6502 status_;
	
		public LSRA(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}
	
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("LSR");
		}

		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Accumulator form of LSR; as with ASLA, no memory access occurs and one processing
			// cycle is counted.
			tracker.processingCycle();
			accumlator_.lsr8Bit(status_, status_, status_);			
		}
	}
	
	// RORA - special case
	private final static class RORA implements OpCode
	{
		private final Register accumlator_;
		private final Status6502 status_;
	
		public RORA(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}
	
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("ROR");
		}
		
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Rotates the accumulator right through the register's own method, with the status
			// filling each flag argument.
			tracker.processingCycle();
			accumlator_.ror8Bit(status_, status_, status_);			
		}
	};

	// ROLA - special case
	private final static class ROLA implements OpCode
	{
		private final Register accumlator_;
		private final Status6502 status_;
	
		public ROLA(final Register accumlator, final Status6502 status)
		{
			accumlator_ = accumlator;
			status_ = status;
		}
	
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("ROL");
		}
	
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Rotates the accumulator left; same structure as the other accumulator forms.
			tracker.processingCycle();
			accumlator_.rol8Bit(status_, status_, status_);			
		}
	};

	// RTS - 1 byte
	private final static class RTS implements OpCode
	{
		private final Register     programCounter_;
		private final Stack6502    stack_;
		
		public RTS(final CPU6502 cpu)
		{
			this(cpu.getStack(), cpu.getProgramCounterRegister());
		}
		
		public RTS(final Stack6502 stack, final Register programCounter)
		{
			stack_          = stack;
			programCounter_ = programCounter;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("RTS");
		}
		
		/**
		 * Reverses JSR: the pulled word is the pushed program counter minus one, so adding 1
		 * restores it. A word of 0x1002 resumes at 0x1003.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			final int value = stack_.pullWord(tracker);
			programCounter_.setValue(value + 1);
		}
	}
	
	// RTI
	private final static class RTI implements OpCode
	{
		private final Register     programCounter_;
		private final Stack6502    stack_;
		private final Status6502   status_;
		
		public RTI(final CPU6502 cpu)
		{
			this(cpu.getStack(), cpu.getStatus(), cpu.getProgramCounterRegister());
		}
		
		public RTI(final Stack6502 stack, final Status6502 status, final Register programCounter)
		{
			stack_          = stack;
			programCounter_ = programCounter;
			status_			= status;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("RTI");
		}
		
		/**
		 * Status is pulled first and the return address second, the reverse of how an interrupt
		 * entry would push them. Unlike RTS, no 1 is added to the pulled address.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			// setStatusRegisterValue replaces every flag at once, so any flags changed inside the
			// handler are lost.
			status_.setStatusRegisterValue(stack_.pullByte(tracker));
			programCounter_.setValue(stack_.pullWord(tracker));
		}		
	}
	
	// 3 bytes
	private final static class JSR implements AccessingInstruction
	{
		private final Register     programCounter_;
		private final Stack6502    stack_;
		
		public JSR(final CPU6502 cpu)
		{
			this(cpu.getStack(), cpu.getProgramCounterRegister());
		}
		
		public JSR(final Stack6502 stack, final Register programCounter)
		{
			stack_          = stack;
			programCounter_ = programCounter;
		}
	
		/**
		 * Receives the target address from AbsoluteAddress after the operand has been read, pushes
		 * the program counter minus one and jumps. With the counter at 0x1003, 0x1002 is pushed,
		 * and RTS later resumes at 0x1003.
		 */
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			// The push must come before setValue, because after it the counter holds the target
			// instead of the return point.
			stack_.pushWord(tracker, programCounter_.getValue() - 1);
			programCounter_.setValue(location);
		}
		public String getMnuemonic()
		{
			return "JSR";
		}		
	}
		
	// 3 bytes
	private final static class JMP implements AccessingInstruction
	{
		private final Register     programCounter_;
		
		public JMP(final CPU6502 cpu)
		{
			this(cpu.getProgramCounterRegister());
		}
		
		public JMP(final Register programCounter)
		{
			programCounter_ = programCounter;
		}

		/**
		 * The address already holds the final target, absolute or fetched through the indirect
		 * pointer, so only the program counter changes.
		 */
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			programCounter_.setValue(location);
		}
		public String getMnuemonic()
		{
			return "JMP";
		}		
	}
	
	private final static class DumpMemoryWord implements AccessingInstruction
	{
		private final SimpleLogger logger_;
		
		public DumpMemoryWord(final SimpleLogger logger)
		{
			logger_ = logger;
		}
		
		/**
		 * Debug access at slot 4: reads the word at the absolute operand with the direct method,
		 * which takes no tracker, so it adds no cycles.
		 */
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			memoryAccess.readLOHIWordDirect(location);
		}
		public String getMnuemonic()
		{
			return "[DUMP_WORD]";
		}					
	}
	
	private final static class GeneralDebugWord implements AccessingInstruction
	{
		private final DebugOpcodeUserI user_;
		
		public GeneralDebugWord(final DebugOpcodeUserI user)
		{
			user_ = user;
		}
		
		/**
		 * Hands the operand address and the live memory access to the debug user, which decides
		 * what to do with them.
		 */
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			user_.generalDebugOperation(location, memoryAccess);
		}
		public String getMnuemonic()
		{
			return "[GENERAL DEBUG]";
		}					
	}	
	
	private final static class DumpMemoryByte implements AccessingInstruction
	{
		private final SimpleLogger logger_;
		
		public DumpMemoryByte(final SimpleLogger logger)
		{
			logger_ = logger;
		}
		
		/**
		 * Reads the byte untracked and logs the location and value in decimal, followed by the
		 * value in hex.
		 */
		public void processAccess(final int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			final int value = memoryAccess.readByteDirect(location);
			logger_.log("Dump byte (" + location + "):" + value + " = $" + OutputUtils.toHEXString8(value));
		}
		public String getMnuemonic()
		{
			return "JMP";
		}					
	}
	
	// -----------
	
	// 1 byte
	private final static class PHP implements OpCode
	{
		private final Status6502  status_;
		private final Stack6502   stack_;
		
		public PHP(final CPU6502 cpu)
		{
			this(cpu.getStack(), cpu.getStatus());
		}
		
		public PHP(final Stack6502 stack, final Status6502 status)
		{
			stack_ = stack;
			status_ = status;
		}

		/**
		 * Pushes the status byte with true passed to getStatusRegisterValue; flags themselves are
		 * not changed.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			stack_.pushByte(tracker, status_.getStatusRegisterValue(true));
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("PHP");
		}
	}

	// 1 bytes - 0 cycles
	private final static class DumpCPU implements OpCode
	{
		private final CPU6502 cpu_;
		private final SimpleLogger logger_;
	
		public DumpCPU(final CPU6502 cpu, final SimpleLogger logger)
		{
			cpu_ = cpu;
			logger_ = logger;
		}
		
		/**
		 * Writes a line through Debug.println and then the registers, stack pointer and status
		 * code through the logger; it never touches the tracker.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			Debug.println("DUMP CPU!" + cpu_.getProgramCounterRegister().getValue());
			logger_.log("CPU PC:" + cpu_.getProgramCounterRegister().getValue());
			logger_.log(" A:" + cpu_.getAccumulatorRegister().getValue() + " X:" + cpu_.getXRegister().getValue() + " Y:" + cpu_.getYRegister().getValue());
			logger_.log(" Stack:" + cpu_.getStack().getRegister().getValue());
			logger_.log(" Status:" + cpu_.getStatus().getStatusRegisterCode());
		}
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("[DUMP_CPU]");
		}
		
		/**
		 * Thread.dumpStack prints the current call stack to standard error whenever this object is
		 * turned into a string, including by string concatenation.
		 */
		public String toString()
		{
			Thread.dumpStack();
			return super.toString();
		}
	}
	
	// 1 byte
	private final static class BRK implements  OpCode
	{
		private final CPU6502 cpu_;
		
		public BRK(final CPU6502 cpu)
		{
			cpu_ = cpu;
		}
		
		/**
		 * Counts one cycle and then hands control to the CPU's BRK handling with the same tracker.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			cpu_.signalBRK(tracker);
		}
		
		/**
		 * Marks the end of the disassembled output after this instruction.
		 */
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("BRK");
			output.setStopLogging();
		}
	}
	
	// Fall back CPU op-code.
	private final static class Unknown implements OpCode
	{
		private final CPU6502 cpu_;
		
		public Unknown(final CPU6502 cpu)
		{
			cpu_ = cpu;
		}
		
		/**
		 * Fallback for bytes from 0x4B upward with no instruction: counts one cycle and signals
		 * NMI, so execution is handed to the CPU's NMI handling.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			cpu_.signalNMI(tracker);	
		}
		
		/**
		 * Logged as ??? and stops further disassembly, since the length of the byte that follows
		 * cannot be known.
		 */
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("???");
			output.setStopLogging();
		}
	};
	
	// Fall back test CPU op-code.
	private final static class ErrorOpcode implements OpCode
	{
		private final CPU6502 cpu_;
		private final int index_;

		public ErrorOpcode(final int index, final CPU6502 cpu)
		{
			cpu_ = cpu;
			index_ = index;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("ERR");
		}
		
		/**
		 * Reports the slot number and the program counter minus one, printed as the address of the
		 * opcode, before counting a cycle and signalling NMI.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			Debug.println("Illegal opcode:" + index_ + " at " + OutputUtils.toHEXString16(cpu_.getProgramCounterRegister().getValue() - 1));
			tracker.processingCycle();
			cpu_.signalNMI(tracker);
		}		
	}
		
	private final static class Push implements OpCode
	{
		private final Status6502 status_;
		private final Register   target_;
		private final Stack6502  stack_;
		private final String     mnuemonic_;

		public Push(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStack(), cpu.getStatus(), "PHA");
		}
		
		public Push(final Register target, final Stack6502 stack, final Status6502 status, final String mnuemonic)
		{
			mnuemonic_ = mnuemonic;
			target_	   = target;
			stack_     = stack;
			status_    = status;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied(mnuemonic_);
		}
	
		/**
		 * Pushes the register value only; status_ is held but not used here, so PHA changes no
		 * flags.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			stack_.pushByte(tracker,target_.getValue());				
		}
	}

	private final static class Pull implements OpCode
	{
		private final Status6502 status_;
		private final Register   target_;
		private final Stack6502  stack_;
		private final String     mnuemonic_;

		public Pull(final CPU6502 cpu)
		{
			this(cpu.getAccumulatorRegister(), cpu.getStack(), cpu.getStatus(), "PLA");
		}
		
		public Pull(final Register target, final Stack6502 stack, final Status6502 status, final String mnuemonic)
		{
			mnuemonic_ = mnuemonic;
			target_	   = target;
			stack_     = stack;
			status_    = status;
		}
	
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied(mnuemonic_);
		}
		
		/**
		 * Unlike Push, pulling sets zero and sign from the value, so PLA of 0 sets zero.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			final int value = stack_.pullByte(tracker);
			target_.setValue(value);	
			status_.updateZeroAndSign(value);
		}
	}
	
	private final static class PLP implements OpCode
	{
		private final Status6502 status_;
		private final Stack6502  stack_;

		public PLP(final CPU6502 cpu)
		{
			this(cpu.getStack(), cpu.getStatus());
		}
		
		public PLP(final Stack6502 stack, final Status6502 status)
		{
			stack_     = stack;
			status_    = status;
		}
	
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("PLP");
		}
		
		/**
		 * The pulled byte replaces the whole status register in one call.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			status_.setStatusRegisterValue(stack_.pullByte(tracker));
		}
	}

	// DPS - special case
	private final static class DumpStatus implements OpCode
	{
		private final CPU6502 cpu_;
		private final DebugOpcodeUserI debugUser_;
		
		public DumpStatus(final CPU6502 cpu, final DebugOpcodeUserI debugUser)
		{
			cpu_ = cpu;
			debugUser_ = debugUser;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("DPS");
		}
		
		/**
		 * Sends the CPU info to the debug user; no cycles are counted and no operand is read.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			debugUser_.outputCPUInfo(cpu_.getCPUInfo());			
		}
	};

	private final static class StartOpcodeLogging implements OpCode
	{
		private final DebugOpcodeUserI debugUser_;
		
		public StartOpcodeLogging(final DebugOpcodeUserI debugUser)
		{
			debugUser_ = debugUser;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("STL");
		}
		
		/**
		 * Starts execution logging through the debug user; this and the other logging controls
		 * below cost no cycles.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			debugUser_.startExecutionLogging();
		}
	}
	
	private final static class PauseOpcodeLogging implements OpCode
	{
		private final DebugOpcodeUserI debugUser_;
		
		public PauseOpcodeLogging(final DebugOpcodeUserI debugUser)
		{
			debugUser_ = debugUser;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("PSL");
		}
		
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Pauses logging; the UPL opcode resumes it.
			debugUser_.pauseExecutionLogging();
		}
	}
	
	private final static class UnpauseOpcodeLogging implements OpCode
	{
		private final DebugOpcodeUserI debugUser_;
		
		public UnpauseOpcodeLogging(final DebugOpcodeUserI debugUser)
		{
			debugUser_ = debugUser;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("UPL");
		}
		
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Resumes logging paused by the PSL opcode.
			debugUser_.unpauseExecutionLogging();
		}
	}

	
	private final static class StopOpcodeLogging implements OpCode
	{
		private final DebugOpcodeUserI debugUser_;
		
		public StopOpcodeLogging(final DebugOpcodeUserI debugUser)
		{
			debugUser_ = debugUser;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("EDL");
		}
		
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Ends execution logging through the debug user.
			debugUser_.stopExecutionLogging();
		}
	}
	
	private final static class HaltRunning implements OpCode
	{
		private final DebugOpcodeUserI debugUser_;
		
		public HaltRunning(final DebugOpcodeUserI debugUser)
		{
			debugUser_ = debugUser;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied("HALT");
		}
		
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			// Only asks the debug user to halt; the CPU state is not changed here.
			debugUser_.requestHaltRunning();
		}
	}
	
	private final static class DEcrease implements OpCode
	{
		private final String mnuemonic_;
		private final Register register_;
		private final Status6502 status_;
	
		public DEcrease(final Register register, final Status6502 status, final String mnuemonic)
		{
			mnuemonic_ = mnuemonic;
			register_ = register;
			status_ = status;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied(mnuemonic_);
		}
		
		/**
		 * Register decrement with byte wrap: 0 becomes 255, which sets sign, and 1 becomes 0,
		 * which sets zero. Flags are set before the register is written, both from the same
		 * result.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			final int value = register_.getValue();
			final int result;
			if (value == 0)
			{
				result = 255;
			}
			else
			{
				result = value - 1;
			}
			status_.updateZeroAndSign(result);
			register_.setValue(result);				
		}
	}
	
	private final static class INcrease implements OpCode
	{
		private final String mnuemonic_;
		private final Register register_;
		private final Status6502 status_;
	
		public INcrease(final Register register, final Status6502 status, final String mnuemonic)
		{
			mnuemonic_ = mnuemonic;
			register_ = register;
			status_ = status;
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied(mnuemonic_);
		}
		
		/**
		 * Register increment with byte wrap: 255 becomes 0 and sets zero, and 0x7F becomes 0x80
		 * and sets sign.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			final int value = register_.getValue();
			final int result;
			if (value == 255)
			{
				result = 0;
			}
			else
			{
				result = value + 1;
			}
			status_.updateZeroAndSign(result);
			register_.setValue(result);				
		}
	}

	private final static class StatusChange implements OpCode
	{
		private final Status6502 status_;
		private final StatusChangeHandler handler_;
		
		public StatusChange(final StatusChangeHandler handler, final Status6502 status)
		{
			status_ = status;
			handler_ = handler;
		}
		
		/**
		 * Counts one cycle, then lets the handler change a single flag; the handler also receives
		 * the tracker.
		 */
		public void perform(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker)
		{
			tracker.processingCycle();
			handler_.doChange(status_, tracker);
		}
		
		public void log(final MemoryBus memory, final int address, final OpCodeOutput output)
		{
			output.outputImplied(handler_.getMnuemonic());
		}			
	}

	/**
	 * Clears carry; SEC below sets it.
	 */
	private final static class CLC implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setCarry(false);
		}
		
		public String getMnuemonic()
		{
			return "CLC";
		}
	}

	/**
	 * Clears decimal mode, so later ADC and SBC calls pass false for decimal.
	 */
	private final static class CLD implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setDecimal(false);
		}
		public String getMnuemonic()
		{
			return "CLD";
		}					
	}
	
	/**
	 * Clears the interrupt-disable flag in the status; SEI sets it.
	 */
	private final static class CLI implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setInterrupt(false);
		}	
		
		public String getMnuemonic()
		{
			return "CLI";
		}
	}
	
	/**
	 * Clears overflow; there is no matching set instruction, so only ADC, SBC, BIT, PLP and RTI
	 * can set it.
	 */
	private final static class CLV implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setOverflow(false);				
		}	
		public String getMnuemonic()
		{
			return "CLV";
		}					
	}


	/**
	 * Sets carry, which SBC and compare-style code read as no borrow.
	 */
	private final static class SEC implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setCarry(true);				
		}
		public String getMnuemonic()
		{
			return "SEC";
		}					
	}
	
	/**
	 * Sets decimal mode, read by ADC and SBC through isDecimal on each call.
	 */
	private final static class SED implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setDecimal(true);
		}
		public String getMnuemonic()
		{
			return "SED";
		}					
	}
	
	/**
	 * Sets the interrupt-disable flag in the status.
	 */
	private final static class SEI implements StatusChangeHandler
	{
		public void doChange(final Status6502 status, CycleTracker tracker)
		{
			status.setInterrupt(true);
		}
		public String getMnuemonic()
		{
			return "SEI";
		}					
	}		
	
	// ----------------------------------------
	
	private interface StatusChangeHandler
	{
		/**
		 * Changes flags on the given status; StatusChange counts the cycle before calling it.
		 */
		void doChange(Status6502 status, CycleTracker tracker);
		String getMnuemonic(); 
	}
	
	private interface ProcessingInstruction
	{
		/**
		 * Receives the data byte already fetched by the addressing wrapper; implementations that
		 * need extra cycles must count them on the tracker.
		 */
		void process(int dataByte, final CycleTracker tracker);
		String getMnuemonic(); 
	}
	
	private interface BranchCondition
	{
		/**
		 * Tests only the status flags and must not change them, since BranchBase calls it once per
		 * execution.
		 */
		boolean isShouldBranch(Status6502 cpu);
		String getMnuemonic(); 
	}	
	
	private interface AdjustingInstruction
	{
		/**
		 * Gets the byte read from memory and returns the byte to write back; implementations keep
		 * the result within 0 to 255.
		 */
		int proccessAdjust(int dataByte, CycleTracker tracker);
		String getMnuemonic(); 		
	}
	
	private interface AddressSelector
	{
		/**
		 * Reads any operand bytes through the tracker and returns the effective address without
		 * reading or writing it.
		 */
		int selectAddress(final MemoryAccess8Bit memoryAccess, final CycleTracker tracker);
		/**
		 * Formats the operand untracked from the MemoryBus, where address is the opcode's
		 * location.
		 */
		void doLog(final String mnuemonic, final MemoryBus memory, final int address, final OpCodeOutput output);
	}
	
	private interface AccessingInstruction
	{
		/**
		 * Receives the effective address and performs the access itself, so it counts its own
		 * memory and processing cycles.
		 */
		void processAccess(int location, final MemoryAccess8Bit memoryAccess, final CycleTracker tracker);
		String getMnuemonic();
	}
}
