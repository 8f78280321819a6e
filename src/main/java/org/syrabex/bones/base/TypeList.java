/*
 * Collects type slots for an extends, implements or throws list. Callers fill each slot from
 * addType, completeConstruction turns every slot into a reference through the import tracker, and
 * outputTo prints those references separated by commas.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A comma separated list of types, as after extends, implements or throws.
 */
public class TypeList {
	private final SimpleVector<TypeSettable> types_ = new SimpleVector<TypeSettable>();
	/**
	 * Filled only by completeConstruction, one entry per slot in the same order.
	 */
	private final SimpleVector<GeneralOutput> references_ = new SimpleVector<GeneralOutput>();

	public TypeSettable addType() {
		TypeSettable type = new TypeSettable();
		types_.addElement(type);
		return type;
	}

	public boolean isNotEmpty() {
		return !types_.isEmpty();
	}

	public void completeConstruction(ImportTracker imports) {
		// References are rebuilt from scratch, so a second call does not duplicate them; outputTo
		// before any call prints nothing.
		references_.removeAllElements();
		for (TypeSettable t : types_) {
			references_.addElement(t.createReference(imports));
		}
	}

	public void outputTo(PrettyPrinter pp) {
		boolean first = true;
		for (GeneralOutput r : references_) {
			if (!first) {
				pp.print(", ");
			}
			first = false;
			r.output(pp);
		}
	}
}
