/*
 * Static factories that build JBStatementI objects which, when executed against a
 * RuntimeEnvironment, emit instruction bytes. The emitted forms are opcodes with byte or
 * low-then-high 16-bit operands, 8-bit relative branch offsets, and 16-bit words whose operand
 * bits are packed around fixed opcode bits. When an operand is already known, the bytes are
 * written straight to the environment. Otherwise the statement writes the opcode, reserves
 * placeholder bytes with allocateBytes, and registers a callback that fills the reserved ByteMarkI
 * once the delayed value arrives, so the instruction length is fixed before the value exists.
 * Range problems are reported through the environment together with the statement's
 * CompileObjectMark, and the bytes are still written after the report call.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.memory.ByteMarkI;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Holds no state of its own; each factory's returned statement keeps only the captured arguments
 * and does all its work inside execute, so one statement object can be executed more than once.
 */
public class StandardMLStatements {
    /**
     * Chooses the shorter encoding when the operand fits in one byte. For example, 0x34 emits
     * zeroPageOpCode, 0x34, while 0x1234 emits normalOpCode, 0x34, 0x12 (low byte first).
     */
    public static final JBStatementI createByteOperandAndLoHiShortOrByteValue(
            final int normalOpCode,
            final int zeroPageOpCode,
            final JBIntExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                // The expression's long result is narrowed to int here, so any bits above 32 are
                // dropped before the range checks below.
                int value = (int) valueExpression.getIntValue(environment,
                        variables);
                int byteValue = value & 0xff; // byte
                int shortValue = value & 0xffff; // short
                // True only for 0..255; negative values fail because masking clears their sign
                // bits, so -1 gives 0xff, which is not equal to -1.
                if (byteValue == value) {
                    environment.addBytes(zeroPageOpCode, byteValue);
                } else {
                    // Values outside 0..0xffff, such as 0x12345 or any negative number, are
                    // reported; the masked bytes are still emitted, so 0x12345 writes 0x45, 0x23.
                    if (shortValue != value) {
                        environment.invalidAddressError(value, parseMark);
                    }
                    // Operand bytes go out little-endian: the low byte first, then bits 8..15 of
                    // the address.
                    environment.addBytes(normalOpCode, byteValue,
                        (shortValue >> 8));
                }
            }
        };
    }

    /**
     * Always uses the three-byte form, even for addresses below 0x100, so the instruction length
     * never depends on the value.
     */
    public static final JBStatementI createByteOperandAndLoHiShortValue(
            final int normalOpCode,
            final JBIntExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                int value = (int) valueExpression.getIntValue(environment,
                        variables);
                int byteValue = value & 0xff; //byte
                int shortValue = value & 0xffff; //short
                // Any value not in 0..0xffff is reported, negative ones included, because masking
                // changes them.
                if (shortValue != value) {
                    environment.invalidAddressError(value, parseMark);
                }
                // The high byte comes from shortValue, which is already masked to 16 bits, so
                // shifting right by 8 leaves at most 0xff.
                environment.addBytes(normalOpCode, byteValue, (shortValue >> 8));
            }
        };
    }

    /**
     * Emits a two-byte instruction whose operand must be 0..255; out-of-range values are reported
     * as invalid values, not addresses, and their low byte is written.
     */
    public static final JBStatementI createByteOperandByteValue(
            final int normalOpCode,
            final JBIntExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                int value = (int) valueExpression.getIntValue(environment,
                        variables);
                int byteValue = value & 0xff; //byte
                if (byteValue != value) {
                    environment.invalidValueError(value, parseMark);
                }
                environment.addBytes(normalOpCode, byteValue);
            }
        };
    }

    /**
     * Used when the operand is a forward reference: three bytes are laid down now and the last two
     * are patched when the JDelayedIntExpressionI delivers its value.
     */
    public static final JBStatementI createByteOperandAndDelayedLoHiShortValue(
            final int normalOpCode,
            final JDelayedIntExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // The opcode must be written before allocateBytes so that the reserved operand
                // bytes follow it directly in the output.
                environment.addByte(normalOpCode);

                // The reserved mark is captured by the callback, which is the only place these two
                // bytes are ever set.
                final ByteMarkI allocation = environment.allocateBytes(2);

                // The request is registered with the same environment and variables used for this
                // execution, so the value is resolved in this statement's context.
                valueExpression.addRequest(new JDelayedIntUserI() {
                        public void intValueAvailable(long valueBase) {
                            int value = (int) valueBase;
                            int byteValue = value & 0xff; //byte
                            int shortValue = value & 0xffff; //short
                            // The comparison is against the original long, so values outside the
                            // int range are also reported, not only ones above 0xffff.
                            if (shortValue != valueBase) {
                                environment.invalidAddressError(value,
                                    parseMark);
                            }
                            // Fills the reservation little-endian, for example 0xC000 becomes
                            // 0x00, 0xC0.
                            allocation.setBytes(byteValue, (shortValue >> 8));
                        }
                    }, environment, variables);
            }
        };
    }

    /**
     * Same three-byte layout as the overload above, but the delayed value comes through
     * GRuntimeValue.requestDelayedValue instead of a JDelayedIntUserI request.
     */
    public static final JBStatementI createByteOperandAndDelayedLoHiShortValue(
            final int normalOpCode,
            final JBDelayedGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                environment.addByte(normalOpCode);

                final ByteMarkI allocation = environment.allocateBytes(2);

                // The value accessor is fetched after the opcode and reservation are in place;
                // only the callback below reads the value.
                GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                // The callback may run immediately or later; either way it writes only into the
                // already reserved bytes, so the cursor position at that time does not matter.
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue gValue) {
                            // The value is read as a long and range-checked against that long
                            // before narrowing, as in the overload above.
                            long valueBase = gValue.getIntValue();
                            int value = (int) valueBase;
                            int byteValue = value & 0xff; //byte
                            int shortValue = value & 0xffff; //short
                            if (shortValue != valueBase) {
                                environment.invalidAddressError(value,
                                    parseMark);
                            }
                            allocation.setBytes(byteValue, (shortValue >> 8));

                        }
                    });
            }
        };
    }

    /**
     * If the value can be resolved now, the short zero-page form may be used; otherwise the full
     * three-byte form is reserved, because the size cannot change once later bytes have been laid
     * down.
     */
    public static final JBStatementI createByteOperandAndDelayedLoHiShortOrByteValue(
            final int normalOpCode,
            final int zeroPageOpCode,
            final JDelayedIntExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // Only in this branch may the instruction be two bytes long, so the choice of form
                // depends on availability at execute time, not on the eventual value.
                if (valueExpression.isValueAvailable(environment, variables)) {
                    valueExpression.addRequest(new JDelayedIntUserI() {
                            public void intValueAvailable(long valueBase) {
                                int value = (int) valueBase;
                                int byteValue = value & 0xff; //byte
                                int shortValue = value & 0xffff; //short
                                // Uses a strict less-than, so 0x00..0xfe take the zero-page form,
                                // while 0xff and a negative value such as -1 (masked to 0xffff) go
                                // to the three-byte branch.
                                if (shortValue < 0xff) {
                                    //Use the zp version
                                    environment.addBytes(zeroPageOpCode,
                                        byteValue);
                                } else {
                                    // Reached for masked values 0xff..0xffff; values whose
                                    // original long lies outside that range are reported, and
                                    // their masked bytes are still written.
                                    if (shortValue != valueBase) {
                                        environment.invalidAddressError(value,
                                            parseMark);
                                    }
                                    environment.addBytes(normalOpCode,
                                            byteValue, (shortValue >> 8));
                                }
                            }
                        }, environment, variables);
                } else {
                    // For an unresolved value the long opcode is committed at once, even if the
                    // value later turns out to be below 0x100.
                    environment.addByte(normalOpCode);

                    // Two operand bytes are reserved; the callback below fills them low byte
                    // first.
                    final ByteMarkI allocation = environment.allocateBytes(2);

                    valueExpression.addRequest(new JDelayedIntUserI() {
                            public void intValueAvailable(long valueBase) {
                                int value = (int) valueBase;
                                int byteValue = value & 0xff; //byte
                                int shortValue = value & 0xffff; //short
                                // No zero-page decision is made here; a small value such as 0x10
                                // is written as 0x10, 0x00 into the reserved bytes.
                                if (shortValue != valueBase) {
                                    environment.invalidAddressError(value,
                                        parseMark);
                                }
                                allocation.setBytes(byteValue, (shortValue >> 8));
                            }
                        }, environment, variables);
                }
            }
        };
    }

    /**
     * Callback for the GRuntimeValue form of the short-or-byte encoding. It tells apart a value
     * delivered during requestDelayedValue from one delivered later; finishedImmediate must be
     * called right after requestDelayedValue to mark that boundary.
     */
    private static final class ByteOperandAndDelayedLoHiShortOrByteValueHandler
        implements GDelayedValueUser {
        /**
         * Stays true until finishedImmediate runs; a valueAvailable call seen while it is true is
         * treated as already known and may pick the two-byte form.
         */
        private boolean isImmediate_ = true;
        /**
         * Set once an immediate value has been written, so finishedImmediate does not also emit an
         * opcode and reserve operand bytes.
         */
        private boolean isDone_ = false;
        private final RuntimeEnvironment environment_;
        private final RuntimeVariableAccessI variables_;
        private final int normalOpCode_;
        private final int zeroPageOpCode_;
        private final CompileObjectMark parseMark_;
        /**
         * Stays null unless finishedImmediate ran without an immediate value; a later
         * valueAvailable writes through it.
         */
        private ByteMarkI allocationMark_;
        ByteOperandAndDelayedLoHiShortOrByteValueHandler(int normalOpCode,
            int zeroPageOpCode, RuntimeEnvironment environment,
            RuntimeVariableAccessI variables, CompileObjectMark parseMark) {
            normalOpCode_ = normalOpCode;
            zeroPageOpCode_ = zeroPageOpCode;
            environment_ = environment;
            variables_ = variables;
            parseMark_ = parseMark;
        }

        /**
         * When no value was delivered during the request, this commits the three-byte long form
         * and reserves two operand bytes for the later callback.
         */
        public void finishedImmediate() {
            isImmediate_ = false;
            // If the value already arrived, the instruction is complete and nothing more is
            // written.
            if (!isDone_) {
                environment_.addByte(normalOpCode_);
                allocationMark_ = environment_.allocateBytes(2);
            }
        }

        /**
         * Dispatches on isImmediate_: before finishedImmediate, bytes go straight to the
         * environment; after it, they go into the reserved mark.
         */
        public void valueAvailable(GRuntimeValue valueSource) {
            long valueBase = valueSource.getIntValue();
            if (isImmediate_) {
                //Write the immediate value directly
                int value = (int) valueBase;
                int byteValue = value & 0xff; //byte
                int shortValue = value & 0xffff; //short
                // Same cut-off as the JDelayedIntExpressionI version: masked values below 0xff use
                // the two-byte zero-page form, so 0x42 emits zeroPageOpCode, 0x42.
                if (shortValue < 0xff) {
                    environment_.addBytes(zeroPageOpCode_, byteValue);
                } else {
                    if (shortValue != valueBase) {
                        environment_.invalidAddressError(value, parseMark_);
                    }
                    environment_.addBytes(normalOpCode_, byteValue,
                        (shortValue >> 8));
                }
                // Marks the instruction as written so that the following finishedImmediate call
                // does nothing.
                isDone_ = true;
            } else {
                //Process a delayed value
                int value = (int) valueBase;
                int byteValue = value & 0xff; //byte
                int shortValue = value & 0xffff; //short
                if (shortValue != valueBase) {
                    environment_.invalidAddressError(value, parseMark_);
                }
                // Fills the two bytes reserved by finishedImmediate low byte first; this path
                // relies on finishedImmediate having run before the value arrived.
                allocationMark_.setBytes(byteValue, (shortValue >> 8));
            }
        }
    }

    /**
     * Wires the handler above to a general expression: the request comes first, then
     * finishedImmediate, which is the call order the handler needs.
     */
    public static final JBStatementI createByteOperandAndDelayedLoHiShortOrByteValue(
            final int normalOpCode,
            final int zeroPageOpCode,
            final JBGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // The accessor is fetched before anything is written, so no bytes exist yet when
                // the handler decides between the two forms.
                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                final ByteOperandAndDelayedLoHiShortOrByteValueHandler handler = 
                    new ByteOperandAndDelayedLoHiShortOrByteValueHandler(
                        normalOpCode, zeroPageOpCode, environment, variables,
                        parseMark);
                // Any value delivered inside this call is written straight away in its shortest
                // fitting form.
                valueAccess.requestDelayedValue(handler);
                // Must come after requestDelayedValue; called earlier, an immediate value would be
                // written after the long opcode and reservation already exist.
                handler.finishedImmediate();
            }
        };
    }

    /**
     * Emits a fixed byte array unchanged, with no range checks; parseMark is captured but not
     * used.
     */
    public static final JBStatementI createBytesOutput(final short[] bytes,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                environment.addBytes(bytes);
            }
        };
    }

    /**
     * Same as createBytesOutput but routes the array through addMetaBytes rather than addBytes.
     */
    public static final JBStatementI createMetaBytesOutput(
        final short[] bytes,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                environment.addMetaBytes(bytes);
            }
        };
    }

    /**
     * Computes an 8-bit relative branch operand from a base address and a target address.
     * Out-of-range offsets are reported, and the low byte of the difference is still returned.
     */
    final static int getDifference(int currentAddress, int targetAddressRaw,
        RuntimeEnvironment environment, CompileObjectMark parseMark) {
        // Only the target is masked to 16 bits; currentAddress is used as given.
        int targetAddress = (targetAddressRaw & 0xffff);
        int difference = targetAddress - currentAddress;
        int BYTE_FROM = -128;
        int BYTE_TO = 127;
        // The valid signed range is -128..127; for example base 0x1002 and target 0x1100 give 254,
        // which is reported.
        if ((difference < BYTE_FROM) || (difference > BYTE_TO)) {
            environment.invalidBranchError(difference, parseMark);
        }

        // Two's-complement low byte: base 0x1002 and target 0x0FF0 give -18, which is returned as
        // 0xEE.
        return difference & 0xff;
    }

    /**
     * Two-byte relative branch whose target comes later: the opcode is written, the base address
     * is recorded, and one byte is reserved for the offset.
     */
    public static final JBStatementI createByteOperandDelayedByteRelativeValue(
            final int normalOpCode,
            final JDelayedIntExpressionI addressExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // The opcode is written before the cursor is read, so the base computed next is
                // measured from the cursor after the opcode plus one, which covers the offset
                // byte.
                environment.addByte(normalOpCode);

                //Установка смещения
                final int branchBaseAddress = environment.getCursorAddress() +
                    1;

                //А теперь значение - которое будет вычислено позже
                final ByteMarkI allocation = environment.allocateBytes(1);

                //Разбираем значение, когда станет известно
                addressExpression.addRequest(new JDelayedIntUserI() {
                        // The base was captured at execute time, so the offset stays correct
                        // however much output has been added before this callback runs.
                        public void intValueAvailable(long addressValue) {
                            int difference = getDifference(branchBaseAddress,
                                    (int) addressValue, environment, parseMark);
                            // Writes the single reserved byte, which getDifference has already
                            // reduced to 0..255.
                            allocation.setBytes(difference);
                        }
                    }, environment, variables);
            }
        };
    }

    /**
     * Same as the overload above, but the target is delivered as a GRuntimeValue.
     */
    public static final JBStatementI createByteOperandDelayedByteRelativeValue(
            final int normalOpCode,
            final JBDelayedGeneralExpressionI addressExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // As above, the opcode must precede reading the cursor so that the base address
                // plus one skips the offset byte.
                environment.addByte(normalOpCode);

                // Fetching the accessor does not move the cursor, so the base address read next
                // still follows the opcode.
                GRuntimeValue valueAccess = addressExpression.getValueAccess(environment,
                        variables);

                //Установка смещения
                final int branchBaseAddress = environment.getCursorAddress() +
                    1;

                //А теперь значение - которое будет вычислено позже
                final ByteMarkI allocation = environment.allocateBytes(1);

                //Разбираем значение, когда станет известно
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        // The target is narrowed to int before getDifference masks it to 16 bits.
                        public void valueAvailable(GRuntimeValue value) {
                            long addressValue = value.getIntValue();
                            int difference = getDifference(branchBaseAddress,
                                    (int) addressValue, environment, parseMark);
                            allocation.setBytes(difference);
                        }
                    });
            }
        };
    }

    /**
     * Relative branch whose target is known now, so the offset byte is computed and written
     * directly with no reservation.
     */
    public static final JBStatementI createByteOperandByteRelativeValue(
            final int normalOpCode,
            final JBIntExpressionI addressExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // The cursor is read after the opcode is written, so the base address plus one
                // points past the offset byte.
                environment.addByte(normalOpCode);

                // Narrowing to int and then masking to 0xffff keeps only the low 16 bits of the
                // target.
                int value = (int) addressExpression.getIntValue(environment,
                        variables);
                //Установка смещения
                int targetAddress = (value & 0xffff);
                // For example, if the cursor is 0x2001 after the opcode, the base is 0x2002, and a
                // target of 0x2010 gives offset 0x0E.
                int currentAddress = environment.getCursorAddress() + 1;
                int difference = getDifference(currentAddress, targetAddress,
                        environment, parseMark);
                // An out-of-range offset has already been reported by getDifference, and its low
                // byte is still written.
                environment.addByte(difference);
            }
        };
    }

    /**
     * Emits a plain two-byte branch when the target is within reach, and otherwise an inverted
     * branch that hops over a three-byte absolute jump to the target.
     */
    public static final JBStatementI createLongBranchOperandLoHiAddressValue(
            final int normalOpCode, final int oppositeOpCode,
            final int jumpOpCode, final JBIntExpressionI addressExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                int value = (int) addressExpression.getIntValue(environment,
                        variables);

                int targetAddress = (value & 0xffff);
                // The cursor is read before anything is written, so base plus 2 is the address
                // after a two-byte branch, the point short offsets are measured from.
                int currentAddress = environment.getCursorAddress() + 2; //Two bytes for the branch

                // For example, cursor 0x1000 and target 0x1100 give base 0x1002 and difference
                // 254, which forces the long form.
                int difference = targetAddress - (currentAddress & 0xffff);

                int BYTE_FROM = -128;
                int BYTE_TO = 127;

                // The long form is five bytes: oppositeOpCode, 3, jumpOpCode, low byte, high byte.
                // The 3 makes the inverted branch skip exactly the jump instruction.
                if ((difference < BYTE_FROM) || (difference > BYTE_TO)) {
                    //Переехали - надо делать дейстительно длинный переход
                    environment.addByte(oppositeOpCode);
                    environment.addByte(3); //Пропускаем оба байта адреса
                    //Скомпилировать безусловный переход
                    environment.addByte(jumpOpCode);
                    // The jump address goes low byte first; for target 0x1100 that is 0x00, then
                    // 0x11.
                    environment.addByte(targetAddress & 0xff);
                    environment.addByte((targetAddress >> 8) & 0xff);
                } else {
                    // A negative difference is passed to addByte unmasked in this branch.
                    environment.addByte(normalOpCode);
                    environment.addByte(difference);
                }
            }
        };
    }

    /**
     * Always emits the five-byte long form, because the target is not known when the size must be
     * fixed; the only later work is patching the two jump address bytes.
     */
    public static final JBStatementI createLongBranchOperandDelayedLoHiAddressValue(
            final int oppositeOpCode,
            final int jumpOpCode,
            final JBDelayedGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                //Вычисляем на всякий случай - вообще-то получать значение смещение не хочется
                final int currentAddress = environment.getCursorAddress() + 2; //Два байта для перехода

                // The inverted branch with operand 3 jumps over the three-byte jump when its
                // condition holds.
                environment.addByte(oppositeOpCode);
                // The 3 counts the jump opcode plus its two address bytes, which are reserved
                // next.
                environment.addByte(3); //Пропускаем оба байта адреса
                //Скомпилировать безусловный переход
                environment.addByte(jumpOpCode);

                //А теперь значение - которое будет вычислено позже
                final ByteMarkI allocation = environment.allocateBytes(2);

                // The accessor is fetched after the layout is complete, so the callback only fills
                // in the address.
                GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                //Разбираем значение, когда станет известно
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue gValue) {
                            long valueBase = gValue.getIntValue();
                            int value = (int) valueBase;
                            int targetAddress = (value & 0xffff);

                            // currentAddress is used only to spot targets that a short branch
                            // could have reached; it does not change the emitted bytes.
                            int difference = targetAddress -
                                (currentAddress & 0xffff);

                            int BYTE_FROM = -128;
                            int BYTE_TO = 127;

                            // A target within -128..127 of the short-branch end gets a warning,
                            // but the long form has already been emitted and stays.
                            if ((difference >= BYTE_FROM) &&
                                    (difference <= BYTE_TO)) {
                                environment.longBranchNotNeededWarning(difference,
                                    parseMark);
                            }
                            // The full 16-bit target is written low byte first into the bytes
                            // after jumpOpCode.
                            allocation.setBytes(targetAddress & 0xff,
                                (targetAddress >> 8) & 0xff);

                        }
                    });
            }
        };
    }

    /**
     * Two-byte instruction with a delayed 8-bit operand: the opcode is written now and one
     * reserved byte is filled when the value arrives.
     */
    public static final JBStatementI createByteOperandAndDelayedByteValue(
            final int normalOpCode,
            final JBGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                //Записать данный байт
                environment.addByte(normalOpCode);

                // The cursor read here is not used by the callback below.
                int currentAddress = environment.getCursorAddress();

                //А теперь значение - которое будет вычислено позже
                final ByteMarkI allocation = environment.allocateBytes(1);

                GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = (int) valueBase.getIntValue();
                            int byteValue = value & 0xff; //byte
                            // Only 0..255 passes; for example 300 is reported, and its low byte
                            // 0x2C is still written.
                            if (byteValue != value) {
                                environment.invalidAddressError(value,
                                    parseMark);
                            }
                            allocation.setBytes(byteValue);
                        }
                    });
            }
        };
    }

    /**
     * The bit number is known now and is checked at once, while the address arrives later. The
     * word is address | fixedBits | bit << 7, so bit 3 adds 0x180. The address must be 0..127:
     * 0x04 and 0x21 both pass, while 0x80 is reported.
     */
    public static final JBStatementI createPic16DelayedBitSet(
            final int fixedBits, final JBGeneralExpressionI addressExpression,
            final JBIntExpressionI bitExpression,
            final CompileObjectMark parseMark) {
        // All the bytes of this 16-bit word come from the callback; nothing is written at execute
        // time beyond the two-byte reservation.
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                //Получим два байта
                final ByteMarkI allocation = environment.allocateBytes(2);

                final GRuntimeValue addressAccess = addressExpression.getValueAccess(environment,
                        variables);

                // The bit number is read immediately, not delayed, so it must be resolvable when
                // the statement executes.
                final long bit = bitExpression.getIntValue(environment,
                        variables);

                // An out-of-range bit is reported, but the word below still uses only its low
                // three bits, so bit 9 would encode as bit 1.
                if ((bit < 0) || (bit > 7)) {
                    environment.invalidBitError(bit, parseMark);
                }

                //Обрабатываем значение адреса
                addressAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int addressValue = (int) valueBase.getIntValue();

                            // The mask keeps seven bits, so negative addresses also fail the
                            // equality check below.
                            int addressByteValue = (addressValue & 0x7f); //7 -bit 0000.0000 0111.1111

                            if (addressByteValue != addressValue) {
                                environment.invalidAddressError(addressValue,
                                    parseMark);
                            }
                            // The shift binds tighter than the OR, so only the masked bit number
                            // is moved up to bit 7 before being combined.
                            allocation.setLoHiWord(addressByteValue |
                                fixedBits | (((int) bit) & 7) << 7);
                        }
                    });
            }
        };
    }

    /**
     * Builds a 16-bit word from fixedBits and a delayed 7-bit register address; the two bytes are
     * reserved before the value is requested.
     */
    public static final JBStatementI createPic16DelayedFileRegister(
            final int fixedBits,
            final JBGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                //Получим два байта
                final ByteMarkI allocation = environment.allocateBytes(2);

                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                //Обрабатываем значение адреса
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = (int) valueBase.getIntValue();

                            // Addresses 0..127 pass unchanged; 0x85 is reported and encodes as
                            // 0x05.
                            int byteValue = (value & 0x7f); //7 -bit 0000.0000 0111.1111

                            if (byteValue != value) {
                                environment.invalidAddressError(value, parseMark);
                            }
                            // The low seven bits of the word are assumed to be clear in fixedBits,
                            // since the address is ORed in without masking fixedBits.
                            allocation.setLoHiWord(byteValue | fixedBits);
                        }
                    });
            }
        };
    }

    /**
     * Relative branch packed into a 16-bit word: a 9-bit two's-complement offset ORed with
     * fixedBits, computed when the target becomes known.
     */
    public static final JBStatementI createPic16DelayedBranchRel(
            final int fixedBits,
            final JBGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                //Получим два байта
                final ByteMarkI allocation = environment.allocateBytes(2);
                // The cursor is read after the two bytes are reserved, and this captured value is
                // the base for the offset.
                final int currentAddress = environment.getCursorAddress();

                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                //Обрабатываем значение адреса
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int targetAddress = (int) valueBase.getIntValue();

                            // For example, a base of 0x20 and a target of 0x10 give offset -17.
                            int offset = targetAddress - currentAddress - 1;

                            // Accepted offsets are -255..254; values at or beyond those limits are
                            // reported, and the masked value is still written.
                            if ((offset <= -256) || (offset >= 255)) {
                                environment.invalidAddressError(targetAddress,
                                    parseMark);
                            }

                            // Keeping nine bits turns -17 into 0x1EF and 5 into 0x005.
                            int byteValue = (offset & 0x1ff); //9 -bit 0000.0001.1111.1111

                            allocation.setLoHiWord(byteValue | fixedBits);
                        }
                    });
            }
        };
    }

    /**
     * Like createPic16DelayedFileRegister, but the caller supplies the mask that sets how many low
     * bits the operand may use.
     */
    public static final JBStatementI createPic16DelayedBitMask(
            final int fixedBits,
            final JBGeneralExpressionI valueExpression,
            final int addressBitMask,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                //Получим два байта
                final ByteMarkI allocation = environment.allocateBytes(2);

                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                //Обрабатываем значение адреса
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = (int) valueBase.getIntValue();

                            // With addressBitMask 0x1f, for example, 0x1f passes and 0x20 is
                            // reported and encodes as 0; negative values also fail the check
                            // below.
                            int byteValue = (value & addressBitMask);

                            if (byteValue != value) {
                                environment.invalidAddressError(value, parseMark);
                            }
                            allocation.setLoHiWord(byteValue | fixedBits);
                        }
                    });
            }
        };
    }

    /**
     * Encodes a delayed signed literal of -32..31 as six two's-complement bits ORed into
     * fixedBits; the cursor read here is not used.
     */
    public static final JBStatementI createPic16Delayed6BitSignedLitteral(
            final int fixedBits,
            final JBGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                int currentAddress = environment.getCursorAddress();
                //Получим два байта
                final ByteMarkI allocation = environment.allocateBytes(2);

                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                //Обрабатываем значение адреса
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = (int) valueBase.getIntValue();

                            // Masking with 63 gives two's-complement form: -1 becomes 0x3F and -32
                            // becomes 0x20.
                            int byteValue = (value & 63);

                            // The range check uses the signed value rather than the masked one, so
                            // 31 passes while 32 is reported and would encode as 0x20.
                            if ((value < -32) || (value > 31)) {
                                environment.invalidValueError(value, parseMark);
                            }
                            allocation.setLoHiWord(byteValue | fixedBits);
                        }
                    });
            }
        };
    }

    /**
     * The literal occupies the low byte and upperBits is shifted into the high byte, so upperBits
     * 0x30 with value 0x12 gives word 0x3012.
     */
    public static final JBStatementI createPic16DelayedSimpleLitteral(
            final int upperBits, final JBGeneralExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                int currentAddress = environment.getCursorAddress();
                //Получим два байта
                final ByteMarkI allocation = environment.allocateBytes(2);

                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);

                //Обрабатываем значение адреса
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = (int) valueBase.getIntValue();

                            // Only 0..255 passes the check below; -1 is reported and encodes as
                            // 0xFF.
                            int byteValue = (value & 0xff);

                            if ((byteValue != value)) {
                                environment.invalidValueError(value, parseMark);
                            }
                            // upperBits is shifted without masking, so any bits it has above bit 7
                            // end up above bit 15 in the int passed to setLoHiWord.
                            allocation.setLoHiWord(byteValue | (upperBits << 8));
                        }
                    });
            }
        };
    }

    /**
     * The register operand is resolved and checked at execute time, while the immediate byte is
     * delayed; the two reserved bytes are filled in one setLoHiWord call.
     */
    public static final JBStatementI createAVRLDIValue(final int opCode,
        final JBGeneralExpressionI registerExp,
        final JBGeneralExpressionI valueExpression,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // The reservation comes first, so the word stays at this position whenever the
                // value callback runs.
                final ByteMarkI allocation = environment.allocateBytes(2);

                final GRuntimeValue valueAccess = valueExpression.getValueAccess(environment,
                        variables);
                //The register should be 16-31 by LDI we check it.

                final int register = registerExp.getValueAccess(environment,
                        variables).getInt32Value();
                // The check runs before the value request; regStore below assumes a register of 16
                // or more, since it subtracts 16.
                environment.checkAVRRegister16To31(register, parseMark);

                // The register is captured as a final local, so the callback uses the value read
                // at execute time.
                valueAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            long value = valueBase.getIntValue();
                            environment.checkInvalidByteValueError((int) value,
                                parseMark);

                            int byteValue = ((int) value) & 0xff;
                            // Registers 16..31 map to 0..15 for the four-bit field at bits 4..7.
                            int regStore = (register - 16);

                            // The byte is split into nibbles that go to bits 8..11 and bits 0..3.
                            // For example, register 20 with value 0xA5 gives opCode | 0xA45.
                            int byteHigh = (((byteValue) >> 4) & 0xf);
                            int byteLow = (byteValue & 0xf);

                            //MSB(),LSB() 
                            allocation.setLoHiWord(opCode | (byteHigh << 8) |
                                (regStore << 4) | byteLow);
                        }
                    });
            }
        };
    }

    /**
     * Both registers are resolved at once and the word is emitted directly, with no range checks
     * here; bits above the fields are dropped by the masks.
     */
    public static final JBStatementI createAVRTwoRegValue(final int opCodeBase,
        final JBGeneralExpressionI destinationRegisterExp,
        final JBGeneralExpressionI otherRegisterExp,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                int otherRegister = otherRegisterExp.getValueAccess(environment,
                        variables).getInt32Value();
                int destinationRegister = destinationRegisterExp.getValueAccess(environment,
                        variables).getInt32Value();

                //This opcode doesn't have any fixed value so we build it automatically:
                //bit 9 is the other register's fifth bit, bits 8-4 the destination register and
                //bits 3-0 the other register's low four bits.
                int wordValue = opCodeBase |
                    ((otherRegister & 0x10) << 5) |
                    ((destinationRegister & 0x1f) << 4) |
                    (otherRegister & 0xf);
                // For example, destination 3 and other register 17 (0x11) give opCodeBase | 0x200
                // | 0x30 | 0x1 = opCodeBase | 0x231.
                environment.addLoHiWord(wordValue);
            }
        };
    }

    //For two register in 16-31 range.
    public static final JBStatementI createAVRTwoRegUpper16Value(
        final int opCodeBase,
        final JBGeneralExpressionI destinationRegisterExp,
        final CompileObjectMark destinationParseMark,
        final JBGeneralExpressionI otherRegisterExp,
        final CompileObjectMark otherParseMark) {
        // Emits the word directly; both registers must be 16..31, since each field stores register
        // minus 16 in four bits.
        return new JBStatementI() {
            public void execute(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
                int destinationRegister = destinationRegisterExp.getValueAccess(environment,
                        variables).getInt32Value();
                int otherRegister = otherRegisterExp.getValueAccess(environment,
                        variables).getInt32Value();
                // Each register is checked against its own parse mark, so an error points at the
                // operand at fault.
                environment.checkAVRRegister16To31(otherRegister,
                    otherParseMark);
                environment.checkAVRRegister16To31(destinationRegister,
                    destinationParseMark);
                //This opcode doesn't have any fixed value so we build it manually
                int wordValue = opCodeBase |
                    (((destinationRegister - 16) & 0xf) << 4) |
                    ((otherRegister - 16) & 0xf);
                // For example, destination 18 and other register 20 give opCodeBase | 0x24.
                environment.addLoHiWord(wordValue);
            }
        };
    }

    /**
     * Relative jump packed as a four-bit code in bits 12..15 and a 12-bit signed word offset in
     * bits 0..11, filled in once the target address is known.
     */
    public static final JBStatementI createRelativeJump(
        final int highNibbleCode,
        final JBDelayedGeneralExpressionI addressX,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                final ByteMarkI allocation = environment.allocateBytes(2);
                // The cursor is read after the two bytes are reserved, and this captured value is
                // the base for the offset.
                final int baseAddress = environment.getCursorAddress();
                GRuntimeValue addressAccess = addressX.getValueAccess(environment,
                        variables);

                //Значение которое будет вычислено позже
                addressAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = ((int) valueBase.getIntValue());
                            //Divide by 2:
                            int offset = (value - baseAddress) / 2;
                            // Integer division truncates toward zero, so a byte distance of -3
                            // becomes offset -1; offsets beyond -2048..2047 words are reported.
                            if ((offset < -2048) || (offset > 2047)) {
                                environment.invalidAddressError(value,
                                    parseMark);
                            }

                            // Keeps 12 bits of two's complement: offset -8 becomes 0xFF8.
                            offset = offset & 0xfff;
                            // For example, highNibbleCode 0xC with offset 0xFF8 gives 0xCFF8.
                            allocation.setLoHiWord((highNibbleCode << 12) |
                                offset);
                        }
                    });
            }
        };
    }

    /**
     * The byte difference is halved to a word offset that must be -64..63. Kept as seven bits,
     * it is shifted up to start at bit 3 and ORed with baseOpcode.
     */
    public static final JBStatementI createAVRBranch(final int baseOpcode,
        final JBDelayedGeneralExpressionI addressX,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                final ByteMarkI allocation = environment.allocateBytes(2);
                // As in createRelativeJump, the base is read after the reservation and captured
                // for the callback.
                final int baseAddress = environment.getCursorAddress();
                GRuntimeValue addressAccess = addressX.getValueAccess(environment,
                        variables);

                //Значение которое будет вычислено позже
                addressAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = ((int) valueBase.getIntValue());
                            //Divide by 2:
                            int offset = (value - baseAddress) / 2;
                            // For example, a base of 0x200 and a target of 0x1F0 give offset -8,
                            // which encodes as 0x78 and shifts to 0x3C0.
                            if ((offset < -64) || (offset > 63)) {
                                environment.invalidAddressError(value,
                                    parseMark);
                            }

                            offset = offset & 0x7f;
                            allocation.setLoHiWord(baseOpcode | (offset << 3));
                        }
                    });
            }
        };
    }

    /**
     * Builds an I/O word whose register is known now and whose I/O address is delayed; isInput
     * chooses the base 0xb000 or 0xb800.
     */
    public static final JBStatementI createAVRInOutValue(
        final JBGeneralExpressionI registerExp, final boolean isInput,
        final JBGeneralExpressionI ioAddressExpression,
        final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                final int register = registerExp.getValueAccess(environment,
                        variables).getInt32Value();

                // The register is shifted into bits 4..8 without masking or a range check here.
                final int baseBits = isInput
                    ? (0xb000 | (register << 4)) : (0xb800 | (register << 4));

                final ByteMarkI allocation = environment.allocateBytes(2);

                GRuntimeValue ioAddressAccess = ioAddressExpression.getValueAccess(environment,
                        variables);

                //Значение которое будет вычислено позже
                ioAddressAccess.requestDelayedValue(new GDelayedValueUser() {
                        public void valueAvailable(GRuntimeValue valueBase) {
                            int value = ((int) valueBase.getIntValue());
                            // The address is checked to be 0..63 before it is masked and split.
                            environment.check0To63ValueError(value, parseMark);
                            int ioAddressValue = value & 63;
                            // Bits 4..5 of the I/O address are moved to bits 9..10 of the word,
                            // and bits 0..3 stay in place.
                            int addressHigh = (ioAddressValue >> 4) & 3; //2 bit
                            int addressLow = (ioAddressValue & 0xf); //4 bit
Debug.println(new Object[]{ "AVR INOUT ", ioAddressValue, " reg:", register }
                );
                            // For example, input with register 16 and address 0x3F gives 0xb000 |
                            // 0x100 | 0x600 | 0xF = 0xB70F.
                            allocation.setLoHiWord(baseBits | addressLow |
                                (addressHigh << 9));
                        }
                    });
            }
        };
    }

    /**
     * JDelayedIntExpressionI overload of createByteOperandAndDelayedByteValue: the opcode is
     * written now and one reserved byte is filled by the request callback.
     */
    public static final JBStatementI createByteOperandAndDelayedByteValue(
            final int normalOpCode,
            final JDelayedIntExpressionI valueExpression,
            final CompileObjectMark parseMark) {
        return new JBStatementI() {
            public void execute(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
                // The opcode comes before the reservation so that the operand byte directly
                // follows it.
                environment.addByte(normalOpCode);

                final ByteMarkI allocation = environment.allocateBytes(1);
                valueExpression.addRequest(new JDelayedIntUserI() {
                        public void intValueAvailable(long valueBase) {
                            int value = (int) valueBase;
                            int byteValue = value & 0xff;
                            // The long is narrowed to int before this check, so only values that
                            // are 0..255 after narrowing pass; others are reported as address
                            // errors and their low byte is written.
                            if (byteValue != value) {
                                environment.invalidAddressError(value,
                                    parseMark);
                            }
                            allocation.setBytes(byteValue);
                        }
                    }, environment, variables);
            }
        };
    }
}
