/*
 * Builds a horizontal drawing toolbar with buttons for shape operations, buttons for fill mode,
 * primary and secondary colour pots and an editable stroke-width combo box. A shape button
 * forwards its click to ActionsUser, passing one GeneralShapeUser adapter. That adapter reads
 * colours, width and fill mode from the controls each time it is asked, so later control changes
 * reach a tool already chosen. The fill-mode buttons only swap currentFillType_, a strategy that
 * maps an FXStyle to an FXCanvasDrawStyle. A listener on a PixelEditDataRecord reference calls
 * updateSelectedFX, which clears the tool selection and reports no operation when the record has
 * no options.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.StringConverter;

import onion.fx.FXCanvasDrawStyle;
import onion.fx.FXComboBox;
import onion.fx.FXEffect;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXListElementFactory;
import onion.fx.FXPaintPot;
import onion.fx.FXSelectButton;
import onion.fx.FXSelectButtonSet;
import onion.fx.FXStroke;
import onion.fx.FXToolBar;
import onion.fx.support.FXStyle;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.images.canvas.GeneralJPixelOperation;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.walnut.prefs.base.PixelEditPrefsData;
import org.syrabex.glitter.walnut.project.records.PixelEditDataListener;
import org.syrabex.glitter.walnut.project.records.PixelEditDataRecord;
import org.syrabex.glitter.walnut.project.records.PixelEditDataReference;

/**
 * Owns the toolbar controls and turns their state into styles on demand, so style values are
 * computed when read rather than stored.
 */
public class DrawOptionsBar
{
    private        FXSelectButton<GeneralJPixelOperation.Factory> selectedRectButton_;
    private final ActionsUser                                     user_                ;
    private        PixelEditPrefsData                             editorPrefs_         ;
    
    /**
     * Has no methods and serves only as the type argument of the drawing button set, whose buttons
     * are added with a marker image and a click action but no value.
     */
    private interface OperationHandler {}
    /**
     * Maps a style to a canvas draw style. The three constants below differ only in which pot
     * colours they place in the first two FXCanvasDrawStyle arguments.
     */
    private interface FillTypeHandler
    {
        public FXCanvasDrawStyle getInstanceStyle( FXStyle style_ );
    }
    
    /**
     * Receives tool choices from this bar. Every shape method gets the same GeneralShapeUser, so
     * the receiver can query the live style whenever it draws, while noOperationSelectedFX carries
     * nothing.
     */
    public interface ActionsUser
    {
        public void drawLineSelectedFX     ( GeneralShapeUser user );
        public void noOperationSelectedFX  (                      );
        public void drawOvalSelectedFX     ( GeneralShapeUser user );
        public void drawCircleSelectedFX   ( GeneralShapeUser user );
        public void drawRectSelectedFX     ( GeneralShapeUser user );
        public void drawPolylineSelectedFX ( GeneralShapeUser user );
        public void drawPolygonSelectedFX  ( GeneralShapeUser user );
        public void freeDrawSelectedFX     ( GeneralShapeUser user );
        public void plotPointsSelectedFX   ( GeneralShapeUser user );
    }
    
    /**
     * All eight of these buttons belong to drawingButtonsSet_, and each one's click action calls
     * the matching ActionsUser method.
     */
    private final FXSelectButton<OperationHandler>          plotPointsButton_        ;
    private final FXSelectButton<OperationHandler>          freeDrawButton_          ;
    private final FXSelectButton<OperationHandler>          drawLineButton_          ;
    private final FXSelectButton<OperationHandler>          circleButton_            ;
    private final FXSelectButton<OperationHandler>          ovalButton_              ;
    private final FXSelectButton<OperationHandler>          rectButton_              ;
    private final FXSelectButton<OperationHandler>          polylineButton_          ;
    private final FXSelectButton<OperationHandler>          polygonButton_           ;
    
    
    
    private final        FXPaintPot                                        primaryPot_              ;
    private final        FXPaintPot                                        secondaryPot_            ;
    /**
     * Starts in outline mode, the first style button's value, and is replaced only by the three
     * style click handlers.
     */
    private              FillTypeHandler                                   currentFillType_  = STROKE_ONLY;
    private final        FXComboBox<StrokeSize>                            strokeDropdown_          ;
    
    /**
     * One adapter, handed to every shape callback, whose methods delegate back into this bar so
     * they return values from the current pots, dropdown and fill type.
     */
    private              GeneralShapeUser                                  meAsGeneralShapeUser_    ;
    /**
     * Holds the width of the last dropdown selection and is the fallback when typed text cannot be
     * parsed. The initial 1.0 matches the default entry at index 1.
     */
    private              double                                            currentStrongSize_ = 1.0 ;
    
