/*
 * Supplies the AVR instruction set to the assembler. doSetup fills the caller's mnemonic-keyed
 * handler maps and its variable map. When a handler's doBuild runs for a parsed instruction, it
 * turns the operand expressions into register numbers or address values and appends one statement
 * to the BuildEnvironmentI. Register operands are resolved through callbacks: an expression's
 * requestAsRegister calls a setIs* method on a JRegisterTargetI, and getRegister uses
 * RegisterBuilder to turn that call into a register-number expression. The variables x, y, z, r0
 * to r31, the low/high aliases and the r array give source code access to registers, and each
 * register type accepts only itself.
 */
package org.syrabex.zenroren.cpu;

import java.util.HashMap;

import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.SingleLoHiJStatement;
import org.syrabex.zenroren.build.StandardMLStatements;
import org.syrabex.zenroren.compiling.AbstractNoReturnFunction;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.compiling.JFunctionI;
import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.compiling.JVariableI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.expression.JRegisterI;
import org.syrabex.zenroren.expression.JRegisterTargetI;
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.expression.StandardJExpressions;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;

public final class CPUAVRSetup implements GeneralCPUSetupI
{
	/**
	 * Bit positions in the status register used by createBranchStatus; the value is ORed into the
	 * low bits of the branch word, so breq with Z_BIT 1 gives 0xF000|1 = 0xF001.
	 */
	public static final int C_BIT = 0;
	public static final int Z_BIT = 1;
	public static final int N_BIT = 2;
	public static final int V_BIT = 3;
	public static final int S_BIT = 4;
	public static final int H_BIT = 5;
	public static final int T_BIT = 6;
	public static final int I_BIT = 7;
	

	/**
	 * Control byte sequences for the logging and run-control hooks of GeneralCPUSetupI; each
	 * getter builds a new one-element array per call, so a caller that changes the returned array
	 * does not affect later calls.
	 */
	@Override
	public short[] getStartLoggingBytes()
	{
		return new short[]
				{ 0x0F };
	}
	
	@Override
	public short[] getStopLoggingBytes()
	{
		return new short[]
				{ 0x12 };
	}
	
	@Override
	public short[] getPauseLoggingBytes()
	{
		return new short[]
				{ 0x1B };
	}
	
	@Override
	public short[] getUnpauseLoggingBytes()
	{
		return new short[]
				{ 0x1C };
	}

	@Override
	public short[] getOutputCPUInfoBytes()
	{
		return new short[]
				{ 0x0C };
	}
	
	@Override
	public short[] getHaltRunningBytes()
	{
		return new short[]
				{ 0x1A };
	}
	
	@Override
	public short[] getGeneralOperationBaseBytes()
	{
		return new short[]
				{ 0x17 };
	}

	/**
	 * Mnemonic keys for the handler maps; only those passed to put in setupSingleArg and
	 * setupDoubleArg are registered here, while setupImplied uses literal strings with the same
	 * text, including "sleepx" for SLEEP.
	 */
	public static final String ADC = "adc";
	public static final String ADD = "add";
	public static final String ADIW = "adiw";
	public static final String SUB = "sub";
	public static final String SUBI = "subi";
	public static final String SBC = "sbc";
	public static final String SBCI = "sbci";
	public static final String SBIW = "sbiw";
	public static final String AND = "and";
	public static final String ANDI = "andi";
	public static final String OR = "or";
	public static final String ORI = "ori";
	public static final String EOR = "eor";
	public static final String COM = "com";
	public static final String NEG = "neg";
	public static final String SBR = "sbr";
	public static final String CBR = "cbr";
	public static final String INC = "inc";
	public static final String DEC = "dec";
	public static final String TST = "tst";
	public static final String CLR = "clr";
	public static final String SER = "ser";
	public static final String MUL = "mul";
	public static final String MULS = "muls";
	public static final String MULSU = "mulsu";
	public static final String FMUL = "fmul";
	public static final String FMULS = "fmuls";
	public static final String FMULSU = "fmulsu";
	public static final String DES = "des";
	public static final String RJMP = "rjmp";
	public static final String IJMP = "ijmp";
	public static final String EIJMP = "eijmp";
	public static final String JMP = "jmp";
	public static final String RCALL = "rcall";
	public static final String ICALL = "icall";
	public static final String EICALL = "eicall";
	public static final String RET = "ret";
	public static final String RETI = "reti";
	public static final String CPSE = "cpse";
	public static final String CP = "cp";
	public static final String CPC = "cpc";
	public static final String CPI = "cpi";
	public static final String SBRC = "sbrc";
	public static final String SBRS = "sbrs";
	public static final String SBIC = "sbic";
	public static final String SBIS = "sbis";
	public static final String BRBS = "brbs";
	public static final String BRBC = "brbc";
	public static final String BREQ = "breq";
	public static final String BRNE = "brne";
	public static final String BRCS = "brcs";
	public static final String BRCC = "brcc";
	public static final String BRSH = "brsh";
	public static final String BRLO = "brlo";
	public static final String BRMI = "brmi";
	public static final String BRPL = "brpl";
	public static final String BRGE = "brge";
	public static final String BRLT = "brlt";
	public static final String BRHS = "brhs";
	public static final String BRHC = "brhc";
	public static final String BRTS = "brts";
	public static final String BRTC = "brtc";
	public static final String BRVS = "brvs";
	public static final String BRVC = "brvc";
	public static final String BRIE = "brie";
	public static final String BRID = "brid";
	public static final String MOV = "mov";
	public static final String MOVW = "movw";
	public static final String LDI = "ldi";
	public static final String LDS = "lds";
	public static final String LD = "ld";
	public static final String LDD = "ldd";
	public static final String STS = "sts";
	public static final String ST = "st";
	public static final String STD = "std";
	public static final String LPM = "lpm";
	public static final String ELPM = "elpm";
	public static final String SPM = "spm";
	public static final String IN = "in";
	public static final String OUT = "out";
	public static final String PUSH = "push";
	public static final String POP = "pop";
	public static final String XCH = "xch";
	public static final String LAS = "las";
	public static final String LAC = "lac";
	public static final String LAT = "lat";
	public static final String LSL = "lsl";
	public static final String LSR = "lsr";
	public static final String ROL = "rol";
	public static final String ROR = "ror";
	public static final String ASR = "asr";
	public static final String SWAP = "swap";
	public static final String SBI = "sbi";
	public static final String CBI = "cbi";
	public static final String BST = "bst";
	public static final String BLD = "bld";
	public static final String BSET = "bset";
	public static final String BCLR = "bclr";
	public static final String SEC = "sec";
	public static final String CLC = "clc";
	public static final String SEN = "sen";
	public static final String CLN = "cln";
	public static final String SEZ = "sez";
	public static final String CLZ = "clz";
	public static final String SEI = "sei";
	public static final String CLI = "cli";
	public static final String SES = "ses";
	public static final String CLS = "cls";
	public static final String SEV = "sev";
	public static final String CLV = "clv";
	public static final String SET = "set";
	public static final String CLT = "clt";
	public static final String SEH = "seh";
	public static final String CLH = "clh";
	public static final String BREAK = "break";
	public static final String NOP = "nop";
	public static final String SLEEP = "sleepx";
	public static final String WDR = "wdr";
	
