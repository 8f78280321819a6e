/*
 * Static helpers shared across the editor. They cover turning display text into identifiers,
 * wrapping angles and modulo results, and reading and writing export options kept as named typed
 * entries on a PGExportData node. They also drive the Scratch 2, HTML folder/zip and C64 program
 * exports. The export drivers read their options through the getExport*Data getters, which fall
 * back to defaults. The save and load transfer methods move those same entries between
 * PGExportData and the JSON export blocks. The rest are SVG-to-image wrappers, a text search that
 * records line and column per match, and a JavaFX button that toggles an item between deleted and
 * restored.
 */
package org.syrabex.glitter.global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.zip.ZipOutputStream;

import javafx.scene.image.Image;

import onion.fx.FXAnchorPane;
import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXElementSource;
import onion.fx.IconMarker;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.svg.SVGReader;
import org.syrabex.gamecom.svg.SVGRoot;
import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.BPRotationStyle;
import org.syrabex.glitter.c64.blueprint.C64ProjectBPReader;
import org.syrabex.glitter.general.GRotateStyle;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.HTMLExportExtra;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.htmlout.HTMLBuilder;
import org.syrabex.glitter.htmlout.HTMLOutputPageTemplate;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.zenroren.normal.C64GDesignBuilder;
import org.syrabex.glitter.zenroren.normal.MLGDesignBuilder;
import org.syrabex.glitter.s2export.S2ExportMessageHandler;
import org.syrabex.glitter.s2export.Scratch2ExportToolX;
import org.syrabex.glitter.util.FileStoreI;
import org.syrabex.glitter.walnut.codeinfo.base.CodeBaseInputData;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.glitter.walnut.codeinfo.base.SubCodeBlockInputData;
import org.syrabex.glitter.walnut.json.general.base.GFUIDJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFExportJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSimpleBooleanDataJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSimpleDoubleDataJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSimpleIntDataJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSimpleStringDataJSONBlock;
import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.glitter.walnut.project.base.PGLayoutMarkerData;
import org.syrabex.glitter.walnut.project.base.PGSimpleBooleanDataData;
import org.syrabex.glitter.walnut.project.base.PGSimpleDoubleDataData;
import org.syrabex.glitter.walnut.project.base.PGSimpleIntDataData;
import org.syrabex.glitter.walnut.project.base.PGSimpleStringDataData;
import org.syrabex.glitter.walnut.project.base.PGStageData;
import org.syrabex.glitter.walnut.project.base.PGUIDData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.zenroren.appbuild.JDataBuilderI;
import org.syrabex.zenroren.appbuild.JDataTargetI;
import org.syrabex.zenroren.appbuild.JExecutionFailedException;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.zenroren.memory.MemoryBlockUserI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.ParseContainerObject;

import shell.base.ShellGUIDRef;

public class GlitterUtils {
	/**
	 * Maps an exact sanitized identifier to a replacement; getSanitizedID returns the replacement
	 * instead of the identifier when its result is a key here.
	 */
	private static final HashMap<String,String> NAME_TRANSLATE= new HashMap<String, String>();
	
	/**
	 * Accessor for the HTML export's rerun count, stored under the key "maxRerunCount" with the
	 * min, max and default taken from GlitterConstants.
	 */
	public static final IntExportDataAccess HTML_EXPORT_STRONG_RERUN_COUNT_ACCESS=new IntExportDataAccess("maxRerunCount",GlitterConstants.HTML_EXPORT_MAX_RERUN_COUNT_MIN_VALUE,GlitterConstants.HTML_EXPORT_MAX_RERUN_COUNT_MAX_VALUE,GlitterConstants.HTML_EXPORT_MAX_RERUN_COUNT_DEFAULT_VALUE);
	/**
	 * Accessor for the HTML export's frame load percentage; it is stored under the key "loadTime"
	 * but uses the frame-load-time limits from GlitterConstants.
	 */
	public static final IntExportDataAccess HTML_EXPORT_MAX_FRAME_LOAD_PERCENTAGE_ACCESS=new IntExportDataAccess("loadTime",GlitterConstants.HTML_EXPORT_MAX_FRAME_LOAD_TIME_MIN_VALUE,GlitterConstants.HTML_EXPORT_MAX_FRAME_LOAD_TIME_MAX_VALUE,GlitterConstants.HTML_EXPORT_MAX_FRAME_LOAD_TIME_DEFAULT_VALUE);
	
	public static final char CR='\r';
	public static final char NL='\n';
	
	static {
		// A later put for a key that is already present replaces the earlier value. So "pause"
		// ends up mapped to "pauze", "int" to "iint" and "block" to "blook".
		final HashMap<String, String> t=NAME_TRANSLATE;
		
		t.put("frames","frumes");
		t.put("fs","ffs");
		t.put("marks","murks");
		t.put("m","mks");
		t.put("sounds","zounds");
		t.put("sfx","zss");
		t.put("block","blok");
		t.put("goto","goato");
		t.put("list","leest");
		t.put("flag","flahg");
		t.put("scratch","skratch");
		t.put("defer","defur");
		t.put("unknown","unknoan");
		t.put("cede","ceed");
		t.put("yield","yeild");
		t.put("int","intt");
		t.put("string","streeng");
		t.put("constructor","konstructor");
		t.put("con","kon");
		t.put("pause","paws");
		t.put("spriteX","spriteXX");
		t.put("spriteY","spriteYY");
		t.put("mouseX","mouseXX");
		t.put("mouseY","mouseYY");
		t.put("sprites","spritez");
		t.put("pause","pause");
		t.put("double","doooble");
		t.put("float", "floot");
		t.put("int", "iint");
		t.put("boolean", "boooolean");
		t.put("message", "meessage");
		t.put("stage", "sterg");
		t.put("me", "us");
		t.put("this", "thees");
		t.put("clicked", "cleek");
		t.put("track", "trak");
		t.put("delete", "deleete");
		t.put("size", "xsize");
		t.put("heading", "headin");
		t.put("clone", "klone");
		t.put("start","sturt");
		t.put("on","oon");
		t.put("block","blook");
		t.put("broadcast","blawdcast");
		t.put("angle","angel");
		t.put("timer","timerz");
		t.put("pause","pauze");
		t.put("break","brek");
	}
	
	/**
	 * Compares names exactly and case-sensitively against every existing marker's variable name;
	 * an empty marker array accepts any name.
	 */
	public static final boolean isValidMarkerVariableName(String name,PGLayoutMarkerData[] currentMarkers) {		
		for (int i=currentMarkers.length-1; i >= 0; i--) {
			if (currentMarkers[i].getVariableNameValue().equals(name)) return false;
		}
		return true;
	}
	
