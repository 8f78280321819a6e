package onion.base;

/**
 * Receives close requests; the nested callback lets the watcher cancel a close.
 */
public interface WindowWatcher {

   /**
    * Called when the user asks to close the window. Calling stopClosing on the callback, before
    * this returns, keeps the window open.
    */
   void closeRequested(CloseCallback callback);

   public interface CloseCallback {

      void stopClosing();
   }
}
