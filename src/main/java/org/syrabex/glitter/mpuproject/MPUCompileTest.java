/*
 * Builds a small in-memory design and compiles it with the MPU compiler taken from an
 * ApplicationHub, then dumps the compiled byte data store. The design has two global byte
 * variables, two text constants, eight main statements and two start threads. main reads a
 * command-info text resource, makes sure the default system folder exists, builds the hub with a
 * popup handler that prints through Debug, and asks the hub for the compiler. createData builds
 * the design through MLGDesignBuilder, calling createRepeatCountThread once for each start thread.
 * The JDataBuilderI callback registers the result under the name "data". Failures are reported
 * only by printing: a null builder, a JExecutionFailedException, or a halted or IO error.
 */
package org.syrabex.glitter.mpuproject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import javafx.stage.Stage;

import org.syrabex.glitter.app.StartGlitter;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.zenroren.normal.BooleanVariableRecord;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteVariableRecord;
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
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.thread.TaskScheduler;
import org.syrabex.solar.thread.ThreadPool;

public class MPUCompileTest {
    private Stage primaryStage_;
    /**
     * main resolves this name against the current working directory.
     */
    public final static String PREFS_FILE = "mpu.settings";
    private final TaskScheduler scheduler_;
    private final ThreadPool threads_ = new ThreadPool();

    /**
     * Field initializers run before the constructor body, so threads_ is already built when the
     * scheduler is given it.
     */
    public MPUCompileTest() {
        scheduler_ = new TaskScheduler(threads_);
    }

