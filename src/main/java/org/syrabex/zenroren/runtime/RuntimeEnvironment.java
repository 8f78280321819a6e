/*
 * Writes a build's output bytes into the current memory block of a ByteDataStore and keeps count
 * of nested user-function calls. Project-wide tasks such as function lookup, design data, post
 * operations, debug slots, logging and error and warning notes are passed on to the shared
 * JProjectRuntimeEnvironment. setCurrentMemoryBlock must run before any byte-writing or address
 * method, because they all go through the current block. Range checks record an error or warning
 * note with the parse mark and return normally, so writing goes on and the caller can check
 * isHadErrors on the parent later.
 */
package org.syrabex.zenroren.runtime;

import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.memory.ByteMarkI;
import org.syrabex.zenroren.memory.MemoryBlock;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public class RuntimeEnvironment {
    private final ByteDataStore store_;
    /**
     * Null until setCurrentMemoryBlock is called; the memory and writer methods below fail before
     * that.
     */
    private MemoryBlock currentMemoryBlock_;
    private final JProjectRuntimeEnvironment parent_;
    /**
     * Nesting limit checked by informNewFunctionCall.
     */
    private final int maxFunctionDepth_=50;
    private int functionDepth_=0;
    
    public RuntimeEnvironment(ByteDataStore store,JProjectRuntimeEnvironment parent) {
        store_=store;
        parent_=parent;
    }
    
    public void logMessage(String message,Object source) {
        parent_.logMessage(message,source);
    }
    
    // ***** MEMORY
    
    public void setByteValue(int address,int value) {
        currentMemoryBlock_.setByteValue(address,value);        
    }
    
    public int getByteValue(int address) {
        return(currentMemoryBlock_.getByteValue(address));        
    }
    
    public int getNextAddress() {
        return(currentMemoryBlock_.getCursorAddress());
    }
    
    // *** FUNCTION CALL DEPTH
    
    public boolean informNewFunctionCall() {
        // The test is strictly greater, so calls made at depths 0 through 50 succeed: the depth
        // can reach 51, and only the next call is refused.
        if (functionDepth_>maxFunctionDepth_) {
            return(false);
        }            
        functionDepth_++;
        return(true);
    }
    
    public void functionCallFinished() {
        // An unmatched finish is reported with a stack dump rather than letting the depth go below
        // zero.
        if (functionDepth_==0) {
            Debug.println("Function call finished but call depth is zero");
            Thread.dumpStack();
        } else {
            functionDepth_--;
        }
    }
    
    // *** FUNCTIONS
    
    public JBFunctionI getUserFunction(FunctionIndex functionIndex) {
        return(parent_.getUserFunction(functionIndex));
    }
    
    // *** DESIGN DATA
        
    public void getDesignData(String designID,DesignDataUserI operation) {
        parent_.getDesignData(designID, operation);        
    }
    
    public void getDesignDataTo(String designID,GRuntimeValue target) {
        parent_.getDesignDataTo(designID, target);        
    }
    
    // *** SPECIAL OPERATIONS
        
    public void setCurrentMemoryBlock(int startAddress,CompileObjectMark mark) {
        // Each call allocates a new block from the store and points all later writes at it; the
        // previous block is no longer referenced here.
        MemoryBlock memoryBlock=store_.allocateBlock(startAddress,mark);
        currentMemoryBlock_=memoryBlock;            
    }
    
    // *** ASSEMBLY WRITER METHODS
    
    public int getCursorAddress() {
        return(currentMemoryBlock_.getCursorAddress());
    }
    
    public void addRepeatingBytes(int value,int count) {
        currentMemoryBlock_.addRepeatingBytes(value,count);
    }

    public void addAsciiText(String value) {
        currentMemoryBlock_.addAsciiText(value);
    }
    
    public void addByte(int byteValue) {   
        currentMemoryBlock_.addByte(byteValue);
    }
    
    /**
     * Writes exactly as addByte does.
     */
    public void addOpcodeByte(int byteValue) {
        currentMemoryBlock_.addByte(byteValue);
    }
    
    /**
     * Little-endian order: 0x1234 writes 0x34 and then 0x12; bits above 16 are masked off.
     */
    public void addLoHiWord(int wordValue) {
        currentMemoryBlock_.addByte(0xff & wordValue); 
        currentMemoryBlock_.addByte(0xff & (wordValue>>8)); 
    }        
    
    /**
     * Big-endian order: 0x1234 writes 0x12 and then 0x34.
     */
    public void addHiLoWord(int wordValue) {
        currentMemoryBlock_.addByte(0xff & (wordValue>>8));
        currentMemoryBlock_.addByte(0xff & wordValue); 
    }
    
    public void addBytes(int byte1,int byte2) {
        currentMemoryBlock_.addBytes(byte1,byte2);
    }
    
    public void addBytes(int byte1,int byte2,int byte3) {
        currentMemoryBlock_.addBytes(byte1,byte2,byte3);
    }
    
    public void addBytes(short[] opcodes) {        
        currentMemoryBlock_.addBytes(opcodes);
    }
    
    public void addMetaBytes(short[] opcodes) {
        // Meta bytes appear only when the project was built with meta output enabled; otherwise
        // the bytes are skipped and the cursor does not move.
        if (parent_.isOutputMeta()) {
            currentMemoryBlock_.addBytes(opcodes);
        }
    }
    
    public ByteMarkI allocateBytes(int byteCount) {
        return(currentMemoryBlock_.allocateBytes(byteCount));
    }
     
    public void simpleReserveBytes(int byteCount) {
        currentMemoryBlock_.simpleReserveBytes(byteCount);
    }
    
    
    // *** POST OPERATIONS
    
    public void addPostOperation(SimpleAction operation) {
        parent_.addPostOperation(operation);
    }
    

    // *** ADD CODE ERROR
    
    public void invalidAddressError(int address,CompileObjectMark parseMark) {
        parent_.addError("Invalid address:"+address, parseMark);
    }
    
    public void invalidBitError(long fixnum,CompileObjectMark parseMark) {
        parent_.addError("Invalid bit:"+fixnum, parseMark);
    }        
    
    public void checkInvalidByteValueError(int value,CompileObjectMark parseMark) {
        // Accepts both the signed and unsigned forms of a byte: -128 and 255 pass, but 256 or -129
        // records an error.
        if ((value<-128) || (value>255)) {
            parent_.addError("Invalid byte value:"+value, parseMark);
        }                
    }
    
        
    public void check0To63ValueError(int value,CompileObjectMark parseMark) {
        // 63 passes and 64 records an error; the value is not changed either way.
        if ((value<0) || (value>63)) {
            parent_.addError("Invalid value:"+value+" - needs to be between 0 and 63 inclusive", parseMark);
        }                
    }
    
    public void invalidValueError(int value,CompileObjectMark parseMark) {
        parent_.addError("Invalid value:"+value, parseMark);
    }
    
    public void invalidBranchError(int branch,CompileObjectMark parseMark) {
        parent_.addError("Invalid branch (range too far):"+branch, parseMark);
    }
       
    
    // *** DEBUG

        
    public void print(String message,CompileObjectMark parseMark) {
        // Prints directly, prefixed with the mark's reference string, instead of recording a note.
        System.out.println("["+parseMark.createRefString()+"] "+message);
    }
    
    public void setDebugOperation(int runtimeOperationIndex,JTargetRuntimeOperationI runtimeOperation) {
        parent_.setDebugOperation(runtimeOperationIndex,runtimeOperation);
    }

    // *** MISC CHECKS
    
    public void longBranchNotNeededWarning(int relative,CompileObjectMark parseMark) {
        // Recorded as a warning, so it never makes isHadErrors true.
        parent_.addWarning("Long branch requested but relative valid :"+relative, parseMark);
    }

    public void checkAVRRegister16To31(int registerIndex, CompileObjectMark parseMark) {
        // Only r16 to r31 pass; for example r15 records "Invalid register - must be between r16
        // and r31: r15".
        if ((registerIndex<16) || (registerIndex>31)) {
            parent_.addError("Invalid register - must be between r16 and r31: r"+registerIndex, parseMark);
        }        
    }
    
}
