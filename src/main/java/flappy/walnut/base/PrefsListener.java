/*
 * Callbacks from PrefsData; a returned option whose isShouldKeep is false unregisters that
 * listener, and null keeps it.
 */
package flappy.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PrefsListener
{
    public ListenerOption prefsCommitPerformed(PrefsData source, Object sourceObject);
    public ListenerOption prefsSingleRefLost(PrefsData source, Object ref);
    public void prefsDeleted(PrefsData source, Object sourceObject);
}
