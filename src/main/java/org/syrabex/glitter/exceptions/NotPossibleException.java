/*
 * Declares a checked exception, open to subclassing, with no fields or methods of its own.
 */
package org.syrabex.glitter.exceptions;

public class NotPossibleException extends Exception
{
}
