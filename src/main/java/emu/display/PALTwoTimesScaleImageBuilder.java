package emu.display;

/**
 * Scales the image by two in both directions to simulate the scanline effect of a CRT.
 * The upper line of each pair is drawn with colours merged from neighbouring pixels,
 * the lower line is the same colours mixed with BLACK at the given scanline level.
 * 
 * For example a scanline level of 0.8 gives 0.8 * the upper line's brightness.
 * 
 *
 */
public class PALTwoTimesScaleImageBuilder implements ImageBuilder {
  private static final int BLACK = 0x000000;
  
  private final int width_;
  private final int height_;
 
  private final int[] palletLookup_;

  private final int size_;
  private final int lineSize_;
  
  private final int[] normalLineLookup_;
  private final int[] scanLineLookup_;

  public PALTwoTimesScaleImageBuilder(VDUDetails vduDetails, double bias, double scanlineLevel) {
    width_ = vduDetails.getPixelWidth();
    height_ = vduDetails.getPixelHeight();
    lineSize_ = 2 * width_;
    size_ = width_ * height_;

    palletLookup_ = vduDetails.getPallete();
    
    // Entry primary * numberOfColours + secondary holds primary weighted by bias, blended with
    // secondary.
    normalLineLookup_ = createMerged(vduDetails.getPallete(), vduDetails.getNumberOfColours(), bias);
    // Same indexing as the merged table, each entry blended towards black.
    scanLineLookup_ = createDarkened(normalLineLookup_, normalLineLookup_.length, scanlineLevel);
  }

  private final static int getRed(int base) {
    return (base>>>16)&0xFF;
  }
  
  private final static int getGreen(int base) {
    return (base>>>8)&0xFF;
  }
  
  private final static int getBlue(int base) {
    return base&0xFF;
  }
  
  /**
   * Alpha is forced to 0xFF so every output pixel is opaque.
   */
  private final static int getCombined(int r, int g, int b) {
    return (r<<16)
        + (g<<8)
        + (b)
        | 0xFF000000; 
  }
  
  /**
   * Bias weights the primary colour and the + 0.5 rounds. For example channels 200 and 100 with
   * bias 0.75 give 175.
   */
  private final static int getMerged(int primary, int secondary, double bias) {
    int mergedRed = (int)(getRed(primary)*bias + getRed(secondary)*(1.0-bias) + 0.5);
    int mergedGreen = (int)(getGreen(primary)*bias + getGreen(secondary)*(1.0-bias) + 0.5);
    int mergedBlue = (int)(getBlue(primary)*bias + getBlue(secondary)*(1.0-bias) + 0.5);
    return getCombined(mergedRed, mergedGreen, mergedBlue);
  }
  
  private final static int[] createMerged(int[] base, int numberOfBaseColours, double bias) {
    int[] result = new int[numberOfBaseColours * numberOfBaseColours];
    int index=0;
    for (int primary=0; primary<numberOfBaseColours; primary++) {
      for (int secondary=0; secondary<numberOfBaseColours; secondary++) { 
        result[index++] = getMerged(base[primary], base[secondary], bias);
      }
     
    }
    return result;
  }

  private final static int[] createDarkened(int[] base, int numberOfBaseColours, double brightness) {
    int[] result = new int[numberOfBaseColours];
    for (int i=0; i<numberOfBaseColours; i++) {
      result[i] = getMerged(base[i], BLACK, brightness);
    }
    return result;
  }

  @Override
  public boolean isRequiresAdjusting(int queryWidth, int queryHeight) {
    return false;
  }

  @Override
  public ImageBuilder createAdjusted(int newWidth, int newHeight) {
    return this;
  }
  
  @Override
  public int getDisplayWidth() {
    return width_ * 2; 
  }

  @Override
  public int getDisplayHeight() {
    return height_ * 2;
  } 
  
  @Override
  public void doConvert(int[] baseIndexes, int[] target) {
    // Source and target are both walked backwards from their ends. Each source pixel writes two
    // pixels on the upper line and two on the lower line.
    int[] scanlineLookup = scanLineLookup_;
    int[] normalLookup = normalLineLookup_;
    // The target holds 4 * width * height pixels. The lower-line cursor starts at the last one,
    // and the upper-line cursor starts one doubled line earlier.
    int secondLineIndex = height_ * 2 * lineSize_ -1;
    int firstLineIndex = secondLineIndex - lineSize_;
    int pixelIndex = size_ - 2;
    int nextIndex = 0;
    int previousIndex = 0;
    int count=0;
    
    for (int y=height_-1; y>=0; y--) {
      for (int x=width_; x>0; x--) {
        // index is the pixel read on the previous step. previousIndex becomes its left neighbour,
        // and nextIndex holds its right neighbour.
        int index = previousIndex;
        previousIndex = pixelIndex >= 0 ? baseIndexes[pixelIndex--] : 0;
        // The theory is that pixels/CRT scanlines may only modulate at most between two values
        // making up our palette
        int major = (index << 4) + previousIndex;
        int minor = (index << 4) + nextIndex;
        // The scanline is drawn the pixels on the right then the left
        target[secondLineIndex--] = scanlineLookup[minor];
        target[secondLineIndex--] = scanlineLookup[major];

        // The normal line is drawn the pixels on the right then the left
        target[firstLineIndex--] = normalLookup[minor];
        target[firstLineIndex--] = normalLookup[major];
        
        nextIndex = index;
        count++;
      }
      // After a row each cursor has moved back one doubled line. This skips the partner line too.
      secondLineIndex -= lineSize_;
      firstLineIndex -= lineSize_;
    }
  }
}
