/*
 * Holds an index and tag like ShellGUID and is created directly, parsed from index:tag text, or
 * obtained from ShellGUID.toRef. Matching works across both classes and compares tags with a
 * null-tolerant check, and a ref counts as unset when it is the shared NOT_SET instance or carries
 * index -1.
 */
package shell.base;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ShellGUIDRef
{
   public final static ShellGUIDRef NOT_SET = new ShellGUIDRef(-1, null);
   public final static ShellGUIDRef getNotSet()
   {
      return NOT_SET;
   }


   private final long index_;
   private final String tag_;

   public final static char UID_TAG_DIVIDER = ':';

   public ShellGUIDRef(long index, String tag)
   {
      index_ = index;
      tag_ = tag;
   }

   public String toString()
   {
      return toStringVersion();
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

   public long getIndex()
   {
      return index_;
   }

   public String getTag()
   {
      return tag_;
   }


   public String toStringVersion()
   {
      return index_+":"+tag_;
   }

   public static ShellGUIDRef createFromString(String value)
   {
      return createFromString(value, null);
   }

   public static ShellGUIDRef createFromString(String value, ShellGUIDRef failValue)
   {
      // Unlike ShellGUID, text without a colon returns failValue; -1 before the colon returns
      // NOT_SET, and an unparsable index returns failValue, which is null through the one-argument
      // overload.
      int indexOfColon = value.indexOf(':');

      if (0 > indexOfColon)
      {
         Debug.println("Problem reading GUID:"+value);
         return failValue;
      }

      try
      {
         long index = Long.parseLong(value.substring(0,indexOfColon));

         if (-1 == index)
            return NOT_SET;

         return new ShellGUIDRef(index, value.substring(indexOfColon+1));
      }
      catch (NumberFormatException e)
      {
         Debug.println("Problem reading GUID index:"+value);
      }

      return failValue;
   }

   public boolean isMatches(long queryIndex, String queryTag)
   {
      // The identity test lets a null tag match a null query tag; otherwise equals decides, so 5:a
      // matches (5, a) but not (5, null).
      if ((queryIndex == index_) && ((tag_ == queryTag) || ((null != tag_) && tag_.equals(queryTag))))
         return true;

      return false;
   }

   public boolean isMatches(ShellGUID guid)
   {
      if ((null != guid) && (guid.isMatches(this.index_, this.tag_)))
         return true;

      return false;
   }

   public boolean isMatches(ShellGUIDRef other)
   {
      if ((null != other) && (other.index_ == this.index_))
         if ((tag_ == other.tag_) || ((null != tag_) && tag_.equals(other.tag_)))
            return true;

      return false;
   }

   public final static boolean isMatches(ShellGUIDRef ref, ShellGUID uid)
   {
      // Two nulls count as a match; a null ref against a real uid, or a ref against a null uid,
      // does not.
      if (ref == null)
      {
         if (uid == null)
            return true;

         return false;
      }

      return ref.isMatches(uid);
   }

   public boolean isSet()
   {
      if (NOT_SET == this)
         return false;

      if (index_ == -1)
         return false;

      return true;
   }

   public boolean isNotSet()
   {
      // True for NOT_SET and for any other ref with index -1, the exact inverse of isSet.
      if ((NOT_SET != this) && (index_ != -1))
         return false;

      return true;
   }
}
