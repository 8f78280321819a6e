/*
 * Environment a runner reports to, adding the callback made when its window closes.
 */
package flappy.application;

public interface RunnerParentI extends ApplicationEnvironment
{
	void windowClosing(GeneralRunnerI runner);
}
