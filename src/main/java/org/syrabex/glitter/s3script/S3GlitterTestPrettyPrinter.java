/*
 * Wraps a base pretty printer in chainable helpers that print Scratch 3 references as Glitter
 * source text: variables, lists, messages, procedures, samples, objects and script blocks. Names
 * come from the shared environment, the target's local environment or its local procedure map.
 * Most references that fail to resolve print an inline comment marker and record an import error
 * with a parse mark for the current line and column. Line tracking only advances in println,
 * newLine and semicolonNL, so a break printed any other way leaves later parse marks on the wrong
 * line. pparameter needs a related procedure set first, or it falls back to its special names.
 */
package org.syrabex.glitter.s3script;

import java.util.Map;

import org.syrabex.glitter.s3import.S3Constants;
import org.syrabex.glitter.s3import.S3Environment;
import org.syrabex.glitter.s3import.S3List;
import org.syrabex.glitter.s3import.S3LocalEnvironment;
import org.syrabex.glitter.s3import.S3Message;
import org.syrabex.glitter.s3import.S3ProcDef;
import org.syrabex.glitter.s3import.S3ScriptBit;
import org.syrabex.glitter.s3import.S3Variable;
import org.syrabex.glitter.s3import.Scratch3Sample;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleValue;
import org.syrabex.solar.general.SimpleValueUser;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.SimpleParseMark;
import org.syrabex.solar.pretty.PrettyPrinter;

public class S3GlitterTestPrettyPrinter {
	private final PrettyPrinter basePrinter_;
	private final int objectIndex_;
	private final S3Environment environment_;
	private final Map<String, S3ProcDef> localProcLookup_;
	/**
	 * The procedure whose body is being printed; pparameter resolves parameter names against it
	 * until it is replaced.
	 */
	private S3ProcDef currentRelatedProc_;
	private final S3LocalEnvironment localEnvironment_;
	/**
	 * A pending trailing comment, written and cleared by the next newLine.
	 */
	private String oneLineComment_=null;
	/**
	 * line_ counts tracked breaks starting from zero. currentLineStartCharacterCount_ is the base
	 * printer's character count right after the latest one, so the difference between them gives
	 * the column.
	 */
	private int line_ = 0;
	private int currentLineStartCharacterCount_ = 0;
	private final String fileName_;
	private final ParseContainerObject relatedParseObject_;

	public S3GlitterTestPrettyPrinter(PrettyPrinter basePrinter, S3Environment environment,
			S3LocalEnvironment localEnvironment,Map<String, S3ProcDef> localProcLookup,
			int objectIndex,ParseContainerObject relatedParseObject,String fileName){
		this.basePrinter_ = basePrinter;
		this.environment_ = environment;
		this.localEnvironment_ = localEnvironment;
		this.localProcLookup_ = localProcLookup;
		this.objectIndex_ = objectIndex;
		this.relatedParseObject_ = relatedParseObject;
		this.fileName_ = fileName;
	}

	/**
	 * Searches only the local map, keyed by procedure reference.
	 */
	public S3ProcDef getBlockOrNull(String reference)
	{
		return localProcLookup_.get(reference);
	}

	public S3ScriptBit getScriptBitOrNull(String reference)
	{
		return localEnvironment_.getScriptBit(reference);
	}

	/**
	 * An unknown reference gives false rather than an error.
	 */
	public boolean isMatchingOpCode(String scriptReference,String queryOpCode)
	{
		final S3ScriptBit bit = localEnvironment_.getScriptBit(scriptReference);
		if(bit == null)return false;
		return bit.isMatchingOpCode(queryOpCode);
	}

	public S3Environment getBaseEnvironment()
	{
		return environment_;
	}
	
	public S3LocalEnvironment getLocalEnvironment()
	{
		return localEnvironment_;
	}

	public void setRelatedProc(S3ProcDef proc)
	{
		currentRelatedProc_ = proc;
	}

	/**
	 * Gives a zero-based column. For example, if the last tracked break left the count at 120 and
	 * the base printer is now at 134, this returns 14.
	 */
	public int getCurrentCharacter()
	{
		final int characterCount = basePrinter_.getCharacterCount();
		return characterCount - currentLineStartCharacterCount_;
	}
	public int getCurrentLineNumber()
	{
		return line_;
	}

	public CompileObjectMark formParseMark()
	{
		return new SimpleParseMark(relatedParseObject_,fileName_,getCurrentLineNumber(),getCurrentCharacter());
	}

