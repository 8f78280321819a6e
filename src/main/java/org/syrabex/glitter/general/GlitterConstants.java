/*
 * Holds the program's fixed values in one place. These include the keywords, operator symbols and
 * built-in function and argument names of its script language, file, folder and resource names,
 * drag-and-drop data formats, and the sizes, limits and defaults for stages, images, export,
 * networking and synth audio. Most members are static final values that other classes read
 * directly. A few static methods clamp or choose values against limits defined here, or build text
 * for error output and attribute-name conversion. Nothing changes after class initialisation, so
 * no call order applies, but many constants share one string value and cannot be told apart by
 * that string alone.
 */
package org.syrabex.glitter.general;

import javafx.scene.input.DataFormat;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.IconMarker;

import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.SimpleParseMark;

/**
 * Primitive and String fields set from literals or from other such fields are compile-time
 * constants, so classes compiled against them keep copies of the values; changing one means
 * recompiling those classes as well. The IconMarker, Paint, DataFormat, CompileObjectMark and
 * array fields are not constants of that kind and are created once, when this class is first
 * initialised.
 */
public class GlitterConstants 
{


	//======= APP INFO
	public static final int RELEASE_NUMBER = 5;
	/**
	 * The leading slash, shared by the other resource names here, makes the path absolute from the
	 * classpath root when it is passed to Class.getResource or getResourceAsStream.
	 */
	public static final String BUILD_INFO_RESOURCE_NAME = "/buildinfo.txt";


	//======= LOGIC
	public static final String ERROR_VARIABLE_KEYWORD = "errorVar";
	/**
	 * Being a compile-time constant false, any branch guarded by this flag is settled when the
	 * using class is compiled, so switching it on needs that class rebuilt too.
	 */
	public static final boolean DO_TESTS = false;


	//======= TEXT FILES
	public static final String COMMANDS_INFO_TEXT_FILE_NAME = "/commandsinfo.txt";


	//======= TEXT
	public static final String ACTIVATE_TEXT = "Turn on";
	/**
	 * Paired with ACTIVATE_TEXT, giving one label for each state of a two-state on/off control.
	 */
	public static final String DEACTIVATE_TEXT = "Turn off";

	/**
	 * Same pattern as the activate pair: one label for each state of a show or hide toggle.
	 */
	public static final String SHOW_DETAILS_TEXT = "Show details";
	public static final String HIDE_DETAILS_TEXT = "Hide details";


	//====== ROTATE STYLES

	public static final String LEFT_RIGHT_ROTATE_TAG = "leftright";
	/**
	 * The three rotate-style tags are distinct strings. They differ from the script function names
	 * makeLeftRightRotate, makeNoRotate and makeNormalRotate declared further down, so a tag
	 * cannot be used where a function name is expected, or the other way round.
	 */
	public static final String NORMAL_ROTATE_TAG = "normal";
	public static final String NO_ROTATE_TAG = "norotate";


	//====== EXTENSION
	public static final String LED_PIN_TEMP_VAR_NAME = "led";
	public static final String BUTTON_PIN_TEMP_VAR_NAME = "button";


	//====== NET
	public static final int MAXIMUM_NET_CONNECTIONS = 8;


	//======= REFACTORING
	public static final String NO_REFACTORING_MESSAGE = "Currently refactoring not implemented so script references will not change";


	//======= VARIABLE NAMING
	public static final String VARIABLE_REQUIREMENTS_MESSAGE = "Variable must only contain letters or numbers, " +
			"with no spaces, and the first character must not be a number";


	//======= IMPORT IMAGE DATA
	public static final int IMPORT_IMAGE_BITMAP_RESOLUTION = 2;
	/**
	 * Import origin is the point 0.0, 0.0 on both axes.
	 */
	public static final double IMPORT_IMAGE_ORIGIN_X = 0.0;
	public static final double IMPORT_IMAGE_ORIGIN_Y = 0.0;


	//+==========================================================
	//+ ========== Numbers

	public final static String[] createPixelDensityDropDowns()
	{
		// A new two-entry array is built on every call, so a caller may change it freely. Its
		// labels show densities 1 and 2, which match MINIMUM_PIXEL_DENSITY and
		// MAXIMUM_PIXEL_DENSITY.
		return(new String[] { "Normal (1)", "High (2)" });
	}

	/**
	 * Passes MINIMUM_PIXEL_DENSITY and MAXIMUM_PIXEL_DENSITY to SUtils.getBounded as the allowed range.
	 */
	public final static int getValidPixelDensity(int pixelDensity)
	{
		// The bounds are 1 and 2. Both are compile-time constants, so using them here before their
		// declaration further down is legal and sees the final values.
		return(SUtils.getBounded(pixelDensity, MINIMUM_PIXEL_DENSITY, MAXIMUM_PIXEL_DENSITY));
	}


	//+==========================================================
	//+ ========== Icons

	public static final IconMarker SYNTH_IMAGE_MARKER = new IconMarker();
	/**
	 * Each marker field holds its own instance, created when the class is initialised, and the
	 * fields are never reassigned.
	 */
	public static final IconMarker PAUSE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker PLAY_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FLAG_IMAGE_MARKER = new IconMarker();
	public static final IconMarker BUILD_IMAGE_MARKER = new IconMarker();

	/**
	 * Equals MAXIMUM_PIXEL_DENSITY (2), so this standard density sits at the top of the range that
	 * getValidPixelDensity accepts.
	 */
	public static final int STANDARD_PIXEL_DENSITY = 2;

	/**
	 * JavaFX Color objects are immutable, so sharing this single Paint, and the other Color-valued
	 * fields below, across views cannot let one view alter another.
	 */
	public static final Paint VIEW_WINDOW_RECTANGLE_STROKE = Color.YELLOW;

	/**
	 * Holds 30, the same number as SCRATCH_FPS, STANDARD_FPS and MINIMUM_FPS, but as a separate
	 * literal; changing one of them does not change the others.
	 */
	public static final int NORMAL_SCRATCH_FRAMES_PER_SECOND = 30;


	//+==========================================================
	//+ ========== External Functions

	//=== Binary Operators
	public static final String BIN_L_ARG_NAME = "left";
	/**
	 * "left" and "right" also serve as turn-function aliases and as frame instance-method names
	 * below, so a lookup by this text alone matches more than one meaning.
	 */
	public static final String BIN_R_ARG_NAME = "right";

	/**
	 * The left operand is argument 0 and the right operand argument 1, matching the reading order
	 * of a binary expression.
	 */
	public static final int BIN_L_INDEX = 0;
	public static final int BIN_R_INDEX = 1;


	//=== Maths Operations
	public static final String FLOOR_FUNCTION_NAME = "floor";
	/**
	 * Each maths function name is a distinct lowercase string, and none of them repeats the
	 * operator symbols defined under Keywords / Operators.
	 */
	public static final String CEILING_FUNCTION_NAME = "ceiling";
	public static final String ABS_FUNCTION_NAME = "abs";
	public static final String SQUARE_ROOT_FUNCTION_NAME = "sqrt";

	//=== trig
	public static final String SIN_FUNCTION_NAME = "sin";
	public static final String ASIN_FUNCTION_NAME = "asin";
	public static final String COS_FUNCTION_NAME = "cos";
	public static final String ACOS_FUNCTION_NAME = "acos";
	public static final String ATAN_FUNCTION_NAME = "atan";
	public static final String ATAN2_FUNCTION_NAME = "atan2";
	/**
	 * "first" and "second" are the same argument names that pow and join use, so the three
	 * two-argument functions share one naming scheme.
	 */
	public static final String ATAN2_FIRST_ARGUMENT_NAME = "first";
	public static final String ATAN2_SECOND_ARGUMENT_NAME = "second";

	//=== exponentiation
	public static final String POWER_FUNCTION_NAME = "pow";
	public static final String POWER_FIRST_ARGUMENT_NAME = "first";
	public static final String POWER_SECOND_ARGUMENT_NAME = "second";

	public static final String TAN_FUNCTION_NAME = "tan";
	public static final String NATURAL_LOG_FUNCTION_NAME = "ln";
	public static final String LOG_10_FUNCTION_NAME = "log";

	/**
	 * epow and tenpow are separate function names from pow, which takes two arguments, so each of
	 * these needs a name of its own.
	 */
	public static final String E_POWER_FUNCTION_NAME = "epow";
	public static final String TEN_POWER_FUNCTION_NAME = "tenpow";


	//=== Input / Output
	public static final String SAY_FUNCTION_NAME = "say";
	public static final String ASK_FUNCTION_NAME = "ask";
	public static final String DEBUG_FUNCTION_NAME = "debug";
	public static final String PRINT_FUNCTION_NAME = "print";
	/**
	 * print and lprint are separate names, so each can be looked up without clashing with say, ask
	 * or debug.
	 */
	public static final String LPRINT_FUNCTION_NAME = "lprint";


	/**
	 * The text argument is shared by say, think and ask and sits at index 0. For say and think the
	 * duration follows at index 1.
	 */
	public static final String SAY_THINK_ASK_TEXT_ARG_NAME = "text";
	public static final int SAY_THINK_ASK_TEXT_INDEX = 0;


	public static final String SAY_THINK_DURATION_ARG_NAME = "duration";
	/**
	 * With text at 0 and duration at 1, a two-argument call such as say("hi", 2) puts the text
	 * first and the duration second.
	 */
	public static final int SAY_THINK_DURATION_INDEX = 1;


	//=== SPRITE MOVEMENT
	public static final String TURN_RIGHT_FUNCTION_NAME = "turnRight";
	/**
	 * Three aliases name the same turn. "right" also equals BIN_R_ARG_NAME and
	 * RIGHT_FRAME_INSTANCE_METHOD_NAME, so that string has several meanings in this class.
	 */
	public static final String TURN_RIGHT_FUNCTION_NAME_2 = "tr";
	public static final String TURN_RIGHT_FUNCTION_NAME_3 = "right";

	public static final String TURN_LEFT_FUNCTION_NAME = "turnLeft";
	/**
	 * Mirrors the turn-right aliases. "left" likewise equals BIN_L_ARG_NAME and
	 * LEFT_FRAME_INSTANCE_METHOD_NAME.
	 */
	public static final String TURN_LEFT_FUNCTION_NAME_2 = "tl";
	public static final String TURN_LEFT_FUNCTION_NAME_3 = "left";

	public static final String CHECK_EDGE_BOUNCE_FUNCTION_NAME = "checkEdgeBounce";


	//=== SPRITE VISIBILITY
	public static final String HIDE_SPRITE_FUNCTION_NAME = "hide";
	public static final String SHOW_SPRITE_FUNCTION_NAME = "show";


	//=== GOTO X Y
	public static final String GOTO_XY_FUNCTION_NAME = "goXY";
	/**
	 * goXY and moveTo are aliases. Both use the x argument at index 0 and the y argument at index
	 * 1, as set under GO TO X Y.
	 */
	public static final String GOTO_XY_FUNCTION_NAME_2 = "moveTo";

	//=== GLIDE TO
	public static final String GLIDE_TO_X_Y_FUNCTION_NAME = "glideTo";
	/**
	 * The glide variants use their own argument layouts, declared under GLIDE TO X Y. For example,
	 * glideTo takes x, y and time at indexes 0, 1 and 2, while glideToMouse takes time alone at
	 * index 0.
	 */
	public static final String GLIDE_TO_MOUSE_FUNCTION_NAME = "glideToMouse";
	public static final String GLIDE_TO_RANDOM_FUNCTION_NAME = "glideToRandom";
	public static final String GLIDE_TO_SPRITE_FUNCTION_NAME = "glideToSprite";


	//=== WAIT TIME
	public static final String WAIT_TIME_FUNCTION_NAME = "waitTime";

	public static final String WAIT_TIME_ARG_NAME = "time";
	/**
	 * waitTime takes one argument, "time", at index 0.
	 */
	public static final int WAIT_TIME_INDEX = 0;


