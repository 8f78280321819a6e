/*
 * Empty class with no fields or methods.
 */
package org.syrabex.solar.general;

public class BalloonHash {
}
