/*
 * Models a field: the caller sets visibility and static, the name is resolved in the scope the
 * class environment gives, and outputTo writes the modifiers, the declaration and a semicolon.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.util.FixedNameSource;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * An instance variable of a class. Static final ones take their names from the constants scope.
 */
public class InstanceVariable extends BVariable {
	/**
	 * Fields are private unless setPublic is called; setPrivate only undoes that.
	 */
	private boolean isPublic_ = false;
	private boolean isStatic_ = false;

	public InstanceVariable(NameSource name) {
		super(name);
	}

	public InstanceVariable(String... name) {
		super(new FixedNameSource(name));
	}

	public void setPrivate() {
		isPublic_ = false;
	}

	public void setPublic() {
		isPublic_ = true;
	}

	public void setStatic() {
		isStatic_ = true;
	}

	public void completeDeclarationConstruction(InstanceVariableEnvironment environment, ImportTracker imports) {
		// Only a field that is both static and final asks for the constant scope; a static
		// non-final field or a final instance field uses the ordinary scope.
		completeDeclaration(environment.getInstanceVariableNameScope(isStatic_ && isFinal()), imports);
	}

	public void outputTo(PrettyPrinter pp) {
		// Visibility is always written first and static after it, e.g. "private static ".
		pp.print(isPublic_ ? "public " : "private ");
		if (isStatic_) {
			pp.print("static ");
		}
		outputDeclaration(pp, true);
		pp.pchar(';').newLine();
	}
}
