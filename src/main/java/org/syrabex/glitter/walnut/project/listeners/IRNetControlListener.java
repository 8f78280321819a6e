/*
 * Declares callbacks for server and client creation, failed creation, lost connections and
 * received broadcasts. Each callback gets the IRNetControlEventSource that raised it and returns a
 * ListenerOption.
 */
package org.syrabex.glitter.walnut.project.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface IRNetControlListener {
    ListenerOption serverCreated(IRNetControlEventSource source);
    ListenerOption clientCreated(IRNetControlEventSource source);
    ListenerOption serverFailedCreation(IRNetControlEventSource source);
    ListenerOption clientFailedCreation(IRNetControlEventSource source);
    /**
     * clientId tells which client was found or lost; clientLosesServer carries no id.
     */
    ListenerOption serverFindsClient(int clientId, IRNetControlEventSource source);
    ListenerOption serverLosesClient(int clientId, IRNetControlEventSource source);
    ListenerOption clientLosesServer(IRNetControlEventSource source);

    ListenerOption broadcastReceived(int broadcast, IRNetControlEventSource source);
}
