/*
 * Each implementation writes the opening header of a Scratch 2 script as a new array appended to
 * the commands store. The array holds an opcode string followed by that event's arguments.
 * addHeader always returns the store it was given, not the header, so callers keep appending to
 * the outer array. getBlockDetailsIfMatching returns parameter details only from
 * BlockDefEventType, and only when the queried index is the very same object; every other type
 * returns null. The three parameterless events are shared singletons, while the others carry the
 * index, key or value their header needs.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.blueprint.BPConstructorDef;
import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.global.GlitterUtils;

import shell.library.ListJSONArrayStore;

public interface S2EventType {
    /**
     * Header is the single-element array ["whenGreenFlag"].
     */
    public static final S2EventType ON_FLAG=new S2EventType() {
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex blockDefIndex) {
            return null;
        }
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            // addArrayValue appends a nested array to commands and returns it, so the opcode goes
            // into that nested header rather than into commands itself.
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenGreenFlag");
            return commands;
        }
    };
    
    public static final S2EventType ON_CLICKED=new S2EventType() {
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex blockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenClicked");
            return commands;
        }
    };
    
    public static final S2EventType ON_CLONED=new S2EventType() {
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex blockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenCloned");
            return commands;
        }
    };
    
    /**
     * Returns this event's parameter details when it defines the queried block, otherwise null.
     */
    public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex blockDefIndex);
    
    public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent);
    
    /**
     * Header layout: ["procDef", scratch id, [parameter names], [], isTurbo].
     */
    public static final class BlockDefEventType implements S2EventType {
        private final LocalFunctionIndex blockIndex_;
        private final String blockID_;
        private final boolean isTurbo_;
        
        private final S2FunctionDefDetails details_;
        
        /**
         * Parameters are pushed into details_ once, here, so the header reflects the function's
         * parameters at construction time.
         */
        public BlockDefEventType(BPFunctionDef functionDef,LocalFunctionIndex blockIndex,String blockID,boolean isTurbo) {
            this.blockIndex_=blockIndex;
            this.blockID_=blockID;
            this.isTurbo_=isTurbo;
            
            details_=new S2FunctionDefDetails(blockID);
            functionDef.instructParameters(details_);
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            // Identity comparison means a distinct but equal index object yields null.
            if(queryBlockDefIndex==blockIndex_) // identity comparison
                return details_;
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commandBase,SBExportParent parent) {
            ListJSONArrayStore header=commandBase.addArrayValue();
            header.addStringValue("procDef");
            // The id written here comes from the parent's lookup of blockIndex_; blockID_ only
            // seeds the prefix held in details_.
            header.addStringValue(parent.getFunctionScratchID(blockIndex_));
            
            // Names come out in the order the parameters were added, through the recursive walk in
            // S2FunctionDefDetails.
            ListJSONArrayStore parameterNames=header.addArrayValue();
            details_.addNames(parameterNames);
            
            header.addArrayValue(); // default values
            
            // Turbo flag is the last header element, after the empty default-values array.
            header.addBooleanValue(isTurbo_);
            
            return commandBase;
        }
    }
    
    /**
     * The header id is blockID_ written as given; from setAsConstructorBlock that is the full name
     * with % tags. It returns null on lookup, so the constructor is never found through a
     * LocalFunctionIndex.
     */
    public static final class ConstructorBlockDefEventType implements S2EventType {
        private final String blockID_;
        private final boolean isTurbo_;
        
        private final S2FunctionDefDetails details_;
        
        public ConstructorBlockDefEventType(BPConstructorDef functionDef,String blockID,boolean isTurbo) {
            this.blockID_=blockID;
            this.isTurbo_=isTurbo;
            
            details_=new S2FunctionDefDetails(blockID);
            functionDef.instructParameters(details_);
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commandBase,SBExportParent parent) {
            ListJSONArrayStore header=commandBase.addArrayValue();
            header.addStringValue("procDef");
            header.addStringValue(blockID_);
            
            ListJSONArrayStore parameterNames=header.addArrayValue();
            details_.addNames(parameterNames);
            
            header.addArrayValue(); // default values
            
            header.addBooleanValue(isTurbo_);
            
            return commandBase;
        }
    }
    
    public static final class OnMessageEventType implements S2EventType {
        private final MessageIndex messageIndex_;
        
        public OnMessageEventType(MessageIndex messageIndex) {
            this.messageIndex_=messageIndex;
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenIReceive");
            // The broadcast name is the id of the message that the parent resolves from
            // messageIndex_.
            header.addStringValue(parent.getMessage(messageIndex_).getID());
            return commands;
        }
    }
    
    public static final class OnBackdropChangedEventType implements S2EventType {
        private final CostumeIndex backdropIndex_;
        
        public OnBackdropChangedEventType(CostumeIndex backdropIndex) {
            this.backdropIndex_=backdropIndex;
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            // A backdrop change is exported as "whenSceneStarts", keyed by the backdrop's name
            // from the parent.
            header.addStringValue("whenSceneStarts");
            header.addStringValue(parent.getBackdropName(backdropIndex_));
            
            return commands;
        }
    }
    
    public static final class OnSetupSceneEventType implements S2EventType {
        private final SceneIndex sceneIndex_;
        
        public OnSetupSceneEventType(SceneIndex sceneIndex) {
            this.sceneIndex_=sceneIndex;
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenIReceive");
            // Setup, root-initiate and start headers all use "whenIReceive" and differ only in
            // which GlitterUtils builder turns the scene index into a message id.
            header.addStringValue(GlitterUtils.createS2SceneSetupMessageID(sceneIndex_));
            return commands;
        }
    }
    
    public static final class OnRootInitiateSceneEventType implements S2EventType {
        private final SceneIndex sceneIndex_;
        
        public OnRootInitiateSceneEventType(SceneIndex sceneIndex) {
            this.sceneIndex_=sceneIndex;
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenIReceive");
            header.addStringValue(GlitterUtils.createS2SceneRootInitiateMessageID(sceneIndex_));
            return commands;
        }
    }
    
    public static final class OnStartSceneEventType implements S2EventType {
        private final SceneIndex sceneIndex_;
        
        public OnStartSceneEventType(SceneIndex sceneIndex) {
            this.sceneIndex_=sceneIndex;
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenIReceive");
            header.addStringValue(GlitterUtils.createS2SceneStartMessageID(sceneIndex_));
            return commands;
        }
    }
    
    public static final class OnKeyPressedEventType implements S2EventType {
        private final String keyText_;
        
        public OnKeyPressedEventType(String keyText) {
            this.keyText_=keyText;
        }

        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenKeyPressed");
            header.addStringValue(keyText_);
            return commands;
        }
    }
    
    // ?timer>n and ?loudness>n
    public static final class OnGreaterThanEventType implements S2EventType {
        /**
         * Sensor name written as given, e.g. "timer" or "loudness".
         */
        private final String typeID_;
        private final double value_;
        
        public OnGreaterThanEventType(String typeID,double value) {
            this.typeID_=typeID;
            this.value_=value;
        }
        
        public S2FunctionDefDetails getBlockDetailsIfMatching(LocalFunctionIndex queryBlockDefIndex) {
            return null;
        }
        
        public ListJSONArrayStore addHeader(ListJSONArrayStore commands,SBExportParent parent) {
            ListJSONArrayStore header=commands.addArrayValue();
            header.addStringValue("whenSensorGreaterThan");
            header.addStringValue(typeID_);
            // Example: ("timer", 2.5) produces ["whenSensorGreaterThan", "timer", 2.5].
            header.addRealValue(value_);
            return commands;
        }
    }
}
