package onion.fx;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Button;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Paint;

import onion.base.FXViewportRenderer;
import onion.fx.freepane.FXFreePane;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleActionForDouble;

/**
 * A general element, maybe a composite of parts.
 */
public interface FXElement {
  public FXNodeCreator spawnGeneralCreator();
  
  public FXStage getParentStage();
  
  public <Type> FXDragItemButton<Type> setAsDragButton( final String label, final Type item );

  public <Type> FXDragItemList<Type> setAsDragItemList();

  public <Type> FXDragItemOverlay<Type> setAsDragItemOverlay();
  
  public FXAccordion setAsAccordian();

  public FXRadioButton setAsRadioButton( final String label );
  
  public FXPaletteGrid setAsPaletteGrid( int rows, int columns, Paint[] colours );

  public FXPaintPot setAsPaintPot( int sizeX, int sizeY, Paint colour );

  public FXPaintPot setAsPaintPot( final Paint colour );

  public FXCheckBox setAsCheckBox( final String label );
  public FXCheckBox setAsCheckBox();
  
  public FXLineBoxX setLineBoxX();
  
  public FXLineBox setVBox();  
  public FXLineBox setHBox();  
  public FXLineBox setVBoxStandardInsets();  
  public FXLineBox setHBoxStandardInsets();
  
  public TabPane setAsTabPane( final Tab... tabs );
  public FXTabPane setAsFXTabPane();

  public FXFreePane setAsFreePane();
  public FXFreePaneX setAsFreePaneX();
  public FXFreePaneX setAsFreePaneX(FreePaneLocationRecord location);
  
  // sub panes that have centering properties
  public FXElement createCenteredIn();
  
  public FXColorPickerButton setAsColorPicker();
  
  public FXTextArea setTextArea( String text );
  public FXTextArea setTextArea( String text, String prompt );
  public FXTextArea setTextArea( int rows, int columns );
  
  public FXToggleButton setAsToggleButton( final String label );
  
  public <Type> FXToggleGroup<Type> setToggleGroup( final FXSelectionAction<Type> handler );
  
  public Button setButton( String label );
  
  public Button setButton( String label, final SimpleAction handler );
  
  public FXButton setAsButton( String label, final SimpleAction handler );
  /**
   * Set the element as a delete button (delete icon etc) that will call a delete action.
   */
  public FXButton setAsDeleteButton( final SimpleAction handler );
  /**
   * Set the element as a Stop button (suitable graphic etc) that will call a stop action.
   */
  public FXButton setAsStopButton( final SimpleAction handler );
  

  public FXMenuButton setAsMenuButton( String label );
  public FXMenuButton setAsMenuButton( String label, IconMarker icon );
  public FXMenuButton setAsMenuButton( IconMarker icon );
  public FXMenuButton setAsMenuButton( Node graphic );
  
  public FXToolBar setAsHorizontalToolBar( );
  public FXToolBar setAsVerticalToolBar();
  
  public FXSimpleGridPane setAsWidthSetGridPane( final int width );
  
  public FXConfirmationBox setAsConfirmationBox();
  
  public FXLabelWithButton setAsLabelWithButton( final String label, final IconMarker icon, final SimpleAction clickHandler );
  
  public FXElement createLabeled( final String label );
  
  
  public FXLabel setAsLabel( String text );
  
  public FXLabel setAsUserInfoLabel( String text );
  public FXLabel setAsUserAlertLabel( String text );
  
  public FXLabeledSlider setAsLabeledSlider( double min, double max, double value, FXFourWay.FourWayStyle labelStyle );
  public FXLabeledSlider setAsLabeledSlider( String label, double min, double max, double value, FXFourWay.FourWayStyle labelStyle );
  
  public FXShiftingLabeledSlider setAsShiftingLabeledSlider( double min, double max );
  
  public FXTextfield setTextField( String text );
  public FXTextfield setTextfield( int columns  );  
  
  public FXIntSpinner setIntSpinner( int min, int max, int value, int size );
    
  public FXFileName setAsFileName( final String title );

  
  public FXElement setAsGeneralNode( Node node );
  
  public Button setButton( String label, EventHandler<ActionEvent> eventHandler );
  
  public FXBorderPane setBorderLayout();
  
