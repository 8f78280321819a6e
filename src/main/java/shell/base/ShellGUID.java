/*
 * Identifies an item by a numeric index plus a text tag and converts it to and from the text form
 * index:tag, such as 12:Moo. The shared NOT_SET instance, index -1 with a null tag, marks an
 * absent id and is recognised by identity. toRef builds a ShellGUIDRef with the same fields once
 * and reuses it, and the isMatches overloads compare index and tag against raw values, refs,
 * encoded strings or other ids.
 */
package shell.base;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ShellGUID
{
   public final static ShellGUID NOT_SET = new ShellGUID(-1, null);
   public final static ShellGUID getNotSet()
   {
      return NOT_SET;
   }


   private final long index_;
   private final String tag_;
   /**
    * Filled lazily by toRef and then returned on every later call.
    */
   private ShellGUIDRef ref_;

   public final static char UID_TAG_DIVIDER = ':';

   public ShellGUID(long index, String tag)
   {
      index_ = index;
      tag_ = tag;
   }

   public long getIndex()
   {
      return index_;
   }

   public String getTag()
   {
      return tag_;
   }

   public String toString()
   {
      return toStringVersion();
   }

   public String toStringVersion()
   {
      // NOT_SET prints as -1:null here, while both appendTo methods print -1:[NOTSET].
      return index_+":"+tag_;
   }

   public final static ShellGUID createFromString(String value)
   {
      return createFromString(value, null);
   }

   /**
    * Writes the id in double quotes, such as "12:Moo"; the SimpleStringBuffer overload below
    * writes it unquoted.
    */
   public void appendTo(PrettyPrinter sb)
   {
      sb.pchar('"');
      sb.plong(index_);
      sb.pchar(':');

      if (NOT_SET == this)
         sb.print("[NOTSET]");
      else
         sb.print(tag_);

      sb.pchar('"');
   }

   public void appendTo(SimpleStringBuffer sb)
   {
      sb.appendLong(index_);
      sb.appendChar(':');

      if (NOT_SET == this)
         sb.append("[NOTSET]");
      else
         sb.append(tag_);
   }

   public ShellGUIDRef toRef()
   {
      if (NOT_SET == this)
         return ShellGUIDRef.NOT_SET;

      if (ref_ == null)
         ref_ = new ShellGUIDRef(index_, tag_);

      return ref_;
   }

   public final static ShellGUID createFromString(String value, ShellGUID failValue)
   {
      // The string is split at the first colon, so 3:a:b gives index 3 and tag a:b; with no colon
      // NOT_SET is returned, not failValue, while an unparsable index such as x:Moo or :Moo
      // returns failValue.
      int indexOfColon = value.indexOf(':');

      if (0 > indexOfColon)
      {
         Debug.println("Problem reading GUID:"+value);
         return NOT_SET;
      }

      try
      {
         long index = Long.parseLong(value.substring(0,indexOfColon));

         // An index of -1 maps to the shared NOT_SET instance whatever the tag, so identity checks
         // against NOT_SET still hold.
         if (-1 == index)
            return NOT_SET;

         return new ShellGUID(index, value.substring(indexOfColon+1));
      }
      catch (NumberFormatException e)
      {
         Debug.println("Problem reading GUID index:"+value);
      }

      return failValue;
   }

   public boolean isMatches(long queryIndex, String queryTag)
   {
      if ((queryIndex == index_) && (tag_ == null ? queryTag == null : tag_.equals(queryTag)))
         return true;

      return false;
   }

   public boolean isMatches(ShellGUIDRef guid)
   {
      return guid.isMatches(this.index_, this.tag_);
   }

   public boolean isMatches(String encoded)
   {
      int indexOfColon = encoded.indexOf(':');

      if (0 > indexOfColon)
      {
         Debug.println("Problem reading GUID index:"+encoded);
         return false;
      }

      try
      {
         long index = Long.parseLong(encoded.substring(0,indexOfColon));
         if (index != this.index_)
            return false;

         String tag = encoded.substring(indexOfColon+1);
         // A null tag on this id never matches here, since the parsed tag is always a string.
         return tag.equals(tag_);
      }
      catch (NumberFormatException e)
      {
         Debug.println("Problem reading GUID index:"+encoded);
      }

      return false;
   }

   public boolean isMatches(ShellGUID other)
   {
      if (other.index_ == this.index_)
         if (tag_ == null ? other.tag_ == null : tag_.equals(other.tag_))
            return true;

      return false;
   }

   public boolean isNotSet()
   {
      // Only the NOT_SET instance counts; a separate id built with index -1 returns false here and
      // also false from isSet.
      if (NOT_SET == this)
         return true;

      return false;
   }

   public boolean isSet()
   {
      if (NOT_SET == this)
         return false;

      if (index_ == -1)
         return false;

      return true;
   }

   public static final void main(String[] args)
   {
      long index = 12;
      char c = ':';
      String tag = "Moo";

      String v = "12:Moo";

      Debug.println("Test:"+v);
   }
}
