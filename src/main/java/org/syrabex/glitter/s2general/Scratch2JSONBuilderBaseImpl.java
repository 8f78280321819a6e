/*
 * Adapts CommandSet to the Scratch2BuilderBase interface through one shared instance: new script
 * builders are CommandSet.ScriptBuilder objects, and writing a script's JSON is handed to the
 * CommandSet itself.
 */
package org.syrabex.glitter.s2general;

import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.glitter.walnut.json.support.ScriptInS2ScriptBaseBuilder;
import org.syrabex.solar.pretty.PrettyPrinter;

public class Scratch2JSONBuilderBaseImpl implements Scratch2BuilderBase {
	public static final Scratch2JSONBuilderBaseImpl INSTANCE
		= new Scratch2JSONBuilderBaseImpl();
		
	/**
	 * Private, so INSTANCE is the only instance and carries no state.
	 */
	private Scratch2JSONBuilderBaseImpl() {
		// Nothing.
	}

	@Override
	public ScriptInS2ScriptBaseBuilder createNewScriptInS2ScriptBaseBuilder() {
		return new CommandSet.ScriptBuilder();
	}

	@Override
	public void outputScriptInS2ScriptBaseJSON(PrettyPrinter pp, CommandSet value) {
		// The CommandSet writes its own JSON through the given printer.
		value.outputScriptJSON(pp);
	}
}
