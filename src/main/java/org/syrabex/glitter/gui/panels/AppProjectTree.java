/*
 * Builds and maintains a JavaFX tree for one app project. The project root holds fixed groups
 * (default layout, actions script, stage, sprites, sounds split into samples and synths, layout
 * markers, scenes), and a handler sits under the right group for each sprite, sample, synth and
 * scene. The constructor snapshots the project's current objects, registers four list listeners on
 * the project, and defers the first full build to Platform.runLater. Later add and remove
 * callbacks go through fxRun to the *FX methods, which create or drop handlers in four
 * SimpleVector lists together with their tree items. Selection runs both ways: a user click calls
 * selectedByUserFX, which fires an event on the selection kiosk, and the setSelect*FX methods let
 * outside code highlight a matching item.
 */
package org.syrabex.glitter.gui.panels;

import static onion.fx.support.FXUtil.fxRun;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;

import onion.fx.FXButton;
import onion.fx.FXTreeItem;
import onion.fx.FXTreeView.DragObject;

import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.AbstractNonDraggableObjectRef;
import org.syrabex.glitter.gui.panels.AllObjectsTreePanel.ObjectRef;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.glitter.project.GlitterSynthNode;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.AppProjectListener;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoListener;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData.CostumeRefReferenceListener;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsListener;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSoundListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData.CurrentCostumeReferenceListener;
import org.syrabex.glitter.walnut.project.base.PGSpriteListener;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.base.PGSynthListener;
import org.syrabex.glitter.walnut.project.base.ScenesInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.SoundsInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.SpritesInAppProjectListener;
import org.syrabex.glitter.walnut.project.base.SpritesInSceneInPGSceneDetailsListener;
import org.syrabex.glitter.walnut.project.base.SynthsInAppProjectListener;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKioskAccess;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.RefIsNullException;

import shell.base.ShellGUID;

/**
 * Maps project data objects to tree handlers. Each handler list is searched by reference identity
 * of its data object, so a handler is found only through the same PGSpriteData, PGSoundData,
 * PGSynthData or PGSceneDetailsData instance it was built with, never through an equal copy.
 */
public final class AppProjectTree {
	/**
	 * The four list listeners are kept in fields so doRemoveFX can pass these exact instances back
	 * to the project's remove methods.
	 */
	private final SpritesInAppProjectListener meAsSpritesListener_;
	private final SoundsInAppProjectListener meAsSoundsListener_;
	private final ScenesInAppProjectListener meAsScenesListener_;
	/**
	 * The fixed group refs are created once in the constructor, and each adds its own tree item
	 * under the project root as it is built.
	 */
	private final ScenesListRef scenesListRef_;
    private final DefaultLayoutRef defaultLayoutRef_;
	private final ActionsLibraryRef actionsLibraryRef_;
	private final SpriteListRef spriteListRef_;
	private final AllSoundsListRef allSoundListRef_;
	private final StageRef stageRef_;
	private final AppProjectData projectData_;
	private final ItemSelectionKioskAccess selectionKiosk_;
	/**
	 * Set only by rebuildStageFX. While it is null, stageSelectedFX fires nothing.
	 */
	private GlitterStage primaryStage_;
	/**
	 * These lists hold the handlers currently shown. Each handler owns one tree item and its own
	 * data listeners. Removal finds an entry by identity and drops it only after the handler has
	 * detached itself.
	 */
	private final SimpleVector<SpriteHandler> allSprites_ = new SimpleVector<SpriteHandler>();
	private final SimpleVector<SoundHandler> allSounds_ = new SimpleVector<SoundHandler>();
	private final SimpleVector<SynthHandler> allSynths_ = new SimpleVector<SynthHandler>();
	private final SimpleVector<SceneHandler> allScenes_ = new SimpleVector<SceneHandler>();
	/**
	 * Replaced with a fresh set on each full rebuild and null until the first deferred rebuild
	 * runs, so clearSelectedFX depends on that rebuild having happened.
	 */
	private FXButton.SelectionSet currentObjectSelectionSet_;
	private final ApplicationHub hub_;
	/**
	 * Handed to the sprite peer when a sprite item starts a drag, so the drag data carries this
	 * panel's ID.
	 */
	private final String panelID_;
	private final ProjectRef projectRootRef_;
	private final LayoutMarkerListRef layoutMarkerListRef_;
	private final SynthsInAppProjectListener meAsSynthsListener_;

	/**
	 * Creates the project root under itemsRoot, then the fixed groups beneath it. No handlers for
	 * existing objects are built here: the current objects are snapshotted, the listeners are
	 * attached, and the actual build is queued for the JavaFX thread.
	 */
	public AppProjectTree(final FXTreeItem<ObjectRef> itemsRoot, final AppProjectData projectData, final ItemSelectionKioskAccess selectionKiosk, final String panelID, final ApplicationHub hub) {
		projectData_ = projectData;
        selectionKiosk_ = selectionKiosk;
		panelID_ = panelID;
		hub_ = hub;
		// The root ref must exist first, because every group below is added as a child of its tree
		// item.
		projectRootRef_ = new ProjectRef(this, projectData, itemsRoot);
		FXTreeItem<ObjectRef> projectRoot = projectRootRef_.getTreeItem();
		defaultLayoutRef_ = new DefaultLayoutRef(projectRoot, this);
		actionsLibraryRef_ = new ActionsLibraryRef(projectRoot, this);
		stageRef_ = new StageRef(projectRoot, projectData, this);
		spriteListRef_ = new SpriteListRef(projectRoot, this);
		allSoundListRef_ = new AllSoundsListRef(projectRoot, this);
		layoutMarkerListRef_ = new LayoutMarkerListRef(projectRoot, this);
		scenesListRef_ = new ScenesListRef(projectRoot, this);

		// Every add variant, whatever its base node, goes to newSceneAddedEvent, which checks that
		// the scene belongs to this project before building.
		this.meAsScenesListener_ = new ScenesInAppProjectListener() {
			@Override
			public void scenesRemoved(final PGSceneDetailsData child) {
				Thread.dumpStack();
			}
			@Override
			public void scenesAddedAfter(final PGSceneDetailsData baseNode, final PGSceneDetailsData addedNode) {
				newSceneAddedEvent(addedNode);
				Thread.dumpStack();
			}
			@Override
			public void scenesAddedBefore(final PGSceneDetailsData baseNode, final PGSceneDetailsData addedNode) {
				newSceneAddedEvent(addedNode);
			}
			@Override
			public void scenesAdded(final PGSceneDetailsData child) {
				newSceneAddedEvent(child);
			}

			@Override
			public void allScenesRemoved() {
				Thread.dumpStack();
			}
		};

		// Add events pass the sprite's handler peer, a GlitterSprite, to newSpriteAddedEvent.
		// Removals pass the data object itself, because existing handlers are looked up by data
		// identity.
		meAsSpritesListener_ = new SpritesInAppProjectListener() {
			@Override
			public void spritesAdded(final PGSpriteData child) {
				newSpriteAddedEvent(child.getGlitterHandlerPeer());
			}

			@Override
			public void spritesRemoved(final PGSpriteData child) {
				spriteRemovedEvent(child);
			}

			@Override
			public void spritesAddedBefore(final PGSpriteData baseNode, final PGSpriteData addedNode) {
				newSpriteAddedEvent(addedNode.getGlitterHandlerPeer());
			}

			@Override
			public void spritesAddedAfter(final PGSpriteData baseNode, final PGSpriteData addedNode) {
				Thread.dumpStack();
				newSpriteAddedEvent(addedNode.getGlitterHandlerPeer());
			}

			@Override
			public void allSpritesRemoved() {
				Thread.dumpStack();
			}
		};

		// Sample adds use getRelatedSoundNodePeer, whose getBaseData yields the PGSoundData the
		// new handler is keyed by. Removals pass the PGSoundData straight through.
		meAsSoundsListener_ = new SoundsInAppProjectListener() {
            @Override
            public void soundsRemoved(PGSoundData child) {
                soundRemovedEvent(child);
            }

            @Override
            public void soundsAddedBefore(PGSoundData baseNode, PGSoundData addedNode) {
                newSoundAddedEvent(addedNode.getRelatedSoundNodePeer());
            }

            @Override
            public void soundsAddedAfter(PGSoundData baseNode, PGSoundData addedNode) {
                newSoundAddedEvent(addedNode.getRelatedSoundNodePeer());
            }

            @Override
            public void soundsAdded(PGSoundData child) {
                newSoundAddedEvent(child.getRelatedSoundNodePeer());
            }

            @Override
            public void allSoundsRemoved()
            {
                Thread.dumpStack();
            }
        };

        // Synth events follow the same pattern as sounds: adds pass the sound node peer, and
        // removals pass the PGSynthData that handlers are keyed by.
        meAsSynthsListener_ = new SynthsInAppProjectListener() {
            @Override
            public void synthsRemoved(PGSynthData child) {
                synthRemovedEvent(child);
            }

            @Override
            public void synthsAddedBefore(PGSynthData baseNode, PGSynthData addedNode) {
                newSynthAddedEvent(addedNode.getRelatedSoundNodePeer());
            }

            @Override
            public void synthsAddedAfter(PGSynthData baseNode, PGSynthData addedNode) {
                newSynthAddedEvent(addedNode.getRelatedSoundNodePeer());
            }

            @Override
            public void synthsAdded(PGSynthData child) {
                newSynthAddedEvent(child.getRelatedSoundNodePeer());
            }

            @Override
            public void allSynthsRemoved()
            {
                Thread.dumpStack();
            }
        };

        // Read on the constructing thread and captured by the deferred task, which uses it to set
        // the stage thumbnail after the lists are built.
        GlitterStage primaryStage = projectData.getGlitterHandlerPeer().getPrimaryStage();

		// Snapshots taken before the listeners are attached. The lambda below captures these
		// arrays, so the first build uses exactly this set of objects.
		final PGSpriteData[] currentSprites = projectData.getSprites(true);
		final PGSoundData[] currentSounds = projectData.getSounds(true);
        final PGSynthData[] currentSynths = projectData.getSynths(true);
        final PGSceneDetailsData currentScenes[] = projectData.getScenes(true);

		// Attached after the snapshot. Each add path filters by project, and each removal finds
		// its handler by identity before touching the tree.
		projectData.addSpritesListener(meAsSpritesListener_);
		projectData.addScenesListener(meAsScenesListener_);
		projectData.addSoundsListener(meAsSoundsListener_);
        projectData.addSynthsListener(meAsSynthsListener_);

		// Platform.runLater queues the work on the JavaFX Application Thread so tree items change
		// only there. The handler lists are built first, then the stage graphic is set.
		Platform.runLater(() -> {
            clearAllAndRebuildFX(currentSprites, currentSounds, currentSynths, currentScenes);
            rebuildStageFX(primaryStage);
        });
	}