	/**
	 * Emits the fixed opcode byte followed by one byte taken from the operand's address value,
	 * which is built as an expression the statement resolves later rather than a number known now.
	 */
	private static final class StandardSingleByteValue implements ImmediateOpCodeHandlerI, SingleOpCodeHandlerI
	{
		private final String id_;
		private final int opCodeValue_;
		
		public StandardSingleByteValue(String id, int opCodeValue)
		{
			id_ = id;
			opCodeValue_ = opCodeValue;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = valueExpression.getParseMark();

			JBGeneralExpressionI addressValueX = valueExpression.buildAddressValue(environment);
			environment.addStatement(StandardMLStatements.createByteOperandAndDelayedByteValue(opCodeValue_, addressValueX, parseMark));
		}
		
	}
	
	
	/**
	 * Registers under opCode a handler that emits the single 16-bit word wordValue; registering
	 * the same mnemonic again replaces the earlier handler, as HashMap.put does.
	 */
	private static final void createImplied(String opCode, int wordValue, HashMap<String,ImpliedOpCodeHandlerI> handlers)
	{
		ImpliedOpCodeHandlerI handler = createImplied(opCode, wordValue);
		handlers.put(opCode, handler);
	}
	
	private static final ImpliedOpCodeHandlerI createImplied(String opCode, int wordValue)
	{
		// The anonymous handler captures opCode and wordValue, so each mnemonic gets its own
		// immutable instance; doBuild takes no operands and appends exactly one
		// SingleLoHiJStatement per call.
		return new ImpliedOpCodeHandlerI()
		{
			@Override
			public String getID()
			{
				return opCode;
			}
			@Override
			public void doBuild(BuildEnvironmentI environment)
			{
				environment.addStatement(new SingleLoHiJStatement(wordValue));
			}
		};
	}

	
	/**
	 * Single-address handler holding two opcodes, a normal form and a zero-page form; both go into
	 * the one statement created, together with the address expression, so the choice between them
	 * is made by that statement.
	 */
	private static final class StandardAbsoluteValue implements SingleOpCodeHandlerI
	{
		private final String id_;
		private final int normalOpCode_;
		private final int zeroPageOpCode_;
		
		public StandardAbsoluteValue(String id, int normalOpCode, int zeroPageOpCode)
		{
			id_ = id;
			normalOpCode_ = normalOpCode;
			zeroPageOpCode_ = zeroPageOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock addressExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = addressExpression.getParseMark();
		
			JBGeneralExpressionI address = addressExpression.buildAddressValue(environment);
			environment.addStatement(StandardMLStatements.createByteOperandAndDelayedLoHiShortOrByteValue(normalOpCode_, zeroPageOpCode_, address, parseMark ));
		}
		
	}	

	/**
	 * Handler for an address plus an X or Y index, holding four opcodes; a negative value marks a
	 * form that does not exist, which is how the create*AbsolutePlus factories fill in the forms
	 * they lack.
	 */
	static final class StandardAbsoluteXYValue implements DoubleOpCodeHandlerI
	{
		private final String id_;
		final int normalPlusXOpCode_;
		final int normalPlusYOpCode_;
		final int zeroPagePlusXOpCode_;
		final int zeroPagePlusYOpCode_;
		
		public StandardAbsoluteXYValue(String id, int normalPlusXOpCode, int normalPlusYOpCode,
				int zeroPagePlusXOpCode, int zeroPagePlusYOpCode)
		{
			id_ = id;
			normalPlusXOpCode_ = normalPlusXOpCode;
			normalPlusYOpCode_ = normalPlusYOpCode;
			zeroPagePlusXOpCode_ = zeroPagePlusXOpCode;
			zeroPagePlusYOpCode_ = zeroPagePlusYOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(final BuildEnvironmentI environment, final JExpressionBlock primaryExpression,
				final JExpressionBlock secondaryExpression, final AvailabilityIndex callerAvailabilityIndex)
		{
			// requestAsRegister on the index operand calls back into this target, so the statement
			// is emitted from inside setIsX or setIsY; status register, stack pointer and
			// accumulator report an error against the index expression, and no other callback
			// emits a statement.
			JRegisterTargetI target = new AbstractAVRRegister()
			{
				@Override
				public void setIsY()
				{
					doAddStatement(normalPlusYOpCode_, zeroPagePlusYOpCode_, environment, primaryExpression, secondaryExpression, callerAvailabilityIndex);
				}
				
				@Override
				public void setIsX()
				{
					doAddStatement(normalPlusXOpCode_, zeroPagePlusXOpCode_, environment, primaryExpression, secondaryExpression, callerAvailabilityIndex);
				}
				
				@Override
				public void setIsZ()
				{
					// Ignored.
				}

				@Override
				public void setIsStatusRegister()
				{
					JumbledErrors.createStatusRegisterCannotBeUsedAsIndex(secondaryExpression.getSpecificError());
				}

				@Override
				public void setIsStackPointer()
				{
					JumbledErrors.createStackPointerCannotBeUsedAsIndex(secondaryExpression.getSpecificError());
				}

				@Override
				public void setIsAccumulator()
				{
					JumbledErrors.createAccumulatorCannotBeUsedAsIndex(secondaryExpression.getSpecificError());
				}

				@Override
				public void setIsRegister(int index)
				{
					Thread.dumpStack();
				}

				@Override
				public void setIsCalculated(JBGeneralExpressionI valueExpression)
				{
					Thread.dumpStack();
				}
			};
			
			secondaryExpression.requestAsRegister(environment, target);
		}
		
		/**
		 * Picks the encoding from which opcodes exist (negative means absent): only zero-page
		 * gives a one-byte address, only normal gives a two-byte lo-hi address, both passes both
		 * opcodes on, and neither reports an illegal indexing mode on the index operand. Example:
		 * createXOnlyAbsolutePlus sets both Y opcodes to -1, so indexing by Y reaches the error
		 * branch.
		 */
		final void doAddStatement(int normal, int zeroPage, BuildEnvironmentI environment,
				JExpressionBlock primaryExpression, JExpressionBlock secondaryExpression,
				AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = primaryExpression.getParseMark();
			if (normal < 0)
			{
				if (zeroPage >= 0)
				{
					JBGeneralExpressionI addressValue = primaryExpression.buildAddressValue(environment);
					environment.addStatement(StandardMLStatements.createByteOperandAndDelayedByteValue(
							zeroPage, addressValue, parseMark));
				}
				else
				{
					JumbledErrors.setIllegalIndexingMode(secondaryExpression.getSpecificError());
				}
			}
			else
			{
				if (zeroPage < 0)
				{
					JBDelayedGeneralExpressionI addressValue = primaryExpression.buildAddressValue(environment);
					environment.addStatement(StandardMLStatements.createByteOperandAndDelayedLoHiShortValue(
							normal, addressValue, parseMark));
				}
				else
				{
					JBGeneralExpressionI addressValue = primaryExpression.buildAddressValue(environment);
					environment.addStatement(StandardMLStatements.createByteOperandAndDelayedLoHiShortOrByteValue(
							normal, zeroPage, addressValue, parseMark));
				}
			}
		}

	}
	
	/**
	 * Address operand indexed by Y only: setIsY emits the opcode and a one-byte address built from
	 * the address operand, while X is reported as an unexpected register with y named as the one
	 * wanted.
	 */
	static final class SimpleIndirectIndexedYValue implements IndirectIndexedOpCodeHandlerI
	{
		private final String id_;
		final int normalOpCode_;
		
