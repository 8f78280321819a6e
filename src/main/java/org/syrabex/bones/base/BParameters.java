/*
 * Holds a method's parameters as a singly linked chain and prints them as a comma-separated
 * declaration list. Each add prepends a node, so the head is the newest entry. Output recurses to
 * the tail first, so parameters print in the order they were added.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

public class BParameters {
	/**
	 * Head of the chain and the most recently added node; null means there are no parameters.
	 */
	private Parameter parameterList_ = null;

	public boolean isEmpty() {
		if (parameterList_ == null) {
			return true;
		}
		return false;
	}

	/**
	 * Splices a fresh, empty BParameters in at the current position. Parameters added to it later
	 * still print there, between those added here before and after this call.
	 */
	public BParameters anchor() {
		BParameters mp = new BParameters();
		setAnchor(mp);
		return mp;
	}

	public void setAnchor(BParameters anchor) {
		AnchorParameter bp = new AnchorParameter(anchor, parameterList_);
		parameterList_ = bp;
	}

	public ParameterVariable newParameter(String name) {
		ParameterVariable variable = new ParameterVariable(name);
		addParameter(variable);
		return variable;
	}

	public void addParameter(ParameterVariable variable) {
		BasicParameter bp = new BasicParameter(variable, parameterList_);
		parameterList_ = bp;
	}

	public void completeConstruction(NameScope nameScope, ImportTracker imports) {
		// Walks from the head, so the newest node completes first, which is the reverse of output
		// order.
		for (Parameter current = parameterList_; current != null; current = current.getNext()) {
			current.completeConstruction(nameScope, imports);
		}
	}

	public void outputTo(PrettyPrinter pp) {
		outputTo(pp, true);
	}

	/**
	 * Prints the tail before the current node and passes the first-element flag along. For nodes a
	 * then b, b's recursion prints a first and gets false back, so b prints as ", b".
	 */
	private static final boolean outputToRecursion(Parameter current, PrettyPrinter pp, boolean firstElement) {
		if (current != null) {
			firstElement = outputToRecursion(current.getNext(), pp, firstElement);
			return current.outputTo(pp, firstElement);
		}
		return firstElement;
	}

	private final boolean outputTo(PrettyPrinter pp, boolean firstElement) {
		return outputToRecursion(parameterList_, pp, firstElement);
	}

	private static interface Parameter {
		Parameter getNext();

		boolean outputTo(PrettyPrinter pp, boolean firstElement);

		void completeConstruction(NameScope nameScope, ImportTracker imports);
	}

	private static final class AnchorParameter implements Parameter {
		private final BParameters anchor_;
		private final Parameter next_;

		public AnchorParameter(BParameters anchor, Parameter next) {
			anchor_ = anchor;
			next_ = next;
		}

		/**
		 * Passes the incoming flag straight through an empty anchored list, so the next parameter
		 * still knows whether it is first.
		 */
		public final boolean outputTo(PrettyPrinter pp, boolean firstElement) {
			return anchor_.outputTo(pp, firstElement);
		}

		@Override
		public void completeConstruction(NameScope nameScope, ImportTracker imports) {
			anchor_.completeConstruction(nameScope, imports);
		}

		public Parameter getNext() {
			return next_;
		}
	}

	private static final class BasicParameter implements Parameter {
		private final Parameter next_;
		private final ParameterVariable variable_;

		public BasicParameter(ParameterVariable variable, Parameter next) {
			variable_ = variable;
			next_ = next;
		}

		@Override
		public void completeConstruction(NameScope nameScope, ImportTracker imports) {
			variable_.completeDeclarationConstruction(nameScope, imports);
		}

		public final boolean outputTo(PrettyPrinter pp, boolean firstElement) {
			if (!firstElement) {
				pp.print(", ");
			}
			variable_.outputDeclarationTo(pp);
			return false;
		}

		public Parameter getNext() {
			return next_;
		}
	}

}
