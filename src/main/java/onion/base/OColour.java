/*
 * Immutable colour holding red, green, blue and alpha as doubles on a 0..255 scale, so scaled or
 * blended values keep their fractions until converted. Instances come from AWT colours, HTML-style
 * strings or raw components, and become AWT or JavaFX colours on demand.
 */
package onion.base;

import java.awt.Color;

public final class OColour {

   public final static OColour BLACK = new OColour(Color.BLACK);
   public final static OColour WHITE = new OColour(Color.WHITE);
   public final static OColour BLUE = new OColour(Color.BLUE);
   public final static OColour GREEN = new OColour(Color.GREEN);
   public final static OColour RED = new OColour(Color.RED);
   public final static OColour YELLOW = new OColour(Color.YELLOW);

   private final double red_;
   private final double green_;
   private final double blue_;
   private final double alpha_;

   public OColour(double red, double green, double blue, double alpha) {
      red_ = red;
      green_ = green;
      blue_ = blue;
      alpha_ = alpha;
   }

   public OColour(double red, double green, double blue) {
      // Alpha defaults to 255, fully opaque.
      this(red, green, blue, 255);
   }

   public OColour(Color base) {
      red_ = base.getRed();
      green_ = base.getGreen();
      blue_ = base.getBlue();
      alpha_ = base.getAlpha();
   }

   public OColour(String html) {
      // Color.decode parses the string as an integer such as #FF8000 and throws
      // NumberFormatException otherwise; the result is opaque.
      this(Color.decode(html));
   }

   public OColour getScaled(double fraction, boolean scaleAlpha) {
      // Fraction 0.5 turns red 200 into 100; a fraction above 1 can push components past 255, and
      // both converters below throw IllegalArgumentException on out-of-range values.
      return new OColour(red_ * fraction,
            green_ * fraction,
            blue_ * fraction,
            scaleAlpha ? alpha_ * fraction : alpha_);
   }

   private OColour(OColour first, OColour other, double mergePoint) {
      // Linear blend: mergePoint 0 gives first, 1 gives other, and 0.25 between red 0 and red 200
      // gives 50.
      red_ = first.red_ + (mergePoint * (other.red_ - first.red_));
      green_ = first.green_ + (mergePoint * (other.green_ - first.green_));
      blue_ = first.blue_ + (mergePoint * (other.blue_ - first.blue_));
      alpha_ = first.alpha_ + (mergePoint * (other.alpha_ - first.alpha_));
   }

   private static final int getRoundedInt(final double base) {
      // Adds 0.5 and truncates, so for non-negative values 127.5 becomes 128 and 127.4 becomes
      // 127.
      return (int) (base + 0.5);
   }

   public Color toAWTColor() {
      return new Color(getRoundedInt(red_), getRoundedInt(green_),
            getRoundedInt(blue_), getRoundedInt(alpha_));
   }

   // JavaFX colour components are in the range 0..1, ours are 0..255
   public javafx.scene.paint.Color toFXColor() {
      return new javafx.scene.paint.Color(red_ / 255.0, green_ / 255.0,
            blue_ / 255.0, alpha_ / 255.0);
   }

   public OColour getMerged(OColour other, double mergePoint) {
      return new OColour(this, other, mergePoint);
   }

   @Override
   public String toString() {
      return "[" + red_ + ", " + green_ + ", " + blue_ + ", " + alpha_ + "]";
   }
}
