package org.syrabex.glitter.s2general;

/**
 * Encapsulates all strings used as returned by Scratch,
 * and all strings used to name Glitter tags for Scratch
 * stuff.
 */
@SuppressWarnings("unused")
public class Scratch2Constants {
	// One-based indices into ...arr arrays:
	public static final int SCRATCH_ARRAY_FIRST_INDEX = 1;
	// TODO: check this is generic! (Maybe in S2...)
	public static final int SCRATCH_COSTUME_FIRST_INDEX = 1;

	/**
	 * Scratch 2 stage size in stage units, used when laying out sprites and the pen canvas.
	 */
	public static final int SCRATCH_2_STAGE_WIDTH = 480;
	public static final int SCRATCH_2_STAGE_HEIGHT = 360;
	/**
	 * Fallback costume resolution. Scratch2Util.getBitmapResolution uses it whenever a costume
	 * gives a value below 1.
	 */
	public static final int SCRATCH_2_NORMAL_BITMAP_RESOLUTION = 2;

	// Test "when I receive".
	public static final String WHEN_I_RECEIVE_EVENT_ID = "whenIReceive";

	// Test "when <scene> starts".
	public static final String WHEN_SCENE_STARTS_EVENT_ID = "whenSceneStarts"; // S2

	// Test "when space key pressed" (etc).
	public static final String WHEN_GREEN_FLAG_EVENT_ID = "whenGreenFlag";
	/**
	 * Hat block names are matched whole, so the case must stay exactly as Scratch writes it.
	 */
	public static final String WHEN_KEY_PRESSED_EVENT_ID = "whenKeyPressed";
	public static final String WHEN_CLICKED_EVENT_ID = "whenClicked";

	// Test "when I start as a clone".
	public static final String WHEN_CLONED_EVENT_ID = "whenCloned";

	// Test "when loudness > 10%"
	public static final String WHEN_SENSOR_GREATER_THAN_ID = "whenSensorGreaterThan";
	// When it's loudness (in part of ...(loudness or timer) > ...)
	public static final String WHEN_SENSOR_GREATER_LOUDNESS_ID = "loudness";
	// When it's timer (in part of ...(loudness or timer) > ...)
	public static final String WHEN_SENSOR_GREATER_TIMER_ID = "timer";

	// Equality test commands:
	public static final String EQUALITY_TEST_ID = "=";
	/**
	 * Comparison operators share their strings with the arithmetic ones below. Lookups must also
	 * check the block position, not just the string.
	 */
	public static final String LESS_THAN_TEST_ID = "<";
	public static final String GREATER_THAN_TEST_ID = ">";

	/**
	 * Takes one boolean argument, unlike the two-sided comparisons above.
	 */
	public static final String NOT_FUNCTION_ID = "not";

	// Test "if <>".
	public static final String IF_BLOCK_ID = "doIf";

	// Test "if <> else".
	public static final String IF_ELSE_BLOCK_ID = "doIfElse";

	// Test "repeat until <>".
	// Scratch 2 and below have no "while" test.
	public static final String REPEAT_UNTIL_BLOCK_ID = "doUntil";

	// Test "forever".
	public static final String REPEAT_FOREVER_BLOCK_ID = "doForever";

	// Test "repeat X".
	public static final String REPEAT_COUNT_BLOCK_ID = "doRepeat";
	
	// In Scratch 3, this is "stop".
	// (Eg, "stop other scripts in sprite.)
	public static final String STOP_SCRIPTS_S2_ID = "stopScripts";
	
	// stopScripts ... options:
	public static final String STOP_SCRIPTS_ALL_OPTION_S2_ID = "all";
	/**
	 * Option values include spaces and are compared literally, so "this script" and "other scripts
	 * in sprite" must match Scratch word for word.
	 */
	public static final String STOP_SCRIPTS_THIS_SCRIPT_OPTION_S2_ID = "this script";
	public static final String STOP_SCRIPTS_OTHERS_OPTION_S2_ID = "other scripts in sprite";
	/**
	 * Selector names keep their trailing colons. Matching "letter:of" without the last colon finds
	 * nothing.
	 */
	public static final String LETTER_OF_FUNCTION = "letter:of:";
	public static final String JOIN_STRING_COMMAND = "concatenate:with:";

