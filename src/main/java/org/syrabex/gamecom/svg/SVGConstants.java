/*
 * Gathers in one place the SVG element names, attribute names, style keys, text-anchor values and
 * transform function names that the builders compare against.
 */
package org.syrabex.gamecom.svg;

public class SVGConstants {
    public static final String SVG_ROOT_NODE_NAME = "svg";
    public static final String SVG_ROOT_WIDTH_ATTRIBUTE_NAME = "width";
    public static final String SVG_ROOT_HEIGHT_ATTRIBUTE_NAME = "height";
    public static final String SVG_ROOT_VIEW_BOX_ATTRIBUTE_NAME = "viewBox";

    public static final String GROUP_NODE_ID = "g";
    /**
     * These two values are all lowercase, while SVG spells the elements linearGradient and
     * radialGradient. A case-sensitive match against the raw element name would not find them.
     */
    public static final String LINEAR_GRADIENT_NODE_ID = "lineargradient";
    public static final String RADIAL_GRADIENT_NODE_ID = "radialgradient";
    public static final String GRADIENT_UNITS_ID = "gradientUnits";
    /**
     * In SVG, userSpaceOnUse means the gradient coordinates are absolute user units rather than
     * fractions of the shape's bounding box.
     */
    public static final String USER_SPACE_ON_USE_GRADIENT_UNITS_ID = "userSpaceOnUse";
    public static final String LG_X1_ID = "x1";
    public static final String LG_Y1_ID = "y1";
    public static final String LG_X2_ID = "x2";
    public static final String LG_Y2_ID = "y2";
    public static final String GRADIENT_TRANSFORM_ID = "gradientTransform";
    public static final String RG_CX_ID = "cx";
    public static final String RG_CY_ID = "cy";
    public static final String RG_R_ID = "r";
    public static final String STOP_NODE_ID = "stop";
    public static final String STOP_OFFSET_ID = "offset";
    public static final String STOP_COLOR_ID = "stop-color";

    public static final String STYLE_ID = "style";

    /**
     * Same string as STOP_COLOR_ID. SVGGradientStop uses it both as an attribute name and as a key
     * inside the style attribute.
     */
    public static final String STOP_COLOR_STYLE_ID = STOP_COLOR_ID;
    public static final String ID_ATTRIBUTE_NAME = "id";
    public static final String PATH_NODE_ID = "path";
    public static final String TEXT_NODE_ID = "text";
    public static final String IMAGE_NODE_ID = "image";
    public static final String RECT_NODE_ID = "rect";
    public static final String DEFS_NODE_ID = "defs";

    //Used in several nodes
    public static final String X_POS_ID = "x";
    public static final String Y_POS_ID = "y";
    public static final String WIDTH_ID = "width";
    public static final String HEIGHT_ID = "height";
    /**
     * In SVG these give a rect's corner radii.
     */
    public static final String RX_ID = "rx";
    public static final String RY_ID = "ry";

    //Used on text nodes:
    public static final String TEXT_ANCHOR_ID = "text-anchor";
    /**
     * PresentationManager.setTextAlign tests only start and middle and treats every other value as
     * end.
     */
    public static final String TEXT_ANCHOR_START_ID = "start";
    public static final String TEXT_ANCHOR_MIDDLE_ID = "middle";
    public static final String TEXT_ANCHOR_END_ID = "end";
    public static final String FONT_FAMILY_ID = "font-family";
    public static final String FONT_SIZE_ID = "font-size";

    //Common attributes
    public static final String FILL_ATTRIBUTE_NAME = "fill";
    public static final String STROKE_ATTRIBUTE_NAME = "stroke";
    public static final String STROKE_WIDTH_ATTRIBUTE_NAME = "stroke-width";
    /**
     * In SVG, "d" holds a path's drawing commands.
     */
    public static final String PATH_DETAILS_ATTRIBUTE_NAME = "d";
    public static final String TRANSFORM_ATTRIBUTE_NAME = "transform";

    /**
     * These names appear inside a transform attribute value, as in "translate(10,20) scale(2)".
     */
    public static final String MATRIX_TRANSFORM_FUNCTION_NAME = "matrix";
    public static final String TRANSLATE_TRANSFORM_FUNCTION_NAME = "translate";
    public static final String SCALE_TRANSFORM_FUNCTION_NAME = "scale";
    public static final String ROTATE_TRANSFORM_FUNCTION_NAME = "rotate";
    public static final String SKEW_X_TRANSFORM_FUNCTION_NAME = "skewX";
    public static final String SKEW_Y_TRANSFORM_FUNCTION_NAME = "skewY";

    public static final String HREF_ATTRIBUTE_NAME = "href";
    /**
     * The older namespaced form of href, so an image link may appear under either name.
     */
    public static final String HREF_ALT_ATTRIBUTE_NAME = "xlink:href";
}
