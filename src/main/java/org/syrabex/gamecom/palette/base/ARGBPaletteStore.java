package org.syrabex.gamecom.palette.base;

import java.util.Random;

import javafx.scene.paint.Color;

import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;

/**
 * A store of ARGB palette colours laid out in rows and columns.
 *
 */
public class ARGBPaletteStore {
    /**
     * Full alpha byte. OR-ing it into a value makes that colour opaque.
     */
    private final static int ALPHA_VAL = 0xff000000;

    private final int[] paletteStore_;
    private final int numberOfColumns_;
    private final int numberOfRows_;
    private Watcher watcher_;


    /**
     * Creates a palette store with the maximum number of colours set and rows and cols.
     *
     */
    public ARGBPaletteStore(int numberOfColumns,int numberOfRows) {
        numberOfColumns_ = numberOfColumns;
        numberOfRows_ = numberOfRows;
        final int numberOfColours = numberOfColumns * numberOfRows;
        // The size is columns times rows, e.g. 16 columns by 2 rows gives 32 entries.
        paletteStore_ = new int[numberOfColours];
    }

    /**
     * sets a Watcher for this {@link ARGBPaletteStore}, which is told when the palette changes.
     *
     * @param watcher a {@link Watcher}.
     */
    public void setWatcher(Watcher watcher){
        watcher_ = watcher;
    }

    /**
     * Fills the palette with random opaque colours.
     */
    public ARGBPaletteStore randomise() {
        final Random r = new Random();
        for(int i = 0; i < paletteStore_.length; i++) {
            // nextInt covers all 32 bits, then the alpha byte is forced so every colour is opaque.
            paletteStore_[i] = r.nextInt() | ALPHA_VAL;
        }
        // The watcher may be unset. It is told once, after the whole palette has changed.
        if(watcher_ != null){
            watcher_.palleteChanged();
        }
        return this;
    }

    /**
     * Finds a matching index for a given ARGB value. If the value occurs more than once, the highest index is
     * returned.
     *
     * @param argbQuery the argb value.
     * @return the index in the palette store of the ARGB value, or -1, if it cannot be found.
     */
    public int getMatchingIndex(int argbQuery){
        final int[] ps = paletteStore_;
        // Searching from the end makes the highest matching index win.
        for(int i = paletteStore_.length - 1; i >= 0; i--){
            if(ps[i] == argbQuery){
                return i;
            }
        }
        return -1;
    }

    /**
     * Includes a set of ARGB values, as many as fit from the start index onwards.
     *
     * @param dbp      an array of ARGB values.
     * @param startIndex the index to note that the palette store should start adding values from.
     * @return an {@link PaletteIncludeChange} for adding further palettes after this one.
     */
    public PaletteIncludeChange includeARGB(int[] dbp,int startIndex){
        // Copies only what fits. Example: with 32 entries, 16 values and startIndex 24, 8 values
        // go into 24..31 and the next index is 32. A startIndex past the end copies nothing, and
        // the next index comes back as the store length.
        final int numberToInclude = Math.min(dbp.length,paletteStore_.length - startIndex);
        for(int i = numberToInclude - 1; i >= 0; i--){
            final int argbVal = dbp[i];
            paletteStore_[i+startIndex] = argbVal;
        }
        // Told even when nothing was copied.
        if(watcher_ != null){
            watcher_.palleteChanged();
        }
        // remembers where the next palette should be added
        return new PaletteIncludeChange(startIndex + numberToInclude,this);
    }


    /**
     * A change which allows you to add another palette after the last one included.
     */
    public static final class PaletteIncludeChange {

        /**
         * Position just after the last included colour, where the next palette goes.
         */
        private final int nextIndex_;

        private final ARGBPaletteStore parent_;

        private PaletteIncludeChange(int nextIndex,ARGBPaletteStore parent){
            nextIndex_ = nextIndex;
            parent_ = parent;
        }

        /**
         * Includes the DawnBringer palette after the previously included colours.
         *
         * @return a change for adding further palettes.
         */
        public PaletteIncludeChange includeDawnBringer() {
            return parent_.includeDawnBringer(nextIndex_);
        }

        /**
         * Includes an EGA palette after the previously included colours.
         *
         * @return a change for adding further palettes.
         */
        public PaletteIncludeChange includeEGA() {
            return parent_.includeEGA(nextIndex_);
        }

        /**
         * The same as includeDawnBringer, but this returns the palette store instead of a change.
         *
         * @return this palettestore, suitable for chaining.
         */
        public ARGBPaletteStore includeDawnBringerX() {
            final ARGBPaletteStore parent = parent_;
            // The returned change is dropped, so chaining continues on the store itself.
            parent.includeDawnBringer(nextIndex_);
            return parent;
        }

        /**
         * The same as includeEGA but this returns the palette store instead of a change.
         *
         * @return the {@link ARGBPaletteStore} that you're adding to (allowing you to chain calls in a fluid
         * way.
         */
        public ARGBPaletteStore includeEGAX() {
            final ARGBPaletteStore parent = parent_;
            parent.includeEGA(nextIndex_);
            return parent;
        }

        public ARGBPaletteStore getParent(){
            return parent_;
        }

    }

    public interface Watcher {
        void palleteChanged();
    }

    /**
     * includes the dawn bringer colours into the palette, starting at the actual start index of the palette store
     */
    public PaletteIncludeChange includeDawnBringer(int startIndex) {
        int[] dbp = GameComConstants.DAWN_BRINGERS_PALETTE;
        return includeARGB(dbp,startIndex);
    }

    /**
     * includes the EGA colours into the palette, starting at the actual start index of the palette store
     */
    public PaletteIncludeChange includeEGA(int startIndex) {
        int[] dbp = GameComConstants.EGA_PALETTE;
        return includeARGB(dbp,startIndex);
    }

    public int getARGB(int paletteIndex){
        // An index outside 0 to getNumberOfColours() - 1 throws ArrayIndexOutOfBoundsException.
        return paletteStore_[paletteIndex];
    }

    public int getNumberOfColumns(){
        return numberOfColumns_;
    }

    public int getNumberOfRows(){
        return numberOfRows_;
    }

    public int getNumberOfColours(){
        // Equals the length of the store array.
        return numberOfColumns_ * numberOfRows_;
    }

    public Color[] getAsFXColours(){
        return FXUtil.convertFromARGB(paletteStore_);
    }

    /**
     * accesses the array which has the raw ARGB values of the palette store.
     * @return the raw palette store.
     */
    public int[] getARGBAccess(){
        // This is the live array, not a copy. Writes through it change the store without telling
        // the watcher.
        return paletteStore_;
    }
}
