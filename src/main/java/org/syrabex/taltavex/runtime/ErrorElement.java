/*
 * A single shared instance marks a rule that failed at a column. It has no resolved element and a
 * width of -1, and it yields to any element that has a resolved form.
 */
package org.syrabex.taltavex.runtime;

/** The failed result: it has no resolved form, and any resolved element improves on it. */
public final class ErrorElement implements PackratElement {
	private static final ErrorElement INSTANCE = new ErrorElement();

	private ErrorElement() {
	}

	public static final ErrorElement getInstance() {
		return INSTANCE;
	}

	@Override
	public ResolvedPackratElement getResolved() {
		return null;
	}

	@Override
	public int getWidth() {
		return -1;
	}

	@Override
	public PackratElement getImprovedByOrNull(PackratElement newElement) {
		return isImprovedBy(newElement) ? newElement : null;
	}

	@Override
	public PackratElement getImprovedByOrNull(PackratElement newElement, int typeClassMax) {
		// The type class limit has no effect here: a failure is improved by any resolved element.
		return getImprovedByOrNull(newElement);
	}

	@Override
	public boolean isImprovedBy(PackratElement newElement) {
		return newElement != null && newElement.getResolved() != null;
	}

	@Override
	public String toString() {
		return "[ERROR]";
	}
}
