/*
 * Builds an array initialiser: callers take each element slot from addElement and fill it,
 * completeConstruction completes every element's references, and outputTo prints the elements in
 * insertion order, e.g. three elements as {a, b, c} and none as {}.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * An array initialiser: the given elements between braces.
 */
public class GivenArray extends BExpression.GeneralExpressionObjectBase implements BExpression.ExpressionObject {
	private final SimpleVector<BExpression> elements_ = new SimpleVector<BExpression>();

	/**
	 * Returns the new empty slot for the caller to fill; the order of the calls is the order
	 * printed.
	 */
	public BExpression addElement() {
		BExpression element = new BExpression();
		elements_.addElement(element);
		return element;
	}

	@Override
	public void completeConstruction(ImportTracker imports) {
		for (BExpression e : elements_) {
			e.completeReferenceConstruction(imports);
		}
	}

	@Override
	public void outputTo(PrettyPrinter pp) {
		pp.pchar('{');
		// The first flag puts ", " only between elements, never before the first one.
		boolean first = true;
		for (BExpression e : elements_) {
			if (!first) {
				pp.print(", ");
			}
			first = false;
			e.outputTo(pp);
		}
		pp.pchar('}');
	}
}
