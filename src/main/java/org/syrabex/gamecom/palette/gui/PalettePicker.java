package org.syrabex.gamecom.palette.gui;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXElement;
import onion.fx.ResizableCanvas;
import onion.fx.support.FXUtil;

/**
 * Grid of swatches with an optional erase column on the right. Clicking selects a swatch, dragging
 * copies a Color out, and dropping a paint onto a swatch replaces it.
 */
public class PalettePicker {

    private static final int DRAG_PREVIEW_SIZE=50;
    /**
     * Negative results of getPaintIndex. Any index of 0 or more is a position in currentColours_,
     * counted row by row.
     */
    private static final int ERASE_INDEX=-1,NOTHING_INDEX=-2;
    private final double width_;
    private final Pane basePane_;
    private final ResizableCanvas baseCanvas_;
    private final EventHandler<DragEvent> overHandler_, enteredHandler_, exitedHandler_, droppedHandler_;
    private final boolean includeErase_;

    /**
     * Paint currently being dragged over this picker, null if there is none
     */
    private Paint dragPaintMaybeNull_=null;
    /**
     * Record the actual sub paint set index we are over with the drag
     */
    private int dragPaintIndex_=-1;

    /**
     * -1 means nothing is selected. updateFX outlines only the swatch whose index equals this
     * value.
     */
    private int selectedIndex_=-1;
    private PalleteUser user_;
    private int columns_, rows_;
    private Paint[] currentColours_;

    /**
     * @param target element we appear inside
     * @param width image width
     * @param height image height
     * @param includeErase if we also include an erase block
     */
    public PalettePicker(FXElement target, double width, double height, PaintSet paintSet, boolean includeErase
            , PalleteUser user) {
        this(target, width, height,paintSet.getNumberOfColumns(),paintSet.getNumberOfRows(),paintSet.getPaints(),includeErase,user);
    }

    /**
     * @param target element we appear inside
     * @param width image width
     * @param height image height
     * @param columns number of columns
     * @param rows number of rows
     * @param colours pallete colours row by row
     * @param includeErase if we also include an erase block
     */
    public PalettePicker(FXElement target,
            double width, double height, int columns,int rows, Paint[] colours, boolean includeErase
            , PalleteUser user) {
        width_=width;
        includeErase_=includeErase;
        user_=user;
        columns_=columns;
        currentColours_=new Paint[columns*rows];
        rows_=rows;

        // Gives one swatch width within the requested width, e.g. 200 over 8 columns gives 25. The
        // erase column adds one more such width, so the swatches keep the requested width.
        int singleWidth=(int)(width/columns);
        basePane_=new Pane();
        target.setAsGeneralNode(basePane_);

        baseCanvas_=new ResizableCanvas(includeErase ? (width+singleWidth) : (width),height);
        basePane_.getChildren().add(baseCanvas_);
        // Copies exactly columns*rows entries. A shorter array throws, and extra entries are
        // ignored. The picker keeps its own array, so later writes into colours do not show here.
        System.arraycopy(colours, 0, currentColours_, 0, columns*rows);

        updateFX();

        baseCanvas_.setOnMouseClicked(this::handleClick);
        // Only the width follows the pane. The height stays as constructed, and swatch widths are
        // recomputed from the canvas width on every redraw.
        basePane_.widthProperty().addListener((observable, oldValue, newValue)->updateCanvasFX(newValue.doubleValue()));

        overHandler_=de->setupDragOver(de);
        enteredHandler_=de->{
            setupDragOver(de);
            de.consume();
        };
        // Redraws only if a preview was shown, so leaving without a paint costs nothing.
        exitedHandler_=de->{
            if (dragPaintMaybeNull_!=null) {
                dragPaintMaybeNull_=null;
                dragPaintIndex_=-1;
                updateFX();
            }
            de.consume();
        };
        // A drop without a readable paint is reported as not completed. A drop on the erase column
        // or outside the grid completes but changes nothing. The preview is cleared before the
        // redraw, so the stored paint is what shows.
        droppedHandler_=de->{
            Dragboard db=de.getDragboard();
            Paint p=FXUtil.getPaintFromBoardQuiet(db);
            if (p==null)
                de.setDropCompleted(false);
            else {
                dragPaintMaybeNull_=null;
                dragPaintIndex_=-1;

                int hoverIndex=getPaintIndex(de);
                if (hoverIndex>=0) {
                    currentColours_[hoverIndex]=p;
                }
                updateFX();
                de.setDropCompleted(true);
            }
            de.consume();
        };


        Node n=baseCanvas_;
        n.setOnDragDetected(e->{
            // A drag starts on any swatch or area. Only a Color swatch gets content and a preview
            // image, so other paints and the erase column carry nothing.
            Dragboard dragboard=n.startDragAndDrop(TransferMode.COPY);
            ClipboardContent content=new ClipboardContent();

            int selectedIndex=getPaintIndex(e);
            // erase and empty areas carry no drag data
            if (selectedIndex>=0) {
                Paint p=currentColours_[selectedIndex];
                if (p instanceof Color c) {

                    content.putString(FXUtil.createWebStringFromPaint(c));
                    dragboard.setContent(content);

                    Image i=createDragImageFX(c);
                    // Places the cursor at the centre of the image, e.g. 25,25 for the 50 pixel
                    // square.
                    dragboard.setDragView(i, i.getWidth()/2.0, i.getHeight()/2.0);
                }
            }
            e.consume();
        });
        n.setOnDragOver(overHandler_);
        n.setOnDragEntered(enteredHandler_);
        n.setOnDragExited(exitedHandler_);
        n.setOnDragDropped(droppedHandler_);

    }

