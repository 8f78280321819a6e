/*
 * Represents one colour stop of a gradient. It is read from a stop element's offset and colour and
 * converted to a JavaFX Stop. The Node overload of buildStops collects every stop child of a
 * gradient element in document order. The array overload converts those stops into the form a
 * JavaFX gradient takes.
 */
package org.syrabex.gamecom.svg;

import javafx.scene.paint.Color;
import javafx.scene.paint.Stop;

import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleVector;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An offset in a gradient.
 */
public final class SVGGradientStop {
    private static final String DEFAULT_COLOUR = "#FF0000";
    private final double offset_;
    private final String stopColor_;

    public SVGGradientStop(int offset, String stopColor) {
        offset_ = offset;
        stopColor_ = stopColor;
    }

    public SVGGradientStop(Element el) {
        // The offset is read as a number or percentage, falling back to 0.
        offset_ = parseOffset(el.getAttribute(SVGConstants.STOP_OFFSET_ID));

        // A direct stop-color attribute wins. Otherwise the stop-color key is read from the style
        // attribute, with red as the default.
        if(el.hasAttribute(SVGConstants.STOP_COLOR_STYLE_ID)) {
            String stopColor = el.getAttribute(SVGConstants.STOP_COLOR_STYLE_ID);
            stopColor_ = stopColor;
        } else {
            String style = el.getAttribute(SVGConstants.STYLE_ID);
            if(style == null) {
                stopColor_ = DEFAULT_COLOUR;
            } else {
                stopColor_ = SVGUtil.readSimpleStyle(style, SVGConstants.STOP_COLOR_STYLE_ID, DEFAULT_COLOUR);
            }
        }
    }

    /**
     * A trailing percent is divided by 100, so "50%" gives 0.5 and "0.3" stays 0.3. Surrounding
     * whitespace is trimmed, and a null value throws.
     */
    private static double parseOffset(String value) {
        String s = value.trim();
        if(s.endsWith("%")) {
            return SUtils.toDouble(s.substring(0, s.length() - 1).trim(), 0) / 100.0;
        }
        return SUtils.toDouble(s, 0);
    }

    /**
     * Color.web throws IllegalArgumentException for a colour string it cannot parse.
     */
    public Stop buildFXStop() {
        return new Stop(offset_,
                Color.web(stopColor_));
    }

    public static final Stop[] buildStops(SVGGradientStop[] base) {
        Stop[] result = new Stop[base.length];
        // The reverse loop still writes each result at its own index, so stop order is kept.
        for(int i=base.length-1; i>=0; --i) {
            result[i] = base[i].buildFXStop();
        }

        return result;
    }

    public static final SVGGradientStop[] buildStops(Node xml) {
        NodeList childNodes = xml.getChildNodes();
        int length = childNodes.getLength();
        SimpleVector<SVGGradientStop> storage = new SimpleVector<>(length);

        for(int i=0; i<length; ++i) {
            Node item = childNodes.item(i);
            // Text and comment nodes between stops are skipped. The name match is exact, so only
            // lowercase "stop" counts.
            if(item.getNodeName().equals(SVGConstants.STOP_NODE_ID) && (item instanceof Element)) {
                storage.add(new SVGGradientStop((Element)item));
            }
        }

        // The result is sized to the stops found, not to the child count.
        return storage.copyInto(new SVGGradientStop[storage.size()]);
    }
}
