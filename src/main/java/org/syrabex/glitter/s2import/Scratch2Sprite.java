/*
 * Wraps one sprite entry of the project JSON and converts it into a Glitter sprite. Construction
 * wraps each costume together with its layer from the resource tracker. Conversion writes a
 * rotation statement and the sprite's scripts, variables and lists into a script buffer, then
 * looks up the sprite's project-wide ID. It passes costumes, ID and script text to
 * GlitterSprite.buildFromScratch2JSON.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.s2script.GlitterTestPrettyPrinter;
import org.syrabex.glitter.s2script.ScratchNameTracker;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.glitter.walnut.json.base.S2CostumeJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ListJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2SpriteJSONBlock;
import org.syrabex.glitter.walnut.json.base.S2VariableJSONBlock;
import org.syrabex.glitter.walnut.json.object.types.LayerType;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class Scratch2Sprite
{

	private final S2SpriteJSONBlock baseJSON_;
	private final Scratch2Costume[] costumes_;
	/**
	 * The sprite's position in the JSON sprite list, used to create its per-sprite name tracker.
	 */
	private int spriteNumber_;
	
	public Scratch2Sprite(S2SpriteJSONBlock baseJSON, Scratch2ResourceTracker tracker, int spriteNumber)
	{
		this.baseJSON_ = baseJSON;
		this.spriteNumber_ = spriteNumber;
		S2CostumeJSONBlock[] costumeJSONs = baseJSON.getCostumesValueNotNull();
		costumes_ = new Scratch2Costume[costumeJSONs.length];
		// Filled from the end but by the same index, so costume i matches JSON costume i. Every
		// lookup records layer usage in the tracker, and an out-of-range layer ID leaves the
		// costume with a null layer.
		for (int i = costumeJSONs.length-1;i>=0;i--)
		{
			S2CostumeJSONBlock c = costumeJSONs[i];
			Scratch2Layer layer = tracker.obtainLayerQuiet(c.getBaseLayerIDValue());
			costumes_[i] = new Scratch2Costume( c , layer);
		}
	}

	
	public String getSpriteName()
	{
		return baseJSON_.getObjectNameValue();
	}

	
	public void createGlitterSprites(LayerType layerIndex, GlitterDataBuilder target, S2ResourceCreator resourceCreator, final Scratch2Project project, ScratchGlobalNameTracker nameTracker, GlitterProjectBundle relatedProject)
	{
		
		S2ScriptBaseJSONBlock[] scripts = baseJSON_.getScriptsValueNotNull();
		
	
		SimpleStringBufferBasedPrettyPrinter baseScriptBuffer = new SimpleStringBufferBasedPrettyPrinter();
		S2VariableJSONBlock[] variables= baseJSON_.getVariablesValueNotNull();
		S2ListJSONBlock[] lists = baseJSON_.getListsValueNotNull();

		final String spriteScratchID = baseJSON_.getObjectNameValue();
		ScratchNameTracker spriteNameTracker = new ScratchNameTracker.Sprite( nameTracker, spriteNumber_ );

		GlitterTestPrettyPrinter scriptBuffer = new GlitterTestPrettyPrinter(spriteNameTracker);

		// The rotation statement is written before the scripts, so it opens the generated code;
		// any style other than "leftRight" or "none" gets normal rotation.
		if (baseJSON_.getRotationStyleValue().equals("leftRight"))
		{
			scriptBuffer.pnoargsfunctionstatement("makeLeftRightRotate");
		}
		else if (baseJSON_.getRotationStyleValue().equals("none"))
		{
			scriptBuffer.pnoargsfunctionstatement("makeNoRotate");
		}
		else
		{
			scriptBuffer.pnoargsfunctionstatement("makeNormalRotate");
		}
		
		// The anonymous source captures this sprite's Scratch name, so createObjectScripts
		// resolves variables against commands matching that sprite.
		S2ImportUtil.VarCommandSource varCommandSource = new S2ImportUtil.VarCommandSource()
		{	
			@Override
			public Scratch2Command getVarCommandQuiet(String varBaseName)
			{
				//Only sprite specific variables
				return project.getCommandForSpriteVariableQuiet( spriteScratchID, varBaseName );
			}
		};
		
		S2ImportUtil.createObjectScripts(scripts, variables, lists, scriptBuffer, varCommandSource, project);
		
		// Converting through the project reserves the ID, so a later sprite whose name sanitizes
		// to the same text gets a suffixed one.
		String nameToUse = project.getProjectConvertedObjectID(baseJSON_.getObjectNameValue());
		Debug.println("SPRITE NAME TO USE:", nameToUse,"  compared to ",baseJSON_.getObjectNameValue());
		// The script text is taken here, before scriptBuffer.build writes into the separate
		// buffer.
		GlitterSprite.buildFromScratch2JSON(resourceCreator,costumes_,nameToUse,baseJSON_,scriptBuffer.toString(),layerIndex,relatedProject.getBaseData());
		
		scriptBuffer.build(baseScriptBuffer);
	}
	
	
	
	
}
