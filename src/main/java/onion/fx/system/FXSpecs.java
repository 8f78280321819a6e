/*
 * Holds the shared look settings for the onion UI: fonts, inset sizes, icon images keyed by
 * marker, fallback button images and a hue/saturation colour square. Icons are registered through
 * addIconLookup and turned into a fresh node on each request, so one image can appear in many
 * places. The remove/undo floating manager and the colour square are built on first request and
 * cached from then on.
 */
package onion.fx.system;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Rectangle;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

import onion.fx.FXElementTarget;
import onion.fx.FXLineBox;
import onion.fx.FXStage;
import onion.fx.IconMarker;

import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;

public class FXSpecs
{
	/**
	 * Pairs an image with a display scale; a scale of exactly 1 shows the image at its natural
	 * size.
	 */
	private static final class IconImage
	{
		private final Image image_;
		private final double scale_;
		public IconImage(Image image, double scale)
		{
			image_=image;
			scale_=scale;
		}
		public Node createImage()
		{
			ImageView view=new ImageView(image_);
			if (scale_!=1){
				view.setPreserveRatio(true);
				// Only the width is fixed; with the ratio kept the height follows, e.g. a
				// 64-pixel-wide icon at scale 0.5 shows 32 pixels wide.
				view.setFitWidth(image_.getWidth()*scale_);
			}
			return view;
		}
		public Node createToSize(double imageWidth) {
			ImageView result = new ImageView(image_);
			result.setFitWidth(imageWidth);
			result.setPreserveRatio(true);
			return result;
		}

	}	
	

	public static final int HUE_SAT_IMAGE_SIZE = 200;
	private final GUIInteractionEventSource interactionSource_;
	private final Font normalLabelFont_ = new Font(15.0);
	/**
	 * Index 0 is the largest heading (25), 1 is 20 and 2 is 15; getHeadingFont reads this array
	 * directly.
	 */
	private final Font headingFonts_[] = new Font [] {new Font(25.0),new Font(20),new Font(15)};
	private final Font highlightFont_=Font.font(normalLabelFont_.getFamily(), FontWeight.BOLD, normalLabelFont_.getSize());
	private final Font smallLabelFont_ = new Font(13.0);
	private WritableImage hueSatSquare_;
	private final HashMap<IconMarker, FXSpecs.IconImage> iconLookup_;
	private Image deleteButtonImageMaybeNull_,undoButtonImageMaybeNull_, hamburgerButtonImageMaybeNull_;
	private Image stopButtonImageMaybeNull_;


	private FloatingRemoveUndoImageManager	removeUndoFloating_;
	public void setDeleteButtonImage(Image i) {deleteButtonImageMaybeNull_ =i;}
	public void setStopButtonImage(Image i) {stopButtonImageMaybeNull_ =i;}
	public void setUndoButtonImage(Image i) {undoButtonImageMaybeNull_ = i;}
	public void setHamburgerButtonImage(Image i) {hamburgerButtonImageMaybeNull_ = i;}
	
	
	public FXSpecs(){this(null);}
	public FXSpecs(GUIInteractionEventSource interactionSource)
	{
		interactionSource_=interactionSource;
		iconLookup_=new HashMap<>();
	}
	public Image getHueSatSquare()
	{
		if (hueSatSquare_==null)
		{
			WritableImage wi = hueSatSquare_ = new WritableImage(HUE_SAT_IMAGE_SIZE, HUE_SAT_IMAGE_SIZE);
			PixelWriter pw = wi.getPixelWriter();
			// One ARGB int per pixel, filled row by row to match the scanline stride of
			// HUE_SAT_IMAGE_SIZE passed to setPixels below.
			int [] argb=new int [HUE_SAT_IMAGE_SIZE*HUE_SAT_IMAGE_SIZE];
			float brightness = 1;
			final float floatSize=HUE_SAT_IMAGE_SIZE;
			int index=0;
			// Hue runs along x, saturation along y, both descending from full
			for (int y=HUE_SAT_IMAGE_SIZE; y>0; y--){
				for (int x=HUE_SAT_IMAGE_SIZE; x>0; x--)
				{
					// Counting down means pixel (0,0) gets hue and saturation 200/200 = 1.0 and
					// the last pixel 1/200 = 0.005; column 100 of any row has x = 100, so hue 0.5.
					// Brightness stays 1 and HSBtoRGB sets full alpha.
					argb[index]=Color.HSBtoRGB(x/floatSize, y/floatSize, brightness);
					index++;
				}
			}
			pw.setPixels(0, 0, HUE_SAT_IMAGE_SIZE, HUE_SAT_IMAGE_SIZE, PixelFormat.getIntArgbInstance(), argb, 0, HUE_SAT_IMAGE_SIZE);
		}
		return hueSatSquare_;
	}

