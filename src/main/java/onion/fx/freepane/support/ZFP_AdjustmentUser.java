/*
 * The element a ZFP_AdjustmentType moves. It reports world position and rotation, converts a drag
 * shift into local or world offsets, and applies new position, scale and rotation. The setters
 * return a user, so calls can chain.
 */
package onion.fx.freepane.support;

public interface ZFP_AdjustmentUser
{
	ZFP_ExtraSizeManager getScaleManagerMaybeNull();

	double getWorldYYY();

	double getWorldXXX();

	double getWorldRotationInRadians();

	void lostAdjuster(ZFP_UnityStyleObjectAdjuster objectUnityAdjuster);

	double getWorldXOffset(double drawScaledX, double drawScaledY);

	double getWorldYOffset(double drawScaledX, double drawScaledY);

	ZFP_AdjustmentUser setPositionFX(double x, double y);

	double getLocalXOffset(double deltaX, double deltaY);

	double getLocalYOffset(double deltaX, double deltaY);

	ZFP_AdjustmentUser setScaleFX(double scaleX, double scaleY);

	ZFP_AdjustmentUser setWorldRotationInRadiansFX(double rotationInRadians);
}
