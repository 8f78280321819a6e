/*
 * Checked exception that adds nothing to Exception itself.
 */
package org.syrabex.walnutx.runtime.base;

public class RefIsNullException extends Exception{

}
