/*
 * Wraps SVG text as an image: the constructor parses the text once into an SVGRoot and renders a
 * preview at resolution 1, and that render becomes the cached image. createImage replaces the
 * cache only when a higher resolution is asked for, and thumbnails, the clipboard and
 * createNormalImage all read whatever is cached at the time. Saving writes the original text only
 * when the caller's update index matches. Exports and frame setup pass the parsed root or the
 * object itself on to the target. Clones share the text, the parsed root and the cached render,
 * but start with no listeners.
 */
package org.syrabex.glitter.project;

import java.util.Map;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.input.DataFormat;

import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.svg.SVGReader;
import org.syrabex.gamecom.svg.SVGRoot;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.exportimage.CostumeExportInfo;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.support.ImageOutputTracker;
import org.syrabex.glitter.walnut.event.event.GImageListenerList;
import org.syrabex.glitter.walnut.event.listeners.GImageListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.BasicErrorTracker;

// An image backed by SVG text
public class GlitterSVG implements GlitterImage
	{
	// Scale passed when rendering the SVG
	private static final int SCALE = 1;
	/**
	 * Resolution of the preview rendered in the constructor; it is also the starting value of
	 * currentPixelResolution_.
	 */
	private static final int PREVIEW_PIXEL_RESOLUTION = 1;
	
	 private static final int MAXIMUM_CACHED_IMAGE_RESOLUTION = 2;

	
	private final String svgText_;
	
	/**
	 * Compared with the caller's index in addSaveFile; the field initializer also runs in the copy
	 * constructor, so a clone starts at zero.
	 */
	private int updateIndex_ = 0;
	
	// The image rendered at the highest resolution asked for so far
	private FXImageAccess bestBuiltImage_;
	
	/* The maximum pixel resolution we have created, or one */
	private int currentPixelResolution_;

	private String imageName_;

	/**
	 * Parsed once from svgText_ and reused for every render, size query and export.
	 */
	private SVGRoot svgRoot_;
	
	/**
	 * Each addListener wraps the current list in a new node; the field is null while no listener
	 * is held.
	 */
	private GImageListenerList listeners_;


	private final boolean useScratch2Hacks_;


	private final boolean createJITAccess_;


	/**
	 * Copies share the text, the parsed root and the cached render; listeners_ is not copied, so
	 * the clone starts with none.
	 */
	private GlitterSVG( GlitterSVG toClone )
		{
		imageName_ = toClone.imageName_;
		svgText_ = toClone.svgText_;
		svgRoot_ = toClone.svgRoot_;
		useScratch2Hacks_ = toClone.useScratch2Hacks_;
		
		bestBuiltImage_ = toClone.bestBuiltImage_;
		
		currentPixelResolution_ = toClone.currentPixelResolution_;
		
		createJITAccess_ = toClone.createJITAccess_;
		}
	
	
	
	/* useScratch2Hacks is passed on when rendering and exporting the SVG */ 
	public GlitterSVG( String imageName, String svgData, boolean useScratch2Hacks, SVGPathLexParser lexParser, boolean createJITAccess )
		{
		imageName_ = imageName;
		svgText_ = svgData;
		useScratch2Hacks_ = useScratch2Hacks;
		createJITAccess_ = createJITAccess;
		
        final SVGReader svgReader = new SVGReader();
        final BasicErrorTracker errorTracker = new BasicErrorTracker();
		// Parse errors are collected in the tracker rather than thrown; they are logged below, and
		// the returned root is used either way.
		svgRoot_ = svgReader.readSVG( svgData, lexParser, errorTracker );
		
		if ( errorTracker.isHadError() )
			{
			errorTracker.outputAll( SimpleLogger.l_ );
			}

		// Render a preview at the lowest resolution; higher ones are built on demand
		bestBuiltImage_ = svgRoot_.createSimpleFXImage( SCALE, PREVIEW_PIXEL_RESOLUTION, useScratch2Hacks, createJITAccess );
		
		currentPixelResolution_ = PREVIEW_PIXEL_RESOLUTION;
		}
	

	public String createSVGText()
		{
		return svgText_;
		}


	private FXImageAccess getImage()
		{
		return bestBuiltImage_;
		}

	

	@Override
	public void addClipboardItemsFX(Map<DataFormat, Object> objects)
		{
		// Puts the best render cached so far, which may be above resolution 1 if createImage was
		// called with a higher resolution.
		objects.put( DataFormat.IMAGE, getCurrentFXImage() );
		}
	

	/**
	 * Renders at the requested resolution without touching the cache, and passes that resolution
	 * to GlitterBitmap as its pixel resolution.
	 */
	public GlitterBitmap toBitmapTempFX( int targetPixelResolution, boolean createNormalJITAccess_ )
		{
		Debug.println( "Creating result bitmap image:", targetPixelResolution );
		
		FXImageAccess createdImage = svgRoot_.createSimpleFXImage( SCALE, targetPixelResolution, useScratch2Hacks_, createNormalJITAccess_ );
		
		return new GlitterBitmap( imageName_, createdImage.getImageDirectFX(), targetPixelResolution );
		}

	
	@Override
	public String getImageDefaultName()
		{
		return imageName_;
		}

	
	@Override
	public <BaseDataType> void setupFrame( FrameTarget<BaseDataType> target, FrameData data, BaseDataType effectiveIndexData, double topLeftXActual, double topLeftYDisplay, int imagePixelResolution )
		{
		Debug.finishMeMarker();
		// The frame target gets this SVG object itself; the position and resolution arguments are
		// not used.
		target.addFrameAsSVG( this, data, effectiveIndexData );
		}

	
	@Override
	public void setupFrame( FrameTargetX target, int imageIndex, int imagePixelResolution, int updateIndex )
		{
		Debug.finishMeMarker();
		target.addFrameAsSVG( this );
		}

	
	@Override
	public int getUpdateIndex()
		{
		return updateIndex_;
		}

	
	@Override
	public Node createThumbnailFX( double maxSize )
		{
		// Uses the cached render, so the thumbnail's source resolution depends on earlier
		// createImage calls.
		FXImageAccess image = getImage();



		double width = image.getEffectiveWidth();
		double height = image.getEffectiveHeight();

		
		if ( ( width > maxSize ) || ( height > maxSize ) )
			{
			if ( width > height )
				{
				return image.createImageNodeFX( maxSize );
				}
			else
				{
				double ratio = width / height;
				double preferredWidth = ratio / maxSize;
				
				return image.createImageNodeFX( maxSize );
				}

			}
		else
			{
			return image.createImageNodeFX( maxSize );
			}
		}

	
	@Override
	public FXImageAccess createNormalImage()
		{
		return getImage();
		}

	
	@Override
	public int getVirtualWidth()
		{
		return svgRoot_.getIntWidth();
		}
	
	
	@Override
	public int getVirtualHeight()
		{
		return svgRoot_.getIntHeight();
		}

	
	@Override
	public CostumeExportInfo registerImage( ImagesExporter exportTool )
		{
		return exportTool.registerSVG( svgText_, svgRoot_.getIntWidth(), svgRoot_.getIntHeight(), svgRoot_, useScratch2Hacks_ );
		}

	
	@Override
	public synchronized boolean addSaveFile(FileBucket.ItemHandler itemFile, int updateIndex, ImageOutputTracker outputTracker )
		{
		// A mismatched index writes nothing and returns false, so the caller decides what to do
		// with a stale save.
		if ( updateIndex_ != updateIndex )
			{
			return false;
			}
		
		int myImageIndex = outputTracker.getImageIndex( this );
		// Stores the original SVG text, not a rendering, under the index the tracker gives this
		// image.
		itemFile.addText( "vector", myImageIndex, svgText_, "svg" );
		
		return true;
		}

	
	@Override
	public synchronized void addListener( GImageListener listener, boolean temporaryUse )
		{
		// Synchronized with removeListener and addSaveFile so that concurrent updates to the list
		// are not lost.
		listeners_ = new GImageListenerList( listener, temporaryUse, listeners_ );
		}

	
	@Override
	public synchronized void removeListener( GImageListener listener )
		{
		listeners_ = GImageListenerList.doGetRemoved( listeners_, listener );
		}

	
	@Override
	public void requestSpecificType(GlitterImage.ImageTarget target)
		{
		target.setAsSVG( this );
		}
	
	
	public Image getCurrentFXImage()
		{
		return getImage().getImageDirectFX();
		}

	
	@Override
	public GlitterImage createCloneFX()
		{
		return new GlitterSVG( this );
		}

	
	@Override
	public int getPixelDensity()
		{
		// Always 1, whatever resolution is currently cached.
		return 1;
		}

	
	@Override
	public FXImageAccess createImage( int targetResolution )
		{
		// Only render again when a higher resolution than the cached one is asked for
		if ( targetResolution <= currentPixelResolution_ )
			{
			return bestBuiltImage_;
			}
		bestBuiltImage_ = svgRoot_.createSimpleFXImage( SCALE, targetResolution, useScratch2Hacks_, createJITAccess_ );
		currentPixelResolution_ = targetResolution;
		return bestBuiltImage_;
		}
	}
