/*
 * Builds a small test design in memory (two global byte variables, two text constants, eight
 * top-level statements and two start threads), compiles it with the hub's C64 compiler, then loads
 * the compiled memory blocks into a new C64 emulator window and starts them. JavaFX calls start,
 * which reads the preferences database, creates the ApplicationHub, compiles, and passes the
 * result to doNewC64. doNewC64 and windowClosing share runners_ under its own lock, and the
 * process exits when the last emulator window closes. Every runner shares the thread pool and
 * scheduler created in the constructor.
 */
package org.syrabex.glitter.c64project;

import emu.c64.C64Base;

import flappy.application.ApplicationEnvironment;
import flappy.application.C64Runner;
import flappy.application.GeneralRunnerI;
import flappy.application.RunnerParentI;
import flappy.walnut.base.FlappyDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import javafx.application.Application;
import javafx.stage.Stage;

import onion.fx.support.FXUtil;

import org.syrabex.glitter.app.StartGlitter;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.zenroren.normal.BooleanVariableRecord;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteVariableRecord;
import org.syrabex.glitter.zenroren.normal.C64GDesignBuilder;
import org.syrabex.glitter.zenroren.normal.GeneralThreadRecord;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.glitter.zenroren.normal.TextConstantRecord;
import org.syrabex.glitter.zenroren.normal.UShortVariableRecord;
import org.syrabex.zenroren.appbuild.JDataBuilderI;
import org.syrabex.zenroren.appbuild.JDataTargetI;
import org.syrabex.zenroren.appbuild.JExecutionFailedException;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.flappy.DebugHandler;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.memory.MemoryBlockUserI;
import org.syrabex.zenroren.targetruntime.JTargetRuntimeOperationI;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

import shell.simple.reader.SimpleReader;

