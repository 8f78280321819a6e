/*
 * Pairs one event's type with its converted command set and its Scratch canvas position. The
 * blueprint constructor lets an S2EventTargetBuilder visit the event definition to produce both
 * type and commands. buildJSONX then asks the export parent to turn them into a script block and
 * stores the result.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BPRootItem;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;

public class S2BRootItemBlock 
{
	private final S2EventType     type_;
	private final S2BCommandSet	 commands_;
   private final int             scratchY_;
   private final int             scratchX_;
	
	public S2BRootItemBlock( BPRootItem eventDef, ObjectIndex index, SBExportParent parent ) 
	{
	   scratchX_ = eventDef.getScratchX ();
      scratchY_ = eventDef.getScratchY ();
      S2EventTargetBuilder targetBuilder = new S2EventTargetBuilder( index, parent );
      // The builder must visit the definition before getCommands and getType are read, because
      // both come from that visit.
      eventDef.instructItemHandler( targetBuilder );
      commands_ = targetBuilder.getCommands();
      type_     = targetBuilder.getType();
	}


   public S2BRootItemBlock(S2EventType type, S2BCommandSet commands, int scratchX, int scratchY) 
	{
	   scratchX_ = scratchX;
      scratchY_ = scratchY;
		commands_ = commands;
      type_ = type;
	}

	
   /**
    * This returns null when the event type does not define the given block.
    */
   public S2FunctionDefDetails getBlockDetailsQuiet ( LocalFunctionIndex blockDefIndex )
	{
	   S2FunctionDefDetails definitionDetails = type_.getBlockDetailsIfMatching(blockDefIndex);
		
		if ( definitionDetails != null )
			return definitionDetails;
		else	
			return null;
	}
	

	public S2BCommandSet getCommands ()
	{
		return commands_;
	}

	
	public void buildJSONX ( SBExportParent scripts, ScriptJSONContainer scriptStore )
	{
	   // The script JSON is created by the parent and then registered with the store; both steps
	   // are needed for the script to appear in the output.
	   S2ScriptBaseJSONBlock scriptJSON = scripts.addEventScript ( type_, commands_, scratchX_, scratchY_ );
		scriptStore.addScriptJSON(scriptJSON);
	}
}
