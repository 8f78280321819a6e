/*
 * Builds the interpreter's expression nodes: readers of runtime state, and operators that combine
 * child expressions into strings, booleans, integers, doubles or general values. Each node is an
 * anonymous implementation of one of the typed access interfaces. Most nodes implement two
 * matching evaluation paths: one takes an IRProcessEnvironment with RunnerVariablesI, the other a
 * GGThread with an IRProcessEnvironment, so a compiled expression can run under either execution
 * model. Nodes hold only what they capture at construction (child accesses, indexes, offsets,
 * parse marks) and recompute their value from their children on every call. Arithmetic and
 * name-lookup nodes report bad input through logGeneralError with the captured parse mark and
 * return a fallback value; the private enums at the end share one wrapper per math function.
 */
package org.syrabex.glitter.internalrunner.process.library;

import java.time.LocalDateTime;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.RuntimeErrors;
import org.syrabex.glitter.internalrunner.process.access.ProcessBooleanAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessGeneralAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessIntAccess;
import org.syrabex.glitter.internalrunner.process.access.ProcessStringAccess;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Has only static constants and factory methods. The constants take no arguments, so one instance
 * of each is shared by every compiled expression that uses it. The factories capture their
 * arguments as final values when called and return a new node, so the compiler calls them once per
 * expression site, not once per evaluation.
 */
public class StandardIRExpressions {

	/**
	 * Reports the user name and overrides every string and general-value method itself, instead of
	 * going through createFromSimple as USER_NAME does. Both constants read the same getUserName
	 * value, so they give the same result on both evaluation paths.
	 */
	public static final ProcessStringAccess GET_USER_NAME = new ProcessStringAccess() {

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("getUserName()");
		}

