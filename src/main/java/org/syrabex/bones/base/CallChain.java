/*
 * Builds a dotted Java access chain, such as a variable followed by method calls, as an ordered
 * list of elements and prints it. Elements are appended in call order and printed in that order
 * through one shared DotHandler. Each element prints a dot only when an earlier one has asked for
 * it, then asks for one itself, so separators fall between elements. completeReferenceConstruction
 * must run before output, because type elements build their printable reference only there.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class CallChain implements ChainLink {
	private final SimpleVector<Element> elements_ = new SimpleVector<>();

	@Override
	public String toString() {
		return "Callchain[" + elements_ + "]";
	}

	/**
	 * Structural call. Chain to variable.
	 */
	public void chainVariable(BVariable variable) {
		// The variable is marked as used as soon as it is chained, not when the chain is printed
		// or notified later.
		variable.notifyUsed();
		elements_.addElement(new VariableElement(variable));
	}

	/**
	 * Structural call. Chain to arbitrary link.
	 */
	public void chainVariable(ChainLink variable) {
		chainLink(variable);
	}

	/**
	 * Structural method. Chain a type for a static access.
	 */
	public void staticCall(BType type) {
		// Adds a fresh type element and sets its result type, so the type name prints first and
		// the static member chained next follows after a dot.
		chainType().setResultType(type);
	}

	/**
	 * Structural method. Chain an expression.
	 */
	public void chainExpression(BExpression expression) {
		elements_.addElement(new ExpressionElement(expression));
	}

	/**
	 * Structural method. Chain a type.
	 */
	public void chainType(TypeSettable type) {
		TypeElement me = new TypeElement(type);
		elements_.addElement(me);
	}

	/**
	 * Structural method. Chain a new type.
	 */
	public TypeSettable chainType() {
		TypeSettable type = new TypeSettable();
		chainType(type);
		return type;
	}

	/**
	 * Structural method. Output the variable name exactly.
	 */
	public void externalVariable(String variableName) {
		ExternalVariableElement me = new ExternalVariableElement(variableName);
		elements_.addElement(me);
	}

	/**
	 * Structural method. Output the method name exactly, followed by its arguments.
	 */
	public ArgumentSet externalMethodCall(String methodName) {
		ExternalMethodElement me = new ExternalMethodElement(methodName);
		elements_.addElement(me);
		// The caller fills in the call's arguments through the returned set, and they print
		// between the parentheses.
		return me.getArguments();
	}

	/**
	 * Structural method. Chain a call to the given method.
	 */
	public MethodCall chainMethod(BMethod target) {
		MethodElement me = new MethodElement(target);
		elements_.addElement(me);
		// The element itself is returned as the MethodCall, so its argument set is created only if
		// the caller asks for it through getArguments.
		return me;
	}

	/*
	 * Notify variable chain elements that they are used.
	 */
	@Override
	public void notifyUsed() {
		// Every element gets the call, but only variable, method, sub-chain and link elements pass
		// it on; the other kinds ignore it.
		for (Element e : elements_) {
			e.notifyUsed();
		}
	}

	/**
	 * Chain in some arbitrary link.
	 */
	public void chainLink(final ChainLink link) {
		// A null link is rejected when it is chained, instead of failing later during output,
		// notification or construction.
		if (link == null) {
			throw new RuntimeException("Null link");
		}
		elements_.addElement(new Element() {
			@Override
			public String toString() {
				return "Link:" + link;
			}

			@Override
			public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
				// The link receives this chain's DotHandler, so it decides its own separators and
				// can continue the dot state.
				link.outputLink(pp, dotHandler);
			}

			@Override
			public void notifyUsed() {
				link.notifyUsed();
			}

			@Override
			public void completeReferenceConstruction(ImportTracker imports) {
				link.completeReferenceConstruction(imports);
			}
		});
	}

	public void chainCallChain(CallChain subChain) {
		// When printed, the sub chain shares this chain's DotHandler, so its elements join the
		// surrounding dots without an extra separator.
		elements_.addElement(new CallChainElement(subChain));
	}

	@Override
	public void completeReferenceConstruction(ImportTracker imports) {
		SimpleVector<Element> localElements = elements_;
		int numberOfElements = localElements.size();
		// Each element completes once, in chain order.
		for (int i = 0; i < numberOfElements; i++) {
			localElements.get(i).completeReferenceConstruction(imports);
		}
	}

	@Override
	public void outputLink(PrettyPrinter pp) {
		outputTo(pp);
	}

	@Override
	public void outputLink(PrettyPrinter pp, DotHandler dotHandler) {
		outputTo(pp, dotHandler);
	}

	public final void outputTo(PrettyPrinter pp) {
		// Each top-level print starts with a fresh DotHandler, so the first element is printed
		// without a leading dot.
		outputTo(pp, new DotHandler());
	}

	final SimpleVector<Element> localElements = elements_;
	final int numberOfElements = localElements.size();

	private final void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
		// An empty chain at the start prints this and then asks for a dot, so a following link
		// prints as this.name. An empty chain where a dot is already pending prints nothing.
		if ((!dotHandler.isDotNeeded()) && (elements_.isEmpty())) {
			pp.print("this");
			dotHandler.setNeedDot();
		} else {
			SimpleVector<Element> localElements = elements_;
			int numberOfElements = localElements.size();
			for (int i = 0; i < numberOfElements; i++) {
				localElements.get(i).outputTo(pp, dotHandler);
			}
		}
	}

	/**
	 * Component of a call chain. Each line of the call chain takes on its own element.
	 */
	private static interface Element {
		void outputTo(PrettyPrinter pp, DotHandler dotHandler);

		void notifyUsed();

		void completeReferenceConstruction(ImportTracker imports);
	}

	private static final class CallChainElement implements Element {
		private final CallChain subChain_;

		public CallChainElement(CallChain subChain) {
			subChain_ = subChain;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			subChain_.completeReferenceConstruction(imports);
		}

		@Override
		public String toString() {
			return "General:" + subChain_;
		}

		@Override
		public void notifyUsed() {
			subChain_.notifyUsed();
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			subChain_.outputTo(pp, dotHandler);
		}
	}

	private static final class ExpressionElement implements Element {
		private final BExpression expression_;

		public ExpressionElement(BExpression expression) {
			expression_ = expression;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			// Nothing to do
		}

		@Override
		public String toString() {
			return "Expression:" + expression_;
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			// Prints a dot only if an earlier element asked for one, then asks for one itself;
			// after variable x, an expression e followed by call m() prints as x.e.m().
			dotHandler.outputDotIfReallyNeeded(pp);
			expression_.outputTo(pp);
			dotHandler.setNeedDot();
		}

		@Override
		public void notifyUsed() {
			// Expressions don't have a notion of "used"
		}
	}

	private static final class VariableElement implements Element {
		private final BVariable variable_;

		public VariableElement(BVariable variable) {
			variable_ = variable;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			variable_.completeReferenceConstruction(imports);
		}

		@Override
		public String toString() {
			return "Variable:" + variable_;
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			// The variable gets the DotHandler and handles its own separator and dot state.
			variable_.outputLink(pp, dotHandler);
		}

		@Override
		public void notifyUsed() {
			variable_.notifyUsed();
		}
	}

	private static final class TypeElement implements Element {
		private final TypeSettable type_;
		private GeneralOutput typeReference_;

		public TypeElement(TypeSettable type) {
			type_ = type;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			// The reference is built from the imports here, and outputTo prints it, so this call
			// has to come before output.
			typeReference_ = type_.createReference(imports);
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			dotHandler.outputDotIfReallyNeeded(pp);
			typeReference_.output(pp);
			dotHandler.setNeedDot();
		}

		@Override
		public void notifyUsed() {
			// Nothing to do
		}
	}

	private static final class ExternalVariableElement implements Element {
		private final String variableName_;

		public ExternalVariableElement(String variableName) {
			variableName_ = variableName;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			// Nothing to do
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			dotHandler.outputDotIfReallyNeeded(pp);
			pp.print(variableName_);
			dotHandler.setNeedDot();
		}

		@Override
		public void notifyUsed() {
			// Nothing to do
		}
	}

	private static final class MethodElement implements Element, MethodCall {
		private final BMethod target_;

		private ArgumentSet arguments_ = null;

		public MethodElement(BMethod target) {
			target_ = target;
		}

		@Override
		public void notifyUsed() {
			target_.notifyUsed();
		}

		/**
		 * The argument set is created on first request and then reused for every later request.
		 */
		private final ArgumentSet checkArguments() {
			if (arguments_ == null) {
				arguments_ = new ArgumentSet();
			}
			return arguments_;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			if (arguments_ != null) {
				arguments_.completeConstruction(imports);
			}
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			dotHandler.outputDotIfReallyNeeded(pp);
			// A null target prints a placeholder name, so the rest of the chain can still be
			// output.
			if (target_ != null) {
				target_.outputSimple(pp);
			} else {
				pp.print("[UNKNOWN_METHOD]");
			}
			pp.pchar('(');
			// A null set means getArguments was never called, and the call still prints as name().
			if (arguments_ != null) {
				arguments_.outputTo(pp);
			}
			pp.pchar(')');
			dotHandler.setNeedDot();
		}

		@Override
		public ArgumentSet getArguments() {
			return checkArguments();
		}
	}

	private static final class ExternalMethodElement implements Element, MethodCall {
		private ArgumentSet arguments_ = null;
		private final String methodName_;

		public ExternalMethodElement(String methodName) {
			methodName_ = methodName;
		}

		@Override
		public void completeReferenceConstruction(ImportTracker imports) {
			if (arguments_ != null) {
				arguments_.completeConstruction(imports);
			}
		}

		@Override
		public void notifyUsed() {
			// Nothing to do
		}

		private final ArgumentSet checkArguments() {
			if (arguments_ == null) {
				arguments_ = new ArgumentSet();
			}
			return arguments_;
		}

		@Override
		public void outputTo(PrettyPrinter pp, DotHandler dotHandler) {
			dotHandler.outputDotIfReallyNeeded(pp);
			// The name is printed exactly as given, while MethodElement prints its target's
			// resolved name.
			pp.print(methodName_);
			pp.pchar('(');
			if (arguments_ != null) {
				arguments_.outputTo(pp);
			}
			pp.pchar(')');
			dotHandler.setNeedDot();
		}

		@Override
		public ArgumentSet getArguments() {
			return checkArguments();
		}
	}

}
