/*
 * Collects the exact strings of the Scratch 3.0 project format (block opcodes, the input and field
 * keys inside a block, and the menu values those fields hold) together with the integer codes that
 * tag input and primitive arrays. Import code can then compare parsed JSON against one shared
 * spelling instead of repeating literals. All members are public static and hold no changing
 * state, so there is no call order to respect. The one method, convertRotateStyleToGlitterTag,
 * maps a stored rotation-style menu value onto one of three tag words written as literals inside
 * it.
 */
package org.syrabex.glitter.s3import;

/**
 * Class representing various constants associated with Scratch 3.0.
 */
public class S3Constants {

  /**
   * Names ending in INPUT_ID are keys of a block's inputs object in the project JSON, and names
   * ending in FIELD_ID are keys of its fields object. The same text can serve as both, as TOWARDS,
   * COSTUME and CLONE_OPTION do further down, so the suffix is what tells a maintainer which map
   * to look in.
   */
  public static final String SUB_STACK_INPUT_ID = "SUBSTACK"; //inner stack of C-shaped blocks.
  public static final String ALT_SUB_STACK_INPUT_ID = "SUBSTACK2"; // second inner stack, e.g. else part of if-else.
  /**
   * Count input of the block whose opcode is CONTROL_COMMAND_REPEAT_TIMES_ID; its value is read
   * from the inputs map like any other number input.
   */
  public static final String LOOP_TIMES_INPUT_ID = "TIMES";
  public static final String CONDITIONAL_INPUT_ID = "CONDITION";
  public static final String CHANGE_AMOUNT_INPUT_ID = "CHANGE";
  public static final String MESSAGE_INPUT_ID = "MESSAGE";
  public static final String QUESTION_INPUT_ID = "QUESTION"; //ask and wait block
  public static final String DEGREES_INPUT_ID = "DEGREES";
  public static final String X_INPUT_ID = "X";
  public static final String Y_INPUT_ID = "Y";
  public static final String SECS_INPUT_ID = "SECS";
  public static final String DELTA_X_INPUT_ID = "DX";
  public static final String DELTA_Y_INPUT_ID = "DY";
  public static final String SIZE_INPUT_ID = "SIZE";
  public static final String STEPS_INPUT_ID = "STEPS";
  /**
   * The text "NUM" is also held by MATHOP_NUMBER_INPUT_ID and
   * LOOKS_FORWARD_BACKWARD_NUMBER_INPUT_ID, so a lookup with any of the three constants reads the
   * same key.
   */
  public static final String NUMBER_UNARY_OP_INPUT_ID = "NUM";
  public static final String BOOLEAN_UNARY_OP_INPUT_ID = "OPERAND";
  /**
   * Arithmetic, comparison and random blocks keep their operands under NUM1/NUM2, boolean
   * connectives under OPERAND1/OPERAND2, and string blocks under STRING1/STRING2, so the key to
   * read depends on the opcode family.
   */
  public static final String BINARY_OP_FIRST_INPUT_ID = "NUM1";
  public static final String BINARY_OP_SECOND_INPUT_ID = "NUM2";
  public static final String BOOLEAN_BINARY_OP_FIRST_INPUT_ID = "OPERAND1";
  public static final String BOOLEAN_BINARY_OP_SECOND_INPUT_ID = "OPERAND2";
  public static final String STRING_BINARY_OP_FIRST_INPUT_ID = "STRING1";
  public static final String STRING_BINARY_OP_SECOND_INPUT_ID = "STRING2";
  public static final String FROM_INPUT_ID = "FROM";
  public static final String TO_INPUT_ID = "TO";
  public static final String TOWARDS_INPUT_ID = "TOWARDS";
  public static final String COSTUME_INPUT_ID = "COSTUME";
  public static final String BACKDROP_INPUT_ID = "BACKDROP";
  /**
   * Unlike its neighbours this value is lower case with an underscore; string equality is
   * case-sensitive, so it must be used exactly as written.
   */
  public static final String CUSTOM_BLOCK_INPUT_ID = "custom_block";
  public static final String DIRECTION_ID = "DIRECTION";
  public static final String STRING_INPUT_ID = "STRING";
  public static final String LETTER_INPUT_ID = "LETTER";
  public static final String VALUE_INPUT_ID = "VALUE";
  /**
   * Same text as TOUCHING_OBJECT_FIELD_ID: the outer block names its input this way, and the menu
   * block plugged into that input names its field the same.
   */
  public static final String TOUCHING_OBJECTS_ITEM_INPUT_ID = "TOUCHINGOBJECTMENU";
  /**
   * Paired in the same way with DISTANCE_TO_OBJECT_FIELD_ID, which holds the identical string.
   */
  public static final String DISTANCE_TO_OBJECT_INPUT_ID = "DISTANCETOMENU";
  public static final String BROADCAST_INPUT_ID = "BROADCAST_INPUT";
  public static final String DURATION_ID = "DURATION";
  /**
   * Value is "EFFECT", identical to SOUND_EFFECT_FIELD_ID, so the field key alone does not tell a
   * looks effect from a sound effect; the opcode has to be checked as well.
   */
  public static final String EFFECT_NAME_FIELD_ID = "EFFECT"; //field for switch effect by and set effect to block
  /**
   * BACKDROP_NUMBER_NAME_FIELD_ID and COSTUME_NUMBER_NAME_FIELD_ID both equal "NUMBER_NAME"; the
   * field holds either "number" or "name" (see the type constants near the end).
   */
  public static final String BACKDROP_NUMBER_NAME_FIELD_ID = "NUMBER_NAME";
  public static final String COSTUME_NUMBER_NAME_FIELD_ID = "NUMBER_NAME";
  public static final String VARIABLE_FIELD_ID = "VARIABLE";
  public static final String DISTANCE_TO_OBJECT_FIELD_ID = "DISTANCETOMENU";
  public static final String TOUCHING_OBJECT_FIELD_ID = "TOUCHINGOBJECTMENU";
  public static final String MATHOP_OPERATOR_FIELD_ID = "OPERATOR";
  public static final String MATHOP_NUMBER_INPUT_ID = "NUM";
  public static final String TOWARDS_FIELD_ID = "TOWARDS";
  public static final String TO_FIELD_ID = "TO";
  public static final String BACKDROP_FIELD_ID = "BACKDROP";
  public static final String BROADCAST_OPTION_FIELD_ID = "BROADCAST_OPTION";
  public static final String VALUE_FIELD_ID = "VALUE";
  public static final String STOP_OPTION_FIELD_ID = "STOP_OPTION";
  public static final String STYLE_FIELD_ID = "STYLE";
  public static final String COSTUME_FIELD_ID = "COSTUME";
  /**
   * Input and field share the text "CLONE_OPTION": the create-clone block's input points at a menu
   * block whose field carries the chosen sprite.
   */
  public static final String CLONE_OPTION_INPUT_ID = "CLONE_OPTION";
  public static final String CLONE_OPTION_FIELD_ID = "CLONE_OPTION";
  /**
   * Menu values that stand for special targets rather than sprite names. Each is wrapped in
   * underscores, which is how a stored menu value can be told apart from a sprite's own name.
   */
  public static final String MOUSE_OBJECT_ID = "_mouse_";
  public static final String EDGE_OBJECT_ID = "_edge_";
  public static final String RANDOM_OBJECT_ID = "_random_";
  public static final String MYSELF_OBJECT_ID = "_myself_";
  public static final String COLOR_INPUT_ID = "COLOR";
  public static final String KEY_OPTION_INPUT_ID = "KEY_OPTION";
  public static final String KEY_OPTION_FIELD_ID = "KEY_OPTION";

