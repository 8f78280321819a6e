/*
 * Records the form of a type reference as it is parsed and later resolves it to a GTypeI. The
 * parser callbacks createNormal and createExternal, or setIsScratchGeneral, install a Handler.
 * findTypeQuiet, getBestError and doRequiresOuterSpaceError all delegate to whichever handler was
 * installed last. Each named handler carries an ErrorOutput positioned at the type name, so
 * problems are reported where the name appears rather than at the start of the block.
 */
package org.syrabex.glitter.script;

import org.syrabex.gjava.taltavex.peg.base.JTypePeer;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;

public class TypeBlock implements JTypePeer.Indirect {

    /**
     * Position of the whole type block; the handlers derive name-specific positions from it.
     */
    private final ErrorOutput baseError_;
    /**
     * Shared handler for the scratch dynamic type: it resolves without any lookup and reports
     * errors at the block's own position.
     */
    private static final Handler SCRATCH_GENERAL = new Handler() {

        @Override
        public GTypeI findTypeQuiet(final CompileEnvironmentI environment) {
            return StandardGTypes.SCRATCH_DYNAMIC;
        }

        @Override
        public ErrorOutput getBestError(final ErrorOutput baseError) {
            return baseError;
        }
    };
    /**
     * Null until one of the setter or create methods runs, so one of them must be called before
     * any lookup or error report.
     */
    private Handler handler_;

    public TypeBlock(final ErrorOutput baseError) {
        baseError_ = baseError;
    }

    public void setIsScratchGeneral() {
        handler_ = SCRATCH_GENERAL;
    }

    public ErrorOutput getBestError() {
        return handler_.getBestError(baseError_);
    }

    public void doRequiresOuterSpaceError() {
        handler_.getBestError(baseError_).generalSemanticError("requires outer space type");
    }

    @Override
    public void createExternal(final String nameSpace, final int nameSpaceLine, final int nameSpaceCharacter,
            final String typeName, final int typeNameLine, final int typeNameCharacter) {
        // Each name gets its own error output, moved to the line and character the parser gave for
        // it.
        final ErrorOutput nameSpaceError = baseError_.createAdjusted(nameSpaceLine, nameSpaceCharacter);
        final ErrorOutput typeError = baseError_.createAdjusted(typeNameLine, typeNameCharacter);
        handler_ = new ExternalHandler(nameSpace, nameSpaceError, typeName, typeError);
    }

    @Override
    public void createNormal(final String typeName, final int typeNameLine, final int typeNameCharacter) {
        final ErrorOutput typeError = baseError_.createAdjusted(typeNameLine, typeNameCharacter);
        handler_ = new NormalHandler(typeName, typeError);
    }

    /**
     * Returns null instead of throwing when a normal lookup fails, because the error has already
     * been recorded.
     */
    public GTypeI findTypeQuiet(final CompileEnvironmentI environment) {
        return handler_.findTypeQuiet(environment);
    }

    private interface Handler {
        GTypeI findTypeQuiet(CompileEnvironmentI environment);

        ErrorOutput getBestError(ErrorOutput baseError);
    }

    private static final class NormalHandler implements Handler {

        private final String typeName_;
        private final ErrorOutput typeError_;

        public NormalHandler(final String typeName, final ErrorOutput typeError) {
            typeName_ = typeName;
            typeError_ = typeError;
        }

        @Override
        public GTypeI findTypeQuiet(final CompileEnvironmentI environment) {
            // A lookup failure is written to the type-name error and turned into a null result,
            // which is what makes this lookup quiet.
            try {
                return environment.getType(typeName_);
            }
            catch (final ParsingException e) {
                e.updateError(typeError_);
                return null;
            }
        }

        @Override
        public ErrorOutput getBestError(final ErrorOutput baseError) {
            return typeError_;
        }

    }

    /**
     * Holds a namespace-qualified type reference; getBestError points at the type name, not the
     * namespace.
     */
    private static final class ExternalHandler implements Handler {

        private final String namespaceName_;
        private final ErrorOutput namespaceError_;
        private final String typeName_;
        private final ErrorOutput typeError_;

        public ExternalHandler(final String namespaceName, final ErrorOutput namespaceError, final String typeName,
                final ErrorOutput typeError) {
            namespaceName_ = namespaceName;
            namespaceError_ = namespaceError;
            typeName_ = typeName;
            typeError_ = typeError;
        }

        @Override
        public GTypeI findTypeQuiet(final CompileEnvironmentI environment) {
            throw Debug.finishMeMarker();
        }

        @Override
        public ErrorOutput getBestError(final ErrorOutput baseError) {
            return typeError_;
        }

    }

}
