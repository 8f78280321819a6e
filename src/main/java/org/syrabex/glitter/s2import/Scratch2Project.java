/*
 * Supplies the script converter with name translations and variable lookups for one conversion
 * run. Object and message names each go through their own matchup tool, which gives every Scratch
 * name one Glitter ID that stays fixed for later requests. Block IDs map to names set by the
 * converter. Variable lookups search the project's top-level command list.
 */
package org.syrabex.glitter.s2import;

import java.util.HashMap;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.s2script.S2ScriptEnvironment;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

public class Scratch2Project implements S2ScriptEnvironment
{

	private final Scratch2Command[] commands_;
	
	private final IDMatchupTool 		messageMatchup_;
	
	private final IDMatchupTool objectMatchup_;
	
	/**
	 * Holds the names assigned with setBlockName; getBlockName returns null for an ID never set,
	 * and setting an ID again overwrites it.
	 */
	private final HashMap<String,String> blockMatchup_ = new HashMap<String, String>();
	
	
	public Scratch2Project(Scratch2Command[] commands)
	{
		this.messageMatchup_ =  new IDMatchupTool(); 
		this.objectMatchup_ = new IDMatchupTool();
		// Reserving these first keeps "stage" and "this" out of reach of generated object IDs and
		// maps the Scratch stage and self references onto them.
		objectMatchup_.forceMatchup("Stage", "stage");	
		objectMatchup_.forceMatchup("_myself_", "this");	
		commands_ = commands;
	}
	
	/**
	 * Scans from the last command down, so when several commands match, the last one in the array
	 * wins; null when none matches.
	 */
	public Scratch2Command getCommandForSpriteVariableQuiet(String spriteName, String varBaseName )
	{
		for (int i = commands_.length - 1; i >= 0; i--)
		{
			Scratch2Command c = commands_[i];
			if (c.isMatchingVariableCommand(spriteName,varBaseName))
			{
				return c;
			}
		}
		return null;
	}

	
	/**
	 * 
	 * Maps Scratch names to unique Glitter IDs.
	 * 
	 */
	private final static class IDMatchupTool
	{
		private final HashMap<String,String> iDMatchup_ = new HashMap<String,String>();
		
		private final SimpleVector<String> usedGlitterIDs_ = new SimpleVector<String>();
		
		/**
		 * Only generated matchups are recorded here; forced ones are in the map and the used IDs
		 * but not in getAllMatchups.
		 */
		private final SimpleVector<ScratchIDMatchup> allMatchups_ = new SimpleVector<ScratchIDMatchup>();
		
		public IDMatchupTool(  )
		{
		}

		public ScratchIDMatchup[] getAllMatchups()
		{
			Debug.println("Getting matchups:",allMatchups_);
			return allMatchups_.copyInto(new ScratchIDMatchup[allMatchups_.size()]);
		}
		
		public void forceMatchup(String key, String value)
		{
			iDMatchup_.put(key, value);
			usedGlitterIDs_.add(value);
		}
		
		/**
		 * A known name returns its stored ID. A new one is sanitized and, if that ID is taken,
		 * suffixed _0, _1 and so on until free: with "stage" reserved, a name that sanitizes to
		 * "stage" becomes "stage_0". Each check is a linear scan of the used IDs.
		 */
		public String getGlitterName( String scratchName )
		{
			Debug.println("REQUEST MESSAGE:",scratchName);
			String current = iDMatchup_.get(scratchName);
			if (current != null)
			{
				return current;
			}
			else
			{
				String glitter = GlitterUtils.getSanitizedID(scratchName);
				String base = glitter;
				int index = 0;
				while (usedGlitterIDs_.containsByEquality(glitter))
				{
					glitter = base + "_" +  index;
					index++;
				}
				Debug.println("ADDING MATCHUP:",scratchName,"  ",glitter);
				usedGlitterIDs_.add(glitter);
				allMatchups_.add( new ScratchIDMatchup( scratchName, glitter ));
				iDMatchup_.put(scratchName, glitter );	
				return glitter;
			}
		}

		/**
		 * Returns all the names currently used.
		 */
		public String[] getUsedNames()
		{
			return usedGlitterIDs_.copyInto(new String[usedGlitterIDs_.size()] );
		}

	
		
	}

	@Override
	public String getProjectConvertedObjectID( String spriteScratchName )
	{
		return this.objectMatchup_.getGlitterName( spriteScratchName );
	}
	
	
	@Override
	public String getGlitterMessageName(String scratchName )
	{
		Debug.println("Get message name:",hashCode());
		return this.messageMatchup_.getGlitterName( scratchName );
	}

	
	public String[] getGlitterMessageNames()
	{
		return this.messageMatchup_.getUsedNames();
	}



	public ScratchIDMatchup[] getMessageMatchup()
	{
		Debug.println("Get message matchups:",hashCode());
		return this.messageMatchup_.getAllMatchups();
	}
	
	@Override
	public void setBlockName(String blockID, String newName)
	{
		this.blockMatchup_.put(blockID, newName);
	}
	
	@Override
	public String getBlockName(String blockID)
	{
		return this.blockMatchup_.get(blockID);
	}

	/**
	 * Same search as for sprites, using the stage's Scratch name "Stage".
	 */
	public Scratch2Command getCommandForStageVariableQuiet(String varBaseName)
	{
		for (int i = commands_.length - 1; i >= 0; i--)
		{
			Scratch2Command c = commands_[i];
			if (c.isMatchingVariableCommand( "Stage",varBaseName ))
			{
				return c;
			}
		}
		return null;
	}



	
}
