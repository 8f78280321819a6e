/*
 * Holds the settings of one costume (image index, name, centre point, bitmap resolution, atlas
 * index and clip rectangle) plus an optional collider block, and writes them as one script
 * statement that stores a new Costume in an array slot. Callers build it with the constructor, may
 * attach a collider through createColliderSubBlock or the setters, and then call
 * constructorRefOutputTo once for each array being emitted. The deletion flag set by
 * markForDeletion is shared by both output methods. Once it is set, they write nothing and return
 * true so the owner can drop this object.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class CostumeRenoir
{
	 //PART: flags
	 private boolean isToDelete_ = false;
	
	 //PART: registered receivers
	 private ColliderBlockRenoir colliderPossibleValue_;
	
	 //PART: normal parameters
	 private int costumeImageIndexParameter_;
	 /**
	  * Every parameter is kept exactly as given, with no range checks, so negative indices or zero
	  * clip sizes pass straight into the output.
	  */
	 private String costumeNameParameter_;
	 private double centerXInImageParameter_;
	 private double centerYInImageParameter_;
	 private int bitmapResolutionParameter_;
	 private int atlasIndexParameter_;
	 private double clipXParameter_;
	 private double clipYParameter_;
	 private double clipWidthParameter_;
	 private double clipHeightParameter_;
	
	 //PART: aux parameters of constructor refs
	 private String targetArrayForConstructorRefValue_;
	
	 //PART: constructor
	 public CostumeRenoir(final int costumeImageIndex,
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
		 //handle normal parameters
		 costumeImageIndexParameter_ = costumeImageIndex;
		 // A null name is accepted here and kept until output.
		 costumeNameParameter_ = costumeName;
		 centerXInImageParameter_ = centerXInImage;
		 centerYInImageParameter_ = centerYInImage;
		 bitmapResolutionParameter_ = bitmapResolution;
		 atlasIndexParameter_ = atlasIndex;
		 clipXParameter_ = clipX;
		 clipYParameter_ = clipY;
		 clipWidthParameter_ = clipWidth;
		 clipHeightParameter_ = clipHeight;
	 }
	
	 //PART: output
	 public final boolean outputTo(final PrettyPrinter target)
	 {
		 //if marked for deletion, do nothing
		 if(isToDelete_ == true)
		 {
			 // A true result tells the owner to discard this object.
			 return true; //yes, remove
		 }
		 
		 // Nothing is printed even when the costume is live, because its statement text comes only
		 // from constructorRefOutputTo. This method therefore serves only as the deletion check.
		 return false; //no, do not remove
	 }
	
	 //PART: resets
	 public final void reset()
	 {
		 //clear registered receivers
		 colliderPossibleValue_ = null;
	 }
	
	 //PART: mark for deletion
	 public final void markForDeletion()
	 {
		 // Deletion is one-way: no method in this class clears the flag. From now on both output
		 // methods return true without writing.
		 isToDelete_ = true;
	 }
	 
	 //PART: colliders
	 public final ColliderBlockRenoir getColliderValue()
	 {
		 // This is null when no collider was attached, after reset, or after
		 // constructorRefOutputTo disposed of it.
		 return colliderPossibleValue_;
	 }

	 public final void setColliderValue(final ColliderBlockRenoir value)
	 {
		 colliderPossibleValue_ = value;
	 }
	 
	 public final ColliderBlockRenoir createColliderSubBlock()
	 {
		 //just create sub block IF no receiver exists
		 if(colliderPossibleValue_ == null)
		 {
			 // The collider is created lazily, so repeated calls return the same instance. A
			 // caller can fill it in several steps without losing earlier settings.
			 colliderPossibleValue_ = new ColliderBlockRenoir();
		 }
		 
		 return colliderPossibleValue_;
	 }

	 /**
	  * This has the same effect as setColliderValue. Passing null makes the next
	  * constructorRefOutputTo write null in the collider position.
	  */
	 public final void setColliderSubBlock(final ColliderBlockRenoir value)
	 {
		 colliderPossibleValue_ = value;
	 }	 
	 
	 //PART: costumeImageIndex
	 public final int getCostumeImageIndexAsInt()
	 {
		 return costumeImageIndexParameter_;
	 }
		
	 public final long getCostumeImageIndexAsLong()
	 {
		 return costumeImageIndexParameter_;
	 }
		
	 public final double getCostumeImageIndexAsDouble()
	 {
		 return costumeImageIndexParameter_;
	 }
	
	 public final boolean getCostumeImageIndexAsBoolean()
	 {
	     // Zero and negative indices both read as false; index 0 gives false and index 1 gives
	     // true.
	     return (costumeImageIndexParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getCostumeImageIndexAsString()
	 {
		 return String.valueOf(costumeImageIndexParameter_);
	 }
	
	 public final int getCostumeImageIndex()
	 {
		 return costumeImageIndexParameter_;
	 }
	
	 public final void setCostumeImageIndex(final int value)
	 {
		 costumeImageIndexParameter_ = value;
	 }
	
	 //PART: costumeName
	 public final int getCostumeNameAsInt()
	 {
		 // The name is not parsed, so the numeric views of this string field return 0 for any
		 // name.
		 return 0;
	 }
		
	 public final long getCostumeNameAsLong()
	 {
		 return 0;
	 }
		
	 public final double getCostumeNameAsDouble()
	 {
		 return 0.0;
	 }
	
	 public final boolean getCostumeNameAsBoolean()
	 {
	     // True whenever a name is set, whatever its text.
	     return (costumeNameParameter_ != null) ?  true : false;
	 }
	 
	 public final String getCostumeNameAsString()
	 {
		 return costumeNameParameter_;
	 }
	
	 public final String getCostumeName()
	 {
		 return costumeNameParameter_;
	 }
	
	 public final void setCostumeName(final String value)
	 {
		 costumeNameParameter_ = value;
	 }
	
	 //PART: centerXInImage
	 public final int getCenterXInImageAsInt()
	 {
		 // The integer and long views of this double field return 0 instead of a truncated value.
		 // With a centre x of 12.7, this gives 0 while getCenterXInImageAsDouble gives 12.7.
		 return 0;
	 }
		
	 public final long getCenterXInImageAsLong()
	 {
		 return 0;
	 }
		
	 public final double getCenterXInImageAsDouble()
	 {
		 return centerXInImageParameter_;
	 }
	
	 public final boolean getCenterXInImageAsBoolean()
	 {
	     // Only strictly positive values read as true, so a centre of 0.0 or -3.5 gives false.
	     return (centerXInImageParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getCenterXInImageAsString()
	 {
		 return String.valueOf(centerXInImageParameter_);
	 }
	
	 public final double getCenterXInImage()
	 {
		 return centerXInImageParameter_;
	 }
	
	 public final void setCenterXInImage(final double value)
	 {
		 centerXInImageParameter_ = value;
	 }
	
	 //PART: centerYInImage
	 public final int getCenterYInImageAsInt()
	 {
		 return 0;
	 }
		
	 public final long getCenterYInImageAsLong()
	 {
		 return 0;
	 }
		
	 public final double getCenterYInImageAsDouble()
	 {
		 return centerYInImageParameter_;
	 }
	
	 public final boolean getCenterYInImageAsBoolean()
	 {
	     return (centerYInImageParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getCenterYInImageAsString()
	 {
		 return String.valueOf(centerYInImageParameter_);
	 }
	
	 public final double getCenterYInImage()
	 {
		 return centerYInImageParameter_;
	 }
	
	 public final void setCenterYInImage(final double value)
	 {
		 centerYInImageParameter_ = value;
	 }
	
	 //PART: bitmapResolution
	 public final int getBitmapResolutionAsInt()
	 {
		 return bitmapResolutionParameter_;
	 }
		
	 public final long getBitmapResolutionAsLong()
	 {
		 return bitmapResolutionParameter_;
	 }
		
	 public final double getBitmapResolutionAsDouble()
	 {
		 return bitmapResolutionParameter_;
	 }
	
	 public final boolean getBitmapResolutionAsBoolean()
	 {
	     return (bitmapResolutionParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getBitmapResolutionAsString()
	 {
		 return String.valueOf(bitmapResolutionParameter_);
	 }
	
	 public final int getBitmapResolution()
	 {
		 return bitmapResolutionParameter_;
	 }
	
	 public final void setBitmapResolution(final int value)
	 {
		 bitmapResolutionParameter_ = value;
	 }
	
	 //PART: atlasIndex
	 public final int getAtlasIndexAsInt()
	 {
		 return atlasIndexParameter_;
	 }
		
	 public final long getAtlasIndexAsLong()
	 {
		 return atlasIndexParameter_;
	 }
		
	 public final double getAtlasIndexAsDouble()
	 {
		 return atlasIndexParameter_;
	 }
	
	 public final boolean getAtlasIndexAsBoolean()
	 {
	     return (atlasIndexParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getAtlasIndexAsString()
	 {
		 return String.valueOf(atlasIndexParameter_);
	 }
	
	 public final int getAtlasIndex()
	 {
		 return atlasIndexParameter_;
	 }
	
	 public final void setAtlasIndex(final int value)
	 {
		 atlasIndexParameter_ = value;
	 }
	
	 //PART: clipX
	 public final int getClipXAsInt()
	 {
		 // As with the centre coordinates, the integer and long views return 0 for every clip
		 // value, and only the double, string and plain getters carry the real number.
		 return 0;
	 }
		
	 public final long getClipXAsLong()
	 {
		 return 0;
	 }
		
	 public final double getClipXAsDouble()
	 {
		 return clipXParameter_;
	 }
	
	 public final boolean getClipXAsBoolean()
	 {
	     return (clipXParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getClipXAsString()
	 {
		 return String.valueOf(clipXParameter_);
	 }
	
	 public final double getClipX()
	 {
		 return clipXParameter_;
	 }
	
	 public final void setClipX(final double value)
	 {
		 clipXParameter_ = value;
	 }
	
	 //PART: clipY
	 public final int getClipYAsInt()
	 {
		 return 0;
	 }
		
	 public final long getClipYAsLong()
	 {
		 return 0;
	 }
		
	 public final double getClipYAsDouble()
	 {
		 return clipYParameter_;
	 }
	
	 public final boolean getClipYAsBoolean()
	 {
	     return (clipYParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getClipYAsString()
	 {
		 return String.valueOf(clipYParameter_);
	 }
	
	 public final double getClipY()
	 {
		 return clipYParameter_;
	 }
	
	 public final void setClipY(final double value)
	 {
		 clipYParameter_ = value;
	 }
	
	 //PART: clipWidth
	 public final int getClipWidthAsInt()
	 {
		 return 0;
	 }
		
	 public final long getClipWidthAsLong()
	 {
		 return 0;
	 }
		
	 public final double getClipWidthAsDouble()
	 {
		 return clipWidthParameter_;
	 }
	
	 public final boolean getClipWidthAsBoolean()
	 {
	     // A zero or negative clip width reads as false.
	     return (clipWidthParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getClipWidthAsString()
	 {
		 return String.valueOf(clipWidthParameter_);
	 }
	
	 public final double getClipWidth()
	 {
		 return clipWidthParameter_;
	 }
	
	 public final void setClipWidth(final double value)
	 {
		 clipWidthParameter_ = value;
	 }
	
	 //PART: clipHeight
	 public final int getClipHeightAsInt()
	 {
		 return 0;
	 }
		
	 public final long getClipHeightAsLong()
	 {
		 return 0;
	 }
		
	 public final double getClipHeightAsDouble()
	 {
		 return clipHeightParameter_;
	 }
	
	 public final boolean getClipHeightAsBoolean()
	 {
	     return (clipHeightParameter_ > 0) ?  true : false;
	 }
	 
	 public final String getClipHeightAsString()
	 {
		 return String.valueOf(clipHeightParameter_);
	 }
	
	 public final double getClipHeight()
	 {
		 return clipHeightParameter_;
	 }
	
	 public final void setClipHeight(final double value)
	 {
		 clipHeightParameter_ = value;
	 }
	
	 //SIM CREATE: constructorRef
	 public final boolean constructorRefOutputTo(final PrettyPrinter target,
												 final String targetArrayValue)
	 {
		 //if marked for deletion, do nothing
		 if(isToDelete_ == true)
		 {
			 // A marked costume writes nothing and returns true, which CostumeSetRenoir uses to
			 // remove it from its vector.
			 return true; //yes, remove
		 }

		 //set aux values
		 targetArrayForConstructorRefValue_ = targetArrayValue;
		 
		 // The array name is first stored in a field and then read back through the private
		 // getter, so the last name used remains on the object after the call.
		 target.print(getTargetArrayForConstructorRefValue());
		 target.print("[");
		 // The slot is chosen by the image index, not by the costume's position in any list. If
		 // two costumes share an index, both assign the same slot and the later statement's value
		 // is the one left in it.
		 target.pint(getCostumeImageIndex()); //costumeImageIndex
		 target.print("] = ");
		 
		 // The argument order is atlas index, clip x, y, width, height, centre x, centre y,
		 // resolution, name, collider, which differs from this class's constructor order. Any
		 // change to the emitted Costume argument list must be matched here.
		 target.print("new Costume(");
		 target.pint(getAtlasIndex()); //atlasIndex
		 target.print(",  ");
		 target.pdouble(getClipX()); //clipX
		 target.print(", ");
		 target.pdouble(getClipY()); //clipY
		 target.print(", ");
		 target.pdouble(getClipWidth()); //clipWidth
		 target.print(", ");
		 target.pdouble(getClipHeight()); //clipHeight
		 target.print(",");
		 target.pdouble(getCenterXInImage()); //centerXInImage
		 target.print(", ");
		 target.pdouble(getCenterYInImage()); //centerYInImage
		 target.print(",");
		 target.pint(getBitmapResolution()); //bitmapResolution
		 target.print(", \"");
		 target.print(StringUtils.encodeString(getCostumeName())); //costumeName
		 // The name is printed escaped, as script strings are, between the quotes added here.
		 target.print("\"");
		 
		 target.print(", ");
		 // When a collider is attached, its own creation text fills the last argument. Otherwise
		 // the literal null is written, so the argument count stays the same.
		 boolean conditionalValue = getColliderValue() != null;
		 if(conditionalValue)
		 {
			 final ColliderBlockRenoir collider = getColliderValue();
			 if(collider != null)
			 {
				 // A true result from the collider clears the reference after its text has been
				 // written, so a later call on this costume writes null for the collider.
				 if(collider.createOutputTo(target) == true)
				 {
					//dispose it
					setColliderValue(null);
				 }
			 }
		 }
		 else
		 {
			 target.print("null");
		 }
		 
		 // Each costume ends with a semicolon and its own line break, so the set's loop yields one
		 // statement per line.
		 target.print(");");
		 target.newLine();

		 return false; //no, do not remove
	 }
	
	 //GET: aux constructor reference getters
	 private final String getTargetArrayForConstructorRefValue()
	 {
		 // Holds the array name from the latest constructorRefOutputTo call; it is null before the
		 // first call.
		 return targetArrayForConstructorRefValue_;
	 }	
}
