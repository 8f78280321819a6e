/*
 * Lets nodes act as both drag sources and drop targets for one colour shown on an FXPaintTarget.
 * Dragging from an attached node puts the stored colour on the dragboard as a web string, with a
 * solid swatch as the drag image. When a paint is dragged over a node, the target previews it;
 * leaving the node restores the stored colour, and dropping a Color makes it the stored colour.
 * The four drop handlers are created once and shared by every node passed to attachToNode, so all
 * those nodes read and write the same currentPaint_.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.support.FXUtil;

import org.syrabex.solar.general.Debug;

public final class FXColourDragHandler {

  private static final int DRAG_PREVIEW_SIZE=50;
  private final FXPaintTarget target_;
  private Color currentPaint_;
  private final EventHandler<DragEvent> overHandler_;
  private final EventHandler<DragEvent> enteredHandler_;
  private final EventHandler<DragEvent> exitedHandler_;
  private final EventHandler<DragEvent> droppedHandler_;
  public FXColourDragHandler(final Node initialNode,FXPaintTarget target,final Paint initialPaint){
    this(target,initialPaint);
    attachToNode(initialNode);
  }
  public FXColourDragHandler(FXPaintTarget target,final Paint initialPaint){
    target_=target;
    // A non-Color initial paint is still shown on the target, but the stored colour falls back to
    // black, and the exit handler and the next drag use that black.
    currentPaint_=(initialPaint instanceof Color)?(Color)initialPaint:Color.BLACK;
    target.setPaint(initialPaint);
    // COPY is accepted only when the dragboard content parses to a paint, so other drags offer no
    // drop here.
    overHandler_=de -> {
      final Dragboard db = de.getDragboard();
      final Paint p = FXUtil.getPaintFromBoardQuiet(db);
      if (p!=null){
        de.acceptTransferModes(TransferMode.COPY);
      }
    };
    enteredHandler_=de -> {
      final Dragboard db = de.getDragboard();
      final Paint p = FXUtil.getPaintFromBoardQuiet(db);
      if (p!=null){
        target.setPaint(p);
      }
      de.consume();
    };
    // Restores the stored colour after a preview; after a successful drop, currentPaint_ already
    // holds the dropped colour.
    exitedHandler_=de -> {
      final Dragboard db = de.getDragboard();
      final Paint p = FXUtil.getPaintFromBoardQuiet(db);
      if (p!=null){
        target.setPaint(currentPaint_);
      }
      de.consume();
    };
    droppedHandler_= de -> {
      Debug.println("DROPPED!");
      final Dragboard db = de.getDragboard();
      final Paint p = FXUtil.getPaintFromBoardQuiet(db);
      if (p==null){
        de.setDropCompleted(false);
      }else{
        // Only a Color is committed; any other paint reports an incomplete drop and leaves
        // currentPaint_ unchanged.
        if (p instanceof Color){
          currentPaint_=(Color)p;
          target_.setPaint(p);
          de.setDropCompleted(true);
        } else {
          Debug.finishMeMarker();
          de.setDropCompleted(false);
        }
      }
      de.consume();
    };
  }
  private Image createDragImageFX(){
    final WritableImage wi = new WritableImage(DRAG_PREVIEW_SIZE,DRAG_PREVIEW_SIZE);
    final PixelWriter pw = wi.getPixelWriter();
    final int argb = FXUtil.toARGB(currentPaint_);
    for (int y=DRAG_PREVIEW_SIZE-1;y>=0;y--){
      for (int x=DRAG_PREVIEW_SIZE-1;x>=0;x--){
        pw.setArgb(x,y,argb);
      }
    }
    return wi;
  }
  public FXColourDragHandler attachToNode(Node n){
    n.setOnDragDetected(e -> {
      final Dragboard dragboard = n.startDragAndDrop(TransferMode.COPY);
      final ClipboardContent content = new ClipboardContent();
      content.putString(FXUtil.createWebString(currentPaint_));
      dragboard.setContent(content);
      final Image i = createDragImageFX();
      // Offsetting by half the image size centres the swatch on the cursor, at 25,25 for the
      // 50-pixel square.
      dragboard.setDragView(i,i.getWidth()/2,i.getHeight()/2);
      e.consume();
    });
    n.setOnDragOver(overHandler_);
    n.setOnDragEntered(enteredHandler_);
    n.setOnDragExited(exitedHandler_);
    n.setOnDragDropped(droppedHandler_);
    return this;
  }
  public Paint getCurrentPaint(){return currentPaint_;}
}