  /**
   * DATA_COMMAND_CHANGE_VARIABLE_BY_ID and DATA_CHANGE_VARIABLE_BY_ID hold the same opcode, so a
   * test against either matches the same blocks.
   */
  public static final String DATA_COMMAND_CHANGE_VARIABLE_BY_ID = "data_changevariableby";
  public static final String DATA_SET_VARIABLE_TO_ID = "data_setvariableto";
  public static final String DATA_CHANGE_VARIABLE_BY_ID = "data_changevariableby";
  public static final String DATA_SHOW_VARIABLE_ID = "data_showvariable";
  public static final String DATA_HIDE_VARIABLE_ID = "data_hidevariable";
  public static final String DATA_SHOW_LIST_ID = "data_showlist";
  public static final String DATA_HIDE_LIST_ID = "data_hidelist";
  public static final String DATA_REPLACE_ITEM_IN_LIST_ID = "data_replaceitemoflist";
  public static final String DATA_INSERT_AT_LIST_ID = "data_insertatlist";
  public static final String DATA_ADD_TO_LIST_ID = "data_addtolist";
  public static final String DATA_DELETE_ITEM_LIST_ID = "data_deleteoflist";
  public static final String DATA_DELETE_ALL_LIST_ID = "data_deletealloflist";
  public static final String DATA_ITEM_OF_LIST_ID = "data_itemoflist";
  public static final String DATA_LIST_CONTAINS_ITEM_ID = "data_listcontainsitem";
  public static final String DATA_LENGTH_OF_LIST_ID = "data_lengthoflist";
  public static final String DATA_LIST_NUM_OF_LIST_ITEM_ID = "data_itemnumoflist";
  /**
   * List blocks take their position from INDEX and their value from ITEM as inputs, while the list
   * itself is named through the LIST field rather than an input.
   */
  public static final String DATA_INDEX_INPUT_ID = "INDEX";
  public static final String DATA_ITEM_INPUT_ID = "ITEM";
  public static final String DATA_LIST_FIELD_ID = "LIST";

