package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Built-in script functions, each a shared constant GSFunctionI. buildUsage checks the arguments
 * and hands the target one app or macro expression typed VOID_TYPE, so none of them yields a
 * value.
 */
public class StandardGSFunctions
{

    /**
     * Shared by stepForwards and stepBack. isForward_ picks the direction and the name used in the
     * error. It can only become a statement: asking for an expression always fails.
     */
    private static final class StepForwardBackwardCall extends AbstractGeneralExpression implements AppExpressionI
    {
        private final CompiledAppExpressionI layers_;
        private final boolean isForward_;

        private StepForwardBackwardCall(CompiledAppExpressionI layers,boolean isForward)
        {
            layers_ = layers;
            isForward_ = isForward;
        }

        /**
         * Always throws, because the call gives no value, so stepForwards(...) cannot be used
         * inside a larger expression.
         */
        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
        {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(isForward_?"stepForwards":"stepBack");
        }

        /**
         * The statement form carries the already type-checked layers expression and the direction
         * flag on to the compiled statement.
         */
        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
        {
            return new CompiledStepForwardBackward(layers_,isForward_);
        }
    }

    /**
     * Functions that only ever run in app space. The method is final so a subclass cannot report a
     * different space, even if its buildUsage sets a macro form.
     */
    abstract static class AbstractAppGSFunction implements GSFunctionI
    {
        @Override
        public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser)
        {
            spaceUser.setIsApp();
        }
    }

    /**
     * Functions that report the general space and can pick app or macro form in buildUsage.
     */
    private abstract static class AbstractMultiSpcaeGSFunction implements GSFunctionI
    {
        @Override
        public final void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser)
        {
            spaceUser.setIsGeneral();
        }

    }

    public static final GSFunctionI TO_FRONT = new AbstractAppGSFunction()
    {

        @Override
        public String getFunctionName()
        {
            return "toFront";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            // A wrong argument count is reported to functionError. The target is still set
            // afterwards.
            arguments.checkNoArguments(functionError);
            target.setAppSpace(TO_FRONT_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
        }
    };
    public static final GSFunctionI TO_BACK = new AbstractAppGSFunction()
    {

        @Override
        public String getFunctionName()
        {
            return "toBack";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);
            target.setAppSpace(TO_BACK_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
        }
    };

    public static final GSFunctionI STEP_FORWARD = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "stepForwards";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            // Parsing failures from the argument lookup or type check are passed to functionError,
            // not thrown. If one occurs, setAppSpace is not reached.
            try
            {
                // One argument, "layers", at position 0. It is checked against INT_TYPE, with the
                // type corrected where that is allowed, before it is wrapped.
                final FunctionArgumentValueAccessI.AppAccess layers=arguments.requestAppArgument("layers",0,environment);
                target.setAppSpace(new StepForwardBackwardCall(
                   layers.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment),true),
                        StandardGTypes.VOID_TYPE,functionError);

            }
            catch (ParsingException e)
            {
                e.updateError(functionError);
            }
        }
    };

    public static final GSFunctionI STEP_BACKWARD = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "stepBack";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            try
            {
                // Same as stepForwards except for the false direction flag.
                final FunctionArgumentValueAccessI.AppAccess layers=arguments.requestAppArgument("layers",0,environment);
                target.setAppSpace(new StepForwardBackwardCall(
                   layers.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment),false),
                        StandardGTypes.VOID_TYPE,functionError);

            }
            catch (ParsingException e)
            {
                e.updateError(functionError);
            }
        }
    };


    public static final GSFunctionI SET_LEFT_RIGHT_ROTATE = new AbstractMultiSpcaeGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "makeLeftRightRotate";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);
            // The app form is used only when no macro is asked for and the call is not at root
            // level. At root level the macro form is always used, whatever
            // useMacroVersionIfAvailable says.
            if (!useMacroVersionIfAvailable && !environment.isRootLevel())
            {
                target.setAppSpace(LeftRightRotateScratchExpression.INSTANCE,StandardGTypes.VOID_TYPE,functionError);
            }
            else
            {
                target.setMacroSpace(StandardGSFunctions.ROOT_LEVEL_LEFT_RIGHT_ROTATE_EXPRESSIION,
                        StandardGTypes.VOID_TYPE,functionError);
            }
        }
    };

    public static final GSFunctionI DUMP_ALL_VARS = new AbstractMultiSpcaeGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "dumpAllVars";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            // Although this reports the general space, it always builds the app form. The other
            // dump functions do the same.
            arguments.checkNoArguments(functionError);

            target.setAppSpace(DumpAllVarsAppExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };
    public static final GSFunctionI DUMP_STAGE_VARS = new AbstractMultiSpcaeGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "dumpStageVars";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(DumpStageVarsAppExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };
    public static final GSFunctionI DUMP_MY_VARS = new AbstractMultiSpcaeGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "dumpMyVars";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(DumpMyVarsAppExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };


    public static final GSFunctionI SET_PEN_UP = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "penUp";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(PenUpExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI SET_PEN_DOWN = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "penDown";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(PenDownExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI CLEAR_GRAPHICS = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "clear";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(ClearGraphicsExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI NEXT_COSTUME = new AbstractMultiSpcaeGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "nextCostume";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            // Only the root level decides the form here. useMacroVersionIfAvailable is not read.
            if (environment.isRootLevel())
            {
                target.setMacroSpace(NextCostumeMacroExpression.INSTANCE,
                        StandardGTypes.VOID_TYPE,functionError);
            }
            else
            {
                target.setAppSpace(NextCostumeScratchExpression.INSTANCE,
                        StandardGTypes.VOID_TYPE,functionError);
            }
        }
    };

    public static final GSFunctionI NEXT_BACKGROUND = new AbstractMultiSpcaeGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "nextBackdrop";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            // Root level gets the macro form, nested calls the app form. As with nextCostume,
            // useMacroVersionIfAvailable is ignored.
            if (environment.isRootLevel())
            {
                // At root level outside the stage an error is recorded. The macro form is still
                // set after it, so the target is never left empty on this path.
                if (!environment.isStage())
                {
                    GlitterCompileErrors.setRequiresAppSpaceIfNotInStage(functionError);
                }

                target.setMacroSpace(NextBackdropMacroExpression.INSTANCE,
                        StandardGTypes.VOID_TYPE,functionError);
            }
            else
            {
                target.setAppSpace(NextBackdropScratchExpression.INSTANCE,
                        StandardGTypes.VOID_TYPE,functionError);
            }
        }
    };



    public static final GSFunctionI HIDE = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "hide";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(HideSpriteExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI RESET_TIMER = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "resetTimer";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(ResetTimerExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI STOP_ALL_SCRIPTS = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "stopAll";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(StopAllScriptsExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI STOP_OBJECT_SCRIPTS = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "stopObject";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(StopObjectScriptsExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI STOP_THIS_SCRIPT = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "stop";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(StopThisScriptExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI STOP_OTHER_SCRIPTS = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "stopOthers";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            target.setAppSpace(StopOtherScriptsExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };

    public static final GSFunctionI SHOW = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "show";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            arguments.checkNoArguments(functionError);

            // Only useMacroVersionIfAvailable picks the form. Unlike nextCostume, the root level
            // is not checked, and this may set a macro form even though the space reported is app.
            if (useMacroVersionIfAvailable)
            {
                target.setMacroSpace(ShowSpriteMacroExpression.INSTANCE,
                        StandardGTypes.VOID_TYPE,functionError);
            }
            else
            {
                target.setAppSpace(ShowSpriteExpression.INSTANCE,
                        StandardGTypes.VOID_TYPE,functionError);
            }
        }
    };

    public static final GSFunctionI HOST = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "host";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            // Both arguments are requested before either is compiled. A failure in any of the four
            // steps goes to functionError, and then no target is set.
            try
            {
                // Positions matter: port is argument 0 and maxConnections argument 1. Both must be
                // INT_TYPE after correction.
                final FunctionArgumentValueAccessI.AppAccess port=arguments.requestAppArgument("port",0,environment);
                final FunctionArgumentValueAccessI.AppAccess maxConnections=arguments.requestAppArgument("maxConnections",1,environment);

                target.setAppSpace(new HostCall(
                        port.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment),
                        maxConnections.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment)),
                        StandardGTypes.VOID_TYPE,functionError);

            }
            catch (ParsingException e)
            {
                e.updateError(functionError);
            }

        }
    };

    public static final GSFunctionI CONNECT = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "connect";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            try
            {
                // A single port argument at position 0, checked against INT_TYPE.
                final FunctionArgumentValueAccessI.AppAccess port=arguments.requestAppArgument("port",0,environment);

                target.setAppSpace(new ConnectCall(
                        port.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment)),
                        StandardGTypes.VOID_TYPE,functionError);

            }
            catch (ParsingException e)
            {
                e.updateError(functionError);
            }

        }
    };

    /**
     * The shared base takes the argument name "angle" and supplies the value already compiled for
     * whichever space is chosen. This class only builds the two forms.
     */
    public static final GSFunctionI TURN_RIGHT = new AbstractSinlgeDoubleArgMacroAndAppGSFunction("angle")
    {
        @Override
        public String getFunctionName()
        {
            return "turnRight";
        }

        // The macro form shares one class for both directions. false here means right; turnLeft
        // passes true.
        @Override
        public MacroExpressionI createMacro(CompiledMacroExpressionI valueExpression)
        {
            return new TurnCallMacro(valueExpression,false);
        }

        // The app form uses a class per direction, so no flag is passed.
        @Override
        public AppExpressionI createApp(CompiledAppExpressionI valueExpression)
        {
            return new TurnRightCall(valueExpression);
        }
    };

    public static final GSFunctionI TURN_LEFT = new AbstractSinlgeDoubleArgMacroAndAppGSFunction("angle")
    {
        @Override
        public String getFunctionName()
        {
            return "turnLeft";
        }

        // true marks the left turn for the shared macro class.
        @Override
        public MacroExpressionI createMacro(CompiledMacroExpressionI valueExpression)
        {
            return new TurnCallMacro(valueExpression,true);
        }

        @Override
        public AppExpressionI createApp(CompiledAppExpressionI valueExpression)
        {
            return new TurnLeftCall(valueExpression);
        }
    };

    public static final GSFunctionI DISPLAY_UPDATE = new AbstractAppGSFunction()
    {
        @Override
        public String getFunctionName()
        {
            return "displayUpdate";
        }

        @Override
        public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
                ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
        {
            // Takes no arguments, but the call keeps a parse mark made from functionError when
            // usage is built.
            arguments.checkNoArguments(functionError);

            target.setAppSpace(new DisplayUpdateCall(functionError.createParseMark()),
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };


    /**
     * Stateless statement used both as the parsed app expression and as its compiled form, so the
     * single INSTANCE serves every use. The name given to super matches the script function name
     * "penUp".
     */
    public static final class PenUpExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
    {
        /**
         * Targets the general app with NULL_MARK, so the command carries no source position, then
         * appends the pen-up command.
         */
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment,
                AlgorithmCallback callback) throws AlgorithmHaltedException
        {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenUp();
        }

        /**
         * The constructor is private; all uses share this instance.
         */
        public static final PenUpExpression INSTANCE=new PenUpExpression();

        private PenUpExpression()
        {
            super("penUp");
        }

    }

    /**
     * App-space form of makeLeftRightRotate. It is used only below root level when no macro is
     * requested. Otherwise the root-level macro expression is used.
     */
    public static final class LeftRightRotateScratchExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
    {
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment,
                AlgorithmCallback callback) throws AlgorithmHaltedException
        {
            // Same pattern as pen up: general app target with no source mark, then one command.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetLeftRightRotate();
        }

        public static final LeftRightRotateScratchExpression INSTANCE=new LeftRightRotateScratchExpression();

        private LeftRightRotateScratchExpression()
        {
            super("makeLeftRightRotate");
        }

    }

    /**
     * The three dump statements differ only in the command they append and the name given to
     * super. Each is a stateless singleton.
     */
    public static final class DumpStageVarsAppExpression extends AbstractSimpleStatement implements AppExpressionI
    , CompiledAppStatementI
    {
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment,
                AlgorithmCallback callback) throws AlgorithmHaltedException
        {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpStageVars();
        }

        public static final DumpStageVarsAppExpression INSTANCE=new DumpStageVarsAppExpression();

        private DumpStageVarsAppExpression()
        {
            super("dumpStageVars");
        }
    }

    public static final class DumpMyVarsAppExpression extends AbstractSimpleStatement implements AppExpressionI
    , CompiledAppStatementI
    {
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment,
                AlgorithmCallback callback) throws AlgorithmHaltedException
        {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpMyVars();
        }

        public static final DumpMyVarsAppExpression INSTANCE=new DumpMyVarsAppExpression();

        private DumpMyVarsAppExpression()
        {
            super("dumpMyVars");
        }
    }

    public static final class DumpAllVarsAppExpression extends AbstractSimpleStatement implements AppExpressionI
    ,CompiledAppStatementI
    {
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment,
                AlgorithmCallback callback) throws AlgorithmHaltedException
        {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpAllVars();
        }

        public static final DumpAllVarsAppExpression INSTANCE=new DumpAllVarsAppExpression();

        private DumpAllVarsAppExpression()
        {
            super("dumpAllVars");
        }
    }

    /**
     * Unlike the immediate statements above, this writes straight to the blueprint data instead of
     * to a command set, so it gets no app target or mark.
     */
    public static final class StopThisScriptExpression extends SimpleNonImmediateStatement
    implements AppExpressionI,CompiledAppStatementI
    {
        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data,
                AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
        {
            data.addStopThisScript();
        }

        public static final StopThisScriptExpression INSTANCE=new StopThisScriptExpression();

        private StopThisScriptExpression()
        {
            super("stop");
        }
    }


}
