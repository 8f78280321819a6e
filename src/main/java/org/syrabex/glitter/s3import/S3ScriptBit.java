/*
 * Wraps one block of the project JSON under its id and walks chains of such blocks to print Gava
 * text. blockAppendGava follows each block's next id through the object environment, asks the
 * command registered for the block's opcode to print it, and closes any braces those commands left
 * open. A separate doubly linked list, built by setPrevious, records a block order independent of
 * the next ids.
 */
package org.syrabex.glitter.s3import;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.solar.general.Debug;

public final class S3ScriptBit {

	public S3ScriptBit(String id, S3BlockJSONBlock baseJSON){
		id_ = id;
		baseJSON_ = baseJSON;
	}

	public boolean isMatchingOpCode(String queryOpCode){
		return baseJSON_.getOpcodeValue().equals(queryOpCode);
	}


	/**
	 * Returns whatever the environment maps the next id to; the loop in blockAppendGava stops once
	 * that is null.
	 */
	public S3ScriptBit getNextScriptBitQuiet(S3ObjectEnvironment environment){
		return environment.getScriptBit(baseJSON_.getNextValue());
	}

	public final void blockAppendGava(S3GlitterTestPrettyPrinter scriptBuffer, S3ObjectEnvironment environment){
		S3ScriptBit currentBit = this;
		// Counts the commands that reported opening a block. Two such commands leave blockLevel at
		// 2, and the loop below then emits two closing braces, reducing the indent before each.
		int blockLevel = 0;

		while (currentBit != null){
			boolean newBlockLevel = currentBit.bitAppendGavaVar(scriptBuffer, environment);

			currentBit = currentBit.getNextScriptBitQuiet(environment);

			if (newBlockLevel){
				++blockLevel;
			}
		}

		while (blockLevel > 0){
			scriptBuffer.decreaseIndent().print("}").newLine();
			--blockLevel;
		}
	}

	public boolean isValidRootLevel(S3Environment environment){
		// Whether a block may start a top-level script is decided by the command registered for
		// its opcode, not by the block itself.
		S3CommandManager.Command command = environment.getCommandManager().getCommand(baseJSON_.getOpcodeValue());

		return command.isValidRootLevel();
	}

	private final boolean bitAppendGavaVar(

			S3GlitterTestPrettyPrinter scriptBuffer
			, S3ObjectEnvironment       environment
			){
		S3CommandManager.Command command = environment.getCommandManager().getCommand((baseJSON_.getOpcodeValue()));
		return command.outputGava(id_, scriptBuffer, baseJSON_);
	}


	public void dumpTest(int label){
		Debug.println(label
				, ":"
				, baseJSON_.getOpcodeValue()
				);

		S3Inputs inputsValue = baseJSON_.getInputsValue();

		if (inputsValue != null){
			inputsValue.dumpInfo();
		}
		else {
			Debug.println("No inputs");
		}
	}

	/**
	 * Links both directions. Passing null only clears this bit's back link and touches no other
	 * bit.
	 */
	public void setPrevious(S3ScriptBit listPrevious){
		listPrevious_ = listPrevious;

		if (listPrevious != null){
			listPrevious.listNext_ = this;
		}
	}

	/**
	 * Returns false for a null query instead of throwing.
	 */
	public boolean isIdMatching(String query){
		if (query != null && query.equals(id_)){
			return true;
		}

		return false;
	}

	public S3ScriptBit getListNext(){
		return listNext_;
	}

	/**
	 * A block counts as a root when its parent id is missing or empty.
	 */
	public boolean isBlockRoot(){
		if (baseJSON_.getParentValue() == null
				|| baseJSON_.getParentValue().length() == 0){
			return true;
		}

		return false;
	}

	private final S3BlockJSONBlock baseJSON_;
	private S3ScriptBit     listPrevious_;
	private S3ScriptBit     listNext_;

	private final String          id_;

}
