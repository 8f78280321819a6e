/*
 * Holds one bitmap image plus a pixel density that maps pixels to virtual units. The image is kept
 * either as a JavaFX Image or as encoded bytes that getFXImage decodes on first use. Editors get a
 * BitmapConnectionI from toGCBitmapConnection or toGCBitmapConnectionWithFrameData; its
 * updateImage leads to bitmapDataUpdated. That method swaps in the new image, bumps updateIndex_,
 * drops the encoded bytes and the cached image access, and notifies listeners. addSaveFile uses
 * updateIndex_ to write only the version a caller expects: the original bytes while the image is
 * unedited, and PNG after an edit. The listener, update-index, save and update methods synchronize
 * on the instance.
 */
package org.syrabex.glitter.project;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.input.DataFormat;

import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.gui.tool.FixedImageAccess;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.images.canvas.JPixelCanvas;
import org.syrabex.gamecom.operations.GeneralUndoManager;
import org.syrabex.glitter.exportimage.CostumeExportInfo;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.gui.frames.BitmapConnectionI;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.walnut.event.event.GImageListenerList;
import org.syrabex.glitter.walnut.event.listeners.GImageEventSource;
import org.syrabex.glitter.walnut.event.listeners.GImageListener;
import org.syrabex.solar.general.Debug;

public class GlitterBitmap implements GlitterImage
{
  /**
   * Null only when the object was built from encoded bytes alone and not yet decoded.
   */
  private Image fxImageX_;
  /**
   * Counts edits: it starts at 0 and bitmapDataUpdated adds one per update, so a saved snapshot
   * index can be checked against it.
   */
  private int updateIndex_;
  private final String bitmapBaseName_;
  private GImageListenerList listeners_;//A list based own implementation
  /**
   * Non-null only while the image still matches the bytes it was read from; cleared on the first
   * edit.
   */
  private byte[] encodedData_;
  /**
   * Encoded format name; addSaveFile lower-cases it to tag the saved binary while the original
   * bytes are still held.
   */
  private final String encodedFormat_;  
  /**
   * Pixels per virtual unit; used as an integer divisor in getVirtualWidth and getVirtualHeight
   * and as a multiplier when reframing.
   */
  private int pixelDensity_;
  /**
   * Created on first call to getUndoManager.
   */
  private GeneralUndoManager<BitmapCanvasManagerI> undoManagerOrNull_;
  /**
   * Cache for createNormalImage, reset to null whenever the image changes so the next call wraps
   * the new image and density.
   */
  private FixedImageAccess fxImageAccessNullInitially_ = null;
  
  //Copy constructor; the clone starts with a fresh update index and no listeners.
  public GlitterBitmap(GlitterBitmap toClone)
  {
    // The clone shares the same Image object and encoded byte array by reference; its undo manager
    // and cached image access start unset and are created lazily.
    this.fxImageX_ = toClone.fxImageX_;
    this.updateIndex_ = 0;
    this.bitmapBaseName_ = toClone.bitmapBaseName_;
    this.encodedData_ = toClone.encodedData_;
    this.encodedFormat_ = toClone.encodedFormat_;
    this.pixelDensity_ = toClone.pixelDensity_;
  }
  
  public GlitterBitmap(String bitmapBaseName, Image fxImage, int pixelResolution)
  {
    this(bitmapBaseName, fxImage, pixelResolution, null, null);
  }
  
  /**
   * Base constructor: when fxImage is given it is used directly, and encodedData is only decoded
   * if fxImage is null.
   */
  public GlitterBitmap(String bitmapBaseName, Image fxImage, int pixelDensity, byte[] encodedData, String encodedFormat)
  {
    this.bitmapBaseName_ = bitmapBaseName;
    this.fxImageX_ = fxImage;
    this.pixelDensity_ = pixelDensity;
    this.encodedData_ = encodedData;
    this.encodedFormat_ = encodedFormat;
  }
  
  /**
   * Encoded-only form; the image is decoded by getFXImage on first access.
   */
  public GlitterBitmap(String bitmapBaseName, int pixelDensity, byte[] encodedData, String encodedFormat)
  {
    this(bitmapBaseName, null, pixelDensity, encodedData, encodedFormat);
  }
  
  @Override
  public int getPixelDensity()
  {
    return pixelDensity_;
  }
  
  /**
   * Lazily creates one undo manager per bitmap and returns the same instance afterwards.
   */
  public GeneralUndoManager<BitmapCanvasManagerI> getUndoManager()
  {
    if(undoManagerOrNull_ == null)
      undoManagerOrNull_ = new GeneralUndoManager<>();
    return undoManagerOrNull_;
  }
  