	/**
	 * Uses the shared procedure table, unlike getBlockOrNull. On a miss it logs and leaves the
	 * field null, so pparameter falls back to its special names.
	 */
	public void setRelatedProc(String refID)
	{
		currentRelatedProc_ = environment_.getProcDefQuiet(refID);
		if(currentRelatedProc_ == null)SimpleLogger.le("No proc found for proc ref id:"+refID);
	}

	@Override
	public String toString() {
		return basePrinter_.toString();
	}

	/**
	 * Only newLine emits the comment; println and semicolonNL leave it pending.
	 */
	public S3GlitterTestPrettyPrinter setOneLineComment(final String comment)
	{
		oneLineComment_ = comment; return this;
	}

	public S3GlitterTestPrettyPrinter ocr()
	{
		return print("()");
	}
	public S3GlitterTestPrettyPrinter or()
	{
		return print("(");
	}
	public S3GlitterTestPrettyPrinter cr()
	{
		return print(")");
	}
	public S3GlitterTestPrettyPrinter os()
	{
		return print("[");
	}
	public S3GlitterTestPrettyPrinter cs()
	{
		return print("]");
	}

	public S3GlitterTestPrettyPrinter dot()
	{
		basePrinter_.pchar('.'); return this;
	}

	/**
	 * Always prints the sounds prefix, then the sample's variable name or unknown; a missing
	 * sample records no import error.
	 */
	public S3GlitterTestPrettyPrinter psamplevar(final String sampleName)
	{
		final Scratch3Sample sample = localEnvironment_.getSample(sampleName);
		basePrinter_.print("sounds").print(".");
		if(sample == null)
		{
			basePrinter_.print("unknown");
		}
		else
		{
			basePrinter_.print(sample.getUsedVariableName());
		}
		return this;
	}

	public S3GlitterTestPrettyPrinter print(final String s)
	{
		basePrinter_.print(s); return this;
	}

	public S3GlitterTestPrettyPrinter printGlitterFunction(final String s)
	{
		basePrinter_.print("Glitter");
		basePrinter_.print(".");
		basePrinter_.print(s); return this;
	}

	/**
	 * Prints sprites followed by the name the environment maps the Scratch object name to.
	 */
	public S3GlitterTestPrettyPrinter pobjectname(String scratchOriginal)
	{
		final String usedName = environment_.getUsedObjectName(scratchOriginal);
		return print("sprites").print(".").print(usedName);
	}


	/**
	 * Prints the costume ID with pstring as given, without any lookup.
	 */
	public S3GlitterTestPrettyPrinter pcostumevar(String costumeRefID) {
		return pstring(costumeRefID);
	}

	/**
	 * A found script bit prints itself back into this printer. A missing one gets a bracketed
	 * marker and no import error.
	 */
	public S3GlitterTestPrettyPrinter printScriptBlock(String refID) {
		S3ScriptBit bit = localEnvironment_.getScriptBit(refID);
		if(bit == null)
		{
			print("[SCRIPT NOT FOUND:").print(refID).print("]");
		}
		else
		{
			bit.blockAppendGava(this,localEnvironment_);
		}
		return this;
	}

	public S3GlitterTestPrettyPrinter pstrings(final String[] text,final String divider)
	{
		basePrinter_.pstrings(text, divider); return this;
	}

	public S3GlitterTestPrettyPrinter pints(final int[] text,final String divider)
	{
		basePrinter_.pints(text, divider); return this;
	}

	public S3GlitterTestPrettyPrinter plongs(final long[] text,final String divider)
	{
		basePrinter_.plongs(text, divider); return this;
	}

	public S3GlitterTestPrettyPrinter pdoubles(final double[] text,final String divider)
	{
		basePrinter_.pdoubles(text, divider); return this;
	}

	public S3GlitterTestPrettyPrinter pbooleans(final boolean[] text,final String divider)
	{
		basePrinter_.pbooleans(text, divider); return this;
	}

	/**
	 * Tracks the line break but, unlike newLine, does not flush oneLineComment_.
	 */
	public S3GlitterTestPrettyPrinter println(final String s)
	{
		basePrinter_.println(s); newLineTrack(); return this;
	}

	private void newLineTrack() {
		line_++; currentLineStartCharacterCount_ = basePrinter_.getCharacterCount();
	}

