/*
 * Holds the editor's shared string keys, colours, palettes, CSS names, icon markers and other
 * fixed values, plus one routine that loads the icons. The icon markers are made with the
 * no-argument constructor when the class loads. buildIcons then passes each of them, together with
 * six markers owned by OnionFXConstants, to a caller-supplied IconSource whose methods attach the
 * images. Code that shows any of these markers therefore relies on buildIcons having run first
 * without an exception. The other values are fixed once at class load, except
 * generateSynthTrackInitialColour, which builds a new random colour on every call.
 */
package org.syrabex.gamecom.general;

import java.io.IOException;

import javafx.css.PseudoClass;
import javafx.scene.input.DataFormat;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.IconMarker;
import onion.fx.OnionFXConstants;
import onion.fx.support.FXUtil;

/**
 * 
 * Constants used by the GameCom editor.
 *  
 *
 */
public final class GameComConstants {
	
	/**
	 * Fill-type keys. The four texts are distinct, so a fill type held as a string and compared
	 * with equals matches exactly one of these constants.
	 */
	public static final String FILLED_FILL_TYPE = "fill";
	public static final String OUTLINE_FILL_TYPE = "outline";
	public static final String OUTLINE_FILL_FILL_TYPE = "outlinefill";
	public static final String ERASE_FILL_TYPE = "erase";
	
	public static final String SVG_UNDEFINED_PAINT = "undefined";
	
	/**
	 * Mode names, compared as strings. The seven texts in this group and the next are all
	 * different, so each mode can be told apart by its name alone.
	 */
	public static final String ZOOM_EDIT_MODE_NAME = "zoomedit";
	public static final String NO_USAGE_MODE_NAME = "nousage";
	public static final String ITEM_BRUSH_MODE_NAME = "itembrush";
	public static final String COLLIDER_EDIT_MODE_NAME = "collideredit";

	public static final String QUICK_DRAW_MODE_NAME = "quickdraw";
	public static final String STRUCTURED_DRAW_MODE_NAME = "structureddraw";
	public static final String GENERAL_OPS_MODE_NAME = "generalops";
	
	/**
	 * Mode-type names. QUICK_SCRIBBLE_DRAW_MODE_TYPE_NAME has the same text, scribble, as
	 * SCRIBBLE_DRAW_SUB_TYPE_NAME further down, so a lookup keyed only by the string cannot tell
	 * this mode type from that sub type.
	 */
	public static final String QUICK_SCRIBBLE_DRAW_MODE_TYPE_NAME = "scribble";
	public static final String QUICK_LINE_DRAW_MODE_TYPE_NAME = "qline";
	public static final String STRUCTURED_LINE_DRAW_MODE_TYPE_NAME = "sline";
	public static final String STRUCTURED_POLY_DRAW_MODE_TYPE_NAME = "spoly";
	public static final String TEXT_EDIT_MODE_TYPE_NAME = "textedit";
	
	public static final String MARKER_OPS_MODE_TYPE_NAME = "marker";
	public static final String STRUCTURED_RECT_SELECT_DRAW_MODE_TYPE_NAME = "rectselect";
	public static final String QUICK_RECT_DRAW_MODE_TYPE_NAME = "qrect";
	public static final String QUICK_OVAL_DRAW_MODE_TYPE_NAME = "qoval";
	public static final String FLOOD_FILL_MODE_TYPE_NAME = "flood";
	public static final String ERASER_MODE_TYPE_NAME = "eraser";
	public static final String STRUCTURED_RECT_DRAW_MODE_TYPE_NAME = "srect";
	public static final String STRUCTURED_IMAGE_DRAW_MODE_TYPE_NAME = "simage";
	public static final String STRUCTURED_OVAL_DRAW_MODE_TYPE_NAME = "soval";
	
	/**
	 * Its text, collider, differs from COLLIDER_EDIT_MODE_NAME, which is collideredit, so the mode
	 * and its type cannot stand in for each other as keys.
	 */
	public static final String COLLIDER_EDIT_MODE_TYPE_NAME = "collider";
	
