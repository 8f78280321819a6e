/*
 * Describes a reported problem at three levels of detail, with Utils building the messages. Each
 * createMessage overload that has a position picks how to write it and wraps that choice in a
 * GeneralMessage. The position can be a character index with a free-text location, a ParseInfo, or
 * a CompileObjectMark. The overload without a position yields a SimpleMessage. The simple level
 * gives only the type text, the normal level adds the position, and the verbose level also adds a
 * details line; toString on each message returns the normal level.
 */
package org.syrabex.solar.language;

import java.io.PrintWriter;
import java.io.StringWriter;

public interface Message
{
    String getSimpleDescription();
    String getNormalDescription();
    String getVerboseDescription();

    public static final class Utils
    {
        /**
         * Ends the headline with a period and starts the details on a new line, indented by a tab.
         */
        private static final String  DETAILS_BIT = ".\n\tDetails: ";
        private String               detail_;
        /////////////////////////////

        public static final Message createMessage( final String type, final String verbose )
        {
            return new SimpleMessage( type, verbose );
        }

        public static final Message createMessage( final String type, final String verbose, final ParseInfo parseInfo )
        {
            return new GeneralMessage( type, verbose, new WithParseInfo( parseInfo ) );
        }

        public static final Message createMessage( final String type, final String verbose, final CompileObjectMark parseInfo )
        {
            return new GeneralMessage( type, verbose, new WithObjectMark( parseInfo ) );
        }

        /**
         * For positions known only as a character offset. locationInfo is printed in quotes
         * exactly as given, so a null location prints as 'null'.
         */
        public static final Message createMessage( final String type, final String verbose, final int character, final String locationInfo )
        {
            return new GeneralMessage( type, verbose, new WithCharacterIndex( character, locationInfo ) );
        }

        //####################################################
        //interface ParsePositionDetails
        //####################################################
        private static interface ParsePositionDetails
        {
            /**
             * Strategy for writing the position. GeneralMessage hands its normal and verbose
             * levels to it, so each kind of position needs one implementation.
             */
            String createVerboseDescription( final String type, final String verboseDescription );
            String createNormalDescription( final String type );
        }

        //####################################################
        //class WithCharacterIndex
        //####################################################
        private static final class WithCharacterIndex implements ParsePositionDetails
        {
            private int    index_;
            private String locationInfo_;
            /////////////////////////////

            public WithCharacterIndex( final int index, final String locationInfo )
            {
                index_ = index;
                locationInfo_ = locationInfo;
            }

            @Override
            public String createVerboseDescription( final String type, final String verboseDescription )
            {
                // The location comes after the details, so the verbose text ends with the quoted
                // location instead of a period.
                return type + " at characterPosition " + index_ + DETAILS_BIT + verboseDescription + ", location '" + locationInfo_ + "'";
            }

            @Override
            public String createNormalDescription( final String type )
            {
                return type + " at characterPosition " + index_ + ", location '" + locationInfo_ + "'";
            }
        }

        //####################################################
        //class WithParseInfo
        //####################################################
        private static final class WithParseInfo implements ParsePositionDetails
        {
            private final ParseInfo parseInfo_;

            public WithParseInfo( final ParseInfo parseInfo )
            {
                parseInfo_ = parseInfo;
            }

            @Override
            public String createVerboseDescription( final String type, final String verboseDescription )
            {
                final String fileName = parseInfo_.getFileName();
                // The file name is printed only when the ParseInfo has one; both branches end with
                // a period after the details.
                if( fileName != null )
                    return type + " in file '" + fileName + "' at line " + parseInfo_.getStartLineNumber() + ", characterPosition " + parseInfo_.getStartCharacterNumber() + DETAILS_BIT + verboseDescription + ".";
                else
                    return type + " at line " + parseInfo_.getStartLineNumber() + ", characterPosition " + parseInfo_.getStartCharacterNumber() + DETAILS_BIT + verboseDescription + ".";
            }