  /**
   * Create horizontal split that will start at the given proportional point, e.g., 0.5 starts at 50%.
   */
  public FXSplit setAsHorizontalSplit( double position );
  /**
   * The position is proportional, as for setAsHorizontalSplit: 0.5 starts at 50%.
   */
  public FXSplit setAsVerticalSplit( double position );

  /**
   * Positions are proportional values like the single position of setAsHorizontalSplit.
   */
  public FXGeneralSplit setAsGeneralHorizontalSplit( final double[] positions );
  /**
   * Vertical counterpart of setAsGeneralHorizontalSplit, taking the same kind of positions array.
   */
  public FXGeneralSplit setAsGeneralVerticalSplit( final double[] positions );
    
  /**
   * Pack in buttons etc at the right hand side of an element (maybe in a view router).
   */
  public FXFlowLayout setButtonBarFlowLayout();
  
  public FXFlowLayout setFlowLayoutLeftToRight(   double hgap, double vgap    );
  /**
   * The gaps are passed in directly, unlike the StandardInsets variants below, which take no
   * spacing arguments.
   */
  public FXFlowLayout setFlowLayoutRightToLeft( double hgap, double vgap    );
  public FXFlowLayout setFlowLayoutCenter(            double hgap, double vgap    );

  public FXFlowLayout setFlowLayoutLeftToRightStandardInsets();
  public FXFlowLayout setFlowLayoutRightToLeftStandardInsets();
  public FXFlowLayout setFlowLayoutCenterStandardInsets();
  public FXFlowLayout setVerticalFlowLayoutCenterStandardInsets();
  public FXFlowLayout setVerticalFlowLayoutLeftJustifyStandardInsets();

  
  public FXButtonBar setButtonBarStandardInsets();
  
  
  
  /**
   * Set up this element so that it can be surrounded by a titled border (line etc).
   */
  public FXElement createBordered();
  
  public FXTitledElement createTitled( final String title );
  
  public FXElement createBordered( final String title );
  
  public FXElement createWithCSSClasses( final String... classes );
  
  /**
   * Create a scrolling area that contains a drawing canvas for JavaFX.
   */
  public FXScrollingCanvas setAsScrollingCanvas( final FXViewportRenderer renderer, final double width, final double height );

  /**
   * Provide a canvas that can be customised directly (calls from the JavaFX thread) rather than going through the viewpoint drawer
   * callback.
   */
  public Canvas setAsDirectCanvas( );
  /**
   * Sized variant of setAsDirectCanvas; it is drawn on from the JavaFX thread, as described above.
   */
  public Canvas setAsDirectCanvas( double width, double height );
  public ResizableCanvas setAsDirectResizableCanvas( double width, double height );
    
  /**
   * Create a custom drawing area that will allow our renderer to populate it. 
   */
  public FXCanvas setAsIndirectCanvas( final FXViewportRenderer renderer, final double width, final double height );
  
  public ImageView setImageView( );
  public ImageView setImageView( final IconMarker icon );
  
  
  public FXGridPaneLayout setAsGridPaneLayout( );
  
  public FXCardLayout setAsCardLayout( );
  
  public FXScrollPane createScrolling();
  
  public FXScrollPane createScrollingFitToWidth();
  public FXScrollPane createScrollingFitToHeight();
  
  /**
   * Create pane that allows components to be placed from top to bottom, but resized.
   */
  public FXSimpleFormPanel setAsSimpleForm();  
  /**
   * Create pane that allows components to be placed from top to bottom, with a column count.
   */
  public FXSimpleFormPanel setAsSimpleForm( int columnCount, boolean append );
  
  /**
   * Single-column form from the no-argument version, with the insets and horizontal position given
   * explicitly.
   */
  public FXSimpleFormPanel setAsSimpleForm( Insets insets, HPos position );
  
  public FXLinkedItemsPanel setAsHorizontalLinkedItems();
  public FXLinkedItemsPanel setAsHorizontalLinkedItems( Insets insets, HPos position );
  public FXLinkedItemsPanel setAsHorizontalLinkedItems( int columns, HPos position );
  
  public FXChangableElement setAsChangable();
  
  public FXScrollingNode setAsScrollingNode( Node node, double width, double height );
  
  public FXScrollingNodeX setAsScrollingNodeX( Node node, double width, double height );
  public FXScrollingNodeX.Builder setAsScrollingNodeX(  double width, double height );
  
  public FXPane setAsPane();
  public FXPane setAsGroup();
  public FXPane setAsSimpleStackPane();
  
