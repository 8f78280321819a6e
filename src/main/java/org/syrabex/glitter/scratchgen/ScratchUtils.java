/*
 * Helpers for turning Scratch 3 procedure data into Glitter output. S3ProcTypes maps the argument
 * kinds boolean, number and string to a Glitter type name and a default value written to a pretty
 * printer. The static methods split a string into its quoted parts. They also read argument types
 * from % markers in a procedure's details and build a base name from the label text around those
 * markers.
 */
package org.syrabex.glitter.scratchgen;

import org.syrabex.glitter.s3script.S3GlitterTestPrettyPrinter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;

public class ScratchUtils
{
    /**
     * Each constant supplies a type name string and writes its empty value: false for BOOLEAN, 0
     * for NUMBER and an empty string for STRING.
     */
    public static enum S3ProcTypes
    {
        BOOLEAN
        {
            @Override
            public String getGlitterTypeName() { return "anyboolean"; }
            @Override
            public void outputEmptyValue(S3GlitterTestPrettyPrinter output)
            {
                output.pboolean(false);
            }
        },
        NUMBER
        {
            @Override
            public String getGlitterTypeName() { return "anynumber"; }
            @Override
            public void outputEmptyValue(S3GlitterTestPrettyPrinter output)
            {
                output.pint(0);
            }
        },
        STRING
        {
            @Override
            public String getGlitterTypeName() { return "anystring"; }
            @Override
            public void outputEmptyValue(S3GlitterTestPrettyPrinter output)
            {
                output.pstring("");
            }
        };



        public abstract String getGlitterTypeName();
        public abstract void outputEmptyValue(S3GlitterTestPrettyPrinter output);
    }




    /**
     * The string is first passed through StringUtils.interpretString. A first pass counts complete
     * quote pairs so the array can be sized, and a second pass copies the text inside each pair.
     * Example: "a" "bc" "d gives {"a", "bc"}; the unmatched last quote is ignored and "" yields an
     * empty element.
     */
    public static final String[] extractStupidS3Strings(String singleString)
    {
        singleString = StringUtils.interpretString(singleString);
        int currentIndex = 0;
        int total = 0;
        while (true)
        {
            int startIndex = singleString.indexOf('\"', currentIndex);
            if (startIndex < 0) break;
            int endIndex = singleString.indexOf('\"', startIndex + 1);
            if (endIndex < 0) break;
            currentIndex = endIndex + 1;
            ++total;
        }

        String[] result = new String[total];
        currentIndex = 0;
        for (int count = 0; count < total; ++count)
        {
            // Each pair found in the counting pass exists again here, so neither indexOf returns
            // -1.
            int startIndex = singleString.indexOf('\"', currentIndex) + 1;
            int endIndex = singleString.indexOf('\"', startIndex);
            String sub = singleString.substring(startIndex, endIndex);
            result[count] = sub;
            currentIndex = endIndex + 1;
        }
        return result;
    }



    // numberOfArguments is the number of args!
    // NOT NECESSARILY THE NUMBER OF PERCENT SIGNS IN THE CALL!!!
    public static final S3ProcTypes[] getTypeNamesScratch3(String procDetails,
        int numberOfArguments)
    {
        int index = 0;
        int detailsLength = procDetails.length();

        int argumentIndex = 0;

        S3ProcTypes[] result = new S3ProcTypes[numberOfArguments];

        while ((index < detailsLength) && (argumentIndex < numberOfArguments))
        {
            char c = procDetails.charAt(index);
            if (c == '%')
            {
                // extract type 
                ++index;
                // A '%' as the last character has no type letter and fills no entry.
                if (index < detailsLength)
                {
                    char type = procDetails.charAt(index);
                    if (type == 'b')
                        result[argumentIndex] = S3ProcTypes.BOOLEAN;
                    else if (type == 'n')
                        result[argumentIndex] = S3ProcTypes.NUMBER;
                    else 
                        result[argumentIndex] = S3ProcTypes.STRING;

                    ++argumentIndex;
                    ++index;
                }
            }
            else ++index;
        }

        return result;

    }




    // procDetails can contain several labels which must be included
    public static final String createProcBaseName(String procDetails)
    {
        int index = 0;
        int detailsLength = procDetails.length();

        SimpleStringBuffer usedName = new SimpleStringBuffer();

        boolean first = true;

        while (index < detailsLength)
        {
            char c = procDetails.charAt(index);

            if (Character.isWhitespace(c))
            {
                ++index;
            }
            else if (c == '%')
            {
                // skip type 
                ++index;
                if (index < detailsLength)
                {
                    ++index;
                }
            }
            else if (Character.isSurrogate(c))
            {
                // Each half of a surrogate pair is logged and skipped on its own, so characters
                // outside the Basic Multilingual Plane never reach the name.
                Debug.println("Surragate found:", (int)c);
                ++index;
            }
            else if (first && Character.isAlphabetic(c))
            {
                usedName.append(c);

                first = false;

                ++index;
            }
            else if (Character.isAlphabetic(c) || Character.isLetterOrDigit(c))
            {
                usedName.append(c);
                ++index;
            }
            else
            {
                //DISCARD
                ++index;
            }
        }

        return usedName.toString();
    }
}