	/**
	 * Single-character operator selectors. "&" and "|" are the boolean and/or blocks, not bitwise
	 * operators.
	 */
	public static final String ADDITION_COMMAND = "+";
	public static final String SUBTRACTION_COMMAND = "-";
	public static final String MULTIPLICATION_COMMAND = "*";
	public static final String DIVISION_COMMAND = "/";
	public static final String AND_COMMAND = "&";
	public static final String OR_COMMAND = "|";
	public static final String MOD_COMMAND = "%"; // Numeric command.
	/**
	 * The argument is a sprite name or MOUSE_REF.
	 */
	public static final String DISTANCE_TO_S2_ID = "distanceTo:";
	// Current time and date, with the part to report as an option:
	public static final String CURRENT_TIME_S2_ID = "timeAndDate";
	/**
	 * Options for CURRENT_TIME_S2_ID, matched exactly as the stored strings.
	 */
	public static final String CURRENT_TIME_MONTH_OPTION_S2_ID = "month";
	public static final String CURRENT_TIME_SECOND_OPTION_S2_ID = "second";
	public static final String CURRENT_TIME_MINUTE_OPTION_S2_ID = "minute";
	public static final String CURRENT_TIME_HOUR_OPTION_S2_ID = "hour";
	public static final String CURRENT_TIME_DAY_OF_WEEK_OPTION_S2_ID = "day of week";
	public static final String CURRENT_TIME_DATE_OPTION_S2_ID = "date";
	public static final String CURRENT_TIME_YEAR_OPTION_S2_ID = "year";
	/**
	 * Property names read from each sprite or stage JSON object.
	 */
	public static final String OBJECT_NAME_PROPERTY_NAME = "objName";
	public static final String VARIABLE_LIST_PROPERTY_NAME = "variables";
	public static final String LISTS_LIST_PROPERTY_NAME = "lists";
	public static final String SOUNDS_LIST_PROPERTY_NAME = "sounds";
	public static final String SCRIPTS_LIST_PROPERTY_NAME = "scripts";

	// For setting the value of a variable:
	public static final String SET_VARIABLE_COMMAND = "setVar:to:";
	/**
	 * Same string as CHANGE_VAR_BY_S2_ID. Both names must stay equal if either is edited.
	 */
	public static final String CHANGE_VARIABLE_COMMAND = "changeVar:by:";
	/**
	 * Same string as GET_ATTRIBUTE_OF_OJBECT_ID. Keep the two in step.
	 */
	public static final String GET_ATTRIBUTE_OF_COMMAND = "getAttribute:of:";
	// Wait nn seconds.
	public static final String WAIT_TIME_COMMAND = "wait:elapsed:from:";
	/**
	 * Takes no argument. It acts on the clone running the script.
	 */
	public static final String DELETE_CLONE_COMMAND = "deleteClone";
	// Lookslike costume.
	public static final String SET_COSTUME_COMMAND = "lookLike:";
	// Switch to next costume.
	public static final String NEXT_COSTUME_COMMAND = "nextCostume";
	/**
	 * Same string as BOUNCE_OFF_EDGE_S2_ID.
	 */
	public static final String BOUNCE_OFF_EDGE_COMMAND = "bounceOffEdge";
	public static final String HIDE_SPRITE_COMMAND = "hide";
	public static final String SHOW_SPRITE_COMMAND = "show";
	/**
	 * Two arguments, the lower and upper bounds.
	 */
	public static final String RANDOM_INT_COMMAND = "randomFrom:to:";
	public static final String KEY_PRESSED_COMMAND = "keyPressed:";
	/**
	 * Pairs with TIMER_VARIABLE_ID, which reads the value this resets.
	 */
	public static final String RESET_TIMER_S2_ID = "timerReset";

	// Turn to the left.
	public static final String TURN_LEFT_COMMAND = "turnLeft:";

