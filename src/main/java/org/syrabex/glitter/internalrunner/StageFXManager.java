/*
 * Debug-only helper: sprite connections pair an image node with this manager, addExtraDebugNode
 * only marks a node unmanaged, and the remaining methods have empty bodies.
 */
package org.syrabex.glitter.internalrunner;

import javafx.scene.Node;

import onion.fx.freepane.ImageRectView;

// XXX Debug calls ONLY
@Deprecated
public class StageFXManager {
    public static final class SpriteConnection {
        private final ImageRectView spriteNode_;
        private final StageFXManager parent_;

        private SpriteConnection(ImageRectView spriteNode, StageFXManager parent) {
            spriteNode_ = spriteNode;
            parent_ = parent;
        }

        public void moveToFrontFX() {
        }

        public void moveToBackFX() {
        }
    }

    public void addExtraDebugNode(Node node) {
        // An unmanaged node is not sized or positioned by its parent's layout.
        node.setManaged(false);
    }

    public void removeExtraDebugNode(Node node) {
    }
}
