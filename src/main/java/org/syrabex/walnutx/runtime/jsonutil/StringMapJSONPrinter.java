/*
 * Prints string key/value pairs one at a time through a PrettyPrinter, so it can be handed to a
 * Map's forEach. The DelimiterTracker puts ", " between items, and no enclosing braces are printed
 * here.
 */
package org.syrabex.walnutx.runtime.jsonutil;

import java.util.function.BiConsumer;

import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

public class StringMapJSONPrinter implements BiConsumer<String, String>{

	private final PrettyPrinter pp_;
	private final DelimiterTracker dt_;
	
	public StringMapJSONPrinter(PrettyPrinter pp){
		pp_ = pp;
		dt_ = new DelimiterTracker(", ", true, pp);
	}
	
	@Override
	public void accept(String key, String value){
		dt_.newItem().pstring(key).print(": ").pstring(value);
	}

}
