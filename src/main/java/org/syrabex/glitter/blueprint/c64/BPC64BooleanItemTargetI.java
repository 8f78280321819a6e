/*
 * Callback interface with one setter per joystick direction plus fire, through which a target is
 * told which joystick input a boolean item stands for.
 */
package org.syrabex.glitter.blueprint.c64;

public interface BPC64BooleanItemTargetI
{
    /**
     * Implementation whose setters all do nothing, so calls made on it have no effect.
     */
    public final static BPC64BooleanItemTargetI NULL_TARGET = new BPC64BooleanItemTargetI()
    {
        public void setAsIsJoyUp() {};
        public void setAsIsJoyDown() {};
        public void setAsIsJoyLeft() {};
        public void setAsIsJoyRight() {};
        public void setAsIsJoyFire() {};
    };
    
    public void setAsIsJoyUp();
    public void setAsIsJoyDown();
    public void setAsIsJoyLeft();
    public void setAsIsJoyRight();
    public void setAsIsJoyFire();
}
