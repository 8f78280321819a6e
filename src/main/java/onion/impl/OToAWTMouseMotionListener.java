/*
 * Forwards AWT drag and move events to an OMouseMotionListener in the same way as
 * OToAWTMouseListener. The translation offsets, when given, are read on every event and added to
 * the position, and each event gets a new AWTToModifiersHandler.
 */
package onion.impl;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import onion.base.OMouseMotionListener;

/**
 * Passes AWT mouse motion events on to an OMouseMotionListener. With a translation source the
 * points are moved from view to world coordinates.
 */
public final class OToAWTMouseMotionListener implements MouseMotionListener
{
private final TranslationSource translation_;
private final OMouseMotionListener base_;

public OToAWTMouseMotionListener(OMouseMotionListener base)
{
 this(null, base);
}

public OToAWTMouseMotionListener(TranslationSource translation, OMouseMotionListener base)
{
 translation_ = translation;
 base_ = base;
}

private double x(MouseEvent e)
{
 // For example, a drag at x 5 with an x translation of 20 reaches the base listener at 25.
 return translation_ == null ? e.getX() : e.getX() + translation_.getXTranslation();
}

private double y(MouseEvent e)
{
 return translation_ == null ? e.getY() : e.getY() + translation_.getYTranslation();
}

@Override
public void mouseDragged(MouseEvent e)
{
 base_.mouseDragged(x(e), y(e), new AWTToModifiersHandler(e));
}

@Override
public void mouseMoved(MouseEvent e)
{
 base_.mouseMoved(x(e), y(e), new AWTToModifiersHandler(e));
}
}
