package org.syrabex.glitter.internalrunner;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.glitter.blueprint.BPCostume;

/**
 * Internal runner wrapper for a costume image.
 * 
 */
public class IRCostume {
    
    

    private final IRColliderDetails collisions_;
    private final FXImageAccess imageAccess_;
    private final String costumeName_;
    private final OVector<EffectiveUnits> centerInImage_;

    /**
     * Creates an internal runner wrapper.
     * @param base A base costume whose image is created at the target resolution.
     * @param targetResolution Resolution used to create the image.
     */
        public IRCostume(BPCostume base,int targetResolution){
            
            // The image is built once per costume, at the target resolution.
            this.imageAccess_=base.getImage().createImage(targetResolution);
            this.centerInImage_ = base.getCenterInImage();
            this.costumeName_ = base.getCostumeName();
            
            // The collision details are built once here and shared by every view this costume sets
            // up.
            this.collisions_=IRColliderDetails.createFrom(base.getCollisions());
        }

        /**
         * Entry i of the result always wraps base[i], even though the array is filled from the
         * end.
         */
        public static final IRCostume[] createArray(BPCostume[] base,int targetResolution){
            IRCostume[] result=new IRCostume[base.length];

            for(int i=result.length-1;i>=0;--i){
                result[i]=new IRCostume(base[i],targetResolution);
            }

            return result;
        }


        public void setupView(RunnerStage stage){
            stage.setImage(
                    costumeName_, 
                    imageAccess_, 
                    centerInImage_, 
                    collisions_);
        }


        public final void setupView(RunnerSprite runnerSprite){
            runnerSprite.setImage(
                    costumeName_, 
                    imageAccess_, 
                    centerInImage_, 
                    collisions_);            
        }
        
        /**
         * Gets the name of a costume.
         * @param costumeIndex Index to lookup in names.
         * @return Name of the costume, or an empty string if the index is past the end.
         */
        public static final String getCostumeName(IRCostume[] costumes , int costumeIndex){

            // The index must not be negative, because only indexes past the end fall back to an
            // empty string.
            if(costumeIndex<costumes.length){
                return costumes[costumeIndex].costumeName_;
            }
            else{                
                return "";
            }

        }

        /**
         * Finds a costume by exact name, then by name ignoring case, then by number
         * counted from {@code startIndex}.
         * @return The costume index, or -1 if none matches.
         */
        public static final int getCostumeIndexByName(String queryName,IRCostume[] costumes,int startIndex){

            // Because the search runs from the end, the last costume wins when names are
            // duplicated.
            for(int i=costumes.length-1;i>=0;--i){
                IRCostume c=costumes[i];

                if(c.costumeName_.equals(queryName)){
                    return i;
                }
            }

            for(int i=costumes.length-1;i>=0;--i){
                IRCostume c=costumes[i];

                if(c.costumeName_.equalsIgnoreCase(queryName)){
                    return i;
                }
            }

            try{

                // A numeric query counts from startIndex. With startIndex 1, "3" gives index 2.
                // Surrounding spaces are trimmed, and a null queryName throws here.
                int index= Integer.parseInt(queryName.trim())-startIndex;

                if(index<0 || index>=costumes.length){
                    return -1;
                }
                else{
                    return index;
                }           

            }
            catch(NumberFormatException e){          
                return -1;
            }
        }




    
}
