/*
 * Holds a costume's collision shapes (touch points and hit circles) as offsets from an origin, and
 * places them on the stage for a given sprite position, scale and rotation. createFrom gets the
 * arrays through the blueprint's callback into a private builder. informTrackerWithReset sizes an
 * IRCollisionTracker to this object's counts, then basicInformTracker writes each shape's stage
 * position into the tracker slot of the same index. The tracker then answers overlap queries:
 * whether a point lies in any of its circles, or whether its circles and touch points meet another
 * tracker's circles.
 */
package org.syrabex.glitter.internalrunner;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.blueprint.BPCircleHitDetail;
import org.syrabex.glitter.blueprint.BPCollisions;
import org.syrabex.glitter.blueprint.BPTouchPointDetail;

/**
 * Represents the collision data resolved from a particular
 * image.
 */
public class IRColliderDetails {

    private final BPTouchPointDetail[] touchPoints_;
    private final BPCircleHitDetail[] circleHitDetails_;
    
    public IRColliderDetails(BPTouchPointDetail[] touchPoints,BPCircleHitDetail[] circleHitDetails){
        touchPoints_=touchPoints;
        circleHitDetails_=circleHitDetails;
    }

    /**
     * The builder only learns its result through setCollisionsData, so if requestData never calls
     * it the returned value is null, and if it calls it more than once the last call wins.
     */
    public static final IRColliderDetails createFrom(BPCollisions collisionsBase){
        Builder b=new Builder();

        collisionsBase.requestData(b);

        return b.result_;
    }

    private static final class Builder implements BPCollisions.CollisionsUser{            

        private IRColliderDetails result_;

        @Override
        public void setCollisionsData(BPTouchPointDetail[] touchPoints , BPCircleHitDetail[] circleHitDetails){
            result_=new IRColliderDetails(touchPoints, circleHitDetails);
        }

    }

    /**
     * Gets all the collision data for a particular object frame.
     * 
     * @param objectX The X position of the sprite (regardless of centre offsets)
     * @param objectY The Y position of the sprite (regardless of centre offsets)
     * @param scale The scale factor (1 = 100%)
     * @param sinAngle Sine of the angle
     * @param cosAngle Cosine of the angle
     * @param tracker The tracker that is reset and then filled
     */
    public void informTrackerWithReset(

            double objectX,

            double objectY,

            double scale,

            double sinAngle,

            double cosAngle,

            IRCollisionTracker tracker){
        // Sizing must come first: the set calls below index straight into the tracker's arrays,
        // which are null before any reset and may be shorter than these counts.
        tracker.reset(touchPoints_.length, circleHitDetails_.length);

        basicInformTracker(objectX,

                objectY,

                scale,

                sinAngle,

                cosAngle,

                tracker);
    }   

    /**
     * Does no resizing, so the tracker must already hold at least as many touch points and hit
     * circles as this object; each shape writes only its own index, so the reverse loop order has
     * no effect on the result.
     */
    public void basicInformTracker(

            double objectX,

            double objectY,

            double scale,

            double sinAngle,

            double cosAngle,

            IRCollisionTracker tracker){
        for(int i=touchPoints_.length-1;i>=0;--i){
            informTrackerTouch(touchPoints_[i], objectX, objectY, scale,sinAngle,cosAngle,i,tracker);
        }
        for(int i=circleHitDetails_.length-1;i>=0;--i){
            informTrackerCircleHit(circleHitDetails_[i], objectX, objectY, scale,sinAngle,cosAngle,i,tracker);
        }
    }

    private void informTrackerTouch(

            BPTouchPointDetail base,

            double objectX,

            double objectY,

            double scale,

            double sinAngle,

            double cosAngle,

            int touchPointIndex,

            IRCollisionTracker tracker){

        // Offsets are scaled before rotation about the object position; for example an offset of
        // (2, -1) at scale 3 becomes (6, -3), which is then passed with the precomputed sine and
        // cosine to FXUtil.
        double xScaled = base.getXOffsetFromOrigin()*scale;
        double yScaled = base.getYOffsetFromOrigin()*scale;

        double xRot=FXUtil.getRotatedX(objectX, xScaled, yScaled,sinAngle,cosAngle);
        double yRot=FXUtil.getRotatedY(objectY, xScaled, yScaled,sinAngle,cosAngle);
        
        tracker.setTouchPoint(xRot, yRot, touchPointIndex);     

    }

