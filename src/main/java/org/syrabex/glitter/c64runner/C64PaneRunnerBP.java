/*
 * Hosts a C64 emulator in a JavaFX border pane and runs compiled projects on it. The constructor
 * routes key events to both a keyboard matrix and a joystick manager. It then builds the emulator
 * display inside a scrolling centre area, creates the C64 from its ROM folder, resets it and binds
 * the debug handler to it. startFX clears any previous run, asks the hub for the C64 compiler and
 * passes control to doMainStartFX. That method builds the design, compiles it and refreshes the
 * debugger's operations. It then queues a job on the emulator that copies the output blocks into
 * RAM and starts them with SYS.
 */
package org.syrabex.glitter.c64runner;

import emu.c64.C64Base;
import emu.c64.VicIICore;
import emu.cbmx.HardwareMappings;
import emu.cbmx.JoystickManagerX;
import emu.cbmx.SimpleJavaMatrix;
import emu.cbmx.SingleJoystick;
import emu.display.VDUDetails;
import emu.graphics.EmuKeyHandlerFXI;

import flappy.application.EmuPanelFX;
import flappy.walnut.base.FlappyDatabase;

import javafx.scene.input.KeyCode;

import onion.fx.FXBorderPane;
import onion.fx.FXElement;

import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.c64.blueprint.C64ProjectBPReader;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.gui.compile.RunnerPanelI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.internalrunner.analytics.ObjectInfoI;
import org.syrabex.glitter.zenroren.normal.C64GDesignBuilder;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.zenroren.appbuild.JDataBuilderI;
import org.syrabex.zenroren.appbuild.JDataTargetI;
import org.syrabex.zenroren.appbuild.JExecutionFailedException;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.flappy.DebugHandler;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.memory.MemoryBlockUserI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

public class C64PaneRunnerBP implements RunnerPanelI {
    private final FXBorderPane mainArea_;
    private TaskInterface currentRunnerTaskInterface_;
    private BPC64Project currentBuild_;
    private final ThreadPool threads_;
    private SimpleLogger debugLogger_;
    private final PaneRunnerUser user_;
    private final EmuKeyHandlerFXI meAsInteractionCallback_;
    private final EmuPanelFX emuPanel_;
    private final SimpleJavaMatrix keyboardBase_;
    final C64Base c64_;
    private final ApplicationHub hub_;
    /**
     * Created with no target operations; doMainStartFX replaces them after each compile.
     */
    private DebugHandler debugger_;
    private JoystickManagerX joystickManager_;
    
    public interface PaneRunnerUser {
      void generateRequestedFX();
    }
    
    public C64PaneRunnerBP(FXElement target, PaneRunnerUser user, ApplicationHub hub, SimpleLogger emuLogger) {
      user_ = user;
      hub_ = hub;
      ThreadPool threads = hub.getThreads();
      threads_ = threads;
      mainArea_ = target.setBorderLayout();
      
      VDUDetails vduDetails = VicIICore.createVDUDetails();
      
      // Reads keyboardBase_ and joystickManager_ when an event arrives, not when the handler is
      // built, so it uses the objects assigned further down the constructor.
      meAsInteractionCallback_ = new EmuKeyHandlerFXI() {
        @Override
        public boolean keyPressed(KeyCode keycode, final boolean withShift) {
          Debug.println("Key pressed:", keycode);
          // Both targets receive every key before the results are combined, so one key can drive
          // the matrix and a joystick at once; the result is true if either of them used it.
          boolean keyUsed = keyboardBase_.keyPressed(keycode, withShift);
          boolean joyUsed = joystickManager_.keyPressed(keycode, withShift);
          if (keyUsed || joyUsed)
            return true;
          return false;
        }
        @Override
        public boolean keyReleased(KeyCode keycode, final boolean withShift) {
          Debug.println("Key released:", keycode);
          // Releases also go to both targets, mirroring keyPressed so each sees the release of a
          // key it was given.
          boolean keyUsed = keyboardBase_.keyReleased(keycode, withShift);
          boolean joyUsed = joystickManager_.keyReleased(keycode, withShift);
          if (keyUsed || joyUsed)
            return true;
          return false;
        }
      };
      BasicErrorTracker errorTracker = new BasicErrorTracker();
      TaskScheduler scheduler = hub.getScheduler();

      FlappyDatabase database = hub_.getFlappyPrefs(errorTracker);
      // Errors from loading preferences are only printed; construction continues with whatever
      // database was returned.
      if (errorTracker.isHadError())
        errorTracker.outputAllToSystemOut();
      keyboardBase_ = new SimpleJavaMatrix(HardwareMappings.C64_MAPPING);
      // Two joystick slots: the first starts empty and the second comes from createCursorCtrl.
      joystickManager_ = new JoystickManagerX(new SingleJoystick[] {SingleJoystick.createEmpty(), SingleJoystick.createCursorCtrl()});
      debugger_ = new DebugHandler(new JTargetRuntimeOperationI[] {});
      
      // The emulator display goes into a scrolling element created in the centre of the border
      // pane.
      emuPanel_ = new EmuPanelFX(meAsInteractionCallback_, mainArea_.createCenterElement().createScrolling().getContents(), vduDetails, threads);
      c64_ = C64Base.createWithRomFolder(
          FileLocatorUtils.getDefault(),
          scheduler, 
          emuPanel_.getDisplayInterface(),
          keyboardBase_,
          joystickManager_,
          database.getPrefs(), 
          emuLogger,
          debugger_);
      // The only reset: starting a new project later does not reset again but loads its blocks
      // over the current RAM.
      c64_.reset();
      debugger_.setRunner(c64_, emuLogger);
    }

