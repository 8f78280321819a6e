/*
 * Holds an atlas index and a file name and writes one generated statement that calls setImageAtlas
 * on a caller-named resource-handler variable. outputTo prints nothing; the statement comes only
 * from setupResourceHandlerOutputTo. After markForDeletion, both output methods return true
 * without printing, so the owner can drop the object.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class AtlasInfoRenoir {
    /**
     * Set only by markForDeletion; reset leaves it unchanged, so a deleted object stays deleted.
     */
    private boolean isToDelete_ = false;
    private int atlasIndexParameter_;
    private String fileNameParameter_;

    /**
     * Handler name from the latest setupResourceHandlerOutputTo call, stored so the private getter
     * can read it while printing.
     */
    private String resourceHandlerVariableForSetupResourceHandlerValue_;
    //-------------------------------------------------------------------------

    // ----- BLOCK -------------------------------------------------------------
    /**
     *
     * @param atlasIndex for this image atlas
     * @param fileName to get images good from
     */
    public AtlasInfoRenoir(int atlasIndex, String fileName) {
        atlasIndexParameter_ = atlasIndex;
        fileNameParameter_ = fileName;
    }
    //-------------------------------------------------------------------------

    // ----- OUTPUT ------------------------------------------------------------
    /**
     *
     * @param target where to output code to
     * @return true if value is out of scope and should be deleted, otherwise false
     */
    public final boolean outputTo(PrettyPrinter target) {
        // A live object prints nothing and returns false, so its owner keeps it.
        if (isToDelete_) return true;

        return false;
    }
    //-------------------------------------------------------------------------

    // ----- OTHER -------------------------------------------------------------

    /**
     * Reset all internal variables to default, releasing links to allocated storage
     */
    public final void reset() {
    }

    public final void markForDeletion() {
        isToDelete_ = true;
    }
    //-------------------------------------------------------------------------

    // ----- MEMBERS -----------------------------------------------------------

    public final int getAtlasIndexAsInt() { return atlasIndexParameter_; }
    public final long getAtlasIndexAsLong() { return atlasIndexParameter_; }
    public final double getAtlasIndexAsDouble() { return atlasIndexParameter_; }
    /**
     * Only positive indices count as true; index 0 and negative values give false.
     */
    public final boolean getAtlasIndexAsBoolean() { if (atlasIndexParameter_ > 0) return true; else return false; }
    public final String getAtlasIndexAsString() { return String.valueOf(atlasIndexParameter_); }
    public final int getAtlasIndex() { return atlasIndexParameter_; }
    public final void setAtlasIndex(int value) { atlasIndexParameter_ = value; }

    /**
     * The file name is never parsed, so its int, long and double views are always zero.
     */
    public final int getFileNameAsInt() { return 0; }
    public final long getFileNameAsLong() { return 0; }
    public final double getFileNameAsDouble() { return 0.0; }
    /**
     * Any non-null name counts as true, including an empty string.
     */
    public final boolean getFileNameAsBoolean() { if (fileNameParameter_ != null) return true; else return false; }
    public final String getFileNameAsString() { return fileNameParameter_; }
    public final String getFileName() { return fileNameParameter_; }
    public final void setFileName(String value) { fileNameParameter_ = value; }
    //-------------------------------------------------------------------------

    // ----- MEMBER / SUB-BLOCK CREATION ---------------------------------------

    /**
     * Implementation code for ImageAtlas.setupResourceHandler
     * @param target where to output implementation method code to
     * @param resourceHandlerVariableValue variable storage for resourceHandler variable
     */
    public final boolean setupResourceHandlerOutputTo(PrettyPrinter target, String resourceHandlerVariableValue) {
        if (isToDelete_) return true;
        // Stored before any printing because the statement below reads it back through the getter.
        resourceHandlerVariableForSetupResourceHandlerValue_ = resourceHandlerVariableValue;
        target.print(getResourceHandlerVariableForSetupResourceHandlerValue());
        target.print(".");
        target.print("setImageAtlas");
        target.print("(");
        // With handler rh, index 2 and file atlas2.png this writes rh.setImageAtlas(2,
        // "atlas2.png"); and then a new line.
        target.pint(getAtlasIndex());
        target.print(", ");
        target.print("\"");
        // The file name is printed between the quotes exactly as held, with no characters changed.
        target.print(getFileName());
        target.print("\"");
        target.print("); ");
        target.newLine();
        return false;
    }

    private final String getResourceHandlerVariableForSetupResourceHandlerValue() {
        return resourceHandlerVariableForSetupResourceHandlerValue_;
    }
    //-------------------------------------------------------------------------
}

// EOF