    /**
     * Passed to createReference; each generalGroupChanged call re-runs updateSelectedFX.
     */
    private final        PixelEditDataListener                             meAsPixelEditDataListener_;
    private              PixelEditDataReference                            pixelEditReference_      ;
    
    /**
     * Set once in the constructor; updateSelectedFX clears its selection when the record has no
     * options.
     */
    private FXSelectButtonSet<OperationHandler> drawingButtonsSet_;

    /**
     * Creates the controls first, then the two adapters, then the record reference.
     * updateSelectedFX reads both pixelEditReference_ and drawingButtonsSet_, so it runs only
     * after both are assigned.
     */
    public DrawOptionsBar( FXElement parent_                      
                         , EditorEnvironmentI editorEnvironment_  
                         , PixelEditDataRecord pixelEditDataRecord_
                         , PixelEditPrefsData editorPrefs_        
                         , ActionsUser user_                      )
    {
        this.editorPrefs_ = editorPrefs_;
        this.user_       = user_;

        final FXLineBox  drawingBox            = parent_      .setHBox                    () ;
        
        final FXToolBar  drawingTools          = drawingBox   .newElement    (    )
                                                             .setAsHorizontalToolBar() ;
                         drawingTools          .setCursor    (    )
                                               .setNormal    (    ) ;
        
        
        // A chained assignment stores the set both in the field and in a local for the calls that
        // follow.
        final FXSelectButtonSet<OperationHandler> drawingButtonSet = drawingButtonsSet_     = drawingTools .newSelectButtonSet() ;
        // The bound click methods read meAsGeneralShapeUser_ only when clicked, by which time the
        // constructor has assigned it further down.
        plotPointsButton_       = drawingButtonSet.addButtonFX( GameComConstants.PLOT_POINTS_IMAGE_MARKER         
                                                              , this::plotPointsClickedFX  ).setToolTipFX( "Plot points"    );
        freeDrawButton_         = drawingButtonSet.addButtonFX( GameComConstants.FREE_DRAW_IMAGE_MARKER           
                                                              , this::freeDrawClickedFX    ).setToolTipFX( "Scribble"       );
        drawLineButton_         = drawingButtonSet.addButtonFX( GameComConstants.DRAW_LINE_IMAGE_MARKER           
                                                              , this::drawLineClickedFX    ).setToolTipFX( "Draw line"      );
        circleButton_           = drawingButtonSet.addButtonFX( GameComConstants.OUTLINE_CIRCLE_IMAGE_MARKER     
                                                              , this::drawCircleClickedFX  ).setToolTipFX( "Draw circle"    );
        ovalButton_             = drawingButtonSet.addButtonFX( GameComConstants.OUTLINE_OVAL_IMAGE_MARKER       
                                                              , this::drawOvalClickedFX    ).setToolTipFX( "Draw oval"      );
        rectButton_             = drawingButtonSet.addButtonFX( GameComConstants.OUTLINE_RECT_IMAGE_MARKER       
                                                              , this::drawRectClickedFX    ).setToolTipFX( "Draw rect"      );
        polylineButton_         = drawingButtonSet.addButtonFX( GameComConstants.POLYLINE_IMAGE_MARKER      
                                                              , this::drawPolylineClickedFX).setToolTipFX( "Multiline"      );
        polygonButton_          = drawingButtonSet.addButtonFX( GameComConstants.GENERAL_POLYGON_IMAGE_MARKER    
                                                              , this::drawPolygonClickedFX ).setToolTipFX( "Polygon"        );
        
        
        // Unlike the drawing buttons, each style button carries a FillTypeHandler value as well as
        // a click action, and the action sets currentFillType_ directly.
        final FXSelectButtonSet<FillTypeHandler> styleButtonSet    = drawingTools .newSelectButtonSet() ;
        styleButtonSet.addButtonFX( GameComConstants.OUTLINE_RECT_IMAGE_MARKER       , STROKE_ONLY, this::simpleOutlineClickedFX).setToolTipFX( "Quick draw"       );
        styleButtonSet.addButtonFX( GameComConstants.FILL_RECT_IMAGE_MARKER          , FILL_ONLY  , this::simpleFillClickedFX   ).setToolTipFX( "Structured draw"  );
        styleButtonSet.addButtonFX( GameComConstants.OUTLINE_FILL_RECT_IMAGE_MARKER  , TWO_COLOUR , this::twoColourClickedFX    ).setToolTipFX( "Structured draw"  );

        // The M1 and S2 labels mark the primary (red) and secondary (blue) pots. Every fill type
        // uses the primary colour, and only TWO_COLOUR uses the secondary one.
        drawingTools          .newElement    (    )
                              .setAsLabel       ( "M1:"                  );
        this.primaryPot_         = drawingTools.newElement    (    )
                                               .setAsPaintPot   ( Color.RED    ) ;
        // Both pots can be changed by the user through a popup, and getCurrentStyleFX reads
        // whatever value they hold at call time.
        this.primaryPot_         .setIsUserPopupChangeable(    true     ) ;
        drawingTools          .newElement    (    )
                              .setAsLabel       ( "S2:"                  );
        this.secondaryPot_         = drawingTools.newElement    (    )
                                               .setAsPaintPot   ( Color.BLUE    ) ;
        this.secondaryPot_         .setIsUserPopupChangeable(    true     ) ;
        
        final FXComboBox<StrokeSize>  strokeDropdown  = strokeDropdown_     = drawingTools .newElement()
                                                                                 .setAsComboBox() ;
        // Fifteen preset widths. Index 1 is the 1 px entry, which matches the initial
        // currentStrongSize_ of 1.0.
        strokeDropdown            .setOptionValuesFX( ssa( 0.5, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 15, 20, 30 ) ) ;
        strokeDropdown            .setSelectedIndex ( 1 ) ;
        
        // Shared by the list cells and the combo button. A null entry gets the label "?" and no
        // graphic; otherwise the graphic is a black rectangle built from 50 and the stroke size,
        // so the bar grows with the width.
        final FXListElementFactory<StrokeSize> factory = new FXListElementFactory<StrokeSize>()
                                                           {
                                                               @Override
                                                               public String getLabel(StrokeSize t) 
                                                               {
                                                                   return t == null ? "?" : t.toString();
                                                               }
                                                               
                                                               @Override
                                                               public void getGraphic(StrokeSize t, FXElement target) 
                                                               {
                                                                   if ( t != null)
                                                                   {
                                                                       Rectangle r = FXUtil.createRectangle(50, t.size_, Color.BLACK, null);
                                                                       target.setAsGeneralNode(r);
                                                                   }
                                                               }
                                                           };
        
        // The text the user types is converted back to a StrokeSize. toString returns the "N px"
        // form, which fromString accepts because it stops at the first non-numeric character.
        strokeDropdown.setEditableFX(new StringConverter<StrokeSize>()
                                     {
        
                                         @Override
                                         public String toString(StrokeSize ss) 
                                         {
                                             return ss.toString() ;
                                         }
        
                                         // Uses only the leading numeric part of the text, so trailing units like " px" are ignored
                                         @Override
                                         public StrokeSize fromString(String s) 
                                         {
                                             try
                                             {
                                                 // Scans for the longest prefix of digits with at
                                                 // most one dot. For "12.5px" the scan stops at 'p'
                                                 // with usefulLength 4 and parses "12.5". For "3.4.5"
                                                 // it stops at the second dot and parses "3.4".
                                                 s = s.trim() ;
                                                 int length = s.length() ;
                                                 boolean foundDecimalPoint = false ;
                                                 
                                                 int usefulLength ;
                                                 // usefulLength is declared outside the loop because
                                                 // its final value, the prefix length, is used after
                                                 // the loop.
                                                 for( usefulLength = 0; usefulLength < length; usefulLength++)
                                                 {
                                                     char c = s.charAt( usefulLength ) ;
                                                     if( c == '.' )
                                                     {
                                                         if( !foundDecimalPoint )
                                                         {
                                                             foundDecimalPoint = true ;
                                                         }
                                                         else
                                                         {
                                                             break ;
                                                         }
                                                     }
                                                     else if( !Character.isDigit( c ) )
                                                     {
                                                         break ;
                                                     }
                                                     
                                                 }
                                                 
                                                 // The whole trimmed string is digits and at most one
                                                 // dot, so it is parsed as is. A lone "." reaches
                                                 // here and throws, which leads to the fallback.
                                                 if( usefulLength == length )
                                                 {
                                                     return new StrokeSize( Double.parseDouble( s ) ) ;
                                                 }
                                                 
                                                 // A leading non-digit such as '-' or a letter gives
                                                 // usefulLength 0. Parsing the empty prefix then
                                                 // throws, so "-2" and "px" both fall back.
                                                 return new StrokeSize( Double.parseDouble( s.substring( 0, usefulLength ) ) ) ;
                                             }
                                             catch( final NumberFormatException e_ )
                                             {
                                                 // On bad input the dropdown keeps the last selected
                                                 // width instead of failing.
                                                 return new StrokeSize( currentStrongSize_ ) ;
                                             }
                                         }
                                         
                                         
                                     } ) ;
        
        // The same factory renders both the drop-down list and the closed button, so both show the
        // same label and bar.
        strokeDropdown            .setListElementFactoryFX ( factory  ) 
                                  .setButtonFactoryFX      ( factory  ) ;
        // Keeps currentStrongSize_ in step with the selection so the parser's fallback is the last
        // width chosen.
        strokeDropdown            .setOptionChangedAction  ( this::changeStrokeWidthFX   ) ;
        
        Thread.dumpStack() ;
        // Each method forwards to a do* method of this bar. The adapter therefore sees later
        // changes to currentFillType_, the pots and the dropdown without being rebuilt.
        this.meAsGeneralShapeUser_ = new GeneralShapeUser()
                                         {
                                             
                                             @Override
                                             public FXCanvasDrawStyle getCurrentStyleFX() 
                                             {
                                                 return doGetCurrentInstanceStyleFX() ;
                                             }

                                             @Override
                                             public FXCanvasDrawStyle getInstanceStyleFX(FXStyle style) 
                                             {
                                                 return doGetInstanceStyleFX(style) ;
                                             }

                                             @Override
                                             public FXStroke getCurrentStrokeFX() 
                                             {
                                                 return doGetCurrentStrokeFX() ;
                                             }

                                             @Override
                                             public FXStroke getInstanceStrokeFX(FXStyle style) 
                                             {
                                                 return doGetInstanceStrokeFX(style) ;
                                             }
                                             
                                         } ;
                      
        // When the record's general group changes, the toolbar resyncs its selection.
        this.meAsPixelEditDataListener_ = new PixelEditDataListener()
                                              {
                                                  
                                                  @Override
                                                  public void generalGroupChanged()
                                                  {
                                                      updateSelectedFX() ;
                                                  }
                                                  
                                              } ;
                                              
        this.pixelEditReference_ = pixelEditDataRecord_.createReference( this.meAsPixelEditDataListener_, true ) ;
        // Applies the record's current state once, since nothing here assumes the listener fires
        // on registration.
        updateSelectedFX() ;
        
    }

