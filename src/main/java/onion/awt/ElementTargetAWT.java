/*
 * Receives the component an AWT element creates, with or without its requested size.
 */
package onion.awt;

import java.awt.Component;

/**
 * Where an AWT element puts the component it creates. The sized form also passes the size the
 * element asked for.
 */
public interface ElementTargetAWT
{
void setComponent(Component c, int width, int height);

void setComponent(Component c);
}