    /**
     * Runs on every drag event, so the preview follows the pointer. COPY is accepted only over a
     * swatch and only when the board holds a paint. Over the erase column nothing is accepted and
     * no preview is drawn.
     */
    private final void setupDragOver(DragEvent de) {
        Dragboard db=de.getDragboard();
        // mouse location
        int hoverIndex=getPaintIndex(de);
        dragPaintIndex_=hoverIndex;

        if (hoverIndex>=0) {
            Paint p=FXUtil.getPaintFromBoardQuiet(db);
            dragPaintMaybeNull_=p;
            if (p!=null)
                de.acceptTransferModes(TransferMode.COPY);
        } else dragPaintMaybeNull_=null;

        updateFX();
    }

    private Image createDragImageFX(Color clickedPaint) {
        // solid square of the dragged colour
        WritableImage wi=new WritableImage(DRAG_PREVIEW_SIZE,DRAG_PREVIEW_SIZE);
        PixelWriter pw=wi.getPixelWriter();

        int argb=FXUtil.toARGB(clickedPaint);

        for (int y=DRAG_PREVIEW_SIZE-1;y>=0;y--)
            for (int x=DRAG_PREVIEW_SIZE-1;x>=0;x--)
                pw.setArgb(x, y, argb);
        return wi;
    }


    /**
     * Pixel width
     *
     * @return single elements pixels from left to right
     */
    private final double getSingleWidthFX() {
        // the erase block takes up one extra column
        return baseCanvas_.getWidth()/(includeErase_ ? (columns_+1) : columns_);
    }

    private final double getSingleHeightFX() {
        return baseCanvas_.getHeight()/rows_;
    }

    /**
     * Makes sure scaling doesn't lead to stretching
     *
     * @param newWidth the new width to use
     */
    private final void updateCanvasFX(double newWidth) {
        // Height is left unchanged, so only the swatch width changes with the pane.
        baseCanvas_.setWidth(newWidth);
        updateFX();
    }

    private int getPaintIndex(MouseEvent me) {
        return getPaintIndex(me.getX(),me.getY());
    }

    private int getPaintIndex(DragEvent me) {
        return getPaintIndex(me.getX(),me.getY());
    }

    /**
     *
     * @param pointerX mouse pointer X pixel location
     * @param pointerY mouse pointer Y pixel location
     * @return the paint index selected or negative number for erase etc
     */
    private int getPaintIndex(double pointerX, double pointerY) {
        // Truncation maps a pixel to a cell, e.g. with 30 pixel swatches x=95 gives column 3. Any
        // column at or past columns_ counts as erase. A row past the last one gives NOTHING_INDEX.
        int x=(int)(pointerX/getSingleWidthFX());
        int y=(int)(pointerY/getSingleHeightFX());
        if (x>=columns_) {
            return ERASE_INDEX;
        } else {
            if (x>=columns_||y>=rows_)
                return NOTHING_INDEX;
            else {
                // Row-major index, e.g. 8 columns, row 2, column 3 gives 19.
                return y*columns_+x;
            }
        }
    }