	public static final String WAIT_UNTIL_FUNCTION_NAME = "waitUntil";

	/**
	 * The single argument of waitUntil is named "conditional" and is at index 0.
	 */
	public static final String WAIT_UNTIL_ARG_NAME = "conditional";
	public static final int WAIT_UNTIL_INDEX = 0;


	//=== FIND SPRITE
	public static final String FIND_SPRITE_FUNCTION_NAME = "findSprite";

	//=== FIND SPRITE
	public static final String FIND_SPRITE_NAME_ARG_NAME = "name";

	//=== Get variable
	public static final String GET_VARIABLE_INSTANCE_METHOD_NAME = "getVariable";

	//=== Get variable
	public static final String GET_VARIABLE_INSTANCE_METHOD_VARIABLE_NAME_ARGUMENT_NAME = "name";


	//=== DUMP VARS
	public static final String DUMP_ALL_VARS_FUNCTION_NAME = "dumpAllVars";
	public static final String DUMP_STAGE_VARS_FUNCTION_NAME = "dumpStageVars";
	/**
	 * The three dump names are distinct strings covering all variables, stage variables and the
	 * caller's own variables.
	 */
	public static final String DUMP_MY_VARS_FUNCTION_NAME = "dumpMyVars";

	//=== Rotate Style
	public static final String LEFT_RIGHT_ROTATE_FUNCTION_NAME = "makeLeftRightRotate";
	public static final String NO_ROTATE_FUNCTION_NAME = "makeNoRotate";
	public static final String NORMAL_ROTATE_FUNCTION_NAME = "makeNormalRotate";


	//=== Switch Frame
	public static final String NEXT_COSTUME_FUNCTION_NAME = "nextCostume";
	/**
	 * Costume and backdrop use parallel next/set name pairs. Both set functions take their name
	 * through the shared argument declared below.
	 */
	public static final String SET_COSTUME_FUNCTION_NAME = "setCostume";

	public static final String NEXT_BACKDROP_FUNCTION_NAME = "nextBackdrop";
	public static final String SET_BACKDROP_FUNCTION_NAME = "setBackdrop";

	public static final String SET_COSTUME_OR_BACKDROP_NAME_ARGUMENT_NAME = "name";
	/**
	 * setCostume and setBackdrop share this one argument, "name" at index 0, so changing it
	 * affects both functions.
	 */
	public static final int SET_COSTUME_OR_BACKDROP_NAME_ARGUMENT_INDEX = 0;

	/**
	 * A separate name from setBackdrop, so the waiting form can be looked up on its own.
	 */
	public static final String SET_BACKDROP_AND_WAIT_FUNCTION_NAME = "setBackdropAndWait";


	//=== GET HEADING
	public static final String GET_HEADING_FUNCTION_NAME = "getHeading";
	/**
	 * getHeading and getDirection are aliases, while getAngle is a separate name. That matches the
	 * separate angle and heading attributes under Sprite attributes.
	 */
	public static final String GET_HEADING_ALT_FUNCTION_NAME = "getDirection";
	public static final String GET_ANGLE_FUNCTION_NAME = "getAngle";


	//=== SET HEADING
	public static final String SET_HEADING_FUNCTION_NAME = "setHeading";
	/**
	 * setHeading and setDirection are aliases that share the "value" argument at index 0.
	 */
	public static final String SET_HEADING_ALT_FUNCTION_NAME = "setDirection";

	public static final String SET_HEADING_VALUE_ARG_NAME = "value";
	public static final int SET_HEADING_VALUE_INDEX = 0;


	//=== SET ANGLE
	public static final String SET_ANGLE_FUNCTION_NAME = "setAngle";

	public static final String SET_ANGLE_VALUE_ARG_NAME = "value";
	/**
	 * setAngle, setHeading, setSize and changeSize each take one argument named "value" at index
	 * 0, so the four share that layout.
	 */
	public static final int SET_ANGLE_VALUE_INDEX = 0;


	//=== SET SIZE
	public static final String SET_SIZE_FUNCTION_NAME = "setSize";
	/**
	 * getSize takes no argument entry here. Only setSize has an argument declared below.
	 */
	public static final String GET_SIZE_FUNCTION_NAME = "getSize";

	public static final String SET_SIZE_VALUE_ARG_NAME = "value";
	public static final int SET_SIZE_VALUE_INDEX = 0;


	//=== CHANGE SIZE
	public static final String CHANGE_SIZE_BY_FUNCTION_NAME = "changeSize";

	public static final String CHANGE_SIZE_VALUE_ARG_NAME = "value";
	public static final int CHANGE_SIZE_VALUE_INDEX = 0;


	//=== RANDOM INT
	public static final String RANDOM_INT_FUNCTION_NAME = "randomInt";

	public static final String RANDOM_INT_FROM_ARG_NAME = "from";
	/**
	 * "from" is argument 0 and "to" argument 1, so randomInt(1, 6) passes 1 as the lower end and 6
	 * as the upper end.
	 */
	public static final int RANDOM_INT_FROM_INDEX = 0;

	public static final String RANDOM_INT_TO_ARG_NAME = "to";
	public static final int RANDOM_INT_TO_INDEX = 1;


	//=== RANDOM FLOAT
	public static final String RANDOM_FLOAT_FUNCTION_NAME = "random";

	/**
	 * The float version uses the same from and to layout as randomInt. Its function name "random"
	 * equals LIST_RANDOM_ITEM_FUNCTION_NAME, LIST_RANDOM_ITEM_STRING_NAME and
	 * LEGACY_RANDOM_INDEX_STRING.
	 */
	public static final String RANDOM_FLOAT_FROM_ARG_NAME = "from";
	public static final int RANDOM_FLOAT_FROM_INDEX = 0;

	public static final String RANDOM_FLOAT_TO_ARG_NAME = "to";
	public static final int RANDOM_FLOAT_TO_INDEX = 1;



	//=== KEY PRESSED
	public static final String KEY_PRESSED_FUNCTION_NAME = "keyPressed";
	/**
	 * Has its own name, separate from keyPressed, but uses the same "key" argument at index 0.
	 */
	public static final String SCRATCH_KEY_PRESSED_FUNCTION_NAME = "sKeyPressed";

	public static final String KEY_PRESSED_KEY_ARG_NAME = "key";
	/**
	 * "key" is also KEY_EVENT_LABEL, KEY_KEYWORD and KEY_COMMAND_INFO_OPTION_ID, so this string is
	 * not unique to the argument.
	 */
	public static final int KEY_PRESSED_KEY_INDEX = 0;



	//=== MOVE FWD
	public static final String MOVE_FORWARD_FUNCTION_NAME = "forward";
	/**
	 * Three aliases for moving forward. All of them take "distance" at index 0.
	 */
	public static final String MOVE_FORWARD_FUNCTION_NAME_2 = "fd";
	public static final String MOVE_FORWARD_FUNCTION_NAME_3 = "move";

	public static final String FORWARD_DISTANCE_ARG_NAME = "distance";
	public static final int FORWARD_DISTANCE_INDEX = 0;


	//=== GO TO X Y
	public static final String GO_TO_X_ARG_NAME = "x";
	/**
	 * x comes before y, so goXY(10, 20) passes 10 as x and 20 as y.
	 */
	public static final int GO_TO_X_INDEX = 0;

	public static final String GO_TO_Y_ARG_NAME = "y";
	public static final int GO_TO_Y_INDEX = 1;



	//=== GLIDE TO X Y
	public static final String GLIDE_TO_X_ARG_NAME = "x";
	public static final int GLIDE_TO_X_INDEX = 0;

	public static final String GLIDE_TO_Y_ARG_NAME = "y";
	public static final int GLIDE_TO_Y_INDEX = 1;

	public static final String GLIDE_TO_TIME_ARG_NAME = "time";
	/**
	 * Time is the third argument of glideTo, after x and y. glideTo(0, 0, 2) therefore passes 2 as
	 * the time.
	 */
	public static final int GLIDE_TO_TIME_INDEX = 2;


	public static final String GLIDE_TO_RANDOM_TIME_ARG_NAME = "time";
	/**
	 * With no target coordinates, the time moves to index 0 for glideToRandom and glideToMouse.
	 */
	public static final int GLIDE_TO_RANDOM_TIME_INDEX = 0;

	public static final String GLIDE_TO_MOUSE_TIME_ARG_NAME = "time";
	public static final int GLIDE_TO_MOUSE_TIME_INDEX = 0;


	public static final String GLIDE_TO_SPRITE_SPRITE_ARG_NAME = "sprite";
	/**
	 * glideToSprite puts the sprite first at index 0 and the time second at index 1.
	 */
	public static final int GLIDE_TO_SPRITE_SPRITE_INDEX = 0;

	public static final String GLIDE_TO_SPRITE_TIME_ARG_NAME = "time";
	public static final int GLIDE_TO_SPRITE_TIME_INDEX = 1;


	//=== Turn Angle
	public static final String TURN_ANGLE_ARG_NAME = "angle";
	/**
	 * Both turn directions share this "angle" argument at index 0.
	 */
	public static final int TURN_ANGLE_INDEX = 0;

	//=== Debug
	public static final String DEBUG_TEXT_ARG_NAME = "text";
	/**
	 * Debug output takes its text at index 0, the same position that say, think and ask use.
	 */
	public static final int DEBUG_TEXT_INDEX = 0;


	//+ ================ Project PATHS

	public static final String LIBRARY_SYSTEM_FOLDER_NAME = "media";
	/**
	 * The libs subfolder name is kept separate from the media folder name, so either can change
	 * without the other.
	 */
	public static final String LIBRARY_SYSTEM_FOLDER_LIB_SUBFOLDER_NAME = "libs";


	//+ ================ Library files
	public static final String BACKDROP_LIBRARY_JSON_FILENAME = "backdropLibrary.json";
	/**
	 * Four library index files, one each for backdrops, costumes, sprites and sounds. All four
	 * share the .json suffix and differ only in their prefix.
	 */
	public static final String COSTUME_LIBRARY_JSON_FILENAME = "costumeLibrary.json";
	public static final String SPRITE_LIBRARY_JSON_FILENAME = "spriteLibrary.json";
	public static final String SOUND_LIBRARY_JSON_FILENAME = "soundLibrary.json";


	//+==========================================================
	//+ ========== Resource Names
	public static final String GENERAL_STYLE_CSS_RESOURCE_NAME = "/glitter.css";
	/**
	 * Both stylesheet names are classpath resources with a leading slash.
	 */
	public static final String DARK_MODE_STYLE_CSS_RESOURCE_NAME = "/glitter-dark.css";


	//+==========================================================
	//+ ========== DISC WRITE
	public static final long PREFS_SAVE_DELAY = 10 * 1000;
	/**
	 * Both delays evaluate to 10 * 1000, which is 10000, and can be tuned separately.
	 */
	public static final long PROJECT_SAVE_DELAY = 10 * 1000;


	//+==========================================================
	//+ Default Resolutions

	public static final int SCRATCH_STAGE_WIDTH = 480;
	/**
	 * The Scratch stage and the standard stage below have identical size and rate: 480 by 360 at
	 * 30.
	 */
	public static final int SCRATCH_STAGE_HEIGHT = 360;
	public static final int SCRATCH_FPS = 30;

	public static final int STANDARD_STAGE_WIDTH = 480;
	public static final int STANDARD_STAGE_HEIGHT = 360;
	public static final int STANDARD_FPS = 30;


	/**
	 * The wide stage keeps a height of 360 and widens to 640, with a rate of 60, which equals
	 * MAXIMUM_FPS.
	 */
	public static final int STANDARD_WIDE_STAGE_WIDTH = 640;
	public static final int STANDARD_WIDE_STAGE_HEIGHT = 360;
	public static final int STANDARD_WIDE_FPS = 60;


