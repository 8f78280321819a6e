/*
 * Holds one costume: its name, image, collision data, image center and its index within the
 * parent. The center vector is checked with assertImmutable before it is stored. Static helpers
 * map between names and positions in a costume array, and instructExport passes the parent index,
 * name, center and image to an export target in one call.
 */
package org.syrabex.glitter.blueprint;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.project.GlitterImage;

public class BPCostume
{
    //
    //--------------------------------------------------

    private final String costumeName_;
    private final GlitterImage image_;
    private final CostumeIndex indexForParent_;
    private final BPCollisions collisions_;
    private final OVector<EffectiveUnits> centerInImageBaseUnits_;

    //
    //--------------------------------------------------

    public BPCostume( String costumeName, GlitterImage image, OVector<EffectiveUnits> centerInImageBaseUnits, BPCollisions collisions,
            CostumeIndex indexForParent )
    {
        costumeName_ = costumeName;
        image_ = image;
        // The check runs before the field is assigned, so it applies to the exact vector that
        // getCenterInImage and instructExport later hand out.
        centerInImageBaseUnits.assertImmutable();
        centerInImageBaseUnits_ = centerInImageBaseUnits;
        collisions_ = collisions;
        indexForParent_ = indexForParent;
    }

    //
    //--------------------------------------------------

    public OVector<EffectiveUnits> getCenterInImage()
    {
        return centerInImageBaseUnits_;
    }

    /**
     * Resolution is read from the image's pixel density on each call; the costume stores no value
     * of its own.
     */
    public int getPixelResoution()
    {
        return image_.getPixelDensity();
    }

    public CostumeIndex getCostumeIndexInParent()
    {
        return indexForParent_;
    }

    public void instructExport( BPCostumeExportTargetI target )
    {
        target.addToExport( indexForParent_, costumeName_, centerInImageBaseUnits_, image_ );
    }

    public BPCollisions getCollisions()
    {
        return collisions_;
    }

    //
    //--------------------------------------------------

    public GlitterImage getImage()
    {
        return image_;
    }

    public String getCostumeName()
    {
        return costumeName_;
    }

    public final static int getCostumeIndexByName( String queryName, BPCostume[] costumes )
    {
        // Searches from the end, so when two costumes share a name the higher index wins: for
        // names a, b, a a query for a gives 2. Matching is exact, case-sensitive equals, and a
        // null array element or null costume name throws NullPointerException.
        for ( int i = costumes.length - 1; i >= 0; i-- )
        {
            BPCostume c = costumes[i];
            if ( c.costumeName_.equals( queryName ) )
            {
                return i;
            }
        } // END for( c )

        // Not found.
        return -1;
    }

    public final static String getCostumeName( BPCostume[] costumes, int costumeIndex )
    {
        // Any index outside 0 to length minus one, including the -1 that getCostumeIndexByName
        // returns for a missing name, yields the empty string instead of throwing.
        if ( costumeIndex >= 0 && costumeIndex < costumes.length )
        {
            return costumes[costumeIndex].getCostumeName();
        }
        else
        {
            return "";
        }
    }

}