    private final void handleClick(MouseEvent me) {

        int paintIndex=getPaintIndex(me);
        // Same arithmetic as getPaintIndex, so selection below equals paintIndex.
        int x=(int)(me.getX()/getSingleWidthFX());
        int y=(int)(me.getY()/getSingleHeightFX());
        if (paintIndex==ERASE_INDEX) {
            user_.eraseIndexSelected();
        } else {
            if (paintIndex>=0) {
                int selection=y*columns_+x;
                // Clicking the already selected swatch does nothing, so the user is called only on
                // a change.
                if (selection!=selectedIndex_) {
                    selectedIndex_=selection;

                    // The redraw is queued on the FX thread, so the user callback runs before the
                    // new outline is painted.
                    Platform.runLater(this::updateFX);
                    user_.palleteColourIndexChangedFX(selection);
                }
            }
        }
    }

    /**
     * includeErase_ and the canvas width are kept. The new column count only changes how wide each
     * swatch is drawn.
     */
    public void setPaintSetFX(PaintSet newPaintSet) {
        columns_=newPaintSet.getNumberOfColumns();
        rows_=newPaintSet.getNumberOfRows();
        // Fresh array sized to the new grid, which setColoursFX then fills.
        currentColours_=new Paint[columns_*rows_];

        setColoursFX(newPaintSet.getPaints());
    }

    /**
     *
     * @param colours new set of colours
     * @implNote assumes its correct size
     */
    public void setColoursFX(Paint[] colours) {
        // colours must hold at least columns_*rows_ entries, or this throws.
        System.arraycopy(colours, 0, currentColours_, 0, columns_*rows_);
        updateFX();
    }

    /**
     * Sets the selected colour without notifying the user
     *
     * @param newIndex new palette index
     */
    public void setCurrentPalleteIndexNoEvent(int newIndex) {
        // No range check. An index outside the grid simply leaves no swatch outlined.
        if (newIndex!=selectedIndex_) {

            selectedIndex_=newIndex;
            Platform.runLater(this::updateFX);
        }
    }

    /**
     * Clears the selected colour without notifying the user
     */
    public void clearCurrentPalleteIndexNoEvent() {
        if (selectedIndex_>=0) {
            selectedIndex_=-1;
            Platform.runLater(this::updateFX);
        }
    }

    public void updateFX() {
        GraphicsContext g=baseCanvas_.getGraphicsContext2D();
        g.setFill(currentColours_[0]);
        g.fillRect(10,10,baseCanvas_.getWidth()/10,30);
        double singleWidth=getSingleWidthFX();
        double singleHeight=getSingleHeightFX();
        int colourIndex=0;

        int strokeSize=2;

        // no preview block if there is no drag paint
        int dragPreviewIndex= dragPaintMaybeNull_!=null ? dragPaintIndex_ : -1;

        for (int y=0;y<rows_;y++) {
            for (int x=0;x<columns_;x++) {
                // The preview only changes what is drawn. currentColours_ keeps the old paint
                // until a drop.
                Paint c=(colourIndex==dragPreviewIndex) ? dragPaintMaybeNull_ : currentColours_[colourIndex];
                g.setFill(c);
                g.fillRect(x*singleWidth,y*singleHeight,singleWidth,singleHeight);
                if (selectedIndex_==colourIndex) {
                    // inverted outline for colours, black otherwise
                    Color lineColor=Color.BLACK;
                    if (c instanceof Color)
                        lineColor=((Color)c).invert();

                    g.setStroke(lineColor);
                    g.setLineWidth(strokeSize);
                    // last argument needs an extra 1 to make it appear to fill the row
                    g.strokeRect(x*singleWidth,y*singleHeight,singleWidth-strokeSize+1, singleHeight-strokeSize+1);
                }
                colourIndex++;
            }
        }

        if (includeErase_) {
            // Each erase cell is split into four quarters, alternating the darker and lighter
            // grey.
            double blockWidth=singleWidth/2;
            double blockHeight=singleHeight/2;
            Color c1=Color.grayRgb(100);
            Color c2=Color.grayRgb(200);
            // this adds the erase column to the right as a grey checkerboard per row
            double x=columns_*singleWidth;
            for (int i=0;i<rows_;i++) {
                g.setFill(c1);
                double y=i*singleHeight;
                g.fillRect(x,y,blockWidth,blockHeight);
                g.fillRect(x+blockWidth,y+blockHeight,blockWidth,blockHeight);
                g.setFill(c2);
                g.fillRect(x+blockWidth,y,blockWidth,blockHeight);
                g.fillRect(x,y+blockHeight,blockWidth,blockHeight);
            }
        }
    }

    // colour is changing on the pallete
    public interface PalleteUser {
        /**
         * index is the row-major swatch position, sent only when the selection changes.
         */
        void palleteColourIndexChangedFX(int index);
        /**
         * Called on every click on the erase column, including repeated ones.
         */
        void eraseIndexSelected();
    }

}