	//+ =========== GENERAL IMAGE LIMITS
	public static final int TEMP_COSTUME_MAX_WIDTH = 200;
	/**
	 * A temporary costume is limited to 200 wide by 100 high.
	 */
	public static final int TEMP_COSTUME_MAX_HEIGHT = 100;

	/**
	 * Frame limits run from 16 to 480 wide and from 16 to 360 high. The upper bounds equal the 480
	 * by 360 Scratch stage.
	 */
	public static final int MAXIMUM_FRAME_MAX_WIDTH = 480;
	public static final int MINIMUM_FRAME_MAX_WIDTH = 16;
	public static final int MAXIMUM_FRAME_MAX_HEIGHT = 360;
	public static final int MINIMUM_FRAME_MAX_HEIGHT = 16;


	//+==========================================================
	//+ ========== File Names
	public static final String SCRATCH_2_PROJECT_FILE_NAME = "project.json";
	/**
	 * The Scratch 2 and Scratch 3 project names, and PROJECT_JSON_FILE_NAME, all hold
	 * "project.json", so the file name alone does not tell the formats apart.
	 */
	public static final String SCRATCH_3_PROJECT_FILE_NAME = "project.json";
	public static final String SCRATCH_3_SPRITE_FILE_NAME = "sprite.json";
	/**
	 * The bundle suffixes are what separate Scratch 2 from Scratch 3 files, since the project file
	 * inside has the same name in both.
	 */
	public static final String SCRATCH_2_FILE_BUNDLE_SUFFIX = ".sb2";
	public static final String SCRATCH_3_FILE_BUNDLE_SUFFIX = ".sb3";

	/**
	 * The int literal 20 widens to 20.0, so this equals TREE_ICON_PREFERRED_SIZE, but the two are
	 * set separately.
	 */
	public static final double PROJECT_TREE_ICON_PREFERRED_SIZE = 20;
	public static final double ICON_PREFERRED_SIZE = 64.0;
	public static final double TREE_ICON_PREFERRED_SIZE = 20.0;


	//+==========================================================
	//+ ========== File Bucket class names

	public static final String SPRITE_CLASS_NAME_FOR_FILE_BUCKET = "sprite";
	/**
	 * Each file-bucket name is a short lowercase string. "data" is reused below as
	 * C64_MODEL_DESIGN_DATA_NAME, which is defined from it.
	 */
	public static final String SCRIPT_COMPONENT_NAME_FOR_FILE_BUCKET = "script";
	public static final String DATA_COMPONENT_NAME_FOR_FILE_BUCKET = "data";
	public static final String IMAGE_CLASS_NAME_FOR_FILE_BUCKET = "image";
	public static final String AUDIO_CLASS_NAME_FOR_FILE_BUCKET = "audio";
	public static final String GENERAL_IMAGE_ITEM_NAME_FOR_FILE_BUCKET = "gimages";
	public static final String GENERAL_AUDIO_ITEM_NAME_FOR_FILE_BUCKET = "gsounds";
	public static final String GENERAL_SYNTHS_ITEM_NAME_FOR_FILE_BUCKET = "gsynths";

	/**
	 * The current file version is the plain text "alpha" rather than a number.
	 */
	public static final String CURRENT_PROJECT_FILE_VERSION = "alpha";

	public static final String STAGE_CLASS_NAME_FOR_FILE_BUCKET = "stage";
	/**
	 * The stage has several distinct marker strings in this class: "_STAGE_" here, "[STAGE]" for
	 * messages, "Stage" and "__STAGE__" for error output. Each marks a different use and they do
	 * not compare equal.
	 */
	public static final String STAGE_SAVE_OBJECT_NAME = "_STAGE_";


	public static final String ACTION_SET_CLASS_NAME_FOR_FILE_BUCKET = "actions";

	public static final String SCENE_CLASS_NAME_FOR_FILE_BUCKET = "scene";
	/**
	 * "primaryactions" is a separate bucket name from "actions", so the primary set is stored
	 * apart from the general action-set class.
	 */
	public static final String PRIMARY_ACTION_SET_NAME_FOR_FILE_BUCKET = "primaryactions";



	//+==========================================================
	//+ ========== Stage / Sprites

	public static final String STAGE_VARIABLE_NAME = "stage";
	/**
	 * "sounds" appears both here and as SOUNDS_GLOBAL_VARIABLE, as well as
	 * HTML_SOUNDS_FOLDER_NAME.
	 */
	public static final String SPRITES_VARIABLE_NAME = "sprites";
	public static final String SOUNDS_VARIABLE_NAME = "sounds";
	public static final String SOUNDS_GLOBAL_VARIABLE = "sounds";
	/**
	 * The global sounds and marks each have a short alias, "sfx" and "m".
	 */
	public static final String SOUNDS_GLOBAL_ALT_VARIABLE = "sfx";
	public static final String MARKS_GLOBAL_VARIABLE = "marks";
	public static final String MARKS_GLOBAL_ALT_VARIABLE = "m";
	public static final String THIS_VARIABLE_NAME = "this";

	//=== Events
	public static final String FLAG_EVENT_LABEL = "flag";
	public static final String SPRITE_CLICKED_EVENT_LABEL = "clicked";
	/**
	 * Sprite and stage clicks share the label "clicked", also held by CLICKED_KEYWORD, so the
	 * label alone does not say which object was clicked.
	 */
	public static final String STAGE_CLICKED_EVENT_LABEL = "clicked";
	public static final String SPRITE_CLONED_EVENT_LABEL = "cloned";
	/**
	 * The message event label "on" is the same text as ON_KEYWORD.
	 */
	public static final String MESSAGE_EVENT_LABEL = "on";
	public static final String BACKDROP_EVENT_LABEL = "backdrop";
	public static final String TIMER_EVENT_LABEL = "timer";
	public static final String LOUDNESS_EVENT_LABEL = "loudness";
	public static final String KEY_EVENT_LABEL = "key";

	//=== Sprite attributes
	public static final String SPRITE_X_VARIABLE_NAME = "spriteX";
	public static final String SPRITE_Y_VARIABLE_NAME = "spriteY";
	public static final String SPRITE_DIRECTION_VARIABLE_NAME = "direction";
	/**
	 * "direction" and "heading" are alternative names for one sprite attribute. "angle" is
	 * declared as a separate attribute.
	 */
	public static final String SPRITE_ALT_DIRECTION_VARIABLE_NAME = "heading";
	public static final String SPRITE_ANGLE_VARIABLE_NAME = "angle";
	public static final String SPRITE_SIZE_VARIABLE_NAME = "size";
	public static final String COSTUME_INDEX_VARIABLE_NAME = "costumeIndex";
	public static final String COSTUME_NAME_VARIABLE_NAME = "costumeName";
	/**
	 * Costume attributes come in index, name and general forms. The Scratch conversion below maps
	 * "costume name" to this general form.
	 */
	public static final String COSTUME_GENERAL_VARIABLE_NAME = "costume";
	public static final String BACKDROP_INDEX_VARIABLE_NAME = "backdropIndex";
	public static final String BACKDROP_GENERAL_VARIABLE_NAME = "backdrop";
	public static final String COMPUTE_VALUE_ATTRIBUTE_NAME = "value";
	public static final String EFFECT_VARIABLE_NAME = "effect";
	public static final String NET_VARIABLE_NAME = "net";
	public static final String FRAMES_VARIABLE_NAME = "frames";
	/**
	 * "fs" is the short alias for "frames".
	 */
	public static final String FRAMES_VARIABLE_ALT_NAME = "fs";
	public static final String MOUSE_X_VARIABLE_NAME = "mouseX";
	public static final String MOUSE_Y_VARIABLE_NAME = "mouseY";
	public static final String USERNAME_VARIABLE_NAME = "username";
	public static final String DAYS_SINCE_2000_VARIABLE_NAME = "daysSince2000";
	public static final String SYSTEM_FRAME_VARIABLE_NAME = "systemFrame";
	/**
	 * The system frame and frame-quantum names are separate attributes that differ only by suffix.
	 */
	public static final String SYSTEM_FRAME_QUANTUM_VARIABLE_NAME = "systemFrameQuantum";


	//+==========================================================
	//+ ========== Keywords / Operators

	public static final String STRONG_KEYWORD = "strong";
	public static final String PAUSE_KEYWORD = "pause";
	public static final String BREAK_KEYWORD = "break";
	public static final String DOUBLE_KEYWORD = "double";
	public static final String FLOAT_KEYWORD = "float";
	public static final String INT_KEYWORD = "int";
	public static final String BOOLEAN_KEYWORD = "boolean";
	/**
	 * Several symbols are prefixes of others: "&" of "&&", "|" of "||", "=" of "==", "<" of "<=",
	 * ">" of ">=", and "-", "*" and "+" of "-=", "*=" and "+=". A matcher that tests symbols by
	 * prefix must try the two-character forms first to tell them apart.
	 */
	public static final String BOOLEAN_AND_SYMBOL = "&&";
	public static final String BOOLEAN_OR_SYMBOL = "||";
	public static final String BIT_AND_SYMBOL = "&";
	public static final String BIT_OR_SYMBOL = "|";
	public static final String BIT_XOR_SYMBOL = "^";
	public static final String EQUALITY_TEST_SYMBOL = "==";
	public static final String SUBTRACTION_SYMBOL = "-";
	public static final String ADDITION_SYMBOL = "+";
	public static final String MULTIPLICATION_SYMBOL = "*";
	public static final String DIVISION_SYMBOL = "/";
	public static final String MOD_SYMBOL = "%";
	public static final String ROUND_FUNCTION_NAME = "round";
	/**
	 * Join and addition share "+", so the symbol alone does not say whether text is joined or
	 * numbers are added.
	 */
	public static final String JOIN_SYMBOL = "+";
	public static final String JOIN_FUNCTION_NAME = "join";
	public static final String JOIN_FIRST_ARGUMENT_NAME = "first";
	public static final String JOIN_SECOND_ARGUMENT_NAME = "second";
	public static final String LESS_THAN_SYMBOL = "<";
	public static final String GREATER_THAN_SYMBOL = ">";
	public static final String LESS_THAN_EQUALS_SYMBOL = "<=";
	public static final String GREATER_THAN_EQUALS_SYMBOL = ">=";
	public static final String MINUS_EQUALS_OPERATION_SYMBOL = "-=";
	public static final String TIMES_EQUALS_OPERATION_SYMBOL = "*=";
	public static final String ASSIGNMENT_SYMBOL = "=";
	public static final String PLUS_EQUALS_SYMBOL = "+=";
	/**
	 * The uppercase type names NET, EFFECT and FRAMES pair with the lowercase variable names net,
	 * effect and frames declared above.
	 */
	public static final String NET_TYPE_NAME = "NET";
	public static final String EFFECT_TYPE_NAME = "EFFECT";
	public static final String FRAMES_TYPE_NAME = "FRAMES";


	//+==========================================================
	//+ ========== Effects

	public static final String COLOUR_EFFECT_VARIABLE_NAME = "color";
	public static final String FISHEYE_EFFECT_VARIABLE_NAME = "fisheye";
	public static final String WHIRL_EFFECT_VARIABLE_NAME = "whirl";
	public static final String PIXELATE_EFFECT_VARIABLE_NAME = "pixelate";
	public static final String MOSAIC_EFFECT_VARIABLE_NAME = "mosaic";
	public static final String BRIGHTNESS_EFFECT_VARIABLE_NAME = "brightness";
	public static final String GHOST_EFFECT_VARIABLE_NAME = "ghost";
	/**
	 * "clear" is also CLEAR_GRAPHICS_FUNCTION_NAME, so the text does not say whether effects or
	 * graphics are cleared.
	 */
	public static final String EFFECT_CLEAR_INSTANCE_METHOD_NAME = "clear";


	//+==========================================================
	//+ ========== Pen / Layers

