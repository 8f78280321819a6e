/*
 * Contract for a builder that creates script builders and writes a command set's script JSON to a
 * pretty printer.
 */
package org.syrabex.glitter.walnut.json.support;

import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface Scratch2BuilderBase
{
    public ScriptInS2ScriptBaseBuilder createNewScriptInS2ScriptBaseBuilder();

    public void outputScriptInS2ScriptBaseJSON( PrettyPrinter pp, CommandSet commandSet );
}