	/**
	 * Drawing sub-type names. RECT_DRAW_SUB_TYPE_NAME and OVAL_DRAW_SUB_TYPE_NAME share their text
	 * with RECT_OBJECT_NAME and OVAL_OBJECT_NAME below, so any two of these compare equal as
	 * strings.
	 */
	public static final String PLOT_POINTS_DRAW_SUB_TYPE_NAME = "points";
	public static final String SCRIBBLE_DRAW_SUB_TYPE_NAME = "scribble";
	public static final String RECT_DRAW_SUB_TYPE_NAME = "rect";
	public static final String OVAL_DRAW_SUB_TYPE_NAME = "oval";
	public static final String LINE_DRAW_SUB_TYPE_NAME = "line";
	public static final String POLYGON_SUB_TYPE_NAME = "polygon";
	public static final String POLYLINE_SUB_TYPE_NAME = "polyline";
	public static final String CIRCLE_SUB_TYPE_NAME = "circle";
	/**
	 * Object names for shapes. GENERAL_TRIANGLE_OBJECT_NAME also shares the text triangle with
	 * TRIANGLE_WAVE_TYPE_NAME. Changing the text of one member of such a pair makes the two stop
	 * being equal.
	 */
	public static final String OVAL_OBJECT_NAME = "oval";
	public static final String RECT_OBJECT_NAME = "rect";
	public static final String ROUNDED_RECT_OBJECT_NAME = "roundedrect";
	public static final String RIGHT_ANGLE_OBJECT_NAME = "rightangle";
	public static final String GENERAL_TRIANGLE_OBJECT_NAME = "triangle";
	public static final String GENERAL_POLY_OBJECT_NAME = "poly";
	public static final String GENERAL_STAR_OBJECT_NAME = "star";
	/**
	 * Includes the leading dot and is lower case, unlike SVG_FILE_EXTENSION, which is svg with no
	 * dot. For example "ship.SVG".endsWith(".svg") is false, so a file name must be lowercased
	 * before a suffix test with this constant.
	 */
	public static final String SVG_FILE_END_LOWER_CASE = ".svg";

	/**
	 * Returns a new random colour on each call. Each of red, green and blue is Math.random() times
	 * 100, cast to int, so every channel lies from 0 to 99 out of 255 and the colour is always
	 * dark. Alpha is the fully opaque value that Color.rgb uses when none is given.
	 */
	public static final Color generateSynthTrackInitialColour() {
		Color c;
		// The cast truncates toward zero: a random value of 0.537 gives 53.7 and a channel of 53.
		// Because Math.random() stays below 1.0, a channel never reaches 100, which keeps it
		// inside the 0 to 255 range that Color.rgb requires.
		c = Color.rgb((int)(Math.random() * 100.0), (int)(Math.random() * 100.0), (int)(Math.random() * 100.0));
		return c;
	}
	
	/**
	 * Each marker is a separate object made at class load and later handed to one IconSource
	 * method in buildIcons. Every marker declared in this class is passed there, so a newly added
	 * marker needs its own call in buildIcons as well.
	 */
	public static final IconMarker STAMP_IMAGE_MARKER = new IconMarker();
	public static final IconMarker NEW_IMAGE_MARKER = new IconMarker();
	public static final IconMarker LIBRARY_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FROM_FILE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker CORNER_DELETE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker SHOW_ZOOMER_IMAGE_MARKER = new IconMarker();
	public static final IconMarker EXPORT_IMAGE_MARKER = new IconMarker();
	public static final IconMarker EDIT_PROPERTY_IMAGE_MARKER = new IconMarker();
	public static final IconMarker UNDO_IMAGE_MARKER = new IconMarker();
	public static final IconMarker REDO_IMAGE_MARKER = new IconMarker();
	public static final IconMarker DRAW_LINE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker STRUCTURED_LINE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FILL_OVAL_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FILL_CIRCLE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FILL_RECT_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_FILL_RECT_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FILL_FLOOD_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_OVAL_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_OVAL_STRUCTURED_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_CIRCLE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_RECT_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_RECT_STRUCTURED_IMAGE_MARKER = new IconMarker();
	public static final IconMarker GENERAL_POLYGON_IMAGE_MARKER = new IconMarker();
	public static final IconMarker POLYLINE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker OUTLINE_FLOOD_IMAGE_MARKER = new IconMarker();
	public static final IconMarker PLOT_POINTS_IMAGE_MARKER = new IconMarker();
	public static final IconMarker FREE_DRAW_IMAGE_MARKER = new IconMarker();
	public static final IconMarker STRUCTURED_DRAW_IMAGE_MARKER = new IconMarker();
	public static final IconMarker GENERAL_OP_IMAGE_MARKER = new IconMarker();
	public static final IconMarker MARKER_OP_IMAGE_MARKER = new IconMarker();
	public static final IconMarker RECTANGLE_SELECT_IMAGE_MARKER = new IconMarker();
	public static final IconMarker CUT_ITEM_IMAGE_MARKER = new IconMarker();
	public static final IconMarker COPY_ITEM_IMAGE_MARKER = new IconMarker();
	public static final IconMarker PASTE_ITEM_IMAGE_MARKER = new IconMarker();
	public static final IconMarker ADD_HIT_BOX_IMAGE_MARKER = new IconMarker();
	public static final IconMarker ADD_HIT_CIRCLE_IMAGE_MARKER = new IconMarker();
	
