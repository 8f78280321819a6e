/*
 * Holds an extra world scale and per-side adjustments and reports the resulting world size;
 * ZFP_AdjustmentUser exposes one.
 */
package onion.fx.freepane.support;

public interface ZFP_ExtraSizeManager
{
	void setExtraWorldScale(double scaleX, double scaleY);

	void adjustLeft(double adjustX);

	void adjustRight(double adjustX);

	void adjustTop(double adjustY);

	void adjustBottom(double adjustY);

	double getWorldSizeX();

	double getWorldSizeY();
}