  /**
   * The returned connection writes edits back into this bitmap; the flag is reported through
   * isRequiresReduceImage.
   */
  public BitmapConnectionI toGCBitmapConnection(boolean isShouldReduceImage)
  {
    return new ConnectionImpl(this, isShouldReduceImage);
  }
  
  /**
   * Like toGCBitmapConnection, but each update also moves the frame's rotation origin, and the
   * reduce-image answer comes from the frame.
   */
  public BitmapConnectionI toGCBitmapConnectionWithFrameData(FrameData data)
  {
    return new ConnectionWithFrameImpl(this, data);
  }
  
  /**
   * Shared connection logic: canvas setup and virtual size go straight to the parent bitmap, and
   * updateImage delegates to the subclass hook.
   */
  private static abstract class BaseConnectionImpl implements BitmapConnectionI
  {
    private final GlitterBitmap parent_;
    
    public BaseConnectionImpl(GlitterBitmap parent)
    {
      parent_ = parent;
    }
    
    @Override
    public final void setupJCanvas(JPixelCanvas target, boolean fireEvent)
    {
      parent_.setupCanvas(target, fireEvent);
    }

    @Override
    public final void setupCanvasWithReframingFX(BitmapCanvasManagerI target, int requiredWidth, int requiredHeight, double topLeftX, double topLeftY, boolean fireEvent)
    {
      // Reorders the arguments: the interface passes width and height before the top-left, while
      // the parent method takes the top-left first.
      parent_.setupCanvasWithReframingFX(target, topLeftX, topLeftY, requiredWidth, requiredHeight, fireEvent);
    }

    @Override
    public double getVirtualHeight()
    {
      return parent_.getVirtualHeight();
    }
    
    @Override
    public double getVirtualWidth()
    {
      return parent_.getVirtualWidth();
    }
    
    @Override
    public final void updateImage(Image image, int centerXInImage, int centerYInImage, int pixelResolution)
    {
      updateImageImpl(parent_, image, centerXInImage, centerYInImage, pixelResolution);
    }
    
    protected abstract void updateImageImpl(GlitterBitmap parent, Image image, int centerXInImage, int centerYInImage, int pixelResolution);
  }
  
  private static final class ConnectionImpl extends BaseConnectionImpl implements BitmapConnectionI
  {
    private final boolean isShouldReduceImage_;
    
    public ConnectionImpl(GlitterBitmap parent, boolean isShouldReduceImage)
    {
      super(parent);
      isShouldReduceImage_ = isShouldReduceImage;
    }

    @Override
    protected void updateImageImpl(GlitterBitmap parent, Image image, int centerXInImage, int centerYInImage, int pixelResolution)
    {
      // Centre coordinates are not used here; only the image and resolution update the bitmap,
      // with a null event source.
      parent.bitmapDataUpdated(image, pixelResolution, null);
    }

    @Override
    public boolean isRequiresReduceImage()
    {
      return isShouldReduceImage_;
    }
  }
  
  private static final class ConnectionWithFrameImpl extends BaseConnectionImpl implements BitmapConnectionI
  {
    private final FrameData frameData_;
    
    public ConnectionWithFrameImpl(GlitterBitmap parent, FrameData frameData)
    {
      super(parent);
      frameData_ = frameData;
    }

    @Override
    protected void updateImageImpl(GlitterBitmap parent, Image image, int centerXInImage, int centerYInImage, int pixelResolution)
    {
      // Multiplying by 1.0 forces floating-point division, so a centre of 31 at resolution 2
      // becomes 15.5 rather than 15. The origin is set before the bitmap update, so the frame
      // already holds it when image listeners fire.
      frameData_.setRotationOrigin(1.0*centerXInImage/pixelResolution, 1.0*centerYInImage/pixelResolution);
      parent.bitmapDataUpdated(image, pixelResolution, null);
    }

    @Override
    public boolean isRequiresReduceImage()
    {
      return frameData_.isRequiresReducedImage();
    }
  }
  
  public GlitterBitmap(String bitmapBaseName, int width, int height, int pixelResolution)
  {
    // Starts from a blank WritableImage of the given pixel size, with no encoded bytes, so the
    // first save encodes PNG.
    this(bitmapBaseName, new WritableImage(width, height), pixelResolution);
  }
  
  @Override
  public synchronized void addListener(GImageListener listener, boolean isWeakReference)
  {
    // Prepends a new list node that links to the previous head, so the newest listener is first in
    // the chain.
    listeners_ = new GImageListenerList(listener, isWeakReference, listeners_);
  }
  
