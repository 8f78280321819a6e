/*
 * Supplies the Glitter script language's built-in functions, statements and operators, together
 * with the compiled call objects they produce. Each GSFunctionI reports its name and execution
 * space, and in buildUsage it requests arguments from FunctionArgumentValueAccessI, type-checks
 * and compiles them, then hands the ExpressionTargetI an app-space result, a macro-space result,
 * or one of the two chosen by useMacroVersionIfAvailable and isRootLevel. App-space objects are
 * lowered later through executeToBlueprint or calculateBlueprintValue into blueprint items and
 * commands, while macro-space objects compute GRuntimeValue results or change sprite and stage
 * details directly. NORMAL_FUNCTIONS is indexed by name, with aliases, in NORMAL_FUNCTIONS_MAP;
 * C64_FUNCTIONS feeds maps built on demand; getBinaryOperationQuiet picks operator implementations
 * by symbol and operand types.
 */
package org.syrabex.glitter.script.library;

import java.util.HashMap;
import org.syrabex.glitter.blueprint.BPComputeFunction;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.blueprint.library.StandardBPExpressions;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI.AppAccess;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.binfunc.AbstractBinary;
import org.syrabex.glitter.script.binfunc.BinAddition;
import org.syrabex.glitter.script.binfunc.BinEquals;
import org.syrabex.glitter.script.binfunc.BinGreaterThan;
import org.syrabex.glitter.script.binfunc.BinGreaterThanEquals;
import org.syrabex.glitter.script.binfunc.BinLessThan;
import org.syrabex.glitter.script.binfunc.BinLessThanEquals;
import org.syrabex.glitter.script.binfunc.BinNotEquals;
import org.syrabex.glitter.script.binfunc.BinSimpleNumber;
import org.syrabex.glitter.script.binfunc.FunctionHandler;
import org.syrabex.glitter.script.binfunc.ScratchNotFunctionExpression;
import org.syrabex.glitter.script.binfunc.SimpleNumberBinaryHandlerI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.explibrary.AppStringCharAtOperation;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralCompiledAppExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralCompiledMacroExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractMacroExpression;
import org.syrabex.glitter.script.lang.expression.AbstractNormalExpression;
import org.syrabex.glitter.script.lang.expression.AbstractSpriteMacroStatement;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.DoubleExpressionConnection;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.expression.SoundAccessExpressionI;
import org.syrabex.glitter.script.lang.expression.SpriteAccessExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.util.CompiledMacroToAppExpression;
import org.syrabex.glitter.script.util.PrecompiledAppExpression;
import org.syrabex.glitter.script.util.PrecompiledMacroExpression;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/*
 * Library of built-in Glitter statements and compute functions.
 */
