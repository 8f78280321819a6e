/*
 * Describes one paint that can be turned into a JavaFX Paint, a setup of an AWT Graphics2D, a
 * packed ARGB int, or a string. Each OPaint forwards every call to a single TypeI chosen at
 * construction: a web colour string, a packed ARGB int, or the shared clear type. Every AWT setup
 * sets a composite as well as the paint, so a Clear composite left by an erase does not carry over
 * to the next general paint. requestPaintType lets a TypeTargetI learn whether the paint erases or
 * fills without inspecting the private types.
 */
package onion.general;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.awt.AWTUtils;
import onion.fx.support.FXUtil;

public class OPaint
  {
    /**
     * General paints restore ordinary source-over blending when they set up a Graphics2D.
     */
    private static final AlphaComposite DEFAULT_COMPOSITE=AlphaComposite.SrcOver;
    
    /**
     * Erase behaviour: transparent in JavaFX, ARGB 0, and the Clear composite in AWT, which clears
     * the destination whatever the source; white is set only because a paint must be present.
     */
    private static final TypeI CLEAR_TYPE=new TypeI()
      {
        @Override
        public Paint getFXPaint()
          {
            return Color.TRANSPARENT;
          }

        @Override
        public void requestPaintType(TypeTargetI target)
          {
            target.setIsErase();
          }

        @Override
        public int getARGB()
          {
            return 0;
          }

        @Override
        public String getStringRepresentation()
          {
            return "clear";
          }

        @Override
        public java.awt.Paint getAWTPaint()
          {
            return java.awt.Color.WHITE;
          }

        @Override
        public void setupAWTPaint(Graphics2D g)
          {
            g.setComposite(AlphaComposite.Clear);
            g.setPaint(getAWTPaint());
          }
      };
    public static final OPaint RED=new OPaint("red");
    /**
     * The only way outside code can reach the erase type, because the constructor that takes a
     * TypeI is private.
     */
    public static final OPaint CLEAR=new OPaint(CLEAR_TYPE);
    private final TypeI type_;
    
    /**
     * The string is stored as given; each getter decodes it again on every call.
     */
    public OPaint(String web) { type_=new WebStringType(web); }
    private OPaint(TypeI type) { type_=type; }
    
    private static final class WebStringType implements TypeI
      {
        private final String web_;

        public WebStringType(String web)
          {
            web_=web;
          }

        @Override
        public Paint getFXPaint()
          {
            return FXUtil.decodePaintString(web_);
          }
        
        @Override
        public java.awt.Paint getAWTPaint()
          {
            return AWTUtils.decodeColorStringWithNullBeingNone(web_,java.awt.Color.PINK);
          }
        
        @Override
        public String getStringRepresentation()
          {
            return web_;
          }

        @Override
        public int getARGB()
          {
            java.awt.Color c=AWTUtils.decodeColorStringWithNullBeingNone(web_,java.awt.Color.PINK);
            // A null from the decoder is reported as ARGB 0.
            return c==null?0:c.getRGB();
          }

        @Override
        public void requestPaintType(TypeTargetI target)
          {
            target.setIsGeneral();
          }

        @Override
        public void setupAWTPaint(Graphics2D g)
          {
            g.setComposite(DEFAULT_COMPOSITE);
            g.setPaint(getAWTPaint());
          }
      }
    
    /**
     * Callback for requestPaintType: every TypeI here makes exactly one of these calls, setIsErase
     * for clear and setIsGeneral otherwise.
     */
    public interface TypeTargetI
      {
        void setIsGeneral();
        void setIsErase();
      }
    
    /**
     * Strategy behind each OPaint; keeping it private limits paints to the three kinds defined in
     * this class.
     */
    private interface TypeI
      {
        Paint getFXPaint();
        int getARGB();
        String getStringRepresentation();
        java.awt.Paint getAWTPaint();
        void setupAWTPaint(Graphics2D g);
        void requestPaintType(TypeTargetI target);
      }
    
    private static final class ARGBIntType implements TypeI
      {
        private final int argb_;

        public ARGBIntType(int argb)
          {
            argb_=argb;
          }

        @Override
        public Paint getFXPaint()
          {
            return FXUtil.convertFromARGB(argb_);
          }

        @Override
        public int getARGB()
          {
            return argb_;
          }

        @Override
        public void setupAWTPaint(Graphics2D g)
          {
            g.setComposite(DEFAULT_COMPOSITE);
            g.setPaint(getAWTPaint());
          }
        
        @Override
        public String getStringRepresentation()
          {
            // The & 0xFF masks discard sign extension; for example, 0x80FF0000 becomes
            // rgba(255,0,0,128), with alpha given on the 0–255 scale.
            int red=(argb_>>16)&0xFF;
            int green=(argb_>>8)&0xFF;
            int blue=argb_&0xFF;
            int alpha=(argb_>>24)&0xFF;
            return "rgba("+red+","+green+","+blue+","+alpha+")";
          }

        @Override
        public java.awt.Paint getAWTPaint()
          {
            return AWTUtils.getColorFromARGB(argb_);
          }

        @Override
        public void requestPaintType(TypeTargetI target)
          {
            target.setIsGeneral();
          }
      }
    
    /**
     * Wraps a packed ARGB int; its string form is rgba() text rather than the input value.
     */
    public static final OPaint createFromARGB(int argbValue)
      {
        return new OPaint(new ARGBIntType(argbValue));
      }
    
      public Paint getFXPaint()
        {
          return type_.getFXPaint();
        }

      /**
       * Changes both the composite and the paint on g, and both settings stay in effect for any
       * later drawing with g.
       */
      public void setupPaint(Graphics2D g)
        {
          type_.setupAWTPaint(g);
        }

      public void requestPaintType(TypeTargetI target)
        {
          type_.requestPaintType(target);
        }

      public String getStringRepresentation()
        {
          return type_.getStringRepresentation();
        }

      @Override
      public String toString()
        {
          // Prefixes the same text that getStringRepresentation returns, for example "Paint:red"
          // for RED.
          return "Paint:"+type_.getStringRepresentation();
        }

      public int getARGB()
        {
          return type_.getARGB();
        }
  }
