/*
 * Declares no methods of its own, so subclasses must implement all of PrefsListener.
 */
package flappy.walnut.base;

public abstract class AbstractPrefsSimpleListener implements PrefsListener
{

}
