/*
 * Keeps an editable bitmap in three copies: a JPixelCanvas holding the pixels that fetches and
 * transforms use, an AWT BufferedImage that shape, text and image drawing goes through, and the
 * on-screen FX canvas. All work on them runs through one background worker. Public calls wrap each
 * request as an OperationI and append it to the UpdateThread queue; the worker runs the operations
 * in order and passes itself as the environment that moves pixels between the copies. Dirty flags
 * record which copy is newer: drawing operations first copy a flagged pixel canvas into AWT and
 * flag AWT afterwards, while pixel transforms first read flagged AWT back and then flag the pixel
 * canvas. Whenever the queue runs dry, the worker reconciles the copies, repaints the FX canvas on
 * the FX thread and fires the change listeners, and BufferImpl collects operations offline and
 * appends them as one uninterrupted batch.
 */
package org.syrabex.gamecom.gui.imageedit2;

import java.awt.image.BufferedImage;

import javafx.application.Platform;
import javafx.scene.SnapshotParameters;
import javafx.scene.image.Image;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Color;

import onion.awt.AWTWorldGraphicsContext;
import onion.fx.FXStandardRectParameters;
import onion.fx.FXWorldGraphicsContext;
import onion.fx.freepane.CanvasView;
import onion.fx.freepane.FXSelectOperation;
import onion.fx.support.FXShapeTypeSourceI;
import onion.fx.support.FXStyleSourceI;
import onion.fx.support.FXUtil;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OWorld;
import onion.shape.WorldConverter;

import org.syrabex.gamecom.event.PixelCanvasKiosk;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.tool.FXWritableImageUserI;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.images.canvas.JPixelCanvas;
import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

/**
 * Physical size is the pixel canvas's own size, and effective size is physical divided by pixel
 * density. With density 4, a 256×128 canvas reports 64×32 effective pixels. World coordinates go
 * through the converter into effective pixels and are then multiplied by the density to reach
 * physical pixels.
 */
public class FXAWTCanvasManager implements BitmapCanvasManagerI,PixelCanvasEventSource {
	/**
	 * Final and kept for the manager's whole life; resizes, rescales and clears all change this
	 * one object in place instead of replacing it.
	 */
	private final JPixelCanvas pixelCanvas_;
	
	/**
	 * On-screen FX canvas. It is resized to match the pixel canvas before each refresh and is
	 * written through its graphics context's pixel writer from blockingFXRun tasks.
	 */
	private final CanvasView displayImageView_;
	/**
	 * Kept at the same physical size as the pixel canvas. It is reassigned only in the constructor
	 * and in rebuildWorldInterfaces on a size change, because the AWT graphics context is created
	 * around this specific image.
	 */
	private BufferedImage awtImage_;
	/**
	 * Physical pixels per effective pixel along each axis. Physical sizes are divided by it and
	 * converter output is multiplied by it, so it must not be zero.
	 */
	private int pixelDensity_;
	
	/**
	 * Maps world coordinates to effective-pixel raster coordinates with the origin at the canvas
	 * centre. It is rebuilt on each size rebuild and read by selection, picking and flood fill.
	 */
	private WorldConverter<ORaster> currentBaseConverter_;
	/**
	 * AWT drawing context bound to awtImage_ and a same-size save buffer; the previous context is
	 * disengaged before a new one replaces it.
	 */
	private AWTWorldGraphicsContext currentGraphics_;
	/**
	 * Created only in checkFXImageSizeFX when the view has to be resized, so it stays null while
	 * the view already matches the canvas.
	 */
	private FXWorldGraphicsContext currentFXGraphics_;
	
	
	
	/**
	 * Told on the FX thread each time the FX canvas is resized to follow the pixel canvas.
	 */
	private final UserCallbackI user_;
	
	// update management control
	private final OSpan<OWorld> awtCanvasUpdateArea_=new OSpan<>();
	/**
	 * Set when an AWT operation may have changed any part of the image. This flag, or a non-empty
	 * awtCanvasUpdateArea_ grown by block-sized draws, means AWT is newer than the pixel canvas.
	 * doBufferSynchronizeAWT only tests whether that area is empty and then reads the whole AWT
	 * image, so the area's extent does not narrow the copy.
	 */
	private boolean allAWTIsUpdated_=false;
	/**
	 * Marks the FX canvas as stale. The refresh that clears it copies from the pixel canvas, not
	 * from AWT, so any AWT changes must reach the pixel canvas before they can appear on screen.
	 */
	private boolean fxNeedsUpdatingFromAWT_=false;
	
	/**
	 * Set by operations that change the pixel canvas directly; the next AWT draw or idle pass
	 * writes the whole canvas into awtImage_ and clears it.
	 */
	private boolean allPixelCanvasIsUpdated_=false;//awt canvas updates pixelcanvas, then fxCanvas
	/**
	 * Raised by the synchronisation paths in doBufferSynchronizeAWT and
	 * ensureAWTMatchesPixelCanvasAWT, and by queued notify requests. It is cleared and acted on by
	 * checkNotifyCanvasChangedUpdateThread once the queue is idle.
	 */
	private boolean pixelCanvasListenersNeedNotifying_=false;


	private final OSpan<ORaster> jCanvasUpdateArea_=new OSpan<>();
	/**
	 * Shared by every snapshot. The transparent fill keeps areas the view leaves unpainted at
	 * alpha zero instead of a background colour, and the depth buffer is turned off.
	 */
	private final SnapshotParameters fxSnapshotParams_;
	/**
	 * Physical-size image handed to each snapshot to render into; rebuildWorldInterfaces recreates
	 * it so it follows the canvas size.
	 */
	private WritableImage fxUpdateBuffer_;
	private final ThreadPool threads_;
	/**
	 * Holds listeners with strong or weak references, as chosen in addPixelCanvasListener.
	 */
	private final PixelCanvasKiosk listeners_;
	
	/**
	 * Width and height are in effective pixels. The pixel canvas is allocated at width×density by
	 * height×density, so 64×32 at density 4 gives a 256×128 canvas.
	 */
	public FXAWTCanvasManager(CanvasView displayImageView,int initialWidth,int initialHeight,int initialPixelDensity,UserCallbackI user,ThreadPool threads) {
		user_=user;
		threads_=threads;
		listeners_=new PixelCanvasKiosk();
		JPixelCanvas canvas=new JPixelCanvas(initialWidth*initialPixelDensity,initialHeight*initialPixelDensity);
		pixelDensity_=initialPixelDensity;
		displayImageView_=displayImageView;
		fxSnapshotParams_=new SnapshotParameters();
		fxSnapshotParams_.setDepthBuffer(false);
		fxSnapshotParams_.setFill(Color.TRANSPARENT);
		// The worker starts draining the queue as soon as the pool runs it; the pool's handle is
		// kept in updateThreadInterface_.
		updater_=new UpdateThread(this);
		updateThreadInterface_=threads.doTask(updater_);
		pixelCanvas_=canvas;// must be set before calling rebuild
		// The initial AWT image already matches the physical canvas size, so the first rebuild
		// keeps it instead of reallocating it.
		awtImage_=new BufferedImage(canvas.getWidth(),canvas.getHeight(),BufferedImage.TYPE_4BYTE_ABGR);
		// Builds the converter, FX buffer and AWT graphics, and flags the FX canvas so the
		// worker's first idle pass paints it.
		rebuildWorldInterfaces();
	}
	/**
	 * Listeners are fired from the worker thread during its idle pass, not from the thread that
	 * changed the canvas.
	 */
	@Override
	public void addPixelCanvasListener(final  PixelCanvasListener l,boolean isWeakReference) {
		listeners_.addListener(l, isWeakReference);	
	}
	public void removeListener(PixelCanvasListener l) {
		listeners_.removeListener(l);
	}

	/**
	 * The request is queued behind pending drawing, so unless the queue is cleared first, the
	 * bitmap includes every operation requested before this call. The target receives its data on
	 * the worker thread.
	 */
	@Override
	public void requestGetReduced(final GameComGraphicsUtil.BitmapTarget target) {
		updater_.addOperation(createGetReduced(target));
	}
	@Override
	public void requestGetFull(final GameComGraphicsUtil.BitmapTarget target) {
		updater_.addOperation(createGetFull(target));
	}
	
