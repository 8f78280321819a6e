/*
 * Static console logging helpers that prefix each message with the caller's class and line number,
 * read from a freshly built stack trace, and drop the message unless the caller passes a
 * class-name filter. Every printing method calls getCallString(2) directly from its own body,
 * which makes getCallerStackInfo pick the frame of whoever called that printing method; wrapping a
 * printing method in another helper would shift that depth by one. isToShowDebug compares the
 * resulting string with classRestrictionSetMaybeNull_, a static filter that the three set methods
 * replace wholesale. Arrays go through toStringImpl and StringUtils, and several methods return a
 * Debug instance only so that pause or exit can be chained.
 */
package org.syrabex.solar.general;

import java.io.PrintWriter;

public class Debug {

	public static final boolean PRINT_STACK_TRACE = false ;
	public static final boolean PRINT_CALLER_CLASS = true ;
	public static final boolean PRINT_SIMPLE_CALLER = true ;
	public static final boolean SHOW_FINISH_ME = false ;
	
	/**
	 * Gates note() only; the other printing methods ignore it.
	 */
	private static boolean _showNotes_ = true ;
	private static boolean _showAlerts_ = true ;
	private static final PrintWriter _error_ = new PrintWriter( System.err , true ) ;
	private static final PrintWriter _output_ = new PrintWriter( System.out , true ) ;

	/**
	 * Filter shared by all printing methods: null shows everything, an empty array hides
	 * everything, otherwise a message shows only if its call string starts with one of the
	 * entries. Because call strings start with the simple class name, such as "Foo(12):", entries
	 * are matched as prefixes of simple names.
	 */
	private static String[] classRestrictionSetMaybeNull_ = null ;

	private static final void check( final Object caller ) {
		System.out.print( caller.getClass() + ":" ) ;
	}

	/**
	 * The array is kept as given, not copied, so later changes to it change the filter.
	 */
	public static final void setDebugCallRestrictionSet( final String... classNameSet ) {
		classRestrictionSetMaybeNull_ = classNameSet ;
	}

	public static final void setHideDebug() {
		classRestrictionSetMaybeNull_ = new String[] {} ;
	}

	public static final void setShowAllDebug() {
		classRestrictionSetMaybeNull_ = null ;
	}
	
	public static final String toBinaryString( final boolean[] data ) {
		return toBinaryString( data , '0' , '1' ) ;
	}

	/**
	 * Writes one character per element, so an empty array gives an empty string and {true,false}
	 * with the defaults gives "10".
	 */
	public static final String toBinaryString( final boolean[] data , final char falseChar , final char trueChar ) {
		final int length = data.length ;
		final char[] resultChars = new char[length] ;
		for( int i = 0 ; i < length ; i ++ ) {
			resultChars[i] = data[i] ? trueChar : falseChar ;
		}
		return new String( resultChars ) ;
	}

	public static final void setShowNotes( final boolean show ) {
		_showNotes_ = show;
	}

	/**
	 * An interruption ends the wait early and is reported through println instead of being thrown.
	 */
	public static final void sleep( final long milliseconds ) {
		try {
			Thread.sleep( milliseconds ) ;
		} catch ( final InterruptedException e ) {
			Debug.println( "Interuppted sleep" ) ;
		}
	}

	/**
	 * Reached through the instance that println(Object), oddness and printlnError return, as in
	 * Debug.println(x).pause(), and blocks for two seconds.
	 */
	public Debug pause() {
		sleep( 2000 ) ;
		return this ;
	}

	/**
	 * System.exit ends the JVM with status 0, so the return statement is not reached in practice.
	 */
	public Debug exit() {
		System.exit( 0 ) ;
		return this ;
	}
	
	private static final String stripPackage( final String className ) {
		final int lastPeriod = className.lastIndexOf( '.' ) ;
		if( lastPeriod < 0 ) {
			return className ;
		}
		return className.substring( lastPeriod + 1 ) ;
	}

	/**
	 * depth indexes the trace of an exception built here, so frame 0 is this method. Through
	 * getCallString(2): getCallString adds one, giving 3; frames 0 to 2 are this method,
	 * getCallString and the printing method, and frame 3 is the printing method's caller.
	 */
	public static final String getCallerStackInfo( int depth , final boolean stripPackage ) {
		final StackTraceElement caller = (new Exception().getStackTrace())[depth] ;
		return getStackInfo( caller , stripPackage ) ;
	}

