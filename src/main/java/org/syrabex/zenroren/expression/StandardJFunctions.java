/*
 * Supplies the built-in functions of the language, each a JFunctionI that turns a call's argument
 * blocks into build statements or expressions, and a name lookup over them. Statement functions
 * add JBStatementI objects to the build environment; these run later against a RuntimeEnvironment.
 * Functions that act on the emulated target reserve a debug operation index and add a statement
 * that fills that slot when executed. They then emit CPU-specific meta bytes that carry the index,
 * so the emitted code and the filled slot refer to the same operation. Value functions wrap a
 * small handler in expression classes chosen by how the argument is known: immediately, as a
 * delayed address, or only on the target at runtime. A static block registers every function in
 * one map, which getStandardFunction and getStandardFunctionCPUFallback read.
 */
package org.syrabex.zenroren.expression;

import emu.cpu.CPU6502;
import emu.cpu.MemoryAccess8Bit;

import java.util.HashMap;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeIntExpressionBuilderI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JDelayedIntUserI;
import org.syrabex.zenroren.build.JIntExpressionUserI;
import org.syrabex.zenroren.build.StandardMLStatements;
import org.syrabex.zenroren.compiling.AbstractNoReturnFunction;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.compiling.JFunctionI;
import org.syrabex.zenroren.compiling.JStructI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeIntExpressionI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeStringExpressionI;
import org.syrabex.zenroren.types.JGroupTypeI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * This class provides some standard functions for zenroren code.
 */
public class StandardJFunctions {
	/**
	 * Keys under which the functions are stored in systemFunctions and the names reported in
	 * errors. Each name here that starts with r belongs to a function that either emits bytes for
	 * the emulated target or reads target memory through MemoryAccess8Bit.
	 */
	public static final String RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME = "rOutputCPUInfo";
    public static final String RUNTIME_START_LOGGING_FUNCTION_NAME = "rStartLogging";
    public static final String RUNTIME_STOP_LOGGING_FUNCTION_NAME = "rStopLogging";
    public static final String RUNTIME_PAUSE_LOGGING_FUNCTION_NAME = "rPauseLogging";
    public static final String RUNTIME_UNPAUSE_LOGGING_FUNCTION_NAME = "rUnpauseLogging";
    public static final String RUNTIME_QUEUE_LOGGING_FUNCTION_NAME = "rQueueLogging";
    public static final String RUNTIME_PRINT_FUNCTION_NAME = "rPrint";
    public static final String RUNTIME_DUMP_MEMORY_FUNCTION_NAME = "rMemDump";
    public static final String RUNTIME_HALT_FUNCTION_NAME = "rHalt";
    public static final String RUNTIME_PEEK_BYTE_FUNCTION_NAME = "rPeekByte";
    public static final String RUNTIME_PEEK_SHORT_FUNCTION_NAME = "rPeekShort";

    public static final String RUNTIME_INDIRECT_PEEK_BYTE_FUNCTION_NAME = "rIndirectPeekByte";
    public static final String RUNTIME_INDIRECT_PEEK_SHORT_FUNCTION_NAME = "rIndirectPeekShort";


    public static final String PRINT_FUNCTION_NAME = "print";

    public static final String SET_BYTE_FUNCTION_NAME = "setByte";
	public static final String GET_BYTE_FUNCTION_NAME = "getByte";

    public static final String NEXT_ADDRESS_FUNCTION_NAME = "nextAddress";

    public static final String LOW_BYTE_16_FUNCTION_NAME = "low16";
    public static final String HIGH_BYTE_16_FUNCTION_NAME = "high16";
    public static final String HEX_16_FUNCTION_NAME = "hex16";

    /**
     * Maps each registered name to its function. It is declared before the function fields and the
     * static block, so Java's textual initialisation order creates it before the block at the end
     * of the class fills it.
     */
    private static HashMap<String,JFunctionI> systemFunctions = new HashMap<String,JFunctionI>();