		// Uses the first evaluation path, with RunnerVariablesI. The variables are not needed
		// because the name comes from the environment.
		@Override
		public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getUserName();
		}


		// Uses the thread path. The thread argument is ignored, and the result matches the first
		// path because both ask the environment for the same name.
		@Override
		public String getStringValue(GGThread thread, IRProcessEnvironment env) {
			return env.getUserName();
		}

		@Override
		public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment env) {
			// Allocates a new GRuntimeValue on each call and stores the string in it with a null
			// parse mark. The ...Into variant below avoids that allocation by writing into a
			// holder the caller owns.
			return new GRuntimeValue().setAsString(env.getUserName(), null);
		}

		@Override
		public void getGeneralValueInto(GGThread thread, IRProcessEnvironment env, GRuntimeValue intoValue) {
			// Overwrites whatever the caller's holder contained. Callers that reuse one holder
			// across evaluations depend on this.
			intoValue.setAsString(env.getUserName(), null);
		}

		@Override
		public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return new GRuntimeValue().setAsString(globals.getUserName(), null);			
		}

		@Override
		public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
			intoValue.setAsString(globals.getUserName(), null);			
		}

	};
	
	/**
	 * Boolean state readers such as this one hold no state of their own, so one shared instance
	 * serves every use. Each path simply forwards to the environment query with the matching name.
	 */
	public static final ProcessBooleanAccess IS_MOUSE_PRESSED = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isMousePressed(); 
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isMousePressed();
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isMousePressed()");
		}		
	};

	/**
	 * Forwards the edge-contact test to the environment unchanged. This node does no geometry
	 * itself.
	 */
	public static final ProcessBooleanAccess IS_TOUCHING_EDGE = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isTouchingEdge(); 
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isTouchingEdge();
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isTouchingEdge()");
		}		
	};

	/**
	 * Reports whether the running object is a clone, as the environment decides. Both paths return
	 * the same flag.
	 */
	public static final ProcessBooleanAccess IS_CLONE = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isClone(); 
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isClone()");
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isClone();
		}
	};
	
	/**
	 * Reports the server role flag held by the environment. Nothing here guarantees it is the
	 * opposite of IS_CLIENT, because each flag comes from its own query.
	 */
	public static final ProcessBooleanAccess IS_SERVER = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isServer(); 
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isServer()");
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isServer();
		}
	};

	/**
	 * Reports the client role flag from the environment. It is read independently of IS_SERVER.
	 */
	public static final ProcessBooleanAccess IS_CLIENT = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isClient(); 
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isClient()");
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isClient();
		}
	};


	/**
	 * Forwards the mouse-contact test for the running sprite to the environment.
	 */
	public static final ProcessBooleanAccess IS_TOUCHING_MOUSE = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isTouchingMouse(); 
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isTouchingMouse();
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isTouchingMouse()");
		}
	};
	
	/**
	 * Reports visibility as held by the environment. The prettyPrint text is only for display.
	 */
	public static final ProcessBooleanAccess IS_SHOWN = new ProcessBooleanAccess() {
		@Override
		public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.isShown();
		}

		@Override
		public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
			return env.isShown();
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("isShown()");
		}
	};
	
	/**
	 * Makes a costume-number reader that adds a fixed offset to the environment's costume index.
	 * For example, with firstCostumeIndex 1 and an environment index of 0, the node yields 1,
	 * which lets the language count from 1 while the environment counts from 0.
	 */
	public static final ProcessIntAccess createGetMyCostumeIndex(final int firstCostumeIndex) {
		return new ProcessIntAccess() {
	
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// The offset was captured when the node was built, so changing the language's
				// index base needs a new node.
				return globals.getThisCostumeIndex() + firstCostumeIndex;
			}
			
			// Returning false declares that this integer never stands for a keyword such as
			// "random", "last" or "first". createGetListValueItem asks this before it treats the
			// value as a numeric index.
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("myCostumeIndex()");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return env.getThisCostumeIndex() + firstCostumeIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

		};	
	}
			
	/**
	 * Turns the current scene index into a plain number. Callers can test for -1 when no scene is
	 * available.
	 */
	public static final ProcessIntAccess GET_SCENE_INDEX = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			SceneIndex result = globals.getSceneIndexOrNull();
			// A null SceneIndex becomes -1. Otherwise the node yields the index's lookup number.
			return result != null ? result.getLookupIndex() : -1;
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("getSceneIndex()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			SceneIndex result = env.getSceneIndexOrNull();
			return result != null ? result.getLookupIndex() : -1;
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

		
	/**
	 * Passes the environment's count of found hosts through without change.
	 */
	public static final ProcessIntAccess FOUND_HOSTS_COUNT = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getFoundHostsCount();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("getFoundHostsCount()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getFoundHostsCount();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}

	};
	

	/**
	 * Yields the lookup index of this object's global scene-sprite index, or -1 when the
	 * environment has none.
	 */
	public static final ProcessIntAccess GET_GLOBAL_OBJECT_UID = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			GlobalSceneSpriteIndex result = globals.getMyGlobalObjectUIDOrNull();
			return result != null ? result.getLookupIndex() : -1;
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("getGlobalObjectIndex()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			GlobalSceneSpriteIndex result = env.getMyGlobalObjectUIDOrNull();
			return result != null ? result.getLookupIndex() : -1;
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	/**
	 * Yields the lookup index of the object that triggered the current run, or -1 when
	 * getTriggerSourceIndexOrNull gives null.
	 */
	public static final ProcessIntAccess GET_TRIGGER_SOURCE_INDEX = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			ObjectIndex result = globals.getTriggerSourceIndexOrNull();
			return result != null ? result.getLookupIndex() : -1;
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("getTriggerSourceIndex()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			ObjectIndex result = env.getTriggerSourceIndexOrNull();
			return result != null ? result.getLookupIndex() : -1;
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	/**
	 * Reads the backdrop index and shifts it by the base captured at build time. For example, with
	 * firstBackdropIndex 1, environment index 2 becomes 3.
	 */
	public static final ProcessIntAccess createGetBackdropIndex(final int firstBackdropIndex) {
		return new ProcessIntAccess() {
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getBackdropIndex() + firstBackdropIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("backdropIndex()");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return env.getBackdropIndex() + firstBackdropIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}
		};
	}

	/**
	 * Reads the environment timer as a double. This node keeps no clock of its own, so resetting
	 * the timer is up to the environment.
	 */
	public static final ProcessDoubleAccess TIMER_VALUE = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getTimer();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("timer()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getTimer();
		}	
	};
	
	/**
	 * Forwards the distance to the mouse pointer computed by the environment.
	 */
	public static final ProcessDoubleAccess DISTANCE_TO_MOUSE = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getDistanceToMouse();
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getDistanceToMouse();
		}	

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("distanceToMouse()");
		}
	};


	/**
	 * The SimpleString supplies only the two getStringValue paths. The rest of the string access
	 * comes from what createFromSimple returns.
	 */
	public static final ProcessStringAccess BACKDROP_NAME = ProcessStringAccess.createFromSimple(new ProcessStringAccess.SimpleString() {
		@Override
		public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getBackdropName();
		}

		@Override
		public String getStringValue(GGThread thread, IRProcessEnvironment env) {
			return env.getBackdropName();
		}
	});

	/**
	 * Reads the same getUserName value as GET_USER_NAME, but built through createFromSimple.
	 * Either one gives the same string.
	 */
	public static final ProcessStringAccess USER_NAME = ProcessStringAccess.createFromSimple(new ProcessStringAccess.SimpleString() {
		@Override
		public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getUserName();
		}


		@Override
		public String getStringValue(GGThread thread, IRProcessEnvironment env) {
			return env.getUserName();
		}
	});

	
	/**
	 * Reports the running sprite's current costume name through the simple-string route.
	 */
	public static final ProcessStringAccess MY_COSTUME_NAME = ProcessStringAccess.createFromSimple(new ProcessStringAccess.SimpleString() {
		@Override
		public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getCostumeName();
		}


		@Override
		public String getStringValue(GGThread thread, IRProcessEnvironment env) {
			return env.getCostumeName();
		}
	});

	/**
	 * Reads the running sprite's x coordinate. SPRITE_Y, the heading, angle and size readers below
	 * follow the same single-forward pattern.
	 */
	public static final ProcessDoubleAccess SPRITE_X = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getThisSpriteX();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("spriteX()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getThisSpriteX();
			
		}	
	};
	
	/**
	 * Relies on the environment for the day count. Unlike the CURRENT_* readers, it does not read
	 * the system clock here.
	 */
	public static final ProcessIntAccess DAYS_SINCE_2000 = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getDaysSince2000();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("daysSince2000()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getDaysSince2000();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	
	/**
	 * Reads the second (0 to 59) from LocalDateTime.now, which uses the system clock and default
	 * time zone. The environment is ignored, so both paths agree. Two reads in one expression can
	 * fall on different seconds.
	 */
	public static final ProcessIntAccess CURRENT_SECOND = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getSecond();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentSecond()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getSecond();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
		
	};

	/**
	 * Passes through the stage width reported by the environment. The height and edge readers that
	 * follow work the same way.
	 */
	public static final ProcessIntAccess STAGE_WIDTH = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getStageWidth();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stageWidth()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getStageWidth();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	/**
	 * Forwards the stage height as an integer.
	 */
	public static final ProcessIntAccess STAGE_HEIGHT = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getStageHeight();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stageHeight()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getStageHeight();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	
	/**
	 * Forwards the stage's top coordinate as reported by the environment.
	 */
	public static final ProcessIntAccess STAGE_TOP = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getStageTop();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stageTop()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getStageTop();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	/**
	 * Forwards the stage's bottom coordinate.
	 */
	public static final ProcessIntAccess STAGE_BOTTOM = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getStageBottom();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stageBottom()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getStageBottom();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	/**
	 * Forwards the stage's right coordinate.
	 */
	public static final ProcessIntAccess STAGE_RIGHT = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getStageRight();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stageRight()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getStageRight();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};
	
	
	/**
	 * Forwards the stage's left coordinate.
	 */
	public static final ProcessIntAccess STAGE_LEFT = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getStageLeft();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("stageLeft()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getStageLeft();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};


	
	/**
	 * Reads the minute (0 to 59) of the current local time at each evaluation.
	 */
	public static final ProcessIntAccess CURRENT_MINUTE = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getMinute();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}


		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentMinute()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getMinute();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};


	/**
	 * Reads the hour on a 24-hour clock, from 0 to 23, so 3 pm yields 15.
	 */
	public static final ProcessIntAccess CURRENT_HOUR = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getHour();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentHour()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getHour();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
		
	};

	/**
	 * Returns the day of the year (1 to 366) from getDayOfYear, not the day of the month. For
	 * example, the first of February gives 32.
	 */
	public static final ProcessIntAccess CURRENT_DATE = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getDayOfYear();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentDate()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getDayOfYear();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
		
	};

	
	/**
	 * Uses ISO numbering through DayOfWeek.getValue, so Monday is 1 and Sunday is 7.
	 */
	public static final ProcessIntAccess CURRENT_DAY_OF_WEEK = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getDayOfWeek().getValue();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentDayOfWeek()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getDayOfWeek().getValue();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
		
	};
	
	/**
	 * Reads the full calendar year from the local clock.
	 */
	public static final ProcessIntAccess CURRENT_YEAR = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getYear();
		}

		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentYear()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getYear();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};
	
	/**
	 * Reads the month as 1 to 12 through getMonthValue, with January as 1.
	 */
	public static final ProcessIntAccess CURRENT_MONTH = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return LocalDateTime.now().getMonthValue();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("currentMonth()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return LocalDateTime.now().getMonthValue();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
	};

	
	/**
	 * Passes the environment's system frame number through without change.
	 */
	public static final ProcessIntAccess SYSTEM_FRAME = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getSystemFrame();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("systemFrame()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getSystemFrame();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}
		
	};

	
	/**
	 * Passes the environment's current frame quantum number through.
	 */
	public static final ProcessIntAccess SYSTEM_FRAME_QUANTUM = new ProcessIntAccess() {

		@Override
		public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getCurrentFrameQuantumNumber();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
			return false;
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("systemFrameQuantum()");
		}

		@Override
		public long getIntValue(GGThread thread, IRProcessEnvironment env) {
			return env.getCurrentFrameQuantumNumber();
		}
		
		@Override
		public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
			return false;
		}

	};


	/**
	 * Returns the last answer held by the environment. Like GET_USER_NAME, it builds its general
	 * values by hand with a null parse mark.
	 */
	public static final ProcessStringAccess ANSWER = new ProcessStringAccess() {

		@Override
		public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return new GRuntimeValue().setAsString(globals.getLastAnswer(), null);
		}
		
		@Override
		public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
			intoValue.setAsString(globals.getLastAnswer(), null);
		}

		@Override
		public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getLastAnswer();
		}
		
		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("answer()");
		}

		@Override
		public String getStringValue(GGThread thread, IRProcessEnvironment env) {
			return env.getLastAnswer();
		}

		@Override
		public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment env) {
			return new GRuntimeValue().setAsString(env.getLastAnswer(), null);
		}

		@Override
		public void getGeneralValueInto(GGThread thread, IRProcessEnvironment env, GRuntimeValue intoValue) {
			intoValue.setAsString(env.getLastAnswer(), null);
		}

	};



	
	/**
	 * Reads the running sprite's y coordinate.
	 */
	public static final ProcessDoubleAccess SPRITE_Y = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getThisSpriteY();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("spriteY()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getThisSpriteY();
		}	
	};

	
	/**
	 * Reads the mouse x coordinate. Its prettyPrint writes the name and the closing parenthesis in
	 * two separate print calls.
	 */
	public static final ProcessDoubleAccess MOUSE_X = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getMouseX();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("getMouseX(");
			pp.print(")");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getMouseX();
		}	
	};
	
	
	/**
	 * Reads the mouse y coordinate from the environment.
	 */
	public static final ProcessDoubleAccess MOUSE_Y = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getMouseY();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("mouseY()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getMouseY();
		}	
	};

	
	/**
	 * Reads the running sprite's heading, kept apart from the angle reader below because they call
	 * different environment methods.
	 */
	public static final ProcessDoubleAccess SPRITE_HEADING = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getThisSpriteHeading();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("spriteHeading()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getThisSpriteHeading();
		}	
	};

	/**
	 * Reads the running sprite's angle through getThisSpriteAngle.
	 */
	public static final ProcessDoubleAccess SPRITE_ANGLE = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getThisSpriteAngle();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("spriteAngle()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getThisSpriteAngle();
		}	
	};

	/**
	 * Reads the sprite's size in the scale the environment's getThisSpriteSize100 uses.
	 */
	public static final ProcessDoubleAccess SPRITE_SIZE = new ProcessDoubleAccess() {
		@Override
		public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
			return globals.getThisSpriteSize100();
		}

		@Override
		public void prettyPrint(PrettyPrinter pp) {
			pp.print("spriteSize()");
		}

		@Override
		public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
			return env.getThisSpriteSize100();
		}	
	};
	

	
	/**
	 * The sprite index is fixed when the node is built, so the target sprite cannot change at run
	 * time. Compare createDistanceToSpriteViaName, which resolves a name on each call.
	 */
	public static ProcessDoubleAccess createDistanceToSprite(final BaseSpriteIndexType spriteIndex) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getDistanceToSprite(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getDistanceToSprite()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getDistanceToSprite(spriteIndex);
			}
			
		};
	}



	
	/**
	 * Like createDistanceToSprite, this binds to one sprite at build time and asks the environment
	 * for a contact test.
	 */
	public static ProcessBooleanAccess createIsTouchingSprite(final BaseSpriteIndexType spriteIndex) {
		return new ProcessBooleanAccess() {
		
			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.isTouchingSprite(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("isTouchingSprite()");
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return env.isTouchingSprite(spriteIndex);
			}
			
		};
	}

	
	/**
	 * Evaluates the name expression on every call and passes the resulting string, with the parse
	 * mark, to the environment. The parse mark lets the environment report a bad name at its
	 * source position.
	 */
	public static ProcessBooleanAccess createIsTouchingSpriteViaName(final ProcessStringAccess spriteName, final CompileObjectMark parseInfo) {
		return new ProcessBooleanAccess() {
			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.isTouchingSprite(spriteName.getStringValue(globals, variables), parseInfo);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("isTouchingSprite()");
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return env.isTouchingSprite(spriteName.getStringValue(thread, env), parseInfo);
			}
		};
	}

	
	/**
	 * Reads a variable owned by another sprite. The sprite is fixed at build time, but the
	 * variable name is an expression evaluated on each read. An unknown name is logged against
	 * variableParseInfo and produces a void value instead of an exception.
	 */
	public static ProcessGeneralAccess createSpriteGeneralVariable(final BaseSpriteIndexType spriteIndex, final ProcessStringAccess variableName, final CompileObjectMark variableParseInfo) {
		return new ProcessGeneralAccess() {
			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// Routes through getGeneralValueInto with a fresh holder, so each path has only
				// one copy of the lookup and error handling.
				GRuntimeValue result = new GRuntimeValue();
				getGeneralValueInto(globals, variables, result);
				return result;
			}

			@Override
			public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
				// The name is evaluated before the lookup, so any side effects of the name
				// expression happen even when the variable turns out to be missing.
				String foundVariableName = variableName.getStringValue(globals, variables);
				
				// Finds the sprite's object variables through the index's related object index,
				// then looks up a root file variable by name. The OrNull suffix means a missing
				// name comes back as null.
				GRuntimeValue foundRootVariable = globals.getGlobals().getObjectVariables(spriteIndex.getRelatedObjectIndex()).getRootFileVariableByNameOrNull(foundVariableName);
				if (foundRootVariable == null) {
					// The holder is set to void after logging, so the caller still gets a defined
					// value and does not keep stale contents.
					globals.logGeneralError("Unknown variable in sprite:" + foundVariableName, variableParseInfo);
					intoValue.setAsVoid();
				} else {
					// The stored variable is passed through copyTo into the caller's holder, with
					// the variable's parse mark.
					foundRootVariable.copyTo(intoValue, variableParseInfo);
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getGeneralSpriteVariable()");
			}

			@Override
			public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment globals) {
				GRuntimeValue result = new GRuntimeValue();
				getGeneralValueInto(thread, globals, result);
				return result;
			}

			@Override
			public void getGeneralValueInto(GGThread thread, IRProcessEnvironment globals, GRuntimeValue intoValue) {
				String foundVariableName = variableName.getStringValue(thread, globals);
				
				GRuntimeValue foundRootVariable = globals.getGlobals().getObjectVariables(spriteIndex.getRelatedObjectIndex()).getRootFileVariableByNameOrNull(foundVariableName);
				if (foundRootVariable == null) {
					globals.logGeneralError("Unknown variable in sprite:" + foundVariableName, variableParseInfo);
					intoValue.setAsVoid();
				} else {
					foundRootVariable.copyTo(intoValue, variableParseInfo);
				}
			}
		};
	}

	/**
	 * Resolves both the sprite and the variable by name at run time, in two stages. If the sprite
	 * is unknown, the variable-name expression is never evaluated. Each stage logs its own failure
	 * against its own parse mark, then sets the result to void.
	 */
	public static ProcessGeneralAccess createSpriteGeneralVariableViaName(final ProcessStringAccess spriteName, final CompileObjectMark spriteNameParseInfo, final ProcessStringAccess variableName, final CompileObjectMark variableParseInfo) {
		return new ProcessGeneralAccess() {
		
			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				GRuntimeValue result = new GRuntimeValue();
				getGeneralValueInto(globals, variables, result);
				return result;
			}

			@Override
			public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
				String foundSpriteName = spriteName.getStringValue(globals, variables);
				// Looks the sprite up by its evaluated name. A null result means there is no
				// sprite with that name.
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(foundSpriteName);
				if (spriteIndex == null) {
					// Failing here reports the sprite position, not the variable position, which
					// is why two parse marks are captured.
					globals.logGeneralError("Unknown sprite:" + foundSpriteName, spriteNameParseInfo);
					intoValue.setAsVoid();
				} else {
					String foundVariableName = variableName.getStringValue(globals, variables);
				
					// From this point it is the same lookup as createSpriteGeneralVariable, using
					// the index just resolved.
					GRuntimeValue foundRootVariable = globals.getGlobals().getObjectVariables(spriteIndex.getRelatedObjectIndex()).getRootFileVariableByNameOrNull(foundVariableName);
					if (foundRootVariable == null) {
						globals.logGeneralError("Unknown variable in sprite:" + foundVariableName, variableParseInfo);
						intoValue.setAsVoid();
					} else {
						foundRootVariable.copyTo(intoValue, variableParseInfo);
					}
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getGeneralSpriteVariable()");
			}

			@Override
			public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment globals) {
				GRuntimeValue result = new GRuntimeValue();
				getGeneralValueInto(thread, globals, result);
				return result;
			}

			@Override
			public void getGeneralValueInto(GGThread thread, IRProcessEnvironment globals, GRuntimeValue intoValue) {
				// The thread path follows the same order: the sprite name first, then the variable
				// name only when the sprite exists.
				String foundSpriteName = spriteName.getStringValue(thread, globals);
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(foundSpriteName);
				if (spriteIndex == null) {
					globals.logGeneralError("Unknown sprite:" + foundSpriteName, spriteNameParseInfo);
					intoValue.setAsVoid();
				} else {
					String foundVariableName = variableName.getStringValue(thread, globals);
				
					GRuntimeValue foundRootVariable = globals.getGlobals().getObjectVariables(spriteIndex.getRelatedObjectIndex()).getRootFileVariableByNameOrNull(foundVariableName);
					if (foundRootVariable == null) {
						globals.logGeneralError("Unknown variable in sprite:" + foundVariableName, variableParseInfo);
						intoValue.setAsVoid();
					} else {
						foundRootVariable.copyTo(intoValue, variableParseInfo);
					}
				}
			}
		};
	}
		
	
	/**
	 * Evaluates the sprite name on each call and passes the string straight to the environment's
	 * name-based distance overload. This node does no missing-sprite handling of its own.
	 */
	public static ProcessDoubleAccess createDistanceToSpriteViaName(final ProcessStringAccess spriteName) {
		return new ProcessDoubleAccess() {

			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getDistanceToSprite(spriteName.getStringValue(globals, variables));
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getDistanceToSpriteViaName()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getDistanceToSprite(spriteName.getStringValue(thread, env));
			}
			
		};	
	}


	/**
	 * Reads the x coordinate of a sprite fixed at build time.
	 */
	public static final ProcessDoubleAccess createOtherSpriteX(final BaseSpriteIndexType spriteIndex) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteX(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteX()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteX(spriteIndex);
			}
		};	
	}
	
	
	/**
	 * Reads the y coordinate of a sprite fixed at build time.
	 */
	public static final ProcessDoubleAccess createOtherSpriteY(final BaseSpriteIndexType spriteIndex) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteY(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteY()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteY(spriteIndex);
			}
		};	
	}

	
	/**
	 * Resolves the sprite by name on each call. An unknown name silently yields 0, with nothing
	 * logged, unlike the variable readers above that log errors.
	 */
	public static final ProcessDoubleAccess createOtherSpriteYBySpriteName(final ProcessStringAccess spriteName) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(spriteName.getStringValue(globals, variables));
				return spriteIndex == null ? 0 : globals.getOtherSpriteY(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteY()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				BaseSpriteIndexType spriteIndex = env.getSpriteIndexOrNull(spriteName.getStringValue(thread, env));
				return spriteIndex == null ? 0 : env.getOtherSpriteY(spriteIndex);
			}
		};	
	}

	/**
	 * Mirrors createOtherSpriteYBySpriteName for x, also falling back to 0 for an unknown name.
	 */
	public static final ProcessDoubleAccess createOtherSpriteXBySpriteName(final ProcessStringAccess spriteName) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(spriteName.getStringValue(globals, variables));
				return spriteIndex == null ? 0 : globals.getOtherSpriteX(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteX()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				BaseSpriteIndexType spriteIndex = env.getSpriteIndexOrNull(spriteName.getStringValue(thread, env));
				return spriteIndex == null ? 0 : env.getOtherSpriteX(spriteIndex);
			}
		};	
	}	
	
	
	/**
	 * Reads the heading of a sprite chosen at build time.
	 */
	public static final ProcessDoubleAccess createOtherSpriteHeading(final BaseSpriteIndexType spriteIndex) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteHeading(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteHeading()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteHeading(spriteIndex);
			}
		};	
	}
	
	/**
	 * Reads the normal angle of a sprite chosen at build time through getOtherSpriteNormalAngle.
	 */
	public static final ProcessDoubleAccess createOtherSpriteNormalAngle(final BaseSpriteIndexType spriteIndex) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteNormalAngle(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteNormalAngle()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteNormalAngle(spriteIndex);
			}

		};	
	}
	
	/**
	 * Reads another sprite's scale as reported by getOtherSpriteScale100.
	 */
	public static final ProcessDoubleAccess createOtherSpriteScale100(final BaseSpriteIndexType spriteIndex) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteScale100(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteScale100()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteScale100(spriteIndex);
			}
		};	
	}

	

	/**
	 * Builds a SimpleStringHandler directly from the SimpleString, rather than through
	 * createFromSimple, to report the costume name of a fixed sprite.
	 */
	public static ProcessStringAccess createOtherSpriteCostumeName(final BaseSpriteIndexType targetObject) {
		return new ProcessStringAccess.SimpleStringHandler(new ProcessStringAccess.SimpleString() {
			@Override
			public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteCostumeName(targetObject);
			}

			@Override
			public String getStringValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteCostumeName(targetObject);
			}
		});
	}
	
	
	
	/**
	 * Adds costumeFirstIndex to the other sprite's costume index. For example, with a base of 1
	 * and an environment index of 4, the result is 5.
	 */
	public static final ProcessIntAccess createOtherSpriteCostumeIndex(final BaseSpriteIndexType spriteIndex, final int costumeFirstIndex) {
		return new ProcessIntAccess() {
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getOtherSpriteCostumeIndex(spriteIndex) + costumeFirstIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			// prettyPrint writes an empty string for this node.
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return env.getOtherSpriteCostumeIndex(spriteIndex) + costumeFirstIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

		};	
	}
	
	
	/**
	 * Despite the clock-angle label, the value comes from getOtherSpriteHeading. An unknown sprite
	 * name yields 0.
	 */
	public static final ProcessDoubleAccess createOtherSpriteClockAngleBySpriteName(final ProcessStringAccess spriteName) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(spriteName.getStringValue(globals, variables));
				return spriteIndex == null ? 0 : globals.getOtherSpriteHeading(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteClockAngle()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				BaseSpriteIndexType spriteIndex = env.getSpriteIndexOrNull(spriteName.getStringValue(thread, env));
				return spriteIndex == null ? 0 : env.getOtherSpriteHeading(spriteIndex);
			}

		};	
	}

	/**
	 * Resolves the sprite by name on each call and returns its scale, or 0 when no sprite has that
	 * name.
	 */
	public static final ProcessDoubleAccess createOtherSpriteScale100BySpriteName(final ProcessStringAccess spriteName) {
		return new ProcessDoubleAccess() {
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(spriteName.getStringValue(globals, variables));
				return spriteIndex == null ? 0 : globals.getOtherSpriteScale100(spriteIndex);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getOtherSpriteScale100()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				BaseSpriteIndexType spriteIndex = env.getSpriteIndexOrNull(spriteName.getStringValue(thread, env));
				return spriteIndex == null ? 0 : env.getOtherSpriteScale100(spriteIndex);
			}

		};	
	}
	

	
	/**
	 * Returns the named sprite's costume name, or an empty string when the name does not resolve.
	 * Nothing is logged.
	 */
	public static ProcessStringAccess createOtherSpriteCostumeNameBySpriteName(final ProcessStringAccess spriteName) {
		return new ProcessStringAccess.SimpleStringHandler(new ProcessStringAccess.SimpleString() {
			@Override
			public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(spriteName.getStringValue(globals, variables));
				return spriteIndex == null ? "" : globals.getOtherSpriteCostumeName(spriteIndex);
			}

			@Override
			public String getStringValue(GGThread thread, IRProcessEnvironment env) {
				BaseSpriteIndexType spriteIndex = env.getSpriteIndexOrNull(spriteName.getStringValue(thread, env));
				return spriteIndex == null ? "" : env.getOtherSpriteCostumeName(spriteIndex);
			}
		});
	}

	
	/**
	 * When the sprite is unknown, 0 is returned without adding costumeFirstIndex. With a base of
	 * 1, that 0 lies outside the range real costumes produce (1 and up), so callers can tell the
	 * two apart.
	 */
	public static final ProcessIntAccess createOtherSpriteCostumeIndexBySpriteName(final ProcessStringAccess spriteName, final int costumeFirstIndex) {
		return new ProcessIntAccess() {
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				BaseSpriteIndexType spriteIndex = globals.getSpriteIndexOrNull(spriteName.getStringValue(globals, variables));
				// A found sprite gets the offset added. For example, environment index 0 plus base
				// 1 gives 1.
				return spriteIndex == null ? 0 : globals.getOtherSpriteCostumeIndex(spriteIndex) + costumeFirstIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				BaseSpriteIndexType spriteIndex = env.getSpriteIndexOrNull(spriteName.getStringValue(thread, env));
				return spriteIndex == null ? 0 : env.getOtherSpriteCostumeIndex(spriteIndex) + costumeFirstIndex;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

		};	
	}
	
	
	/**
	 * Evaluates the lower bound before the upper bound, then delegates to getRandomInt. Whether
	 * the bounds are inclusive, and what happens when from exceeds to, is left to the environment.
	 */
	public static ProcessIntAccess createRandomIntBetween( final ProcessIntAccess fromAccess, final ProcessIntAccess toAccess) {
		
		return new ProcessIntAccess() {
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getRandomInt(fromAccess.getIntValue(globals, variables), toAccess.getIntValue(globals, variables));
			}
			
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getRandomIntBetween()");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return env.getRandomInt(fromAccess.getIntValue(thread, env), toAccess.getIntValue(thread, env));
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

		};
	}
	

	/**
	 * The double counterpart of createRandomIntBetween. It also evaluates from before to and
	 * defers the range rules to getRandomDouble.
	 */
	public static ProcessDoubleAccess createRandomFloatBetween(final ProcessDoubleAccess fromAccess, final ProcessDoubleAccess toAccess) {
		return new ProcessDoubleAccess() {
		
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return globals.getRandomDouble(fromAccess.getDoubleValue(globals, variables), toAccess.getDoubleValue(globals, variables));
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getRandomFloatBetween()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return env.getRandomDouble(fromAccess.getDoubleValue(thread, env), toAccess.getDoubleValue(thread, env));
			}
			
		};
	}
	
	
	/**
	 * Picks the variable access by reference comparison (==) of the container index against the
	 * variable's own container. A variable used inside its owning object gets
	 * IRInObjectVariableAccess; any other use gets IRGeneralVariableAccess. Equal but distinct
	 * index objects take the general branch.
	 */
	public static final ProcessGeneralAccess createVariableAccess(final VariableIndex index, ObjectIndex containerIndex) {
		if (containerIndex == index.getContainerIndex()) {
			return new IRInObjectVariableAccess(index);
		} else {
			return new IRGeneralVariableAccess(index);			
		}
	}

	/**
	 * Returns a FirstItemArrayAccess node; the first-item logic lives in that class.
	 */
	public static final ProcessGeneralAccess createGetFirstListItem(final ProcessGeneralAccess listAccess) {
		return new FirstItemArrayAccess(listAccess);
	}


	/**
	 * Returns a LastItemArrayAccess node; the last-item logic lives in that class.
	 */
	public static final ProcessGeneralAccess createGetLastListItem(final ProcessGeneralAccess listAccess) {
		return new LastItemArrayAccess(listAccess);
	}

	/**
	 * Returns an ArrayLengthIntAccess node over the same list expression; the counting is done in
	 * that class.
	 */
	public static final ProcessIntAccess createGetListLength(final ProcessGeneralAccess listAccess) {
		return new ArrayLengthIntAccess(listAccess);
	}


	/**
	 * Returns a RandomItemArrayAccess node; the random choice is made there.
	 */
	public static final ProcessGeneralAccess createGetRandomListItem(final ProcessGeneralAccess listAccess) {
		return new RandomItemArrayAccess(listAccess);
	}

	

	/**
	 * Finds the position of a value in a list and converts it to the language's index base. A
	 * negative result from getIndexOf is passed through without the shift, so a miss stays
	 * negative and is never mistaken for a real position.
	 */
	public static ProcessIntAccess createIndexOfListValueItem(final ProcessGeneralAccess listAccess, final ProcessGeneralAccess itemAccess, final int arrayStartIndex) {
		return new ProcessIntAccess() {
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// The item is evaluated before the list, so side effects happen in that order.
				GRuntimeValue itemValue = itemAccess.getGeneralValue(globals, variables);
				GRuntimeValue arrayValue = listAccess.getGeneralValue(globals, variables);
				int result = arrayValue.getIndexOf(itemValue);
				// For example, with arrayStartIndex 1, a match at 0 returns 1, while a negative
				// miss value comes back unchanged instead of becoming 0.
				if (result < 0) {
					return result;
				} else {
					return (result + arrayStartIndex);
				}
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.println("getListItemIndexOf()");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				GRuntimeValue itemValue = itemAccess.getGeneralValue(thread, env);
				GRuntimeValue arrayValue = listAccess.getGeneralValue(thread, env);
				int result = arrayValue.getIndexOf(itemValue);
				if (result < 0) {
					return result;
				} else {
					return (result + arrayStartIndex);
				}
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

		};
		
	}


	/**
	 * Tests membership with the same getIndexOf call as createIndexOfListValueItem: any
	 * non-negative position means the list contains the item. The item is evaluated before the
	 * list.
	 */
	public static ProcessBooleanAccess createIsContainsListValueItem(final ProcessGeneralAccess listAccess, final ProcessGeneralAccess itemAccess) {
		return new ProcessBooleanAccess() {
		
			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				GRuntimeValue itemValue = itemAccess.getGeneralValue(globals, variables);
				GRuntimeValue arrayValue = listAccess.getGeneralValue(globals, variables);
				int result = arrayValue.getIndexOf(itemValue);
				if (result >= 0) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.println("getListIsContains()");
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				GRuntimeValue itemValue = itemAccess.getGeneralValue(thread, env);
				GRuntimeValue arrayValue = listAccess.getGeneralValue(thread, env);
				int result = arrayValue.getIndexOf(itemValue);
				if (result >= 0) {
					return true;
				} else {
					return false;
				}
			}

		};
		
	}


	
	
	/**
	 * Indexes into a list. Three keyword indices take priority: "random", "last" and "first".
	 * Otherwise the index is shifted by arrayStartIndex, optionally passed to
	 * RuntimeErrors.checkArrayIndex, and an index that fails isValidComponentIndex yields void.
	 */
	public static final ProcessGeneralAccess createGetListValueItem(final ProcessGeneralAccess listAccess, final ProcessIntAccess indexAccess, final int arrayStartIndex, final boolean boundsChecked, final CompileObjectMark indexParseMark) {
		return new ProcessGeneralAccess() {
			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// The list is evaluated first, before the keyword tests or the index expression.
				GRuntimeValue arrayValue = listAccess.getGeneralValue(globals, variables);

				// The keyword checks ask the index expression itself. Constant integer nodes
				// always answer false here, so only sources such as parameter variables can select
				// these shortcuts.
				if (indexAccess.isMatchesUnexpectedString(globals, variables, "random")) return arrayValue.getRandomComponent();
				if (indexAccess.isMatchesUnexpectedString(globals, variables, "last")) return arrayValue.getLastComponent();
				if (indexAccess.isMatchesUnexpectedString(globals, variables, "first")) return arrayValue.getFirstComponent();
				
				// Converts a language index to a zero-based one. For example, with arrayStartIndex
				// 1, index 3 becomes 2, the third component. The long is cast to int after the
				// subtraction.
				int indexValue = (int) (indexAccess.getIntValue(globals, variables) - arrayStartIndex);
				// The check runs only when the compiler asked for bounds checking. The validity
				// test on the next line applies either way.
				if (boundsChecked) RuntimeErrors.checkArrayIndex(arrayValue, indexValue, false, globals, arrayStartIndex, indexParseMark);
				// The false argument is passed unchanged to isValidComponentIndex, the same as the
				// one given to checkArrayIndex above.
				if (arrayValue.isValidComponentIndex(indexValue, false)) {
					return arrayValue.getComponent(indexValue);
				}
				// An out-of-range index gives a new void value, not an exception, so expressions
				// like item 10 of a 3-item list still evaluate.
				return new GRuntimeValue().setAsVoid();
			}

			@Override
			public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
				// This variant copies the chosen component into the caller's holder with copyTo
				// and a null parse mark, where getGeneralValue returns what the component getters
				// return.
				GRuntimeValue arrayValue = listAccess.getGeneralValue(globals, variables);

				if (indexAccess.isMatchesUnexpectedString(globals, variables, "random")) {
					arrayValue.getRandomComponent().copyTo(intoValue, null);
				} else if (indexAccess.isMatchesUnexpectedString(globals, variables, "last")) {
					arrayValue.getLastComponent().copyTo(intoValue, null);
				} else if (indexAccess.isMatchesUnexpectedString(globals, variables, "first")) {
					arrayValue.getFirstComponent().copyTo(intoValue, null);
				} else {
					// Same zero-based conversion as in getGeneralValue. The else branch below sets
					// the holder to void on an invalid index.
					int indexValue = (int) (indexAccess.getIntValue(globals, variables) - arrayStartIndex);
					if (boundsChecked) RuntimeErrors.checkArrayIndex(arrayValue, indexValue, false, globals, arrayStartIndex, indexParseMark);
					if (arrayValue.isValidComponentIndex(indexValue, false)) {
						arrayValue.getComponent(indexValue).copyTo(intoValue, null);
					} else {
						intoValue.setAsVoid();
					}
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.println("getListValue()");
			}

			@Override
			public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment globals) {
				// The thread path runs the same list-first, keywords-next, numeric-last order.
				GRuntimeValue arrayValue = listAccess.getGeneralValue(thread, globals);

				if (indexAccess.isMatchesUnexpectedString(thread, globals, "random")) return arrayValue.getRandomComponent();
				if (indexAccess.isMatchesUnexpectedString(thread, globals, "last")) return arrayValue.getLastComponent();
				if (indexAccess.isMatchesUnexpectedString(thread, globals, "first")) return arrayValue.getFirstComponent();

				int indexValue = (int) (indexAccess.getIntValue(thread, globals) - arrayStartIndex);
				if (boundsChecked) RuntimeErrors.checkArrayIndex(arrayValue, indexValue, false, globals, arrayStartIndex, indexParseMark);
				if (arrayValue.isValidComponentIndex(indexValue, false)) {
					return arrayValue.getComponent(indexValue);
				}
				return new GRuntimeValue().setAsVoid();
			}

			@Override
			public void getGeneralValueInto(GGThread thread, IRProcessEnvironment globals, GRuntimeValue intoValue) {
				// The thread holder-filling variant follows the same branch order as the one
				// above.
				GRuntimeValue arrayValue = listAccess.getGeneralValue(thread, globals);

				if (indexAccess.isMatchesUnexpectedString(thread, globals, "random")) {
					arrayValue.getRandomComponent().copyTo(intoValue, null);
				} else if (indexAccess.isMatchesUnexpectedString(thread, globals, "last")) {
					arrayValue.getLastComponent().copyTo(intoValue, null);
				} else if (indexAccess.isMatchesUnexpectedString(thread, globals, "first")) {
					arrayValue.getFirstComponent().copyTo(intoValue, null);
				} else {
					int indexValue = (int) (indexAccess.getIntValue(thread, globals) - arrayStartIndex);
					if (boundsChecked) RuntimeErrors.checkArrayIndex(arrayValue, indexValue, false, globals, arrayStartIndex, indexParseMark);
					if (arrayValue.isValidComponentIndex(indexValue, false)) {
						arrayValue.getComponent(indexValue).copyTo(intoValue, null);
					} else {
						intoValue.setAsVoid();
					}
				}
			}
		};	
	}

	
	
	
	@Deprecated
	public static final ProcessBooleanAccess createGetBooleanParameterVariable(VariableSetIndex variableSetIndex, LocalParameterIndex variableIndex, CompileObjectMark opParseMark) {
		throw Debug.finishMeMarker();
	}

	
	/**
	 * Reads a double parameter. The first path goes through getFileVariableForRead with the
	 * parameter's lookup index; the thread path asks the thread's getLocalVariable with the index
	 * object. Both convert the stored value with getDoubleValue.
	 */
	public static final ProcessDoubleAccess createGetDoubleParameterVariable(final VariableSetIndex variableSetIndex, final LocalParameterIndex variableIndex, final CompileObjectMark opParseMark) {
		return new ProcessDoubleAccess() {

			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// The parse mark travels with the read so the variable store can attribute any
				// read problem to the operation's source position.
				GRuntimeValue variableValue = variables.getFileVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark);
				return variableValue.getDoubleValue();
			}
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getDoubleParameter()");
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				GRuntimeValue variableValue = thread.getLocalVariable(variableSetIndex, variableIndex, opParseMark);
				return variableValue.getDoubleValue();
			}
			
			
		};
	}
	
	
	/**
	 * Reads an integer parameter. Unlike the double and general readers, its thread path goes
	 * through env.getVariableForRead and not thread.getLocalVariable.
	 */
	public static final ProcessIntAccess createGetIntParameterVariable(final VariableSetIndex variableSetIndex, final LocalParameterIndex variableIndex, final CompileObjectMark opParseMark) {
		return new ProcessIntAccess() {

			// toString includes the set and parameter indexes, so nodes can be told apart in
			// debugger or log output.
			@Override
			public String toString() {
				return "Int Get General Parameter:" + String.valueOf(variableSetIndex) + "  " + String.valueOf(variableIndex);
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				GRuntimeValue variableValue = variables.getFileVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark);
				return variableValue.getIntValue();
			}
			
			// One of the few integer nodes in this class whose keyword test returns anything but a
			// fixed false. It checks whether the stored value matches the keyword string, which is
			// what makes createGetListValueItem's "random", "last" and "first" work when an index
			// comes from a parameter.
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				GRuntimeValue variableValue = variables.getFileVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark);
				return variableValue.isMatchesString(resultString);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getIntParameter()");
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				// The thread path reads the same parameter through env.getVariableForRead, with
				// the lookup index and parse mark.
				GRuntimeValue variableValue = env.getVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark);
				return variableValue.getIntValue();
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				GRuntimeValue variableValue = env.getVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark);
				return variableValue.isMatchesString(resultString);
			}
		};
	}



	/**
	 * Reads a parameter of any type. getGeneralValue returns what the variable store returns,
	 * while getGeneralValueInto copies it into the caller's holder with copyTo.
	 */
	public static final ProcessGeneralAccess createGetGeneralParameterVariable(final VariableSetIndex variableSetIndex, final LocalParameterIndex variableIndex, final CompileObjectMark opParseMark) {
		return new ProcessGeneralAccess() {

			@Override
			public String toString() {
				return "Get General Parameter:" + String.valueOf(variableSetIndex) + "  " + String.valueOf(variableIndex);
			}
			

			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// Passes the store's result straight back with no conversion.
				return variables.getFileVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark);
			}
			
			@Override
			public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
				variables.getFileVariableForRead(variableSetIndex, variableIndex.getLookupIndex(), opParseMark).copyTo(intoValue, opParseMark);				
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("getGeneralParameter()");
			}

			@Override
			public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment env) {
				// The thread path takes the value from the thread's local variables and not from
				// the environment.
				return thread.getLocalVariable(variableSetIndex, variableIndex, opParseMark);
			}

			
			@Override
			public void getGeneralValueInto(GGThread thread, IRProcessEnvironment env, GRuntimeValue intoValue) {
				thread.getLocalVariable(variableSetIndex, variableIndex, opParseMark).copyTo(intoValue, opParseMark);				
			}
			
		};
	}
	
	
	
	
	
	
	/**
	 * Groups the double-to-long rounding functions. Each constant overrides doFunction, and
	 * createFunctionAccess wraps a constant around a child double expression.
	 */
	static enum UnaryIntFunctionType {
		CEILING {
			@Override
			public long doFunction(double value) {
				// Casting a double to long saturates at Long.MIN_VALUE and Long.MAX_VALUE and maps
				// NaN to 0, so extreme values never throw. For example, ceiling of 2.1 gives 3 and
				// ceiling of -2.1 gives -2.
				return (long)Math.ceil(value);
			}
		},
		FLOOR {
			@Override
			public long doFunction(double value) {
				// Rounds toward negative infinity, so floor of -2.1 is -3, not -2.
				return (long)Math.floor(value);
			}
		},
		ROUND {
			@Override
			public long doFunction(double value) {
				// Math.round rounds halves up toward positive infinity, so 2.5 gives 3 and -2.5
				// gives -2.
				return Math.round(value);
			}
		},
		;

		
		public abstract long doFunction(double value);
		
		/**
		 * Returns a node that evaluates the child double and applies this constant's doFunction.
		 * Results are always numbers, so the keyword test is fixed to false.
		 */
		public final ProcessIntAccess createFunctionAccess(final ProcessDoubleAccess valueAccess) {
			return new ProcessIntAccess() {
				
				@Override
				public void prettyPrint(PrettyPrinter pp) {
					// Gets the name through reflection from the anonymous class's enclosing
					// method, which is createFunctionAccess. The printed text therefore does not
					// vary with the constant.
					pp.print(this.getClass().getEnclosingMethod().getName());
				}
				
				@Override
				public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
					double actualValue = valueAccess.getDoubleValue(globals, variables);
					return doFunction(actualValue);
				}

				

				@Override
				public long getIntValue(GGThread thread, IRProcessEnvironment env) {
					double actualValue = valueAccess.getDoubleValue(thread, env);
					return doFunction(actualValue);
				}

				@Override
				public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
					return false;
				}

				@Override
				public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
					return false;
				}

			};
				
		}
		
	};


	/**
	 * Groups the double-to-double unary functions. The trigonometric ones accept and return
	 * degrees by converting with Math.toRadians and Math.toDegrees.
	 */
	static enum UnaryFloatFunctionType {
		ABS {
			@Override
			public double doFunction(double value) {
				// Math.abs of -0.0 gives 0.0, and NaN stays NaN.
				return Math.abs(value);
			}
		},
		
		SQUARE_ROOT {
			@Override
			public double doFunction(double value) {
				// A negative input gives NaN from Math.sqrt, not an error.
				return Math.sqrt(value);
			}
		},
		
		E_TO_POWER {
			@Override
			public double doFunction(double value) {
				// Math.exp grows quickly; inputs above about 709 give positive infinity.
				return Math.exp(value);
			}
		},
		
		TEN_TO_POWER {
			@Override
			public double doFunction(double value) {
				// For example, 2 gives 100.0 and -1 gives 0.1.
				return Math.pow(10, value);
			}
		},
		
		SIN {
			@Override
			public double doFunction(double value) {
				// The input is in degrees. For example, 30 gives about 0.5, with floating-point
				// error in the last digit.
				return Math.sin(Math.toRadians(value));
			}
		},
		
		ASIN {
			@Override
			public double doFunction(double value) {
				// Returns degrees. For example, 1 gives 90; inputs outside -1 to 1 give NaN.
				return Math.toDegrees(Math.asin(value));
			}
		},
		
		COS {
			@Override
			public double doFunction(double value) {
				// The input is in degrees. For example, 60 gives about 0.5.
				return Math.cos(Math.toRadians(value));
			}
		},
		
		ACOS {
			@Override
			public double doFunction(double value) {
				// Returns degrees. For example, 0 gives 90; inputs outside -1 to 1 give NaN.
				return Math.toDegrees(Math.acos(value));
			}
		},
		
		TAN {
			@Override
			public double doFunction(double value) {
				// The input is in degrees. Near 90 the result is a very large finite value, not
				// infinity, because 90 degrees converted to radians cannot be exactly pi/2 in
				// floating point.
				return Math.tan(Math.toRadians(value));
			}
		},
		
		ATAN {
			@Override
			public double doFunction(double value) {
				// Returns degrees in the range -90 to 90. For example, 1 gives 45.
				return Math.toDegrees(Math.atan(value));
			}
		},

		
		NATURAL_LOG {
			@Override
			public double doFunction(double value) {
				// Math.log of 0 gives negative infinity, and a negative input gives NaN.
				return Math.log(value);
			}
		},

		LOG_10 {
			@Override
			public double doFunction(double value) {
				// For example, 1000 gives 3.0. Zero and negative inputs behave as for NATURAL_LOG.
				return Math.log10(value);
			}
		},

		
		
		
		;

		
		public abstract double doFunction(double value);
		
		public final ProcessDoubleAccess createFunctionAccess(final ProcessDoubleAccess valueAccess) {
			return new ProcessDoubleAccess() {
				
				@Override
				public void prettyPrint(PrettyPrinter pp) {
					pp.print(this.getClass().getEnclosingMethod().getName());
				}
				
				@Override
				public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
					double actualValue = valueAccess.getDoubleValue(globals, variables);
					return doFunction(actualValue);
				}

				@Override
				public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
					double actualValue = valueAccess.getDoubleValue(thread, env);
					return doFunction(actualValue);
				}
				
			};
				
		}
		
	};

	/**
	 * Groups the two-argument double functions. createFunctionAccess evaluates the first child
	 * before the second.
	 */
	static enum BinaryFloatFunctionType {
		ATAN2 {
			@Override
			public double doFunction(double first, double second) {
				// Passes the two values to Math.atan2 in the given order, as y then x, and returns
				// radians with no degree conversion. For example, (1, 1) gives about 0.785.
				return Math.atan2(first, second);
			}
		},
		
		POWER {
			@Override
			public double doFunction(double first, double second) {
				// Math.pow gives NaN for a negative base with a non-integer exponent. For example,
				// (-8, 1.0/3) is NaN, not -2.
				return Math.pow(first, second);
			}
		},
		
		;

		
		public abstract double doFunction(double first, double second);
		
		/**
		 * The wrapper evaluates firstAccess, then secondAccess, then applies doFunction to the
		 * pair.
		 */
		public final ProcessDoubleAccess createFunctionAccess(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
			return new ProcessDoubleAccess() {

				@Override
				public void prettyPrint(PrettyPrinter pp) {
					pp.print(this.getClass().getEnclosingMethod().getName());					
				}

				@Override
				public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
					double firstActual = firstAccess.getDoubleValue(globals, variables);
					double secondActual = secondAccess.getDoubleValue(globals, variables);
					return doFunction(firstActual, secondActual);
				}

				@Override
				public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
					double firstActual = firstAccess.getDoubleValue(thread, env);
					double secondActual = secondAccess.getDoubleValue(thread, env);
					return doFunction(firstActual, secondActual);
				}

			};
		}
	}
	
	/**
	 * The factories from here down pick an enum constant and wrap the child, so each math operator
	 * is defined once, in its enum.
	 */
	public static final ProcessDoubleAccess createAbs(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.ABS.createFunctionAccess(valueAccess);
	}


	/**
	 * Yields an integer node. For example, 3.7 becomes 3 and -3.2 becomes -4.
	 */
	public static final ProcessIntAccess createFloor(final ProcessDoubleAccess valueAccess) {
		return UnaryIntFunctionType.FLOOR.createFunctionAccess(valueAccess);
	}


	/**
	 * Yields an integer node. For example, 3.2 becomes 4.
	 */
	public static final ProcessIntAccess createCeiling(final ProcessDoubleAccess valueAccess) {
		return UnaryIntFunctionType.CEILING.createFunctionAccess(valueAccess);
	}


	/**
	 * Yields an integer node that follows Math.round, so halves round toward positive infinity.
	 */
	public static final ProcessIntAccess createRound(final ProcessDoubleAccess valueAccess) {
		return UnaryIntFunctionType.ROUND.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess create10ToPower(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.TEN_TO_POWER.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createEToPower(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.E_TO_POWER.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createSin(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.SIN.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createASin(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.ASIN.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createCos(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.COS.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createACos(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.ACOS.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createTan(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.TAN.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createATan(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.ATAN.createFunctionAccess(valueAccess);
	}

	/**
	 * The arguments reach Math.atan2 in the order given, with firstAccess as y.
	 */
	public static final ProcessDoubleAccess createATan2(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return BinaryFloatFunctionType.ATAN2.createFunctionAccess(firstAccess, secondAccess);
	}

	

	public static final ProcessDoubleAccess createPower(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return BinaryFloatFunctionType.POWER.createFunctionAccess(firstAccess, secondAccess);
	}

	
	public static final ProcessDoubleAccess createNaturalLog(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.NATURAL_LOG.createFunctionAccess(valueAccess);
	}


	public static final ProcessDoubleAccess createLog10(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.LOG_10.createFunctionAccess(valueAccess);
	}

	public static final ProcessDoubleAccess createSquareRoot(final ProcessDoubleAccess valueAccess) {
		return UnaryFloatFunctionType.SQUARE_ROOT.createFunctionAccess(valueAccess);
	}



	/**
	 * Uses && so the second child is not evaluated when the first is false. Any side effects in
	 * the second operand depend on that.
	 */
	public static final ProcessBooleanAccess createBooleanAnd(final ProcessBooleanAccess firstAccess, final ProcessBooleanAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (
					firstAccess.getBooleanValue(globals, variables) 
					&&
					secondAccess.getBooleanValue(globals, variables) 
				) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("and()");
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (
					firstAccess.getBooleanValue(thread, env) 
					&&
					secondAccess.getBooleanValue(thread, env) 
				) {
					return true;
				} else {
					return false;
				}
			}
			
		};
	}


	/**
	 * Uses || so the second child is skipped once the first is true.
	 */
	public static final ProcessBooleanAccess createBooleanOr(final ProcessBooleanAccess firstAccess, final ProcessBooleanAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (
					(
						firstAccess.getBooleanValue(globals, variables) 
						||
						secondAccess.getBooleanValue(globals, variables) 
					)
				) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("or()");
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (
					(
						firstAccess.getBooleanValue(thread, env) 
						||
						secondAccess.getBooleanValue(thread, env) 
					)
				) {
					return true;
				} else {
					return false;
				}
			}
			
		};
	}


	/**
	 * Multiplies in double precision. Overflow gives infinity, and 0 times infinity gives NaN.
	 */
	public static ProcessDoubleAccess createMultipy(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessDoubleAccess() {

			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("multiply()");
			}
			
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getDoubleValue(globals, variables) * secondAccess.getDoubleValue(globals, variables);
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getDoubleValue(thread, env) * secondAccess.getDoubleValue(thread, env);
			}
			
		};
	}

	/**
	 * The product wraps silently on long overflow. For example, 2^62 times 4 gives 0.
	 */
	public static ProcessIntAccess createMultipyInt(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("multiplyInt()");
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getIntValue(globals, variables) * secondAccess.getIntValue(globals, variables);
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getIntValue(thread, env) * secondAccess.getIntValue(thread, env);
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

		};
	}

	
	/**
	 * Integer modulus that evaluates the divisor first. A zero divisor logs "Mod by zero" and
	 * returns 0 before the numerator is ever evaluated. Otherwise the result comes from
	 * GlitterUtils.scratchMod.
	 */
	public static ProcessIntAccess createModulusInt(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess, final CompileObjectMark parseMark) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("mod()");
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// The divisor is read before the numerator so the zero check can skip the
				// numerator.
				long divisor = secondAccess.getIntValue(globals, variables);
				Thread.dumpStack();
				if (divisor == 0) {
					globals.logGeneralError("Mod by zero", parseMark);
					return 0;
				}

				// The numerator is evaluated only here, after the zero check passes.
				return GlitterUtils.scratchMod(firstAccess.getIntValue(globals, variables), divisor);
			}

			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				long divisor = secondAccess.getIntValue(thread, env);
				Thread.dumpStack();
				if (divisor == 0) {
					env.logGeneralError("Mod by zero", parseMark);
					return 0;
				}

				return GlitterUtils.scratchMod(firstAccess.getIntValue(thread, env), divisor);
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}
			
			// On the general-value path a zero divisor gives NaN as a double, while getIntValue
			// returns 0. The value a caller sees depends on which method it uses.
			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				long divisor = secondAccess.getIntValue(globals, variables);
				GRuntimeValue result = new GRuntimeValue();
				Thread.dumpStack();
				if (divisor == 0) {
					globals.logGeneralError("Mod by zero", parseMark);
					result.setAsDouble(Double.NaN, null);
					return result;
				} 
				result.setAsInt(GlitterUtils.scratchMod(firstAccess.getIntValue(globals, variables), divisor), null);
				return result;
			}
		};
	}
	
	// Result of a division by zero: zero, or infinity with the numerator's sign
	private static final double getScratchDivZero(double numerator) {
		if (numerator == 0) {
			return 0;
		} else if (numerator > 0) {
			return Double.POSITIVE_INFINITY;
		} else {
			return Double.NEGATIVE_INFINITY;
		}
	}
	

	/**
	 * Double modulus. Unlike the integer version, it evaluates both children before checking the
	 * divisor. A zero divisor logs an error and returns getScratchDivZero of the numerator.
	 */
	public static ProcessDoubleAccess createModulusDouble(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess, final CompileObjectMark parseMark) {
		return new ProcessDoubleAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("mod()");
			}
			
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// The divisor is read before the numerator, so side effects happen in that order.
				double divisor = secondAccess.getDoubleValue(globals, variables);
				double numerator = firstAccess.getDoubleValue(globals, variables);
				if (divisor == 0) {
					globals.logGeneralError("Mod by zero", parseMark);
					// For example, 5 mod 0 gives positive infinity, and 0 mod 0 gives 0.
					return getScratchDivZero(numerator);
				}

				return GlitterUtils.scratchModDouble(numerator, divisor);
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				double divisor = secondAccess.getDoubleValue(thread, env);
				double numerator = firstAccess.getDoubleValue(thread, env);
				if (divisor == 0) {
					env.logGeneralError("Mod by zero", parseMark);
					return getScratchDivZero(numerator);
				}

				return GlitterUtils.scratchModDouble(numerator, divisor);
			}

			// The general-value form wraps the same outcomes in a double GRuntimeValue with a null
			// parse mark.
			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				double divisor = secondAccess.getDoubleValue(globals, variables);
				GRuntimeValue result = new GRuntimeValue();
				double numerator = firstAccess.getDoubleValue(globals, variables);
				if (divisor == 0) {
					globals.logGeneralError("Mod by zero", parseMark);
					result.setAsDouble(getScratchDivZero(numerator), null);
					return result;
				}

				result.setAsDouble(GlitterUtils.scratchModDouble(firstAccess.getDoubleValue(globals, variables), divisor), null);
				return result;
			}

			
		};
	}
	
	
	
	/**
	 * Double division in which a zero divisor logs "Divide by zero" and returns a signed infinity,
	 * or 0 when the numerator is also zero, instead of NaN.
	 */
	public static ProcessDoubleAccess createDivide(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess, final CompileObjectMark parseMark) {
		return new ProcessDoubleAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("divide()");
			}
			
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				double divisor = secondAccess.getDoubleValue(globals, variables);
				double numerator = firstAccess.getDoubleValue(globals, variables);

				// The == 0 test is also true for -0.0, so a negative-zero divisor takes this
				// branch.
				if (divisor == 0) {
					globals.logGeneralError("Divide by zero", parseMark);
					// For example, 5/0 gives positive infinity, -3/0 gives negative infinity, and
					// 0/0 gives 0.
					if (numerator == 0) {
						return 0;
					} else if (numerator > 0) {
						return Double.POSITIVE_INFINITY;
					} else {
						return Double.NEGATIVE_INFINITY;
					}
				}

				// With a non-zero divisor the ordinary IEEE quotient is returned.
				return numerator / divisor;
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				double divisor = secondAccess.getDoubleValue(thread, env);
				double numerator = firstAccess.getDoubleValue(thread, env);

				if (divisor == 0) {
					env.logGeneralError("Divide by zero", parseMark);
					if (numerator == 0) {
						return 0;
					} else if (numerator > 0) {
						return Double.POSITIVE_INFINITY;
					} else {
						return Double.NEGATIVE_INFINITY;
					}
				}

				return numerator / divisor;
			}

			
		};
	}
	
	
	

	/**
	 * Integer division that truncates toward zero. A zero divisor logs an error and returns 0
	 * without evaluating the numerator.
	 */
	public static ProcessIntAccess createDivideInt(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess, final CompileObjectMark parseMark) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("divideInt()");
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				long divisor = secondAccess.getIntValue(globals, variables);
				if (divisor == 0) {
					globals.logGeneralError("Divide by zero", parseMark);
					return 0;
				}

				// Java long division truncates toward zero. For example, 7 / -2 gives -3 and -7 /
				// 2 gives -3.
				return firstAccess.getIntValue(globals, variables) / divisor;
			}

			
			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				long divisor = secondAccess.getIntValue(thread, env);
				if (divisor == 0) {
					env.logGeneralError("Divide by zero", parseMark);
					return 0;
				}

				return firstAccess.getIntValue(thread, env) / divisor;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

			
		};
	}
		
	/**
	 * Joins the two sides after converting each general value with getStringValue. The left side
	 * is evaluated first, so left-side effects come first.
	 */
	private static final String getStringConcatResult(ProcessGeneralAccess left, ProcessGeneralAccess right, IRProcessEnvironment globals, RunnerVariablesI variables) {
		return left.getGeneralValue(globals, variables).getStringValue() + right.getGeneralValue(globals, variables).getStringValue();
	}	
	
	/**
	 * The thread version of the same join.
	 */
	private static final String getStringConcatResult(ProcessGeneralAccess left, ProcessGeneralAccess right, GGThread thread, IRProcessEnvironment globals) {
		return left.getGeneralValue(thread, globals).getStringValue() + right.getGeneralValue(thread, globals).getStringValue();
	}	

	
	/**
	 * Counts UTF-16 code units through String.length, so a character outside the Basic
	 * Multilingual Plane counts as 2.
	 */
	public static ProcessIntAccess createStringLength(final ProcessStringAccess value) {
		return new ProcessIntAccess() {
			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				// Relies on the child giving a non-null string, since length is called with no
				// check.
				String actualString = value.getStringValue(globals, variables);
				return actualString.length();
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				String actualString = value.getStringValue(thread, env);
				return actualString.length();
			}

			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("stringLength()");
			}

		};
	}
	
	
	/**
	 * Accepts general values on both sides, so numbers and booleans are joined as text. Each path
	 * computes the string through getStringConcatResult and either returns it, wraps it, or writes
	 * it into a holder.
	 */
	public static ProcessStringAccess createStringConcat(final ProcessGeneralAccess left, final ProcessGeneralAccess right) {
		return new ProcessStringAccess() {

			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return new GRuntimeValue().setAsString(getStringConcatResult(left, right, globals, variables), null);
			}

			@Override
			public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
				intoValue.setAsString(getStringConcatResult(left, right, globals, variables), null);
			}

			@Override
			public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return getStringConcatResult(left, right, globals, variables);
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("concat()");
			}

			@Override
			public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment env) {
				return new GRuntimeValue().setAsString(getStringConcatResult(left, right, thread, env), null);
			}

			@Override
			public void getGeneralValueInto(GGThread thread, IRProcessEnvironment env, GRuntimeValue intoValue) {
				intoValue.setAsString(getStringConcatResult(left, right, thread, env), null);
			}

			@Override
			public String getStringValue(GGThread thread, IRProcessEnvironment env) {
				return getStringConcatResult(left, right, thread, env);
			}
						
		};
	}
		


	
	/**
	 * Adds in double precision. For example, 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	public static ProcessDoubleAccess createAddition(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessDoubleAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("addition()");
			}
			
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getDoubleValue(globals, variables) + secondAccess.getDoubleValue(globals, variables);
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getDoubleValue(thread, env) + secondAccess.getDoubleValue(thread, env);
			}
			
		};
	}
	

	/**
	 * Long addition wraps silently on overflow. For example, Long.MAX_VALUE plus 1 gives
	 * Long.MIN_VALUE.
	 */
	public static ProcessIntAccess createAdditionInt(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("additionInt()");
			}
			
			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getIntValue(globals, variables) + secondAccess.getIntValue(globals, variables);
			}

			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getIntValue(thread, env) + secondAccess.getIntValue(thread, env);
			}
			
		};
	}
	



	/**
	 * The first child is evaluated before the second and the second is subtracted from it.
	 */
	public static ProcessDoubleAccess createSubtraction(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessDoubleAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("subtraction()");
			}
			
			@Override
			public double getDoubleValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getDoubleValue(globals, variables) - secondAccess.getDoubleValue(globals, variables);
			}

			@Override
			public double getDoubleValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getDoubleValue(thread, env) - secondAccess.getDoubleValue(thread, env);
			}
			
		};
	}


	/**
	 * Long subtraction that wraps on overflow, with the same operand order as the double version.
	 */
	public static ProcessIntAccess createSubtractionInt(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("subtraction()");
			}
			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getIntValue(thread, env) - secondAccess.getIntValue(thread, env);
			}

			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getIntValue(globals, variables) - secondAccess.getIntValue(globals, variables);
			}

			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}
			
		};
	}


	/**
	 * Bitwise AND over 64-bit longs. For example, 12 & 10 gives 8.
	 */
	public static ProcessIntAccess createBitAnd(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("bitand()");
			}
			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getIntValue(thread, env) & secondAccess.getIntValue(thread, env);
			}

			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getIntValue(globals, variables) & secondAccess.getIntValue(globals, variables);
			}
			
		};
	}



	/**
	 * Bitwise OR. For example, 12 | 10 gives 14.
	 */
	public static ProcessIntAccess createBitOr(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("bitor()");
			}
			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getIntValue(thread, env) | secondAccess.getIntValue(thread, env);
			}

			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}
			
			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getIntValue(globals, variables) | secondAccess.getIntValue(globals, variables);
			}
			
		};
	}


	/**
	 * Bitwise XOR. For example, 12 ^ 10 gives 6.
	 */
	public static final ProcessIntAccess createBitXOr(final ProcessIntAccess firstAccess, final ProcessIntAccess secondAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("bitxor()");
			}
			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getIntValue(thread, env) ^ secondAccess.getIntValue(thread, env);
			}

			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getIntValue(globals, variables) ^ secondAccess.getIntValue(globals, variables);
			}
			
		};
	}


	/**
	 * Two's-complement NOT, equal to -x - 1. For example, ~5 gives -6.
	 */
	public static ProcessIntAccess createBitComplement(final ProcessIntAccess baseAccess) {
		return new ProcessIntAccess() {
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("bitcomplement()");
			}
			
			@Override
			public long getIntValue(GGThread thread, IRProcessEnvironment env) {
				return ~baseAccess.getIntValue(thread, env);
			}

			@Override
			public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment env, String resultString) {
				return false;
			}

			@Override
			public boolean isMatchesUnexpectedString(IRProcessEnvironment globals, RunnerVariablesI variables, String resultString) {
				return false;
			}

			@Override
			public long getIntValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return ~(baseAccess.getIntValue(globals, variables));
			}
			
		};
	}


	/**
	 * A NaN operand makes the comparison false, as for every ordered double comparison in this
	 * group.
	 */
	public static ProcessBooleanAccess createLessThanDouble(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("lessthan()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (firstAccess.getDoubleValue(globals, variables) < secondAccess.getDoubleValue(globals, variables)) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (firstAccess.getDoubleValue(thread, env) < secondAccess.getDoubleValue(thread, env)) {
					return true;
				} else {
					return false;
				}
			}
			
		};
	}



	/**
	 * Uses <= on doubles, so -0.0 and 0.0 compare equal and the result is true.
	 */
	public static ProcessBooleanAccess createLessThanEqualsDouble(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("lessthanequals()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (firstAccess.getDoubleValue(globals, variables) <= secondAccess.getDoubleValue(globals, variables)) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (firstAccess.getDoubleValue(thread, env) <= secondAccess.getDoubleValue(thread, env)) {
					return true;
				} else {
					return false;
				}
			}
			
		};
	}

	
	/**
	 * Compares as doubles, so integers above 2^53 may lose precision before the comparison.
	 */
	public static ProcessBooleanAccess createGreaterThanDouble(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("greaterthan()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (firstAccess.getDoubleValue(globals, variables) > secondAccess.getDoubleValue(globals, variables)) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (firstAccess.getDoubleValue(thread, env) > secondAccess.getDoubleValue(thread, env)) {
					return true;
				} else {
					return false;
				}
			}
		};
	}


	/**
	 * Leaves the comparison rules to GRuntimeValue.isGreaterThan, so mixed string and number
	 * operands follow that method.
	 */
	public static ProcessBooleanAccess createGreaterThanGeneral(final ProcessGeneralAccess firstAccess, final ProcessGeneralAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("greaterthan()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getGeneralValue(globals, variables).isGreaterThan(secondAccess.getGeneralValue(globals, variables));
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getGeneralValue(thread, env).isGreaterThan(secondAccess.getGeneralValue(thread, env));
			}
		};
	}

	/**
	 * Double >= comparison, false whenever either side is NaN.
	 */
	public static ProcessBooleanAccess createGreaterThanEqualsDouble(final ProcessDoubleAccess firstAccess, final ProcessDoubleAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("greaterthanequals()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (firstAccess.getDoubleValue(globals, variables) >= secondAccess.getDoubleValue(globals, variables)) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (firstAccess.getDoubleValue(thread, env) >= secondAccess.getDoubleValue(thread, env)) {
					return true;
				} else {
					return false;
				}
			}
		};
	}
	
	
	/**
	 * Uses GRuntimeValue.isGreaterThanEquals for general values.
	 */
	public static ProcessBooleanAccess createGreaterThanEqualsGeneral(final ProcessGeneralAccess firstAccess, final ProcessGeneralAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("greaterthanequals()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getGeneralValue(globals, variables).isGreaterThanEquals(secondAccess.getGeneralValue(globals, variables));
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getGeneralValue(thread, env).isGreaterThanEquals(secondAccess.getGeneralValue(thread, env));
			}
		};
	}
	
	/**
	 * Uses GRuntimeValue.isLessThan; the first operand is evaluated before the second.
	 */
	public static ProcessBooleanAccess createLessThanGeneral(final ProcessGeneralAccess firstAccess, final ProcessGeneralAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("lessthan()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getGeneralValue(globals, variables).isLessThan(secondAccess.getGeneralValue(globals, variables));
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getGeneralValue(thread, env).isLessThan(secondAccess.getGeneralValue(thread, env));
			}
		};
	}

	/**
	 * Uses GRuntimeValue.isLessThanEquals for general values.
	 */
	public static ProcessBooleanAccess createLessThanEqualsGeneral(final ProcessGeneralAccess firstAccess, final ProcessGeneralAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("lessthanequals()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return firstAccess.getGeneralValue(globals, variables).isLessThanEquals(secondAccess.getGeneralValue(globals, variables));
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return firstAccess.getGeneralValue(thread, env).isLessThanEquals(secondAccess.getGeneralValue(thread, env));
			}
		};
	}

	
	
	/**
	 * Returns one character as a string. The index is shifted by startIndex, negatives are clamped
	 * to the first character, and past-the-end gives an empty string.
	 */
	public static ProcessStringAccess createCharAt(final ProcessStringAccess valueAccess, final ProcessIntAccess indexAccess, final long startIndex) {
		return ProcessStringAccess.createFromSimple(new ProcessStringAccess.SimpleString() {
			@Override
			public String getStringValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				String value = valueAccess.getStringValue(globals, variables);
				long indexBase = indexAccess.getIntValue(globals, variables);
				// For example, with startIndex 1 and the string "abc", index 2 gives 1, which is
				// "b".
				int index = (int)(indexBase - startIndex);
				// Any index below the base is clamped to 0. With startIndex 1, an index of 0 or -5
				// gives "a".
				if (index < 0) index = 0;
				// This check also makes an empty string give "" for any index, before charAt could
				// throw.
				if (index >= value.length()) return "";

				// charAt returns one UTF-16 unit, so half of a surrogate pair can be returned on
				// its own.
				return String.valueOf(value.charAt(index));
			}

			@Override
			public String getStringValue(GGThread thread, IRProcessEnvironment env) {
				String value = valueAccess.getStringValue(thread, env);
				long indexBase = indexAccess.getIntValue(thread, env);
				int index = (int)(indexBase - startIndex);
				if (index < 0) index = 0;
				if (index >= value.length()) return "";

				return String.valueOf(value.charAt(index));
			}
		});
	}


	/**
	 * A case-sensitive substring test through String.indexOf.
	 */
	public static ProcessBooleanAccess createStringContains(final ProcessStringAccess valueAccess, final ProcessStringAccess itemAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				String value = valueAccess.getStringValue(globals, variables);
				String item = itemAccess.getStringValue(globals, variables);
				// An empty item is found at position 0, so every string contains the empty string.
				if (value.indexOf(item) >= 0) {
					return true;
				} else {
					return false;
				}
			}

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				// Unlike most nodes here, it prints its children, giving output such as
				// value.contains(item).
				valueAccess.prettyPrint(pp);
				pp.print(".contains(");
				itemAccess.prettyPrint(pp);
				pp.print(")");
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				String value = valueAccess.getStringValue(thread, env);
				String item = itemAccess.getStringValue(thread, env);
				if (value.indexOf(item) >= 0) {
					return true;
				} else {
					return false;
				}
			}
		};
	}

	
	/**
	 * Delegates equality to GRuntimeValue.isEquals, so type conversion rules between strings and
	 * numbers live there.
	 */
	public static ProcessBooleanAccess createEquals(final ProcessGeneralAccess firstAccess, final ProcessGeneralAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("equals()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				return (firstAccess.getGeneralValue(globals, variables).isEquals(secondAccess.getGeneralValue(globals, variables)));
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				return (firstAccess.getGeneralValue(thread, env).isEquals(secondAccess.getGeneralValue(thread, env)));
			}
		};
	}
	
	

	/**
	 * The negation of the same isEquals call used by createEquals, so the two never disagree.
	 */
	public static ProcessBooleanAccess createNotEquals(final ProcessGeneralAccess firstAccess, final ProcessGeneralAccess secondAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("notequals()");
			}

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				if (firstAccess.getGeneralValue(globals, variables).isEquals(secondAccess.getGeneralValue(globals, variables))) {
					return false;
				} else {
					return true;
				}
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				if (firstAccess.getGeneralValue(thread, env).isEquals(secondAccess.getGeneralValue(thread, env))) {
					return false;
				} else {
					return true;
				}
			}
		};
	}
	
	

	/**
	 * Builds a ProcessGeneralAccess.Notter over the child; the boolean logic lives there.
	 */
	public static ProcessGeneralAccess createNot(final ProcessGeneralAccess baseAccess) {
		return new ProcessGeneralAccess.Notter(baseAccess);
	}

	/**
	 * Builds a ProcessGeneralAccess.Negator over the child; the sign handling lives in that class.
	 */
	public static ProcessGeneralAccess createNegate(final ProcessGeneralAccess baseAccess) {
		return new ProcessGeneralAccess.Negator(baseAccess);
	}

			

	/**
	 * Evaluates x before y and then asks the environment whether the sprite touches that point.
	 */
	public static final ProcessBooleanAccess createIsTouchingPoint(final ProcessDoubleAccess xAccess, final ProcessDoubleAccess yAccess) {
		return new ProcessBooleanAccess() {
			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				double xValue = xAccess.getDoubleValue(globals, variables);
				double yValue = yAccess.getDoubleValue(globals, variables);
				return globals.isTouchingPoint(xValue, yValue);
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				double xValue = xAccess.getDoubleValue(thread, env);
				double yValue = yAccess.getDoubleValue(thread, env);
				return env.isTouchingPoint(xValue, yValue);
			}
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("touchingPoint()");
			}
		};
	}


	/**
	 * Evaluates the key name each time, so a key chosen at run time works. How names map to keys
	 * is up to isKeyPressed.
	 */
	public static ProcessBooleanAccess createIsKeyDown(final ProcessStringAccess keyAccess) {
		return new ProcessBooleanAccess() {

			@Override
			public boolean getBooleanValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				String keyValue = keyAccess.getStringValue(globals, variables);
				return globals.isKeyPressed(keyValue);
			}

			@Override
			public boolean getBooleanValue(GGThread thread, IRProcessEnvironment env) {
				String keyValue = keyAccess.getStringValue(thread, env);
				return env.isKeyPressed(keyValue);
			}
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("isKeyDown()");
			}
		};
	}


	/**
	 * Builds a list from element expressions. Each evaluation creates a new GRuntimeValue array,
	 * so a reused node does not share its array between results.
	 */
	public static final ProcessGeneralAccess createArrayMaker(final ProcessGeneralAccess[] valueAccess) {
		return new ProcessGeneralAccess() {
			@Override
			public GRuntimeValue getGeneralValue(IRProcessEnvironment globals, RunnerVariablesI variables) {
				GRuntimeValue result = new GRuntimeValue();
				getGeneralValueInto(globals, variables, result);
				return result;
			}

			@Override
			public void getGeneralValueInto(IRProcessEnvironment globals, RunnerVariablesI variables, GRuntimeValue intoValue) {
				// A zero-length valueAccess array gives an empty array, not void.
				int length = valueAccess.length;
				GRuntimeValue[] values = new GRuntimeValue[length] ;
				for (int i = 0; i < length; i++) {
					// Elements are evaluated left to right with getGeneralValue, so earlier
					// elements see side effects first.
					values[i] = valueAccess[i].getGeneralValue(globals, variables);
				}		
				// setAsArray replaces whatever the holder contained with the new array.
				intoValue.setAsArray(values);				
			}
			
			@Override
			public void prettyPrint(PrettyPrinter pp) {
				pp.print("createArray()");
			}

			@Override
			public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment env) {
				GRuntimeValue result = new GRuntimeValue();
				getGeneralValueInto(thread, env, result);
				return result;
			}

			@Override
			public void getGeneralValueInto(GGThread thread, IRProcessEnvironment env, GRuntimeValue intoValue) {
				int length = valueAccess.length;
				GRuntimeValue[] values = new GRuntimeValue[length] ;
				for (int i = 0; i < length; i++) {
					values[i] = valueAccess[i].getGeneralValue(thread, env);
				}		
				intoValue.setAsArray(values);				
			}
			
		};
	}	
	
}
