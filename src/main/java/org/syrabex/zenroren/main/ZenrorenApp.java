/*
 * The main method reads test.jmpl, then parses and builds it. It executes the build with design
 * data from MainDesignBuilder and keeps the resulting ByteDataStore and runtime operations in
 * static fields. For a non-6502 build, it loads the blocks into an AVR emulator and runs them. For
 * a 6502 build, it starts JavaFX: start reloads the preferences into a FlappyDatabase and opens a
 * C64 runner. That runner pulls the program through doParseTest, which loads the stored blocks and
 * jumps to 0xc000. The process exits once the last runner window closes.
 */
package org.syrabex.zenroren.main;

import flappy.application.ApplicationEnvironment;
import flappy.application.C64Runner;
import flappy.application.GeneralRunnerI;
import flappy.application.RunnerParentI;
import flappy.application.UserBinaryProviderI;
import flappy.walnut.base.FlappyDatabase;

import java.io.File;
import java.io.IOException;

import javafx.application.Application;
import javafx.stage.Stage;

import zenroren.test.MainDesignBuilder;
import zenroren.test.ProjectRecord;

import onion.fx.support.FXUtil;

import org.syrabex.bunona.main.AVREmu;
import org.syrabex.bunona.main.AVREmuUserI;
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
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

import shell.simple.reader.SimpleReader;

/**
 * The ThreadPool and TaskScheduler are made per instance and handed to the preferences database
 * and to each C64Runner.
 */
public class ZenrorenApp extends Application implements ApplicationEnvironment,RunnerParentI 
{
  private Stage primaryStage_;

  /**
   * The settings file is opened both as a File and through a SimpleReader in start.
   */
  public static final String PREFS_FILE = "flappy.settings";

  private final TaskScheduler scheduler_;
  private final ThreadPool threads_;

  

  private FlappyDatabase database_;
  
  /**
   * These are the open runner windows; both doNewC64 and windowClosing synchronize on this list
   * before changing it.
   */
  private final SimpleVector<GeneralRunnerI> runners_=new SimpleVector<>();
  
  public ZenrorenApp()
  {
    threads_=new ThreadPool();
    scheduler_=new TaskScheduler(threads_);
  }

  /**
   * These are static so the anonymous callbacks in main can set them and the instance created by
   * launch can read them.
   */
  private static String testText;
  /**
   * This is set in buildComplete and read by doParseTest, so the C64 path needs it to be non-null.
   */
  static ByteDataStore dataStore;
  /**
   * This is handed to each DebugHandler created in doNewC64.
   */
  static JTargetRuntimeOperationI[] runtimeOperations;

  /**
   * Parses test.jmpl from the working directory, builds it, executes the build with design data,
   * then loads the resulting blocks into an AVR emulator and calls execute(40). A build for the
   * 6502 is for the C64 runner window instead, which main goes on to once the build gave its data.
   */
  public static final void main(String[] args) throws IOException // Main test stub
  {
    FileLocator inlineFolder=FileLocatorUtils.getDefault();
    testText=IOTools.readFileToStringLeavingNewLines("test.jmpl");
    // Any occurrence of the marker text in the source selects the C64 path.
    final boolean isFor6502=testText.contains(".cpu6502");

    Debug.println("Test text:",testText);


    Debug.println("Doing test");

    Debug.println("Read text:",testText);



    final ZenrorenParserX parser=new ZenrorenParserX();
    parser.addFileDirect("test", testText,inlineFolder);

    // One tracker is shared by all three failure callbacks, and each of them prints its whole
    // contents.
    BasicErrorTracker et=new BasicErrorTracker();

    parser.doParse(new ZenrorenParserX.ParserUser()
    {

      @Override
      public void parseFailed()
      {
        System.out.println("Parse failed");
        et.outputAllToSystemOut();
      }

      @Override
      public void compilationFailed()
      {
        System.out.println("Compilation failed");
        et.outputAllToSystemOut();
      }

      @Override
      public void buildFailed()
      {
        System.out.println("Build failed");
        et.outputAllToSystemOut();
      }

      @Override
      public void buildComplete(JProjectBuild result)
      {
        System.out.println("Build complete");

        AlgorithmCallback callback = AlgorithmCallback.NULL_CALLBACK;


        try
        {

          Debug.println("Executing");

          // This is final because the JDataBuilderI below reads its object value while execute
          // runs.
          final MainDesignBuilder builder=new MainDesignBuilder();
          ProjectRecord projectRecord=builder.createProjectRecord();
          projectRecord.setAllAttributes("Moo", "Cow", 42, 32);
          projectRecord.createAddressTestRecordX("Address test cat");
          
          Debug.println("Project record:",projectRecord.getBaseValueX());
          
          
          try
          {
            // The data builder callback registers the design object under the name test before
            // execution proceeds.
            JProjectBuild.ExecuteResult executeResults = result.execute(true,callback,new JDataBuilderI()
            {
              
              @Override
              public void createData(JDataTargetI projectEnvironment)
              {
                projectEnvironment.addDesignData("test",builder.getObjectValue());
              } 
            });
            // These are stored before the 6502 return so that main and doParseTest can use them
            // after this callback ends.
            dataStore=executeResults.getDataStore();
            runtimeOperations=executeResults.getJTargetOperations();
            
            Debug.println("Finished execution:", dataStore.getInfo());
            
            dataStore.dumpBlocks();          
                      
            Debug.println("HEX:\n",dataStore.buildHexFile());
            
            // The 6502 path stops here; main then decides whether to launch the JavaFX app.
            if (isFor6502)
            {
              return;
            }
            // The user callback passed here overrides no methods.
            final AVREmu emulator = new AVREmu(8000, 8000, new AVREmuUserI()
            {
              
            });
            
            // Each stored block is copied into the emulator at its own start address before the PC
            // is set.
            dataStore.getData(new MemoryBlockUserI()
            {
              @Override
              public void addBlock(int startAddress, short[] bytes, int blockSize)
              {
                emulator.loadProgramBytes(bytes,startAddress, blockSize);
              }
            });
            
            emulator.setPC(0);
            
            Debug.println("About to execute");
            emulator.execute(40);
            
            Debug.println("Done execute");
            
            
          } catch (JExecutionFailedException e)
          {
            // If execution fails, dataStore is never assigned, so a 6502 build then skips the
            // launch in main.
            Debug.println("!!Failed execution:");
          }

        } catch (AlgorithmHaltedException e)
        {
          e.printStackTrace();
        }

      }


    }, et,AlgorithmCallback.NULL_CALLBACK);
    
    // The app is launched only when a 6502 build produced data; JavaFX then creates an instance
    // and calls start on its application thread.
    if (isFor6502 && dataStore != null)
    {
      launch(args);
    }
  }

