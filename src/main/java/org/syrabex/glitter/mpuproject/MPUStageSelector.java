/*
 * Turns a selected compile mark into a stage-code selection event for an MPU project. It keeps
 * only a weak reference to the project, so once the project has been collected doSelection does
 * nothing. A source-based mark reports its line and character, while undefined or general marks
 * report position 0,0.
 */
package org.syrabex.glitter.mpuproject;

import java.lang.ref.WeakReference;

import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.language.CompileObjectMark;

public class MPUStageSelector implements ItemSelectorI
	{
	/**
	 * Weak, so the selector alone does not keep the project reachable.
	 */
	private final WeakReference<MPUProjectData> relatedProject_;
	
	public MPUStageSelector(MPUProjectData relatedProject)
		{
		relatedProject_ = new WeakReference<>(relatedProject);
		}
	@Override
	public void doSelection(final ItemSelectionKiosk kiosk, CompileObjectMark parseMark)
		{
		// Read once into a local, so the project cannot vanish between the null check and the
		// callbacks.
		MPUProjectData relatedProject = relatedProject_.get();
		
		if (relatedProject != null)
			{
			final MPUStageData stageData = relatedProject.getStage();
			
			parseMark.queryType(new CompileObjectMark.TypeUser()
				{
				@Override public void setIsSourceBased(String fileName, int lineNumber, int characterNumber)
					{
					// The mark's file name is not passed on; only the line and character are.
					kiosk.fireStageCodeSelectedFXForMpu(relatedProject, stageData, lineNumber, characterNumber, null);										
					}	
		
				@Override public void setIsUndefined() 
					{ kiosk.fireStageCodeSelectedFXForMpu(relatedProject, stageData, 0, 0, null); }
	
				@Override public void setIsGeneral(Object data) 
					{ kiosk.fireStageCodeSelectedFXForMpu(relatedProject, stageData, 0, 0, null); }
				});
			}
		}
	@Override
	public String toString() { return "MPU Stage item selector"; }
	}