	public void addIconLookup(IconMarker marker, Image icon)
	{
		iconLookup_.put(marker,new FXSpecs.IconImage(icon,1));
	}
	public void addIconLookup(IconMarker marker, InputStream iconStream) throws IOException
	{
		addIconLookup(marker, iconStream, 1);
	}
	/**
	 * A marker registered twice keeps only the later image; the stream is closed once the image
	 * has been read.
	 */
	public void addIconLookup(IconMarker marker, InputStream iconStream, double scale) throws IOException
	{
		Image icon=new Image(iconStream);
		iconLookup_.put(marker,new FXSpecs.IconImage(icon,scale));
		iconStream.close();
	}
	public Node createIconImage(IconMarker marker)
	{
		IconImage iconImage=iconLookup_.get(marker);
		// An unknown marker yields an empty ImageView rather than null, so the result can always
		// be added to a scene.
		if (iconImage==null) return new ImageView();
		return iconImage.createImage();
	}
	public FloatingRemoveUndoImageManager allocateRemoveUndoFloatingFX()
	{
		if (removeUndoFloating_==null) {
			// The delete and undo images set at this moment are captured; setting them afterwards
			// does not reach the cached manager.
			removeUndoFloating_=new FloatingRemoveUndoImageManager(deleteButtonImageMaybeNull_, undoButtonImageMaybeNull_);
		}
		return removeUndoFloating_;
	}
	public Node createIconImage(IconMarker marker, double imageWidth)
	{
		IconImage iconImage=iconLookup_.get(marker);
		if (iconImage==null) return new ImageView();
		return iconImage.createToSize(imageWidth);
	}
	public void setupLayoutPaneFX(Pane p) {
		p.getStyleClass().add("onion-pane");
	}
	/**
	 * The new instance starts with empty icon lookups, no button images and nothing cached; only
	 * the interaction source is set.
	 */
	public FXSpecs createWithInteractionSourceChanged(GUIInteractionEventSource newSource) {
		return new FXSpecs(newSource);
	}
	public void doGeneralSetComponentFX(FXElementTarget target, Node n)
	{
		// Panes get the onion-pane style class before the target receives them; other nodes pass
		// through unchanged.
		if (n instanceof Pane) setupLayoutPaneFX((Pane)n);
		target.setComponentFX(n);
	}
	public void registerInteraction(FXStage parentStage)
	{
		parentStage.registerInteraction(interactionSource_);
	}
	
	public Font getNormalLabelFont()
	{
		return normalLabelFont_;
	}
	public double getStandardFlowXInsets() 
	{
		return 5;
	}
	public double getStandardFlowYInsets()
	{
		return 5;
	}
	public FlowPane createButtonBarBaseFlowPane()
	{
		return new FlowPane(Orientation.HORIZONTAL, 5, 5);
	}
	public void setVBoxStandardInsets(FXLineBox vbox)
	{
		vbox.insets(5);
	}
	public void setVBoxNarrowInsets(FXLineBox vbox)
	{
		vbox.insets(2, 2);
	}
	public void setHBoxStandardInsets(FXLineBox hbox)
	{
		hbox.insets(5);
	}
	public Font getSmallLabelFont()
	{
		return smallLabelFont_;
	}
	public Font getHeadingFont(int level)
	{
		// Valid levels are 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
		return headingFonts_[level];
	}
	public Font getHighlightFont()
	{
		return highlightFont_;
	}
	public Font getBlockHeadingFont()
	{
		return headingFonts_[1];
	}
	/**
	 * Returns null for an unregistered marker, unlike createIconImage, which returns an empty
	 * view.
	 */
	public Image getImageQuiet(IconMarker iconMarker) {
		FXSpecs.IconImage i=iconLookup_.get(iconMarker);
		if (i==null) return null; else return i.image_;
	}
	public Node createDeleteButtonImageNode() {
		if (deleteButtonImageMaybeNull_!=null) return new ImageView(deleteButtonImageMaybeNull_);
		// Without a set image the button shows a 10 by 10 red square instead.
		Rectangle result = new Rectangle(10, 10);
		result.setFill(javafx.scene.paint.Color.RED);
		return result;
	}
	public Node createStopButtonImageNode() {
		if (stopButtonImageMaybeNull_!=null) return new ImageView(stopButtonImageMaybeNull_);
		Rectangle result = new Rectangle(10, 10);
		result.setFill(javafx.scene.paint.Color.RED);
		return result;
	}
	public Image getMenuBurgerImage() {
		return hamburgerButtonImageMaybeNull_;
	}

}