	public static final IconMarker COLLIDER_EDIT_IMAGE_MARKER = new IconMarker();
	
	/**
	 * Markers for the quick, structured and pixel mode buttons and for the menu, playback,
	 * compile, warning, text and eraser icons. Each one goes to the IconSource method whose name
	 * matches it.
	 */
	public static final IconMarker QUICK_MODE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker STRUCTURED_MODE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker PIXEL_MODE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker BURGER_MENU_IMAGE_MARKER = new IconMarker();
	public static final IconMarker SMALL_PLUS_IMAGE_MARKER = new IconMarker();
	public static final IconMarker PLAY_IMAGE_MARKER = new IconMarker();
	public static final IconMarker PAUSE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker STOP_IMAGE_MARKER = new IconMarker();
	public static final IconMarker COMPILE_IMAGE_MARKER = new IconMarker();
	public static final IconMarker STOP_ACTION_IMAGE_MARKER = new IconMarker();
	public static final IconMarker WARNING_SIGN_IMAGE_MARKER = new IconMarker();
	public static final IconMarker TEXT_IMAGE_MARKER = new IconMarker();
	public static final IconMarker ERASER_IMAGE_MARKER = new IconMarker();

		
	/**
	 * Bounding-box and per-axis move markers. buildIcons loads the X, Y and Z markers through the
	 * FaceUp methods of IconSource.
	 */
	public static final IconMarker BOUNDARY_BOX_DIMENSION_MARKER = new IconMarker();
	public static final IconMarker BOUNDARY_BOX_ROTATION_MARKER = new IconMarker();
	public static final IconMarker Z_MOVE_MARKER = new IconMarker();
	public static final IconMarker Y_MOVE_MARKER = new IconMarker();
	public static final IconMarker X_MOVE_MARKER = new IconMarker();

	public static final IconMarker LEFT_ARROW_MARKER = new IconMarker();
	public static final IconMarker RIGHT_ARROW_MARKER = new IconMarker();
	public static final IconMarker UP_ARROW_MARKER = new IconMarker();
	public static final IconMarker DOWN_ARROW_MARKER = new IconMarker();
	public static final IconMarker FLIP_LEFT_RIGHT_MARKER = new IconMarker();
	public static final IconMarker FLIP_UP_DOWN_MARKER = new IconMarker();
	public static final IconMarker ROTATE_LEFT_MARKER = new IconMarker();
	public static final IconMarker ROTATE_RIGHT_MARKER = new IconMarker();

	public static final IconMarker CLEAR_IMAGE_MARKER = new IconMarker();
	
	/**
	 * Two distinct style class names. A node that carries both would match the rules of both, so
	 * switching between them means removing one before adding the other.
	 */
	public static final String SELECTED_LOOKUP_CSS_STYLE_CLASS = "slookup";
	public static final String UNSELECTED_LOOKUP_CSS_STYLE_CLASS = "ulookup";
	