    public final static void main(String[] args) throws IOException {
        BasicErrorTracker errorTracker = new BasicErrorTracker();
        File prefs = new File(PREFS_FILE);

        if (errorTracker.isHadError()) {
            errorTracker.outputAllToSystemOut();
        }

        try {
            // The resource path is resolved from the classpath root through StartGlitter's class.
            // If the resource is absent, getResourceAsStream returns null and the
            // InputStreamReader constructor throws a NullPointerException, which neither catch
            // below handles.
            String commandInfoText = IOTools.readText(new InputStreamReader
                    (StartGlitter.class.getResourceAsStream
                            ("/commandsinfo.txt")), true);
            FileLocator systemFolder = FileLocatorUtils.getDefault();
            systemFolder.ensureDirectoryExists();
            // The handler sends general and error popups to Debug with distinguishing prefixes,
            // and discards graphics messages.
            ApplicationHub hub = new ApplicationHub(IOTools.getUserHome(),
                    "glitter.prefs", commandInfoText, new
                    MessagePopupHandlerI() {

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
            JProjectBuild mpuBuilder = hub.getMPUCompiler();
            // getMPUCompiler can return null, and then nothing is compiled.
            if (mpuBuilder == null) {
                Debug.println("Null builder");
            } else {
                // NULL_CALLBACK means the build reports no progress and gets no halt requests from
                // here.
                AlgorithmCallback callback = AlgorithmCallback.NULL_CALLBACK;
                final String dataName = "data";
                // The design is built once, before execution, and held in a final local so the
                // anonymous JDataBuilderI can capture it. The build then asks that builder for its
                // data.
                final GRuntimeObject data = createData();
                try {
                    // JExecutionFailedException is handled right here. An AlgorithmHaltedException
                    // from the build falls through to the outer catch.
                    JProjectBuild.ExecuteResult executeResult = mpuBuilder.execute(
                            true, callback, new JDataBuilderI() {

                                @Override
                                public void createData(JDataTargetI
                                                               projectEnvironment) {
                                    projectEnvironment.addDesignData
                                            (dataName, data);
                                }

                            }
                    );
                    // Reached only when execute returns normally, so the result is known to exist.
                    ByteDataStore dataStore = executeResult.getDataStore();
                    dataStore.dumpBlocks();
                } catch (JExecutionFailedException e) {
                    Debug.println("Failed compilation");
                }

            }
        } catch (AlgorithmHaltedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills a start thread with three statements in order: a poke, a repeat loop whose single body
     * statement prints textToOutput, and a second poke. For example, a loopCount of 10 with the
     * "CAT DOG IS MOO " constant prints that text ten times between the two pokes. Both threads
     * built here get the same attributes ("Test1", 100, 100).
     */
    private final static void createRepeatCountThread(GeneralThreadRecord
                                                              thread1, TextConstantRecord textToOutput, int loopCount) {
        thread1.setAllAttributes("Test1", 100, 100);
        // The group count must equal the number of index++ uses below. Each of the three slots is
        // set exactly once.
        StatementGroup[] threadStatements = thread1.createStatementsGroups(3);
        int index = 0;
        StatementGroup.PokeClass poke = threadStatements[index++].setAsPokeClass();
        poke.createAddressGroup().setAsValueClass().setAllAttributes(53281);
        poke.createValueGroup().setAsValueClass().setAllAttributes(2);
        StatementGroup.RepeatByteClass repeatLoop = threadStatements[index++].setAsRepeatByteClass();
        // The loop body has one slot, filled by the print statement.
        StatementGroup[] loopStatements = repeatLoop.createCodeGroups(1);
        // The count is a ByteExpressionGroup holding a constant; callers pass 10 and 5.
        ByteExpressionGroup count = repeatLoop.createCountGroup();
        count.setAsValueClass().setAllAttributes(loopCount);
        boolean doPrint = true;
        StatementGroup.PrintTextClass print = loopStatements[0].setAsPrintTextClass();
        print.setCRecord(textToOutput);



        StatementGroup.PokeClass poke1 = threadStatements[index++].setAsPokeClass();
        poke1.createAddressGroup().setAsValueClass().setAllAttributes(53280);
        poke1.createValueGroup().setAsValueClass().setAllAttributes(3);

        Debug.println(new Object[]{"Thread test:", thread1.getBaseValueX()});
    }

    /**
     * Builds the project details in this order: global variables, then text constants, then start
     * threads, then the main statements. It returns the builder's object value, which holds the
     * whole design.
     */
    private final static GRuntimeObject createData() {
        MLGDesignBuilder builder = new MLGDesignBuilder();
        ProjectDetailsRecord details = builder.createDetailsRecord();
        details.setAllAttributes("Test project");
        ByteVariableRecord catVar = new ByteVariableRecord(new GRuntimeValue
                ()).setAllAttributes("cat", 10);
        ByteVariableRecord dogVar = new ByteVariableRecord(new GRuntimeValue
                ()).setAllAttributes("dog", 20);
        details.setGlobalByteVariablesRecords(new ByteVariableRecord[]{catVar, dogVar});
        // The boolean and short global lists are set to empty arrays rather than left unset.
        details.setGlobalBooleanVariablesRecords(new BooleanVariableRecord[0]);
        details.setGlobalShortVariablesRecords(new UShortVariableRecord[0]);
        Debug.println(new Object[]{"CAT:", catVar.getBaseValueX()});
        TextConstantRecord[] textConstants = details
                .createTextConstantsRecords(2);
        TextConstantRecord catDog = textConstants[0];
        catDog.setAllAttributes("CAT DOG IS MOO ");
        TextConstantRecord zebraText = textConstants[1];
        zebraText.setAllAttributes(" -ZEBRA-");
        // Eight slots, filled in order by index++ below as indexes 0 through 7.
        StatementGroup[] statements = details.createStatementsGroups(8);
        GeneralThreadRecord[] startThreads = details.createStartThreadsRecords(2);
        // The first thread prints the cat text 10 times; the second prints the zebra text 5 times.
        createRepeatCountThread(startThreads[0], catDog, 10);
        createRepeatCountThread(startThreads[1], zebraText, 5);
        Debug.println(new Object[]{"Statements test:", statements[0].getBaseValueX()});
        int index = 0;
        StatementGroup.PokeClass
                poke = statements[index++].setAsPokeClass();
        poke.createAddressGroup().setAsValueClass().setAllAttributes(53281);
        poke.createValueGroup().setAsValueClass().setAllAttributes(15);

        // The store assigns 67 to catVar. It sits before print3, which reads catVar, in statement
        // order.
        StatementGroup.SetByteVariableClass
                store = statements[index++].setAsSetByteVariableClass();
        store.setVariableRecord(catVar);
        store.createValueGroup().setAsValueClass().setAllAttributes(67);

        StatementGroup.PokeClass poke1 = statements[index++].setAsPokeClass();
        poke1.createAddressGroup().setAsValueClass().setAllAttributes(53280);
        poke1.createValueGroup().setAsValueClass().setAllAttributes(4);
        StatementGroup.PrintByteClass print = statements[index++].setAsPrintByteClass();


        // The char literal widens to the int 65.
        print.createValueGroup().setAsValueClass().setAllAttributes('A');
        StatementGroup.PrintByteClass print2 = statements[index++].setAsPrintByteClass();
        print2.createValueGroup().setAsValueClass().setAllAttributes('B');
        StatementGroup.PrintByteClass print3 = statements[index++].setAsPrintByteClass();
        // This print reads catVar's value instead of a constant, so it depends on the earlier
        // store statement.
        print3.createValueGroup().setAsGetByteVarClass().setVariableRecord(catVar);

        statements[index++].setAsPrintNewLineClass();
        StatementGroup.PrintTextClass print4 = statements[index++].setAsPrintTextClass();

        print4.setCRecord(catDog);
        Debug.println(new Object[]{"Data result:",
                builder.getObjectValue()});
        Debug.println(new Object[]{"Data result2:", details.getBaseValueX()});
        // This is the same object value logged above.
        return builder.getObjectValue();
    }

}
