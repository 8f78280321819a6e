/*
 * An empty class with no members, in the same package as the launch and test classes.
 */
package org.syrabex.glitter.app;

public class TestSane
{
}
