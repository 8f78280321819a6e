/*
 * Receives each block of a target from the JSON walker and wraps every block as an S3ScriptBit in
 * the shared id map. Blocks without a parent are kept as script roots in arrival order. Prototype
 * blocks that carry mutation data also become S3ProcDef entries: stored by block id, appended to
 * the shared procedure list and indexed by proc code. The maps and list come from the caller and
 * are filled in place. appendGava later prints each root chain; when orphan code is included,
 * roots whose command is not valid at top level are wrapped in an unknown block.
 */
package org.syrabex.glitter.s3import;

import java.util.HashMap;
import java.util.Map;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.glitter.walnut.json.s3.base.S3BlockJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3MutationJSONBlock;
import org.syrabex.glitter.walnut.json.s3.base.S3TargetJSONBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

public final class S3ScriptImporter implements S3TargetJSONBlock.BlocksUser {

	public S3ScriptImporter(
			Map</*id*/ String, S3ScriptBit> allScriptBits

			, Map</*id*/ String, S3ProcDef> allProcedures

			, SimpleVector<S3ProcDef> allProcStore
			, HashMap<String/*procCodeNonUnique*/, S3ProcDef> localProcLookup
			, S3ImportSettings importSettings
			){
		allScriptBits_  = allScriptBits;
		allProcedures_ = allProcedures;
		allProcStore_  = allProcStore;
		localProcLookup_ = localProcLookup;
		importSettings_ = importSettings;
	}

	@Override
	public void nextBlocks(String key, S3BlockJSONBlock block){
		String opcode = block.getOpcodeValue();
		boolean isScriptDirectRelated = true;

		if (opcode.equals("procedures_prototype")){
			S3MutationJSONBlock mutationValue = block.getMutationValue();

			if (mutationValue != null){
				S3ProcDef prototype = new S3ProcDef(block, mutationValue);

				String procCodeValue = mutationValue.getProcCodeValue();
				// A repeated key is only logged. The put below then replaces the earlier map
				// entry, while allProcStore_ keeps both definitions.
				if (allProcedures_.containsKey(key)){
					Debug.println(
							"============= ERROR REPEATED PROCS KEY:"
							, key
							, "  "
							, procCodeValue
							);
				}
				allProcedures_.put(key, prototype);
				allProcStore_.addElement(prototype);

				// Proc codes are not unique, so a later prototype with the same code replaces the
				// earlier lookup entry after the log line.
				if (localProcLookup_.containsKey(procCodeValue)){
					Debug.println(
							"============= ERROR REPEATED local PROCS code:"
							, procCodeValue
							);
				}
				localProcLookup_.put(procCodeValue, prototype);
			}
		}

		// Every block, prototypes included, also becomes a script bit, so procedure definitions
		// print through the same root chains.
		S3ScriptBit newScriptBit = new S3ScriptBit(key, block);

		allScriptBits_.put(key, newScriptBit);

		if (newScriptBit.isBlockRoot()){
			scriptRoots_.addElement(newScriptBit);
		}
	}


	public void        dumpTest(){
		int count = 0;
		for (S3ScriptBit script : scriptRoots_){
			Debug.println("Script:", count++);

			script.dumpTest(1);
		}
	}

	public final void appendGava(
			S3GlitterTestPrettyPrinter             scriptBuffer
			, S3ObjectEnvironment                  localEnvironment
			, S3Environment						   environment
			){
		// Two blank lines follow every root, including orphan roots that are skipped when orphan
		// code is excluded.
		for (S3ScriptBit script : scriptRoots_){
			if (script.isValidRootLevel(environment)){
				script.blockAppendGava(scriptBuffer, localEnvironment);
			}
			else {
				if (importSettings_.isIncludeOrphanCode()){
					// Orphan chains go inside an "unknown { ... }" wrapper with one extra indent
					// level, so their text stays grouped.
					scriptBuffer.print("unknown").print(" {").increaseIndent().newLine();
					script.blockAppendGava(scriptBuffer, localEnvironment);
					scriptBuffer.newLine().decreaseIndent().println("}");
				}
			}
			scriptBuffer.newLine().newLine();
		}

	}

	private final SimpleVector<S3ScriptBit> scriptRoots_ = new SimpleVector<>();

	private final Map</*id*/ String, S3ScriptBit> allScriptBits_;
	private final Map</*id*/ String, S3ProcDef> allProcedures_;
	private final Map</*procCode*/ String, S3ProcDef> localProcLookup_;

	private final S3ImportSettings importSettings_;

	private final SimpleVector<S3ProcDef> allProcStore_;
}