	/**
	 * Sprite-animation target ids, each paired with the name declared on the line after it. The
	 * ids 1, 10, 20 and 64 are all different, as are the four names, so either the id or the name
	 * can serve as a key.
	 */
	public static final int GENERAL_PNG_SPRITE_ANIM_ID = 1;
	public static final String GENERAL_PNG_SPRITE_ANIM_TARGET_NAME = "PNG";
	public static final int AMIGA_OCS_SPRITE_ANIM_ID = 10;
	public static final String AMIGA_OCS_SPRITE_ANIM_TARGET_NAME = "AMIGAOCS";
	public static final int ST_SPRITE_ANIM_ID = 20;
	public static final String ST_SPRITE_ANIM_TARGET_NAME = "ST";
	public static final int C64_SPRITE_ANIM_ID = 64;
	public static final String C64_SPRITE_ANIM_TARGET_NAME = "C64";

	/**
	 * Sixteen colours, each packed into one int by FXUtil.toARGB from red, green and blue values
	 * written in hex. An index from 0 to 15 selects one entry.
	 */
	public static final int[] DAWN_BRINGERS_PALETTE = {
			FXUtil.toARGB(0x14, 0x0c, 0x1c), FXUtil.toARGB(0x44, 0x24, 0x34), FXUtil.toARGB(0x30, 0x34, 0x6d),
			FXUtil.toARGB(0x4e, 0x4a, 0x4e), FXUtil.toARGB(0x85, 0x4c, 0x30), FXUtil.toARGB(0x34, 0x65, 0x24),
			FXUtil.toARGB(0xd0, 0x46, 0x48), FXUtil.toARGB(0x75, 0x71, 0x61), FXUtil.toARGB(0x59, 0x7d, 0xce),
			FXUtil.toARGB(0xd2, 0x7d, 0x2c), FXUtil.toARGB(0x85, 0x95, 0xa1), FXUtil.toARGB(0x6d, 0xaa, 0x2c),
			FXUtil.toARGB(0xd2, 0xaa, 0x99), FXUtil.toARGB(0x6d, 0xc2, 0xca), FXUtil.toARGB(0xda, 0xd4, 0x5e),
			FXUtil.toARGB(0xde, 0xee, 0xd6)
	};
	
	/**
	 * Channel levels for EGA_PALETTE. They must be declared above it, because Java rejects a
	 * static initializer that refers by simple name to a static field declared later in the class.
	 */
	private static final int AA = 0xaa;
	private static final int FF = 0xff;
	private static final int X5 = 0x55;

	/**
	 * Sixteen colours whose channels take only the levels 0x00, 0x55, 0xAA and 0xFF. The 00
	 * literals are octal zero and equal 0. For example, entry 6 is red AA, green X5 and blue 00,
	 * packed by FXUtil.toARGB in the same way as the palette above.
	 */
	public static final int[] EGA_PALETTE = {
			FXUtil.toARGB(00, 00, 00),
			FXUtil.toARGB(00, 00, AA),
			FXUtil.toARGB(00, AA, 00),
			FXUtil.toARGB(00, AA, AA),
			FXUtil.toARGB(AA, 00, 00),	
			FXUtil.toARGB(AA, 00, AA),
			FXUtil.toARGB(AA, X5, 00),
			FXUtil.toARGB(AA, AA, AA),
			FXUtil.toARGB(X5, X5, X5),
			FXUtil.toARGB(X5, X5, FF),
			FXUtil.toARGB(X5, FF, X5),
			FXUtil.toARGB(X5, FF, FF),
			FXUtil.toARGB(FF, X5, X5),	
			FXUtil.toARGB(FF, X5, FF),
			FXUtil.toARGB(FF, FF, X5),
			FXUtil.toARGB(FF, FF, FF),
	};

	public static final String SET_BOUNDS_BUTTON_TEXT = "Set Bounds";
	
	/**
	 * Hit-circle paints. The fill is green at 0.3 opacity, so anything under a circle still shows
	 * through, while the stroke is fully opaque with green 255 against the fill's 240.
	 */
	public static final Paint HIT_CIRCLE_DEFAULT_FILL = Color.rgb(0, 240, 0, 0.3);
	public static final Paint HIT_CIRCLE_DEFAULT_STROKE = Color.rgb(0, 255, 0, 1.0);

