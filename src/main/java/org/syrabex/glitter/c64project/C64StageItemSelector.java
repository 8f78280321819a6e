/*
 * Turns the selection of a compile mark into a stage-code-selected event for the project's stage.
 * Source-based marks pass their line and character numbers; undefined and general marks pass 0 and
 * 0. The project is held weakly, so once it has been collected a selection does nothing.
 */
package org.syrabex.glitter.c64project;

import java.lang.ref.WeakReference;

import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.language.CompileObjectMark;

public class C64StageItemSelector implements ItemSelectorI
{
  private final WeakReference<C64ProjectData> relatedProject_;
  
  /*Weak reference so the selector does not keep the project alive*/
  
  public C64StageItemSelector(
    C64ProjectData relatedProject)
  {
    relatedProject_ = new WeakReference<>(relatedProject);
  }
  
  @Override
  public void doSelection(ItemSelectionKiosk kiosk, CompileObjectMark parseMark)
  {
    // Read once into a local, so the project cannot be collected partway through this call; null
    // means it is gone and the selection is ignored.
    final C64ProjectData relatedProject = relatedProject_.get();
    
    if (relatedProject != null)
    {
      final C64StageData stageData = relatedProject.getStage();
    
      parseMark.queryType(new CompileObjectMark.TypeUser()
      {
        @Override
        public void setIsSourceBased(String fileName, int lineNumber,
          int characterNumber)
        {
          // The mark's file name is not used; the event always targets the project's single stage.
          kiosk.fireC64StageCodeSelectedFX(relatedProject, stageData, lineNumber,
            characterNumber, null);
        }
        
        @Override
        public void setIsUndefined()
        {
          kiosk.fireC64StageCodeSelectedFX(relatedProject, stageData, 0,
            0, null);
        }
        
        @Override
        public void setIsGeneral(Object data)
        {
          kiosk.fireC64StageCodeSelectedFX(relatedProject, stageData, 0,
            0, null);
        }
      });
    }
  }
  
  @Override
  public String toString()
  {
    return "C64 Stage item selector";
  }
}
