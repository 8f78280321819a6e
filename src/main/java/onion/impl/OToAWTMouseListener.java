/*
 * Forwards every AWT mouse callback to an OMouseListener as double coordinates with a new
 * AWTToModifiersHandler around the event. With a TranslationSource, its offsets are added to each
 * event position and read afresh for every event, so later changes to the offset apply at once.
 */
package onion.impl;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import onion.base.OMouseListener;

/**
 * Passes AWT mouse events on to an OMouseListener. With a translation source the points are moved
 * from view to world coordinates.
 */
public final class OToAWTMouseListener implements MouseListener
{
private final TranslationSource translation_;
private final OMouseListener base_;

public OToAWTMouseListener(OMouseListener base)
{
 // With no translation source, event positions pass on unchanged.
 this(null, base);
}

public OToAWTMouseListener(TranslationSource translation, OMouseListener base)
{
 translation_ = translation;
 base_ = base;
}

private double x(MouseEvent e)
{
 // For example, an event at x 10 with an x translation of 50 reaches the base listener at 60.
 return translation_ == null ? e.getX() : e.getX() + translation_.getXTranslation();
}

private double y(MouseEvent e)
{
 return translation_ == null ? e.getY() : e.getY() + translation_.getYTranslation();
}

@Override
public void mouseClicked(MouseEvent e)
{
 // Each event gets its own modifiers handler, wrapping that event.
 base_.mouseClicked(x(e), y(e), new AWTToModifiersHandler(e));
}

@Override
public void mousePressed(MouseEvent e)
{
 base_.mousePressed(x(e), y(e), new AWTToModifiersHandler(e));
}

@Override
public void mouseReleased(MouseEvent e)
{
 base_.mouseReleased(x(e), y(e), new AWTToModifiersHandler(e));
}

@Override
public void mouseEntered(MouseEvent e)
{
 base_.mouseEntered(x(e), y(e), new AWTToModifiersHandler(e));
}

@Override
public void mouseExited(MouseEvent e)
{
 base_.mouseExited(x(e), y(e), new AWTToModifiersHandler(e));
}
}