	/**
	 * The closing helpers reduce the indent before printing the brace, while startBlock raises it
	 * before its newline. This way the body is indented and the closing brace lines up with its
	 * opener.
	 */
	public S3GlitterTestPrettyPrinter endBlockNL()
	{
		decreaseIndent().print("}").newLine(); return this;
	}

	public S3GlitterTestPrettyPrinter endBlockSameLine()
	{
		decreaseIndent().print("}"); return this;
	}

	public S3GlitterTestPrettyPrinter startBlock()
	{
		print("{").increaseIndent().newLine(); return this;
	}

	private void plist(S3List list)
	{
		// A list held by this object prints as this.<name>; every other list prints with the stage
		// prefix.
		if(list.isInObject(objectIndex_))
		{
			print("this").dot().print(list.getUsedName());
		}
		else
		{
			print("stage").dot().print(list.getUsedName());
		}
	}

	public S3GlitterTestPrettyPrinter plist(final String varID)
	{
		S3List list = environment_.getListQuiet(varID);
		if(list == null)
		{
			print("/* Var(list) error ").print(varID).print("*/");
			environment_.addImportError("Unknown var/list:'"+varID+"'",formParseMark());
		}
		else
		{
			plist(list);
		}
		return this;
	}

	/**
	 * Variables are tried first, then a list with the same ID, and only if both fail is an error
	 * recorded. A variable held by another object gets the name the environment gives for its
	 * container index as a prefix.
	 */
	public S3GlitterTestPrettyPrinter pvar(final String varID)
	{
		S3Variable var = environment_.getVariableQuiet(varID);
		if(var == null)
		{
			S3List list = environment_.getListQuiet(varID);
			if(list != null)
			{
				plist(list);
			}
			else
			{
				print("/* Var error ").print(varID).print("*/");
				environment_.addImportError("Unknown var/list:'"+varID+"'",formParseMark());
			}
			return this;
		}
		if(var.isInObject(objectIndex_))return print("this").print(".").print(var.getUsedName());
		return
				print(environment_.getVariableNameByObjectIndex(var.getContainerObjectID())).
				print(".").print(var.getUsedName());
	}

	public S3GlitterTestPrettyPrinter pobjectvar(final String objectID,final String varID)
	{
		// Prints the environment's name for the object/variable pair as it is returned.
		print(environment_.getUsetObjecdVarName(objectID, varID)); return this;
	}

	public S3GlitterTestPrettyPrinter pmessage(String messageID) {
		final S3Message message = environment_.getMessageQuiet(messageID);
		if(message == null)
		{
			environment_.addImportError("Unknown message:"+messageID,formParseMark());
			print("/* Message error ").print(messageID).print(" */");
		}
		else
		{
			print(message.getUsedName());
		}
		return this;
	}

	/**
	 * Uses the shared table and lets the procedure print its own prototype.
	 */
	public S3GlitterTestPrettyPrinter pprocprototype(String refID) {
		final S3ProcDef proc = environment_.getProcDefQuiet(refID);
		if(proc == null)
		{
			environment_.addImportError("Unknown block def:"+refID,formParseMark());
			print("/* Block def error ").print(refID).print(" */");
		}
		else
		{
			proc.appendPrototypeGava(this,environment_);
		}
		return this;
	}

	/**
	 * Only procedures in the local map resolve. The output is name(args), with the arguments read
	 * from the calling block's JSON.
	 */
	public S3GlitterTestPrettyPrinter pproccall(String procCode, S3BlockJSONBlock baseJSON) {
		final S3ProcDef proc = localProcLookup_.get(procCode);
		if(proc != null)
		{
			print(proc.getUsedName());
			print("(");proc.appendArgumentValues(this,baseJSON);print(")");
		}
		else
		{
			//Unknown
			environment_.addImportError("Call to unknown block:" + procCode,formParseMark());
			print("/* Error unknown block: ").print(procCode).print(" */");
		}
		return this;
	}

	public S3GlitterTestPrettyPrinter plocalprocname(String procCode) {
		final S3ProcDef proc = localProcLookup_.get(procCode);
		if(proc != null)
		{
			print(proc.getUsedName());
		}
		else
		{
			environment_.addImportError("Call to unknown block (local):"+procCode,formParseMark());
			print("/* Error unknown local block: ").print(procCode).print(" */");
		}
		return this;
	}