  /**
   * Opcodes for control blocks. The repeat, if and forever blocks carry their bodies under
   * SUB_STACK_INPUT_ID, and if-else adds ALT_SUB_STACK_INPUT_ID for the second branch.
   */
  public static final String CONTROL_COMMAND_REPEAT_TIMES_ID = "control_repeat";
  public static final String CONTROL_COMMAND_REPEAT_UNTIL_ID = "control_repeat_until";
  public static final String CONTROL_COMMAND_REPEAT_FOREVER_ID = "control_forever";
  public static final String CONTROL_COMMAND_IF_ELSE_ID = "control_if_else";
  public static final String CONTROL_COMMAND_IF_ID = "control_if";
  public static final String CONTROL_WAIT_ID = "control_wait";
  public static final String CONTROL_WAIT_UNTIL_ID = "control_wait_until";
  /**
   * Takes its choice from STOP_OPTION_FIELD_ID, whose values are the STOP_*_OPTION strings near
   * the end of the class.
   */
  public static final String CONTROL_STOP_ID = "control_stop";
  public static final String CONTROL_CREATE_CLONE_OF_ID = "control_create_clone_of";
  public static final String CONTROL_DELETE_CLONE_ID = "control_delete_this_clone";
  public static final String CONTROL_START_AS_CLONE_ID = "control_start_as_clone";

  /**
   * Opcodes for looks blocks. LOOKS_COMMAND_CHANGE_SIZE_BY_ID and LOOKS_CHANGE_SIZE_BY_ID hold the
   * same string.
   */
  public static final String LOOKS_COMMAND_SAY_SIMPLE_ID = "looks_say";
  public static final String LOOKS_COMMAND_THINK_SIMPLE_ID = "looks_think";
  public static final String LOOKS_COMMAND_SAY_FOR_SECS_ID = "looks_sayforsecs";
  public static final String LOOKS_COMMAND_THINK_FOR_SECS_ID = "looks_thinkforsecs";
  public static final String LOOKS_COMMAND_CHANGE_SIZE_BY_ID = "looks_changesizeby";
  public static final String LOOKS_HIDE_ID = "looks_hide";
  public static final String LOOKS_SHOW_ID = "looks_show";
  public static final String LOOKS_NEXT_COSTUME_ID = "looks_nextcostume";
  public static final String LOOKS_NEXT_BACKDROP_ID = "looks_nextbackdrop";
  public static final String LOOKS_SWITCH_COSTUME_TO_ID = "looks_switchcostumeto";
  /**
   * Opcode of the menu block that sits inside the switch-costume block's COSTUME input and holds
   * the costume choice in its COSTUME field.
   */
  public static final String LOOKS_SWITCH_COSTUME_MENU_ID = "looks_costume";
  public static final String LOOKS_SWITCH_BACKDROP_TO_ID = "looks_switchbackdropto";
  public static final String LOOKS_SWITCH_BACKDROP_TO_AND_WAIT_ID = "looks_switchbackdroptoandwait";
  /**
   * Backdrop counterpart of LOOKS_SWITCH_COSTUME_MENU_ID: the menu block inside the BACKDROP
   * input, with its choice in the BACKDROP field.
   */
  public static final String LOOKS_BACKDROPS_MENU_ID = "looks_backdrops";
  public static final String LOOKS_SET_SIZE_TO_ID = "looks_setsizeto";
  public static final String LOOKS_GET_SIZE_ID = "looks_size";
  public static final String LOOKS_CHANGE_SIZE_BY_ID = "looks_changesizeby";
  public static final String LOOKS_CHANGE_EFFECT_BY_ID = "looks_changeeffectby";
  public static final String LOOKS_SET_EFFECT_TO_ID = "looks_seteffectto";
  public static final String LOOKS_CLEAR_EFFECTS_ID = "looks_cleargraphiceffects";
  public static final String LOOKS_FORWARD_BACKWARDS_LAYERS_ID = "looks_goforwardbackwardlayers";
  /**
   * The layer block keeps its direction in this field and its count in the "NUM" input. For
   * example, "forward" with NUM 2 moves the sprite two layers forward.
   */
  public static final String LOOKS_FORWARD_BACKWARD_FIELD_ID = "FORWARD_BACKWARD";
  public static final String LOOKS_FORWARD_BACKWARD_NUMBER_INPUT_ID = "NUM";
  public static final String LOOKS_FORWARD_BACKWARD_FIELD_FORWARD_VALUE = "forward";
  public static final String LOOKS_FORWARD_BACKWARD_FIELD_BACKWARD_VALUE = "backward";
  /**
   * Its FRONT_BACK field holds one of the two lower-case values defined just below.
   */
  public static final String LOOKS_GOTO_FRONT_BACK_ID = "looks_gotofrontback";
  public static final String LOOKS_FRONT_BACK_FIELD_ID = "FRONT_BACK";
  public static final String LOOKS_FRONT_BACK_FIELD_FRONT_VALUE = "front";
  public static final String LOOKS_FRONT_BACK_FIELD_BACK_VALUE = "back";
  /**
   * Reporter opcodes whose NUMBER_NAME field selects between the "number" and "name" values
   * defined near the end of the class.
   */
  public static final String LOOKS_BACKDROP_NUMBER_NAME = "looks_backdropnumbername";
  public static final String LOOKS_COSTUME_NUMBER_NAME = "looks_costumenumbername";


