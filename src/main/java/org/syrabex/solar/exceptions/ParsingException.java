/*
 * Checked exception for parse and semantic errors. It holds no message; instead it holds a
 * Handler, a callback that writes the error into an ErrorTarget when asked. Each static factory
 * captures its arguments in an anonymous Handler that calls one ErrorTarget method. updateError
 * reports to a target the caller supplies, while updateErrorAtSource prefers a target stored at
 * construction. cloneWithNewSource keeps the same handler but attaches a new stored target, so one
 * error can be reported at another location. No text reaches Exception, so getMessage is null and
 * the wording exists only in the handlers.
 */
package org.syrabex.solar.exceptions;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorTarget;

public class ParsingException extends Exception {
    private static final long serialVersionUID = 4234125252525252L;

    /**
     * Fixed at construction and shared with any copy made by cloneWithNewSource.
     */
    private final Handler handler_;
    /**
     * The target where the error arose. It is null when the creator did not know it, and
     * updateErrorAtSource then uses its fallback.
     */
    private final ErrorTarget sourceErrorMaybeNull_;

    protected ParsingException(Handler handler) {
        this(handler, null);
    }

    protected ParsingException(Handler handler, ErrorTarget sourceError) {
        handler_=handler;
        sourceErrorMaybeNull_=sourceError;
    }

    /**
     * Always reports to the given target and ignores any stored source.
     */
    public void updateError(ErrorTarget error) {
        handler_.updateError(error);
    }

    public void updateErrorAtSource(ErrorTarget fallbackError) {
        // Some exceptions track the source of the error; report there when it is known.
        if (sourceErrorMaybeNull_ != null) {
            handler_.updateError(sourceErrorMaybeNull_);
        } else {
            handler_.updateError(fallbackError);
        }
    }

    /**
     * The handler does nothing, so reporting this exception adds no error to the target; throwing
     * it only unwinds the parse.
     */
    public static final ParsingException createSilentError() {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
            }
        });
    }

    public static final ParsingException createInvalidConstruction(final String constructType, final String constructName, final String reason) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.invalidConstructionError(constructType, constructName, reason);
            }
        });
    }

    /**
     * Prefixes the explanation without a space; for example, explanation x is reported as Invalid
     * usage:x.
     */
    public static final ParsingException createInvalidUsage(final String explanation) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError("Invalid usage:"+explanation);
            }
        });
    }

    public static final ParsingException createUnexpectedObject(final String objectType, final String objectName) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.unexpectedObjectError(objectType, objectName);
            }
        });
    }

    public static final ParsingException createInvalidVariable(final String variableName, final String reason) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.invalidVariableError(variableName, reason);
            }
        });
    }

    public static final ParsingException createInvalidType(final String typeName, final String expected) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.invalidTypeError(typeName, expected);
            }
        });
    }

    /**
     * Uses the one-argument invalidTypeError, so no expected type is reported.
     */
    public static final ParsingException createCannotProvideType(final String typeName) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.invalidTypeError(typeName);
            }
        });
    }

    /**
     * Both type names are quoted inside one general semantic message, built each time the handler
     * runs.
     */
    public static final ParsingException createInvalidParameterValue(final String requiredType, final String parameterType){
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError("parameter value not compatible - expecting something of type '"+requiredType+"', got something of time '"+parameterType+"'");
            }
        });
    }

    /**
     * Reports the same way as ItemAlreadyExistsException's two-argument form, but as a plain
     * ParsingException, so catch blocks for that subclass do not see it.
     */
    public static final ParsingException createRepeatedObject(final String objectType, final String objectName) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.repeatedObjectError(objectType, objectName);
            }
        });
    }

    /**
     * Returns the subclass so callers can catch ItemNotFoundException specifically. The name
     * doubles as the tracked item, so getItemName returns it.
     */
    public static final ItemNotFoundException createObjectNotFound(final String objectType, final String objectName) {
        return new ItemNotFoundException(objectName, objectType, objectName);
    }

    public static final ParsingException createGeneralSyntax(final String message) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSyntaxError(message);
            }
        });
    }

    public static final ParsingException createGeneralSemantic(final String message) {
        return createGeneralSemantic(message, null);
    }

    /**
     * This is the only factory that can store a source target; passing null makes it behave like
     * the one-argument form.
     */
    public static final ParsingException createGeneralSemantic(final String message, final ErrorTarget sourceErrorMaybeNull) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError(message);
            }
        }, sourceErrorMaybeNull);
    }

    public static final ParsingException createNotImplemented() {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError("Not implemented yet");
            }
        }, null);
    }

    public static final ParsingException createNotAFunction() {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError("Not a function");
            }
        });
    }

    public static final ParsingException createNotAnArray() {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError("Not an array");
            }
        });
    }

    /**
     * The message names the required space before the current one, the reverse of the parameter
     * order.
     */
    public static final ParsingException createIncombatibleCompileSpace(final String currentSpace, final String requiredSpace) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSemanticError("Compile space mismatch - required '" + requiredSpace + "' not compatible with current space '" + currentSpace + "'");
            }
        });
    }

    public static final ParsingException createNotFinishedYet() {
        // Caller stack information is captured here, when the exception is created, not later when
        // it is reported.
        final String message = "NOT FINISHED YET:"+Debug.getCallerStackInfo(2);
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSyntaxError(message);
            }
        });
    }

    public static final ParsingException createSystemError(final String reason) {
        // As with createNotFinishedYet, the stack information comes from creation time; the reason
        // is appended in parentheses.
        final String message = "SYSTEM ERROR:"+Debug.getCallerStackInfo(2) + "(" + reason + ")";
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSyntaxError(message);
            }
        });
    }

    public static final ParsingException createMissingArgument(final String name) {
        return new ParsingException(new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.missingParameter(name);
            }
        });
    }

    /**
     * Writes one error into an ErrorTarget. It can run more than once, for example after
     * cloneWithNewSource, and every handler shown only reads values captured when it was made.
     */
    public interface Handler {
        public void updateError(ErrorTarget error);
    }

    /**
     * Static so that ItemNotFoundException constructors can call it inside their super(...) call,
     * before any instance field exists.
     */
    protected static final Handler createObjectNotFoundHandler(final String objectType, final String objectName) {
        return new Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.objectNotFoundError(objectType, objectName);
            }
        };
    }

    /**
     * Always returns a base ParsingException, even when called on a subclass. Subclass type and
     * fields such as a tracked item are therefore dropped, while the handler object is shared.
     */
    public ParsingException cloneWithNewSource(ErrorTarget error) {
        return new ParsingException(handler_, error);
    }
}