	public S3GlitterTestPrettyPrinter space() {
		basePrinter_.space(); return this;
	}
	public S3GlitterTestPrettyPrinter pdouble(final double s)
	{
		basePrinter_.pdouble(s); return this;
	}
	public S3GlitterTestPrettyPrinter pint(final int s)
	{
		basePrinter_.pint(s); return this;
	}
	public S3GlitterTestPrettyPrinter plong(final long value) {
		basePrinter_.plong(value); return this;
	}
	public S3GlitterTestPrettyPrinter pboolean(final boolean s)
	{
		basePrinter_.pboolean(s); return this;
	}
	public S3GlitterTestPrettyPrinter pstring(final String s)
	{
		basePrinter_.pstring(s); return this;
	}

	public S3GlitterTestPrettyPrinter increaseIndent(){basePrinter_.increaseIndent(); return this;}
	public S3GlitterTestPrettyPrinter decreaseIndent(){basePrinter_.decreaseIndent(); return this;}
	public S3GlitterTestPrettyPrinter newLine()
	{
		// The pending comment is written before the break so it ends the current line; tracking
		// then records where the new line starts.
		if(oneLineComment_ != null)
		{
			basePrinter_.print(" //").print(oneLineComment_);
			oneLineComment_= null;
		}
		basePrinter_.newLine(); newLineTrack(); return this;
	}
	public S3GlitterTestPrettyPrinter semicolon()
	{
		basePrinter_.print(";"); return this;
	}
	public S3GlitterTestPrettyPrinter semicolonNL()
	{
		// Prints the semicolon together with the break and counts it as a line.
		basePrinter_.println(";"); newLineTrack(); return this;
	}


	public S3GlitterTestPrettyPrinter pval(SimpleValue value)
	{
		// Dispatches on the value's type. Positive and negative infinity and NaN print as
		// Glitter.Infinity, -Glitter.Infinity and Glitter.NaN instead of the base printer's double
		// form.
		value.instructUser(new SimpleValueUser(){

			@Override
			public void stringValue(String value) {
				basePrinter_.pstring(value);
			}

			@Override
			public void nullValue() {
				basePrinter_.print("null");
			}

			@Override
			public void longValue(long value) {
				basePrinter_.plong(value);
			}

			@Override
			public void intValue(int value) {
				basePrinter_.pint(value);
			}

			@Override
			public void doubleValue(double value) {
				if(Double.isInfinite(value)){
					if(value > 0)
					{
						basePrinter_.print("Glitter").pchar('.').print("Infinity");
					}
					else
					{
						basePrinter_.pchar('-').print("Glitter").pchar('.').print("Infinity");
					}
				}
				else if(Double.isNaN(value)){
					basePrinter_.print("Glitter").pchar('.').print("NaN");
				}
				else{
					basePrinter_.pdouble(value);
				}
			}

			@Override
			public void booleanValue(boolean value) {
				basePrinter_.pboolean(value);
			}

		});
		return this;
	}

	public S3GlitterTestPrettyPrinter pvals(final SimpleValue[] value,final String seperator)
	{
		boolean first = true;
		final int length = value.length;
		// Reserves length*(separator+10) characters up front; for example, 4 values with a
		// two-character separator reserve 48. Each value prints through its own outputTo, so the
		// infinity and NaN mapping of pval does not apply here.
		basePrinter_.ensureBufferSpace(length * (seperator.length() + 10));
		for(int i=0;i < length;i++)
		{
			if(first)first = false;else basePrinter_.print(seperator);
			value[i].outputTo(basePrinter_);
		}
		return this;
	}

	public S3GlitterTestPrettyPrinter pparameter(String parameterBaseName)
	{
		// Inside a procedure, this prints the procedure's used name for the parameter. Outside
		// one, the two TurboWarp names print the environment's boolean flags. Any other name dumps
		// a stack trace to standard error and prints a Glitter.unknownProc call with the name.
		S3ProcDef relatedProc = currentRelatedProc_;
		if(relatedProc != null)
		{
			String usedName = relatedProc.getParameterUsedName(parameterBaseName);
			return print(usedName);
		}
		if(parameterBaseName.equals(S3Constants.TURBO_WARP_IS_COMPILED))return pboolean(environment_.isSayIsCompiled());
		if(parameterBaseName.equals(S3Constants.TURBO_WARP_IS_TURBO_WARP))return pboolean(environment_.isSayIsTurboWarp());
		Thread.dumpStack();
		return print("Glitter.unknownProc(").pstring(parameterBaseName).print(")");
	}

}