    /**
	 * Prints the provided argument(s).
	 */
	public static final JFunctionI PRINT_FUNCTION = new AbstractNoReturnFunction(PRINT_FUNCTION_NAME)
	{
		// Builds each argument as a string expression now and defers printing to a PrintStatement,
		// which joins the strings when the build statements are executed. There is no count check,
		// so a call with no arguments prints an empty string. A failed argument is only logged and
		// left as null in the array; PrintStatement prints a placeholder in its place, so the
		// other arguments still appear.
		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			// The parse mark is taken before any argument is built, so output and errors from the
			// statement point at the call itself.
			CompileObjectMark parseMark = callError.createParseMark();

			JBStringExpressionI[] inputs = new JBStringExpressionI[length];
			for (int i=0; i<length; i++)
			{
				inputs[i] = arguments[i].buildStringValueX(environment,"");
				if (inputs[i] == null)
				{
					Debug.println("Failed to build inputs for:",arguments[i]);
				}
			}

			environment.addStatement(new PrintStatement(inputs,parseMark));
		}
	};

	/**
	 *  rMemDump(start,end,<optional>info)
	 */
	public static final JFunctionI RUNTIME_DUMP_MEMORY_FUNCTION = new AbstractNoReturnFunction(RUNTIME_DUMP_MEMORY_FUNCTION_NAME)
	{
		// Accepts two or three arguments: start and end addresses and an optional heading string.
		// The addresses are built as delayed address values because they may become known only
		// after this point in the build, for example when they depend on code placed later. On a
		// wrong count only an error is reported, and no statement or bytes are added.
		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
            int length = arguments.length;
			if (length != 2 && length != 3)
			{
				JumbledErrors.createExpectingTwoOrThreeParameters(callError);
			}
			else
			{
				CompileObjectMark parseMark = callError.createParseMark();
				JBDelayedGeneralExpressionI start = arguments[0].buildAddressValue(environment);
				JBDelayedGeneralExpressionI end = arguments[1].buildAddressValue(environment);
				// Stays null for the two-argument form; DumpMemoryBuilder then builds a default
				// heading from the two addresses.
				JBStringExpressionI infoOrNull;
				if (length == 3)
				{
					infoOrNull = arguments[2].buildStringValueX(environment,"");
				}
				else
				{
					infoOrNull = null;
				}

				// The index ties the two added items together. The statement stores the dump
				// operation in this slot when it executes, and the bytes emitted next make the
				// target run whatever is in that slot. The statement must be added first because
				// it needs the index.
				int operationIndex = environment.allocateTargetRuntimeDebugOperation();
				environment.addStatement(new RuntimeDumpMemoryStatement(operationIndex,start,end,infoOrNull,parseMark));

				short[] codes = currentCPU.getGeneralDebugBytes(operationIndex);
				environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
			}
		}
	};

    /**
	 * Queues execution logging for the given count.
	 */
	public static final JFunctionI RUNTIME_QUEUE_LOGGING_LOGGING_FUNCTION = new AbstractNoReturnFunction(RUNTIME_PRINT_FUNCTION_NAME)
	{
		// Takes exactly one argument, the count, built as a target runtime int so it can be
		// evaluated when the operation runs on the target. With any other count it reports an
		// error and returns before reserving an index, so no statement and no bytes are produced.
		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			CompileObjectMark parseMark = callError.createParseMark();

			if (length != 1)
			{
				JumbledErrors.setExpectingOneParameters(callError);
				return;
			}
			JBTargetRuntimeIntExpressionBuilderI count = arguments[0].buildTargetRuntimeXIntExpression(environment);

			// Same pattern as rMemDump: reserve a slot, add the statement that fills it, then emit
			// the CPU bytes that trigger it.
			int operationIndex = environment.allocateTargetRuntimeDebugOperation();
			environment.addStatement(new RuntimeQueueLoggingStatement(operationIndex,count,parseMark));

			short[] codes = currentCPU.getGeneralDebugBytes(operationIndex);
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));

		}
	};

	/**
	 * Prints the provided argument(s) at runtime.
	 */
	public static final JFunctionI RUNTIME_PRINT_FUNCTION = new AbstractNoReturnFunction(RUNTIME_PRINT_FUNCTION_NAME)
	{
		// Unlike print, each argument is built as a target runtime string builder, so its text is
		// produced when the target reaches the emitted bytes, not when the build statements run. A
		// null builder is logged and kept; RuntimePrintStatement swaps it for a fixed placeholder.
		// Any number of arguments, including none, is accepted.
		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			CompileObjectMark parseMark = callError.createParseMark();

			JBTargetRuntimeStringExpressionBuilderI[] inputs = new JBTargetRuntimeStringExpressionBuilderI[length];
			for (int i=0; i<length; i++)
			{
				inputs[i] = arguments[i].buildTargetRuntimeXStringExpression(environment);
				if (inputs[i] == null)
				{
					Debug.println("Failed to build inputs for:",arguments[i]);
				}
			}

			int operationIndex = environment.allocateTargetRuntimeDebugOperation();
			environment.addStatement(new RuntimePrintStatement(operationIndex, inputs,parseMark));

			short[] codes = currentCPU.getGeneralDebugBytes(operationIndex);
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));

		}
	};

	/**
	 * Outputs the current CPU's information.
	 */
	public static final JFunctionI RUNTIME_OUTPUT_CPU_INFO_FUNCTION = new AbstractNoReturnFunction(RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME)
	{
		// Needs no operation slot: the CPU supplies a fixed byte sequence for this action. A
		// non-zero argument count reports an error, but there is no early return, so the bytes are
		// still emitted.
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 0)
			{
				JumbledErrors.createNotExpectingParameters(callError);
			}
			CompileObjectMark parseMark = callError.createParseMark();
			short[] codes = currentCPU.getOutputCPUInfoBytes();
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
		}
	};

	/**
	 * Starts execution logging.
	 */
	public static final JFunctionI RUNTIME_START_LOGGING_FUNCTION = new AbstractNoReturnFunction(RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME)
	{
		// Same structure as the CPU info function; only the CPU byte getter differs. Arguments are
		// never built, only counted.
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 0)
			{
				JumbledErrors.createNotExpectingParameters(callError);
			}
			CompileObjectMark parseMark = callError.createParseMark();
			short[] codes = currentCPU.getStartLoggingBytes();
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
		}
	};

	/**
	 * Pauses execution logging.
	 */
	public static final JFunctionI RUNTIME_PAUSE_LOGGING_FUNCTION = new AbstractNoReturnFunction(RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME)
	{
		// Emits the CPU's pause-logging bytes; an argument count other than zero is reported but
		// does not stop the emission.
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 0)
			{
				JumbledErrors.createNotExpectingParameters(callError);
			}
			CompileObjectMark parseMark = callError.createParseMark();
			short[] codes = currentCPU.getPauseLoggingBytes();
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
		}
	};

	/**
	 * Resumes execution logging.
	 */
	public static final JFunctionI RUNTIME_UNPAUSE_LOGGING_FUNCTION = new AbstractNoReturnFunction(RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME)
	{
		// Emits the CPU's unpause-logging bytes; the argument check works as in the other
		// zero-argument logging functions.
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 0)
			{
				JumbledErrors.createNotExpectingParameters(callError);
			}
			CompileObjectMark parseMark = callError.createParseMark();
			short[] codes = currentCPU.getUnpauseLoggingBytes();
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
		}
	};

	/**
	 * Stops execution logging.
	 */
	public static final JFunctionI RUNTIME_STOP_LOGGING_FUNCTION = new AbstractNoReturnFunction(RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME)
	{
		// Emits the CPU's stop-logging bytes; the argument check works as in the other
		// zero-argument logging functions.
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 0)
			{
				JumbledErrors.createNotExpectingParameters(callError);
			}
			CompileObjectMark parseMark = callError.createParseMark();
			short[] codes = currentCPU.getStopLoggingBytes();
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
		}
	};

	/**
	 * Halts runtime execution.
	 */
	public static final JFunctionI RUNTIME_HALT_FUNCTION = new AbstractNoReturnFunction(RUNTIME_HALT_FUNCTION_NAME)
	{
		// Emits the CPU's halt bytes at the call site, so the target stops when it reaches them.
		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 0)
			{
				JumbledErrors.createNotExpectingParameters(callError);
			}
			CompileObjectMark parseMark = callError.createParseMark();
			short[] codes = currentCPU.getHaltRunningBytes();
			environment.addStatement(StandardMLStatements.createMetaBytesOutput(codes, parseMark));
		}
	};

	/**
	 * setByte(target,value)
	 */
	public static final JFunctionI SET_BYTE_FUNCTION = new AbstractNoReturnFunction(SET_BYTE_FUNCTION_NAME)
	{
		// Takes exactly two arguments, a location and a value, both built as immediate ints. The
		// write is deferred to a SetByteStatement, which keeps only the low eight bits of the
		// value when it executes. With a wrong count only the count error is reported and nothing
		// is added.
		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			int length = arguments.length;
			if (length != 2)
			{
				JumbledErrors.setAsIncorrectParameterCount(SET_BYTE_FUNCTION_NAME, 2, length, callError);
			}
			else
			{
				CompileObjectMark parseMark = callError.createParseMark();
				JBIntExpressionI location = arguments[0].buildIntValueX(environment,0);
				JBIntExpressionI value = arguments[1].buildIntValueX(environment,0);

                // Prints the current call stack to standard error each time a setByte call is
                // built; the two lines after it log the built expressions.
                Thread.dumpStack();
				Debug.println("location:",location);
				Debug.println("value:",value);

				environment.addStatement(new SetByteStatement(location,value,parseMark));

			}
		}
	};

    /*
     * Expression for a function without parameters that gives an int.
     */
    private static final class NoParamToIntExpression implements JBIntExpressionI,JBDoubleExpressionI,JBStringExpressionI
    {
        /**
         * Wraps a handler that needs no input. The same number is offered as an int, a double and
         * a decimal string. Every getter calls the handler again, so each evaluation sees the
         * environment's current state, not a value cached at build time.
         */
        private final SimpleNoParamToIntFunctionHandlerI handler_;

        public NoParamToIntExpression(SimpleNoParamToIntFunctionHandlerI handler)
        {
            this.handler_ = handler;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            // Always true: there is no input expression that could be pending.
            return true;
        }

        @Override
        public void getValueInto(RuntimeEnvironment environment,RuntimeVariableAccessI variables, GRuntimeValue target)
        {
            // The parse mark passed with the value is null, so errors tied to this value carry no
            // source position.
            target.setAsInt(getIntValue(environment,variables), null);
        }

        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            return new GRuntimeValue().setAsInt(getIntValue(environment,variables), null);
        }

        @Override
        public JBDoubleExpressionI toDoubleExpression()
        {
            // Returns itself because this class already implements JBDoubleExpressionI.
            return this;
        }

        @Override
        public long getIntValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            return handler_.getValue(environment,variables);
        }

        @Override
        public double getDoubleValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            // The handler's long result is widened to double; this is exact only up to 2^53.
            return handler_.getValue(environment,variables);
        }

        @Override
        public String getStringValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            return String.valueOf(handler_.getValue(environment,variables));
        }
    }

    /*
     * Target runtime expression for a value known at build time.
     */
    private static final class IntToTargetRuntimeIntExpression implements JTargetRuntimeStringExpressionI
    {
        /**
         * Holds an input that was already known when the runtime expression was created. When the
         * target prints, the handler reads memory or the CPU with that fixed value.
         */
        private final SimpleIntToTargetRuntimeIntFunctionHandlerI handler_;
        private final long value_;

        private IntToTargetRuntimeIntExpression(SimpleIntToTargetRuntimeIntFunctionHandlerI handler, long value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public void appendString(SimpleStringBuffer sb, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
        {
            handler_.appendString(sb, value_, memoryAccess, cpu);
        }

    }

    /*
     * Target runtime expression whose input value is set later.
     */
    static final class DelayedIntToTargetRuntimeIntExpression implements JTargetRuntimeStringExpressionI, JDelayedIntUserI
    {
        /**
         * Holds an input that may arrive after creation. value_ starts at 0, so if the target
         * prints before the value has been delivered, the handler works with 0. For rPeekByte that
         * means it reads address 0.
         */
        private final SimpleIntToTargetRuntimeIntFunctionHandlerI handler_;
        private long value_;

        private DelayedIntToTargetRuntimeIntExpression(SimpleIntToTargetRuntimeIntFunctionHandlerI handler)
        {
            this.handler_ = handler;
        }

        /**
         * Used by the receiver that AddressToTargetRuntimeIntExpressionBuilder registers;
         * intValueAvailable sets the same field when the value comes through a
         * JDelayedIntExpressionI request.
         */
        public void setValue(long value)
        {
            this.value_ = value;
        }

        @Override
        public void appendString(SimpleStringBuffer sb, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
        {
            handler_.appendString(sb, value_, memoryAccess, cpu);
        }

        /**
         * Callback from JDelayedIntExpressionI.addRequest; a later call overwrites an earlier
         * value.
         */
        @Override
        public void intValueAvailable(long value)
        {
            value_ = value;
        }
    }

    /*
     * Builder:
     */
    private static final class DelayedIntToTargetRuntimeIntExpressionBuilder implements JBTargetRuntimeStringExpressionBuilderI
    {
        /**
         * Builds a runtime expression whose input comes from a JDelayedIntExpressionI. The result
         * is returned before its value exists and is filled in by the request registered in
         * createRuntime.
         */
        private final SimpleIntToTargetRuntimeIntFunctionHandlerI handler_;
        private final JDelayedIntExpressionI value_;

        public DelayedIntToTargetRuntimeIntExpressionBuilder(SimpleIntToTargetRuntimeIntFunctionHandlerI handler, JDelayedIntExpressionI value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public JTargetRuntimeStringExpressionI createRuntime(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            // The result object is created first so that it can be registered as the request's
            // user. The request may call it right away or later.
            DelayedIntToTargetRuntimeIntExpression result = new DelayedIntToTargetRuntimeIntExpression(handler_);
            value_.addRequest(result,environment,variables);
            return result;
        }

    }

    /*
     * Builder:
     */
    static final class AddressToTargetRuntimeIntExpressionBuilder implements JBTargetRuntimeStringExpressionBuilderI
    {
        /**
         * Used by SimpleIntToTargetRuntimeIntFunction. The argument is a delayed address, and its
         * number is written into the runtime expression whenever the GRuntimeValue delivers it.
         */
        private final SimpleIntToTargetRuntimeIntFunctionHandlerI handler_;
        private final JBDelayedGeneralExpressionI value_;

        public AddressToTargetRuntimeIntExpressionBuilder(SimpleIntToTargetRuntimeIntFunctionHandlerI handler, JBDelayedGeneralExpressionI value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public JTargetRuntimeStringExpressionI createRuntime(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            final DelayedIntToTargetRuntimeIntExpression result = new DelayedIntToTargetRuntimeIntExpression(handler_);
            // A fresh value access is taken on every createRuntime call, so every print statement
            // execution registers its own receiver.
            final GRuntimeValue valueAccess = value_.getValueAccess(environment,variables);
            valueAccess.requestDelayedValue(new GDelayedValueReceiverI()
            {
                @Override
                public void delayedValueAvailable(Object delayedValue)
                {
                    // The delivered object is cast to Number, so a delayed value of any other type
                    // throws ClassCastException here.
                    Number value = (Number)delayedValue;

                    result.setValue(value.longValue());
                }

            });

            return result;
        }

    }


    /*
     * Builder:
     */
    private static final class IntToTargetRuntimeIntExpressionBuilder implements JBTargetRuntimeStringExpressionBuilderI
    {
        /**
         * Used where the input is an immediate int; the value is read once when the runtime
         * expression is created.
         */
        private final SimpleIntToTargetRuntimeIntFunctionHandlerI handler_;
        private final JBIntExpressionI value_;

        public IntToTargetRuntimeIntExpressionBuilder(SimpleIntToTargetRuntimeIntFunctionHandlerI handler, JBIntExpressionI value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public JTargetRuntimeStringExpressionI createRuntime(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            // Evaluated at createRuntime time, so a later change in the environment does not reach
            // the expression that was already built.
            long value = value_.getIntValue(environment,variables);
            return new IntToTargetRuntimeIntExpression(handler_,value);
        }

    }


    /*
     * Applies the handler once the delayed input value is available.
     */
    static final class DelayedIntToIntExpression implements JDelayedIntExpressionI
    {
        /**
         * Applies an int-to-int handler to a delayed int. Each addRequest forwards the handler's
         * result to the caller's user once the input arrives. The value is not cached; each
         * request triggers its own handler call.
         */
        final SimpleIntToIntFunctionHandlerI handler_;
        private final JDelayedIntExpressionI value_;

        public DelayedIntToIntExpression(SimpleIntToIntFunctionHandlerI handler, JDelayedIntExpressionI value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public void addRequest(final JDelayedIntUserI functionUser,final RuntimeEnvironment environment,final RuntimeVariableAccessI variables)
        {
            // Wraps the caller's user in an adapter so that the input goes through the handler
            // first. For low16 with an input of 0x1234, the user receives 0x34.
            value_.addRequest(new JDelayedIntUserI()
            {
                @Override
                public void intValueAvailable(long intValue)
                {
                    long finalResult = handler_.getValue(intValue,environment,variables);
                    functionUser.intValueAvailable(finalResult);
                }

            },environment, variables);
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
        {
            // Availability is that of the input, since the handler itself adds no delay.
            return value_.isValueAvailable(environment, variables);
        }

    }

    /*
     * String expression whose input value may only be available later.
     * Until then the placeholder result is given.
     */
    static final class DelayedIntToStringExpression implements JBStringExpressionI
    {
        /**
         * Turns a possibly delayed int into a string for contexts that need a string at once.
         * getStringValue returns what result_ holds when requestDelayedValue returns. That is the
         * handler's text if the receiver has already run, or the placeholder otherwise. A later
         * delivery updates result_, so a later call can return the real text.
         */
        private final JBGeneralExpressionI value_;
        private final SimpleIntToStringFunctionHandlerI handler_;
        /**
         * The last input delivered to inputAvailable; kept only alongside result_.
         */
        private long foundInputValue_;

        public DelayedIntToStringExpression(SimpleIntToStringFunctionHandlerI handler, JBGeneralExpressionI value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            // Always true, because the placeholder text can be given even before the input is
            // known.
            return true;
        }

        /**
         * Initial text returned until the first input has arrived.
         */
        private String result_ = "[NOT AVAILABLE YET]";

        /**
         * Stores the input and recomputes the text; for hex16 an input of 0x1234 gives the
         * handler's hex form of 0x1234.
         */
        final void inputAvailable(long value, RuntimeEnvironment environment, RuntimeVariableAccessI variables)
        {
            foundInputValue_ = value;
            result_ = handler_.getValue(foundInputValue_,environment,variables);
        }

        @Override
        public String getStringValue(final RuntimeEnvironment environment,final RuntimeVariableAccessI variables)
        {
            // Each call registers a new receiver on a fresh value access, so repeated calls can
            // each trigger inputAvailable.
            GRuntimeValue valueAccess = value_.getValueAccess(environment, variables);
            valueAccess.requestDelayedValue(new GDelayedValueReceiverI()
            {
                @Override
                public void delayedValueAvailable(Object delayedValue)
                {
                    inputAvailable(((Number)delayedValue).longValue(),environment,variables);
                }
            });
            return result_;
        }

    }

    /*
     * Expression:
     * Applies the handler to an immediately available int value.
     */
    private static final class IntToIntExpression implements JBIntExpressionI,JBDoubleExpressionI,JBStringExpressionI
    {
        /**
         * Applies an int-to-int handler to an immediate int and offers the result as int, double
         * or decimal string. Every getter reads the input and calls the handler again. For high16
         * with an input of 0x12AB, getIntValue gives 0x12 and getStringValue gives "18".
         */
        private final SimpleIntToIntFunctionHandlerI handler_;
        private final JBIntExpressionI value_;

        public IntToIntExpression(SimpleIntToIntFunctionHandlerI handler, JBIntExpressionI value)
        {
            this.handler_ = handler;
            this.value_ = value;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            // Available exactly when the input is; the handler adds no delay.
            return value_.isValueAvailable(environment,variables);
        }

        @Override
        public void getValueInto(RuntimeEnvironment environment,RuntimeVariableAccessI variables, GRuntimeValue target)
        {
            target.setAsInt(getIntValue(environment,variables), null);
        }

        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            return new GRuntimeValue().setAsInt(getIntValue(environment,variables), null);
        }

        @Override
        public JBDoubleExpressionI toDoubleExpression()
        {
            return this;
        }

        @Override
        public long getIntValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            long value = value_.getIntValue(environment,variables);
            return handler_.getValue(value,environment,variables);
        }

        @Override
        public double getDoubleValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            long value = value_.getIntValue(environment,variables);
            return handler_.getValue(value,environment,variables);
        }

        @Override
        public String getStringValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            long value = value_.getIntValue(environment,variables);
            return String.valueOf(handler_.getValue(value,environment,variables));
        }

    }


    /*
     * Gives a delayed value that is the handler applied to a delayed input.
     */
    static final class DelayedIntToDelayedIntExpression implements JBDelayedGeneralExpressionI
    {
        /**
         * Gives a delayed result that is the handler applied to a delayed input, for example low16
         * of an address that is not yet known. The caller gets a GDelayedValue at once, and it
         * holds an int only after the input has been delivered.
         */
        final SimpleIntToIntFunctionHandlerI handler_;
        private final JBGeneralExpressionI value_;
        /**
         * Source position attached to the int stored in the result, so later errors on that value
         * point at the call.
         */
        final CompileObjectMark parseMark_;

        /**
         * Stored as a general expression because only isValueAvailable and getValueAccess are used
         * on it.
         */
        public DelayedIntToDelayedIntExpression(SimpleIntToIntFunctionHandlerI handler, JBDelayedGeneralExpressionI value, CompileObjectMark parseMark)
        {
            this.handler_ = handler;
            this.value_ = value;
            this.parseMark_ = parseMark;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
        {
            return value_.isValueAvailable(environment, variables);
        }

        @Override
        public void getValueInto(final RuntimeEnvironment environment,final RuntimeVariableAccessI variables, final GRuntimeValue target)
        {
            final GRuntimeValue valueAccess = value_.getValueAccess(environment,variables);

            final GDelayedValue resultStore = new GDelayedValue();
            // The target is set to the empty store before the request is made. A receiver that
            // fires at once then fills a store the target already points at.
            target.setAsDelayedValue(resultStore,null);

            valueAccess.requestDelayedValue(new GDelayedValueReceiverI()
            {
                @Override
                public void delayedValueAvailable(Object delayedValue)
                {
                    long value = ((Number)delayedValue).longValue();
                    // The handler's long is autoboxed into the reused variable and read back as a
                    // Number. For high16 with an input of 0x12AB, the store receives 0x12.
                    delayedValue = handler_.getValue(value, environment, variables);

                    resultStore.setAsInt(((Number)delayedValue).longValue(),parseMark_);
                }
            });
        }

        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
        {
            // A new GRuntimeValue and a new request on every call, so two callers never share a
            // result store.
            GRuntimeValue result = new GRuntimeValue();
            getValueInto(environment,variables,result);
            return result;
        }

    }

    /*
     * JBStringExpressionI
     */
    private static final class IntToStringExpression implements JBStringExpressionI
    {
        /**
         * Applies an int-to-string handler to an immediate int and recomputes the text on every
         * call. For hex16 with input 0x1234, the text is the handler's hex form of that number.
         */
        private final SimpleIntToStringFunctionHandlerI handler_;
        private final JBIntExpressionI value_;

        public IntToStringExpression(SimpleIntToStringFunctionHandlerI handler, JBIntExpressionI value)
        {
            this.handler_ = handler;
            this.value_= value;
        }

        @Override
        public boolean isValueAvailable(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            return value_.isValueAvailable(environment,variables);
        }

        @Override
        public void getValueInto(RuntimeEnvironment environment,RuntimeVariableAccessI variables, GRuntimeValue target)
        {
            // Passes a null parse mark, so the string value carries no source position.
            target.setAsString(getStringValue(environment,variables), null);
        }

        @Override
        public GRuntimeValue getValueAccess(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            return new GRuntimeValue().setAsString(getStringValue(environment, variables), null);
        }

        @Override
        public String getStringValue(RuntimeEnvironment environment,RuntimeVariableAccessI variables)
        {
            long value = value_.getIntValue(environment,variables);
            return handler_.getValue(value,environment,variables);
        }

    }


    /*
     * Passes an int result to a JIntExpressionUserI.
     */
    @Deprecated
    private static final class IntToIntBuilder implements JExpressionTargetI
    {
        /**
         * Receives the built form of a single argument through the JExpressionTargetI callbacks
         * and gives the user an immediate IntToIntExpression for int and general inputs. The other
         * input kinds go to error(). It serves the older buildIntReturnCall that takes a
         * JIntExpressionUserI.
         */
        private final JIntExpressionUserI user_;
        private final BuildEnvironmentI environment_;
        private final ErrorOutput callError_;
        private final SimpleIntToIntFunctionHandlerI handler_;

        public IntToIntBuilder(JIntExpressionUserI user, BuildEnvironmentI environment, SimpleIntToIntFunctionHandlerI handler, ErrorOutput callError)
        {
            this.user_ = user;
            this.environment_ = environment;
            this.handler_ = handler;
            this.callError_ = callError;
        }

        @Override
        public void setIsIntExpression(JBIntExpressionI value)
        {
            user_.setIsAvailableImmediate(new IntToIntExpression(handler_,value));
        }

        /**
         * Reports the missing int and marks the user as failed, so the user does not wait for a
         * value that will never arrive.
         */
        private final void error()
        {
            JumbledErrors.createIntOrAddressNotProvided (callError_);
            user_.setInError();
        }

        @Override
        public void setIsDoubleExpression(JBDoubleExpressionI value)
        {
            error();
        }

        @Override
        public void setIsBooleanExpression(JBBooleanExpressionI value)
        {
            error();
        }

        @Override
        public void setIsGeneralExpression(JBGeneralExpressionI value)
        {
            // A general expression is converted to an int view with createFromGeneral before the
            // handler is applied.
            user_.setIsAvailableImmediate(new IntToIntExpression(handler_, JBIntExpressionI.createFromGeneral(value)));
        }

        @Override
        public void setIsStringExpression(JBStringExpressionI value)
        {
            error();
        }

        @Override
        public void setIsArray(JBGeneralExpressionI value,JTypeI componentType)
        {
            error();
        }

        @Override
        public void setIsRegister(JRegisterI details)
        {
            error();
        }

        @Override
        public void setIsGroupRefExpression(JGroupTypeI group,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsRecordRefExpression(JTypeI record,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsGroupArrayRefExpression(JGroupTypeI componentGroup,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsRecordArrayRefExpression(JTypeI componentGroup,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsStructExpression(JStructI recordDef,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsAddressExpression(JBDelayedGeneralExpressionI delayedValueAcxcess)
        {
            Thread.dumpStack();   // TODO: Needs implementing.
        }

    }



    /*
     * Passes the int result on to another expression target.
     */
    private static final class IntToIntExpressionBuilder implements JExpressionTargetI
    {
        /**
         * Forwards the result to another expression target and keeps its kind: an int or general
         * input gives an int expression, and an address input gives a delayed address expression.
         */
        private final JExpressionTargetI user_;
        private final BuildEnvironmentI environment_;
        private final ErrorOutput callError_;
        private final SimpleIntToIntFunctionHandlerI handler_;

        public IntToIntExpressionBuilder(JExpressionTargetI user, BuildEnvironmentI environment, SimpleIntToIntFunctionHandlerI handler, ErrorOutput callError)
        {
            this.user_ = user;
            this.environment_ = environment;
            this.handler_ = handler;
            this.callError_ = callError;
        }

        @Override
        public void setIsIntExpression(JBIntExpressionI value)
        {
			user_.setIsIntExpression(new IntToIntExpression(handler_,value));
        }

        /**
         * Only reports the error; the downstream target gets no value for these input kinds.
         */
        private final void error()
        {
            JumbledErrors.createIntOrAddressNotProvided (callError_);
        }

        @Override
        public void setIsDoubleExpression(JBDoubleExpressionI value)
        {
            error();
        }

        @Override
        public void setIsBooleanExpression(JBBooleanExpressionI value)
        {
            error();
        }

        @Override
        public void setIsGeneralExpression(JBGeneralExpressionI value)
        {
            // Same wrapping as for an int input, after converting the general expression with
            // createFromGeneral.
            user_.setIsIntExpression(new IntToIntExpression(handler_, JBIntExpressionI.createFromGeneral(value)));
        }

        @Override
        public void setIsStringExpression(JBStringExpressionI value)
        {
            error();
        }

        @Override
        public void setIsArray(JBGeneralExpressionI value,JTypeI componentType)
        {
            error();
        }

        @Override
        public void setIsRegister(JRegisterI details)
        {
            error();
        }

        @Override
        public void setIsGroupRefExpression(JGroupTypeI group,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsGroupArrayRefExpression(JGroupTypeI componentGroup,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsRecordArrayRefExpression(JTypeI componentGroup,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsStructExpression(JStructI recordDef,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsRecordRefExpression(JTypeI record,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsAddressExpression(JBDelayedGeneralExpressionI value)
        {
            // A delayed input keeps the result delayed, so the target gets an address expression
            // that fills in once the input is known. The parse mark is taken when this callback
            // runs.
            user_.setIsAddressExpression(new DelayedIntToDelayedIntExpression(handler_,value,callError_.createParseMark()));
        }

    }

    /*
     * Passes the string result on to another expression target.
     */
    private static final class IntToStringExpressionBuilder implements JExpressionTargetI
    {
        /**
         * Builder used by SimpleIntToStringFunction.buildPrefReturnCall. It always passes a string
         * expression to the target: an immediate one for int and general inputs, and one that
         * shows a placeholder until the value arrives for address inputs.
         */
        private final JExpressionTargetI user_;
        private final BuildEnvironmentI environment_;
        private final ErrorOutput callError_;
        private final SimpleIntToStringFunctionHandlerI handler_;
        public IntToStringExpressionBuilder(JExpressionTargetI user, BuildEnvironmentI environment, SimpleIntToStringFunctionHandlerI handler, ErrorOutput callError)
        {
			this.user_ = user;
            this.environment_ = environment;
            this.handler_ = handler;
            this.callError_ = callError;
        }

		@Override
        public void setIsIntExpression(JBIntExpressionI value)
        {
            user_.setIsStringExpression(new IntToStringExpression(handler_,value));
        }

        private final void error()
        {
            // Only reports the error; the target is left without a string expression.
            JumbledErrors.createIntOrAddressNotProvided (callError_);
        }

        @Override
        public void setIsDoubleExpression(JBDoubleExpressionI value)
        {
            error();
        }

        @Override
        public void setIsBooleanExpression(JBBooleanExpressionI value)
        {
            error();
        }

        @Override
        public void setIsGeneralExpression(JBGeneralExpressionI value)
        {
            user_.setIsStringExpression(new IntToStringExpression(handler_, JBIntExpressionI.createFromGeneral(value)));
        }

        @Override
        public void setIsStringExpression(JBStringExpressionI value)
        {
            error();
        }

        @Override
        public void setIsArray(JBGeneralExpressionI value,JTypeI componentType)
        {
            error();
        }

        @Override
        public void setIsRegister(JRegisterI details)
        {
            error();
        }

        @Override
        public void setIsGroupRefExpression(JGroupTypeI group,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsRecordRefExpression(JTypeI record,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsGroupArrayRefExpression(JGroupTypeI componentGroup,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsRecordArrayRefExpression(JTypeI componentGroup,JBGeneralExpressionI result)
        {
            error();
        }

        @Override
        public void setIsStructExpression(JStructI recordDef,JBGeneralExpressionI result)
        {
            error();
        }

		@Override
		public void setIsAddressExpression(JBDelayedGeneralExpressionI delayedValue)
        {
			// Logs the call summary before the delayed string expression is made.
			Debug.println("*********  DOING DELAYED:",callError_.getSummary());

            // The text stays "[NOT AVAILABLE YET]" until the address has been delivered; see
            // DelayedIntToStringExpression.
            user_.setIsStringExpression(new DelayedIntToStringExpression(handler_,delayedValue));
        }

    }

    /*
     * A function that takes one int and returns an int.
     */
    private static final class SimpleIntToIntFunction implements JFunctionI
    {
        /**
         * Function shape used by low16, high16 and getByte. Each build method checks for exactly
         * one argument, wraps the handler in the expression class that fits the requested result
         * kind, and on error returns a StandardJExpressions default so the build can go on.
         */
        private final String functionName_;
        private final SimpleIntToIntFunctionHandlerI handler_;

        public SimpleIntToIntFunction(String functionName, SimpleIntToIntFunctionHandlerI handler)
        {
            this.functionName_ = functionName;
            this.handler_ = handler;
        }

		/**
		 * Currently:  Cannot be created at runtime.
		 */
        @Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			// The string result is built as a compile-side expression and wrapped with
			// createFixed, so the target is not asked to compute the handler.
			Debug.println("$$$$$$$$$$$$$ target call:",callError.getSummary());
			return JBTargetRuntimeStringExpressionBuilderI.createFixed(buildStringReturnCall(environment, arguments,callerAvailabilityIndex,callError));
		}

		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			// A value function used on its own is reported as an error and adds no statement.
			JumbledErrors.createFunctionCannotBeUsedAsAStatement(functionName_,callError);
        }

		@Override
        public void buildIntReturnCall(JIntExpressionUserI user, BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			Debug.println ("$$$$$ int return :",callError.getSummary());
			// On a wrong count the user is marked as failed, so it does not wait for a value.
			if (arguments.length != 1) {
				JumbledErrors.setAsIncorrectParameterCount(functionName_, 1, arguments.length, callError);
				user.setInError();
			} else {
				JExpressionBlock inputExpression = arguments[0];
				IntToIntBuilder builder = new IntToIntBuilder(user, environment, handler_,callError);
				// The argument calls back exactly one setIs method on the builder, which decides
				// between a wrapped value and an error.
				inputExpression.buildPrefValueX(environment, builder);
			}
		}

        @Override
		public JDelayedIntExpressionI buildDelayedIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			Debug.println ("$$$$$ delayed int return :",functionName_," ",callError.getSummary());
			if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
				return StandardJExpressions.DEFAULT_ADDRESS;
			}
			JExpressionBlock inputExpression = arguments[0];
			throw Debug.finishMeMarker();
        }

        @Override
		public JBDoubleExpressionI buildDoubleReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			Debug.println ("$$$$$$$$$$$$$ double call:",callError.getSummary());
			if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
				return StandardJExpressions.DEFAULT_DOUBLE;
			}
			// IntToIntExpression also implements JBDoubleExpressionI, so the int result is handed
			// back as a double expression. The input is built as an immediate int with 0 as the
			// build default.
			return new IntToIntExpression(handler_,arguments[0].buildIntValueX(environment,0));
        }

        @Override
		public JBIntExpressionI buildIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			if (arguments.length != 1) {
				JumbledErrors.setAsIncorrectParameterCount(functionName_, 1, arguments.length, callError);
				return StandardJExpressions.DEFAULT_INT;
			} else {
				final JExpressionBlock arg = arguments[0];
				// An immediate int cannot be built from an argument whose type may be delayed.
				// Such a call reports an error and gives DEFAULT_INT, not a value that could be
				// wrong.
				if (arg.getExpressionTypePostResolution().isPossiblyDelayed()) {
					JumbledErrors.createCannotAlwaysProvideImmediateInt(callError);
					return StandardJExpressions.DEFAULT_INT;
				}
				return new IntToIntExpression(handler_, arg.buildIntValueX(environment, 0));
			}
        }

        @Override
		public JBBooleanExpressionI buildBooleanReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			// These functions never give a boolean, so the request is refused and a default
			// boolean is returned.
			JumbledErrors.createBooleanNotProvided (StandardJTypes.INT_TYPE);
			return StandardJExpressions.DEFAULT_BOOLEAN;
        }

		@Override
        public JBStringExpressionI buildStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			Debug.println("$$$$$$$$$$$$$ string call:",callError.getSummary());
			if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
				return StandardJExpressions.DEFAULT_STRING;
			}
			// IntToIntExpression also implements JBStringExpressionI, so the string is the decimal
			// form of the handler's result. For low16 of 0x1234 the text is "52".
			return new IntToIntExpression(handler_,arguments[0].buildIntValueX(environment,0));
		}

		/**
		 * Gives an address type for an address argument, otherwise an int.
		 */
		@Override
        public JTypeI getReturnType(JTypeI[] argumentTypes)
		{
			// An address argument keeps the address type on the result, which matches
			// buildPrefReturnCall and buildAddressReturnCall, since both give a delayed expression
			// for such inputs. Any other type, or no argument, gives int.
			if (argumentTypes.length > 0 && argumentTypes[0] == StandardJTypes.ADDRESS_UINT_TYPE)
			{
				return StandardJTypes.ADDRESS_UINT_TYPE; 
			}
			return StandardJTypes.INT_TYPE;
		}

		/**
		 * @param target the target to place the result into.
		 */
        @Override
		public void buildPrefReturnCall(BuildEnvironmentI environment, JExpressionTargetI target, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			// Picks the result kind from the argument's resolved type. A possibly delayed input
			// becomes a delayed address expression, and anything else goes through
			// buildIntReturnCall, which checks the count and the type again.
			if (arguments.length != 1) {
				JumbledErrors.setAsIncorrectParameterCount(functionName_, 1, arguments.length, callError);
			} else {
				JExpressionBlock inputExpression = arguments[0];
				JTypeI inputType = inputExpression.getExpressionTypePostResolution();
				if (inputType.isPossiblyDelayed()) {
					target.setIsAddressExpression(
							new DelayedIntToDelayedIntExpression(handler_,
									inputExpression.buildAddressValue(environment),
									callError.createParseMark()));
				} else {
					target.setIsIntExpression(buildIntReturnCall(environment, arguments, callerAvailabilityIndex, callError));
				}
			}
		}

		@Override
		public JBDelayedGeneralExpressionI buildAddressReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,ErrorOutput callError)
		{
			if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
				return StandardJExpressions.DEFAULT_DELAYED;
			}
			JExpressionBlock inputExpression = arguments[0];
			// Always wraps the input as a delayed address, even if the input is known, so the
			// caller always gets a value it can wait on.
			return new DelayedIntToDelayedIntExpression(handler_,inputExpression.buildAddressValue(environment),callError.createParseMark());
		}

    }

    /*
     * A function that takes one int and returns a string.
     */
    private static final class SimpleIntToStringFunction implements JFunctionI
    {
        /**
         * Function shape used by hex16. Only string results are built; requests for int, double,
         * boolean or address report that a string cannot supply them and return the matching
         * default.
         */
        private final String functionName_;
        private final SimpleIntToStringFunctionHandlerI handler_;

        public SimpleIntToStringFunction(String functionName, SimpleIntToStringFunctionHandlerI handler)
        {
            this.functionName_ = functionName;
            this.handler_ = handler;
        }

		@Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			// As in SimpleIntToIntFunction, the text is computed on the compile side and wrapped
			// as a fixed target string.
			return JBTargetRuntimeStringExpressionBuilderI
					.createFixed(buildStringReturnCall(environment,arguments, callerAvailabilityIndex, callError));
		}

		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			JumbledErrors.createFunctionCannotBeUsedAsAStatement(functionName_,callError);
        }

		@Override
        public void buildIntReturnCall(JIntExpressionUserI user, BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setExpressionCannotProvidedIntValue(StandardJTypes.STRING_TYPE.getTypeName(),callError);
        }

		@Override
        public JBDoubleExpressionI buildDoubleReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setExpressionCannotProvidedDoubleValue(StandardJTypes.STRING_TYPE.getTypeName(),callError);
			return StandardJExpressions.DEFAULT_DOUBLE;
        }

		@Override
        public JBIntExpressionI buildIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setExpressionCannotProvidedIntValue(StandardJTypes.STRING_TYPE.getTypeName(),callError);
			return StandardJExpressions.DEFAULT_INT;
        }

        @Override
		public JBBooleanExpressionI buildBooleanReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.createBooleanNotProvided (StandardJTypes.STRING_TYPE);
			return StandardJExpressions.DEFAULT_BOOLEAN;
        }

        @Override
		public JBStringExpressionI buildStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
				return StandardJExpressions.DEFAULT_STRING;
			}
			// The input is built as an immediate int with 0 as the build default; delayed inputs
			// reach a string only through buildPrefReturnCall.
			return new IntToStringExpression(handler_,arguments[0].buildIntValueX(environment, 0));
        }

		@Override
        public JTypeI getReturnType(JTypeI[] argumentTypes)
		{
			return StandardJTypes.STRING_TYPE;
		}

        /**
		 * @param target the target to place the result into.
		 */
        @Override
        public void buildPrefReturnCall(BuildEnvironmentI environment, JExpressionTargetI target, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
            // Logs the call summary before building.
            Debug.println("$$$$$$$$$$$$$ oref rety call:",callError.getSummary());
            if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
			}
			else
			{
                JExpressionBlock inputExpression = arguments[0];
                // The builder chooses the string expression from the argument's built kind: an
                // immediate int gives IntToStringExpression, and an address gives
                // DelayedIntToStringExpression.
                IntToStringExpressionBuilder builder = new IntToStringExpressionBuilder(target,environment,handler_,callError);
                inputExpression.buildPrefValueX(environment, builder);
			}
        }

		@Override
		public JDelayedIntExpressionI buildDelayedIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setExpressionCannotProvidedIntValue(StandardJTypes.STRING_TYPE.getTypeName(),callError);
			return StandardJExpressions.DEFAULT_ADDRESS;
        }

		@Override
		public JBDelayedGeneralExpressionI buildAddressReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,ErrorOutput callError)
		{
			JumbledErrors.setExpressionCannotProvidedIntValue(StandardJTypes.STRING_TYPE.getTypeName(),callError);
			return StandardJExpressions.DEFAULT_DELAYED;
        }

    }

    /*
     * A function whose int result is only available on the target at runtime.
     */
    private static final class SimpleIntToTargetRuntimeIntFunction implements JFunctionI
    {
        /**
         * Function shape used by the rPeek functions. Its result exists only while the target is
         * running, so the only result kind it builds is a target runtime string builder. Every
         * other request reports setFunctionOnlyProvidesTargetInt and returns a default.
         */
        private final String functionName_;
        private final SimpleIntToTargetRuntimeIntFunctionHandlerI handler_;

        public SimpleIntToTargetRuntimeIntFunction(String functionName, SimpleIntToTargetRuntimeIntFunctionHandlerI handler)
        {
            this.functionName_ = functionName;
            this.handler_ = handler;
        }

		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			JumbledErrors.createFunctionCannotBeUsedAsAStatement(functionName_,callError);
        }

		@Override
        public void buildIntReturnCall(JIntExpressionUserI user, BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
        }

        @Override
		public JDelayedIntExpressionI buildDelayedIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
            return StandardJExpressions.DEFAULT_ADDRESS;
        }

		@Override
		public void buildPrefReturnCall(BuildEnvironmentI environment, JExpressionTargetI target, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			// Goes through buildIntReturnCall, so the target receives DEFAULT_INT after the error
			// has been reported.
			target.setIsIntExpression(buildIntReturnCall(environment,arguments, callerAvailabilityIndex, callError));
		}

		/*
		 * The input is always built as a delayed address value.
		 */
        @Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
            if (arguments.length != 1)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,1, arguments.length, callError);
                // ERROR is returned so that a runtime print can go on with its other arguments.
                return JBTargetRuntimeStringExpressionBuilderI.ERROR;
			}

			// The argument is always built as a delayed address, so an address that is resolved
			// late still reaches the handler when the target prints.
			final JBDelayedGeneralExpressionI inputValue = arguments[0].buildAddressValue(environment);
			return new AddressToTargetRuntimeIntExpressionBuilder(handler_,inputValue);
		}

        @Override
		public JBDoubleExpressionI buildDoubleReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
			return StandardJExpressions.DEFAULT_DOUBLE;
        }

		@Override
        public JBIntExpressionI buildIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
			return StandardJExpressions.DEFAULT_INT;
        }

        @Override
		public JBBooleanExpressionI buildBooleanReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
			return StandardJExpressions.DEFAULT_BOOLEAN;
        }

        @Override
		public JBStringExpressionI buildStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
			return StandardJExpressions.DEFAULT_STRING;
        }

		@Override
        public JTypeI getReturnType(JTypeI[] argumentTypes)
		{
			return StandardJTypes.INT_TYPE;
		}

		@Override
		public JBDelayedGeneralExpressionI buildAddressReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,ErrorOutput callError)
		{
			JumbledErrors.setFunctionOnlyProvidesTargetInt(functionName_,callError);
			return StandardJExpressions.DEFAULT_DELAYED;
        }
    }

    /*
     * A function that takes no parameters and returns an int.
     */
    private static final class SimpleNoParamToIntFunction implements JFunctionI
    {
        /**
         * Function shape used by nextAddress. Every result kind except boolean is a
         * NoParamToIntExpression or a wrapper around one. The handler is called at each
         * evaluation, so the number reflects the environment at that moment.
         */
        private final String functionName_;
        private final SimpleNoParamToIntFunctionHandlerI handler_;

        public SimpleNoParamToIntFunction(String functionName, SimpleNoParamToIntFunctionHandlerI handler)
        {
            this.functionName_ = functionName;
            this.handler_ = handler;
        }

		@Override
		public void buildPrefReturnCall(BuildEnvironmentI environment, JExpressionTargetI target, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
		    // The result from buildIntReturnCall, including DEFAULT_INT after a count error, goes
		    // straight to the target as an int.
		    target.setIsIntExpression(buildIntReturnCall(environment,arguments, callerAvailabilityIndex, callError));
        }

		@Override
        public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,CPUDetailsI currentCPU,ErrorOutput callError)
		{
			JumbledErrors.createFunctionCannotBeUsedAsAStatement(functionName_,callError);
        }

		@Override
        public void buildIntReturnCall(JIntExpressionUserI user, BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			// With arguments, the user is marked as failed after the count error, so it does not
			// wait for a value.
			if (arguments.length != 0)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,0, arguments.length, callError);
				user.setInError();
			}
			else
			{
				user.setIsAvailableImmediate(new NoParamToIntExpression(handler_));
			}
        }

		@Override
        public JBDoubleExpressionI buildDoubleReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			if (arguments.length != 0)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,0, arguments.length, callError);
				return StandardJExpressions.DEFAULT_DOUBLE;
			}
			return new NoParamToIntExpression(handler_);
        }

		@Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			return JBTargetRuntimeStringExpressionBuilderI
					.createFixed(buildStringReturnCall(environment,arguments, callerAvailabilityIndex, callError));
		}

		@Override
        public JBIntExpressionI buildIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			if (arguments.length != 0)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,0, arguments.length, callError);
				return StandardJExpressions.DEFAULT_INT;
			}
			return new NoParamToIntExpression(handler_);
        }

		@Override
        public JDelayedIntExpressionI buildDelayedIntReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			if (arguments.length != 0)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,0, arguments.length, callError);
				return StandardJExpressions.DEFAULT_ADDRESS;
			}
			// The immediate expression is adapted to the delayed-int interface with
			// createDelayedVersion.
			return JBIntExpressionI.createDelayedVersion(new NoParamToIntExpression(handler_));
        }

		@Override
        public JBBooleanExpressionI buildBooleanReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			JumbledErrors.createBooleanNotProvided (StandardJTypes.INT_TYPE);
			return StandardJExpressions.DEFAULT_BOOLEAN;
        }

		@Override
        public JBStringExpressionI buildStringReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex callerAvailabilityIndex,ErrorOutput callError)
		{
			if (arguments.length != 0)
			{
				JumbledErrors.setAsIncorrectParameterCount(functionName_,0, arguments.length, callError);
				return StandardJExpressions.DEFAULT_STRING;
			}
			return new NoParamToIntExpression(handler_);
        }

		@Override
        public JTypeI getReturnType(JTypeI[] argumentTypes)
		{
			return StandardJTypes.INT_TYPE;
		}

		@Override
		public JBDelayedGeneralExpressionI buildAddressReturnCall(BuildEnvironmentI environment, JExpressionBlock[] arguments,ErrorOutput callError)
		{
			// The immediate expression is adapted to a delayed address with fromGeneralExpression.
			return JBDelayedGeneralExpressionI.fromGeneralExpression(new NoParamToIntExpression(handler_));
        }
    }

	/*
	 * NOTE: these all take an int (see getReturnType).
	 */