    /**
     * With no options in the record, the drawing selection is cleared and the user is told that no
     * operation is active.
     */
    private final void updateSelectedFX() 
    {
        PixelEditOptionsData optionsData = pixelEditReference_.getOptions() ;
        if( optionsData == null )
        {
            drawingButtonsSet_.clearSelectFX() ;
            noDrawClickedFX() ;
        }
        else
        {
            // When options exist, the only action is printing the current call stack; the
            // selection is left unchanged.
            Thread.dumpStack() ;
        }
    }

    /**
     * Builds a fresh FXStyle from the controls and runs it through the current fill type. In
     * TWO_COLOUR mode with red and blue pots the result is FXCanvasDrawStyle(blue, red, width,
     * effect).
     */
    public FXCanvasDrawStyle doGetCurrentInstanceStyleFX() 
    {
        FXStyle currentStyle = getCurrentStyleFX() ;
        return currentFillType_.getInstanceStyle( currentStyle ) ;
    }

    /**
     * Same mapping as above, but for a style supplied by the caller instead of the controls.
     */
    private FXCanvasDrawStyle doGetInstanceStyleFX( FXStyle style )
    {
        return currentFillType_.getInstanceStyle( style ) ;
    }

    /**
     * The stroke depends only on the style, so the fill type plays no part here.
     */
    private FXStroke doGetCurrentStrokeFX() 
    {
        return getCurrentStyleFX().getFXStroke() ;
    }

