package org.syrabex.glitter.internalrunner.process;

//common exception, for "stop all" and "stop this... processes"
public class StopAllProcessesException extends ProcessException {
}
