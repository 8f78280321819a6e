/*
 * Answers OModifiers queries from one AWT mouse event, using its button, click count and
 * Shift/Control flags, and passes consume() through to the event.
 */
package onion.impl;

import java.awt.event.MouseEvent;

import onion.base.OModifiers;

public final class AWTToModifiersHandler implements OModifiers
{
private final MouseEvent event_;

public AWTToModifiersHandler(MouseEvent event)
{
 event_ = event;
}

@Override
public boolean isPopupTrigger()
{
 return event_.isPopupTrigger();
}

@Override
public boolean isPrimaryDown()
{
 // A button-1 event with more than one click is reported by isDoubleSelectClick instead, so the
 // two methods are never both true.
 if(event_.getButton() == MouseEvent.BUTTON1)
  if(event_.getClickCount() > 1)
   return false;
  else
   return true;
 
 return false;
}


@Override
public boolean isDoubleSelectClick()
{
 if(event_.getButton() == MouseEvent.BUTTON1)
  if(event_.getClickCount() > 1)
   return true;
  else
   return false;
 
 return false;
}

@Override
public boolean isControlDown()
{
 return event_.isControlDown();
}

@Override
public boolean isMiddleDown()
{
 if(event_.getButton() == MouseEvent.BUTTON2)
  return true;
 else
  return false;
}

@Override
public boolean isMenuClick()
{
 if(event_.getButton() == MouseEvent.BUTTON3)
  return true;
 else
  return false;
}

@Override
public boolean isShiftDown()
{
 return event_.isShiftDown();
}

@Override
public void consume()
{
 event_.consume();
}

} //AWTToModifiersHandler
