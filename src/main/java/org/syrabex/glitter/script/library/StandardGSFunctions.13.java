package org.syrabex.glitter.script.library;

import java.util.HashMap;
import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.solar.language.CompileObjectMark;

public class StandardGSFunctions {

    /**
     * SAY and THINK share one factory and differ only in the flag, which is true for THINK.
     */
    public static final GSFunctionI SAY = createSayThink(false);
    public static final GSFunctionI THINK = createSayThink(true);

    /**
     * Print to scratch. This differs from LPRINT_SCRATCH only in isCommandLinePrint returning
     * false.
     */
    public static final GSFunctionI PRINT_SCRATCH = new AbstractPrintBase() {
        @Override
        protected boolean isCommandLinePrint() {
            return false;
        }
    };
    /**
     * Same as PRINT_SCRATCH, except that isCommandLinePrint returns true.
     */
    public static final GSFunctionI LPRINT_SCRATCH = new AbstractPrintBase() {
        @Override
        protected boolean isCommandLinePrint() {
            return true;
        }
    };


    /**
     * Each pen function adds its command to the target returned by setAsGeneralAppTarget, not to
     * commandSet itself. "adjust" names the argument of a change-by function and "value" the
     * argument of a set-to function.
     */
    public static final GSFunctionI CHANGE_PEN_SATURATION = new SingleArgAppGSFunction("changePenSaturation", "adjust", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenSaturation(arg));
    public static final GSFunctionI SET_PEN_SATURATION = new SingleArgAppGSFunction("setPenSaturation", "value", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenSaturationTo(arg));
    public static final GSFunctionI CHANGE_PEN_SHADE = new SingleArgAppGSFunction("changePenShade", "adjust", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenShade(arg));
    public static final GSFunctionI SET_PEN_SHADE = new SingleArgAppGSFunction("setPenShade", "value", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenShade(arg));
    /**
     * The script name uses the spelling "setPenColor", so scripts must call it that even though
     * the constant says COLOUR.
     */
    public static final GSFunctionI SET_PEN_COLOUR = new SingleArgAppGSFunction("setPenColor", "value", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenColour(arg));
    public static final GSFunctionI CHANGE_PEN_HUE_S2 = new SingleArgAppGSFunction("changePenHueS2", "adjust", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHueS2(arg));
    public static final GSFunctionI SET_PEN_HUE = new SingleArgAppGSFunction("setPenHue", "value", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueTo(arg));
    public static final GSFunctionI SET_PEN_HUE_S2 = new SingleArgAppGSFunction("setPenHueS2", "value", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addSetPenHueToS2(arg));
    public static final GSFunctionI CHANGE_PEN_HUE = new SingleArgAppGSFunction("changePenHue", "adjust", StandardGTypes.VOID_TYPE, (commandSet, arg) -> commandSet.setAsGeneralAppTarget(CompileObjectMark.NULL_MARK).addChangePenHue(arg));

    /**
     * The shape of the lambdas used by the single-argument pen functions above: they emit a
     * command for one argument into the given command set.
     */
    private static interface SingleArgFunctionFactory {
        void executeToBlueprint(BPImmediateCommandSetTargetI commandSet, BPItemI arg);
    }

    private static interface GetViaSpriteNameHandler {
        BPItemI foormResult(BPItemI spriteName);
    }

    private static interface GetViaSpriteIndexHandler {
        BPItemI formResult(BaseSpriteIndexType spriteIndex);
    }

    /**
     * Builds the expression for a two-argument maths function from its two compiled arguments,
     * keeping the parse mark for that call.
     */
    private static interface TwoArgMathHandlerI {
        public AppExpressionI createExpression(CompiledAppExpressionI first, CompiledAppExpressionI second, CompileObjectMark parseMark);
    }

    /**
     * Scripts call this as "atan2" and POWER as "pow". Each handler only chooses which expression
     * class wraps the two arguments.
     */
    public static final GSFunctionI ATAN2 = createSimpleTwoArgMaths("atan2", "first", "second", new TwoArgMathHandlerI() {
        @Override
        public AppExpressionI createExpression(CompiledAppExpressionI first, CompiledAppExpressionI second, CompileObjectMark parseMark) {
            return new ATan2Call(first, second, parseMark);
        }
    });
    public static final GSFunctionI POWER = createSimpleTwoArgMaths("pow", "first", "second", new TwoArgMathHandlerI() {
        @Override
        public AppExpressionI createExpression(CompiledAppExpressionI first, CompiledAppExpressionI second, CompileObjectMark parseMark) {
            return new PowerCall(first, second, parseMark);
        }
    });

