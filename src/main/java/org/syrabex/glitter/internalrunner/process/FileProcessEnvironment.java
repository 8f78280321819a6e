/*
 * Supplies an environment with no sprite or backdrops. Sprite position, heading and costume
 * queries return 0, and backdrop requests do nothing. Mouse and key queries go to the parent
 * stage. It owns an array of file variable slots sized at construction and null until set, and
 * draws random numbers from the Random it is given.
 */
package org.syrabex.glitter.internalrunner.process;

import java.util.Random;

import org.syrabex.glitter.internalrunner.IRGlobals;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.solar.language.GRuntimeValue;

@Deprecated
public abstract class FileProcessEnvironment implements IRProcessEnvironment {
	private final GRuntimeValue[] fileVariables_;
	private final IRProcessEnvironment stageEnvironmentMaybeNull_;
	private final Random random_;
	private final RunnerStage parentStage_;
	private final IRGlobals globals_;

	private FileProcessEnvironment(final int numberOfFileVariables, final Random random, final IRGlobals globals, final RunnerStage parentStage) {
		this(numberOfFileVariables, null, random, globals, parentStage);
	}

	private FileProcessEnvironment(final int numberOfFileVariables, final IRProcessEnvironment stageEnvironmentMaybeNull, final Random random, final IRGlobals globals, RunnerStage parentStage) {
		this.stageEnvironmentMaybeNull_ = stageEnvironmentMaybeNull;
		this.random_ = random;
		this.globals_ = globals;
		this.parentStage_ = parentStage;
		fileVariables_ = new GRuntimeValue[numberOfFileVariables];
	}

	@Override
	public IRGlobals getGlobals() {
		return globals_;
	}

	// Default empty sprite implementations.
	@Override
	public double getThisSpriteHeading() {
		return 0;
	}
	
	// Defaultish stage implementations.
	@Override
	public long getRandomInt(final long lower, final long higherInclusive) {
		// Picks from lower to higherInclusive, both included. nextInt(n) yields 0 to n-1, so for 1
		// and 6 it takes nextInt(6), giving 0 to 5, and adds 1, giving 1 to 6.
		return random_.nextInt((int) (higherInclusive - lower + 1)) + lower;
	}

	@Override
	public double getMouseX() {
		return parentStage_.getMouseX();
	}

	@Override
	public double getMouseY() {
		return parentStage_.getMouseY();
	}

	@Override
	public boolean isKeyPressed(String keyValue) {
		return parentStage_.isKeyPressed(keyValue);
	}

	@Override
	public int getThisCostumeIndex() {
		return 0;
	}

	@Override
	public void nextBackdropRequested() {
		// We have no backdrops!
	}

	@Override
	public double getThisSpriteX() {
		return 0;
	}

	@Override
	public double getThisSpriteY() {
		return 0;
	}
}
