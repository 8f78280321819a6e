/*
 * A standalone harness that builds an ApplicationHub whose popup handler prints to the debug log.
 * It loads a project chosen by file extension, compiles it, turns the build into a blueprint and
 * writes HTML output into a fixed folder. doRead must run before doCompile, because the loaded
 * project is held in a field that doCompile reads. The testElec methods print voltages, most of
 * them computed from resistor and diode values; they share no state with the compile path.
 */
package org.syrabex.glitter.app;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.htmlout.HTMLBuilder;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;

public class TestGlitter
{
	/**
	 * Fixed absolute locations for the input project and the outputs; PROJECT_JS_FILE_NAME is the
	 * file name passed to HTMLBuilder.
	 */
	public static final String TEST_FILE="/home/user/eclipse-workspace/GlitterX/HTMLTest2.gtr";
	public static final String OUTPUT_FILE_1="/bunnies/XProgramming/source/Glitter/HTMLTest.txt";
	public static final String OUTPUT_FILE_2="/bunnies/XProgramming/glittertest/project.js";
	public static final String TEST_OUTPUT_FOLDER="/bunnies/XProgramming/glittertest/";
	public static final String PROJECT_JS_FILE_NAME="project.js";
	
	private final ApplicationHub hub_;
	
	/**
	 * Set by doRead to whatever the chosen importer returns; doCompile stops early when it is
	 * null.
	 */
	private GlitterProjectBundle currentProject_;
	
	
	public TestGlitter(final ApplicationHub hub)
	{
		hub_=hub;
	}
	
	public static void main(final String[] args) throws IOException
	{
		doTest();
	
	}
	
	public static final void doTest() throws IOException
	{
		final String systemFolderName="/bunnies/XProgramming/glittersystem/";
		Debug.println("Reading system from:",systemFolderName);
		final FileLocator systemFolder=FileLocatorUtils.getDirectoryBased(systemFolderName);
		// The system folder is made to exist before the hub is built.
		systemFolder.ensureDirectoryExists();
		
		final String commandInfoText = IOTools.readText(new InputStreamReader(TestGlitter.class.getResourceAsStream("/commandsinfo.txt")),true);
		
		final ApplicationHub hub=new ApplicationHub(IOTools.getUserHome(),"glitter.prefs",commandInfoText,new MessagePopupHandlerI() {
			
			@Override
			public void newGeneralMessage(final String message)
			{
				Debug.println("Message:"+message);
			}
			
			@Override
			public void errorMessage(final String message)
			{
				Debug.println("Error:"+message);
			}
			
			@Override
			public void newGraphicsMessage(final String message)
			{
				Debug.println("Graphics Message:"+message);
			}
		});
		final TestGlitter test=new TestGlitter(hub);
		Debug.println("About to read");
		test.doRead(TEST_FILE);
		Debug.println("Finished read");
		Debug.println("About to compile");
		test.doCompile();
		Debug.println("Finished compile");
	}
	
 	public GlitterProjectBundle doRead(final String fileName)
	{
		final File file=new File(fileName);

		// The suffix picks the importer: .sb2 and .sb3 go to the Scratch 2 and Scratch 3
		// importers, and any other name is treated as a Glitter project.
		if (fileName.endsWith(".sb2"))
			return currentProject_=hub_.importScratch2Project(file);
		else if (fileName.endsWith(".sb3"))
			return currentProject_=hub_.importScratch3Project(file);
		else
			return currentProject_=hub_.importGlitterAppProject(file);
	}
	
	private final void appendMessage(final String message)
	{
		Debug.println("MESSAGE:",message);
	}
	
