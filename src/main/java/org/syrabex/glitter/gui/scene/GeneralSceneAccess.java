/*
 * Declares a scene data access type that has no state and no members.
 */
package org.syrabex.glitter.gui.scene;

public class GeneralSceneAccess implements SceneDataAccessI
	{

	public GeneralSceneAccess()
		{
		}

	}
