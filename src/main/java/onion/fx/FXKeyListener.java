package onion.fx;

/**
 * Callback contract with three argument-less hooks: key typed, pressed and released.
 */
public interface FXKeyListener
{
   public void keyTyped();

   public void keyPressed();

   public void keyReleased();

}