	// Turn to the right.
	public static final String TURN_RIGHT_COMMAND = "turnRight:";

	// Forward nn steps.
	public static final String FORWARD_COMMAND = "forward:";

	// Move to an absolute X, Y location.
	public static final String GO_TO_COMMAND = "gotoX:y:";

	// Set heading to nnn degrees.
	public static final String SET_HEADING_COMMAND = "heading:";

	// Set rotation style command.
	public static final String SET_ROTATION_STYLE_COMMAND = "setRotationStyle";
	// Rotation styles:
	public static final String SET_ROTATION_STYLE_NORMAL_ID = "normal";
	/**
	 * These two strings are the only values convertRotateStyleToGlitterTag tells apart. Anything
	 * else maps to normal.
	 */
	public static final String SET_ROTATION_STYLE_LEFT_RIGHT_ID = "leftRight";
	public static final String SET_ROTATION_STYLE_NO_ROTATE_ID = "none";

	// Create clone of.
	public static final String CREATE_CLONE_COMMAND = "createCloneOf";
	/**
	 * Underscore-wrapped names cannot clash with sprite names, so they can be tested before any
	 * sprite lookup.
	 */
	public static final String MYSELF_REF = "_myself_"; // Also used as "touching".
	/**
	 * Also used by distanceTo: and pointTowards: as a target.
	 */
	public static final String MOUSE_REF = "_mouse_"; // Used as "touching" too.
	public static final String RANDOM_REF = "_random_";
	/**
	 * Only meaningful as a "touching:" target.
	 */
	public static final String TOUCHING_EDGE_TARGET_ID = "_edge_";
	/**
	 * Name used for the stage when an object is referred to by name, for example in
	 * getAttribute:of:.
	 */
	public static final String STAGE_REF = "Stage"; // todo: check

	// Reserved word accessing X and Y positions.
	public static final String SPRITE_X_POS_ID = "xpos";
	/**
	 * Bare reporters for the running sprite. Compare the spaced forms used with getAttribute:of:.
	 */
	public static final String SPRITE_Y_POS_ID = "ypos";

	// Attribute names, as used with "getAttribute:of:":
	public static final String SPRITE_X_POS_AS_ATTRIBUTE_ID = "x position";
	/**
	 * Unlike "ypos", this form carries a space, because getAttribute:of: takes the menu text.
	 */
	public static final String SPRITE_Y_POS_AS_ATTRIBUTE_ID = "y position";
	// S2 does this for the direction too:
	public static final String SPRITE_DIRECTION_AS_ATTRIBUTE_ID = "direction";
	// This, too, appears to be into Scratch2.0..
	public static final String COSTUME_NUMBER_AS_ATTRIBUTE_ID = "costume #";
	/**
	 * Reports the name, while "costume #" reports the one-based number.
	 */
	public static final String COSTUME_NAME_AS_ATTRIBUTE_ID = "costume name";
	// This is how big the sprite is now, COMPARED and relative to its
	// original picture size!
	public static final String SPRITE_SIZE_AS_ATTRIBUTE_ID = "size";

	// Also: volume IS AN ATTRIBUTE!?
	public static final String VOLUME_AS_ATTRIBUTE_ID = "volume";

	// Set X position.
	public static final String SET_SPRITE_X_POS_COMMAND = "xpos:";
	// Set Y position.
	public static final String SET_SPRITE_Y_POS_COMMAND = "ypos:";
	// Costume index
	public static final String COSTUME_INDEX_ID = "costumeIndex";
	// Costume name
	public static final String COSTUME_NAME_ID = "costume";

	/**
	 * Reporters with no arguments, in stage coordinates.
	 */
	public static final String MOUSE_X_POS_ID = "mouseX";
	public static final String MOUSE_Y_POS_ID = "mouseY";
	/**
	 * Relative moves, unlike "xpos:" and "ypos:", which set absolute values.
	 */
	public static final String CHANGE_SPRITE_X_POS_COMMAND = "changeXposBy:";
	public static final String CHANGE_SPRITE_Y_POS_COMMAND = "changeYposBy:";
	/**
	 * List commands take the list name as their last argument.
	 */
	public static final String APPEND_TO_LIST_COMMAND = "append:toList:";
	/**
	 * Accepts a line number or the LAST_ITEM_ID / ALL_ITEM_ID words.
	 */
	public static final String DELETE_LINE_LIST_COMMAND = "deleteLine:ofList:";

