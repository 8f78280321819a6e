/*
 * Writes small .sb2 zip archives by hand, each a project.json string plus blank PNG layers, and
 * opens them through one shared ApplicationHub to check the Glitter project that results. The hub
 * is built once for the class from a temporary home folder and the commandsinfo.txt resource,
 * after the JavaFX thread has been started. Most tests pass only the sprite's Scratch 2 scripts to
 * translate, which imports the archive and returns the first sprite's script with whitespace
 * collapsed; assertContainsAll then looks for each expected fragment. Other tests inspect the
 * stage, costumes and variable declarations directly, or compile the imported project.
 */
package org.syrabex.glitter.s2import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;

import onion.fx.FXTestSupport;

/**
 * Open File on a Scratch 2 file: the stage, sprites, costumes, variables and scripts of a small
 * .sb2 become a Glitter project, and each Scratch 2 block family is translated to Glitter script.
 */
class Scratch2ImporterTest {

	@TempDir
	static File folder;

	/**
	 * Set once in startHub and shared by every test.
	 */
	private static ApplicationHub hub;

	@BeforeAll
	static void startHub() throws Exception {
		// The hub announces an opened project on the JavaFX thread.
		FXTestSupport.onFX(() -> null);
		// The hub's home folder is created before the hub is constructed on it.
		File home = new File(folder, "home");
		home.mkdirs();
		// Loads the command descriptions from the classpath root; if the resource is missing,
		// getResourceAsStream returns null and the class setup fails here.
		String commandInfo = IOTools.readText(new InputStreamReader(Scratch2ImporterTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		hub = new ApplicationHub(home, "glitter.prefs", commandInfo, MessagePopupHandlerI.NULL_HANDLER);
	}

	/**
	 * A new TYPE_INT_RGB image starts with every pixel zero, so this encodes an all-black PNG of
	 * the given size.
	 */
	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * A project whose one sprite "Cat" has the costumes cat (layer 2) and dot (layer 3), dot
	 * shown, and the given scripts; the stage holds score, the list items and a flag script.
	 */
	private static File sb2(String name, String spriteScripts) throws Exception {
		// The default speed of 3 is an integer, and the import declares it as scratch int speed =
		// 3.
		return sb2(name, "3", spriteScripts);
	}

	/** As above, with the given value for the sprite's variable speed. */
	private static File sb2(String name, String speed, String spriteScripts) throws Exception {
		// Layer IDs in the JSON name the zip entries written below: penLayerID 0 and baseLayerID 1
		// for the stage, and 2 and 3 for the cat and dot costumes. speed is spliced in as raw
		// JSON, so an argument such as 1.5 arrives as a number, not as a string.
		String json = "{\"objName\": \"Stage\", \"variables\": [{\"name\": \"score\", \"value\": 0, \"isPersistent\": false}],"
				+ " \"lists\": [{\"listName\": \"items\", \"contents\": [\"a\", \"b\"], \"isPersistent\": false, \"x\": 5, \"y\": 5,"
				+ "   \"width\": 100, \"height\": 100, \"visible\": false}],"
				+ " \"scripts\": [[10, 10, [[\"whenGreenFlag\"], [\"setVar:to:\", \"score\", 0], [\"broadcast:\", \"go\"]]]],"
				+ " \"sounds\": [], \"currentCostumeIndex\": 0, \"penLayerID\": 0, \"tempoBPM\": 60, \"videoAlpha\": 0.5,"
				+ " \"costumes\": [{\"costumeName\": \"backdrop1\", \"baseLayerID\": 1, \"bitmapResolution\": 1,"
				+ "   \"rotationCenterX\": 240, \"rotationCenterY\": 180}],"
				+ " \"children\": [{\"objName\": \"Cat\", \"variables\": [{\"name\": \"speed\", \"value\": " + speed + ", \"isPersistent\": false}],"
				+ "   \"scripts\": [" + spriteScripts + "], \"sounds\": [],"
				+ "   \"costumes\": [{\"costumeName\": \"cat\", \"baseLayerID\": 2, \"bitmapResolution\": 1, \"rotationCenterX\": 20, \"rotationCenterY\": 15},"
				+ "     {\"costumeName\": \"dot\", \"baseLayerID\": 3, \"bitmapResolution\": 1, \"rotationCenterX\": 10, \"rotationCenterY\": 10}],"
				+ "   \"currentCostumeIndex\": 1, \"scratchX\": -100, \"scratchY\": 50, \"scale\": 1, \"direction\": 90,"
				+ "   \"rotationStyle\": \"normal\", \"isDraggable\": false, \"indexInLibrary\": 1, \"visible\": true}],"
				+ " \"info\": {\"spriteCount\": 1}}";
		File file = new File(folder, name);
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file))) {
			// Entry i of names gets the bytes in data[i]. Each image fits the layer that points at
			// it: 480 by 360 for the two stage layers, 40 by 30 for cat (rotation center 20, 15)
			// and 20 by 20 for dot (rotation center 10, 10).
			String[] names = {"project.json", "0.png", "1.png", "2.png", "3.png"};
			byte[][] data = {json.getBytes("UTF-8"), png(480, 360), png(480, 360), png(40, 30), png(20, 20)};
			for (int i = 0; i < names.length; i++) {
				zos.putNextEntry(new ZipEntry(names[i]));
				zos.write(data[i]);
			}
		}
		return file;
	}

	/** The sprite script for the given scripts, with whitespace runs made single spaces. */
	private static String translate(String name, String spriteScripts) throws Exception {
		// Sprite index 0 is the only sprite in the archive, Cat.
		GlitterProjectBundle project = hub.importScratch2Project(sb2(name, spriteScripts));
		// Each whitespace run becomes a single space, so expected fragments need not match the
		// generator's line breaks or indentation. The spacing inside a fragment must still match
		// exactly, as in flag { goXY(1, 2);.
		return project.getCurrentSprites(false)[0].getGlitterHandlerPeer().getScript().replaceAll("\\s+", " ");
	}

	private static void assertContainsAll(String script, String... parts) {
		for (String part : parts) {
			// The failure message names the missing fragment and shows the whole script.
			assertTrue(script.contains(part), part + " in " + script);
		}
	}

	@Test
	void openFileImportsStageSpritesCostumesVariablesAndScripts() throws Exception {
		// Two sprite scripts: a green-flag script that moves forward by speed + 2, and a receiver
		// for the go broadcast that the stage script sends.
		GlitterProjectBundle project = hub.importScratch2Project(sb2("job.sb2",
				"[10, 10, [[\"whenGreenFlag\"], [\"forward:\", [\"+\", [\"readVariable\", \"speed\"], 2]]]],"
						+ "[10, 200, [[\"whenIReceive\", \"go\"], [\"turnRight:\", 15]]]"));

		// The stage has one costume entry, backdrop1, and the import keeps exactly that one.
		assertEquals(1, project.getPrimaryStage().getBaseData().getCostumes().getCostumesCount(false));
		String stage = project.getPrimaryStage().getScript();
		// Stage variables and lists are declared in the stage script, and the broadcast name go
		// becomes both a message declaration and a broadcast statement.
		assertTrue(stage.contains("scratch int score = 0;") && stage.contains("String[1..] items = {")
				&& stage.contains("message go;") && stage.contains("broadcast go;"), stage);

		PGSpriteData cat = project.getCurrentSprites(false)[0];
		assertEquals("Cat", cat.getSpriteBaseNameValue());
		// Costumes keep their order, so costume numbers stay those of the file.
		PGCostumeInfoData[] costumes = cat.getCostumes().getCostumes(false);
		assertEquals(2, costumes.length);
		assertEquals("cat", costumes[0].getCostumeNameValue());
		assertEquals("dot", costumes[1].getCostumeNameValue());

		String script = cat.getGlitterHandlerPeer().getScript();
		// A readVariable of a sprite variable becomes this.speed, and the + block becomes a sum in
		// parentheses.
		assertTrue(script.contains("scratch int speed = 3;") && script.contains("forward((this.speed+2));")
				&& script.contains("on go {") && script.contains("turnRight(15);"), script);

		BasicErrorTracker errors = new BasicErrorTracker();
		// The imported scripts must also compile, not only produce the expected text.
		assertNotNull(project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK), errors.outputAllToString());
	}

	@Test
	void motionAndLooksBlocksBecomeGlitterCalls() throws Exception {
		// changeXposBy: becomes a += on spriteX. glideSecs:toX:y:elapsed:from: moves its seconds
		// from first place to last, so (1, 5, 6) gives glideTo(5, 6, 1).
		assertContainsAll(translate("p1.sb2", "[10, 10, [[\"whenGreenFlag\"], [\"gotoX:y:\", 1, 2], [\"changeXposBy:\", 3],"
				+ " [\"ypos:\", 4], [\"heading:\", 45], [\"glideSecs:toX:y:elapsed:from:\", 1, 5, 6], [\"turnLeft:\", 15],"
				+ " [\"show\"], [\"hide\"], [\"lookLike:\", \"dot\"], [\"changeSizeBy:\", 10], [\"setSizeTo:\", 50], [\"say:\", \"hi\"],"
				+ " [\"comeToFront\"], [\"changeGraphicEffect:by:\", \"ghost\", 25], [\"bounceOffEdge\"], [\"nextCostume\"]]]"),
				"flag { goXY(1, 2); spriteX += 3; spriteY = 4; setHeading(45); glideTo(5, 6, 1); turnLeft(15);",
				"show(); hide(); costume = \"dot\"; changeSize(10); setSize(50); say(\"hi\"); toFront(); effect.ghost += 25; checkEdgeBounce(); nextCostume(); }");
	}

	@Test
	void controlBlocksBecomeGlitterStatements() throws Exception {
		// doIfElse takes a condition and then two stacks. The special targets _edge_ and _myself_
		// become touchingEdge() and this.clone(), and the second script is a clone handler holding
		// deleteClone.
		assertContainsAll(translate("p2.sb2", "[10, 10, [[\"whenGreenFlag\"], [\"wait:elapsed:from:\", 1],"
				+ " [\"doRepeat\", 3, [[\"forward:\", 2]]], [\"doIfElse\", [\"mousePressed\"], [[\"nextCostume\"]], [[\"hide\"]]],"
				+ " [\"doWaitUntil\", [\"keyPressed:\", \"space\"]], [\"doUntil\", [\"touching:\", \"_edge_\"], [[\"forward:\", 1]]],"
				+ " [\"createCloneOf\", \"_myself_\"], [\"doForever\", [[\"stopScripts\", \"this script\"]]]]],"
				+ "[10, 300, [[\"whenCloned\"], [\"deleteClone\"]]]"),
				"waitTime(1);", "repeat(3) { forward(2); }", "if(isMousePressed()) { nextCostume(); } else { hide(); }",
				"waitUntil(sKeyPressed(\"space\"));", "repeat until (touchingEdge()) { forward(1); }", "this.clone();", "forever { stop(); }",
				"cloned { delete; }");
	}

	@Test
	void operatorBlocksBecomeGlitterExpressions() throws Exception {
		// Nested operator blocks are translated from the inside out, with each binary block in
		// parentheses: ["*", speed, 2] gives (this.speed*2), and the whole sum is
		// ((this.speed*2)+(sqrt(randomInt(1, 10))%7)). score is a stage variable, so it is read
		// without the this. prefix.
		assertContainsAll(translate("p3.sb2", "[10, 10, [[\"whenGreenFlag\"],"
				+ " [\"setVar:to:\", \"speed\", [\"+\", [\"*\", [\"readVariable\", \"speed\"], 2], [\"%\", [\"computeFunction:of:\", \"sqrt\", [\"randomFrom:to:\", 1, 10]], 7]]],"
				+ " [\"setVar:to:\", \"speed\", [\"concatenate:with:\", \"a\", [\"letter:of:\", 1, [\"rounded\", [\"/\", 9, [\"readVariable\", \"speed\"]]]]]],"
				+ " [\"doIf\", [\"&\", [\"<\", [\"readVariable\", \"speed\"], 5], [\"not\", [\"=\", [\"readVariable\", \"score\"], 50]]], [[\"hide\"]]]]]"),
				"this.speed = ((this.speed*2)+(sqrt(randomInt(1, 10))%7));",
				"this.speed = (\"a\"+round((9/this.speed)).sCharAt(index: 1, first: 1));",
				"if(((this.speed<5)&&!((score==50)))) { hide(); }");
	}

	@Test
	void dataEventAndProcedureBlocksBecomeGlitterScript() throws Exception {
		// procDef "jump %n" declares the parameter height with default 1, which gives block
		// jump(double height=1.0). call passes 7 as jump(7), getParam reads height as a plain
		// name, and doBroadcastAndWait becomes broadcast go....
		assertContainsAll(translate("p4.sb2", "[10, 10, [[\"whenClicked\"], [\"changeVar:by:\", \"score\", 2],"
				+ " [\"append:toList:\", \"c\", \"items\"], [\"deleteLine:ofList:\", 1, \"items\"],"
				+ " [\"setVar:to:\", \"speed\", [\"getLine:ofList:\", 2, \"items\"]], [\"setVar:to:\", \"speed\", [\"lineCountOfList:\", \"items\"]],"
				+ " [\"doBroadcastAndWait\", \"go\"]]],"
				+ "[10, 300, [[\"whenKeyPressed\", \"left arrow\"], [\"setVar:to:\", \"speed\", [\"mouseX\"]]]],"
				+ "[10, 400, [[\"whenGreenFlag\"], [\"timerReset\"], [\"setVar:to:\", \"speed\", [\"timer\"]], [\"call\", \"jump %n\", 7]]],"
				+ "[10, 500, [[\"procDef\", \"jump %n\", [\"height\"], [1], false], [\"changeYposBy:\", [\"getParam\", \"height\", \"r\"]]]]"),
				"clicked { score += 2; items.add(\"c\"); items.removeAt(1); this.speed = items[2]; this.speed = items.length; broadcast go...; }",
				"key \"left arrow\" { this.speed = mouseX; }", "flag { resetTimer(); this.speed = timer; jump(7); }",
				"block jump(double height=1.0) { spriteY += height; }");
	}

	@Test
	void rotationStyleBlocksKeepTheirStyle() throws Exception {
		// Each rotation style string maps to a call of its own: left-right gives
		// makeLeftRightRotate and don't rotate gives makeNoRotate.
		assertContainsAll(translate("p5.sb2", "[10, 10, [[\"whenGreenFlag\"], [\"setRotationStyle\", \"left-right\"],"
				+ " [\"setRotationStyle\", \"don't rotate\"]]]"), "flag { makeLeftRightRotate(); makeNoRotate(); }");
	}

	@Test
	void fractionalVariableUsedAsCountKeepsItsRoundedValue() throws Exception {
		// speed is 1.5 and is used as a repeat count. The import declares it as int with 1.5
		// rounded to 2, and the project still compiles.
		GlitterProjectBundle project = hub.importScratch2Project(sb2("p6.sb2", "1.5",
				"[10, 10, [[\"whenGreenFlag\"], [\"doRepeat\", [\"readVariable\", \"speed\"], [[\"forward:\", 2]]]]]"));
		String script = project.getCurrentSprites(false)[0].getGlitterHandlerPeer().getScript();
		assertTrue(script.contains("scratch int speed = 2;"), script);
		BasicErrorTracker errors = new BasicErrorTracker();
		assertNotNull(project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK), errors.outputAllToString());
	}

	@Test
	void distanceInArithmeticKeepsTheVariableANumber() throws Exception {
		// Runs once with the sprite's own name and once with _mouse_, each under its own archive
		// name.
		for (String target : new String[] {"Cat", "_mouse_"}) {
			GlitterProjectBundle project = hub.importScratch2Project(sb2("p7" + target + ".sb2", "1.5", "[10, 10, [[\"whenGreenFlag\"],"
					+ " [\"setVar:to:\", \"speed\", [\"*\", [\"distanceTo:\", \"" + target + "\"], [\"readVariable\", \"speed\"]]]]]"));
			String script = project.getCurrentSprites(false)[0].getGlitterHandlerPeer().getScript();
			// When speed is multiplied by a distance it stays double and keeps 1.5, unlike the
			// repeat count case above, where it became int.
			assertTrue(script.contains("scratch double speed = 1.5;"), script);
		}
	}
}
