/*
 * Shared constants for the JavaFX layer: error colour, heading level, CSS class names and
 * pseudo-classes, paint-pot swatch sizes, debug settings and a custom drag-and-drop data format.
 * Every member is static final, so callers read them without an instance.
 */
package onion.fx;

import javafx.css.PseudoClass;
import javafx.scene.input.DataFormat;
import javafx.scene.paint.Color;

public class FXConstants {

    public static final Color ERROR_PAINT = Color.RED;

    public static final int BLOCK_HEADING_LEVEL = 1;

    public static final String POPUP_CSS_CLASS_NAME = "popup";

    public static final String DRAG_BUTTON_CSS_CLASS ="dragbutton";

    /**
     * Default width to use for paint swatches in FXPaintPot
     */
    public static final int STANDARD_PAINT_POT_WIDTH = 60;

    /**
     * Default height to use for paint swatches in FXPaintPot
     */
    public static final int STANDARD_PAINT_POT_HEIGHT = 30;

    public static final boolean SHOW_DEBUG = false;

    public static final String DEFAULT_DEBUG_ID = "[NOT SET]";

    /**
     * JavaFX rejects a second DataFormat created with an identifier already in use, so this drag
     * format is built once here and shared by every drag source and target.
     */
    public static final DataFormat FX_DRAG_LIST_INFO_FORMAT = new DataFormat("text/oniondraginfo");

    public static final String SELECT_BUTTON_CSS_CLASS_NAME = "select-button";

    /**
     * getPseudoClass returns the same instance for the same name, so these can be compared and
     * toggled on any node consistently.
     */
    public static final PseudoClass IN_ERROR_CLASS = PseudoClass.getPseudoClass("inerror");

    public static final PseudoClass BUTTON_SELECTED_PCLASS = PseudoClass.getPseudoClass("bselected");

    public static final PseudoClass BUTTON_UNSELECTED_PCLASS = PseudoClass.getPseudoClass("bunselected");

    public static final String SELECT_HEADING_BUTTON_CLASS = "selectheading";

}
