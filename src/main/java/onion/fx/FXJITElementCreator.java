package onion.fx;

/**
 * Callback that receives an FXElement builder and fills it with content.
 */
public interface FXJITElementCreator
{
   public void buildElement(FXElement builder);
}
