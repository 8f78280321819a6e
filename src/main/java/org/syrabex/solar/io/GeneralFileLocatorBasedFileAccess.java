/*
 * Gives a FileAccess view of one named file held by a FileLocator, forwarding reads, writes,
 * existence checks, deletes and whole-content sets to the locator under the stored name. The copy
 * methods pair a locator stream with a plain java.io.File stream or an in-memory buffer, move the
 * bytes with IOTools.copy, and close both streams in nested finally blocks. Copying to another
 * FileWriteAccess reads the whole content into memory first, then hands it over as bytes, falling
 * back to text.
 */
package org.syrabex.solar.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * Uses some {@link FileLocator}'s api to find and read/write a single file.
 */
public class GeneralFileLocatorBasedFileAccess implements FileAccess{

    /**
     * The only lookup key for this object; every locator call receives it unchanged.
     */
    private final String fileName_;
    private final FileLocator base_;
    /**
     * Neither argument is checked here, so a null locator only surfaces as a NullPointerException
     * on the first access.
     */
    public GeneralFileLocatorBasedFileAccess(String fileName, FileLocator base){
        this.fileName_ = fileName;
        this.base_ = base;
    }

    public Reader getReader() throws IOException {
        return base_.getReader(fileName_);
    }

    public InputStream getInputStream() throws IOException {
        return base_.getInputStream(fileName_);
    }

    public Writer getWriter(boolean append) throws IOException {
        return base_.getWriter(fileName_, append);
    }

    public OutputStream getOutputStream(boolean append) throws IOException{
        return base_.getOutputStream(fileName_, append);
    }

    public boolean isExists() {
        return base_.isFileExists(fileName_);
    }

    public void setAsBytes(byte[] allBytes) throws IOException {
        base_.writeBytes(fileName_,allBytes);
    }

    public void copyFrom(java.io.File source) throws IOException {
        FileInputStream sourceIS = new FileInputStream(source);
        // Append is false, so any existing content under this name is replaced rather than
        // extended.
        OutputStream meAsTargetIS = base_.getOutputStream(fileName_,false);
        try{
            IOTools.copy(sourceIS,meAsTargetIS);
        }finally{
            // The target is closed in the outer try and the source in its finally, so an exception
            // while closing one still leaves the other closed.
            try{
                meAsTargetIS.close();
            }finally{
                sourceIS.close();
            }
        }
    }

    public void copyTo(java.io.File target) throws IOException {
        // Reading goes through the locator while writing goes straight to the local file, so this
        // moves content out of the locator's storage.
        InputStream meAsSourceIS = base_.getInputStream(fileName_);
        OutputStream targetIS = new FileOutputStream(target);
        try{
            IOTools.copy(meAsSourceIS,targetIS);
        }finally{
            try{
                targetIS.close();
            }finally{
                meAsSourceIS.close();
            }
        }
    }

    public void copyTo(FileWriteAccess target) throws IOException{
        InputStream meAsSourceIS = base_.getInputStream(fileName_);
        // Collects the content and hands it to the target as bytes, or as text where the target
        // takes text only, rather than through a java.io.File or a stream, so any FileWriteAccess
        // can receive the copy.
        ByteArrayOutputStream targetIS = new ByteArrayOutputStream();
        try{
            IOTools.copy(meAsSourceIS,targetIS);
        }finally{
            try{
                targetIS.close();
            }finally{
                meAsSourceIS.close();
            }
        }
        // Reading the buffer after close is valid because closing a ByteArrayOutputStream has no
        // effect on its contents.
        final byte[] content = targetIS.toByteArray();
        try{
            target.setAsBytes(content);
        }catch(IOException e){
            // A text-only target, such as a single string's access, rejects bytes.
            target.setAsText(new String(content));
        }
    }

    public void setAsText(String text) throws IOException {
        base_.writeFile(fileName_,text);
    }

    public String readFileToStringLeavingNewLines() throws IOException{
        return base_.readFile(fileName_);
    }

    public boolean deleteFile(){
        return base_.deleteFile(fileName_);
    }
}