	public static final String PEN_UP_FUNCTION_NAME = "penUp";
	public static final String PEN_DOWN_FUNCTION_NAME = "penDown";
	public static final String CLEAR_GRAPHICS_FUNCTION_NAME = "clear";
	public static final String TO_FRONT_FUNCTION_NAME = "toFront";
	public static final String TO_BACK_FUNCTION_NAME = "toBack";
	public static final String STEP_BACK_FUNCTION_NAME = "stepBack";
	/**
	 * Each layer step has two names, stepBack or lowerLayer and stepForwards or raiseLayer. All
	 * four take "layers" at index 0.
	 */
	public static final String STEP_FORWARD_FUNCTION_NAME = "stepForwards";
	public static final String STEP_BACK_FUNCTION_NAME_ALT = "lowerLayer";
	public static final String STEP_FORWARD_FUNCTION_NAME_ALT = "raiseLayer";
	public static final String STEP_FUNCTION_LAYERS_ARG_NAME = "layers";
	public static final int STEP_FUNCTION_LAYERS_ARG_INDEX = 0;
	/**
	 * Written as a literal, this matches EFFECT_VARIABLE_NAME, then ".", then
	 * EFFECT_CLEAR_INSTANCE_METHOD_NAME only while those keep their current values; renaming
	 * either does not update it.
	 */
	public static final String CLEAR_FILTERS_FUNCTION_NAME_WITH_EFFECT_VARIABLE = "effect.clear";
	public static final String STAMP_COSTUME_FUNCTION_NAME = "stamp";
	/**
	 * The change-pen functions take "adjust" and the set-pen functions take "value". Both sit at
	 * index 0, as CHANGE_PEN_ADJUST_ARGUMENT_INDEX shows for the change form.
	 */
	public static final String CHANGE_PEN_ADJUST_ARGUMENT_NAME = "adjust";
	public static final String SET_PEN_VALUE_ARGUMENT_NAME = "value";
	public static final String CHANGE_PEN_TRANSPARENCY_FUNCTION_NAME = "changePenFade";
	public static final String SET_PEN_TRANSPARENCY_FUNCTION_NAME = "setPenFade";
	public static final String SET_PEN_HUE_FUNCTION_NAME = "setPenHue";
	public static final String SET_PEN_HUE_S2_FUNCTION_NAME = "setPenHueS2";
	public static final String SET_PEN_BRIGHTNESS_FUNCTION_NAME = "setPenBright";
	public static final String CHANGE_PEN_BRIGHTNESS_FUNCTION_NAME = "changePenBright";
	public static final String SET_GHOST_VALUE_FUNCTION_NAME = "setGhost";
	public static final String CHANGE_GHOST_VALUE_FUNCTION_NAME = "changeGhost";
	public static final String SET_PEN_SATURATION_FUNCTION_NAME = "setPenSaturation";
	public static final String CHANGE_PEN_SATURATION_FUNCTION_NAME = "changePenSaturation";
	public static final String SET_PEN_COLOUR_FUNCTION_NAME = "setPenColor";
	public static final String SET_PEN_SHADE_FUNCTION_NAME = "setPenShade";
	public static final String SET_PEN_SIZE_FUNCTION_NAME = "setPenSize";
	public static final String CHANGE_PEN_HUE_FUNCTION_NAME = "changePenHue";
	public static final String CHANGE_PEN_HUE_S2_FUNCTION_NAME = "changePenHueS2";

	//=== String functions
	public static final String STRING_CHAR_AT_INDEX_PARAMETER_NAME = "index";
	public static final String STRING_CHAR_AT_START_PARAMETER_NAME = "first";
	/**
	 * The same "sCharAt" text serves as both a function name and an instance method name below.
	 */
	public static final String SCRATCH_STRING_CHAR_AT_FUNCTION_NAME = "sCharAt";
	public static final String STRING_LENGTH_FUNCTION_NAME = "stringLength";
	public static final String GENERAL_STRING_BASE_VALUE_NAME = "text";

	public static final String CHANGE_PEN_COLOUR_FUNCTION_NAME = "changePenColor";
	public static final String CHANGE_PEN_SHADE_FUNCTION_NAME = "changePenShade";
	public static final String CHANGE_PEN_SIZE_FUNCTION_NAME = "changePenSize";
	public static final int CHANGE_PEN_ADJUST_ARGUMENT_INDEX = 0;

	public static final String DEFAULT_STRING_VALUE = "moo";
	/**
	 * The Glitter bundle suffix ".gtr" is distinct from the Scratch .sb2, .sb3 and .sprite3
	 * suffixes.
	 */
	public static final String GLITTER_BUNDLE_SUFFIX = ".gtr";

	/**
	 * charAt, sCharAt and length are instance-method names. "length" also equals
	 * LIST_LENGTH_INSTANCE_VARIABLE_NAME.
	 */
	public static final String STRING_CHAR_AT_INSTANCE_METHOD_NAME = "charAt";
	public static final String SCRATCH_STRING_CHAR_AT_INSTANCE_METHOD_NAME = "sCharAt";
	public static final String STRING_LENGTH_INSTANCE_METHOD_NAME = "length";


	//+==========================================================
	//+ ========== Audio

	public static final String PLAY_SOUND_FUNCTION_NAME = "playSound";
	public static final String PLAY_SOUND_AND_WAIT_FUNCTION_NAME = "playSoundAndWait";
	public static final String PLAY_SOUND_INSANCE_METHOD_NAME = "play";
	/**
	 * The sound instance methods play and playAndWait are separate from the function forms
	 * playSound and playSoundAndWait. Both forms take "name".
	 */
	public static final String PLAY_SOUND_AND_WAIT_INSTANCE_METHOD_NAME = "playAndWait";
	public static final String PLAY_SOUND_AND_WAIT_NAME_ATTRIBUTE_NAME = "name";
	public static final String PLAY_SOUND_NAME_ATTRIBUTE_NAME = "name";
	public static final String CLEAR_SOUND_EFFECTS_FUNCTION_NAME = "clearSoundsEffects";
	public static final String STOP_SOUNDS_FUNCTION_NAME = "stopSounds";
	public static final String SET_PAN_EFFECT_FUNCTION_NAME = "setPan";
	public static final String SET_PITCH_EFFECT_FUNCTION_NAME = "setPitch";
	public static final String SET_VOLUME_FUNCTION_NAME = "setVolume";
	public static final String GET_VOLUME_FUNCTION_NAME = "getVolume";
	public static final String CHANGE_PAN_EFFECT_FUNCTION_NAME = "changePan";
	public static final String CHANGE_PITCH_EFFECT_FUNCTION_NAME = "changePitch";
	public static final String CHANGE_VOLUME_FUNCTION_NAME = "changeVolume";

	/**
	 * "setup" equals VARIABLE_SETUP_INSTANCE_FUNCTION_NAME.
	 */
	public static final String SETUP_FUNCTION_NAME = "setup";


	//+==========================================================
	//+ ========== Lists

	public static final String LIST_ADD_FUNCTION_NAME = "add";
	public static final String LIST_PUSH_FUNCTION_NAME = "push";
	public static final String LIST_POP_FUNCTION_NAME = "pop";
	public static final String LIST_LENGTH_INSTANCE_VARIABLE_NAME = "length";
	public static final String LIST_FIRST_ITEM_FUNCTION_NAME = "first";
	public static final String LIST_LAST_ITEM_FUNCTION_NAME = "last";
	public static final String LIST_RANDOM_ITEM_FUNCTION_NAME = "random";
	public static final String LIST_REMOVE_ITEM_FUNCTION_NAME = "removeAt";
	public static final String LIST_REMOVE_LAST_ITEM_FUNCTION_NAME = "removeLast";
	public static final String LIST_REMOVE_ALL_FUNCTION_NAME = "removeAll";
	public static final String LIST_INSERT_ITEM_FUNCTION_NAME = "insertAt";
	/**
	 * "contains" is shared by this constant, LIST_IS_CONTAINS_TYPED_FUNCTION_NAME and
	 * STRING_CONTAINS_FUNCTION_NAME. "containsValue" is the only distinct list-contains name.
	 */
	public static final String CONTAINS_ITEM_FUNCTION_NAME = "contains";
	public static final String LIST_INSERT_RANDOM_FUNCTION_NAME = "insertRandom";
	public static final String LIST_REMOVE_RANDOM_FUNCTION_NAME = "removeRandom";
	public static final String LIST_IS_CONTAINS_GENERAL_FUNCTION_NAME = "containsValue";
	public static final String LIST_IS_CONTAINS_TYPED_FUNCTION_NAME = "contains";
	public static final String LIST_INDEX_OF_FUNCTION_NAME = "indexOf";
	public static final String STRING_CONTAINS_FUNCTION_NAME = "contains";
	public static final String STRING_CONTAINS_ITEM_ARGUMENT_NAME = "item";
	/**
	 * The string contains function takes "item" at index 0.
	 */
	public static final int STRING_CONTAINS_ITEM_ARGUMENT_INDEX = 0;

	public static final String SCRATCH_VAR_X_ARGUMENT_NAME = "x";
	public static final String SCRATCH_VAR_Y_ARGUMENT_NAME = "y";
	public static final int SCRATCH_VAR_X_ARGUMENT_INDEX = 0;
	/**
	 * Scratch variable display positions use x at index 0 and y at index 1.
	 */
	public static final int SCRATCH_VAR_Y_ARGUMENT_INDEX = 1;


	//+==========================================================
	//+ ========== Sensing

	public static final String IS_MOUSE_PRESSED_FUNCTION_NAME = "isMousePressed";
	public static final String TOUCHING_SPRITE_FUNCTION_NAME = "touching";
	public static final String TOUCHING_SPRITE_REF_VARIABLE_NAME = "sprite";
	/**
	 * touching takes the sprite reference at index 0, the same position that distanceTo, goSprite
	 * and pointSprite use.
	 */
	public static final int TOUCHING_SPRITE_REF_VARIABLE_INDEX = 0;
	public static final String TOUCHING_MOUSE_FUNCTION_NAME = "touchingMouse";
	public static final String TOUCHING_POINT_FUNCTION_NAME = "touchingPoint";
	public static final String TOUCHING_POINT_X_ARGUMENT_NAME = "x";
	public static final String TOUCHING_POINT_Y_ARGUMENT_NAME = "y";
	public static final int TOUCHING_POINT_X_ARGUMENT_INDEX = 0;
	/**
	 * touchingPoint(x, y) takes x at index 0 and y at index 1.
	 */
	public static final int TOUCHING_POINT_Y_ARGUMENT_INDEX = 1;
	public static final String TOUCHING_EDGE_FUNCTION_NAME = "touchingEdge";
	public static final String TOUCHING_COLOUR_FUNCTION_NAME = "touchingColor";
	/**
	 * touchingColor takes "rgb" at index 0. colorTouchingColor takes "mine" at 0 and "other" at 1,
	 * so the caller's own colour comes first.
	 */
	public static final String COLOUR_TOUCHING_COLOUR_FUNCTION_NAME = "colorTouchingColor";
	public static final String GET_USER_NAME_FUNCTION_NAME = "getUserName";
	public static final String IS_CLONE_FUNCTION_NAME = "isClone";
	public static final String DISTANCE_TO_MOUSE_FUNCTION_NAME = "mouseDistance";
	public static final String DISTANCE_TO_SPRITE_FUNCTION_NAME = "distanceTo";
	public static final String DISTANCE_TO_SPRITE_REF_VARIABLE_NAME = "sprite";
	public static final int DISTANCE_TO_SPRITE_REF_VARIABLE_INDEX = 0;
	public static final String GO_TO_SPRITE_REF_VARIABLE_NAME = "sprite";
	public static final int GO_TO_SPRITE_REF_VARIABLE_INDEX = 0;
	public static final String POINT_TO_SPRITE_REF_VARIABLE_NAME = "sprite";
	public static final int POINT_TO_SPRITE_REF_VARIABLE_INDEX = 0;
	public static final String TIMER_VARIABLE_NAME = "timer";
	public static final String RESET_TIMER_FUNCTION_NAME = "resetTimer";
	/**
	 * The boolean literals are the lowercase words true and false.
	 */
	public static final String TRUE_KEYWORD = "true";
	public static final String FALSE_KEYWORD = "false";


