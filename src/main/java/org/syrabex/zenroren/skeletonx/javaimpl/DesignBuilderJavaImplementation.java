/*
 * The root node of the builder tree, holding three ordered child lists: designs, groups and
 * records. Children are wired with setXChildCount, which allocates the array, and then setXChild,
 * which fetches a block from base_ by index, points it back at this node and stores it in a slot.
 * buildPrimary resolves this node's package from namespaceElements_ and passes it to every design,
 * then group, then record child. finishPrimary visits the children in the same order with no
 * package.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import org.syrabex.bones.base.BPackage;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;

public final class DesignBuilderJavaImplementation implements DesignBuilderTargetBase.DesignBuilderTargetInterface0 {
   public String fULL_NAME_ = "ROOT:DesignBuilder";
   public ZenrorenDesignMainJavaBuilder base_;
   public boolean doOutput_;
   public DesignBuilderJavaImplementation thisHack_;
   public int myRecordIndex_;
   public String[] namespaceElements_;
   /**
    * The array and its count are written together by setDesignChildCount, and the build loops use
    * the count as their bound.
    */
   public DesignJavaImplementation[] design1Children_;
   public int design1ChildCount_;
   public GroupJavaImplementation[] group3Children_;
   public int group3ChildCount_;
   public RecordJavaImplementation[] record2Children_;
   public int record2ChildCount_;
/**
 * The namespace array is kept by reference for use in buildPrimary.
 */
public DesignBuilderJavaImplementation(ZenrorenDesignMainJavaBuilder original__,boolean doOutput__,int myRecordIndex__,String[] namespaceElements_arraycopyParam){
   myRecordIndex_ = myRecordIndex__;
   base_ = original__;
   doOutput_ = doOutput__;
   thisHack_ = this ;
   namespaceElements_ = namespaceElements_arraycopyParam;
}

public final ZenrorenDesignMainJavaBuilder getBuilderBase(){
   return base_;
}

public final void setup(){
               ;
}

public final void doSearches(){
               ;
}

public final void buildPrimary(BPackage packageAccessBase) {
   BPackage packageAccess;
   DesignJavaImplementation[] designChildren;
   int designChildrenCount;
   DesignJavaImplementation designChild;
   GroupJavaImplementation[] groupChildren;
   int groupChildrenCount;
   GroupJavaImplementation groupChild;
   RecordJavaImplementation[] recordChildren;
   int recordChildrenCount;
   RecordJavaImplementation recordChild;
   packageAccess = packageAccessBase;
   // This replaces the value from the line above, so every child receives the package found by
   // walking namespaceElements_ from the given base. doOutput_ is passed along with the path.
   packageAccess = packageAccessBase.getChild(namespaceElements_,doOutput_);
   doSearches();
   buildElementSet(packageAccess);
   doSearches();
   designChildren = design1Children_;
   designChildrenCount = design1ChildCount_;
   int designIStart = 0;
   int designIEnd = designChildrenCount;
   // Every slot below the count must have been filled by setDesignChild beforehand, or designChild
   // is null and the call throws.
   for (int designI = designIStart; designI < designIEnd; ++designI) {
       designChild = designChildren[designI];
      designChild.buildPrimary(packageAccess);
   }
   doSearches();
   groupChildren = group3Children_;
   groupChildrenCount = group3ChildCount_;
   int groupIStart = 0;
   int groupIEnd = groupChildrenCount;
   // Groups run after all designs, so any state a group reads from design blocks is already built.
   for (int groupI = groupIStart; groupI < groupIEnd; ++groupI) {
       groupChild = groupChildren[groupI];
      groupChild.buildPrimary(packageAccess);
   }
   doSearches();
   recordChildren = record2Children_;
   recordChildrenCount = record2ChildCount_;
   int recordIStart = 0;
   int recordIEnd = recordChildrenCount;
   // Records run last, after designs and groups.
   for (int recordI = recordIStart; recordI < recordIEnd; ++recordI) {
       recordChild = recordChildren[recordI];
      recordChild.buildPrimary(packageAccess);
   }
   doSearches();
   doSearches();
}

public final void finishPrimary() {
   DesignJavaImplementation[] designChildren;
   int designChildrenCount;
   DesignJavaImplementation designChild;
   GroupJavaImplementation[] groupChildren;
   int groupChildrenCount;
   GroupJavaImplementation groupChild;
   RecordJavaImplementation[] recordChildren;
   int recordChildrenCount;
   RecordJavaImplementation recordChild;
   // finishElementSet does nothing here, so this phase only passes the finish call down to the
   // children in design, group, record order.
   finishElementSet();
   designChildren = design1Children_;
   designChildrenCount = design1ChildCount_;
   int designIStart = 0;
   int designIEnd = designChildrenCount;
   for (int designI = designIStart; designI < designIEnd; ++designI) {
       designChild = designChildren[designI];
      designChild.finishPrimary();
   }
   groupChildren = group3Children_;
   groupChildrenCount = group3ChildCount_;
   int groupIStart = 0;
   int groupIEnd = groupChildrenCount;
   for (int groupI = groupIStart; groupI < groupIEnd; ++groupI) {
       groupChild = groupChildren[groupI];
      groupChild.finishPrimary();
   }
   recordChildren = record2Children_;
   recordChildrenCount = record2ChildCount_;
   int recordIStart = 0;
   int recordIEnd = recordChildrenCount;
   for (int recordI = recordIStart; recordI < recordIEnd; ++recordI) {
       recordChild = recordChildren[recordI];
      recordChild.finishPrimary();
   }
}

public final void buildElementSet(BPackage packageAccess){
   // Do nothing
}

public final void finishElementSet(){
   // Do nothing
}

@Override
public final void setDesignChildCount(int count) {
   design1Children_ = new DesignJavaImplementation[count];
   design1ChildCount_ = count;
}

@Override
public final void setDesignChild(int targetChildNumber,int targetIndex){
   DesignJavaImplementation target;
   target = base_.getDirectDesignBlock1(targetIndex);
   // Sets the back link before storing the child, so the child can reach this node through its
   // parent once the build starts.
   target.setParent(thisHack_);
   design1Children_[targetChildNumber] = target;
}

@Override
public final void setGroupChildCount(int count) {
   group3Children_ = new GroupJavaImplementation[count];
   group3ChildCount_ = count;
}

@Override
public final void setGroupChild(int targetChildNumber,int targetIndex){
   GroupJavaImplementation target;
   target = base_.getDirectGroupBlock3(targetIndex);
   target.setParent(thisHack_);
   group3Children_[targetChildNumber] = target;
}

@Override
public final void setRecordChildCount(int count) {
   record2Children_ = new RecordJavaImplementation[count];
   record2ChildCount_ = count;
}

@Override
public final void setRecordChild(int targetChildNumber,int targetIndex){
   RecordJavaImplementation target;
   target = base_.getDirectRecordBlock2(targetIndex);
   target.setParent(thisHack_);
   record2Children_[targetChildNumber] = target;
}

}
