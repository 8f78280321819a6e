/*
 * Produces one java.lang.String parameter for a string attribute and passes it as an argument to a
 * method call held by the parent. The attribute name comes from the parent of the linked
 * StringTypeJavaImplementation_2 peer, not from this object's own parent. setLinks therefore has
 * to supply both links before buildPrimary, and buildPrimary has to run before finishPrimary.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.bones.base.TypeSettable;
import org.syrabex.solar.general.SimpleStringBuffer;

final public class StringTypeJavaImplementation_3
{
	
	public    String fULL_NAME_		= "[Dual indirection]Attribute:StringType";
	public ZenrorenDesignMainJavaBuilder				base_;
	public boolean							doOutput_;
	public StringTypeJavaImplementation_3				thisHack_;
	public int								myRecordIndex_;
	
	
	// We *must* have the parent to write into...
	public AttributeJavaImplementation_3 parent_;
	

	// Standard parameters...
	public ParameterVariable  value0ParameterVariable_;
	

	// Peer interfaces
	public StringTypeJavaImplementation_2    globalPeer_;
	

	
	/**
	 * Both links stay null until setLinks is called.
	 */
	public StringTypeJavaImplementation_3(ZenrorenDesignMainJavaBuilder base,boolean doOutput,int myRecordIndex)
	{
		myRecordIndex_ =	myRecordIndex;
		base_ =				base;
		doOutput_ =			doOutput;
		thisHack_ =			this;
	}
	
	
	public final  ZenrorenDesignMainJavaBuilder getBuilderBase()
	{
		return base_;
	}
	
	public final  void 				setup()
	{
	}
	
	public final  void 				doSearches()
	{
	}
	
	public final  void 				buildPrimary(BPackage packageAccessBase)
	{
		BPackage								packageAccess=	packageAccessBase;
		
		// doSearches is empty, so only buildElementSet does any work here.
		doSearches();
		buildElementSet(packageAccess);
		
		doSearches();
		doSearches();
	}
	
	public final  void 				finishPrimary()
	{
		finishElementSet();
	}
	
	
	// Element Set
	public final void			buildElementSet(BPackage packageAccess)
	{
		// Built from the same attribute name the peer uses for its own parameters, plus Value, so
		// this name matches theirs.
		SimpleStringBuffer value0Buffer = new SimpleStringBuffer();
		{
			value0Buffer.appendDecapitalised(globalPeer_.parent_.attributeNameValue_);
			value0Buffer.append("Value");
		}
		String				value0Name				= value0Buffer.toString();
		value0ParameterVariable_		= new ParameterVariable(value0Name);
	}
	
	
	public final void	finishElementSet()
	{
		// Write code to *parents* parameters (not inline!)...
		parent_.parameters1_.addParameter(value0ParameterVariable_);
		TypeSettable value0Type		= value0ParameterVariable_.getTypeSettable();
		value0Type.setExternalType("java","lang","String");
		
		
		// Write code to existing code in parent...
		BExpression		methodCallLink6Argument0				= parent_.methodCallLink6_.addNewArgument();
		methodCallLink6Argument0.variable(value0ParameterVariable_);
		
	}
	
	

	
	/**
	 * globalPeer must be non-null and have its own parent_ set, because buildElementSet reads
	 * globalPeer_.parent_.
	 */
	public final  void 			setLinks(
			AttributeJavaImplementation_3	parent,StringTypeJavaImplementation_2  globalPeer)
	{
		parent_ = parent;
		globalPeer_ = globalPeer;
	}
}