	//+==========================================================
	//+ ========== Control

	public static final String STOP_ALL_SCRIPTS_FUNCTION_NAME = "stopAll";
	public static final String STOP_OBJECT_SCRIPTS_FUNCTION_NAME = "stopObject";
	/**
	 * Stop variants cover all scripts, one object, this script and other scripts. "stop" is the
	 * shortest name.
	 */
	public static final String STOP_THIS_SCRIPT_FUNCTION_NAME = "stop";
	public static final String STOP_OTHER_SCRIPTS_FUNCTION_NAME = "stopOthers";
	public static final String GO_TO_MOUSE_FUNCTION_NAME = "goMouse";
	public static final String GO_TO_RANDOM_FUNCTION_NAME = "goRandom";
	public static final String GO_TO_SPRITE_FUNCTION_NAME = "goSprite";
	public static final String POINT_TO_SPRITE_FUNCTION_NAME = "pointSprite";
	public static final String POINT_TO_MOUSE_FUNCTION_NAME = "pointMouse";
	public static final String POINT_TO_RANDOM_FUNCTION_NAME = "pointRandom";
	public static final String POINT_TO_XY_FUNCTION_NAME = "pointXY";
	public static final String THINK_FUNCTION_NAME = "think";
	public static final String CLONE_INSTANCE_METHOD_NAME = "clone";
	/**
	 * Both clone constants hold "clone", the same text as CLONE_MARKER_IS_CLONE_VALUE.
	 */
	public static final String CLONE_ME_METHOD_NAME = "clone";
	public static final String TOUCHING_COLOUR_RGB_VARIABLE_NAME = "rgb";
	public static final int TOUCHING_COLOUR_RGB_VARIABLE_INDEX = 0;
	public static final String COLOUR_TOUCHING_COLOUR_MY_RGB_VARIABLE_NAME = "mine";
	public static final int COLOUR_TOUCHING_COLOUR_MY_RGB_VARIABLE_INDEX = 0;
	public static final String COLOUR_TOUCHING_COLOUR_OTHER_RGB_VARIABLE_NAME = "other";
	public static final int COLOUR_TOUCHING_COLOUR_OTHER_RGB_VARIABLE_INDEX = 1;
	public static final String ANSWER_VARIABLE_NAME = "answer";
	public static final String SOUND_LEVEL_VARIABLE_NAME = "soundLevel";
	public static final String VOLUME_VARIABLE_NAME = "volume";
	public static final String TEMPO_VARIABLE_NAME = "tempo";
	/**
	 * DEFAULT_USER_NAME is the fallback value for the username attribute.
	 */
	public static final String DEFAULT_USER_NAME = "glitterx";
	public static final String DEFAULT_ANSWER = "";
	public static final String UNKNOWN_FUNCTION_NAME = "unknown";
	public static final String FOREVER_KEYWORD = "forever";
	public static final String REPEAT_KEYWORD = "repeat";
	public static final String WHILE_KEYWORD = "while";
	public static final String IF_KEYWORD = "if";
	/**
	 * "scratch" introduces a Scratch variable declaration. It is distinct from the control
	 * keywords forever, repeat, while and if.
	 */
	public static final String SCRATCH_VAR_DECLARATION_KEYWORD = "scratch";


	//+==========================================================
	//+ ======== NET

	public static final String START_ADVERTISE_NET_INSTANCE_METHOD_NAME = "startAdvertising";
	public static final String STOP_ADVERTISE_NET_INSTANCE_METHOD_NAME = "stopAdvertising";
	public static final String JOIN_FOUND_NET_INSTANCE_METHOD_NAME = "join";
	public static final String JOIN_FOUND_ITEM_INDEX_ARGUMENT_NAME = "index";
	public static final int JOIN_FOUND_ITEM_INDEX_ARGUMENT_INDEX = 0;
	public static final String FOUND_HOST_COUNT_INSTANCE_METHOD_NAME = "foundHostCount";
	/**
	 * The found-host count has the same text as a method name and as a variable, and "hostCount"
	 * is an alternative variable name.
	 */
	public static final String FOUND_HOST_COUNT_INSTANCE_VARIABLE_NAME = "foundHostCount";
	public static final String ALT_FOUND_HOST_COUNT_INSTANCE_VARIABLE_NAME = "hostCount";
	public static final String CLEAR_FOUND_HOST_INSTANCE_METHOD_NAME = "clearFoundHosts";
	public static final String SET_NET_ID_INSTANCE_METHOD_NAME = "setNetID";
	public static final String SET_NET_ID_ARGUMENT_NAME = "id";
	public static final int SET_NET_ID_ARGUMENT_INDEX = 0;
	public static final String START_ADVERTISE_PORT_ARGUMENT_NAME = "port";
	public static final int START_ADVERTISE_PORT_ARGUMENT_INDEX = 0;
	public static final String START_DISCOVER_PORT_ARGUMENT_NAME = "port";
	public static final int START_DISCOVER_PORT_ARGUMENT_INDEX = 0;
	public static final String SETUP_ADVERTISE_NET_INSTANCE_METHOD_NAME = "setupAdvertise";
	public static final String SETUP_ADVERTISE_NET_PORT_ARG_NAME = "port";
	public static final int SETUP_ADVERTISE_NET_PORT_INDEX = 0;
	public static final String SETUP_ADVERTISE_NET_PULSE_ARG_NAME = "pulse";
	/**
	 * setupAdvertise takes port at index 0 and pulse at index 1.
	 */
	public static final int SETUP_ADVERTISE_NET_PULSE_INDEX = 1;
	public static final String START_DISCOVER_HOSTS_NET_INSTANCE_METHOD_NAME = "startDiscover";
	public static final String STOP_DISCOVER_HOSTS_NET_INSTANCE_METHOD_NAME = "stopDiscover";
	public static final String SETUP_DISCOVER_NET_INSTANCE_METHOD_NAME = "setupDiscover";
	public static final String SETUP_DISCOVER_HOSTS_NET_PORT_ARG_NAME = "port";
	public static final int SETUP_DISCOVER_HOSTS_NET_PORT_INDEX = 0;
	public static final String HOST_FUNCTION_NAME = "host";
	/**
	 * host is both a function name and a net instance method name, with the same text.
	 */
	public static final String HOST_NET_INSTANCE_METHOD_NAME = "host";
	public static final String HOST_PORT_ARG_NAME = "port";
	public static final int HOST_PORT_INDEX = 0;
	public static final String HOST_MAX_CONNECTIONS_ARG_NAME = "maxConnections";
	/**
	 * maxConnections is the second host argument. getSensibleMaxConnections gives the bounds of 1
	 * to MAXIMUM_NET_CONNECTIONS, which is 8, for such a value.
	 */
	public static final int HOST_MAX_CONNECTIONS_INDEX = 1;
	public static final String IS_SERVER_FUNCTION_NAME = "isServer";
	public static final String IS_CLIENT_FUNCTION_NAME = "isClient";
	public static final String CONNECT_FUNCTION_NAME = "connect";
	public static final String CONNECT_PORT_ARG_NAME = "port";
	public static final int CONNECT_PORT_INDEX = 0;


	//+==========================================================
	//+ ========== Messages / Variables

	public static final String MESSAGE_DECLARATION_KEYWORD = "message";
	public static final String BROADCAST_KEYWORD = "broadcast";
	public static final String START_KEYWORD = "start";
	/**
	 * "on" equals MESSAGE_EVENT_LABEL.
	 */
	public static final String ON_KEYWORD = "on";
	public static final String BLOCK_KEYWORD = "block";
	/**
	 * NORMAL_BITMAP_RESOLUTION holds 2, within the pixel density range of 1 to 2.
	 */
	public static final int NORMAL_BITMAP_RESOLUTION = 2;
	public static final String SHOW_VARIABLE_INSTANCE_FUNCTION_NAME = "show";
	public static final String HIDE_VARIABLE_INSTANCE_FUNCTION_NAME = "hide";
	public static final String SHOW_LIST_INSTANCE_FUNCTION_NAME = "show";
	public static final String HIDE_LIST_INSTANCE_FUNCTION_NAME = "hide";
	public static final String NOT_SYMBOL = "!";
	public static final String VARIABLE_SETUP_INSTANCE_FUNCTION_NAME = "setup";
	/**
	 * "any" is also ANY_KEY_DESCRIPTOR, while the typed any-names add a number, string or boolean
	 * suffix.
	 */
	public static final String ANY_TYPE_NAME = "any";
	public static final String NUMBER_PARAMETER_ANY_TYPE_NAME = "anynumber";
	public static final String STRING_PARAMETER_ANY_TYPE_NAME = "anystring";
	public static final String BOOLEAN_PARAMETER_ANY_TYPE_NAME = "anyboolean";
	public static final String UNTIL_KEYWORD = "until";
	public static final String DELETE_KEYWORD_NAME = "delete";
	public static final String LIST_LAST_ITEM_STRING_NAME = "last";
	/**
	 * "last" and "random" here equal LEGACY_LAST_INDEX_STRING and LEGACY_RANDOM_INDEX_STRING, so
	 * the list item words and the legacy index words are the same text.
	 */
	public static final String LIST_ALL_ITEM_STRING_NAME = "all";
	public static final String LIST_RANDOM_ITEM_STRING_NAME = "random";
	/**
	 * "error" differs from ERROR_VARIABLE_KEYWORD, "errorVar", which createErrorParameter writes.
	 */
	public static final String ERROR_FUNCTION_NAME = "error";


	//+==========================================================
	//+ == CREATION

	public static final int DEFAULT_BACKGROUND_ARGB = 0;


	//+==========================================================
	//+ ========== Converstion to / from Scratch / JSON

	public static String convertScratchAttributeName(String scratch2AttributeName)
	{
		// Maps a Scratch 2 attribute name to this program's attribute name by exact,
		// case-sensitive string comparison. equals is called on the argument, so a null argument
		// throws NullPointerException.
		String converted;
		// For example, "x position" becomes "spriteX" and "y position" becomes "spriteY".
		if(scratch2AttributeName.equals("x position"))
		{
			converted = SPRITE_X_VARIABLE_NAME;
		}
		else if(scratch2AttributeName.equals("y position"))
		{
			converted = SPRITE_Y_VARIABLE_NAME;
		}
		else if(scratch2AttributeName.equals("costume #"))
		{
			converted = COSTUME_INDEX_VARIABLE_NAME;
		}
		else if(scratch2AttributeName.equals("costume name"))
		{
			// "costume name" maps to the general "costume" attribute, not to
			// COSTUME_NAME_VARIABLE_NAME.
			converted = COSTUME_GENERAL_VARIABLE_NAME;
		}
		else if(scratch2AttributeName.equals("direction"))
		{
			converted = SPRITE_DIRECTION_VARIABLE_NAME;
		}
		else if(scratch2AttributeName.equals("size"))
		{
			converted = SPRITE_SIZE_VARIABLE_NAME;
		}
		else
			converted = scratch2AttributeName;
		// Names that match none of the six cases are returned unchanged. For example, "volume"
		// comes back as "volume".
		return(converted);
	}


	//+==========================================================
	//+ =========== DRAGS
	public static final DataFormat COMMAND_TRANSFER_INFO_FORMAT = new DataFormat(new String[] { "glitter/commandtransfer" });
	/**
	 * JavaFX refuses to create a second DataFormat for a mime type it already knows and throws
	 * IllegalArgumentException. Holding each format once in a static final field keeps these three
	 * from being built twice.
	 */
	public static final DataFormat SPRITE_DATA_REF_FORMAT = new DataFormat(new String[] { "glitter/spriteref" });
	public static final DataFormat LOCAL_FRAME_DATA_FORMAT = new DataFormat(new String[] { "glitter/localframe" });

