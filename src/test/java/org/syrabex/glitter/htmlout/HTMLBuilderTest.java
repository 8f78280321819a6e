/*
 * Tests the HTML export end to end and in its pieces. Each script-based test builds a project with
 * a default costume and one sprite holding the script. It compiles the project, turns the build
 * into a blueprint, runs HTMLBuilder into the per-test temp folder and reads the written
 * project.js back. It then checks for fragments of the generated JavaScript. Other tests drive the
 * page template, the zip file store and the collider printer directly.
 */
package org.syrabex.glitter.htmlout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.compiled.GAppBuild;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.renoir.simhtml.ColliderBlockRenoir;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

/**
 * Quick Export: a compiled project becomes index.html, support.js, project.js and its image
 * atlas; statements, events and expressions become the JavaScript the support script runs.
 */
class HTMLBuilderTest {

	/**
	 * JUnit gives each test a fresh empty folder, so the project.js that projectJS reads is always
	 * the one the current test just wrote.
	 */
	@TempDir
	File folder;

	/**
	 * Builds preferences backed by a tracker whose methods do nothing; the same kind of PrefsData
	 * is used for both the project and the blueprint build.
	 */
	private static PrefsData prefs() {
		return new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override
			public void notifyOfChange() {
			}

			@Override
			public void disengage() {
			}
		}).getPrefs();
	}

	/**
	 * The sprite is added after ensureCostumesNotEmpty, so every project built here has at least
	 * one costume.
	 */
	private static GlitterProjectBundle project(String script) {
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs());
		project.ensureCostumesNotEmpty();
		project.createNewSprite().setScript(script);
		return project;
	}

	private static GAppBuild compile(GlitterProjectBundle project) throws Exception {
		BasicErrorTracker errors = new BasicErrorTracker();
		// A null build counts as a failed compile; the assertion message is the tracker's
		// collected errors, so a failure shows why the script did not compile.
		GAppBuild build = project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK);
		assertNotNull(build, errors.outputAllToString());
		return build;
	}

	/** The project.js that the HTML build writes for a sprite with this script. */
	private String projectJS(String script) throws Exception {
		return projectJS(project(script));
	}

	private String projectJS(GlitterProjectBundle project) throws Exception {
		// Both loggers are the shared SimpleLogger.l_. The blueprint supplies the sprite, message
		// and scene counts that the builder below is sized with.
		BPProject blueprint = compile(project).buildBluePrintProject(SimpleLogger.l_, SimpleLogger.l_, prefs(), AlgorithmCallback.NULL_CALLBACK);
		// The file name passed here must match the one read back on the next line.
		new HTMLBuilder(blueprint.getNumberOfBaseSprites(), "project.js", 16, blueprint.getNumberOfMessages(), 10, blueprint.getNumberOfScenes())
				.build(blueprint, FileStoreI.createFileSystemBased(folder), SimpleLogger.l_);
		return Files.readString(new File(folder, "project.js").toPath());
	}

	private static void assertContainsAll(String text, String... parts) {
		for (String part : parts) {
			// The message holds the missing fragment and the whole generated text, so a failure
			// shows what was produced instead.
			assertTrue(text.contains(part), part + " in " + text);
		}
	}

	private static String read(File file) throws Exception {
		return Files.readString(file.toPath());
	}

	@Test
	void quickExportWritesThePageItsScriptsAndTheImageAtlas() throws Exception {
		// The hub constructor needs the command list text, which is read from the
		// /commandsinfo.txt test resource.
		String commandInfo = IOTools.readText(new InputStreamReader(HTMLBuilderTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		// Gives the hub its own home inside the temp folder, apart from the export's out folder.
		File home = new File(folder, "home");
		home.mkdirs();
		ApplicationHub hub = new ApplicationHub(home, "glitter.prefs", commandInfo, MessagePopupHandlerI.NULL_HANDLER);
		GlitterProjectBundle project = project("flag {\n  forever {\n    turnRight(15);\n  }\n}\n");
		File out = new File(folder, "out");
		AppProjectData data = project.getBaseData();
		// The export entry is configured on the new child first and only attached by doAddChild
		// afterwards. It gets name "HTML 1", type "html" and a "folder" string pointing at out.
		AppProjectData.ExportsNodeAdder export = data.delayedAddExports();
		PGExportData html = export.getNewChild().setNameValue("HTML 1").setTypeValue("html");
		html.addStringData().setAllValues("folder", out.getPath());
		export.doAddChild();

		CountDownLatch finished = new CountDownLatch(1);
		// doExport signals completion through the last argument. The latch lets the test wait up
		// to 60 seconds, and a timeout fails the assertion.
		hub.doExport(data, compile(project), SimpleLogger.l_, finished::countDown);
		assertTrue(finished.await(60, TimeUnit.SECONDS));

		String index = read(new File(out, "index.html"));
		// The page must load both scripts and size the canvas to the 480 by 360 stage. It must
		// also start at 30 frames per second and wire a flag button; only presence is checked, not
		// order.
		assertContainsAll(index, "<script type=\"text/javascript\" src=\"support.js\"></script>",
				"<script type=\"text/javascript\" src=\"project.js\"></script>", "<canvas id=\"glitter\" width=\"480\" height=\"360\">",
				"glitterStart(480, 360, 30);", "onclick=\"glitterFlag()\"");
		// support.js must be a byte-for-byte copy of the bundled supportjs.txt resource.
		assertEquals(GlitterUtils.readResourceAsText("/html/supportjs.txt"), read(new File(out, "support.js")));
		assertContainsAll(read(new File(out, "project.js")), "class Stage", "rm.setImageAtlas(0, \"bin_0.png\");",
				"currentGeneralHandler.turnRight(15);");
		// ImageIO.read returns null when no reader recognises the file, so this checks that the
		// atlas is a readable image.
		assertNotNull(ImageIO.read(new File(out, "bin_0.png")));
	}

	@Test
	void pageTemplateFillsItsMarkersAndOptionalBlocks() {
		HTMLOutputPageTemplate template = new HTMLOutputPageTemplate();
		// Markers are written as [[-name- and conditional blocks as [[-ifflag-...-]] and
		// [[-iffull-...-]]. The unknown marker is dropped, leaving only the "[x]" after it.
		template.processTemplate("<title>[[-title-</title> by [[-author-\n[[-ifflag-<flag/>-]][[-iffull-<full/>-]]"
				+ "<c w=\"[[-displaywidth-\" h=\"[[-displayheight-\"/>[[-scripts-start([[-width-, [[-height-, [[-fps-);[[-unknown-[x]");
		// With flag on and full screen off, only <flag/> survives. displaywidth and displayheight
		// give 960 and 720, while width, height and fps give 480, 360 and 30.
		assertEquals("<title>Game</title> by Ann\n<flag/><c w=\"960\" h=\"720\"/><js/>start(480, 360, 30);[x]",
				template.createFormed(environment(true, false)));
		// With the switches reversed, only the <full/> block is kept and the rest of the output is
		// identical.
		assertEquals("<title>Game</title> by Ann\n<full/><c w=\"960\" h=\"720\"/><js/>start(480, 360, 30);[x]",
				template.createFormed(environment(false, true)));
	}

	/**
	 * Title, author, sizes and rate are fixed, so the two calls differ only in the flag and
	 * full-screen switches; scripts expand to whatever addScriptImport appends.
	 */
	private static HTMLOutputPageTemplate.TemplateEnvironment environment(boolean flag, boolean full) {
		return new HTMLOutputPageTemplate.TemplateEnvironment() {
			@Override public void addScriptImport(SimpleStringBuffer target) { target.append("<js/>"); }
			@Override public String getProjectTitle() { return "Game"; }
			@Override public String getProjectAuthor() { return "Ann"; }
			@Override public boolean isWithFlag() { return flag; }
			@Override public boolean isWithAuthoFlag() { return true; }
			@Override public boolean isWithFullScreenOption() { return full; }
			@Override public int getDisplayFramesPerSecond() { return 30; }
			@Override public int getViewWidth() { return 480; }
			@Override public int getViewHeight() { return 360; }
			@Override public int getDisplayWidth() { return 960; }
			@Override public int getDisplayHeight() { return 720; }
		};
	}

	@Test
	void statementsAndEventsBecomeCodeBlocksAndListeners() throws Exception {
		// The message jump is the script's first declared message, which is why its listener and
		// its broadcast both use index 0 in the expected output.
		String js = projectJS("message jump;\n"
				+ "flag {\n  goXY(0, 0);\n  forever {\n    if (spriteX > 100) { turnRight(15); } else { turnLeft(5); }\n    spriteX += 3;\n    waitTime(0.5);\n  }\n}\n"
				+ "clicked {\n  broadcast jump;\n}\n"
				+ "key \"a\" {\n  nextCostume();\n  hide();\n  show();\n}\n"
				+ "on jump {\n  repeat (10) { spriteY += 5; }\n}\n");
		// Constant arguments are wrapped in functions, for example waitTime(0.5) becomes
		// function() { return 0.5; }. A forever body that waits becomes a YieldingBlock of a code
		// block and a WaitTimeX.
		assertContainsAll(js,
				// motion and looks
				"currentGeneralHandler.setPosition(0, 0);", "currentGeneralHandler.increaseX(+(3));", "currentSpecifics.nextCostume();",
				"currentGeneralHandler.hideSprite();", "currentGeneralHandler.showSprite();",
				// control
				"if(scratchGreaterThan(currentGeneralHandler.getX(), 100)) {", "currentGeneralHandler.turnRight(15);",
				"} else {", "new ForeverX( new YieldingBlock([new Code1(),new WaitTimeX(function() { return 0.5; } )]), GT_RUNNING )",
				"new RepeatCountContinuousX(function() { return 10; }, function() {", "currentGeneralHandler.increaseY(+(5));",
				// events
				"eventManager.addFlagListener(new EventListener(", "eventManager.addKeyListener(new EventListener(",
				"new KeyEventType(0)", "eventManager.addBroadcastListener(0, new EventListener(",
				"this.defaultSceneEvents_.addClicked(new EventListener(", "currentEventManager.queueBroadcast(0, currentDisplayFrame);");
	}

	@Test
	void expressionsBecomeJavaScript() throws Exception {
		String js = projectJS("var amount = 1.5;\nvar label = \"x\";\nvar flagged = false;\napp String[1..] items = {\"a\", \"b\"};\n"
				+ "flag {\n  amount = random(1, 10);\n  amount = (amount + 2) * (amount - 1);\n  amount = amount / 4;\n  amount = amount % 3;\n"
				+ "  amount = sqrt(amount) + sin(amount) + floor(amount) + round(amount) + abs(amount);\n"
				+ "  flagged = (amount == 2) || (amount != 3) && !(amount < 1) && (amount >= 0);\n"
				+ "  label = join(label, \"y\");\n  amount = stringLength(label);\n  label = sCharAt(label, 1);\n"
				+ "  label = items[2];\n  amount = items.length;\n  amount = mouseX + timer + spriteX;\n"
				+ "  items.add(label);\n  items.removeAt(1);\n}\n");
		// Reading the script variable amount always becomes this getter call, and assigning to it
		// becomes setamountVar.
		String amount = "currentSpecifics.getamountVar()";
		// Addition forces numbers with unary plus, as in ( +a + (+2) ). sin gets toRadians around
		// its argument. Less-than and greater-than go through scratch helpers, while == and !=
		// stay plain JavaScript.
		assertContainsAll(js,
				// numbers
				"currentSpecifics.setamountVar(randomFloat(1, 10));",
				"currentSpecifics.setamountVar((( +" + amount + " + (+2) ) * (" + amount + " - 1)));",
				"currentSpecifics.setamountVar((" + amount + " / 4));", "currentSpecifics.setamountVar(sMod(" + amount + ", 3));",
				"Math.sqrt(" + amount + ")", "Math.sin(toRadians(" + amount + "))", "Math.floor(" + amount + ")",
				"Math.round(" + amount + ")", "Math.abs(" + amount + ")",
				// comparisons and logic
				"currentSpecifics.setflaggedVar(((((" + amount + " == 2) || (" + amount + " != 3)) && (!scratchLessThan(" + amount
						+ ", 1))) && scratchGreaterThanEquals(" + amount + ", 0)));",
				// text
				"currentSpecifics.setlabelVar(stringJoin(currentSpecifics.getlabelVar(),\"y\"));",
				"currentSpecifics.setamountVar(stringLength(currentSpecifics.getlabelVar()));",
				"currentSpecifics.setlabelVar(stringCharAt(currentSpecifics.getlabelVar(), 1));",
				// lists, counted from 1 in scripts and from 0 in JavaScript
				"currentSpecifics.setlabelVar(sGetList(currentSpecifics.getitemsVar(),1));",
				"currentSpecifics.setamountVar(currentSpecifics.getitemsVar().length);",
				"currentSpecifics.getitemsVar().push(currentSpecifics.getlabelVar());", "currentSpecifics.getitemsVar().splice(0,1);",
				// sensing
				"currentGeneralHandler.getLastMouseX()", "currentSpecifics.getTimer()", "currentGeneralHandler.getX()");
	}

	/**
	 * The archive is opened for reading only after store.finish(). The entry must sit under the
	 * folder created on the store, as sounds/pop0.wav.
	 */
	@Test
	void zipExportWritesAFolderFileUnderItsFolder() throws Exception {
		File zip = new File(folder, "out.zip");
		FileStoreI.ZipFileStore store = new FileStoreI.ZipFileStore(new ZipOutputStream(new FileOutputStream(zip)), "");
		store.createFolder("sounds").writeFile("pop0.wav", new byte[] {1});
		store.finish();
		try (ZipFile zipFile = new ZipFile(zip)) {
			assertNotNull(zipFile.getEntry("sounds/pop0.wav"));
		}
	}

	@Test
	void sizeChangesDivideTheWholeValueBy100() throws Exception {
		// items.indexOf("b") is 0-based in JavaScript and gets +1 to count from 1. The whole sum
		// is parenthesised before the division, so "b" at index 1 gives (1+1)/100 = 0.02 rather
		// than 1+1/100.
		String js = projectJS("app String[1..] items = {\"a\", \"b\"};\nflag {\n  changeSize(items.indexOf(\"b\"));\n  setSize(items.indexOf(\"b\"));\n}\n");
		String position = "currentSpecifics.getitemsVar().indexOf(\"b\")+1";
		assertContainsAll(js, "currentGeneralHandler.increaseScale((" + position + ")/100);",
				"currentGeneralHandler.setScale((" + position + ")/100);");
	}

	@Test
	void costumeNameWithQuotesStaysOneStringLiteral() throws Exception {
		GlitterProjectBundle project = project("flag {\n  show();\n}\n");
		// The first current sprite is the one project() created, and its first costume is renamed
		// to a name with double quotes.
		project.getCurrentSprites(false)[0].getGlitterHandlerPeer().getCostumes().getAllCostumeData(false)[0]
				.setCostumeNameValue("Cat \"big\"");
		// The expected text is the JavaScript literal "Cat \"big\"", with the quotes escaped,
		// written as a Java string.
		assertContainsAll(projectJS(project), ", \"Cat \\\"big\\\"\", ");
	}

	@Test
	void backdropReadsTheBackdropName() throws Exception {
		assertContainsAll(projectJS("var label = \"x\";\nflag {\n  label = backdrop;\n}\n"),
				"currentSpecifics.setlabelVar(currentStage.getBackgroundName());");
	}

	@Test
	void costumeAndBackdropIndexesCountFromOneAsInTheRunner() throws Exception {
		// The JavaScript getters count from 0, so each index gets +1; costume 0 in the page reads
		// as 1 in the script.
		assertContainsAll(projectJS("var amount = 0;\nflag {\n  amount = costumeIndex;\n  amount = backdropIndex;\n}\n"),
				"currentSpecifics.setamountVar(( +currentSpecifics.getCostumeIndex() + (+1) ));",
				"currentSpecifics.setamountVar(( +currentSpecifics.getBackgroundIndex() + (+1) ));");
	}

	@Test
	void classicPenHueCallsTheClassicSetter() throws Exception {
		assertContainsAll(projectJS("flag {\n  setPenHue(50);\n}\n"), "currentGeneralHandler.setPenHue(50);");
	}

	@Test
	void colliderLeavesOutADeletedTouchPointAndKeepsTheRest() {
		ColliderBlockRenoir collider = new ColliderBlockRenoir();
		// The first of three touch points is marked for deletion, so only (2, 2) and (3, 3)
		// appear, printed as doubles; the second bracket list stays empty.
		collider.addTouchPointsSubBlock(1, 1).markForDeletion();
		collider.addTouchPointsSubBlock(2, 2);
		collider.addTouchPointsSubBlock(3, 3);
		SimpleStringBufferBasedPrettyPrinter printer = new SimpleStringBufferBasedPrettyPrinter();
		collider.createOutputTo(printer);
		assertEquals("new ColliderSet( [ new TouchPoint(2.0, 2.0),new TouchPoint(3.0, 3.0) ],[  ])", printer.toString());
	}
}
