/*
 * Records one group reference inside a design: its member index, its reference name and the record
 * index of the referenced group. setup resolves that index to the GroupJavaImplementation through
 * the builder, while the build and finish phases only call empty hooks and emit no generated code.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BPackage;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

/**
 * Per group reference (within a design) implementation.<br/>
 * 
 * Has reference to the parent {@link DesignJavaImplementation}
 * and the referenced {@link GroupJavaImplementation}.
 */
public final class GroupRefJavaImplementation
  extends Object
  implements DesignBuilderTargetBase.GroupRefTargetInterface13 {
  // Qualified name of the builder element.
  public String fULL_NAME_ = "ROOT:DesignBuilder:Design:GroupRef";
  public ZenrorenDesignMainJavaBuilder base_;
  public boolean doOutput_;
  public GroupRefJavaImplementation thisHack_;
  public int myRecordIndex_;
  public DesignJavaImplementation parent_;
  public int memberIndexValue_;
  public String refNameValue_;
  /**
   * Null until setup runs; getGroupRecordValue returns it as it stands.
   */
  public GroupJavaImplementation groupValue_;
  public int groupRecordIndex_;

  public GroupRefJavaImplementation(
    ZenrorenDesignMainJavaBuilder base,
    boolean doOutput,
    int myRecordIndex,
    int memberIndexValue,
    String refNameValue,
    int groupRecordIndex) {
    //
    // Store creation parameters.
    //
    myRecordIndex_ = myRecordIndex;
    base_ = base;
    doOutput_ = doOutput;
    thisHack_ = this;
    //
    // Initialise local built-in refs.
    //
    memberIndexValue_ = memberIndexValue;
    refNameValue_ = refNameValue;
    groupRecordIndex_ = groupRecordIndex;
  }

  public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
    return base_;
  }

  public final void setup() {
    // Nothing else assigns groupValue_, so this must run before getGroupRecordValue is relied on.
    groupValue_ = base_.getDirectGroupBlock3(groupRecordIndex_);
  }

  public final void doSearches() {
  }

  /**
   * Only the empty hooks run here, so building a design-level reference adds nothing to the
   * package.
   */
  public final void buildPrimary(BPackage packageAccessBase) {
    BPackage packageAccess = packageAccessBase;
    doSearches();
    buildElementSet(packageAccess);
    doSearches();
    doSearches();
  }

  public final void finishPrimary() {
    finishElementSet();
  }

  public final void buildElementSet(@SuppressWarnings("unused") BPackage packageAccess) {
  }

  public final void finishElementSet() {
  }

  public final void setParent(DesignJavaImplementation parent) {
    parent_ = parent;
  }

  public final int getMemberIndexIntValue() {
    return memberIndexValue_;
  }

  public final String getRefNameStringValue() {
    return refNameValue_;
  }

  public final int getGroupRecordIndex() {
    return groupRecordIndex_;
  }

  public final GroupJavaImplementation getGroupRecordValue() {
    return groupValue_;
  }
}