	/**
	 * Test-point paints follow the same pattern, with blue 100 added to both so their hue differs
	 * from that of the hit circles.
	 */
	public static final Paint TEST_POINT_DEFAULT_FILL = Color.rgb(0, 240, 100, 0.3);
	public static final Paint TEST_POINT_DEFAULT_STROKE = Color.rgb(0, 255, 100, 1.0);

	/**
	 * PseudoClass.getPseudoClass returns the same instance for the same name. This field and
	 * EVNVELOPE_POINT_SELECTED_PSEUDO_CLASS are therefore one object, and both act on stylesheet
	 * rules written with :selected.
	 */
	public static final PseudoClass SELECTED_HIT_CLASS = PseudoClass.getPseudoClass("selected");

	public static final String HIT_CIRCLE_CSS_CLASS = "hitcircle";
	
	public static final double PIXEL_EDITOR_MARGINS = 150.0;
	
	public static final Paint DEFAULT_STROKE_PAINT = Color.BLACK;
	public static final Paint DEFAULT_FILL_PAINT = Color.WHITE;
	
	public static final double DEFAULT_LINE_WIDTH = 1.0d;
	
	public static final int IMAGE_BACKGROUND_TILE_SHIFT = 2;
	
	public static final String PNG_FILE_EXTENSION = "png";
	public static final String SVG_FILE_EXTENSION = "svg";
	
	/**
	 * Zoom limits. MAX_ZOOM_LEVEL is an int while MIN_ZOOM_LEVEL_FOR_PIXEL_ZOOM is a double, and
	 * the threshold of 5 lies below the maximum of 20.
	 */
	public static final int MAX_ZOOM_LEVEL = 20;
	
	public static final double MIN_ZOOM_LEVEL_FOR_PIXEL_ZOOM = 5;
	
	/**
	 * The JavaFX DataFormat constructor throws IllegalArgumentException when its MIME type is
	 * already registered, so this format must be built only once. A static final field builds it
	 * once per class loader, and clipboard code should reuse this instance rather than construct
	 * another with the same type.
	 */
	public static final DataFormat IMAGE_COPY_DETAILS_INFO_FORMAT =  new DataFormat("ffd2gamecom/imagecopydetails");
	
	public static final int MAXIMUM_PIXEL_DENSITY = 4;
	
	public static final String STAMP_PERFORMED_MESSAGE = "Stamp";
	public static final String OPERATION_CLEARED_MESSAGE = "Op cleared";
	public static final String NEW_OPERATION_STARTED_MESSAGE = "New op";
	
	/**
	 * CSS class names for the envelope pane, its line and its points. Stylesheet selectors must
	 * use exactly the same text for these to apply.
	 */
	public static final String ENVELOPE_PANE_CSS_CLASS = "env-pane";
	public static final String ENVELOPE_LINE_CSS_CLASS = "env-line";
	public static final String ENVELOPE_POINT_CSS_CLASS = "env-point";

	public static final PseudoClass EVNVELOPE_POINT_SELECTED_PSEUDO_CLASS = PseudoClass.getPseudoClass("selected");
	/**
	 * Uses the name disabled, which JavaFX also sets on any node whose disabled property is true,
	 * so rules keyed on :disabled apply in both cases.
	 */
	public static final PseudoClass DISABLED_PSEUDO_CLASS = PseudoClass.getPseudoClass("disabled");
	
	/**
	 * Wave-type keys. Here triangle has the same text as GENERAL_TRIANGLE_OBJECT_NAME, so a map
	 * keyed by these strings should not mix the two groups.
	 */
	public static final String SINE_WAVE_TYPE_NAME = "sine";
	public static final String SQUARE_WAVE_TYPE_NAME = "square";
	public static final String TRIANGLE_WAVE_TYPE_NAME = "triangle";
	public static final String SAW_TOOTH_WAVE_TYPE_NAME = "saw";
	public static final String WHITE_NOISE_WAVE_TYPE_NAME = "white";
	public static final String BROWN_NOISE_WAVE_TYPE_NAME = "brown";
	
