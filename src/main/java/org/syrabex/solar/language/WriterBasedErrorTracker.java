/*
 * Prints each report as a single line to a PrintWriter and flushes it, while counting errors in
 * errorCount_. User and system errors raise the count but warnings never do, so isHadError and the
 * marker methods reflect errors only. The two static factories wrap standard output or standard
 * error.
 */
package org.syrabex.solar.language;

import java.io.PrintWriter;

/**
 * Error tracker that prints each error and warning to a PrintWriter.
 */
public class WriterBasedErrorTracker implements ErrorTracker {


    private final PrintWriter base_;
    /**
     * Counts user and system errors since construction; this class never resets or lowers it.
     */
    private int errorCount_ = 0;
    
    public WriterBasedErrorTracker(PrintWriter base) {
        base_ = base;
    }


    @Override
    public boolean isHadError() {
        if (errorCount_ > 0) {
            return true;
        }
        return false;
    }
    
    @Override
    public int getErrorMarker() {
        return errorCount_;
    }
    
    @Override
    public boolean isHadNewError(int errorMarker) {
        // Compares with != rather than >, but since the count only grows, any difference means
        // errors were added; e.g. marker 3, then a warning and an error, gives count 4 and true.
        if (errorMarker != errorCount_) {
            return true;
        }
        return false;
    }

    
    private final void newError() {
        errorCount_++;
    }
    
    @Override
    public void addUserError(String error, String detail, ParseInfo parseInfo) {
        newError();
        // println triggers PrintWriter's autoflush only when the writer was created with it.
        // The explicit flush makes each report appear immediately.
        base_.println("User error:"+error+"("+detail+") at "+parseInfo.toString());
        base_.flush();
    }

    @Override
    public void addUserError(String error, String detail, int character, String locationInfo) {
        newError();
        base_.println("User error:"+error+"("+detail+") at  character "+character+" in location:"+locationInfo);
        base_.flush();
    }
    
    @Override
    public void addUserError(String error, String detail) {
        newError();
        base_.println("User error:"+error+"("+detail+")");
        base_.flush();
    }

    @Override
    public void addUserWarning(String error, String detail, ParseInfo parseInfo) {
        // Warnings print but skip newError, so they never affect isHadError or the error marker.
        base_.println("User warning:"+error+"("+detail+") at "+parseInfo.toString());
        base_.flush();
    }

    @Override
    public void addUserWarning(String error, String detail, int character, String locationInfo) {
        base_.println("User warning:"+error+"("+detail+") at character "+character+" in location:"+locationInfo);
        base_.flush();
    }

    @Override
    public void addUserWarning(String error, String detail) {
        base_.println("User warning:"+error+"("+detail+")");
        base_.flush();
    }
    
    @Override
    public void addSystemError(String error, String detail) {
        newError();
        base_.println("System error:"+error+"("+detail+")");
        base_.flush();
    }
    
    @Override
    public void addSystemError(String error, String detail, ParseInfo parseInfo) {
        newError();
        base_.println("System error:"+error+"("+detail+") at "+parseInfo.toString());
        base_.flush();
    }

    @Override
    public void addSystemError(String error, String detail, int character, String locationInfo) {
        newError();
        base_.println("System error:"+error+"("+detail+") at character "+character+" in location:"+locationInfo);
        base_.flush();
    }
    
    @Override
    public void addSystemError(String error, Exception e) {
        newError();
        // Appends the exception's toString after a colon, so the line names the exception class as
        // well as its message.
        base_.println("System error:"+error+":"+e);
        base_.flush();
    }
    
    @Override
    public void addUserError(String error, String detail, CompileObjectMark compileMark) {
        newError();
        Message message = Message.Utils.createMessage(error, detail, compileMark);
        // The compile-mark overloads print only the Message's verbose description, without the
        // User error: prefix the other overloads write, and leave the location formatting to
        // Message.
        base_.println(message.getVerboseDescription());
        base_.flush();
    }
    
    @Override
    public void addUserWarning(String error, String detail, CompileObjectMark compileMark) {
        Message message = Message.Utils.createMessage(error, detail, compileMark);
        // Same format as the error version but without newError, so the count is unchanged.
        base_.println(message.getVerboseDescription());
        base_.flush();
    }
    
    @Override
    public void addSystemError(String error, String detail, CompileObjectMark compileMark) {
        newError();
        Message message = Message.Utils.createMessage(error, detail, compileMark);
        base_.println(message.getVerboseDescription());
        base_.flush();
        
    }
    
    
    public static final WriterBasedErrorTracker formSystemOutBasedErrorTracker() {
        // Passing true turns on the writer's autoflush for println.
        return new WriterBasedErrorTracker(new PrintWriter(System.out, true));
    }
    public static final WriterBasedErrorTracker formSystemErrorBasedErrorTracker() {
        return new WriterBasedErrorTracker(new PrintWriter(System.err, true));
    }
}