public class C64CompileTest extends Application
    implements ApplicationEnvironment, RunnerParentI {

  private Stage primaryStage_ ;

  /**
   * Relative path, so it resolves against the working directory; start uses it both as the
   * reader's name and as the database file.
   */
  public static final String PREFS_FILE = "c64.settings" ;

  private final TaskScheduler scheduler_ ;
  /**
   * The scheduler runs its tasks on this pool, and every C64Runner gets both.
   */
  private final ThreadPool threads_ ;

  /**
   * Assigned in start before any runner is built, because each C64Runner receives it.
   */
  private FlappyDatabase database_ ;

  /**
   * Every read and write locks on this vector, since doNewC64 runs on the FX thread and
   * windowClosing is a callback.
   */
  private final SimpleVector<GeneralRunnerI> runners_ = new SimpleVector<>() ;
  
  public C64CompileTest()
  {
    // The pool is created first because the scheduler's constructor takes it.
    threads_ = new ThreadPool() ;
    scheduler_ = new TaskScheduler(threads_) ;
  }

  public static final void main(String[] args) throws IOException
  {
    // JavaFX builds an instance through the no-argument constructor and then calls start on its
    // application thread.
    launch(args) ;
  }

  /**
   * Left empty; this class opens an emulator only through the three-argument overload below.
   */
  @Override
  public void doNewC64() {
  }

  @Override
  public void doNewBaseVic20(boolean include3k, boolean includeExpBlock1, boolean includeExpBlock2, boolean includeExpBlock3) {
  }

  /**
   * Fills one thread record with three statements in order: a poke, a repeat loop that prints
   * textToOutput loopCount times, and another poke. For example, loopCount 10 with "CAT DOG IS MOO
   * " prints that text ten times.
   */
  private final void createRepeatCountThread(GeneralThreadRecord thread1,
                                             TextConstantRecord textToOutput,
                                             int loopCount)
  {
    // Both start threads get the name "Test1", because createData calls this twice.
    thread1.setAllAttributes("Test1", 100, 100) ;
    // The count of 3 must equal the number of index++ steps below, or the array access goes out of
    // bounds.
    StatementGroup[] threadStatements = thread1.createStatementsGroups(3) ;

    int index = 0;
    StatementGroup.PokeClass poke = threadStatements[index++].setAsPokeClass() ;
    poke.createAddressGroup().setAsValueClass().setAllAttributes(53281);
    poke.createValueGroup().setAsValueClass().setAllAttributes(2) ;

    StatementGroup.RepeatByteClass repeatLoop = threadStatements[index++].setAsRepeatByteClass() ;
    // The loop body has one group, which the block below makes a text print.
    StatementGroup[] loopStatements = repeatLoop.createCodeGroups(1) ;
    // The count is a byte expression, so loopCount is set as a byte value.
    ByteExpressionGroup count = repeatLoop.createCountGroup() ;
    count.setAsValueClass().setAllAttributes(loopCount) ;
    boolean doPrint = true ;

    {
      StatementGroup.PrintTextClass print = loopStatements[0].setAsPrintTextClass() ;
      print.setCRecord(textToOutput);
    }

    StatementGroup.PokeClass poke1 = threadStatements[index++].setAsPokeClass() ;
    poke1.createAddressGroup().setAsValueClass().setAllAttributes(53280);
    poke1.createValueGroup().setAsValueClass().setAllAttributes(3) ;

    Debug.println("Thread test:", thread1.getBaseValueX()) ;
  }

  private final GRuntimeObject createData()
  {
    // Records are created through the builder, and its object value, returned at the end, holds
    // the whole design.
    MLGDesignBuilder builder = new MLGDesignBuilder() ;
    ProjectDetailsRecord details = builder.createDetailsRecord();
    details.setAllAttributes("Test project");
    ByteVariableRecord catVar = new ByteVariableRecord(new GRuntimeValue()).setAllAttributes("cat", 10) ;
    ByteVariableRecord dogVar = new ByteVariableRecord(new GRuntimeValue()).setAllAttributes("dog", 20) ;
    // The variables are registered on the details record before any statement references catVar.
    details.setGlobalByteVariablesRecords(new ByteVariableRecord[] {catVar, dogVar});
    details.setGlobalBooleanVariablesRecords(new BooleanVariableRecord[] {}) ;
    details.setGlobalShortVariablesRecords(new UShortVariableRecord[] {}) ;

    Debug.println("CAT:", catVar.getBaseValueX()) ;

    // The two text constants are created here so both the threads and the top-level statements can
    // point at the same records.
    TextConstantRecord[] textConstants = details.createTextConstantsRecords(2) ;
    TextConstantRecord catDog = textConstants[0];
    catDog.setAllAttributes("CAT DOG IS MOO ") ;
    TextConstantRecord zebraText = textConstants[1] ;
    zebraText.setAllAttributes(" -ZEBRA-") ;

    // Eight groups, matching the eight index++ uses below: poke, store, poke, three byte prints,
    // new line, text print.
    StatementGroup[] statements = details.createStatementsGroups(8) ;

    GeneralThreadRecord[] startThreads = details.createStartThreadsRecords(2) ;
    createRepeatCountThread(startThreads[0], catDog, 10) ;
    // Two start threads: the first prints catDog 10 times, the second prints zebraText 5 times.
    createRepeatCountThread(startThreads[1], zebraText, 5) ;

    Debug.println("Statements test:", statements[0].getBaseValueX()) ;

    int index = 0;
    StatementGroup.PokeClass poke = statements[index++].setAsPokeClass() ;
    poke.createAddressGroup().setAsValueClass().setAllAttributes(53281);
    poke.createValueGroup().setAsValueClass().setAllAttributes(15) ;
    // Stores 67 into cat. The print at print2 reads cat afterwards, so it sees the stored value
    // only because this statement comes first.
    StatementGroup.SetByteVariableClass store = statements[index++].setAsSetByteVariableClass() ;
    store.setVariableRecord(catVar);
    store.createValueGroup().setAsValueClass().setAllAttributes(67) ;
    StatementGroup.PokeClass poke1 = statements[index++].setAsPokeClass() ;
    poke1.createAddressGroup().setAsValueClass().setAllAttributes(53280);
    poke1.createValueGroup().setAsValueClass().setAllAttributes(4) ;
    StatementGroup.PrintByteClass print = statements[index++].setAsPrintByteClass() ;
    print.createValueGroup().setAsValueClass().setAllAttributes(65) ;
    StatementGroup.PrintByteClass print1 = statements[index++].setAsPrintByteClass() ;
    print1.createValueGroup().setAsValueClass().setAllAttributes(66) ;
    StatementGroup.PrintByteClass print2 = statements[index++].setAsPrintByteClass() ;
    // Prints the variable's current value, not a constant.
    print2.createValueGroup().setAsGetByteVarClass().setVariableRecord(catVar) ;
    statements[index++].setAsPrintNewLineClass() ;
    StatementGroup.PrintTextClass print3 = statements[index++].setAsPrintTextClass() ;
    print3.setCRecord(catDog);

    Debug.println("Data result:", builder.getObjectValue()) ;
    Debug.println("Data result2:", details.getBaseValueX()) ;

    return builder.getObjectValue() ;
  }

  @Override
  public void start(Stage primaryStage)
  {
    // Collects parse errors from the reader; they are printed only if any occurred.
    BasicErrorTracker errorTracker = new BasicErrorTracker() ;
    File prefsFile = new File(PREFS_FILE) ;
    database_ = new FlappyDatabase(SimpleASNLikeWriter.INSTANCE, 1000, prefsFile, scheduler_) ;
    try
    {
      database_.readDatabaseFromFile(new SimpleReader(PREFS_FILE, errorTracker), prefsFile);
    }
    catch (IOException e)
    {
      // A read failure is only printed, and startup continues with the database as constructed.
      e.printStackTrace();
    }
    if ( errorTracker.isHadError() )
    {
      errorTracker.outputAllToSystemOut() ;
    }

    primaryStage_ = primaryStage ;

    try
    {
      // The text is read from the classpath root through StartGlitter's class loader.
      String commandInfoText = IOTools.readText(new InputStreamReader(StartGlitter.class.getResourceAsStream("/commandsinfo.txt")), true);
      FileLocator systemFolder = FileLocatorUtils.getDefault() ;
      systemFolder.ensureDirectoryExists();
      // The popup handler sends general and error messages to debug output and drops graphics
      // messages.
      ApplicationHub hub = new ApplicationHub(
        IOTools.getUserHome(), "glitter.prefs",
        commandInfoText, new MessagePopupHandlerI() {
        @Override
        public void newGeneralMessage(String message) {
          Debug.println("Pop up:" + message);
        }

        @Override
        public void newGraphicsMessage(String message) {
        }

        @Override
        public void errorMessage(String message) {
          Debug.println("Error Pop up:" + message);
        }

      });
      JProjectBuild c64Builder = hub.getC64Compiler() ;
      // With no compiler, nothing is built and no window opens.
      if ( c64Builder == null )
      {
        Debug.println("Null builder") ;
      }
      else
      {
        AlgorithmCallback callback = AlgorithmCallback.NULL_CALLBACK ;
        String dataName = "data" ;
        GRuntimeObject data = createData() ;
        // The C64 settings: the code goes to 49152, where doNewC64 starts it with SYS 49152.
        C64GDesignBuilder c64Specs = new C64GDesignBuilder() ;
        c64Specs.createDetailsRecord().setAllAttributes(49152, false) ;
        GRuntimeObject c64Data = c64Specs.getObjectValue() ;

        try
        {
          // The anonymous data builder registers the test design under "data" and the C64 settings
          // under "c64" when the build asks for them.
          JProjectBuild.ExecuteResult executeResult = c64Builder.execute(
                  true,
                  callback,
                  new JDataBuilderI()
                  {
                    @Override
                    public void createData(JDataTargetI projectEnvironment)
                    {
                      projectEnvironment.addDesignData(dataName, data);
                      projectEnvironment.addDesignData("c64", c64Data);
                    }
                  });

            ByteDataStore dataStore = executeResult.getDataStore();
            // Dumps the compiled blocks for inspection before they are loaded.
            dataStore.dumpBlocks() ;

            doNewC64(primaryStage, dataStore, executeResult.getJTargetOperations());

        }
        catch (JExecutionFailedException e)
        {
          // A failed build is only logged, and no emulator window opens.
          Debug.println("Failed compilation") ;
        }
      }
    }
    catch (AlgorithmHaltedException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Runs on the FX thread. Under the runners_ lock it creates a debugger and a runner, links them,
   * registers the runner, and queues the program load and start on the emulator.
   */
  public void doNewC64(Stage stage, ByteDataStore dataStore, JTargetRuntimeOperationI[] c64RuntimeOperations)
  {
    FXUtil.fxRun(() -> {
      synchronized (runners_) {
        try {
          DebugHandler debugger = new DebugHandler(c64RuntimeOperations);
          C64Runner runner = new C64Runner(threads_, scheduler_, database_, this, stage, debugger);

          C64Base c64Base = runner.getC64Base();

          // Done after the runner exists, because the debugger needs the C64Base that the runner
          // creates.
          debugger.setRunner(c64Base, SimpleLogger.l_);

          // Registered here so windowClosing can count open windows.
          runners_.add(runner);

          // Load the compiled blocks into RAM, then start the program with SYS 49152
          c64Base.queueGeneralAction(() -> {
            dataStore.getData(new MemoryBlockUserI() {
              @Override
              public void addBlock(int startAddress, short[] bytes, int blockSize) {
                Debug.println("Adding block:", startAddress, " (", blockSize, ")");
                // Each block is copied from offset 0 for blockSize bytes into RAM at its own start
                // address.
                c64Base.directLoadRam(bytes, 0, blockSize, startAddress);
              }
            });

            // 0xC000 is 49152, the address set in the C64 settings in start; if one changes, the
            // other must change with it.
            c64Base.doTypeSys(0xC000);
          }, 10);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Removes the closing runner by identity and ends the process, including the pool threads, once
   * no runners remain.
   */
  @Override
  public final void windowClosing(GeneralRunnerI runner)
  {
    synchronized (runners_)
    {
      Debug.println("Current runners:", runners_);
      runners_.removeElementByReference(runner);

      if (runners_.isEmpty())
      {
        System.exit(0);
      }
    }
  }

}
