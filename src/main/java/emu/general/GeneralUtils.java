package emu.general;

import java.io.IOException;
import java.io.InputStream;

import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.IOTools;

/**
 * General utility methods for working with 6502 based machines
 */
public class GeneralUtils {
   /**
    * Copy a range of values out of the source array into a new array
    * @param sourceData int[] array to copy from
    * @param start int first index to copy
    * @param size int number of values to copy
    * @return int[] the copied values
    */
   public static final int[] getExtractedBytes(int[] sourceData, int start, int size) {
      // Throws NegativeArraySizeException when size is negative.
      int[] result = new int[size];
      // Throws IndexOutOfBoundsException unless start + size stays within sourceData.
      System.arraycopy(sourceData, start, result, 0, size);
      return result;
   }

   /**
    * Return the low byte (0-255) of the low-high word
    * @param loHiWord int (0-65535)
    * @return int (0-255)
    */
   public static final int getLowByte(int loHiWord) {
      return loHiWord & 0xff;
   }

   /**
    * Return the high byte (0-255) of the low-high word
    * @param loHiWord int (0-65535)
    * @return int (0-255)
    */
   public static final int getHighByte(int loHiWord) {
      // Bits above 16 are dropped: 0x1234 gives 0x12, and so does 0x51234.
      return (loHiWord >> 8) & 0xff;
   }

   /**
    * Read (as an integer) a word from a pair of bytes from an offset in an array
    * @param data int[] array containing low high word to be read at this offset
    * @param offset int offset in the data array
    */
   public static final int readLowHighShort(int[] data, int offset) {
      // Entries must already be 0-255; a larger low entry would be ORed into the high byte. {0x34,
      // 0x12} gives 0x1234.
      return data[offset] | (data[offset + 1] << 8);
   }

   /**
    * Read (as an integer) a double word from four bytes from an offset in an array
    * @param data int[] array containing low high double word to be read at this offset
    * @param offset int offset in the data array
    */
   public static final int readLowHighInt(int[] data, int offset) {
      // A top byte of 128 or more makes the result negative: 00 00 00 80 gives Integer.MIN_VALUE.
      return data[offset] | (data[offset + 1] << 8) | (data[offset + 2] << 16) | (data[offset + 3] << 24);
   }

   /**
    * Convert a number from signed bytes (-128 to +127) to unsigned representation (0 to 255)
    */
   public static final int toUnsignedByte(int signed) {
      if (signed >= 0) {
         return signed;
      } else {
         // -1 gives 255 and -128 gives 128; input outside -128..255 is not range checked.
         return 256 + signed;
      }
   }

   /**
    * Convert a number from unsigned (0 to 255) to signed representation (-128 to +127)
    */
   public static final int toSignedByte(int unsigned) {
      if (unsigned < 128) {
         return unsigned;
      } else {
         // 200 gives -56 and 255 gives -1.
         return (unsigned - 256);
      }
   }

   /**
    * Count the length of a string where the data may be padded with a special character
    * and the length of the string itself may be a specific length
    */
   public static final int countStringLength(int[] data, int startIndex, int maxIndex, int padCharacter) {
      int currentIndex;

      // maxIndex is exclusive and the loop tests with != rather than <, so maxIndex below
      // startIndex runs past the pad check and off the array.
      for (currentIndex = startIndex; currentIndex != maxIndex;) {
         if (data[currentIndex] == padCharacter) {
            break;
         }
         currentIndex++;
      }

      // With no pad character present, the whole range counts: maxIndex - startIndex.
      return currentIndex - startIndex;
   }

   /**
    * Read a string from the byte array between the provided indexes
    * where the string length is determined by the index of the special padding character
    */
   public static final String readString(int[] data, int startOffset, int endOffsetPlusOne, int padCharacter) {
      int length = countStringLength(data, startOffset, endOffsetPlusOne, padCharacter);
      char[] result = new char[length];

      for (int i = 0; i < length; i++) {
         // Each value becomes the char with the same number; no character set translation is
         // applied.
         result[i] = (char) data[startOffset + i];
      }

      return new String(result);
   }

   /**
    * Load a file into an integer array (not good on memory consumption)
    */
   public static final int[] load(FileLocator locator, String fileName) throws IOException {
      byte[] raw = locator.readBytes(fileName);

      return expandBytes(raw);
   }

   /**
    * Load a file into an integer array (not good on memory consumption)
    */
   public static final int[] load(InputStream stream) throws IOException {
      byte[] raw = IOTools.readBytes(stream, true);

      return expandBytes(raw);
   }

   public static final int[] expandBytes(byte[] base) {
      int[] result = new int[base.length];

      for (int i = 0; i < base.length; i++) {
         byte r = base[i];
         // Java bytes are signed, so (byte)0xFF reads as -1 and is stored as 255.
         result[i] = (r >= 0) ? r : 256 + r;
      }

      return result;
   }

   /**
    * Tries the locator first, then the classpath, and rejects a result of the wrong size from
    * either source.
    */
   public static final int[] load(FileLocator locator, String fileName, int expectedFileSize,
         boolean dumpLoadTrace) throws IOException {
      int[] result;

      try {
         result = load(locator, fileName);
      } catch (IOException e) {
         // A name without a leading '/' resolves relative to this class's package.
         InputStream is = GeneralUtils.class.getResourceAsStream(fileName); // load from the jar / classpath

         if (is == null) {
            // The locator's original IOException is dropped here.
            throw new IOException("File not found:" + fileName);
         } else {
            result = GeneralUtils.load(is);
         }
      }

      if (result.length != expectedFileSize) {
         throw new IOException("Incorrect file size for '" + fileName + "', expecting " + expectedFileSize);
      }

      if (dumpLoadTrace) {
         System.out.println("Loaded:" + fileName);
         // Requires at least 128 values, or the dump starts at a negative index and throws.
         OutputUtils.dumpLastValues(16, result, 128);
         System.out.println("-----------------------");
      }

      return result;
   }
}
