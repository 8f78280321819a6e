/*
 * Draws ASCII text into a fixed 200 by 200 ARGB pixel buffer that an ImageView shows. At
 * construction, createRendererFX snapshots each printable code from 32 to 126 in the given font as
 * white on black. It centres every glyph in a block the size of the largest glyph and keeps one
 * shade value per pixel. TextRenderer then blends the stroke and background colours by that shade
 * into buffer_. Each draw method writes into buffer_ and then copies the whole buffer to the
 * image, so every call pushes all pixels again.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

import onion.fx.support.FXUtil;

import org.syrabex.solar.general.Debug;

public class FXCodeEditor {

  private final ImageView textEditView_;
  private static final int ASCII_START=32;
  private static final int ASCII_END=126;
  private static final int ASCII_NUMBER_OF_CHARACTERS=ASCII_END-ASCII_START+1;
  private TextRenderer currentTextRenderer_;
  private WritableImage outputImage_;
  private PixelWriter outputWriter_;
  private int outputWidth_=200;
  private int outputHeight_=200;
  /**
   * The array is sized from the width and height values at field initialisation, so a different
   * output size also needs a new array of matching length.
   */
  private int[] buffer_ = new int[outputWidth_*outputHeight_];

  public FXCodeEditor(Font f){
    // Fills the buffer with one opaque colour, but the image only receives it when the first draw
    // call transfers the buffer.
    for (int i=0;i<buffer_.length;i++){
      buffer_[i]=0xFF00FFFF;
    }
    outputImage_ = new WritableImage(outputWidth_,outputHeight_);
    outputWriter_ = outputImage_.getPixelWriter();
    textEditView_ = new ImageView(outputImage_);
    currentTextRenderer_ = createRendererFX(f);
  }

  public Node getFXNode(){
    return textEditView_;
  }
  /**
   * x and y give the top-left pixel of the character block; for example, x=10 and y=3 with width
   * 200 give start index 610.
   */
  public void simpleCharacterFX(int x,int y,int ascii,int stroke,int background){
    int pixelIndex = (y*outputWidth_)+x;
    currentTextRenderer_.renderCharacter(buffer_,pixelIndex,outputWidth_,stroke,background,ascii);
    transferWholeBufferFX();
  }
  /**
   * The write index moves right by one block width per character, so the text runs along one row
   * of blocks and never wraps to a new line.
   */
  public void simpleStringFX(int x,int y,String ascii,int stroke,int background){
    int pixelIndex = (y*outputWidth_)+x;
    int characterWidth = currentTextRenderer_.getBlockWidth();
    for (int i=0;i<ascii.length();i++){
      currentTextRenderer_.renderCharacter(buffer_,pixelIndex,outputWidth_,stroke,background,ascii.charAt(i));
      pixelIndex+=characterWidth;
    }
    transferWholeBufferFX();
  }
  private final void transferWholeBufferFX(){
    outputWriter_.setPixels(0,0,outputWidth_,outputHeight_,PixelFormat.getIntArgbInstance(),buffer_,0,outputHeight_);
  }
  /**
   * Builds the union of the non-background bounding boxes over all checked images; its result is
   * used only for the debug print in createRendererFX.
   */
  private static final class CharacterBoundsTracker {
    private int minX_;
    private int minY_;
    private int maxX_;
    private int maxY_;
    private boolean seenAnything_=false;
    /**
     * Returns the column offset within the line, or -1 when the whole line equals the background.
     */
    private int getFirstNonBackgroundPixel(int[] data,int lineStart,int width,int background){
      for (int i=0; i<width;i++){
        if (data[lineStart+i]!=background){
          return i;
        }
      }
      return -1;
    }
    private int getLastNonBackgroundPixel(int[] data,int lineStart,int width,int background){
      for (int i=width-1; i>=0;i--){
        if (data[lineStart+i]!=background){
          return i;
        }
      }
      return -1;
    }
    private int getFirstNonBackgroundLine(int[] data,int width,int height,int background){
      for (int y=0; y<height; y++){
        int firstNonBackgroundPixelOnLine = getFirstNonBackgroundPixel(data,y*width,width,background);
        if (firstNonBackgroundPixelOnLine>=0){
          return y;
        }
      }
      return -1;
    }
    private int getLastNonBackgroundLine(int[] data,int width,int height,int background){
      for (int y=height-1; y>=0; y--){
        int firstNonBackgroundPixelOnLine = getFirstNonBackgroundPixel(data,y*width,width,background);
        if (firstNonBackgroundPixelOnLine>=0){
          return y;
        }
      }
      return -1;
    }

    @Override
    public String toString() {
      return "X["+minX_+"-"+maxX_+"],Y["+minY_+"-"+maxY_+"]";
    }

    /**
     * Images with no non-background pixel, such as the space glyph, return early and never widen
     * the box. The left border starts at width and the right at 0, so the first row that has
     * content replaces both.
     */
    public void check(int[] data,int width,int height,int background){
      int firstNonBackgroundLineY = getFirstNonBackgroundLine(data,width,height,background);
      if (firstNonBackgroundLineY<0){
        return;
      }
      int lastNonBackgroundLineY = getLastNonBackgroundLine(data,width,height,background);
      int leftNonBackgroundBorder=width;
      int rightNonBackgroundBorder=0;
      for (int y=firstNonBackgroundLineY; y <=lastNonBackgroundLineY;y++){
        int lineStart = width*y;
        int firstLeftPixel = getFirstNonBackgroundPixel(data,lineStart,width,background);
        if (firstLeftPixel>=0){
          int firstRightPixel = getLastNonBackgroundPixel(data,lineStart,width,background);
          if (firstRightPixel>rightNonBackgroundBorder){
            rightNonBackgroundBorder=firstRightPixel;
          }
          if (firstLeftPixel<leftNonBackgroundBorder){
            leftNonBackgroundBorder=firstLeftPixel;
          }
        }
      }
      // The first image with content sets the box; later images can only widen it.
      if (seenAnything_){
        minX_ = Math.min(minX_,leftNonBackgroundBorder);
        maxX_ = Math.max(maxX_,rightNonBackgroundBorder);
        minY_ = Math.min(minY_,firstNonBackgroundLineY);
        maxY_ = Math.max(maxY_,lastNonBackgroundLineY);
      } else {
        seenAnything_=true;
        minX_=leftNonBackgroundBorder;
        maxX_=rightNonBackgroundBorder;
        minY_=firstNonBackgroundLineY;
        maxY_=lastNonBackgroundLineY;
      }
    }
  }
  /**
   * White text on a black fill makes the low byte of each snapshot pixel a coverage shade from 0
   * to 255, which buildNormalisedCharacter extracts. The largest width and height over all glyphs
   * become the shared block size.
   */
  private static final TextRenderer createRendererFX(Font f){
    int[][] images = new int[ASCII_NUMBER_OF_CHARACTERS][];
    int maxWidth=0;
    int maxHeight=0;
    int[] widths = new int[ASCII_NUMBER_OF_CHARACTERS];
    int[] heights = new int[ASCII_NUMBER_OF_CHARACTERS];
    Text t = new Text();
    t.setFont(f);
    t.setFill(Color.WHITE);
    SnapshotParameters sp = new SnapshotParameters();
    Color background = Color.BLACK;
    sp.setFill(background);
    int backgroundARGB = FXUtil.toARGB(background);
    CharacterBoundsTracker boundsTracker = new CharacterBoundsTracker();
    for (int i = ASCII_START;i<=ASCII_END;i++){
      int characterIndex = i-ASCII_START;
      t.setText(""+ ((char)i));
      // Passing null makes snapshot allocate a new image sized to this glyph's bounds, so widths
      // differ from character to character.
      WritableImage image = t.snapshot(sp,null);
      int tWidth=(int)image.getWidth();
      int tHeight=(int)image.getHeight();
      widths[characterIndex]=tWidth;
      heights[characterIndex]=tHeight;
      if (tWidth>maxWidth){
        maxWidth=tWidth;
      }
      if (tHeight>maxHeight){
        maxHeight=tHeight;
      }
      PixelReader reader = image.getPixelReader();
      int[] buffer = new int [tWidth*tHeight];
      reader.getPixels(0,0,tWidth,tHeight,PixelFormat.getIntArgbInstance(),buffer,0,tWidth);
      images[characterIndex]=buffer;
      boundsTracker.check(buffer,tWidth,tHeight,backgroundARGB);
    }
    int[] result = buildNormalisedCharacters(images,ASCII_NUMBER_OF_CHARACTERS,widths,heights,maxWidth,maxHeight);
    Debug.println("Bounds info:"+boundsTracker);
    Debug.println("Max width:",maxWidth," MaxHeight:",maxHeight);
    return new TextRenderer(result,maxWidth,maxHeight,ASCII_START,ASCII_NUMBER_OF_CHARACTERS);
  }
  /**
   * Centres one glyph in a block of the target size, stores the low byte of each pixel as its
   * shade and pads with zero. It returns the next free index, so consecutive calls pack the blocks
   * back to back. Example: an 8x12 glyph in a 10x14 block gives startX=1 and startY=1, copying
   * columns 1 to 8 of rows 1 to 12. A 7-wide glyph in a 10-wide block gives startX=1, leaving two
   * pad columns on the right.
   */
  private static final int buildNormalisedCharacter(int[] baseImage,int baseWidth, int baseHeight,int targetWidth, int targetHeight,int[] targetStore,int targetIndex){
    int startX = (targetWidth-baseWidth)/2;
    int startY = (targetHeight-baseHeight)/2;
    int endX=startX+baseWidth;
    int endY=startY+baseHeight;
    int baseImageIndex = 0;
    int startIndex=targetIndex;
    for (int y=0;y<targetHeight;y++){
      if (y>=startY && y<endY){
        for (int x=0;x<targetWidth;x++){
          if (x>=startX && x<endX){
            int baseValue = baseImage[baseImageIndex++];
            targetStore[targetIndex++]=baseValue&0xFF;
          } else {
            targetStore[targetIndex++]=0;
          }
        }
      } else {
        for (int x=0;x<targetWidth;x++){
          targetStore[targetIndex++]=0;
        }
      }
    }
    return targetIndex;
  }
  private static final int[] buildNormalisedCharacters(int[][] baseImages, int numberOfCharacters, int[] widths, int[] heights,int maxWidth, int maxHeight){
    // Holds numberOfCharacters blocks of maxWidth*maxHeight each. The block for index i starts at
    // i times the block size, which is the offset renderCharacter reads from.
    int[] result = new int[numberOfCharacters*maxWidth*maxHeight];
    int targetIndex=0;
    for (int i=0;i<numberOfCharacters;i++){
      targetIndex= buildNormalisedCharacter(baseImages[i],widths[i],heights[i],maxWidth,maxHeight,result,targetIndex);
    }
    return result;
  }
  private static final class TextRenderer{

    private final int[] characterData_;
    private final int blockWidth_;
    private final int blockHeight_;
    private final int blockSize_;
    private final int startAscii_;
    private final int numberOfCharacters_;

    public TextRenderer(int[] characterData,int blockWidth,int blockHeight,int startAscii,int numberOfCharacters){
      blockSize_=blockWidth*blockHeight;
      characterData_=characterData;
      blockWidth_=blockWidth;
      blockHeight_=blockHeight;
      startAscii_=startAscii;
      numberOfCharacters_=numberOfCharacters;
    }
    public int getBlockWidth(){
      return blockWidth_;
    }
    public int getBlockHeight(){
      return blockHeight_;
    }
    /**
     * Codes outside 32 to 126 draw nothing. Each channel is (stroke*shade +
     * background*(255-shade))>>8, and only the RGB bytes of stroke and background are used.
     * Example: stroke red 255, background red 0 and shade 128 give 32640>>8 = 127.
     */
    public void renderCharacter(int[] bitmap,int pixelWriteIndex,int scanline,int stroke,int background,int ascii){
      int strokeRed = (stroke>>16)&0xFF;
      int strokeGreen =(stroke>>8)&0xFF;
      int strokeBlue = stroke&0xFF;
      int backRed = (background>>16)&0xFF;
      int backGreen =(background>>8)&0xFF;
      int backBlue = background&0xFF;
      int characterIndex;
      if (ascii>=ASCII_START && ascii <=ASCII_END ){
        characterIndex=ascii-ASCII_START;
        int characterReadIndex = blockSize_*characterIndex;
        // After writing one row of the block, adding this offset moves the index to the same
        // column on the next bitmap row; with scanline 200 and block width 10 it adds 190.
        int modulo = scanline-blockWidth_;
        for (int y=blockHeight_;y>0;y--){
          for (int x=blockWidth_;x>0;x--){
            int shade=characterData_[characterReadIndex++];
            int antiShade = 255-shade;
            int output = FXUtil.toARGB((strokeRed*shade + backRed*antiShade)>>8,(strokeGreen*shade + backGreen*antiShade)>>8,(strokeBlue*shade + backBlue*antiShade)>>8);
            bitmap[pixelWriteIndex++]=output;
          }
          pixelWriteIndex+=modulo;
        }
      } else {
        return;
      }
    }
  }

}
