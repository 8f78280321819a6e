/*
 * Collects the costumes of one sprite together with a declared costume count and a starting
 * costume index. It writes the script that fills a fresh array with them and wraps that array in a
 * CostumeSet. Costumes are added through the add methods, and createCostumeArrayOutputTo then asks
 * each one to print its own assignment, pruning any that report deletion. A separate method writes
 * an expression that asks a named set for its current collider details. Both output methods write
 * nothing and return true once markForDeletion has been called.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class CostumeSetRenoir
{
	 //PART: flags
	 private boolean isToDelete_ = false;
	
	 //PART: vectors of blocks
	 private final SimpleVector<CostumeRenoir> 
	    				   costumesValues_;
	
	 //PART: normal parameters
	 private int numberOfCostumesParameter_;
	 private int initialCostumeIndexParameter_;
	
	 //PART: aux parameters of create methods
	 private String targetVariableForCreateCostumeArrayValue_;
	 /**
	  * These fields hold the arguments of the latest create call and are read back only through
	  * the private getters.
	  */
	 private boolean declareTargetForCreateCostumeArrayValue_;
	 private String targetVariableForCreateGetCurrentColliderDetailsOrNullValue_;
	
	 //PART: constructor
	 public CostumeSetRenoir(final int numberOfCostumes,
							 final int initialCostumeIndex)
	 {
		 //handle normal parameters
		 numberOfCostumesParameter_ = numberOfCostumes;
		 // The count is stored apart from the vector and is never compared with the number of
		 // costumes added.
		 initialCostumeIndexParameter_ = initialCostumeIndex;
	
		 //initialize vectors
		 costumesValues_ = new SimpleVector<CostumeRenoir>();
	 }
	
	 //PART: output
	 public final boolean outputTo(final PrettyPrinter target)
	 {
		 //if marked for deletion, do nothing
		 if(isToDelete_ == true)
		 {
			 return true; //yes, remove
		 }
		 
		 // Nothing is written here when the set is live; text comes only from the two create
		 // methods.
		 return false; //do not remove
	 }
	
	 //PART: resets
	 public final void reset()
	 {
		 //clear vectors
		 costumesValues_.removeAllElements();
	 }
	
	 //PART: mark for deletion
	 public final void markForDeletion()
	 {
		 isToDelete_ = true;
	 }
	
	 //PART: costumes values
	 public final SimpleVector<CostumeRenoir> getCostumesValues()
	 {
		 // Returns the vector held by this object, so a caller's changes affect what is written
		 // later.
		 return costumesValues_;
	 }

	 public final void addCostumes(final CostumeRenoir value)
	 {
		 costumesValues_.addElement(value);
	 }

	 public final void addCostumesFrom(final SimpleVector<CostumeRenoir> source)
	 {
		costumesValues_.addElements(source);
	 }

	 public final void addCostumesArray(final CostumeRenoir[] source)
	 {
		costumesValues_.addElements(source);
	 }
	
	 public final CostumeRenoir addCostumesSubBlock(final int costumeImageIndex,
							 						final String costumeName,
							 						final double centerXInImage,
							 						final double centerYInImage,
							 						final int bitmapResolution,
							 						final int atlasIndex,
							 						final double clipX,
							 						final double clipY,
							 						final double clipWidth,
							 						final double clipHeight)
	 {
		 CostumeRenoir created = new CostumeRenoir(costumeImageIndex,
												   costumeName,
												   centerXInImage,
												   centerYInImage,
												   bitmapResolution,
												   atlasIndex,
												   clipX,
												   clipY,
												   clipWidth,
												   clipHeight);
		 
	
		 // The new costume is appended and also returned, so the caller can attach a collider to
		 // it.
		 costumesValues_.addElement(created);
		 
		 return created;
	 }

	 public final void addCostumesSubBlockDirect(final CostumeRenoir created)
	 {
		 costumesValues_.addElement(created);
	 }
	
	 //PART: numberOfCostumes
	 public final int getNumberOfCostumesAsInt()
	 {
		 return numberOfCostumesParameter_;
	 }
		
	 public final long getNumberOfCostumesAsLong()
	 {
		 return numberOfCostumesParameter_;
	 }
		
	 public final double getNumberOfCostumesAsDouble()
	 {
		 return numberOfCostumesParameter_;
	 }
	
	 public final boolean getNumberOfCostumesAsBoolean()
	 {
	     return (numberOfCostumesParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getNumberOfCostumesAsString()
	 {
		 return String.valueOf(numberOfCostumesParameter_);
	 }
	
	 public final int getNumberOfCostumes()
	 {
		 return numberOfCostumesParameter_;
	 }
	
	 public final void setNumberOfCostumes(final int value)
	 {
		 numberOfCostumesParameter_ = value;
	 }
	
	 //PART: initialCostumeIndex
	 public final int getInitialCostumeIndexAsInt()
	 {
		 return initialCostumeIndexParameter_;
	 }
		
	 public final long getInitialCostumeIndexAsLong()
	 {
		 return initialCostumeIndexParameter_;
	 }
		
	 public final double getInitialCostumeIndexAsDouble()
	 {
		 return initialCostumeIndexParameter_;
	 }
	
	 public final boolean getInitialCostumeIndexAsBoolean()
	 {
	     return (initialCostumeIndexParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getInitialCostumeIndexAsString()
	 {
		 return String.valueOf(initialCostumeIndexParameter_);
	 }
	
	 public final int getInitialCostumeIndex()
	 {
		 return initialCostumeIndexParameter_;
	 }
	
	 public final void setInitialCostumeIndex(final int value)
	 {
		 initialCostumeIndexParameter_ = value;
	 }
	
	 //SIM-ONLY CREATE: createCostumeArray
	 public final boolean createCostumeArrayOutputTo(final PrettyPrinter target,
													 final String targetVariableValue,
													 final boolean declareTargetValue)
	 {
		 //if marked for deletion, do nothing
		 if(isToDelete_ == true)
		 {
			 return true; //yes, remove
		 }

		 //set aux values
		 targetVariableForCreateCostumeArrayValue_ = targetVariableValue;
		 declareTargetForCreateCostumeArrayValue_ = declareTargetValue;
		 
		 // The array's local name is fixed, and every costume below assigns into that same name.
		 target.print("let costumeArray = new Array(");
		 // The length comes from numberOfCostumes, not from the vector size. With a count of 4 and
		 // costumes at image indices 0, 1 and 3, slot 2 stays unset in the emitted array.
		 target.pint(getNumberOfCostumes()); //numberOfCostumes
		 target.print("); "); //closing parenthesis
		 target.newLine();

	     boolean deletion = false;

		 final SimpleVector<CostumeRenoir> costumes = getCostumesValues();
		 int currentValueIndex;
		 int numberOfValues = costumes.size();
		 for(currentValueIndex = 0;
		     currentValueIndex < numberOfValues;
			 currentValueIndex++)
		 {
			 // Indices from 0 to numberOfValues - 1 stay valid throughout the loop, because marked
			 // costumes are only cleared in place here and the vector is compacted afterwards.
			 final CostumeRenoir costume = costumes.get(currentValueIndex);
			 //output CostumeRenoir
			 if(costume.constructorRefOutputTo(target, "costumeArray") == true)
			 {
				//clear value
				costumes.clearElement(currentValueIndex);
				// Records that at least one slot was cleared, so the compaction below runs only
				// when it is needed.
				deletion = true;
			 }
		 }
	     
	     //if at least one element was to delete, do it
	     if(deletion == true)
	     {
	    	 costumes.removeAllNullElements();
	     }

		 //declare if necessary
		 boolean conditionalValue = getDeclareTargetForCreateCostumeArrayValue();
		 // When declareTargetValue is false, only the assignment is written, so the name must
		 // already be declared in the emitted script.
		 if(conditionalValue)
		 {
			 target.print("let ");
		 }
		 target.print(getTargetVariableForCreateCostumeArrayValue());		 
		 // The filled array and the initial costume index go to CostumeSet; the index is not
		 // checked against the count.
		 target.print(" = new CostumeSet(costumeArray,");
		 target.pint(getInitialCostumeIndex()); //initialCostumeIndex
		 target.print(");");
		 target.newLine();

		 return false; //no, do not remove
	 }
	
	 //GET: aux create getters
	 private final String getTargetVariableForCreateCostumeArrayValue()
	 {
		 return targetVariableForCreateCostumeArrayValue_;
	 }	
	 private final boolean getDeclareTargetForCreateCostumeArrayValue()
	 {
		 return declareTargetForCreateCostumeArrayValue_;
	 }	
	
	 //SIM-ONLY CREATE: createGetCurrentColliderDetailsOrNull
	 public final boolean createGetCurrentColliderDetailsOrNullOutputTo(final PrettyPrinter target,
																		final String targetVariableValue)
	 {
		 //if marked for deletion, do nothing
		 if(isToDelete_ == true)
		 {
			 return true; //yes, remove
		 }

		 //set aux values
		 targetVariableForCreateGetCurrentColliderDetailsOrNullValue_ = targetVariableValue;
		 
		 // Only an expression is written, with no semicolon or line break, so the caller can place
		 // it inside a larger statement.
		 target.print(getTargetVariableForCreateGetCurrentColliderDetailsOrNullValue());
		 target.print(".getColliderSetOrNull()");

		 return false; //no, do not remove
	 }
	
	 //GET: aux create getters
	 private final String getTargetVariableForCreateGetCurrentColliderDetailsOrNullValue()
	 {
		 return targetVariableForCreateGetCurrentColliderDetailsOrNullValue_;
	 }	
}