	// "Last" item.
	public static final String LAST_ITEM_ID = "last";
	// S2 also supports "all".
	public static final String ALL_ITEM_ID = "all";
		
	// "Random" item.
	public static final String RANDOM_ITEM_ID = "random";
	// "Insert" list item.
	public static final String INSERT_LINE_LIST_COMMAND = "insert:at:ofList:";

	// "SetLine" data item in list.
	public static final String SET_LINE_OF_LIST_TO_COMMAND = "setLine:ofList:to:";

	// "Show List".
	public static final String SHOW_LIST_COMMAND = "showList:";

	// "Hide List".
	public static final String HIDE_LIST_COMMAND = "hideList:";

	// "show variable X".
	public static final String SHOW_VARIABLE_COMMAND = "showVariable:";

	// "hide variable X".
	public static final String HIDE_VARIABLE_COMMAND = "hideVariable:";

	// Whether a list contains an item.
	public static final String LIST_CONTAINS_FUNCTION = "list:contains:";

	// Item of a list.
	public static final String GET_LINE_LIST_FUNCTION = "getLine:ofList:";

	// Number of items in a list.
	public static final String LIST_COUNT_FUNCTION = "lineCountOfList:";

	/**
	 * Same reading role as READ_VARIABLE_S2_ID, under a different selector.
	 */
	public static final String GET_VAR_COMMAND_FOR_VAR_COMMAND = "getVar:";

	// Broadcast <command>.
	public static final String BROADCAST_COMMAND = "broadcast:";

	// Broadcast <command> and wait for all subroutines to complete.
	public static final String BROADCAST_AND_WAIT_COMMAND = "doBroadcastAndWait";

	// "Wait until..." (Scratch 2+).
	public static final String WAIT_UNTIL_COMMAND = "doWaitUntil";

	// Procedure definition block.
	public static final String PROC_DEF_ID = "procDef";

	// Call procedure.
	public static final String CALL_PROC_COMMAND = "call";

	// Get parameter value.
	public static final String GET_PARAMETER_COMMAND = "getParam";

	// argument types, as used in "getParam".
	public static final String REPORTER_PARAM_BLOCK_TYPE_ID = "r";
	/**
	 * Pairs with "r" above. A parameter read is either a reporter or a boolean.
	 */
	public static final String BOOLEAN_PARAM_BLOCK_TYPE_ID = "b";

	// Length of a string.
	public static final String STRING_LENGTH_FUNCTION = "stringLength:";
	
	// Parameter tags in procedure definitions.
	public static final String BLOCK_DEF_STRING_PARAMETER_PERCENT_TAG = "%s";
	/**
	 * Integer and double parameters share the "%n" tag, so a definition string cannot tell them
	 * apart by tag alone.
	 */
	public static final String BLOCK_DEF_INT_PARAMETER_PERCENT_TAG = "%n";
	public static final String BLOCK_DEF_DOUBLE_PARAMETER_PERCENT_TAG = "%n";
	/**
	 * Boolean parameters keep their own tag, matching BOOLEAN_PARAM_BLOCK_TYPE_ID on reads.
	 */
	public static final String BLOCK_DEF_BOOLEAN_PARAMETER_PERCENT_TAG = "%b";

	// S2-only.
	// Get attribute.
	public static final String GET_ATTRIBUTE_OF_OJBECT_ID = "getAttribute:of:";
	// Show.
	public static final String SHOW_S2_ID = "show";
	/**
	 * Same strings as HIDE_SPRITE_COMMAND, NEXT_COSTUME_COMMAND and CALL_PROC_COMMAND. Edit them
	 * together.
	 */
	public static final String HIDE_S2_ID = "hide";
	public static final String NEXT_COSTUME_S2_ID = "nextCostume";
	public static final String CALL_S2_ID = "call";

