package org.syrabex.bunona.avr.opcode;

import java.util.function.Consumer;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;

/**
 * Decoders that read opcode fields once and return objects holding the decoded values.
 */
public class StandardAVROpCodes {

	/**
	 * Also returned for encodings the decoders do not recognise.
	 */
	public static final AVROpCodeI NOP = new AVROpCodeI(){
		@Override
		public void execute(final AVRCPUAccessI cpu) {
			//nothing
		}
		public String getDetails() {
			return "NOP";
		}
	};

	public static final AVROpCodeI createComplementRegister(final int register) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				final int currentValue = cpu.getRegister(register);
				// Java's ~ flips all 32 bits, so the mask keeps the result in 0-255. For example,
				// 0x0F becomes 0xF0.
				final int newValue = (~(currentValue)) & 0xff;
				cpu.setRegister(register, newValue);
			}
			public String getDetails() {
				return "Comp reg:" + register;
			}
		};
	}

	/**
	 * An opcode whose operands are already fixed: the action it runs and its debug text.
	 */
	private static final AVROpCodeI create(final String details, final Consumer<AVRCPUAccessI> action) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				action.accept(cpu);
			}
			public String getDetails() {
				return details;
			}
		};
	}

	//The 8 bit immediate is split across bits 11-8 and 3-0
	private static final int getImmediate(final int opcode) {
		// For example, with bits 11-8 = 0xA and bits 3-0 = 0xC the immediate is 0xAC.
		return ( ((opcode>>8)&0b1111)<<4 )|(opcode & 0b1111);
	}

	public static final AVROpCodeI decodeSingleWordOpcodeOrNull(final int opcode) {
		Debug.println("Decoding:", StringUtils.toHEXString16(opcode));
		// The top six bits are matched exactly first, then the two-register range. Anything
		// unmatched falls through to a switch on the top four bits.
		final int primaryCode = (opcode>>10)&0b111111;
		Debug.println("Primary:", StringUtils.toBinaryString16(opcode));
		switch (primaryCode) {
		case 0b100100: return decodeLoadStore(opcode);
		case 0b100101: return decodeCodeA(opcode);
		case 0b100111: return decodeTwoRegister(opcode); //MUL
		case 0b111100: return decodeBranchSet(opcode);
		case 0b111101: return decodeBranchClear(opcode);
		case 0b111110: return decodeBitLoadStore(opcode);
		}
		// 0000 01 to 0010 11: CPC, SBC, ADD, CPSE, CP, SUB, ADC, AND, EOR, OR, MOV.
		if ((primaryCode >= 0b000001) && (primaryCode <= 0b001011)) {
			return decodeTwoRegister(opcode);
		}
		final int highFour = primaryCode>>2;
		Debug.println("High four:", StringUtils.toBinaryString16(highFour));
		switch (highFour) {
		case 0b0000: return decodeNopOrMultiply(opcode);
		// The register is r16 to r31, from bits 7-4, and the immediate from getImmediate.
		case 0b0011: return createCompareImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //CPI
		case 0b0100: return createSBCImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //SBCI
		case 0b0101: return createSubImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //Sub Immediate
		case 0b0110: return createOrImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //Or Immediate
		case 0b0111: return createAndImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //And Immediate
		case 0b1000: return decodeLoadStoreZ(opcode);
		case 0b1011: return decodeIOInOut(opcode);
		// The low 12 bits form a signed jump offset.
		case 0b1100: return createRelativeJump(opcode&0xfff);
		case 0b1101: return createRelativeCall(opcode&0xfff);
		case 0b1110: return createLoadImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //Load immediate
		}
		Debug.println("No single found for :", opcode);
		// Only LDS and STS give null, as their address is the next word; any other word, such as
		// data between the code, becomes a NOP of its own and leaves the next word to be decoded.
		return NOP;
	}

	private static final AVROpCodeI decodeIOInOut(final int opcode) {
		// Bit 11 clear means IN and set means OUT.
		final boolean isIn = (opcode&0b100000000000)==0;
		// Bits 10-9 become port bits 5-4, and bits 3-0 stay low. So 0b11 with 0b0101 gives port
		// 53.
		final int port = ((opcode&0b011000000000)>>5)|(opcode&0b1111);
		final int register = (opcode>>4)&0b11111;
		if(isIn) {
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					cpu.setRegister(register, cpu.readIO(port));
				}
				public String getDetails() {
					return "IO IN port=" + port + " into " + register;
					}
			};
		}
		else {
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					cpu.setIO(port, cpu.getRegister(register));
				}
				public String getDetails() {
					return "IO OUT port=" + port + " from " + register;
					}
			};
		}
	}

	private static final AVROpCodeI createRelativeJump(final int relativeAdditionWithSpillover) {
		// Masking again lets any int be passed. Only the low 12 bits count.
		final int whitened = relativeAdditionWithSpillover & 0xfff;
		// Reads 12 bits as two's complement. 0xFFF gives -1, 0x800 gives -2048, and 0x7FF stays
		// 2047.
		final int theNumber = whitened>2047 ?
				(0-(4096-whitened)):
				whitened;
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				cpu.adjustPC(theNumber);
			}
			public String getDetails() {
				return "Relative jump offset=" + theNumber;
				}
		};
	}

	private static final AVROpCodeI createLoadImmediate(final int register, final int value) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				cpu.setRegister(register, value);
			}
			public String getDetails() {
				return "Load immediate:" + register + " = " + value;
				}
		};
	}

	private static final AVROpCodeI createOrImmediate(final int register, final int value) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				cpu.orRegister(register, value);
			}
			public String getDetails() {
				return "Or immediate:" + register + " |= " + value;
				}
		};
	}

	private static final AVROpCodeI createAndImmediate(final int register, final int value) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				cpu.andRegister(register, value);
			}
			public String getDetails() {
				return "And immediate:" + register + " &= " + value;
				}
		};
	}

	private static final AVROpCodeI createSubImmediate(final int register, final int value) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				cpu.subtractFromRegister(register, value);
			}
			public String getDetails() {
				return "Sub immediate:" + register + " -= " + value;
				}
		};
	}

	private static final AVROpCodeI createSBCImmediate(final int register, final int value) {
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				cpu.subtractFromRegisterWithCarry(register, value);
			}
			public String getDetails() {
				return "Sub with carry immediate:" + register + " -= " + value;
				}
		};
	}

	
	private static final int getRD(final int opcode) {
		return (opcode >> 4)&0b11111;
	}

	private static final int getSetMask(final int bit) {
		// The bit comes from the opcode's low three bits, so it is 0-7.
		return 1<<bit;
	}

	private static final int getClearMask(final int bit) {
		// Limited to 8 bits so that ANDing clears one bit and keeps the register in 0-255. Bit 3
		// gives 0xF7.
		return (~(1<<bit))&0xff;
	}
	
	private static final AVROpCodeI decodeBitLoadStore(final int opcode) {
		final int bit = (opcode & 0b111);
		final int register = getRD(opcode);
		// Bit 9 set stores the register bit into T (status bit 6); clear loads T into the bit.
		if( (opcode&0b10_0000_0000) != 0) {
			final int mask = getSetMask(bit);
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					final int value = cpu.getRegister(register);
					if ((value & mask) != 0) {
						cpu.setStatusBit(6);
					}
					else {
						cpu.clearStatusBit(6);
					}
				}
				public String getDetails() {
					return "Bit store";
					}
			};
		}
		else {
			final int mask = getClearMask(bit);
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					final int value = cpu.getRegister(register);
					cpu.setRegister(register, cpu.isStatusSet(6) ? (value | getSetMask(bit)) : (value & mask));
				}
				public String getDetails() {
					return "Bit Load";
					}
			};
		}
	}
	private static final AVROpCodeI decodeBranchSet(final int opcode) {
		// The low three bits pick the status bit, and bits 9-3 hold the branch offset.
		final int statusBit = (opcode & 0b111);
		final int offset7 = ((opcode>>3) & 0b111_1111);
		final int theNumber = offset7>63 ? offset7-128 : offset7;
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				if(cpu.isStatusSet(statusBit)) {
					cpu.adjustPC(theNumber);
				}
			}
			public String getDetails() {return "Branch:" + theNumber + " on " + statusBit + " set ";}
		};
	}
	
	private static final AVROpCodeI decodeBranchClear(final int opcode) {
		final int statusBit = (opcode & 0b111);
		final int offset7 = ((opcode>>3) & 0b111_1111);
		final int theNumber = offset7>63 ? offset7-128 : offset7;
		return new AVROpCodeI(){
			@Override
			public void execute(final AVRCPUAccessI cpu) {
				if(!cpu.isStatusSet(statusBit)) {
					cpu.adjustPC(theNumber);
				}
			}
			public String getDetails() {return "Branch:" + theNumber + " on " + statusBit + " clear ";}
		};
	}

	
	private static final AVROpCodeI decodeCodeA(final int opcode) {
			// The low nibble picks the operation on the register in bits 8-4. 1000 with bits 9-8
			// clear means set or clear a status bit. Everything else is logged and becomes NOP.
			final int subCode = (opcode & 0b1111);
			final int register = getRD(opcode);
			if((opcode & 0b10_0000_0000) != 0) {
				Debug.println("UNKNOWN OPCODE:", opcode);
				return NOP;
			}
			switch(subCode) {
			case 0b0000: return createComplementRegister(register);
			case 0b0001: return create("NEG " + register, cpu -> {
				// 0 - Rd, with the flags of that subtraction.
				final int value = cpu.getRegister(register);
				cpu.setRegister(register, 0);
				cpu.subtractFromRegister(register, value);
			});
			case 0b0010: return create("SWAP " + register, cpu -> {
				final int value = cpu.getRegister(register);
				cpu.setRegister(register, ((value << 4) | (value >> 4)) & 0xff);
			});
			case 0b0011: return create("INC " + register, cpu -> {
				final int result = (cpu.getRegister(register) + 1) & 0xff;
				cpu.setRegister(register, result);
				setResultFlags(cpu, result, result == 0x80);
			});
			case 0b0101: return create("ASR " + register, cpu -> {
				final int value = cpu.getRegister(register);
				final int result = (value >> 1) | (value & 0x80);
				cpu.setRegister(register, result);
				setShiftFlags(cpu, result, value);
			});
			case 0b0110: return create("LSR " + register, cpu -> {
				final int value = cpu.getRegister(register);
				final int result = value >> 1;
				cpu.setRegister(register, result);
				setShiftFlags(cpu, result, value);
			});
			case 0b0111: return create("ROR " + register, cpu -> {
				final int value = cpu.getRegister(register);
				final int result = (value >> 1) | (cpu.isCarrySet() ? 0x80 : 0);
				cpu.setRegister(register, result);
				setShiftFlags(cpu, result, value);
			});
			case 0b1010: return create("DEC " + register, cpu -> {
				final int result = (cpu.getRegister(register) - 1) & 0xff;
				cpu.setRegister(register, result);
				setResultFlags(cpu, result, result == 0x7f);
			});
			case 0b1001:
				if(opcode == 0x9409) {
					// IJMP: to the word address in Z.
					return create("IJMP", cpu -> cpu.setPC(getZ(cpu)));
				}
				break;
			case 0b1000:
				if((opcode == 0x9508) || (opcode == 0x9518)) {
					return createReturn(opcode == 0x9518);
				}
				if((opcode == 0x9588) || (opcode == 0x95A8)) {
					// SLEEP and WDR: there is no sleep mode or watchdog here to act on.
					return NOP;
				}
				// Tests bits 9 and 8. If either is set, the 1000 case goes on to the
				// unknown-opcode path.
				if((opcode & 0b001_100_000_000)==0) {
					// Bit 7 clear means set and bit 7 set means clear. Bits 6-4 give the status
					// bit index.
					final boolean isSet = ((opcode&0b10_000_000)==0);
					final int statusBit = ((opcode>>4)&0b111);
					return createUpdateStatusBit(statusBit,isSet);
				}
			}
			Debug.println("UNKNOWN OPCODE:", opcode);
			return NOP;
	}

	/**
	 * V as given, N from bit 7, Z for a zero result and S = N xor V.
	 */
	private static final void setResultFlags(final AVRCPUAccessI cpu, final int result, final boolean overflow) {
		final boolean negative = (result & 0x80) != 0;
		cpu.setOverflow(overflow);
		cpu.setNegative(negative);
		cpu.setZero(result == 0);
		cpu.setS(negative ^ overflow);
	}

	/**
	 * ASR, LSR and ROR: C is the bit shifted out of bit 0, and V = N xor C.
	 */
	private static final void setShiftFlags(final AVRCPUAccessI cpu, final int result, final int value) {
		final boolean carry = (value & 1) != 0;
		cpu.setCarry(carry);
		setResultFlags(cpu, result, carry ^ ((result & 0x80) != 0));
	}

	/**
	 * Two registers, Rd in bits 8-4 and Rr in bits 9 and 3-0; the top six bits pick the operation,
	 * 1001 11 being MUL.
	 */
	private static final AVROpCodeI decodeTwoRegister(final int opcode) {
		final int rd = getRD(opcode);
		final int rr = ((opcode>>5)&0b1_0000)|(opcode&0b1111);
		final String registers = rd + ", " + rr;
		switch ((opcode>>10)&0b111111) {
		case 0b000001: return create("CPC " + registers, cpu -> compare(cpu, rd, cpu.getRegister(rr), true));
		case 0b000010: return create("SBC " + registers, cpu -> cpu.subtractFromRegisterWithCarry(rd, cpu.getRegister(rr)));
		case 0b000011: return create("ADD " + registers, cpu -> cpu.addToRegister(rd, cpu.getRegister(rr)));
		case 0b000100: return create("CPSE " + registers, cpu -> {
			// Skips one word; a two-word opcode's second word is a NOP slot here.
			if (cpu.getRegister(rd) == cpu.getRegister(rr)) {
				cpu.adjustPC(1);
			}
		});
		case 0b000101: return create("CP " + registers, cpu -> compare(cpu, rd, cpu.getRegister(rr), false));
		case 0b000110: return create("SUB " + registers, cpu -> cpu.subtractFromRegister(rd, cpu.getRegister(rr)));
		case 0b000111: return create("ADC " + registers, cpu -> cpu.addToRegisterWithCarry(rd, cpu.getRegister(rr)));
		case 0b001000: return create("AND " + registers, cpu -> cpu.andRegister(rd, cpu.getRegister(rr)));
		case 0b001001: return create("EOR " + registers, cpu -> {
			// AND with 0xff keeps the result and sets the logic flags EOR sets.
			cpu.setRegister(rd, cpu.getRegister(rd) ^ cpu.getRegister(rr));
			cpu.andRegister(rd, 0xff);
		});
		case 0b001010: return create("OR " + registers, cpu -> cpu.orRegister(rd, cpu.getRegister(rr)));
		case 0b001011: return create("MOV " + registers, cpu -> cpu.setRegister(rd, cpu.getRegister(rr)));
		default: return create("MUL " + registers, cpu -> setProduct(cpu, cpu.getRegister(rd) * cpu.getRegister(rr)));
		}
	}

	/**
	 * CP, CPC and CPI: the flags of the subtraction, the register kept.
	 */
	private static final void compare(final AVRCPUAccessI cpu, final int register, final int value, final boolean withCarry) {
		final int kept = cpu.getRegister(register);
		if (withCarry) {
			cpu.subtractFromRegisterWithCarry(register, value);
		}
		else {
			cpu.subtractFromRegister(register, value);
		}
		cpu.setRegister(register, kept);
	}

	private static final AVROpCodeI createCompareImmediate(final int register, final int value) {
		return create("Compare immediate:" + register + " with " + value, cpu -> compare(cpu, register, value, false));
	}

	/**
	 * MUL, MULS and MULSU leave the 16-bit product in r1:r0, C from its bit 15 and Z when it is 0.
	 */
	private static final void setProduct(final AVRCPUAccessI cpu, final int product) {
		cpu.setRegister(0, product & 0xff);
		cpu.setRegister(1, (product >> 8) & 0xff);
		cpu.setCarry((product & 0x8000) != 0);
		cpu.setZero((product & 0xffff) == 0);
	}

	/**
	 * 0x0000 is NOP, 0000 0010 dddd rrrr MULS (signed, r16-r31) and 0000 0011 0ddd 0rrr MULSU
	 * (signed Rd times unsigned Rr, r16-r23).
	 */
	private static final AVROpCodeI decodeNopOrMultiply(final int opcode) {
		final int rd = 16+((opcode>>4)&0b1111);
		final int rr = 16+(opcode&0b1111);
		if (opcode == 0) {
			return NOP;
		}
		if ((opcode & 0xff00) == 0x0200) {
			return create("MULS " + rd + ", " + rr, cpu -> setProduct(cpu, (byte) cpu.getRegister(rd) * (byte) cpu.getRegister(rr)));
		}
		if ((opcode & 0xff88) == 0x0300) {
			return create("MULSU " + rd + ", " + rr, cpu -> setProduct(cpu, (byte) cpu.getRegister(rd) * cpu.getRegister(rr)));
		}
		return NOP;
	}

	/**
	 * 1001 00sd dddd xxxx, s set for a store: 0000 is LDS or STS, whose address is the next word
	 * (so null here), 0101 LPM Rd, Z+ and 1111 POP or PUSH.
	 */
	private static final AVROpCodeI decodeLoadStore(final int opcode) {
		final int register = getRD(opcode);
		final boolean isStore = (opcode & 0b10_0000_0000) != 0;
		if ((opcode & 0b1111) == 0) {
			return null;
		}
		if ((opcode & 0b1111) == 0b1111) {
			return isStore ? create("PUSH " + register, cpu -> push(cpu, cpu.getRegister(register)))
					: create("POP " + register, cpu -> cpu.setRegister(register, pop(cpu)));
		}
		if ((opcode & 0b10_0000_1111) == 0b0101) {
			return create("LPM " + register + ", Z+", cpu -> {
				final int z = getZ(cpu);
				cpu.setRegister(register, cpu.readProgramByte(z));
				cpu.setRegister(30, (z + 1) & 0xff);
				cpu.setRegister(31, ((z + 1) >> 8) & 0xff);
			});
		}
		return NOP;
	}

	/**
	 * 1000 000d dddd 0000 is LD Rd, Z and 1000 001r rrrr 0000 ST Z, Rr.
	 */
	private static final AVROpCodeI decodeLoadStoreZ(final int opcode) {
		final int register = getRD(opcode);
		if ((opcode & 0xfc0f) != 0x8000) {
			return NOP;
		}
		if ((opcode & 0b10_0000_0000) != 0) {
			return create("ST Z, " + register, cpu -> cpu.setSRAMByte(getZ(cpu), cpu.getRegister(register)));
		}
		return create("LD " + register + ", Z", cpu -> cpu.setRegister(register, cpu.readSRAMByte(getZ(cpu))));
	}

	private static final int getZ(final AVRCPUAccessI cpu) {
		return cpu.getRegister(30) | (cpu.getRegister(31) << 8);
	}

	/**
	 * The stack pointer is SPL and SPH, I/O ports $3D and $3E. A push stores at SP, then SP goes
	 * down by one; a pop goes up by one, then reads.
	 */
	private static final int getSP(final AVRCPUAccessI cpu) {
		return cpu.readIO(0x3d) | (cpu.readIO(0x3e) << 8);
	}

	private static final void setSP(final AVRCPUAccessI cpu, final int sp) {
		cpu.setIO(0x3d, sp & 0xff);
		cpu.setIO(0x3e, (sp >> 8) & 0xff);
	}

	private static final void push(final AVRCPUAccessI cpu, final int value) {
		final int sp = getSP(cpu);
		cpu.setSRAMByte(sp, value);
		setSP(cpu, sp - 1);
	}

	private static final int pop(final AVRCPUAccessI cpu) {
		final int sp = getSP(cpu) + 1;
		setSP(cpu, sp);
		return cpu.readSRAMByte(sp);
	}

	/**
	 * Pushes the return address, the PC already past this opcode, low byte first.
	 */
	private static final AVROpCodeI createRelativeCall(final int relativeAdditionWithSpillover) {
		final AVROpCodeI jump = createRelativeJump(relativeAdditionWithSpillover);
		return create("Relative call, " + jump.getDetails(), cpu -> {
			push(cpu, cpu.getPC() & 0xff);
			push(cpu, (cpu.getPC() >> 8) & 0xff);
			jump.execute(cpu);
		});
	}

	/**
	 * RET, and RETI, which also sets I.
	 */
	private static final AVROpCodeI createReturn(final boolean isInterrupt) {
		return create(isInterrupt ? "RETI" : "RET", cpu -> {
			final int high = pop(cpu);
			cpu.setPC((high << 8) | pop(cpu));
			if (isInterrupt) {
				cpu.setInt(true);
			}
		});
	}

	private static final AVROpCodeI createUpdateStatusBit(final int statusBit, final boolean isSet) {
		if(isSet) {
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					cpu.setStatusBit(statusBit);
				}
				public String getDetails() {return "Set status bit Branch:" + statusBit;}
			};
		}
		else {
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					cpu.clearStatusBit(statusBit);
				}
				public String getDetails() {return "Clear status bit Branch:" + statusBit;}
			};
		}
	}
	
	public static final AVROpCodeI decodeDoubleWordOpcode(final int opcode, final int secondWord) {
		// 1001 000d dddd 0000 is LDS Rd, k and 1001 001r rrrr 0000 STS k, Rr, k the second word.
		if ((opcode & 0xfc0f) == 0x9000) {
			final int register = getRD(opcode);
			if ((opcode & 0b10_0000_0000) != 0) {
				return create("STS " + secondWord + ", " + register, cpu -> cpu.setSRAMByte(secondWord, cpu.getRegister(register)));
			}
			return create("LDS " + register + ", " + secondWord, cpu -> cpu.setRegister(register, cpu.readSRAMByte(secondWord)));
		}
		return NOP;
	}
}
