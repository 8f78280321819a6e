package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BPackage;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

/**
 * Array-of-records reference in a design. It generates no code of its own: both element methods
 * are empty. It only holds the parsed attributes and resolves the referenced record block in
 * setup.
 */
public final class RecordArrayRefJavaImplementation implements DesignBuilderTargetBase.RecordArrayRefTargetInterface12 {
  /**
   *  The full descriptor for this block.
   */
  public String fULL_NAME_ = "ROOT:DesignBuilder:Design:RecordArrayRef";
  
  /**
   *  A reference back to the DesignBuilder real target.
   */
  public ZenrorenDesignMainJavaBuilder base_;
  
  /**
   *  Whether output thread is turned on or off.
   */
  public boolean doOutput_;
  
  /**
   *  A private type safe clone of this object.
   */
  public RecordArrayRefJavaImplementation thisHack_;
  
  // Own refs
  
  /**
   *  The parent Design block implementation that owns this object.
   */
  public DesignJavaImplementation parent_;
  
  public int myRecordIndex_;
  
  //  Local attribute values
  public int memberIndexValue_ ; 
  
  public String refNameValue_ ; 
  
  /**
   * Index of the record block that setup resolves into recordValue_.
   */
  public int recordRecordIndex_ ; 
  
  // Linked child refnames, etc.
  public RecordJavaImplementation recordValue_  ; 
  
  /**
   *  Creates a new object of this type. Setup must be called afterwards.
   */
   public RecordArrayRefJavaImplementation(ZenrorenDesignMainJavaBuilder base, boolean doOutput, int myRecordIndex, int memberIndexValue , String refNameValue , int recordRecordIndex ) {
    this.myRecordIndex_ = myRecordIndex;
    this.base_ = base;
    this.doOutput_ = doOutput;
    this.thisHack_ = this;
    this.memberIndexValue_ = memberIndexValue ; 
    this.refNameValue_ = refNameValue ; 
    this.recordRecordIndex_ = recordRecordIndex ; 
  }
  
  /**
   *  Returns the reference to the main builder object.
   *  
   *  @return The main builder object.
   */
   public final ZenrorenDesignMainJavaBuilder getBuilderBase() {
    return this.base_;
  }
  
  /**
   *  Called after all sections are confirmed valid and whose links can be read
   *  statically.
   */
   public final void setup() {
    ZenrorenDesignMainJavaBuilder base;
    base = this.base_ ;
    // recordValue_ stays null until this runs, so getRecordRecordValue returns null when called
    // before setup.
    this.recordValue_ = this.base_.getDirectRecordBlock2(this.recordRecordIndex_ ) ; 
  }
  
  /**
   *  Do reference searches.
   */
   public final void doSearches() {
  }
  
  /**
   *  Build the primary critical code section.
   *  
   *  @param packageAccessBase The top level package to use for package external to
   *     metiew.
   */
   public final void buildPrimary(BPackage packageAccessBase) {
    BPackage packageAccess = packageAccessBase;
    // Next, do "primary" element search
    doSearches();
    // Build any new elements
    buildElementSet(packageAccess);
    // Do searches byfore linking
    doSearches();
    // Finally, do "secondary" element search
    doSearches();
  }
  
  /**
   *  Set links to built elements, and then finish setup of new elements.
   */
   public final void finishPrimary() {
    finishElementSet();
  }
  
  /**
   *  Build any new elements.
   *  
   *  @param packageAccess The top level package to use for package external to
   *     metiew.
   */
   public final void buildElementSet(BPackage packageAccess) {
  }
  
  /**
   *  Fill out the attributes of all new objects, and perform initial configuration
   *  of any objects if possible.
   */
   public final void finishElementSet() {
  }
  
  //  "Setup" method for attributes and unordered child elements
  
  /**
   *  Sets the parent java java object that implements the processing for this
   *  object.
   */
   public final void setParent(DesignJavaImplementation parent) {
    // parent_ is only stored here and is not read elsewhere in this class.
    this.parent_ = parent;
  }
  
  // Interface calls
  
  /**
   *  Get the memberIndex attribute value.
   *  
   *  @return The memberIndex attribute value.
   */
   public final int getMemberIndexIntValue() {
    return this.memberIndexValue_;
  }
  
  /**
   *  Get the refName attribute value.
   *  
   *  @return The refName attribute value.
   */
   public final String getRefNameStringValue() {
    return this.refNameValue_;
  }
  
  /**
   *  Get the record attribute value.
   *  
   *  @return The record attribute value.
   */
   public final int getRecordRecordIndex() {
    return this.recordRecordIndex_;
  }
  
  /**
   *  Returns the child object that defines the parsed metiew "record" refname
   *  section. This interface allows inspection of the data parsed by the metiew
   *  translators.
   *  
   *  @return The child "record" refname interface.
   */
   public final RecordJavaImplementation getRecordRecordValue() {
    // This is null if setup has not been called yet.
    return this.recordValue_;
  }
}