    private void informTrackerCircleHit(
            
            BPCircleHitDetail base,

            double objectX,

            double objectY,

            double scale,

            double sinAngle,

            double cosAngle,

            int hitCircleIndex,

            IRCollisionTracker tracker){

        double xScaled = base.getXOffsetFromOrigin()*scale;
        double yScaled = base.getYOffsetFromOrigin()*scale;

        double xRot=FXUtil.getRotatedX(objectX, xScaled, yScaled,sinAngle,cosAngle);
        double yRot=FXUtil.getRotatedY(objectY, xScaled, yScaled,sinAngle,cosAngle);

        // Rotation leaves a circle's size unchanged, so only the scale applies to the radius, e.g.
        // radius 4 at scale 0.5 gives 2.
        tracker.setHitCircle(xRot, yRot, base.getRadius()*scale,hitCircleIndex);
        
    }

    /**
     * Mutable so the tracker can keep the same objects across frames and overwrite them through
     * update.
     */
    private static final class ResolvedTouchPoint{
        
        
        private double stageX_, stageY_;
        
        public ResolvedTouchPoint(double stageX,double stageY){
            stageX_=stageX;
            stageY_=stageY;
        }
        
        void update(double newX,double newY){
            stageX_=newX;
            stageY_=newY;
            
        }
        
        /**
         * Tests only the first otherCircleCount circles, comparing squared distances to skip the
         * square root; the test is strict, so a point at (0,0) and a circle at (3,4) with radius 5
         * give 25, which is not below 25, and the edge does not count.
         */
        public boolean isTouchingOther(ResolvedHitCircle[] otherHC,int otherCircleCount){

            for(int i=otherCircleCount-1;i>=0;--i){
                ResolvedHitCircle t=otherHC[i];
              
                double deltaX = (t.stageX_ -this.stageX_);
                double deltaY = (t.stageY_ -this.stageY_);
                double distanceSquared=deltaX*deltaX+deltaY*deltaY;
                
                if(distanceSquared<t.radiusSquared_){
                    return true;
                }
            }

            return false;
        }        

    }

    private static final class ResolvedHitCircle{

        private double stageX_, stageY_, radius_;
        /**
         * Derived from radius_, so update sets both together and point tests need no
         * multiplication.
         */
        private double radiusSquared_;
        
        public ResolvedHitCircle(double stageX,double stageY,double radius){
            update(stageX, stageY, radius);
        }

        void update(double newX,double newY,double radius){
            stageX_=newX;
            stageY_=newY;
            radius_=radius;
            radiusSquared_ = radius*radius;
        }
        
        /**
         * Two circles overlap when the squared centre distance is below the squared sum of radii;
         * radii 2 and 3 with centres 5 apart give 25 against 25, which is not touching.
         */
        public boolean isTouchingOther(ResolvedHitCircle[] otherHC,int otherHCCount){
            
            for(int i=otherHCCount-1;i>=0;--i){
                ResolvedHitCircle t=otherHC[i];
              
                double deltaX = (t.stageX_ -this.stageX_);
                double deltaY = (t.stageY_ -this.stageY_);
                double distanceSquared=deltaX*deltaX+deltaY*deltaY;
                double bothRadius=(radius_ + t.radius_);
                double bothRadiusSquared=bothRadius*bothRadius;
                
                
                if(distanceSquared<bothRadiusSquared){
                    return true;
                }
            }
            
            return false;
        }
        
        /**
         * Same strict test as for touch points: a point exactly on the circle's edge returns
         * false.
         */
        public boolean isTouchingPoint(double x,double y){
            double deltaX = (x - this.stageX_);
            double deltaY = (y -this.stageY_);            
            double distanceSquared=deltaX*deltaX+deltaY*deltaY;
            
            if(distanceSquared<this.radiusSquared_){
                return true;
            }
            else{
                return false;
            }
        }
    }

    /**
     * Tracks the state of a sprite image with particular collision
     * data at a particular time instant.
     */
    public static final class IRCollisionTracker{

        /**
         * Both arrays stay null until the first reset and afterwards only grow; the counts below
         * mark how many leading slots are live, and slots past a count keep old values that every
         * query ignores.
         */
        private ResolvedTouchPoint[] touchPointsMaybeNull_=null;
        private ResolvedHitCircle[] hitCirclesMaybeNull_=null;
        
        private int numberOfHitCircles_=0;
        private int numberOfTouchPoints_=0;

