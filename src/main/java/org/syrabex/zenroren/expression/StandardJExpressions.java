/*
 * Builds the expression objects that the rest of the program evaluates against a
 * RuntimeEnvironment and a RuntimeVariableAccessI. It offers fixed constants, arithmetic and
 * comparison combinators, conversions between int, double, boolean, string and general values,
 * variable references looked up by VariableIndex, and delayed values handed to a callback once
 * known. Arithmetic factories first ask their operands, through queryOptimise or queryTwoValue,
 * whether they are plain constants. When they are, the result is folded into a new fixed
 * expression at build time; otherwise a wrapper evaluates the operands on every call. The built
 * expressions keep only their construction arguments, so one expression can be evaluated many
 * times against different variable sets.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JDelayedIntUserI;
import org.syrabex.zenroren.compiling.JStructI;
import org.syrabex.zenroren.general.JIntegerType;
import org.syrabex.zenroren.general.JUtils;
import org.syrabex.zenroren.general.ZenrorenConstants;
import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeStringExpressionI;
import org.syrabex.zenroren.types.JGroupTypeI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Static factories and shared constants only; nothing here keeps per-instance state except
 * GeneralToStringConverter and the private DelayedUser holder.
 */
public final class StandardJExpressions {

    /**
     * Zero constant built with createFixedInt, so it reports itself as a direct value and takes
     * part in constant folding like any other fixed int.
     */
    public static final JBIntExpressionI DEFAULT_INT = StandardJExpressions
            .createFixedInt(0);

    /**
     * Wraps DEFAULT_INT as a delayed int. It must stay below DEFAULT_INT, because naming
     * DEFAULT_INT by its simple name in an earlier static initializer is an illegal forward
     * reference that Java rejects.
     */
    public static final JDelayedIntExpressionI DEFAULT_ADDRESS = JBIntExpressionI
            .createDelayedVersion(DEFAULT_INT);

    /**
     * Empty-string constant. It is also the starting value of GeneralToStringConverter.result_, so
     * a converter read before any callback yields "".
     */
    public static final JBStringExpressionI DEFAULT_STRING = StandardJExpressions
            .createFixedString("");

    public static final JBDoubleExpressionI DEFAULT_DOUBLE = StandardJExpressions
            .createFixedDouble(0.0);

    public static final JBBooleanExpressionI DEFAULT_BOOLEAN = JBBooleanExpressionI.FALSE;

