/*
 * Wraps one costume entry of the project JSON and adds it as a costume to a Glitter sprite or
 * stage. Its image comes from S2ResourceCreator, built from the entry's base layer ID and bitmap
 * resolution. The static helper walks a sprite's costume array in order and tells each costume
 * whether it is the active one.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.gamecom.general.FixedIntVector;
import org.syrabex.glitter.global.origin.StandardOriginTypes;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;

public final class Scratch2Costume
{

	private final S2CostumeJSONBlock baseBlock_;
	private final Scratch2Layer layer_;
	
	public Scratch2Costume(S2CostumeJSONBlock baseBlock, Scratch2Layer layer)
	{
		this.baseBlock_ = baseBlock;
		this.layer_ = layer;
	}
	
	/**
	 * Adds the costumes in JSON order, skipping null slots. Only the costume at
	 * currentCostumeIndex becomes active; an index outside the array activates none.
	 */
	public static final void importScratch2(Scratch2Costume[] costumes, GlitterSprite result, S2ResourceCreator resource, int currentCostumeIndex )
	{
		for (int i = 0; i < costumes.length; i++)
		{
			Scratch2Costume c = costumes[i];
			if (c != null)
			{
				c.addCostumeTo(result, resource, i == currentCostumeIndex);
			}
		}
	}
	
	public void addCostumeTo(GlitterSprite result, S2ResourceCreator resource, boolean bSetAsActive)
	{
		int layerIndex = baseBlock_.getBaseLayerIDValue();
		int pixelPerUnit = baseBlock_.getBitmapResolutionValue();
		
		GlitterImage newImage = resource.buildImageOrNull(layerIndex, pixelPerUnit );
		// If no image can be built for the layer, the costume is dropped without any message, so a
		// sprite may end up with fewer costumes than its JSON lists.
		if (newImage != null )
			result.addCostume(
				baseBlock_.getNameValue(), 
				newImage, 
				pixelPerUnit, 
				new FixedIntVector<>( (int)baseBlock_.getRotationCenterXValue() / pixelPerUnit
					, (int)baseBlock_.getRotationCenterYValue() / pixelPerUnit   ), 
				StandardOriginTypes.CENTER,
				bSetAsActive,
				480,
				360
				);
	}
	
	public void addCostumeTo(GlitterStage result, S2ResourceCreator resource)
	{
		int layerIndex = baseBlock_.getBaseLayerIDValue();
		// Unlike the sprite variant, this passes the whole JSON block on instead of unpacking
		// name, resolution and center here.
		GlitterImage newImage = resource.buildImageOrNull(layerIndex, baseBlock_.getBitmapResolutionValue());
		if (newImage != null)
		{
			result.addCostume(
				newImage,
				baseBlock_
				);
		}
	}
	
	
	
}
