/*
 * Builds a "new Type(args)" expression whose target type may be supplied at construction or later
 * through getTypeSettable. completeConstruction has to run before outputTo, because it turns the
 * target type into the printable reference that output relies on, and it also completes the
 * argument list.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Output a constructor call.
 */
public class BConstructorCall extends BExpression.GeneralExpressionObjectBase
		implements
			BExpression.ExpressionObject {
	@Override
	public String toString() {
		return "CC(" + targetType_ + ")[" + arguments_ + "]";
	}

	/** Create a constructor for a type recieved later on. */
	public BConstructorCall() {
	}

	/** Create a constructor call for the given type. */
	public BConstructorCall(BType target) {
		this();
		// The no-argument constructor leaves the type unset, so it has to be set later through
		// getTypeSettable.
		targetType_.setResultType(target);
	}

	public ArgumentSet getArgumentSet() {
		return arguments_;
	}

	public TypeSettable getTypeSettable() {
		return targetType_;
	}

	public void outputTo(PrettyPrinter pp) {
		pp.print("new").space();
		// The reference stays null until completion, or if completion could not resolve the type;
		// output still goes on and prints a placeholder in its place.
		if (typeReference_ == null) {
			pp.print("[NULL]");
		} else {
			typeReference_.output(pp);
		}
		pp.pchar('(');
		arguments_.outputTo(pp);
		pp.pchar(')');
	}

	public void completeConstruction(ImportTracker imports) {
		arguments_.completeConstruction(imports);
		typeReference_ = targetType_.createReference(imports);
		// An unresolved type is logged together with a stack trace instead of throwing, so the
		// expression later prints "[NULL]".
		if (typeReference_ == null) {
			Debug.println("NULL TYPE:", targetType_);
			Thread.dumpStack();
		}
	}

	private final TypeSettable targetType_ = new TypeSettable();
	private final ArgumentSet arguments_ = new ArgumentSet();
	private GeneralOutput typeReference_;
}
