/*
 * Declares an editor type whose constructor takes a target element and a thread pool and keeps
 * neither.
 */
package org.syrabex.gamecom.gui.svgedit;

import onion.fx.FXElement;

import org.syrabex.solar.thread.ThreadPool;

public class SVGEditor {
    public SVGEditor(FXElement target, ThreadPool threads) {
    }
}