	// "Next backdrop".
	public static final String NEXT_BACKDROP_S2_ID = "nextScene";
	// Backdrop name and number.
	public static final String BACKDROP_NAME_S2_ID = "sceneName";
	/**
	 * Backdrop number uses "backgroundIndex", while its name uses "sceneName", the same string as
	 * SCENE_NAME_ID.
	 */
	public static final String BACKDROP_INDEX_S2_ID = "backgroundIndex";
	// "Set backdrop".
	public static final String SET_BACKDROP_S2_ID = "startScene";

	// "Set BackdropAndWait".
	public static final String SET_BACKDROP_AND_WAIT_S2_ID = "startSceneAndWait";

	// Wait number of seconds, S2, which reports additional info as well.
	public static final String WAIT_TIME_S2_ID = "wait:elapsed:from:";

	// "Wait until..." (Scratch 2+).
	public static final String WAIT_UNTIL_S2_ID = "doWaitUntil";

	// Repeat <y> times
	public static final String DO_REPEAT_S2_ID = "doRepeat";
	// If	 <>
	public static final String DO_IF_S2_ID = "doIf";
	// If <> else
	public static final String DO_IF_ELSE_S2_ID = "doIfElse";

	/**
	 * Same selector as REPEAT_UNTIL_BLOCK_ID.
	 */
	public static final String DO_UNTIL_S2_ID = "doUntil";

	// "Repeat forever" in S2.
	public static final String REPEAT_FOREVER_S2_ID = "doForever";

	// "Set effect to":
	public static final String SET_EFFECT_TO_S2_ID = "setGraphicEffect:to:";

	// "Change effect by":
	public static final String CHANGE_EFFECT_BY_S2_ID = "changeGraphicEffect:by:";

	// "Broadcast ...":
	public static final String BROADCAST_S2_ID = "broadcast:";

	// "Broadcast ... and wait":
	public static final String BROADCAST_AND_WAIT_S2_ID = "doBroadcastAndWait";

	// Set heading to nnn degrees.
	public static final String SET_HEADING_S2_ID = "heading:";

	// Set costume to.
	public static final String SET_COSTUME_S2_ID = "lookLike:";

	// Turn left
	public static final String TURN_LEFT_S2_ID = "turnLeft:";

	// Turn right
	public static final String TURN_RIGHT_S2_ID = "turnRight:";

	// Move forward
	public static final String FORWARD_S2_ID = "forward:";

	// Move X
	public static final String SET_SPRITE_X_S2_ID = "xpos:";

	// Move Y
	public static final String SET_SPRITE_Y_S2_ID = "ypos:";

	// Change X Position by:
	public static final String CHANGE_SPRITE_X_S2_ID = "changeXposBy:";

	// Change Y Position by:
	public static final String CHANGE_SPRITE_Y_S2_ID = "changeYposBy:";

	// Move to left and top in pixels.
	public static final String GOTO_X_Y_S2_ID = "gotoX:y:";

	// Size set to nn%.
	public static final String SET_SIZE_TO_S2_ID = "setSizeTo:";

	// Change size by nn%.
	public static final String CHANGE_SIZE_BY_S2_ID = "changeSizeBy:";

	// Bounce off the edge.
	public static final String BOUNCE_OFF_EDGE_S2_ID = "bounceOffEdge";

	// Say (with no time?).
	public static final String SAY_S2_ID = "say:";

	// Say for a number of seconds.
	public static final String SAY_FOR_S2_ID = "say:duration:elapsed:from:";

	// Ask "Question" and wait.
	// TODO check where the answer goes.. Does it go into "answer"?
	public static final String ASK_S2_ID = "ask:";

	// Think.
	public static final String THINK_S2_ID = "think:";

	// Thinks for a number of seconds.
	public static final String THINK_FOR_S2_ID = "think:duration:elapsed:from:";

	// "Play sound":
	public static final String PLAY_SOUND_S2_ID = "playSound:";

	// "Play sound and wait":
	public static final String PLAY_SOUND_AND_WAIT_S2_ID = "doPlaySoundAndWait";