		public SimpleIndirectIndexedYValue(String id, int normalOpCode)
		{
			id_ = id;
			normalOpCode_ = normalOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(final BuildEnvironmentI environment, final JExpressionBlock addressExpression,
				final JExpressionBlock indexExpression, AvailabilityIndex callerAvailabilityIndex, CompileObjectMark callParseMark)
		{
			JRegisterTargetI target = new AbstractAVRRegister()
			{
				@Override
				public void setIsY()
				{
					JBGeneralExpressionI addressValueX = addressExpression.buildAddressValue(environment);
					environment.addStatement(StandardMLStatements.createByteOperandAndDelayedByteValue(normalOpCode_, addressValueX, callParseMark));
				}

				@Override
				public void setIsCalculated(JBGeneralExpressionI valueExpression)
				{
					throw Debug.finishMeMarker();
				}
				
				// Error sink for the index operand, shared by the status-register, stack-pointer
				// and accumulator callbacks.
				private ErrorOutput indexError()
				{
					return indexExpression.getSpecificError();
				}
				
				@Override
				public void setIsStatusRegister()
				{
					JumbledErrors.createStatusRegisterCannotBeUsedAsIndex(indexError());
				}

				@Override
				public void setIsStackPointer()
				{
					JumbledErrors.createStackPointerCannotBeUsedAsIndex(indexError());
				}

				@Override
				public void setIsAccumulator()
				{
					JumbledErrors.createAccumulatorCannotBeUsedAsIndex(indexError());
				}

				@Override
				public void setIsX()
				{
					JumbledErrors.setAsUnexpectedRegister(indexExpression.getSpecificError(), "x", "y");
				}
				
				@Override
				public void setIsZ()
				{
					// Ignored.
				}
				
				@Override
				public void setIsRegister(int index)
				{
					// Ignored.
				}
			};
			
			indexExpression.requestAsRegister(environment, target);
		}
	}	

	/**
	 * Instruction exposed as a callable function with two arguments, an address and an index that
	 * must be X; the class is its own JFunctionI, so getFunction returns this.
	 */
	static final class SimpleIndirectXValue extends AbstractNoReturnFunction implements IndirectOpCodeHandlerI, JFunctionI
	{
		private final String id_;
		final int normalOpCode_;
		
		public SimpleIndirectXValue(String id, int normalOpCode)
		{
			super(id);
			id_ = id;
			normalOpCode_ = normalOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}

		@Override
		public JFunctionI getFunction()
		{
			return this;
		}

		@Override
		public void buildDirectCallX(BuildEnvironmentI environment,
				JExpressionBlock[] arguments,
				AvailabilityIndex callerAvailabilityIndex,
				CPUDetailsI currentCPU, final ErrorOutput callError)
		{
			// The argument count is checked first, and the build returns right after reporting a
			// mismatch, so arguments[0] and arguments[1] are read only when exactly two were
			// given.
			if (arguments.length != 2)
			{
				JumbledErrors.setOpCodeHasWrongNumberOfArguments(id_, 2, callError);
				return;
			}
			
			// The parse mark comes from the call's error output, not from an operand, so the
			// emitted code is tied to the whole call.
			final CompileObjectMark parseMark = callError.createParseMark();

			{
				JExpressionBlock yRegisterExpression = arguments[1];
				
				// Only setIsX emits code: it builds arguments[0] as an address and appends the
				// opcode plus a one-byte address; Y is reported as an unexpected register with x
				// named as the one wanted.
				JRegisterTargetI target = new AbstractAVRRegister()
				{
					@Override
					public void setIsY()
					{
						JumbledErrors.setAsUnexpectedRegister(callError, "y", "x");
					}
					
					@Override
					public void setIsCalculated(JBGeneralExpressionI valueExpression)
					{
						throw Debug.finishMeMarker();
					}
					
					@Override
					public void setIsStatusRegister()
					{
						JumbledErrors.createStatusRegisterCannotBeUsedAsIndex(callError);
					}

					@Override
					public void setIsStackPointer()
					{
						JumbledErrors.createStackPointerCannotBeUsedAsIndex(callError);
					}

					@Override
					public void setIsAccumulator()
					{
						JumbledErrors.createAccumulatorCannotBeUsedAsIndex(callError);
					}

					@Override
					public void setIsX()
					{
						JBGeneralExpressionI address = arguments[0].buildAddressValue(environment);
						environment.addStatement(StandardMLStatements.createByteOperandAndDelayedByteValue(normalOpCode_,address, parseMark));
					}
					
					@Override
					public void setIsZ()
					{
						// Ignored.
					}
					
					@Override
					public void setIsRegister(int index)
					{
						// Ignored.
					}
				};
				yRegisterExpression.requestAsRegister(environment, target);
			}
		}
	}
	
	/**
	 * One-argument function form: emits the opcode followed by a two-byte lo-hi address built from
	 * the single argument; a wrong argument count reports an error and emits nothing.
	 */
	private static final class SimpleIndirectValue extends AbstractNoReturnFunction implements IndirectOpCodeHandlerI, JFunctionI
	{
		private final String id_;
		private final int normalOpCode_;
		
		public SimpleIndirectValue(String id, int normalOpCode)
		{
			super(id);
			id_ = id;
			normalOpCode_ = normalOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}

		@Override
		public JFunctionI getFunction()
		{
			return this;
		}
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment,
				JExpressionBlock[] arguments,
				AvailabilityIndex callerAvailabilityIndex,
				CPUDetailsI currentCPU, ErrorOutput callError)
		{
			if (arguments.length != 1)
			{
				JumbledErrors.setOpCodeHasWrongNumberOfArguments(id_, 1, callError);
				return;
			}
			
			JExpressionBlock addressExpression = arguments[0];
			
			final CompileObjectMark parseMark = callError.createParseMark();
			final JBDelayedGeneralExpressionI address = addressExpression.buildAddressValue(environment);
			
			environment.addStatement(StandardMLStatements.createByteOperandAndDelayedLoHiShortValue(normalOpCode_,address, parseMark ));
		}
	}
	

	/**
	 * Factory helpers for StandardAbsoluteXYValue; they take the zero-page opcode first, unlike
	 * the constructor, and pass -1 for every form they do not cover.
	 */
	private static final StandardAbsoluteXYValue createNormalAbsolutePlus(String id, int zeroPagePlusXOpCode, int normalPlusXOpCode, int normalPlusYOpCode)
	{
		return new StandardAbsoluteXYValue(id, normalPlusXOpCode, normalPlusYOpCode, zeroPagePlusXOpCode, -1);
	}
	
	private static final StandardAbsoluteXYValue createXOnlyAbsolutePlus(String id, int zeroPagePlusXOpCode, int normalPlusXOpCode)
	{
		return new StandardAbsoluteXYValue(id, normalPlusXOpCode, -1, zeroPagePlusXOpCode, -1);
	}

	private static final StandardAbsoluteXYValue createYOnlyAbsolutePlus(String id, int zeroPagePlusYOpCode, int normalPlusYOpCode)
	{
		return new StandardAbsoluteXYValue(id, -1, normalPlusYOpCode, -1, zeroPagePlusYOpCode);
	}
	
	
	
