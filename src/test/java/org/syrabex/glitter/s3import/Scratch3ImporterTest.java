/*
 * Builds small Scratch 3 archives in a temporary folder, imports them through a shared
 * ApplicationHub and checks the Glitter project and script text that result. The string helpers
 * compose project.json: block, menu, num, in, cond and var emit JSON fragments, sprite and project
 * wrap them around a fixed stage, and sb3 zips the result with one SVG backdrop, two PNG costumes
 * and one WAV sound. The asset entry names match the md5ext values the JSON gives. translate
 * collapses whitespace so each expected statement can be matched as a substring. startHub runs
 * once before any test and fills the static hub and prefs that all tests share, so each test
 * writes its archive under its own file name.
 */
package org.syrabex.glitter.s3import;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.hub.MessagePopupHandlerI;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.walnut.prefs.base.PreferencesAccessDatabase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

import onion.fx.FXTestSupport;

/**
 * Open File on a Scratch 3 file: the stage, sprites, costumes, sounds, variables and scripts of a
 * small .sb3 become a Glitter project, and each Scratch block family is translated to Glitter
 * script.
 */
class Scratch3ImporterTest {

	/**
	 * Static, so one folder is shared by every test in the class; archives keep distinct names so
	 * one test's file never replaces another's.
	 */
	@TempDir
	static File folder;

	/**
	 * Created once in startHub; open and the sprite import go through it, so it must exist before
	 * any test runs.
	 */
	private static ApplicationHub hub;

	/**
	 * A preferences record, used only where a test builds a project bundle and its import settings
	 * without the hub.
	 */
	private static PrefsData prefs;

