/*
 * Stores parse results keyed by a token index and a rule index, in an array kept sorted by token
 * and then by rule, so lookups can use binary search. setResult finds the insertion slot. It then
 * either overwrites an entry with the same key or shifts later entries right, and it grows the
 * array by a fixed step when full. Each entry holds an element, a tag string, or both. Lookups of
 * an absent key return null. The main method fills a small table and prints its contents and
 * lookups.
 */
package org.syrabex.taltavex.runtime;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;

/**
 * <p>
 * Element table kept as an array sorted by token index, then rule index, searched by binary lookup.
 * </p>
 */
public class BinaryLookupElementTable implements ElementTableInterface
{
	/**
	 * Only the first numberOfElements_ slots are in use, and they stay sorted by compare order.
	 */
	private ElementStore[] currentElements_;
	private int numberOfElements_;
	private int capacity_;
	private final int sizeIncrease_;
	
	private final int numberOfTokens_;
	
	public BinaryLookupElementTable(int numberOfTokens, int sizeIncrease)
	{
		numberOfTokens_ = numberOfTokens;
		sizeIncrease_ = sizeIncrease;
		
		// Initial capacity is half the token count rounded up: 12 tokens give 6 slots. Later
		// growth adds sizeIncrease_ slots at a time.
		capacity_ = (numberOfTokens + 1 ) / 2;
		currentElements_ = new ElementStore[capacity_];
		numberOfElements_ = 0;
	}
	
	public String toString()
	{
		return "(" + numberOfElements_ + "/" + numberOfTokens_ + ")[" + StringUtils.toString(currentElements_) + "]";
	}
	
	public PackratElement getResult(int tokenIndex, int ruleIndex)
	{
		ElementStore found = this.getResultSearch(tokenIndex, ruleIndex, 0, numberOfElements_);
		
		if ( found == null )
		{
			return null;
		}
		else
		{
			return found.getElementBase();
		}
	}
	
	public String getResultTag(int tokenIndex, int ruleIndex)
	{
		ElementStore found = this.getResultSearch(tokenIndex, ruleIndex, 0, numberOfElements_);
		
		if ( found == null )
		{
			return null;
		}
		else
		{
			return found.getTag();
		}
	}
	
	/**
	 * Searches the slots from lowIndex up to, but not including, highIndexPlusOne. Because compare
	 * returns stored minus query, a negative result means the match lies to the right. When the
	 * stored key is larger, the search continues over slots 0 to midIndex.
	 */
	public ElementStore getResultSearch(int tokenIndex, int ruleIndex, int lowIndex, int highIndexPlusOne)
	{
		if ( lowIndex == highIndexPlusOne )
		{
			return null;
		}
		
		int midIndex = (lowIndex + highIndexPlusOne) >>> 1;
		
		ElementStore element = currentElements_[midIndex];
		
		int diff = element.compare(tokenIndex, ruleIndex);
		if ( diff < 0 )
		{
			return getResultSearch(tokenIndex, ruleIndex, midIndex + 1, highIndexPlusOne);
		}
		else if ( diff > 0 )
		{
			return getResultSearch(tokenIndex, ruleIndex, 0, midIndex);
		}
		else
		{
			return element;
		}
	}
	
	/**
	 * Returns where a key belongs: the index of an equal entry, or the first index whose entry is
	 * larger. For keys (0,0),(1,0) and query (0,2), the midpoint (1,0) is larger, so the range
	 * narrows to slot 0. (0,0) is smaller, giving index 1.
	 */
	private int getResultSearchInsertIndex(int tokenIndex, int ruleIndex, int lowIndex, int highIndexPlusOne)
	{
		if ( lowIndex == highIndexPlusOne )
		{
			return lowIndex;
		}
		
		int midIndex = (lowIndex + highIndexPlusOne) >>> 1;
		
		// With a single candidate slot left, the key belongs either at that slot or right after
		// it.
		if ( midIndex == lowIndex )
		{
			ElementStore element = currentElements_[lowIndex];
			if ( element == null )
			{
				return lowIndex;
			}
			
			int diff = element.compare(tokenIndex, ruleIndex);
			if ( diff < 0 )
			{
				return highIndexPlusOne;
			}
			else
			{
				return lowIndex;
			}
		}
		
		ElementStore element = currentElements_[midIndex];
		
		int diff = element.compare(tokenIndex, ruleIndex);
		if ( diff < 0 )
		{
			return getResultSearchInsertIndex(tokenIndex, ruleIndex, midIndex + 1, highIndexPlusOne);
		}
		else
		{
			return getResultSearchInsertIndex(tokenIndex, ruleIndex, 0, midIndex);
		}
	}
	
	public void setResult(int tokenIndex, int ruleIndex, PackratElement e)
	{
		this.setResultBase(tokenIndex, ruleIndex, e, null);
	}
	
	public void setResult(int tokenIndex, int ruleIndex, String tag)
	{
		this.setResultBase(tokenIndex, ruleIndex, null, tag);
	}
	