	/**
	 * Emits the opcode byte followed by a two-byte lo-hi value of the operand, with no zero-page
	 * alternative.
	 */
	private static final class JsrJmpAbsoluteValue implements SingleOpCodeHandlerI
	{
		private final String id_;
		private final int normalOpCode_;
		
		public JsrJmpAbsoluteValue(String id, int normalOpCode)
		{
			id_ = id;
			normalOpCode_ = normalOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = valueExpression.getParseMark();
		
			JBDelayedGeneralExpressionI value = valueExpression.buildAddressValue(environment);
			environment.addStatement(StandardMLStatements.createByteOperandAndDelayedLoHiShortValue(normalOpCode_, value, parseMark ));
		}
	
	}
	

	/**
	 * Emits the opcode byte plus a one-byte relative value that the statement derives from the
	 * operand's address expression.
	 */
	private static final class BranchAbsoluteValue implements SingleOpCodeHandlerI
	{
		private final String id_;
		private final int normalOpCode_;
		
		public BranchAbsoluteValue(String id, int normalOpCode)
		{
			id_ = id;
			normalOpCode_ = normalOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = valueExpression.getParseMark();
		
			JBDelayedGeneralExpressionI addressX = valueExpression.buildAddressValue(environment);
			environment.addStatement(StandardMLStatements.createByteOperandDelayedByteRelativeValue(normalOpCode_, addressX, parseMark));
		}
	
	}
	
	private static final class RelativeJump implements SingleOpCodeHandlerI
	{
		private final String id_;
		private final int normalOpCode_;
		
		public RelativeJump(String id, int normalOpCode)
		{
			id_ = id;
			normalOpCode_ = normalOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			// Evaluates the operand but emits no statement.
			valueExpression.getParseMark();
			valueExpression.buildAddressValue(environment);
		}
	
	}


	/**
	 * Base for the AVR register targets in this class: the W and FSR callbacks of JRegisterTargetI
	 * are final here and fail with an AssertionError when assertions are enabled, doing nothing
	 * otherwise.
	 */
	static abstract class AbstractAVRRegister implements JRegisterTargetI
	{
		
		@Override
		public final void setIsW()
		{
			assert false;
		}
		
		@Override
		public final void setIsFSR(int index)
		{
			assert false;
		}
		
		@Override
		public final void setIsFSRAdjusted(int index, boolean isPost, boolean isIncrement)
		{
			assert false;
		}
		
	}

	/**
	 * Long branch: the statement is built from oppositeOpCode_, jumpOpCode_ and the target address
	 * expression.
	 */
	private static final class LongBranchAbsoluteValue implements SingleOpCodeHandlerI
	{
		private final String id_;
		private final int jumpOpCode_;
		private final int oppositeOpCode_;
		private final int normalOpCode_;
		
		public LongBranchAbsoluteValue(String id, int normalOpCode, int oppositeOpCode, int jumpOpCode)
		{
			id_ = id;
			normalOpCode_ = normalOpCode;
			oppositeOpCode_ = oppositeOpCode;
			jumpOpCode_ = jumpOpCode;
		}
		
		@Override
		public String getID()
		{
			return id_;
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = valueExpression.getParseMark();
		
			JBDelayedGeneralExpressionI addressValue = valueExpression.buildAddressValue(environment);

			environment.addStatement(StandardMLStatements.createLongBranchOperandDelayedLoHiAddressValue
					(oppositeOpCode_, jumpOpCode_, addressValue, parseMark));
		}
	}
	
	
	/**
	 * Register-immediate handlers: the register comes from the first operand and the immediate
	 * from the second, and createAVRLDIValue receives the top four opcode bits shifted into bits
	 * 12-15. Example: ldi passes 14, so the base word is 14<<12 = 0xE000.
	 */
	private static final DoubleOpCodeHandlerI createImmediate(final String id, final int opcodeHighFour)
	{
		return new DoubleOpCodeHandlerI()
		{
			@Override
			public String getID()
			{
				return id;
			}
			
			@Override
			public void doBuild(BuildEnvironmentI environment,
					JExpressionBlock primaryExpression,
					JExpressionBlock secondaryExpression,
					AvailabilityIndex callerAvailabilityIndex)
			{
				// Fallback register 16 is the lowest of r16 to r31, the only registers AVR
				// immediate instructions can address; it is used when the operand reports an error
				// instead of a register.
				JBGeneralExpressionI register = CPUAVRSetup.getRegister(environment, primaryExpression, 16);
				JBGeneralExpressionI addressValueX = secondaryExpression.buildAddressValue(environment);

				environment.addStatement(StandardMLStatements.createAVRLDIValue(opcodeHighFour<<12, register,
						addressValueX, primaryExpression.getParseMark()));
			}
		};
	}

	/**
	 * The second argument is the opcode's top nibble, e.g. subi 5 gives a base of 0x5000 and andi
	 * 7 gives 0x7000.
	 */
	private static final DoubleOpCodeHandlerI LOAD_IMMEDIATE = createImmediate("ldi", 14);
	private static final DoubleOpCodeHandlerI ORI_OP = createImmediate("ori", 6);
	private static final DoubleOpCodeHandlerI SBCI_OP = createImmediate("sbci", 4);
	private static final DoubleOpCodeHandlerI SUBI_OP = createImmediate("subi", 5);
	private static final DoubleOpCodeHandlerI ANDI_OP = createImmediate("andi", 7);
	private static final DoubleOpCodeHandlerI CPI_OP = createImmediate("CPI", 3);

	/**
	 * Two-register handlers: both operands go through getRegister with fallback 0, and
	 * createAVRTwoRegValue receives the high six opcode bits shifted into bits 10-15. Example: add
	 * passes 3, so the base is 3<<10 = 0x0C00, and mov passes 11, giving 0x2C00.
	 */
	private static final DoubleOpCodeHandlerI createDoubleReg(final String id, final int opCodeHiSix)
	{
		return new DoubleOpCodeHandlerI()
		{
			@Override
			public String getID()
			{
				return id;
			}

			@Override
			public void doBuild(BuildEnvironmentI environment,
					JExpressionBlock primaryExpression,
					JExpressionBlock secondaryExpression,
					AvailabilityIndex callerAvailabilityIndex)
			{
				JBGeneralExpressionI destinationRegister = CPUAVRSetup.getRegister(environment, primaryExpression, 0);
				JBGeneralExpressionI sourceRegister = CPUAVRSetup.getRegister(environment, secondaryExpression, 0);

				environment.addStatement(StandardMLStatements.createAVRTwoRegValue(opCodeHiSix<<10,
							destinationRegister, sourceRegister, primaryExpression.getParseMark()));
			}

		};
	}
	
	private static final DoubleOpCodeHandlerI ADC_OP = createDoubleReg("adc", 7);
	private static final DoubleOpCodeHandlerI ADD_OP = createDoubleReg("add", 3);
	private static final DoubleOpCodeHandlerI SBC_OP = createDoubleReg("sbc", 2);
	private static final DoubleOpCodeHandlerI SUB_OP = createDoubleReg("sub", 6);
	private static final DoubleOpCodeHandlerI CP_OP = createDoubleReg("CP", 5);
	private static final DoubleOpCodeHandlerI CPC_OP = createDoubleReg("CPC", 1);
	private static final DoubleOpCodeHandlerI CPSE_OP = createDoubleReg("CPSE", 4);
	private static final DoubleOpCodeHandlerI AND_OP = createDoubleReg("and", 8);
	private static final DoubleOpCodeHandlerI EOR_OP = createDoubleReg("eor", 9);
	private static final DoubleOpCodeHandlerI OR_OP = createDoubleReg("or", 10);
	private static final DoubleOpCodeHandlerI MOV_OP = createDoubleReg("mov", 11);
	