    @Override
    public void requestFocusFX() {
    }
    private final void doSetPaused() {

    }

    private final void updatePauseButtonFX() {

    }
    @Override
    public void clearCurrentFX() {
      // Stopping the task and clearing the centre area happen only when a task exists;
      // currentBuild_ is dropped either way.
      if (currentRunnerTaskInterface_ != null) {
        currentRunnerTaskInterface_.stopTask();
        currentRunnerTaskInterface_ = null;
        currentBuild_ = null;
        mainArea_.clearCenterFX();
      }
      currentBuild_ = null;
    }
    /**
     * Build failures are reported to outputLogger or the console and then swallowed, so the auto
     * green flag step at the end still runs after a failed build.
     */
    private final void doMainStartFX(JProjectBuild compiler, final BPC64Project newBuild, final SimpleLogger outputLogger, final RuntimeErrorTracker errorLog, DebugInfoTracker debugTracker, boolean autoGreenFlag) {
      try {
        final C64GDesignBuilder c64SpecsBuilder = new C64GDesignBuilder();
        final MLGDesignBuilder builder = new MLGDesignBuilder();
        // Lays the project out for address 0xc000, the same address that doTypeSys starts the
        // program at below.
        C64ProjectBPReader.buildZenrorenDesign(newBuild, builder, c64SpecsBuilder, 0xc000, false);
        // The data callback reads both builders, so buildZenrorenDesign must have filled them
        // first.
        JProjectBuild.ExecuteResult executeResult = compiler.execute(true, AlgorithmCallback.NULL_CALLBACK, new JDataBuilderI() {
          @Override
          public void createData(JDataTargetI projectEnvironment) {
            C64ProjectBPReader.addDesignData(projectEnvironment, builder, c64SpecsBuilder);
          }
        });
        ByteDataStore result = executeResult.getDataStore();
        JTargetRuntimeOperationI[] targetOperations = executeResult.getJTargetOperations();
        // The debugger gets this build's target operations before the program is queued to start.
        debugger_.updateOperations(targetOperations);
        // Load the built blocks into RAM, then start the program with SYS
        c64_.queueGeneralAction(()-> {
          result.getData(new MemoryBlockUserI() {
            @Override
            public void addBlock(int startC64Address, short[] data, int length) {
              outputLogger.log("Adding block:"+startC64Address+" ("+length+")");
              // Copies length values from the start of data into RAM at startC64Address, after
              // logging the block.
              c64_.directLoadRam(data, 0, length, startC64Address);
            }
          });
          // Issued after getData, so the SYS comes after the block copies.
          c64_.doTypeSys(0xc000);
        }, 1000);

      } catch (JExecutionFailedException e) {
        Debug.println("Failed execution");
        outputLogger.log("Failed execution:");
        e.outputExecutionInfo(outputLogger);
      } catch (AlgorithmHaltedException e) {
        e.printStackTrace();
      }                     

      newBuild.getNumberOfMessages();

      // Runs whether or not the build above succeeded.
      if (autoGreenFlag)
        doGreenFlagFX();
    }
    
    public void startFX(final BPC64Project newBuild, final SimpleLogger outputLogger, final RuntimeErrorTracker errorLog, 
        final DebugInfoTracker debugTracker, final boolean autoGreenFlag) {
      // Any running task is stopped before the new build is recorded.
      clearCurrentFX();
      currentBuild_ = newBuild;
      // Debug marks are installed before compiling, even if the compiler then turns out to be
      // unavailable.
      debugTracker.setupFX(newBuild.getAllDebugMarks());
      JProjectBuild compiler = hub_.getC64Compiler();
      // A null compiler means nothing can be built; only a log line is written, and nothing is
      // loaded or started.
      if (compiler == null) {
        //Some kind of failure.
        outputLogger.log("Compiler has failed to build");
      } else {
        doMainStartFX(compiler, newBuild, outputLogger, errorLog, debugTracker, autoGreenFlag);
      }
    }

    private final ObjectInfoI [] buildRunStateInfo() {
      SimpleVector <ObjectInfoI> store = new SimpleVector <> ();
      return store.copyInto(new ObjectInfoI [store.size()]);
    }

    @Override
    public void doGreenFlagFX() {

    }
    @Override
    public void doStopFX() {

    }

    @Override
    public void showDebugFX() {

    }

    @Override
    public void doPausePlayFX() {

    }

    @Override
    public boolean isPausedFX() {
      return false;
    }
  }
