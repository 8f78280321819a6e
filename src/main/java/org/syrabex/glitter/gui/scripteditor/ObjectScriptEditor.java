/*
 * Hosts one shared script text editor and switches what it edits among an app stage, an app
 * sprite, a C64 stage, an MPU stage or nothing, through a swappable ObjectHandler. Each selection
 * call first writes the editor's current text back through the outgoing handler, then installs a
 * handler for the new object and loads that object's script. A hub listener writes the text back
 * again when a compile starts or a data update is requested. When a project closes, the handler
 * decides whether it belonged to that project and, if so, blanks the editor and falls back to the
 * empty handler. Every text change nudges the update index of the current handler's project.
 */
package org.syrabex.glitter.gui.scripteditor;

import onion.fx.FXElement;

import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.C64StageData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.MPUStageData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ObjectScriptEditor {

    /**
     * Handler used when nothing is selected; ignores all operations.
     */
    private static final ObjectHandler NO_OBJECT_HANDLER = new ObjectHandler(){

        public void updateScript(final String text){
        }

        public boolean isEditingStage(final PGStageData query) {
            return false;
        }

        public boolean isEditingSprite(final PGSpriteData query) {
            return false;
        }

        public ObjectHandler getAppClosedFX(final AppProjectData closingProject, final ScriptEditorBase editorBase){
            return this;
        }

        public void doNudge() {
        }

        public ObjectHandler getC64ClosedFX(final C64ProjectData closingProject, final ScriptEditorBase editorBase){
            return this;
        }

        public ObjectHandler getMPUClosedFX(final MPUProjectData closingProject, final ScriptEditorBase editorBase) {
            return this;
        }

        public boolean isEditingMPUStage(final MPUStageData stage) {
            return false;
        }

        public boolean isEditingC64Stage(final C64StageData stage) {
            return false;
        }
        
    };
    /**
     * Created once in the constructor; handed to the handlers' close methods so that the handler
     * owning a closing project can blank and disable it.
     */
    private ScriptEditorBase editorBase_;
    /**
     * Never null: it starts as NO_OBJECT_HANDLER and is only replaced by a newly built handler or
     * by whatever a close method returns.
     */
    private ObjectHandler currentHandler_ = NO_OBJECT_HANDLER;
    private final GlitterSystemListener meAsSystemListener_;
    private final ApplicationHub hub_;
    /**
     * Construct a new {@link ObjectScriptEditor}.
     *
     * @param target Passed to {@link ScriptEditorBase}
     */
    public ObjectScriptEditor(final FXElement target, final ApplicationHub hub){
        hub_ = hub;
        // The editor's text-changed callback goes to doNudge, so each edit nudges the update index
        // of the project the current handler belongs to; with nothing selected the nudge is a
        // no-op.
        editorBase_ = new ScriptEditorBase(target, new ScriptEditorBase.ScriptEditorUser(){
            public void textUpdatedFX() {
                ObjectScriptEditor.this.doNudge();
            }
        }, hub.getPrefs().getTextEditorSplit(),hub);
        // Only four kinds of event act here: compileStarted and requestUpdateDataFX write the
        // editor text back into the edited object, and the three project-closed events let the
        // current handler drop itself. All other callbacks do nothing but return IS_KEEP.
        meAsSystemListener_ = new GlitterSystemListener(){

            public ListenerOption compileAppErrorsChanged(final GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            // Writing back at compile start means the compile sees the text as currently typed,
            // not the value last stored on the object.
            public ListenerOption compileStarted(final GlitterSystemEventSource source) {
                ObjectScriptEditor.this.updateCurrentHandlerFX();
                return ListenerOption.IS_KEEP;
            }
            public ListenerOption compileFinished(final GAppBuild buildIfSuccessful,final GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption c64CompileFinished(final GC64Build buildIfSuccessful,final GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption requestUpdateDataFX(final GlitterSystemEventSource source) {
                ObjectScriptEditor.this.requestDataUpdateFX();
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption appProjectAddedFX(final AppProjectData newProject, final GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption appProjectClosedFX(final AppProjectData closingProject, final GlitterSystemEventSource source) {
                ObjectScriptEditor.this.doAppClosedFX(closingProject);
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption c64ProjectAddedFX(final C64ProjectData newProject, final GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption c64ProjectClosedFX(final C64ProjectData closingProject, final GlitterSystemEventSource source) {
                ObjectScriptEditor.this.doC64ClosedFX(closingProject);
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption mpuProjectAddedFX(final MPUProjectData newProject, final GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption mpuProjectClosedFX(final MPUProjectData closingProject, final GlitterSystemEventSource source) {
                ObjectScriptEditor.this.doMPUClosedFX(closingProject);
                return ListenerOption.IS_KEEP;
            }

            public ListenerOption mpuCompileFinished(final GMPUBuild buildIfSuccessful,final GlitterSystemEventSource source){
                return ListenerOption.IS_KEEP;
            }

        };
        // Registered only after editorBase_ and the listener both exist, because the callbacks use
        // both.
        hub.addListener(meAsSystemListener_,false);
        // At this point the handler is still NO_OBJECT_HANDLER, so the write-back inside
        // setNothingSelectedFX stores nothing.
        setNothingSelectedFX();
    }

    /**
     * Writes the editor text back to the outgoing handler before replacing it, then shows a
     * placeholder comment and disables the editor so nothing can be typed while no object owns the
     * text.
     */
    private final void setNothingSelectedFX() {
        updateCurrentHandlerFX();
        currentHandler_ = NO_OBJECT_HANDLER;
        editorBase_.setEditingTextFx("//Nothing selected").setDisableFX(true);
    }

    public final void setC64StageSelectedFX(final C64ProjectData relatedProject,final C64StageData stage,final int line, final int character){
        // The handler compares by identity, so a different object instance counts as a new
        // selection even if it holds the same data.
        if (!currentHandler_.isEditingC64Stage(stage)){
            // Must run before currentHandler_ is replaced and before the text is overwritten;
            // otherwise the edits to the previous object would be lost.
            updateCurrentHandlerFX();
            currentHandler_ = new C64StageHandler(relatedProject,stage);
            String testScript = stage.getPrimaryScriptValue();
            // C64 and MPU stages keep their script as a primary script value on the stage itself,
            // unlike app stages and sprites, which read it from their handler peer.
            editorBase_.setEditingTextFx(testScript,line,character).setDisableFX(false);
        } else {
            // The same object is already loaded, so only the caret moves; reloading would throw
            // away text not yet written back.
            editorBase_.setEditPositionFX(line,character);
        }
    }

    /**
     * Same flow as setC64StageSelectedFX, using the MPU stage's primary script value.
     */
    public final void setMPUStageSelectedFX(final MPUProjectData relatedProject,final MPUStageData stage,final int line, final int character){
        if (!currentHandler_.isEditingMPUStage(stage)){
            updateCurrentHandlerFX();
            currentHandler_ = new MPUStageHandler(relatedProject,stage);
            String testScript = stage.getPrimaryScriptValue();
            editorBase_.setEditingTextFx(testScript,line,character).setDisableFX(false);
        } else {
            editorBase_.setEditPositionFX(line,character);
        }
    }

    /**
     * The current handler decides: the one tied to closingProject clears and disables the editor
     * and returns NO_OBJECT_HANDLER; any other returns itself. Text typed for the closing object
     * is not written back first.
     */
    private final void doAppClosedFX(final AppProjectData closingProject){
        currentHandler_ = currentHandler_.getAppClosedFX(closingProject,editorBase_);
    }
    private final void doC64ClosedFX(final C64ProjectData closingProject){
        currentHandler_ = currentHandler_.getC64ClosedFX(closingProject,editorBase_);
    }
    private final void doMPUClosedFX(final MPUProjectData closingProject){
        currentHandler_ = currentHandler_.getMPUClosedFX(closingProject,editorBase_);
    }

    public final void setSpriteSelectedFX(final AppProjectData relatedProject,final PGSpriteData sprite,final int line, final int character){
        // The peer is fetched before the identity check, so it is looked up even when the same
        // sprite is selected again and only the caret moves.
        final GlitterSprite peer = sprite.getGlitterHandlerPeer();
        if (!currentHandler_.isEditingSprite(sprite)){
            updateCurrentHandlerFX();
            currentHandler_ = new SpriteHandler(relatedProject,sprite);
            String testScript = peer.getScript();
            editorBase_.setEditingTextFx(testScript,line,character).setDisableFX(false);
        } else {
            editorBase_.setEditPositionFX(line,character);
        }
    }

    /**
     * Same flow as the sprite case; the stage's script comes from its handler peer.
     */
    public final void setStageSelectedFX(final AppProjectData relatedProject,final PGStageData stage,final int line, final int character){
        if (!currentHandler_.isEditingStage(stage)){
            updateCurrentHandlerFX();
            currentHandler_ = new AppStageHandler(relatedProject,stage);
            String testScript = stage.getGlitterHandlerPeer().getScript();
            editorBase_.setEditingTextFx(testScript,line,character).setDisableFX(false);
        } else {
            editorBase_.setEditPositionFX(line,character);
        }
    }

    /**
     * Invoked on every text change the editor reports; forwarding to the handler keeps this class
     * free of per-kind project logic.
     */
    private final void doNudge(){
        currentHandler_.doNudge();
    }

    /**
     * The single write-back path: it hands the editor's whole current text to the handler, which
     * stores it on the object being edited, or drops it when nothing is selected.
     */
    private final void updateCurrentHandlerFX(){
        currentHandler_.updateScript(editorBase_.getTextFX());
    }

    /**
     * One implementation per kind of editable object. Each answers true from the isEditing query
     * for its own kind only, and only for the exact object it wraps. Each close method returns
     * this unless the handler's own project is closing.
     */
    private interface ObjectHandler{
        public void updateScript(String text);
        public ObjectHandler getMPUClosedFX(final MPUProjectData closingProject,final ScriptEditorBase editorBase);
        public ObjectHandler getC64ClosedFX(final C64ProjectData closingProject,final ScriptEditorBase editorBase);
        public boolean isEditingC64Stage(final C64StageData query);
        public boolean isEditingMPUStage(final MPUStageData query);
        public void doNudge() ;
        public ObjectHandler getAppClosedFX(final AppProjectData closingProject,final ScriptEditorBase editorBase) ;
        public boolean isEditingStage(final PGStageData query);
        public boolean isEditingSprite(final PGSpriteData query);
    }
    /**
     * Edits an app stage; both the script and the nudge go through handler peers of the stage and
     * of its owning app project.
     */
    private static final class AppStageHandler implements ObjectHandler{
        private final PGStageData stage_;
        private final AppProjectData relatedProject_;

        public AppStageHandler(final AppProjectData relatedProject,final PGStageData stage){
            relatedProject_ = relatedProject;
            stage_ = stage;
        }

        public boolean isEditingStage(final PGStageData query) {
            // Identity comparison: only the exact stage instance this handler was built with
            // matches.
            if (stage_ == query){
                return true;
            }
            return false;
        }

        public boolean isEditingSprite(final PGSpriteData query) {
            return false;
        }

        public boolean isEditingC64Stage(final C64StageData stage) {
            return false;
        }

        /**
         * Stores the text on the stage's peer; unlike the C64 and MPU handlers there is no
         * separate commit call.
         */
        public void updateScript(final String text) {
            stage_.getGlitterHandlerPeer().setScript(text);
        }

        public ObjectHandler getC64ClosedFX(final C64ProjectData closingProject,final ScriptEditorBase editorBase) {
            return this;
        }

        public ObjectHandler getAppClosedFX(final AppProjectData closingProject,final ScriptEditorBase editorBase) {
            // Only the app project this stage came from clears the editor; other app projects
            // closing leave the editor as it is.
            if (closingProject == relatedProject_){
                // The editor is emptied and disabled before the empty handler takes over, so no
                // stale text from the closed project stays editable.
                editorBase.setEditingTextAndDisable("",true);
                return NO_OBJECT_HANDLER;
            }
            return this;
        }

        public void doNudge() {
            relatedProject_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
        }

        public ObjectHandler getMPUClosedFX(final MPUProjectData closingProject,final ScriptEditorBase editorBase) {
            return this;
        }

        public boolean isEditingMPUStage(final MPUStageData stage) {
            return false;
        }
        
    }

    /**
     * Edits a C64 stage; reacts only to C64 project closes and matches only its own stage
     * instance.
     */
    private static final class C64StageHandler implements ObjectHandler{
        private final C64StageData stage_;
        private final C64ProjectData relatedProject_;

        public C64StageHandler(final C64ProjectData relatedProject,final C64StageData stage){
            relatedProject_ = relatedProject;
            stage_ = stage;
        }

        public boolean isEditingMPUStage(final MPUStageData stage) {
            return false;
        }

        public boolean isEditingStage(final PGStageData query) {
            return false;
        }

        public boolean isEditingSprite(final PGSpriteData query) {
            return false;
        }

        public boolean isEditingC64Stage(final C64StageData query) {
            if (stage_ == query){
                return true;
            }
            return false;
        }

        public void updateScript(final String text) {
            // The new value is set on the stage and then committed in one chained call; every
            // write-back from this handler commits.
            stage_.setPrimaryScriptValue(text).commit();
        }

        public ObjectHandler getAppClosedFX(final AppProjectData closingProject, final ScriptEditorBase editorBase) {
            return this;
        }

        /**
         * Returns the empty handler only when the closing C64 project is the one this stage was
         * selected under.
         */
        public ObjectHandler getC64ClosedFX(final C64ProjectData closingProject,final ScriptEditorBase editorBase) {
            if (closingProject == relatedProject_){
                editorBase.setEditingTextAndDisable("",true);
                return NO_OBJECT_HANDLER;
            }
            return this;
        }

        public void doNudge() {
            relatedProject_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
        }

        public ObjectHandler getMPUClosedFX(final MPUProjectData closingProject,final ScriptEditorBase editorBase) {
            return this;
        }

    }

    /**
     * Edits an MPU stage in the same way as the C64 handler, but reacts only to MPU project
     * closes.
     */
    private static final class MPUStageHandler implements ObjectHandler{
        private final MPUStageData stage_;
        private final MPUProjectData relatedProject_;

        public MPUStageHandler(final MPUProjectData relatedProject,final MPUStageData stage){
            relatedProject_ = relatedProject;
            stage_ = stage;
        }

        public boolean isEditingStage(final PGStageData query) {
            return false;
        }

        public boolean isEditingSprite(final PGSpriteData query) {
            return false;
        }

        public boolean isEditingC64Stage(final C64StageData query) {
            return false;
        }

        public boolean isEditingMPUStage(final MPUStageData query){
            if (stage_ == query){
                return true;
            }
            return false;
        }

        public void updateScript(final String text) {
            // Same set-then-commit chain as the C64 handler.
            stage_.setPrimaryScriptValue(text).commit();
        }

        public ObjectHandler getAppClosedFX(final AppProjectData closingProject, final ScriptEditorBase editorBase) {
            return this;
        }

        public ObjectHandler getC64ClosedFX(final C64ProjectData closingProject,final ScriptEditorBase editorBase) {
            return this;
        }

        public void doNudge() {
            relatedProject_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
        }

        public ObjectHandler getMPUClosedFX(final MPUProjectData closingProject,final ScriptEditorBase editorBase) {
            if (closingProject == relatedProject_){
                editorBase.setEditingTextAndDisable("",true);
                return NO_OBJECT_HANDLER;
            }
            return this;
        }

    }

    /**
     * Edits an app sprite; it shares the app-project close behaviour of AppStageHandler but
     * matches only on isEditingSprite.
     */
    private static final class SpriteHandler implements ObjectHandler{
        private final PGSpriteData sprite_;
        private final AppProjectData relatedProject_;

        public SpriteHandler(final AppProjectData relatedProject,final PGSpriteData sprite){
            relatedProject_ = relatedProject;
            sprite_ = sprite;
        }

        public void doNudge() {
            relatedProject_.getGlitterHandlerPeer().nudgeGlobalUpdateIndex();
        }

        public ObjectHandler getMPUClosedFX(final MPUProjectData closingProject,final ScriptEditorBase editorBase) {
            return this;
        }

        public boolean isEditingMPUStage(final MPUStageData stage) {
            return false;
        }

        public boolean isEditingStage(final PGStageData query) {
            return false;
        }

        public boolean isEditingSprite(final PGSpriteData query) {
            if (sprite_ == query){
                return true;
            }
            return false;
        }

        public boolean isEditingC64Stage(final C64StageData stage) {
            return false;
        }

        public void updateScript(final String text) {
            // Stores the text on the sprite's peer, the same peer setSpriteSelectedFX reads the
            // script from.
            sprite_.getGlitterHandlerPeer().setScript(text);
        }

        public ObjectHandler getAppClosedFX(final AppProjectData closingProject,final ScriptEditorBase editorBase) {
            // Only the owning app project closing blanks the editor and switches to the empty
            // handler.
            if (closingProject == relatedProject_){
                editorBase.setEditingTextAndDisable("",true);
                return NO_OBJECT_HANDLER;
            }
            return this;
        }

        public ObjectHandler getC64ClosedFX(final C64ProjectData closingProject,final ScriptEditorBase editorBase) {
            return this;
        }

    }

    /**
     * Answers a hub request for fresh data by writing the editor text into the current object so
     * that readers of the object see the latest edits.
     */
    private void requestDataUpdateFX(){
        updateCurrentHandlerFX();
    }

    /**
     * Only passes focus to the underlying editor; it does not change the selection or write any
     * text back.
     */
    public void requestFocusFX(){
        editorBase_.requestFocusFX();
    }
}
