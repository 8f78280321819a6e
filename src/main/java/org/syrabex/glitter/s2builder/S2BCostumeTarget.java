/*
 * Adds costumes to a Scratch 2 JSON export for either the stage or a sprite. Each factory captures
 * the destination JSON block in a JSONTarget lambda, so addToExport can stay the same for both.
 * addToExport registers the image with the exporter, scales the costume centre by the image's
 * pixel density, builds an S2CostumeJSONBlock and hands it to the target.
 */
package org.syrabex.glitter.s2builder;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.glitter.blueprint.BPCostumeExportTargetI;
import org.syrabex.glitter.exportimage.CostumeExportInfo;
import org.syrabex.glitter.exportimage.ImagesExporter;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScratchRootJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.general.Debug;

public class S2BCostumeTarget implements BPCostumeExportTargetI
{
	/**
	 * This is the destination the built costume JSON goes to, fixed by whichever factory created
	 * the instance.
	 */
	private         JSONTarget                 target_;
	private 		 Scratch2BuilderBase        builderBase_;
	private			 final ImagesExporter       imageExport_;

	private interface JSONTarget
	{
		 public void  addCostumeJSON    ( S2CostumeJSONBlock costumeJSON );
	}
	
	
	/**
	 * The constructor is private, so instances come only from the two factories, each of which
	 * binds the target and builder base to the same JSON block.
	 */
	private S2BCostumeTarget ( ImagesExporter imageExport, 
									   JSONTarget     target,
									   Scratch2BuilderBase  builderBase
									  )
	{
		imageExport_ = imageExport;
		target_      = target; 
		builderBase_ = builderBase;
	}
	
	public static final S2BCostumeTarget createForStage ( final ImagesExporter imageExport, 
														   					 final S2ScratchRootJSONBlock mainJSON )
	{
		return new S2BCostumeTarget ( imageExport, costumeJSON-> { mainJSON.addCostumesValue( costumeJSON );}, 
											   mainJSON.getBuilderBase () );
	}
	

	public static final S2BCostumeTarget createForSprite( final ImagesExporter imageExport, 
			 			 										 final S2SpriteJSONBlock	 mainJSON
			 														) 
	{
		return new S2BCostumeTarget ( imageExport, costumeJSON-> { mainJSON.addCostumesValue( costumeJSON);  } , 
										   mainJSON.getBuilderBase()
										  );
	}	
	
	
	@Override
   public void addToExport( CostumeIndex costumeIndex, 
						 		   String costumeName, 
						 		   OVector<EffectiveUnits> centerInImage, 
						 		   GlitterImage          image ) 
	{
		// Registering the image with the exporter supplies the image index and MD5 written into
		// the costume entry.
		CostumeExportInfo exportInfo = image.registerImage(imageExport_ );
		
		int pixelResolution = image.getPixelDensity();
		 
		// The centre is scaled from effective units to pixels and truncated; for example, dx 12.5
		// at density 2 gives originX 25.
		int originX = (int) (centerInImage.getDX() * pixelResolution );
		int originY = (int) (centerInImage.getDY() * pixelResolution );
		
		Debug.finishMeMarker();
		S2CostumeJSONBlock costumeJSON = 
				new S2CostumeJSONBlock ( builderBase_,
											    costumeName, 
												 exportInfo.getImageIndex ().getIndex (), 
												 exportInfo.getMD5ForScratch(), 
												 pixelResolution,
												 originX,
												 originY );
		
		target_.addCostumeJSON    ( costumeJSON );		
	}
}