	/**
	 * Appends a marker named after the current marker count, with a unique variable name, a random
	 * colour and position 0,0.
	 */
	public static final void doAddLayoutMarker(AppProjectData project) {
		final PGStageData stage=project.getStage();
		PGLayoutMarkerData[] currentMarkers=stage.getMarkers(true);
		
		final int index=currentMarkers.length;
		
		// With two existing markers the display name is "Marker 2"; the display name is not
		// checked for uniqueness, only the variable name is.
		final String newName="Marker "+index;
		
		final PGStageData.MarkersNodeAdder newMarker=stage.delayedAddMarkers();
		final String variableName=buildMarkerVariableName("marker", index, currentMarkers);
		// The new child's values are set and committed before doAddChild attaches it to the stage.
		newMarker.getNewChild().setAllValues(newName, variableName,GameComGraphicsUtil.createRandomColorString(),0.0,0.0).commit();
		newMarker.doAddChild();
	}
	
	/**
	 * Tries base+index, then base+index+1 and so on until no marker uses it. With markers
	 * "marker2" and "marker3" and index 2, this returns "marker4". The loop ends because the
	 * marker array is finite.
	 */
	public static final String buildMarkerVariableName(String base,int index,PGLayoutMarkerData[] currentMarkers) {
		while (true) {
			final String name=base+index;
			if (isValidMarkerVariableName(name, currentMarkers)) return name;
			index++;
		}
	}
	
