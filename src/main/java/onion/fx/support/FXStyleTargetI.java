/*
 * Receives a style as exactly one of these mode setters, each called by an FXStyleSourceI's
 * instruct.
 */
package onion.fx.support;

import onion.general.OPaint;

public interface FXStyleTargetI {
	public void setIsStrokeOnly(double lineWidth, OPaint stroke);
	public void setIsFillOnly(OPaint fill);
	public void setIsFillAndStroke(double lineWidth, OPaint stroke, OPaint fill);
	public void setIsEraseFill();	
}
