/*
 * Holds a design's reference to a group array: a member index, a reference name and the group's
 * record index, all fixed at construction. setup resolves the group record index into a
 * GroupJavaImplementation through base_.getDirectGroupBlock3, and the getters expose these values.
 * The build and finish phases produce nothing, because both element-set methods are empty.
 * getGroupRecordValue returns null until setup has been called.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BPackage;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class GroupArrayRefJavaImplementation
implements DesignBuilderTargetBase.GroupArrayRefTargetInterface14
{
	/**
	 * All getters return constructor values except getGroupRecordValue, which depends on setup.
	 */
	public final int getMemberIndexIntValue() { return memberIndexValue_; }
	public final String getRefNameStringValue() { return refNameValue_; }
	public final int getGroupRecordIndex() { return groupRecordIndex_; }
	public final GroupJavaImplementation getGroupRecordValue() { return groupValue_; }
	
	public String fULL_NAME_ = "ROOT:DesignBuilder:Design:GroupArrayRef";
	
	public ZenrorenDesignMainJavaBuilder base_;
	public final ZenrorenDesignMainJavaBuilder getBuilderBase() { return base_; }
	
	public boolean doOutput_;
	public int myRecordIndex_;
	
	public GroupArrayRefJavaImplementation thisHack_;

	/**
	 * Takes the three reference values directly; groupValue_ is left null because resolving it
	 * needs the builder's lookup in setup.
	 */
	public GroupArrayRefJavaImplementation(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex,
			int memberIndexValue, String refNameValue, int groupRecordIndex)
	{
		GroupArrayRefJavaImplementation myself = this;
		myself.myRecordIndex_ = myRecordIndex;
		myself.base_ = base;
		myself.doOutput_ = doOutput;
		myself.thisHack_ = myself;
		myself.memberIndexValue_ = memberIndexValue;
		myself.refNameValue_ = refNameValue;
		myself.groupRecordIndex_ = groupRecordIndex;
	}
	
	public final void setup()
	{
		GroupArrayRefJavaImplementation myself = this;
		
		// Converts the stored record index into the group object; base_ must be non-null at this
		// point.
		myself.groupValue_ = myself.base_.getDirectGroupBlock3(myself.groupRecordIndex_);
	}

	public final void doSearches()
	{
	}
	
	/**
	 * Keeps the same call sequence as the other targets, but with doSearches and buildElementSet
	 * both empty it produces no output.
	 */
	public final void buildPrimary(BPackage packageAccessBase)
	{
		BPackage packageAccess = packageAccessBase;
		
		GroupArrayRefJavaImplementation myself = this;
		
		myself.doSearches();

		myself.buildElementSet(packageAccess);
		
		myself.doSearches();
		
		myself.doSearches();
	}

	public final void finishPrimary()
	{
		GroupArrayRefJavaImplementation myself = this;
		
		myself.finishElementSet();
	}
	
	/// Element set
	/////////////////////////////////////////////////////////////////////////////////////////////
	
	public DesignJavaImplementation parent_;

	public final void buildElementSet(BPackage packageAccess)
	{
	}

	public final void finishElementSet()
	{
	}
	
	// Links
	///////////////////////////////////////////////////////////////////////////////////
	
	public final void setParent(DesignJavaImplementation parent0)
	{
		GroupArrayRefJavaImplementation myself = this;
		myself.parent_ = parent0;
	}

	/**
	 * groupRecordIndex_ is the lookup key used in setup, and groupValue_ holds the group it
	 * resolves to.
	 */
	public int memberIndexValue_;
	public String refNameValue_;
	public int groupRecordIndex_;
	
	public GroupJavaImplementation groupValue_;

}
