/*
 * Logging contract with four ready implementations and static shortcuts that forward to the shared
 * logger l_. The le shortcuts also echo the message through Debug, adding caller stack info for a
 * plain error and the exception's stack trace when one is given.
 */
package org.syrabex.solar.general;

public interface SimpleLogger {
    public void log(String toLog);
    public void logError(String toLog);
    public void logException(String toLog, Exception e);
    
    public static void l(String toLog) {
        l_.log(toLog);
    }
    
    /**
     * Logs through l_ first, then prints the message and caller info through Debug whatever logger
     * l_ is.
     */
    public static void le(String toLog) {
        l_.logError(toLog);
        Debug.println("LOG ERROR:", toLog);
        Debug.println("Caller:", Debug.getCallerStackInfo(2));
    }
    
    public static void le(String toLog, Exception e) {
        l_.logException(toLog, e);
        Debug.println("LOG ERROR:", toLog);
        e.printStackTrace();
    }
    
    public static final SimpleLogger SYSTEM_OUT_LOGGER = new SimpleLogger() {
        public void log(String toLog) {
            System.out.println(toLog);
        }
        
        public void logError(String message) {
            log("Error:" + message);
        }
        
        // Prints the stack trace only for unchecked exceptions; checked ones become one line built
        // from their toString.
        public void logException(String message, Exception e) {
            if (e instanceof RuntimeException) {
                e.printStackTrace();
            }
            log("Exception:" + message + "(" + e + ")");
        }
    };
    
    public static final SimpleLogger SYSTEM_ERR_LOGGER = new SimpleLogger() {
        public void log(String toLog) {
            System.err.println(toLog);
        }

        public void logError(String message) {
            log("Error:" + message);
        }

        public void logException(String message, Exception e) {
            log("Exception:" + message + "(" + e + ")");
        }
    };

    /**
     * Discards every message.
     */
    public static final SimpleLogger NULL_LOGGER = new SimpleLogger() {
        public void log(String toLog) {
        }

        public void logError(String message) {
        }

        public void logException(String message, Exception e) {
        }
    };

    
    /**
     * Prefixes each message with what Debug.getCallerStackInfoAfter returns for
     * SimpleLogger.class; plain messages go to standard output, errors and exceptions to standard
     * error.
     */
    public static final SimpleLogger DEBUG_LOGGER = new SimpleLogger() {
        public void log(String toLog) {
            System.out.println(Debug.getCallerStackInfoAfter(SimpleLogger.class, true) + toLog);
        }

        public void logError(String message) {
            System.err.println("Error - " + Debug.getCallerStackInfoAfter(SimpleLogger.class, true) + message);
        }

        public void logException(String message, Exception e) {
            System.err.println("Exception - " + Debug.getCallerStackInfoAfter(SimpleLogger.class, true) + message + "(" + e + ")");;
        }
    };

    
    /**
     * Fields of an interface are implicitly public, static and final, so l_ always refers to
     * DEBUG_LOGGER and the shortcuts above always use it.
     */
    public static SimpleLogger l_ = DEBUG_LOGGER;
}