    private FXStroke doGetInstanceStrokeFX( FXStyle style )
    {
        return style.getFXStroke() ;
    }

    /**
     * A null selection resets the fallback width to 1.0.
     */
    private final void changeStrokeWidthFX()
    {
        StrokeSize ss = this.strokeDropdown_.getSelected() ;
        double width = ss == null ? 1.0 : ss.size_ ;
        currentStrongSize_ = width ;
    }
    
    /**
     * Wraps one width in a StrokeSize.
     */
    private static final StrokeSize ss( double size_ )
    {
        return new StrokeSize( size_ ) ;
    }
    
    /**
     * Fills the array from the last index down. Each result[i] still matches sizes_[i], so the
     * list order is the argument order.
     */
    private static final StrokeSize[] ssa( double...sizes_ )
    {
        StrokeSize[] result = new StrokeSize[sizes_.length] ;
        for( int i = sizes_.length - 1; i >= 0; i-- )
        {
            result[i] = new StrokeSize(sizes_[i]) ;
        }
        return result ;
    }

    
    /**
     * Immutable width with a precomputed label. Its text form is what the editable combo shows and
     * what fromString parses back.
     */
    private final static class StrokeSize
    {
        private final double size_      ;
        private final String stringRep_ ;

        
        public StrokeSize( double size_ )
        {
            super() ;
            this.size_ = size_ ;
            // Whole numbers drop the decimal part, so 2.0 gives "2 px" and 0.5 gives "0.5 px".
            // Values beyond int range cast to a different int and use the double form, for example
            // "1.0E10 px".
            if( (int)size_ == size_ )
            {
                this.stringRep_ = (int)this.size_ + " px" ;
            }
            else
            {
                this.stringRep_ = this.size_ + " px" ;
            }
        }
        
