package org.syrabex.glitter.script.library;

import org.syrabex.glitter.blueprint.BPComputeFunction;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

/*
 * Library of built-in Glitter statements and compute functions.
 */
public class StandardGSFunctions {
    /**
     * Base for root-level statements that only make sense on the stage. Sprite use and C64 stage
     * use are reported through the debug output and a stack dump. No exception is thrown, so the
     * caller carries on.
     */
    private static abstract class AbstractStageDetailsOnlyRootLevelStatement extends AbstractRootLevelStatement implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
        @Override
        public final void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI surroundingEnvironment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // This is a diagnostic only. Nothing is changed on the sprite, and execution continues
            // after the stack trace is printed.
            Debug.println("Unexpected...."); Thread.dumpStack();
        }

        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            environment.debugMessage("Unexpected c64 usage in stage");
            Thread.dumpStack();
        }
    }
    /**
     * Each of these simple statements follows the same pattern: a shared INSTANCE, plus one
     * blueprint command added to the general app target when the statement runs. The string passed
     * to the superclass differs for each statement.
     */
    public static final class StampCostumeExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final StampCostumeExpression INSTANCE = new StampCostumeExpression();
        /**
         * The constructor is private, so INSTANCE is the only object of this class.
         */
        private StampCostumeExpression() {
            super("stamp");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            // NULL_MARK is given because this method receives no parse mark to attach to the
            // target.
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addStampCostume();
        }
    }
    public static final class ShowSpriteExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final ShowSpriteExpression INSTANCE = new ShowSpriteExpression();
        private ShowSpriteExpression() {
            super("show");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addShowSprite();
        }
    }
    public static final class ResetTimerExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final ResetTimerExpression INSTANCE = new ResetTimerExpression();
        private ResetTimerExpression() {
            super("resetTimer");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addResetTimer();
        }
    }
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
    public static final class NoRotateExpression extends AbstractSimpleStatement implements AppExpressionI, CompiledAppStatementI {
        public static final NoRotateExpression INSTANCE = new NoRotateExpression();
        private NoRotateExpression() {
            super("makeNoRotate");
        }
        @Override
        public void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, ExecuteBlueprintGeneralData environment, AlgorithmCallback callback) throws AlgorithmHaltedException {
            commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetNoRotate();
        }
    }
    /**
     * This is the runtime counterpart of NextCostumeMacroExpression. It emits a command into the
     * blueprint rather than changing the starting state.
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
     * Unlike the stage-only base, this statement acts on both sprites and stages. It moves a
     * sprite's starting costume, or the stage's starting backdrop, to the next one. C64 stage use
     * is only reported.
     */
    public static final class NextCostumeMacroExpression extends AbstractRootLevelStatement implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
        public static final NextCostumeMacroExpression INSTANCE = new NextCostumeMacroExpression();
        @Override
        public void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // This changes the initial costume, not the running one. The runtime change is handled
            // by NextCostumeScratchExpression.
            spriteDetails.setInitialCostumeToNext();
        }

        @Override
        public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            stageDetails.setInitialBackdropToNext();
        }

        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            environment.debugMessage("Unexpected c64 usage in stage");
            Thread.dumpStack();
        }
    }
    /**
     * This is the runtime counterpart of NextBackdropMacroExpression. It emits a command rather
     * than changing the initial backdrop.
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
     * This is stage-only because backdrops belong to the stage. Sprite use falls through to the
     * base class report.
     */
    public static final class NextBackdropMacroExpression extends AbstractStageDetailsOnlyRootLevelStatement implements MacroExpressionI, CompiledMacroStatementI, RootLevelMacroStatementI {
        public static final NextBackdropMacroExpression INSTANCE = new NextBackdropMacroExpression();
        @Override
        public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            stageDetails.setInitialBackdropToNext();
        }
    }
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
     * Each constant ties three things together: the name used in scripts, a direct evaluation that
     * yields a long, and the blueprint node for the same operation. The three must describe the
     * same function. Each blueprint node uses the BPComputeFunction.Type constant of the same
     * name.
     */
    enum IntComputeFunctionType {
        FLOOR {
            @Override
            public String getGlitterFunctionName() {
                return "floor";
            }

            // The Java cast turns NaN into 0 and clamps values beyond the long range to
            // Long.MIN_VALUE or Long.MAX_VALUE. Floor rounds toward negative infinity, so -2.5
            // gives -3.
            @Override
            public long doFunction(double value) {
                // LATER SHOULD WE CHECK NOT A NUMBER/BOUNDS??
                return (long)Math.floor(value);
            }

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

            // Ceiling rounds toward positive infinity, so -2.5 gives -2 and 2.1 gives 3. The cast
            // has the same NaN and range behaviour as FLOOR.
            @Override
            public long doFunction(double value) {
                // LATER SHOULD WE CHECK NOT A NUMBER/BOUNDS??
                return (long)Math.ceil(value);
            }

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

            // Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
            // A NaN input gives 0, and values beyond the long range clamp to Long.MIN_VALUE or
            // Long.MAX_VALUE.
            @Override
            public long doFunction(double value) {
                // LATER SHOULD WE CHECK NOT A NUMBER/BOUNDS??
                return Math.round(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.ROUND, parseMark);
            }
        };
        public abstract String getGlitterFunctionName();
        public abstract long doFunction(double value);
        public abstract BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark);
    }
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
     * This statement and the two after it emit variable-dump commands. They differ only in which
     * variables the added command covers.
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
     * Each constant ties three things together: the name used in scripts, a direct evaluation on
     * doubles, and the blueprint node for the same operation. If a constant is added here, it
     * needs a matching BPComputeFunction.Type.
     */
    enum ComputeFunctionType {
        ABS {
            @Override
            public String getGlitterFunctionName() {
                return "abs";
            }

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

            // A negative input gives NaN rather than an error.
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

            // Angles are in degrees, not radians, so sin(90) gives 1.0 and sin(30) gives about
            // 0.5. Input is converted with Math.toRadians before Math.sin.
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

            @Override
            public double doFunction(double value) {
                // The result is in degrees, so asin(1) gives 90.0. An input outside -1 to 1 gives
                // NaN from Math.asin, and that NaN passes through the conversion unchanged.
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

            // The result is in degrees, so acos(0) gives 90.0 and acos(-1) gives 180.0. An input
            // outside -1 to 1 gives NaN.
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

            // The input is in degrees. Math.toRadians(90) is not exactly pi/2, so tan(90) returns
            // a very large finite number rather than infinity.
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

            // The result is in degrees and always lies between -90 and 90. For example, atan(1)
            // gives 45.0.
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

            // Math.log gives -Infinity for 0 and NaN for negative input. For example, ln(1) is
            // 0.0.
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

            // Base-10 logarithm, so log(100) gives 2.0. It gives -Infinity for 0 and NaN for
            // negative input.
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

            // This is the inverse of "log", so tenpow(2) gives 100.0. Large inputs overflow to
            // Infinity.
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

            // This is the inverse of "ln", so epow(1) gives about 2.718.
            @Override
            public double doFunction(double value) {
                return Math.exp(value);
            }

            @Override
            public BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark) {
                return new BPComputeFunction(functionValue, BPComputeFunction.Type.E_POWER, parseMark);
            }
        };
        public abstract String getGlitterFunctionName();
        public abstract double doFunction(double value);
        public abstract BPItemI createBlueprintValue(BPItemI functionValue, CompileObjectMark parseMark);
    }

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
}