	/**
	 * With stripPackage the text is "SimpleName(line):"; otherwise it is the full
	 * StackTraceElement text followed by a colon.
	 */
	public static final String getStackInfo( final StackTraceElement caller , final boolean stripPackage ) {
		if( stripPackage ) {
			return stripPackage( caller.getClassName() ) + "(" + caller.getLineNumber() + "):" ;
		}
		return caller + ":" ;
	}

	/** Describes the first stack frame found after the frames belonging to the given class. */
	public static final String getCallerStackInfoAfter( final Class callerClass , final boolean stripPackage ) {
		// Frames before the first match are skipped because lastOfCaller is still null; startsWith
		// also matches nested classes such as Outer$Inner. The result is the first frame after a
		// run of matching frames.
		StackTraceElement lastOfCaller = null ;
		final StackTraceElement[] trace = new Exception().getStackTrace() ;
		final String callerClassName = callerClass.getName() ;
		for( int i = 0 ; i < trace.length ; i ++ ) {
			final StackTraceElement te = trace[i] ;
			if( te.getClassName().startsWith( callerClassName ) ) {
				lastOfCaller = te ;
			}
			else {
				if( lastOfCaller != null ) {
					return getStackInfo( te , stripPackage ) ;
				}
			}
		}
		// When no frame of the class appears, or no frame follows them, the trace goes to standard
		// error and a marker string is returned instead of throwing.
		Thread.dumpStack() ;
		return "[CALLER_NOT_FOUND:" + callerClass.getCanonicalName() + "]" ;
	}

	/**
	 * Adds one for this extra frame, so depth counts from the caller of this method.
	 */
	public static final String getCallerStackInfo( final int depth ) {
		return getCallerStackInfo( depth + 1 , true ) ;
	}
	
	/**
	 * Same offset as the public overload, but private so every printing method shares one fixed
	 * frame layout.
	 */
	private static final String getCallString( int depth ) {
		return getCallerStackInfo( depth + 1 , true ) ;
	}

