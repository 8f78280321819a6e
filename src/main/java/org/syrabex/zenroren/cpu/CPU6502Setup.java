/*
 * Describes the 6502 target for the compiler. It maps lowercase mnemonic keys to handler objects,
 * one handler kind per operand form, and each handler appends machine-code statements to a
 * BuildEnvironmentI. It also defines the x, y, a, sr and sp registers as types, descriptors and
 * variables. doSetup copies all of these into maps that the caller supplies. A handler that needs
 * an index register asks the operand expression for its register, passing an anonymous callback
 * target: the setIsX or setIsY callback emits the statement and the other callbacks report an
 * error. Every handler is a static instance that holds only final id and opcode fields, so the
 * same objects are shared by every table and every build.
 */
package org.syrabex.zenroren.cpu;

import java.util.HashMap;

import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.SingleByteJStatement;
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
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * The constructor is private, so CPU_INSTANCE near the end of the class is the only instance
 * created here. Every table entry it hands out is a static constant, so repeated doSetup calls put
 * the same handler objects into fresh maps.
 */
public final class CPU6502Setup implements GeneralCPUSetupI {

        
        // OPERATION LIST...
        // Names used as keys for the handler tables below.
        
        public static final String ADC = "adc";
        /**
         * The map keys are these lowercase strings, while each handler's getID returns an
         * uppercase form. Lookups in the filled maps must therefore use the lowercase spelling.
         */
        public static final String AND = "and";
        public static final String ASL = "asl";
        public static final String BCC = "bcc";
        public static final String BCS = "bcs";
        /**
         * BLT and BGE have no opcodes of their own. In the single-argument table they map to
         * branch handlers built with the same opcode bytes as BCC and BCS, so the two spellings
         * produce identical output.
         */
        public static final String BLT = "blt";
        public static final String BGE = "bge";
        public static final String BEQ = "beq";
        public static final String BIT = "bit";

        public static final String BMI = "bmi";
        public static final String BNE = "bne";
        public static final String BPL = "bpl";
        public static final String BRK = "brk";
        public static final String BVC = "bvc";
        public static final String BVS = "bvs";
        public static final String CLC = "clc";
        public static final String CLD = "cld";

        public static final String CLV = "clv";
        public static final String CLI = "cli";
        public static final String CMP = "cmp";
        
        public static final String CPX = "cpx";
        public static final String CPY = "cpy";
        public static final String DEC = "dec";
        public static final String DEX = "dex";

        public static final String DEY = "dey";
        public static final String EOR = "eor";
        public static final String INC = "inc";
        public static final String INX = "inx";

        public static final String INY = "iny";
        /**
         * JMP is stored in two tables: the single-argument table, with a two-byte absolute target,
         * and the indirect table, where SimpleIndirectValue takes exactly one argument and no
         * index register.
         */
        public static final String JMP = "jmp";
        public static final String JSR = "jsr";
        public static final String LDA = "lda";

        public static final String LDX = "ldx";
        public static final String LDY = "ldy";

        public static final String LSR = "lsr";

        public static final String NOP = "nop";

        public static final String ORA = "ora";

        public static final String PHA = "pha";
        public static final String PHP = "php";
        public static final String PLA = "pla";
        public static final String PLP = "plp";

        public static final String ROL = "rol";
        public static final String ROR = "ror";
        public static final String RTI = "rti";
        public static final String RTS = "rts";

        public static final String SBC = "sbc";
        public static final String SEC = "sec";
        public static final String SED = "sed";
        public static final String SEI = "sei";
        public static final String STA = "sta";
        public static final String STX = "stx";
        public static final String STY = "sty";

        public static final String TAX = "tax";
        public static final String TAY = "tay";
        public static final String TSX = "tsx";
        public static final String TXA = "txa";
        public static final String TXS = "txs";
        public static final String TYA = "tya";
        
        // Additional "fake" ops
        
        public static final String LONG_BCC = "lbcc";
        /**
         * Each long-branch key is placed only in the single-argument table, mapped to a
         * LongBranchAbsoluteValue. None of these keys appears in the implied, immediate, double,
         * indirect or indirect-indexed maps.
         */
        public static final String LONG_BCS = "lbcs";

        public static final String LONG_BEQ = "lbeq";
        
        public static final String LONG_BMI = "lbmi";
        
        public static final String LONG_BNE = "lbne";
        
        public static final String LONG_BPL = "lbpl";

        public static final String LONG_BVC = "lbvc";
        public static final String LONG_BVS = "lbvs";

    @Override
    public short []getStartLoggingBytes() {
        // Every logging and control getter builds a new one-element array on each call. A caller
        // that edits the returned array therefore cannot change what later calls return.
        return new short []{0x0f};
    }

    @Override
    public short []getStopLoggingBytes() {
        return new short []{0x12};
    }

    @Override
    public short []getPauseLoggingBytes() {
        return new short [] {0x1b};
    }

    @Override
    public short []getUnpauseLoggingBytes() {
        return new short [] {0x1c};
    }

    @Override
    public short []getOutputCPUInfoBytes() {
        return new short []{0x0c};
    }

    @Override
    public short []getHaltRunningBytes() {
        // Like the other control getters, this returns a single fixed value. It is separate from
        // the opcode handler tables and is not emitted by any handler in this class.
        return new short []{0x1a};
    }
    
    @Override
    public short []getGeneralOperationBaseBytes() {
        return new short []{0x17};
    }

        // Implied operations...

