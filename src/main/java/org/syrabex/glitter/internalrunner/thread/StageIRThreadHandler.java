/*
 * Empty class in the thread package, declaring no fields, methods or behavior.
 */
package org.syrabex.glitter.internalrunner.thread;

public class StageIRThreadHandler 
{
}
