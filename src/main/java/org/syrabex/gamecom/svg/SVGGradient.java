package org.syrabex.gamecom.svg;

import javafx.scene.paint.Paint;

/**
 * A gradient definition that can produce a paint for JavaFX or for AWT drawing.
 */
public interface SVGGradient {
    public Paint buildFXPaint();
    public java.awt.Paint buildAWTPaint(); //Partial support for AWT
}