        private static final ImpliedOpCodeHandlerI ASL_OP =
            new ImpliedOpCodeHandlerI() {
            
            // The ID returned here is uppercase and is independent of the lowercase key ASL under
            // which setupImplied stores this handler.
            public String getID() { return "ASL"; }
            
            // Implied handlers receive only the environment. Each call appends exactly one opcode
            // byte and reads no operand, so one shared instance serves every occurrence.
            public void doBuild(BuildEnvironmentI environment) {
                // ASL Accumulator (A)
                environment.addStatement(new SingleByteJStatement(0x0a));
            }
        };
        
        
        /**
         * BRK is registered only in the implied table, so a BRK written with an operand finds no
         * handler in the other maps filled by doSetup.
         */
        private static final ImpliedOpCodeHandlerI BRK_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "BRK"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // BRK Implied
                environment.addStatement(new SingleByteJStatement(0x00));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI CLC_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "CLC"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // CLC Implied
                environment.addStatement(new SingleByteJStatement(0x18));
            }
        };
        
        
        /**
         * The flag-clearing handlers CLC, CLD, CLI and CLV, and the flag-setting SEC, SED and SEI
         * further down, are one-byte handlers of the same shape. They differ only in the opcode
         * passed to SingleByteJStatement.
         */
        private static final ImpliedOpCodeHandlerI CLD_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "CLD"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // CLD Implied
                environment.addStatement(new SingleByteJStatement(0xd8));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI CLI_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "CLI"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // CLI Implied
                environment.addStatement(new SingleByteJStatement(0x58));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI CLV_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "CLV"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // CLV Implied
                environment.addStatement(new SingleByteJStatement(0xb8));
            }
        };
        
        
        /**
         * DEX, DEY, INX and INY exist only as implied handlers. DEC and INC, which act on memory,
         * are registered in the single and double tables instead.
         */
        private static final ImpliedOpCodeHandlerI DEX_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "DEX"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // DEX Implied
                environment.addStatement(new SingleByteJStatement(0xca));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI DEY_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "DEY"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // DEY Implied
                environment.addStatement(new SingleByteJStatement(0x88));
            }
        };
        
        
        
        private static final ImpliedOpCodeHandlerI INX_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "INX"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // INX Implied
                environment.addStatement(new SingleByteJStatement(0xe8));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI INY_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "INY"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // INY Implied
                environment.addStatement(new SingleByteJStatement(0xc8));
            }
        };
        
        
        /**
         * The accumulator forms of ASL, LSR, ROL and ROR are in the implied table. Their memory
         * forms use the same lowercase keys in the single-argument and double-argument tables,
         * with different opcodes.
         */
        private static final ImpliedOpCodeHandlerI LSR_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "LSR"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // LSR Accumulator (A)
                environment.addStatement(new SingleByteJStatement(0x4a));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI NOP_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "NOP"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // NOP Implied
                environment.addStatement(new SingleByteJStatement(0xea));
            }
        };
        
        
        /**
         * PHA, PHP, PLA and PLP each append one byte. doBuild records no change in stack depth, so
         * any stack bookkeeping is left to the code that calls these handlers.
         */
        private static final ImpliedOpCodeHandlerI PHA_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "PHA"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // PHA Implied
                environment.addStatement(new SingleByteJStatement(0x48));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI PHP_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "PHP"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // PHP Implied
                environment.addStatement(new SingleByteJStatement(0x08));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI PLA_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "PLA"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // PLA Implied
                environment.addStatement(new SingleByteJStatement(0x68));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI PLP_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "PLP"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // PLP Implied
                environment.addStatement(new SingleByteJStatement(0x28));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI ROL_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "ROL"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // ROL Accumulator (A)
                environment.addStatement(new SingleByteJStatement(0x2a));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI ROR_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "ROR"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // ROR Accumulator (A)
                environment.addStatement(new SingleByteJStatement(0x6a));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI RTI_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "RTI"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // RTI Implied
                environment.addStatement(new SingleByteJStatement(0x40));
            }
        };
        
        
        /**
         * RTS and RTI are plain one-byte handlers. Nothing here pairs an RTS with a JSR_DIRECT_OP
         * call.
         */
        private static final ImpliedOpCodeHandlerI RTS_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "RTS"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // RTS Implied
                environment.addStatement(new SingleByteJStatement(0x60));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI SEC_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "SEC"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // SEC Implied
                environment.addStatement(new SingleByteJStatement(0x38));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI SED_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "SED"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // SED Implied
                environment.addStatement(new SingleByteJStatement(0xf8));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI SEI_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "SEI"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // SEI Implied
                environment.addStatement(new SingleByteJStatement(0x78));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI TXA_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "TXA"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // TXA Implied
                environment.addStatement(new SingleByteJStatement(0x8a));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI TAX_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "TAX"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // TAX Implied
                environment.addStatement(new SingleByteJStatement(0xaa));
            }
        };
        
        
        /**
         * TSX and TXS move values between X and the stack pointer. The stack pointer is also
         * exposed as the sp variable registered in setupVariables.
         */
        private static final ImpliedOpCodeHandlerI TSX_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "TSX"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // TSX Implied
                environment.addStatement(new SingleByteJStatement(0xba));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI TXS_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "TXS"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // TXS Implied
                environment.addStatement(new SingleByteJStatement(0x9a));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI TAY_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "TAA"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // TAY Implied
                environment.addStatement(new SingleByteJStatement(0xa8));
            }
        };
        
        
        private static final ImpliedOpCodeHandlerI TYA_OP =
            new ImpliedOpCodeHandlerI() {
            
            public String getID() { return "TYA"; }
            
            public void doBuild(BuildEnvironmentI environment) {
                // TYA Implied
                environment.addStatement(new SingleByteJStatement(0x98));
            }
        };
        
        
        /**
         * Handles an operand that fits in one byte: the opcode followed by the operand's value. It
         * implements both the immediate and single-argument handler interfaces, but every instance
         * in this class is stored in an ImmediateOpCodeHandlerI field.
         */
        private static final class StandardSingleByteValue
            implements ImmediateOpCodeHandlerI, SingleOpCodeHandlerI {
        
            private final String id_;
            private final int opCodeValue_;
            
            /**
             * id is returned unchanged by getID. opCodeValue is the byte emitted before the
             * operand; every value given in this class is in the range 0 to 0xff.
             */
            public StandardSingleByteValue(String id, int opCodeValue) {
                id_ = id;
                opCodeValue_ = opCodeValue;
            }
            
            public String getID() { return id_; }
                
            /**
             * The operand is built with buildAddressValue even though it is an immediate value.
             * That result becomes the single delayed byte that follows the opcode. For example,
             * LDA_IMM_OP emits 0xa9 and then one byte taken from the expression.
             */
            public void doBuild(BuildEnvironmentI environment,
                JExpressionBlock valueExpression,
                AvailabilityIndex callerAvailability) {
                // The parse mark is read before the value is built, so the statement can point
                // back to the operand's source position when the byte is later resolved or
                // reported.
                CompileObjectMark parseMark = valueExpression.getParseMark();
                
                JBGeneralExpressionI addressValueX
                    = valueExpression.buildAddressValue(environment);
                
                // OP code value
                environment.addStatement(
                    StandardMLStatements.createByteOperandAndDelayedByteValue(
                    opCodeValue_, addressValueX, parseMark));
                
            }
        }
        
        /**
         * Base class for the anonymous register callbacks used by the indexed handlers. The W, FSR
         * and adjusted-FSR callbacks only assert false. When assertions are disabled they return
         * without emitting a statement or recording any error.
         */
        abstract static class Abstract6502RegisterTarget
            implements JRegisterTargetI {
        
            public void setIsW() { assert false; }

            public void setIsFSR(int index) { assert false; }

            /**
             * setIsFSRAdjusted is final, so no callback can override it. setIsW and setIsFSR stay
             * overridable, but none of the subclasses in this class overrides them.
             */
            public final void setIsFSRAdjusted(
                int index, boolean isPost, boolean isIncrement) {
                assert false;
            }
        }
        
        /**
         * Builds an instruction whose address comes from one expression and whose index must be
         * the Y register. The emitted statement is the opcode plus one address byte.
         */
        static final class SimpleIndirectIndexedYValue
            implements IndirectIndexedOpCodeHandlerI {
        
            private final String id_;
            final int normalOpCode_;
            
            /**
             * normalOpCode is the only opcode this handler needs, because this addressing form has
             * no zero-page or absolute alternative.
             */
            public SimpleIndirectIndexedYValue(
                String id, int normalOpCode) {
            
                id_ = id;
                normalOpCode_ = normalOpCode;
            }
            
            public String getID() { return id_; }
                
            /**
             * Emits nothing directly. indexExpression.requestAsRegister chooses which callback of
             * the anonymous target runs, and only setIsY appends a statement. A, SR, SP and X lead
             * to an error recorded on the index expression's own error output.
             */
            public void doBuild(BuildEnvironmentI environment, final
                JExpressionBlock addressExpression,
                JExpressionBlock indexExpression,
                AvailabilityIndex callerAvailabilityIndex,
                final CompileObjectMark callParseMark) {
                
                // Expected address modes:
                // - indirect index on Y register
                
                indexExpression.requestAsRegister(
                    environment, new Abstract6502RegisterTarget() {
                    
                    // The address is built only after the index has been confirmed as Y, so no
                    // address value is produced for a rejected index. callParseMark, not the
                    // address expression's mark, is attached to the statement.
                    public void setIsY() {
                        // Indirect index
                        JBGeneralExpressionI addressValueX
                            = addressExpression.buildAddressValue(environment);
                        
                        environment.addStatement(
                            StandardMLStatements.createByteOperandAndDelayedByteValue(
                                normalOpCode_, addressValueX, callParseMark));
                        
                    }
                    
                    // Each error path asks the index expression for its specific error output, so
                    // the message is positioned at the index operand rather than at the whole
                    // call.
                    private ErrorOutput indexError() {
                        return indexExpression.getSpecificError();
                    }
                    
                    public void setIsStatusRegister() {
                        JumbledErrors.createStatusRegisterCannotBeUsedAsIndex(
                            indexError());
                    }
                    public void setIsStackPointer() {
                        JumbledErrors.createStackPointerCannotBeUsedAsIndex(
                            indexError());
                    }
                    
                    public void setIsAccumulator() {
                        JumbledErrors.createAccumulatorCannotBeUsedAsIndex(
                            indexError());
                    }
                    // X gets the generic unexpected-register error, passed "x" and "y". A, SR and
                    // SP each have a dedicated cannot-be-used-as-index error instead.
                    public void setIsX() {
                        JumbledErrors.setAsUnexpectedRegister(
                            indexExpression.getSpecificError(), "x", "y");
                    }
                    
                    // Z and numbered registers throw the exception built by
                    // Debug.simpleUnexpectedScenario. Unlike the other rejected registers, they do
                    // not record an error on the output.
                    public void setIsZ() {
                        throw Debug.simpleUnexpectedScenario();
                    }
                    
                    public void setIsRegister(int index) {
                        throw Debug.simpleUnexpectedScenario();
                    }
                    
                    public void setIsCalculated(
                        JBGeneralExpressionI valueExpression) {
                    
                        throw Debug.finishMeMarker();
                    }
                });
            }
        }
        
        /**
         * Handles an indirect operand indexed by X. The handler is also a JFunctionI, and
         * getFunction returns itself, so it receives the raw argument array and checks the
         * argument count itself.
         */
        static final class SimpleIndirectXValue extends AbstractNoReturnFunction
            implements IndirectOpCodeHandlerI, JFunctionI {
        
            private final String id_;
            final int normalOpCode_;
            
            public SimpleIndirectXValue(
                String id, int normalOpCode) {
            
                // The same id is given to AbstractNoReturnFunction and kept in id_. getID and the
                // wrong-argument-count message both use id_.
                super(id);
                id_ = id;
                normalOpCode_ = normalOpCode;
            }
            
            public String getID() { return id_; }
                
            public JFunctionI getFunction() { return this; }
            
            /**
             * Expects exactly two arguments: arguments[0] is the address and arguments[1] must
             * name the X register. The currentCPU and callerAvailabilityIndex parameters are not
             * read here.
             */
            public void buildDirectCallX(BuildEnvironmentI environment,
                JExpressionBlock []arguments,
                AvailabilityIndex callerAvailabilityIndex,
                CPUDetailsI currentCPU, ErrorOutput callError) {
                
                // Expected address modes:
                // - indirect indexed on X register
                
                if (arguments.length != 2) {
                    // With the wrong count, for example one argument, an error stating that 2 are
                    // expected is recorded on callError and nothing is emitted. No register
                    // request is made.
                    JumbledErrors.setOpCodeHasWrongNumberOfArguments(
                        id_, 2, callError);
                }
                else {
                    // The mark is created before the register request and declared final, so the
                    // anonymous callback can capture it and attach it to the statement it emits.
                    final CompileObjectMark parseMark = callError.createParseMark();
                    // The second argument decides the outcome through the callbacks below. Only
                    // setIsX builds the first argument and appends a statement.
                    arguments[1].requestAsRegister(
                        environment, new Abstract6502RegisterTarget() {
                        
                        public void setIsCalculated(
                            JBGeneralExpressionI valueExpression) {
                            
                            throw Debug.finishMeMarker();
                        }
                        
                        // Y is rejected with the generic unexpected-register error, passed "y" and
                        // "x". The indirect-indexed handler above makes the opposite choice.
                        public void setIsY() {
                            JumbledErrors.setAsUnexpectedRegister(
                                callError, "y", "x");
                        }
                        
                        public void setIsZ() {
                            throw Debug.simpleUnexpectedScenario();
                        }
                        
                        public void setIsRegister(int index) {
                            throw Debug.simpleUnexpectedScenario();
                        }
                        
                        // Unlike SimpleIndirectIndexedYValue, every error here goes to callError,
                        // the error output for the whole call, and not to an error specific to the
                        // index argument.
                        public void setIsStatusRegister() {
                            JumbledErrors
                                .createStatusRegisterCannotBeUsedAsIndex(
                                callError);
                        }
                        
                        public void setIsStackPointer() {
                            JumbledErrors.createStackPointerCannotBeUsedAsIndex(
                                callError);
                        }
                        public void setIsAccumulator() {
                            JumbledErrors.createAccumulatorCannotBeUsedAsIndex(
                                callError);
                        }
                        
                        // The address is built only once X is confirmed. It is then emitted as one
                        // delayed byte after normalOpCode_; for example, LDA_INDIRECT_OP emits
                        // 0xa1 and then that byte.
                        public void setIsX() {
                            // Indirect index
                            JBGeneralExpressionI address
                                = arguments[0].buildAddressValue(environment);
                            
                            environment.addStatement(
                                StandardMLStatements.createByteOperandAndDelayedByteValue(
                                    normalOpCode_, address, parseMark));
                            
                        }
                    });
                }
            }
        }
        
        // Used by JMP (indirect)
        private static final class SimpleIndirectValue extends AbstractNoReturnFunction
            implements IndirectOpCodeHandlerI, JFunctionI {
        
            private final String id_;
            private final int normalOpCode_;
            
            /**
             * Takes a single opcode, because this form has exactly one encoding: the opcode
             * followed by a two-byte address.
             */
            public SimpleIndirectValue(String id, int normalOpCode) {
                super(id);
                id_ = id;
                normalOpCode_ = normalOpCode;
            }
            
            public String getID() { return id_; }

            public JFunctionI getFunction() { return this; }
            
            
            /**
             * Expects exactly one argument and performs no register check. The address is always
             * emitted as two bytes, low byte first, after normalOpCode_.
             */
            public void buildDirectCallX(BuildEnvironmentI environment,
                JExpressionBlock []arguments,
                AvailabilityIndex callerAvailabilityIndex,
                CPUDetailsI currentCPU, ErrorOutput callError) {
                
                // Any count other than one records a wrong-argument-count error on callError,
                // stating that 1 is expected, and emits nothing.
                if (arguments.length != 1) {
                    JumbledErrors.setOpCodeHasWrongNumberOfArguments(
                        id_, 1, callError);
                }
                else {
                    JExpressionBlock addressExpression = arguments[0];
                    CompileObjectMark parseMark = callError.createParseMark();
                    
                    // buildAddressValue is assigned here to the delayed expression type, which the
                    // lo-hi short statement needs.
                    JBDelayedGeneralExpressionI address
                        = addressExpression.buildAddressValue(environment);
                    
                    // Indirect
                    environment.addStatement(
                        StandardMLStatements.createByteOperandAndDelayedLoHiShortValue(
                            normalOpCode_, address, parseMark));
                }
            }
        }
        
        /**
         * Handles a single address operand for instructions that have both an absolute and a
         * zero-page encoding. The choice between the two is passed on to the statement.
         */
        private static final class StandardAbsoluteValue implements
            SingleOpCodeHandlerI {
            
            private final String id_;
            private final int normalOpCode_, zeroPageOpCode_;
                    
            /**
             * Argument order is the normal opcode first, then the zero-page opcode. For example,
             * LDA_DIRECT_OP gives 0xad and then 0xa5.
             */
            public StandardAbsoluteValue(
                String id, int normalOpCode, int zeroPageOpCode) {
                
                id_ = id;
                normalOpCode_ = normalOpCode;
                zeroPageOpCode_ = zeroPageOpCode;
            }
            
            public String getID() { return id_; }
            
            /**
             * Passes both opcodes to createByteOperandAndDelayedLoHiShortOrByteValue with the
             * address. Which opcode is emitted, and whether one or two address bytes follow, is
             * decided by that statement.
             */
            public void doBuild(BuildEnvironmentI environment,
                JExpressionBlock addressExpression,
                AvailabilityIndex callerAvailability) {
                
                CompileObjectMark parseMark = addressExpression.getParseMark();
                
                JBGeneralExpressionI address
                    = addressExpression.buildAddressValue(environment);
                
                // Absolute
                // This also uses Zero page if the address is small
                environment.addStatement(
                    StandardMLStatements.createByteOperandAndDelayedLoHiShortOrByteValue(
                        normalOpCode_, zeroPageOpCode_, address, parseMark));
            }
        }
        
        /**
         * Reorders its arguments for the constructor. ADC given (0x75, 0x7d, 0x79) becomes
         * normalPlusX 0x7d, normalPlusY 0x79, zeroPagePlusX 0x75 and zeroPagePlusY -1, so Y
         * indexing never has a zero-page variant.
         */
        private static final StandardAbsoluteXYValue createNormalAbsolutePlus(
            String id, int zeroPagePlusXOpCode,
            int normalPlusXOpCode, int normalPlusYOpCode) {
        
            return new StandardAbsoluteXYValue(
                id, normalPlusXOpCode, normalPlusYOpCode, zeroPagePlusXOpCode,
                -1);
        }
        
        /**
         * Produces normalPlusX and zeroPagePlusX from the arguments and -1 for both Y opcodes. A Y
         * index then reaches the illegal-indexing-mode error in doAddStatement.
         */
        private static final StandardAbsoluteXYValue createXOnlyAbsolutePlus(
            String id, int zeroPagePlusXOpCode, int normalPlusXOpCode) {
        
            return new StandardAbsoluteXYValue(
                id, normalPlusXOpCode, -1, zeroPagePlusXOpCode, -1);
        }
        
        /**
         * Mirror of the X-only factory: both X opcodes are -1, and the Y opcodes come from the
         * arguments in zero-page, normal order.
         */
        private static final StandardAbsoluteXYValue createYOnlyAbsolutePlus(
            String id, int zeroPagePlusYOpCode, int normalPlusYOpCode) {
        
            return new StandardAbsoluteXYValue(
                id, -1, normalPlusYOpCode, -1, zeroPagePlusYOpCode);
        }
        
        /**
         * Handles an address plus an index register. Four opcodes cover X and Y, each in an
         * absolute and a zero-page form, and -1 marks a form that the instruction lacks.
         */
        static final class StandardAbsoluteXYValue implements
            DoubleOpCodeHandlerI {
            
            private final String id_;
            final int normalPlusXOpCode_, normalPlusYOpCode_,
                zeroPagePlusXOpCode_, zeroPagePlusYOpCode_;
        
            /**
             * The parameter order here, normal X, normal Y, zero-page X, zero-page Y, differs from
             * the factory methods above. Use the factories to avoid swapping opcodes.
             */
            public StandardAbsoluteXYValue(String id,
                int normalPlusXOpCode, int normalPlusYOpCode,
                int zeroPagePlusXOpCode, int zeroPagePlusYOpCode) {
                
                id_ = id;
                normalPlusXOpCode_ = normalPlusXOpCode;
                normalPlusYOpCode_ = normalPlusYOpCode;
                zeroPagePlusXOpCode_ = zeroPagePlusXOpCode;
                zeroPagePlusYOpCode_ = zeroPagePlusYOpCode;
            }
            
            public String getID() { return id_; }
            
            /**
             * Only setIsX and setIsY emit anything. Each passes its own pair of opcodes to
             * doAddStatement, and doAddStatement then picks the encoding.
             */
            public void doBuild(BuildEnvironmentI environment,
                final JExpressionBlock primaryExpression,
                final JExpressionBlock secondaryExpression,
                AvailabilityIndex callerAvailabilityIndex) {
                
                // Expected address modes:
                // - absolute plus offset on X register (Zero page is generated 
                //   as an alternative if the address is small enough)
                // - absolute plus offset on Y register (Zero page only where the
                //   op code has a zero page Y mode)
                //
                // Argument ordering is raw really (argument 1 is primary expression,
                // argument 2 is secondary expression) but it is described as
                // index before address (e.g. "X+<Abs value>") since address (primary)
                // always comes first, and index value (secondary) always comes second
                // (in this set-up)
                
                secondaryExpression.requestAsRegister(
                    environment, new Abstract6502RegisterTarget() {
                    
                    // Routes to the Y opcodes. For LDA_ABSOLUTE_XY_OP this pair is 0xb9 and -1, so
                    // doAddStatement emits a fixed two-byte address.
                    public void setIsY() {
                        doAddStatement(normalPlusYOpCode_, zeroPagePlusYOpCode_,
                            environment, primaryExpression, secondaryExpression,
                            callerAvailabilityIndex);
                    }
                    
                    public void setIsCalculated(
                        JBGeneralExpressionI valueExpression) {
                        throw Debug.finishMeMarker();
                    }
                    // Routes to the X opcodes. For LDA_ABSOLUTE_XY_OP this pair is 0xbd and 0xb5,
                    // so the statement may choose either size.
                    public void setIsX() {
                        doAddStatement(normalPlusXOpCode_, zeroPagePlusXOpCode_,
                            environment, primaryExpression, secondaryExpression,
                            callerAvailabilityIndex);
                        
                    }
                    // As in the other handlers, Z and numbered registers throw. The status
                    // register, stack pointer and accumulator each record a dedicated error on the
                    // index expression.
                    public void setIsZ() {
                        throw Debug.simpleUnexpectedScenario();
                    }
                    public void setIsRegister(int index) {
                        throw Debug.simpleUnexpectedScenario();
                    }
                    public void setIsStatusRegister() {
                        JumbledErrors.createStatusRegisterCannotBeUsedAsIndex(
                            secondaryExpression.getSpecificError());
                    }
                    public void setIsStackPointer() {
                        JumbledErrors.createStackPointerCannotBeUsedAsIndex(
                            secondaryExpression.getSpecificError());
                    }
                    public void setIsAccumulator() {
                        JumbledErrors.createAccumulatorCannotBeUsedAsIndex(
                            secondaryExpression.getSpecificError());
                    }
                });
            }
            
            /**
             * Chooses among four cases by which opcodes are non-negative: zero-page only, an error
             * when neither exists, absolute only, or either size. The primary expression's parse
             * mark is attached in every case that emits a statement.
             */
            final void doAddStatement(
                int normal, int zeroPage, BuildEnvironmentI environment,
                JExpressionBlock primaryExpression, JExpressionBlock secondaryExpression,
                AvailabilityIndex callerAvailability) {
                
                // The parse mark comes from the address expression, not the index, so positions in
                // emitted statements refer to the address operand.
                CompileObjectMark parseMark = primaryExpression.getParseMark();
                
                // For normal < 0: STX_ABSOLUTE_XY_OP with Y has normal -1 and zeroPage 0x96, so it
                // takes this branch and emits 0x96 and one byte. LDX with X has both at -1 and
                // falls through to the error.
                if (normal < 0) {
                    // Zero page
                    if (zeroPage >= 0) {
                        // Address is assumed to be short
                        JBGeneralExpressionI addressValue
                            = primaryExpression.buildAddressValue(environment);
                        
                        environment.addStatement(
                            StandardMLStatements.createByteOperandAndDelayedByteValue(
                                zeroPage, addressValue, parseMark));
                    }
                    else {
                        // The illegal-indexing error is recorded on the index expression, because
                        // the index register is what has no encoding for this instruction.
                        JumbledErrors.setIllegalIndexingMode(
                            secondaryExpression.getSpecificError());
                    }
                }
                else if (zeroPage < 0) {
                    // Address is assumed to be long
                    JBDelayedGeneralExpressionI addressValue
                        = primaryExpression.buildAddressValue(environment);
                    
                    // Absolute-only case, for example ADC with Y: normal 0x79 and zeroPage -1. The
                    // address always takes two bytes, low byte first.
                    environment.addStatement(
                        StandardMLStatements.createByteOperandAndDelayedLoHiShortValue(
                            normal, addressValue, parseMark));
                }
                else {
                    // Address could be long or short
                    JBGeneralExpressionI addressValue
                        = primaryExpression.buildAddressValue(environment);
                    
                    // Both opcodes exist, for example LDX with Y (0xbe and 0xb6). The statement
                    // receives both and decides, once the address is known, which opcode and
                    // operand width to use.
                    environment.addStatement(
                        StandardMLStatements.createByteOperandAndDelayedLoHiShortOrByteValue(
                            normal, zeroPage, addressValue, parseMark));
                }
            }
        }
        
        /**
         * Used for JSR and JMP. Unlike StandardAbsoluteValue, it has no zero-page alternative: the
         * target is always emitted as a full two-byte address.
         */
        private static final class JsrJmpAbsoluteValue implements
            SingleOpCodeHandlerI {
        
            private final String id_;
            private final int normalOpCode_;
            
            public JsrJmpAbsoluteValue(String id, int normalOpCode) {
                id_ = id;
                normalOpCode_ = normalOpCode;
            }
            
            public String getID() { return id_; }
            
            /**
             * Builds the target as a delayed expression and emits normalOpCode_ followed by its
             * low and high bytes. JSR_DIRECT_OP uses 0x20 and JMP_DIRECT_OP uses 0x4c.
             */
            public void doBuild(BuildEnvironmentI environment,
                JExpressionBlock valueExpression,
                AvailabilityIndex callerAvailability) {
                
                CompileObjectMark parseMark = valueExpression.getParseMark();
                
                JBDelayedGeneralExpressionI value
                    = valueExpression.buildAddressValue(environment);
                
                // Lo-hi addressing
                environment.addStatement(
                    StandardMLStatements.createByteOperandAndDelayedLoHiShortValue(
                        normalOpCode_, value, parseMark));
            }
        }
        
        /**
         * Emits a conditional branch as the opcode followed by one relative byte computed from the
         * target address. The target must be close enough for a single relative byte.
         */
        private static final class BranchAbsoluteValue implements
            SingleOpCodeHandlerI {
        
            private final String id_;
            private final int normalOpCode_;
            
            public BranchAbsoluteValue(String id, int normalOpCode) {
                id_ = id;
                normalOpCode_ = normalOpCode;
            }
            
            public String getID() { return id_; }
            
            /**
             * The target is built as an address; createByteOperandDelayedByteRelativeValue turns
             * it into the relative offset byte that follows the opcode.
             */
            public void doBuild(BuildEnvironmentI environment,
                JExpressionBlock valueExpression,
                AvailabilityIndex callerAvailability) {
                
                CompileObjectMark parseMark = valueExpression.getParseMark();
                
                JBDelayedGeneralExpressionI addressX
                    = valueExpression.buildAddressValue(environment);
                
                // Relative addressing

                environment.addStatement(
                    StandardMLStatements.createByteOperandDelayedByteRelativeValue(
                        normalOpCode_, addressX, parseMark));
            }
        }
        
        /**
         * Builds a branch that can reach a full address. It is used for the long-branch keys, and
         * its output combines the opposite branch with an absolute jump.
         */
        private static final class LongBranchAbsoluteValue implements
            SingleOpCodeHandlerI {
        
            private final String id_;
            private final int jumpOpCode_, oppositeOpCode_, normalOpCode_;
            
            /**
             * The parameter order, normal then opposite then jump, differs from the field
             * declaration order. LONG_BNE_DIRECT_OP passes 0xd0, 0xf0 and 0x4c.
             */
            public LongBranchAbsoluteValue(
                String id, int normalOpCode, int oppositeOpCode, int jumpOpCode) {
                id_ = id;
                normalOpCode_ = normalOpCode;
                oppositeOpCode_ = oppositeOpCode;
                jumpOpCode_ = jumpOpCode;
            }
            
            public String getID() { return id_; }
            
            /**
             * Only oppositeOpCode_ and jumpOpCode_ are passed to the statement, together with the
             * target. For the LBNE key this gives 0xf0, the BEQ byte in the table below, then
             * 0x4c, the JMP byte, then the two-byte target.
             */
            public void doBuild(BuildEnvironmentI environment,
                JExpressionBlock valueExpression,
                AvailabilityIndex callerAvailability) {
                
                CompileObjectMark parseMark = valueExpression.getParseMark();
                
                JBDelayedGeneralExpressionI addressValue
                    = valueExpression.buildAddressValue(environment);
                
                // Opposite branch over an absolute jump

                environment.addStatement(
                    StandardMLStatements.createLongBranchOperandDelayedLoHiAddressValue(
                        oppositeOpCode_, jumpOpCode_, addressValue, parseMark));
            }
        }
        
        // Indirect operations
        
        private static final IndirectOpCodeHandlerI ADC_INDIRECT_OP =
            new SimpleIndirectXValue("ADC", 0x61);
        
        /**
         * The eight X-indirect entries share SimpleIndirectXValue and differ only in opcode. The
         * same mnemonics also appear below with the Y-indexed class and different opcodes.
         */
        private static final IndirectOpCodeHandlerI AND_INDIRECT_OP =
            new SimpleIndirectXValue("AND", 0x21);
        
        private static final IndirectOpCodeHandlerI CMP_INDIRECT_OP =
            new SimpleIndirectXValue("CMP", 0xc1);
        
        
        private static final IndirectOpCodeHandlerI EOR_INDIRECT_OP =
            new SimpleIndirectXValue("EOR", 0x41);
        
        private static final IndirectOpCodeHandlerI LDA_INDIRECT_OP =
            new SimpleIndirectXValue("LDA", 0xa1);
        
        private static final IndirectOpCodeHandlerI ORA_INDIRECT_OP =
            new SimpleIndirectXValue("ORA", 0x01);
        
        private static final IndirectOpCodeHandlerI SBC_INDIRECT_OP =
            new SimpleIndirectXValue("SBC", 0xe1);
        
        private static final IndirectOpCodeHandlerI STA_INDIRECT_OP =
            new SimpleIndirectXValue("STA", 0x81);
        
        
        /**
         * JMP uses SimpleIndirectValue instead: one argument, no index register, and a two-byte
         * operand. It is the only indirect entry that is not X-indexed.
         */
        private static final IndirectOpCodeHandlerI JMP_INDIRECT_OP =
            new SimpleIndirectValue("JMP", 0x6c);
        
        // Indirect Indexed operations...
        
        private static final IndirectIndexedOpCodeHandlerI
            ADC_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("ADC", 0x71);
        
        /**
         * Every indirect-indexed entry requires the Y register. These eight keys match the
         * indirect X set, minus JMP.
         */
        private static final IndirectIndexedOpCodeHandlerI
            AND_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("AND", 0x31);
        
        private static final IndirectIndexedOpCodeHandlerI
            CMP_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("CMP", 0xd1);
        
        private static final IndirectIndexedOpCodeHandlerI
            EOR_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("EOR", 0x51);
        
        private static final IndirectIndexedOpCodeHandlerI
            LDA_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("LDA", 0xb1);
        
        private static final IndirectIndexedOpCodeHandlerI
            ORA_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("ORA", 0x11);
        
        private static final IndirectIndexedOpCodeHandlerI
            SBC_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("SBC", 0xf1);
        
        private static final IndirectIndexedOpCodeHandlerI
            STA_INDIRECT_INDEXED_OP
            = new SimpleIndirectIndexedYValue("STA", 0x91);
        
        // Immediate operations...

        private static final ImmediateOpCodeHandlerI ADC_IMM_OP =
            new StandardSingleByteValue("ADC", 0x69);
        
        /**
         * The immediate entries emit an opcode plus one byte. CPX, CPY, LDX and LDY have immediate
         * forms here but no indirect or indirect-indexed forms.
         */
        private static final ImmediateOpCodeHandlerI AND_IMM_OP =
            new StandardSingleByteValue("AND", 0x29);
        
        private static final ImmediateOpCodeHandlerI CMP_IMM_OP =
            new StandardSingleByteValue("CMP", 0xc9);
        
        /**
         * CPX and CPY appear in the immediate and single-argument tables only; they have no
         * register-indexed form in the double-argument table.
         */
        private static final ImmediateOpCodeHandlerI CPX_IMM_OP =
            new StandardSingleByteValue("CPX", 0xe0);
        
        private static final ImmediateOpCodeHandlerI CPY_IMM_OP =
            new StandardSingleByteValue("CPY", 0xc0);
        
        private static final ImmediateOpCodeHandlerI EOR_IMM_OP =
            new StandardSingleByteValue("EOR", 0x49);
        
        private static final ImmediateOpCodeHandlerI LDA_IMM_OP =
            new StandardSingleByteValue("LDA", 0xa9);
        
        private static final ImmediateOpCodeHandlerI LDX_IMM_OP =
            new StandardSingleByteValue("LDX", 0xa2);
        
        private static final ImmediateOpCodeHandlerI LDY_IMM_OP =
            new StandardSingleByteValue("LDY", 0xa0);
        
        private static final ImmediateOpCodeHandlerI ORA_IMM_OP =
            new StandardSingleByteValue("ORA", 0x09);
        
        private static final ImmediateOpCodeHandlerI SBC_IMM_OP =
            new StandardSingleByteValue("SBC", 0xe9);
        
        // Absolute plus X/Y operations...
            
        private static final DoubleOpCodeHandlerI ADC_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("ADC", 0x75, 0x7d, 0x79);

        /**
         * Arguments are zero-page X, absolute X, absolute Y. For example, AND with X may become
         * 0x35 or 0x3d depending on the address, while AND with Y is always 0x39 with two address
         * bytes.
         */
        private static final DoubleOpCodeHandlerI AND_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("AND", 0x35, 0x3d, 0x39);
        
        /**
         * X-only: a Y index makes both Y opcodes -1, so doAddStatement records an illegal indexing
         * mode instead of emitting.
         */
        private static final DoubleOpCodeHandlerI ASL_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("ASL", 0x16, 0x1e);
        
        private static final DoubleOpCodeHandlerI CMP_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("CMP", 0xd5, 0xdd, 0xd9);
        
        private static final DoubleOpCodeHandlerI DEC_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("DEC", 0xd6, 0xde);
        
        private static final DoubleOpCodeHandlerI EOR_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("EOR", 0x55, 0x5d, 0x59);
        
        private static final DoubleOpCodeHandlerI INC_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("INC", 0xf6, 0xfe);
        
        private static final DoubleOpCodeHandlerI LDA_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("LDA", 0xb5, 0xbd, 0xb9);
        
        /**
         * Y-only: the arguments are zero-page Y 0xb6 and absolute Y 0xbe. With X, both X opcodes
         * are -1 and an error is recorded.
         */
        private static final DoubleOpCodeHandlerI LDX_ABSOLUTE_XY_OP =
            // No X-relative mode
            createYOnlyAbsolutePlus("LDX", 0xb6, 0xbe);
        
        /**
         * LDY is X-only, with zero-page X 0xb4 and absolute X 0xbc, the mirror image of LDX above.
         */
        private static final DoubleOpCodeHandlerI LDY_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("LDY", 0xb4, 0xbc);
        
        private static final DoubleOpCodeHandlerI LSR_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("LSR", 0x56, 0x5e);
        
        private static final DoubleOpCodeHandlerI ORA_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("ORA", 0x15, 0x1d, 0x19);
        
        private static final DoubleOpCodeHandlerI ROL_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("ROL", 0x36, 0x3e);
        
        private static final DoubleOpCodeHandlerI ROR_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("ROR", 0x76, 0x7e);
        
        private static final DoubleOpCodeHandlerI SBC_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("SBC", 0xf5, 0xfd, 0xf9);
        
        private static final DoubleOpCodeHandlerI STA_ABSOLUTE_XY_OP =
            createNormalAbsolutePlus("STA", 0x95, 0x9d, 0x99);
        
        /**
         * The absolute Y opcode is -1, so STX with Y always takes the zero-page branch in
         * doAddStatement. It emits 0x96 and one byte whatever the address is.
         */
        private static final DoubleOpCodeHandlerI STX_ABSOLUTE_XY_OP =
            // No X-relative mode
            createYOnlyAbsolutePlus("STX", 0x96, -1);
        
        /**
         * The absolute X opcode is -1 here, so STY with X always emits 0x94 and one byte. STY with
         * Y finds both opcodes at -1 and reports an illegal indexing mode.
         */
        private static final DoubleOpCodeHandlerI STY_ABSOLUTE_XY_OP =
            // No Y-relative mode
            createXOnlyAbsolutePlus("STY", 0x94, -1);
        
        // Absolute operations...
        
        private static final SingleOpCodeHandlerI ADC_DIRECT_OP =
            new StandardAbsoluteValue("ADC", 0x6d, 0x65);

        /**
         * Single-argument entries list the absolute opcode first and the zero-page opcode second;
         * the statement picks one from the address.
         */
        private static final SingleOpCodeHandlerI AND_DIRECT_OP =
            new StandardAbsoluteValue("AND", 0x2d, 0x25);
        
        private static final SingleOpCodeHandlerI ASL_DIRECT_OP =
            new StandardAbsoluteValue("ASL", 0x0e, 0x06);
        
        /**
         * BIT is registered only in the single-argument table, so it has no immediate, indexed or
         * indirect form here.
         */
        private static final SingleOpCodeHandlerI BIT_DIRECT_OP =
            new StandardAbsoluteValue("BIT", 0x2c, 0x24);
        
        private static final SingleOpCodeHandlerI CMP_DIRECT_OP =
            new StandardAbsoluteValue("CMP", 0xcd, 0xc5);
        
        private static final SingleOpCodeHandlerI CPX_DIRECT_OP =
            new StandardAbsoluteValue("CPX", 0xec, 0xe4);
        
        private static final SingleOpCodeHandlerI CPY_DIRECT_OP =
            new StandardAbsoluteValue("CPY", 0xcc, 0xc4);
        
        private static final SingleOpCodeHandlerI DEC_DIRECT_OP =
            new StandardAbsoluteValue("DEC", 0xce, 0xc6);
        
        private static final SingleOpCodeHandlerI EOR_DIRECT_OP =
            new StandardAbsoluteValue("EOR", 0x4d, 0x45);
        
        private static final SingleOpCodeHandlerI INC_DIRECT_OP =
            new StandardAbsoluteValue("INC", 0xee, 0xe6);
        
        private static final SingleOpCodeHandlerI LDA_DIRECT_OP =
            new StandardAbsoluteValue("LDA", 0xad, 0xa5);
        
        private static final SingleOpCodeHandlerI LDX_DIRECT_OP =
            new StandardAbsoluteValue("LDX", 0xae, 0xa6);
        
        private static final SingleOpCodeHandlerI LDY_DIRECT_OP =
            new StandardAbsoluteValue("LDY", 0xac, 0xa4);
        
        private static final SingleOpCodeHandlerI LSR_DIRECT_OP =
            new StandardAbsoluteValue("LSR", 0x4e, 0x46);
        
        private static final SingleOpCodeHandlerI ORA_DIRECT_OP =
            new StandardAbsoluteValue("ORA", 0x0d, 0x05);
        
        private static final SingleOpCodeHandlerI ROL_DIRECT_OP =
            new StandardAbsoluteValue("ROL", 0x2e, 0x26);
        
        private static final SingleOpCodeHandlerI ROR_DIRECT_OP =
            new StandardAbsoluteValue("ROR", 0x6e, 0x66);
        
        private static final SingleOpCodeHandlerI SBC_DIRECT_OP =
            new StandardAbsoluteValue("SBC", 0xed, 0xe5);
        
        private static final SingleOpCodeHandlerI STA_DIRECT_OP =
            new StandardAbsoluteValue("STA", 0x8d, 0x85);
        
        /**
         * STX and STY have both absolute and zero-page encodings when no index is given; only
         * their indexed forms in the double table are restricted.
         */
        private static final SingleOpCodeHandlerI STX_DIRECT_OP =
            new StandardAbsoluteValue("STX", 0x8e, 0x86);
        
        private static final SingleOpCodeHandlerI STY_DIRECT_OP =
            new StandardAbsoluteValue("STY", 0x8c, 0x84);
        
        /**
         * JSR has no indirect or indexed entries. JMP is the only mnemonic here with both a direct
         * and an indirect handler.
         */
        private static final SingleOpCodeHandlerI JSR_DIRECT_OP =
            new JsrJmpAbsoluteValue("JSR", 0x20);
        
        private static final SingleOpCodeHandlerI JMP_DIRECT_OP =
            new JsrJmpAbsoluteValue("JMP", 0x4c);
        
        /**
         * Short branches emit one relative byte. Each has a long counterpart below built from the
         * opposite condition and a JMP.
         */
        private static final SingleOpCodeHandlerI BCC_DIRECT_OP =
            new BranchAbsoluteValue("BCC", 0x90);
        
        private static final SingleOpCodeHandlerI BCS_DIRECT_OP =
            new BranchAbsoluteValue("BCS", 0xb0);
        
        /**
         * BLT reuses 0x90 from BCC, and BGE just below reuses 0xb0 from BCS. The two keys in each
         * pair give the same bytes.
         */
        private static final SingleOpCodeHandlerI BLT_DIRECT_OP =
            new BranchAbsoluteValue("BLT", 0x90);
        
        private static final SingleOpCodeHandlerI BGE_DIRECT_OP =
            new BranchAbsoluteValue("BGE", 0xb0);
        
        private static final SingleOpCodeHandlerI BEQ_DIRECT_OP =
            new BranchAbsoluteValue("BEQ", 0xf0);
        
        private static final SingleOpCodeHandlerI BMI_DIRECT_OP =
            new BranchAbsoluteValue("BMI", 0x30);
        
        private static final SingleOpCodeHandlerI BNE_DIRECT_OP =
            new BranchAbsoluteValue("BNE", 0xd0);
        
        /**
         * Each long branch pairs a branch byte with its opposite: 0xd0/0xf0 for NE/EQ, 0x90/0xb0
         * for CC/CS, 0x70/0x50 for VS/VC and 0x30/0x10 for MI/PL. All of them use 0x4c as the
         * jump.
         */
        private static final SingleOpCodeHandlerI LONG_BNE_DIRECT_OP =
            new LongBranchAbsoluteValue("LBNE", 0xd0, 0xf0, 0x4c);
        
        private static final SingleOpCodeHandlerI LONG_BEQ_DIRECT_OP =
            new LongBranchAbsoluteValue("LBNE", 0xf0, 0xd0, 0x4c);
        
        private static final SingleOpCodeHandlerI LONG_BCC_DIRECT_OP =
            new LongBranchAbsoluteValue("LBNE", 0x90, 0xb0, 0x4c);
        
        private static final SingleOpCodeHandlerI LONG_BCS_DIRECT_OP =
            new LongBranchAbsoluteValue("LBNE", 0xb0, 0x90, 0x4c);
        
        private static final SingleOpCodeHandlerI LONG_BVS_DIRECT_OP =
            new LongBranchAbsoluteValue("LBNE", 0x70, 0x50, 0x4c);
        
        private static final SingleOpCodeHandlerI LONG_BVC_DIRECT_OP =
            new LongBranchAbsoluteValue("LBNE", 0x50, 0x70, 0x4c);
        
        /**
         * The opposite byte for LBMI is 0x10, the BPL opcode, and LONG_BPL_DIRECT_OP reverses the
         * pair.
         */
        private static final SingleOpCodeHandlerI LONG_BMI_DIRECT_OP =
            new LongBranchAbsoluteValue("LBMI", 0x30, 0x10, 0x4c);
        
        private static final SingleOpCodeHandlerI LONG_BPL_DIRECT_OP =
            new LongBranchAbsoluteValue("LBPL", 0x10, 0x30, 0x4c);
        
        private static final SingleOpCodeHandlerI BPL_DIRECT_OP =
            new BranchAbsoluteValue("BPL", 0x10);
        
        private static final SingleOpCodeHandlerI BVC_DIRECT_OP =
            new BranchAbsoluteValue("BVC", 0x50);
        
        private static final SingleOpCodeHandlerI BVS_DIRECT_OP =
            new BranchAbsoluteValue("BVS", 0x70);
        
        /**
         * Shared behaviour for the five register types. A register value is not a number, string,
         * boolean, double or int, cannot be arrayed or indexed, and has no members. Each type
         * carries its JRegisterI so users can learn which register it is.
         */
        private static abstract class AbstractRegType implements JTypeI {
        
            private final JRegisterI details_;
            
            public AbstractRegType(JRegisterI details) {
                
                details_ = details;
            }
        
            /**
             * Reports that the type provides a register. Together with instructUserOnType, this is
             * how a type user learns it holds a register rather than a value.
             */
            public boolean isProvidesRegister() { return true; }
            
            /**
             * Copying is delegated entirely to the source value's copyTo; the register type adds
             * no conversion or checks.
             */
            public void doCopyTo(GRuntimeValue source, GRuntimeValue target,
                CompileObjectMark parseMarkOrNull) {
                
                source.copyTo(target, parseMarkOrNull);
            }
            
            /**
             * Acceptance is by reference identity. X_REG_TYPE accepts only X_REG_TYPE; it rejects
             * Y_REG_TYPE and StandardJTypes.ANY_TYPE alike.
             */
            public boolean isCanAccept(JTypeI requiredType) {
                if (requiredType == this) { return true; }
                
                return false;
            }
            
            public boolean isAny() { return false; }
            
            public boolean isPossiblyDelayed() { return false; }
            
            public final boolean isNumber() { return false; }
            
            /**
             * Hands the JRegisterI to the user through setIsRegister, so code that receives a
             * register type can recover which register it names.
             */
            public final void instructUserOnType(TypeUserI user) {
                user.setIsRegister(details_);
            }
            
            /**
             * Combining a register type with itself keeps it, so X with X gives X_REG_TYPE. Any
             * other pairing, such as X with A, widens to StandardJTypes.ANY_TYPE.
             */
            public final JTypeI getMostExpansive(JTypeI other) {
                return ((other == this) ? this : StandardJTypes.ANY_TYPE);
            }
            
            /**
             * Arraying, component access and member access all throw ParsingException errors from
             * JumbledErrors; none of them returns null.
             */
            public JTypeI getArrayed() throws ParsingException {
                throw JumbledErrors.createRegistersCannotBeArrayed();
            }
            
            public ArrayBuilderI getComponentAccess(
                SimpleExpressionBuilderI baseSource)
                throws ParsingException {
                
                throw JumbledErrors.createExpressionIsNotAnArray();
            }
            
            public boolean isProvidesInt() { return false; }
            
            public boolean isProvidesBoolean() { return false; }
            
            public boolean isProvidesString() { return false; }
            
            public boolean isProvidesDouble() { return false; }
            
            public JMemberVariableI getMemberAccessOnBuild(
                String memberName, SimpleExpressionBuilderI baseSource,
                CPUDetailsI currentCPU, CompileObjectMark accessMark)
                
                throws ParsingException {
                
                throw JumbledErrors.createTypeHasNoMembers();
            }
        }
        
        /**
         * Register descriptor: getRegisterDetails calls exactly one callback, setIsX, on the
         * target it is given. This is how an anonymous target in the handlers above ends up
         * running its X branch.
         */
        public static final JRegisterI X_REG_DETAILS = new JRegisterI() {
        
            public void getRegisterDetails(JRegisterTargetI target) {
                target.setIsX();
            }
            
            public JBTargetRuntimeStringExpressionBuilderI
                buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment) {
                
                return JBTargetRuntimeStringExpressionBuilderI.X_REGISTER_VALUE;
            }
            
            public String getTypeName() { return "x"; }
            
            // The register codes used here are 0 for x, 1 for y, 2 for a, 3 for sr and 4 for sp.
            // Each code is distinct.
            public int getRegisterCode() { return 0; }
        };
        
        /**
         * Y descriptor: a target receives only setIsY, which is the only callback that emits in
         * SimpleIndirectIndexedYValue.
         */
        public static final JRegisterI Y_REG_DETAILS = new JRegisterI() {
        
            public void getRegisterDetails(JRegisterTargetI target) {
                target.setIsY();
            }
            
            public JBTargetRuntimeStringExpressionBuilderI
                buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment) {
                
                return JBTargetRuntimeStringExpressionBuilderI.Y_REGISTER_VALUE;
            }
            
            public String getTypeName() { return "y"; }
            public int getRegisterCode() { return 1; }
        };
        
        /**
         * The accumulator descriptor calls setIsAccumulator, which every indexed handler here
         * rejects with a dedicated error.
         */
        public static final JRegisterI A_REG_DETAILS = new JRegisterI() {
        
            public void getRegisterDetails(JRegisterTargetI target) {
                target.setIsAccumulator();
            }
            
            public JBTargetRuntimeStringExpressionBuilderI
                buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment) {
                
                return JBTargetRuntimeStringExpressionBuilderI.A_REGISTER_VALUE;
            }
            
            public String getTypeName() { return "a"; }
            
            public int getRegisterCode() { return 2; }
        };
        
        /**
         * The stack-pointer descriptor calls setIsStackPointer. Its type name "sp" is also the key
         * used in setupVariables.
         */
        public static final JRegisterI SP_REG_DETAILS = new JRegisterI() {
        
            public void getRegisterDetails(JRegisterTargetI target) {
                target.setIsStackPointer();
            }
            
            public JBTargetRuntimeStringExpressionBuilderI
                buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment) {
                
                return JBTargetRuntimeStringExpressionBuilderI.SP_REGISTER_VALUE;
            }
            
            public String getTypeName() { return "sp"; }
            
            public int getRegisterCode() { return 4; }
        };
        
        /**
         * The status-register descriptor calls setIsStatusRegister. Its code 3 sits between a and
         * sp.
         */
        public static final JRegisterI SR_REG_DETAILS = new JRegisterI() {
        
            public void getRegisterDetails(JRegisterTargetI target) {
                target.setIsStatusRegister();
            }
            
            public JBTargetRuntimeStringExpressionBuilderI
                buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment) {
                
                return JBTargetRuntimeStringExpressionBuilderI.SR_REGISTER_VALUE;
            }
            
            public String getTypeName() { return "sr"; }
            
            public int getRegisterCode() { return 3; }
        };
            
            
        /**
         * The type name "Register X" differs from the descriptor's type name "x" and from the
         * variable key "x". Only this longer name is matched by isMatchingTypeName.
         */
        public static final JTypeI X_REG_TYPE = new AbstractRegType(
            CPU6502Setup.X_REG_DETAILS) {
            
            public String getTypeName() { return "Register X"; }
            
            // Matching is exact and case-sensitive through String.equals; a null query throws
            // NullPointerException.
            public boolean isMatchingTypeName(String query) {
                return query.equals(getTypeName());
            }
            
            public JTypeI getNestedType(String subTypeName)
                throws ParsingException {
                
                throw JumbledErrors.createTypeHasNoNestedTypes();
            }
            
            // Register types are top-level: they have no parent type, and asking for a nested type
            // throws.
            public JTypeI getParentTypeOrNull() { return null; }
        };
        
        public static final JTypeI Y_REG_TYPE = new AbstractRegType(
            CPU6502Setup.Y_REG_DETAILS) {
            
            public String getTypeName() { return "Register Y"; }
            
            public boolean isMatchingTypeName(String query) {
                return query.equals(getTypeName());
            }
            
            public JTypeI getNestedType(String subTypeName)
                throws ParsingException {
                
                throw JumbledErrors.createTypeHasNoNestedTypes();
            }
            
            public JTypeI getParentTypeOrNull() { return null; }
        };
        
        /**
         * The A, SR and SP types below repeat the X and Y pattern, differing only in name and
         * descriptor.
         */
        public static final JTypeI A_REG_TYPE = new AbstractRegType(
            CPU6502Setup.A_REG_DETAILS) {
            
            public String getTypeName() { return "Register A"; }
            
            public boolean isMatchingTypeName(String query) {
                return query.equals(getTypeName());
            }
            
            public JTypeI getNestedType(String subTypeName)
                throws ParsingException {
                
                throw JumbledErrors.createTypeHasNoNestedTypes();
            }
            
            public JTypeI getParentTypeOrNull() { return null; }
        };
        
        public static final JTypeI SR_REG_TYPE = new AbstractRegType(
            CPU6502Setup.SR_REG_DETAILS) {
            
            public String getTypeName() { return "Register SR"; }
            
            public boolean isMatchingTypeName(String query) {
                return query.equals(getTypeName());
            }
            
            public JTypeI getNestedType(String subTypeName)
                throws ParsingException {
                
                throw JumbledErrors.createTypeHasNoNestedTypes();
            }
            
            public JTypeI getParentTypeOrNull() { return null; }
        };
        
        public static final JTypeI SP_REG_TYPE = new AbstractRegType(
            CPU6502Setup.SP_REG_DETAILS) {
            
            public String getTypeName() { return "Register SP"; }
            
            public boolean isMatchingTypeName(String query) {
                return query.equals(getTypeName());
            }
            
            public JTypeI getNestedType(String subTypeName)
                throws ParsingException {
                
                throw JumbledErrors.createTypeHasNoNestedTypes();
            }
            
            public JTypeI getParentTypeOrNull() { return null; }
        };
        
        /**
         * Static fields are initialised in textual order. Each RegisterVariable needs its
         * descriptor and type already assigned, so these fields must stay below the register
         * types.
         */
        private final static RegisterVariable X_VARIABLE
            = new RegisterVariable(CPU6502Setup.X_REG_DETAILS, X_REG_TYPE);
        
        private final static RegisterVariable Y_VARIABLE
            = new RegisterVariable(CPU6502Setup.Y_REG_DETAILS, Y_REG_TYPE);
        
        private final static RegisterVariable A_VARIABLE
            = new RegisterVariable(CPU6502Setup.A_REG_DETAILS, A_REG_TYPE);
        
        private final static RegisterVariable SR_VARIABLE
            = new RegisterVariable(CPU6502Setup.SR_REG_DETAILS, SR_REG_TYPE);
        
        private final static RegisterVariable SP_VARIABLE
            = new RegisterVariable(CPU6502Setup.SP_REG_DETAILS, SP_REG_TYPE);
        
        
        /**
         * Placed after every handler, type and variable constant, so all of them are assigned
         * before the setup object is handed to GeneralCPUDetails. Moving this field higher would
         * let a doSetup call made during construction store nulls.
         */
        public static final GeneralCPUDetails CPU_INSTANCE
            = new GeneralCPUDetails(new CPU6502Setup(), true);
        
        /**
         * A private constructor: outside code must use CPU_INSTANCE, not build further setups.
         */
        private CPU6502Setup() { }
    
    /**
     * Fills the implied map. HashMap.put replaces any existing entry for the same key, so earlier
     * contents under these keys are overwritten.
     */
    private final void setupImplied(
        HashMap <String, ImpliedOpCodeHandlerI> handlers) {
        
        handlers.put(ASL, ASL_OP);
        handlers.put(BRK, BRK_OP);
        handlers.put(CLC, CLC_OP);
        handlers.put(CLD, CLD_OP);
        handlers.put(CLI, CLI_OP);
        handlers.put(CLV, CLV_OP);
        handlers.put(DEX, DEX_OP);
        handlers.put(DEY, DEY_OP);
        handlers.put(INX, INX_OP);
        handlers.put(INY, INY_OP);
        handlers.put(LSR, LSR_OP);
        handlers.put(NOP, NOP_OP);
        handlers.put(PHA, PHA_OP);
        handlers.put(PHP, PHP_OP);
        handlers.put(PLA, PLA_OP);
        handlers.put(PLP, PLP_OP);
        handlers.put(ROL, ROL_OP);
        handlers.put(ROR, ROR_OP);
        handlers.put(RTI, RTI_OP);
        handlers.put(RTS, RTS_OP);
        handlers.put(SEC, SEC_OP);
        handlers.put(SED, SED_OP);
        handlers.put(SEI, SEI_OP);
        handlers.put(TXA, TXA_OP);
        handlers.put(TAX, TAX_OP);
        handlers.put(TSX, TSX_OP);
        handlers.put(TXS, TXS_OP);
        handlers.put(TAY, TAY_OP);
        handlers.put(TYA, TYA_OP);
    }

    /**
     * Fills the register-indexed map. Each mnemonic here may have X, Y or both available,
     * depending on which opcodes its handler holds.
     */
    private final void setupDoubleArg(
        HashMap <String, DoubleOpCodeHandlerI> handlers) {
        
        handlers.put(ADC, ADC_ABSOLUTE_XY_OP);
        handlers.put(AND, AND_ABSOLUTE_XY_OP);
        // ASL, LSR, ROL and ROR appear in the implied, single and double tables under the same
        // key. The caller's choice of table selects the form.
        handlers.put(ASL, ASL_ABSOLUTE_XY_OP);
        handlers.put(CMP, CMP_ABSOLUTE_XY_OP);
        handlers.put(DEC, DEC_ABSOLUTE_XY_OP);
        handlers.put(EOR, EOR_ABSOLUTE_XY_OP);
        handlers.put(INC, INC_ABSOLUTE_XY_OP);
        handlers.put(LDA, LDA_ABSOLUTE_XY_OP);
        handlers.put(LDX, LDX_ABSOLUTE_XY_OP);
        handlers.put(LDY, LDY_ABSOLUTE_XY_OP);
        handlers.put(LSR, LSR_ABSOLUTE_XY_OP);
        handlers.put(ORA, ORA_ABSOLUTE_XY_OP);
        handlers.put(ROL, ROL_ABSOLUTE_XY_OP);
        handlers.put(ROR, ROR_ABSOLUTE_XY_OP);
        handlers.put(SBC, SBC_ABSOLUTE_XY_OP);
        handlers.put(STA, STA_ABSOLUTE_XY_OP);
        handlers.put(STX, STX_ABSOLUTE_XY_OP);
        handlers.put(STY, STY_ABSOLUTE_XY_OP);
    }
    
    /**
     * Fills the single-operand map with absolute handlers, short branches, long branches, and JSR
     * and JMP with full addresses.
     */
    private final void setupSingleArg(
        HashMap <String, SingleOpCodeHandlerI> handlers) {
        
        handlers.put(ADC, ADC_DIRECT_OP);
        handlers.put(AND, AND_DIRECT_OP);
        handlers.put(ASL, ASL_DIRECT_OP);
        handlers.put(BIT, BIT_DIRECT_OP);
        handlers.put(BCC, BCC_DIRECT_OP);
        handlers.put(BCS, BCS_DIRECT_OP);
        handlers.put(BLT, BLT_DIRECT_OP);
        handlers.put(BGE, BGE_DIRECT_OP);
        handlers.put(BEQ, BEQ_DIRECT_OP);
        handlers.put(BMI, BMI_DIRECT_OP);
        handlers.put(BNE, BNE_DIRECT_OP);
        handlers.put(BPL, BPL_DIRECT_OP);
        handlers.put(BVC, BVC_DIRECT_OP);
        handlers.put(BVS, BVS_DIRECT_OP);
        
        // The eight long-branch keys exist only in this map.
        handlers.put(LONG_BCC, LONG_BCC_DIRECT_OP);
        handlers.put(LONG_BCS, LONG_BCS_DIRECT_OP);
        handlers.put(LONG_BEQ, LONG_BEQ_DIRECT_OP);
        handlers.put(LONG_BMI, LONG_BMI_DIRECT_OP);
        handlers.put(LONG_BNE, LONG_BNE_DIRECT_OP);
        handlers.put(LONG_BPL, LONG_BPL_DIRECT_OP);
        handlers.put(LONG_BVC, LONG_BVC_DIRECT_OP);
        handlers.put(LONG_BVS, LONG_BVS_DIRECT_OP);

        handlers.put(CMP, CMP_DIRECT_OP);
        handlers.put(CPX, CPX_DIRECT_OP);
        handlers.put(CPY, CPY_DIRECT_OP);
        handlers.put(DEC, DEC_DIRECT_OP);
        handlers.put(EOR, EOR_DIRECT_OP);
        handlers.put(INC, INC_DIRECT_OP);
        handlers.put(LDA, LDA_DIRECT_OP);
        handlers.put(LDX, LDX_DIRECT_OP);
        handlers.put(LDY, LDY_DIRECT_OP);
        handlers.put(LSR, LSR_DIRECT_OP);
        handlers.put(ORA, ORA_DIRECT_OP);
        handlers.put(ROL, ROL_DIRECT_OP);
        handlers.put(ROR, ROR_DIRECT_OP);
        handlers.put(SBC, SBC_DIRECT_OP);
        handlers.put(STA, STA_DIRECT_OP);
        handlers.put(STX, STX_DIRECT_OP);
        handlers.put(STY, STY_DIRECT_OP);
        handlers.put(JSR, JSR_DIRECT_OP);
        handlers.put(JMP, JMP_DIRECT_OP);
    }
    
    /**
     * Fills the immediate map. Each entry emits its opcode and one operand byte.
     */
    private final void setupImmediate(
        HashMap <String, ImmediateOpCodeHandlerI> handlers) {
        
        handlers.put(ADC, ADC_IMM_OP);
        handlers.put(AND, AND_IMM_OP);
        handlers.put(CPX, CPX_IMM_OP);
        handlers.put(CPY, CPY_IMM_OP);
        handlers.put(CMP, CMP_IMM_OP);
        handlers.put(EOR, EOR_IMM_OP);
        handlers.put(LDA, LDA_IMM_OP);
        handlers.put(LDX, LDX_IMM_OP);
        handlers.put(LDY, LDY_IMM_OP);
        handlers.put(ORA, ORA_IMM_OP);
        handlers.put(SBC, SBC_IMM_OP);
    }
    
    /**
     * Fills the indirect map: eight X-indexed entries plus the unindexed JMP.
     */
    private final void setupIndirect(
        HashMap <String, IndirectOpCodeHandlerI> handlers) {
        
        handlers.put(ADC, ADC_INDIRECT_OP);
        handlers.put(AND, AND_INDIRECT_OP);
        handlers.put(CMP, CMP_INDIRECT_OP);
        handlers.put(EOR, EOR_INDIRECT_OP);
        handlers.put(LDA, LDA_INDIRECT_OP);
        handlers.put(ORA, ORA_INDIRECT_OP);
        handlers.put(SBC, SBC_INDIRECT_OP);
        handlers.put(STA, STA_INDIRECT_OP);
        handlers.put(JMP, JMP_INDIRECT_OP);
    }
    
    /**
     * Fills the Y-indexed indirect map. Its keys are the same as the indirect map's, except for
     * JMP.
     */
    private final void setupIndirectIndexed(
        HashMap <String, IndirectIndexedOpCodeHandlerI> handlers) {
        
        handlers.put(ADC, ADC_INDIRECT_INDEXED_OP);
        handlers.put(AND, AND_INDIRECT_INDEXED_OP);
        handlers.put(CMP, CMP_INDIRECT_INDEXED_OP);
        handlers.put(EOR, EOR_INDIRECT_INDEXED_OP);
        handlers.put(LDA, LDA_INDIRECT_INDEXED_OP);
        handlers.put(ORA, ORA_INDIRECT_INDEXED_OP);
        handlers.put(SBC, SBC_INDIRECT_INDEXED_OP);
        handlers.put(STA, STA_INDIRECT_INDEXED_OP);
    }
    
    /**
     * Variables are keyed by the lowercase register names, and each pairs a descriptor with its
     * type.
     */
    private final void setupVariables(HashMap <String, JVariableI> variables) {
    
        variables.put("x", X_VARIABLE);
        variables.put("y", Y_VARIABLE);
        variables.put("a", A_VARIABLE);
        variables.put("sr", SR_VARIABLE);
        variables.put("sp", SP_VARIABLE);
    }
    

    /**
     * Populates the seven caller-supplied maps. Every map must be non-null, or the first put on it
     * throws NullPointerException.
     */
    public void doSetup(
        HashMap <String, ImpliedOpCodeHandlerI> impliedHandlers,
        HashMap <String, ImmediateOpCodeHandlerI> immediateHandlers,
        HashMap <String, SingleOpCodeHandlerI> singleHandlers,
        HashMap <String, DoubleOpCodeHandlerI> doubleHandlers,
        HashMap <String, IndirectOpCodeHandlerI> indirectHandlers,
        HashMap <String, IndirectIndexedOpCodeHandlerI> indirectIndexedHandlers,
        HashMap <String, JVariableI> variables) {
        
        // Each helper writes only to its own map, so with distinct maps the order of these calls
        // does not change the result.
        setupImplied(impliedHandlers);
        setupImmediate(immediateHandlers);
        setupSingleArg(singleHandlers);
        setupDoubleArg(doubleHandlers);
        setupIndirect(indirectHandlers);
        setupIndirectIndexed(indirectIndexedHandlers);
        setupVariables(variables);
    }
}
