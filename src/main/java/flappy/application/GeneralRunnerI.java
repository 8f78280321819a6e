/*
 * Empty marker type shared by runners, so a parent can track them together.
 */
package flappy.application;

public interface GeneralRunnerI
{

}