	/**
	 * Reverses the constructor's project-level registrations and removes the root item through
	 * projectRootRef_. The itemsRoot argument is not used.
	 */
	public void doRemoveFX(@SuppressWarnings("unused") final FXTreeItem<ObjectRef> itemsRoot) {
		projectData_.removeSpritesListener(meAsSpritesListener_);
		projectData_.removeScenesListener(meAsScenesListener_);
        projectData_.removeSoundsListener(meAsSoundsListener_);
        projectData_.removeSynthsListener(meAsSynthsListener_);
		projectRootRef_.removeFX();
	}

	/**
	 * Compares by reference, so an equal but distinct AppProjectData does not match.
	 */
	public boolean isMatchingProject(final AppProjectData query) {
		if (projectData_ == query) return true;
		return false;
	}

	/**
	 * Called by group refs when the user clicks them. Each of these forwards to the kiosk with
	 * this tree's project.
	 */
	final void allSpritesListSelectedFX() {
        selectionKiosk_.fireSpriteListSelectedFX(projectData_);
	}

    final void allSoundsListSelectedFX() {
        selectionKiosk_.fireAllSoundsSelectedFX(projectData_);
    }

    final void allLayoutMarkersListSelectedFX() {
        selectionKiosk_.fireAllLayoutMarkersSelectedFX(projectData_);
    }

    /**
     * Used by SpriteHandler to hand the hub's thread pool to a trash request.
     */
    private ThreadPool getThreads() {
		return hub_.getThreads();
	}

	/**
	 * Drops the existing handlers and child items, starts a new button selection set, then builds
	 * handlers from the arrays in the order sprites, samples, synths, scenes. Each handler adds
	 * its own tree item in its constructor, so building the handler is what makes the item appear.
	 * Example: two sprites, no sounds or synths and one scene leave allSprites_ with two entries
	 * under the sprites group, allScenes_ with one under the scenes group, and the other two lists
	 * untouched by the loops.
	 */
	private synchronized void clearAllAndRebuildFX(final PGSpriteData[] currentSprites, final PGSoundData[] currentSounds, final PGSynthData[] currentSynths, final PGSceneDetailsData currentScenes[]) {
		clearAllFX();
		currentObjectSelectionSet_ = FXButton.createNewSelectionSet();

		SimpleVector<SpriteHandler> sprites = allSprites_;
		final SpriteListRef spriteListRef = spriteListRef_;
		// Grows the list's capacity once for the whole batch rather than element by element.
		sprites.ensureSpaceToAdd(currentSprites.length);
		final FXTreeItem<ObjectRef> spriteTreeNode = spriteListRef.getTreeNode();
		for (int i = 0; i < currentSprites.length; i++) {
			sprites.add(new SpriteHandler(spriteTreeNode, projectData_, currentSprites[i], this));
		}

		SimpleVector<SoundHandler> sounds = allSounds_;
		sounds.ensureSpaceToAdd(currentSounds.length);
		// Samples and synths live one level down, under the two child groups of the sounds group,
		// so their parent items come from allSoundListRef_'s sub-refs rather than from its own
		// item.
		final SampleListRef samplesRef = allSoundListRef_.samplesRef_;
		final FXTreeItem<ObjectRef> sampleTreeNode = samplesRef.getTreeNode();
		for (int i = 0; i < currentSounds.length; i++) {
			sounds.add(new SoundHandler(sampleTreeNode, projectData_, currentSounds[i], this));
		}

		SimpleVector<SynthHandler> synths = allSynths_;
		synths.ensureSpaceToAdd(currentSynths.length);
		final SynthListRef synthsRef = allSoundListRef_.synthsRef_;
		final FXTreeItem<ObjectRef> synthTreeNode = synthsRef.getTreeNode();
        for (int i = 0; i < currentSynths.length; i++) {
            synths.add(new SynthHandler(synthTreeNode, projectData_, currentSynths[i], this));
        }

        SimpleVector<SceneHandler> scenes = allScenes_;
		final ScenesListRef scenesListRef = scenesListRef_;
		scenes.ensureSpaceToAdd(currentScenes.length);
		for (int i = 0; i < currentScenes.length; i++) {
			// getTreeNode returns the same final item on every pass, so all scenes share one
			// parent.
			scenes.add(new SceneHandler(scenesListRef.getTreeNode(), projectData_, currentScenes[i], this));
		}
	}

	/**
	 * Needs currentObjectSelectionSet_, which the deferred rebuild sets first.
	 */
	public void clearSelectedFX() {
		currentObjectSelectionSet_.clearAllSelectionsFX();
	}

	/**
	 * Handles drops on the project root. An image on the dragboard completes the drop without
	 * creating anything. With files, each one is passed to GlitterImage.Util.buildImage, and a
	 * file that throws IOException is logged and skipped while the rest continue. The event is
	 * consumed in every branch, including when the dragboard holds neither images nor files.
	 */
	private final void handleDragDroppedFX(final DragEvent de, final AppProjectData project) {
		final Dragboard db = de.getDragboard();
		if (db.hasImage()) {
			db.getImage();
			de.setDropCompleted(true);
		} else if (db.hasFiles()) {
			final List<File> files = db.getFiles();
			final SimpleVector<GlitterImage> builtImages = new SimpleVector<GlitterImage>();
			for (final File file: files) {
				file.getName().toLowerCase();
				try {
					// The path parser and the default JIT-access SVG preference both come from the
					// hub, so image loading follows the application's current settings.
					final GlitterImage image = GlitterImage.Util.buildImage(file, 2, false, hub_.getPathLexParser(), hub_.getPrefs().getDefaultCreateJITAccessSVGValue());
					builtImages.addElement(image);
				} catch (final IOException e) {
					SimpleLogger.le("Problems reading image file:", e);
					e.printStackTrace();
				}
			}
			// The drop is marked complete once every file has been tried, whether or not any image
			// was built.
			de.setDropCompleted(true);

			// One sprite is made from all built images and named after the first image's default
			// name. Example: three files where the second fails give one sprite holding two
			// images, named from the first file's image. No files, or all of them failing, create
			// no sprite.
			if (builtImages.size() > 0) {
				project.getGlitterHandlerPeer().createNewSprite(builtImages.get(0).getImageDefaultName(), builtImages.copyInto(new GlitterImage[builtImages.size()]));
			}
		}

		de.consume();
	}