    /**
     * Scripts call this as "goXY". The "moveTo" alias in NORMAL_FUNCTIONS_MAP also resolves here.
     */
    public static final GSFunctionI GO_TO = new AbstractCoordFunction() {
        @Override
        public String getFunctionName() {
            return "goXY";
        }

        @Override
        public AppExpressionI createApp(CompiledAppExpressionI xArg, CompiledAppExpressionI yArg) {
            return new GoToCall(xArg, yArg);
        }

    };

    /**
     * The result is typed as boolean so it can be used directly as a condition.
     */
    public static final GSFunctionI KEY_PRESSED = createKeyPressed("keyPressed", StandardGTypes.BOOLEAN_TYPE);

    private static final GSFunctionI PLAY_SOUND_AND_WAIT = new PlaySoundAndWaitFunction();
    /**
     * Each constant of this class listed here must be declared above this field, because Java
     * rejects a forward reference by simple name in a static initializer. This is why
     * PLAY_SOUND_AND_WAIT is declared just before the array. A null slot would make the
     * map-building loop throw on getFunctionName.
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
     * This list builds its own ComputeFunction and IntComputeFunction instances rather than
     * sharing those in NORMAL_FUNCTIONS. It omits the sound, say/think and pen colour functions
     * among others.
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
     * This must be declared before the static block that fills it, since static initializers run
     * in the order they appear.
     */
    public static final HashMap<String, GSFunctionI> NORMAL_FUNCTIONS_MAP = new HashMap<String, GSFunctionI>();
    static {
        // Walking the array backwards means an earlier entry wins when two functions share a name,
        // because HashMap.put replaces the old value. If entries 3 and 10 both report "x", index
        // 10 is stored first and index 3 then overwrites it. The aliases below are put after this
        // loop, so they also replace any function whose own name matches an alias.
        for (int i = NORMAL_FUNCTIONS.length - 1; i >= 0;i--) {
            GSFunctionI f = NORMAL_FUNCTIONS[i];
            NORMAL_FUNCTIONS_MAP.put(f.getFunctionName(), f);
        }
        // Alternative names for common commands.
        NORMAL_FUNCTIONS_MAP.put("fd", MOVE_FORWARD);
        NORMAL_FUNCTIONS_MAP.put("move", MOVE_FORWARD);
        // This alias is added only to NORMAL_FUNCTIONS_MAP, so buildC64FunctionMap does not know
        // it.
        NORMAL_FUNCTIONS_MAP.put("moveTo", GO_TO);
        NORMAL_FUNCTIONS_MAP.put("tl", TURN_LEFT);
        NORMAL_FUNCTIONS_MAP.put("left", TURN_LEFT);
        NORMAL_FUNCTIONS_MAP.put("tr", TURN_RIGHT);
        NORMAL_FUNCTIONS_MAP.put("right", TURN_RIGHT);
        NORMAL_FUNCTIONS_MAP.put("setDirection", SET_HEADING);
        NORMAL_FUNCTIONS_MAP.put("clone", CLONE_SELF);
        NORMAL_FUNCTIONS_MAP.put("lowerLayer", STEP_BACKWARD);
        NORMAL_FUNCTIONS_MAP.put("raiseLayer", STEP_FORWARD);
    }
    
    /**
     * Each call builds a new map, so callers may change the result without touching
     * NORMAL_FUNCTIONS_MAP. It uses the same reverse walk, so the earliest entry still wins on a
     * duplicate name. None of the aliases added to NORMAL_FUNCTIONS_MAP are added here.
     */
    public static final HashMap<String, GSFunctionI> buildC64FunctionMap() {
    	HashMap<String, GSFunctionI> result = new HashMap<String,GSFunctionI>();
        for (int i = NORMAL_FUNCTIONS.length - 1; i >= 0;i--) {
            GSFunctionI f = NORMAL_FUNCTIONS[i];
            result.put(f.getFunctionName(), f);
        }

    	return (result);
    }

}
