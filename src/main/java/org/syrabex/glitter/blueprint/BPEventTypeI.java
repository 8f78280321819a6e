/*
 * Turns a parsed event hat or procedure definition into a call on a BPRootItemTargetI. Each
 * implementation captures the event's own arguments at construction, such as the event index, key
 * text, thresholds, message, scene or backdrop index and run style. Later, setupEventType forwards
 * them with the script's command set to the target's matching setAs method, so callers install a
 * script without knowing its trigger kind. Named nested classes cover events with extra data,
 * while static factories return anonymous implementations whose toString gives only a fixed label.
 * ERROR_EVENT forwards nothing, and BlockType picks one of two procedure methods from a flag.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.CostumeIndex;
import org.syrabex.glitter.general.index.EventIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.SceneIndex;

public interface BPEventTypeI {
	/**
	 * Placeholder whose setupEventType has an empty body: installing it makes no call on the
	 * target, so the given command set is attached to nothing. As an interface field it is
	 * implicitly public, static and final, so one shared instance serves every use.
	 */
	static BPEventTypeI ERROR_EVENT = new BPEventTypeI() {
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
		}
	};
	
	/**
	 * The key text is stored and forwarded exactly as given; no matching of that text to a key
	 * happens in this class.
	 */
	final class OnKeyPressedEvent implements BPEventTypeI {
		private final String keyText_;
		private final EventIndex eventIndex_;
		private final BPEventRunStyle runStyle_;
		
		public OnKeyPressedEvent(EventIndex eventIndex, String keyText, BPEventRunStyle runStyle) {
			eventIndex_ = eventIndex;
			keyText_ = keyText;
			runStyle_ = runStyle;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnKeyPressed(eventIndex_, keyText_, blockCommands, runStyle_);
		}
	}
	/**
	 * Each implementation makes at most one setAs call on eventTarget per invocation and passes
	 * blockCommands through unchanged.
	 */
	void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands);
	
	/**
	 * The parameters are captured by the anonymous class, so each call returns a new object bound
	 * to its own index and run style; toString reports only the label, not the index.
	 */
	static BPEventTypeI createFlagEvent(EventIndex eventIndex, BPEventRunStyle runStyle) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsFlagEvent(eventIndex, blockCommands, runStyle);
			}
			@Override
			public String toString() {
				return "FlagEvent";
			}
		};
	}
	/**
	 * The server and client factories below take no run style, unlike the flag, clicked and cloned
	 * factories, so their target methods receive only the event index and the commands.
	 */
	static BPEventTypeI createServerLostEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsServerLostEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ServerLostEvent";
			}
		};
	}
	static BPEventTypeI createServerStartedEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsServerStartedEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ServerStartedEvent";
			}
		};
	}
	static BPEventTypeI createServerFailedEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsServerFailedEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ServerFailedEvent";
			}
		};
	}
	static BPEventTypeI createClientStartedEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsClientStartedEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ClientStartedEvent";
			}
		};
	}
	static BPEventTypeI createClientFailedEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsClientFailedEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ClientFailedEvent";
			}
		};
	}
	static BPEventTypeI createClientFoundEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsClientFoundEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ClientFoundEvent";
			}
		};
	}
	static BPEventTypeI createClientLostEvent(EventIndex eventIndex) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsClientLostEvent(eventIndex, blockCommands);
			}
			@Override
			public String toString() {
				return "ClientLostEvent";
			}
		};
	}
	static BPEventTypeI createClickedEvent(EventIndex eventIndex, BPEventRunStyle runStyle) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsClickedEvent(eventIndex, blockCommands, runStyle);
			}
			@Override
			public String toString() {
				return "ClickedEvent";
			}
		};
	}
	static BPEventTypeI createClonedEvent(EventIndex eventIndex, BPEventRunStyle runStyle) {
		return new BPEventTypeI() {
			@Override
			public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
				eventTarget.setAsClonedEvent(eventIndex, blockCommands, runStyle);
			}
			@Override
			public String toString() {
				return "ClonedEvent";
			}
		};
	}
	/**
	 * The threshold is kept as a double and handed to setAsOnTimerGreaterThan unchanged, with no
	 * range check in this class.
	 */
	final class OnTimerGreaterThanEvent implements BPEventTypeI {
		private final double time_;
		private final EventIndex eventIndex_;
		private final BPEventRunStyle runStyle_;
		
		public OnTimerGreaterThanEvent(EventIndex eventIndex, double time, BPEventRunStyle runStyle) {
			eventIndex_ = eventIndex;
			time_ = time;
			runStyle_ = runStyle;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnTimerGreaterThan(eventIndex_, time_, blockCommands, runStyle_);
		}
	}
	/**
	 * Like the timer event, the loudness threshold is forwarded unchanged and not validated in
	 * this class.
	 */
	final class OnLoudnessGreaterThanEvent implements BPEventTypeI {
		private final double loudness_;
		private final EventIndex eventIndex_;
		private final BPEventRunStyle runStyle_;
		
		public OnLoudnessGreaterThanEvent(EventIndex eventIndex, double loudness, BPEventRunStyle runStyle) {
			eventIndex_ = eventIndex;
			loudness_ = loudness;
			runStyle_ = runStyle;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnLoudnessGreaterThan(eventIndex_, loudness_, blockCommands, runStyle_);
		}
	}
	/**
	 * The constructor takes the scene index before the variable name, but setupEventType passes
	 * the name before the index; keep that mapping if either signature changes. No run style is
	 * carried.
	 */
	@Deprecated
	final class OnSceneSetupMessageEvent implements BPEventTypeI {
		private final SceneIndex sceneIndex_;
		private final String sceneVariableName_;
		private final EventIndex eventIndex_;
		
		public OnSceneSetupMessageEvent(EventIndex eventIndex, SceneIndex sceneIndex, String sceneVariableName) {
			eventIndex_ = eventIndex;
			sceneIndex_ = sceneIndex;
			sceneVariableName_ = sceneVariableName;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnSceneSetup(eventIndex_, sceneVariableName_, sceneIndex_, blockCommands);
		}
	}
	/**
	 * Same argument reordering as the setup event: scene variable name first, then scene index,
	 * and no run style.
	 */
	final class OnSceneStartMessageEvent implements BPEventTypeI {
		private final SceneIndex sceneIndex_;
		private final String sceneVariableName_;
		private final EventIndex eventIndex_;
		
		public OnSceneStartMessageEvent(EventIndex eventIndex, SceneIndex sceneIndex, String sceneVariableName) {
			eventIndex_ = eventIndex;
			sceneIndex_ = sceneIndex;
			sceneVariableName_ = sceneVariableName;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnSceneStart(eventIndex_, sceneVariableName_, sceneIndex_, blockCommands);
		}
	}
	/**
	 * The MessageIndex is passed between the event index and the command set, matching the
	 * parameter order of setAsOnMessage.
	 */
	final class OnMessageEvent implements BPEventTypeI {
		private final MessageIndex messageIndex_;
		private final EventIndex eventIndex_;
		private final BPEventRunStyle runStyle_;
		
		public OnMessageEvent(EventIndex eventIndex, MessageIndex messageIndex, BPEventRunStyle runStyle) {
			eventIndex_ = eventIndex;
			messageIndex_ = messageIndex;
			runStyle_ = runStyle;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnMessage(eventIndex_, messageIndex_, blockCommands, runStyle_);
		}
	}
	/**
	 * The backdrop is identified by a CostumeIndex; unlike the other named event classes in this
	 * interface, this one is not declared final.
	 */
	class OnBackdropChangedEvent implements BPEventTypeI {
		private final EventIndex eventIndex_;
		private final CostumeIndex backdropIndex_;
		private final BPEventRunStyle runStyle_;
		
		public OnBackdropChangedEvent(EventIndex eventIndex, CostumeIndex backdropIndex, BPEventRunStyle runStyle) {
			eventIndex_ = eventIndex;
			backdropIndex_ = backdropIndex;
			runStyle_ = runStyle;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			eventTarget.setAsOnBackdropChanged(eventIndex_, backdropIndex_, blockCommands, runStyle_);
		}
	}
	/**
	 * Wraps a procedure definition rather than an event; the used or unused choice comes from the
	 * constructor flag, not from BPFunctionDef.isUsed().
	 */
	final class BlockType implements BPEventTypeI {
		private final BPFunctionDef block_;
		private final boolean isUnusedBlock_;
		
		public BlockType(BPFunctionDef block, boolean isUnusedBlock) {
			block_ = block;
			isUnusedBlock_ = isUnusedBlock;
		}
		@Override
		public void setupEventType(BPRootItemTargetI eventTarget, BCommandSet blockCommands) {
			// An unused procedure is still handed to the target, through setAsUnusedProcedure,
			// rather than being skipped.
			if (isUnusedBlock_) {
				eventTarget.setAsUnusedProcedure(block_, blockCommands);
			} else {
				eventTarget.setAsProcedure(block_, blockCommands);
			}
		}
	}
}