	/**
	 * These entry points let outside code highlight a fixed group item, each one delegating to the
	 * ref that owns the item.
	 */
	public void stageCostumesSelectedFX() {
		stageRef_.costumesSelectedByExternalFX();
	}

	public void stageCodeSelectedFX() {
		stageRef_.codeSelectedByExternalFX();
	}

	public void sceneListSelectedFX() {
		scenesListRef_.externallySelectedFX();
	}

    public void soundListSelectedFX() {
        allSoundListRef_.externallySelectedFX();
    }

    public void layoutMarkerListSelectedFX() {
        layoutMarkerListRef_.externallySelectedFX();
    }

	/**
	 * Appends without checking for an existing handler, so a sprite reported twice gets two
	 * handlers and two items.
	 */
	public synchronized void buildNewSpriteFX(final PGSpriteData newSprite) {
		allSprites_.addElement(new SpriteHandler(spriteListRef_.getTreeNode(), projectData_, newSprite, this));
	}

    public synchronized void buildNewSoundFX(PGSoundData newSound) {
        allSounds_.addElement(new SoundHandler(allSoundListRef_.samplesRef_.getTreeNode(), projectData_, newSound, this));
    }

    public synchronized void buildNewSynthFX(PGSynthData newSynth) {
        allSynths_.addElement(new SynthHandler(allSoundListRef_.synthsRef_.getTreeNode(), projectData_, newSynth, this));
    }

	public synchronized  void buildNewSceneFX(final PGSceneDetailsData newScene) {
		allScenes_.addElement(new SceneHandler(scenesListRef_.getTreeNode(), projectData_, newScene, this));
	}

	/**
	 * Finds the handler by identity, scanning from the end, so with duplicates the most recently
	 * added one goes first. An unknown sprite is ignored. The handler detaches its listeners and
	 * item before its list entry is dropped, keeping list and tree in step.
	 */
	public final void handleSpriteRemovedEventFX(final PGSpriteData spriteData) {
		final int toRemoveIndex = SpriteHandler.getHandlerIndexByBaseDataQuiet(allSprites_, spriteData);
		if (toRemoveIndex >= 0) {
			final SpriteHandler toRemove = allSprites_.get(toRemoveIndex);
			toRemove.handleBeingRemovedFX();
			allSprites_.removeElementAt(toRemoveIndex);
		}
	}

    /**
     * Same removal steps as for sprites: find by identity, detach and remove the item, then drop
     * the entry.
     */
    public final void handleSoundRemovedEventFX(final PGSoundData soundData) {
        final int toRemoveIndex = SoundHandler.getHandlerIndexByBaseDataQuiet(allSounds_, soundData);
        if (toRemoveIndex >= 0) {
            final SoundHandler toRemove = allSounds_.get(toRemoveIndex);
            toRemove.handleBeingRemovedFX();
            allSounds_.removeElementAt(toRemoveIndex);
        }
    }

    /**
     * Same removal steps for synths. The parameter name aside, the lookup key is the PGSynthData
     * instance.
     */
    public final void handleSynthRemovedEventFX(final PGSynthData soundData) {
        final int toRemoveIndex = SynthHandler.getHandlerIndexByBaseDataQuiet(allSynths_, soundData);
        if (toRemoveIndex >= 0) {
            final SynthHandler toRemove = allSynths_.get(toRemoveIndex);
            toRemove.handleBeingRemovedFX();
            allSynths_.removeElementAt(toRemoveIndex);
        }
    }

	/**
	 * A scene with no handler is logged through Debug and ignored rather than thrown.
	 */
	public void setSelectSceneFX(final PGSceneDetailsData scene) {
		final SceneHandler handler = getHandlerForScene(scene);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", scene);
			return;
		}