  /**
   * Opcodes for sound blocks. The play blocks reach their sound through an input that holds a
   * SOUND_MENU_ID block.
   */
  public static final String SOUND_PLAY_UNTIL_DONE_ID = "sound_playuntildone";
  public static final String SOUND_PLAY_ID = "sound_play";
  public static final String SOUND_STOP_ALL_SOUNDS_ID = "sound_stopallsounds";
  public static final String SOUND_CHANGE_EFFECT_BY_ID = "sound_changeeffectby";
  public static final String SOUND_SET_EFFECT_TO_ID = "sound_seteffectto";
  public static final String SOUND_CLEAR_EFFECTS_ID = "sound_cleareffects";
  public static final String SOUND_CHANGE_VOLUME_BY_ID = "sound_changevolumeby";
  public static final String SOUND_SET_VOLUME_TO_ID = "sound_setvolumeto";
  public static final String SOUND_GET_VOLUME_ID = "sound_volume";
  /**
   * Menu block whose SOUND_MENU field carries the chosen sound. SOUND_SOUND_MENU_INPUT_ID spells
   * the same text for the input side.
   */
  public static final String SOUND_MENU_ID = "sound_sounds_menu";
  public static final String SOUND_MENU_SOUND_MENU_FIELD_ID = "SOUND_MENU";
  public static final String SOUND_EFFECT_FIELD_ID = "EFFECT";
  public static final String SOUND_EFFECT_VALUE_INPUT_ID = "VALUE";
  /**
   * Key of the number input read by the set-volume and change-volume blocks.
   */
  public static final String SOUND_VOLUME_INPUT_ID = "VOLUME";
  public static final String SOUND_EFFECT_PITCH_ID = "PITCH";//value for sound effect menu to lower or raise pitch of sound.
  public static final String SOUND_EFFECT_PAN_ID = "PAN";//value for sound effect menu to move sound from left to right ear.
  public static final String SOUND_SOUND_MENU_INPUT_ID = "SOUND_MENU";

  /**
   * Music opcodes switch to camel case after the prefix ("playNoteForBeats"). Comparison is exact,
   * so an all-lower-case spelling would not match.
   */
  public static final String MUSIC_PLAY_NOTE_FOR_BEATS_ID = "music_playNoteForBeats";
  /**
   * NOTE, INSTRUMENT and DRUM each serve both as the outer block's input key and as the field key
   * of the menu block inside it.
   */
  public static final String MUSIC_PNFB_NOTE_REF_INPUT_ID = "NOTE";
  public static final String MUSIC_PNFB_NOTE_MENU_NOTE_FIELD_ID = "NOTE";
  /**
   * Every music timing input below is keyed "BEATS", so the opcode alone decides whether a note,
   * drum or rest is being read.
   */
  public static final String MUSIC_PNFB_BEATS_INPUT_ID = "BEATS";
  public static final String MUSIC_SET_TEMPO_ID = "music_setTempo";
  public static final String MUSIC_ST_TEMPO_INPUT_ID = "TEMPO";
  public static final String MUSIC_GET_TEMPO_ID = "music_getTempo";
  public static final String MUSIC_CHANGE_TEMPO_ID = "music_changeTempo";
  public static final String MUSIC_CT_TEMPO_INPUT_ID = "TEMPO";
  public static final String MUSIC_SET_INSTRUMENT_ID = "music_setInstrument";
  public static final String MUSIC_SI_INSTRUMENT_INPUT_ID = "INSTRUMENT";
  public static final String MUSIC_SI_INSTRUMENT_MENU_INSTRUMENT_FIELD_ID = "INSTRUMENT";
  public static final String MUSIC_PLAY_DRUM_FOR_BEATS_ID = "music_playDrumForBeats";
  public static final String MUSIC_PDFB_DRUM_REF_INPUT_ID = "DRUM";
  public static final String MUSIC_PDFB_DRUM_MENU_DRUM_FIELD_ID = "DRUM";
  public static final String MUSIC_PDFB_BEATS_INPUT_ID = "BEATS";
  public static final String MUSIC_REST_FOR_BEATS_ID = "music_restForBeats";
  public static final String MUSIC_RFB_BEATS_INPUT_ID = "BEATS";

  /**
   * Opcodes for motion blocks. The point-towards and go-to blocks take their target through a menu
   * block whose field may hold one of the underscore-wrapped object IDs above.
   */
  public static final String MOTION_COMMAND_MOVE_STEPS_ID = "motion_movesteps";
  public static final String MOTION_COMMAND_TURN_RIGHT_ID = "motion_turnright";
  public static final String MOTION_COMMAND_TURN_LEFT_ID = "motion_turnleft";
  public static final String MOTION_POINT_TOWARDS_MENU_ID = "motion_pointtowards_menu";
  public static final String MOTION_POINT_TOWARDS_ID = "motion_pointtowards";
  public static final String MOTION_POINT_IN_DIRECTION = "motion_pointindirection";
  public static final String MOTION_GOTO_MENU_ID = "motion_goto_menu";
  public static final String MOTION_GOTO_ID = "motion_goto";
  public static final String MOTION_DIRECTION_ID = "motion_direction";