	// "Set volume to":
	public static final String SET_VOLUME_TO_S2_ID = "setVolumeTo:";

	// "Set variable to"
	public static final String SET_VAR_TO_S2_ID = "setVar:to:";

	// "Change variable by "
	public static final String CHANGE_VAR_BY_S2_ID = "changeVar:by:";

	// math functions: "computeFunction:of:":
	public static final String COMPUTE_FUNCTION_OF_S2_ID = "computeFunction:of:";

	// Get variable value:
	public static final String READ_VARIABLE_S2_ID = "readVariable";
	// Get procedure parameter value:
	public static final String GET_PARAMETER_S2_ID = "getParam";

	// Touching xxx:
	public static final String TOUCHING_S2_ID = "touching:";








	// Touching colour.
	public static final String TOUCHING_COLOUR_S2_ID = "touchingColor:";

	// Colour touching colour:
	public static final String COLOUR_TOUCHING_COLOUR_S2_ID = "color:sees:";


	// Compute functions:

	// Floor
	public static final String COMPUTE_FUNCTION_FLOOR_FUNCTION_ID = "floor";

	// Ceiling
	public static final String COMPUTE_FUNCTION_CEILING_FUNCTION_ID = "ceiling";

	// abs
	public static final String COMPUTE_FUNCTION_ABS_FUNCTION_ID = "abs";

	// Square root
	public static final String COMPUTE_FUNCTION_SQUARE_ROOT_FUNCTION_ID = "sqrt";

	// Trig functions.
	public static final String COMPUTE_FUNCTION_SIN_FUNCTION_ID = "sin";
	/**
	 * Inverse and plain trig names differ only by the "a" prefix, so they are matched whole.
	 */
	public static final String COMPUTE_FUNCTION_ASIN_FUNCTION_ID = "asin";
	public static final String COMPUTE_FUNCTION_COS_FUNCTION_ID = "cos";
	public static final String COMPUTE_FUNCTION_ACOS_FUNCTION_ID = "acos";
	public static final String COMPUTE_FUNCTION_ATAN_FUNCTION_ID = "atan";
	public static final String COMPUTE_FUNCTION_TAN_FUNCTION_ID = "tan";

	// Natural log.
	public static final String COMPUTE_FUNCTION_NATURAL_LOG_FUNCTION_ID = "ln";
	/**
	 * "log" is base 10, kept apart from "ln".
	 */
	public static final String COMPUTE_FUNCTION_LOG_10_FUNCTION_ID = "log";

	// 10 to the power of x:
	public static final String COMPUTE_FUNCTION_TO_POWER_OF_10_FUNCTION_ID = "10 ^";
	// e.to power of x:
	public static final String COMPUTE_FUNCTION_TO_POWER_OF_E_FUNCTION_ID = "e ^";

	// Various graphical effects:

	public static final String COLOUR_EFFECT_NAME = "color";
	/**
	 * Effect names are the menu values passed to the set and change effect blocks.
	 */
	public static final String FISHEYE_EFFECT_NAME = "fisheye";
	public static final String WHIRL_EFFECT_NAME = "whirl";
	// Yes, it's pixelate.
	public static final String PIXELATE_EFFECT_NAME = "pixelate";
	public static final String MOSAIC_EFFECT_NAME = "mosaic";
	public static final String BRIGHTNESS_EFFECT_NAME = "brightness";
	public static final String GHOST_EFFECT_NAME = "ghost";


	// Clear graphic effects.
	public static final String CLEAR_FILTER_S2_ID = "filterReset";
	// Round a number.
	public static final String ROUND_COMMAND = "rounded";


	// Pen commands


	public static final String PEN_UP_S2_ID = "putPenUp";
	/**
	 * Pen and layer commands with no arguments.
	 */
	public static final String PEN_DOWN_S2_ID = "putPenDown";
	public static final String CLEAR_GRAPHICS_S2_ID = "clearPenTrails";
	public static final String STAMP_COSTUME_S2_ID = "stampCostume";
	public static final String COME_TO_FRONT_S2_ID = "comeToFront";
	public static final String COME_TO_BACK_S2_ID = "comeToBack";

