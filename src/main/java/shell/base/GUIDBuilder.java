/*
 * Hands out ShellGUIDs whose index counts up past the highest registered preset and whose tag is
 * ten random capital letters from A to Z.
 */
package shell.base;

import java.util.Random;

public class GUIDBuilder
{
   private long nextIndex_ = 0;
   private final Random myRadom_ = new Random();
   private boolean uidRequested_ = false;

   /**
    * All presets must be registered before the first nextUID call, as the assert checks; presets 4
    * then 9 leave the next index at 10.
    */
   public void registerUID(ShellGUID preset)
   {
      assert (uidRequested_ == false);

      if (nextIndex_ <= preset.getIndex())
         nextIndex_ = preset.getIndex() + 1;
   }

   public ShellGUID nextUID()
   {
      long uid = nextIndex_++;
      uidRequested_= true;
      return new ShellGUID(uid, randomTag());
   }

   private final String randomTag()
   {
      char[] cs = new char[10];

      for (int i = cs.length-1; i >= 0; i--)
         cs[i] = (char) ('A' + myRadom_.nextInt(0, 26));

      return new String(cs);
   }
}