  /**
   * Pen opcodes also use camel case after "pen_", unlike the all-lower-case core opcodes.
   */
  public static final String PEN_UP_ID = "pen_penUp";
  public static final String PEN_DOWN_ID = "pen_penDown";
  public static final String PEN_CLEAR_ID = "pen_clear";
  public static final String PEN_STAMP_ID = "pen_stamp";
  public static final String PEN_CHANGE_SIZE_BY_ID = "pen_changePenSizeBy";
  public static final String PEN_SIZE_INPUT_ID = "SIZE";
  public static final String PEN_COLOR_INPUT_ID = "COLOR";
  public static final String PEN_SET_SIZE_TO_ID  = "pen_setPenSizeTo";
  public static final String PEN_SET_COLOR_TO_COLOR_ID = "pen_setPenColorToColor";//set pen colour to value in colour picker
  /**
   * The set and change colour-parameter blocks take a menu input keyed by
   * PEN_COLOUR_PARAM_PARAM_REF_ID and a number under "VALUE".
   */
  public static final String PEN_SET_COLOR_PARAM_TO_ID = "pen_setPenColorParamTo";
  public static final String PEN_CHANGE_COLOR_PARAM_TO_ID = "pen_changePenColorParamBy";
  public static final String PEN_COLOUR_PARAM_MENU_ID = "pen_menu_colorParam";
  /**
   * The only field key here in camel case; the menu block PEN_COLOUR_PARAM_MENU_ID stores its
   * choice under it.
   */
  public static final String PEN_COLOR_PARAM_FIELD_ID = "colorParam";
  public static final String PEN_SET_PEN_SHADE_TO_NUMBER_ID = "pen_setPenShadeToNumber";
  public static final String PEN_SET_PEN_SHADE_TO_NUMBER_SHADE_INPUT_ID = "SHADE";
  public static final String PEN_SET_PEN_HUE_TO_NUMBER_ID = "pen_setPenHueToNumber";
  public static final String PEN_SET_PEN_HUE_TO_NUMBER_HUE_INPUT_ID = "HUE";
  public static final String PEN_CHANGE_PEN_SHADE_BY_ID = "pen_changePenShadeBy";
  public static final String PEN_CHANGE_PEN_SHADE_BY_SHADE_INPUT_ID = "SHADE";
  public static final String PEN_CHANGE_PEN_HUE_BY_ID = "pen_changePenHueBy";
  public static final String PEN_CHANGE_PEN_HUE_BY_INPUT_ID = "HUE";
  public static final String PEN_COLOUR_PARAM_VALUE_INPUT_ID = "VALUE";
  public static final String PEN_COLOUR_PARAM_PARAM_REF_ID = "COLOR_PARAM";//menu for setting colour parameter
  /**
   * Possible contents of the colorParam field, always lower case; "color" differs from
   * COLOR_EFFECT_ID, which is upper case.
   */
  public static final String PEN_SET_COLOUR_PARAM_SATURATION_VALUE = "saturation";//colour menu value.
  public static final String PEN_SET_COLOUR_PARAM_BRIGHTNESS_VALUE = "brightness";
  public static final String PEN_SET_COLOUR_PARAM_COLOR_VALUE = "color";
  public static final String PEN_SET_COLOUR_PARAM_TRANSPARENCY_VALUE = "transparency";



  /**
   * More motion opcodes. The glide-to block, like go-to, reads its destination from a menu block,
   * here MOTION_GLIDETO_MENU_ID.
   */
  public static final String MOTION_GOTO_XY_ID = "motion_gotoxy";
  public static final String MOTION_CHANGE_Y_BY_ID = "motion_changeyby";
  public static final String MOTION_CHANGE_X_BY_ID = "motion_changexby";
  public static final String MOTION_IF_ON_EDGE_BOUNCE_ID = "motion_ifonedgebounce";
  public static final String MOTION_SET_Y_BY_ID = "motion_sety";
  public static final String MOTION_SET_X_BY_ID = "motion_setx";
  public static final String MOTION_GLIDETO_XY_ID = "motion_glidesecstoxy";
  public static final String MOTION_GLIDETO_MENU_ID = "motion_glideto_menu";
  public static final String MOTION_GLIDETO_ID = "motion_glideto";
  public static final String MOTION_SET_ROTATION_STYLE_ID = "motion_setrotationstyle";
  /**
   * Menu values of the set-rotation-style block exactly as stored, including the apostrophe,
   * spaces and hyphen. convertRotateStyleToGlitterTag compares against two of these.
   */
  public static final String ROTATION_STYLE_NO_ROTATE = "don't rotate";
  public static final String ROTATION_STYLE_ALL_AROUND = "all around";
  public static final String ROTATION_STYLE_LEFT_RIGHT = "left-right";
  public static final String MOTION_XPOSITION_ID = "motion_xposition";
  public static final String MOTION_YPOSITION_ID = "motion_yposition";

