/*
 * Declares nothing beyond GCSynthSoundListener itself and is just an abstract base to extend.
 */
package org.syrabex.gamecom.walnut.base;

public abstract class AbstractGCSynthSoundSimpleListener implements GCSynthSoundListener {
}
