/*
 * Runs the stage of the internal runner: it builds a free pane with background, debug and sprite
 * layers, tracks the mouse and keys, and owns the base sprites, their clones and a pen canvas.
 * Mutators only record state and set flags, and doUpdateHousekeepingFX, deferred through
 * doUpdateHousekeepingAsync, later applies queued sprite deletions, per-sprite updates, the
 * backdrop, ghosting and canvas replay. Sprite collections are changed under spriteLock_. Each
 * display-affecting change bumps displayUpdateIndex_, which callers read and may rewind. Stage
 * coordinates are centred on the origin, with y growing upward.
 */
package org.syrabex.glitter.internalrunner;

import javafx.application.Platform;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.effect.Effect;
import javafx.scene.paint.Paint;

import onion.fx.FXElement;
import onion.fx.KeyTracker;
import onion.fx.SimpleActionFX;
import onion.fx.freepane.CanvasView;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.FXFreePaneMouseEventHandler;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.RectangleView;
import onion.fx.freepane.SimplePivotPointAccess;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXFixedProcess;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;
import org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.gui.tool.StandardCoordinateSpaceMapper;
import org.syrabex.glitter.canvas.GCanvas;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.glitter.internalrunner.process.util.ScratchKeyTextConverter;
import org.syrabex.glitter.project.GlitterImageViewTarget;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public class RunnerStage implements GlitterImageViewTarget, RunnerObject {

    /**
     * Backdrop image set by setImage or clearBackdrop; it is copied to backgroundImageView_ during
     * housekeeping.
     */
    private FXImageAccess currentBackgroundImage_;

    /**
     * Starts true, so the first housekeeping pass pushes the backdrop; it is cleared once the
     * image has been applied.
     */
    private boolean requiresBackgroundUpdate_ = true;

    private final ImageRectView backgroundImageView_;

    private final CanvasView graphicsLayer_;

    /**
     * The half sizes use integer division, so a width of 481 gives a half width of 240; they bound
     * the centred stage coordinates.
     */
    private final int windowWidth_, windowHeight_, windowHalfWidth_, windowHalfHeight_;

    /**
     * Last pointer location reported by the mouse-over handler, in the pane's world space centred
     * on the origin.
     */
    private double mouseX_ = 0, mouseY_ = 0;

    private final SimpleLogger messageLog_;

    private final KeyTracker keyTracker_;

    /**
     * Deferred sprite operations. They are appended under spriteLock_, then run and cleared at the
     * start of each housekeeping pass.
     */
    private final SimpleVector<SpriteActionFXQueueElement> operationQueue_ = new SimpleVector<>();
    
    /**
     * Every live sprite, base and clone alike, in creation order; housekeeping drops any entry
     * whose own housekeeping returns false.
     */
    private final SimpleVector<RunnerSprite> spriteList_ = new SimpleVector<>();

    /**
     * Held while creating, cloning, queueing deletions and during the sprite part of housekeeping,
     * so those steps never interleave.
     */
    private final Object spriteLock_ = new Object();

    private boolean requiresGhostingUpdate_ = false;

    /**
     * Drives the backdrop opacity as 1 - ghosting/100; for example, 25 gives 0.75.
     */
    private double ghosting_ = 0; // 0 to 100

    /**
     * Buffered record of pen drawing and stamps, replayed into graphicsLayer_ by housekeeping
     * whenever canvasUpdated_ is set.
     */
    private final GCanvas canvasBuffer_;

    private final FXFixedProcess callHousekeeping_;

    /**
     * Built from the canvas pixel rectangle and the centred stage rectangle of the same size;
     * canvasBuffer_ uses it when replaying.
     */
    private final CoordinateSpaceMapper viewMapper_;

    private boolean isMousePressed_ = false;

    /**
     * Indexed by BaseSpriteIndexType value; a slot stays null until createSprite fills it.
     */
    private final RunnerSprite[] baseSprites_;

    /**
     * Clone lists per base sprite index, each created on the first clone, so an entry can be null.
     */
    private final SimpleVector<RunnerSprite>[] cloneLists_;

    /**
     * Key text of the latest press, handed out once by getAwaitingKeyPressAndClearOrNull.
     */
    private String awaitingKeyPress_ = null;

    private final FXFreePaneX basePane_;
    private final FPLayerX spriteLayer_, backgroundLayer_, debugLayer_;
    private TwoPointAccess backgroundImagePosition_;

    private final RunnerExternalHandler externalHandler_;

    private String currentBackgroundImageID_ = "NO IMAGE";

    /**
     * Incremented by each change that affects the display; callers compare it to spot changes and
     * may rewind it with resetDisplayUpdateIndex.
     */
    private long displayUpdateIndex_ = 0;

    private final RuntimeErrorTracker errorLog_;

    private final DebugInfoTracker debugHandler_;

    /**
     * Set by each pen operation and cleared when housekeeping replays canvasBuffer_, so several
     * draws between two passes cost only one replay.
     */
    private boolean canvasUpdated_ = false;

    /**
     * Builds the view in order: the pane world space, the sprite and clone arrays sized to
     * numberOfBaseSprites, key tracking, three layers, the background rectangle, image and canvas,
     * and then the mouse handlers.
     */
    public RunnerStage(FXElement targetz, int numberOfBaseSprites,
            int windowWidth, int windowHeight,
            SimpleLogger messageLog, RuntimeErrorTracker errorLog, RunnerExternalHandler externalHandler,
            DebugInfoTracker debugHandler)
    {

        errorLog_ = errorLog;
        windowWidth_ = windowWidth;
        windowHalfWidth_ = windowWidth / 2;
        windowHeight_ = windowHeight;
        windowHalfHeight_ = windowHeight / 2;

        externalHandler_ = externalHandler;
        debugHandler_ = debugHandler;

        // Bound once, so every deferred request runs this same housekeeping method.
        callHousekeeping_ = new FXFixedProcess(this::doUpdateHousekeepingFX);

        // compose the view ...
        //
        basePane_ = targetz.setAsFreePaneX();

        // Places world 0,0 at the pane centre at scale 1.0, which gives the stage its centred
        // coordinates.
        basePane_.setMathStyleWorldSpaceFX(0.0, 0.0, 1.0);
        basePane_.setCenterPositionFX(0, 0);
        
        baseSprites_ = new RunnerSprite[numberOfBaseSprites];
        // The unchecked cast is needed because Java cannot create a generic array directly.
        cloneLists_ = (SimpleVector<RunnerSprite>[]) new SimpleVector[numberOfBaseSprites];

        messageLog_ = messageLog;

        keyTracker_ = new KeyTracker(ScratchKeyTextConverter.INSTANCE);

        // Only the latest key is kept, so an unread earlier press is overwritten.
        keyTracker_.setKeyPressedSimpleWatcher(keyText -> {
            awaitingKeyPress_ = keyText;
        });

         // create layers
         //
         backgroundLayer_ = basePane_.addLayerFX();
         debugLayer_ = basePane_.addLayerFX();
         spriteLayer_ = basePane_.addLayerFX();
         spriteLayer_.setClipRectFX(0, 0, windowWidth, windowHeight); // clip
        
         {
             // background rect
             //
             RectangleView backgroundRect = backgroundLayer_.addElement().setAsGeneral().setAsRectangle();
             // A solid rectangle the size of the stage, centred at the origin and filled with the
             // runner background paint; updateObjectViewFX applies the position that was set
             // without events.
             SimplePivotPointAccess pos = backgroundRect.getContainer().setAsSimplePivotPointAccess();
             pos.setBaseObjectSizeFX(windowWidth_, windowHeight_);
             pos.setScaleNoEventFX(1.0);
             backgroundRect. setFillFX(GlitterConstants.INTERNAL_RUNNER_BACKGROUND_PAINT);
             backgroundRect.setVisibleFX(true);
             pos.setCenteredNoEventFX(0, 0);
             pos.updateObjectViewFX();
         }

         // background image view
         //
         backgroundImageView_ = backgroundLayer_.addElement().setAsGeneral().setAsImage();
         {
 
             SimplePivotPointAccess pos = backgroundImageView_.getContainer().setAsSimplePivotPointAccess();
             pos.setBaseObjectSizeFX(windowWidth, windowHeight);
             pos.setScaleFX(1.0, null);
             backgroundImageView_.setVisibleFX(true);
 
             pos.setCenteredNoEventFX(0, 0);
             pos.updateObjectViewFX(); // force position
         }

         // canvas view
         //
         graphicsLayer_ = backgroundLayer_.addElement().setAsGeneral().setAsCanvas(windowWidth, windowHeight); // one to one, no scaling
         TwoPointAccess pos = graphicsLayer_.getContainer().setAsTwoPointAccess();
         // The canvas is centred and matches the stage size, so its pixels line up one to one with
         // stage units.
         pos.setRectCenter(0, 0, windowWidth, windowHeight, null);
         graphicsLayer_.setCanvasSize(windowWidth, windowHeight);

         canvasBuffer_ = new GCanvas();

         viewMapper_ = new StandardCoordinateSpaceMapper(0, 0, windowWidth, windowHeight,
                 -windowWidth / 2, -windowHeight / 2, windowWidth, windowHeight,
                 false);

         GraphicsContext g = graphicsLayer_.getGraphicsContext();

         // Starts transparent so the backdrop image shows through until the first replay.
         g.clearRect(0, 0, windowWidth, windowHeight);

        // mouse events
        //
        FXFreePaneMouseEventHandler pressed = (location, snappedLocation, me) -> {
            // Any press on the pane counts, whatever its position.
            isMousePressed_ = true;
        };

        basePane_.setOnMousePressedFX(pressed);

        FXFreePaneMouseEventHandler released = (location, snappedLocation, me) -> {
            isMousePressed_ = false;
        };

        basePane_.setOnMouseReleasedFX(released);

        FXFreePaneMouseEventHandler over = (location, snappedLocation, me) -> {
            // Only the mouse-over handler updates the position, so getMouseX and getMouseY give
            // the last hover location.
            mouseX_ = location.getX();
            mouseY_ = location.getY();
        };

        basePane_.setOnMouseOverFX(over);

        keyTracker_.trackPaneFX(basePane_);

    }

    private final void bumpDisplayIndex()
    {
        displayUpdateIndex_ += 1;
    }

    public long getDisplayUpdateIndex()
    {
        return (displayUpdateIndex_);
    }

    /**
     * Meant to move the counter back or leave it unchanged; the assert checks this only when
     * assertions are enabled, and otherwise a larger value is accepted as well.
     */
    public void resetDisplayUpdateIndex(long newIndex)
    {
        assert (newIndex <= displayUpdateIndex_);
        displayUpdateIndex_ = newIndex;
    }

    RunnerExternalHandler getExternalHandler()
    {
        return (externalHandler_);
    }

    /**
     * Returns the latest key and clears it, so repeated calls return null until another key is
     * pressed.
     */
    public String getAwaitingKeyPressAndClearOrNull()
    {
        String result = awaitingKeyPress_;
        awaitingKeyPress_ = null;
        return (result);
    }

    /**
     * Walks the base sprites from the last index to the first, each followed by its clones; every
     * base slot must already be filled by createSprite.
     */
    public void showDebugFX()
    {

        for (int i = baseSprites_.length - 1; i >= 0; --i) {

            RunnerSprite base = baseSprites_[i];

            base.showDebugFX(spriteLayer_);

            SimpleVector<RunnerSprite> clones = cloneLists_[i];

            if (clones != null) {
                for (RunnerSprite clone : clones) {

                    clone.showDebugFX(spriteLayer_);
                }
            }
        }
    }

     // ===================================== API

     /**
     * Get the mouse position in scratch coordinates
     */
    public double getMouseX()
    {
        return (mouseX_);
    }

    public double getMouseY()
    {
        return (mouseY_);
    }

    public boolean isKeyPressed(String keyValue)
    {
        // "any" is a reserved descriptor that checks every key, and any other text is looked up as
        // a key descriptor; keyValue must not be null.
        if (keyValue.equals("any"))
            return (keyTracker_.isAnyKeyDown());
        else
            return (keyTracker_.isKeyDownByDescriptor(keyValue));
    }

    public boolean isMousePressed()
    {
        return (isMousePressed_);
    }

    protected void setSpriteIsPressed(RunnerSprite runnerSprite, boolean isPressed)
    {
        isMousePressed_ = isPressed;
    }

    // =======================================================================

    public void doUpdateHousekeepingAsync()
    {
        // Only schedules doUpdateHousekeepingFX through the FXFixedProcess rather than running it
        // now.
        callHousekeeping_.performLater();
    }

    /**
     * Applies pending work in a fixed order: queued sprite operations first, so deleted sprites
     * are gone before per-sprite housekeeping runs; then each sprite's own update; then, outside
     * the lock, debug housekeeping, the backdrop, ghosting opacity and the canvas replay. Each
     * flag is cleared after its change is applied.
     */
    public void doUpdateHousekeepingFX()
    {
        // sprite updates

        synchronized (spriteLock_) {

            if (operationQueue_ != null) {

                SimpleVector<SpriteActionFXQueueElement> queue = operationQueue_;

                for (SpriteActionFXQueueElement action : queue) {

                    action.operateFX(spriteList_, cloneLists_, spriteLayer_);
                }
                // The queue is emptied only after every queued action has run, and holding
                // spriteLock_ keeps new deletions from being added mid-loop.
                operationQueue_.removeAllElements();
            }

            {
                //
                int spriteSize = spriteList_.size();

                // The index advances only when a sprite is kept, because removal shifts the next
                // sprite into the same slot; with three sprites and the second dropped, index
                // stays at 1 and the size becomes 2, so the third sprite is checked next.
                int index = 0;

                while (index < spriteSize) {

                    RunnerSprite sprite = spriteList_.get(index);

                    boolean keep = sprite.doUpdateHousekeepingFX(spriteLayer_);

                    if (keep == false) {

                        spriteList_.removeElementAt(index);
                        spriteSize--;

                        continue;
                    }

                    ++index;
                }

                assert (spriteSize == spriteList_.size());
            }
        }

        debugHandler_.requestFXHousekeepingFX();
        // background update
        //
        if (requiresBackgroundUpdate_) {

            currentBackgroundImage_.setImageOnFX(backgroundImageView_, true);

            requiresBackgroundUpdate_ = false;
        }

        // ghosting
        //
        if (requiresGhostingUpdate_) {

            // For example, ghosting 40 gives opacity 0.6; only the backdrop image view fades, not
            // the background rectangle, the canvas or the sprites.
            backgroundImageView_.setOpacityFX(1.0 - (ghosting_ / 100.0));
            requiresGhostingUpdate_ = false;
        }

        if (canvasUpdated_) {

            // Replays the buffered drawing through viewMapper_ into the canvas graphics context.
            canvasBuffer_.updateToFX(graphicsLayer_.getGraphicsContext(), viewMapper_);

            canvasUpdated_ = false;
        }
    }

    // Ghosting
    //
    /**
     * Set the ghosting : between 0.0 and 100.0 0 = fully visible 100 = invisible
     *
     * @param ghosting to be set
     */
    public void setGhosting(double ghosting)
    {
        requiresGhostingUpdate_ = true;
        // Clamped, so 150 stores 100 and -5 stores 0.
        ghosting_ = SUtils.getBounded(ghosting, 0, 100);
        bumpDisplayIndex();
    }

    public void setBrightness(double ghosting)
    {
        Thread.dumpStack();
        Debug.finishMeMarker(); // brightness not implemented
        bumpDisplayIndex(); // reports a change even though nothing happens
    }

    public void setColourEffect(double ghosting)
    {
        Thread.dumpStack();
        Debug.finishMeMarker(); // colour effect not implemented
        bumpDisplayIndex(); // reports a change even though nothing happens
    }

    /**
     * clear all effects on the display (sprite not affected)
     */
    public void clearEffects()
    {
        // Resets only the ghosting; the flag makes the next housekeeping pass restore full
        // opacity.
        ghosting_ = 0;
        requiresGhostingUpdate_ = true;
        bumpDisplayIndex();
    }

    /**
     * Add to ghosting
     *
     * @param ghostingAdjustment to adjust ghosting
     * @see #setGhosting
     */
    public void addToGhosting(double ghostingAdjustment)
    {
        requiresGhostingUpdate_ = true;
        // Clamped after adding: 90 + 30 gives 100, and a later -30 then gives 70, not 90.
        ghosting_ = SUtils.getBounded(ghosting_ + ghostingAdjustment, 0, 100);
        bumpDisplayIndex();
    }

    public void addToBrightness(double ghostingAdjustment)
    {
        Thread.dumpStack();
        Debug.finishMeMarker(); // brightness not implemented
        bumpDisplayIndex(); // reports a change even though nothing happens
    }

    public void addToColourEffect(double ghostingAdjustment)
    {
        Thread.dumpStack();
        Debug.finishMeMarker(); // colour effect not implemented
        bumpDisplayIndex(); // reports a change even though nothing happens
    }

    public boolean checkClicked()
    {
        return (false); // not implemented
    }

    public void clearBackdrop()
    {
        // The view changes at the next housekeeping pass.
        currentBackgroundImage_ = FXImageAccess.NULL_IMAGE;

        requiresBackgroundUpdate_ = true;
        bumpDisplayIndex();
    }

    /**
     * Tests the base sprite at the target index first, then its clones from newest to oldest, and
     * returns on the first hit; the result is false when nothing touches or no clone list exists
     * yet.
     */
    public boolean isSpriteTouchingOthers(RunnerSprite baseSprite, BaseSpriteIndexType taretObjectIndex)
    {
        RunnerSprite targetSprite = getBaseSprite(taretObjectIndex);

        if (baseSprite.isTouchingSprite(targetSprite))
            return (true);

        SimpleVector<RunnerSprite> currentClones = cloneLists_[taretObjectIndex.getValue()];

        if (currentClones != null) {

            for (int i = currentClones.size() - 1; i >= 0; --i) {

                if (baseSprite.isTouchingSprite(currentClones.get(i)))
                    return (true);
            }

            return (false);
        } else
            return (false);
    }

    public RunnerSprite getBaseSprite(
            BaseSpriteIndexType spriteObjectIndex)
    {
        // Returns null if createSprite has not filled the slot; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return (baseSprites_[spriteObjectIndex.getValue()]);
    }

    public RunnerSprite getBaseSpriteByNameQuiet(String spriteName)
    {
        // Searches from the last index, so with duplicate names the highest index wins; it returns
        // null on no match and expects every slot to be filled.
        for (int i = baseSprites_.length - 1; i >= 0; --i) {

            RunnerSprite sp = baseSprites_[i];

            if (sp.getName().equals(spriteName))
                return (sp);
        }

        return (null);
    }

    public RunnerSprite createSprite(String spriteName, BaseSpriteIndexType spriteObjectIndex)
    {
        RunnerSprite result;

        // Registers the sprite for housekeeping and in its base slot together; an earlier sprite
        // in that slot is replaced in baseSprites_ but stays in spriteList_.
        synchronized (spriteLock_) {

            result = new RunnerSprite(spriteName, spriteObjectIndex, this);

            spriteList_.addElement(result);

            baseSprites_[spriteObjectIndex.getValue()] = result;
        }

        return (result);
    }

    boolean isHitHorizontalEdge(double x)
    {
        // Counts only positions strictly outside: with width 480, 240 is not a hit but 240.5 is.
        if (x < -windowHalfWidth_)
            return (true);

        if (x > windowHalfWidth_)
            return (true);

        return (false);
    }

    boolean isHitVerticalEdge(double y)
    {
        if (y < -windowHalfHeight_)
            return (true);

        if (y > windowHalfHeight_)
            return (true);

        return (false);
    }

    double getBoundedSpriteX(double x)
    {
        // Clamps to the range -halfWidth to halfWidth - 1; with width 480, 300 becomes 239 and
        // -300 becomes -240.
        if (x < -windowHalfWidth_)
            return (-windowHalfWidth_);

        if (x >= windowHalfWidth_)
            return (windowHalfWidth_ - 1);
        return (x);
    }

    double getBoundedSpriteY(double y)
    {
        // Clamps the same way vertically; with height 360, 200 becomes 179.
        if (y < -windowHalfHeight_)
            return (-windowHalfHeight_);

        if (y >= windowHalfHeight_)
            return (windowHalfHeight_ - 1);
        return (y);
    }

    public void printRequested(boolean isCommandLinePrint, String formPrint, boolean isYielding)
    {
        // Only yielding prints count as a display change; the text goes either to the console or
        // to the message log with a "Stage:" prefix.
        if (isYielding)
            bumpDisplayIndex();

        if (isCommandLinePrint)
            Debug.println("Stage:" + formPrint);
        else
            messageLog_.log("Stage:" + formPrint);
    }

    void printRequestedFromSprite(boolean isCommandLinePrint, String formPrint, RunnerSprite fromWho)
    {
        // Works like printRequested but prefixes the sprite's name and never bumps the display
        // index.
        if (isCommandLinePrint)
            Debug.println(fromWho.getName() + ":" + formPrint);
        else
            messageLog_.log(fromWho.getName() + ":" + formPrint);
    }

    SimpleLogger getMessageLog()
    {
        return (messageLog_);
    }

    public void errorRequested(String error, CompileObjectMark parseMark)
    {
      errorLog_.logError(error, parseMark);
    
    }

    public void markRequested(MarkIndex markIndex, GRuntimeValue value)
    {
        debugHandler_.markValueUpdate(markIndex, value);
    }

    /**
     * Pen operations only change canvasBuffer_; the visible canvas catches up at the next
     * housekeeping pass.
     */
    public void clearGraphics()
    {
        canvasBuffer_.clear();
        canvasUpdated_ = true;
    }

    public void drawLine(double penSize, Paint colour, double x1, double y1, double x2, double y2)
    {
        canvasBuffer_.drawLine(penSize, colour, x1, y1, x2, y2);
        canvasUpdated_ = true;
    }

    public void drawCircle(Paint colour, double x1, double y1, double radius)
    {
        canvasBuffer_.drawCircle(colour, x1, y1, radius);
        canvasUpdated_ = true;
    }

    public void stampImage(String imageID, FXImageAccess currentImage,
            double worldX, double worldY, OVector<EffectiveUnits> centerInImage,
            double clockAngle, double scale,
            Effect effect, double alpha)
    {
        // centerInImage is split into its x and y offsets for the buffer.
        canvasBuffer_.drawImage(imageID, currentImage, worldX, worldY, centerInImage.getDX(), centerInImage.getDY(), clockAngle, scale, effect, alpha);
        canvasUpdated_ = true;
    }

    // =======================================  PLUMBING START

    @Override
    public void setImage(String imageID, FXImageAccess fxImage,
            OVector<EffectiveUnits> centerInImage,
            IRColliderDetails collisions)
    {
        // Stores the image and its ID and flags the backdrop for the next housekeeping pass.
        currentBackgroundImage_ = fxImage;
        currentBackgroundImageID_ = imageID;
        requiresBackgroundUpdate_ = true;
        Debug.finishMeMarker();
        bumpDisplayIndex();
    }

    public RunnerSprite createCloneSprite(RunnerSprite toClone)
    {

        RunnerSprite created;

        // The clone enters spriteList_ and its base index's clone list inside one lock, so
        // housekeeping never sees it in only one of them.
        synchronized (spriteLock_) {

            created = new RunnerSprite(toClone);

            spriteList_.addElement(created);

            {
                int spriteIndex = (created.getBaseSpriteIndex()).getValue();

                if (cloneLists_[spriteIndex] == null) {

                    cloneLists_[spriteIndex] = new SimpleVector<>();
                }

                cloneLists_[spriteIndex].add(created); // appended at the end
            }
        }

        return (created);
    }

    public void queueDeleteSprite(RunnerSprite runnerSprite, SimpleActionFX deletedCallback_)
    {
        // Deletion is deferred: the sprite stays in both lists until the next housekeeping pass
        // runs the DeleteSprite action.
        synchronized (spriteLock_) {

            operationQueue_.addElement(new DeleteSprite(runnerSprite, deletedCallback_));
        }
    }

    /**
     * A deferred operation that receives the live sprite list, the clone lists and the sprite
     * layer, and runs under spriteLock_ during housekeeping.
     */
    private interface SpriteActionFXQueueElement {

        public void operateFX(SimpleVector<RunnerSprite> spriteList, SimpleVector<RunnerSprite>[] cloneLists, FPLayerX spriteLayer);
    }

    private static final class DeleteSprite implements SpriteActionFXQueueElement {

        private final RunnerSprite toDelete_;

        private final SimpleActionFX deletedCallback_;

        public DeleteSprite(RunnerSprite toDelete, SimpleActionFX deletedCallback)
        {

            toDelete_ = toDelete;

            deletedCallback_ = deletedCallback;
        }

        /**
         * Removes the sprite from the live list and its clone list, then removes its view, and
         * only then notifies the callback; a clone list must exist for the sprite's base index,
         * which createCloneSprite ensures for clones.
         */
        @Override
        public void operateFX(SimpleVector<RunnerSprite> currentSpriteList,
                SimpleVector<RunnerSprite>[] cloneLists,
                FPLayerX spriteLayer)
        {

            if (currentSpriteList != null) {
                currentSpriteList.removeElementByReference(toDelete_);
            }

            cloneLists[toDelete_.getBaseSpriteIndex().getValue()].removeElementByReference(toDelete_);

            toDelete_.doRemoveSpriteFX();

            deletedCallback_.doActionFX();
        }
    }

    // ====================================================================================

    public int getStageWidth()
    {
        return (windowWidth_);
    }

    public int getStageHeight()
    {
        return (windowHeight_);
    }

    public int getStageLeft()
    {

        return (-windowHalfWidth_);
    }

    public int getStageRight()
    {
        return (windowHalfWidth_);
    }

    public int getStageTop()
    {

        // Top is positive, so y grows upward; a height of 360 gives a top of 180 and a bottom of
        // -180.
        return (windowHalfHeight_);
    }

    public int getStageBottom()
    {
        return (-windowHalfHeight_);
    }

    public void requestFocusFX()
    {
        basePane_.requestFocusFX();
    }

    public void delatedRequestFocus(long delayTime)
    {
        // Waits through SUtils.runIn, then uses Platform.runLater so the focus request runs on the
        // JavaFX application thread.
        SUtils.runIn(delayTime, () -> Platform.runLater(basePane_::requestFocusFX));
    }

    @Override
    public void sayRequested(String text)
    {
       
        Thread.dumpStack();
  
    }

    @Override
    public void clearSayOrThinkRequested() 
    {
        Thread.dumpStack();
     
    }

    @Override
    public void thinkRequested(String text) 
    {
        Thread.dumpStack();
      
    }

    @Override
    public AskConnection startAsk(String text, AskUser user) 
    {
        Thread.dumpStack();
        return null;
    }

}