public class StandardGSFunctions {
    /**
     * Base for root-level statements that only apply to a stage. Subclasses supply
     * executeGeneralStage. The sprite entry point is final and the C64 entry point is given a
     * default, and both only report misuse, so a stage-only statement reached from a sprite or a
     * C64 stage changes nothing.
     */
    private static abstract class AbstractStageDetailsOnlyRootLevelStatement extends AbstractRootLevelStatement implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
        @Override
        public final void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI surroundingEnvironment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Nothing is changed on the sprite. The printed line and the stack dump are the only
            // effects, and they show which caller reached this path.
            Debug.println("Unexpected...."); Thread.dumpStack();
        }

        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The C64 path reports through the runtime environment's debug channel rather than
            // Debug, so the message goes wherever that environment sends its debug output.
            environment.debugMessage("Unexpected c64 usage in stage");
            Thread.dumpStack();
        }
    }
    /**
     * Stateless singleton for the no-argument stamp statement. STAMP_COSTUME hands INSTANCE to the
     * target after rejecting arguments. AbstractSimpleStatement then routes execution to the
     * override below, together with the immediate command set currently being filled.
     */
    public static final class StampCostumeExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final StampCostumeExpression INSTANCE = new StampCostumeExpression();
        /**
         * The private constructor keeps INSTANCE the only object. The string passed up is the name
         * used in the error raised if the call is used as a value.
         */
        private StampCostumeExpression() {
            super("stamp");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // Like the other simple statements, it switches the command set to its general app
            // target with NULL_MARK, because no source position is kept for the call, and then
            // appends exactly one command.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStampCostume();
        }
    }
    /**
     * App-space form of show. SHOW uses it unless the macro version is requested, in which case
     * ShowSpriteMacroExpression sets the initial visibility instead of emitting a command.
     */
    public static final class ShowSpriteExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final ShowSpriteExpression INSTANCE = new ShowSpriteExpression();
        private ShowSpriteExpression() {
            // This name is what the 'cannot be an expression' error reports if show is used where
            // a value is needed.
            super("show");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // Appends the show command only. The sprite's visibility changes when the emitted
            // command runs, not while the blueprint is built.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addShowSprite();
        }
    }
    /**
     * Singleton used only by RESET_TIMER, which rejects any arguments before handing INSTANCE over
     * as a VOID statement.
     */
    public static final class ResetTimerExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final ResetTimerExpression INSTANCE = new ResetTimerExpression();
        private ResetTimerExpression() {
            super("resetTimer");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // No value is computed here. The reset happens when the emitted command runs.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addResetTimer();
        }
    }
    /**
     * Singleton used by POINT_TO_RANDOM. It carries no direction, because none is computed here;
     * only the point-to-random command is appended.
     */
    public static final class PointToRandomExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final PointToRandomExpression INSTANCE = new PointToRandomExpression();
        private PointToRandomExpression() {
            super("pointRandom");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToRandom();
        }
    }
    /**
     * Singleton used by POINT_TO_MOUSE. The mouse position is not read during lowering; only the
     * command is appended.
     */
    public static final class PointToMouseExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final PointToMouseExpression INSTANCE = new PointToMouseExpression();
        private PointToMouseExpression() {
            super("pointMouse");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToMouse();
        }
    }
    /**
     * Singleton for penUp, handed out by SET_PEN_UP after an argument check. It pairs with
     * PenDownExpression, and only the command kind differs between them.
     */
    public static final class PenUpExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final PenUpExpression INSTANCE = new PenUpExpression();
        private PenUpExpression() {
            super("penUp");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenUp();
        }
    }
    /**
     * Singleton for penDown, handed out by SET_PEN_DOWN. Like every statement built on
     * AbstractSimpleStatement, it cannot be used as a value.
     */
    public static final class PenDownExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final PenDownExpression INSTANCE = new PenDownExpression();
        private PenDownExpression() {
            super("penDown");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenDown();
        }
    }
    /**
     * App-space half of makeNoRotate. SET_NO_ROTATE picks ROOT_LEVEL_NO_ROTATE_EXPRESSIION instead
     * at root level or when a macro version is asked for, so this object is only emitted from
     * inside app code.
     */
    public static final class NoRotateExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final NoRotateExpression INSTANCE = new NoRotateExpression();
        private NoRotateExpression() {
            super("makeNoRotate");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // At run time the emitted command sets the rotation style. The root-level variant sets
            // it on the sprite details instead.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNoRotate();
        }
    }
    /**
     * App-space half of nextCostume, chosen by NEXT_COSTUME whenever the call is not at root
     * level. It works for whatever object the command set targets.
     */
    public static final class NextCostumeScratchExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final NextCostumeScratchExpression INSTANCE = new NextCostumeScratchExpression();
        private NextCostumeScratchExpression() {
            super("nextCostume");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addNextCostume();
        }
    }
    /**
     * Root-level nextCostume. Instead of emitting a command it advances the object's starting
     * state: a sprite moves its initial costume on by one and a stage moves its initial backdrop,
     * so a single class serves both object kinds.
     */
    public static final class NextCostumeMacroExpression extends AbstractRootLevelStatement implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
        public static final NextCostumeMacroExpression INSTANCE = new NextCostumeMacroExpression();
        @Override
        public void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Changes the sprite's initial costume during root-level execution, before any
            // app-space command runs.
            spriteDetails.setInitialCostumeToNext();
        }

        @Override
        public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // On a stage nextCostume acts on the backdrop, the same effect as
            // NextBackdropMacroExpression.
            stageDetails.setInitialBackdropToNext();
        }

        /**
         * This class extends AbstractRootLevelStatement directly, not the stage-only base, so it
         * repeats the C64 misuse report itself.
         */
        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            environment.debugMessage("Unexpected c64 usage in stage");
            Thread.dumpStack();
        }
    }
    /**
     * App-space half of nextBackdrop, chosen by NEXT_BACKGROUND whenever the call is not at root
     * level.
     */
    public static final class NextBackdropScratchExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final NextBackdropScratchExpression INSTANCE = new NextBackdropScratchExpression();
        private NextBackdropScratchExpression() {
            super("nextBackdrop");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addNextBackdrop();
        }
    }
    /**
     * Stage-only root-level nextBackdrop. On a sprite the inherited final method only prints a
     * warning, and NEXT_BACKGROUND also flags a compile error when this is used at root level
     * outside a stage.
     */
    public static final class NextBackdropMacroExpression extends AbstractStageDetailsOnlyRootLevelStatement implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
        public static final NextBackdropMacroExpression INSTANCE = new NextBackdropMacroExpression();
        @Override
        public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Moves the stage's initial backdrop on by one as part of its starting state.
            stageDetails.setInitialBackdropToNext();
        }
    }
    /**
     * App-space half of makeLeftRightRotate. SET_LEFT_RIGHT_ROTATE uses it only when neither the
     * macro version nor root level applies.
     */
    public static final class LeftRightRotateScratchExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final LeftRightRotateScratchExpression INSTANCE = new LeftRightRotateScratchExpression();
        private LeftRightRotateScratchExpression() {
            super("makeLeftRightRotate");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetLeftRightRotate();
        }
    }
    /**
     * Rounding functions that give a whole number. doFunction supplies the long result for
     * macro-space evaluation in IntComputeCallMacro, and createBlueprintValue builds the matching
     * BPComputeFunction node for app space through IntComputeCallScratch. getGlitterFunctionName
     * becomes the script name through IntComputeFunction.
     */
    enum IntComputeFunctionType {
        FLOOR {
            // The name returned here is the key under which the function is registered in
            // NORMAL_FUNCTIONS_MAP.
            @Override
            public String getGlitterFunctionName() {
                return "floor";
            }

            // Math.floor then a narrowing cast: 2.7 gives 2 and -2.5 gives -3. By Java's cast
            // rules a value beyond the long range saturates at Long.MIN_VALUE or Long.MAX_VALUE,
            // and NaN becomes 0.
            @Override
            public long doFunction(double value) {
                // LATER SHOULD WE CHECK NOT A NUMBER/BOUNDS??
                return (long)Math.floor(value);
            }

            // App space leaves the arithmetic to the blueprint node. Only the operand item, the
            // FLOOR kind and the call's parse mark are stored in it.
            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.FLOOR, parseMark);
            }
        },
        CEILING {
            @Override
            public String getGlitterFunctionName() {
                return "ceiling";
            }

            // Math.ceil then a cast: 2.1 gives 3 and -2.5 gives -2. The same saturation and NaN
            // rules as FLOOR apply.
            @Override
            public long doFunction(double value) {
                // LATER SHOULD WE CHECK NOT A NUMBER/BOUNDS??
                return (long)Math.ceil(value);
            }

            // Builds the CEILING node. The operand is already lowered by IntComputeCallScratch
            // before this is called.
            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.CEILING, parseMark);
            }
        },
        ROUND {
            @Override
            public String getGlitterFunctionName() {
                return "round";
            }

            // Math.round rounds halves upward, so 2.5 gives 3 but -2.5 gives -2, because it is
            // floor(x + 0.5). NaN gives 0, and out-of-range values clamp to the long limits.
            @Override
            public long doFunction(double value) {
                // LATER SHOULD WE CHECK NOT A NUMBER/BOUNDS??
                return Math.round(value);
            }

            // Builds the ROUND node; the macro rule above holds only for the macro path, as the
            // node decides app-space rounding itself.
            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.ROUND, parseMark);
            }
        };
        /**
         * Every constant must supply all three members: the script-visible name, the macro-space
         * arithmetic on a double, and the blueprint node built from an already lowered argument.
         */
        public abstract String getGlitterFunctionName();
        public abstract long doFunction(double value);
        public abstract BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark);
    }
    /**
     * Singleton for hide. HIDE only ever hands out this app-space form; there is no macro-space
     * hide here.
     */
    public static final class HideSpriteExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final HideSpriteExpression INSTANCE = new HideSpriteExpression();
        private HideSpriteExpression() {
            super("hide");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addHideSprite();
        }
    }
    /**
     * Singleton for goRandom. No position is chosen during lowering; only the command is appended.
     */
    public static final class GoToRandomExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final GoToRandomExpression INSTANCE = new GoToRandomExpression();
        private GoToRandomExpression() {
            super("goRandom");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToRandom();
        }
    }
    /**
     * Singleton for goMouse. GO_TO_MOUSE rejects arguments and hands over INSTANCE as a VOID
     * statement.
     */
    public static final class GoToMouseExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final GoToMouseExpression INSTANCE = new GoToMouseExpression();
        private GoToMouseExpression() {
            super("goMouse");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToMouse();
        }
    }

    /**
     * Singleton for dumpStageVars. DUMP_STAGE_VARS is a general-space function, yet it always
     * returns this app-space object.
     */
    public static final class DumpStageVarsAppExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final DumpStageVarsAppExpression INSTANCE = new DumpStageVarsAppExpression();
        private DumpStageVarsAppExpression() {
            super("dumpStageVars");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpStageVars();
        }
    }
    
    /**
     * Singleton for dumpMyVars. Only the command is emitted; what it prints is decided when it
     * runs.
     */
    public static final class DumpMyVarsAppExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final DumpMyVarsAppExpression INSTANCE = new DumpMyVarsAppExpression();
        private DumpMyVarsAppExpression() {
            super("dumpMyVars");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpMyVars();
        }
    }

    /**
     * Singleton for dumpAllVars, returned by DUMP_ALL_VARS after an argument check.
     */
    public static final class DumpAllVarsAppExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final DumpAllVarsAppExpression INSTANCE = new DumpAllVarsAppExpression();
        private DumpAllVarsAppExpression() {
            super("dumpAllVars");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addDumpAllVars();
        }
    }


    /**
     * Real-valued one-argument functions. The trigonometry works in degrees: SIN, COS and TAN
     * convert their argument to radians first, and ASIN, ACOS and ATAN convert their radian result
     * back to degrees. Macro space calls doFunction; app space builds the matching
     * BPComputeFunction node.
     */
    enum ComputeFunctionType {
        ABS {
            @Override
            public String getGlitterFunctionName() {
                return "abs";
            }

            // abs(-3.5) gives 3.5; NaN stays NaN.
            @Override
            public double doFunction(double value) {
                return Math.abs(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.ABS, parseMark);
            }
        },
        SQUARE_ROOT {
            @Override
            public String getGlitterFunctionName() {
                return "sqrt";
            }

            // sqrt(16) gives 4. Any negative input gives NaN from Math.sqrt.
            @Override
            public double doFunction(double value) {
                return Math.sqrt(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.SQUARE_ROOT, parseMark);
            }
        },
        SIN {
            @Override
            public String getGlitterFunctionName() {
                return "sin";
            }

            // sin(30): 30 degrees is about 0.5236 radians, which gives 0.5 up to floating-point
            // rounding.
            @Override
            public double doFunction(double value) {
                return (Math.sin(Math.toRadians(value)));
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.SIN, parseMark);
            }
        },
        ASIN {
            @Override
            public String getGlitterFunctionName() {
                return "asin";
            }

            // asin(0.5) is about 0.5236 radians, returned as 30. Inputs outside -1..1 give NaN.
            @Override
            public double doFunction(double value) {
                return Math.toDegrees(Math.asin(value));
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.ASIN, parseMark);
            }
        },
        COS {
            @Override
            public String getGlitterFunctionName() {
                return "cos";
            }

            // cos(60) gives 0.5 up to rounding, and cos(90) gives a tiny nonzero value rather than
            // exactly 0.
            @Override
            public double doFunction(double value) {
                return (Math.cos(Math.toRadians(value)));
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.COS, parseMark);
            }
        },
        ACOS {
            @Override
            public String getGlitterFunctionName() {
                return "acos";
            }

            // acos(0) gives 90 and acos(1) gives 0. Inputs outside -1..1 give NaN.
            @Override
            public double doFunction(double value) {
                return Math.toDegrees(Math.acos(value));
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.ACOS, parseMark);
            }
        },
        TAN {
            @Override
            public String getGlitterFunctionName() {
                return "tan";
            }

            // tan(45) gives 1 up to rounding. At 90 the cosine is tiny but not zero, so the result
            // is a very large finite number, not infinity.
            @Override
            public double doFunction(double value) {
                return (Math.tan(Math.toRadians(value)));
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.TAN, parseMark);
            }
        },
        ATAN {
            @Override
            public String getGlitterFunctionName() {
                return "atan";
            }

            // atan(1) gives 45. The result always lies between -90 and 90, so atan alone cannot
            // tell the quadrants apart; ATAN2 takes two arguments.
            @Override
            public double doFunction(double value) {
                return Math.toDegrees(Math.atan(value));
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.ATAN, parseMark);
            }
        },
        NATURAL_LOG {
            @Override
            public String getGlitterFunctionName() {
                return "ln";
            }

            // ln(1) is 0, ln(0) is negative infinity and a negative input gives NaN, following
            // Math.log.
            @Override
            public double doFunction(double value) {
                return Math.log(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.NATURAL_LOG, parseMark);
            }
        },
        LOG_10 {
            @Override
            public String getGlitterFunctionName() {
                return "log";
            }

            // log(1000) gives 3. Base ten, unlike ln, which is the natural logarithm.
            @Override
            public double doFunction(double value) {
                return Math.log10(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.LOG_10, parseMark);
            }
        },
        TEN_POWER {
            @Override
            public String getGlitterFunctionName() {
                return "tenpow";
            }

            // tenpow(2) gives 100 and tenpow(-1) gives 0.1.
            @Override
            public double doFunction(double value) {
                return Math.pow(10, value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.TEN_POWER, parseMark);
            }
        },
        E_POWER {
            @Override
            public String getGlitterFunctionName() {
                return "epow";
            }

            // epow(1) gives about 2.718. Math.exp overflows to infinity for inputs above about
            // 709.78.
            @Override
            public double doFunction(double value) {
                return Math.exp(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.E_POWER, parseMark);
            }
        };
        /**
         * Each constant implements the same three members as IntComputeFunctionType, except that
         * doFunction returns a double here.
         */
        public abstract String getGlitterFunctionName();
        public abstract double doFunction(double value);
        public abstract BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark);
    }

    /**
     * Singleton for clear, returned by CLEAR_GRAPHICS with a VOID type.
     */
    public static final class ClearGraphicsExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final ClearGraphicsExpression INSTANCE = new ClearGraphicsExpression();
        private ClearGraphicsExpression() {
            super("clear");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addClearGraphics();
        }
    }

    /**
     * Singleton for checkEdgeBounce, used by CHECK_EDGE_BOUNCE through INSTANCE.
     */
    public static final class CheckEdgeExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final CheckEdgeExpression INSTANCE = new CheckEdgeExpression();
        public CheckEdgeExpression() {
            super("checkEdgeBounce");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addCheckEdgeBounce();
        }
    }

  /* <</ Math Functions />> ---------------------------------------------------------------- */

  public static final GSFunctionI createSubtraction(
      final CompileObjectMark parseMark,
      final BPTypeI resultType)
  {
    // Builds the '-' operator from two strategies: the FunctionHandler creates a subtract
    // blueprint node typed by resultType for app space, and the SimpleNumberBinaryHandlerI
    // computes macro-space values in place. BinSimpleNumber decides which one a given use needs.
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        // args[0] is the left operand and args[1] the right, so order matters: 7 - 2 gives 5, not
        // -3.
        return StandardBPExpressions.createSubtract(args[0], args[1], resultType);
      }
    }, new SimpleNumberBinaryHandlerI() {
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        // left is copied into target first so target can be changed in place without touching
        // left. Then right is subtracted: left 7 and right 2 leave 5 in target.
        left.copyTo(target, parseMark);
        target.minusValueFrom(right);
      }
    }, "-");
  }

  /**
   * Builds the '%' operator. Unlike the other arithmetic factories it takes no result type; its
   * blueprint node always comes from createModDouble.
   */
  public static final GSFunctionI createMod(final CompileObjectMark parseMark)
  {
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        // parseMark goes into the node, unlike the subtract and multiply nodes, which receive only
        // resultType.
        return StandardBPExpressions.createModDouble(args[0], args[1], parseMark);
      }
    }, new SimpleNumberBinaryHandlerI() {
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        // The left value is copied into target, and the remainder then replaces target's value.
        left.copyTo(target, parseMark);
        // The remainder itself is worked out by GlitterUtils.scratchModGRuntime on the copy, with
        // right as the divisor; the meaning of the boolean flag lies in that method.
        GlitterUtils.scratchModGRuntime(target, right, true);
      }
    }, "%");
  }

  /**
   * Builds the '*' operator the same way as subtraction: a typed multiply node for app space and
   * in-place arithmetic for macro space.
   */
  public static final GSFunctionI createMultiplication(
      final CompileObjectMark parseMark,
      final BPTypeI resultType)
  {
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        return StandardBPExpressions.createMultiply(args[0], args[1], resultType);
      }
    }, new SimpleNumberBinaryHandlerI() {
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        left.copyTo(target, parseMark);
        // 3 * 4 leaves 12 in target, and left itself is unchanged because only its copy was
        // multiplied.
        target.multiplyValueFrom(right);
      }
    }, "*");
  }

  /**
   * Builds the '/' operator. createDivide receives parseMark as well as resultType.
   */
  public static final GSFunctionI createDivision(
      final CompileObjectMark parseMark,
      final BPTypeI resultType)
  {
    return new BinSimpleNumber(new FunctionHandler() {
      public BPItemI createItem(BPItemI... args) {
        return StandardBPExpressions.createDivide(args[0], args[1], resultType, parseMark);
      }
    }, new SimpleNumberBinaryHandlerI() {
      public void doInto(final GRuntimeValue left, final GRuntimeValue right, final GRuntimeValue target) {
        left.copyTo(target, parseMark);
        Debug.finishMeMarker();
        // Macro-space division goes through doubleDivideValueFrom whatever resultType was chosen,
        // so this path never looks at resultType.
        target.doubleDivideValueFrom(right);
      }
    }, "/");
  }

  /* <</ Boolean Expression Functions />> ---------------------------------------------------------------- */

  private static enum BooleanOperations {
    /**
     * Short-circuit AND. left is evaluated straight into target; if it is false, target already
     * holds the answer and right is never evaluated, so side effects in right are skipped. If left
     * is true, right overwrites target and its value becomes the result.
     */
    AND {
      public String getGlitterSymbol() { return "&&"; }

      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target)
      {
        left.calculateMacroValueInto(environment, target);
        boolean leftValue = target.getBooleanValue();
        if (leftValue)
          right.calculateMacroValueInto(environment, target);
      }

      // App space only builds an AND node from both lowered items. Both sides were lowered before
      // this call, so any short-circuiting at run time is up to the node.
      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem) {
        return StandardBPExpressions.createAndOperation(leftItem, rightItem);
      }
    },
    /**
     * Short-circuit OR, the mirror of AND: right runs only when left is false. true || anything
     * leaves left's true in target untouched.
     */
    OR {
      public String getGlitterSymbol() { return "||"; }

      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target)
      {
        left.calculateMacroValueInto(environment, target);
        boolean leftValue = target.getBooleanValue();
        if (!leftValue)
          right.calculateMacroValueInto(environment, target);
      }

      // Builds the OR node from the two lowered items.
      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem) {
        return StandardBPExpressions.createOrOperation(leftItem, rightItem);
      }
    };

    /**
     * Each constant supplies its script symbol, the macro-space evaluation into a caller-owned
     * target, and the app-space node.
     */
    public abstract String getGlitterSymbol();
    public abstract void calculateValue(CompiledMacroExpressionI left, CompiledMacroExpressionI right,
        GRuntimeEnvironmentI environment, GRuntimeValue target);
    public abstract BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem);
  }

  /**
   * Bitwise operators on integer values. Unlike BooleanOperations, both sides are always
   * evaluated, each into a fresh value through calculateMacroValue, and the long result is stored
   * in target as an int with the operator's parse mark.
   */
  private static enum ByteBinaryOperations {
    AND {
      public String getGlitterSymbol() { return "&"; }

      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target, final CompileObjectMark parseMark)
      {
        // Both operands are read with getIntValue before combining, left first, so left's side
        // effects happen before right's.
        long leftValue = left.calculateMacroValue(environment).getIntValue();
        long rightValue = right.calculateMacroValue(environment).getIntValue();
        // 12 & 10: 1100 & 1010 gives 1000, which is 8.
        target.setAsInt(leftValue & rightValue, parseMark);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
          final CompileObjectMark parseMark)
      {
        // App space builds a bit-AND node, keeping the parse mark taken when the operator was
        // built.
        return StandardBPExpressions.createBitAndOperation(leftItem, rightItem, parseMark);
      }
    },
    OR {
      public String getGlitterSymbol() { return "|"; }

      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target, final CompileObjectMark parseMark)
      {
        long leftValue = left.calculateMacroValue(environment).getIntValue();
        long rightValue = right.calculateMacroValue(environment).getIntValue();
        // 12 | 10: 1100 | 1010 gives 1110, which is 14.
        target.setAsInt(leftValue | rightValue, parseMark);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
          final CompileObjectMark parseMark)
      {
        return StandardBPExpressions.createBitOrOperation(leftItem, rightItem, parseMark);
      }
    },
    XOR {
      public String getGlitterSymbol() { return "^"; }

      public void calculateValue(final CompiledMacroExpressionI left, final CompiledMacroExpressionI right,
          final GRuntimeEnvironmentI environment, final GRuntimeValue target, final CompileObjectMark parseMark)
      {
        long leftValue = left.calculateMacroValue(environment).getIntValue();
        long rightValue = right.calculateMacroValue(environment).getIntValue();
        // 12 ^ 10: 1100 ^ 1010 gives 0110, which is 6.
        target.setAsInt(leftValue ^ rightValue, parseMark);
      }

      public BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
          final CompileObjectMark parseMark)
      {
        return StandardBPExpressions.createBitXOrOperation(leftItem, rightItem, parseMark);
      }
    };

    /**
     * Unlike BooleanOperations, both calculateValue and createBlueprintValue take the parse mark,
     * which the call objects store when they are built.
     */
    public abstract void calculateValue(CompiledMacroExpressionI left, CompiledMacroExpressionI right,
        GRuntimeEnvironmentI environment, GRuntimeValue target, CompileObjectMark parseMark);
    public abstract String getGlitterSymbol();
    public abstract BPItemI createBlueprintValue(final BPItemI leftItem, final BPItemI rightItem,
        final CompileObjectMark parseMark);
  }

  /**
   * GSFunctionI for && and ||, registered in BINARY_OPERATIONS and found by symbol. AbstractBinary
   * decides whether buildApp or buildMacro runs; both check that each side is boolean, compile
   * both sides, and wrap them in ScratchBoolean or MacroBoolean with the chosen operation.
   */
  public static final class BooleanFunction extends AbstractBinary implements GSFunctionI {
    private final BooleanOperations operation_;

    public BooleanFunction(final BooleanOperations operation) {
      operation_ = operation;
    }

    /**
     * General space: the operator is accepted both in app code and in macro code.
     */
    public void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
      spaceUser.setIsGeneral();
    }

    /**
     * The symbol doubles as the function name, which is what getBinaryOperationQuiet compares
     * against.
     */
    public String getFunctionName() {
      return operation_.getGlitterSymbol();
    }

    protected void buildApp(final ExpressionTargetI target,
        final AppExpressionI leftResult, final GTypeI leftType, final AppExpressionI rightResult, final GTypeI rightType,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      // App-side operands arrive without separate error targets, so both sides report against the
      // whole operator call.
      ErrorOutput leftError = functionError;
      ErrorOutput rightError = functionError;

      // Both operand types are checked against BOOLEAN_TYPE before either side is compiled.
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, rightType, rightError, environment);

      // Nested tries keep the two failure sites apart. A failure compiling right is caught by the
      // inner handler and attributed to rightError, while a failure on left skips right entirely
      // and goes to leftError. The target is set only when both sides compile.
      try {
        CompiledAppExpressionI leftCompiled = leftResult.createAppExpressionFinal();
        try {
          CompiledAppExpressionI rightCompiled = rightResult.createAppExpressionFinal();
          // The result is typed BOOLEAN_TYPE and reported against the whole call.
          target.setAppSpace(new ScratchBoolean(operation_, leftCompiled, rightCompiled),
              StandardGTypes.BOOLEAN_TYPE, functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }

    protected void buildMacro(final ExpressionTargetI target,
        final MacroExpressionI leftResult, final GTypeI leftType, final ErrorTarget leftError,
        final MacroExpressionI rightResult, final GTypeI rightType, final ErrorTarget rightError,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      // Here each side has its own ErrorTarget, so a type mismatch is reported at the offending
      // operand rather than at the operator.
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.BOOLEAN_TYPE, rightType, rightError, environment);

      // Same nested order as buildApp: left must compile before right is tried, and the target is
      // set only when both succeed.
      try {
        CompiledMacroExpressionI leftCompiled = leftResult.createMacroExpressionFinal();
        try {
          CompiledMacroExpressionI rightCompiled = rightResult.createMacroExpressionFinal();
          target.setMacroSpace(new MacroBoolean(operation_, leftCompiled, rightCompiled), StandardGTypes.BOOLEAN_TYPE,
              functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }
  }

  /**
   * GSFunctionI for &, | and ^. It mirrors BooleanFunction but checks both operands against
   * INT_TYPE and produces INT_TYPE results.
   */
  public static final class ByteBinaryFunction extends AbstractBinary implements GSFunctionI {
    private final ByteBinaryOperations operation_;

    public ByteBinaryFunction(final ByteBinaryOperations operation) {
      operation_ = operation;
    }

    /**
     * General space, so bitwise operators work in both app and macro code.
     */
    public void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
      spaceUser.setIsGeneral();
    }

    public String getFunctionName() {
      return operation_.getGlitterSymbol();
    }

    protected void buildApp(final ExpressionTargetI target,
        final AppExpressionI leftResult, final GTypeI leftType, final AppExpressionI rightResult, final GTypeI rightType,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      // As in BooleanFunction, app-side operands report against the whole call.
      ErrorOutput leftError = functionError;
      ErrorOutput rightError = functionError;

      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, rightType, rightError, environment);

      try {
        CompiledAppExpressionI leftCompiled = leftResult.createAppExpressionFinal();
        try {
          CompiledAppExpressionI rightCompiled = rightResult.createAppExpressionFinal();
          // A new parse mark taken from the call's error output is stored in the node, so the
          // operation can refer to this operator position when it is evaluated or lowered.
          target.setAppSpace(new ScratchBinaryByte(operation_, leftCompiled, rightCompiled,
              functionError.createParseMark()), StandardGTypes.INT_TYPE, functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }

    protected void buildMacro(final ExpressionTargetI target,
        final MacroExpressionI leftResult, final GTypeI leftType, final ErrorTarget leftError,
        final MacroExpressionI rightResult, final GTypeI rightType, final ErrorTarget rightError,
        final ErrorOutput functionError, final GSExecutionEnvironmentI environment)
        throws ParsingException
    {
      // Macro operands have their own error targets, so a non-integer side is flagged where it was
      // written.
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, leftType, leftError, environment);
      GlitterCompileErrors.checkInvalidTypes(StandardGTypes.INT_TYPE, rightType, rightError, environment);

      try {
        CompiledMacroExpressionI leftCompiled = leftResult.createMacroExpressionFinal();
        try {
          CompiledMacroExpressionI rightCompiled = rightResult.createMacroExpressionFinal();
          // The macro node also receives a new parse mark, used when it stores its int result.
          target.setMacroSpace(new MacroBinaryByte(operation_, leftCompiled, rightCompiled,
              functionError.createParseMark()), StandardGTypes.INT_TYPE, functionError);
        }
        catch (ParsingException e) {
          e.updateError(rightError);
        }
      }
      catch (ParsingException e) {
        e.updateError(leftError);
      }
    }
  }

  /**
   * Compiled macro-space node for && or ||. Evaluation is delegated to the enum constant, which
   * owns the short-circuit order. The node is already final, so createMacroExpressionFinal returns
   * itself.
   */
  private static final class MacroBoolean extends AbstractGeneralExpression
      implements MacroExpressionI, CompiledMacroExpressionI
  {
    private final CompiledMacroExpressionI left_;
    private final CompiledMacroExpressionI right_;
    private final BooleanOperations operation_;

    public MacroBoolean(final BooleanOperations operation, final CompiledMacroExpressionI left,
        final CompiledMacroExpressionI right)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
    }

    public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
      // target is both the scratch space for left and the final result; see BooleanOperations for
      // why no second value is needed.
      operation_.calculateValue(left_, right_, environment, target);
    }

    public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
      return this;
    }
  }

  /**
   * Compiled macro-space node for &, | and ^. It keeps the operator's parse mark so the int result
   * can be stored with it.
   */
  private static final class MacroBinaryByte extends AbstractGeneralExpression
      implements MacroExpressionI, CompiledMacroExpressionI
  {
    private final CompiledMacroExpressionI left_;
    private final CompiledMacroExpressionI right_;
    private final ByteBinaryOperations operation_;
    private final CompileObjectMark parseMark_;

    public MacroBinaryByte(final ByteBinaryOperations operation, final CompiledMacroExpressionI left,
        final CompiledMacroExpressionI right, final CompileObjectMark parseMark)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
      parseMark_ = parseMark;
    }

    public void calculateMacroValueInto(final GRuntimeEnvironmentI environment, final GRuntimeValue target) {
      operation_.calculateValue(left_, right_, environment, target, parseMark_);
    }

    public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
      return this;
    }
  }

  /**
   * App-space node for &, | and ^. getNotted wraps it in a ScratchNotFunctionExpression, and
   * calculateBlueprintValue lowers both sides before asking the enum for the bitwise node.
   */
  private static final class ScratchBinaryByte extends AbstractAppExpression
      implements AppExpressionI, CompiledAppExpressionI
  {
    private final CompiledAppExpressionI left_;
    private final CompiledAppExpressionI right_;
    private final ByteBinaryOperations operation_;
    private final CompileObjectMark parseMark_;

    public ScratchBinaryByte(final ByteBinaryOperations operation, final CompiledAppExpressionI left,
        final CompiledAppExpressionI right, final CompileObjectMark parseMark)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
      parseMark_ = parseMark;
    }

    /**
     * Negation is layered on top rather than folded into the operator, so !(a & b) lowers this
     * node first and then applies the not.
     */
    public AppExpressionI getNotted(final GSExecutionEnvironmentI environment) throws ParsingException {
      return new ScratchNotFunctionExpression(this);
    }

    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      return this;
    }

    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment,
        final AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      // Left is lowered before right; the enum then combines the two items with the stored parse
      // mark.
      BPItemI leftItem = left_.calculateBlueprintValue(environment, callback);
      BPItemI rightItem = right_.calculateBlueprintValue(environment, callback);

      return operation_.createBlueprintValue(leftItem, rightItem, parseMark_);
    }
  }

  /**
   * App-space node for && and ||. It has the same shape as ScratchBinaryByte, but the enum's node
   * needs no parse mark.
   */
  private static final class ScratchBoolean extends AbstractAppExpression
      implements AppExpressionI, CompiledAppExpressionI
  {
    private final CompiledAppExpressionI left_;
    private final CompiledAppExpressionI right_;
    private final BooleanOperations operation_;

    public ScratchBoolean(final BooleanOperations operation, final CompiledAppExpressionI left,
        final CompiledAppExpressionI right)
    {
      operation_ = operation;
      left_ = left;
      right_ = right;
    }

    public AppExpressionI getNotted(final GSExecutionEnvironmentI environment) throws ParsingException {
      return new ScratchNotFunctionExpression(this);
    }

    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      return this;
    }

    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment,
        final AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      // Both operands are lowered here before the AND or OR node is built, even when the left side
      // alone would decide the macro-space result.
      BPItemI leftItem = left_.calculateBlueprintValue(environment, callback);
      BPItemI rightItem = right_.calculateBlueprintValue(environment, callback);

      return operation_.createBlueprintValue(leftItem, rightItem);
    }
  }

  /**
   * Operators whose implementation does not depend on operand types. getBinaryOperationQuiet
   * searches this array from the end first, so if two entries ever shared a symbol, the later one
   * would win. Symbols missing here, -, *, / and %, fall through to the typed factories.
   */
  public static final GSFunctionI[] BINARY_OPERATIONS = new GSFunctionI[] {
      BinAddition.INSTANCE, BinEquals.INSTANCE, new BooleanFunction(BooleanOperations.AND),
      new BooleanFunction(BooleanOperations.OR), new ByteBinaryFunction(ByteBinaryOperations.AND),
      new ByteBinaryFunction(ByteBinaryOperations.OR), new ByteBinaryFunction(ByteBinaryOperations.XOR),
      BinNotEquals.INSTANCE, BinLessThan.INSTANCE, BinGreaterThan.INSTANCE, BinGreaterThanEquals.INSTANCE,
      BinLessThanEquals.INSTANCE
  };

  private CompiledAppExpressionI value_;

  /**
   * Value-only wrapper around a fixed blueprint item, used by the C64 joystick functions. Used as
   * a statement it raises the 'cannot be a statement' error with its function name.
   */
  private static final class SimpleExpression extends AbstractAppExpression
      implements AppExpressionI, CompiledAppExpressionI
  {
    private final String functionName_;
    private final BPItemI result_;

    private SimpleExpression(final String functionName, final BPItemI result) {
      functionName_ = functionName;
      result_ = result;
    }

    public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      // Reading a joystick value as a statement on its own is rejected by name, for example joyUp.
      throw GlitterCompileErrors.createFunctionCannotBeAStatement(functionName_);
    }

    public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      return this;
    }

    public BPItemI calculateBlueprintValue(final ExecuteBlueprintGeneralData environment,
        final AlgorithmCallback callback) throws AlgorithmHaltedException
    {
      // The same item is returned every time; it was built once, with its parse mark, when the
      // function call was compiled.
      return result_;
    }
  }

  /**
   * Base for statements that emit into the immediate command set. Each object is both the
   * uncompiled and the compiled statement and cannot be used as a value; subclasses only implement
   * the four-argument executeToBlueprint below.
   */
  private static abstract class AbstractSimpleStatement extends AbstractAppExpression
      implements AppExpressionI, CompiledAppStatementI
  {
    /**
     * Kept only for the error raised by createAppExpressionFinal.
     */
    private final String glitterFunctionName_;

    protected AbstractSimpleStatement(final String glitterFunctionName) {
      glitterFunctionName_ = glitterFunctionName;
    }

    /**
     * Hook for subclasses: commandSet is the set currently being filled and environment gives
     * access to lowering the arguments.
     */
    public abstract void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet,
        final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback)
        throws AlgorithmHaltedException;

    /**
     * Final so that every subclass is its own compiled statement, with no separate conversion
     * step.
     */
    public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      return this;
    }

    /**
     * Bridges the general statement interface to the hook by fetching from data the command set
     * currently being filled; data is then passed on as the environment.
     */
    public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback)
        throws AlgorithmHaltedException
    {
      executeToBlueprint(data.getCurrentImmedateCommandSet(), data, algorithmCallback);
    }

    public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      // Final so that no subclass can become usable as a value; the reported name is the one given
      // to the constructor.
      throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
    }
  }

  /**
   * Base for statements that work on ExecuteBlueprintGeneralData as a whole, such as waits,
   * glides, say or think with a duration, ask and stop, rather than on one immediate command set.
   * Like AbstractSimpleStatement, each object is its own compiled statement and cannot be used as
   * a value.
   */
  private static abstract class SimpleNonImmediateStatement extends AbstractGeneralExpression
      implements AppExpressionI, CompiledAppStatementI
  {
    private final String glitterFunctionName_;

    protected SimpleNonImmediateStatement(final String glitterFunctionName) {
      glitterFunctionName_ = glitterFunctionName;
    }

    /**
     * Final, as in AbstractSimpleStatement: each subclass is already its compiled statement.
     */
    public final CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
      return this;
    }

    /**
     * The name given to the constructor appears in the error, for example waitTime.
     */
    public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
      throw GlitterCompileErrors.createFunctionCannotBeAnExpression(glitterFunctionName_);
    }
  }

  /**
   * The "say" or "think" statement without a duration. It adds a simple say or think command,
   * as isThink_ picks, holding the text's blueprint item.
   */
  private static final class CompiledSaySimple extends AbstractSimpleStatement
      implements CompiledAppStatementI
  {
    /**
     * Already compiled and text-checked by createSayThink, so no further checking happens at
     * lowering.
     */
    private final CompiledAppExpressionI text_;
    private final boolean isThink_;

    private CompiledSaySimple(final CompiledAppExpressionI text, final boolean isThink) {
      // The name passed up is what the error shows if this object is used as a value.
      super(isThink ? "think" : "say");
      text_ = text;
      isThink_ = isThink;
    }

    public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet,
        final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback)
        throws AlgorithmHaltedException
    {
      // The text is lowered first, then appended as a single command on the general app target;
      // isThink_ only chooses which of the two commands.
      BPItemI textValue = text_.calculateBlueprintValue(environment, callback);
      if (isThink_) {
        commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addThinkSimple(textValue);
      } else {
        commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSaySimple(textValue);
      }
    }
  }

    /**
     * Uncompiled say or think without a duration, created by createSayThink. Only when it is
     * converted to a statement does it build the CompiledSaySimple that emits the command, and
     * used as a value it raises an error naming think or say.
     */
    private static final class SaySimpleCall extends AbstractGeneralExpression implements AppExpressionI {
        private final CompiledAppExpressionI text_;
        private final boolean isThink_;

        private SaySimpleCall(CompiledAppExpressionI text, boolean isThink) {
            text_ = text;
            isThink_ = isThink;
        }

        /**
         * Each conversion creates a new compiled statement holding the same text expression.
         */
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return new CompiledSaySimple(text_, isThink_);
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(isThink_ ? "think" : "say");
        }
    }

    /**
     * Base for value expressions that are already compiled. The final createAppExpressionFinal
     * returns this, so subclasses only provide lowering and the statement rejection.
     */
    private abstract static class AbstractSimpleAppExpression extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * App-space forward, built by MOVE_FORWARD.createApp with a distance already checked against
     * DOUBLE_TYPE.
     */
    private static final class MoveForwardCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI distance_;

        private MoveForwardCall(CompiledAppExpressionI distance) {
            super("forward");
            distance_ = distance;
        }

        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The distance is lowered to an item and attached to a single move-forward command on
            // the general app target.
            BPItemI distanceValue = distance_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addMoveForward(distanceValue);
        }
    }

    /**
     * Macro-space forward: the distance is evaluated in the runtime environment and the sprite
     * details are moved at once, with no command emitted.
     */
    private static final class MoveForwardMacroCall extends AbstractSpriteMacroStatement {
        private final CompiledMacroExpressionI distance_;

        private MoveForwardMacroCall(CompiledMacroExpressionI distance) {
            distance_ = distance;
        }

        public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // getMacroValue followed by getDoubleValue, so whatever the expression yields is used
            // as a double; a distance of 10 moves the sprite details by 10.
            double value = distance_.getMacroValue(environment).getDoubleValue();

            details.move(value);
        }
    }

    /**
     * Built by WAIT_TIME. The time expression is compiled without a type check, and the wait is
     * added through data rather than onto an immediate command set.
     */
    private static final class WaitTimeCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI time_;

        private WaitTimeCall(CompiledAppExpressionI time) {
            super("waitTime");
            time_ = time;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The time is lowered before the wait is added, so any commands produced while
            // lowering it come first.
            BPItemI timeValue = time_.calculateBlueprintValue(data, algorithmCallback);
            data.addWaitTime(timeValue);
        }
    }

    /**
     * Built by WAIT_UNTIL from a conditional compiled without a type check. The condition is
     * lowered once, here, into a single item that is handed to addWaitUntil.
     */
    private static final class WaitUntilCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI conditional_;

        private WaitUntilCall(CompiledAppExpressionI conditional) {
            super("waitUntil");
            conditional_ = conditional;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI conditionValue = conditional_.calculateBlueprintValue(data, algorithmCallback);
            data.addWaitUntil(conditionValue);
        }
    }


    /**
     * Built by SET_HEADING, also reachable through the setDirection alias. The angle is compiled
     * without a type check.
     */
    private static final class SetHeadingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI angle_;

        private SetHeadingCall(CompiledAppExpressionI angle) {
            super("setHeading");
            angle_ = angle;
        }

        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The angle is lowered, then attached to a single set-heading command.
            BPItemI angleValue = angle_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetHeading(angleValue);
        }
    }

    /**
     * Built by SET_ANGLE; it emits addSetAngle, which is the only difference from SetHeadingCall.
     */
    private static final class SetAngleCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI angle_;

        private SetAngleCall(CompiledAppExpressionI angle) {
            super("setHeading");
            angle_ = angle;
        }

        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI angleValue = angle_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetAngle(angleValue);
        }
    }

    /**
     * App-space print or lprint. All arguments are lowered at execution, then one command takes
     * the whole array; commandLinePrint_ chooses addLPrint over addPrint.
     */
    private static final class PrintAppCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI[] compiledValues_;
        private final boolean commandLinePrint_;

        public PrintAppCall(CompiledAppExpressionI[] compiledValues, boolean commandLinePrint) {
            super("print");
            compiledValues_ = compiledValues;
            commandLinePrint_ = commandLinePrint;
        }

        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The array has one slot per argument and keeps argument order, so print(a, b) passes
            // a's item first.
            BPItemI[] valuesAccess = new BPItemI[compiledValues_.length];

            // Lowering runs from the first argument to the last.
            for (int i=0; i<compiledValues_.length; i++) {
                valuesAccess[i] = compiledValues_[i].calculateBlueprintValue(environment, callback);
            }

            // Unlike most statements here, both print commands go straight onto the command set
            // without setAsGeneralAppTarget.
            if (commandLinePrint_) {
                commandSet.addLPrint(valuesAccess);
            } else {
                commandSet.addPrint(valuesAccess);
            }
        }
    }

    /**
     * Turns a lowered sprite-name item into the attribute item. FindSpriteAppCall supplies one
     * lambda per attribute.
     */
    private interface GetViaSpriteNameHandler {
        BPItemI foormResult(BPItemI spriteName);
    }

    /**
     * Attribute read where the sprite name is known only as a blueprint item, so finding the
     * sprite by name is left to the node the handler builds.
     */
    private static final class GetAttributeViaSpriteName extends AbstractSimpleAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI spriteName_;
        private final GetViaSpriteNameHandler handler_;
        private final String variableName_;


        public GetAttributeViaSpriteName(String variableName, CompiledAppExpressionI spriteName, GetViaSpriteNameHandler handler) {
            variableName_ = variableName;
            handler_ = handler;
            spriteName_ = spriteName;
        }

        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The name expression is lowered afresh on every call and then passed to the handler.
            BPItemI nameValue = spriteName_.calculateBlueprintValue(environment, callback);

            return handler_.foormResult(nameValue);
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // Using an attribute read as a statement is rejected with the attribute's name, for
            // example spriteX.
            throw GlitterCompileErrors.createVariableCannotBeAStatement(variableName_);
        }
    }

    /**
     * Builds the attribute item once the sprite name has been resolved to an index while the
     * blueprint is being built.
     */
    private interface GetViaSpriteIndexHandler {
        BPItemI formResult(BaseSpriteIndexType spriteIndex);
    }

    /**
     * Attribute read where the sprite name is a macro expression, so the name can be evaluated
     * while the blueprint is built and resolved to a sprite index in advance.
     */
    private static final class GetAttributeViaMacroSpriteName extends AbstractSimpleAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledMacroExpressionI spriteName_;
        private final GetViaSpriteIndexHandler handler_;
        private final String variableName_;
        private final CompileObjectMark parseMark_;

        public GetAttributeViaMacroSpriteName(String variableName, CompiledMacroExpressionI spriteName, GetViaSpriteIndexHandler handler, CompileObjectMark parseMark) {
            variableName_ = variableName;
            handler_ = handler;
            spriteName_ = spriteName;
            parseMark_ = parseMark;
        }

        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The name is computed now, in the macro runtime environment, not when the program
            // runs; a name expression giving Cat is looked up among the project's sprites.
            String nameValue = spriteName_.calculateMacroValue(environment.getEnvironment()).getStringValue();

            try {
                // The lookup goes through the app-specific project environment and throws
                // ParsingException for a name it cannot resolve.
                BaseSpriteIndexType spriteIndex = environment.getProjectData().getAppSpecificProjectEnvironment().getSpriteIndexByName(nameValue);

                return handler_.formResult(spriteIndex);
            } catch (ParsingException e) {
                environment.newError(e, parseMark_);
                return BPItemI.ERROR_BP;
            }
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // As in GetAttributeViaSpriteName, a bare attribute read cannot be a statement.
            throw GlitterCompileErrors.createVariableCannotBeAStatement(variableName_);
        }
    }

    /**
     * Backs the getVariable method on a found sprite. Both the sprite name and the variable name
     * are run-time items, each kept with its own parse mark for error reporting.
     */
    private static final class GetGeneralVariableViaSpriteName extends AbstractSimpleAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI spriteName_;
        private final CompiledAppExpressionI variableName_;
        private final CompileObjectMark variableNameParseInfo_;
        private final CompileObjectMark spriteNameParseInfo_;

        public GetGeneralVariableViaSpriteName(CompiledAppExpressionI spriteName, CompileObjectMark spriteNameParseInfo, CompiledAppExpressionI variableName, CompileObjectMark variableNameParseInfo) {
            variableName_ = variableName;
            spriteName_ = spriteName;
            variableNameParseInfo_ = variableNameParseInfo;
            spriteNameParseInfo_ = spriteNameParseInfo;
        }

        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The variable name is lowered before the sprite name, the reverse of their order in
            // the source.
            BPItemI variableNameValue = variableName_.calculateBlueprintValue(environment, callback);
            BPItemI spriteNameValue = spriteName_.calculateBlueprintValue(environment, callback);

            return new StandardBPExpressions.GetGeneralVariableFromSpriteViaName(spriteNameValue, spriteNameParseInfo_, variableNameValue, variableNameParseInfo_);
        }

        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // Unlike the attribute readers it reports the generic 'expression cannot be a
            // statement' error, because there is no fixed name to show.
            throw GlitterCompileErrors.createExpressionCannotBeAStatement();
        }
    }

    /**
     * Say or think for a duration. It is added through data rather than the immediate command set,
     * and the text is lowered before the duration.
     */
    private static final class CompiledSayThinkWithDuration extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI text_;
        private final CompiledAppExpressionI duration_;
        private final boolean isThink_;

        private CompiledSayThinkWithDuration(CompiledAppExpressionI text, CompiledAppExpressionI duration, boolean isThink) {
            // The name depends on the flag, so errors read think or say to match what was written.
            super(isThink ? "think" : "say");
            text_ = text;
            duration_ = duration;
            isThink_ = isThink;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI textValue = text_.calculateBlueprintValue(data, algorithmCallback);
            BPItemI durationValue = duration_.calculateBlueprintValue(data, algorithmCallback);

            // isThink_ chooses between the think and say additions; both take the same text and
            // duration items.
            if (isThink_) {
                data.addThinkNormal(textValue, durationValue);
            } else {
                data.addSayNormal(textValue, durationValue);
            }
        }
    }

    /**
     * Compiled ask. The question text was checked against STRING_TYPE by ASK, and the prompt is
     * added through data.
     */
    private static final class CompiledAsk extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI text_;

        private CompiledAsk(CompiledAppExpressionI text) {
            super("ask");
            text_ = text;
        }

        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI textValue = text_.calculateBlueprintValue(data, algorithmCallback);
            data.addAskNormal(textValue);
        }
    }

    /**
     * Base for functions usable in both spaces; ComputeFunction and IntComputeFunction extend it.
     */
    abstract static class AbstractGeneralGSFunction implements GSFunctionI {

        public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsGeneral();
        }
    }

    /**
     * One-argument function named by its ComputeFunctionType. The argument is requested as "value"
     * at position 0 and handed to a ComputeFunctionTarget.
     */
    static final class ComputeFunction extends AbstractGeneralGSFunction implements GSFunctionI {
        /**
         * Decides the script name and the arithmetic applied to the argument.
         */
        final ComputeFunctionType function_;

        public ComputeFunction(ComputeFunctionType function) {
            function_ = function;
        }

        public String getFunctionName() {
            return function_.getGlitterFunctionName();
        }

        public void buildUsage(final ExpressionTargetI target, FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
            // useMacroVersionIfAvailable is not looked at; which space the argument arrives in is
            // handled by the ComputeFunctionTarget the argument is routed to.
            arguments.requestArgument("value", 0, new ComputeFunctionTarget(this, environment, target, functionError), true, environment);

        }

    }

    /**
     * Same argument handling as ComputeFunction, through an IntComputeFunctionTarget, so the
     * finished call is built from an IntComputeFunctionType.
     */
    static final class IntComputeFunction extends AbstractGeneralGSFunction implements GSFunctionI {
        /**
         * One of FLOOR, CEILING or ROUND.
         */
        final IntComputeFunctionType function_;

        public IntComputeFunction(IntComputeFunctionType function) {
            function_ = function;
        }

        public String getFunctionName() {
            return function_.getGlitterFunctionName();
        }

        public void buildUsage(final ExpressionTargetI target, FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, boolean useMacroVersionIfAvailable, final GSExecutionEnvironmentI environment) {
            // The same request as ComputeFunction; only the kind of target differs.
            arguments.requestArgument("value", 0, new IntComputeFunctionTarget(this, environment, target, functionError), true, environment);

        }

    }

    /**
     * App-space call of a real function: it lowers its argument and asks the enum constant for the
     * BPComputeFunction node.
     */
    static final class ComputeCallScratch extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI value_;
        private final ComputeFunctionType function_;
        private final CompileObjectMark parseMark_;

        ComputeCallScratch(ComputeFunctionType function, CompiledAppExpressionI value, CompileObjectMark parseMark) {
            function_ = function;
            value_ = value;
            parseMark_ = parseMark;
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        /**
         * sqrt(x) becomes the lowered item for x wrapped in a SQUARE_ROOT node carrying the call's
         * parse mark.
         */
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI value = value_.calculateBlueprintValue(environment, callback);

            return function_.createBlueprintValue(value, parseMark_);
        }
    }

    /**
     * Macro-space call of a real function. target is reused as the argument's scratch value and
     * then overwritten with the double result, so no extra GRuntimeValue is created.
     */
    static final class ComputeCallMacro extends AbstractGeneralCompiledMacroExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final CompiledMacroExpressionI value_;
        private final ComputeFunctionType function_;
        private final CompileObjectMark opParseMark_;

        ComputeCallMacro(ComputeFunctionType function, CompiledMacroExpressionI value, CompileObjectMark opParseMark) {
            function_ = function;
            value_ = value;
            opParseMark_ = opParseMark;
        }

        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            value_.calculateMacroValueInto(environment, target);

            // With an argument of 16 and sqrt, target first holds 16 and then 4.0. The argument is
            // read as a double whatever its stored type.
            target.setAsDouble(function_.doFunction(target.getDoubleValue()), opParseMark_);
        }

        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * App-space rounding call; as with ComputeCallScratch, the node does the arithmetic when it
     * runs.
     */
    static final class IntComputeCallScratch extends AbstractGeneralCompiledAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI value_;
        private final IntComputeFunctionType function_;
        private final CompileObjectMark opParseMark_;

        IntComputeCallScratch(IntComputeFunctionType function, CompiledAppExpressionI value, CompileObjectMark opParseMark) {
            function_ = function;
            value_ = value;
            opParseMark_ = opParseMark;
        }

        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI value = value_.calculateBlueprintValue(environment, callback);

            return function_.createBlueprintValue(value, opParseMark_);
        }
    }

    /**
     * Macro-space rounding call: the argument is evaluated into target, read as a double, rounded,
     * and written back as an int.
     */
    static final class IntComputeCallMacro extends AbstractGeneralCompiledMacroExpression implements MacroExpressionI, CompiledMacroExpressionI {
        private final CompiledMacroExpressionI value_;
        private final IntComputeFunctionType function_;
        private final CompileObjectMark opParseMark_;

        IntComputeCallMacro(IntComputeFunctionType function, CompiledMacroExpressionI value, CompileObjectMark opParseMark) {
            function_ = function;
            value_ = value;
            opParseMark_ = opParseMark;
        }

        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            value_.calculateMacroValueInto(environment, target);

            // floor with an argument of 3.7 leaves the int 3 in target, and round with -2.5 leaves
            // -2.
            target.setAsInt(function_.doFunction(target.getDoubleValue()), opParseMark_);
        }

        public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
            return this;
        }
    }

	/**
	 * Sprite reference whose name is a macro expression. It is not a value itself, since
	 * createMacroExpressionFinal throws; it can only be the receiver of a method call or an
	 * attribute read, or be converted into a sprite access.
	 */
	static final class FindSpriteMacroCall extends AbstractNormalExpression implements MacroExpressionI {
		private final CompiledMacroExpressionI name_;
		private final CompileObjectMark nameParseMark_;
		
		FindSpriteMacroCall(CompiledMacroExpressionI name, CompileObjectMark nameParseMark) {
			name_ = name;
			nameParseMark_ = nameParseMark;
		}
		
		@Override
		public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
				FunctionArgumentValueAccessI arguments, ErrorOutput errorContext, boolean isStatementInMain,
				GTypeI expectedType, GSExecutionEnvironmentI compileEnvironment) throws ParsingException {
			//finds the sprite and returns an object with the functions on it.
			if(functionName.equals("getVariable")) {
				// The variable name is requested as app argument 0.
				FunctionArgumentValueAccessI.AppAccess nameArgument = arguments.requestAppArgument("name", 0, compileEnvironment);
				// More than one argument is rejected before the call is built.
				arguments.checkArgumentsAtMostCount(1);
				// The macro sprite name is adapted to app space so that the shared
				// GetGeneralVariableViaSpriteName node can lower it; the variable name is checked
				// against STRING_TYPE, and the result is typed SCRATCH_DYNAMIC.
				methodCallTarget.setAppSpace(new GetGeneralVariableViaSpriteName(new CompiledMacroToAppExpression(name_, nameParseMark_), nameParseMark_, nameArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, compileEnvironment), nameArgument.getError().createParseMark()), StandardGTypes.SCRATCH_DYNAMIC, errorContext);
			}else if(functionName.equals("clone")) {
				Thread.dumpStack();
				//TODO implement cloning...
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}else {
				// Any method name other than getVariable and clone is reported as an unknown
				// instance method.
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}
		}
		
		@Override
		public SpriteAccessExpressionI convertToSpriteAccessExpressionMacro(CompileObjectMark parseInfo) throws ParsingException {
			// Converts to a direct sprite access keyed by a macro name index, so the sprite can be
			// resolved from the name; parseInfo marks the place where it is used.
			return new SpriteAccessExpressionI.DirectSpriteAccess(SpriteAccessExpressionI.createMacroNameIndex(name_, nameParseMark_), parseInfo);
		}

		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput errorContext, GTypeI expectedType,
				boolean isStatementInMain, GSExecutionEnvironmentI compileExecutionEnvironment) throws ParsingException {
			// One parse mark for the whole access, captured by each lambda below so the node
			// reports at the place of the read.
			CompileObjectMark parseInfo = errorContext.createParseMark();
			if(variableName.equals("spriteX")) {
				// spriteX, spriteY, direction and size are DOUBLE, costumeIndex is INT and
				// costumeName is STRING; each branch wraps the macro name in
				// GetAttributeViaMacroSpriteName so the sprite is resolved to an index while the
				// blueprint is built.
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("spriteX", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteX(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("spriteY")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("spriteY", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteY(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("costumeIndex")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("costumeIndex", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeIndexOfSprite(sprite, 1, parseInfo), nameParseMark_), StandardGTypes.INT_TYPE, errorContext);
			}else if(variableName.equals("costumeName")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("costumeName", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeNameOfSprite(sprite, parseInfo), nameParseMark_), StandardGTypes.STRING_TYPE, errorContext);
			}else if(variableName.equals("direction")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("direction", name_, (sprite) -> StandardBPExpressions.createGetObjectHeading(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("size")) {
				resultUser.setAppSpace(new GetAttributeViaMacroSpriteName("size", name_, (sprite) -> StandardBPExpressions.createGetObjectSize(sprite, parseInfo), nameParseMark_), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else {
				// Any other attribute name is reported as an unknown instance variable.
				throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
			}
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal() throws ParsingException {
			// A bare sprite reference is not a value, so using it directly raises the 'not direct
			// access' error.
			throw GlitterCompileErrors.createExpressionNotDirectAccess();
		}
	}
	/**
	 * App-space counterpart of FindSpriteMacroCall. The name is a run-time item, so attribute
	 * reads use the BySpriteName nodes that resolve the sprite when the program runs, rather than
	 * an index fixed in advance.
	 */
	static final class FindSpriteAppCall extends AbstractNormalExpression implements AppExpressionI {
		private final CompiledAppExpressionI name_;
		private final CompileObjectMark nameParseMark_;
		
		FindSpriteAppCall(CompiledAppExpressionI name, CompileObjectMark nameParseMark) {
			name_ = name;
			nameParseMark_ = nameParseMark;
		}
		@Override
		public void useAsInstanceMethodAccess(ExpressionTargetI methodCallTarget, String functionName,
				FunctionArgumentValueAccessI arguments, ErrorOutput errorContext, boolean isStatementInMain,
				GTypeI expectedType, GSExecutionEnvironmentI compileEnvironment) throws ParsingException {
			//finds the sprite and returns an object with the functions on it.
			if(functionName.equals("getVariable")) {
				// As in the macro version: one STRING-checked name argument and nothing more.
				FunctionArgumentValueAccessI.AppAccess nameArgument = arguments.requestAppArgument("name", 0, compileEnvironment);
				arguments.checkArgumentsAtMostCount(1);
				// The app sprite name is used directly, with no macro-to-app adapter.
				methodCallTarget.setAppSpace(new GetGeneralVariableViaSpriteName(name_, nameParseMark_, nameArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, compileEnvironment), nameArgument.getError().createParseMark()), StandardGTypes.SCRATCH_DYNAMIC, errorContext);
			}else if(functionName.equals("clone")) {
				Thread.dumpStack();
				//TODO implement cloning...
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}else {
				// Every other method name is reported as unknown.
				throw GlitterCompileErrors.createInstanceMethodNotFound(functionName);
			}
		}
		@Override
		public void useAsInstanceVariableAccess(String variableName, ExpressionTargetI resultUser,
				ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput errorContext, GTypeI expectedType,
				boolean isStatementInMain, GSExecutionEnvironmentI compileExecutionEnvironment) throws ParsingException {
			// As in the macro version, every attribute node reports at this one access mark.
			CompileObjectMark parseInfo = errorContext.createParseMark();
			if(variableName.equals("spriteX")) {
				// Same six attributes and result types as FindSpriteMacroCall, but each is built
				// from a lowered name item through GetAttributeViaSpriteName.
				resultUser.setAppSpace(new GetAttributeViaSpriteName("spriteX", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteXBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("spriteY")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("spriteY", name_, (sprite) -> StandardBPExpressions.createGetObjectSpriteYBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("costumeIndex")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("costumeIndex", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeIndexOfSpriteBySpriteName(sprite, 1, parseInfo)), StandardGTypes.INT_TYPE, errorContext);
			}else if(variableName.equals("costumeName")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("costumeName", name_, (sprite) -> StandardBPExpressions.createGetObjectCostumeNameOfSpriteBySpriteName(sprite, parseInfo)), StandardGTypes.STRING_TYPE, errorContext);
			}else if(variableName.equals("direction")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("direction", name_, (sprite) -> StandardBPExpressions.createGetObjectHeadingBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else if(variableName.equals("size")) {
				resultUser.setAppSpace(new GetAttributeViaSpriteName("size", name_, (sprite) -> StandardBPExpressions.createGetObjectSizeBySpriteName(sprite, parseInfo)), StandardGTypes.DOUBLE_TYPE, errorContext);
			}else {
				// Any other attribute name is reported as unknown.
				throw GlitterCompileErrors.createInstanceVariableNotFound(variableName);
			}
			
		}
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			// Like the macro version, a bare reference cannot be a value.
			throw GlitterCompileErrors.createExpressionNotDirectAccess();
		}
	}
	
	/**
	 * Built by SET_COSTUME; the name is compiled without a type check.
	 */
	private static final class SetCostumeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI name_;
		private final CompileObjectMark valueMark_;
		
		private SetCostumeCall(CompiledAppExpressionI name, CompileObjectMark valueMark) {
			super("setCostume");
			name_ = name;
			valueMark_ = valueMark;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI nameValue = name_.calculateBlueprintValue(environment, callback);
			// valueMark_ is handed to the set-costume command together with the name item.
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetCostumeByName(nameValue, valueMark_);
		}
		
	}
	/**
	 * Built by SET_BACKDROP; same shape as SetCostumeCall.
	 */
	private static final class SetBackdropCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI name_;
		private final CompileObjectMark valueMark_;
		
		private SetBackdropCall(CompiledAppExpressionI name, CompileObjectMark valueMark) {
			super("setBackdrop");
			name_ = name;
			valueMark_ = valueMark;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI nameValue = name_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetBackdropByName(nameValue, valueMark_);
		}
	}
	/**
	 * Built by SET_SIZE; the value is compiled without a type check.
	 */
	private static final class SetSizeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI size_;
		
		private SetSizeCall(CompiledAppExpressionI size) {
			super("setSize");
			size_ = size;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI sizeValue = size_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetSize(sizeValue);
		}
	}
	/**
	 * Value wrapper around a fixed blueprint item, with the same behaviour as SimpleExpression;
	 * used by the zero-argument getters below.
	 */
	private static final class SimpleCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final String functionName_;
		private final BPItemI expression_;
		
		public SimpleCall(String functionName, BPItemI expression) {
			functionName_ = functionName;
			expression_ = expression;
		}
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement(functionName_);
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return expression_;
		}
	}
	/**
	 * Shared, stateless call objects for the zero-argument getters. Each returns a predefined item
	 * from StandardBPExpressions, so one object serves every use of its getter.
	 */
	private static final SimpleCall GET_SIZE_CALL = new SimpleCall("getSize", StandardBPExpressions.SPRITE_SIZE);
	private static final SimpleCall GET_ANGLE_CALL = new SimpleCall("getAngle", StandardBPExpressions.SPRITE_ANGLE);
	private static final SimpleCall GET_HEADING_CALL = new SimpleCall("getHeading", StandardBPExpressions.SPRITE_HEADING);
	private static final SimpleCall GET_VOLUME_CALL = new SimpleCall("getVolume", StandardBPExpressions.GET_VOLUME);
	private static final SimpleCall GET_CURRENT_DAY_OF_WEEK_CALL = new SimpleCall("currentDay", StandardBPExpressions.CURRENT_DAY_OF_WEEK);
	private static final SimpleCall GET_CURRENT_DATE_CALL = new SimpleCall("currentDate", StandardBPExpressions.CURRENT_DATE);
	private static final SimpleCall GET_CURRENT_YEAR_CALL = new SimpleCall("currentYear", StandardBPExpressions.CURRENT_YEAR);
	private static final SimpleCall GET_CURRENT_MONTH_CALL = new SimpleCall("currentMonth", StandardBPExpressions.CURRENT_MONTH);
	private static final SimpleCall GET_CURRENT_HOUR_CALL = new SimpleCall("currentHour", StandardBPExpressions.CURRENT_HOUR);
	private static final SimpleCall GET_CURRENT_MINUTE_CALL = new SimpleCall("currentMinute", StandardBPExpressions.CURRENT_MINUTE);
	private static final SimpleCall GET_CURRENT_SECOND_CALL = new SimpleCall("currentSecond", StandardBPExpressions.CURRENT_SECOND);

	/**
	 * Built by CHANGE_SIZE; the lowered amount goes to addAddToSize, so it is added to the current
	 * size rather than replacing it.
	 */
	private static final class ChangeSizeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final CompiledAppExpressionI size_;
		
		private ChangeSizeCall(CompiledAppExpressionI size) {
			super("changeSize");
			size_ = size;
		}
		
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			BPItemI sizeValue = size_.calculateBlueprintValue(environment, callback);
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addAddToSize(sizeValue);
		}
	}

	/**
	 * Built by createKeyPressed for both keyPressed and sKeyPressed; the declared result type is
	 * the only difference between them.
	 */
	private static final class KeyPressedCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final CompiledAppExpressionI key_;
		
		private KeyPressedCall(CompiledAppExpressionI key) {
			key_ = key;
		}
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("keyPressed");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// A new KeyPressed node is built on every lowering around the freshly lowered key
			// item.
			BPItemI keyValue = key_.calculateBlueprintValue(environment, callback);
			return new StandardBPExpressions.KeyPressed(keyValue);
		}
	}
	/**
	 * Singleton returned by IS_MOUSE_PRESSED; it always lowers to the shared IS_MOUSE_PRESSED
	 * item.
	 */
	private static final class IsMousePressedCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		public static final IsMousePressedCall INSTANCE = new IsMousePressedCall();
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("isMousePressed");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_MOUSE_PRESSED;
		}
	}
	
	/**
	 * Singleton returned by TOUCHING_MOUSE; the function checks for arguments before handing it
	 * over.
	 */
	private static final class TouchingMouseCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
		public static final TouchingMouseCall INSTANCE = new TouchingMouseCall();
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingMouse");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_TOUCHING_MOUSE;
		}
	}
	
	/**
	 * Singleton returned by IS_SHOWN.
	 */
	private static final class IsShownCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		public static final IsShownCall INSTANCE = new IsShownCall();
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("isShown");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return StandardBPExpressions.IS_SHOWN;
		}
	}
	/**
	 * touching with a sprite name given as an app value; the name is lowered into a
	 * TouchingSpriteByName node together with the call's parse mark.
	 */
	static final class TouchingSpriteByNameCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final CompiledAppExpressionI targetSpriteExpression_;
		private final CompileObjectMark parseInfo_;
		
		TouchingSpriteByNameCall(CompiledAppExpressionI targetSpriteExpression, CompileObjectMark parseInfo) {
			targetSpriteExpression_ = targetSpriteExpression;
			parseInfo_ = parseInfo;
		}
		
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touching");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return new StandardBPExpressions.TouchingSpriteByName(targetSpriteExpression_.calculateBlueprintValue(environment, callback), parseInfo_);
		}
	}
	/**
	 * touching with a sprite access, which builds the touching item itself from the blueprint
	 * data.
	 */
	static final class TouchingSpriteCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final SpriteAccessExpressionI targetSpriteExpression_;
		
		TouchingSpriteCall(SpriteAccessExpressionI targetSpriteExpression) {
			targetSpriteExpression_ = targetSpriteExpression;
		}
		
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touching");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			return targetSpriteExpression_.createIsTouching(environment);
		}
	}
	/**
	 * touchingPoint, built by TOUCHING_POINT from two DOUBLE-checked coordinates.
	 */
	private static final class TouchingPointCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI{
		private final CompiledAppExpressionI xExpression_;
		private final CompiledAppExpressionI yExpression_;
		private final CompileObjectMark parseMark_;
		
		private TouchingPointCall(CompiledAppExpressionI xExpression, CompiledAppExpressionI yExpression, CompileObjectMark parseMark) {
			xExpression_ = xExpression;
			yExpression_ = yExpression;
			parseMark_ = parseMark;
		}		
		
		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingPoint");
		}
		
		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
			return this;
		}
		
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// x is lowered before y, and the node keeps both items together with the call's parse
			// mark.
			BPItemI xValue = xExpression_.calculateBlueprintValue(environment, callback);
			BPItemI yValue = yExpression_.calculateBlueprintValue(environment, callback);
			return new StandardBPExpressions.TouchingPoint(xValue, yValue, parseMark_);
		}
	}

    /**
     * touchingColor with a colour given as a string value; the node receives the lowered item and
     * the parse mark.
     */
    static final class TouchingColourStringValueCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI targetColourExpression_;
        private final CompileObjectMark parseMark_;

        TouchingColourStringValueCall(CompiledAppExpressionI targetColourExpression, CompileObjectMark parseMark) {
            this.targetColourExpression_ = targetColourExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingColor");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI colourValue = targetColourExpression_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.TouchingColourStringValue(colourValue, parseMark_);
        }
    }

    /**
     * touchingColor with a colour given as an int value; otherwise identical to the string form,
     * including its error name.
     */
    static final class TouchingColourIntValueCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI targetColourExpression_;
        private final CompileObjectMark parseMark_;

        TouchingColourIntValueCall(CompiledAppExpressionI targetColourExpression, CompileObjectMark parseMark) {
            this.targetColourExpression_ = targetColourExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingColor");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI colourValue = targetColourExpression_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.TouchingColourIntValue(colourValue, parseMark_);
        }
    }

    /**
     * colorTouchingColor, built by COLOUR_TOUCHING_COLOUR.
     */
    private static final class ColourTouchingColourCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI myColourExpression_;
        private final CompiledAppExpressionI otherColourExpression_;
        private final CompileObjectMark parseMark_;

        private ColourTouchingColourCall(CompiledAppExpressionI myColourExpression, CompiledAppExpressionI otherColourExpression, CompileObjectMark parseMark) {
            this.myColourExpression_ = myColourExpression;
            this.otherColourExpression_ = otherColourExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("colorTouchingColor");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The caller's colour is lowered before the other colour, matching the argument order
            // mine then other.
            BPItemI myColourValue = myColourExpression_.calculateBlueprintValue(environment, callback);
            BPItemI otherColourValue = otherColourExpression_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.ColourTouchingColour(myColourValue, otherColourValue, parseMark_);
        }
    }

    /**
     * distanceTo with a sprite access, which builds the distance item itself.
     */
    static final class DistanceToSpriteCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final SpriteAccessExpressionI targetSpriteExpression_;

        DistanceToSpriteCall(SpriteAccessExpressionI targetSpriteExpression) {
            this.targetSpriteExpression_ = targetSpriteExpression;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("distanceTo");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return targetSpriteExpression_.createDistanceTo(environment);
        }
    }

    /**
     * playSoundAndWait with a sound name given as an app value, added through data.
     */
    static final class AppPlaySoundAndWaitWithStringCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI targetSoundNameExpression_;
        private final CompileObjectMark parseMark_;

        AppPlaySoundAndWaitWithStringCall(CompiledAppExpressionI targetSoundNameExpression, CompileObjectMark parseMark) {
            super("playSoundAndWait");
            this.targetSoundNameExpression_ = targetSoundNameExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI nameValue = targetSoundNameExpression_.calculateBlueprintValue(data, algorithmCallback);
            data.addPlaySoundAndWaitString(nameValue, parseMark_);
        }
    }

    /**
     * playSound with a sound name given as an app value.
     */
    static final class AppPlaySoundWithStringCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI targetSoundNameExpression_;
        private final CompileObjectMark parseMark_;

        AppPlaySoundWithStringCall(CompiledAppExpressionI targetSoundNameExpression, CompileObjectMark parseMark) {
            super("playSound");
            this.targetSoundNameExpression_ = targetSoundNameExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI nameValue = targetSoundNameExpression_.calculateBlueprintValue(data, algorithmCallback);
            // Although it uses the non-immediate base, the sound goes into the current immediate
            // command set, and the target is chosen with the call's parse mark rather than
            // NULL_MARK.
            data.getCurrentImmedateCommandSet().setAsGeneralAppTarget(parseMark_).addPlaySoundString(nameValue, parseMark_);
        }
    }

    /**
     * playSoundAndWait with a sound access, which builds the commands itself from data.
     */
    public static final class PlaySoundAndWaitCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final SoundAccessExpressionI soundExpression_;
        private final CompileObjectMark parseMark_;

        public PlaySoundAndWaitCall(SoundAccessExpressionI soundExpression, CompileObjectMark parseMark) {
            super("playSoundAndWait");
            this.soundExpression_ = soundExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            soundExpression_.createPlayAndWaitSound(data, parseMark_);
        }
    }

    /**
     * playSound with a sound access; like PlaySoundAndWaitCall, it passes only data and the parse
     * mark on.
     */
    public static final class PlaySoundCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final SoundAccessExpressionI soundExpression_;
        private final CompileObjectMark parseMark_;

        public PlaySoundCall(SoundAccessExpressionI soundExpression, CompileObjectMark parseMark) {
            super("playSound");
            this.soundExpression_ = soundExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            soundExpression_.createPlaySound(data, parseMark_);
        }
    }

    /**
     * distanceTo with a sprite name given as an app value; the name is lowered into a
     * DistanceToSpriteViaName node.
     */
    static final class DistanceToSpriteCallWithString extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI targetSpriteNameExpression_;
        private final CompileObjectMark parseMark_;

        DistanceToSpriteCallWithString(CompiledAppExpressionI targetSpriteNameExpression, CompileObjectMark parseMark) {
            this.targetSpriteNameExpression_ = targetSpriteNameExpression;
            this.parseMark_ = parseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("distanceTo");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI spriteNameValue = targetSpriteNameExpression_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.DistanceToSpriteViaName(spriteNameValue, parseMark_);
        }
    }

    /**
     * Singleton returned by DISTANCE_TO_MOUSE, typed DOUBLE.
     */
    private static final class DistanceToMouseCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final DistanceToMouseCall INSTANCE = new DistanceToMouseCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("mouseDistance");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.DISTANCE_TO_MOUSE;
        }
    }

    /**
     * Singleton returned by TOUCHING_EDGE, typed BOOLEAN.
     */
    private static final class TouchingEdgeCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final TouchingEdgeCall INSTANCE = new TouchingEdgeCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("touchingEdge");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_TOUCHING_EDGE;
        }
    }

    /**
     * Singleton returned by GET_USER_NAME, typed STRING.
     */
    private static final class GetUserNameCall extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final GetUserNameCall INSTANCE = new GetUserNameCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("getUserName");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.GET_USER_NAME;
        }
    }

    /**
     * Public singleton with a private constructor that lowers to the shared FOUND_HOST_COUNT item.
     */
    public static final class GetFoundHostCountCall extends AbstractGeneralExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final GetFoundHostCountCall INSTANCE = new GetFoundHostCountCall();

        private GetFoundHostCountCall() {
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("foundHostCount");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.FOUND_HOST_COUNT;
        }
    }

    /**
     * Singleton handed to createSimpleIsFunction for isClone.
     */
    private static final class IsCloneCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final IsCloneCall INSTANCE = new IsCloneCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("isClone");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_CLONE;
        }
    }

    /**
     * Singleton handed to createSimpleIsFunction for isServer.
     */
    private static final class IsServerCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final IsServerCall INSTANCE = new IsServerCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("isServer");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_SERVER;
        }
    }

    /**
     * Singleton handed to createSimpleIsFunction for isClient.
     */
    private static final class IsClientCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        public static final IsClientCall INSTANCE = new IsClientCall();

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("isClient");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            return StandardBPExpressions.IS_CLIENT;
        }
    }

    /**
     * randomInt between two bounds that RANDOM_INT checked against INT_TYPE.
     */
    private static final class RandomIntCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI from_;
        private final CompiledAppExpressionI to_;

        private RandomIntCall(CompiledAppExpressionI from, CompiledAppExpressionI to) {
            this.from_ = from;
            this.to_ = to;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("randomInt");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // from is lowered before to, and both items go into a RandomValueRangeInt node, which
            // picks the value when the program runs.
            BPItemI fromValue = from_.calculateBlueprintValue(environment, callback);
            BPItemI toValue = to_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.RandomValueRangeInt(fromValue, toValue);
        }
    }

    /**
     * random between two bounds checked against DOUBLE_TYPE; same shape as RandomIntCall, with a
     * float range node.
     */
    private static final class RandomDoubleCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI from_;
        private final CompiledAppExpressionI to_;

        private RandomDoubleCall(CompiledAppExpressionI from, CompiledAppExpressionI to) {
            this.from_ = from;
            this.to_ = to;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAStatement("random");
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI fromValue = from_.calculateBlueprintValue(environment, callback);
            BPItemI toValue = to_.calculateBlueprintValue(environment, callback);
            return new StandardBPExpressions.RandomValueRangeFloat(fromValue, toValue);
        }
    }

    /**
     * pow, built through createSimpleTwoArgMaths. The first and second arguments keep their order
     * into createPower.
     */
    private static final class PowerCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;
        private final CompileObjectMark parseMark_;

        private PowerCall(CompiledAppExpressionI x, CompiledAppExpressionI y, CompileObjectMark parseMark) {
            this.x_ = x;
            this.y_ = y;
            this.parseMark_ = parseMark;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(environment, algorithmCallback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, algorithmCallback);
            // Both items are lowered before the node is built, first then second.
            return StandardBPExpressions.createPower(xValue, yValue, parseMark_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * atan2, built through createSimpleTwoArgMaths. The first argument is stored as x_ and the
     * second as y_, and they reach createATan2 in that order.
     */
    private static final class ATan2Call extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;
        private final CompileObjectMark parseMark_;

        private ATan2Call(CompiledAppExpressionI x, CompiledAppExpressionI y, CompileObjectMark parseMark) {
            this.x_ = x;
            this.y_ = y;
            this.parseMark_ = parseMark;
        }

        @Override
        public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(environment, algorithmCallback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, algorithmCallback);
            return StandardBPExpressions.createATan2(xValue, yValue, parseMark_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            return this;
        }
    }

    /**
     * goXY with two coordinates compiled without type checks; also reachable through the moveTo
     * alias.
     */
    private static final class GoToCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;

        private GoToCall(CompiledAppExpressionI x, CompiledAppExpressionI y) {
            super("goXY");
            this.x_ = x;
            this.y_ = y;
        }

        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // x is lowered before y, then one go-to command takes both.
            BPItemI xValue = x_.calculateBlueprintValue(environment, callback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addGoToXY(xValue, yValue);
        }
    }

    /**
     * pointXY, with the same shape as GoToCall; the command turns the sprite towards the point
     * instead of moving it there.
     */
    private static final class PointToCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;

        private PointToCall(CompiledAppExpressionI x, CompiledAppExpressionI y) {
            super("pointXY");
            this.x_ = x;
            this.y_ = y;
        }

        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI xValue = x_.calculateBlueprintValue(environment, callback);
            BPItemI yValue = y_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addPointToXY(xValue, yValue);
        }
    }

    /**
     * glideTo with coordinates and a time; added through data because it is a non-immediate
     * statement.
     */
    private static final class GlideToCall extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
        private final CompiledAppExpressionI x_;
        private final CompiledAppExpressionI y_;
        private final CompiledAppExpressionI time_;

        private GlideToCall(CompiledAppExpressionI x, CompiledAppExpressionI y, CompiledAppExpressionI time) {
            super("glideTo");
            this.x_ = x;
            this.y_ = y;
            this.time_ = time;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Lowering order is x, then y, then time.
            BPItemI xValue = x_.calculateBlueprintValue(data, algorithmCallback);
            BPItemI yValue = y_.calculateBlueprintValue(data, algorithmCallback);
            BPItemI timeValue = time_.calculateBlueprintValue(data, algorithmCallback);
            data.addGlideToXY(xValue, yValue, timeValue);
        }
    }

    /**
     * Uncompiled say or think with a duration, created by createSayThink when the optional
     * duration argument is present.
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
            // Conversion hands the already compiled text and duration to the statement form.
            return new CompiledSayThinkWithDuration(text_, duration_, isThink_);
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(isThink_ ? "think" : "say");
        }
    }

    /**
     * Uncompiled ask; converting it to a statement builds CompiledAsk, and using it as a value is
     * rejected.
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
     * Base for app-space-only functions. queryExecutionSpace is final, so no subclass can report a
     * different space.
     */
    abstract static class AbstractAppGSFunction implements GSFunctionI {
        
        @Override
        public final void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsApp();
        }
    }
    
    /**
     * Base for functions with one DOUBLE argument and both a macro form and an app form: forward,
     * turnLeft and turnRight. The space reported is app, yet buildUsage takes the macro route
     * whenever the caller asks for it.
     */
    abstract static class AbstractSinlgeDoubleArgMacroAndAppGSFunction implements GSFunctionI {
        
        /**
         * Argument name used for both routes, for example distance or angle.
         */
        private final String argName_;

        public AbstractSinlgeDoubleArgMacroAndAppGSFunction(final String argName) {
            argName_ = argName;
        }

        @Override
        public final void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsApp();
        }
        
        /**
         * Builds the macro form from the compiled argument; DoubleArgExpressionTarget calls it
         * when the macro route is taken.
         */
        public abstract MacroExpressionI createMacro(CompiledMacroExpressionI valueExpression);
        
        public abstract AppExpressionI createApp(CompiledAppExpressionI valueExpression);

        @Override
        public final void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable,final GSExecutionEnvironmentI environment) {
            // The macro route hands the argument to a DoubleExpressionConnection wrapping a
            // DoubleArgExpressionTarget, which receives the result and builds the macro form.
            if (useMacroVersionIfAvailable) {
                arguments.requestArgument(argName_, 0,
                        new DoubleExpressionConnection(
                                new DoubleArgExpressionTarget(this, target, functionError),
                                environment), true, environment);
            } else {
                try {
                    // The app route requests argument 0, checks and corrects it to DOUBLE_TYPE,
                    // and wraps it with createApp.
                    FunctionArgumentValueAccessI.AppAccess argument = arguments.requestAppArgument(argName_,0,environment);
                    // The resulting statement is typed VOID.
                    target.setAppSpace(createApp(argument.getCompiledCheckTypeAndCorrect(StandardGTypes.DOUBLE_TYPE,environment)),StandardGTypes.VOID_TYPE,functionError);
                } catch (ParsingException e) {
                    // A failure to get or compile the argument is reported against the whole call.
                    e.updateError(functionError);
                }
            }
        }
    }
    
    /**
     * General-space base. Subclasses choose macro or app per call, from
     * useMacroVersionIfAvailable, isRootLevel or both.
     */
    private abstract static class AbstractMultiSpcaeGSFunction implements GSFunctionI {
        
        @Override
        public final void queryExecutionSpace(final GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsGeneral();
        }
    }
    
    /**
     * One factory serves both say and think. isThink changes the reported name and the flag passed
     * to the statement, with or without a duration.
     */
    private static final GSFunctionI createSayThink(final boolean isThink) {
        // Anonymous app-only function capturing isThink, so SAY and THINK are two instances of the
        // same code.
        return new StandardGSFunctions.AbstractAppGSFunction() {

            @Override
            public String getFunctionName() {
                return (isThink ? "think" : "say");
            }

            @Override
            public void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable,final GSExecutionEnvironmentI environment) {
                try {
                    // The text is required at position 0 and is checked and corrected to
                    // STRING_TYPE.
                    FunctionArgumentValueAccessI.AppAccess text = arguments.requestAppArgument("text",0,environment);
                    CompiledAppExpressionI textCompiled=text.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE,environment);
                    // The duration at position 1 is optional; null means it was not given, and the
                    // simple form without a duration is used.
                    FunctionArgumentValueAccessI.AppAccess durationMaybeNull=arguments.requestScratchArgumentIfAvailable("duration",1,environment);
                    if (durationMaybeNull!=null) {
                        // When a duration is present it is checked and corrected to DOUBLE_TYPE
                        // before SayThinkWithDurationCall is built.
                        CompiledAppExpressionI durationCompiled=durationMaybeNull.getCompiledCheckTypeAndCorrect(StandardGTypes.DOUBLE_TYPE,environment);
                        target.setAppSpace(new SayThinkWithDurationCall(textCompiled,durationCompiled,isThink),StandardGTypes.VOID_TYPE,functionError);
                    } else {
                        target.setAppSpace(new SaySimpleCall(textCompiled,isThink),StandardGTypes.VOID_TYPE,functionError);
                    }
                } catch (ParsingException e) {
                    // Any failure in the steps above is reported against the whole call, not the
                    // single argument.
                    e.updateError(functionError);
                }
            }
            
        };
    }
    
    /**
     * Built with isThink false, so it answers to the name say.
     */
    public static final GSFunctionI SAY = createSayThink(false);
    
    /**
     * Built with isThink true, so it answers to the name think.
     */
    public static final GSFunctionI THINK = createSayThink(true);
    
    /**
     * ask takes one required text argument, checked and corrected to STRING_TYPE, and yields a
     * VOID AskCall.
     */
    public static final GSFunctionI ASK = new StandardGSFunctions.AbstractAppGSFunction() {

        @Override
        public String getFunctionName() {
            return "ask";
        }
        
        @Override
        public void buildUsage(final ExpressionTargetI target, final FunctionArgumentValueAccessI arguments, final ErrorOutput functionError, final boolean useMacroVersionIfAvailable,final GSExecutionEnvironmentI environment) {
            try {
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

        // Registered as forward; NORMAL_FUNCTIONS_MAP also maps fd and move to this object.
        @Override
        public String getFunctionName() {
            return "forward";
        }

        @Override
        public MacroExpressionI createMacro(final CompiledMacroExpressionI valueExpression) {
            // Macro form: moves the sprite details at once; see MoveForwardMacroCall.
            return new MoveForwardMacroCall(valueExpression);
        }
        
        @Override
        public AppExpressionI createApp(final CompiledAppExpressionI valueExpression) {
            // App form: emits a move-forward command; see MoveForwardCall.
            return new MoveForwardCall(valueExpression);
        }
        
    };
    
    /* ------------------------------------------ glide to ----------------------------------------------------- */
    
    private static final class GlideToSpriteCall extends SimpleNonImmediateStatement implements AppExpressionI,CompiledAppStatementI {
        
        /**
         * Time to glide, lowered when the statement is executed.
         */
        private final CompiledAppExpressionI time_;
        /**
         * Sprite access that builds the glide command itself from the lowered time and the data.
         */
        private final SpriteAccessExpressionI targetSpriteExpression_;

        private GlideToSpriteCall(final SpriteAccessExpressionI targetSpriteExpression,final CompiledAppExpressionI time) {
            super("glideToSprite");
            targetSpriteExpression_=targetSpriteExpression;
            time_=time;
        }

        @Override
        public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // The time is lowered first, so the sprite access receives a finished item.
            BPItemI timeValue=time_.calculateBlueprintValue(data,algorithmCallback);
            targetSpriteExpression_.createGlideToCommand(timeValue, data);
        }
        
    }
    
    /**
     * glideToRandom; built by GLIDE_TO_RANDOM through AbstractSimpleGlideTo.
     */
    private static final class GlideToRandomCall extends SimpleNonImmediateStatement implements AppExpressionI,CompiledAppStatementI {
        
        private final CompiledAppExpressionI time_;

        private GlideToRandomCall(final CompiledAppExpressionI time) {
            super("glideToRandom");
            time_=time;
        }

        @Override
        public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            BPItemI timeValue=time_.calculateBlueprintValue(data,algorithmCallback);
            // The glide is added through data, not onto an immediate command set.
            data.addGlideToRandom(timeValue);
        }
        
    }
    
    /**
     * glideToMouse; built by GLIDE_TO_MOUSE.
     */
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
         * Sprite access built by GoSpriteFunction; it emits the go-to command itself into the
         * command set it is given.
         */
        private final SpriteAccessExpressionI targetSpriteExpression_;

        GoToSpriteCall(final SpriteAccessExpressionI targetSpriteExpression) {
            super("goSprite");
            targetSpriteExpression_=targetSpriteExpression;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The callback is not used here; only the command set and the environment are passed
            // on.
            targetSpriteExpression_.createGoToCommand(commandSet,environment);
        }
    }
    
    /* ------------------------------------------ point to ----------------------------------------------------- */
    
    static final class PointToSpriteCall extends AbstractSimpleStatement implements AppExpressionI,CompiledAppStatementI {
        
        /**
         * Sprite access that emits the point-to command itself.
         */
        private final SpriteAccessExpressionI targetSpriteExpression_;

        PointToSpriteCall(final SpriteAccessExpressionI targetSpriteExpression) {
            super("pointSprite");
            targetSpriteExpression_=targetSpriteExpression;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            // Same delegation as GoToSpriteCall, with the point-to command.
            targetSpriteExpression_.createPointToCommand(commandSet,environment);
        }
    }
    
    /* ------------------------------------------ step forwards/back ----------------------------------------------------- */
    
    private static final class StepForwardBackwardCall extends AbstractGeneralExpression implements AppExpressionI {
        
        /**
         * Number of layers, checked against INT_TYPE by STEP_FORWARD or STEP_BACKWARD before this
         * object is built.
         */
        private final CompiledAppExpressionI layers_;
        /**
         * true for stepForwards and false for stepBack; it sets both the error name and the
         * direction of the compiled statement.
         */
        private final boolean isForward_;

        private StepForwardBackwardCall(final CompiledAppExpressionI layers, final boolean isForward) {
            layers_ = layers;
            isForward_ = isForward;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            // Using a layer step as a value is rejected with the name that was written.
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(isForward_ ? "stepForwards" : "stepBack");
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            // Builds the compiled statement holding the same layer count and direction.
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
            BPItemI layerCountValue=layers_.calculateBlueprintValue(environment, callback);
            // The lowered count and the direction flag go into one layer-step command;
            // stepForwards(2) gives the count item for 2 with true.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addLayerStep(layerCountValue, isForward_);
        }
    }
    
    /* ------------------------------------------ forces display update ----------------------------------------------------- */
    
    private static final class DisplayUpdateCall extends AbstractGeneralExpression implements AppExpressionI {
        
        /**
         * Mark of the displayUpdate call, kept through compilation for use in the emitted command.
         */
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
            // Conversion builds the compiled form with the same mark.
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
            // Unlike most simple statements, the real parse mark is used both to choose the target
            // and in the command.
            commandSet.setAsGeneralAppTarget(parseMark_).addDisplayUpdate(parseMark_);
        }
    }
    
    /* ------------------------------------------ turn left / right ----------------------------------------------------- */
    
    private static final class TurnCallMacro extends AbstractSpriteMacroStatement implements MacroExpressionI {
        
        /**
         * Angle, evaluated at macro time.
         */
        private final CompiledMacroExpressionI angle_;
        /**
         * true turns left; TURN_LEFT passes true and TURN_RIGHT passes false.
         */
        private final boolean isLeft_;

        private TurnCallMacro(final CompiledMacroExpressionI angle, final boolean isLeft) {
            angle_=angle;
            isLeft_=isLeft;
        }

        @Override
        public void executeGeneralSprite(final GSpriteDetailsI details, final GRuntimeEnvironmentI environment, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Uses calculateMacroValue, a fresh value, where MoveForwardMacroCall uses
            // getMacroValue; either way the angle is read as a double.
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
         * true turns right. TurnLeftCall passes false and TurnRightCall true, the opposite sense
         * to TurnCallMacro's isLeft_.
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
            // One turn command holds the direction flag and the lowered angle.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSpriteTurn(turnRight_,angleValue);
        }
    }
    
    /**
     * Uncompiled turnLeft from TURN_LEFT's app route; converting it builds CompiledTurn with
     * turnRight false.
     */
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
    
    /**
     * Uncompiled turnRight; converting it builds CompiledTurn with turnRight true.
     */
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
         * Port, checked against INT_TYPE by HOST.
         */
        private final CompiledAppExpressionI port_;
        /**
         * Connection limit, also checked against INT_TYPE.
         */
        private final CompiledAppExpressionI maxConnections_;

        private CompiledHost(final CompiledAppExpressionI port, final CompiledAppExpressionI maxConnections) {
            super("host");
            port_ = port;
            maxConnections_ = maxConnections;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            // The port is lowered before the connection limit, and both go into a single host
            // command.
            BPItemI portValue=port_.calculateBlueprintValue(environment, callback);
            BPItemI maxConnectionsValue=maxConnections_.calculateBlueprintValue(environment, callback);
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addHostAsync(portValue, maxConnectionsValue);
        }
    }
    
    /**
     * Public uncompiled host call; it only becomes a CompiledHost when converted to a statement.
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
        
        /**
         * Port, checked against INT_TYPE by CONNECT.
         */
        private final CompiledAppExpressionI port_;

        private CompiledConnect(final CompiledAppExpressionI port) {
            super("connect");
            port_ = port;
        }

        @Override
        public void executeToBlueprint(final BPImmediateCommandSetTargetI commandSet, final ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            BPItemI portValue=port_.calculateBlueprintValue(environment, callback);
            // The connect command receives only the port item.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addConnectAsync(portValue);
        }
    }
    
    /**
     * Uncompiled connect; converting it builds CompiledConnect, and using it as a value is
     * rejected.
     */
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

	/**
	 * Interface for handling factory and creation of expression targets
	 * for two argument influenced functions (e.g. atan2, pow)
	 *
	 */
	private interface TwoArgMathHandlerI {

		/**
		 * Both values are already compiled when this is called; atMark is a new parse mark taken
		 * from the call's error output.
		 */
		public AppExpressionI createExpression(
				CompiledAppExpressionI firstValue,
				CompiledAppExpressionI secondValue,
				CompileObjectMark atMark);
		
	}

	
	private interface SingleArgFunctionFactory {
		
		/**
		 * Receives the argument's already lowered item and appends the command; SingleArgCall
		 * calls it during lowering.
		 */
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value);
		
	}
	
	/**
	 * Shared body of print and lprint, a general-space function whose behaviour depends on where
	 * it is written.
	 */
	private static abstract class AbstractPrintBase extends AbstractMultiSpcaeGSFunction {
		
		protected abstract boolean isCommandLinePrint();
		
		@Override
		public final String getFunctionName() {
			// The same flag also chooses the command in PrintAppCall, so the name and the output
			// always agree.
			return isCommandLinePrint() ? "lprint" : "print";
		}
		
		@Override
		public final void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// Inside code, every unnamed argument is compiled to app space and printed by a
			// PrintAppCall.
			if (!environment.isRootLevel()) {
				AppAccess[] values = arguments.requestAllUnnamedScratch(environment);
				CompiledAppExpressionI[] compiledValues = new CompiledAppExpressionI[values.length];
				// Arguments are compiled from the last to the first; a failure is reported at that
				// argument's own error location and the loop goes on with the rest.
				for (int i = values.length - 1; i >= 0; --i) {
					try {
						AppExpressionI val = values[i].getResult();
						if (val != null) {
							compiledValues[i] = val.createAppExpressionFinal();
						}
					} catch (ParsingException e) {
						e.updateError(values[i].getError());
					}
				}
				// The result is a VOID statement; the flag is read again here so the compiled call
				// matches the function's name.
				target.setAppSpace(new PrintAppCall(compiledValues, isCommandLinePrint()), StandardGTypes.VOID_TYPE, functionError);
			} else {
				// At root level printing is handled by the debug function
				DEBUG.buildUsage(target, arguments, functionError, useMacroVersionIfAvailable, environment);
			}
		}
		
	}
	
	/**
	 * print: isCommandLinePrint false, so it emits addPrint.
	 */
	public static final GSFunctionI PRINT_SCRATCH = new AbstractPrintBase() {
		@Override
		protected boolean isCommandLinePrint() {
			return false;
		}
	};
	/**
	 * lprint: isCommandLinePrint true, so it emits addLPrint.
	 */
	public static final GSFunctionI LPRINT_SCRATCH = new AbstractPrintBase() {
		@Override
		protected boolean isCommandLinePrint() {
			return true;
		}
	};

	/**
	 * waitTime takes one time argument; the result is compiled as given, with no type check.
	 */
	public static final GSFunctionI WAIT_TIME = new AbstractAppGSFunction() {

		@Override
		public String getFunctionName() {
			return "waitTime";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				AppAccess timeInSeconds = arguments.requestAppArgument("time", 0, environment);
				try {
					// The inner try sends compile failures to the argument; the outer try catches
					// a failure to obtain the argument at all and reports it on the call.
					target.setAppSpace(new WaitTimeCall(timeInSeconds.getResult().createAppExpressionFinal()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException pe) {
					pe.updateError(timeInSeconds.getError());
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}
		
	};
	
	/**
	 * waitUntil takes one conditional argument and compiles it as given; the error routing is the
	 * same as in waitTime.
	 */
	public static final GSFunctionI WAIT_UNTIL = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "waitUntil";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				AppAccess conditional = arguments.requestAppArgument("conditional", 0, environment);
				try {
					target.setAppSpace(new WaitUntilCall(conditional.getResult().createAppExpressionFinal()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException pe) {
					pe.updateError(conditional.getError());
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}
	};
	
	/**
	 * Setters name their argument value and changers name it adjust. All of these pen and ghost
	 * functions return VOID and differ only in the command the factory appends.
	 */
	public static final GSFunctionI SET_PEN_SIZE = new SingleArgAppGSFunction("setPenSize", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			// Appends to the general app target with NULL_MARK, the same as the simple statements.
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSize(value);
		}		
	});
	/**
	 * changePenSize adds to the pen size rather than setting it.
	 */
	public static final GSFunctionI CHANGE_PEN_SIZE = new SingleArgAppGSFunction("changePenSize", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSize(value);
		}		
	});
	/**
	 * setPenBright sets brightness; changePenBright below adjusts it.
	 */
	public static final GSFunctionI SET_PEN_BRIGHTNESS = new SingleArgAppGSFunction("setPenBright", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenBrightness(value);
		}		
	});
	public static final GSFunctionI CHANGE_PEN_BRIGHTNESS = new SingleArgAppGSFunction("changePenBright", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenBrightness(value);
		}		
	});
	/**
	 * Fade maps to the transparency commands.
	 */
	public static final GSFunctionI SET_PEN_FADE = new SingleArgAppGSFunction("setPenFade", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenTransparency(value);
		}		
	});
	public static final GSFunctionI CHANGE_PEN_FADE = new SingleArgAppGSFunction("changePenFade", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenTransparency(value);
		}		
	});
	/**
	 * setGhost sets the ghost effect; changeGhost adjusts it.
	 */
	public static final GSFunctionI SET_GHOST_VALUE = new SingleArgAppGSFunction("setGhost", "value", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetGhostEffect(value);
		}		
	});
	public static final GSFunctionI CHANGE_GHOST_VALUE = new SingleArgAppGSFunction("changeGhost", "adjust", StandardGTypes.VOID_TYPE, new SingleArgFunctionFactory() {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI value) {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangeGhostEffect(value);
		}		
	});
	
	/**
	 * Statement built by SingleArgAppGSFunction: one compiled argument plus the factory that turns
	 * its lowered item into a command.
	 */
	private static final class SingleArgCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {

		private final CompiledAppExpressionI value_;
		private final SingleArgFunctionFactory functionFactory_;

		private SingleArgCall(String name, CompiledAppExpressionI value, SingleArgFunctionFactory functionFactory) {
			super(name);
			this.value_ = value;
			this.functionFactory_ = functionFactory;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
			// The argument is lowered before the factory runs, so the factory only sees a finished
			// item.
			BPItemI value = value_.calculateBlueprintValue(environment, callback);
			functionFactory_.executeToBlueprint(commandSet, value);
		}

	}
		
	/**
	 * Table-driven single-argument app function: name, argument name, return type and factory are
	 * fixed at construction, and buildUsage is shared.
	 */
	private static final class SingleArgAppGSFunction extends AbstractAppGSFunction {

		private final String functionName_;
		private final String argumentName_;
		private final SingleArgFunctionFactory functionFactory_;
		private final GTypeI returnType_;

		public SingleArgAppGSFunction(String functionName, String argumentName, GTypeI returnType, SingleArgFunctionFactory functionFactory) {
			this.functionName_ = functionName;
			this.argumentName_ = argumentName;
			this.returnType_ = returnType;
			this.functionFactory_ = functionFactory;
		}

		@Override
		public String getFunctionName() {
			return functionName_;
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				// The argument is requested by name at position 0.
				AppAccess value = arguments.requestAppArgument(argumentName_, 0, environment);
				if (value != null) {
					CompiledAppExpressionI valueFinal = null;
					try {
						// Compiled with no type check; a failure is reported at the argument and
						// leaves valueFinal null.
						valueFinal = value.getResult().createAppExpressionFinal();
					} catch (ParsingException pe) {
						pe.updateError(value.getError());
					}
					// The target is set only when the argument compiled, so a failed argument
					// leaves the call without a result.
					if (valueFinal != null) {
						target.setAppSpace(new SingleArgCall(functionName_, valueFinal, functionFactory_), returnType_, functionError);
					}
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}

	}
	
	/**
	 * Lambda form of SingleArgFunctionFactory, with the same behaviour as the anonymous classes
	 * above.
	 */
	public static final GSFunctionI CHANGE_PEN_SATURATION = new SingleArgAppGSFunction("changePenSaturation", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSaturation(argumentValue);
	});
	public static final GSFunctionI SET_PEN_SATURATION = new SingleArgAppGSFunction("setPenSaturation", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSaturationTo(argumentValue);
	});
	public static final GSFunctionI CHANGE_PEN_SHADE = new SingleArgAppGSFunction("changePenShade", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenShade(argumentValue);
	});
	public static final GSFunctionI SET_PEN_SHADE = new SingleArgAppGSFunction("setPenShade", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenShade(argumentValue);
	});
	/**
	 * setPenColor sets the pen colour directly from the value.
	 */
	public static final GSFunctionI SET_PEN_COLOUR = new SingleArgAppGSFunction("setPenColor", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenColour(argumentValue);
	});
	/**
	 * The S2 variants use their own hue commands, separate from setPenHue and changePenHue.
	 */
	public static final GSFunctionI CHANGE_PEN_HUE_S2 = new SingleArgAppGSFunction("changePenHueS2", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHueS2(argumentValue);
	});
	public static final GSFunctionI SET_PEN_HUE = new SingleArgAppGSFunction("setPenHue", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueTo(argumentValue);
	});
	public static final GSFunctionI SET_PEN_HUE_S2 = new SingleArgAppGSFunction("setPenHueS2", "value", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueToS2(argumentValue);
	});
	public static final GSFunctionI CHANGE_PEN_HUE = new SingleArgAppGSFunction("changePenHue", "adjust", StandardGTypes.VOID_TYPE, (commandSet, argumentValue) -> {
		commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHue(argumentValue);
	});
	
	/**
	 * Builds an app function with two required arguments at positions 0 and 1 and a DOUBLE result;
	 * handler decides which call object wraps them.
	 */
	private static final GSFunctionI createSimpleTwoArgMaths(final String functionName, final String firstArgName, final String secondArgName, final TwoArgMathHandlerI handler) {
		return new AbstractAppGSFunction() {
			@Override
			public String getFunctionName() {
				return functionName;
			}

			@Override
			public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
					ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
				try {
					AppAccess x = arguments.requestAppArgument(firstArgName, 0, environment);
					AppAccess y = arguments.requestAppArgument(secondArgName, 1, environment);
					// Each argument is compiled in its own try, so both can report errors in one
					// pass.
					if (x != null && y != null) {
						CompiledAppExpressionI xFinal = null;
						CompiledAppExpressionI yFinal = null;
						try {
							xFinal = x.getResult().createAppExpressionFinal();
						} catch (ParsingException e) {
							e.updateError(x.getError());
						}
						try {
							yFinal = y.getResult().createAppExpressionFinal();
						} catch (ParsingException e) {
							e.updateError(y.getError());
						}
						// The target is set only when both compiled; a failure in either leaves
						// the call without a result.
						if (xFinal != null && yFinal != null) {
							// The parse mark is taken here, once, and handed to the handler.
							target.setAppSpace(handler.createExpression(xFinal, yFinal, functionError.createParseMark()), StandardGTypes.DOUBLE_TYPE, functionError);
						}
					}
				} catch (ParsingException pe) {
					pe.updateError(functionError);
				}
			}
		};
	}
	
	/**
	 * atan2 with arguments named first and second, wrapped in ATan2Call.
	 */
	public static final GSFunctionI ATAN2 = createSimpleTwoArgMaths("atan2", "first", "second", new TwoArgMathHandlerI() {
		@Override
		public AppExpressionI createExpression(CompiledAppExpressionI firstValue, CompiledAppExpressionI secondValue, CompileObjectMark atMark) {
			return new ATan2Call(firstValue, secondValue, atMark);
		}
	});

	/**
	 * pow with arguments named first and second, wrapped in PowerCall.
	 */
	public static final GSFunctionI POWER = createSimpleTwoArgMaths("pow", "first", "second", new TwoArgMathHandlerI() {
		@Override
		public AppExpressionI createExpression(CompiledAppExpressionI firstValue, CompiledAppExpressionI secondValue, CompileObjectMark atMark) {
			return new PowerCall(firstValue, secondValue, atMark);
		}
	});

	
	/**
	 * Shared buildUsage for goXY and pointXY: x at position 0 and y at position 1, compiled
	 * without type checks, then createApp builds the VOID statement.
	 */
	private static abstract class AbstractCoordFunction extends AbstractAppGSFunction implements GSFunctionI {
		
		@Override
		public final void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				AppAccess x = arguments.requestAppArgument("x", 0, environment);
				AppAccess y = arguments.requestAppArgument("y", 1, environment);
				if (x != null && y != null) {
					CompiledAppExpressionI xFinal = null;
					CompiledAppExpressionI yFinal = null;
					try {
						xFinal = x.getResult().createAppExpressionFinal();
					} catch (ParsingException e) {
						e.updateError(x.getError());
					}
					try {
						yFinal = y.getResult().createAppExpressionFinal();
					} catch (ParsingException e) {
						e.updateError(y.getError());
					}
					// Both coordinates must compile before the statement is built.
					if (xFinal != null && yFinal != null) {
						target.setAppSpace(createApp(xFinal, yFinal), StandardGTypes.VOID_TYPE, functionError);
					}
				}
			} catch (ParsingException pe) {
				pe.updateError(functionError);
			}
		}

		/**
		 * Receives compiled x and y and returns the uncompiled statement.
		 */
		public abstract AppExpressionI createApp(CompiledAppExpressionI x, CompiledAppExpressionI y);
		
	}
	
	/**
	 * goXY; NORMAL_FUNCTIONS_MAP also maps moveTo to this object.
	 */
	public static final GSFunctionI GO_TO = new AbstractCoordFunction() {
		@Override
		public String getFunctionName() {
			return "goXY";
		}
		
		@Override
		public AppExpressionI createApp(CompiledAppExpressionI x, CompiledAppExpressionI y) {
			return new GoToCall(x, y);
		}
	};

	/**
	 * pointXY, built through the same shared coordinate handling.
	 */
	public static final GSFunctionI POINT_TO = new AbstractCoordFunction() {
		@Override
		public String getFunctionName() {
			return "pointXY";
		}
		
		@Override
		public AppExpressionI createApp(CompiledAppExpressionI x, CompiledAppExpressionI y) {
			return new PointToCall(x, y);
		}
	};
	
	/**
	 * glideTo with x, y and time at positions 0 to 2, each compiled in its own try so every
	 * failing argument is reported.
	 */
	public static final GSFunctionI GLIDE_TO_X_Y = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "glideTo";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			
			try{
				final FunctionArgumentValueAccessI.AppAccess x = arguments.requestAppArgument("x", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess y = arguments.requestAppArgument("y", 1, environment);
				final FunctionArgumentValueAccessI.AppAccess time = arguments.requestAppArgument("time", 2, environment);

				if (x != null && y != null && time != null ){
					CompiledAppExpressionI xFinal = null;
					CompiledAppExpressionI yFinal = null;
					CompiledAppExpressionI timeFinal = null;
					try{
						xFinal = x.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(x.getError());
					}					
					try{
						yFinal = y.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(y.getError());
					}					
					try{
						timeFinal = time.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(time.getError());
					}					
					// The statement is built only if all three arguments compiled.
					if (xFinal != null && yFinal != null && timeFinal != null){
						target.setAppSpace(
								new GlideToCall(xFinal, yFinal, timeFinal),
								StandardGTypes.VOID_TYPE, functionError);
					}
				}
				
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		
		}
	};

	/**
	 * glideToSprite: a sprite argument at position 0 and a time at position 1.
	 */
	public static final GSFunctionI GLIDE_TO_SPRITE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "glideToSprite";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				// The sprite is requested as a macro argument so it can be turned into a sprite
				// access during compilation; the quiet request reports its own problems to
				// functionError.
				final FunctionArgumentValueAccessI.MacroAccess sprite = arguments.requestMacroArgumentQuiet("sprite", 0, true, functionError, environment);
				final FunctionArgumentValueAccessI.AppAccess time = arguments.requestAppArgument("time", 1, environment);

				if (sprite != null && time != null ){
					CompiledAppExpressionI timeFinal = null;
					try{
						// A failure to compile the time is reported at the time argument, but the
						// sprite is still converted below, so its errors also show.
						timeFinal = time.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(time.getError());
					}					
					try{
						// The conversion uses the sprite argument's own parse mark.
						final SpriteAccessExpressionI spriteExpression = sprite.getResult().convertToSpriteAccessExpressionMacro(sprite.getError().createParseMark());
						// The statement is built only if the time also compiled.
						if (timeFinal != null){
							target.setAppSpace(
									new GlideToSpriteCall(spriteExpression, timeFinal),
									StandardGTypes.VOID_TYPE, functionError);
						}
					}
					catch(ParsingException e){
						e.updateError(sprite.getError());
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	/**
	 * Template for glides that take only a time at position 0. buildUsage compiles it, and finish
	 * builds the statement.
	 */
	private static abstract class AbstractSimpleGlideTo extends AbstractAppGSFunction implements GSFunctionI{

		public final void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess time = arguments.requestAppArgument("time", 0, environment);

				if (time != null ){
					CompiledAppExpressionI timeFinal = null;
					try{
						timeFinal = time.getResult().createAppExpressionFinal();
					}
					catch(ParsingException e){
						e.updateError(time.getError());
					}					
					if (timeFinal != null){
						// finish runs only after the time compiled without error.
						this.finish(timeFinal, target, functionError);
					}
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
		
		/**
		 * Package-private hook; implementations set the target to their VOID glide statement.
		 */
		abstract void finish(CompiledAppExpressionI time,
				ExpressionTargetI target, 
				ErrorOutput error);
	}
	
	public static final GSFunctionI GLIDE_TO_RANDOM = new AbstractSimpleGlideTo() {
		@Override
		public String getFunctionName() {
			return "glideToRandom";
		}

		@Override
		void finish(CompiledAppExpressionI time,
				ExpressionTargetI target, 
				ErrorOutput error){
			// Wraps the compiled time in a GlideToRandomCall.
			target.setAppSpace(new GlideToRandomCall(time), StandardGTypes.VOID_TYPE, error);
		}

	};

	public static final GSFunctionI GLIDE_TO_MOUSE = new AbstractSimpleGlideTo() {
		@Override
		public String getFunctionName() {
			return "glideToMouse";
		}

		void finish(CompiledAppExpressionI time,
				ExpressionTargetI target, 
				ErrorOutput error){
			// Wraps the compiled time in a GlideToMouseCall.
			target.setAppSpace(new GlideToMouseCall(time), StandardGTypes.VOID_TYPE, error);

		}

	};

	/**
	 * randomInt with from and to at positions 0 and 1, each checked against INT_TYPE; the result
	 * is INT.
	 */
	public static final GSFunctionI RANDOM_INT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "randomInt";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess from = arguments.requestAppArgument("from", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess to = arguments.requestAppArgument("to", 1, environment);
				final CompiledAppExpressionI fromResult = from.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
				final CompiledAppExpressionI toResult = to.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
				// The call is built only when both checked results are non-null.
				if (fromResult != null && toResult != null){
					target.setAppSpace(new RandomIntCall(fromResult, toResult), StandardGTypes.INT_TYPE, functionError);
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	/**
	 * random, the floating counterpart with DOUBLE checks and a DOUBLE result.
	 */
	public static final GSFunctionI RANDOM_FLOAT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "random";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess from = arguments.requestAppArgument("from", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess to = arguments.requestAppArgument("to", 1, environment);
				final CompiledAppExpressionI fromResult = from.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
				final CompiledAppExpressionI toResult = to.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
				if (fromResult != null && toResult != null){
					target.setAppSpace(new RandomDoubleCall(fromResult, toResult), StandardGTypes.DOUBLE_TYPE, functionError);
				}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}

		}
	};

	/**
	 * Two entries share this body and KeyPressedCall but declare different types: keyPressed is
	 * BOOLEAN and sKeyPressed is SCRATCH_DYNAMIC.
	 */
	private static final GSFunctionI createKeyPressed(final String name, final GTypeI returnType){
		return new AbstractAppGSFunction() {
			@Override
			public String getFunctionName() {
				return name;
			}

			@Override
			public void buildUsage(ExpressionTargetI target,
					FunctionArgumentValueAccessI arguments,
					ErrorOutput functionError,
					boolean useMacroVersionIfAvailable,
					GSExecutionEnvironmentI environment) {

				try{
					final FunctionArgumentValueAccessI.AppAccess key = arguments.requestAppArgument("key", 0, environment);
					try{
						// The key is compiled with no type check; a failure is reported at the key
						// argument.
						final CompiledAppExpressionI keyResult = key.getResult().createAppExpressionFinal();
						target.setAppSpace(
								new KeyPressedCall(keyResult), returnType, functionError);
					}
					catch (ParsingException e) {
						e.updateError(key.getError());
					}
				}
				catch(ParsingException e){
					e.updateError(functionError);
				}
			}
		};
	}
	/**
	 * keyPressed, typed BOOLEAN.
	 */
	public static final GSFunctionI KEY_PRESSED = createKeyPressed("keyPressed", StandardGTypes.BOOLEAN_TYPE);
	/**
	 * sKeyPressed, the same check typed SCRATCH_DYNAMIC.
	 */
	public static final GSFunctionI SCRATCH_KEY_PRESSED = createKeyPressed("sKeyPressed", StandardGTypes.SCRATCH_DYNAMIC);

	public static final GSFunctionI IS_MOUSE_PRESSED = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "isMousePressed";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			// Returns the shared singleton typed BOOLEAN.
			target.setAppSpace(IsMousePressedCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};

	public static final GSFunctionI IS_SHOWN = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "isShown";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {
			// Arguments are rejected with an error before the singleton is handed over.
			arguments.checkNoArguments(functionError);
			target.setAppSpace(IsShownCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};

	public static final GSFunctionI TOUCHING_MOUSE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingMouse";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			target.setAppSpace(TouchingMouseCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};
	public static final GSFunctionI DISTANCE_TO_MOUSE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "mouseDistance";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GSExecutionEnvironmentI environment) {
			// mouseDistance takes no arguments and returns a DOUBLE singleton.
			arguments.checkNoArguments(functionError);
			target.setAppSpace(DistanceToMouseCall.INSTANCE, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};

	/**
	 * Private, reachable only through NORMAL_FUNCTIONS.
	 */
	private static final GSFunctionI PLAY_SOUND = new PlaySoundFunction();

	public static final GSFunctionI STRING_LENGTH = new StringLengthFunction();

	public static final GSFunctionI SCRATCH_STRING_CHAR_AT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "sCharAt";
		}

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess valueArgument = arguments.requestAppArgument("text", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess indexArgument = arguments.requestAppArgument("index", 1, environment);
				// An optional third argument at position 2, requested as macro space; when it is
				// absent, null is passed on.
				final FunctionArgumentValueAccessI.MacroAccess startParameterMaybeNull = arguments.requestMacroArgumentQuiet("first", 2, false, functionError, environment);
				// The optional argument is compiled quietly, so startFinalMaybeNull may also be
				// null.
				final CompiledMacroExpressionI startFinalMaybeNull = startParameterMaybeNull != null ?
						startParameterMaybeNull.createMacroExpressionFinalQuiet() : null;
						// index is corrected to INT_TYPE and text to STRING_TYPE, and all three go
						// into an AppStringCharAtOperation typed SCRATCH_DYNAMIC.
						final CompiledAppExpressionI indexFinal = indexArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE, environment);
						final CompiledAppExpressionI valueFinal = valueArgument.getCompiledCheckTypeAndCorrect(StandardGTypes.STRING_TYPE, environment);
						myTarget.setAppSpace(new AppStringCharAtOperation(valueFinal, startFinalMaybeNull, indexFinal), StandardGTypes.SCRATCH_DYNAMIC, functionError);
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI DISTANCE_TO_SPRITE = new DistanceToFunction();

	public static final GSFunctionI GO_TO_SPRITE = new GoSpriteFunction();

	public static final GSFunctionI POINT_TO_SPRITE = new PointSpriteFunction();

	public static final GSFunctionI TOUCHING_SPRITE = new TouchingGSFunction();

	public static final GSFunctionI TOUCHING_POINT = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingPoint";
		}

		// Per-instance constant used only as this function's return type.
		private final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				final FunctionArgumentValueAccessI.AppAccess xArgument = arguments.requestAppArgument("x", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess yArgument = arguments.requestAppArgument("y", 1, environment);

				// Both coordinates are checked against DOUBLE_TYPE, and the call is built only
				// when both results are non-null.
				final CompiledAppExpressionI xResult = xArgument.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
				final CompiledAppExpressionI yResult = yArgument.getCompiledCheckTypeQuiet(StandardGTypes.DOUBLE_TYPE, environment);
						if (xResult != null && yResult != null){
							myTarget.setAppSpace(new TouchingPointCall(xResult, yResult, functionError.createParseMark()), RETURN_TYPE, functionError);
						}

			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI TOUCHING_COLOUR = new TouchingColorGSFunction();

	public static final GSFunctionI COLOUR_TOUCHING_COLOUR = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "colorTouchingColor";
		}

		// Result type for the colour comparison.
		private final GTypeI RETURN_TYPE = StandardGTypes.BOOLEAN_TYPE;

		@Override
		public void buildUsage(ExpressionTargetI myTarget,
				FunctionArgumentValueAccessI arguments,
				ErrorOutput functionError,
				boolean useMacroVersionIfAvailable,
				GSExecutionEnvironmentI environment) {

			try{
				// The caller's colour is requested as mine at position 0 and the colour to detect
				// as other at position 1.
				final FunctionArgumentValueAccessI.AppAccess myColour = arguments.requestAppArgument("mine", 0, environment);
				final FunctionArgumentValueAccessI.AppAccess otherColour = arguments.requestAppArgument("other", 1, environment);

				if (myColour != null && otherColour != null){

					// Both colours are checked quietly against INT_TYPE before the call object is
					// built.
					final CompiledAppExpressionI myColourCompiled = myColour.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
					final CompiledAppExpressionI OtherColourCompiled = otherColour.getCompiledCheckTypeQuiet(StandardGTypes.INT_TYPE, environment);
					final ColourTouchingColourCall colourTouchingColour = new ColourTouchingColourCall(myColourCompiled, OtherColourCompiled, functionError.createParseMark());
					myTarget.setAppSpace(colourTouchingColour, RETURN_TYPE, functionError);
				}
			}
			catch(ParsingException e){
				e.updateError(functionError);
			}
		}
	};

	public static final GSFunctionI TOUCHING_EDGE = new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "touchingEdge";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,FunctionArgumentValueAccessI arguments,ErrorOutput functionError,boolean useMacroVersionIfAvailable,GSExecutionEnvironmentI environment) {
			// touchingEdge takes no arguments and returns a BOOLEAN singleton.
			arguments.checkNoArguments(functionError);
			target.setAppSpace(TouchingEdgeCall.INSTANCE, StandardGTypes.BOOLEAN_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_USER_NAME = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getUserName";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			// getUserName returns a STRING singleton.
			target.setAppSpace (GetUserNameCall.INSTANCE, StandardGTypes.STRING_TYPE, functionError);
		}
	};
	/**
	 * Builds a zero-argument BOOLEAN function returning a fixed value object; used for isClone,
	 * isClient and isServer.
	 */
	private final static GSFunctionI createSimpleIsFunction (final String functionName, final AppExpressionI result) {
		return new AbstractAppGSFunction () {
			@Override
			public String getFunctionName () {
				return functionName;
			}
			@Override
			public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
				arguments.checkNoArguments (functionError);
				target.setAppSpace (result, StandardGTypes.BOOLEAN_TYPE, functionError);
			}
		};
	}
	/**
	 * Each line pairs a script name with its singleton call object.
	 */
	public final static GSFunctionI IS_CLONE = createSimpleIsFunction ("isClone", IsCloneCall.INSTANCE);
	public final static GSFunctionI IS_CLIENT = createSimpleIsFunction ("isClient", IsClientCall.INSTANCE);
	public final static GSFunctionI IS_SERVER = createSimpleIsFunction ("isServer", IsServerCall.INSTANCE);
	/**
	 * setHeading; NORMAL_FUNCTIONS_MAP also maps setDirection here.
	 */
	public final static GSFunctionI SET_HEADING = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setHeading";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess angle = arguments.requestAppArgument ("value", 0, environment);
				try {
					// The angle is compiled with no type check; a failure is reported at the
					// argument.
					target.setAppSpace (new SetHeadingCall (angle.getResult ().createAppExpressionFinal ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (angle.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	/**
	 * setAngle shares setHeading's argument name and error handling but builds SetAngleCall.
	 */
	public final static GSFunctionI SET_ANGLE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setAngle";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess angle = arguments.requestAppArgument ("value", 0, environment);
				try {
					target.setAppSpace (new SetAngleCall (angle.getResult ().createAppExpressionFinal ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (angle.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	public final static GSFunctionI FIND_SPRITE = new FindSpriteGSFunction();
	public final static GSFunctionI GO_TO_MOUSE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "goMouse";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			// goMouse, VOID, with no arguments allowed.
			target.setAppSpace (GoToMouseExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};
	
	public final static GSFunctionI POINT_TO_MOUSE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "pointMouse";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			// pointMouse, VOID, with no arguments allowed.
			target.setAppSpace (PointToMouseExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};
	public final static GSFunctionI POINT_TO_RANDOM = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "pointRandom";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			// pointRandom, VOID, with no arguments allowed.
			target.setAppSpace (PointToRandomExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};
	
	public final static GSFunctionI GO_TO_RANDOM = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "goRandom";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments (functionError);
			// goRandom, VOID, with no arguments allowed.
			target.setAppSpace (GoToRandomExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};
	// Joins arguments into one string expression; stays in macro space until an app-space argument appears.
	private final static class JoinBuilder extends AbstractGeneralExpressionTarget {
		/**
		 * After any call at most one of these two fields is non-null: once an app argument arrives
		 * the macro chain is moved into app space and cleared.
		 */
		private CompiledMacroExpressionI lastCompiledMacro_ = null;
		private CompiledAppExpressionI lastCompiledApp_ = null;
		public JoinBuilder () {
		}
		/**
		 * Hands the finished chain to the target as STRING; if no argument compiled, both are null
		 * and the target is left unset.
		 */
		public void transfer (ExpressionTargetI target, ErrorOutput functionError) {
			if (this.lastCompiledApp_ != null) {
				target.setAppSpace (new PrecompiledAppExpression (this.lastCompiledApp_), StandardGTypes.STRING_TYPE, functionError);
			} else if (this.lastCompiledMacro_ != null) {
				target.setMacroSpace (new PrecompiledMacroExpression (this.lastCompiledMacro_), StandardGTypes.STRING_TYPE, functionError);
			}
		}
		/**
		 * Macro arguments keep joining in macro space until an app argument appears. Example:
		 * join(a, b, c) with a and b macro and c app stores a, joins a with b through
		 * buildJoinMacro, then moves the macro chain into app space and joins it with c.
		 */
		@Override
		public void setMacroSpace (MacroExpressionI result, GTypeI argType, ErrorTarget argError) {
			try {
				if (this.lastCompiledApp_ == null) {
					final CompiledMacroExpressionI compiled = result.createMacroExpressionFinal ();
					if (this.lastCompiledMacro_ != null) {
						this.lastCompiledMacro_ = BinAddition.buildJoinMacro (this.lastCompiledMacro_, compiled, argError);
					} else {
						this.lastCompiledMacro_ = compiled;
					}
				} else {
					// Once in app space, a later macro argument is converted to app space at its
					// own parse mark and appended.
					final CompiledAppExpressionI compiled = result.convertToAppExpression (argError.createParseMark ()).createAppExpressionFinal ();
					this.lastCompiledApp_ = BinAddition.buildJoinApp (this.lastCompiledApp_, compiled);
				}
			} catch (ParsingException e) {
				e.updateError (argError);
			}
		}
		@Override
		public void setAppSpace (AppExpressionI result, GTypeI argType, ErrorTarget argError) {
			try {
				// The first app argument either starts the chain or absorbs the macro chain built
				// so far.
				if (this.lastCompiledApp_ == null) {
					final CompiledAppExpressionI compiled = result.createAppExpressionFinal ();
					if (this.lastCompiledMacro_ != null) {
						// The macro chain is wrapped for app space at this argument's parse mark,
						// then joined before the new value.
						this.lastCompiledApp_ = BinAddition.buildJoinApp (new CompiledMacroToAppExpression (this.lastCompiledMacro_, argError.createParseMark ()), compiled);
						this.lastCompiledMacro_ = null;
					} else {
						this.lastCompiledApp_ = compiled;
					}
				} else {
					final CompiledAppExpressionI compiled = result.createAppExpressionFinal ();
					// Later app arguments are appended at the end, keeping argument order.
					this.lastCompiledApp_ = BinAddition.buildJoinApp (this.lastCompiledApp_, compiled);
				}
			} catch (ParsingException e) {
				e.updateError (argError);
			}
		}
	}
	/**
	 * join needs at least two unnamed arguments; join(x) reports that at least 2 are expected and
	 * builds nothing.
	 */
	public final static GSFunctionI JOIN_FUNCTION = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "join";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			final int variableCount = arguments.getUnnamedArgumentCount ();
			if (variableCount < 2) {
				GlitterCompileErrors.setExpectingAtLeastArguments (2, functionError);
			} else {
				final JoinBuilder builder = new JoinBuilder ();
				// Every unnamed argument is routed to the builder; the same builder then passes
				// the joined result to the real target.
				arguments.requestAllUnnamed (builder, true, environment);
				builder.transfer (target, functionError);
			}
		}
	};
	public final static GSFunctionI SET_BACKDROP = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setBackdrop";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				// The name is compiled with no type check, and the call's parse mark is stored
				// with it.
				final FunctionArgumentValueAccessI.AppAccess size = arguments.requestAppArgument ("name", 0, environment);
				try {
					target.setAppSpace (new SetBackdropCall (size.getResult ().createAppExpressionFinal (), functionError.createParseMark ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (size.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	/**
	 * A statement that adds nothing, so names listed with DummyFunction compile and lower without
	 * effect.
	 */
	private final static class DummyStatementCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
		private final String functionName_;
		private DummyStatementCall (String functionName) {
			super (functionName);
			this.functionName_ = functionName;
		}
		@Override
		public void executeToBlueprint (BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, final AlgorithmCallback callback) throws AlgorithmHaltedException {
		}
	}
	/**
	 * General-space function that ignores its arguments and always yields a VOID
	 * DummyStatementCall.
	 */
	private final static class DummyFunction implements GSFunctionI {
		private final String functionName_;
		public DummyFunction (String functionName) {
			this.functionName_ = functionName;
		}
		@Override
		public String getFunctionName () {
			return this.functionName_;
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (new DummyStatementCall (this.functionName_), StandardGTypes.VOID_TYPE, functionError);
		}
		@Override
		public void queryExecutionSpace (GSExecutionSpaceStateUser spaceUser) {
			spaceUser.setIsGeneral ();
		}		
	}
	public final static GSFunctionI SET_COSTUME = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setCostume";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess size = arguments.requestAppArgument ("name", 0, environment);
				try {
					// Same shape as SET_BACKDROP; the call's parse mark travels with the costume
					// name.
					target.setAppSpace (new SetCostumeCall (size.getResult ().createAppExpressionFinal (), functionError.createParseMark ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (size.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	public final static GSFunctionI SET_SIZE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "setSize";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess size = arguments.requestAppArgument ("value", 0, environment);
				try {
					// The size is compiled with no type check.
					target.setAppSpace (new SetSizeCall (size.getResult ().createAppExpressionFinal ()), StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) { 
					e.updateError (size.getError ());
				}
			} catch (ParsingException e) {
				e.updateError (functionError);
			}
		}
	};
	public final static GSFunctionI GET_SIZE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getSize";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// getSize, getHeading and getAngle return shared call objects typed DOUBLE without
			// checking for arguments.
			target.setAppSpace (StandardGSFunctions.GET_SIZE_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_HEADING = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getHeading";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_HEADING_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_ANGLE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "getAngle";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_ANGLE_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_CURRENT_DAY = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "currentDay";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// The date and time getters return their shared call objects typed INT.
			target.setAppSpace (StandardGSFunctions.GET_CURRENT_DAY_OF_WEEK_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_CURRENT_DATE = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "currentDate";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_CURRENT_DATE_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public final static GSFunctionI GET_CURRENT_MONTH = new AbstractAppGSFunction () {
		@Override
		public String getFunctionName () {
			return "currentMonth";
		}
		@Override
		public void buildUsage (ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace (StandardGSFunctions.GET_CURRENT_MONTH_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	
	public static final GSFunctionI GET_CURRENT_YEAR =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentYear";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_YEAR_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};

	public static final GSFunctionI GET_CURRENT_SECOND =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentSecond";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_SECOND_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public static final GSFunctionI GET_CURRENT_MINUTE =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentMinute";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_MINUTE_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};
	public static final GSFunctionI GET_CURRENT_HOUR =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "currentHour";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			target.setAppSpace(GET_CURRENT_HOUR_CALL, StandardGTypes.INT_TYPE, functionError);
		}
	};

	public static final GSFunctionI GET_VOLUME =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "getVolume";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// getVolume is typed DOUBLE.
			target.setAppSpace(GET_VOLUME_CALL, StandardGTypes.DOUBLE_TYPE, functionError);
		}
	};

	public static final GSFunctionI CLONE_SELF =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "clone";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			// The self-clone is registered with the environment during compilation, with the
			// call's parse mark, before the statement is produced.
			environment
					.registerSelfClone(functionError.createParseMark());
			// CLONE_CALL is declared further down; it is read only when buildUsage runs, after
			// static initialization, so it is already set.
			target.setAppSpace(CLONE_CALL, StandardGTypes.VOID_TYPE, functionError);
		}
	};

	/**
	 * Shared clone statement; it appends a self-clone command on the general app target.
	 */
	private static final AbstractSimpleStatement CLONE_CALL =
			new AbstractSimpleStatement("clone") {
			@Override
			public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
					ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
					throws AlgorithmHaltedException {
				commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK)
					.addSelfClone();
			}
	};

	public static final GSFunctionI CHANGE_SIZE =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "changeSize";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			try {
				final FunctionArgumentValueAccessI.AppAccess size =
						arguments.requestAppArgument("value", 0, environment);
				try {
					target.setAppSpace(
							new ChangeSizeCall(
									size.getResult().createAppExpressionFinal()),
							StandardGTypes.VOID_TYPE, functionError);
				} catch (ParsingException e) {
					e.updateError(size.getError());
				}
			} catch (ParsingException e) {
				e.updateError(functionError);
			}
		}
	};


	/**
	 * Shared toFront statement, handed out by TO_FRONT.
	 */
	public static final AppExpressionI TO_FRONT_EXPRESSION =
			new AbstractSimpleStatement("toFront") {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addToFront();
		}};

	/**
	 * Shared toBack statement, handed out by TO_BACK.
	 */
	public static final AppExpressionI TO_BACK_EXPRESSION =
			new AbstractSimpleStatement("toBack") {
		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
				ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addToBack();
		}
	};

	/**
	 * Root-level makeNormalRotate. A stage has no rotation style, so the stage path does nothing,
	 * while a sprite gets normal rotation in its starting state.
	 */
	private static final AbstractRootLevelStatement
			ROOT_LEVEL_NORMAL_ROTATE_EXPRESSION =
				new AbstractRootLevelStatement() {

			@Override
			public void executeGeneralStage(GStageDetailsI stageDetails,
					GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
					throws AlgorithmHaltedException {
				/** nothing to do */
			}

			@Override
			public void executeGeneralSprite(GSpriteDetailsI details,
					GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
					throws AlgorithmHaltedException {
				details.setNormalRotation();
			}

			@Override
			public void executeC64Stage(GRuntimeEnvironmentI environment,
					AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
				// As in the other root-level statements, C64 use is reported rather than acted on.
				environment.debugMessage("Unexpected c64 usage in root level");
				Thread.dumpStack();
			}};

	/**
	 * App-space makeNormalRotate, used by SET_NORMAL_ROTATE outside root level when no macro
	 * version is asked for.
	 */
	public static final AppExpressionI NORMAL_ROTATE_EXPRESSION =
			new AbstractSimpleStatement("makeNormalRotate") {
			@Override
			public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet,
					ExecuteBlueprintGeneralData environment, AlgorithmCallback callback)
					throws AlgorithmHaltedException {
				commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNormalRotate();
			}
	};

	/**
	 * Base for root-level statements that only apply to sprites; the mirror of the stage-only
	 * base, with a final stage path that reports misuse.
	 */
	private static abstract class AbstractSpriteDetailsOnlyRootLevelStatement
			extends AbstractRootLevelStatement
			implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
		@Override
		public final void executeGeneralStage(GStageDetailsI stageDetails,
				GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			environment.debugMessage("Unexpected stage usage in sprite");
			Thread.dumpStack();
		}
		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			environment.debugMessage("Unexpected c64 usage in sprite");
			Thread.dumpStack();
		}
	}

	/**
	 * Base for macro statements that run at root level. They cannot be values, their macro
	 * statement form is the object itself, and they refuse app space. The private constructor
	 * limits subclasses to classes nested in this file.
	 */
	abstract static class AbstractRootLevelStatement
			extends AbstractMacroExpression
			implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {

		private AbstractRootLevelStatement() {
			/** nothing */
		}

		/**
		 * A RootLevelStatementUser runs the stage or sprite variant of this statement with the
		 * callback that this method was given.
		 */
		@Override
		public void executeToBlueprint(
				ExecuteBlueprintRootEnvironmentI data,
				final AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			data.querySpecifics(new RootLevelStatementUser(this, algorithmCallback));
		}

		@Override
		public final CompiledMacroExpressionI createMacroExpressionFinal()
				throws ParsingException {
			// A root-level statement never yields a value, so using it in an expression raises an
			// error.
			throw GlitterCompileErrors.createExpressionMustBeAStatement();
		}

		@Override
		public final CompiledMacroStatementI convertToMacroStatement()
				throws ParsingException {
			// Each object is already its own macro statement.
			return this;
		}

		@Override
		public final AppExpressionI convertToAppExpression(
				CompileObjectMark parseMark) throws ParsingException {
			// App space is refused, so a caller wanting an app statement must use the matching
			// app-space object instead.
			throw GlitterCompileErrors.createRequiresMacroSpace();
		}

	}

	/**
	 * Sprite-only root-level makeLeftRightRotate, chosen by SET_LEFT_RIGHT_ROTATE at root level or
	 * when a macro version is asked for.
	 */
	public static final AbstractSpriteDetailsOnlyRootLevelStatement
			ROOT_LEVEL_LEFT_RIGHT_ROTATE_EXPRESSIION =
			new AbstractSpriteDetailsOnlyRootLevelStatement() {
				@Override
				public void executeGeneralSprite(GSpriteDetailsI spriteDetails,
						GRuntimeEnvironmentI environment,
						AlgorithmCallback algorithmCallback)
						throws AlgorithmHaltedException {
					spriteDetails.setLeftRightRotation();
				}};

	/**
	 * Sprite-only root-level makeNoRotate, chosen by SET_NO_ROTATE under the same conditions.
	 */
	public static final AbstractSpriteDetailsOnlyRootLevelStatement
			ROOT_LEVEL_NO_ROTATE_EXPRESSIION =
			new AbstractSpriteDetailsOnlyRootLevelStatement() {
				@Override
				public void executeGeneralSprite(GSpriteDetailsI spriteDetails,
						GRuntimeEnvironmentI environment,
						AlgorithmCallback algorithmCallback)
						throws AlgorithmHaltedException {
					spriteDetails.setNoRotation();
				}};


	/**
	 * stopAll, added through data.
	 */
	public static final class StopAllScriptsExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopAllScriptsExpression INSTANCE = new StopAllScriptsExpression();
		private StopAllScriptsExpression() {
			super("stopAll");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addStopAllScripts();
		}
	}

	/**
	 * stopObject, added through data with addStopAllObjectScripts.
	 */
	public static final class StopObjectScriptsExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopObjectScriptsExpression INSTANCE = new StopObjectScriptsExpression();
		private StopObjectScriptsExpression() {
			super("stopObject");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addStopAllObjectScripts();
		}
	}

	/**
	 * stopOthers: unlike the other stops it emits into the current immediate command set on the
	 * general app target.
	 */
	public static final class StopOtherScriptsExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopOtherScriptsExpression INSTANCE = new StopOtherScriptsExpression();
		private StopOtherScriptsExpression() {
			super("stopOthers");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data
				.getCurrentImmedateCommandSet()
				.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK)
				.addStopOtherScripts();
		}
	}

	/**
	 * stop, added through data with addStopThisScript.
	 */
	public static final class StopThisScriptExpression
			extends SimpleNonImmediateStatement implements AppExpressionI, CompiledAppStatementI {
		public static final StopThisScriptExpression INSTANCE = new StopThisScriptExpression();
		private StopThisScriptExpression() {
			super("stop");
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addStopThisScript();
		}
	}

	/**
	 * Macro-space show: sets the sprite's initial visibility to true rather than emitting a
	 * command.
	 */
	public static final class ShowSpriteMacroExpression
			extends AbstractSpriteMacroStatement
			implements MacroExpressionI, CompiledMacroStatementI {
		public static final ShowSpriteMacroExpression INSTANCE =
				new ShowSpriteMacroExpression();
		private ShowSpriteMacroExpression() {
			/** nothing */
		}

		@Override
		public void executeGeneralSprite(GSpriteDetailsI details,
				GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			details.setInitialVisible(true);
		}
	}


	/**
	 * checkEdgeBounce takes no arguments and returns the CheckEdgeExpression singleton.
	 */
	public static final GSFunctionI CHECK_EDGE_BOUNCE =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "checkEdgeBounce";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			target.setAppSpace(CheckEdgeExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};

	public static final GSFunctionI SET_NO_ROTATE =
			new AbstractMultiSpcaeGSFunction() {
		@Override
		public String getFunctionName() {
			return "makeNoRotate";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			// Root level always gets the macro form, even when the caller did not ask for a macro
			// version.
			if (useMacroVersionIfAvailable || environment.isRootLevel()) {
				target.setMacroSpace(ROOT_LEVEL_NO_ROTATE_EXPRESSIION, StandardGTypes.VOID_TYPE, functionError);
			} else {
				target.setAppSpace(NoRotateExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
			}
		}
	};

	public static final GSFunctionI SET_NORMAL_ROTATE =
			new AbstractMultiSpcaeGSFunction() {
		@Override
		public String getFunctionName() {
			return "makeNormalRotate";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			// Same choice as makeNoRotate: macro at root level or on request, app otherwise.
			if (useMacroVersionIfAvailable || environment.isRootLevel()) {
				target.setMacroSpace(ROOT_LEVEL_NORMAL_ROTATE_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
			} else {
				target.setAppSpace(NORMAL_ROTATE_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
			}
		}
	};
	
	public static final GSFunctionI STAMP_COSTUME =
			new AbstractAppGSFunction() {
		@Override
		public String getFunctionName() {
			return "stamp";
		}

		@Override
		public void buildUsage(ExpressionTargetI target,
				FunctionArgumentValueAccessI arguments, ErrorOutput functionError,
				boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment) {
			arguments.checkNoArguments(functionError);
			// stamp takes no arguments and returns the StampCostumeExpression singleton.
			target.setAppSpace(StampCostumeExpression.INSTANCE, StandardGTypes.VOID_TYPE, functionError);
		}
	};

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
            arguments.checkNoArguments(functionError);
            // toFront takes no arguments and returns the shared statement.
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
            // toBack takes no arguments and returns the shared statement.
            target.setAppSpace(TO_BACK_EXPRESSION, StandardGTypes.VOID_TYPE, functionError);
        }
    };

    /**
     * stepForwards; NORMAL_FUNCTIONS_MAP also maps raiseLayer here.
     */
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
            try
            {
                final FunctionArgumentValueAccessI.AppAccess layers=arguments.requestAppArgument("layers",0,environment);
                // The layer count is checked and corrected to INT_TYPE, and the step direction is
                // true.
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

    /**
     * stepBack; NORMAL_FUNCTIONS_MAP also maps lowerLayer here.
     */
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
                final FunctionArgumentValueAccessI.AppAccess layers=arguments.requestAppArgument("layers",0,environment);
                // Same as stepForwards but with direction false.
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
            // The condition is the negation of makeNoRotate's, so the outcome is the same: app
            // only when neither macro nor root level applies.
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

    /**
     * Although it reports general space, this function always returns the app-space singleton.
     */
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
            arguments.checkNoArguments(functionError);

            target.setAppSpace(DumpAllVarsAppExpression.INSTANCE,
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };
    /**
     * dumpStageVars works the same way as dumpAllVars.
     */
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
    /**
     * dumpMyVars works the same way as dumpAllVars.
     */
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

            // penUp returns the PenUpExpression singleton.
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

            // penDown returns the PenDownExpression singleton.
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

            // clear returns the ClearGraphicsExpression singleton.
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

            // Root level chooses the macro form, which adjusts the starting costume or backdrop;
            // elsewhere the command form is used. useMacroVersionIfAvailable is not consulted.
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

            if (environment.isRootLevel())
            {
                // Outside a stage at root level an error is set, yet the macro form is still
                // assigned, so compilation continues with a result in place.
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

            // hide returns the HideSpriteExpression singleton.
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

            // resetTimer returns the ResetTimerExpression singleton.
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

            // stopAll returns its singleton as a VOID statement.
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

            // stopObject returns its singleton as a VOID statement.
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

            // stop returns its singleton as a VOID statement.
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

            // stopOthers returns its singleton as a VOID statement.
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

            // Only an explicit request for a macro version chooses the macro form here; root level
            // alone does not.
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
            try
            {
                // The port and connection limit are positions 0 and 1, both checked and corrected
                // to INT_TYPE before HostCall is built.
                final FunctionArgumentValueAccessI.AppAccess port=arguments.requestAppArgument("port",0,environment);
                final FunctionArgumentValueAccessI.AppAccess maxConnections=arguments.requestAppArgument("maxConnections",1,environment);

                target.setAppSpace(new HostCall(
                        port.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment),
                        maxConnections.getCompiledCheckTypeAndCorrect(StandardGTypes.INT_TYPE,environment)),
                        StandardGTypes.VOID_TYPE,functionError);

            }
            catch (ParsingException e)
            {
                // A failure on either argument is reported against the whole call.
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
                final FunctionArgumentValueAccessI.AppAccess port=arguments.requestAppArgument("port",0,environment);

                // The port is checked and corrected to INT_TYPE, then wrapped in an uncompiled
                // ConnectCall.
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

    public static final GSFunctionI TURN_RIGHT = new AbstractSinlgeDoubleArgMacroAndAppGSFunction("angle")
    {
        @Override
        public String getFunctionName()
        {
            return "turnRight";
        }

        @Override
        public MacroExpressionI createMacro(CompiledMacroExpressionI valueExpression)
        {
            // false tells TurnCallMacro to turn right.
            return new TurnCallMacro(valueExpression,false);
        }

        @Override
        public AppExpressionI createApp(CompiledAppExpressionI valueExpression)
        {
            // The app route wraps the angle in TurnRightCall.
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

        @Override
        public MacroExpressionI createMacro(CompiledMacroExpressionI valueExpression)
        {
            // true tells TurnCallMacro to turn left.
            return new TurnCallMacro(valueExpression,true);
        }

        @Override
        public AppExpressionI createApp(CompiledAppExpressionI valueExpression)
        {
            // The app route wraps the angle in TurnLeftCall.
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
            arguments.checkNoArguments(functionError);

            // A new call object per use, carrying that call's parse mark.
            target.setAppSpace(new DisplayUpdateCall(functionError.createParseMark()),
                    StandardGTypes.VOID_TYPE,functionError);
        }
    };
	/**
	 * Argument collector for debug. It accepts only macro results whose type can supply
	 * STRING_TYPE, compiles each one and keeps them in argument order.
	 */
	private static final class DebugBuilder extends AbstractGeneralExpressionTarget implements ExpressionTargetI
	{
		/**
		 * Growing list of compiled parts; getValues copies it out once all arguments have arrived.
		 */
		private final SimpleVector<CompiledMacroExpressionI> values_;

		private DebugBuilder()
		{
			super();

			values_ = new SimpleVector<CompiledMacroExpressionI>();
		}

		@Override
		public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError)
		{
			// Types that cannot supply a string are reported as the wrong type and left out.
			if (type.isCanSupply(StandardGTypes.STRING_TYPE))
			{
				try
				{
					final CompiledMacroExpressionI compiled;

					// A failure to compile is reported at that argument, and the argument is left
					// out.
					compiled = result.createMacroExpressionFinal();

					values_.addElement(compiled);
				}
				catch (ParsingException e)
				{
					e.updateError(expressionError);
				}
			}
			else
			{
				expressionError.valueWrongType(StandardGTypes.STRING_TYPE.getNormalTypeName());
			}
		}

		public CompiledMacroExpressionI[] getValues()
		{
			final int count;
			final CompiledMacroExpressionI[] result;

			count = values_.size();

			result = new CompiledMacroExpressionI[count];
			// Returns a copy, so later additions to the builder would not change a DebugCall
			// already built.
			return values_.copyInto(result);
		}

		@Override
		public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError)
		{
			// Any app-space argument is rejected, because debug text must be computed in macro
			// space.
			GlitterCompileErrors.setExpressionRequiresMarcoSpace(expressionError);
		}

	}

	/**
	 * Macro-space debug statement. Every execution path funnels into executeGeneral, which
	 * evaluates each part, joins the strings and sends them to the runtime environment's debug
	 * output.
	 */
	private static final class DebugCall extends AbstractGeneralExpression implements MacroExpressionI, CompiledMacroStatementI, CompiledMacroExpressionI
	{
		private final CompiledMacroExpressionI[] text_;

		public DebugCall(CompiledMacroExpressionI[] text)
		{
			super();

			text_ = text;
		}

		@Override
		public CompiledMacroStatementI convertToMacroStatement() throws ParsingException
		{
			return this;
		}

		public void executeGeneral(final GRuntimeEnvironmentI environment)
		{
			final SimpleStringBuffer sb;

			sb = new SimpleStringBuffer();

			// Parts are evaluated in argument order and joined with no separator, so debug("x=",
			// 3) prints x=3.
			for (CompiledMacroExpressionI t : text_)
			{
				final GRuntimeValue textValue;

				textValue = t.calculateMacroValue(environment);

				sb.append(textValue.getStringValue());
			}

			// The joined text is sent in one message.
			environment.debugMessage(sb.toString());
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
		{
			// During blueprint building the message is emitted immediately, through the root
			// environment's runtime environment, instead of being added as a command.
			executeGeneral(data.getRuntimeEnvironment());
		}

		@Override
		public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
		{
			executeGeneral(environment);
		}

		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
		{
			executeGeneral(environment);
		}

		@Override
		public void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
		{
			executeGeneral(environment);
		}

		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment)
		{
			executeGeneral(environment);

			// Used as a value it still prints, then yields void.
			return new GRuntimeValue().setAsVoid();
		}

		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target)
		{
			executeGeneral(environment);

			// target is set to void after printing, replacing whatever it held.
			target.setAsVoid();
		}

		@Override
		public CompiledMacroExpressionI createMacroExpressionFinal()
		{
			return this;
		}

	}
	/**
	 * debug, general space: all unnamed arguments go through a DebugBuilder, and the result is
	 * always macro space typed VOID. print and lprint also route here at root level.
	 */
	public static final GSFunctionI DEBUG = new GSFunctionI()
	{
		@Override
		public String getFunctionName()
		{
			return "debug";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			final DebugBuilder builder;

			builder = new DebugBuilder();

			// Requesting all unnamed arguments fills the builder; its getValues is read only
			// afterwards.
			arguments.requestAllUnnamed(builder, true, environment);

			target.setMacroSpace(new DebugCall(builder.getValues()), StandardGTypes.VOID_TYPE, functionError);
		}

		@Override
		public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser)
		{
			spaceUser.setIsGeneral();
		}
	};

	/**
	 * Chooses the blueprint result type for -, *, / and % by widening order: UBYTE if both sides
	 * can supply UBYTE, else INT, else DOUBLE. Two INT values give INT, an INT with a DOUBLE gives
	 * DOUBLE if both can supply DOUBLE. Otherwise sloppy mode falls back to DOUBLE and strict mode
	 * throws an invalid-types error naming the symbol.
	 */
	private static final BPTypeI getResultBPType(final GTypeI leftType, final GTypeI rightType, final String symbol, final GSExecutionEnvironmentI environment) throws ParsingException
	{
		if (leftType.isCanSupply(StandardGTypes.UBYTE_TYPE) && rightType.isCanSupply(StandardGTypes.UBYTE_TYPE))
		{
			return StandardBPTypes.UBYTE_TYPE;
		}
		else if (leftType.isCanSupply(StandardGTypes.INT_TYPE) && rightType.isCanSupply(StandardGTypes.INT_TYPE))
		{
			return StandardBPTypes.INT_TYPE;
		}
		else if (leftType.isCanSupply(StandardGTypes.DOUBLE_TYPE) && rightType.isCanSupply(StandardGTypes.DOUBLE_TYPE))
		{
			return StandardBPTypes.DOUBLE_TYPE;
		}
		else if (environment.isSloppy())
		{
			return StandardBPTypes.DOUBLE_TYPE;
		}
		else
		{
			throw GlitterCompileErrors.createInvalidBinaryOpTypes(symbol);
		}
	}

	/**
	 * Finds the function for a binary operator: first the type-independent table, then the typed
	 * arithmetic factories. A new arithmetic function object is created on every call, carrying
	 * parseMark and the computed result type.
	 */
	public static final GSFunctionI getBinaryOperationQuiet(final GTypeI leftType, final GTypeI rightType, final String symbol, final GSExecutionEnvironmentI environment, final CompileObjectMark parseMark) throws ParsingException
	{
		{
			// Searched from the end, so the last entry in BINARY_OPERATIONS with a matching symbol
			// wins.
			for (int i = BINARY_OPERATIONS.length - 1; i >= 0; i--)
			{
				GSFunctionI f = BINARY_OPERATIONS[i];

				if (symbol.equals(f.getFunctionName()))
				{
					return f;
				}
			}
		}

		{
			final BPTypeI resultType;

			// The result type is computed before the symbol is checked, so a symbol that is not
			// arithmetic still goes through the type check and can throw instead of returning
			// null.
			resultType = getResultBPType(leftType, rightType, symbol, environment);

			if (symbol.equals("/"))
			{
				return createDivision(parseMark, resultType);
			}
			else if (symbol.equals("%"))
			{
				// % ignores resultType; see createMod.
				return createMod(parseMark);
			}
			else if (symbol.equals("-"))
			{
				return createSubtraction(parseMark, resultType);
			}
			else if (symbol.equals("*"))
			{
				return createMultiplication(parseMark, resultType);
			}

		}

		// null means the symbol matched neither the table nor any arithmetic operator.
		return null;
	}

	/**
	 * Plain lookup by name, including aliases; HashMap.get returns null for an unknown name.
	 */
	public static final GSFunctionI getNormalFunctionQuiet(String name)
	{
		return NORMAL_FUNCTIONS_MAP.get(name);
	}

	/**
	 * joyUp: no arguments, BOOLEAN. checkNoArguments without an error target is called inside the
	 * try, so its ParsingException ends up on functionError through the catch.
	 */
	public static final GSFunctionI C64_JOY_UP_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyUp";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				// A SimpleExpression wraps the joystick item built once, with this call's parse
				// mark.
				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyUp(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * joyDown; the same pattern as joyUp.
	 */
	public static final GSFunctionI C64_JOY_DOWN_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyDown";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyDown(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * joyLeft; the same pattern as joyUp.
	 */
	public static final GSFunctionI C64_JOY_LEFT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyLeft";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyLeft(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * joyRight; the same pattern as joyUp.
	 */
	public static final GSFunctionI C64_JOY_RIGHT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyRight";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyRight(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * joyFire; the same pattern as joyUp.
	 */
	public static final GSFunctionI C64_JOY_FIRE_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "joyFire";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(new SimpleExpression(getFunctionName(), StandardBPExpressions.createC64JoyFire(functionError.createParseMark())), StandardGTypes.BOOLEAN_TYPE, functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * poke(address, value): the address is corrected to USHORT and the value to UBYTE, and the
	 * statement is VOID.
	 */
	public static final GSFunctionI C64_POKE_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "poke";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				final FunctionArgumentValueAccessI.AppAccess address;
				final FunctionArgumentValueAccessI.AppAccess value;

				// More than two arguments are rejected before anything is requested.
				arguments.checkArgumentsAtMostCount(2);

				address = arguments.requestAppArgument("address", 0, environment);
				value = arguments.requestAppArgument("value", 1, environment);

				// address is position 0 and value position 1; both are compiled before C64PokeCall
				// is built.
				target.setAppSpace(
						new C64PokeCall(
								address.getCompiledCheckTypeAndCorrect(StandardGTypes.USHORT_TYPE, environment),
								value.getCompiledCheckTypeAndCorrect(StandardGTypes.UBYTE_TYPE, environment),
								functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * halt: no arguments, builds a VOID C64HaltCall with the call's parse mark.
	 */
	public static final GSFunctionI C64_HALT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "halt";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(
						new C64HaltCall(functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * startLogging: no arguments, VOID.
	 */
	public static final GSFunctionI C64_START_LOGGING_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "startLogging";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(
						new C64StartLoggingCall(functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * stopLogging: no arguments, VOID.
	 */
	public static final GSFunctionI C64_STOP_LOGGING_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "stopLogging";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				arguments.checkNoArguments();

				target.setAppSpace(
						new C64StopLoggingCall(functionError.createParseMark()),
						StandardGTypes.VOID_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * rPrint: one text argument in macro space, so the text is computed while the blueprint is
	 * built, not at run time.
	 */
	public static final GSFunctionI C64_DEBUG_PRINT_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "rPrint";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				final FunctionArgumentValueAccessI.MacroAccess text;

				// More than one argument is rejected first.
				arguments.checkArgumentsAtMostCount(1);

				text = arguments.requestMacroArgumentQuiet("text", 0, true, functionError, environment);

				// A missing text argument leaves the call without a result; the quiet request
				// reports its own problem.
				if (text != null)
				{
					// The text is compiled as a final macro expression and carried with the call's
					// parse mark.
					target.setAppSpace(
							new C64DebugPrintCall(
									text.getResult().createMacroExpressionFinal(),
									functionError.createParseMark()),
							StandardGTypes.VOID_TYPE,
							functionError);
				}
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * peek(address): the address is corrected to USHORT and the result is typed UBYTE.
	 */
	public static final GSFunctionI C64_PEEK_FUNCTION = new AbstractAppGSFunction()
	{

		@Override
		public String getFunctionName()
		{
			return "peek";
		}

		@Override
		public void buildUsage(ExpressionTargetI target, FunctionArgumentValueAccessI arguments, ErrorOutput functionError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment)
		{
			try
			{
				final FunctionArgumentValueAccessI.AppAccess address;

				// At most one argument is allowed.
				arguments.checkArgumentsAtMostCount(1);

				address = arguments.requestAppArgument("address", 0, environment);

				target.setAppSpace(
						new C64PeekCall(
								address.getCompiledCheckTypeAndCorrect(StandardGTypes.USHORT_TYPE, environment),
								functionError.createParseMark()),
						StandardGTypes.UBYTE_TYPE,
						functionError);
			}
			catch (ParsingException e)
			{
				e.updateError(functionError);
			}
		}

	};

	/**
	 * Compiled poke statement. Unlike the general statements it switches the command set to its
	 * C64 target with the real parse mark.
	 */
	private static final class C64PokeCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;
		private final CompiledAppExpressionI address_;
		private final CompiledAppExpressionI value_;

		private C64PokeCall(CompiledAppExpressionI address, CompiledAppExpressionI value, CompileObjectMark valueMark)
		{
			super("poke");

			address_ = address;
			value_ = value;
			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			final BPItemI addressItem;
			final BPItemI valueItem;

			// The address is lowered before the value, matching argument order.
			addressItem = address_.calculateBlueprintValue(environment, callback);
			valueItem = value_.calculateBlueprintValue(environment, callback);

			// One poke block holds both items and the mark.
			commandSet.setAsC64Target(valueMark_).addPokeBlock(addressItem, valueItem, valueMark_);
		}

	}

	/**
	 * Compiled peek value; used as a statement it is rejected by name.
	 */
	private static final class C64PeekCall extends AbstractAppExpression implements AppExpressionI, CompiledAppExpressionI
	{
		private final CompileObjectMark valueMark_;
		private final CompiledAppExpressionI address_;

		private C64PeekCall(CompiledAppExpressionI address, CompileObjectMark valueMark)
		{
			super();

			address_ = address;
			valueMark_ = valueMark;
		}

		@Override
		public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException
		{
			throw GlitterCompileErrors.createFunctionCannotBeAStatement("peek");
		}

		@Override
		public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException
		{
			return this;
		}

		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			final BPItemI addressItem;

			addressItem = address_.calculateBlueprintValue(environment, callback);

			// A C64 peek node is built around the lowered address.
			return StandardBPExpressions.createC64Peek(addressItem, valueMark_);
		}

	}

	/**
	 * Compiled halt: a single debug-halt block on the C64 target.
	 */
	private static final class C64HaltCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;

		private C64HaltCall(CompileObjectMark valueMark)
		{
			super("halt");

			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			commandSet.setAsC64Target(valueMark_).addDebugHaltBlock(valueMark_);
		}

	}

	/**
	 * Compiled startLogging on the C64 target.
	 */
	private static final class C64StartLoggingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;

		private C64StartLoggingCall(CompileObjectMark valueMark)
		{
			super("startLogging");

			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			commandSet.setAsC64Target(valueMark_).addStartLogging(valueMark_);
		}

	}

	/**
	 * Compiled stopLogging on the C64 target.
	 */
	private static final class C64StopLoggingCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;

		private C64StopLoggingCall(CompileObjectMark valueMark)
		{
			super("stopLogging");

			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			commandSet.setAsC64Target(valueMark_).addStopLogging(valueMark_);
		}

	}

	/**
	 * Compiled rPrint on the C64 target.
	 */
	private static final class C64DebugPrintCall extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI
	{
		private final CompileObjectMark valueMark_;
		private final CompiledMacroExpressionI text_;

		private C64DebugPrintCall(CompiledMacroExpressionI text, CompileObjectMark valueMark)
		{
			super("rPrint");

			text_ = text;
			valueMark_ = valueMark;
		}

		@Override
		public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException
		{
			final GRuntimeValue macroValue;

			// The text is evaluated now, in the blueprint data's macro environment, so the command
			// holds a fixed string; rPrint with a text giving hi emits the debug command with hi.
			macroValue = text_.getMacroValue(environment.getEnvironment());

			commandSet.setAsC64Target(valueMark_).addDebug(macroValue.getStringValue(), valueMark_);
		}

	}

    /**
     * Declared just before NORMAL_FUNCTIONS so it is already set when that array is filled; static
     * fields are initialized in textual order.
     */
    private static final GSFunctionI PLAY_SOUND_AND_WAIT = new PlaySoundAndWaitFunction();
    /**
     * Every function available to normal programs. NORMAL_FUNCTIONS_MAP is built from it, and if
     * two entries shared a name the earlier one would be kept, because the map is filled from the
     * end.
     */
    public static final GSFunctionI[] NORMAL_FUNCTIONS = new GSFunctionI[]{
            new DummyFunction("changePitch"),
            new DummyFunction("setPitch"),
            new DummyFunction("clearSoundsEffects"),
            new DummyFunction("setVolume"),
            new DummyFunction("changeVolume"),
            new DummyFunction("stopSounds"),
            PLAY_SOUND_AND_WAIT,
            PLAY_SOUND,
            GET_VOLUME,
            SAY,
            THINK,
            ASK,
            MOVE_FORWARD,
            TURN_LEFT,
            TURN_RIGHT, GO_TO, POINT_TO,
            SET_HEADING,
            SET_ANGLE,
            GET_HEADING,
            GET_ANGLE,
            SET_SIZE,
            GET_SIZE,
            CHANGE_SIZE,
            SET_COSTUME,
            SET_BACKDROP,
            SET_PEN_BRIGHTNESS,
            SET_PEN_SATURATION,
            CHANGE_PEN_SATURATION,
            CHANGE_PEN_BRIGHTNESS,
            SET_PEN_FADE,
            CHANGE_PEN_FADE, CONNECT, HOST,
            GET_CURRENT_DATE, GET_CURRENT_DAY, GET_CURRENT_SECOND, GET_CURRENT_MINUTE, GET_CURRENT_HOUR, GET_CURRENT_MONTH, GET_CURRENT_YEAR,
            STRING_LENGTH,
            SCRATCH_STRING_CHAR_AT, SET_PEN_SIZE, SET_PEN_COLOUR, SET_PEN_HUE, SET_PEN_SHADE, SET_PEN_HUE_S2, CHANGE_PEN_SIZE, CHANGE_PEN_HUE,
            CHANGE_PEN_SHADE, CHANGE_PEN_HUE_S2,
            POINT_TO_SPRITE, POINT_TO_RANDOM,
            GO_TO_SPRITE, CLONE_SELF,
            SET_GHOST_VALUE, CHANGE_GHOST_VALUE, WAIT_TIME, CHECK_EDGE_BOUNCE, HIDE, SHOW, RESET_TIMER, STOP_ALL_SCRIPTS, STOP_OBJECT_SCRIPTS, STOP_OTHER_SCRIPTS, STOP_THIS_SCRIPT,
            NEXT_COSTUME,
            NEXT_BACKGROUND, SCRATCH_KEY_PRESSED, KEY_PRESSED, IS_MOUSE_PRESSED,

            // PEN
            SET_PEN_DOWN, SET_PEN_UP, CLEAR_GRAPHICS,

            // SENSING
            IS_SHOWN, DISPLAY_UPDATE, TOUCHING_MOUSE, TOUCHING_EDGE, DISTANCE_TO_MOUSE, DISTANCE_TO_SPRITE, TOUCHING_SPRITE,
            TOUCHING_COLOUR, COLOUR_TOUCHING_COLOUR, TOUCHING_POINT,

            // MOTION
            GO_TO_RANDOM, GO_TO_MOUSE, POINT_TO_MOUSE, GLIDE_TO_X_Y, GLIDE_TO_RANDOM, GLIDE_TO_MOUSE, GLIDE_TO_SPRITE,

            FIND_SPRITE,

            GET_USER_NAME,
            JOIN_FUNCTION,
            IS_CLONE,
            IS_SERVER,
            IS_CLIENT,

            // Internal math for glitch-function
            ATAN2,
            POWER,
            new ComputeFunction(ComputeFunctionType.ABS),
            new ComputeFunction(ComputeFunctionType.ACOS),
            new ComputeFunction(ComputeFunctionType.ASIN),
            new ComputeFunction(ComputeFunctionType.ATAN),
            new IntComputeFunction(IntComputeFunctionType.CEILING),
            new IntComputeFunction(IntComputeFunctionType.ROUND),
            new ComputeFunction(ComputeFunctionType.COS),
            new IntComputeFunction(IntComputeFunctionType.FLOOR),
            new ComputeFunction(ComputeFunctionType.LOG_10),
            new ComputeFunction(ComputeFunctionType.NATURAL_LOG),
            new ComputeFunction(ComputeFunctionType.SIN),
            new ComputeFunction(ComputeFunctionType.SQUARE_ROOT),
            new ComputeFunction(ComputeFunctionType.TAN),
            new ComputeFunction(ComputeFunctionType.TEN_POWER),
            new ComputeFunction(ComputeFunctionType.E_POWER),
            // Glitch Functions
            RANDOM_INT, RANDOM_FLOAT, SET_NO_ROTATE, SET_NORMAL_ROTATE, SET_LEFT_RIGHT_ROTATE, STAMP_COSTUME,
            TO_FRONT, TO_BACK, DUMP_ALL_VARS, DUMP_STAGE_VARS, DUMP_MY_VARS, STEP_FORWARD, STEP_BACKWARD,
            // C64 specific functions
            C64_POKE_FUNCTION, C64_HALT_FUNCTION, C64_PEEK_FUNCTION, C64_STOP_LOGGING_FUNCTION, C64_START_LOGGING_FUNCTION, C64_DEBUG_PRINT_FUNCTION, C64_JOY_UP_FUNCTION, 
            C64_JOY_DOWN_FUNCTION, C64_JOY_LEFT_FUNCTION, C64_JOY_RIGHT_FUNCTION, C64_JOY_FIRE_FUNCTION,
            WAIT_UNTIL, PRINT_SCRATCH, LPRINT_SCRATCH,
            DEBUG};

    /**
     * Function set for C64 programs: a subset of NORMAL_FUNCTIONS without the sound, say, ask,
     * movement-by-argument, pen colour, network and ATAN2/POWER entries, and without the joystick
     * functions.
     */
    public static final GSFunctionI[] C64_FUNCTIONS = new GSFunctionI[]{
            STRING_LENGTH,
            SCRATCH_STRING_CHAR_AT, WAIT_TIME, CHECK_EDGE_BOUNCE, HIDE, SHOW, RESET_TIMER, STOP_ALL_SCRIPTS, STOP_OBJECT_SCRIPTS, STOP_OTHER_SCRIPTS, STOP_THIS_SCRIPT,
            NEXT_COSTUME,
            NEXT_BACKGROUND, SCRATCH_KEY_PRESSED, KEY_PRESSED, IS_MOUSE_PRESSED,

            // PEN
            SET_PEN_DOWN, SET_PEN_UP, CLEAR_GRAPHICS,

            // SENSING
            IS_SHOWN, DISPLAY_UPDATE, TOUCHING_MOUSE, TOUCHING_EDGE, DISTANCE_TO_MOUSE, DISTANCE_TO_SPRITE, TOUCHING_SPRITE,
            TOUCHING_COLOUR, COLOUR_TOUCHING_COLOUR, TOUCHING_POINT,

            // MOTION
            GO_TO_RANDOM, GO_TO_MOUSE, POINT_TO_MOUSE, GLIDE_TO_X_Y, GLIDE_TO_RANDOM, GLIDE_TO_MOUSE, GLIDE_TO_SPRITE,

            GET_USER_NAME,
            JOIN_FUNCTION,
            IS_CLONE,
            IS_SERVER,
            IS_CLIENT,

            // Internal math for glitch-function
            new ComputeFunction(ComputeFunctionType.ABS),
            new ComputeFunction(ComputeFunctionType.ACOS),
            new ComputeFunction(ComputeFunctionType.ASIN),
            new ComputeFunction(ComputeFunctionType.ATAN),
            new IntComputeFunction(IntComputeFunctionType.CEILING),
            new IntComputeFunction(IntComputeFunctionType.ROUND),
            new ComputeFunction(ComputeFunctionType.COS),
            new IntComputeFunction(IntComputeFunctionType.FLOOR),
            new ComputeFunction(ComputeFunctionType.LOG_10),
            new ComputeFunction(ComputeFunctionType.NATURAL_LOG),
            new ComputeFunction(ComputeFunctionType.SIN),
            new ComputeFunction(ComputeFunctionType.SQUARE_ROOT),
            new ComputeFunction(ComputeFunctionType.TAN),
            new ComputeFunction(ComputeFunctionType.TEN_POWER),
            new ComputeFunction(ComputeFunctionType.E_POWER),
            // Glitch Functions
            RANDOM_INT, RANDOM_FLOAT, SET_NO_ROTATE, SET_NORMAL_ROTATE, SET_LEFT_RIGHT_ROTATE, STAMP_COSTUME,
            TO_FRONT, TO_BACK, STEP_FORWARD, STEP_BACKWARD, 
            // C64 specific functions
            C64_POKE_FUNCTION, C64_HALT_FUNCTION, C64_PEEK_FUNCTION, C64_STOP_LOGGING_FUNCTION, C64_START_LOGGING_FUNCTION, C64_DEBUG_PRINT_FUNCTION, 
            WAIT_UNTIL, PRINT_SCRATCH, LPRINT_SCRATCH,
            DEBUG};
    
    /**
     * Declared after NORMAL_FUNCTIONS, so the array is already filled when the static block below
     * reads it.
     */
    public static final HashMap<String, GSFunctionI> NORMAL_FUNCTIONS_MAP = new HashMap<String, GSFunctionI>();
    static {
        // Filled from the end so that, for duplicate names, the entry nearer the front of
        // NORMAL_FUNCTIONS is put last and wins.
        for (int i = NORMAL_FUNCTIONS.length - 1; i >= 0;i--) {
            GSFunctionI f = NORMAL_FUNCTIONS[i];
            NORMAL_FUNCTIONS_MAP.put(f.getFunctionName(), f);
        }
        // Alternative names for common commands.
        NORMAL_FUNCTIONS_MAP.put("fd", MOVE_FORWARD);
        // The aliases are added after the main loop, so they overwrite any function of the same
        // name; clone already maps to CLONE_SELF by its own name.
        NORMAL_FUNCTIONS_MAP.put("move", MOVE_FORWARD);
        NORMAL_FUNCTIONS_MAP.put("moveTo", GO_TO);
        NORMAL_FUNCTIONS_MAP.put("tl", TURN_LEFT);
        NORMAL_FUNCTIONS_MAP.put("left", TURN_LEFT);
        NORMAL_FUNCTIONS_MAP.put("tr", TURN_RIGHT);
        NORMAL_FUNCTIONS_MAP.put("right", TURN_RIGHT);
        NORMAL_FUNCTIONS_MAP.put("setDirection", SET_HEADING);
        // clone is put again explicitly, giving the same result as the loop.
        NORMAL_FUNCTIONS_MAP.put("clone", CLONE_SELF);
        // lowerLayer and raiseLayer are alternative names for the layer steps.
        NORMAL_FUNCTIONS_MAP.put("lowerLayer", STEP_BACKWARD);
        NORMAL_FUNCTIONS_MAP.put("raiseLayer", STEP_FORWARD);
    }
    
    /**
     * Builds a new map on every call, with no aliases. As in the static block, the loop runs from
     * the end so earlier entries win on duplicate names.
     */
    public static final HashMap<String, GSFunctionI> buildC64FunctionMap() {
    	HashMap<String, GSFunctionI> result = new HashMap<String,GSFunctionI>();
        for (int i = C64_FUNCTIONS.length - 1; i >= 0;i--) {
            GSFunctionI f = C64_FUNCTIONS[i];
            result.put(f.getFunctionName(), f);
        }

    	return (result);
    }
}