public static final JFunctionI LOW_BYTE_16_FUNCTION = new SimpleIntToIntFunction(LOW_BYTE_16_FUNCTION_NAME,new SimpleIntToIntFunctionHandlerI()
	{
		@Override
		public long getValue(long value, RuntimeEnvironment environment, RuntimeVariableAccessI variables)
		{
			// Keeps bits 0 to 7. For 0x1234 the result is 0x34, and for -1 it is 0xFF.
			return value & 0xFF;
		}
	});

	public static final JFunctionI HIGH_BYTE_16_FUNCTION = new SimpleIntToIntFunction(HIGH_BYTE_16_FUNCTION_NAME,new SimpleIntToIntFunctionHandlerI()
	{
		@Override
		public long getValue(long value, RuntimeEnvironment environment, RuntimeVariableAccessI variables)
		{
			// Shifts the high byte down and masks it, so bits above 16 are dropped. For 0x1234 the
			// result is 0x12, and for 0x12345 it is 0x23.
			return (value >> 8) & 0xFF;
		}
	});

	public static final JFunctionI HEX_16_FUNCTION = new SimpleIntToStringFunction(HEX_16_FUNCTION_NAME,new SimpleIntToStringFunctionHandlerI()
	{
		@Override
		public String getValue(long value, RuntimeEnvironment environment, RuntimeVariableAccessI variables)
		{
			// The long is cast to int first, which keeps only its low 32 bits before formatting.
			return StringUtils.toHEXString16((int)value);
		}
	});

	/**
	 * getByte(target)
	 */
	public static final JFunctionI GET_BYTE_FUNCTION = new SimpleIntToIntFunction(GET_BYTE_FUNCTION_NAME, new SimpleIntToIntFunctionHandlerI()
	{
		@Override
		public long getValue(long address, RuntimeEnvironment environment, RuntimeVariableAccessI variables)
		{
			// Reads through RuntimeEnvironment when the build statements run, unlike rPeekByte,
			// which reads emulator memory through MemoryAccess8Bit. The address is cast to int.
			return environment.getByteValue((int) address);
		}
	});


	public static final JFunctionI RUNTIME_PEEK_BYTE_FUNCTION = new SimpleIntToTargetRuntimeIntFunction(RUNTIME_PEEK_BYTE_FUNCTION_NAME, new SimpleIntToTargetRuntimeIntFunctionHandlerI()
	{
		@Override
		public void appendString(SimpleStringBuffer sb, long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			// Reads the byte at the given address on the target and appends it as a decimal
			// number.
			int byteValue = memoryAccess.readByteDirect((int) value);
			sb.appendInt(byteValue);
		}

		@Override
		public long getResult(long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			return memoryAccess.readByteDirect((int) value);

		}
	});

	public static final JFunctionI RUNTIME_PEEK_SHORT_FUNCTION = new SimpleIntToTargetRuntimeIntFunction(RUNTIME_PEEK_SHORT_FUNCTION_NAME, new SimpleIntToTargetRuntimeIntFunctionHandlerI()
	{
		@Override
		public void appendString(SimpleStringBuffer sb, long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			// Reads a word with readLOHIWordDirect; byteValue holds that word, not a single byte.
			int byteValue = memoryAccess.readLOHIWordDirect((int) value);
			sb.appendInt(byteValue);
		}

		@Override
		public long getResult(long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			return memoryAccess.readLOHIWordDirect((int) value);
		}
	});

	public static final JFunctionI RUNTIME_INDIRECT_PEEK_BYTE_FUNCTION = new SimpleIntToTargetRuntimeIntFunction(RUNTIME_INDIRECT_PEEK_BYTE_FUNCTION_NAME, new SimpleIntToTargetRuntimeIntFunctionHandlerI()
	{
		@Override
		public void appendString(SimpleStringBuffer sb, long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			// Reads a word at the given address and uses it as the address of the byte. If the
			// word at $00FB is $C000, the byte at $C000 is appended.
			int address = memoryAccess.readLOHIWordDirect((int) value);
			int byteValue = memoryAccess.readByteDirect(address);
			sb.appendInt(byteValue);
		}

		@Override
		public long getResult(long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			int address = memoryAccess.readLOHIWordDirect((int) value);
			return memoryAccess.readByteDirect(address);
		}
	});

	public static final JFunctionI RUNTIME_INDIRECT_PEEK_SHORT_FUNCTION = new SimpleIntToTargetRuntimeIntFunction(RUNTIME_INDIRECT_PEEK_SHORT_FUNCTION_NAME, new SimpleIntToTargetRuntimeIntFunctionHandlerI()
	{
		@Override
		public void appendString(SimpleStringBuffer sb, long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			// Same pointer lookup as the indirect byte read, but the word at the pointed-to
			// address is appended.
			int address = memoryAccess.readLOHIWordDirect((int) value);
			int byteValue = memoryAccess.readLOHIWordDirect(address);
			sb.appendInt(byteValue);
		}

		@Override
		public long getResult(long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu)
		{
			int address = memoryAccess.readLOHIWordDirect((int) value);
			return memoryAccess.readLOHIWordDirect(address);
		}
	});

	public static final JFunctionI NEXT_ADDRESS_FUNCTION = new SimpleNoParamToIntFunction(NEXT_ADDRESS_FUNCTION_NAME,new SimpleNoParamToIntFunctionHandlerI()
	{
		@Override
		public long getValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables)
		{
			// Called on every evaluation, so the result is the environment's next address at that
			// moment.
			return environment.getNextAddress();
		}
	});

    /**
     * Runs after every function field above it has been initialised, because static initialisers
     * run in textual order. Moving this block above a field would store null for that name. A name
     * put twice keeps only its last entry.
     */
    static
    {
        systemFunctions.put(PRINT_FUNCTION_NAME, PRINT_FUNCTION);
        systemFunctions.put(SET_BYTE_FUNCTION_NAME, SET_BYTE_FUNCTION);
        systemFunctions.put(GET_BYTE_FUNCTION_NAME, GET_BYTE_FUNCTION);
        systemFunctions.put(NEXT_ADDRESS_FUNCTION_NAME, NEXT_ADDRESS_FUNCTION);
        systemFunctions.put(RUNTIME_PEEK_BYTE_FUNCTION_NAME, RUNTIME_PEEK_BYTE_FUNCTION);
        systemFunctions.put(RUNTIME_PEEK_SHORT_FUNCTION_NAME, RUNTIME_PEEK_SHORT_FUNCTION);
        systemFunctions.put(RUNTIME_INDIRECT_PEEK_BYTE_FUNCTION_NAME, RUNTIME_INDIRECT_PEEK_BYTE_FUNCTION);
        systemFunctions.put(RUNTIME_INDIRECT_PEEK_SHORT_FUNCTION_NAME, RUNTIME_INDIRECT_PEEK_SHORT_FUNCTION);

        systemFunctions.put(RUNTIME_OUTPUT_CPU_INFO_FUNCTION_NAME, RUNTIME_OUTPUT_CPU_INFO_FUNCTION);
        systemFunctions.put(RUNTIME_START_LOGGING_FUNCTION_NAME, RUNTIME_START_LOGGING_FUNCTION);
        systemFunctions.put(RUNTIME_STOP_LOGGING_FUNCTION_NAME, RUNTIME_STOP_LOGGING_FUNCTION);
        systemFunctions.put(RUNTIME_PAUSE_LOGGING_FUNCTION_NAME, RUNTIME_PAUSE_LOGGING_FUNCTION);
        systemFunctions.put(RUNTIME_UNPAUSE_LOGGING_FUNCTION_NAME, RUNTIME_UNPAUSE_LOGGING_FUNCTION);
        systemFunctions.put(RUNTIME_PRINT_FUNCTION_NAME, RUNTIME_PRINT_FUNCTION);
        systemFunctions.put(RUNTIME_DUMP_MEMORY_FUNCTION_NAME, RUNTIME_DUMP_MEMORY_FUNCTION);
        systemFunctions.put(RUNTIME_HALT_FUNCTION_NAME, RUNTIME_HALT_FUNCTION);
        systemFunctions.put(RUNTIME_QUEUE_LOGGING_FUNCTION_NAME, RUNTIME_QUEUE_LOGGING_LOGGING_FUNCTION);


        systemFunctions.put(LOW_BYTE_16_FUNCTION_NAME, LOW_BYTE_16_FUNCTION);
        systemFunctions.put(HIGH_BYTE_16_FUNCTION_NAME, HIGH_BYTE_16_FUNCTION);
        systemFunctions.put(HEX_16_FUNCTION_NAME, HEX_16_FUNCTION);

    }

    private static final JFunctionI getStandardFunctionQuiet(String functionName)
    {
        // Returns null for an unknown name; the public lookups decide what to do with that.
        return systemFunctions.get(functionName);
    }

    public static JFunctionI getStandardFunction(String functionName) throws ParsingException
    {
        JFunctionI standard = getStandardFunctionQuiet(functionName);
        if (standard != null)
        {
            return standard;
        }
        // Unknown names become a ParsingException built by JumbledErrors, so callers must handle a
        // missing function.
        throw JumbledErrors.createFunctionNotFound(functionName);
    }

    public static JFunctionI getStandardFunctionCPUFallback(String functionName, CPUDetailsI cpuDetails) throws ParsingException
    {
        JFunctionI standard = getStandardFunctionQuiet(functionName);
        if (standard != null)
        {
            return standard;
        }
        // Names that are not built in are passed to the current CPU, so each CPU can add its own
        // functions without registering them here.
        return cpuDetails.getIndirectHandler(functionName);
    }

    /**
     * Deferred write made by setByte: both expressions are evaluated when the statement runs, not
     * when the call is built.
     */
    private static final class SetByteStatement implements JBStatementI
	{
		private final JBIntExpressionI location_;
		private final JBIntExpressionI value_;
		private final CompileObjectMark parseMark_;

		public SetByteStatement(JBIntExpressionI location, JBIntExpressionI value,CompileObjectMark parseMark)
		{
			this.location_ = location;
			this.value_ = value;
			this.parseMark_ = parseMark;
		}

		@Override
        public void execute(org.syrabex.zenroren.runtime.RuntimeEnvironment environment, org.syrabex.zenroren.runtime.RuntimeVariableAccessI variables)
		{
			int location = (int) location_.getIntValue(environment,variables);
			// Only the low eight bits of the value are kept: 0x1FF gives 0xFF, and -1 gives 0xFF.
			// The location is cast to int as it is.
			int value = (int) (value_.getIntValue(environment,variables)) & 0xFF;

			Debug.println("doing set byte:",location,"  value:",value);
			environment.setByteValue(location,value);
		}
	}

    /*
     * Manages the memory dump process.
     * The dump is set up once both the start and end addresses are known.
     */
    static final class DumpMemoryBuilder
    {
		/**
		 * Collects the start and end addresses, which may be delivered in either order and at
		 * different times. It fills the debug operation slot as soon as both are known.
		 */
		private int startAddress_;
		/**
		 * A separate flag is needed because address 0 is a valid start and cannot serve as a
		 * marker for "not yet known".
		 */
		private boolean startFound_ = false;
		private int endAddress_;
		private boolean endFound_ = false;
		private final String infoOrNull_;
		private final RuntimeVariableAccessI variables_;
		private final org.syrabex.zenroren.runtime.RuntimeEnvironment environment_;
		private final int runtimeOperationIndex_;
		private final CompileObjectMark parseMark_;

		public DumpMemoryBuilder(int runtimeOperationIndex, String infoStringOrNull, RuntimeEnvironment environment, RuntimeVariableAccessI variables, CompileObjectMark parseMark)
		{
			this.runtimeOperationIndex_ = runtimeOperationIndex;
			this.infoOrNull_ = infoStringOrNull;
			this.environment_ = environment;
			this.variables_ = variables;
			this.parseMark_ = parseMark;
		}

		public void setStart(int v)
		{
			this.startAddress_ = v;
			this.startFound_ = true;

			// Each setter checks whether the other value has arrived, so the one that comes second
			// triggers the build.
			check();
		}

		public void setEnd(int v)
		{
			this.endAddress_ = v;
			this.endFound_ = true;

			check();
		}

		private final void check()
		{
			// Once both flags are set, any later setter call runs build again and replaces the
			// operation in the slot.
			if (startFound_ == true && endFound_ == true)
			{
				build();
			}
		}

		private final void build()
		{
			// A range given backwards is swapped: start $2000 and end $1000 dump $1000 to $2000.
			if (startAddress_ > endAddress_)
			{
				int temp = startAddress_;
				startAddress_ = endAddress_;
				endAddress_ = temp;
			}

			String infoString;
			if (infoOrNull_ != null)
			{
				// A caller-given heading gets a trailing colon. Without one, the default heading
				// shows both addresses in 24-bit hex.
				infoString = infoOrNull_+":";
			}
			else
			{
				infoString = "Memory Dump("+StringUtils.toHEXString24(startAddress_)+" to "+StringUtils.toHEXString24(endAddress_)+"):";
			}

			// Fills the slot reserved when the call was built, which the emitted CPU bytes refer
			// to.
			environment_.setDebugOperation(runtimeOperationIndex_, JTargetRuntimeOperationI.createMemoryDump(startAddress_, endAddress_, infoString,parseMark_));
		}
    }

	/**
	 * Runs an rMemDump call: it fetches the heading text at once, asks both address values for
	 * delayed delivery, and leaves assembly to a DumpMemoryBuilder shared by the two receivers.
	 */
	static final class RuntimeDumpMemoryStatement implements JBStatementI
	{
		private final CompileObjectMark parseMark_;
		private final int runtimeOperationIndex_;
		private final JBDelayedGeneralExpressionI end_;
		private final JBStringExpressionI infoOrNull_;
		private final JBDelayedGeneralExpressionI start_;

		public RuntimeDumpMemoryStatement(int runtimeOperationIndex, JBDelayedGeneralExpressionI start, JBDelayedGeneralExpressionI end, JBStringExpressionI infoOrNull, CompileObjectMark parseMark)
		{
			this.runtimeOperationIndex_ = runtimeOperationIndex;
			this.start_ = start;
			this.end_ = end;
			this.infoOrNull_ = infoOrNull;
			this.parseMark_ = parseMark;
		}

		@Override
		public void execute(org.syrabex.zenroren.runtime.RuntimeEnvironment environment, org.syrabex.zenroren.runtime.RuntimeVariableAccessI variables)
		{
			final GRuntimeValue startAccess = start_.getValueAccess(environment,variables);
			GRuntimeValue endAccess = end_.getValueAccess(environment,variables);
			// The heading is evaluated when the statement executes, before either address is
			// requested.
			String infoString = infoOrNull_ != null ? infoOrNull_.getStringValue(environment,variables) : null;

			final DumpMemoryBuilder builder = new DumpMemoryBuilder(runtimeOperationIndex_,infoString,environment,variables,parseMark_);
			startAccess.requestDelayedValue(new GDelayedValueReceiverI()
			{
				@Override
				public void delayedValueAvailable(Object delayedValue)
				{
					// Delivered values are cast to Number and cut to int, which fits the 24-bit
					// addresses used in the heading.
					builder.setStart(((Number)delayedValue).intValue());
				}
			});
			endAccess.requestDelayedValue(new GDelayedValueReceiverI()
			{
				@Override
				public void delayedValueAvailable(Object delayedValue)
				{
					builder.setEnd(((Number)delayedValue).intValue());
				}
			});

		}

	}

	/**
	 * Runs an rQueueLogging call: it turns the count builder into a target runtime expression and
	 * stores the queue-logging operation in the reserved slot.
	 */
	private static final class RuntimeQueueLoggingStatement implements JBStatementI
	{
		private final int runtimeOperationIndex_;
		private final JBTargetRuntimeIntExpressionBuilderI count_;
		private final CompileObjectMark parseMark_;

		public RuntimeQueueLoggingStatement(int runtimeOperationIndex, JBTargetRuntimeIntExpressionBuilderI count, CompileObjectMark parseMark)
		{
			this.runtimeOperationIndex_ = runtimeOperationIndex;
			this.count_ = count;
			this.parseMark_ = parseMark;
		}

		@Override
		public void execute(org.syrabex.zenroren.runtime.RuntimeEnvironment environment, org.syrabex.zenroren.runtime.RuntimeVariableAccessI variables)
		{
			// The count is turned into a target expression here, when the statement executes; its
			// number is read when the operation runs.
			JTargetRuntimeIntExpressionI countExpression = count_.createRuntime(environment, variables);

			environment.setDebugOperation(runtimeOperationIndex_, JTargetRuntimeOperationI.createQueueLogging(countExpression,parseMark_));
		}

	}



	/**
	 * Runs an rPrint call: each argument builder becomes a target runtime string expression, and
	 * the resulting print operation goes into the reserved slot.
	 */
	private static final class RuntimePrintStatement implements JBStatementI
	{
		private final JBTargetRuntimeStringExpressionBuilderI[] inputs_;
		private final CompileObjectMark parseMark_;
		private final int runtimeOperationIndex_;

		public RuntimePrintStatement(int runtimeOperationIndex,JBTargetRuntimeStringExpressionBuilderI[] inputs, CompileObjectMark parseMark)
		{
			this.runtimeOperationIndex_ = runtimeOperationIndex;
			this.inputs_ = inputs;
			this.parseMark_ = parseMark;
		}

		@Override
		public void execute(org.syrabex.zenroren.runtime.RuntimeEnvironment environment, org.syrabex.zenroren.runtime.RuntimeVariableAccessI variables)
		{
			JTargetRuntimeStringExpressionI[] expressions = new JTargetRuntimeStringExpressionI[inputs_.length];
			for (int i=0; i<inputs_.length; i++)
			{
				JBTargetRuntimeStringExpressionBuilderI in = inputs_[i];
				if (in == null)
				{
					// An argument that failed to build is printed as a fixed marker, so the other
					// arguments keep their places.
					expressions[i] = JTargetRuntimeStringExpressionI.createFixed("[*MISSING*]");
				}
				else
				{
					expressions[i] = inputs_[i].createRuntime(environment,variables);
				}
			}
			environment.setDebugOperation(runtimeOperationIndex_, JTargetRuntimeOperationI.createPrint(expressions,parseMark_));
		}

	}

	/**
	 * Runs a print call on the compile side: the argument strings are joined in order with no
	 * separator, so print("a","b") prints "ab".
	 */
	private static final class PrintStatement implements JBStatementI
	{
		private final JBStringExpressionI[] inputs_;
		private final CompileObjectMark parseMark_;

		public PrintStatement(JBStringExpressionI[] inputs, CompileObjectMark parseMark)
		{
			this.inputs_ = inputs;
			this.parseMark_ = parseMark;
		}

		@Override
		public void execute(org.syrabex.zenroren.runtime.RuntimeEnvironment environment, org.syrabex.zenroren.runtime.RuntimeVariableAccessI variables)
		{
			SimpleStringBuffer sb = new SimpleStringBuffer();
			for (JBStringExpressionI in : inputs_)
			{
				if (in == null)
				{
					// An argument that failed to build shows as "[*MISSING*]", and the rest still
					// print.
					sb.append("[*MISSING*]");
				}
				else
				{
					sb.append(in.getStringValue(environment,variables));
				}
			}
			// Sent once as a single string with the call's parse mark.
			environment.print(sb.toString(),parseMark_);
		}

	}

    /*
     * A handler that gets an integer value without any input.
     */
    private static interface SimpleNoParamToIntFunctionHandlerI
    {
		/**
		 * Handler of nextAddress; it takes its value from the environment, not from an argument.
		 */
		public abstract long getValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables);
    }

    /*
     * A handler that reads a value from target memory at runtime.
     */
    private static interface SimpleIntToTargetRuntimeIntFunctionHandlerI
    {
		/**
		 * Used by the rPeek functions. Each handler reads memory the same way in both methods:
		 * appendString writes the number into the print buffer, and getResult returns it.
		 */
		public abstract void appendString(SimpleStringBuffer sb, long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu);
		public abstract long getResult(long value, MemoryAccess8Bit memoryAccess, CPU6502 cpu);
    }

    /*
     * A handler that gets a string value.
     */
    private static interface SimpleIntToStringFunctionHandlerI
    {
		/**
		 * Handler for hex16; turns the input number into text.
		 */
		public abstract String getValue(long value, RuntimeEnvironment environment, RuntimeVariableAccessI variables);
    }

    /*
     * A handler that gets an integer value.
     */
    interface SimpleIntToIntFunctionHandlerI
    {
		/**
		 * Handler of low16, high16 and getByte; maps one input number to one output number.
		 */
		public abstract long getValue(long value, RuntimeEnvironment environment, RuntimeVariableAccessI variables);
    }

	private static interface DelayedTargetRuntimeIntFunctionI
	{
		public abstract JTargetRuntimeStringExpressionI getStringExpression();

		/**
		 * Sets an address value that will be set potentially later.
		 * This will be a number.
		 */
		public abstract void setValue(long value);

	}

}
