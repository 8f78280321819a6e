/*
 * Builds text in a growable char array, where only the first size_ characters are content, and
 * reads it back as a String, a parsed value or a writer output. Every append reserves room through
 * ensureSpace before writing, then advances size_. Most methods return this so calls can be
 * chained. A null handed to a text append becomes a null word. clear keeps the array, so a cleared
 * buffer is refilled without reallocating.
 */
package org.syrabex.solar.general;

import java.io.PrintWriter;

public class SimpleStringBuffer {
   /**
    * Maps a value 0 to 15 to its uppercase hex digit; the hex appends mask each nibble with 0x0F,
    * so the index always stays in range.
    */
   public static final char HEX_LOOKUP[] = new char[] {
      '0',
      '1',
      '2',
      '3',
      '4',
      '5',
      '6',
      '7',
      '8',
      '9',
      'A',
      'B',
      'C',
      'D',
      'E',
      'F',
   };
   public static final String CRLF = new String(new char[]{'\r','\n'});
   /**
    * Backing array, usually longer than the content; characters at size_ and beyond are not part
    * of it.
    */
   private char[] buffer_;
   /**
    * Count of used characters, which is also the index the next append writes to.
    */
   private int size_;
   /**
    * Counts enlargements since the last doubling and cycles 1, 0, 1, 0 as ensureSpace grows the
    * array; clear does not reset it.
    */
   private int enlargeCount_ = 0;
   private static final int DOUBLE_TRIGGER_COUNT = 2;
   public SimpleStringBuffer() {
      this(100);
   }
   /**
    * The shortfall is passed on to ensureSpace only when the free tail of the array, its length
    * minus size_, is smaller than requested.
    */
   public void ensureBufferSpace(int requiredBuffer) {
      final int currentExcess = buffer_.length - size_;
      if(currentExcess < requiredBuffer) {
         ensureSpace(requiredBuffer - currentExcess);
      }
   }
   /**
    * A capacity of zero works because the first append grows the array; a negative capacity throws
    * NegativeArraySizeException.
    */
   public SimpleStringBuffer(int initialCapacity) {
      buffer_ = new char[initialCapacity];
      size_ = 0;
   }