	/**
	 * 0x27 is larger than the 0-15 values of the other entries, so the base reaches the top bits:
	 * 0x27<<10 = 0x9C00.
	 */
	private static final DoubleOpCodeHandlerI MUL_OP = createDoubleReg("mul", 0x27);

	/**
	 * Variant whose base holds eight opcode bits in bits 8-15; the statement gets each operand's
	 * own parse mark rather than one mark for both. Example: muls passes 0x02, giving 0x0200.
	 */
	private static final DoubleOpCodeHandlerI createDoubleRegSpecial(final String id, final int opCodeHiEight, final boolean fullRange)
	{
		return new DoubleOpCodeHandlerI()
		{
			@Override
			public String getID()
			{
				return id;
			}

			@Override
			public void doBuild(BuildEnvironmentI environment,
					JExpressionBlock primaryExpression,
					JExpressionBlock secondaryExpression,
					AvailabilityIndex callerAvailabilityIndex)
			{
				JBGeneralExpressionI destinationRegister = CPUAVRSetup.getRegister(environment, primaryExpression, 0);
				JBGeneralExpressionI sourceRegister = CPUAVRSetup.getRegister(environment, secondaryExpression, 0);

				environment.addStatement(StandardMLStatements.createAVRTwoRegUpper16Value(opCodeHiEight<<8,
							destinationRegister, primaryExpression.getParseMark(),
							sourceRegister, secondaryExpression.getParseMark()));
			}

		};
	}
	
	private static final DoubleOpCodeHandlerI MULS_OP = createDoubleRegSpecial("muls", 0x02, true);
	private static final DoubleOpCodeHandlerI MULSU_OP = createDoubleRegSpecial("mulsu", 0x03, false);
	

	/**
	 * Single-register instructions encoded by SingleRegOpCodeHandler, which puts the register
	 * number between seven high bits and four low bits.
	 */
	private static final SingleOpCodeHandlerI createSingleReg(final String id, final int opCodeHighSeven, final int opCodeLowFour)
	{
		return new SingleRegOpCodeHandler(id, opCodeHighSeven, opCodeLowFour);
	}

	/**
	 * Single-operand forms of two-register instructions: the one register is passed as both
	 * destination and source, so clr r5 is encoded like a two-register instruction with r5 twice,
	 * on a base of 0x09<<10 = 0x2400.
	 */
	private static final SingleOpCodeHandlerI createSingleRegMixed(final String id, final int opCodeHighSix)
	{
		return new SingleOpCodeHandlerI()
		{
			@Override
			public String getID()
			{
				return id;
			}

			@Override
			public void doBuild(BuildEnvironmentI environment,
					JExpressionBlock primaryExpression,
					AvailabilityIndex callerAvailabilityIndex)
			{
				JBGeneralExpressionI register = CPUAVRSetup.getRegister(environment, primaryExpression, 0);
				environment.addStatement(StandardMLStatements.createAVRTwoRegValue(opCodeHighSix<<10, register, register, primaryExpression.getParseMark()));
			}
		};
	}
	
	/**
	 * Traced through SingleRegOpCodeHandler, inc r16 gives (0x4A<<9)|(16<<4)|0x03 =
	 * 0x9400|0x0100|0x3 = 0x9503.
	 */
	private static final SingleOpCodeHandlerI COM_OP = createSingleReg("com", 0x4A, 0);
	private static final SingleOpCodeHandlerI ASR_OP = createSingleReg("asr", 0x4A, 0x05);
	private static final SingleOpCodeHandlerI DEC_OP= createSingleReg("dec", 0x4A, 0x0A);
	private static final SingleOpCodeHandlerI SWAP_OP = createSingleReg("swap", 0x4A, 0x02);
	private static final SingleOpCodeHandlerI INC_OP = createSingleReg("inc", 0x4A, 0x03);
	private static final SingleOpCodeHandlerI ROR_OP = createSingleReg("ror", 0x4A, 0x07);
	private static final SingleOpCodeHandlerI LSR_OP = createSingleReg("lsr", 0x4A, 0x06);
	private static final SingleOpCodeHandlerI NEG_OP = createSingleReg("neg", 0x4A, 0x01);
	private static final SingleOpCodeHandlerI POP_OP = createSingleReg("pop", 0x48, 0x0F);
	private static final SingleOpCodeHandlerI PUSH_OP = createSingleReg("push", 0x49, 0x0F);
	private static final SingleOpCodeHandlerI TST_OP = createSingleRegMixed("tst", 0x08);
	private static final SingleOpCodeHandlerI CLR_OP = createSingleRegMixed("clr", 0x09);
	private static final SingleOpCodeHandlerI LSL_OP = createSingleRegMixed("lsl", 0x03);
	private static final SingleOpCodeHandlerI ROL_OP = createSingleRegMixed("rol", 0x07);

	/**
	 * rjmp and rcall differ only in the number passed to createRelativeJump, 12 here and 13 for
	 * rcall.
	 */
	private static final SingleOpCodeHandlerI RJMP_OP = new SingleOpCodeHandlerI()
	{
		@Override
		public String getID()
		{
			return "rjmp";
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = valueExpression.getParseMark();
		
			JBDelayedGeneralExpressionI addressX = valueExpression.buildAddressValue(environment);
			environment.addStatement(StandardMLStatements.createRelativeJump(12, addressX, parseMark));
		}
	};