  public FXStackPane setAsStackPane();
  
  public FXMovableElement setAsMovableElement();
  public FXMovableElement2 setAsMovableElement2();
  
  public <Type> FXSimpleDropdown<Type> setAsSimpleDropdown();

  // button using icon node rather than simple icon image
  public FXButton setAsButton(String text, Node graphic, final SimpleAction handler);
  
  // simple button using an icon, plus text
  public FXButton setAsButton(String text, IconMarker icon, final SimpleAction handler);
  
  // simple button using supplied icon graphic, no text
  public FXButton setAsButton(Node graphic, final SimpleAction handler);

  // simple button using an icon, no text
  public FXButton setAsButton(IconMarker icon, final SimpleAction handler);
  
  // simple button using an icon of the given size, no text
  public FXButton setAsButton(IconMarker icon, int size, final SimpleAction handler);
    
  public FXAnchorPane setAsAnchorPane();

  public FXFourWay setAsFourWay(FXFourWayUser user, FXFourWay.FourWayStyle style);
  
  public void setHorizontalDivider();
  public void setVerticalDivider();
  
  public FXElement setInteractionEventSource( final GUIInteractionEventSource source );
  
  public FXStrictScaleImage setAsStrictScaleImage();

  public FXTilePane setAsVerticalGrowingTilePane(int columns);

  public FXTilePane setAsHorizontalGrowingTilePane(int rows);
  
  /**
   * A pane fixed to the given size.
   */
  public FXPane setAsPane(int width,int height);
  
  /**
   *  Get the specs (units/scaling etc) associated with this element by the peer. 
   */
  public FXSpecs getSpecs();

  /**
   * Set up this element so that it can change state to indicate a progress value, e.g., you can
   * turn it on to indicate an unspecified amount of work, or you can set it to an exact percentage value.
   */
  public FXProgressBar setAsProgressBar();
  
  /**
   * Provide an element whose display can be delayed.
   */
  public FXDelayedElement createDelayed();
  
  public void setAsVerticalSeperator();
  public void setAsHorizontalSeperator();
  
  public FXFlowLayout setVerticalFlowLayoutRightJustifyInsets();
  
  public FXLinkedItemsPanel setAsVerticalLinkedItems( int columns, HPos position );
  public FXLinkedItemsPanel setAsVerticalLinkedItems( Insets insets, HPos position );
  public FXLinkedItemsPanel setAsVerticalLinkedItems( );
  
  public FXStyledText setAsStyledText();
  public FXStyledText setAsStyledText( double width );
  
  public <Type> FXListView<Type> setAsListView();
  
  public FXSplitPane2 setAsHorizontalSplitX( double position );
  public FXSplitPane2 setAsVerticalSplitX( double position );

  /**
   * setAsHorizontalSplitX and setAsVerticalSplitX take only a position; this form also chooses
   * fixed and orientation.
   */
  public FXSplitPane2 setAsSplitX( double position, boolean fixed, boolean horizontal );
  
  public FXSplitPane2 setAsSplitX( SplitDetailsData data );
  
  public <Type> FXTreeView<Type> setAsTreeView();
  
  public FXColourPicker setAsColourPickerPane( final ColourStoreRecord storeToUse );  
  
  public FXHueSatPicker setAsHueSatPicker( final ColourStoreRecord storeToUse );  
  
  public FXHueSatPicker setAsHueSatPicker( int minSize, boolean vertical,  final ColourStoreRecord storeToUse );  
  public FXColourRangePicker setColourRangePicker( int minSize, int maxSize, boolean vertical );
  
  public FXColourPicker setAsColourPickerPane( int size, final ColourStoreRecord storeToUse );
  
  public FXSlider setAsHorizontalSlider( double min, double max, double value, SimpleActionForDouble action );
  
  public FXDecorationPicker setAsDecorationPickerPane( IconMarker decoB, IconMarker decoIB, IconMarker decoIBO  );
  
  public FXBackground setAsWithBackground();
  
  public FXBackground2 setAsWithBackground2();
  
  
  public void clearElementFX();
  
  public FXSelectorList setAsSelectorList();

  public <Type> FXComboBox<Type> setAsComboBox();
  
  public <Type> FXSingleItemTabPane<Type> setAsSingleItemTabPane( FXSingleTabPaneUserI<Type> user);
}
