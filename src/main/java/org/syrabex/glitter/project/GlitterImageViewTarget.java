package org.syrabex.glitter.project;

import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.glitter.internalrunner.IRColliderDetails;

// ACTUALLY, we could make this generic because the details are in the GlitterImage class
// But we can evolve
public interface GlitterImageViewTarget
	{
	/**
	 * Receives the image with its name, centering units and collider details in a single call.
	 */
	void setImage( String imageName, FXImageAccess image, OVector<EffectiveUnits> projectCenteringUnits, IRColliderDetails irColliderDetails );
	}