	private static final SingleOpCodeHandlerI RCALL_OP = new SingleOpCodeHandlerI()
	{
		@Override
		public String getID()
		{
			return "rcall";
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
		{
			CompileObjectMark parseMark = valueExpression.getParseMark();
		
			JBDelayedGeneralExpressionI addressX = valueExpression.buildAddressValue(environment);
			environment.addStatement(StandardMLStatements.createRelativeJump(13, addressX, parseMark));
		}
	};

	/**
	 * Conditional branch on one status bit: the base word is 0xF000 when branching on a set bit
	 * and 0xF400 on a clear bit, with the bit number in the low three bits. Example: brne uses
	 * Z_BIT clear, giving 0xF4<<8|1 = 0xF401.
	 */
	private static final SingleOpCodeHandlerI createBranchStatus(final String id, final int statusBit, final boolean isSet)
	{
		return new SingleOpCodeHandlerI()
		{
			@Override
			public String getID()
			{
				return id;
			}
			
			@Override
			public void doBuild(BuildEnvironmentI environment, JExpressionBlock valueExpression, AvailabilityIndex callerAvailability)
			{
				CompileObjectMark parseMark = valueExpression.getParseMark();
			
				JBDelayedGeneralExpressionI addressX = valueExpression.buildAddressValue(environment);
				// The ternary is parenthesised before shifting, and << binds tighter than |, so
				// the shifted base is formed first and the bit number lands in bits 0-2.
				environment.addStatement(StandardMLStatements.createAVRBranch((isSet?0xF0:0xF4)<<8|statusBit, addressX, parseMark));
			}
		
		};
	}
	
	/**
	 * Each status bit has a set/clear pair; for the sign bit, brlt branches on S set and brge on S
	 * clear.
	 */
	private static final SingleOpCodeHandlerI BRCC_OP = createBranchStatus("brcc",C_BIT,false);
	private static final SingleOpCodeHandlerI BRCS_OP = createBranchStatus("brcs",C_BIT,true);
	private static final SingleOpCodeHandlerI BRNE_OP = createBranchStatus("brne",Z_BIT,false);
	private static final SingleOpCodeHandlerI BREQ_OP = createBranchStatus("breq",Z_BIT,true);
	private static final SingleOpCodeHandlerI BRTC_OP = createBranchStatus("brtc",T_BIT,false);
	private static final SingleOpCodeHandlerI BRTS_OP = createBranchStatus("brts",T_BIT,true);
	private static final SingleOpCodeHandlerI BRHC_OP = createBranchStatus("brhc",H_BIT,false);
	private static final SingleOpCodeHandlerI BRHS_OP = createBranchStatus("brhs",H_BIT,true);
	private static final SingleOpCodeHandlerI BRID_OP = createBranchStatus("brid",I_BIT,false);
	private static final SingleOpCodeHandlerI BRIE_OP = createBranchStatus("brie",I_BIT,true);
	private static final SingleOpCodeHandlerI BRLT_OP = createBranchStatus("brlt",S_BIT,true);
	private static final SingleOpCodeHandlerI BRGE_OP = createBranchStatus("brge",S_BIT,false);
	private static final SingleOpCodeHandlerI BRPL_OP = createBranchStatus("brpl",N_BIT,false);
	private static final SingleOpCodeHandlerI BRMI_OP = createBranchStatus("brmi",N_BIT,true);
	private static final SingleOpCodeHandlerI BRVC_OP = createBranchStatus("brvc",V_BIT,false);
	private static final SingleOpCodeHandlerI BRVS_OP = createBranchStatus("brvs",V_BIT,true);
	
	/**
	 * out takes the I/O address as the first operand and the register as the second, the reverse
	 * of in; the register falls back to 0, and false is passed where in passes true.
	 */
	private static final DoubleOpCodeHandlerI OUT_REG = new DoubleOpCodeHandlerI()
	{
		@Override
		public String getID()
		{
			return "out";
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock primaryExpression, JExpressionBlock secondaryExpression, AvailabilityIndex callerAvailabilityIndex)
		{
			// The register operand is resolved before the I/O address is built, matching the order
			// used by in.
			JBGeneralExpressionI register = CPUAVRSetup.getRegister(environment, secondaryExpression, 0);
			JBGeneralExpressionI ioAddressValueX = primaryExpression.buildAddressValue(environment);

			environment.addStatement(StandardMLStatements.createAVRInOutValue(register, false,ioAddressValueX, primaryExpression.getParseMark()));
		}
	};
	
	private static final DoubleOpCodeHandlerI IN_REG = new DoubleOpCodeHandlerI()
	{
		@Override
		public String getID()
		{
			return "in";
		}
		
		@Override
		public void doBuild(BuildEnvironmentI environment, JExpressionBlock primaryExpression, JExpressionBlock secondaryExpression, AvailabilityIndex callerAvailabilityIndex)
		{
			// For in, the register is the first operand and the I/O address the second; the parse
			// mark still comes from the first operand.
			JBGeneralExpressionI register = CPUAVRSetup.getRegister(environment, primaryExpression, 0);
			JBGeneralExpressionI ioAddressValueX = secondaryExpression.buildAddressValue(environment);

			environment.addStatement(StandardMLStatements.createAVRInOutValue(register, true, ioAddressValueX, primaryExpression.getParseMark()));
		}
	};
	

	/**
	 * Resolves an operand to a register-number expression: RegisterBuilder starts at defaultValue,
	 * requestAsRegister calls one of its setIs* methods, and whatever that callback stored is
	 * returned. A plain rN yields fixed N; x, y and z yield 26, 28 and 30 after recording an
	 * error; status register, stack pointer and accumulator record an error and leave the default.
	 */
	static final JBGeneralExpressionI getRegister(BuildEnvironmentI environment, JExpressionBlock exp, final int defaultValue)
	{
		RegisterBuilder builder = new RegisterBuilder(exp.getSpecificError(), StandardJExpressions.createFixedInt(defaultValue));
		exp.requestAsRegister(environment, builder );
		
		return builder.getResult();
	}
	
	/**
	 * Collects the result of a single request: each setIs* call overwrites result_, so a later
	 * callback would win, and errors go to error_ without stopping the build.
	 */
	private static final class RegisterBuilder extends AbstractAVRRegister implements JRegisterTargetI
	{
		private final ErrorOutput error_;
		private JBGeneralExpressionI result_;
		
		public RegisterBuilder(ErrorOutput error, JBGeneralExpressionI defaultValue)
		{
			error_ = error;
			result_ = defaultValue;
		}
		
		@Override
		public void setIsX()
		{
			// X is rejected as a plain register but still mapped to r26, the register that
			// setupVariables aliases as xl, so the build can go on with a usable number; Y and Z
			// map to r28 and r30 the same way.
			JumbledErrors.setAsNotExpectingIndexRegister(X_REG_DETAILS, error_);
			result_ = StandardJExpressions.createFixedInt(26);
		}
		
		@Override
		public void setIsY()
		{
			JumbledErrors.setAsNotExpectingIndexRegister(Y_REG_DETAILS, error_);
			result_ = StandardJExpressions.createFixedInt(28);
		}
		
		@Override
		public void setIsZ()
		{
			JumbledErrors.setAsNotExpectingIndexRegister(Z_REG_DETAILS, error_);
			result_ = StandardJExpressions.createFixedInt(30);
		}

		/**
		 * These three record an error and leave result_ unchanged, so getResult returns the
		 * default passed to the constructor.
		 */
		@Override
		public void setIsStatusRegister()
		{
			JumbledErrors.illegalUseSystemError(error_);
		}

		@Override
		public void setIsStackPointer()
		{
			JumbledErrors.illegalUseSystemError(error_);
		}

		@Override
		public void setIsAccumulator()
		{
			JumbledErrors.illegalUseSystemError(error_);
		}

		/**
		 * A named register reports its index, giving a fixed number known at build time.
		 */
		@Override
		public void setIsRegister(int index)
		{
			result_ = StandardJExpressions.createFixedInt(index);
		}

		public JBGeneralExpressionI getResult()
		{
			return result_;
		}

		/**
		 * A register given as a computed expression is passed through unchanged, so its value is
		 * only found when the statement evaluates it.
		 */
		@Override
		public void setIsCalculated(JBGeneralExpressionI valueExpression)
		{
			result_ = valueExpression;
		}
	}


	/**
	 * Index register X: getRegisterDetails answers with setIsX, which is how the targets above
	 * recognise it; its code 0x20 lies above the 0-31 codes NamedRegister gives r0 to r31, and Y
	 * and Z follow as 0x21 and 0x22.
	 */
	public static final JRegisterI X_REG_DETAILS = new JRegisterI()
	{
		@Override
		public void getRegisterDetails(JRegisterTargetI target)
		{
			target.setIsX();
		}
		
		@Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment)
		{
			// The runtime string for X is a shared constant, not built per call; Y and Z use their
			// own constants the same way.
			return JBTargetRuntimeStringExpressionBuilderI.X_REGISTER_VALUE;
		}
		
		@Override
		public String getTypeName()
		{
			return "x";
		}
		
		@Override
		public int getRegisterCode()
		{
			return 0x20;
		}
	};
	
