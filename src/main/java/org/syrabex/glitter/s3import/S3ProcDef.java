/*
 * Describes one custom procedure definition read from a prototype block's mutation data and turns
 * it into names and text for the Gava output. The constructor only captures the JSON and a running
 * index. build must run before the other methods: it fills the parameter arrays, registers each
 * parameter's used name with the environment, and gets a unique procedure name from the name
 * tracker. After that, appendPrototypeGava prints the signature, getParameterUsedName maps
 * original argument names to used names, and appendArgumentValues prints a call's arguments in
 * parameter order.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.glitter.scratchgen.ScratchUtils;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3MutationJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;

public class S3ProcDef {
	public S3ProcDef(S3BlockJSONBlock block, S3MutationJSONBlock mutationValue){
		block_ = block;
		mutationValue_ = mutationValue;

		procCode_ = mutationValue.getProcCodeValue();
		// The counter is static, so indices keep rising across every definition created in the
		// process, not per project.
		procIndex_ = currentIndex++;
	}

	public String getUsedName(){
		return usedName_;
	}

	public void build(
			ScratchGlobalNameTracker nameTracker
			, S3Environment environment){
		String baseName = ScratchUtils.createProcBaseName(procCode_);

		// Reference IDs and names are read with the same index i below, so position i in each
		// array describes one parameter.
		String[] argRefIDs = ScratchUtils.extractStupidS3Strings(mutationValue_.getArgumentIDsValue());
		argRefIDs_ = argRefIDs;

		// A null result is only reported with a stack trace; execution carries on.
		if (argRefIDs == null){
			Debug.println("====NUL ARGS");
			Thread.dumpStack();
		}
		String[] argNames = ScratchUtils.extractStupidS3Strings(mutationValue_.getArgumentNamesValue());
		baseArgNames_ = argNames;

		SimpleStringBuffer stringWorkBuffer = environment.getStringWorkBuffer();
		String usedNames[] = usedArgNames_  = new String[argNames.length];

		// One type per argument, derived from the proc code; argTypes_ is indexed in step with
		// usedArgNames_ and argRefIDs_.
		argTypes_ = ScratchUtils.getTypeNamesScratch3(procCode_, argNames.length);

		// Each used name is the sanitized argument name plus its position. If sanitizing leaves
		// "n" unchanged, two arguments both named "n" become "n0" and "n1".
		for (int i = argNames.length - 1; i >= 0; --i){
			usedNames[i] = GlitterUtils.getSanitizedID(argNames[i], stringWorkBuffer)
					+ i; // index suffix keeps the parameter names distinct

			environment.registerParameterName(argRefIDs[i], usedNames[i]);
		}

		// Done last. The tracker returns the name actually used, which may differ from baseName,
		// and every later printing method relies on it.
		usedName_ = nameTracker.registerProcedure(baseName);
	}

	public void appendPrototypeGava(
			S3GlitterTestPrettyPrinter scriptBuffer
			, S3Environment environment
			){
		scriptBuffer.print("block");
		// A warp procedure is marked by "*" right after the block keyword.
		if (mutationValue_.getIsWarpValue()){
			scriptBuffer.print("*");
		}
		scriptBuffer.space().print(usedName_).print("(");

		// Puts ", " between entries but not before the first, giving the form "block name(type a0,
		// type b1)".
		boolean needComma = false;

		for (int i = 0, length = usedArgNames_.length; i < length; i++){
			String argName = usedArgNames_[i];

			if (needComma){
				scriptBuffer.print(", ");
			}
			else {
				needComma = true;
			}
			scriptBuffer.print(argTypes_[i].getGlitterTypeName()).space().print(argName);
		}

		scriptBuffer.print(")");
	}

	/**
	 * Searches from the last argument backwards, so when two arguments share a base name the later
	 * one's used name is returned. An unknown name yields an error parameter from GlitterConstants
	 * rather than null.
	 */
	public String getParameterUsedName(String parameterBaseName){
		for (int i = baseArgNames_.length - 1; i >= 0; --i){
			if (baseArgNames_[i].equals(parameterBaseName)){
				return usedArgNames_[i];
			}
		}

		return GlitterConstants.createErrorParameter(parameterBaseName);
	}
	
	/**
	 * Walks the argument reference IDs in declaration order. For each one it prints either the
	 * type's empty placeholder, when the call block left that input empty, or the input's own
	 * value.
	 */
	public void appendArgumentValues(S3GlitterTestPrettyPrinter output, S3BlockJSONBlock baseJSON){
		String [] parameterNames = argRefIDs_;
		int parameterCount = parameterNames.length;
		S3Inputs inputs = baseJSON.getInputsValue();

		for (int i = 0; i < parameterCount; i++){
			if (i != 0){
				output.print(", ");
			}
			
			String parameterName = parameterNames[i];
			if (inputs.isInputEmpty(parameterName)){
				argTypes_[i].outputEmptyValue(output);
			}
			else {
				inputs.outputGavaValue(parameterName, output);
			}
		}
	}
	
	private final S3BlockJSONBlock 				block_;
	private final S3MutationJSONBlock 			mutationValue_;

	private final int							procIndex_;

	private String								usedName_;
	private final String						procCode_;

	private String [] 							usedArgNames_;
	private String [] 							argRefIDs_;
	private String []                         	baseArgNames_;
	private ScratchUtils.S3ProcTypes[]        	argTypes_;

	private static int currentIndex = 0;

}
