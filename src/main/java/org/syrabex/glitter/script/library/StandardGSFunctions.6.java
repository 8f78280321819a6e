package org.syrabex.glitter.script.library;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractSpriteMacroStatement;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DoubleExpressionConnection;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Built-in script functions. Each public constant is a GSFunctionI that reads its arguments into a
 * call object. Those call objects reject use as expressions and later write commands into a
 * blueprint.
 */
public class StandardGSFunctions {
    
    /**
     * A statement that is its own compiled statement and can never be used as an expression.
     */
    private abstract static class SimpleNonImmediateStatement extends AbstractGeneralExpression implements AppExpressionI,CompiledAppStatementI {
        
        /**
         * Used only to name the function in the error raised when the call appears where a value
         * is expected.
         */
        private final String glitterFunctionName_;

        protected SimpleNonImmediateStatement(final String glitterFunctionName) {
            glitterFunctionName_ = glitterFunctionName;
        }

        /**
         * The parsed call is already the compiled form, so conversion returns this same instance
         * and no second object is made.
         */
        @Override
        public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return this;
        }

        /**
         * Subclasses are statements only. Using one as a value is a compile error that names the
         * function.
         */
        @Override
        public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
        }
    }
    
    /* ------------------------------------------ say / think ----------------------------------------------------- */
    
    private static final class SaySimpleCall extends AbstractGeneralExpression implements AppExpressionI {

        /**
         * Parse-time form that carries only the text. It converts to a CompiledSaySimple and
         * cannot be used as a value.
         */
        private final CompiledAppExpressionI text_;

        private SaySimpleCall(final CompiledAppExpressionI text) {
            text_ = text;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledSaySimple(text_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("say");
        }
    }

    /**
     * Parse-time form that carries a duration. isThink_ picks the name used in errors and is
     * passed on to the compiled statement.
     */
    private static final class SayThinkWithDurationCall extends AbstractGeneralExpression implements AppExpressionI {

        private final CompiledAppExpressionI text_;
        private final CompiledAppExpressionI duration_;
        private final boolean isThink_;

        private SayThinkWithDurationCall(final CompiledAppExpressionI text,final CompiledAppExpressionI duration,final boolean isThink) {
            text_ = text;
            duration_ = duration;
            isThink_ = isThink;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledSayThinkWithDuration(text_, duration_, isThink_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(isThink_ ? "think" : "say");
        }
    }

    /**
     * Parse-time form of ask. Only the text argument is taken.
     */
    private static final class AskCall extends AbstractGeneralExpression implements AppExpressionI {

        private final CompiledAppExpressionI text_;

        private AskCall(final CompiledAppExpressionI text) {
            text_ = text;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledAsk(text_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("ask");
        }
    }
    
    /**
     * Base for functions that report app space. queryExecutionSpace is final, so subclasses cannot
     * report a different space.
     */
    abstract static class AbstractAppGSFunction implements GSFunctionI {
        
        @Override
        public final void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsApp();
        }
    }
    
    /**
     * Base for functions that take one numeric argument, named by argName_ at position 0. They can
     * build either a macro statement or an app statement from it.
     */
    abstract static class AbstractSinlgeDoubleArgMacroAndAppGSFunction implements GSFunctionI {
        
        private final String argName_;

        public AbstractSinlgeDoubleArgMacroAndAppGSFunction(final String argName) {
            argName_ = argName;
        }

        @Override
        public final void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsApp();
        }
        
        /**
         * Called from the argument callback with the value already compiled.
         */
        public abstract MacroExpressionI createMacro(CompiledMacroExpressionI valueExpression);
        
        /**
         * Receives the value only after it has been corrected to DOUBLE_TYPE, so subclasses always
         * get a numeric expression.
         */
        public abstract AppExpressionI createApp(CompiledAppExpressionI valueExpression);

        /**
         * Builds the call in one of two forms. With useMacroVersionIfAvailable the argument is
         * requested through a callback, so the macro statement is set on the target only when the
         * connection delivers a compiled value. Otherwise the app argument is fetched and
         * type-corrected at once. Either way the call has VOID_TYPE.
         */
        @Override
        public final void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable,final GSExecutionEnvironmentI environment) {
            if (useMacroVersionIfAvailable) {
                arguments.requestArgument(argName_, 0,
                        new DoubleExpressionConnection(
                                valueExpression -> target.setMacroSpace(createMacro(valueExpression), StandardGTypes.VOID_TYPE, functionError),
                                environment), true, environment);
            } else {
                try {
                    FunctionArgumentValueAccessI.AppAccess argument = arguments.requestAppArgument(argName_,0,environment);
                    target.setAppSpace(createApp(argument.getCompiledCheckTypeAndCorrect(StandardGTypes.DOUBLE_TYPE,environment)),StandardGTypes.VOID_TYPE,functionError);
                } catch (ParsingException e) {
                    // Compile problems go into functionError instead of propagating, so one bad
                    // call does not stop the rest of the script from being built. The exception is
                    // thrown before setAppSpace, so the target is left unset.
                    e.updateError(functionError);
                }
            }
        }
    }
    
    /**
     * Base for functions that report the general execution space instead of app space.
     */
    private abstract static class AbstractMultiSpcaeGSFunction implements GSFunctionI {
        
        @Override
        public final void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsGeneral();
        }
    }
    
    /**
     * One factory serves both say and think. isThink changes the reported name and the flag passed
     * to the duration statement.
     */
    private static final GSFunctionI createSayThink(final boolean isThink) {
        return new StandardGSFunctions.AbstractAppGSFunction() {

            @Override
            public String getFunctionName() {
                return (isThink ? "think" : "say");
            }

            @Override
            public void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable,final GSExecutionEnvironmentI environment) {
                try {
                    FunctionArgumentValueAccessI.AppAccess text = arguments.requestAppArgument("text",0,environment);
                    // Text is resolved first, so a type error in it is raised before the duration
                    // is looked at.
                    CompiledAppExpressionI textCompiled=text.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE,environment);
                    // Duration is optional at position 1. Null means the script gave none, and the
                    // two-argument statement is built only when it is present.
                    FunctionArgumentValueAccessI.AppAccess durationMaybeNull=arguments.requestScratchArgumentIfAvailable("duration",1,environment);
                    if (durationMaybeNull!=null) {
                        CompiledAppExpressionI durationCompiled=durationMaybeNull.getCompiledCheckTypeAndCorrect(StandardGTypes.DOUBLE_TYPE,environment);
                        target.setAppSpace(new SayThinkWithDurationCall(textCompiled,durationCompiled,isThink),StandardGTypes.VOID_TYPE,functionError);
                    } else {
                        target.setAppSpace(new SaySimpleCall(textCompiled),StandardGTypes.VOID_TYPE,functionError);
                    }
                } catch (ParsingException e) {
                    e.updateError(functionError);
                }
            }
            
        };
    }
    
    /**
     * SAY and THINK come from the same factory; only the flag differs.
     */
    public static final GSFunctionI SAY = createSayThink(false);
    
    public static final GSFunctionI THINK = createSayThink(true);
    
    public static final GSFunctionI ASK = new StandardGSFunctions.AbstractAppGSFunction() {

        @Override
        public String getFunctionName() {
            return "ask";
        }
        
        @Override
        public void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable,final GSExecutionEnvironmentI environment) {
            try {
                // Same text handling as say: argument 0, corrected to STRING_TYPE.
                FunctionArgumentValueAccessI.AppAccess text = arguments.requestAppArgument("text",0,environment);
                CompiledAppExpressionI textCompiled=text.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE,environment);
                target.setAppSpace(new AskCall(textCompiled),StandardGTypes.VOID_TYPE,functionError);
            } catch (ParsingException e) {
                e.updateError(functionError);
            }
        }

    };
    
    /* ------------------------------------------ move forward ----------------------------------------------------- */
    
    public static final GSFunctionI MOVE_FORWARD = new StandardGSFunctions.AbstractSinlgeDoubleArgMacroAndAppGSFunction("distance") {

        @Override
        public String getFunctionName() {
            return "forward";
        }

        @Override
        public MacroExpressionI createMacro(final CompiledMacroExpressionI valueExpression) {
            return new MoveForwardMacroCall(valueExpression);
        }
        
        @Override
        public AppExpressionI createApp(final CompiledAppExpressionI valueExpression) {
            return new MoveForwardCall(valueExpression);
        }
        
    };
    
    /**
     * Macro form of forward, run against the sprite details at execution time.
     */
    private static final class MoveForwardMacroCall extends AbstractSpriteMacroStatement {

        private final CompiledMacroExpressionI distance_;

        private MoveForwardMacroCall(final CompiledMacroExpressionI distance) {
            distance_ = distance;
        }

        @Override
        public void executeGeneralSprite(final GSpriteDetailsI details, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The distance is evaluated each time the statement runs, not once at compile time.
            double value=distance_.getMacroValue(environment).getDoubleValue();
            details.move(value);
        }

    }
    
    /**
     * App form of forward. It is its own compiled statement and writes a move command into the
     * command set.
     */
    private static final class MoveForwardCall extends AbstractSimpleStatement implements AppExpressionI,CompiledAppStatementI {
        
        private final CompiledAppExpressionI distance_;

        private MoveForwardCall(final CompiledAppExpressionI distance) {
            super("forward");
            distance_=distance;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI distanceValue=distance_.calculateBlueprintValue(environment,callback);
            // NULL_MARK: no source position is attached when the general app target is selected.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addMoveForward(distanceValue);
        }
    }
    
    /* ------------------------------------------ glide to ----------------------------------------------------- */
    
    private static final class GlideToSpriteCall extends SimpleNonImmediateStatement implements AppExpressionI,CompiledAppStatementI {
        
        private final CompiledAppExpressionI time_;
        private final SpriteAccessExpressionI targetSpriteExpression_;

        private GlideToSpriteCall(final SpriteAccessExpressionI targetSpriteExpression,final CompiledAppExpressionI time) {
            super("glideToSprite");
            targetSpriteExpression_=targetSpriteExpression;
            time_=time;
        }

        /**
         * Glide statements write to the blueprint data directly; no command set is involved.
         */
        @Override
        public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Time is computed first, so the glide command receives a finished blueprint value.
            BPItemI timeValue=time_.calculateBlueprintValue(data,algorithmCallback);
            // The target sprite expression creates the command; this class supplies only the time.
            targetSpriteExpression_.createGlideToCommand(timeValue, data);
        }
        
    }
    
    private static final class GlideToRandomCall extends SimpleNonImmediateStatement implements AppExpressionI,CompiledAppStatementI {
        
        private final CompiledAppExpressionI time_;

        private GlideToRandomCall(final CompiledAppExpressionI time) {
            super("glideToRandom");
            time_=time;
        }

        @Override
        public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI timeValue=time_.calculateBlueprintValue(data,algorithmCallback);
            // Unlike the sprite glide, the command is added straight to the data, with no sprite
            // expression.
            data.addGlideToRandom(timeValue);
        }
        
    }
    
    private static final class GlideToMouseCall extends SimpleNonImmediateStatement implements AppExpressionI,CompiledAppStatementI {
        
        private final CompiledAppExpressionI time_;

        private GlideToMouseCall(final CompiledAppExpressionI time) {
            super("glideToMouse");
            time_=time;
        }

        @Override
        public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI timeValue=time_.calculateBlueprintValue(data,algorithmCallback);
            data.addGlideToMouse(timeValue);
        }
        
    }
    
    /* ------------------------------------------ go to ----------------------------------------------------- */
    
    static final class GoToSpriteCall extends AbstractSimpleStatement implements AppExpressionI,CompiledAppStatementI {
        
        /**
         * The sprite expression builds the go-to command itself; this class adds nothing beyond
         * the call.
         */
        private final SpriteAccessExpressionI targetSpriteExpression_;

        GoToSpriteCall(final SpriteAccessExpressionI targetSpriteExpression) {
            super("goSprite");
            targetSpriteExpression_=targetSpriteExpression;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            targetSpriteExpression_.createGoToCommand(commandSet,environment);
        }
    }
    
    /* ------------------------------------------ point to ----------------------------------------------------- */
    
    static final class PointToSpriteCall extends AbstractSimpleStatement implements AppExpressionI,CompiledAppStatementI {
        
        /**
         * The sprite expression builds the point-to command itself; this class adds nothing beyond
         * the call.
         */
        private final SpriteAccessExpressionI targetSpriteExpression_;

        PointToSpriteCall(final SpriteAccessExpressionI targetSpriteExpression) {
            super("pointSprite");
            targetSpriteExpression_=targetSpriteExpression;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            targetSpriteExpression_.createPointToCommand(commandSet,environment);
        }
    }
    
    /* ------------------------------------------ step forwards/back ----------------------------------------------------- */
    
    private static final class StepForwardBackwardCall extends AbstractGeneralExpression implements AppExpressionI {
        
        /**
         * Parse-time form. The direction flag picks the name used in errors and in the compiled
         * statement.
         */
        private final CompiledAppExpressionI layers_;
        private final boolean isForward_;

        private StepForwardBackwardCall(final CompiledAppExpressionI layers, final boolean isForward) {
            layers_ = layers;
            isForward_ = isForward;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(isForward_ ? "stepForwards" : "stepBack");
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledStepForwardBackward(layers_,isForward_);
        }
        
    }
    
    private static final class CompiledStepForwardBackward extends AbstractSimpleStatement implements CompiledAppStatementI {
        
        private final CompiledAppExpressionI layers_;
        private final boolean isForward_;

        private CompiledStepForwardBackward(final CompiledAppExpressionI layers, final boolean isForward) {
            super(isForward ? "stepForwards" : "stepBack");
            layers_ = layers;
            isForward_ = isForward;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The layer count is computed before the target is selected, so a halt during the
            // calculation adds no step command.
            BPItemI layerCountValue=layers_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addLayerStep(layerCountValue, isForward_);
        }
    }
    
    /* ------------------------------------------ forces display update ----------------------------------------------------- */
    
    private static final class DisplayUpdateCall extends AbstractGeneralExpression implements AppExpressionI {
        
        private final CompileObjectMark parseMark_;

        private DisplayUpdateCall(final CompileObjectMark parseMark) {
            parseMark_ = parseMark;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("displayUpdate");
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledDisplayUpdate(parseMark_);
        }
        
    }
    
    private static final class CompiledDisplayUpdate extends AbstractSimpleStatement implements CompiledAppStatementI {
        
        private final CompileObjectMark parseMark_;

        private CompiledDisplayUpdate(final CompileObjectMark parseMark) {
            super("displayUpdate");
            parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The other statements here pass NULL_MARK; this one hands its own source mark both
            // when selecting the target and when adding the command.
            commandSet.setAsGeneralAppTarget(parseMark_).addDisplayUpdate(parseMark_);
        }
    }
    
    /* ------------------------------------------ turn left / right ----------------------------------------------------- */
    
    private static final class TurnCallMacro extends AbstractSpriteMacroStatement implements MacroExpressionI {
        
        private final CompiledMacroExpressionI angle_;
        private final boolean isLeft_;

        private TurnCallMacro(final CompiledMacroExpressionI angle, final boolean isLeft) {
            angle_=angle;
            isLeft_=isLeft;
        }

        @Override
        public void executeGeneralSprite(final GSpriteDetailsI details, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The angle is evaluated each time the statement runs. isLeft_ then picks turnLeft or
            // turnRight.
            final double value=angle_.calculateMacroValue(environment).getDoubleValue();
            if (isLeft_) {
                details.turnLeft(value);
            } else {
                details.turnRight(value);
            }
        }
        
    }
    
    private static final class CompiledTurn extends AbstractSimpleStatement implements CompiledAppStatementI {
        
        private final CompiledAppExpressionI angle_;
        /**
         * True means a right turn, the opposite polarity of TurnCallMacro's isLeft_. TurnLeftCall
         * passes false and TurnRightCall passes true.
         */
        private final boolean turnRight_;

        private CompiledTurn(final CompiledAppExpressionI angle, final boolean turnRight) {
            super(turnRight ? "turnRight" : "turnLeft");
            angle_ = angle;
            turnRight_ = turnRight;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI angleValue=angle_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSpriteTurn(turnRight_,angleValue);
        }
    }
    
    private static final class TurnLeftCall extends AbstractGeneralExpression implements AppExpressionI {

        private final CompiledAppExpressionI angle_;

        private TurnLeftCall(final CompiledAppExpressionI angle) {
            angle_ = angle;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("turnLeft");
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledTurn(angle_, false);
        }
    }
    
    private static final class TurnRightCall extends AbstractGeneralExpression implements AppExpressionI {

        private final CompiledAppExpressionI angle_;

        private TurnRightCall(final CompiledAppExpressionI angle) {
            angle_ = angle;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledTurn(angle_, true);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("turnRight");
        }
    }
    
    // create host
    
    private static final class CompiledHost extends AbstractSimpleStatement implements CompiledAppStatementI {
        
        /**
         * Both values are compiled expressions, evaluated only when the blueprint is built.
         */
        private final CompiledAppExpressionI port_;
        private final CompiledAppExpressionI maxConnections_;

        private CompiledHost(final CompiledAppExpressionI port, final CompiledAppExpressionI maxConnections) {
            super("host");
            port_ = port;
            maxConnections_ = maxConnections;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI portValue=port_.calculateBlueprintValue(environment, callback);
            // Port is computed before maxConnections, through the same callback. If computing the
            // port halts, maxConnections is never computed, so swapping these lines changes what
            // runs first.
            BPItemI maxConnectionsValue=maxConnections_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addHostAsync(portValue, maxConnectionsValue);
        }
    }
    
    /**
     * Public, unlike most call classes here, so code outside this class can construct it.
     */
    public static final class HostCall extends AbstractGeneralExpression implements AppExpressionI {
        
        private final CompiledAppExpressionI port_;
        private final CompiledAppExpressionI maxConnections_;

        public HostCall(final CompiledAppExpressionI port, final CompiledAppExpressionI maxConnections) {
            port_ = port;
            maxConnections_ = maxConnections;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledHost(port_,maxConnections_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("host");
        }
    }
    
    // connect
    
    private static final class CompiledConnect extends AbstractSimpleStatement implements CompiledAppStatementI {
        
        private final CompiledAppExpressionI port_;

        private CompiledConnect(final CompiledAppExpressionI port) {
            super("connect");
            port_ = port;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The port is computed before the connect command is added, so the command always gets
            // a finished value.
            BPItemI portValue=port_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addConnectAsync(portValue);
        }
    }
    
    private static final class ConnectCall extends AbstractGeneralExpression implements AppExpressionI {
        
        private final CompiledAppExpressionI port_;

        private ConnectCall(final CompiledAppExpressionI port) {
            port_ = port;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledConnect(port_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression("connect");
        }
    }
}