   public boolean isEmpty() {
      if(size_ == 0) {
         return true;
      } else {
         return false;
      }
   }
   public boolean isNotEmpty() {
      if(size_ != 0) {
         return true;
      } else {
         return false;
      }
   }
   /**
    * An empty buffer returns false instead of reading index -1.
    */
   public boolean isEndsWith(char c) {
      if(size_ == 0) {
         return false;
      } else if(buffer_[size_ - 1] == c) {
         return true;
      } else {
         return false;
      }
   }
   /**
    * Writes only the content, not the unused tail of the array, and does not flush the writer.
    */
   public void printTo(PrintWriter pw) {
      pw.write(buffer_, 0, size_);
   }
   /**
    * Grows the array when size_ plus the extra count reaches or passes its length, copying the
    * content across. The new length is exactly the needed capacity, except that every second
    * growth doubles it. With length 100 and size 95, adding 10 gives 105. A later single char
    * needs 106; that is the second growth, so the array becomes 212.
    */
   private final void ensureSpace(int requiredAdditionalCapcity) {
      int requiredCapcity = size_ + requiredAdditionalCapcity;
      if(requiredCapcity >= buffer_.length) {
         // every second enlargement doubles the required capacity
         enlargeCount_++;
         if(enlargeCount_ == DOUBLE_TRIGGER_COUNT) {
            enlargeCount_ = 0;
            requiredCapcity *= 2;
         }
         char newBuffer[] = new char[requiredCapcity];
         System.arraycopy(buffer_, 0, newBuffer, 0, size_);
         buffer_ = newBuffer;
      }
   }
   public SimpleStringBuffer appendWindowsNL() {
      return append(CRLF);
   }
   public SimpleStringBuffer appendUnixNL() {
      return append('\n');
   }
   /**
    * Lowercases only the first character and copies the rest unchanged, so Name becomes name; null
    * appends the word null and an empty string appends nothing.
    */
   public SimpleStringBuffer appendDecapitalised(String s) {
      if(s == null) {
         return append("null");
      }
      final int sLength = s.length();
      if(sLength == 0) {
         return this;
      }
      ensureSpace(sLength);
      buffer_[size_++] = Character.toLowerCase(s.charAt(0));
      for(int i = 1; i < sLength; i++) {
         buffer_[size_++] = s.charAt(i);
      }
      return this;
   }
   /**
    * Uppercases only the first character, so name becomes Name; null appends Null.
    */
   public SimpleStringBuffer appendCapitalised(String s) {
      if(s == null) {
         return append("Null");
      }
      final int sLength = s.length();
      if(sLength == 0) {
         return this;
      }
      ensureSpace(sLength);
      buffer_[size_++] = Character.toUpperCase(s.charAt(0));
      for(int i = 1; i < sLength; i++) {
         buffer_[size_++] = s.charAt(i);
      }
      return this;
   }
   /**
    * Uppercases every character; null appends NULL.
    */
   public SimpleStringBuffer appendAllCaps(String s) {
      if(s == null) {
         return append("NULL");
      }
      final int sLength = s.length();
      if(sLength == 0) {
         return this;
      }
      ensureSpace(sLength);
      for(int i = 0; i < sLength; i++) {
         buffer_[size_++] = Character.toUpperCase(s.charAt(i));
      }
      return this;
   }
   public SimpleStringBuffer append(char c) {
      return appendChar(c);
   }
   /**
    * Writes count copies through a local index and moves size_ forward once at the end, so
    * repeatAppend('-', 3) appends ---.
    */
   public SimpleStringBuffer repeatAppend(char c, int count) {
      ensureSpace(count);
      int size = size_;
      for(int i = count; i > 0; i--) {
         buffer_[size++] = c;
      }
      size_ += count;
      return this;
   }
   /**Blindly use given character, it will be printed EVEN if it is a newline*/
   public SimpleStringBuffer appendChar(char c) {
      ensureSpace(1);
      buffer_[size_++] = c;
      return this;
   }
   /**
    * Appends the same single line feed as appendUnixNL, through the String overload.
    */
   public SimpleStringBuffer newline() {
      return append("\n");
   }
   /**
    * The divider goes between elements, never before the first or after the last, so a, b, c with
    * a comma gives a,b,c. Elements go through append(Object), so a null element writes null.
    */
   public <Type> SimpleStringBuffer appendArray(Type[] a, String divider) {
      for(int i = 0; i < a.length; i++) {
         this.append(a[i]);
         if(i != a.length - 1) {
            this.append(divider);
         }
      }
      return this;
   }
   public SimpleStringBuffer append(Object o) {
      if(o == null) {
         o = "null";
      }
      String s = o.toString();
      final int sLength = s.length();
      ensureSpace(sLength);
      for(int i = 0; i < sLength; i++) {
         buffer_[size_++] = s.charAt(i);
      }
      return this;
   }
   /**
    * Appends the low 8 bits as two uppercase hex digits, high nibble first; higher bits are
    * ignored, so 0x1AB gives AB.
    */
   public SimpleStringBuffer appendHEXString8(int value) {
      append(HEX_LOOKUP[(value >> 4) & 0x0F]);
      append(HEX_LOOKUP[(value      ) & 0x0F]);
      return this;
   }
   /**
    * Appends the low 16 bits as four hex digits, most significant first, so 0x12345 gives 2345.
    */
   public final SimpleStringBuffer appendHEXString16(int value) {
      append(HEX_LOOKUP[(value >> 12) & 0x0F]);
      append(HEX_LOOKUP[(value >>  8) & 0x0F]);
      append(HEX_LOOKUP[(value >>  4) & 0x0F]);
      append(HEX_LOOKUP[(value      ) & 0x0F]);
      return this;
   }
   /**
    * Each argument goes through append(Object) in order, so primitives arrive boxed and print with
    * their toString.
    */
   public SimpleStringBuffer appends(Object...os) {
      for(Object o : os) {
         this.append(o);
      }
      return this;
   }
   public SimpleStringBuffer append(String s) {
      if(s == null) {
         s = "null";
      }
      final int sLength = s.length();
      ensureSpace(sLength);
      for(int i = 0; i < sLength; i++) {
         buffer_[size_++] = s.charAt(i);
      }
      return this;
   }
   /**
    * Copies length characters straight from the source buffer's array, starting at startIndex;
    * System.arraycopy throws if that range runs off the source array.
    */
   public SimpleStringBuffer appendFromBuffer(SimpleStringBuffer sourceBuffer, int startIndex, int length) {
      ensureSpace(length);
      System.arraycopy(sourceBuffer.buffer_, startIndex, buffer_, size_, length);
      size_ += length;
      return this;
   }
   /**Start and endPlusOne please!*/
   public SimpleStringBuffer append(String s, int start, int endPlusOne) {
      if(s == null) {
         s = "null";
      }
      final int sLength = endPlusOne - start;
      ensureSpace(sLength);
      for(int i = start; i < endPlusOne; i++) {
         buffer_[size_++] = s.charAt(i);
      }
      return this;
   }
   public SimpleStringBuffer tab() {
      append('\t');
      return this;
   }
   public SimpleStringBuffer space() {
      append(' ');
      return this;
   }
   /**
    * The int and double overloads pass through appendInt and appendDouble, which append the
    * String.valueOf text, such as -12 or 1.5.
    */
   public SimpleStringBuffer append(int value) {
      return appendInt(value);
   }
   public SimpleStringBuffer appendInt(int value) {
      return append(String.valueOf(value));
   }
   public SimpleStringBuffer appendBoolean(boolean value) {
      return append(((value) ? "true" : "false"));
   }
   public SimpleStringBuffer appendLong(long value) {
      return append(String.valueOf(value));
   }
   public SimpleStringBuffer append(double value) {
      return appendDouble(value);
   }
   public SimpleStringBuffer appendDouble(double value) {
      return append(String.valueOf(value));
   }
   /**
    * Writes a backslash escape for line feed, carriage return, tab, both quote marks and the
    * backslash itself, so a line feed becomes a backslash followed by n; other characters pass
    * through unchanged.
    */
   public SimpleStringBuffer appendEscaped(char c) {
      switch(c) {
         case '\n':
            append("\\n");
            break;
         case '\r':
            append("\\r");
            break;
         case '\t':
            append("\\t");
            break;
         case '\'':
            append("\\\'");
            break;
         case '\"':
            append("\\\"");
            break;
         case '\\':
            append("\\\\");
            break;
         default:
            append(c);
            break;
      }
      return this;
   }
   /**
    * A null text throws NullPointerException at text.length() and is not replaced by the word
    * null.
    */
   public SimpleStringBuffer appendEscaped(String text) {
      final int length = text.length();
      for(int i = 0; i < length; i++) {
         char c = text.charAt(i);
         appendEscaped(c);
      }
      return this;
   }
   /**
    * Number of characters held, not the array capacity.
    */
   public int length() {
      return size_;
   }
   /**
    * Creates a copy of the buffer contents, so is rather expensive!
    */
   @Override
   public String toString() {
      return new String(buffer_, 0, size_);
   }
   /**
    * Parses the whole content; a non-numeric or padded text makes Integer.parseInt throw
    * NumberFormatException.
    */
   public int toInt() {
      return Integer.parseInt(toString());
   }
   public double toDouble() {
      return Double.parseDouble(toString());
   }
   /**
    * Boolean.parseBoolean gives true only for the text true in any letter case, so an empty buffer
    * gives false.
    */
   public boolean toBoolean() {
      return Boolean.parseBoolean(toString());
   }
   /**
    * The second argument is a length, not an end index; the typed parsers below read the same
    * start-and-length slice.
    */
   public String toString(int start, int length) {
      return substring(start, length);
   }
   public int toInt(int start, int length) {
      return Integer.parseInt(toString(start, length));
   }
   public double toDouble(int start, int length) {
      return Double.parseDouble(toString(start, length));
   }
   public long toLong(int start, int length) {
      return Long.parseLong(toString(start, length));
   }
   public boolean toBoolean(int start, int length) {
      return Boolean.parseBoolean(toString(start, length));
   }
   public String getSubString(int start, int length) {
      return substring(start, length);
   }
   /**
    * Rejects a slice that ends past size_ and reports start plus length as the bad index. With 5
    * characters held, substring(3, 3) throws for index 6.
    */
   public String substring(int start, int length) {
      if(start + length > size_) {
         throw new ArrayIndexOutOfBoundsException(start + length);
      }
      return new String(buffer_, start, length);
   }
   /**
    * Turns the signed byte into 0 to 255 before formatting, so -1 becomes 255 and prints FF.
    */
   public SimpleStringBuffer appendUnsignedByteHex(byte b) {
      int v = b < 0 ? b + 0x100 : b;
      appendHEXString8(v);
      return this;
   }
   /**
    * Appends two hex digits per byte with no separator, so 1 and -16 give 01F0.
    */
   public SimpleStringBuffer appendUnsignedBytesHex(byte b[]) {
      for(int i = 0; i < b.length; i++) {
         byte b2 = b[i];
         int v = b2 < 0 ? b2 + 0x100 : b2;
         appendHEXString8(v);
      }
      return this;
   }
   /**
    * The index is checked against size_, not the array length, so characters past the content
    * cannot be read.
    */
   public char charAt(int index) {
      if(index < 0 || index >= size_) {
         throw new ArrayIndexOutOfBoundsException(index);
      }
      return buffer_[index];
   }
   /**
    * Keeps the array and its capacity, so refilling does not reallocate.
    */
   public void clear() {
      size_ = 0;
   }
   /**
    * Appends abc, clears, appends ab and reads back the two-character slice from index 0.
    */
   public static void main(String args[]) {
      SimpleStringBuffer test = new SimpleStringBuffer();
      test.append('a');
      test.append('b');
      test.append('c');
      Debug.println("Test:", test);
      test.clear();
      test.append('a');
      test.append('b');
      Debug.println("Test2:", test.toString(0, 2));
   }
}