  /**
   * Opcodes for sensing blocks. The ask block reads its prompt from QUESTION_INPUT_ID, and the
   * key-pressed block reads its key through a SENSING_KEY_OPTION_ID menu.
   */
  public static final String SENSING_ASK_AND_WAIT_ID = "sensing_askandwait";
  public static final String SENSING_KEY_OPTION_ID = "sensing_keyoptions";
  public static final String SENSING_KEY_PRESSED_ID = "sensing_keypressed";
  public static final String SENSING_ANSWER_ID = "sensing_answer";
  public static final String SENSING_TOUCHING_COLOR_ID = "sensing_touchingcolor";
  public static final String SENSING_MOUSE_DOWN_ID = "sensing_mousedown";
  public static final String SENSING_MOUSE_X_ID = "sensing_mousex";
  public static final String SENSING_MOUSE_Y_ID = "sensing_mousey";
  public static final String SENSING_USERNAME_ID = "sensing_username";
  public static final String SENSING_DISTANCE_TO_MENU_ID = "sensing_distancetomenu";
  public static final String SENSING_TOUCHING_OBJECT_MENU_ID = "sensing_touchingobjectmenu";
  public static final String SENSING_TOUCHING_OBJECT_ID = "sensing_touchingobject";
  public static final String SENSING_DISTANCE_TO_ID = "sensing_distanceto";
  public static final String SENSING_DAYS_SINCE_2000_ID = "sensing_dayssince2000";
  public static final String SENSING_OF_ID = "sensing_of";
  /**
   * The current-time reporter; its CURRENTMENU field holds one of the upper-case unit names
   * defined just below.
   */
  public static final String SENSING_OF_CURRENT_TIME_ID = "sensing_current";
  public static final String SENSING_OF_CURRENT_TYPE_FIELD_ID = "CURRENTMENU";
  public static final String SENSING_OF_CURRENT_SECOND_TYPE_ID = "SECOND";
  public static final String SENSING_OF_CURRENT_MINUTE_TYPE_ID = "MINUTE";
  public static final String SENSING_OF_CURRENT_MONTH_TYPE_ID = "MONTH";
  public static final String SENSING_OF_CURRENT_HOUR_TYPE_ID = "HOUR";
  public static final String SENSING_OF_CURRENT_YEAR_TYPE_ID = "YEAR";
  public static final String SENSING_OF_CURRENT_DAY_OF_WEEK_TYPE_ID = "DAYOFWEEK";
  public static final String SENSING_OF_CURRENT_DATE_TYPE_ID = "DATE";
  /**
   * The "of" block takes its target through a menu block whose OBJECT field names a sprite or
   * holds "_stage_", and reads its PROPERTY field for which value to report.
   */
  public static final String SENSING_OF_OBJECT_MENU = "sensing_of_object_menu";
  public static final String SENSING_OF_OBJECT_REF_INPUT_ID = "OBJECT";
  public static final String SENSING_OF_PROPERTY_FIELD_ID = "PROPERTY";
  public static final String SENSING_OF_OBJECT_OBJECT_FIELD_ID = "OBJECT";
  public static final String SENSING_OF_OBJECT_STAGE_ID = "_stage_";
  /**
   * PROPERTY field values. Backdrop number and name make sense when the object is the stage, the
   * position, direction, costume and size values when it is a sprite, and volume for either; each
   * is matched with its spaces and "#" exactly as shown.
   */
  public static final String SENSING_OF_BACKDROP_NUMBER_PROPERTY_ID = "backdrop #";
  public static final String SENSING_OF_BACKDROP_NAME_PROPERTY_ID = "backdrop name";
  public static final String SENSING_OF_VOLUME_PROPERTY_ID = "volume";
  public static final String SENSING_OF_X_POSITION_PROPERTY_ID = "x position";
  public static final String SENSING_OF_Y_POSITION_PROPERTY_ID = "y position";
  public static final String SENSING_OF_DIRECTION_PROPERTY_ID = "direction";
  public static final String SENSING_OF_COSTUME_NUMBER_PROPERTY_ID = "costume #";
  public static final String SENSING_OF_COSTUME_NAME_PROPERTY_ID = "costume name";
  public static final String SENSING_OF_SIZE_PROPERTY_ID = "size";
  public static final String SENSING_RESET_TIMER_ID = "sensing_resettimer";
  public static final String SENSING_TIMER_VALUE_ID = "sensing_timer";

