package org.syrabex.glitter.util;

import javafx.scene.transform.Rotate;

import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.glitter.global.GlitterUtils;

/**
 * 
 * The default rotation approach used by Scratch is not intutitive.  The approach used here
 * is intended to seem more natural.
 * 
 *  The approach can either be made to use a Javafx Rotate transform for rotation around the origin
 *   of the sprite, or it can use the pivot point - which results in a more natural nicer appearance.
 *   either approach works
 *
 */
public enum ScratchStyleRotationHandler {
	/**
	 * No rotation 
	 */
	NONE {
		@Override
		public boolean updateMatrix(Rotate rotateTransform, double clockAngle) {
			rotateTransform.setAngle(0.0);
			return false;
		}
		
		@Override
		public void updatePosition(SimplePivotPointAccess myPositionAccess, double clockAngle) {
			myPositionAccess.setRotationAroundOriginNoEventFX(0.0);
			myPositionAccess.setHorizontalFlipNoUpdate(false);
		}
	},	
	/**
	 * Normal behavior - rotate as expected
	 */
	NORMAL {
		@Override
		public boolean updateMatrix(Rotate rotateTransform, double clockAngle) {
			rotateTransform.setAngle(GlitterUtils.clockToDegreeNormalDisplay(clockAngle));
			return false;
		}
		
		@Override
		public void updatePosition(SimplePivotPointAccess myPositionAccess, double clockAngle) {
			double realAngle = GlitterUtils.clockToRadianDisplay(clockAngle, true);
			myPositionAccess.setRotationAroundOriginNoEventFX(realAngle);
			myPositionAccess.setHorizontalFlipNoUpdate(false);
		}
	},
	/**
	 * Alternative behavior - only support left or right horizontal flipping,
	 *  - doesn't ever rotate the sprite
	 */
	LEFT_RIGHT {
		@Override
		public boolean updateMatrix(Rotate rotateTransform, double clockAngle) {
			rotateTransform.setAngle(0.0);
			// Returns true only here, for clockAngle below 0 or above 180. For example, 270 gives
			// true; 0, 90 and 180 give false.
			if ((clockAngle < 0.0) || (clockAngle > 180.0)) {
				return true;
			}
			return false;
		}
		
		@Override
		public void updatePosition(SimplePivotPointAccess myPositionAccess, double clockAngle) {
			myPositionAccess.setRotationAroundOriginNoEventFX(0.0);
			// The angle is wrapped into the range the helper names before the sign test decides
			// the flip.
			clockAngle = GlitterUtils.angleDegreesMinus180to180(clockAngle);
			myPositionAccess.setHorizontalFlipNoUpdate(clockAngle < 0.0);
		}
	};

	/**
	 * Only LEFT_RIGHT ever returns true.
	 */
	public abstract boolean updateMatrix(Rotate transform, double clockAngle);
	public abstract void updatePosition(SimplePivotPointAccess myPositionAccess, double clockAngle);
}
