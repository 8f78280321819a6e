/*
 * Describes one sound resource by its index and file name and emits the script line that registers
 * it with a resource handler object. Only setupResourceHandlerOutputTo produces text; outputTo
 * prints nothing, and both return true once markForDeletion has been called.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SoundInfoRenoir {
    /**
     * Only the constructor sets this false and only markForDeletion sets it true.
     */
    private boolean toDelete;

    private int soundIndex;
    private String fileName;

    public SoundInfoRenoir(int argSoundIndex, String argFileName) {
        toDelete = false;

        soundIndex = argSoundIndex;
        fileName = argFileName;
    }

    public final boolean outputTo(PrettyPrinter target) {
        if(toDelete) {
            return true;
        }
        return false;
    }

    public final void reset() {
    }

    public final void markForDeletion() {
        toDelete = true;
    }

    public final int getSoundIndexAsInt() {
        return soundIndex;
    }

    public final long getSoundIndexAsLong() {
        return soundIndex;
    }

    public final double getSoundIndexAsDouble() {
        return soundIndex;
    }

    /**
     * Only positive indices read as true: index 4 gives true, while 0 and negatives give false.
     */
    public final boolean getSoundIndexAsBoolean() {
        if(soundIndex > 0) {
            return true;
        }
        return false;
    }

    public final String getSoundIndexAsString() {
        return String.valueOf(soundIndex);
    }

    public final int getSoundIndex() {
        return soundIndex;
    }

    public final void setSoundIndex(int argValue) {
        soundIndex = argValue;
    }

    /**
     * A file name has no numeric form, so the numeric views return zero; the boolean view only
     * tests for null.
     */
    public final int getFileNameAsInt() {
        return 0;
    }

    public final long getFileNameAsLong() {
        return 0L;
    }

    public final double getFileNameAsDouble() {
        return 0.0;
    }

    public final boolean getFileNameAsBoolean() {
        if(fileName != null) {
            return true;
        }
        return false;
    }

    public final String getFileNameAsString() {
        return fileName;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String argValue) {
        fileName = argValue;
    }

    /**
     * Holds the handler name from the latest setupResourceHandlerOutputTo call, read back through
     * getResourceHandler.
     */
    private String resourceHandler;

    /**
     * For handler h, index 4 and file a.wav it emits h.setSound(4, "a.wav"); and a line break,
     * with the index written by pint and the file name placed verbatim between the quotes.
     */
    public final boolean setupResourceHandlerOutputTo(PrettyPrinter target, String resourceHandlerVariable) {
        if(toDelete) {
            return true;
        }
        resourceHandler = resourceHandlerVariable;
        target.print(getResourceHandler());
        target.print(".");
        target.print("setSound");
        target.print("(");
        target.pint(getSoundIndex());
        target.print(", \"");
        target.print(getFileName());
        target.print("\"); ");
        target.newLine();
        return false;
    }

    private String getResourceHandler() {
        return resourceHandler;
    }
}