	public void setResultBase(int tokenIndex, int ruleIndex, PackratElement e, String tag)
	{
		ElementStore newElement = new ElementStore(e, tokenIndex, ruleIndex, tag);
		
		// Three cases follow: append at the end, update an entry with the same key, or shift later
		// entries right by one to open the slot. Every path ends by writing newElement into that
		// slot.
		int insertionIndex = getResultSearchInsertIndex(tokenIndex, ruleIndex, 0, numberOfElements_);
		
		if ( insertionIndex == numberOfElements_ )
		{
			// Appending only needs room for one more slot; no entries move.
			if ( numberOfElements_ == capacity_ )
			{
				int newCapacity = capacity_ + sizeIncrease_;
				
				ElementStore[] newElements = new ElementStore[newCapacity];
				System.arraycopy(currentElements_, 0, newElements, 0, capacity_);
				
				currentElements_ = newElements;
				capacity_ = newCapacity;
			}
			
			++numberOfElements_;
		}
		else
		{
			ElementStore currentElement = currentElements_[insertionIndex];
			if ( currentElement.compare(tokenIndex, ruleIndex) == 0 )
			{
				currentElements_[insertionIndex].replaceWith(e, tag);
			}
			else
			{
				ElementStore[] currentElements = currentElements_;
				// When the array is full, copying into the larger array opens the gap in the same
				// pass.
				if ( numberOfElements_ == capacity_ )
				{
					int newCapacity = capacity_ + sizeIncrease_;
					
					ElementStore[] newElements = new ElementStore[newCapacity];
					System.arraycopy(currentElements, 0, newElements, 0, insertionIndex);
					System.arraycopy(currentElements, insertionIndex, newElements, insertionIndex + 1, numberOfElements_ - insertionIndex);
					
					currentElements_ = newElements;
					
					capacity_ = newCapacity;
				}
				else
				{
					// arraycopy copies overlapping ranges as if through a temporary copy, so
					// shifting right within one array keeps every entry.
					System.arraycopy(currentElements, insertionIndex, currentElements, insertionIndex + 1, numberOfElements_ - insertionIndex);
				}
				
				++numberOfElements_;
			}
		}
		
		currentElements_[insertionIndex] = newElement;
	}
	
	private static final class ElementStore
	{
		private final int ruleIndex_;
		private final int tokenIndex_;
		
		private PackratElement elementBase_;
		private String tag_;
		
		public ElementStore(PackratElement elementBase, int tokenIndex, int ruleIndex, String tag)
		{
			elementBase_ = elementBase;
			tokenIndex_ = tokenIndex;
			ruleIndex_ = ruleIndex;
			
			tag_ = tag;
		}
		
		public void replaceWith(PackratElement element, String tag)
		{
			elementBase_ = element;
			tag_ = tag;
		}
		
		public String toString()
		{
			return "(" + tokenIndex_ + "," + ruleIndex_ + "):" + ( tag_ == null ? "[NO TAG]" : tag_ );
		}
		
		/**
		 * Orders by token index first, then by rule index; a negative result means this entry
		 * sorts before the query key. For example, stored (1,0) against query (0,2) gives 1.
		 */
		public int compare(int queryTokenIndex, int queryRuleIndex)
		{
			int tokenDiff = tokenIndex_ - queryTokenIndex;
			if ( tokenDiff == 0 )
			{
				return ruleIndex_ - queryRuleIndex;
			}
			else
			{
				return tokenDiff;
			}
		}
		
		public final PackratElement getElementBase()
		{
			return elementBase_;
		}
		
		public String getTag()
		{
			return tag_;
		}
	}
	
	/**
	 * Inserts keys out of order, such as (0,2) between (0,0) and (1,0). The seventh insert grows
	 * the table past its initial 6 slots to 9. The table and some lookups are printed along the
	 * way.
	 */
	public static final void main(String[] args)
	{
		BinaryLookupElementTable table = new BinaryLookupElementTable(12, 3);
		
		table.setResult(0, 0, "A");
		Debug.println(table);
		table.setResult(1, 0, "B");
		Debug.println(table);
		table.setResult(1, 2, "C");
		Debug.println(table);
		table.setResult(0, 2, "A2");
		Debug.println(table);
		Debug.println(new Object[] { "B?:", table.getResultTag(1, 0) });
		Debug.println(new Object[] { "A2:", table.getResultTag(0, 2) });
		Debug.println(new Object[] { "C?:", table.getResultTag(1, 2) });
		table.setResult(0, 3, "A3");
		Debug.println(table);
		Debug.println(new Object[] { "B?:", table.getResultTag(1, 0) });
		Debug.println(new Object[] { "A2:", table.getResultTag(0, 2) });
		Debug.println(new Object[] { "C?:", table.getResultTag(1, 2) });
		table.setResult(2, 0, "D");
		Debug.println(table);
		table.setResult(1, 1, "B2");
		Debug.println(table);
		Debug.println(new Object[] { "B?:", table.getResultTag(1, 0) });
		Debug.println(new Object[] { "A2:", table.getResultTag(0, 2) });
		Debug.println(new Object[] { "C?:", table.getResultTag(1, 2) });
	}
}
