package org.syrabex.bunona.avr.opcode;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;

/**
 * Decoders that read opcode fields once and return objects holding the decoded values.
 */
public class StandardAVROpCodes {

	/**
	 * Also returned by decodeCodeA for encodings it does not recognise.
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

	//The 8 bit immediate is split across bits 11-8 and 3-0
	private static final int getImmediate(final int opcode) {
		// For example, with bits 11-8 = 0xA and bits 3-0 = 0xC the immediate is 0xAC.
		return ( ((opcode>>8)&0b1111)<<4 )|(opcode & 0b1111);
	}

	public static final AVROpCodeI decodeSingleWordOpcodeOrNull(final int opcode) {
		Debug.println("Decoding:", StringUtils.toHEXString16(opcode));
		// The top six bits are matched exactly first. Anything unmatched falls through to a switch
		// on the top four bits.
		final int primaryCode = (opcode>>10)&0b111111;
		Debug.println("Primary:", StringUtils.toBinaryString16(opcode));
		switch (primaryCode) {
		case 0b100101: return decodeCodeA(opcode);
		case 0b111100: return decodeBranchSet(opcode);
		case 0b111101: return decodeBranchClear(opcode);
		case 0b111110: return decodeBitLoadStore(opcode);
		}
		final int highFour = primaryCode>>2;
		Debug.println("High four:", StringUtils.toBinaryString16(highFour));
		switch (highFour) {
		// The register is r16 to r31, from bits 7-4, and the immediate from getImmediate.
		case 0b0100: return createSBCImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //SBCI
		case 0b0101: return createSubImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //Sub Immediate
		case 0b0110: return createOrImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //Or Immediate
		case 0b0111: return createAndImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //And Immediate
		case 0b1011: return decodeIOInOut(opcode);
		// The low 12 bits form a signed jump offset.
		case 0b1100: return createRelativeJump(opcode&0xfff);
		case 0b1110: return createLoadImmediate(16+((opcode>>4)&0b1111),getImmediate(opcode)); //Load immediate
		}
		Debug.println("No single found for :", opcode);
		// Unrecognised single-word opcodes give null, not NOP, so callers must check.
		return null;
	}

	private static final AVROpCodeI decodeIOInOut(final int opcode) {
		// Bit 11 set means IN and clear means OUT.
		final boolean isIn = (opcode&0b100000000000)!=0;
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
		// Bit 9 chooses between setting and clearing the bit.
		if( (opcode&0b10_0000_0000) != 0) {
			final int mask = getSetMask(bit);
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					final int value = cpu.getRegister(register);
					cpu.setRegister(register, value | mask);
				}
				public String getDetails() {
					return "Bit Load";
					}
			};
		}
		else {
			final int mask = getClearMask(bit);
			return new AVROpCodeI(){
				@Override
				public void execute(final AVRCPUAccessI cpu) {
					final int value = cpu.getRegister(register);
					cpu.setRegister(register, value & mask);
				}
				public String getDetails() {
					return "Bit clear";
					}
			};
		}
	}
	private static final AVROpCodeI decodeBranchSet(final int opcode) {
		// The low three bits pick the status bit, and bits 7-3 hold the branch offset.
		final int statusBit = (opcode & 0b111);
		final int offset8 = ((opcode>>3) & 0b1_1111);
		final int theNumber = offset8>31 ? offset8-64 : offset8;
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
		final int offset8 = ((opcode>>3) & 0b1_1111);
		final int theNumber = offset8>31 ? offset8-64 : offset8;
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
			// Low nibble 0000 means complement. 1000 with bits 9-8 clear means set or clear a
			// status bit. Everything else is logged and becomes NOP.
			final int subCode = (opcode & 0b1111);
			switch(subCode) {
			case 0b0000: return createComplementRegister(getRD(opcode));
			case 0b1000:
				// Tests bits 9 and 8. If either is set, the 1000 case falls through to the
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
		return NOP;
	}
}
