/*
 * Contract for the bitmap canvas, combining CanvasTargetI drawing with pixel reads, size and
 * density changes, resetting from JavaFX or AWT images, and a buffer workflow. Areas can be
 * flagged out of sync in world coordinates, the on-screen image can be synchronised from the
 * buffer or restored to its state at operation start, and pending operations can be cleared. Two
 * nested callback types report back to users: one about buffer availability, the other about
 * canvas resizes.
 */
package org.syrabex.gamecom.gui.imageedit2;

import java.awt.image.BufferedImage;

import javafx.scene.image.Image;

import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface BitmapCanvasManagerI extends CanvasTargetI {
	
	/**
	 * FXAWTCanvasManager$UpdateThread$1 calls exactly one of these per operation:
	 * noBufferImageAvailable when its owner holds no operation set, otherwise bufferImageAvailable
	 * with that set. Both receive the same freshly created buffer as the drawing target.
	 */
	interface BufferUserI {
		void noBufferImageAvailable(CanvasTargetI target);
		void bufferImageAvailable(OperationSet bufferImageRelatedSet, CanvasTargetI target);
	}
	
	interface CanvasUser {
		/**
		 * Receives the new physical width and height together with the new pixel density after a
		 * resize.
		 */
		void canvasResizedFX(int newPhysicalWidth, int newPhysicalHeight, int newPixelDensity);
	}

	OPaint getPaintAtPointOrNull(double x, double y);
	
	//FX manipulation
	void markAreaOutOfSyncFX(OPoint<OWorld> topLeft, OPoint<OWorld> bottomRight, double halfAdditionalLineWidth);

	void clearOperationQueue();
	
	void doBufferSynchronizeFX();
	void restoreOnscreenImageToOperationStartFX();
	
	@Override
	void ensureImageBufferUptoDate(OperationSet operationRelatedSet);
	//The buffer image stores information that needs to be recalculated
	//for every event; the operations applied to it (the operation set)
	//are generated from the ordinary operations.

	OperationBufferI createBuffer();
	
	void requestImageBufferUtilising(BufferUserI user);
	
	int getEffectivePixelWidth();
	int getEffectivePixelHeight();

	void setVisibleFX(boolean b);

	
	void requestGetZoomedARGB(int[] argb,double x,double y,double w,double h,int width, int height, Runnable welder, boolean awtOnly);

	void addPixelCanvasListener(PixelCanvasListener listener, boolean immediate);
	
	@Override
	int getPixelDensity();
	int getPhysicalPixelWidth();
	int getPhysicalPixelHeight();

	void changePixelDensityFX(int newPixelDensity);

	void disengageFX();

	/**
	 * Declares AlgorithmHaltedException, so callers reading pixels within timeoutMS must handle
	 * the halted case.
	 */
	void getPixelData(int[] pixelBuffer, long timeoutMS) throws AlgorithmHaltedException;

	void clearAndSetImageFX(int newPhysicalWidth, int newPhysicalHeight, int newPixelDensity, Image image, double x, double y, int settingPixelDensity);
	
	void resetAsFXImageFX(Image image, BufferedImage awt, double w, double h, int settingPixelDensity);
	
	void resetAsImageAWT(BufferedImage image, double w, double h, int settingPixelDensity);
	
	void updateFromAWT();

	void setSize(int width, int height, int density);

	@Override
	void requestGetReduced(GameComGraphicsUtil.BitmapTarget target);

	@Override
	void requestCreateImage(GameComGraphicsUtil.ReducedImageTarget target);

	void clearImageBuffer();

}
