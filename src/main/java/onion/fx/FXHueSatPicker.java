/*
 * Draws a hue/saturation square with hue running left to right and saturation falling from top to
 * bottom, with a small ring marking the current colour. The colour lives in a record and is read
 * and written through a reference, and a listener on that reference moves the ring whenever the
 * colour changes. Mouse presses and drags turn coordinates into hue and saturation, write them
 * back and then reposition the ring. Brightness is not chosen in the square; setBrightnessFX
 * redraws every pixel at the given brightness.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.effect.DropShadow;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.listeners.FXHueSatEventSource;
import org.syrabex.onion.event.fx.records.ColourStoreListener;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.event.fx.records.ColourStoreReference;

public class FXHueSatPicker implements FXHueSatEventSource {
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	private final Circle picker_;
	private WritableImage hueSatSquare_;
	private final int size_;
	private int[] argbBuffer_;
	private final ColourStoreRecord colourBase_;
	private final ColourStoreListener meAsStoreListener_;
	private final ColourStoreReference colourReference_;
	
	/**
	 * Hue/Saturation Picker, with separate brightness control
	 */
	public FXHueSatPicker(boolean optimiseForChanging, int size, ColourStoreRecord colourBase, FXElementTarget target, FXStage parentStage, FXSpecs specs) {
		size_ = size;
		colourBase_ = colourBase;
		meAsStoreListener_ = new ColourStoreListener() {
			@Override
			public void generalGroupChanged() {
				updatePointerFX();
			}
		};
		// Registering the listener here keeps the ring in step with colour changes made elsewhere.
		colourReference_ = colourBase.createReference(meAsStoreListener_, true);
		Pane flow = new Pane();
		target.setComponentFX(flow);
		picker_ = new Circle();
		WritableImage wi = hueSatSquare_ = new WritableImage(size, size);
		wi.getPixelWriter();
		
		// Keep a reusable pixel buffer when the display is rebuilt often
		if (optimiseForChanging) {
			argbBuffer_ = new int[size*size];
		}
		
		picker_.setMouseTransparent(true);
		
		// The image is filled at full brightness before the ImageView is created to show it.
		rebuildDisplayFX(1f);
		ImageView iv = new ImageView(hueSatSquare_);
		// Unmanaged, so the Pane does not lay the circle out and its centre coordinates alone
		// place it.
		picker_.setManaged(false);
		picker_.setRadius(5);
		picker_.setFill(Color.TRANSPARENT);
		picker_.setStroke(Color.WHITE);
		picker_.setStrokeWidth(2);
		
		DropShadow glow = new DropShadow();
		glow.setColor(Color.BLACK);
		glow.setRadius(3);
		glow.setSpread(0.2);
		picker_.setEffect(glow);
		iv.setOnMousePressed(this::mousePressedFX);
		iv.setOnMouseDragged(this::mousePressedFX);
		flow.getChildren().addAll(iv, picker_);
		parentStage_ = parentStage;
		specs_ = specs;
		updatePointerFX();
	}
	
	private final FXHueSatPicker mouseUpdateHueSatFX(double hue, double sat) {
		FXColourTracker colour = colourReference_.getColour();
		// The tracker holds hue in degrees, matching the division by 360 in updatePointerFX: x =
		// 50 in a 200-pixel square gives 0.25, which becomes 90.
		colour.updateHueAndSaturation(hue*360, sat);
		colourReference_.setColour(colour);
		updatePointerFX();
		return this;
	}
	
	private final void updatePointerFX() {
		FXColourTracker colour = colourReference_.getColour();
		double hue = colour.getHue() / 360;
		double sat = colour.getSaturation();
		// Drags past the image edge give hue or saturation outside 0..1; only the ring position is
		// clamped, e.g. saturation 1.2 becomes 1, which puts the centre at y = 0.
		if (hue < 0) {
			hue = 0;
		} else if (hue > 1) {
			hue = 1;
		}
		if (sat < 0) {
			sat = 0;
		} else if (sat > 1) {
			sat = 1;
		}
		picker_.setCenterX(size_*hue);
		picker_.setCenterY(size_ * (1 - sat));
	}
	
	private final void mousePressedFX(MouseEvent me) {
		double x = me.getX();
		double y = me.getY();
		double hue = x / size_;
		// Y is inverted, so the top edge is saturation 1 and the bottom edge is 0.
		double sat = 1 - y / size_;
		mouseUpdateHueSatFX(hue, sat);
	}
	
	public void setBrightnessFX(float value) {
		rebuildDisplayFX(value);
	}

	private final void rebuildDisplayFX(float brightness) {
		PixelWriter pw = hueSatSquare_.getPixelWriter();
		int size = size_;
		// Without the reusable buffer, each redraw allocates a new size*size array.
		int[] argb = argbBuffer_ != null ? argbBuffer_ : new int[size*size];
		float floatSize = size;
		int index = 0;
		// Y counts down from size to 1, so the top row gets saturation 1 and the bottom row
		// 1/size; with size 100, row 0 is 1.0 and row 99 is 0.01.
		for (int y=size; y>0; y--) {
			for (int x=0; x<size; x++) {
				// HSBtoRGB returns a packed RGB int with alpha set to fully opaque, which fits the
				// IntArgb format used below.
				argb[index] = java.awt.Color.HSBtoRGB(x / floatSize, y / floatSize, brightness);
				index++;
			}
		}
		// Writes the whole square in one call with a scanline stride of size, and the ImageView
		// shows the change because it displays this same image.
		pw.setPixels(0, 0, size, size, PixelFormat.getIntArgbInstance(), argb, 0, size);
	}
}