		handler.setSelectedFX();
	}

	/**
	 * Two-step lookup: first the scene's handler here, then the placed sprite's handler inside it.
	 * A missing sprite handler is silently ignored by SceneHandler.
	 */
	protected void setSelectedSceneSpriteFX(final PGSceneDetailsData scene, final PGSceneSpriteDetailsData sprite) {
		final SceneHandler handler = getHandlerForScene(scene);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", scene);
			return;
		}

		handler.setSpriteSelectedFX(sprite);

	}

	/**
	 * The sprite selection methods share one pattern: find the SpriteHandler by identity, log and
	 * return if there is none, otherwise select one of its child items.
	 */
	public void setSelectSpriteCodeFX(final PGSpriteData sprite) {
		final SpriteHandler handler = getHandlerForSprite(sprite);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", sprite);
			return;
		}

		handler.setSelectCodeFX();
	}

	public void setSelectSpriteCostumeFX(final PGSpriteData sprite) {
		final SpriteHandler handler = getHandlerForSprite(sprite);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", sprite);
			return;
		}

		handler.setSelectCostumeFX();

	}

	public void setSelectSpriteCostumeToolsFX(final PGSpriteData sprite) {
		final SpriteHandler handler = getHandlerForSprite(sprite);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", sprite);
			return;
		}

		handler.setSelectCostumeToolsFX();
	}

	public void setSelectProjectFX() {
		projectRootRef_.selectFX();
	}

	/**
	 * Does the same as stageCodeSelectedFX; both select the stage's scripts item.
	 */
	public final void setSelectStageScriptsFX() {
		stageRef_.codeSelectedByExternalFX();
	}

	public final void setSelectStageFX() {
		stageRef_.selectedByExternalFX();
	}

	/**
	 * Does the same as stageCostumesSelectedFX; both select the stage's costumes item.
	 */
	public final void setSelectStageCostumesFX() {
		stageRef_.costumesSelectedByExternalFX();
	}

    public final void setSelectActionsDefFX() {
        actionsLibraryRef_.selectedByExternalFX();
    }

    public final void setDefaultLayoutSelectedFX() {
        defaultLayoutRef_.selectedByExternalFX();
    }

	/**
	 * Builds only for sprites whose related project is this one, compared by reference. The
	 * handler is keyed by the sprite's base data, which is what removal later searches for.
	 */
	private final void newSpriteAddedEvent(final GlitterSprite newSprite) {
		if (newSprite.getRelatedProject() == projectData_) {
			fxRun(() -> buildNewSpriteFX(newSprite.getBaseData()));
		}
	}

    private final void newSoundAddedEvent(final GlitterSoundNode newSound) {
        if (newSound.getRelatedProject() == projectData_) {
            fxRun(() -> buildNewSoundFX(newSound.getBaseData()));
        }
    }

    private final void newSynthAddedEvent(final GlitterSynthNode newSound) {
        if (newSound.getRelatedProject() == projectData_) {
            fxRun(() -> buildNewSynthFX(newSound.getBaseData()));
        }
    }

    /**
     * Scenes reach their project through the scene's handler peer rather than directly from the
     * data.
     */
    private final void newSceneAddedEvent(final PGSceneDetailsData newScene) {
		if (newScene.getGlitterHandlerPeer().getRelatedProjectData() == projectData_) {
			fxRun(() -> buildNewSceneFX(newScene));
		}
	}

	/**
	 * No project filter here: a sprite from another project simply finds no handler in the FX step
	 * and nothing changes.
	 */
	private final synchronized void spriteRemovedEvent(final PGSpriteData spriteData) {
		fxRun(() -> handleSpriteRemovedEventFX(spriteData));
	}

    private final synchronized void soundRemovedEvent(final PGSoundData spriteData) {
        fxRun(() -> handleSoundRemovedEventFX(spriteData));
    }

    private final synchronized void synthRemovedEvent(final PGSynthData spriteData) {
        fxRun(() -> handleSynthRemovedEventFX(spriteData));
    }

	/**
	 * Detaches the sprite, sound and scene handlers and empties those lists and their group items.
	 * Sprite items are cleared from the group in bulk, while sounds clear both the sample and
	 * synth group items through doClearAllFX. Each scene handler removes its own item in
	 * disengageFX before the scenes group is cleared.
	 */
	private synchronized void clearAllFX() {
		spriteListRef_.getTreeNode().removeAllChildrenFX();
		for (final SpriteHandler sh: allSprites_) sh.disengageFX();
        allSprites_.removeAllElements();

		for (final SoundHandler sh: allSounds_) sh.disengageFX();
		allSoundListRef_.doClearAllFX();
        allSounds_.removeAllElements();

		for (final SceneHandler sh: allScenes_) sh.disengageFX();
		allScenes_.removeAllElements();
        scenesListRef_.getTreeNode().removeAllChildrenFX();
	}

	public void setSelectSpriteLayoutFX(final PGSpriteData sprite) {
		final SpriteHandler handler = getHandlerForSprite(sprite);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", sprite);
			return;
		}

		handler.setSelectLayoutFX();
	}

	/**
	 * Identity lookups used by the selection methods. Each returns null when no handler matches.
	 */
	private final SpriteHandler getHandlerForSprite(final PGSpriteData sprite) {
		return SpriteHandler.getHandlerByBaseDataQuiet(allSprites_, sprite);
	}

	private final SoundHandler getHandlerForSound(final PGSoundData sprite) {
		return SoundHandler.getHandlerByBaseDataQuiet(allSounds_, sprite);
	}

	private final SceneHandler getHandlerForScene(final PGSceneDetailsData sprite) {
		return SceneHandler.getHandlerByBaseDataQuiet(allScenes_, sprite);
	}

	public void setSelectSpriteDataFX(final PGSpriteData sprite) {
		final SpriteHandler handler = getHandlerForSprite(sprite);
		if (handler == null) {
			Debug.println("Odd - not expecting no handler:", sprite);
			return;
		}

		handler.setSelectDataFX();
	}

	/**
	 * The project's root item. Its label comes from toString, and drops onto it go to the parent's
	 * file and image handling for this project.
	 */
	static final class ProjectRef extends AbstractNonDraggableObjectRef implements ObjectRef {
		private final AppProjectTree parent_;
		private final AppProjectData data_;
		private final AppProjectListener meAsProjectListener_;
		final FXTreeItem<ObjectRef> projectRoot_;

		public ProjectRef(final AppProjectTree parent, final AppProjectData data, final FXTreeItem<ObjectRef> itemsRoot) {
			parent_ = parent;
			data_ = data;
			// Only a project name change refreshes the root. It stays attached for the life of this ref and
			// is removed in removeFX.
			meAsProjectListener_ = new AppProjectTree$ProjectRef$1(this);

			// Registered before the item is created, so the listener is already in place once the
			// root exists.
			data.addListener(meAsProjectListener_, true);
			// Kept so removeFX and selectFX act on this exact item, and returned to the parent as
			// the home of every fixed group.
			projectRoot_ = itemsRoot.addLeafFX(this);
			projectRoot_.expand();
		}

		public void selectFX() {
			projectRoot_.selectFX();
		}

		/**
		 * Detaches the listener before removing the item, the reverse of construction.
		 */
		public void removeFX() {
			data_.removeListener(meAsProjectListener_);
			projectRoot_.removeFromSceneFX();
		}

		private FXTreeItem<ObjectRef> getTreeItem() {
			return projectRoot_;
		}

		@Override
		public String toString() {
			return "App:" + data_.getProjectNameValue();
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireProjectSelectedFX(data_);
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			parent_.handleDragDroppedFX(me, data_);
		}
	}

	/**
	 * The stage group, with costumes and scripts children built from the project's stage data. Its
	 * graphic is the stage thumbnail set through rebuildStageFX, and a click asks the parent to
	 * fire with the current primary stage.
	 */
	static final class StageRef extends AbstractNonDraggableObjectRef implements ObjectRef {
		private final AppProjectTree parent_;
		private final FXTreeItem<ObjectRef> stageTreeNode_;
		private final StageCostumesHandler stageCostumeNode_;
		private final StageScriptHandler stageScriptNode_;

		public StageRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectData project, final AppProjectTree parent) {
			parent_ = parent;
			stageTreeNode_ = projectRoot.addLeafFX(this);
			// The stage data is read once, and both children keep this instance for their kiosk
			// events.
			final PGStageData stageData = project.getStage();
			stageCostumeNode_ = new StageCostumesHandler(stageTreeNode_, project, stageData);
			stageScriptNode_ = new StageScriptHandler(stageTreeNode_, project, stageData);
		}

		public void selectedByExternalFX() {
			stageTreeNode_.selectFX();
		}

		public void codeSelectedByExternalFX() {
			stageScriptNode_.selectedByExternalFX();

		}

		public void costumesSelectedByExternalFX() {
			stageCostumeNode_.selectedByExternalFX();
		}

		public void clearGraphicFX() {
			stageTreeNode_.clearGraphicFX();
		}

		public void setGraphicFX(final Node thumb) {
			stageTreeNode_.setGraphicFX(thumb);
		}

		@Override
		public String toString() {
			return "Stage";
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			
		}

		/**
		 * The kiosk argument is not used: the parent fires on its own kiosk so it can add the
		 * primary stage's base data.
		 */
		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			parent_.stageSelectedFX();
		}
	}

    /**
     * Leaf for the project's actions script. A user click asks the kiosk to open it at the last
     * position.
     */
    static final class ActionsLibraryRef extends AbstractNonDraggableObjectRef implements ObjectRef {
        private final AppProjectTree parent_;
        private final FXTreeItem<ObjectRef> treeNode_;

        public ActionsLibraryRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
            parent_ = parent;
            treeNode_ = projectRoot.addLeafFX(this);
        }

        public void selectedByExternalFX() {
            treeNode_.selectFX();
        }

        @Override
        public String toString() {
            return "Actions script";
        }

        @Override
        public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
            parent_.actionsEditorSelectedFX();
        }

        @Override
        public void handleDragDropFX(final DragEvent me) {
            //noop
        }
    }

    /**
     * Leaf for the project's default layout. Clicks go through the parent, which fires the
     * default-layout event.
     */
    static final class DefaultLayoutRef extends AbstractNonDraggableObjectRef implements ObjectRef {
        private final AppProjectTree parent_;
        private final FXTreeItem<ObjectRef> treeNode_;

        public DefaultLayoutRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
            parent_ = parent;
            treeNode_ = projectRoot.addLeafFX(this);
        }

        public void selectedByExternalFX() {
            treeNode_.selectFX();
        }

        @Override
        public String toString() {
            return "Default Layout";
        }

        @Override
        public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
            parent_.defaultLayoutSelectedFX();
        }

        @Override
        public void handleDragDropFX(final DragEvent me) {
            //noop
        }
    }

	/**
	 * Parent item for every SpriteHandler. clearAllFX clears its children in bulk.
	 */
	private static final class SpriteListRef extends AbstractNonDraggableObjectRef implements ObjectRef {
		private final AppProjectTree parent_;
		private final FXTreeItem<ObjectRef> spritesListRoot_;

		public SpriteListRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
			parent_ = parent;
			spritesListRoot_ = projectRoot.addLeafFX(this);
		}

		public FXTreeItem<ObjectRef> getTreeNode() {
			return spritesListRoot_;
		}

		@Override
		public String toString() {
			return "Sprites List";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			parent_.allSpritesListSelectedFX();
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			//noop
		}
	}

    /**
     * Samples sub-group under the sounds group. A click reports the whole sounds list, the same
     * event the sounds group fires.
     */
    private static final class SampleListRef extends AbstractNonDraggableObjectRef implements ObjectRef {
        private final AppProjectTree parent_;
        private final FXTreeItem<ObjectRef> soundListRoot_;

        public SampleListRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
            parent_ = parent;
            soundListRoot_ = projectRoot.addLeafFX(this);
        }

        public void externallySelectedFX() {
            soundListRoot_.selectFX();
        }

        public FXTreeItem<ObjectRef> getTreeNode() {
            return soundListRoot_;
        }

        @Override
        public String toString() {
            return "Samples";
        }

        @Override
        public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
            parent_.allSoundsListSelectedFX();
        }

        @Override
        public void handleDragDropFX(final DragEvent me) {
            //noop
        }
    }

    /**
     * Synths sub-group under the sounds group. It also reports a click as the whole sounds list
     * being selected.
     */
    private static final class SynthListRef extends AbstractNonDraggableObjectRef implements ObjectRef {
        private final AppProjectTree parent_;
        private final FXTreeItem<ObjectRef> soundListRoot_;

        public SynthListRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
            parent_ = parent;
            soundListRoot_ = projectRoot.addLeafFX(this);
        }

        public void externallySelectedFX() {
            soundListRoot_.selectFX();
        }

        public FXTreeItem<ObjectRef> getTreeNode() {
            return soundListRoot_;
        }

        @Override
        public String toString() {
            return "Synths";
        }

        @Override
        public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
            parent_.allSoundsListSelectedFX();
        }

        @Override
        public void handleDragDropFX(final DragEvent me) {
            //noop
        }
    }

    /**
     * Sounds group with the Samples and Synths sub-groups under it. The outer tree reads
     * samplesRef_ and synthsRef_ directly, which Java allows for private members of a nested
     * class.
     */
    private static final class AllSoundsListRef extends AbstractNonDraggableObjectRef implements ObjectRef {
        private final AppProjectTree parent_;
        private final FXTreeItem<ObjectRef> soundListRoot_;
        private final SampleListRef samplesRef_;
        private final SynthListRef synthsRef_;

        public AllSoundsListRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
            parent_ = parent;
            soundListRoot_ = projectRoot.addLeafFX(this);
            samplesRef_ = new SampleListRef(soundListRoot_, parent);
            synthsRef_ = new SynthListRef(soundListRoot_, parent);
        }

        /**
         * Removes only the child items. The callers detach the handlers' listeners.
         */
        public void doClearAllFX() {
            samplesRef_.getTreeNode().removeAllChildrenFX();
            synthsRef_.getTreeNode().removeAllChildrenFX();
        }

        public void externallySelectedFX() {
            soundListRoot_.selectFX();
        }

        public FXTreeItem<ObjectRef> getTreeNode() {
            return soundListRoot_;
        }

        @Override
        public String toString() {
            return "Sounds";
        }

        @Override
        public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
            parent_.allSoundsListSelectedFX();
        }

        @Override
        public void handleDragDropFX(final DragEvent me) {
            //noop
        }
    }

    /**
     * Leaf for the project's layout markers. A click fires the all-layout-markers event.
     */
    private static final class LayoutMarkerListRef extends AbstractNonDraggableObjectRef implements ObjectRef {
        private final AppProjectTree parent_;
        private final FXTreeItem<ObjectRef> markerListRoot_;

        public LayoutMarkerListRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
            parent_ = parent;
            markerListRoot_ = projectRoot.addLeafFX(this);
        }

        public void externallySelectedFX() {
            markerListRoot_.selectFX();
        }

        public FXTreeItem<ObjectRef> getTreeNode() {
            return markerListRoot_;
        }

        @Override
        public String toString() {
            return "Layout Markers";
        }

        @Override
        public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
            parent_.allLayoutMarkersListSelectedFX();
        }

        @Override
        public void handleDragDropFX(final DragEvent me) {
            //noop
        }
    }

    /**
     * Parent item for every SceneHandler. Each scene's placed sprites hang under that scene's own
     * item.
     */
    static final class ScenesListRef extends AbstractNonDraggableObjectRef implements ObjectRef {
		private final AppProjectTree parent_;
		private final FXTreeItem<ObjectRef> scenesListRoot_;

		public ScenesListRef(final FXTreeItem<ObjectRef> projectRoot, final AppProjectTree parent) {
			parent_ = parent;
			scenesListRoot_ = projectRoot.addLeafFX(this);
		}

		public void externallySelectedFX() {
			scenesListRoot_.selectFX();
		}

		public FXTreeItem<ObjectRef> getTreeNode() {
			return scenesListRoot_;
		}

		@Override
		public String toString() {
			return "Scenes list";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			parent_.allScenesListSelectedFX();
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			//noop
		}
	}

	final void allScenesListSelectedFX() {
        selectionKiosk_.fireSceneListSelectedFX(projectData_);
	}

    private final void defaultLayoutSelectedFX() {
        selectionKiosk_.fireDefaultLayoutSelectedFX(projectData_);
    }

    private final void actionsEditorSelectedFX() {
        selectionKiosk_.fireActionsDefSelectedLastPositionFX(projectData_);
    }

	/**
	 * Fires only when a primary stage is known, so a click before rebuildStageFX has run, or after
	 * it was given null, does nothing.
	 */
	private final void stageSelectedFX() {
		GlitterStage stage = primaryStage_;
		if (stage != null) {
            selectionKiosk_.fireStageSelectedFX(projectData_, stage.getBaseData());
        }
	}

	/**
	 * Records the stage for later selection, then either replaces the stage item's graphic with a
	 * thumbnail made at size 20 or clears it when the stage is null.
	 */
	public void rebuildStageFX(final GlitterStage primaryStage) {
		primaryStage_ = primaryStage;
		if (primaryStage == null) {
			stageRef_.clearGraphicFX();
		} else {
			stageRef_.setGraphicFX(primaryStage.createThumbnailFX(20.0d));
		}
	}

	/**
	 * Tree item for one sample. It registers as a listener on the sound but ignores its callbacks,
	 * and the commit and lost-reference callbacks return IS_KEEP. The label is the sound's
	 * variable name, read each time toString runs.
	 */
	private static final class SoundHandler implements PGSoundListener, ObjectRef {
		private final FXTreeItem<ObjectRef> spriteButton_;
		private final FXTreeItem<ObjectRef> soundsLayout_;
		private final AppProjectData projectData_;
		private final PGSoundData glitterSound_;
		private final AppProjectTree parent_;

		public SoundHandler(final FXTreeItem<ObjectRef> soundsLayout, final AppProjectData projectData, final PGSoundData glitterSound, final AppProjectTree parent) {
			spriteButton_ = soundsLayout.addLeafFX(this);
			soundsLayout_ = soundsLayout;
			projectData_ = projectData;
			glitterSound_ = glitterSound;
			parent_ = parent;
			// Registered last, once every field is set.
			glitterSound.addListener(this, true);
		}

		public static final SoundHandler getHandlerByBaseDataQuiet(final SimpleVector<SoundHandler> list, final PGSoundData querySound) {
			final int index = getHandlerIndexByBaseDataQuiet(list, querySound);
			return index >= 0 ? list.get(index) : null;
		}

		/**
		 * Scans from the end and returns the first match by reference, or -1 for an empty list or
		 * an unknown sound. Example: handlers for sounds A, B, A give index 2 for A and 1 for B.
		 */
		public static final int getHandlerIndexByBaseDataQuiet(final SimpleVector<SoundHandler> list, final PGSoundData querySound) {
			for (int i = list.size() - 1; i >= 0; i--) {
				final SoundHandler sh = list.get(i);
				if (sh.glitterSound_ == querySound) return i;
			}

			return -1;
		}

		/**
		 * Used for a single removal: detach, then remove the item. disengageFX only detaches,
		 * because a full clear removes the items in bulk.
		 */
		public void handleBeingRemovedFX() {
			removeListenersFX();
			spriteButton_.removeFromSceneFX();
		}

		private final void removeListenersFX() {
			glitterSound_.removeListener(this);
		}

		public void disengageFX() {
			removeListenersFX();

		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSoundSelectedFX(projectData_, glitterSound_);
		}

		@Override
		public void handleDragRequesteFXd(final MouseEvent me, final DragObject object) {
			//noop
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			//noop
		}

		@Override
		public String toString() {
			return glitterSound_.getSoundVariableNameValue();
		}

		@Override
		public void soundNameChanged(final PGSoundData soundData, final String newValue, final Object source) {
			//noop
		}

		@Override
		public void soundVariableNameChanged(final PGSoundData soundData, final String newValue, final Object source) {
			//noop
		}

		@Override
		public ListenerOption pGSoundCommitPerformed(final PGSoundData baseData, final Object source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption pGSoundSingleRefLost(final PGSoundData baseData, final Object ref) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void pGSoundDeleted(final PGSoundData baseData, final Object source) {
			//noop
		}

	}

	/**
	 * Same shape as SoundHandler, but for synths. Its label is the synth's sound name rather than
	 * its variable name, a click fires the synth event, and every change callback is ignored.
	 */
	private static final class SynthHandler implements PGSynthListener, ObjectRef {
		private final FXTreeItem<ObjectRef> spriteButton_;
		private final FXTreeItem<ObjectRef> soundsLayout_;
		private final AppProjectData projectData_;
		private final PGSynthData glitterSound_;
		private final AppProjectTree parent_;

		public SynthHandler(final FXTreeItem<ObjectRef> soundsLayout, final AppProjectData projectData, final PGSynthData glitterSound, final AppProjectTree parent) {
			spriteButton_ = soundsLayout.addLeafFX(this);
			soundsLayout_ = soundsLayout;
			projectData_ = projectData;
			glitterSound_ = glitterSound;
			parent_ = parent;
			glitterSound.addListener(this, true);
		}

		public static final SynthHandler getHandlerByBaseDataQuiet(final SimpleVector<SynthHandler> list, final PGSynthData querySound) {
			final int index = getHandlerIndexByBaseDataQuiet(list, querySound);
			return index >= 0 ? list.get(index) : null;
		}

		/**
		 * Reverse scan by reference with the same results as the sound version, -1 when nothing
		 * matches.
		 */
		public static final int getHandlerIndexByBaseDataQuiet(final SimpleVector<SynthHandler> list, final PGSynthData querySound) {
			for (int i = list.size() - 1; i >= 0; i--) {
				final SynthHandler sh = list.get(i);
				if (sh.glitterSound_ == querySound) return i;
			}

			return -1;
		}

		/**
		 * Detaches before removing the item, so no callback reaches a handler whose item is gone.
		 */
		public void handleBeingRemovedFX() {
			removeListenersFX();
			spriteButton_.removeFromSceneFX();
		}

		private final void removeListenersFX() {
			glitterSound_.removeListener(this);
		}

		public void disengageFX() {
			removeListenersFX();

		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSynthSelectedFX(projectData_, glitterSound_);
		}

		@Override
		public void handleDragRequesteFXd(final MouseEvent me, final DragObject object) {
			//noop
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			//noop
		}

		@Override
		public String toString() {
			return glitterSound_.getSoundNameValue();
		}

		@Override
		public void soundNameChanged(final PGSynthData soundData, final String newValue, final Object source) {
			//noop
		}

		@Override
		public void soundVariableNameChanged(final PGSynthData soundData, final String newValue, final Object source) {
			//noop
		}

		@Override
		public void samplesPerSecondChanged(final PGSynthData soundData, final int newValue, final Object source) {
			//noop
		}

		@Override
		public void sampleLengthChanged(final PGSynthData soundData, final double newValue, final Object source) {
			//noop
		}

		@Override
		public void isNormaliseChanged(final PGSynthData soundData, final boolean newValue, final Object source) {
			//noop
		}

		@Override
		public void is16BitChanged(final PGSynthData soundData, final boolean newValue, final Object source) {
			//noop
		}

		@Override
		public ListenerOption pGSynthCommitPerformed(final PGSynthData baseData, final Object sourceMaybeNull) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption pGSynthSingleRefLost(final PGSynthData baseData, final Object ref) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void pGSynthDeleted(final PGSynthData baseData, final Object source) {
			//noop
		}
	}

	/**
	 * Tree item for one project sprite, with children for layout, costumes (which holds a tools
	 * child), scripts and data. It listens to the sprite for name changes and to its
	 * current-costume reference, and keeps a listener on whichever costume is current so the
	 * thumbnail can follow it. Those callbacks are deferred with Platform.runLater before they
	 * touch the item.
	 */
	static final class SpriteHandler implements CurrentCostumeReferenceListener, PGSpriteListener, ObjectRef {
		private final FXTreeItem<ObjectRef> spriteButton_;
		private final AppProjectTree parent_;
		private final PGSpriteData glitterSprite_;
		private final FXTreeItem<ObjectRef> codeButton_;
		private final FXTreeItem<ObjectRef> dataButton_;
		private final FXTreeItem<ObjectRef> costumesButton_;
		private final FXTreeItem<ObjectRef> layoutButton_;
		private PGCostumeInfoData currentCostume_;
		private final PGCostumeInfoListener meAsCostumeListener_;
		private final AppProjectData projectData_;
		private FXTreeItem<ObjectRef> costumeToolsButton_;

		public SpriteHandler(final FXTreeItem<ObjectRef> spritesLayout, final AppProjectData projectData, final PGSpriteData glitterSprite, final AppProjectTree parent) {
			projectData_ = projectData;
			glitterSprite_ = glitterSprite;
			parent_ = parent;
			// The sprite item is created before its children, because each child is added under
			// it. Only the item references are kept, not the child refs.
			spriteButton_ = spritesLayout.addLeafFX(this);
			layoutButton_ = spriteButton_.addLeafFX(new SpriteLayoutHandler(projectData, glitterSprite));
			costumesButton_ = spriteButton_.addLeafFX(new SpriteCostumesHandler(projectData, glitterSprite));
			costumeToolsButton_ = costumesButton_.addLeafFX(new SpriteCostumeToolsHandler(projectData, glitterSprite));
			codeButton_ = spriteButton_.addLeafFX(new SpriteScriptHandler(projectData, glitterSprite));
			dataButton_ = spriteButton_.addLeafFX(new SpriteDataHandler(projectData, glitterSprite));

			spriteButton_.createGraphic();
			// Two registrations: general sprite changes, and changes to which costume is current.
			// removeListenersFX undoes both.
			glitterSprite_.addListener(this, true);
			glitterSprite_.addCurrentCostumeRefListener(this, true);
			// Must be assigned before checkCostumeFX, which attaches it to the current costume.
			meAsCostumeListener_ = new AppProjectTree$SpriteHandler$1(this);

			checkCostumeFX();
		}

		@Override
		public void pGSpriteActiveStateChanged(final PGSpriteData spriteData, final boolean currentValue, final Object source) {
			// noop
		}

		final void updateGraphicFX() {
			spriteButton_.setGraphicFX(glitterSprite_.getGlitterHandlerPeer().createThumbnailFX(20d));
		}

		/**
		 * Moves the costume listener from the old costume to the new one and redraws the
		 * thumbnail. An unchanged costume returns at once. If the getter throws
		 * RefIsNullException, only the thumbnail is redrawn, and currentCostume_ and its listener
		 * stay as they were. Example: going from costume A to B removes the listener from A, adds
		 * it to B, records B and redraws.
		 */
		private final void checkCostumeFX() {
			try {
				final PGCostumeInfoData newCostume = glitterSprite_.getCurrentCostume();
				if (newCostume == currentCostume_) {
					return;
				}

				if (currentCostume_ != null) {
					currentCostume_.getRelatedCostumeNodePeer();
					currentCostume_.removeListener(meAsCostumeListener_);
				}

				currentCostume_ = newCostume;
				newCostume.addListener(meAsCostumeListener_, true);
				updateGraphicFX();
			} catch (@SuppressWarnings("unused") final RefIsNullException e) {
				updateGraphicFX();
			}
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			//noop
		}

		private final void saveActionFX() {
			Thread.dumpStack();
		}

		@Override
		public String toString() {
			return glitterSprite_.getSpriteBaseNameValue();
		}

		/**
		 * Starts a copy-or-move drag, then lets the sprite peer fill the returned dragboard,
		 * tagged with this tree's panel ID.
		 */
		@Override
		public void handleDragRequesteFXd(final MouseEvent me, final DragObject object) {
			final Dragboard startDragAndDrop = object.startDragAndDropFX(TransferMode.COPY_OR_MOVE);
			glitterSprite_.getGlitterHandlerPeer().createSpriteDragDataFX(startDragAndDrop, parent_.panelID_);
		}

		/**
		 * Used for a single removal. disengageFX, used by a full clear, detaches without removing
		 * the item.
		 */
		public void handleBeingRemovedFX() {
			removeListenersFX();
			spriteButton_.removeFromSceneFX();
		}

		private final void removeListenersFX() {
			glitterSprite_.removeListener(this);
			glitterSprite_.removeCurrentCostumeRefListener(this);
		}

		@SuppressWarnings("unused")
		private final void doDelete() {
			glitterSprite_.getGlitterHandlerPeer().requestMoveToTrash(parent_.getThreads());
		}

		public void setSelectLayoutFX() {
			layoutButton_.selectFX();
		}

		public void setSelectCodeFX() {
			codeButton_.selectFX();

		}

		public void setSelectCostumeFX() {
			costumesButton_.selectFX();

		}

		public void setSelectCostumeToolsFX() {
			costumeToolsButton_.selectFX();
		}

		public void setSelectDataFX() {
			dataButton_.selectFX();
		}

		/**
		 * Returns null when no handler matches, so callers must check before use.
		 */
		public static final SpriteHandler getHandlerByBaseDataQuiet(final SimpleVector<SpriteHandler> list, final PGSpriteData querySprite) {
			final int index = getHandlerIndexByBaseDataQuiet(list, querySprite);
			return index >= 0 ? list.get(index) : null;
		}

		/**
		 * Reverse scan by reference, -1 when nothing matches. With duplicates, the last one added
		 * is found first.
		 */
		public static final int getHandlerIndexByBaseDataQuiet(final SimpleVector<SpriteHandler> list, final PGSpriteData querySprite) {
			for (int i = list.size() - 1; i >= 0; i--) {
				final SpriteHandler sh = list.get(i);
				if (sh.glitterSprite_ == querySprite) return i;
			}

			return -1;
		}

		public void disengageFX() {
			removeListenersFX();
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSpriteGeneralSelectedFX(projectData_, glitterSprite_);
		}

		/**
		 * Both reference callbacks re-run checkCostumeFX on the JavaFX thread, where it compares
		 * the new costume against currentCostume_.
		 */
		@Override
		public void currentCostumeReferenceChanged(final PGCostumeInfoData newValue) {
			Platform.runLater(this::checkCostumeFX);
		}

		@Override
		public void currentCostumeReferenceRemoved() {
			Platform.runLater(this::checkCostumeFX);
		}

		@Override
		public ListenerOption pGSpriteCommitPerformed(final PGSpriteData baseData, final Object source) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public ListenerOption pGSpriteSingleRefLost(final PGSpriteData baseData, final Object ref) {
			return ListenerOption.IS_KEEP;
		}

		@Override
		public void pGSpriteDeleted(final PGSpriteData baseData, final Object source) {
			//noop
		}

		/**
		 * Both name changes only refresh the item, because its text is read from the sprite in
		 * toString.
		 */
		@Override
		public void spriteBaseNameChanged(final PGSpriteData spriteData, final String newValue, final Object source) {
			Platform.runLater(() -> spriteButton_.valueUpdatedFX());
		}

		@Override
		public void spriteVariableNameChanged(final PGSpriteData spriteData, final String newValue, final Object source) {
			Platform.runLater(() -> spriteButton_.valueUpdatedFX());
		}

		@Override
		public void spriteXChanged(final PGSpriteData spriteData, final double currentValue, final Object source) {
			//noop
		}

		@Override
		public void spriteYChanged(final PGSpriteData spriteData, final double currentValue, final Object source) {
			//noop

		}

		@Override
		public void scaleChanged(final PGSpriteData spriteData, final double currentValue, final Object source) {
			//noop

		}

		@Override
		public void clockAngleChanged(final PGSpriteData spriteData, final double currentValue, final Object source) {
			//noop
		}

		@Override
		public void isVisibleChanged(final PGSpriteData spriteData, final boolean currentValue, final Object source) {
			//noop
		}

		@Override
		public void isDraggableChanged(final PGSpriteData spriteData, final boolean currentValue, final Object source) {
			//noop
		}

		@Override
		public void libraryIndexChanged(final PGSpriteData spriteData, final int currentValue, final Object source) {
			//noop
		}

		@Override
		public void layerIndexChanged(final PGSpriteData spriteData, final int currentValue, final Object source) {
			//noop
		}

		@Override
		public void spriteRotateStyleChanged(final PGSpriteData spriteData, final String currentRotate, final Object source) {
			//noop
		}

		@Override
		public void uidChanged(final PGSpriteData baseData, final ShellGUID newValue, final Object sourceMaybeNull) {
			// noop
		}
	}

	/**
	 * Costumes child of the stage group. It keeps its own item so the stage ref can select it from
	 * outside.
	 */
	private static final class StageCostumesHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGStageData glitterStage_;
		private final FXTreeItem<ObjectRef> treeNode_;
		private final AppProjectData projectData_;

		public StageCostumesHandler(final FXTreeItem<ObjectRef> stageNode, final AppProjectData projectData, final PGStageData glitterStage) {
			projectData_ = projectData;
			glitterStage_ = glitterStage;
			treeNode_ = stageNode.addLeafFX(this);
		}

		@Override
		public String toString() {
			return "Costumes";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireStageCostumesSelectedFX(projectData_, glitterStage_);
		}

		public void selectedByExternalFX() {
			treeNode_.selectFX();
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			
		}
	}

	/**
	 * Sprite children below do not hold their tree item: SpriteHandler keeps the item returned by
	 * addLeafFX and selects through it. Each child only fires its own kiosk event for the sprite.
	 */
	private static final class SpriteScriptHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGSpriteData glitterSprite_;
		private final AppProjectData projectData_;

		public SpriteScriptHandler(final AppProjectData projectData, final PGSpriteData glitterSprite) {
			projectData_ = projectData;
			glitterSprite_ = glitterSprite;
		}

		@Override
		public String toString() {
			return "Scripts";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSpriteCodeSelectedLastPositionFX(projectData_, glitterSprite_);
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			//noop
		}
	}

	private static final class SpriteDataHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGSpriteData glitterSprite_;
		private final AppProjectData projectData_;

		public SpriteDataHandler(final AppProjectData projectData, final PGSpriteData glitterSprite) {
			projectData_ = projectData;
			glitterSprite_ = glitterSprite;
		}

		@Override
		public String toString() {
			return "Data";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSpriteDataSelectedFX(projectData_, glitterSprite_);
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}
	}

	private static final class SpriteCostumesHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGSpriteData glitterSprite_;
		private final AppProjectData projectData_;

		public SpriteCostumesHandler(final AppProjectData projectData, final PGSpriteData glitterSprite) {
			projectData_ = projectData;
			glitterSprite_ = glitterSprite;
		}

		@Override
		public String toString() {
			return "Costumes";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSpriteCostumesSelectedFX(projectData_, glitterSprite_);
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}
	}

	private static final class SpriteCostumeToolsHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGSpriteData glitterSprite_;
		private final AppProjectData projectData_;

		public SpriteCostumeToolsHandler(final AppProjectData projectData, final PGSpriteData glitterSprite) {
			projectData_ = projectData;
			glitterSprite_ = glitterSprite;
		}

		@Override
		public String toString() {
			return "Tools";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSpriteCostumeToolsSelectedFX(projectData_, glitterSprite_);
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}
	}

	/**
	 * Tree item for one scene, with a child for each sprite placed in it. Its label is the scene
	 * name followed by the variable name in parentheses, e.g. Level1(level1). disengageFX detaches
	 * both scene listeners, tears down every child handler, then removes its own item.
	 */
	final static class SceneHandler implements ObjectRef {
		private final FXTreeItem<ObjectRef> sceneNode_;
		private final PGSceneDetailsData sceneData_;
		private final AppProjectTree parent_;
		private final PGSceneDetailsListener meAsDetailsListener_;
		private final SpritesInSceneInPGSceneDetailsListener meAsSpritesListener_;
		private final SimpleVector<SpriteInSceneHandler> allSceneSprites_ = new SimpleVector<>();
		private final AppProjectData projectData_;

		public SceneHandler(final FXTreeItem<ObjectRef> scenesLayout,
				final AppProjectData projectData, final PGSceneDetailsData sceneData,
				final AppProjectTree parent) {
			projectData_ = projectData;
			sceneData_ = sceneData;
			parent_ = parent;
			sceneNode_ = scenesLayout.addLeafFX(this);
			// Both listeners are built before either one is registered on the scene.
			meAsDetailsListener_ = new AppProjectTree$SceneHandler$1(this);

			meAsSpritesListener_ = new AppProjectTree$SceneHandler$2(this);

			sceneData.addListener(meAsDetailsListener_, true);
			sceneData.addSpritesInSceneListener(meAsSpritesListener_);

			// Children are built last, from the scene's current sprite list.
			rebuildFX();
		}

		public void setSpriteSelectedFX(final PGSceneSpriteDetailsData sprite) {
			final SpriteInSceneHandler handler = SpriteInSceneHandler.getHandlerByBaseDataQuiet(allSceneSprites_, sprite);
			if (handler != null) {
				handler.setSelectSpriteFX();
			}
		}

		public void setSelectedFX() {
			sceneNode_.selectFX();
		}

		public void disengageFX() {
			sceneData_.removeListener(meAsDetailsListener_);
			sceneData_.removeSpritesInSceneListener(meAsSpritesListener_);
			clearAllChildrenFX();

			sceneNode_.removeFromSceneFX();
		}

		/**
		 * Each child detaches before the list and the child items are cleared.
		 */
		final synchronized void clearAllChildrenFX() {
			for (final SpriteInSceneHandler sh: allSceneSprites_) {
                sh.disengageFX();
            }
			allSceneSprites_.removeAllElements();
			sceneNode_.removeAllChildrenFX();
		}

		/**
		 * Builds one SpriteInSceneHandler for each sprite in the scene's current list, in array
		 * order, all under this scene's item.
		 */
		private final void rebuildFX() {
			final AppProjectTree parent = parent_;

			final PGSceneSpriteDetailsData[] currentSprites = sceneData_.getSpritesInScene(true);
			SimpleVector<SpriteInSceneHandler> sprites = allSceneSprites_;
			sprites.ensureSpaceToAdd(currentSprites.length);
			final FXTreeItem<ObjectRef> treeNode = sceneNode_;
			for (int i = 0; i < currentSprites.length; i++) {
				sprites.addElement(new SpriteInSceneHandler(treeNode, projectData_, sceneData_, currentSprites[i], parent));
			}
		}

		/**
		 * Defers the child build through fxRun, like the project-level adds.
		 */
		final void newSpriteAddedEvent(final PGSceneSpriteDetailsData newSprite) {
			fxRun(() -> buildNewSpriteFX(newSprite));
		}

		/**
		 * Same identity lookup, scanning from the end, as the project-level removals. Unknown
		 * sprites are ignored.
		 */
		public final void handleSpriteRemovedEventFX(final PGSceneSpriteDetailsData spriteData) {
			final int toRemoveIndex = SpriteInSceneHandler.getHandlerIndexByBaseDataQuiet(allSceneSprites_, spriteData);
			if (toRemoveIndex >= 0) {
				final SpriteInSceneHandler toRemove = allSceneSprites_.get(toRemoveIndex);
				toRemove.handleBeingRemovedFX();
				allSceneSprites_.removeElementAt(toRemoveIndex);
			}
		}

		/**
		 * Appends without a duplicate check, so a placed sprite reported twice gets two items.
		 */
		public void buildNewSpriteFX(final PGSceneSpriteDetailsData newSprite) {
			allSceneSprites_.addElement(new SpriteInSceneHandler(sceneNode_, projectData_, sceneData_, newSprite, parent_));
		}

		@Override
		public String toString() {
			return sceneData_.getSceneNameValue() + "(" + sceneData_.getSceneVariableNameValue() + ")";
		}

		final void updateFX() {
			sceneNode_.valueUpdatedFX();
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSceneSelectedFX(projectData_, sceneData_);
		}

		/**
		 * Scans from the front and returns the first match by reference, or null. setSelectSceneFX
		 * and setSelectedSceneSpriteFX rely on this null result.
		 */
		public static final SceneHandler getHandlerByBaseDataQuiet(final SimpleVector<SceneHandler> list, final PGSceneDetailsData query) {
			for (final SceneHandler sh: list) {
                if (sh.sceneData_ == query) return sh;
            }

			return null;
		}

		@Override
		public void handleDragRequesteFXd(final MouseEvent me, final DragObject object) {
			Thread.dumpStack();
		}
	}

	/**
	 * Tree item for one sprite placed in a scene. It listens to the placed sprite and to its
	 * costume reference and, like SpriteHandler, keeps a costume listener on whichever costume is
	 * current so the thumbnail follows it.
	 */
	final static class SpriteInSceneHandler implements ObjectRef {
		final FXTreeItem<ObjectRef> spriteButton_;
		private final AppProjectTree parent_;
		private final PGSceneSpriteDetailsData glitterSprite_;
		private PGCostumeInfoData currentCostume_;
		private final PGCostumeInfoListener meAsCostumeListener_;
		private final PGSceneSpriteDetailsListener meAsSpriteListener_;
		private final CostumeRefReferenceListener meAsCostumeRefListener_;
		private final PGSceneDetailsData sceneData_;
		private final AppProjectData projectData_;

		public SpriteInSceneHandler(final FXTreeItem<ObjectRef> spritesLayout,
				final AppProjectData projectData, final PGSceneDetailsData sceneData,
				final PGSceneSpriteDetailsData glitterSprite,
				final AppProjectTree parent) {
			projectData_ = projectData;
			sceneData_ = sceneData;
			glitterSprite_ = glitterSprite;
			parent_ = parent;
			spriteButton_ = spritesLayout.addLeafFX(this);

			spriteButton_.createGraphic();
			meAsSpriteListener_ = new AppProjectTree$SpriteInSceneHandler$1(this);

			// Registered once the item exists, so the listener can update an item that is already
			// in the tree.
			glitterSprite_.addListener(meAsSpriteListener_, true);

			meAsCostumeRefListener_ = new AppProjectTree$SpriteInSceneHandler$2(this);
			glitterSprite_.addCostumeRefRefListener(meAsCostumeRefListener_, true);

			// Must be assigned before checkCostumeFX, which registers it on the current costume.
			meAsCostumeListener_ = new AppProjectTree$SpriteInSceneHandler$3(this);

			checkCostumeFX();
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}

		final void updateGraphicFX() {
			spriteButton_.setGraphicFX(glitterSprite_.getGlitterHandlerPeer().createThumbnailFX(20d));
		}

		/**
		 * Same swap logic as in SpriteHandler, but the costume comes from the placed sprite's own
		 * costume reference, and the method is package-visible rather than private.
		 */
		final void checkCostumeFX() {
			try {
				final PGCostumeInfoData newCostume = glitterSprite_.getCostumeRef();
				if (newCostume == currentCostume_) {
					return;
				}

				if (currentCostume_ != null) {
					currentCostume_.getRelatedCostumeNodePeer();
					currentCostume_.removeListener(meAsCostumeListener_);
				}

				currentCostume_ = newCostume;
				newCostume.addListener(meAsCostumeListener_, true);
				updateGraphicFX();
			} catch (@SuppressWarnings("unused") final RefIsNullException e) {
				updateGraphicFX();
			}
		}

		@Override
		public String toString() {
			return glitterSprite_.getSceneSpriteNameValue();
		}

		@Override
		public void handleDragRequesteFXd(final MouseEvent me, final DragObject object) {
			object.startDragAndDropFX(TransferMode.COPY_OR_MOVE);
			Thread.dumpStack();
		}

		public void handleBeingRemovedFX() {
			removeListenersFX();
			spriteButton_.removeFromSceneFX();
		}

		private final void removeListenersFX() {
			glitterSprite_.removeListener(meAsSpriteListener_);
			glitterSprite_.removeCostumeRefRefListener(meAsCostumeRefListener_);
		}

		public void setSelectSpriteFX() {
			spriteButton_.selectFX();
		}

		public void setSelectCodeFX() {
			//noop
		}

		public void setSelectCostumeFX() {
			//noop
		}

		/**
		 * Front scan, first match or null. The index finder below scans from the end, so with
		 * duplicates, selection and removal reach different handlers.
		 */
		public static final SpriteInSceneHandler getHandlerByBaseDataQuiet(final SimpleVector<SpriteInSceneHandler> list, final PGSceneSpriteDetailsData querySprite) {
			for (final SpriteInSceneHandler ssh: list) {
                if (ssh.glitterSprite_ == querySprite) return ssh;
            }

			return null;
		}

		/**
		 * Reverse scan by reference, -1 when nothing matches.
		 */
		public static final int getHandlerIndexByBaseDataQuiet(final SimpleVector<SpriteInSceneHandler> list, final PGSceneSpriteDetailsData querySprite) {
			for (int i = list.size() - 1; i >= 0; i--) {
				final SpriteInSceneHandler sh = list.get(i);
				if (sh.glitterSprite_ == querySprite) return i;
			}

			return -1;
		}

		/**
		 * Only detaches. The parent scene clears all child items in one step afterwards.
		 */
		public void disengageFX() {
			removeListenersFX();
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSceneSpriteSelectedFX(projectData_, sceneData_, glitterSprite_);
		}
	}

	/**
	 * Scripts child of the stage group. It keeps its own item so the stage ref can select it on
	 * request.
	 */
	private static final class StageScriptHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGStageData glitterStage_;
		private final FXTreeItem<ObjectRef> treeNode_;
		private final AppProjectData projectData_;

		public StageScriptHandler(final FXTreeItem<ObjectRef> stageNode, final AppProjectData projectData, final PGStageData glitterStage) {
			projectData_ = projectData;
			glitterStage_ = glitterStage;
			treeNode_ = stageNode.addLeafFX(this);
		}

		@Override
		public String toString() {
			return "Scripts";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireStageCodeSelectedLastPositionFX(projectData_, glitterStage_);
		}

		public void selectedByExternalFX() {
			treeNode_.selectFX();
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}
	}

	/**
	 * Layout child of a sprite. A click fires the sprite-layout event for this sprite and project.
	 */
	private static final class SpriteLayoutHandler extends AbstractNonDraggableObjectRef  implements ObjectRef {
		private final PGSpriteData glitterSprite_;
		private final AppProjectData projectData_;

		public SpriteLayoutHandler(final AppProjectData projectData, final PGSpriteData glitterSprite) {
			projectData_ = projectData;
			glitterSprite_ = glitterSprite;
		}

		@Override
		public String toString() {
			return "Sprite layout";
		}

		@Override
		public void selectedByUserFX(final ItemSelectionKioskAccess selectionKiosk) {
			selectionKiosk.fireSpriteLayoutSelectedFX(projectData_, glitterSprite_);
		}

		@Override
		public void handleDragDropFX(final DragEvent me) {
			

		}
	}
}
