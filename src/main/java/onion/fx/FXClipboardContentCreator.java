/*
 * Functional interface that fills clipboard content; createString returns one that puts a fixed
 * string.
 */
package onion.fx;

import javafx.scene.input.ClipboardContent;

public interface FXClipboardContentCreator {
  public void addClipboardContentsFX(final ClipboardContent content);
  public static FXClipboardContentCreator createString(final String s) {
    return content -> content.putString(s);
  }
}
