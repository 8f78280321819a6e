package org.syrabex.glitter.internalrunner;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;

/**
 * These runner items are not scene-specific.
 */
public class IRGlobals {
    
    /**
     * Indexed by object lookup index and sized to the project's total objects. Objects never
     * registered read as null.
     */
    private final RunnerVariablesI[] runnerObjectToVariablesLookup_;

    private SceneIndex currentSceneIndex_=null;
    private ObjectIndex currentTriggerSourceIndex_=null;
    private final BPProject project_;
    /**
     * Stays -1 until the runner sets it. The same holds for currentQuantum_.
     */
    private int currentFrameNumber_=-1;
    private int currentQuantum_=-1;
    


    public IRGlobals(BPProject project){        
        project_=project;
        runnerObjectToVariablesLookup_=new RunnerVariablesI[project.getTotalObjects()];     
    }

    public void setCurrentQuantumNumber(int number){
        currentQuantum_=number;
    }

    public int getCurrentQuantumNumber(){
        return currentQuantum_;        
    }
    
    public void setCurrentFrameNumber(int number){
        currentFrameNumber_=number;
    }
    
    public int getCurrentFrameNumber(){
        return currentFrameNumber_;
    }
    
    public void registerObject(ObjectIndex objectIndex,RunnerVariablesI variables){
        runnerObjectToVariablesLookup_[objectIndex.getLookupIndex()]=variables;
    }

    public RunnerVariablesI getObjectVariables(ObjectIndex objectIndex){
        return runnerObjectToVariablesLookup_[objectIndex.getLookupIndex()];
    }
    
    

    /**The maximum turbo block cycles for the entire project
     */
    public int getDefaultMaxTurboBlockCycles() {
        return project_.getMaxTurboBlockCycles();
    }


    /**
     * Gets the current scene if it exists. The internal runner starts with {@code null}.
     */
    public SceneIndex getCurrentSceneIndexOrNull() {
        return currentSceneIndex_;
    }

    public ObjectIndex getCurrentTriggerSourceIndexOrNull() {
        return currentTriggerSourceIndex_;
    }

    /**
     * Sets the current scene index.
     * @param newIndex 
     */
    public void setSceneIndex(SceneIndex newIndex) {
        currentSceneIndex_=newIndex;
    }

    public void setCurrentTriggerSourceIndex(ObjectIndex newIndex) {
        currentTriggerSourceIndex_=newIndex;
    }


    /**
     * Returns the number of whole days past since the start of 2000, in local time.
     * @return How many days is it since 01/01/2000?
     */
    public long getDaysSince2000(){
        LocalDateTime current= LocalDateTime.now();
        LocalDateTime in2000=LocalDateTime.of(2000, 1, 1, 0, 0);
        // Counts only whole days, so 23:00 on the second day of 2000 gives 1. Times before 2000
        // give a value of zero or below.
        return in2000.until(current, ChronoUnit.DAYS);
    }

}