	/**
	 * Hashes the bytes with MD5 and returns the 16-byte digest written through
	 * appendUnsignedBytesHex. If the platform has no MD5 provider, the stack trace is printed and
	 * the fixed fallback text is returned instead.
	 */
	public static final String getMD5(byte[]data) {
		try {
			final MessageDigest md = MessageDigest.getInstance("MD5");
			final byte[] digest = md.digest(data);
			final SimpleStringBuffer sb=new SimpleStringBuffer();
			sb.appendUnsignedBytesHex(digest);
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "NOMD5AVAILABLE";
	}
	
	/**
	 * Returns a long despite the name; a Double such as 3.9 becomes 3 through longValue. Null or
	 * any other type is logged and yields 0.
	 */
	public static final long getAsInt(Object o) {
		if (o instanceof Number) {
			return ((Number)o).longValue();
		}
		if (o instanceof BaseSpriteIndexType) {
			return ((BaseSpriteIndexType)o).getValue();
		}
		Debug.println("Weird object for getting as int:",o);
		return 0;
	}
	
	/**
	 * Adds the first num entries as signed values with int wraparound; num larger than the array
	 * length throws ArrayIndexOutOfBoundsException.
	 */
	public static final int checksum(short[] intp,int num) {
		int result=0;
		for (int i=num-1; i >= 0; i--) {
			result+=intp[i];
		}
		return result;
	}

	/**
	 * Bytes are summed as signed values, so {1, -1, 5} with num 3 gives 5, not 261.
	 */
	public static final int checksum(byte[] intp,int num) {
		int result=0;
		for (int i=num-1; i >= 0; i--) {
			result+=intp[i];
		}
		return result;
	}
	
	/**
	 * Scans from the end, so if several costumes match, the one with the highest index wins. If
	 * none match, the first costume is returned. An empty array dumps the current stack and
	 * returns null.
	 */
	public static final PGCostumeInfoData getCostumeByGUID(PGCostumeInfoData[] allCostumesStore,ShellGUIDRef guidRef) {
		if (allCostumesStore.length == 0) {
			Thread.dumpStack();
			return null;
		}
		
		for (int i=allCostumesStore.length-1; i>=0; i--) {
			if (allCostumesStore[i].getUidValue().isMatches(guidRef)) return allCostumesStore[i];
		}
		return allCostumesStore[0];
	}

	/**
	 * Same lookup as the array form: a backwards scan, the first element when nothing matches, and
	 * null with a stack dump when the vector is empty.
	 */
	public static final PGCostumeInfoData getCostumeByGUID(SimpleVector<PGCostumeInfoData> allCostumesStore,ShellGUIDRef guidRef) {
		if (allCostumesStore.isEmpty()) {
			Thread.dumpStack();
			return null;
		}
		
		for (int i=allCostumesStore.size()-1; i>=0; i--) {
			final PGCostumeInfoData cd=allCostumesStore.get(i);
			if (cd.getUidValue().isMatches(guidRef)) return cd;
		}
		
		return allCostumesStore.firstElement();
	}
	
	/**
	 * Deep-copies a code block: its own parameters first, then each plain input, then each nested
	 * block input. The nested inputs are copied by recursing into their blocks, so the whole tree
	 * below from is reproduced under to.
	 */
	public static final void copyTransferBlockTo(CodeTransferBlockData to,CodeTransferBlockData from) {
		to.copyAllParametersFrom(from);

		for (CodeBaseInputData from2:from.getBaseInput(false)) {
			CodeBaseInputData to2=to.addBaseInput();
			to2.copyAllParametersFrom(from2);
		}

		for (SubCodeBlockInputData from2:from.getBlockInput(false)) {
			SubCodeBlockInputData to2=to.addBlockInput();
			to2.copyAllParametersFrom(from2);
			copyTransferBlockTo(to2.getBlock(),from2.getBlock());
		}
	}

	/**
	 * Returns true only when the mark, its parse object and that object's ItemSelectorI data are
	 * all present; selection is then handed to the selector.
	 */
	public static final boolean doSelection(CompileObjectMark val,ItemSelectionKiosk mainPageEventKiosk) {
		if (val != null) {
			ParseContainerObject container=val.getRelatedParseObject();
			if (container != null) {
				ItemSelectorI selectorData=container.getObjectDataOrNull(ItemSelectorI.class);
				if (selectorData != null) {
					selectorData.doSelection(mainPageEventKiosk,val);
					return true;
				}
			}
		}
		
		return false;
		
	}
	
	/**
	 * Maps each rotation style to its blueprint counterpart; any other constant falls back to
	 * NORMAL, and a null style throws NullPointerException at the switch.
	 */
	public static final BPRotationStyle fromGRotate(GRotateStyle style) {
		switch (style) {
		case NORMAL: return BPRotationStyle.NORMAL;
		case LEFT_RIGHT: return BPRotationStyle.LEFT_RIGHT;
		case NONE: return BPRotationStyle.NONE;
		default: return BPRotationStyle.NORMAL;
		}
	}

	/**
	 * Uses a fresh buffer per call; callers that sanitize many names can pass their own buffer to
	 * the two-argument form.
	 */
	public static final String getSanitizedID(String showName) {
		return getSanitizedID(showName,new SimpleStringBuffer());
	}
	
	/**
	 * Makes the result non-negative for a positive divisor: -7 % 3 is -1 in Java, so this returns
	 * 3 + -1 = 2. A divisor of zero throws ArithmeticException.
	 */
	public static final long scratchMod(long a,long b) {
		final long result=a % b;
		if (result < 0) return b + result;
		return result;
	}

	/**
	 * Example: a=-7, b=3 gives -7 - 3*floor(-2.33) = -7 + 9 = 2. A divisor of zero produces NaN.
	 */
	public static final double scratchModDouble(double a,double b) {
		// Floored modulo: the result takes the sign of the divisor
		return (a - b * Math.floor(a / b));
	}
	
	/**
	 * Writes the modulo result back into a, as an int or a double depending on asInt, and also
	 * returns it.
	 */
	public static final double scratchModGRuntime(GRuntimeValue a,GRuntimeValue b,boolean asInt) {
		final double newValue=scratchModDouble(a.getDoubleValue(), b.getDoubleValue());
		a.setAsDoubleOrInt(newValue, asInt);
		return newValue;
	}
	
	/**
	 * A resource path without a leading '/' is resolved relative to this class's package; a
	 * missing resource throws IOException rather than returning null.
	 */
	public static final String readResourceAsText(String resource) throws IOException {
		InputStream stream=GlitterUtils.class.getResourceAsStream(resource);
		if (stream == null) throw new IOException("Could not find resource:"+resource);
		
		return IOTools.readText(new InputStreamReader(stream),true);
	}

	public static final void readToResourceAsText(String resource,SimpleStringBuffer buffer) throws IOException {
		InputStream stream=GlitterUtils.class.getResourceAsStream(resource);
		if (stream == null) throw new IOException("Could not find resource:"+resource);
		
		IOTools.readText(new InputStreamReader(stream),buffer,true);
	}
	
	/**
	 * Works on the truncated whole-degree part and re-adds the fraction. For 370.25 the whole part
	 * is 370, 370 % 360 is 10, so the result is 10.25. For -30.5 the whole part is -30 and 360 -
	 * 30 = 330, plus -0.5, giving 329.5.
	 */
	public static final double angleDegrees0to359(final double angle) {
		final int iAngle=(int)angle;
		return (((angle<0) ? (360-(-iAngle) % 360):iAngle % 360)+(angle-iAngle));
	}

	/**
	 * Reduces the whole-degree part modulo 360 while keeping the input's sign, then re-adds the
	 * fraction. So 370.5 gives 10.5 and -370.5 gives -10.5, while values between -360 and 360,
	 * such as 200, come back unchanged.
	 */
	public static final double angleDegreesMinus180to180(final double angle) {
		final int iAngle=(int)angle;
		return (((angle<0) ? -((-iAngle) % 360):iAngle % 360)+(angle-iAngle));
	}
	
	/**
	 * Letters map to 0-25 regardless of case, digits to 26-35, the arrow names to 36-39 and
	 * "space" to 40. Any other first character also gives 40. The named keys are tested before the
	 * first-character rules, so "left" gives 36 rather than the code for 'l'.
	 */
	public static final int getKeyLookupCode(String key) {
		if (key.equals("left arrow") || key.equals("left")) return 36;
		if (key.equals("up arrow") || key.equals("up")) return 37;
		if (key.equals("right arrow") || key.equals("right")) return 38;
		if (key.equals("down arrow") || key.equals("down")) return 39;
		if (key.equals("space")) return 40;

		// Only the first code point matters for other keys, so "enter" gives 4. An empty key
		// throws StringIndexOutOfBoundsException here.
		final int val=key.codePointAt(0);

		if (val >= 'A' && val < 'A'+26) {
			return val-'A';
		}
		if (val >= 'a' && val < 'a'+26) {
			return val-'a';
		}
		// Digits follow the 26 letters: "7" gives 7 + 26 = 33.
		if (val >= '0' && val < '0'+10) {
			return val-'0'+26;
		}
		return 40;
	}
	

	/**
	 * Accepts any Unicode letter, '_' or '$' as the first character of an identifier.
	 */
	private static final boolean isGuavaStart(char c) {
		if (!Character.isLetter(c)) {
			if (c != '_' && c != '$') return false;
		}
		return true;
	}

	/**
	 * Accepts any Unicode letter or digit, '_' or '$' inside an identifier.
	 */
	private static final boolean isGuavaNormal(char c) {
		if (!Character.isLetterOrDigit(c)) {
			if (c != '_' && c != '$') return false;
		}
		return true;
	}
	
	public static final String getSanitizedID(String showName,SimpleStringBuffer workBuffer) {		
		// The caller's buffer is cleared first, so anything it held is discarded.
		workBuffer.clear();

		final int len=showName.length();
		
		// Drops characters that are not valid identifier characters,
		// prefixes "x" if the first kept character cannot start an identifier,
		// and upper-cases a character that follows dropped ones
		boolean foundCharacters=false;
		// Set by any dropped character, not only whitespace, so "my-sprite" becomes "mySprite"
		// just as "my sprite" does.
		boolean lastWasWhiteSpace=false;

		for (int j=0;j<len;j++) {
			final char c=showName.charAt(j);
			
			if (isGuavaNormal(c)) {
				// Checked only on the first kept character. "3d" becomes "x3d", and "my sprite 2"
				// becomes "mySprite2", since upper-casing a digit leaves it unchanged.
				if (!foundCharacters && !isGuavaStart(c)) {
					workBuffer.append("x");
				}
				
				if (lastWasWhiteSpace) {
					workBuffer.append(Character.toUpperCase(c));
				} else {
					workBuffer.append(c);
				}
				
				lastWasWhiteSpace=false;
				foundCharacters=true;
			} else {
				lastWasWhiteSpace=true;
			}
		}
			
		final String result=workBuffer.toString();
		
		// Input made only of dropped characters, or empty input, yields this fixed name.
		if (result.length() == 0) return "emptyVar";
		
		// The translation is applied to the whole result, so "int" becomes "iint" but "intValue"
		// is left alone.
		final String transResult=NAME_TRANSLATE.get(result);
		if (transResult != null) return transResult;
		
		return result;
	}

	/**
	 * Wraps negative indexes from the end: index -1 with length 4 gives (4 - 1) % 4 = 3, and -4
	 * gives (4 - 0) % 4 = 0. A length of zero throws ArithmeticException.
	 */
	public static final int sanatiseCostumeIndex(int index,int len) {
		if (index < 0) return (len-(-index % len)) % len;
		return index % len;
	}
	
	
	/**
	 * Out-of-range indexes, including negative ones, return an empty string instead of throwing.
	 */
	public static String getNoErrorCharAt(String value, int index) {
		if (index < 0 || index >= value.length()) {
			return "";
		}
		
		return String.valueOf(value.charAt(index));
	}

	public static double clockToDegreeNormalDisplay(double value) {
		return value -90;
	}
	
	/**
	 * Converts a clockwise-from-up heading to a counter-clockwise-from-right angle: heading 0
	 * gives 90 and heading 90 gives 0.
	 */
	public static double headingToAngle(double value) {
		return 90-value;
	}

	/**
	 * The same 90 - value formula serves both directions because it is its own inverse: 90 - (90 -
	 * v) = v.
	 */
	public static double headingToNormalAngleDegrees(double value) {
		return GlitterUtils.angleDegreesMinus180to180(90-value);
	}

	public static double normalAngleToHeadingDegrees(double value) {
		return GlitterUtils.angleDegreesMinus180to180(90-value);
	}

	
	/**
	 * With y up, a heading of 0 gives toRadians(90) = pi/2. With y down it gives -pi/2, which also
	 * points up when screen y grows downward.
	 */
	public static double clockToRadianDisplay(double value,boolean y_is_up) {
		return y_is_up ?  java.lang.Math.toRadians(90-value) : java.lang.Math.toRadians(value - 90);
	}
	
	/**
	 * Inverse of clockToRadianDisplay: pi/2 with y up gives 90 - 90 = 0, and -pi/2 with y down
	 * gives -90 + 90 = 0.
	 */
	public static final double screenRadiansToClockAngle(double value,boolean y_is_up) {
		return y_is_up ?  90-java.lang.Math.toDegrees(value) : java.lang.Math.toDegrees(value)+90;
	}
	
	/**
	 * Compass and direction words are matched after trimming and lower-casing, so "  East " gives
	 * 90. "west" gives -90, not 270.
	 */
	public static final double readClockAngleValue(String readText,double defaultValue) {
		readText=readText.trim().toLowerCase();
		
		if (readText.equals("up") || readText.equals("north")) {
			return 0;
		} else if (readText.equals("right") || readText.equals("east")) {
			return 90;
		} else if (readText.equals("down") || readText.equals("south")) {
			return 180;
		} else if (readText.equals("left") || readText.equals("west")) {
			return -90;
		}
		
		// Numeric text such as "45.5" is returned as is; anything unparsable falls through to the
		// default.
		try {
			return Double.parseDouble(readText);
		} catch (NumberFormatException e) {
			;
		}
		
		return defaultValue;
	}
	
	/**
	 * Wraps the scene's lookup index in "$$" markers, so index 3 gives "$$setup3$$". The setup,
	 * start and initiate prefixes keep the three messages for one scene distinct.
	 */
	public static final String createS2SceneSetupMessageID(SceneIndex index) {
		return "$$setup"+index.getLookupIndex()+"$$";
	}
	
	public static final String createS2SceneStartMessageID(SceneIndex index) {
		return "$$start"+index.getLookupIndex()+"$$";
	}
	
	public static final String createS2SceneRootInitiateMessageID(SceneIndex index) {
		return "$$initiate"+index.getLookupIndex()+"$$";
	}
	
	/**
	 * Stricter at the start than isGuavaStart: the first character must be a letter, so "_x" and
	 * "$x" are rejected. Later characters may be any Java identifier part.
	 */
	public static boolean isVariableName(String test) {
		if (test.length()== 0) return false;
		
		if (!Character.isLetter(test.charAt(0))) return false;
		
		final int len=test.length();
		for (int i=1; i<len; i++) {
			if (!Character.isJavaIdentifierPart(test.charAt(i))) return false;
		}
		
		return true;
	}
	
	/**
	 * These getters return the stored entry's value when an entry with that name exists, and the
	 * default otherwise.
	 */
	public static final String getExportStringData(PGExportData node, String name, String defaultValue) {
		PGSimpleStringDataData data=node.getStringDataByName(name);
		if (data != null) {
				return data.getValueValue();
		}
		return defaultValue;
	}

	public static final double getExportDoubleData(PGExportData node, String name, double defaultValue) {
		PGSimpleDoubleDataData data=node.getDoubleDataByName(name);
		if (data != null) {
				return data.getValueValue();
		}
		return defaultValue;
	}

	public static final boolean getExportBooleanData(PGExportData node, String name, boolean defaultValue) {
		PGSimpleBooleanDataData data=node.getBooleanDataByName(name);
		if (data != null) {
				return data.getValueValue();
		}
		return defaultValue;
	}
	
	/**
	 * Updates the existing entry when the name is present and adds one only when it is missing, so
	 * each name keeps one int entry.
	 */
	public static final void setExportIntData(PGExportData data,String name,int value) {
		PGSimpleIntDataData idata=data.getIntDataByName(name);
		if (idata == null) {
			data.addIntData().setAllValues(name,value);
		} else {
			idata.setValueValue(value);
		}
	}
	
	/**
	 * Both a stored value and the default are clamped. With min 0 and max 100, a stored 150
	 * returns 100, and a missing entry with default -5 returns 0.
	 */
	public static final int getExportIntData(PGExportData data,String name,int defaultValue,int min,int max) {
		PGSimpleIntDataData idata=data.getIntDataByName(name);
		
		int value=defaultValue;
		
		if (idata != null) {
			value=idata.getValueValue();
		}
		
		if (value < min) return min;
		if (value > max) return max;
		
		return value;
	}
	
	
	
	public static final int getHTMLExportStrongRerunCount(PGExportData data) {
		return HTML_EXPORT_STRONG_RERUN_COUNT_ACCESS.getValue(data);
	}
	
	public static final void setHTMLExportStrongRerunCount(PGExportData data,int value) {
		HTML_EXPORT_STRONG_RERUN_COUNT_ACCESS.setValue(data,value);
	}
	
	public static final int getHTMLExportMaxFrameLoadPercent(PGExportData data) {
		return HTML_EXPORT_MAX_FRAME_LOAD_PERCENTAGE_ACCESS.getValue(data);
	}
	
	/**
	 * A missing "outputtype" entry means folder output only; otherwise the stored text is resolved
	 * by HTMLOutputType.getType.
	 */
	public static final HTMLExportExtra.HTMLOutputType getHTMLExportOutputType(PGExportData data) {
		PGSimpleStringDataData sdata=data.getStringDataByName("outputtype");
	
		if (sdata == null) return HTMLExportExtra.HTMLOutputType.FOLDER_ONLY;
		
		return HTMLExportExtra.HTMLOutputType.getType(sdata.getValueValue());
	}

	
	public static final void setHTMLExportMaxFrameLoadPercent(PGExportData data,int value) {
		HTML_EXPORT_MAX_FRAME_LOAD_PERCENTAGE_ACCESS.setValue(data,value);
	}
	
	/**
	 * Writes the named string entry into the JSON block, as an empty string when the source has no
	 * such entry.
	 */
	public static final void transferStringExportData(String name,PGExportData source,GFExportJSONBlock target,GFProjectInfoBuilderBase currentInputBuilder) {
		final String data=GlitterUtils.getExportStringData(source,name,"");
		target.addStringDataValue(new GFSimpleStringDataJSONBlock(currentInputBuilder,name,data));
	}

	/**
	 * Despite the name, copies all four kinds of entries (int, string, double and boolean) into
	 * the JSON block, grouped by kind.
	 */
	public static final void transferStringExportDataAll(PGExportData source,GFExportJSONBlock target,GFProjectInfoBuilderBase currentInputBuilder) {
		for (PGSimpleIntDataData data:source.getIntData(false)) {
			target.addIntDataValue(new GFSimpleIntDataJSONBlock(currentInputBuilder,data.getNameValue(),data.getValueValue()));
		}
		for (PGSimpleStringDataData data:source.getStringData(false)) {
			target.addStringDataValue(new GFSimpleStringDataJSONBlock(currentInputBuilder,data.getNameValue(),data.getValueValue()));
		}
		for (PGSimpleDoubleDataData data:source.getDoubleData(false)) {
			target.addDoubleDataValue(new GFSimpleDoubleDataJSONBlock(currentInputBuilder,data.getNameValue(),data.getValueValue()));
		}
		for (PGSimpleBooleanDataData data:source.getBooleanData(false)) {
			target.addBooleanDataValue(new GFSimpleBooleanDataJSONBlock(currentInputBuilder,data.getNameValue(),data.getValueValue()));
		}
	}

	
	/**
	 * Only the "filename" entry is saved for "s2" exports. Every other type, "html" included,
	 * saves all entries.
	 */
	public static final void transferExportInfoForSave(PGExportData source,GFExportJSONBlock target,GFProjectInfoBuilderBase currentInputBuilder) {
		final String type=source.getTypeValue();

		if (type.equals("html")) {
			transferStringExportDataAll(source, target, currentInputBuilder);
		} else if (type.equals("s2")) {
			transferStringExportData("filename", source, target, currentInputBuilder);
		} else {
			transferStringExportDataAll(source, target, currentInputBuilder);
		}
	}
	
	/**
	 * Dispatches on the export type: "s2" writes one Scratch 2 file, "html" builds to a folder, a
	 * zip or both, and any other type is only logged. A missing file or folder setting is logged
	 * and that output is skipped rather than treated as an error.
	 */
	public static final void startExport(BPProject project,PGExportData data,SimpleLogger logger,AlgorithmCallback callback) throws IOException, AlgorithmHaltedException {
		if (data.getTypeValue().equals("s2")) {
			String filename=getExportStringData(data,"filename","");
			if (filename.trim().length() == 0) {
				logger.log("Scratch 2 export file is not set");
			} else {
				// The suffix check ignores case, so "game.SB2" is kept as is while "game" becomes
				// "game.sb2".
				if (!filename.toLowerCase().endsWith(".sb2")) {
					filename=filename.concat(".sb2");
				}
				logger.log("Exporting Scratch 2 to:" + filename);
				final File scratchFile=new File(filename);
				final Scratch2ExportToolX exportTool=Scratch2ExportToolX.createForBlueprint(project,S2ExportMessageHandler.createLogBased(logger));
				// Closed in the finally block so the file handle is released even when createFile
				// throws; that exception still propagates to the caller.
				final FileOutputStream fos=new FileOutputStream(scratchFile);
				try {
					exportTool.createFile(fos);
					logger.log("Created Scratch 2 file");
				} finally {
					fos.close();
				}
				logger.log("Scratch 2 export successful");
			}
		} else if (data.getTypeValue().equals("html")) {
			final int maxFrameLoadPercent=getHTMLExportMaxFrameLoadPercent(data);
			
			final HTMLExportExtra.HTMLOutputType outputType=getHTMLExportOutputType(data);

			logger.log("Output type:"+outputType.toString());

			// A frame lasts 1000/fps ms, and percent of that is percent*1000/(100*fps) =
			// 10*percent/fps. At 50% and 30 fps this gives 500/30 = 16 ms after integer division.
			// A frame rate of 0 would throw ArithmeticException.
			final int maxFrameTimeInMillis=(10*maxFrameLoadPercent)/project.getFramesPerSecond();
			
			logger.log("Max load percent:"+maxFrameLoadPercent+"%");
			
			logger.log("Using max frame time of "+maxFrameTimeInMillis);

			final int maxRerunCount=getHTMLExportStrongRerunCount(data);

			logger.log("Using max strong rerun count of "+maxRerunCount);
			
			final HTMLBuilder builder=new HTMLBuilder(project.getNumberOfBaseSprites(),"project.js",maxFrameTimeInMillis,project.getNumberOfMessages(),maxRerunCount,project.getNumberOfScenes()); 
			try {
				logger.log("HTML building...");
				final HTMLOutputPageTemplate template=new HTMLOutputPageTemplate();
				// Without a stored "templatetype" entry, the basic HTML template resource path is
				// used.
				final String templateType=getExportStringData(data,"templatetype","/html/basictemplatehtml.txt");
				final HTMLExportExtra.HTMLTemplateTypeI templateTypes=HTMLExportExtra.getTemplate(templateType,true);
				final String basicTemplate=templateTypes.getTemplateText();

				final double scale=getExportDoubleData(data,"scale",1.0);
				
				template.processTemplate(basicTemplate);
				// Folder and zip outputs are checked independently, so an output type that enables
				// both builds the project twice from the same builder and template.
				if (outputType.isOutputsFolder()) {
					String filename=getExportStringData(data,"folder","");
					final File scratchFile=new File(filename);
					if (filename.trim().length() == 0) {
						logger.log("HTML export folder is not set");
					} else {
						logger.log("HTML building to folder:" + filename);
						builder.build(project,FileStoreI.createFileSystemBased(scratchFile),template,scale,logger);
						logger.log("HTML built to folder");
					}
				}
				if (outputType.isOutputsZip()) {
					String filename=getExportStringData(data,"zip","");
					// ".zip" is appended only to a non-empty name, so an unset name still reaches
					// the "not set" message below.
					if (filename.trim().length() > 0 && !filename.toLowerCase().endsWith(".zip")) {
						filename=filename+".zip";
					}
					final File scratchFile=new File(filename);
					if (filename.trim().length() == 0) {
						logger.log("HTML export zip file is not set");
					} else {
						logger.log("HTML building to zip file:" + filename);
						final ZipOutputStream zos=new ZipOutputStream(new FileOutputStream(scratchFile));
						FileStoreI.ZipFileStore zipStore=new FileStoreI.ZipFileStore(zos, "");
						builder.build(project,zipStore,template,scale,logger);
						// finish lets the zip store complete the archive once all project files
						// have been written.
						zipStore.finish();
						logger.log("HTML built to zip file");
					}
				}
				logger.log("HTML export successful");
			} catch (IOException e) {
				logger.log("IO problems:"+e);
			}
		} else {
			logger.log("Unknown export type:"+data.getTypeValue());			
		}
	}

	/**
	 * Fills the two design builders from the project, then runs the C64 compiler. The compiler
	 * pulls the design data through the JDataBuilderI callback. Each memory block it produces is
	 * written to targetFile. Compile failures are logged, while AlgorithmHaltedException
	 * propagates.
	 */
	private static final void createC64Binary(final BPC64Project project,final ApplicationHub hub,final SimpleLogger logger,final File targetFile,AlgorithmCallback callback,final int address,boolean runBasic) throws AlgorithmHaltedException {
		String projectName="data";
		JProjectBuild compiler=hub.getC64Compiler();
		
		final MLGDesignBuilder glitterDesign = new MLGDesignBuilder();
		final C64GDesignBuilder c64Design = new C64GDesignBuilder();
		
		C64ProjectBPReader.buildZenrorenDesign(project,glitterDesign,c64Design,address,runBasic);

		try {
			JProjectBuild.ExecuteResult result=compiler.execute(false,callback, new JDataBuilderI() {
				@Override
				public void createData(JDataTargetI data) {
					C64ProjectBPReader.addDesignData(data,glitterDesign,c64Design);
				}
			});
			
			final ByteDataStore store=result.getDataStore();
			store.getData(new MemoryBlockUserI() {

				@Override
				public void addBlock(int startAddress, short[] block, int dataBlockEnd) {
					logger.log("Adding block:"+startAddress+" ("+dataBlockEnd+")");
					// Two extra bytes hold the load address ahead of the dataBlockEnd data bytes.
					byte[] finalData = new byte[dataBlockEnd+2]; 
					
					// Two-byte little-endian load address header
					finalData[0]=(byte)(startAddress&0xff);
					finalData[1]=(byte)((startAddress >> 8)&0xff);
					
					for (int i=0; i<dataBlockEnd; i++) {
						// Each short is narrowed to its low 8 bits.
						finalData[i+2]=(byte)(block[i]);
					}

					try {
						IOTools.writeFile(targetFile,finalData);
						logger.log("Created C64 binaryfile");
					} catch (IOException e) {
						logger.log("Problems writing C64 binaryfile:"+e.getLocalizedMessage());
					}
				}
			});
		} catch (JExecutionFailedException e) {
			logger.log("Problems creating C64 binaryfile:"+e.getMessage());
		}
	}
	
	public static final void startC64Export(BPC64Project project,PGExportData data,SimpleLogger logger,ApplicationHub hub,AlgorithmCallback callback) throws IOException, AlgorithmHaltedException {
		if (data.getTypeValue().equals("c64binary")) {
			String filename=getExportStringData(data,"filename","");
			final PrefsData prefs=hub.getPrefs();
			
			// The address defaults to the preferences value and is clamped to the export limits in
			// GlitterConstants, whether stored or defaulted.
			int address=getExportIntData(data,"address",prefs.getDefaultC64TargetAddressValue(),GlitterConstants.C64_MINIUMUM_EXPORT_ADDRESS,GlitterConstants.C64_MAXIUMUM_EXPORT_ADDRESS);
			boolean runExternal=getExportBooleanData(data,"runex",prefs.getDefaultC64RunExternalValue());
			
			if (filename.trim().length() == 0) {
				logger.log("C64 Binary export file is not set");
			} else {
				// Like the other exports, the suffix check ignores case before ".prg" is appended.
				if (!filename.toLowerCase().endsWith(".prg")) {
					filename=filename.concat(".prg");
				}
				logger.log("Exporting C64 binary at address "+address+" to file "+filename);
				final File scratchFile=new File(filename);
				final boolean basicRun=getExportBooleanData(data,"basicrun",prefs.getDefaultC64BasicRunValue());
				createC64Binary(project,hub,logger,scratchFile,callback,address,basicRun);
				if (runExternal) {
					logger.log("Attempting external run...");

					String command=getExportStringData(data, "excom", prefs.getDefaultC64ExternalRunCommandValue());
					command=command.trim();
					// A trimmed command of two characters or fewer is treated as no command and
					// nothing is started.
					if (command.length() > 2) {
						// The command is split on runs of whitespace, and the file's canonical
						// path is added as one final argument. So "emu -autostart" runs with three
						// arguments, the last being that path. Paths with spaces stay one argument
						// because they are not split.
						final String[] commandWords=command.split("\\s+");
						final String[] commandLine=Arrays.copyOf(commandWords, commandWords.length+1);
						commandLine[commandWords.length]=scratchFile.getCanonicalPath();
						logger.log("Running command:"+command+" "+commandLine[commandWords.length]);
						// The process is started without waiting for it or reading its output.
						new ProcessBuilder(commandLine).start();
					}
				}
			}
		} else {
			logger.log("Unknown export type:"+data.getTypeValue());			
		}
	}
	
	/**
	 * Transfers export info from the loaded JSON block to the project data
	 */
	public static final void transferExportInfoForLoad(GFExportJSONBlock source,PGExportData target) {
		final String type=source.getTypeValue();
		final String name=source.getNameValue();
		// The name and type are set and committed first; the typed entries are then added and the
		// node committed again.
		target.setAllValues(name, type).commit();
		
		// Only entries that the JSON block reports as valid are copied.
		for (GFSimpleStringDataJSONBlock s:source.getStringDataValueValidOnly()) {
			target.addStringData().setAllValues(s.getNameValue(), s.getValueValue());
		}
		for (GFSimpleIntDataJSONBlock s:source.getIntDataValueValidOnly()) {
			target.addIntData().setAllValues(s.getNameValue(), s.getValueValue());
		}
		for (GFSimpleDoubleDataJSONBlock s:source.getDoubleDataValueValidOnly()) {
			target.addDoubleData().setAllValues(s.getNameValue(), s.getValueValue());
		}
		for (GFSimpleBooleanDataJSONBlock s:source.getBooleanDataValueValidOnly()) {
			target.addBooleanData().setAllValues(s.getNameValue(), s.getValueValue());
		}
		target.commit();
	}
	
	/**
	 * Splits at the first '.', so "a.tar.gz" gives "tar.gz". A name with no '.' returns
	 * defaultType.
	 */
	public static String getFileExtension(String fileName,String defaultType) {
		final int index=fileName.indexOf('.');
		if (index >= 0) return fileName.substring(index+1);
		return defaultType;
	}
	
	/**
	 * Opaque ARGB colours: alpha ff in the top byte, then red, green and blue.
	 */
	private static final int[] COLOUR_SET=new int[] {
			0xffff0000,
			0xffffff00,
			0xffffffff,
			0xff00ffff,
			0xff0000ff,
			0xffff00ff
	};
	
	public static Image createSimpleSquareImage() {
		// Math.random is in [0,1), so the index is always 0 to 5. The image is a 40 by 40 square
		// of the chosen colour.
		return FXUtil.createSimpleRectangleImage(COLOUR_SET[(int)(COLOUR_SET.length*Math.random())], 40, 40);
	}
	
	public static final FXImageAccess createFromSVG(String text,SVGPathLexParser lexParser,double scale,int pixelResolution,boolean s2Hacks,boolean jitImage) {		
		return GameComGraphicsUtil.createFXImageFromSVG(text, lexParser, scale, pixelResolution, s2Hacks,jitImage);
	}
	
	/**
	 * SVG parse errors are written to the shared logger, but an image is still created from
	 * whatever readSVG returned.
	 */
	public static final FXImageAccess createFitWidthFromSVG(String svgText,double maxWidth,int actualWidth,SVGPathLexParser lexParser,boolean s2Hacks,boolean jitImage) {
		SVGReader reader=new SVGReader();

		BasicErrorTracker errorTracker=new BasicErrorTracker();
		final SVGRoot svg=reader.readSVG(svgText, lexParser,errorTracker);
		
		if (errorTracker.isHadError()) {
			errorTracker.outputAll(SimpleLogger.l_);
		}
		
		return svg.createSimpleFXImageFitWidth(s2Hacks, maxWidth, actualWidth,jitImage);
	}
	
	/**
	 * Same steps as createFitWidthFromSVG, with the parameters in a different order.
	 */
	public static final FXImageAccess createFromSVGFitWidth(String svgText,SVGPathLexParser lexParser,double fitWidth,int actualWidth,boolean s2Hacks,boolean jitImage) {
		SVGReader reader=new SVGReader();
		
		BasicErrorTracker errorTracker=new BasicErrorTracker();
		final SVGRoot svg=reader.readSVG (svgText, lexParser,errorTracker);
		
		if (errorTracker.isHadError()) {
			errorTracker.outputAll(SimpleLogger.l_);
		}
		
		return svg.createSimpleFXImageFitWidth(s2Hacks,fitWidth,actualWidth,jitImage);
	}
	
	/**
	 * Like the fit-width helpers but passes both a maximum width and a maximum height to the SVG
	 * root.
	 */
	public static final FXImageAccess createFromSVGFitBounds(String svgText,SVGPathLexParser lexParser,double maxWidth,double maxHeight,int actualWidth,boolean s2Hacks,boolean jitImage) {
		SVGReader reader=new SVGReader();

		BasicErrorTracker errorTracker=new BasicErrorTracker();
		final SVGRoot svg=reader.readSVG(svgText, lexParser,errorTracker);
		
		if (errorTracker.isHadError()) {
			errorTracker.outputAll(SimpleLogger.l_);
		}
		
		return svg.createSimpleFXImageFitBounds(s2Hacks, maxWidth, maxHeight,actualWidth,jitImage);
	}
	
    /**
     * Callback for an item that can be marked deleted and restored; isActive gives the state the
     * button starts in.
     */
    public interface DeleteOrReturnUser {
        void setToDelete();
        void setToReactivate();
        boolean isActive();
    }
   
    /**
     * Turns target into an anchor pane, attaches the toggle button at its top right, and returns
     * the inset middle area for the caller's content.
     */
    public static final FXElement creatDeleteOrReturnOnGeneral(FXElement target,DeleteOrReturnUser user) {
		FXAnchorPane pane=target.setAsAnchorPane();
		new DeleteOrReturnHandler(pane,user);
		return pane.addMiddle(5, 30, 5, 5);
    }
    
    /**
     * Builds the main element into the full middle area, then overlays the toggle button; the
     * returned handler lets the caller change the state later.
     */
    public static final DeleteOrReturnHandler createWithDeleteReturn(FXElement target,FXElementSource mainElement,DeleteOrReturnUser user) {
		FXAnchorPane pane=target.setAsAnchorPane();
		mainElement.createElementFX(pane.addMiddle(0));
		return new DeleteOrReturnHandler(pane,user);
    }

	private static final int DELETE_OR_RETURN_ICON_WIDTH=8;
    
    /**
     * Keeps the button icon and the user's delete/restore state in step. An active item shows the
     * corner delete icon and an inactive one shows the undo icon.
     */
    public static final class DeleteOrReturnHandler {
        public DeleteOrReturnHandler(FXAnchorPane pane,DeleteOrReturnUser user) {
    		user_=user;
        	isActive_=user.isActive();
    		button_=pane.addTopRight(3,3).setAsButton(getMarker(isActive_), DELETE_OR_RETURN_ICON_WIDTH, this::internalUpdateStateFX);
        }
    
        private static final IconMarker getMarker(boolean isActive) {
        	return isActive ? GameComConstants.CORNER_DELETE_IMAGE_MARKER : GameComConstants.UNDO_IMAGE_MARKER;
    	}
        
    	private final FXButton button_;
    	/**
    	 * Starts from the user's own isActive value and is changed only through updateStateFX.
    	 */
    	private boolean isActive_;
    	private final DeleteOrReturnUser user_;
    	
    	/**
    	 * Button clicks invert the current state.
    	 */
    	private final void internalUpdateStateFX() {
    		updateStateFX(!isActive_);
    	}
    	/**
    	 * Calls setToReactivate or setToDelete for the requested state even if it equals the
    	 * current one, then swaps the icon.
    	 */
    	public void updateStateFX(boolean active) {
    		isActive_=active;
    		if (active) {
    			user_.setToReactivate();
    		} else {
    			user_.setToDelete();
    		}
    		button_.setGraphicFX(getMarker(isActive_), DELETE_OR_RETURN_ICON_WIDTH);
    	}
    }
    
    // Useful if we're sure about the length the array
    public static final int boundArray(Object[] values,int index) {
    	// Clamps into the array's index range: length 3 with index 5 gives 2, and index -1 gives
    	// 0. For an empty array, any index of zero or more gives -1.
    	if (index < 0) return 0;
    	if (index >= values.length) return values.length-1;
    	return index;
    }
    
    /**
     * Brute-force search that tries a match at every start position, so overlapping hits are all
     * reported: "aa" in "aaa" gives positions 0 and 1. Line and column are tracked in the same
     * pass. Each hit stores the name, offset, length, line, column, the matched text and the
     * container object.
     */
    public static void getFindInDocumentTo(String searchIn,String fullSearchText,boolean ignoreCase,String name,ParseContainerObject containerObject,SimpleVector<SearchResult> searchStore) {
    	char[] text=searchIn.toCharArray();
    	
    	int currentLineNumber=0;
    	int currentCharacter=0;
    	
    	// toCharArray returned a copy, so lower-casing it leaves searchIn intact; each stored
    	// match text is still taken from the original casing.
    	if (ignoreCase) {
    		fullSearchText=fullSearchText.toLowerCase();
    		
    		int i=text.length-1; 
    		while (i >= 0) {
    			text[i]=Character.toLowerCase(text[i]);
    			i--;
    		}
    	}
    	
    	final char[] search=fullSearchText.toCharArray();
    	final int searchLen=search.length;
    	
    	// When the search text is longer than the document, this is negative and the loop does not
    	// run.
    	final int last_index=text.length-searchLen;
    	boolean lastChar_CR=false;
    	for (int i=0; i<=last_index; i++) {
    		boolean same=true;
    		for (int j=0; j<searchLen; j++) {
    			if (text[i+j] != search[j]) {same=false; break;}
    		}

    		// CRLF counts as 1 line break; a lone CR or a lone NL counts as 1 too
    		final char current_char=text[i];
    		
    		if (current_char == '\r') {
    			if (lastChar_CR) {
   					currentLineNumber++;
   					currentCharacter=0;
    			} else {
    				lastChar_CR=true;
    			}
    		} else if (current_char =='\n') {
    			if (lastChar_CR) {
    				lastChar_CR=false;
    			}
    			currentLineNumber++;
    			currentCharacter=0;
    		} else {
    			if (lastChar_CR) {
    				lastChar_CR=false;
    				currentLineNumber++;
    				// A character after a lone CR starts the new line, so it is column 1 rather
    				// than 0.
    				currentCharacter=1;
    			} else {
    				currentCharacter++;
    			}
    		}
    		// The position is recorded after the line and column have been updated for text[i], so
    		// they describe the match's first character.
    		if (same) {
    			searchStore.addElement(
    					new SearchResult(name,
    							i,searchLen,
    							currentLineNumber,currentCharacter,
    							searchIn.substring(i, i+searchLen),
    							containerObject));
    		}
    	}
    }
    
    /**
     * Both the numeric uid and the tag must match; the tag comparison is exact.
     */
    public static final boolean isMatchingUID(long uid,String tag,PGUIDData data) {
    	if (data.getUidValue() == uid) {
    		if (tag.equals(data.getTagValue())) return true;
    	}
    	return false;
    }
    
    public static void transferPGUIDToGF(PGUIDData data,GFUIDJSONBlock node) {
    	node.setAll(data.getUidValue(),data.getTagValue());
    }

    public static void transferGFUIDToPG(GFUIDJSONBlock node,PGUIDData data) {
    	data.setAllValues(node.getUidValue(),node.getTagValue()).commit();
    }
    
    /**
     * Produces "ref:" followed by whatever the reference appends of itself.
     */
    public static String createActionUIDRef(ShellGUIDRef uidRef) {
    	final SimpleStringBuffer buffer=new SimpleStringBuffer();
    	buffer.append("ref:");
    	uidRef.appendTo(buffer);
    	return buffer.toString();
	}
    
    
    /**
     * Removes the last suffix, skips leading characters until one can start a Java identifier,
     * then keeps only identifier characters. "my-file.png" gives "myfile". A name with no usable
     * start, such as "123.png", gives an empty string.
     */
    public static String convertFileNameToVariable(String value) {
    	final int suffixMarkerPos=value.lastIndexOf('.');
    	if (suffixMarkerPos >= 0) value=value.substring(0,suffixMarkerPos);
    	
    	final SimpleStringBuffer sb=new SimpleStringBuffer();
    	
    	final int maxLen=value.length();
    	
    	boolean isFirst=true;
    	
    	for (int i=0; i<maxLen; i++) {
    		final char c=value.charAt(i);

    		if (isFirst) {
    			if (Character.isJavaIdentifierStart(c)) {
    				sb.append(c);
    				isFirst=false;
    			}
    		} else {
    			if (Character.isJavaIdentifierPart(c)) {
    				sb.append(c);
    			}
    		}
    	}
    	
    	return sb.toString();
    }
    
    /**
     * Increments a trailing number, or appends one. "sprite9" gives "sprite10" and "item007" gives
     * "item8". "abc" gives "abc1" and an empty string gives "unnamed1".
     */
    public static String getNextIDName(String currentID) {
    	if (currentID.length() == 0) return "unnamed1";
    	int check=currentID.length();
    	// Walks back over trailing digits; the break stops at index 0, so an all-digit ID such as
    	// "123" gets an empty base and becomes "124".
    	while (Character.isDigit(currentID.charAt(check-1))) {
    		check--;
    		if (check <= 0) break;
    	}
    	
    	if (check == currentID.length()) return currentID+"1";
    	
    	// check is the start of the trailing digits
    	final String base=currentID.substring(0, check);

    	try {
        	final long number=Long.parseLong(currentID.substring(check));
        	return base+(number+1);
    	} catch (NumberFormatException e) {
    		// Reached when the trailing digits are too many for a long, such as twenty nines; "_1"
    		// is then appended to the whole ID.
    		return currentID+"_1";
    	}
    }
    
}
