/*
 * Handles a double-typed attribute for an indirect call by contributing one parameter and
 * forwarding it as an argument, instead of generating a setter statement. The parameter's name
 * comes from the linked DoubleTypeJavaImplementation_2 peer's parent attribute, not from this
 * object's own parent. finishPrimary adds the parameter to the parent's parameters2_ and appends
 * it as a new argument to the parent's methodCallLink5_. setLinks must run before buildPrimary,
 * which reads globalPeer_, and before finishPrimary, which reads parent_.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.ArgumentSet;
import org.syrabex.bones.base.BExpression;
import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.ParameterVariable;
import org.syrabex.solar.general.SimpleStringBuffer;

public final class DoubleTypeJavaImplementation_3
	{
	public String fULL_NAME_ = "[Dual indirection]Attribute:DoubleType";
	
	public ZenrorenDesignMainJavaBuilder base_;
	public final ZenrorenDesignMainJavaBuilder getBuilderBase() { return base_; }
	
	public boolean doOutput_;
	public int myRecordIndex_;
	
	public DoubleTypeJavaImplementation_3 thisHack_;

	/**
	 * Neither link is set here; both come only from setLinks.
	 */
	public DoubleTypeJavaImplementation_3(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex)
	{
		DoubleTypeJavaImplementation_3 myself = this;
		myself.myRecordIndex_ = myRecordIndex;
		myself.base_ = base;
		myself.doOutput_ = doOutput;
		myself.thisHack_ = myself;
	}
	
	public final void setup()
	{
	}

	public final void doSearches()
	{
	}
	
	/**
	 * doSearches is empty, so this phase only creates the parameter variable.
	 */
	public final void buildPrimary(BPackage packageAccessBase)
	{
		BPackage packageAccess = packageAccessBase;
		
		DoubleTypeJavaImplementation_3 myself = this;
		
		myself.doSearches();

		myself.buildElementSet(packageAccess);
		
		
		myself.doSearches();
		
		myself.doSearches();
	}
		
	public final void finishPrimary()
	{
		DoubleTypeJavaImplementation_3 myself = this;
		
		myself.finishElementSet();
	}
	
	/// Element set
	/////////////////////////////////////////////////////////////////////////////////////////////
	
	public AttributeJavaImplementation_3 parent_;

	/**
	 * Only globalPeer_.parent_.attributeNameValue_ is read, so the peer's own setParent must
	 * already have run when buildElementSet executes.
	 */
	public DoubleTypeJavaImplementation_2 globalPeer_;


	public ParameterVariable value0ParameterVariable_;

	public final void buildElementSet(BPackage packageAccess)
	{
		DoubleTypeJavaImplementation_3 myself = this;

		// The parameter is named after the attribute, so the name may collide.
		SimpleStringBuffer buff = new SimpleStringBuffer();
		buff.appendDecapitalised(myself.globalPeer_.parent_.attributeNameValue_);
		buff.append("Value");
		
		myself.value0ParameterVariable_ = new ParameterVariable(buff.toString());
	}

	public final void finishElementSet()
	{
		DoubleTypeJavaImplementation_3 myself = this;

		
		// Requires buildPrimary to have run first; otherwise value0ParameterVariable_ is null when
		// it is added and typed.
		myself.parent_.parameters2_.addParameter(myself.value0ParameterVariable_);
		myself.value0ParameterVariable_.getTypeSettable().setDoubleResultType();
				
		// The argument set already belongs to the parent; this method appends one argument that
		// refers to the parameter just declared.
		ArgumentSet args = myself.parent_.methodCallLink5_;
			
		BExpression arg = args.addNewArgument();
		arg.variable(myself.value0ParameterVariable_);
		
	
	}

	///////////////////////////////////////////////////////////////////////////////////
	
	public final void setLinks(AttributeJavaImplementation_3 parent0, DoubleTypeJavaImplementation_2 globalPeer0)
	{
		// Both references must be set before either build phase runs.
		DoubleTypeJavaImplementation_3 myself = this;
		myself.parent_ = parent0;
		myself.globalPeer_ = globalPeer0;
	}

	}