	/**
	 * Loads every icon image into its marker from the given source.
	 */
	public static final void buildIcons(IconSource source) throws IOException {
		// The calls run in this fixed order, and the first IOException ends the method at once.
		// The markers of the calls after it are left untouched, and the exception passes to the
		// caller, who holds a partial icon set.
		source.addNewImage(NEW_IMAGE_MARKER);
		source.addLibraryImage(LIBRARY_IMAGE_MARKER);
		source.addFileImage(FROM_FILE_IMAGE_MARKER);
		source.addCornerDeleteImage(CORNER_DELETE_IMAGE_MARKER);
		source.addShowZoomerImage(SHOW_ZOOMER_IMAGE_MARKER);
		source.addExportItemImage(EXPORT_IMAGE_MARKER);
		source.addPlotPixelImage(PLOT_POINTS_IMAGE_MARKER);
		source.addGeneralDrawImage(FREE_DRAW_IMAGE_MARKER);
		source.addStructuredDrawImage(STRUCTURED_DRAW_IMAGE_MARKER);
		source.addGeneralOpsImage(GENERAL_OP_IMAGE_MARKER);
		source.addMarkerOpsImage(MARKER_OP_IMAGE_MARKER);
		source.addSingleLineImage(DRAW_LINE_IMAGE_MARKER);
		source.addStructuredLineImage(STRUCTURED_LINE_IMAGE_MARKER);
		source.addFilledRectImage(FILL_RECT_IMAGE_MARKER);
		source.addOutlineFilledRectImage(OUTLINE_FILL_RECT_IMAGE_MARKER);
		source.addOutlineRectImage(OUTLINE_RECT_IMAGE_MARKER);
		source.addOutlineRectStructuredImage(OUTLINE_RECT_STRUCTURED_IMAGE_MARKER);
		source.addGeneralPolygonImage(GENERAL_POLYGON_IMAGE_MARKER);
		source.addPolylineImage(POLYLINE_IMAGE_MARKER);
		source.addFilledCircleImage(FILL_CIRCLE_IMAGE_MARKER);
		source.addOutlineCircleImage(OUTLINE_CIRCLE_IMAGE_MARKER);
		source.addFilledOvalImage(FILL_OVAL_IMAGE_MARKER);
		source.addOutlineOvalImage(OUTLINE_OVAL_IMAGE_MARKER);
		source.addOutlineOvalStructuredImage(OUTLINE_OVAL_STRUCTURED_IMAGE_MARKER);
		source.addFilledFloodImage(FILL_FLOOD_IMAGE_MARKER);
		source.addOutlineFloodImage(OUTLINE_FLOOD_IMAGE_MARKER);
		source.addUndoImage(UNDO_IMAGE_MARKER);
		source.addRedoImage(REDO_IMAGE_MARKER);
		source.addRotateLeft(ROTATE_LEFT_MARKER);
		source.addRotateRight(ROTATE_RIGHT_MARKER);
		source.addClearImage(CLEAR_IMAGE_MARKER);
		source.addSmallPlusImage(SMALL_PLUS_IMAGE_MARKER);
		source.addBoundaryBoxDimensionImage(BOUNDARY_BOX_DIMENSION_MARKER);
		source.addBoundaryBoxRotationImage(BOUNDARY_BOX_ROTATION_MARKER);
		source.addUpArrowImage(UP_ARROW_MARKER);
		source.addDownArrowImage(DOWN_ARROW_MARKER);
		source.addLeftArrowImage(LEFT_ARROW_MARKER);
		source.addRightArrowImage(RIGHT_ARROW_MARKER);
		source.addFlipLeftRightImage(FLIP_LEFT_RIGHT_MARKER);
		source.addFlipUpDownImage(FLIP_UP_DOWN_MARKER);
		source.addQuickModeImage(QUICK_MODE_IMAGE_MARKER);
		source.addStructuredModeImage(STRUCTURED_MODE_IMAGE_MARKER);
		source.addPixelModeImage(PIXEL_MODE_IMAGE_MARKER);
		// These four calls, and the two stamp calls further down, load markers owned by
		// OnionFXConstants. Those shared move, rotate, stretch, adjust and stamp markers are
		// therefore filled by this method too.
		source.addMoveObjectImage(OnionFXConstants.MOVE_OBJECT_IMAGE_MARKER);
		source.addRotateObjectImage(OnionFXConstants.ROTATE_OBJECT_IMAGE_MARKER);
		source.addStretchObjectImage(OnionFXConstants.STRETCH_OBJECT_IMAGE_MARKER);
		source.addAdjustObjectImage(OnionFXConstants.ADJUST_OBJECT_IMAGE_MARKER);
		source.addCutItemImage(CUT_ITEM_IMAGE_MARKER);
		source.addCopyItemImage(COPY_ITEM_IMAGE_MARKER);
		source.addPasteItemImage(PASTE_ITEM_IMAGE_MARKER);
		source.addAddHitBoxImage(ADD_HIT_BOX_IMAGE_MARKER);
		source.addAddHitCircleImage(ADD_HIT_CIRCLE_IMAGE_MARKER);
		source.addColliderEditImage(COLLIDER_EDIT_IMAGE_MARKER);
		source.addXMoveFaceUpImage(X_MOVE_MARKER);
		source.addYMoveFaceUpImage(Y_MOVE_MARKER);
		source.addZMoveFaceUpImage(Z_MOVE_MARKER);
		source.addBurgerMenuImage(BURGER_MENU_IMAGE_MARKER);
		source.addEditPropertyImage(EDIT_PROPERTY_IMAGE_MARKER);
		source.addStampBigImage(STAMP_IMAGE_MARKER);
		source.addStampFillImage(OnionFXConstants.STAMP_FILL_OBJECT_IMAGE_MARKER);
		source.addStampStrokeImage(OnionFXConstants.STAMP_STROKE_OBJECT_IMAGE_MARKER);
		source.addRectangleSelectImage(RECTANGLE_SELECT_IMAGE_MARKER);
		source.addCompileImage(COMPILE_IMAGE_MARKER);
		source.addStopActionImage(STOP_ACTION_IMAGE_MARKER);
		source.addWarningSignImage(WARNING_SIGN_IMAGE_MARKER);
		source.addTextEditImage(TEXT_IMAGE_MARKER);
		source.addEraserImage(ERASER_IMAGE_MARKER);
		source.addPlayImage(PLAY_IMAGE_MARKER);
		source.addPauseImage(PAUSE_IMAGE_MARKER);
		source.addStopImage(STOP_IMAGE_MARKER);
	}
	