	public void doCompile()
	{
		if (currentProject_==null)
		{
			Debug.println("No project!!");
			return;
		}
		
		final BasicErrorTracker errorTracker=new BasicErrorTracker();
		try
		{
			// A null build marks a failed compilation; otherwise the build is turned into a
			// blueprint and then into HTML.
			final GAppBuild result = currentProject_.doCompilationQuiet(errorTracker,AlgorithmCallback.NULL_CALLBACK);
			if (result==null)
			{
				appendMessage("GBuild failed");
			}
			else
			{
				appendMessage("GBuild created");
				appendMessage("About to generate Blueprint ");
				final BPProject bluePrint = result.buildBluePrintProject(SimpleLogger.l_,SimpleLogger.l_,hub_.getPrefs(),AlgorithmCallback.NULL_CALLBACK);
				appendMessage("Blueprint built");
				
				final int maxRerunCount=10;

				// The builder takes the base sprite, message and scene counts from the blueprint,
				// the script file name, a fixed 16 and the rerun limit of 10.
				final HTMLBuilder builder=new HTMLBuilder(bluePrint.getNumberOfBaseSprites(), 
						PROJECT_JS_FILE_NAME, 
													16, 
													bluePrint.getNumberOfMessages(), 
													maxRerunCount, 
													bluePrint.getNumberOfScenes());
				
				final FileLocator targetFolder=FileLocatorUtils.getDirectoryBased(TEST_OUTPUT_FOLDER);
				// Output is written through a file-system-backed store rooted at the test output
				// folder.
				builder.build(bluePrint, FileStoreI.createFileSystemBased(targetFolder), SimpleLogger.DEBUG_LOGGER);
				appendMessage("HTML built");
			}
		}
		catch (AlgorithmHaltedException e)
		{
			// A halted algorithm only prints a note, and an IO failure prints its stack trace;
			// neither is rethrown.
			Debug.println("EH WHAT?");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private final static void testElec()
	{
		final double ra=18000.0;
		final double rb=2200;
		final double rc=120.0;
		final double vd=0.7;
		final double result=-0.0003407557354925776;
		
		Debug.println("RESULT:"+result);
	}
	
	private final static void testElec2()
	{
		final double ra=110000.0;
		final double rb=10000;
		final double rc=1000.0;
		final double vd=0.555717;
		final double vs=20.0;
		final double rt=(ra*rb)/(ra+rb);  // High value resistor made up of resistor on bottom left, and bottom right.
		// vt is the open-circuit voltage of the ra/rb divider: 20*10000/120000 ≈ 1.667, with rt ≈
		// 9166.67.
		final double vt=vs*rb/(ra+rb);
		// Each source is weighted by the other branch's resistance:
		// (1.667*1000+0.5557*9166.67)/(1000+9166.67) ≈ 0.665.
		final double vc=(vt*rc+vd*rt)/(rc+rt);
		
		Debug.println("VC:",vc);
	}
	private final static void testElec3()
	{
		final double ra=5600.0;
		final double rb=5600;
		final double rc=10000.0;
		final double vd=0.6;
		final double vs=5.0;
		final double vb=(vs*rc+vd*rb)/(rb+rc);
		// Rearranges vb as vd plus the rc share of vs-vd; both give 53360/15600 ≈ 3.42.
		final double vb2=vd+((rc/(rb+rc))*(vs-vd));
		final double rt=(ra*rb)/(ra+rb);  // High value resistor made up of resistor on top left, and bottom right.
		// With ra=rb=5600 and vs=5, vt=2.5 and rt=2800, so vc=(25000+1680)/12800=2.084375.
		final double vt=vs*rb/(ra+rb);
		final double vc=(vt*rc+vd*rt)/(rc+rt);
		final double vbx=7.385714285714286;
		
		Debug.println("VC:",vc);
		Debug.println("VBX:",vbx);
		Debug.println("VB:",vb);
		Debug.println("VB2:",vb2);
		final double vbtx=(vt*rc+vd*rt)/(rc+rt);  // By VT
		Debug.println("VBTX:",vbtx);
		
		// Algebraically equal to vbtx and vc, written as vt minus the drop across rt.
		final double vbtx2=vt-(rt*(vt-vd))/(rc+rt);  // By VT
		Debug.println("VBTX2:",vbtx2);
		final double vbxx1=5.336;
		final double vbxx3=56000000.0;
		final double vbxx4=143360000.0;
		final double vbxx=2.084375;
		
		Debug.println("VBXX:",vbxx);
		final double cat=2.084375;
		Debug.println("Cat:"+cat);
	}
}
