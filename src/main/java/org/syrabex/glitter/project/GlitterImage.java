package org.syrabex.glitter.project;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.DataFormat;

import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.exportimage.CostumeExportInfo;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.walnut.event.listeners.GImageListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.IOTools;

// Would be nice if we could differentiate SVG from binary images, as all the use cases differ.

// This is the public interface for now

// Does this need to be quite so abstract, a base interface with just a few use cases?
public interface GlitterImage
	{
	/* Gets the virtual (GlitterScapes) image width, not the actual image width */
	int getVirtualWidth();
	/* Gets the virtual (GlitterScapes) image height, not the actual image height */
	int getVirtualHeight();

	/* Image resolution in pixels per on-screen pixel */
	int getPixelDensity();


	Node createThumbnailFX( double maxSize );
	
	/*
	 * Accesses the normal image.
	 * Do not alter it, that's asking for bugs.
	 */
	
	FXImageAccess createNormalImage();
	
	// May return the same image as the caller already has, six of one half dozen of the other.
	FXImageAccess createImage( int theoreticalPixelResolution );
	
	CostumeExportInfo registerImage( ImagesExporter exportTool );


	int getUpdateIndex();

	/* Return false if we could not add our data (e.g. update index mismatch) */
	boolean addSaveFile( FileBucket.ItemHandler itemFile, int updateIndex, ImageOutputTracker outputTracker );

	
	String getImageDefaultName();

	
	void requestSpecificType( ImageTarget target );
	

	<BaseDataType> void setupFrame( FrameTarget<BaseDataType> frameTarget, FrameData data, BaseDataType indexData, double topLeftXActual, double topLeftYDisplay, int imagePixelResolution );

	void setupFrame( FrameTargetX frameTarget, int imageIndex, int imagePixelResolution, int updateIndex );
	

	void removeListener( GImageListener listener );

	void addListener( GImageListener listener, boolean isTemporaryUse );

	
	void addClipboardItemsFX( Map<DataFormat,Object> data );


	GlitterImage createCloneFX();



	
	
	
	/**
	 * Lets a caller learn the concrete kind. Each image calls back the one setter matching its own
	 * type.
	 */
	public interface ImageTarget
		{
		void setAsBinary( GlitterBitmap image );
		void setAsSVG( GlitterSVG image );
		}
	
	
	public static final class Util
		{
		/**
		 * Names ending in "svg" in any case are parsed as SVG text. Anything else is decoded as a
		 * bitmap at the requested fetch resolution.
		 */
		public static final GlitterImage buildImage( String imageName, int imageFetchPixelResolution, FileLocator fileLocator, boolean useScratch2Hacks, SVGPathLexParser lexParser, boolean createJITAccess ) throws IOException
			{
			Debug.println( "&&&&&&&&&&& Building image :", imageName );
			
			// Names ending in "svg" are read as SVG text
			if ( imageName.toLowerCase().endsWith( "svg" ) )
				{
				return new GlitterSVG( imageName, fileLocator.readFile( imageName ), useScratch2Hacks, lexParser, createJITAccess );
				}
			else
				{
				InputStream imageStream = fileLocator.getInputStream( imageName );
				// Try our best to not leak streams
				try
					{
					final Image image = new Image( imageStream );
					
					Debug.println( "Built image:", image, "  W:", image.widthProperty(), "   H:", image.heightProperty(), " At resolution:", imageFetchPixelResolution );
					// The wait runs inside the try, so the stream is not closed until after it
					// returns.
					GameComGraphicsUtil.waitImageLoad( image );
					return new GlitterBitmap( imageName, image, imageFetchPixelResolution );
					}
				finally
					{
					// Runs whether image construction, the wait or the GlitterBitmap constructor
					// throws, so the stream is never left open.
					imageStream.close();
					}
				}
			}

		
	    /**
	     * Same choice between SVG and bitmap as the locator version. A bitmap read here is always
	     * wrapped at pixel resolution 1.
	     */
	    public static final GlitterImage buildImage( File imageFile, int imageFetchPixelResolution, boolean useScratch2Hacks, SVGPathLexParser lexParser, boolean createJITAccess ) throws IOException
	    	{
	    	// Only the file name, without its directory, becomes the image name.
	    	final String imageName = imageFile.getName();

	        if (imageName.toLowerCase().endsWith("svg"))
	        	{
	            return new GlitterSVG( imageName, IOTools.readText(imageFile), useScratch2Hacks, lexParser, createJITAccess );
	        	}
			else
				{
	            final InputStream imageStream = new FileInputStream( imageFile );
	            try
		          	{
			    	final Image image = new Image( imageStream );
					Debug.println( "Built image:", image, "  W:", image.widthProperty(), "   H:", image.heightProperty() );
		            GameComGraphicsUtil.waitImageLoad( image );
		            return new GlitterBitmap( imageName, image, 1 );
		          	}
		        finally
				  	{
					imageStream.close();
					}
	        	}
	    	}

		}
	}