	/**
	 * Source of icon images. Each method receives one marker to attach its image to and may throw
	 * IOException while doing so. buildIcons calls the methods directly with no checks, so an
	 * implementation supplies every image, while the markers themselves stay in this class.
	 */
	public static interface IconSource {
		public void addNewImage(IconMarker marker) throws IOException;
		public void addLibraryImage(IconMarker marker) throws IOException;
		public void addFileImage(IconMarker marker) throws IOException;
		public void addCornerDeleteImage(IconMarker marker) throws IOException;
		public void addShowZoomerImage(IconMarker marker) throws IOException;
		
		/**
		 * These four receive markers held in OnionFXConstants rather than in this class.
		 */
		public void addMoveObjectImage(IconMarker marker) throws IOException;
		public void addRotateObjectImage(IconMarker marker) throws IOException;
		public void addStretchObjectImage(IconMarker marker) throws IOException;
		public void addAdjustObjectImage(IconMarker marker) throws IOException;
		
		public void addPlotPixelImage(IconMarker marker) throws IOException;
		public void addGeneralDrawImage(IconMarker marker) throws IOException;
		public void addSingleLineImage(IconMarker marker) throws IOException;
		public void addStructuredLineImage(IconMarker marker) throws IOException;
		public void addFilledRectImage(IconMarker marker) throws IOException;
		public void addOutlineFilledRectImage(IconMarker marker) throws IOException;
		public void addGeneralPolygonImage(IconMarker marker) throws IOException;
		public void addPolylineImage(IconMarker marker) throws IOException;
		public void addOutlineRectImage(IconMarker marker) throws IOException;
		public void addFilledCircleImage(IconMarker marker) throws IOException;
		public void addOutlineCircleImage(IconMarker marker) throws IOException;
		public void addFilledOvalImage(IconMarker marker) throws IOException;
		public void addOutlineOvalImage(IconMarker marker) throws IOException;
		public void addFilledFloodImage(IconMarker marker) throws IOException;
		public void addOutlineFloodImage(IconMarker marker) throws IOException;
		
