/*
 * Turns one costume JSON entry into a costume on a sprite or stage, loading its image through the
 * resource tracker by asset id and bitmap resolution. A missing image is logged with a stack trace
 * and the costume is skipped, so no exception reaches the caller.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.gamecom.general.FixedIntVector;
import org.syrabex.glitter.global.origin.StandardOriginTypes;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.walnut.json.s3.base.S3CostumeJSONBlock;
import org.syrabex.solar.general.SimpleLogger;

public final class Scratch3Costume {

	public Scratch3Costume(S3CostumeJSONBlock baseBlock){
		baseBlock_ = baseBlock;
	}

	/**
	 * Null entries are skipped but still counted, so currentIndex refers to array position. Only
	 * the entry at that position is made current; an index outside the array makes none current.
	 */
	public static final void importScratch3(
			Scratch3Costume[] costumeData
			, GlitterSprite result
			, Scratch3ResourceTracker resources
			, int currentIndex
			){
		int costumeCount = costumeData.length;

		for (int i = 0; i < costumeCount; i++){
			Scratch3Costume costume = costumeData[i];

			if (costume != null){
				costume.addCostumeTo(result, resources, (i == currentIndex));
			}
		}
	}
	
	public void addCostumeTo(GlitterSprite result, Scratch3ResourceTracker resourceTracker, boolean makeCurrentCostume){
		String assetID = baseBlock_.getAssetIdValue();
		int resolution = baseBlock_.getBitmapResolutionValue();
		GlitterImage costumeImage = resourceTracker.createImageOrNull
				(
						assetID
						, resolution
				);

		if (costumeImage != null){
			result.addCostume(
					baseBlock_.getCostumeNameValue()
					, costumeImage
					, resolution
					, new FixedIntVector<>(
							(int) (baseBlock_.getRotationCenterXValue() / resolution)
							, (int) (baseBlock_.getRotationCenterYValue() / resolution))
					, StandardOriginTypes.CENTER
					, makeCurrentCostume
					, 480
					, 360
					);
		}
		else {
			SimpleLogger.le("Could not find image resource for sprite costume:" + assetID);
			Thread.dumpStack();
		}
	}

	/**
	 * The stage variant passes the whole JSON block, so the stage reads the costume's name and
	 * centre itself.
	 */
	public void addCostumeTo(GlitterStage result, Scratch3ResourceTracker resourceTracker, boolean makeCurrentCostume){
		String assetID = baseBlock_.getAssetIdValue();
		int resolution = baseBlock_.getBitmapResolutionValue();
		GlitterImage costumeImage = resourceTracker.createImageOrNull
				(
						assetID
						, resolution
				);

		if (costumeImage != null){
			result.addCostume(costumeImage, baseBlock_, makeCurrentCostume);
		}
		else {
			SimpleLogger.le("Could not find image resource for stage costume:" + assetID);
			Thread.dumpStack();
		}
	}

	private final S3CostumeJSONBlock baseBlock_;
}
