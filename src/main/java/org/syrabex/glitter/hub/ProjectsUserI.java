/*
 * Defines a callback that is told which kind of project is current (app, C64, MPU data via
 * setIsAVR, or none), plus a holder that keeps app project data only. Every call other than
 * setIsApp stores null, so the getters return data only while the latest call was setIsApp.
 */
package org.syrabex.glitter.hub;

import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;

public interface ProjectsUserI
{
	public void setIsApp(AppProjectData projectData);
	public void setIsC64(C64ProjectData projectData);
	public void setIsAVR(MPUProjectData projectData);
	public void noProject();

	public static final class AppOnly implements ProjectsUserI
	{
		private AppProjectData data_;

		public AppOnly()
		{
		}

		public AppProjectData getProjectDataOrNull()
		{
			return data_;
		}

		public GlitterProjectBundle getProjectBundleOrNull()
		{
			// The bundle is looked up from the stored data on each call rather than cached.
			return data_ != null ? data_.getGlitterHandlerPeer() : null;
		}

		@Override
		public void setIsApp(AppProjectData projectData)
		{
			data_ = projectData;
		}

		@Override
		public void noProject()
		{
			data_ = null;
		}

		@Override
		public void setIsC64(C64ProjectData projectData)
		{
			data_ = null;
		}

		@Override
		public void setIsAVR(MPUProjectData projectData)
		{
			data_ = null;
		}
	}
}