	/**
	 * Runs once, in this order: the JavaFX step, then the home folder the hub is given, then the
	 * command info the hub is built from.
	 */
	@BeforeAll
	static void startHub() throws Exception {
		// The hub announces an opened project on the JavaFX thread.
		FXTestSupport.onFX(() -> null);
		// The hub's home is inside the temporary folder, so whatever the hub keeps under its home
		// stays there; the mkdirs result is ignored because the folder is new.
		File home = new File(folder, "home");
		home.mkdirs();
		// The command descriptions come from the test classpath; if the resource is missing,
		// getResourceAsStream returns null and setup fails here, before the hub is built.
		String commandInfo = IOTools.readText(new InputStreamReader(Scratch3ImporterTest.class.getResourceAsStream("/commandsinfo.txt")), true);
		hub = new ApplicationHub(home, "glitter.prefs", commandInfo, MessagePopupHandlerI.NULL_HANDLER);
		// The tracker's callbacks do nothing, so changes to these preferences are reported
		// nowhere; only getPrefs of this database is kept.
		prefs = new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override
			public void notifyOfChange() {
			}

			@Override
			public void disengage() {
			}
		}).getPrefs();
	}

	/**
	 * Encodes a blank image of the given size. Every pixel of a new TYPE_INT_RGB image is zero, so
	 * only the size matters. For example, the 40 by 30 cat costume has its rotation centre 20, 15
	 * in its middle.
	 */
	static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * The format is 22050 Hz, 16-bit, mono, signed and little-endian, so each frame is 2 bytes.
	 * The 400 zero bytes therefore make exactly the 200 frames given as the stream length, which
	 * matches the pop sound's rate and sampleCount in the sprite JSON.
	 */
	static byte[] wav() throws Exception {
		AudioFormat format = new AudioFormat(22050, 16, 1, true, false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[400]), format, 200), AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}

	/**
	 * Always writes project.json first, then reads the remaining arguments as name, bytes pairs:
	 * an odd count throws ArrayIndexOutOfBoundsException and a wrong type throws
	 * ClassCastException. A second call with the same name overwrites the earlier archive.
	 */
	static File zip(String name, String projectJson, Object... entries) throws Exception {
		File file = new File(folder, name);
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(file))) {
			zos.putNextEntry(new ZipEntry("project.json"));
			zos.write(projectJson.getBytes("UTF-8"));
			for (int i = 0; i < entries.length; i += 2) {
				zos.putNextEntry(new ZipEntry((String) entries[i]));
				zos.write((byte[]) entries[i + 1]);
			}
		}
		return file;
	}

	/**
	 * The backdrop's 480 by 360 size and view box put the stage costume's rotation centre 240, 180
	 * at its middle.
	 */
	private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"480\" height=\"360\" viewBox=\"0 0 480 360\">"
			+ "<path d=\"M 0 0 L 480 0 L 480 360 L 0 360 Z\" fill=\"#3080ff\"/></svg>";

	/**
	 * The stage declares variable score, list items and broadcast go, each with its id. Its one
	 * flag script has set and broadcast blocks that refer to them by those ids, and the full
	 * import test expects all of these in the stage script.
	 */
	private static final String STAGE = """
			{"isStage": true, "name": "Stage", "variables": {"vs": ["score", 0]}, "lists": {"li": ["items", ["a", "b"]]},
			 "broadcasts": {"bg": "go"}, "currentCostume": 0, "sounds": [], "volume": 100, "layerOrder": 0,
			 "costumes": [{"assetId": "back", "name": "backdrop1", "bitmapResolution": 1, "md5ext": "back.svg", "dataFormat": "svg",
			   "rotationCenterX": 240, "rotationCenterY": 180}],
			 "blocks": {
			  "s1": {"opcode": "event_whenflagclicked", "next": "s2", "parent": null, "inputs": {}, "fields": {}, "shadow": false, "topLevel": true, "x": 0, "y": 0},
			  "s2": {"opcode": "data_setvariableto", "next": "s3", "parent": "s1", "inputs": {"VALUE": [1, [10, "0"]]},
			         "fields": {"VARIABLE": ["score", "vs"]}, "shadow": false, "topLevel": false},
			  "s3": {"opcode": "event_broadcast", "next": null, "parent": "s2", "inputs": {"BROADCAST_INPUT": [1, [11, "go", "bg"]]},
			         "fields": {}, "shadow": false, "topLevel": false}}}""";

	/**
	 * A sprite named Cat with local variable speed set to 3, costumes cat and dot (dot with
	 * bitmapResolution 2) and the sound pop. blocks is spliced in verbatim, so it must be
	 * comma-separated JSON members, or empty for a sprite with no scripts.
	 */
	private static String sprite(String blocks) {
		return "{\"isStage\": false, \"name\": \"Cat\", \"variables\": {\"vp\": [\"speed\", 3]}, \"lists\": {}, \"broadcasts\": {},"
				+ " \"currentCostume\": 0, \"volume\": 100, \"layerOrder\": 1, \"visible\": true, \"x\": 10, \"y\": 20, \"size\": 100,"
				+ " \"direction\": 90, \"draggable\": false, \"rotationStyle\": \"all around\","
				+ " \"costumes\": [{\"assetId\": \"cat\", \"name\": \"cat\", \"bitmapResolution\": 1, \"md5ext\": \"cat.png\", \"dataFormat\": \"png\","
				+ "   \"rotationCenterX\": 20, \"rotationCenterY\": 15},"
				+ "  {\"assetId\": \"dot\", \"name\": \"dot\", \"bitmapResolution\": 2, \"md5ext\": \"dot.png\", \"dataFormat\": \"png\","
				+ "   \"rotationCenterX\": 10, \"rotationCenterY\": 10}],"
				+ " \"sounds\": [{\"assetId\": \"pop\", \"name\": \"pop\", \"dataFormat\": \"wav\", \"rate\": 22050, \"sampleCount\": 200, \"md5ext\": \"pop.wav\"}],"
				+ " \"blocks\": {" + blocks + "}}";
	}

	static String project(String spriteBlocks) {
		// The stage comes first in targets, ahead of the single sprite.
		return "{\"targets\": [" + STAGE + ", " + sprite(spriteBlocks) + "], \"monitors\": [], \"extensions\": [], \"meta\": {\"semver\": \"3.0.0\"}}";
	}

	/** A top-level or chained block. */
	static String block(String id, String opcode, String next, String parent, String inputs, String fields) {
		// A block is top level exactly when parent is null, and only then does it get the x and y
		// a top-level script carries. Inputs and fields are spliced in verbatim, and ref writes a
		// null next as JSON null, which ends the stack.
		return "\"" + id + "\": {\"opcode\": \"" + opcode + "\", \"next\": " + ref(next) + ", \"parent\": " + ref(parent)
				+ ", \"inputs\": {" + inputs + "}, \"fields\": {" + fields + "}, \"shadow\": false, \"topLevel\": " + (parent == null)
				+ (parent == null ? ", \"x\": 0, \"y\": 0" : "") + "}";
	}

	/**
	 * Quotes an id, or writes the JSON literal null when there is none.
	 */
	private static String ref(String id) {
		return id == null ? "null" : "\"" + id + "\"";
	}

	private static File sb3(String name, String spriteBlocks) throws Exception {
		// Each asset is stored under the md5ext its costume or sound names, so the importer finds
		// back.svg, cat.png, dot.png and pop.wav.
		return zip(name, project(spriteBlocks), "back.svg", SVG.getBytes("UTF-8"), "cat.png", png(40, 30), "dot.png", png(20, 20), "pop.wav", wav());
	}

	/** Imports as Open File's worker does, through the hub. */
	private static GlitterProjectBundle open(File file) {
		return hub.importScratch3Project(file);
	}

	private static String spriteScript(GlitterProjectBundle project) {
		// Exactly one sprite is expected, so an import that adds or loses a sprite fails here
		// instead of checking the wrong script.
		PGSpriteData[] sprites = project.getCurrentSprites(false);
		assertEquals(1, sprites.length);
		return sprites[0].getGlitterHandlerPeer().getScript();
	}

	/** The sprite script for the given blocks, with whitespace runs made single spaces. */
	private static String translate(String name, String spriteBlocks) throws Exception {
		// For example, a repeat body spread over several indented lines reads as repeat(3) {
		// Glitter.forward(2); }, so expected text uses single spaces wherever the script has line
		// breaks or indentation.
		return spriteScript(open(sb3(name, spriteBlocks))).replaceAll("\\s+", " ");
	}

	/** A number input. */
	static String num(String v) {
		return "[1, [4, \"" + v + "\"]]";
	}

	/** An input filled by the reporter block with this id. */
	static String in(String id) {
		return "[3, \"" + id + "\", [4, \"0\"]]";
	}

	/** A boolean input filled by the block with this id. */
	static String cond(String id) {
		return "[2, \"" + id + "\"]";
	}

	/** An input filled by a variable. */
	static String var(String name, String id) {
		// The name and id must match a declaration: score with vs on the stage, or speed with vp
		// on the sprite.
		return "[3, [12, \"" + name + "\", \"" + id + "\"], [4, \"0\"]]";
	}

	/** The shadow menu block a block's menu input names. */
	static String menu(String id, String opcode, String field, String value, String parent) {
		// The field carries a null id, and parent must name the block whose input points at this
		// id, so the shadow is linked from both sides.
		return "\"" + id + "\": {\"opcode\": \"" + opcode + "\", \"next\": null, \"parent\": \"" + parent + "\", \"inputs\": {}, "
				+ "\"fields\": {\"" + field + "\": [\"" + value + "\", null]}, \"shadow\": true, \"topLevel\": false}";
	}

	private static void assertContainsAll(String script, String... parts) {
		// Every part is checked on its own, and a failure message shows the missing part and the
		// whole script.
		for (String part : parts) {
			assertTrue(script.contains(part), part + " in " + script);
		}
	}

	@Test
	void motionAndLooksBlocksBecomeGlitterCalls() throws Exception {
		// One flag-started stack linked through next. m11 is the shadow menu of m10's costume
		// input, not a stack member, so m10's next skips to m12. The expected text shows arguments
		// reordered: glide with SECS 1, X 5, Y 6 becomes glideTo(5, 6, 1). It also shows show and
		// hide side by side once whitespace is collapsed.
		assertContainsAll(translate("p1.sb3", String.join(",",
				block("m1", "event_whenflagclicked", "m2", null, "", ""),
				block("m2", "motion_gotoxy", "m3", "m1", "\"X\": " + num("1") + ", \"Y\": " + num("2"), ""),
				block("m3", "motion_changexby", "m4", "m2", "\"DX\": " + num("3"), ""),
				block("m4", "motion_sety", "m5", "m3", "\"Y\": " + num("4"), ""),
				block("m5", "motion_pointindirection", "m6", "m4", "\"DIRECTION\": " + num("45"), ""),
				block("m6", "motion_glidesecstoxy", "m7", "m5", "\"SECS\": " + num("1") + ", \"X\": " + num("5") + ", \"Y\": " + num("6"), ""),
				block("m7", "motion_turnleft", "m8", "m6", "\"DEGREES\": " + num("15"), ""),
				block("m8", "looks_show", "m9", "m7", "", ""),
				block("m9", "looks_hide", "m10", "m8", "", ""),
				block("m10", "looks_switchcostumeto", "m12", "m9", "\"COSTUME\": [1, \"m11\"]", ""),
				menu("m11", "looks_costume", "COSTUME", "dot", "m10"),
				block("m12", "looks_changesizeby", "m13", "m10", "\"CHANGE\": " + num("10"), ""),
				block("m13", "looks_setsizeto", "m14", "m12", "\"SIZE\": " + num("50"), ""),
				block("m14", "looks_say", "m15", "m13", "\"MESSAGE\": [1, [10, \"hi\"]]", ""),
				block("m15", "looks_gotofrontback", "m16", "m14", "", "\"FRONT_BACK\": [\"front\", null]"),
				block("m16", "looks_changeeffectby", null, "m15", "\"CHANGE\": " + num("25"), "\"EFFECT\": [\"GHOST\", null]"))),
				"Glitter.goXY(1, 2);", "spriteX +=3;", "spriteY =4;", "Glitter.setHeading(45);", "Glitter.glideTo(5, 6, 1);",
				"Glitter.turnLeft(15);", "Glitter.show(); Glitter.hide();", "setCostume(\"dot\");", "Glitter.changeSize(10);", "Glitter.setSize(50);",
				"Glitter.say(\"hi\");", "toFront();", "effect.ghost += 25;");
	}

	@Test
	void controlBlocksBecomeGlitterStatements() throws Exception {
		// c4 is the repeat's body through SUBSTACK and has no next, so the stack continues from c3
		// to c5. The if-else body and else branch come from SUBSTACK and SUBSTACK2. d1 starts a
		// second top-level script that must appear as cloned { delete; }. The expected strings fix
		// exact spacing, such as no space before the repeat until brace.
		assertContainsAll(translate("p2.sb3", String.join(",",
				block("c1", "event_whenflagclicked", "c2", null, "", ""),
				block("c2", "control_wait", "c3", "c1", "\"DURATION\": " + num("1"), ""),
				block("c3", "control_repeat", "c5", "c2", "\"TIMES\": " + num("3") + ", \"SUBSTACK\": [2, \"c4\"]", ""),
				block("c4", "motion_movesteps", null, "c3", "\"STEPS\": " + num("2"), ""),
				block("c5", "control_if_else", "c9", "c3", "\"CONDITION\": " + cond("c6") + ", \"SUBSTACK\": [2, \"c7\"], \"SUBSTACK2\": [2, \"c8\"]", ""),
				block("c6", "sensing_mousedown", null, "c5", "", ""),
				block("c7", "looks_nextcostume", null, "c5", "", ""),
				block("c8", "looks_hide", null, "c5", "", ""),
				block("c9", "control_wait_until", "c11", "c5", "\"CONDITION\": " + cond("c10"), ""),
				block("c10", "sensing_keypressed", null, "c9", "\"KEY_OPTION\": [1, \"c10m\"]", ""),
				menu("c10m", "sensing_keyoptions", "KEY_OPTION", "space", "c10"),
				block("c11", "control_repeat_until", "c14", "c9", "\"CONDITION\": " + cond("c12") + ", \"SUBSTACK\": [2, \"c13\"]", ""),
				block("c12", "sensing_touchingobject", null, "c11", "\"TOUCHINGOBJECTMENU\": [1, \"c12m\"]", ""),
				menu("c12m", "sensing_touchingobjectmenu", "TOUCHINGOBJECTMENU", "_edge_", "c12"),
				block("c13", "motion_movesteps", null, "c11", "\"STEPS\": " + num("1"), ""),
				block("c14", "control_create_clone_of", "c15", "c11", "\"CLONE_OPTION\": [1, \"c14m\"]", ""),
				menu("c14m", "control_create_clone_of_menu", "CLONE_OPTION", "_myself_", "c14"),
				block("c15", "control_forever", null, "c14", "\"SUBSTACK\": [2, \"c16\"]", ""),
				block("c16", "control_stop", null, "c15", "", "\"STOP_OPTION\": [\"this script\", null]"),
				block("d1", "control_start_as_clone", "d2", null, "", ""),
				block("d2", "control_delete_this_clone", null, "d1", "", ""))),
				"Glitter.waitTime(1);", "repeat(3) { Glitter.forward(2); }", "if(Glitter.isMousePressed()) { Glitter.nextCostume(); } else { Glitter.hide(); }",
				"waitUntil(sKeyPressed(\"space\"));", "repeat until(touchingEdge()){ Glitter.forward(1); }", "Glitter.clone();", "forever { stop(); }",
				"cloned { delete; }");
	}

	@Test
	void operatorBlocksBecomeGlitterExpressions() throws Exception {
		// The reporters form trees. o3 adds o4 (speed times 2) and o5 (the square root of random 1
		// to 10, mod 7), giving ((this.speed*2)+(sqrt(Glitter.randomInt(1, 10))%7)). Each binary
		// operator is parenthesised, the sprite's speed is written this.speed and the stage's
		// score stage.score. letter_of becomes sCharAt with named text, index and first arguments.
		assertContainsAll(translate("p3.sb3", String.join(",",
				block("o1", "event_whenflagclicked", "o2", null, "", ""),
				block("o2", "data_setvariableto", "o9", "o1", "\"VALUE\": " + in("o3"), "\"VARIABLE\": [\"speed\", \"vp\"]"),
				block("o3", "operator_add", null, "o2", "\"NUM1\": " + in("o4") + ", \"NUM2\": " + in("o5"), ""),
				block("o4", "operator_multiply", null, "o3", "\"NUM1\": " + var("speed", "vp") + ", \"NUM2\": " + num("2"), ""),
				block("o5", "operator_mod", null, "o3", "\"NUM1\": " + in("o6") + ", \"NUM2\": " + num("7"), ""),
				block("o6", "operator_mathop", null, "o5", "\"NUM\": " + in("o7"), "\"OPERATOR\": [\"sqrt\", null]"),
				block("o7", "operator_random", null, "o6", "\"FROM\": " + num("1") + ", \"TO\": " + num("10"), ""),
				block("o9", "data_setvariableto", "o20", "o2", "\"VALUE\": " + in("o10"), "\"VARIABLE\": [\"speed\", \"vp\"]"),
				block("o10", "operator_join", null, "o9", "\"STRING1\": [1, [10, \"a\"]], \"STRING2\": " + in("o11"), ""),
				block("o11", "operator_letter_of", null, "o10", "\"LETTER\": " + num("1") + ", \"STRING\": " + in("o12"), ""),
				block("o12", "operator_round", null, "o11", "\"NUM\": " + in("o13"), ""),
				block("o13", "operator_divide", null, "o12", "\"NUM1\": " + num("9") + ", \"NUM2\": " + var("speed", "vp"), ""),
				block("o20", "control_if", null, "o9", "\"CONDITION\": " + cond("o21") + ", \"SUBSTACK\": [2, \"o26\"]", ""),
				block("o21", "operator_and", null, "o20", "\"OPERAND1\": " + cond("o22") + ", \"OPERAND2\": " + cond("o23"), ""),
				block("o22", "operator_lt", null, "o21", "\"OPERAND1\": " + var("speed", "vp") + ", \"OPERAND2\": " + num("5"), ""),
				block("o23", "operator_not", null, "o21", "\"OPERAND\": " + cond("o24"), ""),
				block("o24", "operator_equals", null, "o23", "\"OPERAND1\": " + var("score", "vs") + ", \"OPERAND2\": " + num("50"), ""),
				block("o26", "looks_hide", null, "o20", "", ""))),
				"this.speed = ((this.speed*2)+(sqrt(Glitter.randomInt(1, 10))%7));",
				"this.speed = Glitter.join(\"a\", sCharAt(text: Glitter.round((9/this.speed)), index: 1, first: 1));",
				"if(((this.speed<5)&&!(stage.score==50))) { Glitter.hide(); }");
	}

	@Test
	void dataEventAndSensingBlocksBecomeGlitterScript() throws Exception {
		// Three scripts start at hats v1, k1 and t1; because the checks are substrings, their
		// order in the script is not tested. The list items and variable score belong to the
		// stage, so inside the sprite's script they appear as stage.items and stage.score, and
		// item 2 of the list reads items[[2]].
		assertContainsAll(translate("p4.sb3", String.join(",",
				block("v1", "event_whenthisspriteclicked", "v2", null, "", ""),
				block("v2", "data_changevariableby", "v3", "v1", "\"VALUE\": " + num("2"), "\"VARIABLE\": [\"score\", \"vs\"]"),
				block("v3", "data_addtolist", "v4", "v2", "\"ITEM\": [1, [10, \"c\"]]", "\"LIST\": [\"items\", \"li\"]"),
				block("v4", "data_deleteoflist", "v5", "v3", "\"INDEX\": " + num("1"), "\"LIST\": [\"items\", \"li\"]"),
				block("v5", "data_setvariableto", "v7", "v4", "\"VALUE\": " + in("v6"), "\"VARIABLE\": [\"speed\", \"vp\"]"),
				block("v6", "data_itemoflist", null, "v5", "\"INDEX\": " + num("2"), "\"LIST\": [\"items\", \"li\"]"),
				block("v7", "data_setvariableto", "v9", "v5", "\"VALUE\": " + in("v8"), "\"VARIABLE\": [\"speed\", \"vp\"]"),
				block("v8", "data_lengthoflist", null, "v7", "", "\"LIST\": [\"items\", \"li\"]"),
				block("v9", "event_broadcastandwait", null, "v7", "\"BROADCAST_INPUT\": [1, [11, \"go\", \"bg\"]]", ""),
				block("k1", "event_whenkeypressed", "k2", null, "", "\"KEY_OPTION\": [\"left arrow\", null]"),
				block("k2", "data_setvariableto", null, "k1", "\"VALUE\": " + in("k3"), "\"VARIABLE\": [\"speed\", \"vp\"]"),
				block("k3", "sensing_mousex", null, "k2", "", ""),
				block("t1", "event_whenflagclicked", "t2", null, "", ""),
				block("t2", "sensing_resettimer", "t3", "t1", "", ""),
				block("t3", "data_setvariableto", null, "t2", "\"VALUE\": " + in("t4"), "\"VARIABLE\": [\"speed\", \"vp\"]"),
				block("t4", "sensing_timer", null, "t3", "", ""))),
				"key \"left arrow\" { this.speed = mouseX; }", "clicked { stage.score += 2; stage.items.add(\"c\"); stage.items.removeAt(1);",
				"this.speed = stage.items[[2]]; this.speed = stage.items.length; broadcast go...; }", "flag { Glitter.resetTimer(); this.speed = timer; }");
	}

	@Test
	void openFileImportsStageSpritesCostumesSoundsVariablesAndScripts() throws Exception {
		// a2's STEPS input holds the variable speed over a number shadow of 10, so it must become
		// Glitter.forward(this.speed). a4 is the sound menu shadow, written out in full and naming
		// pop.
		String blocks = String.join(",",
				block("a1", "event_whenflagclicked", "a2", null, "", ""),
				block("a2", "motion_movesteps", "a3", "a1", "\"STEPS\": [3, [12, \"speed\", \"vp\"], [4, \"10\"]]", ""),
				block("a3", "sound_playuntildone", null, "a2", "\"SOUND_MENU\": [1, \"a4\"]", ""),
				"\"a4\": {\"opcode\": \"sound_sounds_menu\", \"next\": null, \"parent\": \"a3\", \"inputs\": {}, "
						+ "\"fields\": {\"SOUND_MENU\": [\"pop\", null]}, \"shadow\": true, \"topLevel\": false}",
				block("b1", "event_whenbroadcastreceived", "b2", null, "", "\"BROADCAST_OPTION\": [\"go\", \"bg\"]"),
				block("b2", "motion_turnright", null, "b1", "\"DEGREES\": [1, [4, \"15\"]]", ""));
		GlitterProjectBundle project = open(sb3("job.sb3", blocks));

		// The project is named after the archive file, extension included.
		assertEquals("job.sb3", project.getBaseData().getProjectNameValue());
		// The stage keeps its single backdrop.
		assertEquals(1, project.getPrimaryStage().getBaseData().getCostumes().getCostumesCount(false));
		String stage = project.getPrimaryStage().getScript();
		// The stage script holds the stage's declarations and its flag script: the variable, the
		// list with its [1..] range and items, the message, and the broadcast.
		assertTrue(stage.contains("scratch score = 0;") && stage.contains("scratch[1..] items = {\"a\", \"b\"};")
				&& stage.contains("message go;") && stage.contains("broadcast go;"), stage);

		PGSpriteData cat = project.getCurrentSprites(false)[0];
		assertEquals("Cat", cat.getSpriteBaseNameValue());
		// Costumes keep the order of the costumes array.
		PGCostumeInfoData[] costumes = cat.getCostumes().getCostumes(false);
		assertEquals(2, costumes.length);
		assertEquals("cat", costumes[0].getCostumeNameValue());
		assertEquals("dot", costumes[1].getCostumeNameValue());
		// The sound is listed in the project's base data, not under the sprite.
		assertEquals("pop", project.getBaseData().getSounds(false)[0].getSoundNameValue());

		String script = cat.getGlitterHandlerPeer().getScript();
		// The sprite script declares its own variable and carries both scripts; the broadcast hat
		// b1 becomes on go.
		assertTrue(script.contains("scratch speed = 3;") && script.contains("Glitter.forward(this.speed);")
				&& script.contains("playSoundAndWait(sounds.pop);") && script.contains("on go {"), script);

		BasicErrorTracker errors = new BasicErrorTracker();
		// The imported project must also compile: a null result fails the test, with the collected
		// errors as the message.
		assertNotNull(project.doCompilationQuiet(errors, AlgorithmCallback.NULL_CALLBACK), errors.outputAllToString());
	}

	@Test
	void brokenProjectJsonIsReportedAndImportsNothing() throws Exception {
		// Cutting the JSON at half its length leaves it unterminated, so parsing fails before any
		// target is built.
		String json = project("");
		File file = zip("broken.sb3", json.substring(0, json.length() / 2), "cat.png", png(4, 4));
		StringBuilder log = new StringBuilder();
		// The bundle is built directly, without the hub, so the import can be given its own
		// logger.
		GlitterProjectBundle project = new GlitterProjectBundle(new SVGPathLexParser(), 480, 360, 30, prefs);
		// All three logger channels append to one log, so the failure marker is found whichever
		// channel reports it.
		project.importFromScratch3(file, new S3ImportSettings(prefs), new SimpleLogger() {
			@Override
			public void log(String message) {
				log.append(message).append('\n');
			}

			@Override
			public void logError(String message) {
				log.append(message).append('\n');
			}

			@Override
			public void logException(String message, Exception e) {
				log.append(message).append('\n');
			}
		}, hub);
		assertTrue(log.toString().contains("IMPORTING FAILED!"), log.toString());
		// A failed import leaves the project with no sprites.
		assertEquals(0, project.getCurrentSprites(false).length);
	}

	/** A sprite file imported into an opened project leaves the project with unsaved changes. */
	@Test
	void importedSpriteMarksTheOpenProjectUnsaved() throws Exception {
		// A project just opened through the hub counts as saved.
		GlitterProjectBundle project = open(sb3("host.sb3", ""));
		assertTrue(project.isSaved());
		// A sprite archive. zip always writes project.json, here just {}, and the sprite itself
		// goes in sprite.json with the same assets as the host project's Cat.
		File sprite = zip("cat.sprite3", "{}", "sprite.json", sprite("").getBytes("UTF-8"), "cat.png", png(40, 30), "dot.png", png(20, 20),
				"pop.wav", wav());
		hub.importS3SpritesInto(sprite, project);
		// The imported Cat is added beside the host's Cat, giving two sprites.
		assertEquals(2, project.getCurrentSprites(false).length);
		assertFalse(project.isSaved());
	}
}
