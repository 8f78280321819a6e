/*
 * Turns Scratch variable and parameter names into the names written in the output. Stage and
 * Sprite send variable calls to the shared ScratchGlobalNameTracker. A BlockScratchNameTracker,
 * made with createBlockTracker, keeps its own chain of parameter names and hands variable calls to
 * its parent. Parameters are tracked only inside a block tracker; at stage or sprite level the
 * parameter methods log an error and return the base name unchanged.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.scratchgen.NameLookup;
import org.syrabex.glitter.scratchgen.ScratchGlobalNameTracker;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;

public interface ScratchNameTracker {

    //A name used to access a variable within an environment.
    //Includes the name and if the name is local, needing a 'this.'.
    final class NameAccess {
        private final String name_;
        private final boolean isLocal_;

        public NameAccess(final String name, final boolean isLocal) {
            name_ = name;
            isLocal_ = isLocal;
        }

        public String getName() { return name_; }

        public boolean isLocal() { return isLocal_; }
    }

    //Registers the variable and returns the form you can use.
    String registerVariable(final String baseName);

    //Gets the name needed to access the variable.
    NameAccess getVariableUsedName(final String baseName);

    //Registers a parameter name in the current scratch function.
    String registerParameter(final String baseName);

    String getParameterUsedName(final String baseName);

    /**
     * Block trackers can nest, since the parent may itself be a block tracker.
     */
    default BlockScratchNameTracker createBlockTracker() {
        return new BlockScratchNameTracker(this);
    }

    final class BlockScratchNameTracker implements ScratchNameTracker {
        private final ScratchNameTracker parent_;
        /**
         * Head of a chain of base-to-used name links, newest first; null until the first parameter
         * is registered.
         */
        private NameLookup parameterNames_;
        /**
         * Reused as scratch space by every sanitizing call.
         */
        private final SimpleStringBuffer workBuffer_ = new SimpleStringBuffer();

        public BlockScratchNameTracker(final ScratchNameTracker parent) {
            parent_ = parent;
        }

        private final String getSanitized(final String baseName) {
            return GlitterUtils.getSanitizedID(baseName, workBuffer_);
        }

        @Override
        public String registerVariable(final String baseName) {
            return parent_.registerVariable(baseName);
        }

        @Override
        public NameAccess getVariableUsedName(final String baseName) {
            return parent_.getVariableUsedName(baseName);
        }

        @Override
        public String getParameterUsedName(final String baseName) {
            // An unregistered name is logged and answered with its sanitized form, but it is not
            // added to the chain, so each later lookup of it logs again.
            final String name = NameLookup.getUsedNameQuiet(parameterNames_, baseName);
            if (name != null) {
                return name;
            }
            SimpleLogger.le("Unregistered parameter:" + baseName);
            return getSanitized(baseName);
        }

        @Override
        public String registerParameter(final String baseName) {
            final String sanitized = getSanitized(baseName);
            // The first parameter keeps its sanitized name as is, with null as the tail of the new
            // chain; later ones pass the sanitized name through NameLookup.formName with the
            // current chain before being prepended.
            if (parameterNames_ == null) {
                parameterNames_ = new NameLookup(baseName, sanitized, parameterNames_);
                return sanitized;
            }
            final String usedName = NameLookup.formName(parameterNames_, sanitized);
            parameterNames_ = new NameLookup(baseName, usedName, parameterNames_);
            return usedName;
        }
    }

    final class Sprite implements ScratchNameTracker {
        private final ScratchGlobalNameTracker globalTracker_;
        /**
         * Identifies this sprite to the global tracker for both registering and lookup.
         */
        private final int spriteIndex_;

        public Sprite(final ScratchGlobalNameTracker globalTracker, final int spriteIndex) {
            globalTracker_ = globalTracker;
            spriteIndex_ = spriteIndex;
        }

        @Override
        public String registerVariable(final String baseName) {
            return globalTracker_.registerSpriteVariable(baseName, spriteIndex_);
        }

        @Override
        public NameAccess getVariableUsedName(final String baseName) {
            // Lookup is sprite first: a sprite variable is local and needs "this.", otherwise the
            // name comes from the stage variables and is not local.
            final String spriteVariableName = globalTracker_.getSpriteVariableUsedNameQuiet(baseName, spriteIndex_);
            if (spriteVariableName != null) {
                return new NameAccess(spriteVariableName, true);
            }
            return new NameAccess(globalTracker_.getStageVariableUsedName(baseName), false);
        }

        @Override
        public String getParameterUsedName(final String baseName) {
            // Logs an error and falls back to the base name, neither registered nor sanitized.
            SimpleLogger.le("Getting parameter at sprite " + spriteIndex_ + " level");
            return baseName;
        }

        @Override
        public String registerParameter(final String baseName) {
            SimpleLogger.le("Registering parameter at sprite " + spriteIndex_ + " level");
            return baseName;
        }
    }

    final class Stage implements ScratchNameTracker {
        private final ScratchGlobalNameTracker globalTracker_;

        public Stage(final ScratchGlobalNameTracker globalTracker) {
            globalTracker_ = globalTracker;
        }

        @Override
        public String registerVariable(final String baseName) {
            return globalTracker_.registerStageVariable(baseName);
        }

        @Override
        public NameAccess getVariableUsedName(final String baseName) {
            // Every stage variable is reported as local, so it renders with a "this." prefix.
            return new NameAccess(globalTracker_.getStageVariableUsedName(baseName), true);
        }

        @Override
        public String getParameterUsedName(final String baseName) {
            SimpleLogger.le("Getting parameter at stage level");
            return baseName;
        }

        @Override
        public String registerParameter(final String baseName) {
            SimpleLogger.le("Registering parameter at stage level");
            return baseName;
        }
    }
}