  @Override
  public void doNewC64()
  {
    // This uses the stage stored by start, which is null before start has run.
    doNewC64(primaryStage_);
  }

  @Override
  public void doNewBaseVic20(boolean include3k, boolean includeExpBlock1, boolean includeExpBlock2, boolean includeExpBlock3)
  {
  }  

  @Override
  public void start(Stage primaryStage)
  {
    final BasicErrorTracker errorTracker=new BasicErrorTracker();
    
    {
      // Reload prefs
      final File prefsFile=new File(PREFS_FILE);
      // The database is created before the read, so runners get a database even when the read
      // throws and only prints a trace.
      database_=new FlappyDatabase(SimpleASNLikeWriter.INSTANCE,1000,prefsFile,scheduler_);
      
      try
      {
        database_.readDatabaseFromFile(new SimpleReader(PREFS_FILE,errorTracker),prefsFile);
      } catch (IOException e)
      {
        e.printStackTrace();
      }
      
      // Errors reported through the tracker while reading are printed here, and startup still
      // carries on.
      if (errorTracker.isHadError())
      {
        errorTracker.outputAllToSystemOut();
      }
    }

    // The stage is stored so that the no-argument doNewC64 can open further runners on it.
    this.primaryStage_ = primaryStage;
            
    doNewC64(primaryStage);

  }

  public void doNewC64(final Stage stage)
  {
    // Runner creation runs through FXUtil.fxRun, with the runner list locked for the whole setup.
    FXUtil.fxRun(() ->
      {
        synchronized (runners_)
        {
          try
          {
            DebugHandler debugger=new DebugHandler(runtimeOperations);

            final C64Runner runner=new C64Runner(threads_,scheduler_,database_,this,stage,debugger);
            // The runner is registered before the debugger and data hookup; an IOException from
            // C64Runner leaves it unregistered.
            runners_.add(runner);
            
            debugger.setRunner(runner.getC64Base(),SimpleLogger.l_);
                     
            // Whenever the runner asks for its binary, the stored build is loaded into it and run.
            runner.setUserData(new UserBinaryProviderI()
            {
              @Override
              public void getData(final DataUserI user)
              {
                doParseTest(user);
              }
            });
          } catch (IOException e)
          {
            e.printStackTrace();
          }
        }
      });
  }

  
  /**
   * Feeds every stored block to the user at its start address, then starts execution at 0xc000;
   * main must have set dataStore first.
   */
  final void doParseTest(final UserBinaryProviderI.DataUserI user)
  {
      dataStore.getData(new MemoryBlockUserI()
      {
        @Override
        public void addBlock(int startAddress, short[] bytes, int blockSize)
        {
          Debug.println("Adding block:",startAddress," (",blockSize,")");
          user.loadBytes(startAddress, blockSize, bytes);
        }
      });
      
      user.executeAt(0xc000);
  }

  @Override
  public final void windowClosing(GeneralRunnerI runner)
  {
    // Removal is by reference, so only this exact runner object is dropped before the emptiness
    // check.
    synchronized (runners_)
    {
      Debug.println("Current runners:",runners_);
      runners_.removeElementByReference(runner);
      if (runners_.isEmpty())
      {
        System.exit(0); // Exit once the last runner has closed.
      }
    }
    
  }

}