  @Override
  public synchronized void removeListener(GImageListener listener)
  {
    // The list helper returns the new head, which may differ from the old one if the first node
    // was removed.
    listeners_ = GImageListenerList.doGetRemoved(listeners_, listener);
  }
  
  @Override
  public synchronized int getUpdateIndex()
  {
    return updateIndex_;
  }
  
  /**
   * Returns an image view scaled to fit preferredSize only when a side exceeds it, keeping the
   * aspect ratio through the longer side. Example: 200x100 with size 64 fits width 64 (height 32);
   * 80x120 fits height 64. Smaller images are shown at natural size.
   */
  @Override
  public Node createThumbnailFX(double preferredSize)
  {
    double width = getFXImage().getWidth();
    double height = getFXImage().getHeight();
    ImageView result = new ImageView(getFXImage());
    if(width > preferredSize || height > preferredSize)
    {
      result.setPreserveRatio(true);
      if(width > height)
        result.setFitWidth(preferredSize);
      else
        result.setFitHeight(preferredSize);
    }
    return result;
  }

  // Decodes the stored encoded data on first use
  private final Image getFXImage()
  {
    if(fxImageX_ == null)
      fxImageX_ = new Image(new ByteArrayInputStream(encodedData_));
    return fxImageX_;
  }
  
  /**
   * Reads the whole image as packed ARGB ints with row stride equal to the width, so pixel (x, y)
   * is at index y*width + x.
   */
  public int[] toARGB()
  {
    Image fxImage = getFXImage();
    int usedWidth = (int)fxImage.getWidth();
    int usedHeight = (int)fxImage.getHeight();
    int[] result = new int[usedWidth*usedHeight];
    fxImage.getPixelReader().getPixels(0, 0, usedWidth, usedHeight, PixelFormat.getIntArgbInstance(), result, 0, usedWidth);
    return result;
  }
  
  /**
   * Copies the image into the canvas as ARGB data starting at offset 0 with the image width as
   * stride.
   */
  public void setupCanvas(JPixelCanvas target, boolean fireEvent)
  {
    Image fxImage = getFXImage();
    int usedWidth = (int)fxImage.getWidth();
    int usedHeight = (int)fxImage.getHeight();
    int[] result = new int[usedWidth*usedHeight];
    fxImage.getPixelReader().getPixels(0, 0, usedWidth, usedHeight, PixelFormat.getIntArgbInstance(), result, 0, usedWidth);
    target.setCanvasCurrentData(result, 0, usedWidth, usedHeight);
  }
  
  public void setupCanvasWithReframingFX(BitmapCanvasManagerI target, double topLeftXBase, double topLeftYBase, int virtualWidthBase, int virtualHeightBase, boolean fireEvent)
  {
    // Converts the virtual frame to pixels by the density; the top-left casts truncate toward
    // zero, so -3.75 at density 2 becomes -7.
    int requiredWidth = virtualWidthBase*pixelDensity_;
    int requiredHeight = virtualHeightBase*pixelDensity_;
    int topLeftX = (int)(topLeftXBase*pixelDensity_);
    int topLeftY = (int)(topLeftYBase*pixelDensity_);
    
    BufferedImage currentAWTImage = buildCurrentAWTImage();
    int baseWidth = currentAWTImage.getWidth();
    int baseHeight = currentAWTImage.getHeight();
    int usedBaseWidth = baseWidth;
    int usedBaseHeight = baseHeight;
    int offsetX = 0;
    int offsetY = 0;
    // A negative left edge shortens the usable source width by that amount and becomes an output
    // offset. Example: topLeftX -7 on a 100-pixel image gives usedBaseWidth 93, offsetX 7 and
    // topLeftX 0.
    if(topLeftX < 0)
    {
      usedBaseWidth += topLeftX;
      offsetX = -topLeftX; // This is in the output coordinates
      topLeftX = 0;
    }
    // The usable source width is then capped at the required pixel width.
    if(usedBaseWidth > requiredWidth)
    {
      usedBaseWidth = requiredWidth;
    }
    
    
    // Same trimming vertically: topLeftY -4 on a 60-pixel image gives usedBaseHeight 56 and
    // offsetY 4.
    if(topLeftY < 0)
    {
      usedBaseHeight += topLeftY;
      offsetY = -topLeftY;
      topLeftY = 0;
    }
    if(usedBaseHeight > requiredHeight)
      usedBaseHeight = requiredHeight;
    
    // The canvas is reset from the full AWT image, with the unscaled virtual top-left and the
    // density.
    target.resetAsImageAWT(currentAWTImage, topLeftXBase, topLeftYBase, pixelDensity_);
  }
  