		public void addUndoImage(IconMarker marker) throws IOException;
		public void addRedoImage(IconMarker marker) throws IOException;
		public void addSmallPlusImage(IconMarker marker) throws IOException;
		public void addBoundaryBoxDimensionImage(IconMarker marker) throws IOException;
		public void addBoundaryBoxRotationImage(IconMarker marker) throws IOException;
		public void addUpArrowImage(IconMarker marker) throws IOException;
		public void addDownArrowImage(IconMarker marker) throws IOException;
		public void addLeftArrowImage(IconMarker marker) throws IOException;
		public void addRightArrowImage(IconMarker marker) throws IOException;
		public void addFlipLeftRightImage(IconMarker marker) throws IOException;
		public void addFlipUpDownImage(IconMarker marker) throws IOException;
		/**
		 * addRotateLeft and addRotateRight have no Image suffix, unlike their neighbours, but
		 * buildIcons calls them in the same way with ROTATE_LEFT_MARKER and ROTATE_RIGHT_MARKER.
		 */
		public void addRotateLeft(IconMarker marker) throws IOException;
		public void addRotateRight(IconMarker marker) throws IOException;
		public void addClearImage(IconMarker marker) throws IOException;
		/**
		 * Receives OnionFXConstants.STAMP_FILL_OBJECT_IMAGE_MARKER, and addStampStrokeImage
		 * receives the matching stroke marker. addStampBigImage gets this class's
		 * STAMP_IMAGE_MARKER.
		 */
		public void addStampFillImage(IconMarker marker) throws IOException;
	
		public void addCutItemImage(IconMarker marker) throws IOException;
		public void addCopyItemImage(IconMarker marker) throws IOException;
		public void addPasteItemImage(IconMarker marker) throws IOException;
		public void addOutlineRectStructuredImage(IconMarker marker) throws IOException;
		public void addOutlineOvalStructuredImage(IconMarker marker) throws IOException;
		public void addStampBigImage(IconMarker marker) throws IOException;
		public void addExportItemImage(IconMarker marker) throws IOException;
		public void addEditPropertyImage(IconMarker marker) throws IOException;
		public void addBurgerMenuImage(IconMarker marker) throws IOException;
		public void addColliderEditImage(IconMarker marker) throws IOException;
		public void addAddHitCircleImage(IconMarker marker) throws IOException;
		public void addAddHitBoxImage(IconMarker marker) throws IOException;
		public void addQuickModeImage(IconMarker marker) throws IOException;
		public void addStructuredModeImage(IconMarker marker) throws IOException;
		/**
		 * These three receive X_MOVE_MARKER, Y_MOVE_MARKER and Z_MOVE_MARKER, in that order.
		 */
		public void addXMoveFaceUpImage(IconMarker marker) throws IOException;
		public void addYMoveFaceUpImage(IconMarker marker) throws IOException;
		public void addZMoveFaceUpImage(IconMarker marker) throws IOException;
		public void addStructuredDrawImage(IconMarker marker) throws IOException;
		public void addGeneralOpsImage(IconMarker marker) throws IOException;
		public void addRectangleSelectImage(IconMarker marker) throws IOException;
		public void addPixelModeImage(IconMarker marker) throws IOException;
		public void addStampStrokeImage(IconMarker marker) throws IOException;
		public void addMarkerOpsImage(IconMarker marker) throws IOException;
		public void addCompileImage(IconMarker marker) throws IOException;
		public void addStopActionImage(IconMarker marker) throws IOException;
		public void addWarningSignImage(IconMarker marker) throws IOException;
		public void addTextEditImage(IconMarker marker) throws IOException;
		public void addEraserImage(IconMarker marker) throws IOException;
		public void addPlayImage(IconMarker marker) throws IOException;
		public void addPauseImage(IconMarker marker) throws IOException;
		public void addStopImage(IconMarker marker) throws IOException;
	}
}
