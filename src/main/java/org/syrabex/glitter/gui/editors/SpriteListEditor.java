/*
 * Builds a JavaFX panel that shows the sprites of one project as thumbnail toggle buttons, with a
 * toolbar to add sprites from a library, create new ones or import them, and actions to clone or
 * export the selected ones. refreshListFX binds the panel to a project: it detaches any earlier
 * project, registers the sprites listener on the new one and fills the flow layout with one
 * SpriteHandler per sprite. Project sprite events are passed to the FX thread through
 * FXUtil.fxRun; a plain add appends one handler, while every other change rebuilds the whole list.
 * A system listener on the hub clears the panel when the shown project closes. Handler clicks feed
 * selected_, which drives whether Clone and Export are enabled.
 */
package org.syrabex.glitter.gui.editors;

import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXElementSource;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBox;
import onion.fx.FXScrollPane;
import onion.fx.FXToggleButton;
import onion.fx.FXToolBar;
import onion.fx.SimpleFXDragTargetHandler;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.SpritesInAppProjectListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class SpriteListEditor
{
    private final ApplicationHub hub_;

    private final FXScrollPane paneScroller_;

    private final FXFlowLayout spritesLayout_;
    /**
     * Project currently shown, or null; only refreshListFX sets it and only clearProjectFX resets
     * it.
     */
    private AppProjectData currentProjectData_;

    /**
     * One handler per shown sprite, in the order its button was added to spritesLayout_; it is
     * always emptied together with the layout.
     */
    private final SimpleVector<SpriteHandler> sprites_=new SimpleVector<SpriteHandler>();

    private final FXButton cloneButton_;
    private final FXButton exportButton_;

    /**
     * Handlers whose toggle is on, in click order; a subset of sprites_ that is emptied whenever
     * the list is cleared or rebuilt.
     */
    private final SimpleVector<SpriteHandler> selected_=new SimpleVector<>();

    private final FXToolBar controlBar_;


    private final EditorEnvironmentI environment_;

    /**
     * Both listeners are kept in fields so that the same instances can later be passed to the
     * matching remove calls.
     */
    private final GlitterSystemListener meAsSystemListener_;
    private final SpritesInAppProjectListener meAsSpritesListener_;

    public SpriteListEditor(FXElement target, ApplicationHub hub, EditorEnvironmentI environment)
    {
        hub_=hub;
        environment_=environment;

        // The vertical box holds, top to bottom, the heading, the toolbar, the growing scroll pane
        // with the sprite buttons, and the actions row.
        final FXLineBox downLayout=target.setVBoxStandardInsets();

        downLayout.neverGrow().newElement().setAsLabel("All sprite list").setAsGeneralSubHeading();

        controlBar_=downLayout.newElement().setAsHorizontalToolBar();
        controlBar_.newElement().setAsButton("Library",GameComConstants.LIBRARY_IMAGE_MARKER,this::doLibrarySprite).setGraphicAbove();
        controlBar_.newElement().setAsButton("New",GameComConstants.NEW_IMAGE_MARKER,this::doNewSprite).setGraphicAbove();
        controlBar_.newElement().setAsButton("Import",GameComConstants.FROM_FILE_IMAGE_MARKER,this::doFileSpriteFX)
                .setGraphicAbove();

        paneScroller_=downLayout.alwaysGrow().newElement().createScrollingFitToWidth();

        spritesLayout_=paneScroller_.getContents().setFlowLayoutLeftToRightStandardInsets();

        // Drag events over the scroll area are routed to handleDragOverFX and handleDragDroppedFX.
        paneScroller_.setDragHandler(new SimpleFXDragTargetHandler()
        {
            @Override
            public void doOver(DragEvent event,double objectActualX,double objectActualY) {
                handleDragOverFX(event);
            }
            @Override
            public void doDropped(DragEvent event,double objectActualX,double objectActualY) {
                handleDragDroppedFX(event);
            }});


        downLayout.neverGrow().newElement().setAsLabel("Actions").setAsSmallLabel();

        final FXFlowLayout actionLayout=downLayout.newElement().setFlowLayoutLeftToRightStandardInsets();

        cloneButton_=actionLayout.newElement().setAsButton("Clone",this::doCloneFX);
        exportButton_=actionLayout.newElement().setAsButton("Export",this::doExportFX);
        actionLayout.newElement().setAsButton("Clear Select",this::clearSelectionFX);

        // Stays registered when the shown project closes, so later projects are handled too.
        meAsSystemListener_=new GlitterSystemAdapter(){
            @Override
            public ListenerOption appProjectClosedFX(AppProjectData closingProject,
                                                     GlitterSystemEventSource source) {
                if (closingProject==currentProjectData_)
                {
                    FXUtil.fxRun(()->closeProjectFX(closingProject));
                    return ListenerOption.IS_KEEP;
                }
                return ListenerOption.IS_KEEP;
            }
            @Override
            public void eventDefaultHandled() {
            }};

        // Created once so that every sprite event posts the same Runnable.
        final Runnable rebuildSprites=this::rebuildListFX;

        // A plain add only appends a button at the end of the flow layout, so it is handled one
        // sprite at a time; inserts before or after a sprite and any removal change earlier
        // positions, so they rebuild the list from the project.
        meAsSpritesListener_=new SpritesInAppProjectListener()
        {
            @Override
            public void spritesAdded(PGSpriteData child)
            {
                FXUtil.fxRun(()->addSpriteFX(child));
            }

            @Override
            public void spritesRemoved(PGSpriteData child)
            {
                FXUtil.fxRun(rebuildSprites);
            }

            @Override
            public void spritesAddedBefore(PGSpriteData baseNode, PGSpriteData addedNode)
            {
                FXUtil.fxRun(rebuildSprites);
            }

            @Override
            public void spritesAddedAfter(PGSpriteData baseNode, PGSpriteData addedNode)
            {
                FXUtil.fxRun(rebuildSprites);
            }

            @Override
            public void allSpritesRemoved() {
                FXUtil.fxRun(rebuildSprites);
            }
        };

        // Only the system listener is registered here; the sprites listener is attached per
        // project in refreshListFX.
        hub.addListener(meAsSystemListener_,true);

    }


    private final void doExportFX()
    {
        if (currentProjectData_==null) return;

        // The array takes the selection in click order, with each index copied to the same index.
        // An empty selection gives an empty array that is still passed on.
        PGSpriteData[] sprites=new PGSpriteData[selected_.size()];

        for (int i=sprites.length-1;i>=0;i--)
            sprites[i]=selected_.get(i).glitterSprite_;


        environment_.requestExportSprite(currentProjectData_,sprites);
    }


    private final void doCloneFX()
    {
        // Clones each selected sprite through its project-side peer, untoggles its button, and
        // then empties the whole selection in one step.
        SpriteHandler[] selected=selected_.copyInto(new SpriteHandler[selected_.size()]);
        for (SpriteHandler sh:selected) {
            sh.getBaseData().getGlitterHandlerPeer().createCloneFX();
            sh.setSelectedFX(false);
        }

        selected_.removeAllElements();
    }



    private final void clearSelectionFX()
    {
        SpriteHandler[] selected=selected_.copyInto(new SpriteHandler[selected_.size()]);
        for (SpriteHandler sh:selected)
            sh.setSelectedFX(false);
        selected_.removeAllElements();
    }

    /**
     * A handler that is already selected prints a stack trace and is not added twice. In either
     * case at least one item is selected, so both actions are enabled.
     */
    private void addSelectionFX(SpriteHandler spriteHandler)
    {
        if (selected_.containsByReference(spriteHandler))
        {
            Thread.dumpStack();
        }
        else
        {
            selected_.add(spriteHandler);
        }
        cloneButton_.setDisableFX(false);
        exportButton_.setDisableFX(false);
    }

    /**
     * Removing a handler that is not selected prints a stack trace. The actions stay enabled only
     * while some selection is left.
     */
    public void removeSelectionFX(SpriteHandler spriteHandler)
    {
        if (!selected_.containsByReference(spriteHandler))
        {
            Thread.dumpStack();
        }
        else
        {
            selected_.removeElementByReference(spriteHandler);
        }
        cloneButton_.setDisableFX(selected_.isEmpty());
        exportButton_.setDisableFX(selected_.isEmpty());
    }

    /**
     * Accepts a COPY only when the dragboard carries a sprite reference connected to the shown
     * project. With no project or no reference, no transfer mode is accepted.
     */
    private final void handleDragOverFX(DragEvent de)
    {
        if (currentProjectData_==null) return;

        Dragboard db=de.getDragboard();
        Object spriteRefO=db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
        if (spriteRefO!=null)
        {
            String spriteRefEncoded=spriteRefO.toString();

            if (GlitterSprite.isRefConnectedToProject(spriteRefEncoded,currentProjectData_))
                de.acceptTransferModes(TransferMode.COPY);
            else
                de.acceptTransferModes(TransferMode.NONE);
        }
    }

    private final void handleDragDroppedFX(DragEvent de)
    {
        // The project is read once so that the whole drop works against a single project.
        AppProjectData relatedProjectData=currentProjectData_;
        if (relatedProjectData==null) return;

        Dragboard db=de.getDragboard();
        Object spriteRefO=db.getContent(GlitterConstants.SPRITE_DATA_REF_FORMAT);
        if (spriteRefO!=null)
        {
            String spriteRefEncoded=spriteRefO.toString();

            // Called for its effect on the project; its return value is not used.
            GlitterSprite.getRefSpriteQuiet(spriteRefEncoded,relatedProjectData);
        }
        // The event is consumed even when the dragboard holds no sprite reference.
        de.consume();
    }

    private final void disableActionsFX()
    {
        cloneButton_.setDisableFX(true);
        exportButton_.setDisableFX(true);
    }

    /**
     * The sprites listener is detached first, so the project's later sprite events no longer reach
     * this panel. The null guard makes a second call do nothing.
     */
    public synchronized void clearProjectFX()
    {
        if (currentProjectData_==null) return;

        currentProjectData_.removeSpritesListener(meAsSpritesListener_);

        disableActionsFX();
        clearItemsFX();

        currentProjectData_=null;
    }

    private final synchronized void clearItemsFX()
    {
        // Works on a snapshot so the fields can be emptied before each handler is disengaged in
        // reverse order, and the layout is cleared last.
        SpriteHandler[] current=sprites_.copyInto(new SpriteHandler[sprites_.size()]);

        sprites_.removeAllElements();
        selected_.removeAllElements();

        for (int i=current.length-1;i>=0;i--)
            current[i].disengage();

        spritesLayout_.clearAll();
    }

    /**
     * Runs later through fxRun, so it checks again; if another project was shown in the meantime,
     * nothing is cleared.
     */
    private final void closeProjectFX(AppProjectData closingProject)
    {
        if (closingProject==currentProjectData_)
            clearProjectFX();
    }


    private final void doNewSprite()
    {
        if (currentProjectData_==null) return;

        GlitterProjectBundle currentProject=currentProjectData_.getGlitterHandlerPeer();
        if (currentProject!=null)
            currentProject.createNewSprite();

    }

    private final void doLibrarySprite()
    {
        if (currentProjectData_!=null)
            environment_.requestNewLibrarySprite(currentProjectData_);
    }

    private final synchronized void doFileSpriteFX()
    {
        environment_.requestImportSpriteFX(currentProjectData_);
    }

    /**
     * For the same project, the list is emptied and refilled without registering the listener
     * again; calling twice with project A leaves one registration. For a different project, the
     * old one is detached, the listener is added to data, and the list is filled. data is
     * dereferenced on that path, so it must be non-null there.
     */
    public void refreshListFX(AppProjectData data)
    {
        if (currentProjectData_==data)
            clearItemsFX();
        else
        {
            if (currentProjectData_!=null)
                clearProjectFX();

            currentProjectData_=data;
            data.addSpritesListener(meAsSpritesListener_);
        }

        readdSpritesFX();
    }

    /**
     * Uses the same teardown as clearItemsFX, then refills from the shown project.
     */
    private final void rebuildListFX()
    {
        SpriteHandler[] current=sprites_.copyInto(new SpriteHandler[sprites_.size()]);

        sprites_.removeAllElements();
        selected_.removeAllElements();

        for (int i=current.length-1;i>=0;i--)
            current[i].disengage();

        spritesLayout_.clearAll();

        readdSpritesFX();
    }

    /**
     * Skips sprites whose peer belongs to another project, such as adds queued before the shown
     * project changed.
     */
    private final void addSpriteFX(PGSpriteData child)
    {
        if (child.getGlitterHandlerPeer().getRelatedProject()==currentProjectData_)
            sprites_.addElement(new SpriteHandler(spritesLayout_,child,this));
    }

    private final void readdSpritesFX()
    {
        AppProjectData data=currentProjectData_;
        if (data!=null)
        {
            // One handler is appended per sprite, in the order getSprites returns them, so the
            // button order follows that array.
            PGSpriteData[] currentSprites=data.getSprites(true);
            for (int i=0;i<currentSprites.length;i++)
            {
                sprites_.addElement(new SpriteHandler(spritesLayout_,currentSprites[i],this));
            }

            // The selection was emptied before the refill, so both actions start disabled.
            disableActionsFX();
        }
        else
        {
            // With no project, only a diagnostic line and a stack trace are printed, and the list
            // stays empty.
            Debug.println("REBUILD SPRITES BUT NO DATA");
            Thread.dumpStack();
        }
    }


    /**
     * Owns the toggle button of one sprite, with its thumbnail and a delete-or-return control, and
     * reports its toggle state to the parent's selection.
     */
    static final class SpriteHandler
    {
        private final FXToggleButton spriteButton_;
        private final SpriteListEditor parent_;
        final PGSpriteData glitterSprite_;

        public SpriteHandler(FXFlowLayout spritesLayout,PGSpriteData glitterSprite,
                             SpriteListEditor parent)
        {
            glitterSprite_=glitterSprite;
            parent_=parent;

            final FXElementSource.ToggleButtonBuilder bb=
                 new FXElementSource.ToggleButtonBuilder(glitterSprite_.getSpriteBaseNameValue());


            // The delete and reactivate callbacks only change the sprite's active flag; the
            // sprite's button is disabled while the sprite is inactive.
            GlitterUtils.createWithDeleteReturn(spritesLayout.newElement(),bb,new GlitterUtils.DeleteOrReturnUser()
            {
                @Override
                public boolean isActive() {
                    return glitterSprite_.isActive();
                }

                @Override
                public void setToDelete() {
                    setActiveFX(false);
                }

                @Override
                public void setToReactivate() {
                    setActiveFX(true);
                }
            });


            // The builder holds the button only after createWithDeleteReturn has built it into the
            // layout.
            spriteButton_=bb.getResult();

            // The thumbnail is made by the sprite's peer at size 64.0 and is shown above the
            // label.
            spriteButton_.setGraphic(glitterSprite.getGlitterHandlerPeer().createThumbnailFX(64.0)).setGraphicAbove();
            spriteButton_.setOnClickAction(this::clickedFX);

            checkActiveFX();

        }

        public void setSelectedFX(boolean selected)
        {
            spriteButton_.setSelectedFX(selected);
        }

        public PGSpriteData getBaseData() {
            return glitterSprite_;
        }

        /**
         * Reads the toggle state after the click: on adds this handler to the parent's selection,
         * off removes it.
         */
        private final void clickedFX()
        {
            if (spriteButton_.isSelected())
            {
                parent_.addSelectionFX(this);
            }
            else
            {
                parent_.removeSelectionFX(this);
            }
        }


        private final void checkActiveFX()
        {
            spriteButton_.setDisableFX(!glitterSprite_.isActive());
        }

        final void setActiveFX(boolean isActive)
        {
            // The handler passes itself as the second argument to setActive, then updates its
            // button's disabled state.
            glitterSprite_.setActive(isActive,this);
            checkActiveFX();
        }

        private final void removeListeners()
        {
        }

        /**
         * Like setSelectedFX(boolean), this changes only the button and not the parent's selection
         * list.
         */
        public void setSelectedFX() {
            spriteButton_.setSelectedFX(true);
        }

        public void disengage()
        {
            removeListeners();
        }
    }

}
