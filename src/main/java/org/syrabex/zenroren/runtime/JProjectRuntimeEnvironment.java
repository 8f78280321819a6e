/*
 * Holds project-wide state shared by the RuntimeEnvironment objects that write output: the user
 * function table, named design data, queued post operations, the debug runtime-operation slots,
 * and the error and warning notes gathered while building. Design data comes in through the
 * JDataTargetI addDesignData overloads, each wrapped in a DataSourceI and stored by ID, and is
 * read back by ID either through a DesignDataUserI callback or into a GRuntimeValue. Post
 * operations wait in a queue until doPostOperations runs and empties it. The collected notes can
 * be printed to a SimpleLogger or to standard output, errors first and then warnings.
 */
package org.syrabex.zenroren.runtime;

import java.util.HashMap;

import org.syrabex.zenroren.appbuild.JDataTargetI;
import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public class JProjectRuntimeEnvironment implements JDataTargetI {
    /**
     * Actions deferred until doPostOperations; emptied after each run.
     */
    private final SimpleVector<SimpleAction> postOperations_;
    /**
     * Design data sources keyed by ID; adding with an ID already present replaces the earlier
     * source.
     */
    private final HashMap<String,DataSourceI> userDesignBlocks_;
    /**
     * Function table indexed by FunctionIndex.getIndex(); the array is held as given, not copied
     * here.
     */
    private final JBFunctionI[] functions_;
    /**
     * Slots written by setDebugOperation; the array comes from the caller and is written in place.
     */
    private final JTargetRuntimeOperationI[] targetRuntimeOperations_;
    private final SimpleVector<RuntimeNote> errors_=new SimpleVector<RuntimeNote>();
    private final SimpleVector<RuntimeNote> warnings_=new SimpleVector<RuntimeNote>();
    /**
     * When false, addMetaBytes in RuntimeEnvironment emits nothing.
     */
    private final boolean includeMetaOutput_;
    
    public JProjectRuntimeEnvironment(boolean includeMetaOutput,JBFunctionI[] functions,JTargetRuntimeOperationI[] targetRuntimeOperationsStore) {
        includeMetaOutput_=includeMetaOutput;        
        functions_=functions;
        postOperations_=new SimpleVector<SimpleAction>();
        userDesignBlocks_=new HashMap<String,DataSourceI>();
        targetRuntimeOperations_=targetRuntimeOperationsStore;
    }
    
    public boolean isOutputMeta() {
        return(includeMetaOutput_);
    }
    
    // *** FUNCTIONS
    
    public JBFunctionI getUserFunction(FunctionIndex functionIndex) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return(functions_[functionIndex.getIndex()]);
    }
    
    // *** DESIGN DATA
    
    @Override
    public void addDesignData(String dataID, final DesignDataBlock data) {        
        // The block is captured by the anonymous source, and getData passes that same object to
        // every user.
        userDesignBlocks_.put(dataID,new DataSourceI() {
            @Override
            public void getData(DesignDataUserI user) {
                user.dataAvailableAsBlock(data);                
            }

            @Override
            public void getDataTo(GRuntimeValue target) {
                throw(Debug.finishMeMarker());
            }            
        });
    }
    
    @Override
    public void addDesignData(String dataID, final GRuntimeObject value) {        
        // Direct-value sources can answer both kinds of request: getData passes the object to the
        // user's dataAvailableDirect, and getDataTo copies it into a target value.
        userDesignBlocks_.put(dataID,new DataSourceI() {
            @Override
            public void getData(DesignDataUserI user) {
                GRuntimeValue tempValue=new GRuntimeValue();     
                user.dataAvailableDirect(value);
            }

            @Override
            public void getDataTo(GRuntimeValue target) {
                target.setAsRuntimeObject(value,true,null);
            }            
        });
    }
    
    /**
     * An unknown ID throws a RuntimeException naming the ID instead of doing nothing, so a missing
     * data definition stops the run.
     */
    public void getDesignData(String designID,DesignDataUserI operation) {
        DataSourceI foundData=userDesignBlocks_.get(designID);
        if (foundData==null) {
            throw(new RuntimeException("User design data not defined. ID:"+designID));
        } else {
            foundData.getData(operation);
        }         
    }
    
    /**
     * Same lookup and unknown-ID failure as getDesignData, but writes the data into the target
     * value.
     */
    public void getDesignDataTo(String designID,GRuntimeValue target) {
        DataSourceI foundData=userDesignBlocks_.get(designID);
        if (foundData==null) {
            throw(new RuntimeException("User design data not defined. ID:"+designID));
        } else {
            foundData.getDataTo(target);
        }         
    }
    
    // *** POST OPERATIONS
    
    public void addPostOperation(SimpleAction operation) {
        postOperations_.add(operation);
    }
    
    /**
     * The queue is cleared after the loop, so a second call without new additions runs nothing.
     */
    public void doPostOperations() {
        for(SimpleAction operation : postOperations_) {
            operation.doAction();
        }
        postOperations_.removeAllElements();
    }
        
    // *** MISC
    
    public void logMessage(String message, Object source) {
        // The source must not be null, because its class name is read for the message.
        Debug.println("Message:",message," (Source:",source.getClass().getName()+")");
    }
    
    public void setDebugOperation(int runtimeOperationIndex,JTargetRuntimeOperationI runtimeOperation) {
        // Replaces the slot in the shared array; the index must lie within the array given to the
        // constructor.
        targetRuntimeOperations_[runtimeOperationIndex]=runtimeOperation;
    }
    
    // *** ERRORS
    
    public void addError(String errorText,CompileObjectMark parseMark) {
        errors_.addElement(new RuntimeNote(errorText,parseMark,true));                
    }
    
    public void addWarning(String errorText,CompileObjectMark parseMark) {
        warnings_.addElement(new RuntimeNote(errorText,parseMark,false));                
    }
    
    /**
     * Only errors count here; warnings never make this true.
     */
    public boolean isHadErrors() {
        return(!errors_.isEmpty());
    }
    
    /**
     * Prints the errors and then the warnings, each group between a heading and a dashed line, or
     * a single "No errors"/"No warnings" line when that list is empty.
     */
    public void outputCompileNotes(SimpleLogger logger) {
        if (!errors_.isEmpty()) {
            logger.log("Errors.....");
            for(RuntimeNote error : errors_) {
                error.ouputNote(logger);
            }
            logger.log("----");
        } else {
            logger.log("No errors");
        }
        if (!warnings_.isEmpty()) {
            logger.log("Warnings.....");
            for(RuntimeNote warning : warnings_) {
                warning.ouputNote(logger);
            }
            logger.log("----");
        } else {
            logger.log("No warnings");
        }
    }   
    
    /**
     * Same layout as the logger version, but written to standard output.
     */
    public void outputCompileNotes() {
        if (!errors_.isEmpty()) {
            System.out.println("Errors.....");
            for(RuntimeNote error : errors_) {
                error.ouputNote();
            }
            System.out.println("----");
        } else {
            System.out.println("No errors");
        }
        if (!warnings_.isEmpty()) {
            System.out.println("Warnings.....");
            for(RuntimeNote warning : warnings_) {
                warning.ouputNote();
            }
            System.out.println("----");
        } else {
            System.out.println("No warnings");
        }
    }   
    
    // ***** RUNTIME ERROR
    
    private final static class RuntimeNote {
        private final String message_;
        private final CompileObjectMark parseMark_;
        private final boolean isError_;
        
        public RuntimeNote(String message,CompileObjectMark parseMark,boolean isError) {
            message_=message;
            parseMark_=parseMark;
            isError_=isError;
        }
        
        public void ouputNote() {
            // The parse mark must not be null, since its reference string is appended to the
            // message.
            System.out.println(message_+" at "+parseMark_.createRefString());
        }
        
        public void ouputNote(SimpleLogger logger) {
            logger.log(message_+" at "+parseMark_.createRefString());
        }
    }
    
    // ****** DATA SOURCE
    
    private interface DataSourceI {
        public void getData(DesignDataUserI operation);
        public void getDataTo(GRuntimeValue target);
    }
}
