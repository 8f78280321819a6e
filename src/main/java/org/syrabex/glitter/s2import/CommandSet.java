/*
 * Holds one script's command array and turns it into an ImportScript. The first element picks the
 * script type, and the remaining elements become the statement block. ScriptBuilder is the target
 * a JSON reader fills to produce a CommandSet.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.s2script.ImportScript;
import org.syrabex.glitter.s2script.ImportStatementBlock;
import org.syrabex.glitter.s2script.ScriptType;
import org.syrabex.glitter.s2script.StandardScriptTypes;
import org.syrabex.glitter.walnut.json.support.ScriptInS2ScriptBaseBuilder;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.library.SimpleJSONArrayStore;
import shell.library.SimpleJSONStore;

public class CommandSet
{
	private final SimpleJSONArrayStore commandStore_;
	
	public CommandSet(SimpleJSONArrayStore commandStore)
	{
		commandStore_ = commandStore;
	}
	
	
	public ImportScript convertToGlitterScript(double scriptX, double scriptY)
	{
		// The array needs at least one element: index 0 is read as the script header, and
		// statements start at index 1.
		SimpleJSONArrayStore[] allCommands = commandStore_.getElementsAsArrays();
		ScriptType type = StandardScriptTypes.getTypeFromScratch2JSON(allCommands[0]);
		ImportStatementBlock statements = new ImportStatementBlock(allCommands, 1);
		return new ImportScript(type, scriptX, scriptY, statements);
	}
	

	public void outputScriptJSON(PrettyPrinter pp)
	{
		commandStore_.outputTo(pp);
	}
	
	public final static class ScriptBuilder implements ScriptInS2ScriptBaseBuilder
	{
		/**
		 * Each target request replaces this, so getResult wraps only the last target handed out,
		 * or null if none was requested.
		 */
		private SimpleJSONArrayStore store_;
		
		@Override
		public JSONStyleArray getJSONArrayTarget(int elementCount)
		{
			return store_ = new SimpleJSONArrayStore(elementCount);
		}

		@Override
		public JSONStyleObject getJSONObjectTarget()
		{
			SimpleJSONStore result = new SimpleJSONStore();
			// An object target is wrapped by an array store built from its value, so the result is
			// still a CommandSet over an array store.
			store_ = new SimpleJSONArrayStore(result.getAsValue());
			return result;
		}

		@Override
		public CommandSet getResult()
		{
			return new CommandSet(store_);
		}
		
	}
}