	/**
	 * Returns a new Debug for chaining even when the message is filtered out.
	 */
	public static final Debug println( final Object v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + v ) ;
		}
		return new Debug() ;
	}

	public static final Debug oddness( final Object v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( "ODDNESS..." + callString + v ) ;
		}
		return new Debug() ;
	}

	public static final Debug printlnError( final Object v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_error_.println( callString + v ) ;
		}
		return new Debug() ;
	}

	/**
	 * Passes the tag and message as separate values, which the varargs println joins without a
	 * separator.
	 */
	public static final void note( final String message ) {
		if( _showNotes_ ) {
			println( "[NOTE]:" , message ) ;
		}
	}

	/**
	 * Has no effect at runtime; calls only mark places in the code.
	 */
	public static final void futureFeatureMarker( final String message ) {}

	/**
	 * Prints nothing and only builds the exception, which the caller is expected to throw.
	 */
	public static final RuntimeException finishMeMarker() {
		return new RuntimeException( "FINISH ME!" ) ;
	}

	/**
	 * Prints its banner without consulting the filter, then returns an exception for use as throw
	 * Debug.simpleUnexpectedScenario().
	 */
	public static final RuntimeException simpleUnexpectedScenario() {
		_output_.println( "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" ) ;
		_output_.println( getCallString( 2 ) + "Simple Unexpected Scenario!" ) ;
		_output_.println( "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" ) ;
		return new RuntimeException( "Unexpected scenario!" ) ;
	}
	/**
	 * Linear prefix scan; the first matching entry wins and an empty set always yields false.
	 */
	private static final boolean isToShowDebug( final String callInfo ) {
		if( classRestrictionSetMaybeNull_ == null ) {
			return true ;
		}
		for( final String s : classRestrictionSetMaybeNull_ ) {
			if( callInfo.startsWith( s ) ) {
				return true ;
			}
		}
		return false ;
	}
	/**
	 * Writes to System.out directly rather than through _output_, and the stack trace is built
	 * even when conditional is false.
	 */
	public static final void println( final boolean conditional , final Object... values ) {
		final String callString = getCallString( 2 ) ;
		if( conditional ) {
			if( isToShowDebug( callString ) ) {
				final StringBuffer sb = new StringBuffer() ;
				sb.append( callString ) ;
				for( final Object v : values ) {
					toStringImpl( v , sb ) ;
				}
				System.out.println( sb.toString() ) ;
			}
		}
	}

	/**
	 * Prints ten separator lines, each prefixed with the caller's location, as one block.
	 */
	public static final void emphasis() {	
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			final StringBuffer sb = new StringBuffer() ;
			for( int i = 0 ; i < 10 ; i ++ ) {
				sb.append( callString ) ;
				sb.append( "====================================\n" ) ;
			}
			_output_.println( sb.toString() ) ;
		}
	}

	/**
	 * Values are appended back to back with no separator, so println("x=", 3) prints
	 * "Foo(12):x=3".
	 */
	public static final void println( final Object... values ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			final StringBuffer sb = new StringBuffer() ;
			sb.append( callString ) ;
			for( final Object v : values ) {
				toStringImpl( v , sb ) ;
			}
			_output_.println( sb.toString() ) ;
		}
	}
	
	/**
	 * One counter shared by every call site of printlnSometimes.
	 */
	private static int _sometimesCounter = 0 ;

	/**
	 * Prints once every updateCountToPrintAt + 1 calls: with 3, the counter climbs 0, 1, 2, 3 over
	 * four calls and the fourth prints and resets it. With 0 or less every call prints.
	 */
	public static final void printlnSometimes( final int updateCountToPrintAt , final Object... values ) {
		if( _sometimesCounter >= updateCountToPrintAt ) {
			final String callString = getCallString( 2 ) ;
			if( isToShowDebug( callString ) ) {
				final StringBuffer sb = new StringBuffer() ;
				sb.append( callString ) ;
				for( final Object v : values ) {
					toStringImpl( v , sb ) ;
				}
				_output_.println( sb.toString() ) ;
			}
			_sometimesCounter = 0 ;
		}
		else {
			_sometimesCounter ++ ;
		}
	}
	
	/**
	 * Unlike the other print overloads, this one does not end the line.
	 */
	public static final void print( final Object v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.print( callString + v ) ;
		}
	}

	/**
	 * Branch order matters: double[][] is also an Object[], so it must be tested before the
	 * Object[] branch, while other nested arrays such as int[][] fall into that branch. char[] is
	 * appended as text, and null fails every instanceof and is appended as "null".
	 */
	private static final void toStringImpl( final Object o , final StringBuffer sb ) {
		if( o instanceof int[] ) {
			sb.append( StringUtils.toString( (int[])o ) ) ;
		}
		else {
			if( o instanceof double[] ) {
				sb.append( StringUtils.toString( (double[])o ) ) ;
			}
			else {
				if( o instanceof double[][] ) {
					sb.append( StringUtils.toString( (double[][])o ) ) ;
				}
				else {
					if( o instanceof long[] ) {
						sb.append( StringUtils.toString( (long[])o ) ) ;
					}
					else {
						if( o instanceof boolean[] ) {
							sb.append( StringUtils.toString( (boolean[])o ) ) ;
						}
						else {
							if( o instanceof char[] ) {
								sb.append( new String( (char[])o ) ) ;
							}
							else {
								if( o instanceof byte[] ) {
									sb.append( StringUtils.toString( (byte[])o ) ) ;
								}
								else {
									if( o instanceof Object[] ) {
										sb.append( StringUtils.toString( (Object[])o ) ) ;
									}
									else {
										sb.append( o ) ;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Ends the line and writes to System.out directly, so it behaves like println(Object...) apart
	 * from the output stream.
	 */
	public static final void print( final Object... values ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			final StringBuffer sb = new StringBuffer() ;
			sb.append( callString ) ;
			for( final Object v : values ) {
				toStringImpl( v , sb ) ;
			}
			System.out.println( sb.toString() ) ;
		}
	}

	public static final void println( final int v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + v ) ;
		}
	}

	public static final void print( final int v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + v ) ;
		}
	}

	public static final void println( final int[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void print( final int[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void println( final boolean[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void print( final boolean[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void println( final long[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void print( final long[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void println( final double[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void print( final double[] v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toString( v ) ) ;
		}
	}

	public static final void printlnSF( final double[] v , final int sf ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toSFString( sf , v ) ) ;
		}
	}

	public static final void printSF( final double[] v , final int sf ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + StringUtils.toSFString( sf , v ) ) ;
		}
	}

	public static final void println( final double v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + v ) ;
		}
	}

	public static final void print( final double v ) {
		final String callString = getCallString( 2 ) ;
		if( isToShowDebug( callString ) ) {
			_output_.println( callString + v ) ;
		}
	}

	/**
	 * Writes the current stack trace to standard error; _showAlerts_ has no setter here, so this
	 * prints whenever it is called.
	 */
	public static final void alert() {
		if( _showAlerts_ ) {
			Thread.dumpStack() ;
		}
	}

	/**
	 * Returns an exception with no message, for the caller to throw.
	 */
	public static final RuntimeException createNoEnum() {
		return new RuntimeException() ;
	}
}
