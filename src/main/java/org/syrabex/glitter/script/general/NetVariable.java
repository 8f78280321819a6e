/*
 * Provides the scripting object for networking. Scripts read host counts through two read-only
 * fields and call methods that compile into statements emitting network commands. Method calls are
 * dispatched by name: each branch compiles its arguments to the needed types and installs a
 * statement or expression into the call target. Argument-free commands reuse shared static
 * statements, while calls with arguments build a new statement that captures the compiled argument
 * and evaluates it each time it runs. Every statement appends its command to the current immediate
 * command set, targeted at the general app with the null mark.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.glitter.script.variable.GeneralVariableSpaceAccessI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public final class NetVariable extends AbstractSystemAccessVariable implements AppExpressionI,GeneralVariableI,GeneralExpressionI
{
    /**
     * Both names resolve to the same found-host-count call with the int type. The array must stay
     * declared above INSTANCE, because the constructor passes it to the superclass and a later
     * declaration would still be null at that point.
     */
    private static final InstanceVariableI[] NET_VARIABLES = new InstanceVariableI[]
    {
        new ReadOnlyVariable("foundHostCount",StandardGSFunctions.GetFoundHostCountCall.INSTANCE,StandardGTypes.INT_TYPE),
        new ReadOnlyVariable("hostCount",StandardGSFunctions.GetFoundHostCountCall.INSTANCE,StandardGTypes.INT_TYPE)
    };

    /**
     * Built before the statement constants further down are initialised; this works only because
     * the constructor never touches them and they are read later, inside
     * useAsInstanceMethodAccess.
     */
    public static final NetVariable INSTANCE = new NetVariable();
    
    private NetVariable()
    {
        super(NET_VARIABLES,StandardGTypes.NET_TYPE);
    }
    
    @Override
    public void useAsInstanceMethodAccess(final ExpressionTargetI methodCallTarget,
                                          final String functionName,
                                          final FunctionArgumentValueAccessI arguments,
                                          final ErrorOutput functionError,
                                          final boolean useMacroVersionIfAvailable,
                                          final GTypeI expressionResultType,
                                          final GSExecutionEnvironmentI environment) throws ParsingException
    {
        // Dispatch is by exact, case-sensitive name. Each branch installs its result into
        // methodCallTarget and returns, and any name left unmatched reaches the error at the end.
        if (functionName.equals("startAdvertising"))
        {
            final FunctionArgumentValueAccessI.AppAccess portVariableOrNull;
            // The port is optional: a null result means none was supplied, and the shared no-port
            // statement is used. Otherwise the port is compiled to int and baked into a fresh
            // statement for this call.
            portVariableOrNull = arguments.requestScratchArgumentIfAvailable("port",0,environment);
            if (portVariableOrNull == null)
                methodCallTarget.setAppSpace(START_ADVERTISE_DEFUALT_FUNCTION,StandardGTypes.VOID_TYPE,functionError);
            else
            {
                final CompiledAppExpressionI compiledPort;
                compiledPort = portVariableOrNull.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment);
                methodCallTarget.setAppSpace(createStartAdvertiseFunction(compiledPort),StandardGTypes.VOID_TYPE,functionError);
            }
            return;
        }
        else if (functionName.equals("stopAdvertising"))
        {
            // Surplus arguments are reported through functionError before the shared statement is
            // installed.
            arguments.checkNoArguments(functionError);
            methodCallTarget.setAppSpace(STOP_ADVERTISE_FUNCTION,StandardGTypes.VOID_TYPE,functionError);
            return;
        }
        else if (functionName.equals("startDiscover"))
        {
            final FunctionArgumentValueAccessI.AppAccess portVariableOrNull;
            // Same optional-port rule as startAdvertising: absent gives the shared default
            // discover statement, present gives a new statement holding the int port.
            portVariableOrNull = arguments.requestScratchArgumentIfAvailable("port",0,environment);
            if (portVariableOrNull == null)
                methodCallTarget.setAppSpace(START_DISCOVER_DEFAULT_FUNCTION,StandardGTypes.VOID_TYPE,functionError);
            else
            {
                final CompiledAppExpressionI compiledPort;
                compiledPort = portVariableOrNull.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment);
                methodCallTarget.setAppSpace(createStartDiscoverFunction(compiledPort),StandardGTypes.VOID_TYPE,functionError);
            }
            return;
        }
        else if (functionName.equals("stopDiscover"))
        {
            arguments.checkNoArguments(functionError);
            methodCallTarget.setAppSpace(STOP_DISCOVER_FUNCTION,StandardGTypes.VOID_TYPE,functionError);
            return;
        }
        else if (functionName.equals("clearFoundHosts"))
        {
            arguments.checkNoArguments(functionError);
            methodCallTarget.setAppSpace(CLEAR_FOUND_HOST_FUNCTION,StandardGTypes.VOID_TYPE,functionError);
            return;
        }
        else if (functionName.equals("setNetID"))
        {
            final FunctionArgumentValueAccessI.AppAccess netIDValue;
            // Unlike the port on the start calls, the id is required and must compile as a string.
            netIDValue = arguments.requestAppArgument("id",0,environment);
            
            final CompiledAppExpressionI compiledNetID;
            compiledNetID = netIDValue.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE,environment);
            methodCallTarget.setAppSpace(createSetNetIDFunction(compiledNetID),StandardGTypes.VOID_TYPE,functionError);
            return;
        }
        else if (functionName.equals("foundHostCount"))
        {
            // Yields the same call as the foundHostCount field, reached with method syntax. It
            // produces an int rather than void, and its arguments are not checked.
            methodCallTarget.setAppSpace(StandardGSFunctions.GetFoundHostCountCall.INSTANCE,StandardGTypes.INT_TYPE,functionError);
            return;            
        }
        else if (functionName.equals("join"))
        {
            final FunctionArgumentValueAccessI.AppAccess hostIndexValue;
            // Index of a previously found host, required and compiled as int.
            hostIndexValue = arguments.requestAppArgument("index",0,environment);
            
            final CompiledAppExpressionI compiledHostIndex;
            compiledHostIndex = hostIndexValue.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment);
            methodCallTarget.setAppSpace(createJoinFoundHostFunction(compiledHostIndex),StandardGTypes.VOID_TYPE,functionError);
            return;
        }
        else if (functionName.equals("host"))
        {
            final FunctionArgumentValueAccessI.AppAccess portValue;
            // Arguments are matched by name and position: port at index 0 and maxConnections at
            // index 1, both int. For example, host(7000, 4) builds a HostCall holding 7000 and 4.
            portValue = arguments.requestAppArgument("port",0,environment);
            final FunctionArgumentValueAccessI.AppAccess maxConnectionsValue;
            maxConnectionsValue = arguments.requestAppArgument("maxConnections",1,environment);
            
            final CompiledAppExpressionI compiledPort;
            compiledPort = portValue.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment);
            final CompiledAppExpressionI compiledMaxConnections;
            compiledMaxConnections = maxConnectionsValue.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment);
            
            methodCallTarget.setAppSpace(new StandardGSFunctions.HostCall(compiledPort,compiledMaxConnections),StandardGTypes.VOID_TYPE,functionError);
            return;
        }
        // Reached for any method name not handled above.
        throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);        
    }
    
    /**
     * Captures the compiled port. Each time the statement runs, it evaluates the port against the
     * current execution data and appends a start-advertise command carrying that value.
     */
    private static final SimpleInstanceStatementFunction createStartAdvertiseFunction(final CompiledAppExpressionI compiledPort)
    {
        return new SimpleInstanceStatementFunction(
                (data,algorithmCallback) ->
                   {
                       final BPItemI advertPortValue;
                       advertPortValue = compiledPort.calculateBlueprintValue(data,algorithmCallback);
                       data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartAdvertise(advertPortValue);
                   });
    }
    
    /**
     * Same shape as the advertise builder, but the evaluated port feeds a start-discover command
     * instead.
     */
    private static final SimpleInstanceStatementFunction createStartDiscoverFunction(final CompiledAppExpressionI compiledPort)
    {
        return new SimpleInstanceStatementFunction(
                (data,algorithmCallback) ->
                {
                    final BPItemI advertPortValue;
                    advertPortValue = compiledPort.calculateBlueprintValue(data,algorithmCallback);
                    data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartHostDiscover(advertPortValue);
                });        
    }
    
    @Override
    public void informBeinAssignedInAppSpace(final GExecutionSpaceType assignmentExecutionSpace)
    {
        Thread.dumpStack();
    }
    
    /**
     * The id is evaluated at execution time, so it may differ between runs, and is then appended
     * as a set-net-id command.
     */
    private static final SimpleInstanceStatementFunction createSetNetIDFunction(final CompiledAppExpressionI compiledNetID)
    {
        return new SimpleInstanceStatementFunction((data,algorithmCallback) ->
                                                   {
                                                       final BPItemI netIDValue;
                                                       netIDValue = compiledNetID.calculateBlueprintValue(data,algorithmCallback);
                                                       data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNetID(netIDValue);
                                                   });
    }
    
    /**
     * The host index is evaluated when the statement runs, and a join command for that found host
     * is appended.
     */
    private static final SimpleInstanceStatementFunction createJoinFoundHostFunction(final CompiledAppExpressionI compiledHostIndex)
    {
        return new SimpleInstanceStatementFunction((data,algorithmCallback) ->
                                                    {
                                                        final BPItemI hostIndexValue;
                                                        hostIndexValue = compiledHostIndex.calculateBlueprintValue(data,algorithmCallback);
                                                        data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addJoinFoundHost(hostIndexValue);
                                                    });
    }
    
    /**
     * Argument-free commands each share one statement, since the lambda captures nothing and
     * ignores the callback.
     */
    private static final SimpleInstanceStatementFunction STOP_ADVERTISE_FUNCTION 
            = new SimpleInstanceStatementFunction((data,callback) -> data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStopAdvertise());
    private static final SimpleInstanceStatementFunction START_DISCOVER_DEFAULT_FUNCTION 
            = new SimpleInstanceStatementFunction((data,callback) -> data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartHostDiscover());
    private static final SimpleInstanceStatementFunction STOP_DISCOVER_FUNCTION 
            = new SimpleInstanceStatementFunction((data,callback) -> data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStopHostDiscover());
    private static final SimpleInstanceStatementFunction START_ADVERTISE_DEFUALT_FUNCTION 
            = new SimpleInstanceStatementFunction((data,callback) -> data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStartAdvertise());
    private static final SimpleInstanceStatementFunction CLEAR_FOUND_HOST_FUNCTION 
            = new SimpleInstanceStatementFunction((data,callback) -> data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addClearFoundHosts());

    /**
     * Fields of this object have no writable storage; the only readable ones are the entries in
     * NET_VARIABLES handed to the superclass.
     */
    @Override
    public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String fieldName)
    {
        return GeneralVariableSpaceAccessI.NULL_ACCESS;
    }
    
    /**
     * A single named, read-only field. Name matching is exact and case-sensitive, and every read
     * returns the same shared operation object together with its fixed type.
     */
    private static final class ReadOnlyVariable implements AbstractSystemAccessVariable.InstanceVariableI
    {
        private final String variableName_;
        private final AppExpressionI operation_;
        private final GTypeI type_;
        
        public ReadOnlyVariable(final String variableName,final AppExpressionI operation,final GTypeI type)
        {
            variableName_ = variableName;
            operation_ = operation;
            type_ = type;
        }
        
        @Override
        public GTypeI getType()
        {
            return type_;
        }

        @Override
        public boolean isMatchingName(final String name)
        {
            return variableName_.equals(name);
        }

        @Override
        public AppExpressionI formExpression()
        {
            return operation_;
        }        
    }
}
