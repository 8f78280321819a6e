/*
 * Turns single instruction words into PIC16OpCodeI objects that act on a CPU reached through
 * PIC16CPUAccessI. decodeSingleWordOpcodeOrNull splits on bits 12-13 into four decoders: register
 * operations, bit operations, call/goto, and literal or extended operations. Each decoder switches
 * on a further field and passes the word to a private factory. A factory pulls the operands
 * (register, destination bit, bit number, literal, signed offset, FSR number) out once and keeps
 * them in final locals. It returns an anonymous object whose execute makes one PIC16CPUAccessI
 * call and whose getDetails returns a text label. Instructions without operands come back as
 * shared public constants, and the class keeps no mutable state, so decoding needs no setup or
 * call order.
 */
package org.syrabex.bunona.pic;

import org.syrabex.solar.general.Debug;

public class StandardPIC16OpCodes {
	
	
	
	
	/**
	 * Joins bits 8-11, as the high nibble, with bits 0-3, as the low nibble, and skips bits 4-7;
	 * for example 0x0A35 gives 0xA0 | 0x5 = 0xA5.
	 */
	private static final int getImmediate(int opcode) {
		return ((opcode >> 8)&0x0F) << 4 | (opcode&0x0F);
	}
	
	
	/**
	 * With bit 7 clear (targetIsW) this writes 0 to W; otherwise bits 0-6 name the register that
	 * is written with 0, so 0x01A5 clears register 0x25.
	 */
	private static final PIC16OpCodeI createClear(final int opcode, final boolean targetIsW) {
		if (targetIsW) {
			return new PIC16OpCodeI() {

				public void execute(PIC16CPUAccessI cpu) {
					cpu.setW(0, true);
				}

				public String getDetails() {
					return "clear w";
				}				
			};
		}
		final int register = (opcode&0x7F); 
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.setRegister(register, 0, true);
			}