	/**
	 * Drag images use a width of 150.0.
	 */
	public static final double DRAG_IMAGE_WIDTH = 150.0;


	//+==========================================================
	//+ ========== Strings
	public static final String FL_LIST_ID = "list";
	public static final String FL_GLOBAL_FRAME_ID = "gframeid";

	//+ ============ SR

	public static final String SR_PANEL_ID = "panelid";
	/**
	 * These keys name session, panel and sprite identifiers as distinct strings.
	 */
	public static final String SR_PROJECT_SESSION_ID = "projectsessionid";
	public static final String SR_SPRITE_UID = "spriteuid";
	public static final String SR_SPRITE_OBJECT_ID = "spriteobjectid";
	public static final String SR_SPRITE_SOURCE_REQUESTS_COPY = "requestcopy";


	//+==========================================================
	//+ ========== Files / Directories

	public static final String INFO_JSON_FILE_NAME = "info.json";
	/**
	 * PROJECT_JSON_FILE_NAME holds the same "project.json" as the Scratch project names above.
	 */
	public static final String PROJECT_JSON_FILE_NAME = "project.json";
	public static final String SYNTHS_JSON_FILE_NAME = "synths.json";


	//+==========================================================
	//+ ========== Derivative Datatypes
	public static final String TEXT_DATA_TYPE = "text";
	/**
	 * Text and binary data are told apart by "text" and "bin".
	 */
	public static final String BINARY_DATA_TYPE = "bin";


	//+==========================================================
	//+ ========== CSS Classes

	public static final String HINT_MESSAGE_CSS_CLASS = "shint-message";
	public static final String VARIABLE_DRAG_CSS_CLASS = "variabledrag";


	//+==========================================================
	//+ ========== Language

	public static final String NOTHING_TEXT = "nothing";
	/**
	 * Holds a shorter text than VARIABLE_REQUIREMENTS_MESSAGE, so the two are not the same
	 * message.
	 */
	public static final String GENERAL_VARIABLE_CONSTAINTS_TEXT = "Must use only alphabet...";


	//+==========================================================
	//+ ========== Layout Grid


	public static final int SCENE_BUILDER_BLOCK_Y = 300;
	public static final int SCENE_BUILDER_BLOCK_X = 300;


	/**
	 * Set from SCENE_BUILDER_BLOCK_Y, so changing that value moves both, while the X values are
	 * separate literals.
	 */
	public static final int SCENE_SPRITE_ACTION_BLOCK_Y = SCENE_BUILDER_BLOCK_Y;
	public static final int SCENE_SPRITE_ACTION_BLOCK_X = 300;


	public static final String PREFS_PARSING_ERROR_BACKUP_FILE_NAME = "prefserrordump.txt";

	public static final String ACTION_LIST_EVENT_BLOCK_CSS_CLASS = "aleventblock";
	public static final String ACTION_LIST_ACTION_BLOCK_CSS_CLASS = "alactionblock";

	//====== CSS
	public static final String DEBUG_CSS_CLASS = "debugborder";

	//====== System Variables
	public static final String SCENE_INDEX_S2_SYSTEM_VARIABLE_NAME = "$$_scene_index_$$";
	/**
	 * Each system variable name starts and ends with "$$_" and "_$$". Those characters fall
	 * outside the letters-and-numbers rule in VARIABLE_REQUIREMENTS_MESSAGE, so a name that meets
	 * that rule cannot equal one of these.
	 */
	public static final String TRIGGER_SOURCE_S2_SYSTEM_VARIABLE_NAME = "$$_trigger_source_$$";
	public static final String GLOBAL_OBJECT_ID_S2_SPRITE_SYSTEM_VARIABLE_NAME = "$$_global_object_$$";

	/**
	 * The clone marker holds one of two values, "clone" or "original", declared below.
	 */
	public static final String CLONE_MARKER_S2_SPRITE_SYSTEM_VARIABLE_NAME = "$$_is_clone_$$";


	//+ ============ External Function Names

	public static final String SCENE_GO_INSTANCE_METHOD_NAME = "goScene";

	//+ ======= Compile Mark
	public static final CompileObjectMark SCENE_BUILDER_PARSE_MARK = new SimpleParseMark(null, "Scene builder", 0, 0);


	//+ ========= S2 Clones
	public static final String CLONE_MARKER_IS_CLONE_VALUE = "clone";
	public static final String CLONE_MARKER_IS_NOT_CLONE_VALUE = "original";


	/**
	 * Export type names for the three export targets.
	 */
	public static final String C64_BINARY_EXPORT_TYPE_NAME = "c64binary";
	public static final String HTML_EXPORT_TYPE_NAME = "html";
	public static final String SCRATCH_2_EXPORT_TYPE_NAME = "s2";


	//=== EXPORT PARAMS
	public static final String SCRATCH_2_EXPORT_FILENAME_PARAMETER_NAME = "filename";

	/**
	 * C64 and Scratch 2 export both use "filename" for their output file parameter.
	 */
	public static final String C64_BINARY_EXPORT_FILENAME_PARAMETER_NAME = "filename";
	public static final String C64_BINARY_EXPORT_EXTERNAL_COMMAND_PARAMETER_NAME = "excom";
	public static final String C64_BINARY_EXPORT_RUN_EXTERNAL_PARAMETER_NAME = "runex";
	public static final String C64_BINARY_EXPORT_BASIC_RUN_PARAMETER_NAME = "basicrun";

	/**
	 * The default export address, 49152, lies inside the allowed range of 512 to 60000.
	 */
	public static final int C64_DEFAULT_EXPORT_ADDRESS = 49152;
	public static final int C64_MINIUMUM_EXPORT_ADDRESS = 512;
	public static final int C64_MAXIUMUM_EXPORT_ADDRESS = 60000;
	public static final String C64_BINARY_EXPORT_TARGET_ADDRESS_PARAMETER_NAME = "address";
	public static final String C64_BINARY_EXPORT_BASIC_LOAD_OVERRIDE_PARAMETER_NAME = "basic";

	public static final String HTML_EXPORT_TARGET_FOLDER_PARAMETER_NAME = "folder";
	public static final String HTML_EXPORT_DISPLAY_SCALE_PARAMETER_NAME = "scale";
	public static final String HTML_EXPORT_TARGET_ZIP_FILE_PARAMETER_NAME = "zip";
	public static final String HTML_EXPORT_OUTPUT_TYPE_PARAMETER_NAME = "outputtype";
	/**
	 * HTML export parameters for folder, scale, zip, output type and template type, each with its
	 * own key.
	 */
	public static final String HTML_EXPORT_TEMPLATE_TYPE_PARAMETER_NAME = "templatetype";


	//+ ======= HTML resources
	public static final String HTML_SUPPORT_JS_RESOURCE_NAME = "/html/supportjs.txt";
	public static final String HTML_SUPPORT_JS_THREADS_RESOURCE_NAME = "/html/thread.js";
	public static final String HTML_SUPPORT_JS_COMMANDS_RESOURCE_NAME = "/html/commands.js";
	public static final String HTML_SUPPORT_JS_GENERAL_RESOURCE_NAME = "/html/gensupport.js";
	public static final String HTML_SUPPORT_JS_COLLISIONS_RESOURCE_NAME = "/html/collisions.js";
	public static final String HTML_SUPPORT_JS_OBJECTS_RESOURCE_NAME = "/html/objects.js";

	public static final String HTML_SUPPORT_JS_EVENTS_RESOURCE_NAME = "/html/events.js";
	public static final String HTML_SUPPORT_JS_STARTUP_RESOURCE_NAME = "/html/startup.js";

	/**
	 * The array order is commands, general, collisions, objects, startup, threads and events,
	 * which differs from the order of the declarations above. HTML_SUPPORT_JS_RESOURCE_NAME is not
	 * in it.
	 */
	public static final String[] HTML_SUPPORT_JS_SUB_RESOURCE_NAMES = new String[] {
			HTML_SUPPORT_JS_COMMANDS_RESOURCE_NAME,
			HTML_SUPPORT_JS_GENERAL_RESOURCE_NAME,
			HTML_SUPPORT_JS_COLLISIONS_RESOURCE_NAME,
			HTML_SUPPORT_JS_OBJECTS_RESOURCE_NAME,
			HTML_SUPPORT_JS_STARTUP_RESOURCE_NAME,
			HTML_SUPPORT_JS_THREADS_RESOURCE_NAME,
			HTML_SUPPORT_JS_EVENTS_RESOURCE_NAME
	};


	/**
	 * The output names support.js and index.html are plain file names without the leading slash
	 * used for classpath resources.
	 */
	public static final String HTML_SUPPORT_JS_FILE_NAME_IN_OUTPUT = "support.js";
	public static final String HTML_INDEX_FILE_NAME_IN_OUTPUT = "index.html";

	public static final String HTML_BASIC_TEMPLATE_RESOURCE_NAME = "/html/basictemplatehtml.txt";
	/**
	 * The two HTML templates are separate resources under /html/.
	 */
	public static final String HTML_ITCH_IO_TEMPLATE_RESOURCE_NAME = "/html/singletemplatehtml.txt";



	//+ =============== UI
	public static final String REMOVE_TEXT = "Remove";
	public static final String RETURN_TEXT = "Return";
	public static final String ADD_TEXT = "Add";


	//=== scene editor guides
	public static final boolean INITITAL_ORIGIN_VISBLE = false;
	public static final boolean INITITAL_GUIDE_VISIBLE = false;
	public static final double INITITAL_GUIDE_HEIGHT = 32.0;
	public static final double INITITAL_GUIDE_WIDTH = 32.0;

	//=== module types
	public static final String MACRO_EX_SPACE_DESCRIPTION = "macro";
	public static final String APP_EX_SPACE_DESCRIPTION = "app";
	public static final String DYNAMIC_EX_SPACE_DESCRIPTION = "dynamic";
	public static final String PRIMITIVE_INTEGER_EX_SPACE_DESCRIPTION = "primitive int";
	/**
	 * These five texts label module kinds and are distinct from one another.
	 */
	public static final String PRIMITIVE_BOOLEAN_EX_SPACE_DESCRIPTION = "primitive boolean";

	//=== messagging
	public static final String STAGE_ID_FOR_MESSAGES = "[STAGE]";

	/**
	 * USING_MATH_COORDS_IN_SCENE_EDITOR is true, so code testing it takes the math-coordinates
	 * branch.
	 */
	public static final boolean USING_MATH_COORDS_IN_SCENE_EDITOR = true;

	/**
	 * A hidden sprite uses opacity 0.2, on the 0 to 1 scale that JavaFX uses for opacity.
	 */
	public static final double HIDDEN_SPRITE_OPACITY = 0.2;


	//+ ================ Commands


	public static final String SCRIPT_LINE_COMMENT_CHARACTERS = "//";
	public static final String TAB_CHARACTER = "\t";

	public static final String UP_ARROW_TEXT = "up arrow";
	public static final String DOWN_ARROW_TEXT = "down arrow";
	public static final String LEFT_ARROW_TEXT = "left arrow";
	/**
	 * Arrow keys are named by two words, and the space key by "space".
	 */
	public static final String RIGHT_ARROW_TEXT = "right arrow";

	public static final String SPACE_KEY_TEXT = "space";



	public static final int RECENTS_TIDYUP_LIMIT = 10;
	/**
	 * RECENTS_TIDYUP_LIMIT is 10, and the HTML per-update run limit is 200.
	 */
	public static final int HTML_MAX_PROC_RUNTIME_FOR_UPDATE_IN_MILLIS = 200;


	public static final String SLOPPY_KEYWORD = "sloppy";


	public static final String UNKNOWN_BLOCK_KEYWORD = "unknown";

