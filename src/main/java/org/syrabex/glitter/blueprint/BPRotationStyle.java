/*
 * Lists three rotation styles; each constant overrides its display text, two boolean tests and a
 * queryStyle callback.
 */
package org.syrabex.glitter.blueprint;

public enum BPRotationStyle
{
  NORMAL
  {
    public String toString() {return "Normal";};
    public void queryStyle(StyleUser user){user.setIsNormal();};
    public boolean isNormalRotate()    {return true;};
    public boolean isLeftRightRotate() {return false;};
  },
  LEFT_RIGHT
  {
    public String toString() {return "Left Right";};
    public void queryStyle(StyleUser user){user.setIsLeftRight();};
    public boolean isNormalRotate()    {return false;};
    public boolean isLeftRightRotate() {return true;};
  },
  NONE
  {
    public String toString() {return "None";};
    public void queryStyle(StyleUser user){user.setIsNone();};
    public boolean isNormalRotate()    {return false;};
    public boolean isLeftRightRotate() {return false;};
  },
  ;
  /**
   * Receiver for queryStyle: each constant calls exactly one of these three methods, so callers
   * can branch on the style without a switch.
   */
  public interface StyleUser
  {
    public void setIsNormal();
    public void setIsLeftRight();
    public void setIsNone();
  }
  
  public abstract void queryStyle(StyleUser user);
  /**
   * NONE returns false from both tests, so it can only be recognised by both being false.
   */
  public abstract boolean isNormalRotate();
  public abstract boolean isLeftRightRotate();
};