    /**
     * Delayed expression that is available at once and evaluates to void; both ways of reading it
     * give a void value.
     */
    public static final JBDelayedGeneralExpressionI DEFAULT_DELAYED = new JBDelayedGeneralExpressionI() {

        @Override
        public boolean isValueAvailable(
                final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
            return true;
        }

        @Override
        public void getValueInto(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables,
                final GRuntimeValue target) {
            // Writes void into the caller's target with the NoNotify setter, while getValueAccess
            // below uses setAsVoid on a value of its own.
            target.setAsVoidNoNotify();
        }

        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            // Builds a new GRuntimeValue on each call, so a caller that changes the returned value
            // does not affect later calls.
            return new GRuntimeValue().setAsVoid();
        }
    };

    /**
     * Same behaviour as DEFAULT_DELAYED (always available, always void), but typed as a plain
     * general expression.
     */
    public static final JBGeneralExpressionI NULL_EXPRESSION = new JBGeneralExpressionI() {

        @Override
        public boolean isValueAvailable(
                final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables) {
            return true;
        }

        @Override
        public void getValueInto(final RuntimeEnvironment environment,
                final RuntimeVariableAccessI variables,
                final GRuntimeValue target) {
            target.setAsVoidNoNotify();
        }

        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            return new GRuntimeValue().setAsVoid();
        }
    };

    /**
     * One binary arithmetic operation with a long form and a double form, so a single handler
     * constant such as SIMPLE_DIVISION serves both the int factories (createSimpleInt,
     * createSimpleFixedInt) and the double factories (createSimpleDouble,
     * createSimpleFixedDouble). The first argument is always the left operand.
     */
    interface SimpleNumberI {
        long getIntValue(long first, long second);

        double getDoubleValue(double first, double second);
    }

    /**
     * Comparison of two numbers giving a boolean. The int form takes Java int, while the
     * arithmetic handlers above take long.
     */
    public interface NumberToBooleanOpHandlerI {
        boolean calculateDouble(double first, double second);

        boolean calculateInt(int first, int second);
    }

    /**
     * Strict less-than. For example calculateDouble(2.0, 3.0) gives true and calculateInt(3, 3)
     * gives false. Under Java rules any comparison with NaN is false, so NaN never compares less.
     */
    public static final NumberToBooleanOpHandlerI LESS_THAN = new NumberToBooleanOpHandlerI() {
        public boolean calculateDouble(double first, double second) {
            if (first < second) {
                return true;
            } else {
                return false;
            }
        }

        public boolean calculateInt(int first, int second) {
            if (first < second) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Strict greater-than: calculateInt(5, 2) gives true, calculateInt(2, 2) gives false; NaN
     * compares false here too.
     */
    public static final NumberToBooleanOpHandlerI GREATER_THAN = new NumberToBooleanOpHandlerI() {
        public boolean calculateDouble(double first, double second) {
            if (first > second) {
                return true;
            } else {
                return false;
            }
        }

        public boolean calculateInt(int first, int second) {
            if (first > second) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Less-than-or-equal: equal operands such as 3 and 3 give true. With NaN on either side the
     * double form gives false.
     */
    public static final NumberToBooleanOpHandlerI LESS_THAN_OR_EQUAL = new NumberToBooleanOpHandlerI() {
        public boolean calculateDouble(double first, double second) {
            if (first <= second) {
                return true;
            } else {
                return false;
            }
        }

        public boolean calculateInt(int first, int second) {
            if (first <= second) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Greater-than-or-equal: calculateDouble(3.0, 3.0) and calculateDouble(4.0, 3.0) both give
     * true; NaN on either side gives false.
     */
    public static final NumberToBooleanOpHandlerI GREATER_THAN_OR_EQUAL = new NumberToBooleanOpHandlerI() {
        public boolean calculateDouble(double first, double second) {
            if (first >= second) {
                return true;
            } else {
                return false;
            }
        }

        public boolean calculateInt(int first, int second) {
            if (first >= second) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Boolean operation on two booleans that have already been computed.
     */
    public interface BooleanToBooleanOpHandlerI {
        boolean calculate(boolean first, boolean second);
    }

    /**
     * Both operands are evaluated before calculate is called, so the && here only combines the two
     * values; it cannot skip evaluating the second operand.
     */
    public static final BooleanToBooleanOpHandlerI AND_BOOLEAN = (first, second) -> first && second;

    public static final BooleanToBooleanOpHandlerI OR_BOOLEAN = (first, second) -> first || second;

    /**
     * Exclusive or: true with true gives false, true with false gives true.
     */
    public static final BooleanToBooleanOpHandlerI XOR_BOOLEAN = (first, second) -> first ^ second;

    /**
     * Bitwise operation on two ints.
     */
    public interface IntToIntOpHandlerI {
        int calculate(int first, int second);
    }

    /**
     * Bitwise and, e.g. 12 (1100) and 10 (1010) give 8 (1000).
     */
    public static final IntToIntOpHandlerI AND_INT = (first, second) -> first & second;

    /**
     * Bitwise or, e.g. 12 and 10 give 14 (1110).
     */
    public static final IntToIntOpHandlerI OR_INT = (first, second) -> first | second;

    /**
     * Bitwise xor, e.g. 12 and 10 give 6 (0110).
     */
    public static final IntToIntOpHandlerI XOR_INT = (first, second) -> first ^ second;

    /**
     * Returns a builder whose createRuntime looks up the variable at variableIndex in the variable
     * set passed to that call, not at build time. Each call makes a new
     * DelayedValueToRuntimeString and registers it as a request on that variable.
     */
    public static final JBTargetRuntimeStringExpressionBuilderI createDelayedVariableToRuntimeString(
            final String variableName, final VariableIndex variableIndex) {
        return new JBTargetRuntimeStringExpressionBuilderI() {

            @Override
            public JTargetRuntimeStringExpressionI createRuntime(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final GRuntimeValue variable = variables
                        .getVariable(variableIndex);
                final DelayedValueToRuntimeString toString = new DelayedValueToRuntimeString();
                // The request is registered before the object is returned, so the caller receives
                // an object that is already waiting on the variable's delayed value.
                variable.requestDelayedValue(toString);
                return toString;
            }
        };
    }

    /**
     * Receives exactly the callback that matches an expression's kind and turns that expression
     * into a string expression, kept in result_. Each callback overwrites result_, so after
     * several callbacks only the last one counts. Read the outcome with getResult.
     */
    public static final class GeneralToStringConverter implements
            JExpressionTargetI {
        /**
         * Package-visible and reassigned by every callback; it starts as DEFAULT_STRING so an
         * untouched converter yields an empty string.
         */
        JBStringExpressionI result_ = DEFAULT_STRING;

        @Override
        public void setIsIntExpression(final JBIntExpressionI value) {
            // Int values are converted lazily: the string is built from the int only when the
            // result is evaluated.
            result_ = createIntToString(value);
        }

        @Override
        public void setIsStringExpression(final JBStringExpressionI value) {
            // A string expression needs no conversion and is stored as is.
            result_ = value;
        }

        /**
         * Fixed label for register forms, stored as a constant string expression.
         */
        final void quickResult(final String value) {
            result_ = createFixedString(value);
        }

        public JBStringExpressionI getResult() {
            return result_;
        }

        /**
         * Register text comes from the details object: getRegisterDetails reports the register
         * kind through one of the callbacks below, and each callback writes result_. result_
         * changes only when one of these callbacks is invoked.
         */
        @Override
        public void setIsRegister(JRegisterI details) {
            details.getRegisterDetails(new JRegisterTargetI() {

                // Named registers map to fixed short lower-case labels: y, x, sr, sp, a, z and w.
                @Override
                public void setIsY() {
                    quickResult("y");
                }

                @Override
                public void setIsX() {
                    quickResult("x");
                }

                @Override
                public void setIsStatusRegister() {
                    quickResult("sr");
                }

                @Override
                public void setIsStackPointer() {
                    quickResult("sp");
                }

                @Override
                public void setIsAccumulator() {
                    quickResult("a");
                }

                @Override
                public void setIsZ() {
                    quickResult("z");
                }

                @Override
                public void setIsRegister(int index) {
                    // Numbered registers take their label from ZenrorenConstants, so the same index
                    // always yields the same text.
                    quickResult(ZenrorenConstants.createRegisterLabel(index));
                }

                // A calculated register has no fixed name, so instead of a constant this stores an
                // expression that evaluates valueExpression at runtime and uses its string form.
                // Availability is forwarded to valueExpression.
                @Override
                public void setIsCalculated(
                        final JBGeneralExpressionI valueExpression) {
                    result_ = new JBStringExpressionI() {

                        public boolean isValueAvailable(
                                final RuntimeEnvironment environment,
                                final RuntimeVariableAccessI variables) {
                            return valueExpression.isValueAvailable(
                                    environment, variables);
                        }

                        @Override
                        public String getStringValue(
                                final RuntimeEnvironment environment,
                                final RuntimeVariableAccessI variables) {
                            // Reads the value through getValueAccess, not getValueInto, so no
                            // target value has to be allocated here.
                            return valueExpression
                                    .getValueAccess(environment, variables)
                                    .getStringValue();
                        }

                    };
                }

                @Override
                public void setIsW() {
                    quickResult("w");
                }

                @Override
                public void setIsFSR(final int index) {
                    // The FSR label for the index comes from ZenrorenConstants and is used
                    // unchanged.
                    quickResult(ZenrorenConstants.getFSRLabel(index));
                }

                @Override
                public final void setIsFSRAdjusted(int index, boolean isPost,
                        boolean isIncrement) {
                    // Builds the increment or decrement text around the FSR label l. Post forms
                    // put the operator after the label, pre forms before it: with isPost true and
                    // isIncrement true the text is l followed by "++", and with isPost false and
                    // isIncrement false it is "--" followed by l.
                    final String l = ZenrorenConstants.getFSRLabel(index);
                    quickResult(isPost ? (isIncrement ? l + "++" : l + "--")
                            : (isIncrement ? "++" + l : "--" + l));
                }

            });
        }

        @Override
        public void setIsBooleanExpression(final JBBooleanExpressionI value) {
            // Boolean values are shown through String.valueOf, so as "true" or "false".
            result_ = createBooleanToString(value);
        }

        @Override
        public void setIsDoubleExpression(final JBDoubleExpressionI value) {
            // Double values use Java's double-to-text rules, e.g. 1.0 becomes "1.0".
            result_ = createDoubleToString(value);
        }

        @Override
        public void setIsGeneralExpression(final JBGeneralExpressionI value) {
            // General values use the string form of the GRuntimeValue they evaluate into.
            result_ = createGeneralToString(value);
        }

        @Override
        public void setIsArray(JBGeneralExpressionI value,
                JTypeI componentType) {
            // Arrays are rendered through the general value's string form; componentType has no
            // effect on the text.
            result_ = createGeneralToString(value);
        }

        @Override
        public void setIsGroupRefExpression(final JGroupTypeI group,
                final JBGeneralExpressionI result) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void setIsStructExpression(final JStructI recordDef,
                final JBGeneralExpressionI result) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void setIsGroupArrayRefExpression(
                final JGroupTypeI componentGroup,
                final JBGeneralExpressionI result) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void setIsRecordArrayRefExpression(
                final JTypeI componentGroup,
                final JBGeneralExpressionI result) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void setIsRecordRefExpression(final JTypeI recordType,
                final JBGeneralExpressionI result) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void setIsAddressExpression(JBDelayedGeneralExpressionI value) {
            // The delayed expression is passed where a general expression is expected, so
            // addresses are rendered through the same general-to-string path as other values.
            result_ = createGeneralToString(value);
        }

    }

    /**
     * Wraps an int expression so it reads as a string. Conversion happens at each evaluation with
     * String.valueOf(long), e.g. -42 becomes "-42", and availability is forwarded to base.
     */
    public static final JBStringExpressionI createIntToString(
            final JBIntExpressionI base) {
        return new JBStringExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public String getStringValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return String.valueOf(base
                        .getIntValue(environment, variables));
            }

            @Override
            public GRuntimeValue getValueAccess(
                    RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables) {
                return null;
            }
        };
    }

    /**
     * Reads a general value as a double. getDoubleValue evaluates base into a new GRuntimeValue
     * each time so the caller's values are never touched; how non-numeric values become doubles is
     * decided by GRuntimeValue.getDoubleValue.
     */
    public static final JBDoubleExpressionI createGeneralToDouble(
            final JBGeneralExpressionI base) {
        return new JBDoubleExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public double getDoubleValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final GRuntimeValue target = new GRuntimeValue();
                base.getValueInto(environment, variables, target);
                return target.getDoubleValue();
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                // getValueInto converts in place: base writes its value into target, then target
                // is read as a double and written back as a double, so afterwards target holds the
                // double form rather than base's original type.
                base.getValueInto(environment, variables, target);
                final double value = target.getDoubleValue();
                target.setAsDouble(value, null);
            }

        };
    }

    /**
     * Reads a general value as a boolean, in the same way createGeneralToDouble reads it as a
     * double: a fresh value for getBooleanValue, in-place rewrite for getValueInto.
     */
    public static final JBBooleanExpressionI createGeneralToBoolean(
            final JBGeneralExpressionI base) {
        return new JBBooleanExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public boolean getBooleanValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final GRuntimeValue target = new GRuntimeValue();
                base.getValueInto(environment, variables, target);
                return target.getBooleanValue();
            }

            @Override
            public JBBooleanExpressionI getNotted() {
                // Negation wraps this expression with JBBooleanExpressionI.createDefaultNot
                // instead of building a special inverse.
                return JBBooleanExpressionI.createDefaultNot(this);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                base.getValueInto(environment, variables, target);
                final boolean value = target.getBooleanValue();
                target.setAsBoolean(value, null);
            }

        };
    }

    /**
     * Reads a general value as a long, using the same fresh-value and in-place patterns as the
     * double and boolean converters above.
     */
    public static final JBIntExpressionI createGeneralToInt(
            final JBGeneralExpressionI base) {
        return new JBIntExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public long getIntValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final GRuntimeValue target = new GRuntimeValue();
                base.getValueInto(environment, variables, target);
                return target.getIntValue();
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                base.getValueInto(environment, variables, target);
                final long value = target.getIntValue();
                // After this line target holds an int, whatever type base wrote into it.
                target.setAsInt(value, null);
            }

            @Override
            public JBDoubleExpressionI toDoubleExpression() {
                // The double form reads base as a double directly instead of converting this int
                // result, so any fractional part that base carries is kept.
                return createGeneralToDouble(base);
            }

        };
    }

    /**
     * Wraps a double expression as a string at each evaluation, e.g. 2.5 becomes "2.5" and NaN
     * becomes "NaN"; availability is forwarded to base.
     */
    public static final JBStringExpressionI createDoubleToString(
            final JBDoubleExpressionI base) {
        return new JBStringExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public String getStringValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return String.valueOf(base.getDoubleValue(environment,
                        variables));
            }
        };
    }

    /**
     * Turns any general expression into a string by evaluating it into a fresh temporary value and
     * taking its string form.
     */
    public static final JBStringExpressionI createGeneralToString(
            final JBGeneralExpressionI base) {
        return new JBStringExpressionI() {

            @Override
            public boolean isValueAvailable(
                    RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public String getStringValue(
                    RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final GRuntimeValue temp = new GRuntimeValue();
                base.getValueInto(environment, variables, temp);
                // String.valueOf on an object gives the text "null" when getStringValue returns
                // null, so this expression never returns a null reference.
                return String.valueOf(temp.getStringValue());
            }
        };
    }

    /**
     * Renders a delayed int, such as an address, as text through DelayedToString.
     */
    public static final JBStringExpressionI createAddressToString(
            final JDelayedIntExpressionI base) {
        return new DelayedToString(base);
    }

    /**
     * String view of a delayed int. It reports itself available at once and decides the text at
     * the moment getStringValue is called, not when the value later arrives.
     */
    private static final class DelayedToString implements JBStringExpressionI {
        private final JDelayedIntExpressionI base_;

        public DelayedToString(final JDelayedIntExpressionI base) {
            this.base_ = base;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            return true;
        }

        @Override
        public String getStringValue(RuntimeEnvironment environment,
                RuntimeVariableAccessI variables) {
            // A new DelayedUser is made and registered on each call. The text depends on whether
            // base calls intValueAvailable during addRequest: createFixedDelayedInt(7) does so at
            // once and gives "7", while a value delivered later leaves the placeholder text here.
            final DelayedUser user = new DelayedUser();
            base_.addRequest(user, environment, variables);
            return user.getResult();
        }

    }

    /**
     * One-shot receiver for a delayed int. The separate found flag tells a delivered 0 apart from
     * no delivery, since value_ is also 0 before any delivery.
     */
    private static final class DelayedUser implements JDelayedIntUserI {

        private long value_;

        private boolean valueFound_ = false;

        @Override
        public void intValueAvailable(final long value) {
            // A second delivery overwrites the first; only the latest value is reported.
            value_ = value;
            valueFound_ = true;
        }

        public String getResult() {
            // Gives the decimal text of the delivered value, or the placeholder "[NOT SET YET]" if
            // intValueAvailable has not been called.
            return valueFound_ ? String.valueOf(value_) : "[NOT SET YET]";
        }

    }

    public static final JBStringExpressionI createBooleanToString(
            final JBBooleanExpressionI base) {
        return new JBStringExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public String getStringValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return String.valueOf(base.getBooleanValue(environment,
                        variables));
            }
        };
    }

    /**
     * Negation is left to the operand through getNotted, so each boolean expression type chooses
     * how it is inverted; the wrappers in this file use createDefaultNot.
     */
    public static JBBooleanExpressionI createNot(
            final JBBooleanExpressionI base) {
        return base.getNotted();
    }

    /**
     * Negates an int expression, folding constants. queryOptimise calls setIsDirectValue for a
     * fixed int, so createFixedInt(5) becomes createFixedInt(-5) with no runtime work; any other
     * operand gets a wrapper that negates at each evaluation. Negating Long.MIN_VALUE wraps back
     * to Long.MIN_VALUE under Java long arithmetic.
     */
    public static final JBIntExpressionI createNegateInt(
            final JBIntExpressionI value) {
        return value
                .queryOptimise(new JBIntExpressionI.Optimiser() {

                    @Override
                    public JBIntExpressionI setIsDirectValue(
                            final long value) {
                        // Inside this callback value is the long parameter, which shadows the
                        // outer expression also named value.
                        return createFixedInt(-value);
                    }

                    @Override
                    public JBIntExpressionI setIsComplex() {
                        // In setIsComplex value is again the outer expression, since this method
                        // has no parameter of that name.
                        return new JBIntExpressionI() {

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return value.isValueAvailable(environment,
                                        variables);
                            }

                            @Override
                            public long getIntValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return -value.getIntValue(environment,
                                        variables);
                            }

                            @Override
                            public JBDoubleExpressionI toDoubleExpression() {
                                // The double form negates the operand's own double form instead of
                                // converting the negated long, so the double path never goes
                                // through long negation.
                                return createComplexNegateDouble(value
                                        .toDoubleExpression());
                            }

                        };
                    }

                });
    }

    /**
     * Negation of a double expression without folding; used for operands that are not plain
     * constants. Negating 0.0 gives -0.0 under Java double rules.
     */
    static final JBDoubleExpressionI createComplexNegateDouble(
            final JBDoubleExpressionI value) {
        return new JBDoubleExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return value.isValueAvailable(environment, variables);
            }

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return -value.getDoubleValue(environment, variables);
            }

        };
    }

    /**
     * Overload of createNegateInt for double expressions; Java picks it from the argument's static
     * type. A fixed double such as 1.5 folds into createFixedDouble(-1.5), anything else goes
     * through createComplexNegateDouble.
     */
    public static final JBDoubleExpressionI createNegateInt(
            final JBDoubleExpressionI value) {
        return value
                .queryOptimise(new JBDoubleExpressionI.Optimiser() {

                    @Override
                    public JBDoubleExpressionI setIsDirectValue(
                            final double value) {
                        // As in the int version, value here is the double parameter, shadowing the
                        // outer expression.
                        return createFixedDouble(-value);
                    }

                    @Override
                    public JBDoubleExpressionI setIsComplex() {
                        return createComplexNegateDouble(value);
                    }

                });
    }

    /**
     * Delayed int that already knows its value: addRequest calls the user straight away, during
     * the call, and availability is always true. Each request gets its own call.
     */
    public static final JDelayedIntExpressionI createFixedDelayedInt(
            final long value) {
        return new JDelayedIntExpressionI() {

            @Override
            public void addRequest(
                    final JDelayedIntUserI user,
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                // Delivery happens inside addRequest, which is what lets DelayedToString read the
                // number immediately.
                user.intValueAvailable(value);
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return true;
            }
        };
    }

    /**
     * Delayed general expression for a fixed int. Each read builds a new GDelayedValue holding the
     * int, so no delayed value object is shared between targets.
     */
    public static final JBDelayedGeneralExpressionI createFixedDelayedValueInt(
            final long value) {
        return new JBDelayedGeneralExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return true;
            }

            // Helper local to this anonymous class; called once per read so every target receives
            // its own delayed value.
            private GDelayedValue buildDV() {
                final GDelayedValue dv = new GDelayedValue();
                dv.setAsInt(value, null);
                return dv;
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                target.setAsDelayedValue(buildDV(), null);
            }

            @Override
            public GRuntimeValue getValueAccess(RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables) {
                return new GRuntimeValue().setAsDelayedValue(buildDV(), null);
            }
        };
    }

    /**
     * Constant int. Its queryOptimise reports the value as direct, which lets createNegateInt and
     * the queryTwoValue-based factories recognise it and fold at build time.
     */
    public static final JBIntExpressionI createFixedInt(final long value) {
        return new JBIntExpressionI() {

            @Override
            public long getIntValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return value;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return true;
            }

            @Override
            public JBIntExpressionI queryOptimise(
                    final Optimiser user) {
                return user.setIsDirectValue(value);
            }

            @Override
            public JBDoubleExpressionI toDoubleExpression() {
                // The double form is a constant as well, e.g. 3 becomes 3.0. Longs beyond 2^53 in
                // magnitude may lose precision in the long-to-double conversion.
                return createFixedDouble(value);
            }
        };
    }

    /**
     * Constant double that reports itself as direct through queryOptimise, so double arithmetic
     * can fold it.
     */
    public static final JBDoubleExpressionI createFixedDouble(
            final double value) {
        return new JBDoubleExpressionI() {

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return value;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return true;
            }

            @Override
            public JBDoubleExpressionI queryOptimise(
                    final JBDoubleExpressionI.Optimiser user) {
                return user.setIsDirectValue(value);
            }
        };
    }

    /**
     * Constant string. It also answers queryOptimise with the direct value, and getValueAccess
     * hands out a new string-valued GRuntimeValue per call.
     */
    public static final JBStringExpressionI createFixedString(
            final String value) {
        return new JBStringExpressionI() {

            @Override
            public String getStringValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return value;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return true;
            }

            @Override
            public GRuntimeValue getValueAccess(RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables) {
                return new GRuntimeValue().setAsString(value, null);
            }

            @Override
            public JBStringExpressionI queryOptimise(
                    final Optimiser user) {
                return user.setIsDirectValue(value);
            }
        };
    }

    /**
     * Double view of an int expression: getDoubleValue widens the long result to double, e.g. 7
     * becomes 7.0. Availability is forwarded to base.
     */
    public static final JBDoubleExpressionI createSimpleIntToDouble(
            final JBIntExpressionI base) {
        return new JBDoubleExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.getIntValue(environment, variables);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                base.getValueInto(environment, variables, target);
            }
        };
    }

    /**
     * Int expression for first plus a fixed long, e.g. first evaluating to 4 with secondValue 3
     * gives 7. The sum wraps on overflow under Java long arithmetic, and availability depends only
     * on first.
     */
    public static final JBIntExpressionI createAdditionFixedInt(
            final JBIntExpressionI first, final long secondValue) {
        return new JBIntExpressionI() {

            @Override
            public long getIntValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.getIntValue(environment, variables) + secondValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }

            @Override
            public JBDoubleExpressionI toDoubleExpression() {
                // The double form converts this expression's long result, so any wrap-around in
                // the sum is kept.
                return createSimpleIntToDouble(this);
            }

        };
    }

    /**
     * Int expression for first times a fixed long, e.g. 6 times 7 gives 42; the product wraps on
     * overflow.
     */
    public static final JBIntExpressionI createMultiplyFixedInt(
            final JBIntExpressionI first, final long secondValue) {
        return new JBIntExpressionI() {

            @Override
            public long getIntValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.getIntValue(environment, variables) * secondValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }

            @Override
            public JBDoubleExpressionI toDoubleExpression() {
                return createSimpleIntToDouble(this);
            }

        };
    }

    /**
     * Applies handler with the evaluated first as the left operand and the fixed value as the
     * right one. With SIMPLE_SUBTRACTION, first 10 and secondValue 3 give 7, not -7.
     */
    public static final JBIntExpressionI createSimpleFixedInt(
            final JBIntExpressionI first,
            final long secondValue,
            final SimpleNumberI handler) {
        return new JBIntExpressionI() {

            @Override
            public long getIntValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return handler.getIntValue(
                        first.getIntValue(environment, variables), secondValue);
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }

            @Override
            public JBDoubleExpressionI toDoubleExpression() {
                return createSimpleIntToDouble(this);
            }
        };
    }

    /**
     * Remainder with Java semantics: the sign follows the left operand, so -7 mod 3 is -1. The
     * long form throws ArithmeticException for a zero divisor, while the double form gives NaN.
     */
    private static final SimpleNumberI SIMPLE_MOD = new SimpleNumberI() {

        @Override
        public long getIntValue(long first, long second) {
            return first % second;
        }

        @Override
        public double getDoubleValue(double first, double second) {
            return first % second;
        }
    };

    /**
     * Division with Java semantics: long division truncates toward zero, so -7 / 2 is -3, and a
     * zero divisor throws ArithmeticException. The double form gives Infinity or NaN instead, e.g.
     * 1.0 / 0.0 is Infinity.
     */
    private static final SimpleNumberI SIMPLE_DIVISION = new SimpleNumberI() {

        @Override
        public long getIntValue(long first, long second) {
            return first / second;
        }

        @Override
        public double getDoubleValue(double first, double second) {
            return first / second;
        }
    };

    /**
     * Left operand minus right operand, in both forms; long subtraction wraps on overflow.
     */
    private static final SimpleNumberI SIMPLE_SUBTRACTION = new SimpleNumberI() {

        @Override
        public long getIntValue(long first, long second) {
            return first - second;
        }

        @Override
        public double getDoubleValue(double first, double second) {
            return first - second;
        }
    };

    /**
     * Product in both forms; long multiplication wraps on overflow.
     */
    private static final SimpleNumberI SIMPLE_MULTIPLY = new SimpleNumberI() {

        @Override
        public long getIntValue(long first, long second) {
            return first * second;
        }

        @Override
        public double getDoubleValue(double first, double second) {
            return first * second;
        }
    };

    /**
     * Double expression for first plus a fixed double; availability depends only on first.
     */
    public static final JBDoubleExpressionI createAdditionFixedDouble(
            final JBDoubleExpressionI first, final double secondValue) {
        return new JBDoubleExpressionI() {

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.getDoubleValue(environment, variables)
                        + secondValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }

        };
    }

    /**
     * Double version of createSimpleFixedInt: handler gets the evaluated first as left operand and
     * the fixed value as right operand.
     */
    public static final JBDoubleExpressionI createSimpleFixedDouble(
            final JBDoubleExpressionI first,
            final double secondValue,
            final SimpleNumberI handler) {
        return new JBDoubleExpressionI() {

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return handler.getDoubleValue(
                        first.getDoubleValue(environment, variables),
                        secondValue);
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }
        };
    }

    /**
     * Double expression for first times a fixed double, e.g. 2.5 times 4.0 gives 10.0.
     */
    public static final JBDoubleExpressionI createMultiplyFixedDouble(
            final JBDoubleExpressionI first, final double secondValue) {
        return new JBDoubleExpressionI() {

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.getDoubleValue(environment, variables)
                        * secondValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }
        };
    }

    /**
     * Double expression for first divided by a fixed double; a zero divisor gives Infinity or NaN
     * under Java double rules rather than an exception.
     */
    public static final JBDoubleExpressionI createDivideFixedDouble(
            final JBDoubleExpressionI first, final double secondValue) {
        return new JBDoubleExpressionI() {

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.getDoubleValue(environment, variables)
                        / secondValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.isValueAvailable(environment, variables);
            }

        };
    }

    /**
     * Adds two int expressions. queryTwoValue reports which operands are direct constants and
     * calls the matching callback: two constants fold at build time, e.g. 2 and 3 become
     * createFixedInt(5), one constant gives a fixed-addend wrapper, and two non-constants give a
     * wrapper that adds at each evaluation.
     */
    public static final JBIntExpressionI createAdditionInt(
            final JBIntExpressionI first, final JBIntExpressionI second) {
        return JBIntExpressionI.queryTwoValue(first, second,
                new JBIntExpressionI.TwoValueOptimiser() {

                    @Override
                    public JBIntExpressionI setIsSecondDirect(
                            final JBIntExpressionI first,
                            final long secondValue) {
                        return createAdditionFixedInt(first, secondValue);
                    }

                    @Override
                    public JBIntExpressionI setIsFirstDirect(
                            final long firstValue,
                            final JBIntExpressionI second) {
                        // The constant is on the left here, but addition is commutative, so the
                        // operands are swapped to reuse createAdditionFixedInt.
                        return createAdditionFixedInt(second, firstValue);
                    }

                    @Override
                    public JBIntExpressionI setIsBothDirect(
                            final long firstValue,
                            final long secondValue) {
                        return createFixedInt(firstValue + secondValue);
                    }

                    @Override
                    public JBIntExpressionI setIsBothComplex(
                            final JBIntExpressionI first,
                            final JBIntExpressionI second) {
                        // General case: evaluates first and then second at each call; the result
                        // is available only when both operands are.
                        return new JBIntExpressionI() {

                            @Override
                            public long getIntValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return first.getIntValue(environment, variables)
                                        + second.getIntValue(environment,
                                                variables);
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                if (first.isValueAvailable(environment,
                                        variables)
                                        && second.isValueAvailable(environment,
                                                variables)) {
                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public JBDoubleExpressionI toDoubleExpression() {
                                return createSimpleIntToDouble(this);
                            }

                        };

                    }

                });
    }

    /**
     * Multiplies two int expressions with the same four-way folding as createAdditionInt; a
     * first-direct constant is moved to the right because multiplication is commutative.
     */
    public static final JBIntExpressionI createMultiplyInt(
            final JBIntExpressionI first, final JBIntExpressionI second) {
        return JBIntExpressionI.queryTwoValue(first, second,
                new JBIntExpressionI.TwoValueOptimiser() {

                    @Override
                    public JBIntExpressionI setIsSecondDirect(
                            final JBIntExpressionI first,
                            final long secondValue) {
                        return createMultiplyFixedInt(first, secondValue);
                    }

                    @Override
                    public JBIntExpressionI setIsFirstDirect(
                            final long firstValue,
                            final JBIntExpressionI second) {
                        return createMultiplyFixedInt(second, firstValue);
                    }

                    @Override
                    public JBIntExpressionI setIsBothDirect(
                            final long firstValue,
                            final long secondValue) {
                        // Both constants: the product is computed once here and wraps on overflow,
                        // e.g. 6 and 7 fold to 42.
                        return createFixedInt(firstValue * secondValue);
                    }

                    @Override
                    public JBIntExpressionI setIsBothComplex(
                            final JBIntExpressionI first,
                            final JBIntExpressionI second) {
                        return new JBIntExpressionI() {

                            @Override
                            public long getIntValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return first.getIntValue(environment, variables)
                                        * second.getIntValue(environment,
                                                variables);
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                if (first.isValueAvailable(environment,
                                        variables)
                                        && second.isValueAvailable(environment,
                                                variables)) {
                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public JBDoubleExpressionI toDoubleExpression() {
                                return createSimpleIntToDouble(this);
                            }

                        };

                    }

                });
    }

    /**
     * Adds two double expressions with the same folding as the int version; constant pairs such as
     * 1.5 and 2.0 fold to createFixedDouble(3.5).
     */
    public static final JBDoubleExpressionI createAdditionDouble(
            final JBDoubleExpressionI first, final JBDoubleExpressionI second) {
        return JBDoubleExpressionI.queryTwoValue(first, second,
                new JBDoubleExpressionI.TwoValueOptimiser() {

                    @Override
                    public JBDoubleExpressionI setIsSecondDirect(
                            final JBDoubleExpressionI first,
                            final double secondValue) {
                        return createAdditionFixedDouble(first, secondValue);
                    }

                    @Override
                    public JBDoubleExpressionI setIsFirstDirect(
                            final double firstValue,
                            final JBDoubleExpressionI second) {
                        return createAdditionFixedDouble(second, firstValue);
                    }

                    @Override
                    public JBDoubleExpressionI setIsBothDirect(
                            final double firstValue,
                            final double secondValue) {
                        return createFixedDouble(firstValue + secondValue);
                    }

                    @Override
                    public JBDoubleExpressionI setIsBothComplex(
                            final JBDoubleExpressionI first,
                            final JBDoubleExpressionI second) {
                        return new JBDoubleExpressionI() {

                            @Override
                            public double getDoubleValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return first.getDoubleValue(environment,
                                        variables)
                                        + second.getDoubleValue(environment,
                                                variables);
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                if (first.isValueAvailable(environment,
                                        variables)
                                        && second.isValueAvailable(environment,
                                                variables)) {
                                    return true;
                                }
                                return false;
                            }

                        };

                    }

                });

    }

    /**
     * Multiplies two double expressions, folding constants and moving a first-direct constant to
     * the right as multiplication allows.
     */
    public static final JBDoubleExpressionI createMultiplyDouble(
            final JBDoubleExpressionI first, final JBDoubleExpressionI second) {
        return JBDoubleExpressionI.queryTwoValue(first, second,
                new JBDoubleExpressionI.TwoValueOptimiser() {

                    @Override
                    public JBDoubleExpressionI setIsSecondDirect(
                            final JBDoubleExpressionI first,
                            final double secondValue) {
                        return createMultiplyFixedDouble(first, secondValue);
                    }

                    @Override
                    public JBDoubleExpressionI setIsFirstDirect(
                            final double firstValue,
                            final JBDoubleExpressionI second) {
                        return createMultiplyFixedDouble(second, firstValue);
                    }

                    @Override
                    public JBDoubleExpressionI setIsBothDirect(
                            final double firstValue,
                            final double secondValue) {
                        return createFixedDouble(firstValue * secondValue);
                    }

                    @Override
                    public JBDoubleExpressionI setIsBothComplex(
                            final JBDoubleExpressionI first,
                            final JBDoubleExpressionI second) {
                        return new JBDoubleExpressionI() {

                            @Override
                            public double getDoubleValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return first.getDoubleValue(environment,
                                        variables)
                                        * second.getDoubleValue(environment,
                                                variables);
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                if (first.isValueAvailable(environment,
                                        variables)
                                        && second.isValueAvailable(environment,
                                                variables)) {
                                    return true;
                                }
                                return false;
                            }

                        };

                    }

                });
    }

    /**
     * Concatenates two string expressions at each evaluation, first then second, e.g. "ab" and
     * "cd" give "abcd". A null from either side appears as the text null under Java string
     * concatenation. Available only when both sides are.
     */
    public static final JBStringExpressionI createConcatString(
            final JBStringExpressionI first, final JBStringExpressionI second) {
        return new JBStringExpressionI() {

            @Override
            public String getStringValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return first.getStringValue(environment, variables)
                        + second.getStringValue(environment, variables);
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                if (first.isValueAvailable(environment, variables)
                        && second.isValueAvailable(environment, variables)) {
                    return (true);
                }
                return (false);
            }
        };
    }

    /**
     * Subtraction goes through createSimpleInt, which keeps operand order, because swapping
     * operands would change the result.
     */
    public static final JBIntExpressionI createSubtractionInt(
            final JBIntExpressionI first, final JBIntExpressionI second) {
        return StandardJExpressions.createSimpleInt(first, second,
                SIMPLE_SUBTRACTION);
    }

    /**
     * General folding for an int handler that may not be commutative. Unlike addition, a constant
     * on the left gets its own wrapper that keeps handler(firstValue, second): with
     * SIMPLE_SUBTRACTION, 10 minus a variable holding 4 gives 6.
     */
    public static final JBIntExpressionI createSimpleInt(
            final JBIntExpressionI first, final JBIntExpressionI second,
            final SimpleNumberI handler) {
        return JBIntExpressionI.queryTwoValue(first, second,
                new JBIntExpressionI.TwoValueOptimiser() {

                    @Override
                    public JBIntExpressionI setIsSecondDirect(
                            final JBIntExpressionI first,
                            final long secondValue) {
                        return createSimpleFixedInt(first, secondValue, handler);
                    }

                    @Override
                    public JBIntExpressionI setIsFirstDirect(
                            final long firstValue,
                            final JBIntExpressionI second) {
                        return new JBIntExpressionI() {

                            @Override
                            public long getIntValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return handler.getIntValue(firstValue, second
                                        .getIntValue(environment, variables));
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return second.isValueAvailable(environment,
                                        variables);
                            }

                            @Override
                            public JBDoubleExpressionI toDoubleExpression() {
                                return createSimpleIntToDouble(this);
                            }
                        };
                    }

                    @Override
                    public JBIntExpressionI setIsBothDirect(
                            final long firstValue,
                            final long secondValue) {
                        // When both operands are reported as constants, the handler runs here at
                        // build time. For example, creating an int division of fixed 7 by fixed 0
                        // throws ArithmeticException while the expression is being built.
                        return createFixedInt(handler.getIntValue(firstValue,
                                secondValue));
                    }

                    @Override
                    public JBIntExpressionI setIsBothComplex(
                            final JBIntExpressionI first,
                            final JBIntExpressionI second) {
                        return new JBIntExpressionI() {

                            @Override
                            public long getIntValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return handler.getIntValue(first.getIntValue(
                                        environment, variables), second
                                        .getIntValue(environment, variables));
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                if (first.isValueAvailable(environment,
                                        variables)
                                        && second.isValueAvailable(environment,
                                                variables)) {
                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public JBDoubleExpressionI toDoubleExpression() {
                                return createSimpleIntToDouble(this);
                            }

                        };

                    }

                });
    }

    /**
     * Int remainder through createSimpleInt; a fixed zero divisor on the right is only used at
     * evaluation, where the long form throws.
     */
    public static final JBIntExpressionI createModInt(
            final JBIntExpressionI first, final JBIntExpressionI second) {
        return createSimpleInt(first, second, SIMPLE_MOD);
    }

    /**
     * Int division through createSimpleInt; results truncate toward zero as in SIMPLE_DIVISION.
     */
    public static final JBIntExpressionI createDivideInt(
            final JBIntExpressionI first, final JBIntExpressionI second) {
        return StandardJExpressions.createSimpleInt(first, second,
                SIMPLE_DIVISION);
    }

    /**
     * Double division; dividing by zero gives Infinity or NaN rather than throwing.
     */
    public static final JBDoubleExpressionI createDivideDouble(
            final JBDoubleExpressionI first, final JBDoubleExpressionI second) {
        return createSimpleDouble(first, second, SIMPLE_DIVISION);
    }

    /**
     * Double remainder; the sign follows the left operand, e.g. -7.5 mod 2.0 is -1.5.
     */
    public static final JBDoubleExpressionI createModDouble(
            final JBDoubleExpressionI first, final JBDoubleExpressionI second) {
        return createSimpleDouble(first, second, SIMPLE_MOD);
    }

    public static final JBDoubleExpressionI createSubtractionDouble(
            final JBDoubleExpressionI first,
            final JBDoubleExpressionI second) {
        return createSimpleDouble(first, second, SIMPLE_SUBTRACTION);
    }

    /**
     * Double version of createSimpleInt. The callbacks follow the same cases: constants fold
     * through the handler, a left constant keeps its position, a right constant goes to
     * createSimpleFixedDouble, and two non-constants are combined at each evaluation.
     */
    public static final JBDoubleExpressionI createSimpleDouble(
            final JBDoubleExpressionI first,
            final JBDoubleExpressionI second, final SimpleNumberI handler) {
        return JBDoubleExpressionI.queryTwoValue(first, second,
                new JBDoubleExpressionI.TwoValueOptimiser() {

                    @Override
                    public JBDoubleExpressionI setIsFirstDirect(
                            final double firstValue,
                            final JBDoubleExpressionI second) {
                        return new JBDoubleExpressionI() {

                            @Override
                            public double getDoubleValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return handler.getDoubleValue(firstValue,
                                        second.getDoubleValue(environment,
                                                variables));
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return second.isValueAvailable(environment,
                                        variables);
                            }

                        };
                    }

                    @Override
                    public JBDoubleExpressionI setIsBothDirect(
                            final double firstValue,
                            final double secondValue) {
                        return createFixedDouble(handler.getDoubleValue(
                                firstValue, secondValue));
                    }

                    @Override
                    public JBDoubleExpressionI setIsSecondDirect(
                            final JBDoubleExpressionI first,
                            final double secondValue) {
                        return createSimpleFixedDouble(first, secondValue,
                                handler);

                    }

                    @Override
                    public JBDoubleExpressionI setIsBothComplex(
                            final JBDoubleExpressionI first,
                            final JBDoubleExpressionI second) {
                        return new JBDoubleExpressionI() {

                            @Override
                            public double getDoubleValue(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                return handler.getDoubleValue(first
                                        .getDoubleValue(environment, variables),
                                        second.getDoubleValue(environment,
                                                variables));
                            }

                            @Override
                            public boolean isValueAvailable(
                                    final RuntimeEnvironment environment,
                                    final RuntimeVariableAccessI variables) {
                                if (first.isValueAvailable(environment,
                                        variables)
                                        && second.isValueAvailable(environment,
                                                variables)) {
                                    return true;
                                }
                                return false;
                            }

                        };

                    }

                });
    }

    /**
     * Int reference to a variable, built on the general number reference with JIntegerType.INT.
     */
    public static final JBIntExpressionI createStandardIntVariableRef(
            final String variableName,
            final VariableIndex variableIndex) {
        return StandardJExpressions.createStandardGeneralNumberVariableRef(
                variableName, variableIndex, JIntegerType.INT);
    }

    public static final JDelayedIntExpressionI createStandardDelayedIntVariableRef(
            final String variableName,
            final VariableIndex variableIndex) {
        return StandardJExpressions.createStandardDelayedGeneralNumberVariableRef(
                variableName, variableIndex, JIntegerType.INT);
    }

    /**
     * Int view of the variable at variableIndex. Each evaluation reads the variable's current
     * value from the variable set passed in, so changes to the variable show up in later
     * evaluations.
     */
    public static final JBIntExpressionI createStandardGeneralNumberVariableRef(
            final String variableName,
            final VariableIndex variableIndex,
            final JIntegerType intType) {
        return new JBIntExpressionI() {

            @Override
            public String toString() {
                // Debug text built from the index only, e.g. "Num var ref:" followed by the
                // VariableIndex's string form.
                return "Num var ref:" + String.valueOf(variableIndex);
            }

            @Override
            public long getIntValue(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final long intValue = variables.getVariable(variableIndex)
                        .getIntValue();
                return intValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.isVariableValueAvailable(variableIndex);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                // Copies the variable's whole value into target with copyTo, so target gets
                // whatever type the variable holds rather than a converted int.
                variables.getVariable(variableIndex).copyTo(target, null);
            }

            @Override
            public JBDoubleExpressionI toDoubleExpression() {
                // The double form is a separate reference to the same variable index, reading
                // getDoubleValue rather than converting the long result.
                return createStandardDoubleVariableRef(variableName,
                        variableIndex);
            }

        };
    }

    /**
     * Delayed int backed by a variable. addRequest gets the variable's delayed value through
     * getOrCreateAsDelayedValue and joins it to the user with JUtils.createDelayedBridge, so the
     * user is served by whatever that bridge does when the value becomes available.
     */
    public static final JDelayedIntExpressionI createStandardDelayedGeneralNumberVariableRef(
            final String variableName,
            final VariableIndex variableIndex,
            final JIntegerType intType) {
        return new JDelayedIntExpressionI() {

            @Override
            public String toString() {
                return "Num var ref:" + String.valueOf(variableIndex);
            }

            @Override
            public void addRequest(final JDelayedIntUserI user,
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final GDelayedValue asDelayedValue = variables.getVariable(
                        variableIndex).getOrCreateAsDelayedValue();
                JUtils.createDelayedBridge(asDelayedValue, user);
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                // Availability goes through the same getOrCreateAsDelayedValue call as addRequest,
                // so asking about availability works on the same delayed value that requests later
                // attach to.
                final GDelayedValue asDelayedValue = variables.getVariable(
                        variableIndex).getOrCreateAsDelayedValue();
                return (asDelayedValue.isAvailable());
            }

        };
    }

    /**
     * Int variant of the callback-based delayed reference below, again passing JIntegerType.INT.
     */
    public static final JDelayedIntExpressionI createStandardDelayedIntVariableRefOld(
            final String variableName,
            final VariableIndex variableIndex) {
        return StandardJExpressions.createStandardGeneralDelayedNumberVariableRefOld(
                variableName, variableIndex, JIntegerType.INT);
    }

    /**
     * Delayed int that waits on variable setup: addRequest registers a callback with
     * addOnVariableSetup, and when that callback runs it reads the value as a long and passes it
     * to the user. It always reports no value available, so a user gets the number only through
     * that callback.
     */
    public static final JDelayedIntExpressionI createStandardGeneralDelayedNumberVariableRefOld(
            final String variableName,
            final VariableIndex variableIndex,
            final JIntegerType intType) {

        return new JDelayedIntExpressionI() {

            @Override
            public void addRequest(final JDelayedIntUserI user,
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                variables.addOnVariableSetup(variableIndex, value -> user
                        .intValueAvailable(value.getIntValue()));
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return false;
            }

        };
    }

    /**
     * Double view of the variable at variableIndex, read fresh at each evaluation with
     * getDoubleValue; getValueInto copies the variable's value as it is.
     */
    public static final JBDoubleExpressionI createStandardDoubleVariableRef(
            final String variableName,
            final VariableIndex variableIndex) {
        return new JBDoubleExpressionI() {

            @Override
            public double getDoubleValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final double doubleValue = variables.getVariable(variableIndex)
                        .getDoubleValue();
                return doubleValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.isVariableValueAvailable(variableIndex);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                variables.getVariable(variableIndex).copyTo(target, null);
            }

        };
    }

    /**
     * Compares two double expressions with a handler such as LESS_THAN. Both operands are
     * evaluated, first then second, before the handler runs, e.g. 1.5 and 2.0 with LESS_THAN give
     * true. Available only when both operands are.
     */
    public static JBBooleanExpressionI createToBooleanDouble(
            final NumberToBooleanOpHandlerI handler,
            final JBDoubleExpressionI firstBuild,
            final JBDoubleExpressionI secondBuild) {
        return new JBBooleanExpressionI() {

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                // getValueInto reuses getBooleanValue, so both ways of reading give the same
                // answer.
                final boolean result = getBooleanValue(environment, variables);
                target.setAsBoolean(result, null);
            }

            @Override
            public JBBooleanExpressionI getNotted() {
                // Negation wraps the whole comparison with createDefaultNot instead of switching
                // to the opposite handler.
                return JBBooleanExpressionI.createDefaultNot(this);
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                if (firstBuild.isValueAvailable(environment, variables)
                        && secondBuild
                                .isValueAvailable(environment, variables)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean getBooleanValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final double first = firstBuild.getDoubleValue(environment,
                        variables);
                final double second = secondBuild.getDoubleValue(environment,
                        variables);
                return (handler.calculateDouble(first, second));
            }

        };
    }

    /**
     * Boolean view of the variable at variableIndex, read at each evaluation; getNotted wraps it
     * with createDefaultNot.
     */
    public static final JBBooleanExpressionI createStandardBooleanVariableRef(
            final String variableName,
            final VariableIndex variableIndex) {
        return new JBBooleanExpressionI() {

            @Override
            public boolean getBooleanValue(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                final boolean booleanValue = variables.getVariable(
                        variableIndex).getBooleanValue();
                return booleanValue;
            }

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.isVariableValueAvailable(variableIndex);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                variables.getVariable(variableIndex).copyTo(target, null);
            }

            @Override
            public JBBooleanExpressionI getNotted() {
                return JBBooleanExpressionI.createDefaultNot(this);
            }
        };
    }

    /**
     * Untyped reference to the variable at variableIndex. getValueInto copies into the caller's
     * target with copyToNoNotify, while getValueAccess returns whatever getVariable returns,
     * without copying here.
     */
    public static final JBGeneralExpressionI createStandardGeneralVariableRef(
            final String variableName,
            final VariableIndex variableIndex) {
        return new JBGeneralExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.isVariableValueAvailable(variableIndex);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                variables.getVariable(variableIndex).copyToNoNotify(target,
                        null);
            }

            @Override
            public GRuntimeValue getValueAccess(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.getVariable(variableIndex);
            }

        };
    }

    /**
     * Delayed-typed reference with the same reads as createStandardGeneralVariableRef:
     * availability from the variable set, a no-notify copy into the target, and direct access
     * through getVariable.
     */
    public static final JBDelayedGeneralExpressionI createStandardDelayedGeneralVariableRef(
            final String variableName,
            final VariableIndex variableIndex) {
        return new JBDelayedGeneralExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.isVariableValueAvailable(variableIndex);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                variables.getVariable(variableIndex).copyToNoNotify(target,
                        null);
            }

            @Override
            public GRuntimeValue getValueAccess(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return variables.getVariable(variableIndex);
            }
        };
    }

    /**
     * General expression for base plus a fixed long. Base is evaluated, read as an int and written
     * back as an int, so a base of 10 with value 5 gives 15, and the result is int-typed whatever
     * type base produced.
     */
    public static final JBGeneralExpressionI createAddValue(
            final JBGeneralExpressionI base, final long value) {
        return new JBGeneralExpressionI() {

            @Override
            public boolean isValueAvailable(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                return base.isValueAvailable(environment, variables);
            }

            @Override
            public void getValueInto(final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables,
                    final GRuntimeValue target) {
                // The caller's target is first filled by base and then overwritten in place with
                // the sum.
                base.getValueInto(environment, variables, target);
                target.setAsInt(target.getIntValue() + value, null);
            }

            @Override
            public GRuntimeValue getValueAccess(
                    final RuntimeEnvironment environment,
                    final RuntimeVariableAccessI variables) {
                // getValueAccess uses a fresh value, so the addition never writes into anything
                // base owns.
                final GRuntimeValue result = new GRuntimeValue();
                base.getValueInto(environment, variables, result);
                result.setAsInt(result.getIntValue() + value, null);
                return result;
            }

        };
    }

    /**
     * String view of the variable at variableIndex. getStringValue reads the current value at each
     * evaluation, and getValueInto copies the variable's value as it is.
     */
    public static final JBStringExpressionI createStandardStringVariableRef(
            final String variableName,
            final VariableIndex variableIndex,
            final CompileObjectMark mark) {
        return new JBStringExpressionI() {

            @Override
            public String getStringValue(
                    RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables) {
                String value = variables.getVariable(variableIndex)
                        .getStringValue();
                return value;
            }

            @Override
            public boolean isValueAvailable(
                    RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables) {
                return variables.isVariableValueAvailable(variableIndex);
            }

            @Override
            public void getValueInto(
                    RuntimeEnvironment environment,
                    RuntimeVariableAccessI variables,
                    GRuntimeValue target) {
                variables.getVariable(variableIndex).copyTo(target, null);
            }

        };
    }

}