	public static final Paint RUNNER_SPRITE_CLONE_DEBUG_RECT_FILL = Color.RED;
	/**
	 * Clone debug rectangles are red and normal sprite rectangles are white, which is also
	 * INTERNAL_RUNNER_BACKGROUND_PAINT.
	 */
	public static final Paint RUNNER_SPRITE_NORMAL_DEBUG_RECT_FILL = Color.WHITE;

	public static final Paint INTERNAL_RUNNER_BACKGROUND_PAINT = Color.WHITE;







	//=== Switch Frame
	public static final String SWITCH_FRAME_INSTANCE_METHOD_NAME = "switch";
	/**
	 * Frame instance methods switch, offset, index and the size and edge names. "left", "right"
	 * and "index" repeat names used elsewhere in this class.
	 */
	public static final String OFFSET_FRAME_INSTANCE_METHOD_NAME = "offset";
	public static final String INDEX_FRAME_INSTANCE_METHOD_NAME = "index";
	public static final String WIDTH_FRAME_INSTANCE_METHOD_NAME = "width";
	public static final String HEIGHT_FRAME_INSTANCE_METHOD_NAME = "height";
	public static final String TOP_FRAME_INSTANCE_METHOD_NAME = "top";
	public static final String BOTTOM_FRAME_INSTANCE_METHOD_NAME = "bottom";
	public static final String LEFT_FRAME_INSTANCE_METHOD_NAME = "left";
	public static final String RIGHT_FRAME_INSTANCE_METHOD_NAME = "right";

	/**
	 * "go" is an alternative name for switch.
	 */
	public static final String SWITCH_FRAME_INSTANCE_ALT_METHOD_NAME = "go";


	//+ ============== IMAGE PIXEL DENSITY

	public static final int INTERNAL_RUNNER_PIXEL_RESOLUTION = 2;
	/**
	 * Image import uses 1 here, while IMPORT_IMAGE_BITMAP_RESOLUTION is 2; the two constants hold
	 * different values.
	 */
	public static final int IMAGE_IMPORT_PIXEL_RESOLUTION = 1;

	public static final int NEW_IMAGE_BITMAP_RESOLUTION = 2;
	public static final int DEFAULT_BITMAP_RESOLUTION = 2;
	public static final int DEFAULT_BACKGROUND_PIXEL_RESOLUTION = 1;
	public static final int SVG_TO_BITMAP_PIXEL_RESOLUTION = 2;

	/**
	 * INTERNAL_RUNNER_NET_SERVER_ACCEPT_TIMEOUT is 1000.
	 */
	public static final int INTERNAL_RUNNER_NET_SERVER_ACCEPT_TIMEOUT = 1000;

	public static final double DEFAULT_VARIABLE_SCRATCH_X = 100;
	/**
	 * New Scratch variable displays start at 100, 100.
	 */
	public static final double DEFAULT_VARIABLE_SCRATCH_Y = 100;

	public static final boolean DEFAULT_IS_PERSISTENT = false;


	/**
	 * values() returns a new array in declaration order, so each entry's index equals its ordinal.
	 * Reordering the enum changes the index of each type.
	 */
	public static final NetPacketValueType[] ALL_PACKET_TYPES = NetPacketValueType.values();


	//= Net
	public static final String NET_FUNCTIONS_NOT_VALID_IN_HTML_MESSAGE = "Net functions not valid in HTML export";
	public static final String NET_FUNCTIONS_NOT_VALID_IN_SCRATCH_MESSAGE = "Net functions not valid in Scratch export";
	public static final String DEFAULT_NET_ID = "Hosty McHostface";
	/**
	 * DEFAULT_HOST_ADVERTISE_PORT is 2300.
	 */
	public static final int DEFAULT_HOST_ADVERTISE_PORT = 2300;


	/**
	 * Seven value types, from VOID to SPRITE, in this order.
	 */
	public enum NetPacketValueType
	{
		VOID,
		LONG,
		DOUBLE,
		BOOLEAN,
		STRING,
		ARRAY,
		SPRITE
	}

	/**
	 * Prints the current stack trace to standard error through Thread.dumpStack when displayStack
	 * is true, and does nothing otherwise.
	 */
	public static void netToCreateMarker(boolean displayStack)
	{
		if(displayStack)
			Thread.dumpStack();
	}

	public static int getSensibleMaxConnections(int maxConnectionsFromUser)
	{
		int maxConnections;
		// Clamps to the range 1 to MAXIMUM_NET_CONNECTIONS, which is 8. For example, 0 or -5 gives
		// 1, 20 gives 8 and 5 stays 5.
		if(maxConnectionsFromUser < 1)
			maxConnections = 1;
		else if(maxConnectionsFromUser > MAXIMUM_NET_CONNECTIONS)
			maxConnections = MAXIMUM_NET_CONNECTIONS;
		else
			maxConnections = maxConnectionsFromUser;
		return(maxConnections);
	}


	public static final String createSpriteNameForErrorOutput(String spriteName)
	{
		// String concatenation turns a null name into "Sprite:null" rather than throwing.
		return("Sprite:" + spriteName);
	}


	public static String createErrorParameter(String parameterBaseName)
	{
		// Builds text of the form (errorVar "…"), with the base name passed through
		// StringUtils.encodeString before it is placed between the quotes.
		return("(" + ERROR_VARIABLE_KEYWORD + " \"" + StringUtils.encodeString(parameterBaseName) + "\")");
	}



	/**
	 * MPU_SCRIPTS_PATH_ID and SCRIPTS_PATH_ID both hold "scripts".
	 */
	public static final String MPU_SCRIPTS_PATH_ID = "scripts";
	public static final String MPU_DESIGN_PATH_ID = "mdesign";


	public static final String PROJECT_PATH_ID = "project";
	/**
	 * Several path ids repeat other constants' text, such as "stage", "sprites", "actions" and
	 * "data".
	 */
	public static final String STAGE_PATH_ID = "stage";
	public static final String SPRITES_PATH_ID = "sprites";
	public static final String SCENES_PATH_ID = "scenes";
	public static final String PREFS_PATH_ID = "prefs";
	public static final String PROJECT_DETAILS_PATH_ID = "projectdetails";
	public static final String ACTIONS_PATH_ID = "actions";
	public static final String ACTION_SCRIPTS_PATH_ID = "actionscripts";
	public static final String SYNTH_EDITOR_PATH_ID = "synth";



	public static final String SCRIPTS_PATH_ID = "scripts";

	public static final String COSTUMES_PATH_ID = "costumes";
	public static final String LAYOUT_PATH_ID = "layout";
	public static final String DATA_PATH_ID = "data";
	/**
	 * Location paths use "/" between ids, the same character as UID_TAG_DIVIDER.
	 */
	public static final String LOCATION_PATH_DIVIDER = "/";

	/**
	 * Set from LAYOUT_PATH_ID, so the default location follows any change to that id.
	 */
	public static final String DEFAULT_LOCATION_VALUE = LAYOUT_PATH_ID;


	public static final double VECTOR_PREVIEW_FIT_WIDTH = 240;
	/**
	 * NO_IMAGE_ID holds a space and uppercase letters, unlike the lowercase ids around it.
	 */
	public static final String NO_IMAGE_ID = "NO IMAGE";


	public static final String IS_SHOWN_FUNCTION_NAME = "isShown";


	/**
	 * Library SVG previews use density 1, the minimum of the pixel density range.
	 */
	public static final int LIBRARY_SVG_PREVIEW_PIXEL_RESOLUTION = 1;

	public static final String KEY_KEYWORD = "key";
	public static final String BACKDROP_KEYWORD = "backdrop";

	public static final String STAGE_NAME_FOR_ERROR_OUTPUT = "Stage";

	public static final int DEFAULT_EVENT_MAX_CYLES = 1000;
	/**
	 * The event cycle limit is 1000 and the turbo call limit is 20000.
	 */
	public static final int DEFAULT_IR_TURBO_CALL_MAX_ITERATION_COUNT = 20000;


	public static final String GLITTER_APP_NAME = "Glitter";
	public static final String GLITTER_APP_C64_NAME = "Glitter64";
	public static final String GLITTER_APP_MPU_NAME = "GlitterMPU";
	/**
	 * Set from GLITTER_APP_NAME, so it reads "Glitter".
	 */
	public static final String GLITTER_ACCESS_VARIABLE_NAME = GLITTER_APP_NAME;
	public static final String DEFAULT_STAGE_NAME_FOR_ERROR_REPORTING = "__STAGE__";


	public static final String NAN_GLITTER_VARIABLE_NAME = "NaN";
	/**
	 * "NaN" and "Infinity" are the same texts that Java's Double.toString gives for NaN and
	 * positive infinity.
	 */
	public static final String INFINITY_GLITTER_VARIABLE_NAME = "Infinity";


	public static final String PROJECT_C64_TYPE_NAME = "C64";
	public static final String PROJECT_MPU_TYPE_NAME = "MPU";
	/**
	 * Three project types, C64, MPU and APP, in uppercase.
	 */
	public static final String PROJECT_APP_TYPE_NAME = "APP";


	/**
	 * IR images are capped at 2000 by 2000.
	 */
	public static final double IR_MAXIMUM_IMAGE_WIDTH = 2000;
	public static final double IR_MAXIMUM_IMAGE_HEIGHT = 2000;

	public static final String LEGACY_RANDOM_INDEX_STRING = "random";
	public static final String LEGACY_LAST_INDEX_STRING = "last";
	/**
	 * The legacy index words random, last and first.
	 */
	public static final String LEGACY_FIRST_INDEX_STRING = "first";

	public static final String DISPLAY_UPDATE_FUNCTION_NAME = "displayUpdate";

	/**
	 * PREVIEW_IMAGES_CREATE_JIT_ACCESS is true.
	 */
	public static final boolean PREVIEW_IMAGES_CREATE_JIT_ACCESS = true;

	
	public static final String LIST_ITEM_ARGUMENT_NAME = "item";


	public static final String HTML_EXPORT_MAX_FRAME_LOAD_TIME_PERCENT_PARAMETER_NAME = "loadTime";
	/**
	 * The load time default, 51, sits inside its range of 1 to 100.
	 */
	public static final int HTML_EXPORT_MAX_FRAME_LOAD_TIME_DEFAULT_VALUE = 51;
	public static final int HTML_EXPORT_MAX_FRAME_LOAD_TIME_MIN_VALUE = 1;
	public static final int HTML_EXPORT_MAX_FRAME_LOAD_TIME_MAX_VALUE = 100;

	public static final String HTML_EXPORT_MAX_RERUN_COUNT_PARAMETER_NAME = "maxRerunCount";
	/**
	 * The rerun count default, 11, sits inside its range of 0 to 20000.
	 */
	public static final int HTML_EXPORT_MAX_RERUN_COUNT_DEFAULT_VALUE = 11;
	public static final int HTML_EXPORT_MAX_RERUN_COUNT_MIN_VALUE = 0;
	public static final int HTML_EXPORT_MAX_RERUN_COUNT_MAX_VALUE = 20000;


	public static final String CLICKED_KEYWORD = "clicked";

	/**
	 * Holds 10, one less than the HTML rerun default of 11.
	 */
	public static final int RERUN_COUNT_DEFAULT_STANDIN = 10;


	public static final String GUI_VARIABLE_OBJECT_TYPE_TEXT = "Gui Variable";


	public static final String COPY_TEXT = "Copy";
	public static final String SHORT_COPY_TEXT = "C";


	public static final String VAR_NAME_COMMAND_INFO_OPTION_ID = "varName";
	public static final String KEY_COMMAND_INFO_OPTION_ID = "key";
	/**
	 * Command info options use varName, key and expression.
	 */
	public static final String EXPRESSION_COMMAND_INFO_OPTION_ID = "expression";


