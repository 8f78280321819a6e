/*
 * Parsing error for an object that is already defined. Its handler reports a repeated-object error
 * with the type and name, or a general syntax error when neither is known. The name is also kept
 * for toString.
 */
package org.syrabex.solar.exceptions;

import org.syrabex.solar.language.ErrorTarget;

public class ItemAlreadyExistsException extends ParsingException {
    private final String objectName_;

    public ItemAlreadyExistsException() {
        super(new ParsingException.Handler() {
            @Override
            public void updateError(ErrorTarget error) {
                error.generalSyntaxError("object already exists");
            }
        });
        // The no-argument form has no name to report, so toString shows a placeholder.
        objectName_="[Unknown]";
    }

    public ItemAlreadyExistsException(final String objectType, final String objectName) {
        super(new ParsingException.Handler() {
            @Override
            public void updateError(final ErrorTarget error) {
                error.repeatedObjectError(objectType, objectName);
            }
        });
        objectName_=objectName;
    }

    @Override
    public String toString() {
        return "Item Already Exists:"+objectName_;
    }
}