            @Override
            public String createNormalDescription( final String type )
            {
                // The normal level keeps only the start line and leaves out the file and character
                // position.
                return type + " at line " + parseInfo_.getStartLineNumber() + ".";
            }
        }

        //####################################################
        //class WithObjectMark
        //####################################################
        private static final class WithObjectMark implements ParsePositionDetails
        {
            private final CompileObjectMark parseInfo_;

            public WithObjectMark( final CompileObjectMark parseInfo )
            {
                parseInfo_ = parseInfo;
            }

            @Override
            public String createVerboseDescription( final String type, final String verboseDescription )
            {
                // Unlike the other positions, no period is added after the details here or after
                // the normal text below.
                return type + " at " + parseInfo_.createRefString() + DETAILS_BIT + verboseDescription;
            }

            @Override
            public String createNormalDescription( final String type )
            {
                return type + " at " + parseInfo_.createRefString();
            }
        }

        //####################################################
        //class GeneralMessage
        //####################################################
        private static final class GeneralMessage implements Message
        {
            /**
             * GeneralMessage pairs a type and details text with one position strategy, chosen by
             * the createMessage overload.
             */
            private final String               type_;
            private final String               verboseDescription_;
            private final ParsePositionDetails parseInfo_;

            public GeneralMessage( final String type, final String verboseDescription, final ParsePositionDetails parseInfo )
            {
                type_ = type;
                verboseDescription_ = verboseDescription;
                parseInfo_ = parseInfo;
            }

            @Override
            public String getSimpleDescription()
            {
                // The position is left out at this level, whatever kind of position the message
                // has.
                return type_ + ".";
            }

            @Override
            public String getNormalDescription()
            {
                return parseInfo_.createNormalDescription( type_ );
            }

            @Override
            public String getVerboseDescription()
            {
                return parseInfo_.createVerboseDescription( type_, verboseDescription_ );
            }

            @Override
            public String toString()
            {
                return getNormalDescription();
            }
        }

        //####################################################
        //class SimpleMessage
        //####################################################
        private static final class SimpleMessage implements Message
        {
            private final String type_;
            private final String verboseDescription_;

            //################### Construction
            /////////////////////////////
            public SimpleMessage( final String type, final String verboseDescription )
            {
                type_ = type;
                verboseDescription_ = verboseDescription;
            }

            @Override
            public String getSimpleDescription()
            {
                return type_ + ".";
            }

            @Override
            public String getNormalDescription()
            {
                // There is no position, so the normal level is the same as the simple one.
                return getSimpleDescription();
            }

            @Override
            public String getVerboseDescription()
            {
                // Example: type 'Missing file' and details 'x.sol' give "Missing file." followed
                // by a new line and "Details: x.sol.".
                return type_ + DETAILS_BIT + verboseDescription_ + ".";
            }

            @Override
            public String toString()
            {
                return getNormalDescription();
            }
        }

        //############################################################
        //class SimpleExceptionMessage
        //############################################################
        private static final class SimpleExceptionMessage implements Message
        {
            /**
             * Builds a message from an exception. The simple and normal levels use the exception's
             * toString, and the verbose level adds the full stack trace.
             */
            private final Exception e_;

            public SimpleExceptionMessage( final Exception e )
            {
                e_ = e;
            }

            @Override
            public String getSimpleDescription()
            {
                return "(Exception) " + e_ + ".";
            }

            @Override
            public String getNormalDescription()
            {
                return getSimpleDescription();
            }

            @Override
            public String getVerboseDescription()
            {
                // The stack trace is written into a string so it can be placed after the details
                // separator.
                final StringWriter sw = new StringWriter();

                e_.printStackTrace( new PrintWriter( sw, true ) );

                return "(Exception) " + e_ + DETAILS_BIT + sw.toString() + ".";
            }

            @Override
            public String toString()
            {
                return getNormalDescription();
            }
        }
    }
}
