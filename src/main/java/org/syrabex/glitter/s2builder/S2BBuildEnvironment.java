/*
 * Holds the context one script or function body needs while it is converted to Scratch 2 blocks.
 * Most methods pass straight through to the SBExportParent. Two things are kept locally: the
 * containing object, used for variable visibility checks, and a BlockTypeHandlerI, which decides
 * how local parameters are named. A single instance is shared by all the builders working on one
 * body, so warnings, errors and registrations all flow to the same parent.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BPParametersSourceI;
import org.syrabex.glitter.exceptions.NotApplicableInObject;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.s2export.SB2VariableStore;
import org.syrabex.glitter.s2export.SystemList;
import org.syrabex.glitter.s2export.SystemVariable;
import org.syrabex.solar.language.CompileObjectMark;


public class S2BBuildEnvironment 
{
	/**
	 * This is the object whose scripts are being built, and it is compared with a variable's
	 * container to decide access.
	 */
	private final ObjectIndex          containingObjectIndex_;
   private final SBExportParent	   	   parent_;
	/**
	 * This handler is used where no function parameters exist. A parameter lookup prints the stack
	 * and returns a placeholder name instead of failing.
	 */
	public 	static final BlockTypeHandlerI	GENERAL_EVENT_HANDLER = new BlockTypeHandlerI() 
	{ 	
		@Override
      public String getParameterName( LocalParameterIndex parameterIndex) 
		{
			Thread.dumpStack();
			return "*PARAMETER NOT IN FUNCTION*";
		}
	};
	/**
	 * Parameter names are resolved through this handler, which is either GENERAL_EVENT_HANDLER or
	 * a FunctionTypeHandler.
	 */
	private final BlockTypeHandlerI 		blockTypeHandler_;
	
	
	public S2BBuildEnvironment ( ObjectIndex       containingObjectIndex, 
			                       BlockTypeHandlerI blockTypeHandler,
			                       SBExportParent parent )
	{
		containingObjectIndex_ = containingObjectIndex;
		blockTypeHandler_      = blockTypeHandler;
      parent_ = parent;
	}
   
   
   //------------------------------------------------------------------------
	public static final class FunctionTypeHandler implements BlockTypeHandlerI
	{		
		private final BPParametersSourceI		   function_;
		
		public FunctionTypeHandler ( BPParametersSourceI function )
		{
			function_ = function;
		}
		
		@Override
		public String getParameterName(LocalParameterIndex parameterIndex) 
		{
			// The name comes from the function blueprint, so it matches the parameter names
			// declared in that function's definition.
			return function_.getLocalParamterStrictID ( parameterIndex );
		}
	}
   //------------------------------------------------------------------------

	
	public interface BlockTypeHandlerI
	{
		public String getParameterName ( LocalParameterIndex parameterIndex ); 
	}
   
   //------------------------------------------------------------------------
   public void logFunctionNotAvailable ( String functionName )
   {
      // The parent keeps the log, so reports from every environment end up in one place.
      parent_.logFunctionNotAvailable(functionName);
   }
   
	public void           registerNeedSceneIndex  ()
	{
		parent_.registerNeedSceneIndex ();
	}
   
   public SystemVariable registerNeedCloneMarker () throws NotApplicableInObject
   {
      // This asks the parent for details of its own object. It can throw NotApplicableInObject,
      // which callers must handle.
      return parent_.getMyDetails().registerNeedCloneMarker();
   }
   public SystemVariable registerNeedGlobalObjectID () throws NotApplicableInObject
   {
      return parent_.getMyDetails().registerNeedGlobalObjectID();
   }
	public void 				registerNeedTriggerSource ()
	{
		parent_.registerNeedTriggerSource ();
	}
	
	public SB2TupleBlock   createTriggerSourceIndexExpression ()
	{
		return parent_.createTriggerSourceIndexExpression ();
	}
   
   public SB2TupleBlock  createReadSceneIndexExpression ()
   {
      return parent_.createReadSceneIndexExpression();
   }
   
   public void addSetSceneIndex ( SceneIndex value, S2BCommandSet targetSet )
   {
      parent_.addSetSceneIndex(value, targetSet);
   }
   public void addSetTriggerSourceIndex ( ObjectIndex value, S2BCommandSet targetSet )
   {
      parent_.addSetTriggerSourceIndex(value, targetSet);
   }
	public boolean isAbleToAccessVariable ( VariableIndex target )
	{
		// The check is a reference comparison on ObjectIndex. A variable from another object is
		// reachable only if it is globally visible; for example, another sprite's non-global
		// variable gives false.
		if ( target.getContainerIndex() != containingObjectIndex_ 
	   		&&( ! target.isObjectGloballyVisible() ) )
			return false;
		else
			return true;
	}
	
	public String getVariableScratchName ( VariableIndex varIndex )
	{
		return parent_.getVariableScratchName(varIndex);
	}
		
	public final SB2VariableStore   getVariableDirect		   ( VariableIndex	   index           ) 
	{
		return parent_.getVariableDirect(index);
	}

	/**
	 * This applies exactly the same container-or-global rule as isAbleToAccessVariable.
	 */
	public boolean isLocallyAccessible(VariableIndex variableIndex)
	{
		if ( variableIndex.getContainerIndex() != containingObjectIndex_ 
			&&( ! variableIndex.isObjectGloballyVisible() ) )
			return false;
		else
			return true;
	}

	public String getObjectScratchUsedName(ObjectIndex objectIndex) 
	{
		return parent_.getObjectDetails(objectIndex).getObjectAccessName();
	}

	/**
	 * The result depends on the handler given at construction, so the same index resolves
	 * differently inside a function and inside an event script.
	 */
	public String getLocalParamterScratchID(LocalParameterIndex parameterIndex) 
	{
		return blockTypeHandler_.getParameterName ( parameterIndex );
	}

	public String getFunctionScratchID (	LocalFunctionIndex   functionIndex  ) 
	{
		return parent_.getFunctionScratchID(functionIndex);
	}

	public String getMessageID( MessageIndex messageIDIndex) 
	{
		return parent_.getMessage ( messageIDIndex ).getID();
	}
	

	public String getSceneSetupMessageID(SceneIndex sceneIndex) 
	{
		return parent_.getSceneSetupMessageID(sceneIndex);
	}

	public String getSceneStartMessageID(SceneIndex sceneIndex) 
	{
		return parent_.getSceneStartMessageID(sceneIndex);
	}
	
	   
   public String getSceneRootInititateMessageID ( SceneIndex sceneIndex )
   {
      return parent_.getSceneRootInititateMessageID(sceneIndex);
   }

	public String getSpriteScratchUsedName ( BaseSpriteIndexType targetObject ) 
	{
		return parent_.getSpriteDetails(targetObject).getObjectAccessName();
	}

	public String getSoundAccessName(SoundIndex sound)
	{
		return parent_.getSoundAccessName(sound);
	}

	public ObjectIndex getContainerObjectIndex ()
	{
		return containingObjectIndex_;
	}



	public boolean isClonable() 
	{
		// This reports whether the object being built can be cloned, as read from the parent's
		// details for that object.
		return parent_.getMyDetails().isCloneable();
	}

	public void addWarning ( String message )
	{
		parent_.addWarning ( message );
	}
	public void addWarning ( String message, CompileObjectMark parseMark )
	{
		parent_.addWarning(message, parseMark);
	}
	public void addError   ( String message )
	{
		parent_.addError ( message );
	}
	public void addError   ( String message, CompileObjectMark parseMark )
	{
		parent_.addError(message, parseMark);
	}

	public void addNetWarning() 
	{
		// This always adds the same fixed warning text through the parent.
		parent_.addWarning( "Net functions not available in Scratch export" );				
	}
	
	public void addC64CodeError(CompileObjectMark parseMark) {
		parent_.addC64CodeError(parseMark);
	}

    public SystemList getSpriteConstructorParamList (BaseSpriteIndexType spriteIndex ) {
        return parent_.getSpriteConstructorParamList(spriteIndex);
    }   
}
