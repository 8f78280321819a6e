package onion.fx;

import javafx.scene.input.DataFormat;
import javafx.scene.input.KeyEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.support.FXUtil;

public interface OnionFXConstants {

    /**
     * Shift selects POINT_MOVE_FAST (5) over POINT_MOVE_NORMAL (1), so one shifted key press moves
     * as far as five plain ones.
     */
    static int getPointMoveAmount(KeyEvent ke) {
        return ke.isShiftDown() ? POINT_MOVE_FAST : POINT_MOVE_NORMAL;
    }

    /**
     * Interface fields are implicitly public static final. This one is filled in at class
     * initialisation through the private builder below.
     */
    Paint[] C64_PAINTS = buildC64Paints();

    private static Paint[] buildC64Paints() {
        // Sixteen packed RGB integers, converted to paints in the same order.
        var c64Palette = new int[] {
                0, 0xFFFFFF,
                0x68372B,
                0x70A4B2,
                0x6F3D86,
                0x588D43,
                0x352879,
                0xB8C76F,
                0x6F4F25,
                0x433900,
                0x9A6759,
                0x444444,
                0x6C6C6C,
                0x9AD284,
                0x6C5EB5,
                0x959595
        };
        return FXUtil.convertFromRGB(c64Palette);
    }

    /**
     * The first 16 entries repeat the C64_PAINTS values and the next 16 repeat NA16_PAINTS, giving
     * 32 starting colours. A change to either list has to be copied here by hand.
     */
    private static Paint[] buildInitialColourPickerWorkspace() {
        var c64Palette = new int[] {
                0, 0xFFFFFF,
                0x68372B,
                0x70A4B2,
                0x6F3D86,
                0x588D43,
                0x352879,
                0xB8C76F,
                0x6F4F25,
                0x433900,
                0x9A6759,
                0x444444,
                0x6C6C6C,
                0x9AD284,
                0x6C5EB5,
                0x959595,

                0x8C8FAE,
                0x584563,
                0x3E2137,
                0x9A6348,
                0xD79B7D,
                0xF5EDBA,
                0xC0C741,
                0x647D34,
                0xE4943A,
                0x9D303B,
                0xD26471,
                0x70377F,
                0x7EC4C1,
                0x34859D,
                0x17434B,
                0x1F0E1C
        };
        return FXUtil.convertFromRGB(c64Palette);
    }

    Paint[] NA16_PAINTS = FXUtil.convertFromRGB(new int[] {
            0x8C8FAE,
            0x584563,
            0x3E2137,
            0x9A6348,
            0xD79B7D,
            0xF5EDBA,
            0xC0C741,
            0x647D34,
            0xE4943A,
            0x9D303B,
            0xD26471,
            0x70377F,
            0x7EC4C1,
            0x34859D,
            0x17434B,
            0x1F0E1C
    });

    // ===============================================================================================================================
    //
    // Graphical elements of interest.
    //

    /**
     * The original white arrows with 'x' just below them.
     */
    IconMarker MOVE_OBJECT_IMAGE_MARKER = new IconMarker(); // Painted as top left paint.

    /**
     * The original mirror arrows used for rotating.
     */
    IconMarker ROTATE_OBJECT_IMAGE_MARKER = new IconMarker(); // Painted as top left paint.

    /**
     * The original mirror arrows used for stretching object.
     */
    IconMarker STRETCH_OBJECT_IMAGE_MARKER = new IconMarker(); // Painted as top left paint.

    IconMarker ADJUST_OBJECT_IMAGE_MARKER = new IconMarker(); // Painted as top left paint.

    IconMarker STAMP_FILL_OBJECT_IMAGE_MARKER = new IconMarker(); // Painted as top left paint.

    IconMarker STAMP_STROKE_OBJECT_IMAGE_MARKER = new IconMarker(); // Painted as top left paint.

    /**
     * A radius of 10 makes the rotate grip 20 units across.
     */
    int ROTATE_GRIP_RADIUS = 10; // TODO: Might make this bigger but then worry about entire bounds ratio being too small.
    int ROTATE_DEFAULT_MARGIN = 5;
    // THis say 16 because of half in and half out.
    double ALL_SCALE_SQUARE_SIZE = 16.0; // TODO: Constant applied to every scale marker.

    /**
     * Represents the visual width and height of the fill selector rect and it's pre-preset locations within area defined on composite
     * paint selector widget.
     */
    double FILL_STROKE_RECT_SIZE = 40.0;

    // ===============================================================================================================================
    //
    // General static fields.
    //
// JavaFX cannon mime types for platform, and workaround hack..
    DataFormat X_COLOR_MIME_TYPE = FXUtil.getDataFormat("application/x-color");
    DataFormat DECORATION_MIME_TYPE = FXUtil.getDataFormat("text/glitter-decoration");
    DataFormat CHROME_UTF_STRING_TYPE = FXUtil.getDataFormat("UTF8_STRING");
    DataFormat CHROME_TEXT_TYPE = FXUtil.getDataFormat("TEXT");
    DataFormat CHROME_STRING_TYPE = FXUtil.getDataFormat("STRING");

    double OBJECT_STAMPER_PREF_WIDTH = 100.0;

    double PALLETE_SELECTOR_MIN_WIDTH = 40.0;

    Paint DEBUG_RECT_PAINT = Color.GREENYELLOW;

    /**
     * General bounds handles are 12 units square, and fixed-scale handles are 15.
     */
    int GENERAL_BOUNDS_HANDLE_SIZE = 12; // Be sure to account for border when considering higher numbers.
    int FIXED_SCALE_HANDLE_SIZE = 15;
    Paint GENERAL_BOUNDS_HANDLE_FILL = Color.WHITE;
    Paint GENERAL_BOUNDS_HANDLE_STROKE = Color.BLACK;
    Paint GENERAL_BOUNDS_HANDLE_FOCUSED_STROKE = Color.YELLOW;
    Paint GENERAL_BOUNDS_RECT_STROKE = Color.LIGHTGREY; // LINE BORDER RECT THINGY, looks pretty nice.

    /**
     * Color.TRANSPARENT is zero in every channel, so interpolating at 0.3 gives red, green, blue
     * and alpha of 0.7 each. The result is a partly see-through light grey rather than pure white.
     */
    Paint MOVE_MARKER_FILL = Color.WHITE.interpolate(Color.TRANSPARENT, 0.3);
    Paint MOVE_MARKER_STROKE = null; // Use null if not desired.
    double MOVE_MARKER_RADIUS = 10.0;

    int POINT_MOVE_NORMAL = 1;
    int POINT_MOVE_FAST = 5;

    /**
     * These CSS class names must match the stylesheet selectors exactly, including the spelling of
     * "lineboxx".
     */
    String LABEL_WITH_BUTTON_BUTTON_CSS_CLASS = "labelbutton";

    /**
     * The builder reads no other fields, so this field's place in the initialisation order does
     * not matter.
     */
    Paint[] INITIAL_COLOUR_PICKER_WORKSPACE = buildInitialColourPickerWorkspace();

    double POLYGON_LINE_CONTROL_MIN_DISTANCE = 60.0;

    String LINEBOX_STYLE_CLASS = "lineboxx";
    String LINEBOX_ODD_STYLE_CLASS = "lbodd";


}