  /**
   * Hat-block opcodes. The key-press hat stores its key under KEY_OPTION, the same key as
   * KEY_OPTION_FIELD_ID.
   */
  public static final String EVENT_COMMAND_WHEN_STAGE_CLICKED_ID = "event_whenstageclicked";
  public static final String EVENT_COMMAND_WHEN_THIS_SPRITE_CLICKED_ID = "event_whenthisspriteclicked";
  public static final String EVENT_COMMAND_WHEN_FLAG_CLICKED_ID = "event_whenflagclicked";
  public static final String EVENT_COMMAND_WHEN_BROADCASTRECEIVED_ID = "event_whenbroadcastreceived";
  public static final String EVENT_COMMAND_WHEN_BACKGROUND_SWITCHES_ID = "event_whenbackdropswitchesto";
  public static final String EVENT_COMMAND_WHEN_KEYPRESSED_ID = "event_whenkeypressed";
  public static final String EVENT_WHEN_KEYPRESSED_KEYCODE_ID = "KEY_OPTION";
  /**
   * The greater-than hat compares either loudness or the timer, chosen by its menu field, with the
   * "VALUE" input.
   */
  public static final String EVENT_COMMAND_WHEN_GREATER_THAN_ID = "event_whengreaterthan";
  public static final String EVENT_WHEN_GREATER_THAN_MENU_FIELD_ID = "WHENGREATERTHANMENU";//field id
  public static final String EVENT_WHEN_GREATER_THAN_VALUE_INPUT_ID = "VALUE";
  public static final String EVENT_WHEN_GREATER_THAN_MENU_LOUDNESS_ID = "LOUDNESS";
  public static final String EVENT_WHEN_GREATER_THAN_MENU_TIMER_ID = "TIMER";
  public static final String EVENT_BROADCAST_ID = "event_broadcast";
  public static final String EVENT_BROADCAST_AND_WAIT_ID = "event_broadcastandwait";

  /**
   * Opcodes for operator blocks. The comparison blocks use short forms ("lt", "gt"), so matching
   * needs these exact strings.
   */
  public static final String OPERATOR_MULTIPLY_ID = "operator_multiply";
  public static final String OPERATOR_DIVIDE_ID = "operator_divide";
  public static final String OPERATOR_ADD_ID = "operator_add";
  public static final String OPERATOR_SUBTRACT_ID = "operator_subtract";
  public static final String OPERATOR_LENGTH_ID = "operator_length";
  public static final String OPERATOR_LETTER_OF_ID = "operator_letter_of";
  public static final String OPERATOR_NOT_ID = "operator_not";
  public static final String OPERATOR_JOIN_ID = "operator_join";
  public static final String OPERATOR_CONTAINS_ID = "operator_contains";
  public static final String OPERATOR_AND_ID = "operator_and";
  public static final String OPERATOR_OR_ID = "operator_or";
  public static final String OPERATOR_LESS_THAN_ID = "operator_lt";
  public static final String OPERATOR_GREATER_THAN_ID = "operator_gt";
  public static final String OPERATOR_EQUALS_ID = "operator_equals";
  public static final String OPERATOR_RANDOM_ID = "operator_random";
  public static final String OPERATOR_MOD_ID = "operator_mod";
  public static final String OPERATOR_ROUND_ID = "operator_round";
  /**
   * The mathop block picks its function from the OPERATOR field, which holds one of the strings
   * below, and takes its argument from the "NUM" input.
   */
  public static final String OPERATOR_MATHOP_ID = "operator_mathop";
  public static final String MATHOP_ABS_ID = "abs";
  public static final String MATHOP_FLOOR_ID = "floor";
  public static final String MATHOP_CEILING_ID = "ceiling";
  public static final String MATHOP_SQRT_ID = "sqrt";
  public static final String MATHOP_SIN_ID = "sin";
  public static final String MATHOP_COS_ID = "cos";
  public static final String MATHOP_TAN_ID = "tan";
  public static final String MATHOP_ASIN_ID = "asin";
  public static final String MATHOP_ACOS_ID = "acos";
  public static final String MATHOP_ATAN_ID = "atan";
  public static final String MATHOP_LN_ID = "ln";
  public static final String MATHOP_LOG_ID = "log";
  /**
   * Both power entries contain a space before the caret, so a lookup without the space would not
   * match.
   */
  public static final String MATHOP_E_POW_ID = "e ^";
  public static final String MATHOP_10_POW_ID = "10 ^";

  /**
   * Opcodes for custom blocks: a definition block holds a prototype, call blocks are matched to
   * it, and argument reporters stand for its parameters.
   */
  public static final String PROCEDURE_DEFINITION_ID = "procedures_definition";
  public static final String PROCEDURE_CALL_ID = "procedures_call";
  public static final String PROCEDURE_PROTOTYPE_ID = "procedures_prototype";
  public static final String ARGUMENT_REPORTER_BOOLEAN_ID = "argument_reporter_boolean";
  public static final String ARGUMENT_REPORTER_STRING_OR_NUMBER_ID = "argument_reporter_string_number";