			public String getDetails() {
				return "clear f:"+register;
			}
		};
	}

	
	/**
	 * The two-form factories from here on share one pattern: bits 0-6 give the register, 0..127,
	 * and targetIsW picks which of two CPU calls receives the result, the W form or the register
	 * form. The register is decoded once into a final local captured by the returned object, so
	 * execute only forwards it.
	 */
	private static final PIC16OpCodeI createSubWF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.subWFromRegisterStoreW(register);
				}

				public String getDetails() {
					return "sub w 2 w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.subWFromRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "sub w 2 r:"+register;
			}
		};
	}
	
	/**
	 * Reached from primary code 11 in decode00GeneralOp; whether the next instruction is skipped
	 * is decided inside the CPU call, not here.
	 */
	private static final PIC16OpCodeI createDecFSkipIfZero(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.decRegisterStoreWSkipIfZero(register);
				}

				public String getDetails() {
					return "dec f to w, skip if zero";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.decRegisterStoreRegisterSkipIfZero(register);
			}

			public String getDetails() {
				return "dec r to r, skip if zero:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 15 in decode00GeneralOp; as with the decrement form, the skip is
	 * left to the CPU call.
	 */
	private static final PIC16OpCodeI createIncFSkipIfZero(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.incRegisterStoreWSkipIfZero(register);
				}

				public String getDetails() {
					return "dec f to w, skip if zero";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.incRegisterStoreRegisterSkipIfZero(register);
			}

			public String getDetails() {
				return "dec r to r, skip if zero:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 3; for example 0x0385 has bit 7 set, so it takes the register form
	 * for register 5.
	 */
	private static final PIC16OpCodeI createDecF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.decRegisterStoreW(register);
				}

				public String getDetails() {
					return "dec f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.decRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "dec r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 10 in decode00GeneralOp.
	 */
	private static final PIC16OpCodeI createIncF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.incRegisterStoreW(register);
				}

				public String getDetails() {
					return "dec f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.incRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "dec r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 9 in decode00GeneralOp.
	 */
	private static final PIC16OpCodeI createCompF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.compRegisterStoreW(register);
				}

				public String getDetails() {
					return "comp f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.compRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "comp r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 13; the right rotate below comes from code 12.
	 */
	private static final PIC16OpCodeI createRotateLeftF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.rotateLeftRegisterStoreW(register);
				}

				public String getDetails() {
					return "rol f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.rotateLeftRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "rol r to r:"+register;
			}
		};
	}

	private static final PIC16OpCodeI createRotateRightF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.rotateRightRegisterStoreW(register);
				}

				public String getDetails() {
					return "ror f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.rotateRightRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "ror r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 14 in decode00GeneralOp.
	 */
	private static final PIC16OpCodeI createSwapF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.swapRegisterStoreW(register);
				}

				public String getDetails() {
					return "swap f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.swapRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "swap r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 4; the XOR and AND forms below come from codes 6 and 5.
	 */
	private static final PIC16OpCodeI createOrF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.orRegisterWithWStoreW(register);
				}

				public String getDetails() {
					return "or f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.orRegisterWithWStoreRegister(register);
			}

			public String getDetails() {
				return "or r to r:"+register;
			}
		};
	}

	private static final PIC16OpCodeI createXorF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.xorRegisterWithWStoreW(register);
				}

				public String getDetails() {
					return "xor f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.xorRegisterWithWStoreRegister(register);
			}

			public String getDetails() {
				return "xor r to r:"+register;
			}
		};
	}

	private static final PIC16OpCodeI createAndF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.andRegisterWithWStoreW(register);
				}

				public String getDetails() {
					return "and f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.andRegisterWithWStoreRegister(register);
			}

			public String getDetails() {
				return "and r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 6 in decode11ExtendedOp, so the extended group uses the same bit 7
	 * and bits 0-6 layout as the general group for its shift operations.
	 */
	private static final PIC16OpCodeI createLSRF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.lsrRegisterStoreW(register);
				}

				public String getDetails() {
					return "lsr f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.lsrRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "lsr r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 5 in decode11ExtendedOp; the arithmetic shift below comes from
	 * code 7.
	 */
	private static final PIC16OpCodeI createLSLF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.lslRegisterStoreW(register);
				}

				public String getDetails() {
					return "lsl f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.lslRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "lsl r to r:"+register;
			}
		};
	}

	private static final PIC16OpCodeI createASRF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.asrRegisterStoreW(register);
				}

				public String getDetails() {
					return "asr f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.asrRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "asr r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 7 in decode00GeneralOp; for example 0x0785 adds W and register 5
	 * and stores the sum in the register.
	 */
	private static final PIC16OpCodeI createAddWF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.addRegisterWithWStoreW(register);
				}

				public String getDetails() {
					return "add f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.addRegisterWithWStoreRegister(register);
			}

			public String getDetails() {
				return "add r to r:"+register;
			}
		};
	}

	/**
	 * Reached from primary code 13 in decode11ExtendedOp.
	 */
	private static final PIC16OpCodeI createAddWFWithCarry(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.addWToRegisterWithCarryStoreW(register);
				}

				public String getDetails() {
					return "add f with carry to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.addWToRegisterWithCarryStoreRegister(register);
			}

			public String getDetails() {
				return "add r with carry to r:"+register;
			}
		};
	}

	/**
	 * isMoveToW is true when bit 7 is clear, so that case reads through the FSR into W, and bit 7
	 * set writes W through it. Bit 6 picks FSR 0 or 1.
	 */
	private static final PIC16OpCodeI createMoveIndexedIndirect(final int opcode, final boolean isMoveToW) {
		final int indfNumber = (opcode>>6)&0x1;
		// signed 6 bit offset
		int literalBase = opcode & 0x3F;
		// Sign-extends the 6-bit field to -32..31: 0x3F becomes 0x3F - 0x40 = -1 and 0x1F stays
		// 31. So 0x3F7F reads through FSR 1 at offset -1.
		if (literalBase >= 0x20) {
			literalBase = literalBase - 0x40;
		}
		final int offset = literalBase;
		if (isMoveToW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.readIndirectToW(indfNumber, offset);
				}

				public String getDetails() {
					return "move (FSR) to w :"+indfNumber+"="+offset;
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.writeWToindirect(indfNumber, offset);
			}

			public String getDetails() {
				return "move w to (FSR):"+indfNumber+"="+offset;
			}
		};
	}

	
	/**
	 * Reached only from primary code 1 in decode11ExtendedOp with bit 7 clear; bit 6 picks FSR 0
	 * or 1.
	 */
	private static final PIC16OpCodeI createAddLiteralToFSRn(final int opcode) {
		final int indfNumber = (opcode>>6)&0x1;
		// signed 6 bit literal
		int literalBase = opcode & 0x3F;
		// Same sign extension as the indexed move: 0x3120 adds -32 to FSR 0 and 0x315F adds 31 to
		// FSR 1.
		if (literalBase >= 0x20) {
			literalBase = literalBase - 0x40;
		}
		final int literal = literalBase;
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.addLitteralToFSRn(indfNumber, literal);
			}

			public String getDetails() {
				return "add literal to FSR :"+indfNumber+"="+literal;
			}
		};
	}

	/**
	 * Reached from createAlt0000 when bits 4-7 are 0001. Bit 3 clear reads into W and set writes W
	 * out, bit 2 picks FSR 0 or 1, and bits 0-1 pick the pointer step using the PRE_INC..POST_DEC
	 * values. For example 0x0016 reads through FSR 1 with post-increment, and 0x001A writes
	 * through FSR 0 with post-increment.
	 */
	private static final PIC16OpCodeI createMoveIndirect(final int opcode) {
		final boolean isMoveToW = (opcode&0x8) == 0;
		final int indfNumber = (opcode>>2)&0x1;
		final int adjustType = opcode & 0x3;
		if (isMoveToW) {
			switch(adjustType) {
				case PRE_INC : {
					return new PIC16OpCodeI() {
	
						public void execute(PIC16CPUAccessI cpu) {
							cpu.readIndirectToWPreInc(indfNumber);
						}
	
						public String getDetails() {
							return "move I to W pre inc:"+indfNumber;
						}
					};
				}
				case PRE_DEC : {
					return new PIC16OpCodeI() {
	
						public void execute(PIC16CPUAccessI cpu) {
							cpu.readIndirectToWPreDec(indfNumber);
						}
	
						public String getDetails() {
							return "move I to W pre dec:"+indfNumber;
						}
					};
				}
				case POST_INC : {
					return new PIC16OpCodeI() {
	
						public void execute(PIC16CPUAccessI cpu) {
							cpu.readIndirectToWPostInc(indfNumber);
						}
	
						public String getDetails() {
							return "move I to W post inc:"+indfNumber;
						}
					};
				}
				// adjustType has only two bits, so default is reached only for 3, the
				// post-decrement case.
				default : {
					return new PIC16OpCodeI() {
	
						public void execute(PIC16CPUAccessI cpu) {
							cpu.readIndirectToWPostDec(indfNumber);
						}
	
						public String getDetails() {
							return "move I to W post dec:"+indfNumber;
						}
					};
				}
			}
		}
		switch(adjustType) {
			case PRE_INC : {
				return new PIC16OpCodeI() {

					public void execute(PIC16CPUAccessI cpu) {
						cpu.writeWToIndirectPreInc(indfNumber);
					}

					public String getDetails() {
						return "move W to I pre inc:"+indfNumber;
					}
				};
			}
			case PRE_DEC : {
				return new PIC16OpCodeI() {

					public void execute(PIC16CPUAccessI cpu) {
						cpu.writeWToIndirectPreDec(indfNumber);
					}

					public String getDetails() {
						return "move W to I pre dec:"+indfNumber;
					}
				};
			}
			case POST_INC : {
				return new PIC16OpCodeI() {

					public void execute(PIC16CPUAccessI cpu) {
						cpu.writeWToIndirectPostInc(indfNumber);
					}

					public String getDetails() {
						return "move W to I post inc:"+indfNumber;
					}
				};
			}
			// As in the read table, default covers adjustType 3 only.
			default : {
				return new PIC16OpCodeI() {

					public void execute(PIC16CPUAccessI cpu) {
						cpu.writeWToIndirectPostDec(indfNumber);
					}

					public String getDetails() {
						return "move W to I post dec:"+indfNumber;
					}
				};
			}
		}		
	}
	
	/**
	 * Reached from primary code 11 in decode11ExtendedOp.
	 */
	private static final PIC16OpCodeI createSubWFWithBorrow(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.subWFromRegisterWithBorrowStoreW(register);
				}

				public String getDetails() {
					return "sub f with borrow to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.subWFromRegisterWithBorrowStoreRegister(register);
			}

			public String getDetails() {
				return "sub r with borrow to r:"+register;
			}
		};
	}
	
	
	
	
	

	/**
	 * Reached from primary code 8; for example 0x0805 has bit 7 clear, so it takes the W form for
	 * register 5.
	 */
	private static final PIC16OpCodeI createMoveF(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.moveRegisterStoreW(register);
				}

				public String getDetails() {
					return "move f to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.moveRegisterStoreRegister(register);
			}

			public String getDetails() {
				return "move r to r:"+register;
			}
		};
	}

	
	/**
	 * Keeps the low 8 bits as an unsigned literal, 0..255, so 0x30FF passes 255; the literal
	 * factories that follow use the same 8-bit field.
	 */
	private static final PIC16OpCodeI createMoveLiteralToW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.moveLiteralToW(value);
			}

			public String getDetails() {
				return "move literal to w";
			}
		};
	}

	private static final PIC16OpCodeI createIORLW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.iorLiteralWithW(value);
			}

			public String getDetails() {
				return "ior literal to w";
			}
		};
	}

	private static final PIC16OpCodeI createXORLW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.xorLiteralWithW(value);
			}

			public String getDetails() {
				return "xor literal to w";
			}
		};
	}

	private static final PIC16OpCodeI createANDLW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.andLiteralWithW(value);
			}

			public String getDetails() {
				return "and literal to w";
			}
		};
	}

	private static final PIC16OpCodeI createAddLW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.addLiteralWithW(value);
			}

			public String getDetails() {
				return "add literal to w";
			}
		};
	}
	
	/**
	 * Reached from primary code 12 in decode11ExtendedOp; the add form above comes from code 14.
	 */
	private static final PIC16OpCodeI createSubLW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.subLiteralWithW(value);
			}

			public String getDetails() {
				return "sub literal to w";
			}
		};
	}

	/**
	 * The offset is the low 9 bits sign-extended to -256..255. Bit 8 is its sign bit, which is why
	 * decode11ExtendedOp sends both primary codes 2 and 3 here. For example 0x3205 gives 5 and
	 * 0x3305 gives 0x105 - 0x200 = -251.
	 */
	private static final PIC16OpCodeI createRelativeBranch(final int opcode) {
		int offsetBase = opcode & 0x1FF;
		if (offsetBase >= 0x100) {
			offsetBase = offsetBase - 0x200;
		}
		final int offset = offsetBase;
		
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.relativeBranch(offset);
			}

			public String getDetails() {
				return "relative branch:"+offset;
			}
		};
	}

	/**
	 * Reached from primary code 4 in decode11ExtendedOp, with the same 8-bit literal field.
	 */
	private static final PIC16OpCodeI createReturnLiteralToW(final int opcode) {
		final int value = (opcode&0xFF);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.returnLiteralToW(value);
			}

			public String getDetails() {
				return "return literal to w";
			}
		};
	}	
	
	/**
	 * Only 7 bits are kept, so bit 7, which decode11ExtendedOp uses to pick this form, is not part
	 * of the value; 0x3185 loads 5.
	 */
	private static final PIC16OpCodeI createMoveLiteralToPCLATH(final int opcode) {
		final int value = (opcode&0x7F);
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.moveLiteralToPCLATH(value);
			}

			public String getDetails() {
				return "move literal to pclath";
			}
		};
	}
	
	
	/**
	 * Single-bit mask; bit 3 gives 0x08.
	 */
	private static final int getSetMask(int bit) {
		return 1<<bit;
	}
	
	/**
	 * Inverts the bit, then trims the result to 8 bits, because ~ on an int also sets the upper 24
	 * bits; bit 3 gives 0xF7 rather than a negative int.
	 */
	private static final int getClearMask(int bit) {
		return (~(1<<bit))&0xFF;
	}
	

	/**
	 * These values are matched against bits 0-1 in createMoveIndirect. Because they are
	 * compile-time constants, they can serve as case labels there even though they are declared
	 * after it.
	 */
	private static final int PRE_INC = 0;
	private static final int PRE_DEC = 1;
	private static final int POST_INC = 2;
	private static final int POST_DEC = 3;
	
	/**
	 * This is reached only from primary code 0 with bit 7 clear, so the subcode is always in the
	 * range 0..7.
	 */
	private static final PIC16OpCodeI createAlt0000(final int opcode) {
		// Bits 4-7 pick the group: 0 and 6 hold fixed single instructions, 1 holds the stepped
		// indirect moves, and 2 and 3 select the bank.
		int subcode = opcode >> 4 & 0xF;
		switch(subcode) {
			case 0 : {
				// In group 0, bits 0-3 pick one of the shared instruction constants, so 0x0008
				// returns RETURN and 0x000B returns BRW.
				int nibbleCode = opcode & 0xF;
				switch(nibbleCode) {
					case 0 : return NOP;
					case 1 : return RESET;
					case 8 : return RETURN;					
					case 9 : return RETFIE;
					case 0xA : return CALLW;
					case 0xB : return BRW;
					default : break;					
				}
			}
			// unmatched codes fall through to the subcode 6 table
			case 6 : {
				// Bits 0-3 values 2 through 7 map to OPTION, SLEEP, the watchdog clear and the
				// three TRIS loads; for example 0x0065 gives LOAD_TRIS_A.
				int nibbleCode = opcode & 0xF;
				switch(nibbleCode) {
					case 2 : return OPTION;
					case 3 : return SLEEP;
					case 4 : return CLEARWATCHDOG;
					case 5 : return LOAD_TRIS_A;
					case 6 : return LOAD_TRIS_B;
					case 7 : return LOAD_TRIS_C;
					default : break;					
				}
			}
			case 2 : case 3 : {
				
				// Leaves the switch to build the bank-select object below. Codes not matched in
				// the two tables above also fall through to this break and end up there.
				break;
				
			}
			// Subcode 1 moves through an FSR that steps before or after the move.
			case 1 : {
				return createMoveIndirect(opcode);
			}
			// Subcodes 4, 5 and 7 have no meaning here. They are logged and then run as NOP
			// rather than stopping the decode.
			default : {
				Debug.println(new Object[] {"Unknown opcode:", opcode});
				return NOP;
			}
		}
		
		// deal with BSR, bits 4-7 = 001x, this has to go last
		final int bank =  opcode&0x1F;
		// The bank takes bits 0-4, so bit 4 of subcode 3 adds 16. For example, 0x0025 selects bank
		// 5 and 0x0035 selects bank 21 (0x15).
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.setBankNumber(bank);				
			}

			public String getDetails() {
				return "set BSR:"+bank;
			}
		};
	}
	
	/**
	 * Reached from decode00GeneralOp under primary code 0 with bit 7 set; for example 0x00A5 gives
	 * register 0x25.
	 */
	private static final PIC16OpCodeI createMoveW(final int opcode, final boolean targetIsW) {
		final int register = (opcode&0x7F); 
		if (targetIsW) {
			return new PIC16OpCodeI() {
				
				public void execute(PIC16CPUAccessI cpu) {
					cpu.moveWStoreW(register);
				}

				public String getDetails() {
					return "move  w to w";
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.moveWStoreRegister(register);
			}

			public String getDetails() {
				return "move w to r:"+register;
			}
		};
	}
	
	
	/**
	 * The bit factories receive register and bit already decoded by decode01BitOp: the bit is 0..7
	 * and the register is 0..127.
	 */
	private static final PIC16OpCodeI createBitSetF(final int register, final int bit) {
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.bitSet(register, bit);
			}

			public String getDetails() {
				return "bit set:"+register+":"+bit;
			}
		};
	}

	private static final PIC16OpCodeI createBitClearF(final int register, final int bit) {
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.bitClear(register, bit);
			}

			public String getDetails() {
				return "bit clear:"+register+":"+bit;
			}
		};
	}

	/**
	 * Unlike the set and clear forms, the test forms change no register themselves; the skip is
	 * carried out by the CPU call.
	 */
	private static final PIC16OpCodeI createBitTestFSkipIfClear(final int register, final int bit) {
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.bitTestSkipClear(register, bit);
			}

			public String getDetails() {
				return "bit test, skip clear:"+register+":"+bit;
			}
		};
	}
	
	private static final PIC16OpCodeI createBitTestFSkipIfSet(final int register, final int bit) {
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.bitTestSkipSet(register, bit);
			}

			public String getDetails() {
				return "bit test, skip set:"+register+":"+bit;
			}
		};
	}
	
	
	
	
	
	
	// --------------------------------------------
	public static final PIC16OpCodeI decode01BitOp(final int opcode) {
	
		// Bits 10-11 pick the operation, bits 7-9 the bit number and bits 0-6 the register. For
		// example 0x1583 gives primary 1, bit 3 and register 3, so it sets bit 3 of register 3.
		// The field has only two bits, so default covers primary 3 only.
		final int primaryCode = (opcode >> 10) & 3;
		final int register = (opcode&0x7F);
		final int bit = (opcode >> 7)&7;
		switch(primaryCode) {
			case 0 : {
				return createBitClearF(register, bit);
			}
			case 1 : {
				return createBitSetF(register, bit);
			}
			case 2 : {
				return createBitTestFSkipIfClear(register, bit);
			}
			default : {
				return createBitTestFSkipIfSet(register, bit);
			}
		}
	}

	public static final PIC16OpCodeI decode00GeneralOp(final int opcode) {
	
		// Bits 8-11 pick the operation and bit 7 the destination: clear sends the result to W, set
		// sends it back to the register. The switch covers all 16 values, so default is reached
		// only by 15.
		final int primaryCode = (opcode >> 8) & 15;
		final boolean targetIsW = (opcode&0x80) == 0;
		switch(primaryCode) {
			case 0 : {
				// Under primary code 0, bit 7 clear is the miscellaneous group (NOP, RETURN, bank
				// select and the rest), not a move.
				if (targetIsW) {
					return createAlt0000(opcode);
				}
				return createMoveW(opcode, targetIsW);
			}
			case 1 : {
				return createClear(opcode, targetIsW);
			}
			case 2 : {
				return createSubWF(opcode, targetIsW);
			}
			case 3 : {
				return createDecF(opcode, targetIsW);
			}
			case 4 : {
				return createOrF(opcode, targetIsW);
			}
			case 5 : {
				return createAndF(opcode, targetIsW);
			}
			case 6 : {
				return createXorF(opcode, targetIsW);
			}
			case 7 : {
				return createAddWF(opcode, targetIsW);
			}
			case 8 : {
				return createMoveF(opcode, targetIsW);
			}
			case 9 : {
				return createCompF(opcode, targetIsW);
			}
			case 10 : {
				return createIncF(opcode, targetIsW);
			}
			case 11 : {
				return createDecFSkipIfZero(opcode, targetIsW);
			}
			case 12 : {
				return createRotateRightF(opcode, targetIsW);
			}
			case 13 : {
				return createRotateLeftF(opcode, targetIsW);
			}
			case 14 : {
				return createSwapF(opcode, targetIsW);
			}
			default : {
				// MUST BE 15
				return createIncFSkipIfZero(opcode, targetIsW);
			}
		}
	}

	public static final PIC16OpCodeI decode11ExtendedOp(final int opcode) {
	
		// Uses the same field positions as decode00GeneralOp, but several codes here ignore bit 7
		// and read the low 8 or 9 bits as a literal or offset instead.
		final int primaryCode = (opcode >> 8) & 15;
		final boolean targetIsW = (opcode&0x80) == 0;
		switch(primaryCode) {
			case 0 : {
				return createMoveLiteralToW(opcode);
			}
			case 1 : {
				// Bit 7 splits this code between adding to an FSR (bit clear) and loading PCLATH
				// (bit set).
				if (targetIsW) {
					return createAddLiteralToFSRn(opcode);
				}
				return createMoveLiteralToPCLATH(opcode);
			}
			case 2 : {
				return createRelativeBranch(opcode);
			}
			case 3 : {
				return createRelativeBranch(opcode);
			}
			case 4 : {
				return createReturnLiteralToW(opcode);
			}
			case 5 : {
				return createLSLF(opcode, targetIsW);
			}
			case 6 : {
				return createLSRF(opcode, targetIsW);
			}
			case 7 : {
				return createASRF(opcode, targetIsW);
			}
			case 8 : {
				return createIORLW(opcode);
			}
			case 9 : {
				return createANDLW(opcode);
			}
			case 10 : {
				return createXORLW(opcode);
			}
			case 11 : {
				return createSubWFWithBorrow(opcode, targetIsW);
			}
			case 12 : {
				return createSubLW(opcode);
			}
			case 13 : {
				return createAddWFWithCarry(opcode, targetIsW);
			}
			case 14 : {
				return createAddLW(opcode);
			}			
			// Here bit 7 clear, the test held in targetIsW, means a read through the FSR into W.
			default : {
				// must be 15
				return createMoveIndexedIndirect(opcode, targetIsW);
			}
		}
	}
	
	public static final PIC16OpCodeI decode10JumpOp(final int opcode) {
		// Bit 11 splits call (clear) from goto (set), and the low 11 bits give the target,
		// 0..0x7FF. For example 0x2005 calls address 5 and 0x2805 jumps to address 5.
		final int address = opcode & 0x7FF;
		final boolean isCall = ((opcode >> 11)&0x1) == 0;
		if (isCall) {
			return new PIC16OpCodeI() {

				public void execute(PIC16CPUAccessI cpu) {
					cpu.callAddress(address);
				}

				public String getDetails() {
					return "call:"+address;
				}
			};
		}
		return new PIC16OpCodeI() {

			public void execute(PIC16CPUAccessI cpu) {
				cpu.gotoAddress(address);
			}

			public String getDetails() {
				return "goto:"+address;
			}
		};
	}

	
	
	/**
	 * Bits 12-13 pick the group, so 0x1583 goes to decode01BitOp and 0x3205 goes to
	 * decode11ExtendedOp. Every field below is masked, so bits above 13 do not change which object
	 * is returned.
	 */
	public static final PIC16OpCodeI decodeSingleWordOpcodeOrNull(final int opcode) {
		final int rootCode = (opcode >> 12) & 3;
		switch(rootCode) {
			case 0 : {
				return decode00GeneralOp(opcode);
			}
			case 1 : {
				return decode01BitOp(opcode);
			}
			case 2 : {
				return decode10JumpOp(opcode);
			}
			default : {
				// must be 3
				return decode11ExtendedOp(opcode);
			}
		}
	}
	
	
	
	/**
	 * Instructions without operands are shared constants with no state, so decoding the same word
	 * again returns the same object; createAlt0000 returns these for its fixed codes.
	 */
	public static final PIC16OpCodeI RETURN = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doReturn();
		}
		public String getDetails() {
			return "RETURN";
		}
	};
	
	public static final PIC16OpCodeI RETFIE = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doReturnFromInteruppt();
		}
		public String getDetails() {
			return "RETFIE";
		}
	};
	
	
	public static final PIC16OpCodeI CLRWDT = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doClearWatchdog();
		}
		public String getDetails() {
			return "CLRWDT";
		}
	};
	
	public static final PIC16OpCodeI CALLW = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doCallWOffset();
		}
		public String getDetails() {
			return "CALLW";
		}
	};

	public static final PIC16OpCodeI BRW = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doBranchWOffset();
		}
		public String getDetails() {
			return "BRW";
		}
	};
	
	
	public static final PIC16OpCodeI SLEEP = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doSleep();
		}
		public String getDetails() {
			return "SLEEP";
		}
	};
	
	/**
	 * The three TRIS loads differ only in the number passed to setTrisToW: 0, 1 and 2 for A, B and
	 * C.
	 */
	public static final PIC16OpCodeI LOAD_TRIS_A = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.setTrisToW(0);
		}
		public String getDetails() {
			return "load tris A";
		}
	};

	public static final PIC16OpCodeI LOAD_TRIS_B = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.setTrisToW(1);
		}
		public String getDetails() {
			return "load tris B";
		}
	};


	public static final PIC16OpCodeI LOAD_TRIS_C = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.setTrisToW(2);
		}
		public String getDetails() {
			return "load tris C";
		}
	};
	
	/**
	 * Returned for 0x0064 by the group 6 table in createAlt0000.
	 */
	public static final PIC16OpCodeI CLEARWATCHDOG = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doClearWatchDog();
		}
		public String getDetails() {
			return "CLEARWATCHDOG";
		}
	};
	

	public static final PIC16OpCodeI RESET = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doReset();
		}
		public String getDetails() {
			return "RESET";
		}
	};
	
	/**
	 * Returned for 0x0000, and also for subcodes 4, 5 and 7 in createAlt0000, after the
	 * unknown-opcode log line.
	 */
	public static final PIC16OpCodeI NOP = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doNOP();
		}
		public String getDetails() {
			return "NOP";
		}
	};
	
	/**
	 * Returned for 0x0062 by the group 6 table in createAlt0000.
	 */
	public static final PIC16OpCodeI OPTION = new PIC16OpCodeI() {
		public void execute(PIC16CPUAccessI cpu) {
			cpu.doLoadOptionRegWithW();
		}
		public String getDetails() {
			return "OPTION";
		}
	};	
	
	
	
	
}
