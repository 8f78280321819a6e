/*
 * Lets an element place its component without knowing which container or layout receives it.
 */
package onion.swing;

import javax.swing.JComponent;

/**
 * Where an element puts the Swing component it creates. The sized form also passes the size the
 * element asked for.
 */
interface ElementTarget {

	void setComponent(JComponent c, int width, int height);

	void setComponent(JComponent c);
}
