/*
 * Gives costume builders indexed access to the importer's layer table and records which layers
 * sprites ask for and the highest index requested.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.solar.general.SimpleLogger;

public class Scratch2ResourceTracker
{

	private final Scratch2Layer[] layers_;
	private final int[] layerUsageCount_;
	private SimpleLogger logger_;
	/**
	 * Starts at -1 so getMaxLayerCount is 0 until a layer is obtained; after obtaining index 5 it
	 * is 6.
	 */
	private int maxLayer_ = -1;
	
	public Scratch2ResourceTracker(Scratch2Layer[] layers, SimpleLogger logger)
	{
		this.layers_ = layers;
		this.logger_ = logger;
		this.layerUsageCount_ = new int[layers.length];
	}
	
	
	public int getMaxLayerCount()
	{
		return maxLayer_ + 1;
	}
	
	/**
	 * Returns null for an index outside the table or an empty slot, and does not count usage.
	 */
	public GlitterImage buildImageOrNull( int layerID, int pixelsPerUnit , GlitterDataBuilder dataBuilder )
	{
		if ((layerID >= 0) && (layerID < layers_.length) && (layers_[layerID] != null) )
		{
			return layers_[layerID].createGlitterImage(dataBuilder,pixelsPerUnit);
		}
		
		return null;
	}
	
	
	public Scratch2Layer obtainLayerQuiet( int index )
	{
		if ((index >= 0)&&(index < this.layers_.length) )
		{
			// Usage is counted for any in-range index, even when its slot is null.
			this.maxLayer_ = Math.max(maxLayer_, index);
			this.layerUsageCount_[index]++;
			return layers_[index];
		}
		else
		{
			return null;
		}
	}
	
}