	public static final JRegisterI Y_REG_DETAILS = new JRegisterI()
	{
		@Override
		public void getRegisterDetails(JRegisterTargetI target)
		{
			target.setIsY();
		}
		
		@Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment)
		{
			return JBTargetRuntimeStringExpressionBuilderI.Y_REGISTER_VALUE;
		}
		
		@Override
		public String getTypeName()
		{
			return "y";
		}
		
		@Override
		public int getRegisterCode()
		{
			return 0x21;
		}
	};

	public static final JRegisterI Z_REG_DETAILS = new JRegisterI()
	{
		@Override
		public void getRegisterDetails(JRegisterTargetI target)
		{
			target.setIsZ();
		}
		
		@Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment)
		{
			return JBTargetRuntimeStringExpressionBuilderI.Z_REGISTER_VALUE;
		}
		
		@Override
		public String getTypeName()
		{
			return "z";
		}
		
		@Override
		public int getRegisterCode()
		{
			return 0x22;
		}
	};

	/**
	 * Types of the x, y and z variables; each is a separate instance, and because AbstractRegType
	 * compares types by identity, a value of one index-register type is not accepted where another
	 * is required.
	 */
	public static final JTypeI X_REG_TYPE = new AbstractRegType(X_REG_DETAILS)
	{
		@Override
		public String getTypeName()
		{
			return "Register X";
		}

		@Override
		public boolean isMatchingTypeName(String query)
		{
			return query.equals(getTypeName());
		}

		@Override
		public JTypeI getNestedType(String subTypeName) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}

		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
	};
	
	public static final JTypeI Y_REG_TYPE = new AbstractRegType(Y_REG_DETAILS)
	{
		@Override
		public String getTypeName()
		{
			return "Register Y";
		}
		
		@Override
		public boolean isMatchingTypeName(String query)
		{
			return query.equals(getTypeName());
		}

		@Override
		public JTypeI getNestedType(String subTypeName) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}
	
		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
	};
	
	public static final JTypeI Z_REG_TYPE = new AbstractRegType(Z_REG_DETAILS)
	{
		@Override
		public String getTypeName()
		{
			return "Register Z";
		}
		
		@Override
		public boolean isMatchingTypeName(String query)
		{
			return query.equals(getTypeName());
		}

		@Override
		public JTypeI getNestedType(String subTypeName) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoNestedTypes();
		}
	
		@Override
		public JTypeI getParentTypeOrNull()
		{
			return null;
		}
	};
	

	/**
	 * Shared behaviour of register types: they report their JRegisterI to a TypeUserI through
	 * setIsRegister and provide no number, int, boolean, string or double; they cannot be arrayed
	 * or indexed and have no members.
	 */
	private static abstract class AbstractRegType implements JTypeI
	{
		private final JRegisterI details_;
		
		public AbstractRegType(JRegisterI details)
		{
			details_ = details;
		}
		
		@Override
		public boolean isProvidesRegister()
		{
			return true;
		}
		
		@Override
		public final boolean isNumber()
		{
			return false;
		}

		@Override
		public final void instructUserOnType(TypeUserI user)
		{
			user.setIsRegister(details_);
		}

		/**
		 * Example: Register X combined with itself stays Register X, while Register X with
		 * Register Y widens to ANY_TYPE.
		 */
		@Override
		public final JTypeI getMostExpansive(JTypeI other)
		{
			return other == this ? this : StandardJTypes.ANY_TYPE;
		}

		@Override
		public JTypeI getArrayed() throws ParsingException
		{
			throw JumbledErrors.createRegistersCannotBeArrayed();
		}

		@Override
		public ArrayBuilderI getComponentAccess(SimpleExpressionBuilderI baseSource) throws ParsingException
		{
			throw JumbledErrors.createExpressionIsNotAnArray();
		}

		@Override
		public boolean isAny()
		{
			return false;
		}

		/**
		 * A register type is never delayed, so its value is fixed when the expression is built.
		 */
		@Override
		public boolean isPossiblyDelayed()
		{
			return false;
		}
		
		@Override
		public JMemberVariableI getMemberAccessOnBuild(String memberName, SimpleExpressionBuilderI baseSource, CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
		{
			throw JumbledErrors.createTypeHasNoMembers();
		}
		
		@Override
		public boolean isProvidesInt()
		{
			return false;
		}

		@Override
		public boolean isProvidesBoolean()
		{
			return false;
		}

		@Override
		public boolean isProvidesString()
		{
			return false;
		}

		@Override
		public boolean isProvidesDouble()
		{
			return false;
		}
		
		/**
		 * Acceptance is by object identity, not by name, so two register types with equal names
		 * still reject each other.
		 */
		@Override
		public boolean isCanAccept(JTypeI requiredType)
		{
			if (requiredType == this)
				return true;
			else
				return false;
		}

		/**
		 * Copying delegates to the source value, so any check on the target is up to
		 * GRuntimeValue.copyTo.
		 */
		@Override
		public void doCopyTo(GRuntimeValue source,
				GRuntimeValue target, CompileObjectMark parseMarkOrNull)
		{
			source.copyTo(target, parseMarkOrNull);
		}
	}
	
	/**
	 * Each call creates a new type named after details, so every r register set up in
	 * setupVariables has its own type, and with the identity check in isCanAccept the type of r1
	 * does not accept the type of r2.
	 */
	public static final JTypeI createRegisterType(final JRegisterI details)
	{
		return new AbstractRegType(details)
		{

			@Override
			public String getTypeName()
			{
				return details.getTypeName();
			}

			@Override
			public boolean isMatchingTypeName(String query)
			{
				return query.equals(getTypeName());
			}

			@Override
			public JTypeI getNestedType(String subTypeName) throws ParsingException
			{
				throw JumbledErrors.createTypeHasNoNestedTypes();
			}

			@Override
			public JTypeI getParentTypeOrNull()
			{
				return null;
			}
		};
	}

	/**
	 * Instructions without operands, each encoded as one fixed 16-bit word; a mnemonic listed
	 * twice would keep only the later word.
	 */
	private final void setupImplied(HashMap<String, ImpliedOpCodeHandlerI> handlers)
	{
		createImplied("clc", 0x9488, handlers);
		createImplied("cli", 0x94F8, handlers);
		createImplied("cln", 0x94A8, handlers);
		createImplied("cls", 0x94C8, handlers);
		createImplied("clt", 0x94E8, handlers);
		createImplied("clv", 0x94B8, handlers);
		createImplied("clz", 0x9498, handlers);
		createImplied("sez", 0x9418, handlers);
		createImplied("sec", 0x9408, handlers);
		createImplied("seh", 0x9458, handlers);
		createImplied("clh", 0x94D8, handlers);
		createImplied("sen", 0x9428, handlers);
		createImplied("sei", 0x9478, handlers);
		createImplied("ses", 0x9448, handlers);
		createImplied("sev", 0x9438, handlers);
		createImplied("set", 0x9468, handlers);

		createImplied("break", 0x9598, handlers);
		createImplied("nop", 0x0000, handlers);
		createImplied("sleepx", 0x9588, handlers);
		createImplied("wdr", 0x95A8, handlers);

		createImplied("ret", 0x9508, handlers);
		createImplied("reti", 0x9518, handlers);
	}

	/**
	 * For every entry the first source operand is passed as the primary expression and the second
	 * as the secondary; each handler decides which of them is the register.
	 */
	private final void setupDoubleArg(HashMap<String, DoubleOpCodeHandlerI> handlers)
	{
		handlers.put(LDI, LOAD_IMMEDIATE);
		handlers.put(ORI, ORI_OP);
		handlers.put(SBCI, SBCI_OP);
		handlers.put(SUBI, SUBI_OP);
		handlers.put(ANDI, ANDI_OP);
		handlers.put(CPI, CPI_OP);
		handlers.put(OUT, OUT_REG);
		handlers.put(IN, IN_REG);
		
		handlers.put(ADC, ADC_OP);
		handlers.put(ADD, ADD_OP);
		handlers.put(SBC, SBC_OP);
		handlers.put(SUB, SUB_OP);
		handlers.put(CP, CP_OP);
		handlers.put(CPC, CPC_OP);
		handlers.put(CPSE, CPSE_OP);
		handlers.put(AND, AND_OP);
		handlers.put(EOR, EOR_OP);
		handlers.put(OR, OR_OP);
		handlers.put(MOV, MOV_OP);
		handlers.put(MUL, MUL_OP);
		handlers.put(MULS, MULS_OP);
		handlers.put(MULSU, MULSU_OP);
	}

	private final void setupSingleArg(HashMap<String, SingleOpCodeHandlerI> handlers)
	{
		handlers.put(RJMP, RJMP_OP);
		handlers.put(BRCC, BRCC_OP);
		handlers.put(BRCS, BRCS_OP);
		handlers.put(BRNE, BRNE_OP);
		handlers.put(BREQ, BREQ_OP);
		handlers.put(BRTC, BRTC_OP);
		handlers.put(BRTS, BRTS_OP);
		handlers.put(BRHC, BRHC_OP);
		handlers.put(BRHS, BRHS_OP);
		handlers.put(BRID, BRID_OP);
		handlers.put(BRIE, BRIE_OP);
		handlers.put(BRLT, BRLT_OP);
		handlers.put(BRGE, BRGE_OP);
		handlers.put(BRPL, BRPL_OP);
		handlers.put(BRMI, BRMI_OP);
		handlers.put(BRVC, BRVC_OP);
		handlers.put(BRVS, BRVS_OP);
		handlers.put(RCALL, RCALL_OP);

		
		
		handlers.put(COM, COM_OP);
		handlers.put(ASR, ASR_OP);
		handlers.put(DEC, DEC_OP);
		handlers.put(SWAP, SWAP_OP);
		handlers.put(INC, INC_OP);
		handlers.put(ROR, ROR_OP);
		handlers.put(LSR, LSR_OP);
		handlers.put(NEG, NEG_OP);
		handlers.put(POP, POP_OP);
		handlers.put(PUSH, PUSH_OP);
		handlers.put(TST, TST_OP);
		handlers.put(CLR, CLR_OP);
		handlers.put(LSL, LSL_OP);
		handlers.put(ROL, ROL_OP);

		
	}
	
	
	/**
	 * This and the two methods below add nothing, so the immediate, indirect and indirect-indexed
	 * maps passed to doSetup get no entries from this class.
	 */
	private final void setupImmediate(HashMap<String, ImmediateOpCodeHandlerI> handlers)
	{
	}
	
		
	private final void setupIndirect(HashMap<String, IndirectOpCodeHandlerI> handlers)
	{
	}
	
	private final void setupIndirectIndexed(HashMap<String, IndirectIndexedOpCodeHandlerI> handlers)
	{
	}
	
	/**
	 * x, y and z map to the shared index-register variables; the r registers, their aliases and
	 * the r array are built below.
	 */
	private final void setupVariables(HashMap<String, JVariableI> variables)
	{
		variables.put("x", X_VARIABLE);
		variables.put("y", Y_VARIABLE);

		// Filled by the loop and read afterwards for the aliases and the r array, so those puts
		// must stay after the loop or they would store null.
		RegisterVariable[] mainRegisters = new RegisterVariable[32];

 		variables.put("z", Z_VARIABLE);

 		for(int i=0;i<32;i++)
 		{
 			String registerName = "r"+i;
 			// Each rN gets its own NamedRegister with code N and its own type from
 			// createRegisterType.
 			JRegisterI register = createRegister(registerName, i);
 			JTypeI type = createRegisterType(register);
 			
 			RegisterVariable rv = new RegisterVariable(register, type);
 			variables.put(registerName, rv);
 			
 			mainRegisters[i] = rv;
 		}
 		
		// The aliases reuse the RegisterVariable objects of r26 to r31, so xl and r26 resolve to
		// the same variable.
		variables.put("xl", mainRegisters[26]);
		variables.put("xh", mainRegisters[27]);
		variables.put("yl", mainRegisters[28]);
		variables.put("yh", mainRegisters[29]);
		variables.put("zl", mainRegisters[30]);
		variables.put("zh", mainRegisters[31]);

		// r exposes the same 32 variables as an array, under the shared REGISTER_TYPE rather than
		// the per-register types.
		variables.put("r", new RegisterArrayVariable(mainRegisters, StandardJTypes.REGISTER_TYPE));
	}

	/**
	 * The index becomes both the register code and the number reported through setIsRegister, so
	 * RegisterBuilder turns r7 into fixed 7.
	 */
	public static final JRegisterI createRegister(String registerName, int index)
	{
		return new NamedRegister(index, registerName);
	}
	
	
	/**
	 * Declared before CPU_INSTANCE: Java initialises static fields in textual order, so these and
	 * all handler constants above are already set when the instance is created.
	 */
	private static final RegisterVariable X_VARIABLE = new RegisterVariable(X_REG_DETAILS, X_REG_TYPE);
	private static final RegisterVariable Y_VARIABLE = new RegisterVariable(Y_REG_DETAILS, Y_REG_TYPE);
	private static final RegisterVariable Z_VARIABLE = new RegisterVariable(Z_REG_DETAILS, Z_REG_TYPE);
	
	/**
	 * The only instance of the class, since the constructor is private and not called anywhere
	 * else.
	 */
	public static final GeneralCPUDetails CPU_INSTANCE = new GeneralCPUDetails(new CPUAVRSetup(), true);
	
	private CPUAVRSetup(){}
	
	/**
	 * Fills each map by category; the setup methods only add entries, so existing entries under
	 * other keys stay and entries under the same keys are replaced.
	 */
	@Override
	public void doSetup(HashMap<String, ImpliedOpCodeHandlerI> impliedHandlers,
			HashMap<String, ImmediateOpCodeHandlerI> immediateHandlers,
			HashMap<String, SingleOpCodeHandlerI> singleHandlers,
			HashMap<String, DoubleOpCodeHandlerI> doubleHandlers,
			HashMap<String, IndirectOpCodeHandlerI> indirectHandlers,
			HashMap<String, IndirectIndexedOpCodeHandlerI> indirectIndexedHandlers,
			HashMap<String, JVariableI> variables)
	{
		setupImplied(impliedHandlers);
		setupImmediate(immediateHandlers);
		setupSingleArg(singleHandlers);
		setupDoubleArg(doubleHandlers);
		setupIndirect(indirectHandlers);
		setupIndirectIndexed(indirectIndexedHandlers);
		setupVariables(variables);
	}

}
