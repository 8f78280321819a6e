package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.impl.NameFinaliserLibrary;
import org.syrabex.bones.util.FixedNameSource;
import org.syrabex.bones.util.GeneralNameScope;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Builds the source text of one Java method declaration. It is also a NameSource, so other code
 * can print a reference to this method through it.
 */
public class BMethod implements NameSource {
	private TypeSettable returnType_ = new TypeSettable();

	private boolean isPublic_ = true;

	private NameSource name_; // Name as in java

	private GeneralOutput returnTypeReference_;

	private String possibleResolvedName_ = null;

	private final BParameters parameters_;

	private BCodeBlock codeBlockMaybeNull_ = null;

	private GeneralOutput methodRefOutput_;

	private TypeList throwsList_ = null;

	private boolean isStatic_ = false;

	private boolean isFinal_ = true;

	private boolean isAbstract_ = false;

	private NameScope methodNameScope_;

	public BMethod() {
		parameters_ = new BParameters();
	}

	public BMethod(NameSource name) {
		assert name != null;
		name_ = name;
		parameters_ = new BParameters();
	}

	public BMethod(String name) {
		this(new FixedNameSource(name));
	}

	public void setName(String... nameSegments) {
		name_ = new FixedNameSource(nameSegments);
	}

	public void setName(NameSource name) {
		name_ = name;
	}

	@Override
	public String toString() {
		return "Method:" + name_ + "(" + parameters_ + ")";
	}

	@Override
	public String resolveName(NameScope environment) {
		// The name is resolved once in this method's own scope, and only then passed through the
		// caller's scope.
		return environment.resolveNameSimple(getResolvedName());
	}

	/**
	 * Set up this method to be a static when it is output
	 */
	public void setStatic() {
		isStatic_ = true;
	}

	/**
	 * Set up this method to be a final when it is output
	 */
	public void setFinal() {
		isFinal_ = true;
	}

	/**
	 * Set up this method to not be final when it is output
	 */
	public void setIsNotFinal() {
		isFinal_ = false;
	}

	/**
	 * Set up this method to be abstract when it is output
	 */
	public void setIsAbstract() {
		isAbstract_ = true;
	}

	/**
	 * Notify that this method is used by the code.
	 */
	public void notifyUsed() {
	}

	/**
	 * @return The throws list
	 */
	public TypeList getThrowsList() {
		if (throwsList_ == null) {
			throwsList_ = new TypeList();
		}
		return throwsList_;
	}

	/**
	 * @return The return type of the method.
	 */
	public TypeSettable getReturnTypeSettable() {
		return returnType_;
	}

	public void outputMethodRefTo(PrettyPrinter pp) {
		pp.print(getResolvedName());
	}

	/**
	 * Internal method used when calling the method in a call chain (ie Obj.methodName(args,...))
	 */
	public void outputSimple(PrettyPrinter pp) {
		pp.print(getResolvedName());
	}

	/**
	 * Internal method used when assigning the method in a call chain (ie variable = Obj.methodName)
	 */
	public void finishPath(ChainWorkspace workspace) {
		workspace.appendOutputToStart(getMethodRefNameOutput());
	}

	/**
	 * The name is read when the output is printed, not when it is created. The single instance is
	 * cached, so every chain that refers to this method prints the same resolved name.
	 */
	private final GeneralOutput getMethodRefNameOutput() {
		if (methodRefOutput_ == null) {
			methodRefOutput_ = new GeneralOutput() {
				@Override
				public void output(PrettyPrinter pw) {
					pw.print(BMethod.this.getResolvedName());
				}
			};
		}
		return methodRefOutput_;
	}

	/**
	 * Replace the code for this method with a new, empty code block
	 */
	public BCodeBlock getCodeBlock() {
		return codeBlockMaybeNull_ = new BCodeBlock();
	}

	/**
	 * Replace the code for this method with a later code block
	 */
	public void setCodeBlock(BCodeBlock codeBlock) {
		codeBlockMaybeNull_ = codeBlock;
	}

	/**
	 * @return The resolved name of this method.
	 */
	public String getResolvedName() {
		// The name is resolved on the first call and then kept, so later setName or
		// setupNameConstruction calls have no effect. name_ must be set before this point, because
		// the no-argument constructor leaves it null.
		if (possibleResolvedName_ == null) {
			possibleResolvedName_ = name_.resolveName(methodNameScope_);
		}
		return possibleResolvedName_;
	}

	/**
	 * @return The relevant parameter object, for calling methods.
	 */
	public BParameters getParameters() {
		return parameters_;
	}

	public void setPrivate() {
		isPublic_ = false;
	}

	public void setPublic() {
		isPublic_ = true;
	}

	/**
	 * This must run before anything calls getResolvedName, because the scope is read only at the
	 * first resolution.
	 */
	public void setupNameConstruction(NameScope methodNameScope) {
		methodNameScope_ = methodNameScope;
	}

	public void completeConstruction(NameScope methodNameScope, ImportTracker imports) {
		// Resolving here fixes the name before any output is written. returnTypeReference_ must be
		// set before outputTo, which dereferences it.
		getResolvedName();
		returnTypeReference_ = returnType_.createReference(imports);
		if (throwsList_ != null) {
			throwsList_.completeConstruction(imports);
		}
		// Parameters and body get one new scope instance between them, so their local names are
		// finalised together. Each method gets its own scope.
		GeneralNameScope localVariableNameScope = new GeneralNameScope(NameFinaliserLibrary.LOCAL_VARIABLES);
		parameters_.completeConstruction(localVariableNameScope, imports);
		if (codeBlockMaybeNull_ != null) {
			codeBlockMaybeNull_.completeConstruction(localVariableNameScope, imports);
		}
	}

	/**
	 * Requires completeConstruction to have run first. When inClass is false, only the visibility
	 * modifier is written.
	 */
	public void outputTo(PrettyPrinter pp, boolean inClass) {
		pp.print(isPublic_ ? "public" : "private").space();
		if (inClass) {
			if (isStatic_) {
				pp.print("static ");
			}
			// isFinal_ starts as true, so abstract takes precedence here; Java does not allow a
			// method to be both abstract and final.
			if (isAbstract_) {
				pp.print("abstract ");
			} else {
				if (isFinal_) {
					pp.print("final ");
				}
			}
		}
		returnTypeReference_.output(pp);
		pp.space().print(getResolvedName()).pchar('(');
		parameters_.outputTo(pp);
		pp.print(") ");
		// getThrowsList creates an empty list on demand. An empty list must print no throws
		// clause.
		if ((throwsList_ != null) && (throwsList_.isNotEmpty())) {
			pp.print("throws ");
			throwsList_.outputTo(pp);
			pp.space();
		}
		// With no code block, the method is written as a declaration ending in ';', as an abstract
		// method is.
		if (codeBlockMaybeNull_ != null) {
			pp.pchar('{').increaseIndent().newLine();
			codeBlockMaybeNull_.outputTo(pp, false);
			pp.decreaseIndent().print("}").newLine();
		} else {
			pp.pchar(';').newLine();
		}
	}
}
