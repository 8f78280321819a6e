/*
 * Thin fluent wrapper that widens a ProgressBar and sets its value.
 */
package onion.fx;

import javafx.scene.control.ProgressBar;

import onion.fx.system.FXSpecs;

public class FXProgressBar
{
	private final ProgressBar bar_;

	public FXProgressBar(ProgressBar bar, FXStage parentStage, FXSpecs specs)
	{
		this.bar_ = bar;
		bar.setMaxWidth(2000);
	}

	public FXProgressBar setProgress(double value)
	{
		this.bar_.setProgress(value);
		return this;
	}

	public FXProgressBar setUndefinedProgress()
	{
		// A negative progress value puts the JavaFX bar into indeterminate mode.
		this.bar_.setProgress(-1.0);
		return this;
	}
}
