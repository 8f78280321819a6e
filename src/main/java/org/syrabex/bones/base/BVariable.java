/*
 * Base of declared variables in generated code. completeDeclaration fixes the name once in a scope
 * and builds the type reference against the imports; outputDeclaration and the outputLink methods
 * print resolvedName_, so they need it to have run first. Before that, references print null and a
 * declaration prints "[NULL]" in place of its type.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.util.FixedNameSource;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A declared variable: its name, resolved when its declaration is completed, and its type.
 * References print the resolved name.
 */
public abstract class BVariable implements ChainLink {
	private NameSource name_;
	/**
	 * Null until completeDeclaration runs; once set, it never changes.
	 */
	private String resolvedName_ = null;
	private final TypeSettable type_ = new TypeSettable();
	private GeneralOutput typeReference_;
	/**
	 * Null means the declaration has no initial value and prints none.
	 */
	private BExpression valueMaybeNull_ = null;
	private boolean isFinal_ = false;

	protected BVariable(NameSource name) {
		name_ = name;
	}

	/**
	 * Only takes effect before the name is resolved, since a resolved name is kept.
	 */
	public void setName(String... nameElements) {
		name_ = new FixedNameSource(nameElements);
	}

	public TypeSettable getTypeSettable() {
		return type_;
	}

	public void setIsFinal() {
		isFinal_ = true;
	}

	public void setFinal() {
		isFinal_ = true;
	}

	protected boolean isFinal() {
		return isFinal_;
	}

	/**
	 * The initial value of the declaration.
	 */
	public BExpression createValue() {
		// Each call replaces any earlier value with a new empty expression and returns it for
		// filling in.
		return valueMaybeNull_ = new BExpression();
	}

	public String getResolvedName() {
		return resolvedName_;
	}

	/**
	 * Fixes the name in the given scope and the type against the imports.
	 */
	protected final void completeDeclaration(NameScope scope, ImportTracker imports) {
		// A repeat call keeps the first name, so references already printed stay consistent.
		if (resolvedName_ == null) {
			resolvedName_ = name_.resolveName(scope);
		}
		// The type reference is rebuilt on every call; the value expression also registers its
		// types.
		typeReference_ = type_.createReference(imports);
		if (valueMaybeNull_ != null) {
			valueMaybeNull_.completeReferenceConstruction(imports);
		}
	}

	/**
	 * Prints "type name", then " = value" when a value was set.
	 */
	protected final void outputDeclaration(PrettyPrinter pp, boolean withValue) {
		if (isFinal_) {
			pp.print("final ");
		}
		if (typeReference_ == null) {
			pp.print("[NULL]");
		} else {
			typeReference_.output(pp);
		}
		pp.space().print(resolvedName_);
		// For example, a final int variable named count with a value prints "final int count =
		// value"; with withValue false it prints "final int count".
		if (withValue && valueMaybeNull_ != null) {
			pp.print(" = ");
			valueMaybeNull_.outputTo(pp);
		}
	}

	@Override
	public void notifyUsed() {
	}

	@Override
	public void completeReferenceConstruction(ImportTracker imports) {
	}

	@Override
	public void outputLink(PrettyPrinter pp) {
		pp.print(resolvedName_);
	}

	@Override
	public void outputLink(PrettyPrinter pp, DotHandler dotHandler) {
		// A dot is printed only if the earlier link owed one; after the name the next link is owed
		// one, so links a and b print "a.b".
		dotHandler.outputDotIfReallyNeeded(pp);
		pp.print(resolvedName_);
		dotHandler.setNeedDot();
	}

	@Override
	public String toString() {
		// Before resolution this shows the name source, not a resolved name.
		return "Variable:" + (resolvedName_ != null ? resolvedName_ : name_);
	}
}