	public static final String MPU_BASE_ZENROREN_FILE_NAME = "mpunormal.jmpl";
	/**
	 * The MPU and C64 base files share the .jmpl suffix.
	 */
	public static final String C64_BASE_ZENROREN_FILE_NAME = "c64normal.jmpl";

	public static final String C64_JOY_LEFT_FUNCTION_NAME = "joyLeft";
	public static final String C64_JOY_RIGHT_FUNCTION_NAME = "joyRight";
	public static final String C64_JOY_UP_FUNCTION_NAME = "joyUp";
	public static final String C64_JOY_DOWN_FUNCTION_NAME = "joyDown";
	/**
	 * Five joystick function names, one for each direction and one for fire.
	 */
	public static final String C64_JOY_FIRE_FUNCTION_NAME = "joyFire";

	public static final String C64_POKE_FUNCTION_NAME = "poke";
	public static final String C64_PEEK_FUNCTION_NAME = "peek";
	
	public static final String C64_HALT_FUNCTION_NAME = "halt";
	
	public static final String C64_POKE_ADDRESS_ARG_NAME = "address";
	public static final int C64_POKE_ADDRESS_INDEX = 0;
	public static final String C64_POKE_VALUE_ARG_NAME = "value";
	/**
	 * poke takes address at index 0 and value at index 1, so poke(a, v) writes v at a.
	 */
	public static final int C64_POKE_VALUE_INDEX = 1;
	
	
	public static final String C64_PEEK_ADDRESS_ARG_NAME = "address";
	/**
	 * peek takes only the address, at index 0.
	 */
	public static final int C64_PEEK_ADDRESS_INDEX = 0;

	
	public static final int DEFAULT_C64_VARSTORE_SIZE = 10;
	
	/**
	 * The C64 var store defaults to 10 and the stack to 100.
	 */
	public static final int DEFAULT_C64_STACK_SIZE = 100;
	
	public static final String C64_START_LOGGING_FUNCTION_NAME = "startLogging";
	public static final String C64_STOP_LOGGING_FUNCTION_NAME = "stopLogging";
	
	public static final String C64_DEBUG_PRINT_FUNCTION_NAME = "rPrint";
	
	public static final String C64_DEBUG_PRINT_TEXT_ARG_NAME = "text";
	/**
	 * rPrint takes its text at index 0, like debug.
	 */
	public static final int C64_DEBUG_PRINT_TEXT_INDEX = 0;



	public static final String ANY_KEY_DESCRIPTOR = "any";


	public static final int INITIAL_IMAGE_EDIT_PIXEL_DENSITY = 2;
	/**
	 * ".sprite3" is the Scratch 3 sprite suffix, separate from the ".sb3" project bundle suffix.
	 */
	public static final String SCRATCH_3_SPRITE_SUFFIX = ".sprite3";
	
	public static final int MAXIMUM_FONT_SIZE = 300;
	/**
	 * Font sizes range from 5 to 300.
	 */
	public static final int MINIMUM_FONT_SIZE = 5;
	
	
	/**
	 * The constructor names hold "+" and "_", so they fall outside the letters-and-numbers rule
	 * for variable names.
	 */
	public static final String DEFAULT_CONSTRUCTOR_BLOCK_NAME = "_+constructor+_";
	
	public static final int S2_CONSTRUCTOR_POSITION_X = 20;
	public static final int S2_CONSTRUCTOR_POSITION_Y = 20;
	
	public static final String S2_CONSTRUCTOR_LIST_STORE_BASE_NAME = "_+constructor param+_";
	

	//+ =========== CONSTANT ATTRIBUTES
	public static final String ACTION_VALUE_REF_TYPE_PREFIX = "ref:";
	
	/**
	 * The action value kinds are ref, exp and lit. ACTION_VALUE_REF_TYPE_PREFIX is "ref" followed
	 * by ":", written as a separate literal.
	 */
	public static final String ACTION_VALUE_REF_TYPE	 = "ref";
	public static final String ACTION_VALUE_EXPRESSION_TYPE	 = "exp";
	public static final String ACTION_VALUE_LITERAL_TYPE	 = "lit";
	
	
	/**
	 * UID_TAG_DIVIDER is a char, while LOCATION_PATH_DIVIDER is a String holding the same slash.
	 */
	public static final char UID_TAG_DIVIDER = '/';
	
	/**
	 * DEFAULT_SCENE_TEXT is written in uppercase.
	 */
	public static final String DEFAULT_SCENE_TEXT = "DEFAULT LAYOUT";

	/**
	 * Time functions for second, minute, hour, month, year, date and day. currentUnknown is listed
	 * among them.
	 */
	public static final String CURRENT_SECOND_FUNCTION_NAME = "currentSecond";
	public static final String CURRENT_MINUTE_FUNCTION_NAME = "currentMinute";
	public static final String CURRENT_HOUR_FUNCTION_NAME = "currentHour";
	public static final String CURRENT_MONTH_FUNCTION_NAME = "currentMonth";
	public static final String CURRENT_UNKNOWN_DUMMY_FUNCTION_NAME = "currentUnknown";
	public static final String CURRENT_YEAR_FUNCTION_NAME = "currentYear";
	public static final String CURRENT_DATE_FUNCTION_NAME = "currentDate";
	public static final String CURRENT_DAY_OF_WEEK_FUNCTION_NAME = "currentDay";
	
	/**
	 * ".prg" is the C64 output suffix.
	 */
	public static final String C64_PRG_SUFFIX = ".prg";
	
	public static final String C64_SPECIFICS_DESIGN_DATA_NAME = "c64";
	/**
	 * Set from DATA_COMPONENT_NAME_FOR_FILE_BUCKET, so it reads "data".
	 */
	public static final String C64_MODEL_DESIGN_DATA_NAME = DATA_COMPONENT_NAME_FOR_FILE_BUCKET;
	
	/**
	 * "unknown" is also UNKNOWN_FUNCTION_NAME and UNKNOWN_BLOCK_KEYWORD.
	 */
	public static final String UKNOWN_SAMPLE_VARIABLE_NAME = "unknown"; 
	public static final String HTML_SOUNDS_FOLDER_NAME = "sounds";
	
	public static final double NEW_ANCHOR_INITIAL_Y = 0.0;
	/**
	 * New anchors start at 0.0, 0.0.
	 */
	public static final double NEW_ANCHOR_INITIAL_X = 0.0;
	
	

	/**
	 * Layout anchors are 20 by 20.
	 */
	public static final int LAYOUT_ANCHOR_HEIGHT = 20;
	public static final int LAYOUT_ANCHOR_WIDTH = 20;
	
	public static final String START_FRAME_TEXT = "Start Frame";
	/**
	 * Separate start labels for frames and backgrounds.
	 */
	public static final String START_BACKDROP_TEXT = "Start Background";
	

	/**
	 * Holds the same text as VARIABLE_REQUIREMENTS_MESSAGE, but the two are separate literals, so
	 * a change to one wording does not reach the other.
	 */
	public static final String VARIABLE_NAME_REQUIREMENTS_TEXT = "Variable must only contain letters or numbers, " +
			"with no spaces, and the first character must not be a number";

	/**
	 * Layout anchors are stroked in black.
	 */
	public static final Paint LAYOUT_ANCHOR_STROKE = Color.BLACK;
	
	/**
	 * Declared arrays start at index 0.
	 */
	public static final int VAR_DECLARED_ARRAY_START = 0;
	
	/**
	 * The folder name begins with a dot.
	 */
	public static final String GLITTER_USER_HOME_FOLDER_NAME = ".glitter";
	
	public static final int MAXIMUM_PIXEL_DENSITY = 2;
	/**
	 * These bounds, 1 to 2, are the range used by getValidPixelDensity and shown by
	 * createPixelDensityDropDowns. Every density and resolution constant in this class lies within
	 * them.
	 */
	public static final int MINIMUM_PIXEL_DENSITY = 1;

	/**
	 * ACTION_VALUE_REQUEST_FOCUS_DELAY is 300.
	 */
	public static final long ACTION_VALUE_REQUEST_FOCUS_DELAY = 300;
	
	
	public static final int MINIMUM_FPS = 30;
	/**
	 * The frame rate range is 30 to 60, and the Scratch, standard and wide stage rates all lie
	 * within it.
	 */
	public static final int MAXIMUM_FPS = 60;
	
	
	//synth
	
	public static final double DEFAULT_SYNTH_BASE_FREQUENCY = 440.0;
	public static final String DEFAULT_SYNTH_TRACK_NAME = "Track";
	/**
	 * The default rate of 48000 is the last entry of STANDARD_SYNTH_SAMPLE_RATES, so
	 * getStandardSynthRate(48000) returns it unchanged.
	 */
	public static final int DEFAULT_SYNTH_SAMPLE_RATE = 48000;
	public static final double DEFAULT_SYNTH_SAMPLE_TIME = 1.0;
	public static final boolean DEFAULT_SYNTH_IS_NORMALISE = true;
	/**
	 * Synth defaults are to normalise and to use 16-bit samples.
	 */
	public static final boolean DEFAULT_SYNTH_IS_16_BIT = true;


	/**
	 * The rates are in ascending order, and getStandardSynthRate depends on that order when it
	 * scans from the end.
	 */
	public static final Integer[] STANDARD_SYNTH_SAMPLE_RATES = new Integer[] {
		8000, 
		11025, 
        16000, 
        22050, 
        32000, 
        44100, 
        48000
	};


	public static final Integer getStandardSynthRate(int suggestedRate)
	{
		// Starts as null, but both the loop and the fallback below assign it, so a null return
		// needs an empty rates array.
		Integer resultRate = null;
		
		boolean stillSearching = true;
		// Walks from the highest rate downwards and stops at the first one not above the
		// suggestion. For example, 30000 passes over 48000, 44100 and 32000 and picks 22050, while
		// 100000 picks 48000 at once.
		for(int rpos = STANDARD_SYNTH_SAMPLE_RATES.length-1;rpos >= 0 && stillSearching;rpos--)
		{
			Integer testRate = STANDARD_SYNTH_SAMPLE_RATES[rpos];
			if(suggestedRate >= testRate)
			{
				resultRate = testRate;
				stillSearching = false;
			}
		}
		
		//if nothing suitable we take what we can
		if(stillSearching)
		{
			// Reached only when the suggestion is below every rate, such as 4000, which then
			// rounds up to the lowest rate, 8000.
			resultRate = STANDARD_SYNTH_SAMPLE_RATES[0];
		}
		
		return(resultRate);
	}
	
	
	
	public static final int MAXIMUM_WIDTH = 1920;
	public static final int MINIMUM_WIDTH = 128;
	public static final int MINIMUM_HEIGHT = 128;
	/**
	 * Sizes range from 128 to 1920 wide and from 128 to 1080 high, and the 480 and 640 stage
	 * widths fall inside.
	 */
	public static final int MAXIMUM_HEIGHT = 1080;
	
	/**
	 * Sample and synth icons use distinct CSS classes.
	 */
	public static final String SAMPLE_ICON_CLASS = "gsample";
	public static final String SYNTH_ICON_CLASS = "gsynth";
	
	/**
	 * HTML export displays at a scale of 1.0 by default.
	 */
	public static final double DEFAULT_HTML_DISPLAY_SCALE = 1.0;
	
	/**
	 * Play, stop and pause buttons each have their own CSS class.
	 */
	public static final String PLAY_BUTTON_CSS_STYLE_CLASS = "playbutton";
	public static final String STOP_BUTTON_CSS_STYLE_CLASS = "stopbutton";
	public static final String PAUSE_BUTTON_CSS_STYLE_CLASS = "pausebutton";
	
	/**
	 * Valid and invalid sprite sheet lines take different CSS classes.
	 */
	public static final String VALID_SPRITE_SHEET_LINE_CSS_CLASS = "sstlinevalid";
	public static final String INVALID_SPRITE_SHEET_LINE_CSS_CLASS = "sstlinenotvalid";

	
}