	// Pen size.
	public static final String SET_PEN_SIZE_TO_S2_ID = "penSize:";
	/**
	 * Each pen "set" has a matching "change by", taking a relative amount.
	 */
	public static final String CHANGE_PEN_SIZE_BY_S2_ID = "changePenSizeBy:";

	/**
	 * Takes a colour value, unlike the hue and shade commands, which take numbers.
	 */
	public static final String SET_PEN_COLOUR_TO_S2_ID = "penColor:";

	/**
	 * Hue and shade are set independently of "penColor:".
	 */
	public static final String SET_PEN_HUE_TO_S2_ID = "setPenHueTo:";
	public static final String CHANGE_PEN_HUE_BY_S2_ID = "changePenHueBy:";

	/**
	 * Shade is the Scratch 2 pen lightness control.
	 */
	public static final String SET_PEN_SHADE_TO_S2_ID = "setPenShadeTo:";
	public static final String CHANGE_PEN_SHADE_BY_S2_ID = "changePenShadeBy:";
	
	// Go back number of layers.
	public static final String GO_BACK_LAYERS_S2_ID = "goBackByLayers:";

	/**
	 * Boolean reporter with no arguments.
	 */
	public static final String MOUSE_PRESSED_ID = "mousePressed";

	// The rest..
	public static final String GET_CONTENTS_S2_ID = "contentsOfList:";
	/**
	 * Same string as BACKDROP_NAME_S2_ID.
	 */
	public static final String SCENE_NAME_ID = "sceneName";
	/**
	 * Name used for the sprite scale, where "size" is the getAttribute:of: form.
	 */
	public static final String SCALE_ID = "scale"; // Image scale factor.
	/**
	 * Reporter with no arguments.
	 */
	public static final String DAYS_SINCE_2000_ID = "daysSince2000";
	/**
	 * Same string as WHEN_SENSOR_GREATER_TIMER_ID, though used as a reporter here.
	 */
	public static final String TIMER_VARIABLE_ID = "timer";
	/**
	 * Distinct from "heading:", the set-heading command, and from "direction", the attribute form.
	 */
	public static final String HEADING_ID = "heading";
	/**
	 * Reporter form. The attribute form uses the same string.
	 */
	public static final String VOLUME_ID = "volume";
	/**
	 * Holds the reply to the most recent "ask:".
	 */
	public static final String ANSWER_ID = "answer";
	/**
	 * Reporter with no arguments.
	 */
	public static final String TEMPO_ID = "tempo";
	/**
	 * Reporter for loudness, distinct from the "loudness" sensor option.
	 */
	public static final String SOUND_LEVEL_ID = "soundLevel";

	/**
	 * Target is a sprite name or MOUSE_REF.
	 */
	public static final String POINT_TOWARDS_ID = "pointTowards:";

	/**
	 * Target may also be RANDOM_REF.
	 */
	public static final String GOTO_SPRITE_OR_MOUSE_ID = "gotoSpriteOrMouse:";
	/**
	 * Carries the same trailing elapsed and from slots as the timed wait and say blocks.
	 */
	public static final String GLIDE_TO_S2_ID = "glideSecs:toX:y:elapsed:from:";
	/**
	 * Reporter with no arguments.
	 */
	public static final String GET_USER_NAME_S2_ID = "getUserName";


	// Converts a Scratch 2 rotation style to its Glitter tag.
	public static String convertRotateStyleToGlitterTag(String rotationStyleValue) {
		// A null value throws NullPointerException. Matching is case-sensitive, so "LeftRight"
		// falls through to normal.
		if (rotationStyleValue.equals(SET_ROTATION_STYLE_LEFT_RIGHT_ID)) {
			// These are Glitter tags, spelled differently from the Scratch values they replace.
			return "leftright";
		} else if (rotationStyleValue.equals(SET_ROTATION_STYLE_NO_ROTATE_ID)) {
			return "norotate";
		} else {
			// Anything else is treated as normal.
			return "normal";
		}
	}


}
