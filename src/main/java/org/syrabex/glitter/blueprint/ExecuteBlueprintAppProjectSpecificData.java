/*
 * Gathers project-wide data for running a blueprint app: a scene-sprite detail table filled by
 * index, an optional start scene, the final sound list and the sprite builds. getUsedSounds
 * narrows the sounds to those a build references, and getSpriteIndexByName resolves a sprite name
 * against the builds.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.compiled.GSoundBuild;
import org.syrabex.glitter.compiled.GSpriteBuild;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.InSetLookup;

import shell.base.ShellGUIDRef;

public class ExecuteBlueprintAppProjectSpecificData
{
	private final BPSceneSprite[] sceneSpriteDetails_;
	private final ShellGUIDRef startSceneOrNull_;
    private final BPSound[] soundsFinal_;
    private final InSetLookup soundLookup_;
	private final GSpriteBuild[] spriteBuilds_;

	public ExecuteBlueprintAppProjectSpecificData(int numberOfSceneSprites,ShellGUIDRef startSceneOrNull,BPSound[] soundsFinal,GSpriteBuild[] spriteBuilds)
	{
		startSceneOrNull_ = startSceneOrNull;
		soundsFinal_ = soundsFinal;	
		spriteBuilds_ = spriteBuilds;
		
        sceneSpriteDetails_ = new BPSceneSprite[ numberOfSceneSprites ];
        
        int totalSoundCount = soundsFinal_.length;
        
        // The lookup is sized to the full sound list and reused, being cleared and refilled by
        // every getUsedSounds call.
        soundLookup_ = new InSetLookup(totalSoundCount);

	}

    /**
     * For example, with 5 sounds and usages referring to indices 3, 1 and 3, the loop marks {1,3}
     * and the result is [sounds[1], sounds[3]], in ascending index order with each index taken
     * once.
     */
    public BPSound[] getUsedSounds(GSoundBuild[] soundUsages)
    {
    	int totalSoundCount = soundsFinal_.length;
    	
        InSetLookup soundSet = soundLookup_;
        
        soundSet.setEmpty();

        for (int i=soundUsages.length-1; i>=0; --i)
        {
            GSoundBuild usage = soundUsages[i];

            soundSet.addValue( usage.getSoundIndex().getIndex() );
        }

        // Number used by the app build.

        BPSound[] result = new BPSound[soundSet.size()];

        int nextIndex = 0;

        for (int i=0; i<totalSoundCount; ++i)
        {
        	if ( soundSet.isInSet(i) )
        	{
        		   result[nextIndex++] = soundsFinal_[i];
        	}
        }

        return result;
    }


	/**
	 * True only when a start-scene reference exists and reports itself set.
	 */
	public boolean isHasStartScene()
	{
		if ( (startSceneOrNull_!=null) && (startSceneOrNull_.isSet()) )
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	public BPSceneSprite getSceneSpriteDetails(GlobalSceneSpriteIndex globalSceneObjectIndex)
	{
		return sceneSpriteDetails_[ globalSceneObjectIndex.getLookupIndex() ];
	}


	public void setSceneSpriteDetails(GlobalSceneSpriteIndex globalSceneObjectIndex,BPSceneSprite details)
	{
		sceneSpriteDetails_[ globalSceneObjectIndex.getLookupIndex() ] = details;		
	}

	
	/**
	 * Returns the internal array itself, so changes to it alter this object's table.
	 */
	public BPSceneSprite[] getSceneSpriteDetailsFinal()
	{
		return sceneSpriteDetails_;
	}


	/**
	 * Searches from the last build to the first, so when several builds match, the one with the
	 * highest index wins; if none matches, the sprite-not-found ParsingException is thrown.
	 */
	public BaseSpriteIndexType getSpriteIndexByName(String nameValue) throws ParsingException
    {
		for (int i = spriteBuilds_.length-1; i>=0; --i)
		{
			
			if ( spriteBuilds_[i].isMatchingLookupName(nameValue) )
			{
				return spriteBuilds_[i].getSpriteIndex();
			}
		}
		
		throw GlitterCompileErrors.createSpriteNotFoundByName(nameValue);
    }
	
}