        /**
         * The first call allocates exactly the requested size; later calls copy the existing
         * objects into a larger array only when more are needed, filling new slots with zeroed
         * points. For example, length 3 reset to 5 adds slots 3 and 4, and a later reset to 2
         * keeps length 5 with a count of 2.
         */
        public void resetTouchPoints(int numberOfTouchPoints){
            ResolvedTouchPoint[] current=touchPointsMaybeNull_;

            if(current==null){
                current=touchPointsMaybeNull_=new ResolvedTouchPoint[numberOfTouchPoints];
                for(int i=numberOfTouchPoints-1;i>=0;--i){
                    current[i]=new ResolvedTouchPoint(0,0);
                }            
            }
            else{
                if(numberOfTouchPoints> current.length){
                    ResolvedTouchPoint[] newPoints=new ResolvedTouchPoint[numberOfTouchPoints];
                    System.arraycopy(current, 0, newPoints, 0, current.length);
                    for(int i=current.length;i<numberOfTouchPoints;++i){
                        newPoints[i]= new ResolvedTouchPoint(0,0);
                    }
                    touchPointsMaybeNull_=newPoints;
                }
            }

            numberOfTouchPoints_ = numberOfTouchPoints;
        }

        /**
         * Follows the same grow-only scheme as resetTouchPoints, with new circles starting at
         * radius 0.
         */
        public void resetHitCircles(int numberOfHitCircles){

            ResolvedHitCircle[] current=hitCirclesMaybeNull_;

            if(current==null){
                current=hitCirclesMaybeNull_=new ResolvedHitCircle[numberOfHitCircles];
                for(int i=numberOfHitCircles-1;i>=0;--i){
                    current[i]=new ResolvedHitCircle(0,0,0);
                }            
            }
            else{
                if(numberOfHitCircles> current.length){
                    ResolvedHitCircle[] newPoints=new ResolvedHitCircle[numberOfHitCircles];
                    System.arraycopy(current, 0, newPoints, 0, current.length);
                    for(int i=current.length;i<numberOfHitCircles;++i){
                        newPoints[i]= new ResolvedHitCircle(0,0,0);
                    }
                    hitCirclesMaybeNull_=newPoints;
                }
            }
            numberOfHitCircles_=numberOfHitCircles;
        }

        public void reset(int numberOfTouchPoints,int numberOfHitCircles){
            resetTouchPoints(numberOfTouchPoints);
            resetHitCircles(numberOfHitCircles);
        }
        
        /**
         * Returns false before any reset, and otherwise checks only the live circles.
         */
        public boolean isTouchingPoint(double x,double y){  
            ResolvedHitCircle[] hc = hitCirclesMaybeNull_;

            if(hc != null){

                for(int i=numberOfHitCircles_-1;i>=0;--i){
                
                    if(hc[i].isTouchingPoint(x,y)){
                        return true;
                    }
                }

                return false;
            }
            else{
                return false;
            }

        }


        /**
         * Requires an earlier reset that made the array longer than touchPointIndex; the value
         * holds until the next set for that index.
         */
        public void setTouchPoint(double stageX,double stageY,int touchPointIndex){
            touchPointsMaybeNull_[touchPointIndex].update(stageX, stageY);        
        }

        public void setHitCircle(double stageX,double stageY,double radius,int hitCircleIndex){        
            hitCirclesMaybeNull_[hitCircleIndex].update(stageX,stageY,radius);
        }

        /**
         * Tests this tracker's circles against the other's circles, then this tracker's touch
         * points against the other's circles; the other's touch points are never tested, so
         * a.isTouchingOther(b) and b.isTouchingOther(a) can differ.
         */
        public boolean isTouchingOther(IRCollisionTracker otherCollisionTracker){
            ResolvedHitCircle[] hc = hitCirclesMaybeNull_;
            ResolvedHitCircle[] otherHC = otherCollisionTracker.hitCirclesMaybeNull_;
            int otherHCCount = otherCollisionTracker.numberOfHitCircles_;
            int myHCCount = numberOfHitCircles_;

            // Both counts are positive only after resets that allocated the circle arrays, so this
            // guard also keeps hc and otherHC from being null here.
            if(myHCCount>0 && otherHCCount>0){
                for(int i=myHCCount-1;i>=0;--i){                
                    if(hc[i].isTouchingOther(otherHC,otherHCCount)){
                        return true;
                    }
                }
            }
            // With arrays present but a count of zero, the loop below runs no iterations or finds
            // no circles, giving false.
            if(otherHC==null || touchPointsMaybeNull_ == null){
                return false;
            }
            else{                
                for(int i=numberOfTouchPoints_-1;i>=0;--i){
                    if(touchPointsMaybeNull_[i].isTouchingOther(otherHC, otherHCCount)){
                        return true;
                    }
                }

                return false;
            }
        }



    }
    
    
    
 
}