  @Override
  public CostumeExportInfo registerImage(ImagesExporter exportTool)
  {
    return exportTool.registerImage(getCurrentFXImage());
  }
  
  @Override
  public int getVirtualWidth()
  {
    // Integer division, so a 101-pixel width at density 2 reports 50 virtual units.
    return (int)(getFXImage().getWidth())/pixelDensity_;
  }
  
  @Override
  public int getVirtualHeight()
  {
    return (int)(getFXImage().getHeight())/pixelDensity_;
  }
  
  @Override
  public FXImageAccess createNormalImage()
  {
    // Built once per image version; bitmapDataUpdated clears it so a stale image is never
    // returned.
    if(fxImageAccessNullInitially_ == null)
      fxImageAccessNullInitially_ = new FixedImageAccess(getFXImage(), pixelDensity_);
    return fxImageAccessNullInitially_;
  }

  /**
   * Returns false without writing when the caller's updateIndex no longer matches, meaning the
   * bitmap changed after the caller took its snapshot. Otherwise it stores the bytes under the
   * index the tracker assigns to this bitmap.
   */
  @Override
  public synchronized boolean addSaveFile(FileBucket.ItemHandler bucket, int updateIndex, ImageOutputTracker tracker)
  {
    if(updateIndex_ != updateIndex)
      return false;
    int myImageIndex = tracker.getImageIndex(this);
    Image fxImage = getFXImage();
    int width = (int)fxImage.getWidth();
    int height = (int)fxImage.getHeight();
    // Unedited images keep their original bytes and format; edited ones have no bytes and are
    // re-encoded as PNG from their ARGB pixels.
    if(encodedData_ != null)//Originally being read in, not edited.
      bucket.addBinary("bitmap", myImageIndex, encodedData_, encodedFormat_.toLowerCase());
    else
    {
      byte[] png = GameComGraphicsUtil.createPNG(width, height, toARGB());
      bucket.addBinary("bitmap", myImageIndex, png, "png");
    }
    return true;
  }

  @Override
  public <BaseDataType> void setupFrame(FrameTarget<BaseDataType> target, FrameData data, BaseDataType indexData, double topLeftX, double topLeftY, int resolution)
  {
    // Bitmaps hand themselves over whole; the placement and resolution arguments are only used by
    // the FrameTargetX overload.
    target.addFrameAsBitmap(this, data, indexData);
  }
  
  @Override
  public void setupFrame(FrameTargetX target, int topLeftX, int topLeftY, int resolution)
  {
    // Passes raw pixels, pixel size and the caller's placement, together with this bitmap, to the
    // target.
    int[] argb = toARGB();
    Image fxImage = getFXImage();
    target.addFrameAsBitmap(argb, (int)fxImage.getWidth(), (int)fxImage.getHeight(), topLeftX, topLeftY, resolution, this);
  }

  /**
   * Called only through the connection classes. Clearing encodedData_ makes the next save encode
   * PNG, and clearing the access cache makes createNormalImage wrap the new image. The listeners
   * are notified last, after the new state is in place.
   */
  private synchronized void bitmapDataUpdated(Image currentFXImage, int pixelResolution, GImageEventSource source)
  {
    fxImageX_ = currentFXImage;
    pixelDensity_ = pixelResolution;
    fxImageAccessNullInitially_ = null;
    updateIndex_++;
    encodedData_ = null;
    
    GImageListenerList.doFireFrameImageUpdated(listeners_, source);
  }

  @Override
  public String getImageDefaultName()
  {
    return bitmapBaseName_;
  }

  public Image getCurrentFXImage()
  {
    return getFXImage();
  }
  
  public BufferedImage buildCurrentAWTImage()
  {
    return FXUtil.toAWTImage(getFXImage());
  }

  @Override
  public void requestSpecificType(ImageTarget target)
  {
    // Bitmaps always identify themselves to the target as binary images.
    target.setAsBinary(this);
  }

  @Override
  public void addClipboardItemsFX(Map<DataFormat, Object> objects)
  {
    // Puts the current image under the standard image clipboard format, replacing any entry
    // already stored under it.
    objects.put(DataFormat.IMAGE, getCurrentFXImage());
  }

  @Override
  public GlitterImage createCloneFX()
  {
    return new GlitterBitmap(this);
  }

  @Override
  public FXImageAccess createImage(int targetResolution)
  {
    if(targetResolution < pixelDensity_)
      Debug.println("Need to implement down scaling of images");
    return createNormalImage();
  }
}
