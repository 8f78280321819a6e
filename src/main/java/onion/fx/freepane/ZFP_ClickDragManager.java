/*
 * Declares a public class with no fields or methods.
 */
package onion.fx.freepane;

public class ZFP_ClickDragManager
{
  
}