  public static final String COLOR_EFFECT_ID = "COLOR";//field for BOTH change scratch colour effect and set scratch colour effect.
  /**
   * Upper-case values of the EFFECT field on the looks effect blocks; COLOR_EFFECT_ID is its own
   * separate constant above.
   */
  public static final String FISHEYE_EFFECT_ID = "FISHEYE";
  public static final String WHIRL_EFFECT_ID = "WHIRL";
  public static final String PIXELATE_EFFECT_ID = "PIXELATE";
  public static final String MOSAIC_EFFECT_ID = "MOSAIC";
  public static final String BRIGHTNESS_EFFECT_ID = "BRIGHTNESS";
  public static final String GHOST_EFFECT_ID = "GHOST";

  // backdrop types
  public static final String BACKDROP_NUMBER_TYPE_ID = "number";
  /**
   * Backdrop and costume types both use "number" and "name", so the values alone do not tell which
   * block they came from.
   */
  public static final String BACKDROP_NAME_TYPE_ID = "name";

  // costume types
  public static final String COSTUME_NUMBER_TYPE_ID = "number";
  public static final String COSTUME_NAME_TYPE_ID = "name";

  //input types
  public static final int INPUT_SAME_BLOCK_SHADOW = 1; // Block and shadow.
  /**
   * In the Scratch 3.0 project format an input is an array whose first element is one of these
   * codes. For example [1, [10, "hello"]] is a shadow only, and [3, "blockId", [10, "hello"]] is a
   * plugged block covering a different shadow.
   */
  public static final int INPUT_BLOCK_NO_SHADOW   = 2; // The block with no shadow.
  public static final int INPUT_DIFF_BLOCK_SHADOW = 3; // Block and different shadow.

  /**
   * Opcode prefixes, the text before the first underscore. "pen" and "music" are not in the list
   * although opcodes with those prefixes are defined above; in Scratch 3.0 those categories are
   * loaded as extensions.
   */
  public static final String[] CORE_EXTENSIONS = new String[] {
          "argument",
          "colour",
          "control",
          "data",
          "event",
          "looks",
          "math",
          "motion",
          "operator",
          "procedures",
          "sensing",
          "sound"
  };

  // Type codes of primitive inputs.
  public static final int MATH_NUM_PRIMITIVE              = 4;
  /**
   * First element of a primitive array. [4, "10"] is a math number, [10, "hi"] is text, and codes
   * 11 to 13 carry a name followed by an ID, as in [12, "score", "varId"].
   */
  public static final int POSITIVE_NUM_PRIMITIVE          = 5;
  public static final int WHOLE_NUM_PRIMITIVE             = 6;
  public static final int INTEGER_NUM_PRIMITIVE           = 7;
  public static final int ANGLE_NUM_PRIMITIVE             = 8;
  public static final int COLOR_PICKER_PRIMITIVE          = 9;
  public static final int TEXT_PRIMITIVE                  = 10;
  public static final int BROADCAST_PRIMITIVE             = 11;
  public static final int VAR_PRIMITIVE                   = 12;
  public static final int LIST_PRIMITIVE                  = 13;

  //various choices for control stop block for pop-down list.
  public static final String STOP_ALL_OPTION = "all";
  /**
   * Values of the STOP_OPTION field. "all" has the same text as ALL_INT_VALUE_LABEL below, so the
   * field being read decides what it means.
   */
  public static final String STOP_THIS_SCRIPT_OPTION = "this script";
  public static final String STOP_OTHER_SCRIPTS_OPTION = "other scripts in sprite";

  //various int value labels.
  public static final String LAST_INT_VALUE_LABEL = "last";
  /**
   * Word values a list index input may hold instead of a number. For example, an INDEX of "last"
   * refers to the final item rather than a numeric position.
   */
  public static final String ALL_INT_VALUE_LABEL = "all";
  public static final String RANDOM_INT_VALUE_LABEL = "random";

  //NaN and infinity labels.
  public static final String NaN_VALUE_LABEL = "nan";
  /**
   * All lower case, so matching text such as "Infinity" or "NaN" with equals needs the text
   * lower-cased first; both "infinity" and "inf" are listed as spellings.
   */
  public static final String INFINITY_VALUE_LABEL = "infinity";
  public static final String INFINITY_VALUE_LABEL2 = "inf";

  //TurboWarp keys.
  public static final Object TURBO_WARP_IS_COMPILED = "is compiled?";
  /**
   * Declared as Object but holding String values, so equals with a String of the same text returns
   * true.
   */
  public static final Object TURBO_WARP_IS_TURBO_WARP = "is TurboWarp?";

  /**
   * Compares the stored menu value with String.equals, so a null argument throws
   * NullPointerException. Only the two exact spellings are recognised: "left-right" gives
   * "leftright", "don't rotate" gives "norotate", and anything else, including "all around" or a
   * differently cased value such as "Left-Right", gives "normal".
   */
  public static String convertRotateStyleToGlitterTag(String rotationStyleValue){
    if (rotationStyleValue.equals(ROTATION_STYLE_LEFT_RIGHT)){
      return "leftright";
    }else if (rotationStyleValue.equals(ROTATION_STYLE_NO_ROTATE)){//don't rotate.
      return "norotate";
    }else{//all around: default.
      return "normal";
    }
  }

}
