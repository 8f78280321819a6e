/*
 * Collects, in order, the Scratch 2 statements of one block body as SB2ItemI entries. Statements
 * arrive either from a blueprint command set, which instructs an S2BCommandSetTarget wrapping this
 * set, or from the add methods, which build tuple blocks and append them. Later,
 * createAppendToItem or createArrayedItem wraps the list as an item that emits JSON. The list is
 * read when the JSON is built, not when the wrapper is created, so statements added afterwards are
 * still emitted.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPContinuousBlockSet;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.general.SimpleVector;

import shell.library.ListJSONArrayStore;

public class S2BCommandSet  
{
	/**
	 * Statements are emitted in insertion order.
	 */
	private final SimpleVector<SB2ItemI>	   statements_	= new SimpleVector<SB2ItemI> (); 

   //----------------------------------------------------------
   private static final class StatementLink
   {
      private final SB2ItemI        item_;
      private final StatementLink   previous_;
      
      public StatementLink( SB2ItemI item, StatementLink previous )
      {
         item_     = item;
         previous_ = previous;
      }
      
      public void buildJSONX ( ListJSONArrayStore commands, SBExportParent scripts )
      {
         // Walking back to the oldest link first makes items come out in the order they were
         // linked. The recursion goes one level deeper per link.
         if ( previous_ != null )
            previous_.buildJSONX(commands, scripts);
         
         item_.buildJSONX(commands, scripts );
      }
   }
   
   
	public S2BCommandSet(  )
	{
	}
	
	
	
	public int    getStatementCount () { return statements_.size(); }
	
	public void addLocalBlockCall ( String functionAccessID, SB2ItemI[] scratchArgs )
	{
		// This passes a string item holding the access ID, joined with the arguments through
		// SB2ItemI.appendFront, to the "call" block.
		addFunctionCall ( "call", 
				SB2ItemI.appendFront ( new SB2ItemI.StringExp(functionAccessID ), scratchArgs ) );
	}

	
	public void reset() 
	{
		// This empties the list so the set can be filled again; wrappers created earlier will then
		// emit the new contents.
		statements_.removeAllElements();
	}
	
	
	public S2BCommandSet(BCommandSet commandSet, S2BBuildEnvironment environment) 
	{
		// The blueprint fills this set by instructing an S2BCommandSetTarget that wraps it and the
		// environment.
		receive ( commandSet, environment );
	}
	public S2BCommandSet ( BPContinuousBlockSet commandSet, S2BBuildEnvironment environment )
	{
	   receive ( commandSet, environment );
	}
	
	public void receive ( BCommandSet commandSet, S2BBuildEnvironment environment )
	{
		commandSet.instruct(new S2BCommandSetTarget ( this, environment ));
	}
	
	public void receive ( BPContinuousBlockSet commandSet, S2BBuildEnvironment environment )
   {
	   commandSet.instruct(new S2BCommandSetTarget(this, environment ));
   }

	
	public boolean isEmpty() 
	{
		if ( statements_ == null || statements_.size() == 0 )
			return true;
		else
			return false;
	}
	
	
	/**
	 * This appends a block with room for parameterCount values and returns it so the caller can
	 * fill them in.
	 */
	public SB2TupleBlock addFunctionCall ( String functionID, int parameterCount )
	{
	   SB2TupleBlock block = new SB2TupleBlock( functionID, false, parameterCount );
		addStatement(block);
		
		return block;
	}
	
	public SB2TupleBlock addFunctionCall( String functionID, SB2ItemI...values )
	{
	   SB2TupleBlock block = new SB2TupleBlock ( functionID, false, values );
      addStatement(block);
      return block;
	}
	
	public void addIfBlock ( SB2ItemI conditionalSBValue, S2BCommandSet trueSBCommands )
	{
	   // The true branch becomes a nested array. It reads trueSBCommands only when JSON is built,
	   // so statements added to it later still appear.
	   addFunctionCall( "doIf", conditionalSBValue, trueSBCommands.createArrayedItem() );
		
		}

	public void addBroadcastSceneRootInitiate( SceneIndex sceneIndex, S2BBuildEnvironment environment)
	{
		addFunctionCall ( "broadcast:", 
		      new SB2ItemI[]
		            { 
		              new SB2ItemI.StringExp( environment.getSceneRootInititateMessageID(sceneIndex) ) 
		            }	);
	}
	public void addGoScene( SceneIndex sceneIndex, S2BBuildEnvironment environment ) 
	{
		// The trigger-source update is appended before the broadcast, so the scene's receivers see
		// this object as the source.
		environment.addSetTriggerSourceIndex ( environment.getContainerObjectIndex(), this );
		addBroadcastSceneRootInitiate ( sceneIndex, environment );
		
	}
   public SB2TupleBlock addFunctionCall ( String functionID, String literal  )
	{
	   SB2TupleBlock block = 
	      new SB2TupleBlock ( functionID, false, new SB2ItemI[] { new SB2ItemI.StringExp(literal ) } );
		addStatement( block );
		
		return block;
	}

	public void addPairBlock( SB2ItemI first, SB2ItemI second ) 
	{
      addStatement ( new SB2PairBlock(first, second) );
	}


	/**
	 * Every add method ends here, so this list fixes the order in which statements are emitted.
	 */
	public void addStatement( SB2ItemI item ) 
	{
	   statements_.addElement( item );
	}



	public void addSetVariableGeneral( String variableName, SB2ItemI value ) 
	{
		addFunctionCall("setVar:to:", 
				new SB2ItemI.StringExp(variableName), value);	
	}
	
	
	//---------------------------------------------------------------------
	
	// Writes the statements directly into the given array
	public final SB2ItemI createAppendToItem()
	{
		return new AbstractNonPrimitiveSB2Item()
		{
			@Override
			public void buildJSONX(ListJSONArrayStore commands, SBExportParent scripts)
			{
				for ( SB2ItemI item : statements_ )
				{
					item.buildJSONX(commands, scripts);
				}		
			}
		};
	}

	
	// Writes the statements into a new nested array
	public final SB2ItemI createArrayedItem()
	{
		return new AbstractNonPrimitiveSB2Item()
		{
			@Override
			public void buildJSONX(ListJSONArrayStore commands, SBExportParent scripts)
			{
				// This is where the nesting level is created.
				ListJSONArrayStore block = commands.addArrayValue();
				for ( SB2ItemI item : statements_ )
				{
					item.buildJSONX(block, scripts);
				}		
			}
		};
	}
}
