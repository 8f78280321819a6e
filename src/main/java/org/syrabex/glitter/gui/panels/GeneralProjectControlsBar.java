/*
 * Builds a single-row toolbar in the given target: a Compile button, a "Command:" label, a command
 * text field that stretches horizontally, and a Go button. Compile hands off to the editor
 * environment. Go, or selecting text in the field, passes the trimmed command to the ControlUser
 * for the current app project, and every text change stores the trimmed text as that project's
 * last location. While no app project is set, command actions do nothing. A system listener
 * registered with the hub disables the button and field when a compile starts, and re-enables them
 * when an app, C64 or MPU compile finishes.
 */
package org.syrabex.glitter.gui.panels;

import javafx.application.Platform;

import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXGridPaneLayout;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.c64.compiled.GC64Build;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.C64ProjectData;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class GeneralProjectControlsBar {
    private final ApplicationHub appHub_;
    private final FXButton compileButton_;
    private final FXGridPaneLayout mainLayout_;
    private final EditorEnvironmentI               environment_;
    private final GlitterSystemListener meAsSystemListener_;
    private final ControlUser                      user_;
    private final FXTextfield                      commandTextfield_;
    /**
     * Null means no app project is current; it is set only through setCurrentProjectFX.
     */
    private AppProjectData                  currentProjectOrNull_;

    public interface ControlUser {
        void requestDoCommandFX(AppProjectData data, String command);
    }

    public GeneralProjectControlsBar(
            FXElement target,
            ApplicationHub appHub,
            EditorEnvironmentI environment,
            ControlUser user
    ) {
        appHub_      = appHub;
        environment_ = environment;
        user_        = user;

        // Because the layout auto-increments the grid column, each newElement call lands in the
        // next cell of row 0.
        final FXGridPaneLayout layout = (mainLayout_ = target.setAsGridPaneLayout().insets(4.0));
        layout.setAutoIncrementGridX();
        // Elements default to no growth and no fill, so the Compile button and label keep their
        // natural size.
        layout.gridY(0).neverGrow().fillNone();

        compileButton_ = layout.newElement().setAsButton("Compile", GameComConstants.COMPILE_IMAGE_MARKER, this
                ::doCompileFX);
        layout.newElement()
              .setAsLabel("Command:");
        // The grow and horizontal fill settings apply to this field. The Go button's call resets
        // them to neverGrow and fillNone, so only the field stretches. The field is 20 columns
        // wide and not user-editable.
        commandTextfield_ = layout.alwaysGrow().fillHorizontal().newElement()
                                  .setTextfield(20)
                                  .setEditableFX(false)
                                  .setTextChangedAction(this::commandChangedFX)
                                  .setPromptText("command/location")
                                  .setTextSelectedAction(this::goLocationFX);
        layout.neverGrow().fillNone().newElement()
              .setAsButton("Go", this::goLocationFX);
        // Every callback returns IS_KEEP, so the listener stays registered for all system events.
        meAsSystemListener_ = new GlitterSystemListener() {
            @Override public ListenerOption compileAppErrorsChanged(GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override public ListenerOption compileStarted(GlitterSystemEventSource source) {
                // JavaFX controls must be changed on the FX thread, so the disabling is posted
                // with Platform.runLater rather than done inline.
                Platform.runLater(() -> {
                    compileButton_.setDisableFX(true);
                    commandTextfield_.setDisableFX(true);
                });
                return ListenerOption.IS_KEEP;
            }

            // Shared by app, C64 and MPU compile completion. It re-enables both controls on the FX
            // thread.
            private final void doCompileFinished() {
                FXUtil.fxRun(() -> {
                    commandTextfield_.setDisableFX(false);
                    compileButton_.setDisableFX(false);
                });
            }

            @Override
            public ListenerOption compileFinished(GAppBuild buildIfSuccessful, GlitterSystemEventSource source) {
                doCompileFinished();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64CompileFinished(GC64Build buildIfSuccessful, GlitterSystemEventSource source) {
                doCompileFinished();
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption requestUpdateDataFX(GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption appProjectAddedFX(AppProjectData newProject, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption appProjectClosedFX(AppProjectData closingProject, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64ProjectAddedFX(C64ProjectData newProject, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption c64ProjectClosedFX(C64ProjectData closingProject, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuProjectAddedFX(MPUProjectData newProject, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuProjectClosedFX(MPUProjectData closingProject, GlitterSystemEventSource source) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption mpuCompileFinished(GMPUBuild buildIfSuccessful, GlitterSystemEventSource source) {
                doCompileFinished();
                return ListenerOption.IS_KEEP;
            }
        };

        appHub.addListener(meAsSystemListener_, true);
    }

    private final void commandChangedFX() {
        // The field is read once into a local so the null check and its use agree.
        final AppProjectData currentProject = currentProjectOrNull_;
        if (currentProject != null) {
            final String command = commandTextfield_.getText();

            // The stored location is trimmed; for example, " intro " is saved as "intro".
            currentProject.getGlitterHandlerPeer().setLastLocationValue(command.trim());
        }
    }

    public void updateCommandFX(String location) {
        // Text set this way also passes through the field's change action, so an app project that
        // is current has its last location updated.
        commandTextfield_.setText(location, false);
    }

    /**
     * Sets the app project that Go and command edits act on; null while no app project is current.
     */
    public void setCurrentProjectFX(AppProjectData project) {
        currentProjectOrNull_ = project;
    }

    private final void goLocationFX() {
        final AppProjectData currentProject = currentProjectOrNull_;
        if (currentProject != null) {
            // Trimming means a whitespace-only entry such as "   " becomes empty and no command is
            // sent.
            final String command = commandTextfield_.getText().trim();

            if (command.length() > 0) {
                user_.requestDoCommandFX(currentProject, command);
            }
        }
    }

    private final void doCompileFX() {
        // The environment runs the compile; this bar learns of its start and end only through the
        // system listener.
        environment_.requestCompileFX();
    }
}
