/*
 * Builds layer images from the resource tracker at a requested pixel resolution, with one buffer
 * slot per layer up to the tracker's maximum layer count. A buffered image is returned only when
 * its pixel density equals the requested resolution; otherwise the tracker builds the image.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterImage;

public class S2ResourceCreator
{	
	private final Scratch2ResourceTracker resources_;
	private final GlitterDataBuilder dataBuilder_;
	private final GlitterImage[] imageBuffer_;
	
	public S2ResourceCreator(Scratch2ResourceTracker resources, GlitterDataBuilder dataBuilder)
	{
		resources_ = resources;
		dataBuilder_ = dataBuilder;
		imageBuffer_ = new GlitterImage[resources.getMaxLayerCount()];
	}
	
	public GlitterImage buildImageOrNull(int layerIndex, int pixelResolution)
	{
		// layerIndex must be below getMaxLayerCount, or this array read throws.
		GlitterImage buffered = imageBuffer_[layerIndex];
		if(buffered != null && buffered.getPixelDensity() == pixelResolution) return buffered;
		return resources_.buildImageOrNull(layerIndex, pixelResolution, dataBuilder_);	
	}
}
