/*
 * Empty abstract base marked deprecated; it only declares FileVariableAccessI and adds no members.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.FileVariableAccessI;

@Deprecated
public abstract class EnvironmentVariableIndirectAccess 
							implements FileVariableAccessI
{	
}
