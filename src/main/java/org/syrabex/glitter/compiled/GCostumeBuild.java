/*
 * Holds one costume's compiled data (name, variable name, image, center point in the image,
 * collision shapes and parent index) read from a costume info record, and turns it into BPCostume
 * blueprints. The constructor converts the record's hit circles and test points into a
 * BPCollisions and stores the center as a vector marked with setImmutable. The offset getters give
 * each image edge relative to that center. Static helpers build an array of builds from costume
 * records, look costumes up by name or index, and build blueprints for a whole array, renaming any
 * costume whose name repeats an earlier one.
 */
package org.syrabex.glitter.compiled;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.walnut.base.GCHitCircleData;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.GCTestPointData;
import org.syrabex.glitter.blueprint.BPCircleHitDetail;
import org.syrabex.glitter.blueprint.BPCollisions;
import org.syrabex.glitter.blueprint.BPCostume;
import org.syrabex.glitter.blueprint.BPTouchPointDetail;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

public class GCostumeBuild
{
    private final String costumeName_;
    private final String variableName_;
    private final GlitterImage image_;
    /**
     * Position of the costume's center inside the image; every offset getter subtracts it, so
     * offsets are measured from this point.
     */
    private final OVector<EffectiveUnits> centerInImage_;
    private final CostumeIndex indexForParent_;

    private final BPCollisions collisions_;

    public GCostumeBuild(final GlitterImage image, final CostumeIndex indexForParent, final PGCostumeInfoData cd)
    {
        costumeName_ = cd.getCostumeNameValue();
        variableName_ = cd.getCostumeVariableNameValue();
        image_ = image;
        collisions_ = buildBPCollisions(cd.getHits());
        centerInImage_ = new OVector<EffectiveUnits>(cd.getCenterXInImageValue(), cd.getCenterYInImageValue()).setImmutable();
        indexForParent_ = indexForParent;
    }

    public double getImageWidth()
        { return image_.getVirtualWidth(); }

    public double getImageHeight()
        { return image_.getVirtualHeight(); }

    public double getLeftOffset()
        { return -centerInImage_.getDX(); }

    public double getTopOffset()
        { return -centerInImage_.getDY(); }

    /**
     * For an image 64 wide with center x 10, the left offset is -10 and the right offset is 64-10
     * = 54.
     */
    public double getRightOffset()
        { return image_.getVirtualWidth()-centerInImage_.getDX(); }

    public double getBottomOffset()
        { return image_.getVirtualHeight()-centerInImage_.getDY(); }

    private static final BPCollisions buildBPCollisions(final GCHitsData hits)
    {
        final GCHitCircleData[] circlesData = hits.getCircles(false);
        final GCTestPointData[] touchData = hits.getTestPoints(false);

        final BPCircleHitDetail[] circleHits = new BPCircleHitDetail[circlesData.length];
        // The loop counts down, but each index i maps to the same i, so the hit order matches the
        // source data.
        for (int i=circleHits.length - 1; i >= 0; i--)
        {
            circleHits[i] = buildBPCircleHit(circlesData[i]);
        }

        final BPTouchPointDetail[] touchPoints = new BPTouchPointDetail[touchData.length];
        for (int i=touchPoints.length - 1; i >= 0; i--)
        {
            touchPoints[i] = buildBPTouchPoint(touchData[i]);
        }

        return new BPCollisions(touchPoints, circleHits);
    }

    private static final BPCircleHitDetail buildBPCircleHit(final GCHitCircleData c)
        { return new BPCircleHitDetail(c.getCenterXValue(),c.getCenterYValue(),c.getRadiusValue()); }

    private static final BPTouchPointDetail buildBPTouchPoint(final GCTestPointData c)
        { return new BPTouchPointDetail(c.getOffsetXValue(),c.getOffsetYValue()); }

    /**
     * Each record's node peer builds its costume and is handed the record's position in the array
     * as its index.
     */
    public final static GCostumeBuild[] createBuildArray(final PGCostumeInfoData[] activeCostumes)
    {
        final GCostumeBuild[] result = new GCostumeBuild[activeCostumes.length];
        for (int i=activeCostumes.length - 1; i >= 0 ; i--)
        {
            result[i] = activeCostumes[i].getRelatedCostumeNodePeer().createBuild(i);
        }
        return result;
    }

    public final static int getCostumeIndexByName(final String queryName, final GCostumeBuild[] costumes)
    {
        // Scans from the end, so if several costumes share the name, the highest index wins; -1
        // means no match.
        for (int i=costumes.length - 1; i >= 0; i--)
        {
            final GCostumeBuild c = costumes[i];
            if (c.costumeName_.equals(queryName)) return i;
        }
        return -1;
    }

    public static final String getCostumeName(final GCostumeBuild[] costumes,final int costumeIndex)
    {
        // Any index at or past the array length yields an empty name instead of throwing.
        if (costumeIndex < costumes.length)
        {
            return costumes[costumeIndex].getCostumeName();
        }
        else
        {
            return "";
        }
    }

    public String getCostumeName()
        { return costumeName_; }
    
    public String getVariableName()
    	{ return variableName_; }

    /**
     * Uses the stored name unchanged, with no check against other costumes.
     */
    public BPCostume buildBluePrint()
    {
        return new BPCostume(costumeName_, image_, centerInImage_, collisions_, indexForParent_);
    }

    /**
     * The name is made unique among the first inStore entries of costumeStore, which must already
     * be filled.
     */
    private BPCostume buildBluePrint(final BPCostume[] costumeStore, final int inStore)
    {
        return new BPCostume(getCheckedName(costumeName_, costumeStore, inStore), image_, centerInImage_, collisions_, indexForParent_);
    }

    /**
     * Compares the name with every earlier entry; on a match it takes the next ID name and rescans
     * all earlier entries, so the result clashes with none of them.
     */
    private final String getCheckedName(final String baseName,final BPCostume[] costumeStore,final int inStore)
    {
        String result = baseName;
        for (int i=inStore-1; i >= 0; i--)
        {
            final BPCostume a = costumeStore[i];
            if (a.getCostumeName().equals(result))
            {
                result = GlitterUtils.getNextIDName(result);
                // Restart the scan over all earlier costumes with the new name
                i = inStore;
            }
        }
        return result;
    }

    /**
     * Builds in ascending order so each costume is checked only against those already built; the
     * first keeps its name. With three costumes all named X, the second is renamed once and the
     * third is checked against both earlier names.
     */
    public static final BPCostume[] buildBluePrint(final GCostumeBuild[] base)
    {
        final BPCostume[] result = new BPCostume[base.length];
        for (int i=0, length=base.length; i < length; i++)
        {
            result[i] = base[i].buildBluePrint(result, i);
        }
        return result;
    }
    
    /**
     * The index this build was given by its parent, unchanged.
     */
    public CostumeIndex getCostumeIndex()
    	{ return indexForParent_; }
}
