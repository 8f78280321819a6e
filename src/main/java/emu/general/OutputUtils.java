/*
 * Formats integers as uppercase hexadecimal by indexing a sixteen-entry digit table with
 * successive 4-bit slices of the value. The result is either returned as a new string or printed
 * directly to standard output or a PrintWriter. The dump methods build on these to print runs of
 * array values, each row optionally prefixed by the four-digit index of its first value.
 */
package emu.general;

import java.io.PrintWriter;

/**
 * Utility class for outputting HEX data
 */
public class OutputUtils {
   /**
    * Indexed by a nibble from 0 to 15. Every caller masks with 0xf first, so any int input stays
    * in range.
    */
   public static final char[] HEX_LOOKUP = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
         'B', 'C', 'D', 'E', 'F'};

   /**
    * Only the low 8 bits are shown and higher bits are dropped, so 0x1A9 gives "A9" and 169 gives
    * "A9".
    */
   public static final String toHEXString8(int value) {
      char first = HEX_LOOKUP[(value >> 4) & 0xf];
      char second = HEX_LOOKUP[value & 0xf];
      return new String(new char[]{first, second});
   }

   /**
    * Only the low 16 bits are shown, always as four digits with leading zeros, so 0x3F prints as
    * "003F".
    */
   public static final String toHEXString16(int value) {
      char first = HEX_LOOKUP[(value >> 12) & 0xf];
      char second = HEX_LOOKUP[(value >> 8) & 0xf];
      char third = HEX_LOOKUP[(value >> 4) & 0xf];
      char fourth = HEX_LOOKUP[value & 0xf];
      return new String(new char[]{first, second, third, fourth});
   }

   public static final void dumpHEX8(int value) {
      char first = HEX_LOOKUP[(value >> 4) & 0xf];
      char second = HEX_LOOKUP[value & 0xf];
      System.out.print(first);
      System.out.print(second);
   }

   public static final void dumpHEX16(int value) {
      System.out.print(HEX_LOOKUP[(value >> 12) & 0xf]);
      System.out.print(HEX_LOOKUP[(value >> 8) & 0xf]);
      System.out.print(HEX_LOOKUP[(value >> 4) & 0xf]);
      System.out.print(HEX_LOOKUP[value & 0xf]);
   }   

   public static final void dumpHEX16(int value, PrintWriter output) {
      output.print(HEX_LOOKUP[(value >> 12) & 0xf]);
      output.print(HEX_LOOKUP[(value >> 8) & 0xf]);
      output.print(HEX_LOOKUP[(value >> 4) & 0xf]);
      output.print(HEX_LOOKUP[value & 0xf]);
   }   

   public static final void dumpHEX8(int value, PrintWriter output) {
      output.print(HEX_LOOKUP[(value >> 4) & 0xf]);
      output.print(HEX_LOOKUP[value & 0xf]);
   }
   
   public static final void main(String[] args) {
      System.out.println("Test:"  +OutputUtils.toHEXString8(169));
      System.out.println("Test2:" +OutputUtils.toHEXString8(255));
   }

   public static final void dumpLastValues(int countPerLine, int[] source, int numberToShow) {
      // The dump starts numberToShow entries before the end. For example, an array of length 256
      // with 128 to show prints indexes 128 through 255, eight rows of 16.
      dumpValues(countPerLine, true, source, source.length - numberToShow, source.length);
   }
   
   public static final void dumpValues(int countPerLine, boolean dumpAddress, int[] source, int start, int end) {
      int shownOnLine = 0;

      while (start < end) {
         if ((shownOnLine == 0) && dumpAddress) {
            OutputUtils.dumpHEX16(start);

            System.out.print(": ");
         }

         OutputUtils.dumpHEX8(source[start ++]);

         // A line break is printed only after a full row. A final partial row therefore leaves
         // output mid-line, to be continued by the next print.
         if (++shownOnLine == countPerLine) {
            System.out.println();
            shownOnLine = 0;
         }
      }
   }
}