        @Override
        public String toString()
        {
            return this.stringRep_ ;
        }
        
    }

    
    /**
     * Reads both pots and the width of the selected dropdown entry on each call and attaches an
     * empty effect array. Every style getter here goes through this method.
     */
    public FXStyle getCurrentStyleFX()
    {
        return new FXStyle( this.primaryPot_  .getCurrentValue ()
                 , this.secondaryPot_.getCurrentValue ()
                 , this.strokeDropdown_.getSelected   ().size_  
                 , new FXEffect[0]                    ) ;
    }

    /**
     * Returned as a method reference, so each call on the source builds a new style from the
     * controls at that moment.
     */
    public FXStyle.SourceI getStyleSource()
    {
        return this::getCurrentStyleFX ;
    }

    
    
    /**
     * Outline mode: the first argument is null and the primary colour goes second.
     */
    private static final FillTypeHandler STROKE_ONLY = new FillTypeHandler()
                                                         {
                                                             
                                                             @Override
                                                             public FXCanvasDrawStyle getInstanceStyle(FXStyle style) 
                                                             {
                                                                 return new FXCanvasDrawStyle(null, style.getPrimary(), style.getLineWidth(), style.getFXEffect() ) ;
                                                             }
                                                             
                                                         } ;
    
    /**
     * Fill mode: the primary colour goes first and the second argument is null.
     */
    private static final FillTypeHandler FILL_ONLY   = new FillTypeHandler()
                                                         {
                                                             
                                                             @Override
                                                             public FXCanvasDrawStyle getInstanceStyle(FXStyle style) 
                                                             {
                                                                 return new FXCanvasDrawStyle( style.getPrimary(), null, style.getLineWidth(), style.getFXEffect()) ;
                                                             }
                                                             
                                                         } ;
    
    /**
     * Two-colour mode: the secondary colour goes first and the primary colour second, with the
     * line width and effect copied from the style in all three modes.
     */
    private static final FillTypeHandler TWO_COLOUR  = new FillTypeHandler()
                                                         {
                                                             
                                                             @Override
                                                             public FXCanvasDrawStyle getInstanceStyle( FXStyle style)
                                                             {
                                                                 return new FXCanvasDrawStyle(style.getSecondary(), style.getPrimary(), style.getLineWidth(), style.getFXEffect()) ;
                                                             }
                                                             
                                                         } ;

    
    
    /**
     * Called only from updateSelectedFX, not from any button.
     */
    private final void noDrawClickedFX()
    {
        user_.noOperationSelectedFX() ;
    }

    /**
     * Each shape click handler passes the shared adapter, so the receiver can read the style later
     * rather than at click time.
     */
    private final void plotPointsClickedFX() 
    {
        user_.plotPointsSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void freeDrawClickedFX() 
    {
        user_.freeDrawSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void drawLineClickedFX() 
    {
        user_.drawLineSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void drawCircleClickedFX() 
    {
        user_.drawCircleSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void drawOvalClickedFX() 
    {
        user_.drawOvalSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void drawRectClickedFX() 
    {
        user_.drawRectSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void drawPolylineClickedFX() 
    {
        user_.drawPolylineSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    private final void drawPolygonClickedFX() 
    {
        user_.drawPolygonSelectedFX( meAsGeneralShapeUser_ ) ;
    }

    /**
     * The fill-mode handlers only swap the strategy. Shapes already being drawn pick up the change
     * at their next style query.
     */
    private final void simpleFillClickedFX() 
    {
        currentFillType_ = FILL_ONLY ;
    }

    private final void simpleOutlineClickedFX() 
    {
        currentFillType_ = STROKE_ONLY ;
    }

    private final void twoColourClickedFX() 
    {
        currentFillType_ = TWO_COLOUR ;
    }

    /**
     * Selects the button held in selectedRectButton_ through its own selectFX.
     */
    public void selectRectSelectButtonFX() 
    {
        selectedRectButton_.selectFX();
    }

    

}