	/**
	 * Shared by the direct request and BufferImpl. The returned operation first folds pending AWT
	 * drawing into the pixel canvas and then reads from it. It passes on the worker's callback so
	 * that a queue clear can halt the read part-way.
	 */
	private OperationI createGetReduced(final GameComGraphicsUtil.BitmapTarget target) {
		return new OperationI() {
			@Override
			public String toString() {
				return "[Op get reduced]";		
			}
			@Override
			public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
				updater.ensurePixelCanvasUptoDate();
				pixelCanvas_.doGetReduced(target,callback);
			}
		};
	}
	/**
	 * Same sequence as createGetReduced, but the pixel canvas is read through doGetFull instead of
	 * doGetReduced.
	 */
	private OperationI createGetFull(final GameComGraphicsUtil.BitmapTarget target) {
		if (target==null) {
			Thread.dumpStack();
			System.exit(0);
		}
		return new OperationI() {
			@Override
			public String toString() {
				return "[Op get reduced]";		
			}
			@Override
			public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
				updater.ensurePixelCanvasUptoDate();
				pixelCanvas_.doGetFull(target,callback);
			}
		};
		
	}
	/**
	 * Copies the pixels under a rotated selection into a new FX image and hands it to the target
	 * on the worker thread. The selection is already in physical pixels, because it was resolved
	 * when the request was made.
	 */
	private static final class GetAreaToImage implements OperationI {
		private final boolean clearCut_;
		private final FXWritableImageUserI target_;
		private final FXSelectOperation selectOperation_;
		public GetAreaToImage(FXSelectOperation selectOperation,FXWritableImageUserI target,boolean clearCut) {
			selectOperation_=selectOperation;
			target_=target;
			clearCut_=clearCut;
		}
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			WritableImage result=updater.getJPixelCanvas().areaToFXImage(selectOperation_, clearCut_);
			target_.imageAvailabe(result);
			// Only a clear-cut is followed by flagging the pixel canvas, so the next AWT draw or
			// idle pass copies the cut canvas back into AWT and onto the screen.
			if (clearCut_) {
				updater.setPixelCanvasAllUpdated();
			}
		}
	}
	/**
	 * Clears the selection in the pixel canvas after folding in pending AWT drawing; flagging the
	 * canvas afterwards makes AWT and the FX view pick up the clear.
	 */
	private static final class ClearArea implements OperationI {
		private final FXSelectOperation selectOperation_;
		public ClearArea(FXSelectOperation selectOperation) {
			selectOperation_=selectOperation;
		}
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().clearArea(selectOperation_);
			updater.setPixelCanvasAllUpdated();
		}
	}	
	/**
	 * Converts a world rectangle, given by its centre and size, into physical pixels. The
	 * converter gives effective-pixel edges and extents, and each is multiplied by the density.
	 * For example, with density 2 and a converter left edge of 27, the selection starts at
	 * physical x 54. The converter in use is the one current at call time, not when the operation
	 * later runs.
	 */
	private final FXSelectOperation createSelectOperation(
			OPoint<OWorld> center, OVector<OWorld> size, 
			double worldRotationAngleInRadians) {
		// A negative extent such as (-10, 6) becomes (10, 6) before the edges are computed, and
		// the resulting widths are also made positive.
		size=size.getAbs();
		double targetX=currentBaseConverter_.getLeftX(center, size)*pixelDensity_;
		double targetY=currentBaseConverter_.getTopY(center, size)*pixelDensity_;
		double targetWidth=Math.abs(currentBaseConverter_.getTargetWidth(size))*pixelDensity_;
		double targetHeight=Math.abs(currentBaseConverter_.getTargetHeight(size))*pixelDensity_;
		// The rotation goes through the converter alone and is not scaled by the density.
		double targetRotation=currentBaseConverter_.getTargetAngle(worldRotationAngleInRadians);
		return new FXSelectOperation.RotateRectangleSelect(targetX, targetY, targetWidth, targetHeight, targetRotation);
	}
	/**
	 * A resize still waiting in the queue has not yet rebuilt the converter, so the rectangle is
	 * placed with the mapping in force at this moment.
	 */
	public void requestCopyArea(OPoint<OWorld> center, OVector<OWorld> size, 
			double worldRotationAngleInRadians,boolean clearCut,FXWritableImageUserI target) {
		FXSelectOperation selectOperation=createSelectOperation(center, size, worldRotationAngleInRadians);
		updater_.addOperation(new GetAreaToImage(selectOperation,target,clearCut));
	}
	/**
	 * The cast truncates toward zero. A raster x of 10.7 at density 3 gives 32.1, which becomes
	 * 32. A raster x of -0.2 gives -0.6, which becomes 0, so points just left of the canvas land
	 * in column 0.
	 */
	private final int getViewX(double worldX) {
		return (int)(currentBaseConverter_.getTargetX(worldX)*pixelDensity_);
	}
	private final int getViewY(double worldY) {
		return (int)(currentBaseConverter_.getTargetY(worldY)*pixelDensity_);
	}
	/**
	 * Reads the pixel canvas at once, without waiting for queued operations. The lock used
	 * excludes queue edits only; operations run outside it, so the value reflects the canvas as it
	 * is right now.
	 */
	@Override
	public OPaint getPaintAtPointOrNull(double x, double y) {
		int targetX=getViewX(x);
		int targetY=getViewY(y);
		return updater_.getPaintAtViewPointOrNull(targetX, targetY);
	}
	@Override
	public void clearRect(OPoint<OWorld> center, OVector<OWorld> size, double rotation) {
		FXSelectOperation selectOperation=createSelectOperation(center, size, rotation);
		updater_.addOperation(new ClearArea(selectOperation));
	}
	@Override
	public void clearImageBuffer() {
		Thread.dumpStack();
	}
	@Override
	public void generalShapeSimple(OPoint<OWorld> start, OPoint<OWorld> end, final FXShapeTypeSourceI shape, final FXStyleSourceI style, boolean isPixelArt) {
		updater_.addOperation(new GeneralShapeSimpleOp(start,end,shape,style,isPixelArt));
	}

	/**
	 * The converter is captured here, so bounds are reported in the world mapping in force at
	 * request time even if a queued resize rebuilds it before the operation runs. The user
	 * callback runs on the worker thread.
	 */
	public void requestGetBounds(final OSpan.BoundsUserI<OWorld> user) {
		final  WorldConverter<ORaster> converter=currentBaseConverter_;
		updater_.addOperation(new OperationI() {
			@Override
			public String toString() {
				return "[Op get bounds]";		
			}			
			@Override
			public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
				OSpan<OWorld> bounds=pixelCanvas_.doGetBounds(converter);
				user.boundsAvailable(bounds);
			}
		});
	}

	/**
	 * Adapts a ReducedImageTarget to the BitmapTarget interface by buffering the clip parameters.
	 * setBitmapData stores the parameters and finishes at once. setupBitmapDataForFutureProcessing
	 * only stores them, so a later finaliseBitmap call uses the last stored values.
	 */
	private final GameComGraphicsUtil.BitmapTarget createCreateImageBitmapTarget(final GameComGraphicsUtil.ReducedImageTarget target) {
		return new GameComGraphicsUtil.BitmapTarget() {
			private int[] argb_;
			private int topLeftX_,topLeftY_,clipWidth_,clipHeight_,baseImageWidth_,baseImageHeight_;
			@Override
			public void setupBitmapDataForFutureProcessing(int[] argb,int topLeftX, int topLeftY, int clipWidth, int clipHeight, int baseImageWidth, int baseImageHeight) {
				argb_=argb;
				topLeftX_=topLeftX;
				topLeftY_=topLeftY;
				clipWidth_=clipWidth;
				clipHeight_=clipHeight;
				baseImageWidth_=baseImageWidth;
				baseImageHeight_=baseImageHeight;
			}

			@Override
			public void finaliseBitmap(AlgorithmCallback callback) throws AlgorithmHaltedException {
				// must act like target method to set results
				BufferedImage image=new BufferedImage(clipWidth_,clipHeight_,BufferedImage.TYPE_INT_ARGB);
				// argb_ is read row by row with a scan width of clipWidth_, so it must hold at
				// least clipWidth_×clipHeight_ packed ARGB values; a 3×2 clip reads indices 0 to
				// 5.
				image.setRGB(0, 0, clipWidth_,clipHeight_, argb_, 0,clipWidth_ );
				// The offsets and base image size pass through unchanged; only the pixels are
				// repacked into a BufferedImage.
				target.setBitmapData(image, topLeftX_, topLeftY_, baseImageWidth_, baseImageHeight_, callback);
			}
			@Override
			public void setBitmapData(int[] argb,int topLeftX, int topLeftY, int clipWidth, int clipHeight, int baseImageWidth, int baseImageHeight,
					AlgorithmCallback callback) throws AlgorithmHaltedException {
				argb_=argb;
				topLeftX_=topLeftX;
				topLeftY_=topLeftY;
				clipWidth_=clipWidth;
				clipHeight_=clipHeight;
				baseImageWidth_=baseImageWidth;
				baseImageHeight_=baseImageHeight;
				finaliseBitmap(callback);
			}};		
	}
	/**
	 * Backs BufferImpl's deprecated requestCreateImage; it builds the same reduced fetch that
	 * requestCreateImage queues.
	 */
	@Deprecated
	private final OperationI createCreateImage(final GameComGraphicsUtil.ReducedImageTarget target) {
		return createGetReduced(createCreateImageBitmapTarget(target));
	}
	/**
	 * Goes through the reduced-bitmap path, so the target receives a BufferedImage sized to the
	 * clip the pixel canvas reports.
	 */
	@Override
	public void requestCreateImage(final GameComGraphicsUtil.ReducedImageTarget target) {
		requestGetReduced(createCreateImageBitmapTarget(target));
	}
	/**
	 * Recomputes everything that depends on canvas size, reading the pixel canvas's size and
	 * pixelDensity_, so both must already be current when it is called. The converter's origin is
	 * the integer centre in effective pixels: because of integer division, 65×33 effective pixels
	 * give an origin of (32, 16).
	 */
	private final void rebuildWorldInterfaces() {
		// want 0 on screen to be centered in "pixels" (pixel,density)
		int effectivePixelWidth=getEffectivePixelWidth();
		int effectivePixelHeight=getEffectivePixelHeight();
		currentBaseConverter_=WorldConverter.createMathToRasterStyle(effectivePixelWidth/2, effectivePixelHeight/2, 1.0);
		int physicalWidth=pixelCanvas_.getWidth();
		int physicalHeight=pixelCanvas_.getHeight();
		// Reallocated on every call, whether or not the size changed.
		fxUpdateBuffer_=new WritableImage(physicalWidth,physicalHeight);
		// Null only on the first call, which comes from the constructor; after that, the old
		// context is disengaged before its replacement is built.
		if (currentGraphics_!=null) {
			currentGraphics_.disengage();
		}
		BufferedImage saveBuffer=new BufferedImage(physicalWidth,physicalHeight,BufferedImage.TYPE_4BYTE_ABGR);
		// awtImage_ is replaced only when its size differs, and this must happen before the new
		// context below is created around it.
		if (awtImage_.getWidth()!=physicalWidth || awtImage_.getHeight()!=physicalHeight) {
			// must init. before creating graphics 
			awtImage_=new BufferedImage(physicalWidth,physicalHeight,BufferedImage.TYPE_4BYTE_ABGR);
		}
		// The save buffer is fresh on every rebuild, so any image saved before the rebuild is not
		// carried over to the new context.
		currentGraphics_=new AWTWorldGraphicsContext(awtImage_,awtImage_.createGraphics(),saveBuffer,currentBaseConverter_,pixelDensity_,physicalWidth,physicalHeight);
		// FX is refreshed later by the update thread
		fxNeedsUpdatingFromAWT_=true;
	}
	/**
	 * Compares against the current size at request time so that no operation is queued when
	 * nothing would change. doResetSize repeats the test on the worker, because resizes queued
	 * earlier may already have reached the requested size by then.
	 */
	@Override
	public void setSize(int effectivePixelWidth, int effectivePixelHeight, int newPixelDensity) {
		// if no resize required - no events :(
		if (effectivePixelWidth!=getEffectivePixelWidth()
				|| effectivePixelHeight!=getEffectivePixelHeight()
				|| pixelDensity_!=newPixelDensity) {
			updater_.addOperation(new ResetSize(effectivePixelWidth, effectivePixelHeight, newPixelDensity));
		}
	}
	/**
	 * Runs on the worker. The pixel canvas is cleared and resized to effective size times density,
	 * so 40×30 at density 3 becomes 120×90. The converter and AWT objects are then rebuilt, and
	 * the resized canvas is pushed to the FX view straight away instead of waiting for the idle
	 * pass.
	 */
	private void doResetSize(int newEffectiveWidth,int newEffectiveHeight,int newPixelDensity) {
		if (newEffectiveWidth!=getEffectivePixelWidth()
				|| newEffectiveHeight!=getEffectivePixelHeight()
				|| pixelDensity_!=newPixelDensity) {
			// Set before the rebuild, because rebuildWorldInterfaces divides the physical size by
			// the density to find the effective size.
			pixelDensity_=newPixelDensity;
			int physicalWidth=newEffectiveWidth*newPixelDensity;
			int physicalHeight=newEffectiveHeight*newPixelDensity;
			pixelCanvas_.clearAndResize(physicalWidth,physicalHeight);
			rebuildWorldInterfaces();
			checkFXNeedsUpdatingFromAWT();
		}
	}
	/**
	 * Queues the same AWT-image setup as resetAsImageAWT, so the reset takes its place in order
	 * with other queued work.
	 */
	@Override
	public void resetAsFXImageFX(Image fxImage, BufferedImage awtImage,double rasterTopLeftX,double rasterTopLeftY,int imagePixelDensity) {
		updater_.addOperation(new SetupFromAWTImage(awtImage, rasterTopLeftX, rasterTopLeftY, imagePixelDensity));
	}
	@Override
	public void resetAsImageAWT(BufferedImage awtImage,double rasterTopLeftX,double rasterTopLeftY,int imagePixelDensity) {
		updater_.addOperation(new SetupFromAWTImage(awtImage, rasterTopLeftX, rasterTopLeftY, imagePixelDensity));
	}
	private final void setAWTAllUpdated() {
		allAWTIsUpdated_=true;
	}
	private final void setPixelCanvasAllUpdated() {
		allPixelCanvasIsUpdated_=true;
	}
	/**
	 * Grows the world-space dirty area so it contains both points, padded by the buffer, which is
	 * usually a line width. It is called on the worker after block-sized draws.
	 */
	public void setAWTBlockUpdated(OPoint<OWorld> start, OPoint<OWorld> end,double buffer) {
		awtCanvasUpdateArea_.ensurePointPairInBounds(buffer, start, end);
	}




	/**
	 * Must run on the FX thread. It renders the view into fxUpdateBuffer_ using the shared
	 * transparent parameters.
	 */
	private final WritableImage requestFXSnapshotFX() {
		return displayImageView_.snapshotFX(fxSnapshotParams_,fxUpdateBuffer_);
	}
	/**
	 * On the FX thread the snapshot is taken directly. Any other thread blocks until the FX thread
	 * has run the SnapshotReader, then returns the image the reader stored.
	 */
	public final WritableImage requestFXSnapshot() {
		if (Platform.isFxApplicationThread()) {
			return requestFXSnapshotFX();			
		} else {
			SnapshotReader snapshotReader=new SnapshotReader(this);
			FXUtil.blockingFXRun(snapshotReader);
			// output
			return snapshotReader.getResult();
		}

	}


	/**
	 * Blocks the caller until the FX thread has snapshotted the view and read its pixels into the
	 * pixel canvas, then returns that same canvas.
	 */
	private final JPixelCanvas updateBaseJCanvasFromOnscreenImage() {
		FXUtil.blockingFXRun( () -> updateBaseJCanvasFromOnscreenImageFX());
		return pixelCanvas_;	
	}	

	/**
	 * Writes the whole pixel canvas into awtImage_ only if the canvas is flagged, and then marks
	 * the FX view as stale. Unlike ensureAWTMatchesPixelCanvasAWT, it does not raise the listener
	 * flag.
	 */
	private final void doUpdateAWTCanvasFromJCanvas() {
		if (allPixelCanvasIsUpdated_) {
			pixelCanvas_.writeAWTARGB(awtImage_);
			allPixelCanvasIsUpdated_=false;
			fxNeedsUpdatingFromAWT_=true;
		}
	}

	private final void doUpdateJCanvasFromAWTCanvas() {
		// DONT UPDATE WHOLE IMAGE FROM AWT, THATS NOT THE POINT OF THE PIXELCANVAS :( 
		// NEEDS TO BE STANDALONE CANVAS
	}
	
	/**
	 * Carries a snapshot across to the FX thread; result_ is read by the waiting thread after
	 * blockingFXRun returns.
	 */
	private static final class SnapshotReader implements Runnable {
		private final FXAWTCanvasManager parent_;
		private WritableImage result_;
		public SnapshotReader(FXAWTCanvasManager parent) {
			parent_=parent;
		}
		@Override
		public void run() {
			result_=parent_.requestFXSnapshotFX();
		}
		public WritableImage getResult() {
			return result_;
		}
	}
	/**
	 * FX-thread step that makes what is on screen the new canvas contents: the view is rendered
	 * into fxUpdateBuffer_, and its pixels are read into the pixel canvas.
	 */
	private final void updateBaseJCanvasFromOnscreenImageFX() {
		displayImageView_.snapshotFX(fxSnapshotParams_,fxUpdateBuffer_);
		pixelCanvas_.readARGB(fxUpdateBuffer_.getPixelReader());
	}
	/**
	 * Stateless, so this one instance is queued each time. It only raises the listener flag;
	 * listeners fire when the worker next finds the queue empty, which is after everything queued
	 * before it.
	 */
	private static final OperationI NOTIFY_CANVAS_UPDATED=new OperationI() {
		@Override
		public void doOperation(
				OperationEnvironmentI updater, AlgorithmCallback callback)
				throws AlgorithmHaltedException {
			updater.markNotifyCanvasChanged();
		}
	};
	/**
	 * The single worker that owns the queue; the request methods append to it, and it is started
	 * in the constructor.
	 */
	private final UpdateThread updater_;
	private final TaskInterface updateThreadInterface_;

	public void queueNotifyCanvasUpdated() {
		updater_.addOperation(NOTIFY_CANVAS_UPDATED);
	}
	@Override
	public void clearAndSetImageAWT(int canvasEffectiveWidth,int canvaseEffectiveHeight,BufferedImage baseImage,double effectiveOffsetFromCenterX,double effectiveOffsetFromCenterY, int imageResolution) {
		updater_.addOperation(new ClearAndSetAWT(canvasEffectiveWidth,canvaseEffectiveHeight,baseImage, effectiveOffsetFromCenterX, effectiveOffsetFromCenterY, imageResolution));
	}
	
	/**
	 * Clears the AWT image and places the base image at the given effective offset from the
	 * centre. All of AWT is then flagged, so the next pixel-canvas operation or idle pass reads it
	 * back.
	 */
	private static final class ClearAndSetAWT implements OperationI {
		private final int canvasEffectiveWidth_,canvaseEffectiveHeight_;
		private final BufferedImage baseImage_;
		private final double effectiveOffsetFromCenterX_;
		private final double effectiveOffsetFromCenterY_;
		private final int imageResolution_;

		public ClearAndSetAWT(int canvasEffectiveWidth,int canvaseEffectiveHeight,BufferedImage baseImage,double effectiveOffsetFromCenterX,double effectiveOffsetFromCenterY, int imageResolution) {
			canvasEffectiveWidth_=canvasEffectiveWidth;
			canvaseEffectiveHeight_=canvaseEffectiveHeight;
			baseImage_=baseImage;
			effectiveOffsetFromCenterX_=effectiveOffsetFromCenterX;
			effectiveOffsetFromCenterY_=effectiveOffsetFromCenterY;
			imageResolution_=imageResolution;
		}

		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.getAWTContext().clearAndSetImageAWT(baseImage_, effectiveOffsetFromCenterX_, effectiveOffsetFromCenterY_, imageResolution_);
			updater.setAWTAllUpdated();
		}
	}
	/**
	 * Runs on the calling thread, not the worker, and sends no canvas events. The image's top-left
	 * is placed at the physical centre plus the offset scaled by resolution. For example, 100×80
	 * effective pixels at density 2 give a 200×160 canvas, and an offset of (3, -2) places the
	 * image at (106, 76).
	 */
	@Override
	public void clearAndSetImageFX(int canvasResolution, int canvasEffectiveWidth,int canvaseEffectiveHeight,Image baseImage,double effectiveOffsetFromCenterX,double effectiveOffsetFromCenterY, int imageResolution) {
		// Updated first so that later effective-size queries divide by the new density.
		pixelDensity_=canvasResolution;
		if (canvasResolution!=imageResolution) {
			Thread.dumpStack();
		}
		pixelCanvas_.clearCanvasAndSetSizeNoEvent(canvasEffectiveWidth*canvasResolution, canvaseEffectiveHeight*canvasResolution);
		pixelCanvas_.drawImage(baseImage, pixelCanvas_.getWidth()/2+(int)(effectiveOffsetFromCenterX*imageResolution), pixelCanvas_.getHeight()/2+(int)(effectiveOffsetFromCenterY*pixelDensity_));
	}


	/**
	 * Integer division drops any remainder, so a 130-pixel-wide canvas at density 4 reports 32.
	 */
	@Override
	public int getEffectivePixelWidth() {
		return getPhysicalPixelWidth()/pixelDensity_;
	}
	@Override
	public int getEffectivePixelHeight() {
		return getPhysicalPixelHeight()/pixelDensity_;
	}
	@Override
	public int getPhysicalPixelWidth() {
		return pixelCanvas_.getWidth();
	}
	@Override
	public int getPhysicalPixelHeight() {
		return pixelCanvas_.getHeight();
	}	
	@Override
	public void setVisibleFX(boolean isVisible) {
		displayImageView_.setVisibleFX(isVisible);
	}
	@Override
	public void getPixelData(int[] argbStore, long editIndex) throws AlgorithmHaltedException {
		// NOTE this takes editindex not the requested fetch index
		pixelCanvas_.getPixelData(argbStore,editIndex);
	}
	/**
	 * Scales the source rectangle by the density into physical pixels, so x 10.5 at density 3
	 * becomes 31.5; targetWidth and targetHeight pass through unchanged. The density is read at
	 * request time, so a queued resize that changes density and has not yet run is not reflected.
	 */
	@Override
	public void requestGetZoomedARGB(final int[] target,double normalisedSourceX,double normalisedSourceY,double normalisedSourceWidth,double normalisedSourceHeight,int targetWidth,int targetHeight,Runnable notifyCompletedAction, boolean runActionOnFXThread) {
		int pr=pixelDensity_;
		double sourceX=normalisedSourceX*pr;
		double sourceY=normalisedSourceY*pr;
		double sourceWidth=normalisedSourceWidth*pr;
		double sourceHeight=normalisedSourceHeight*pr;
		// queue so doesn't lose data
		updater_.addOperation(new GetZoomedARGB(target,sourceX,sourceY,sourceWidth,sourceHeight,targetWidth,targetHeight,notifyCompletedAction,runActionOnFXThread));
	}
	/**
	 * Fills target with a scaled copy of the source area after folding in pending AWT drawing. The
	 * completion action is either posted to the FX thread without waiting, or run directly on the
	 * worker before the next operation starts.
	 */
	private static final class GetZoomedARGB implements OperationI {

		private final int[]	target_;
		private final int targetWidth_,targetHeight_;
		private final Runnable completeNotificationAction_;
		private final double sourceX_,sourceY_,sourceWidth_,sourceHeight_;
		private final boolean runActionOnFXThread_;
		public GetZoomedARGB(int[] target,double sourceX, double sourceY, double sourceWidth, double sourceHeight, int targetWidth, int targetHeight, Runnable completeNotificationAction,  boolean runActionOnFXThread) {
			target_=target;
			sourceX_=sourceX;
			sourceY_=sourceY;
			sourceWidth_=sourceWidth;
			sourceHeight_=sourceHeight;
			targetWidth_=targetWidth;
			targetHeight_=targetHeight;
			completeNotificationAction_=completeNotificationAction;
			runActionOnFXThread_=runActionOnFXThread;
		}

		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().getZoomedARGB(target_, sourceX_, sourceY_, sourceWidth_, sourceHeight_, targetWidth_, targetHeight_);
			if (runActionOnFXThread_) {
				Platform.runLater(completeNotificationAction_);							
			} else {
				completeNotificationAction_.run();
			}
		}
	}
	@Override
	public int getPixelDensity() {
		return pixelDensity_;
	}
	/**
	 * Equal densities leave the canvas untouched. Otherwise the change skips the queue and
	 * rescales the pixel canvas on the calling thread, from the old density to the new one.
	 */
	@Override
	public void changePixelDensityFX(int newDensity) {
		if (newDensity!=pixelDensity_) {			
			// cache old value for default scale method (java)
			int currentResolution=pixelDensity_;
			pixelDensity_=newDensity;
			pixelCanvas_.rescale(currentResolution, newDensity);
		}
	}
	/**
	 * Also skips the queue. The new effective size is multiplied by the current density, so 50×40
	 * at density 2 gives 100×80, and the existing pixels are kept at their scale.
	 */
	public void changeSizeFX(final int newWidth,final int newHeight) {
		int currentResolution=pixelDensity_;
		pixelCanvas_.resizeWithNoScale(newWidth*currentResolution, newHeight*currentResolution);
	}
	/**
	 * FX-thread step. The view's size is first made to match the canvas, then every canvas pixel
	 * is written through the view's pixel writer, which is fetched after any resize.
	 */
	private final void updateFXCanvasFromJCanvasFX() {
		checkFXImageSizeFX();
		// ensure writer recreated (hope), size can change
		PixelWriter pw=displayImageView_.getGraphicsContext().getPixelWriter();
		pixelCanvas_.outputARGB(pw);
	}
	@Override
	public void markAreaOutOfSyncFX(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth) {
	}
	/**
	 * Drops the queued operations and halts the running one at its next stop check;
	 * UpdateThread.clearOperations covers the case where nothing is queued.
	 */
	@Override
	public void clearOperationQueue() {
		updater_.clearOperations();
	}
	@Override
	public void requestImageBufferUtilising(BitmapCanvasManagerI.BufferUserI user) {
		updater_.requestImageBufferUtilising(user);
	}
	/**
	 * The returned buffer holds its operations until transferToCanvas is called, and it keeps the
	 * density in force now.
	 */
	@Override
	public OperationBufferI createBuffer() {
		return new BufferImpl(this,pixelDensity_);
	}
	/**
	 * Each drawing request from here on only wraps its arguments in an operation and queues it, so
	 * it returns at once. The operations keep the references they were given, so a points array or
	 * paint changed after the call is seen changed when the worker draws.
	 */
	@Override
	public void drawLine(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth, OPaint stroke, boolean isPixelArt) {
		updater_.addOperation(new LineOp(start,end,stroke,lineWidth,isPixelArt));
	}
	@Override
	public void drawText(String text, OPoint<OWorld> position, String font, double fontSize, boolean isBold,
			boolean isItalic, OPaint stroke, boolean isPixelArt) {
		updater_.addOperation(new TextOp(text,position,font,fontSize,isBold,isItalic,stroke,isPixelArt));
	}
	@Override
	public void generalText(String text, OPoint<OWorld> position, String font, double fontSize, boolean isBold,
			boolean isItalic, FXStyleSourceI style, boolean isPixelArt) {
		updater_.addOperation(new GeneralTextOp(text,position,font,fontSize,isBold,isItalic,style,isPixelArt));
	}
	@Override
	public void drawRect(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth, OPaint stroke, boolean isPixelArt) {
		updater_.addOperation(new StrokeRectOp(start,end,stroke,lineWidth,isPixelArt));
	}
	@Override
	public void generalRect(OPoint<OWorld> start, OPoint<OWorld> end, FXStyleSourceI style, boolean isPixelArt) {
		updater_.addOperation(new General2RectOp(start,end,style,isPixelArt));
	}
	@Override
	public void strokePoly(double[] points, int pointCount, double lineWidth, OPaint stroke, boolean isPixelArt) {
		updater_.addOperation(new StrokePolyOp(points,pointCount,stroke,lineWidth,isPixelArt));
	}
	@Override
	public void strokePolyLine(double[] points, int pointCount, double lineWidth, OPaint stroke, boolean isPixelArt) {
		updater_.addOperation(new StrokePolyLineOp(points,pointCount,stroke,lineWidth,isPixelArt));
	}
	@Override
	public void drawPoly(double[] points, int pointCount, FXStyleSourceI style, boolean isPixelArt) {
		updater_.addOperation(new DrawPolyOp(points,pointCount,style,isPixelArt));
	}
	@Override
	public void outlineFillRect(OPoint<OWorld> start, OPoint<OWorld> end, double lineWidth, OPaint stroke, OPaint fill,
			boolean isPixelArt) {
		updater_.addOperation(new OutlineFillRectOp(start,end,stroke,fill,lineWidth,isPixelArt));
	}
	@Override
	public void fillRect(OPoint<OWorld> start, OPoint<OWorld> end, OPaint fill, boolean isPixelArt) {
		updater_.addOperation(new FillRectOp(start,end,fill,isPixelArt));
	}
	/**
	 * The world point is converted to physical pixels when the operation runs, using the converter
	 * and density in force at that time.
	 */
	@Override
	public void floodFill(double x, double y, OPaint fill) {
		updater_.addOperation(new FloodFillOp(x,y,fill));
	}
	@Override
	public void generalShape(FXStandardRectParameters rect, FXShapeTypeSourceI shape, FXStyleSourceI style,
			boolean isPixelArt) {
		updater_.addOperation(new GeneralShapeOp(rect,shape,style,isPixelArt));
	}
	@Override
	public void generalAWTImage(FXStandardRectParameters rect, java.awt.Image image, boolean isPixelArt) {
		updater_.addOperation(new GeneralImageOp(rect,image,isPixelArt));
	}
	/**
	 * Queues a GeneralRectOp with its oval flag set to false.
	 */
	@Override
	public void fillAdvancedRect(FXStandardRectParameters rect, FXStyleSourceI style, boolean isPixelArt) {
		updater_.addOperation(new GeneralRectOp(rect,false,style,isPixelArt));
	}
	/**
	 * Runs on the FX thread. When the view's size differs from the canvas, it resizes the view,
	 * builds a new FX graphics context for that size and tells the user. When the sizes match,
	 * nothing changes and the user is not called.
	 */
	private final void checkFXImageSizeFX() {
		int physicalWidth=pixelCanvas_.getWidth();
		int physicalHeight=pixelCanvas_.getHeight();
		
		if (displayImageView_.getWidth()!=physicalWidth || displayImageView_.getHeight()!=physicalHeight) {
			displayImageView_.setCanvasSize(physicalWidth, physicalHeight);				
			currentFXGraphics_=new FXWorldGraphicsContext(displayImageView_.getGraphicsContext(),currentBaseConverter_,pixelDensity_,physicalWidth,physicalHeight);
			user_.fxImageSizeChangedFX();
		}		
	}
	
	
	/**
	 * Called before each AWT draw. If pixel-canvas operations have run since the last sync, the
	 * whole canvas is written into awtImage_ first. Without this, a draw after a rotate would be
	 * painted over the unrotated AWT image, and reading it back would undo the rotate.
	 */
	private final void ensureAWTMatchesPixelCanvasAWT() {
		if (allPixelCanvasIsUpdated_) {
			pixelCanvas_.writeAWTARGB(awtImage_);
			allPixelCanvasIsUpdated_=false;
			fxNeedsUpdatingFromAWT_=true;
			pixelCanvasListenersNeedNotifying_=true;
		}
	}
	/**
	 * Reconciles AWT and the pixel canvas in one direction per call. A flagged AWT or a non-empty
	 * dirty area wins: the whole AWT image is read into the pixel canvas and the AWT state is
	 * cleared. Only when AWT is clean is a flagged pixel canvas written out to AWT. If both copies
	 * are flagged, the read happens now and the pixel-canvas flag survives for a later call. Both
	 * paths mark the FX view stale and listeners pending.
	 */
	private final void doBufferSynchronizeAWT() {
		if (allAWTIsUpdated_ || !awtCanvasUpdateArea_.isEmpty()) {
			pixelCanvas_.readAWTARGB(awtImage_);
			allAWTIsUpdated_=false;
			awtCanvasUpdateArea_.setEmpty();
			fxNeedsUpdatingFromAWT_=true;
			pixelCanvasListenersNeedNotifying_=true;
		} else {
			if (allPixelCanvasIsUpdated_) {
				pixelCanvas_.writeAWTARGB(awtImage_);
				allPixelCanvasIsUpdated_=false;
				fxNeedsUpdatingFromAWT_=true;
				pixelCanvasListenersNeedNotifying_=true;		
			}
		}
	}
	/**
	 * Blocks the worker until the FX thread has resized the view if needed and written the pixel
	 * canvas into it; only then is the stale flag cleared.
	 */
	private final void checkFXNeedsUpdatingFromAWT() {
		if (fxNeedsUpdatingFromAWT_) {
			FXUtil.blockingFXRun( () -> {
				checkFXImageSizeFX();
				// ensure writer recreated (hope), size can change
				PixelWriter pw=displayImageView_.getGraphicsContext().getPixelWriter();
				pixelCanvas_.outputARGB(pw);
			});
			fxNeedsUpdatingFromAWT_=false;
		}
	}
	/**
	 * Queues the FX refresh so that it runs after the operations already pending.
	 */
	@Override
	public void doBufferSynchronizeFX() {
		updater_.addOperation(UPDATE_BUFFER_FROM_AWT);
	}
	/**
	 * Queues a restore of the AWT image from its save buffer, which discards drawing done since
	 * the last save.
	 */
	@Override
	public void restoreOnscreenImageToOperationStartFX() {
		updater_.addOperation(RESTORE_FROM_SAVE_OP);
	}
	/**
	 * The save-or-restore decision is made on the worker when the operation runs; see
	 * createEnsureBufferSetupForOperation.
	 */
	@Override
	public void ensureImageBufferUptoDate(OperationSet relatedSet) {
		updater_.addOperation(createEnsureBufferSetupForOperation(relatedSet));
	}
	@Override
	public void updateFromAWT() {
		updater_.addOperation(UPDATE_BUFFER_FROM_AWT);
	}
	/**
	 * The transform requests from here on queue shared, stateless operation instances, so each
	 * call adds one more run of the same object.
	 */
	@Override
	public void newCenterXFX() {
		updater_.addOperation(CENTER_X);
	}
	@Override
	public void newCenterYFX() {
		updater_.addOperation(CENTER_Y);
	}
	@Override
	public void newCenterBothFX() {
		updater_.addOperation(CENTER_BOTH);
	}
	@Override
	public void newDoubleXFX() {
		updater_.addOperation(DOUBLE_X);
	}
	@Override
	public void newDoubleYFX() {
		updater_.addOperation(DOUBLE_Y);
	}
	@Override
	public void newDoubleCenterBothFX() {
		updater_.addOperation(DOUBLE_CENTER_BOTH);
	}
	@Override
	public void newDoubleBothFX() {
		updater_.addOperation(DOUBLE_BOTH);
	}
	@Override
	public void newFlipYFX() {
		updater_.addOperation(FLIP_Y);
	}
	@Override
	public void newMirrorXFX() {
		updater_.addOperation(MIRROR_X);
	}
	@Override
	public void newRotate180FX() {
		updater_.addOperation(ROTATE_180);
	}
	@Override
	public void newRotateRight90FX() {
		updater_.addOperation(ROTATE_RIGHT_90);
	}
	@Override
	public void newFlip45Down() {
		updater_.addOperation(FLIP_45_DOWN);
	}
	@Override
	public void newFlip45Up() {
		updater_.addOperation(FLIP_45_UP);
	}
	@Override
	public void newRotateLeft90FX() {
		updater_.addOperation(ROTATE_LEFT_90);
	}
	/**
	 * The amount is in effective pixels; the density is applied when the operation runs, not when
	 * it is queued.
	 */
	@Override
	public void newShiftYFX(double effectivePixelAmount) {
		updater_.addOperation(createShiftY(effectivePixelAmount));
	}
	@Override
	public void newShiftXFX(double effectivePixelAmount) {
		updater_.addOperation(createShiftX(effectivePixelAmount));
	}
	@Override
	public void newClearFX(int newColorARGB) {
		updater_.addOperation(CLEAR_ALL);
	}
	private JPixelCanvas getPixelCanvas() {
		return pixelCanvas_;
	}
	/**
	 * Removes every listener; the worker and its queue carry on.
	 */
	@Override
	public void disengageFX() {
		listeners_.clearListeners();
	}
	// doubly linked node of the pending operation queue
	private static final class OpLink {
		private OpLink previous_;
		private OpLink next_;
		private final OperationI op_;
		/**
		 * The constructor links the predecessor forward to the new node, so appending only needs
		 * the tail pointer moved.
		 */
		public OpLink(OperationI op,OpLink previous) {
			op_=op;
			previous_=previous;
			if (previous!=null) {
				previous.next_=this;
			}
		}
	}


	
	
	/**
	 * Implemented by the owner of the view; called on the FX thread after the FX canvas has been
	 * resized.
	 */
	public interface UserCallbackI {
		public void fxImageSizeChangedFX();
	}
	

	/**
	 * Brings AWT and the pixel canvas into agreement, then snapshots the AWT image into the save
	 * buffer, so a later restore returns to a state both copies shared.
	 */
	private static final OperationI SAVE_BUFFER_OP=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) {
			updater.requiresUptodateAWT();
			updater.getAWTContext().saveImage();
		}
		@Override
		public String toString() {
			return "SaveBuffer";
		}		
	};
	/**
	 * Lets a multi-step edit be previewed again and again from one starting image. The first call
	 * for a set records the set, writes any pending pixel-canvas changes into AWT and saves the
	 * AWT image. Later calls with the same set restore that saved image and flag AWT, so the pixel
	 * canvas is refreshed from it.
	 */
	private static final OperationI createEnsureBufferSetupForOperation(final OperationSet relatedSet) {
		return new OperationI() {
			@Override
			public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) {
				if (relatedSet==null) {
					Thread.dumpStack();
				}
				// Sets are compared by identity: a distinct OperationSet object, even an equal
				// one, counts as new and triggers a fresh save.
				if (updater.getBufferImageRelatedSet()==relatedSet) {
					// essentlally a copy paste
					updater.getAWTContext().restoreImage();
					updater.setAWTAllUpdated();
				} else {
					updater.setBufferImageRelatedSet(relatedSet);
					updater.updateAWTCanvasFromJCanvas();
					updater.getAWTContext().saveImage();					
				}
			}
			@Override
			public String toString() {
				return "SaveBuffer";
			}		
		};
	}
	/**
	 * Flagging all of AWT after the restore makes the next sync copy the restored pixels into the
	 * pixel canvas and then onto the screen.
	 */
	private static final OperationI RESTORE_FROM_SAVE_OP=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) {
			updater.getAWTContext().restoreImage();
			updater.setAWTAllUpdated();
		}
		@Override
		public String toString() {
			return "RestoreFromSave";
		}
	};
	private static final OperationI UPDATE_BUFFER_FROM_AWT=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) {
			updater.updateJCanvasFromAWTCanvas();
			// Blocks the worker while the FX thread resizes the view if needed and writes the
			// pixel canvas into it.
			FXUtil.blockingFXRun(updater::updateFXCanvasFromJCanvasFX);
		}		
		@Override
		public String toString() {
			return "UpdateFromAWT";
		}
	};

	/**
	 * Pattern shared by the pixel-canvas transforms that follow. Pending AWT drawing is first
	 * folded into the pixel canvas so the transform includes it. The canvas is then transformed in
	 * place and flagged, so AWT and the screen are refreshed from it.
	 */
	private static final OperationI MIRROR_X=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().mirrorX();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Mirror X";
		}
	};
	private static final OperationI FLIP_Y=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().flipY();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Flip Y";
		}
	};

	private static final OperationI CENTER_X=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().centerHorizontal();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Center X";
		}
	};
	private static final OperationI CENTER_Y=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().centerVertical();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Center Y";
		}
	};
	private static final OperationI CENTER_BOTH=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().center();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Center Both";
		}
	};

	private static final OperationI DOUBLE_X=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().doubleHorizontal();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Double X";
		}
	};
	private static final OperationI DOUBLE_Y =new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().doubleVertical();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Double Y";
		}
	};
	private static final OperationI DOUBLE_BOTH=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().doubleBoth();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Double Both";
		}
	};
	private static final OperationI DOUBLE_CENTER_BOTH=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().doubleCenterBoth();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Double Center Both";
		}
	};

	private static final OperationI CLEAR_ALL=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().clearArea(0);
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Clear all";
		}
	};
	
	/**
	 * The square rotations follow the same sync, transform and flag sequence as the other
	 * transforms.
	 */
	private static final OperationI ROTATE_LEFT_90=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().rotateSquareLeft90();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Rotate left 90";
		}
	};
	

	
	private static final OperationI FLIP_45_UP=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().flipUp45();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Flip 45 Up";
		}
	};	

	private static final OperationI FLIP_45_DOWN=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().flipDown45();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Flip 45 Down";
		}
	};	

	
	private static final OperationI ROTATE_RIGHT_90=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().rotateSquareRight90();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Rotate right 90";
		}
	};

	private static final OperationI ROTATE_180=new OperationI() {
		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			updater.getJPixelCanvas().rotate180();
			updater.setPixelCanvasAllUpdated();
		}		
		@Override
		public String toString() {
			return "Rotate 180";
		}
	};


	/**
	 * Converts effective pixels to physical pixels using the density in force when the operation
	 * runs, truncating toward zero. For example, 2.5 at density 3 gives 7.5 and shifts by 7, while
	 * -0.2 at density 2 gives -0.4 and leaves the image where it is.
	 */
	private static final OperationI createShiftX(final double effectivePixelAmount) {
		return new OperationI() {
			@Override
			public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
				updater.ensurePixelCanvasUptoDate();
				updater.getJPixelCanvas().shiftX((int)(effectivePixelAmount*updater.getPixelDensiity()));
				updater.setPixelCanvasAllUpdated();			
			}		
			@Override
			public String toString() {
				return "Shift X "+effectivePixelAmount;
			}
		};
	}

	/**
	 * Same conversion as createShiftX, applied along the vertical axis.
	 */
	private static final OperationI createShiftY(final double effectivePixelAmount) {
		return new OperationI() {
			@Override
			public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
				updater.ensurePixelCanvasUptoDate();
				updater.getJPixelCanvas().shiftY((int)(effectivePixelAmount*updater.getPixelDensiity()));
				updater.setPixelCanvasAllUpdated();
			}
			@Override
			public String toString() {
				return "Shift Y "+effectivePixelAmount;
			}
		};
	}

	/**
	 * Pattern shared by the AWT drawing operations. A flagged pixel canvas is first copied into
	 * AWT so the stroke lands on current pixels. The shape is then drawn, and AWT is marked dirty
	 * so the next sync reads it back into the pixel canvas.
	 */
	private static final class LineOp implements OperationI {
		private final OPoint<OWorld> start_;
		private final OPoint<OWorld> end_;
		private final OPaint stroke_;
		private final double lineWidth_;
		private final boolean pixelArt_;
		public LineOp(OPoint<OWorld> start,OPoint<OWorld> end,OPaint stroke,double lineWidth,boolean pixelArt) {
			start_=start;
			end_=end;
			stroke_=stroke;
			lineWidth_=lineWidth;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().xDrawLineFX(start_, end_, stroke_,lineWidth_,pixelArt_);
			// The line width pads the dirty area around the two end points.
			environment.setAWTBlockUpdated(start_, end_, lineWidth_);
		}
	}
	/**
	 * Text drawn with a style source; all of AWT is flagged rather than a block around the
	 * position.
	 */
	private static final class GeneralTextOp implements OperationI {
		private final String text_;
		private final OPoint<OWorld> position_;
		private final String font_;
		private final double fontSize_;
		private final boolean isBold_,isItalic_;
		private final FXStyleSourceI stroke_;
		private final boolean pixelArt_;
		public GeneralTextOp(String text,OPoint<OWorld> position,String font,double fontSize,boolean isBold,boolean isItalic,FXStyleSourceI stroke,boolean pixelArt) {
			text_=text;
			position_=position;
			font_=font;
			fontSize_=fontSize;
			isBold_=isBold;
			isItalic_=isItalic;
			stroke_=stroke;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().generalText(text_, position_, font_,fontSize_,isBold_,isItalic_, stroke_,pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Fills text with a single paint instead of a style and, like GeneralTextOp, flags all of AWT.
	 */
	private static final class TextOp implements OperationI {
		private final String text_;
		private final OPoint<OWorld> position_;
		private final String font_;
		private final double fontSize_;
		private final boolean isBold_,isItalic_;
		private final OPaint stroke_;
		private final boolean pixelArt_;
		public TextOp(String text,OPoint<OWorld> position,String font,double fontSize,boolean isBold,boolean isItalic,OPaint stroke,boolean pixelArt) {
			text_=text;
			position_=position;
			font_=font;
			fontSize_=fontSize;
			isBold_=isBold;
			isItalic_=isItalic;
			stroke_=stroke;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().xFillText(text_, position_, font_,fontSize_,isBold_,isItalic_, stroke_,pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Draws a filled rectangle with an outline, and flags the span between the corners padded by
	 * the line width.
	 */
	private static final class OutlineFillRectOp implements OperationI {
		private final OPoint<OWorld> start_;
		private final OPoint<OWorld> end_;
		private final OPaint stroke_;
		private final double lineWidth_;
		private final boolean pixelArt_;
		private final OPaint fill_;
		public OutlineFillRectOp(OPoint<OWorld> start,OPoint<OWorld> end,OPaint stroke,OPaint fill,double lineWidth,boolean pixelArt) {
			start_=start;
			end_=end;
			stroke_=stroke;
			fill_=fill;
			lineWidth_=lineWidth;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().xOutlineFillRectFX(start_, end_, stroke_,fill_, lineWidth_,pixelArt_);
			environment.setAWTBlockUpdated(start_, end_, lineWidth_);
		}
	}
	/**
	 * Outlines a rectangle with one paint and flags the corner span padded by the line width.
	 */
	private static final class StrokeRectOp implements OperationI {
		private final OPoint<OWorld> start_;
		private final OPoint<OWorld> end_;
		private final OPaint stroke_;
		private final double lineWidth_;
		private final boolean pixelArt_;
		public StrokeRectOp(OPoint<OWorld> start,OPoint<OWorld> end,OPaint stroke,double lineWidth,boolean pixelArt) {
			start_=start;
			end_=end;
			stroke_=stroke;
			lineWidth_=lineWidth;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().xDrawRectFX(start_, end_, stroke_, lineWidth_,pixelArt_);
			environment.setAWTBlockUpdated(start_, end_, lineWidth_);
		}
	}
	/**
	 * The style decides how the rectangle is painted. Each StyleInstructionsI callback it invokes
	 * maps to one AWT rectangle call using the stored corners and pixel-art flag.
	 */
	static final class General2RectOp implements OperationI {
		final OPoint<OWorld> start_;
		final OPoint<OWorld> end_;
		final boolean pixelArt_;
		private final FXStyleSourceI style_;
		public General2RectOp(OPoint<OWorld> start,OPoint<OWorld> end,final FXStyleSourceI style,boolean pixelArt) {
			start_=start;
			end_=end;
			style_=style;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			style_.instruct(new StyleInstructionsI() {
				@Override
				public void xFill(OPaint fill) {
					environment.getAWTContext().xFillRectFX(start_, end_, fill, pixelArt_);
				}				
				@Override
				public void xOutlineFill(OPaint stroke, OPaint fill, double lineWidth) {
					environment.getAWTContext().xOutlineFillRectFX(start_, end_, stroke, fill, lineWidth,pixelArt_);
				}				
				@Override
				public void xOutlineDraw(OPaint stroke, double lineWidth) {
					environment.getAWTContext().xDrawRectFX(start_, end_, stroke, lineWidth,pixelArt_);
				}				
				@Override
				public void xFillThenOutline(OPaint stroke, OPaint fill, double lineWidth) {
					environment.getAWTContext().xOutlineFillRectFX(start_, end_, stroke, fill, lineWidth,pixelArt_);
				}				
				// Clears the AWT image through clearAndSetImageAWT with no image, centred on the
				// rectangle's midpoint; corners (0,0) and (10,4) give (5,2).
				@Override
				public void xClear() {
					environment.getAWTContext().clearAndSetImageAWT(null,(start_.getX()+end_.getX())/2,(start_.getY()+end_.getY())/2,1);
				}
			});
			// All of AWT is flagged afterwards, whichever callback ran.
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * pointCount_ tells the context how many points of points_ to draw; the array is kept by
	 * reference.
	 */
	private static final class StrokePolyOp implements OperationI {
		private final OPaint stroke_;
		private final double lineWidth_;
		private final boolean pixelArt_;
		private final int pointCount_;
		private final double[] points_;
		public StrokePolyOp(final double[] points,final int pointCount,final OPaint stroke,double lineWidth,boolean pixelArt) {
			points_=points;
			pointCount_=pointCount;
			stroke_=stroke;
			lineWidth_=lineWidth;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "StrokePolyOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().xStrokePolyFX(points_, pointCount_,stroke_, lineWidth_,pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Open polyline counterpart of StrokePolyOp, with a special case for a single point.
	 */
	private static final class StrokePolyLineOp implements OperationI {
		private final OPaint stroke_;
		private final double lineWidth_;
		private final boolean pixelArt_;
		private final int pointCount_;
		private final double[] points_;
		public StrokePolyLineOp(final double[] points,final int pointCount,final OPaint stroke,double lineWidth,boolean pixelArt) {
			points_=points;
			pointCount_=pointCount;
			stroke_=stroke;
			lineWidth_=lineWidth;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "StrokePolyOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			// An array of exactly two values is treated as one point and drawn as a dot with the
			// stroke and width, instead of as a polyline.
			if (points_.length==2) {
				environment.getAWTContext().xDrawPoint(points_[0],points_[1] ,stroke_, lineWidth_,pixelArt_);					
			} else {
				environment.getAWTContext().xStrokePolyLineFX(points_, pointCount_,stroke_, lineWidth_,pixelArt_);
			}
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Polygon counterpart of General2RectOp: whichever callback the style invokes decides between
	 * fill, stroke or both.
	 */
	static final class DrawPolyOp implements OperationI {
		final boolean pixelArt_;
		final int pointCount_;
		final double[] points_;
		private final FXStyleSourceI style_;
		public DrawPolyOp(final double[] points,final int pointCount,final FXStyleSourceI style,boolean pixelArt) {
			points_=points;
			pointCount_=pointCount;
			style_=style;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "StrokePolyOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			style_.instruct(new StyleInstructionsI() {
				@Override
				public void xFill(OPaint fill) {
					environment.getAWTContext().xFillPolyFX(points_, pointCount_, fill, pixelArt_);
				}				
				@Override
				public void xOutlineFill(OPaint stroke, OPaint fill, double lineWidth) {
					environment.getAWTContext().xFillAndStrokePolyFX(points_,pointCount_, fill, stroke, lineWidth,pixelArt_);
				}				
				@Override
				public void xOutlineDraw(OPaint stroke, double lineWidth) {
					environment.getAWTContext().xStrokePolyFX(points_,pointCount_, stroke, lineWidth,pixelArt_);
				}				
				// The fill is painted first, so the stroke lies on top of it.
				@Override
				public void xFillThenOutline(OPaint stroke, OPaint fill, double lineWidth) {
					environment.getAWTContext().xFillPolyFX(points_,pointCount_, fill,pixelArt_);
					environment.getAWTContext().xStrokePolyFX(points_,pointCount_, stroke, lineWidth,pixelArt_);
				}				
				// Clearing fills the polygon with OPaint.CLEAR.
				@Override
				public void xClear() {
					environment.getAWTContext().xFillPolyFX(points_,pointCount_, OPaint.CLEAR,pixelArt_);
				}
			});
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * A fill has no stroke width, so the dirty area is padded by a fixed 1.0 world units around
	 * the corners.
	 */
	private static final class FillRectOp implements OperationI {
		private final OPoint<OWorld> start_;
		private final OPoint<OWorld> end_;
		private final OPaint fill_;
		private final boolean pixelArt_;
		public FillRectOp(OPoint<OWorld> start,OPoint<OWorld> end,OPaint fill,boolean pixelArt) {
			start_=start;
			end_=end;
			fill_=fill;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().xFillRectFX(start_, end_, fill_,pixelArt_);
			environment.setAWTBlockUpdated(start_, end_, 1.0);
		}
	}
	/**
	 * Fills an FXStandardRectParameters rectangle with one paint and flags all of AWT.
	 */
	private static final class FillAdvancedRectOp implements OperationI {
		private final boolean pixelArt_;
		private final FXStandardRectParameters rect_;
		private final OPaint fill_;
		public FillAdvancedRectOp(FXStandardRectParameters rect,OPaint fill,boolean pixelArt) {
			rect_=rect;
			fill_=fill;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().fillRect2(rect_,false, fill_,pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Works on the pixel canvas, so it folds in pending AWT drawing first. The world point becomes
	 * physical pixels through the converter and density in force when the operation runs, and the
	 * fill contributes only its ARGB value.
	 */
	private static final class FloodFillOp implements OperationI {
		private final double x_;
		private final double y_;
		private final OPaint fill_;
		public FloodFillOp(double x,double y,OPaint fill) {
			x_=x;
			y_=y;
			fill_=fill;
		}

		@Override
		public void doOperation(OperationEnvironmentI updater,AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.ensurePixelCanvasUptoDate();
			int viewX=updater.getPhysicalViewX(x_,y_);
			int viewY=updater.getPhysicalViewY(x_,y_);
			updater.getJPixelCanvas().floodFill(viewX, viewY,fill_.getARGB(), false);
			updater.setPixelCanvasAllUpdated();						
		}

	
	}
	
	/**
	 * The shape type and style are passed to the AWT context, which draws between the two corners;
	 * all of AWT is flagged.
	 */
	private static final class GeneralShapeSimpleOp implements OperationI {
		private final OPoint<OWorld> start_;
		private final OPoint<OWorld> end_;
		private final FXShapeTypeSourceI shape_;
		private final FXStyleSourceI style_;
		private final boolean pixelArt_;
		public GeneralShapeSimpleOp(OPoint<OWorld> start, OPoint<OWorld> end, final FXShapeTypeSourceI shape, final FXStyleSourceI style, boolean pixelArt) {
			start_=start;
			end_=end;
			shape_=shape;
			style_=style;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().generalShapeSimple(start_, end_, shape_, style_, pixelArt_);
			environment.setAWTAllUpdated();
		}
	}	
	/**
	 * Draws a shape inside an FXStandardRectParameters rectangle with a style, and flags all of
	 * AWT.
	 */
	private static final class GeneralShapeOp implements OperationI {
		private final boolean pixelArt_;
		private final FXStandardRectParameters rect_;
		private final FXStyleSourceI style_;
		private final FXShapeTypeSourceI shape_;
		public GeneralShapeOp(FXStandardRectParameters rect,final FXShapeTypeSourceI shape,final FXStyleSourceI style,boolean pixelArt) {
			rect_=rect;
			shape_=shape;
			style_=style;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().generalShape(rect_, shape_, style_, pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Draws an AWT image into the given rectangle; the image is held by reference and read only
	 * when the operation runs.
	 */
	private static final class GeneralImageOp implements OperationI {
		private final boolean pixelArt_;
		private final FXStandardRectParameters rect_;
		private final java.awt.Image image_;
		public GeneralImageOp(FXStandardRectParameters rect,java.awt.Image image,boolean pixelArt) {
			rect_=rect;
			image_=image;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().generalImage(rect_, image_,pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * Draws a rectangle or, with isOval_ set, an oval through the AWT context's generalRect, and
	 * flags all of AWT.
	 */
	private static final class GeneralRectOp implements OperationI {
		private final boolean pixelArt_;
		private final FXStandardRectParameters rect_;
		private final FXStyleSourceI style_;
		private final boolean isOval_;
		public GeneralRectOp(FXStandardRectParameters rect,boolean isOval,final FXStyleSourceI style,boolean pixelArt) {
			rect_=rect;
			isOval_=isOval;
			style_=style;
			pixelArt_=pixelArt;
		}
		@Override
		public String toString() {
			return "LineOp";
		}		
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
			environment.ensureAWTUptoDate();
			environment.getAWTContext().generalRect(rect_,isOval_, style_,pixelArt_);
			environment.setAWTAllUpdated();
		}
	}
	/**
	 * The flag is cleared before firing, so a flag raised while listeners run is kept for the next
	 * idle pass. Listeners run on the worker thread with the arguments false and null.
	 */
	private final void checkNotifyCanvasChangedUpdateThread() {
		if (pixelCanvasListenersNeedNotifying_) {
			pixelCanvasListenersNeedNotifying_=false;
			listeners_.fireCanvasDataChanged(false,null);
		}
	}


	
	/**
	 * One instance is shared by every operation dequeued until the next clear. Invalidating it
	 * makes the running operation's next queryPleaseStop throw AlgorithmHaltedException;
	 * newIteration does nothing.
	 */
	private static final class OperationSetAlgorithmCallback implements AlgorithmCallback {
		private boolean setValid_=true;
		OperationSetAlgorithmCallback() {
		}
		public void setInvalid() {
			setValid_=false;
		}
		@Override
		public void queryPleaseStop() throws AlgorithmHaltedException {
			if (!setValid_) {
				AlgorithmHaltedException.halt();
			}
		}
		@Override
		public void newIteration() throws AlgorithmHaltedException {
		}
	}
	/**
	 * A unit of queued work run on the worker. The callback it receives is the current set
	 * callback, and throwing AlgorithmHaltedException abandons only this operation.
	 */
	interface OperationI {
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) throws AlgorithmHaltedException;
	}
	/**
	 * What operations may ask of the worker. UpdateThread implements it by forwarding to the
	 * manager, so when an operation calls these methods they run on the worker thread.
	 */
	interface OperationEnvironmentI {
		public AWTWorldGraphicsContext getAWTContext();
		public void ensureAWTUptoDate();
		public void markNotifyCanvasChanged();
		public void ensurePixelCanvasUptoDate();
		public void setPixelCanvasAllUpdated();
		public FXWorldGraphicsContext getFXContext();
		public WritableImage requestFXSnapshot();
		public JPixelCanvas getJPixelCanvas();
		public void updateBaseJCanvasFromOnscreenImageFX();
		public void updateFXCanvasFromJCanvasFX();
		public void updateAWTCanvasFromJCanvas();
		public void updateJCanvasFromAWTCanvas();
		void resetSize(int newEffectiveWidth,int newEffectiveHeight,int newPixelDensity);
		public void setAWTAllUpdated();
		public void requiresUptodateAWT();
		public void setAWTBlockUpdated(OPoint<OWorld> start, OPoint<OWorld> end,double buffer);
		public OperationSet getBufferImageRelatedSet();
		public void setBufferImageRelatedSet(OperationSet relatedSet);
		public double getPixelDensiity();
		int getPhysicalViewX(double x, double y);
		int getPhysicalViewY(double x, double y);
	}
	
	/**
	 * Owns the FIFO queue and the loop that drains it. Producers append under operationLock_ and
	 * notify; the loop removes the head under the lock but runs the operation outside it, so new
	 * work can be queued while an operation runs.
	 */
	static final class UpdateThread implements XRunnable,OperationEnvironmentI {
		final FXAWTCanvasManager parent_;

		private final Object operationLock_=new Object();
		/**
		 * Head and tail of the doubly linked queue; both are null exactly when the queue is empty.
		 */
		private OpLink operationQueueStart_;
		private OpLink operationQueueEnd_;
		private final boolean isRunning_=true;
		/**
		 * Replaced on each clear, so operations queued after a clear are not halted by the
		 * invalidated instance.
		 */
		private OperationSetAlgorithmCallback currentSetCallback_;
		private boolean notifyCanvasChanged_=false;
		/**
		 * Remembers which OperationSet the AWT save buffer belongs to.
		 */
		OperationSet bufferImageRelatedSet_=null;
		public UpdateThread(FXAWTCanvasManager parent) {
			operationQueueStart_=null;
			operationQueueEnd_=null;
			parent_=parent;
			currentSetCallback_=new OperationSetAlgorithmCallback();
		}
		
		/**
		 * The user is called on the worker at this point in the queue, with a fresh buffer and the
		 * remembered operation set if there is one.
		 */
		public void requestImageBufferUtilising(final BitmapCanvasManagerI.BufferUserI user) {
			addOperation(new OperationI() {
				@Override
				public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) {
					BufferImpl impl=new BufferImpl(parent_,parent_.pixelDensity_);
					if (bufferImageRelatedSet_==null) {
						user.noBufferImageAvailable(impl);
					} else {
						user.bufferImageAvailable(bufferImageRelatedSet_,impl);
					}
					// What the user recorded is appended to the end of the queue, so it runs after
					// any work other threads added in the meantime.
					impl.transferToCanvas();
				}});
		}
		/**
		 * Holds the queue lock while reading; this excludes queue edits but not an operation that
		 * is running.
		 */
		public OPaint getPaintAtViewPointOrNull(final int viewX,final int viewY) {
			synchronized (operationLock_) {
				return parent_.pixelCanvas_.getPaintAtViewPointOrNull(viewX, viewY);	
			}
		}
		/**
		 * Appends at the tail; on an empty queue the new node becomes both head and tail.
		 * notifyAll wakes the worker if it is waiting for work.
		 */
		public final void addOperation(OperationI op) {
			synchronized (operationLock_) {
				checkIntegrity("add start");
				if (operationQueueStart_==null) {
					operationQueueStart_=operationQueueEnd_=new OpLink(op,null);
				} else {
					operationQueueEnd_=new OpLink(op,operationQueueEnd_);
				}
				operationLock_.notifyAll();
				// checkIntegrity walks the whole list twice, so each append takes time in
				// proportion to the queue's length.
				checkIntegrity("add end");
			}
		}
		/**
		 * Appends the whole array under one hold of the lock, so no other thread's operation can
		 * land between them, and wakes the worker once; an empty array still notifies.
		 */
		public final void addOperations(OperationI[] ops) {
			synchronized (operationLock_) {
				checkIntegrity("add start");
				for (int i=0;i<ops.length;i+=1) {
					OperationI op=ops[i];
					if (operationQueueStart_==null) {
						operationQueueStart_=operationQueueEnd_=new OpLink(op,null);
					} else {
						operationQueueEnd_=new OpLink(op,operationQueueEnd_);
					}					
				}
				operationLock_.notifyAll();
				checkIntegrity("add end");
			}			
		}
		
		/**
		 * Same batch append for a SimpleVector, used by BufferImpl.transferToCanvas; the
		 * operations are linked into the queue, but the vector itself is not kept.
		 */
		public final void addOperations(SimpleVector<OperationI> ops) {
			synchronized (operationLock_) {
				checkIntegrity("add start");
				int size=ops.size();
				for (int i=0;i<size;i++) {
					OperationI op=ops.get(i);
					if (operationQueueStart_==null) {
						operationQueueStart_=operationQueueEnd_=new OpLink(op,null);
					} else {
						operationQueueEnd_=new OpLink(op,operationQueueEnd_);
					}					
				}
				operationLock_.notifyAll();
				checkIntegrity("add end");
			}			
		}		
		/**
		 * Checks the doubly linked list. The forward walk from the head must end at the tail, the
		 * backward walk from the tail must end at the head, and both walks must count the same
		 * nodes. Mismatches are only printed through Debug, never thrown, and an empty queue
		 * passes with both counts at 0.
		 */
		private final void checkIntegrity(String source) {
			// called within the operation lock
			OpLink current=operationQueueStart_;
			OpLink last=null;
			int count1=0;
			while (current!=null) {
				count1++;
				last=current;
				current=current.next_;
			}
			if (last!=operationQueueEnd_) {
				Debug.println("FORWARD PASS ENDS WITH MISSMATCHED END:",source);
			}
			current=operationQueueEnd_;
			int count2=0;
			while (current!=null) {
				count2++;
				last=current;
				current=current.previous_;
			}
			if (last!=operationQueueStart_) {
				Debug.println("BACK PASS ENDS WITH MISSMATCHED END:",source);				
			}
			if (count1!=count2) {
				Debug.println("LIST TEST DIFFERENT SIZES:",count1," to ",count2," :",source);
			}
		}
		
		/**
		 * Runs on a pool thread. isRunning_ is final and true, so the loop ends only when the
		 * pool's callback throws from queryPleaseStop.
		 */
		@Override
		public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
			OperationI operationToDo;
			while (isRunning_) {
				callback.queryPleaseStop();
				operationToDo=null;
				synchronized (operationLock_) {
					if (operationQueueStart_!=null) {
						OpLink currentStart=operationQueueStart_;
						operationToDo=currentStart.op_;
						OpLink next=currentStart.next_;
						// Detaching the old head clears both of its links, so the removed node
						// holds no references into the queue; removing the last node sets both
						// ends to null.
						if (next!=null) {
							next.previous_=null;
							currentStart.next_=null;
							operationQueueStart_=next;
						} else {
							operationQueueEnd_=null;
							operationQueueStart_=null;
						}
						checkIntegrity("get next");
					}
				}
				if (operationToDo!=null) {
					try {
						operationToDo.doOperation(this,currentSetCallback_);
					} catch (AlgorithmHaltedException ex) {
						// An operation halted by a queue clear is logged and skipped, and the loop
						// carries on with whatever was queued after the clear.
						Debug.println("Operation halted:",operationToDo);
					}
				} else {
					// Idle pass: AWT and the pixel canvas are reconciled first, then the screen is
					// refreshed if stale, and listeners are notified last. Because the FX refresh
					// blocks, the reconciled pixels are already on screen when listeners fire.
					parent_.doBufferSynchronizeAWT();
					parent_.checkFXNeedsUpdatingFromAWT();
					parent_.checkNotifyCanvasChangedUpdateThread();
					callback.queryPleaseStop();
					synchronized (operationLock_) {
						// The queue is checked again under the lock, so an operation added since
						// the earlier check is not missed. The two-second timeout makes the loop
						// poll the stop request even when nothing arrives, and an interrupt just
						// ends the wait.
						if (operationQueueStart_==null) {					
							try {
								operationLock_.wait(2000);
							} catch (InterruptedException ex) {
							}
						}
					}
				}
			}
		}
		/**
		 * Acts only when something is queued. In that case the current callback is invalidated so
		 * the running operation stops at its next check, the pending nodes are dropped, and a new
		 * callback is installed for later work. With an empty queue, an operation that is already
		 * running is not halted.
		 */
		public void clearOperations() {
			synchronized (operationLock_) {
				if (operationQueueStart_!=null) {
					currentSetCallback_.setInvalid();
					operationQueueEnd_=null;
					operationQueueStart_=null;
					currentSetCallback_=new OperationSetAlgorithmCallback();
					operationLock_.notifyAll();
				}
			}
		}
		@Override
		public AWTWorldGraphicsContext getAWTContext() {
			return parent_.currentGraphics_;
		}

		@Override
		public WritableImage requestFXSnapshot() {
			return parent_.requestFXSnapshot();
		}
		@Override
		public JPixelCanvas getJPixelCanvas() {
			return parent_.getPixelCanvas();
		}

		@Override
		public void updateFXCanvasFromJCanvasFX() {
			parent_.updateFXCanvasFromJCanvasFX();
		}

		@Override
		public void updateJCanvasFromAWTCanvas() {
			parent_.doUpdateJCanvasFromAWTCanvas();
		}

		@Override
		public void updateBaseJCanvasFromOnscreenImageFX() {
			parent_.updateBaseJCanvasFromOnscreenImageFX();
		}

		@Override
		public void updateAWTCanvasFromJCanvas() {
			parent_.doUpdateAWTCanvasFromJCanvas();
		}
		@Override
		public FXWorldGraphicsContext getFXContext() {
			return parent_.currentFXGraphics_;
		}
		@Override
		public void resetSize(int newEffectiveWidth,
				int newEffectiveHeight, int newPixelDensity) {
			parent_.doResetSize(newEffectiveWidth, newEffectiveHeight, newPixelDensity);
		}
		@Override
		public void setAWTAllUpdated() {
			parent_.setAWTAllUpdated();
		}
		@Override
		public void setPixelCanvasAllUpdated() {
			parent_.setPixelCanvasAllUpdated();
		}
		/**
		 * Syncs in whichever direction doBufferSynchronizeAWT picks, so that a save that follows
		 * sees AWT and the pixel canvas in agreement.
		 */
		@Override
		public void requiresUptodateAWT() {
			parent_.doBufferSynchronizeAWT();
		}
		@Override
		public void setAWTBlockUpdated(OPoint<OWorld> start, OPoint<OWorld> end,double buffer) {
			parent_.setAWTBlockUpdated(start,end,buffer);
		}
		/**
		 * Same call as requiresUptodateAWT: AWT changes are read into the pixel canvas or, if AWT
		 * is clean, a flagged pixel canvas is written out to AWT.
		 */
		@Override
		public void ensurePixelCanvasUptoDate() {
			parent_.doBufferSynchronizeAWT();
		}
		/**
		 * Only the pixel-canvas-to-AWT direction is done here; pending AWT changes stay flagged
		 * because the coming draw adds to them.
		 */
		@Override
		public void ensureAWTUptoDate() {
			parent_.ensureAWTMatchesPixelCanvasAWT();
			
		}
		/**
		 * Raises the manager's listener flag; listeners fire on the next idle pass.
		 */
		@Override
		public void markNotifyCanvasChanged() {
			notifyCanvasChanged_=true;
			parent_.pixelCanvasListenersNeedNotifying_=true;
		}
		@Override
		public OperationSet getBufferImageRelatedSet() {
			return bufferImageRelatedSet_;
		}
		@Override
		public void setBufferImageRelatedSet(OperationSet relatedSet) {
			bufferImageRelatedSet_=relatedSet;
		}
		@Override
		public double getPixelDensiity() {
			return parent_.pixelDensity_;
		}
		/**
		 * Uses only worldX, with the same truncation toward zero as getViewX and the density read
		 * at run time.
		 */
		@Override
		public int getPhysicalViewX(double worldX, double worldY) {
			return (int)(parent_.currentBaseConverter_.getTargetX(worldX)*getPixelDensiity());
		}
		@Override
		public int getPhysicalViewY(double worldX, double worldY) {
			return (int)(parent_.currentBaseConverter_.getTargetY(worldY)*getPixelDensiity());
		}
	}
	/**
	 * Carries a resize to the worker so it happens in order with drawing queued before and after
	 * it.
	 */
	private static final class ResetSize implements OperationI {
		private final int newEffectiveWidth_;
		private final int newEffectiveHeight_;
		private final int newPixelDensity_;
		public ResetSize(int newEffectiveWidth, int newEffectiveHeight,
				int newPixelDensity) {
			newEffectiveWidth_=newEffectiveWidth;
			newEffectiveHeight_=newEffectiveHeight;
			newPixelDensity_=newPixelDensity;
		}
		@Override
		public void doOperation(OperationEnvironmentI updater,
				AlgorithmCallback callback) throws AlgorithmHaltedException {
			updater.resetSize(newEffectiveWidth_,newEffectiveHeight_,newPixelDensity_);			
		}}
	/**
	 * Places the AWT image with its top-left at the raster position truncated to int, then blocks
	 * while the FX thread refreshes the view from the pixel canvas.
	 */
	private static final class SetupFromFXImage implements OperationI {
		private final Image fxImage_;
		private final double rasterTopLeftX_,rasterTopLeftY_;
		private final int imagePixelDensity_;
		private final BufferedImage awtImage_;
		public SetupFromFXImage(Image fxImage,BufferedImage awtImage,double rasterTopLeftX,double rasterTopLeftY,int imagePixelDensity) {
			fxImage_=fxImage;
			awtImage_=awtImage;
			rasterTopLeftX_=rasterTopLeftX;
			rasterTopLeftY_=rasterTopLeftY;
			imagePixelDensity_=imagePixelDensity;
		}
		@Override
		public String toString() {
			return "SetupFromFX";
		}
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) throws AlgorithmHaltedException {
			environment.getAWTContext().clearAndSetImageAWTRaster(awtImage_,(int)rasterTopLeftX_,(int)rasterTopLeftY_,imagePixelDensity_);
			environment.updateJCanvasFromAWTCanvas();
			FXUtil.blockingFXRun( () -> environment.updateFXCanvasFromJCanvasFX());
		}
	}


	/**
	 * Clears AWT and draws the image at the raster top-left cast to int, so 12.9 becomes 12, at
	 * the image's own density. Flagging all of AWT makes the next sync load it into the pixel
	 * canvas and onto the screen.
	 */
	private static final class SetupFromAWTImage implements OperationI {
		
		
		private final double rasterTopLeftX_,rasterTopLeftY_;
		private final int imagePixelDensity_;
		private final BufferedImage awtImage_;
		public SetupFromAWTImage(BufferedImage awtImage,double rasterTopLeftX,double rasterTopLeftY,int imagePixelDensity) {
			awtImage_=awtImage;
			rasterTopLeftX_=rasterTopLeftX;
			rasterTopLeftY_=rasterTopLeftY;
			imagePixelDensity_=imagePixelDensity;
		}
		@Override
		public String toString() {
			return "SetupFromFX";
		}
		@Override
		public void doOperation(OperationEnvironmentI environment,AlgorithmCallback callback) throws AlgorithmHaltedException {
			environment.getAWTContext().clearAndSetImageAWTRaster(awtImage_,(int)rasterTopLeftX_,(int)rasterTopLeftY_,imagePixelDensity_);
			environment.setAWTAllUpdated();
		}
	}

	
	/**
	 * Records operations locally without touching the queue, so a caller can build a sequence and
	 * release it all at once. transferToCanvas appends the operations as one batch and empties the
	 * list, so the buffer can be used again.
	 */
	private static final class BufferImpl implements OperationBufferI {
		private final SimpleVector<OperationI> operations_=new SimpleVector<OperationI>();
		private final FXAWTCanvasManager parent_; // in case we need to get anything from canvas
		/**
		 * Fixed when the buffer is made, and reported by getPixelDensity even if the manager's
		 * density changes later.
		 */
		private final int pixelDensity_;
		private BufferImpl(FXAWTCanvasManager parent,int pixelDensity) {
			parent_=parent;
			pixelDensity_=pixelDensity;
		}

		@Override
		public void drawLine(OPoint<OWorld> start, OPoint<OWorld> end,
				double lineWidth, OPaint stroke,boolean isPixelArt) {
			operations_.addElement(new LineOp(start,end,stroke,lineWidth,isPixelArt));			
		}
		@Override
		public void ensureImageBufferUptoDate(OperationSet relatedSet) {
			operations_.addElement(createEnsureBufferSetupForOperation(relatedSet));
		}
		@Override
		public void drawText(String text, OPoint<OWorld> position,
				String font, double fontSize,boolean isBold,boolean isItalic,OPaint stroke,boolean isPixelArt) {
			operations_.addElement(new TextOp(text,position,font,fontSize,isBold,isItalic,stroke,isPixelArt));
		}
		@Override
		public void generalText(String text, OPoint<OWorld> position,
				String font, double fontSize, boolean isBold, boolean isItalic, FXStyleSourceI style,boolean isPixelArt) {
			operations_.addElement(new GeneralTextOp(text,position,font,fontSize,isBold,isItalic,style,isPixelArt));
		}
		/**
		 * The selection is resolved against the manager's converter when it is recorded, not when
		 * it is transferred.
		 */
		@Override
		public void clearRect(OPoint<OWorld> center, OVector<OWorld> size, double rotation) {
			FXSelectOperation selectOperation=parent_.createSelectOperation(center, size, rotation);
			operations_.addElement(new ClearArea(selectOperation));
		}
		@Override
		public void drawRect(OPoint<OWorld> start, OPoint<OWorld> end,
				double lineWidth, OPaint stroke,boolean isPixelArt) {
			operations_.addElement(new StrokeRectOp(start, end, stroke, lineWidth,isPixelArt));			
		}
		@Override
		public void outlineFillRect(OPoint<OWorld> start, OPoint<OWorld> end,
				double lineWidth, OPaint stroke, OPaint fill,boolean isPixelArt) {
			operations_.addElement(new OutlineFillRectOp(start, end, stroke, fill, lineWidth,isPixelArt));			
		}

		@Override
		public void fillRect(OPoint<OWorld> start, OPoint<OWorld> end,
				OPaint fill,boolean isPixelArt) {
			operations_.addElement(new FillRectOp(start, end, fill,isPixelArt));			
		}
		@Override
		public void generalShape(FXStandardRectParameters rect,
				FXShapeTypeSourceI shape, FXStyleSourceI style,boolean isPixelArt) {
			addOp(new GeneralShapeOp(rect,shape,style,isPixelArt));
		}
		@Override
		public void generalAWTImage(FXStandardRectParameters rect,
				java.awt.Image image,boolean isPixelArt) {
			addOp(new GeneralImageOp(rect,image,isPixelArt));
		}
		/**
		 * Batch append under one hold of the queue lock; the list is emptied afterwards so a
		 * second transfer does not repeat the same operations.
		 */
		@Override
		public void transferToCanvas() {
			parent_.updater_.addOperations(operations_);
			operations_.removeAllElements();
		}
		private final void addOp(OperationI op) {
			operations_.add(op);
		}
		@Override
		public void fillAdvancedRect(FXStandardRectParameters rect,FXStyleSourceI style,boolean isPixelArt) {
			addOp(new GeneralRectOp(rect,false,style,isPixelArt));
		}
		@Override
		public void generalShapeSimple(OPoint<OWorld> start,
				OPoint<OWorld> end, FXShapeTypeSourceI shape,
				FXStyleSourceI style,boolean isPixelArt) {
			addOp(new GeneralShapeSimpleOp(start,end,shape,style,isPixelArt));			
		}
		@Override
		public void clearAndSetImageAWT(int canvasEffectiveWidth,
				int canvaseEffectiveHeight, BufferedImage baseImage,
				double effectiveOffsetFromCenterX,
				double effectiveOffsetFromCenterY, int imageResolution) {
			operations_.addElement(new ClearAndSetAWT(canvasEffectiveWidth, canvaseEffectiveHeight, baseImage, effectiveOffsetFromCenterX, effectiveOffsetFromCenterY, imageResolution));			
		}
		@Override
		public void strokePoly(double[] points, int pointCount, double lineWidth,
				OPaint stroke, boolean isPixelArt) {
			operations_.addElement(new StrokePolyOp(points, pointCount, stroke, lineWidth, isPixelArt));			
		}
		@Override
		public void strokePolyLine(double[] points, int pointCount,
				double lineWidth, OPaint stroke, boolean isPixelArt) {
			operations_.addElement(new StrokePolyLineOp(points, pointCount, stroke, lineWidth, isPixelArt));
		}
		@Override
		public void drawPoly(double[] points, int pointCount,
				FXStyleSourceI style, boolean isPixelArt) {
			operations_.addElement(new DrawPolyOp(points, pointCount, style, isPixelArt));
		}
		/**
		 * The transform requests add the same shared instances that the manager's own methods
		 * queue.
		 */
		@Override
		public void newFlipYFX() {
			operations_.add(FLIP_Y);
		}
		@Override
		public void newRotate180FX() {
			operations_.add(ROTATE_180);
		}
		@Override
		public void newMirrorXFX() {
			operations_.add(MIRROR_X);
		}
		@Override
		public void newCenterYFX() {
			operations_.add(CENTER_Y);
		}
		@Override
		public void newCenterXFX() {
			operations_.add(CENTER_X);
		}
		@Override
		public void newCenterBothFX() {
			operations_.add(CENTER_BOTH);
		}
		@Override
		public void newDoubleYFX() {
			operations_.add(DOUBLE_Y);
		}
		@Override
		public void newDoubleXFX() {
			operations_.add(DOUBLE_X);
		}
		@Override
		public void newDoubleBothFX() {
			operations_.add(DOUBLE_BOTH);
		}
		@Override
		public void newDoubleCenterBothFX() {
			operations_.add(DOUBLE_CENTER_BOTH);
		}
		@Override
		public void newRotateLeft90FX() {
			operations_.add(ROTATE_LEFT_90);
		}		
		@Override
		public void newFlip45Down() {
			operations_.add(FLIP_45_DOWN);
		}		
		@Override
		public void newFlip45Up() {
			operations_.add(FLIP_45_UP);
		}
		@Override
		public void newRotateRight90FX() {
			operations_.add(ROTATE_RIGHT_90);
		}
		/**
		 * Like the manager's shift requests, the amount stays in effective pixels until the
		 * operation runs.
		 */
		@Override
		public void newShiftXFX(double xAmount) {
			operations_.add(createShiftX(xAmount));
		}
		@Override
		public void newShiftYFX(double yAmount) {
			operations_.add(createShiftY(yAmount));
		}
		@Override
		public void newClearFX(int valueARGB) {
			operations_.add(CLEAR_ALL);
		}
		@Override
		public void floodFill(double x, double y, OPaint fill) {
			operations_.addElement(new FloodFillOp(x,y,fill));		
		}
		@Override
		public void generalRect(OPoint<OWorld> start, OPoint<OWorld> end,FXStyleSourceI style,boolean isPixelArt) {
			operations_.addElement(new General2RectOp(start, end, style, isPixelArt));
		}
		/**
		 * Built with the manager's factories, so buffered fetches sync and read just like direct
		 * ones.
		 */
		@Override
		public void requestGetReduced(GameComGraphicsUtil.BitmapTarget target) {
			operations_.addElement(parent_.createGetReduced(target));
		}
		@Override
		public void requestGetFull(GameComGraphicsUtil.BitmapTarget target) {
			operations_.addElement(parent_.createGetFull(target));
		}
		@Override
		@Deprecated
		public void requestCreateImage(GameComGraphicsUtil.ReducedImageTarget target) {
			operations_.addElement(parent_.createCreateImage(target));
		}
		/**
		 * Reports the density captured at creation, which can differ from the manager's current
		 * density.
		 */
		@Override
		public int getPixelDensity() {
			return pixelDensity_;
		}
	}


}
