/*
 * Growable array of primitive doubles in which size_ counts the live elements at the front of
 * store_ and store_.length is the capacity. Adding grows store_ through increaseArray, which by
 * default doubles it, and removal only moves size_ or shifts elements, so storage never shrinks.
 * The clustering methods repeatedly take the smallest or largest value among the indexes still in
 * an InSetLookup, drop every index within epsilon of it, and record either that value or an
 * ordinal per index.
 */
package org.syrabex.solar.general;

public final class DoubleVector {

	private double[] store_ ;
	private int size_ ;
	/**
	 * Growth step used only after setDoubleSize(false).
	 */
	private final int sizeIncrease_ = 100 ;
	private boolean doubleSize_ = true ;

	public DoubleVector() {
		this( 100 ) ;
	}
	
	public DoubleVector( final double[] initialContents ) {
		// size_ equals the capacity here, so the next add always grows the array.
		store_ = SUtils.getCopy( initialContents ) ;
		size_ = store_.length ;
	}

	/**
	 * size_ stays 0; initialSize is capacity only.
	 */
	public DoubleVector( final int initialSize ) {
		store_ = new double[initialSize] ;
	}
	
	/**
	 * Returns negative infinity when no index in range is in the set.
	 */
	public double getMax( final InSetLookup indexesToExamine ) {
		double v = Double.NEGATIVE_INFINITY ;
		for( int i = 0 ; i < size_ ; i ++ ) {
			if( indexesToExamine.isInSet( i ) ) {
				v = Math.max( v , store_[i] ) ;
			}
		}
		return v ;
	}

	public double getMin( final InSetLookup indexesToExamine ) {
		double v = Double.POSITIVE_INFINITY ;
		for( int i = 0 ; i < size_ ; i ++ ) {
			if( indexesToExamine.isInSet( i ) ) {
				v = Math.min( v , store_[i] ) ;
			}
		}
		return v ;
	}

	/**
	 * Tests the open interval (center - epsilon, center + epsilon); with epsilon 0 even value ==
	 * center fails.
	 */
	private static final boolean isInRange( 
		final double value , final double center , final double epsilon ) {
		
		final double diff = value - center ;
		if( diff < 0 ) {
			if( diff > - epsilon ) {
				return true ;
			}
			return false ;
		}
		if( diff < epsilon ) {
			return true ;
		}
		return false ;
	}

	public void removeInRangeIndexesFromSet(
		final double center , final double epsilon , final InSetLookup indexes ) {
	
		for( int i = 0 ; i < size_ ; i ++ ) {
			if( indexes.isInSet( i ) ) {
				if( isInRange( store_[i] , center , epsilon ) ) {
					indexes.removeValue( i ) ;
				}
			}
		}
	}

	public void markAndRemoveInRangeIndexesFromSet(
		final double center , final double epsilon , final InSetLookup indexes , 
		final int[] markArray , final int markValue ) {
		
		for( int i = 0 ; i < size_ ; i ++ ) {
			if( indexes.isInSet( i ) ) {
				if( isInRange( store_[i] , center , epsilon ) ) {
					indexes.removeValue( i ) ;
					markArray[i] = markValue ;
				}
			}
		}
	}

	/**
	 * Each cluster is represented by its extreme value, not its mean: {1.0, 1.05, 2.0} with
	 * epsilon 0.1 ascending takes 1.0, removes 1.0 and 1.05, then takes 2.0, giving {1.0, 2.0}.
	 * epsilon must be positive, since otherwise the chosen value itself is never removed and the
	 * loop does not end.
	 */
	public DoubleVector getUnique( final double epsilon , final boolean sortAscending ) {
		final InSetLookup left = new InSetLookup( size_ , true ) ;
		final DoubleVector result = new DoubleVector() ;
		while ( ! left.isEmpty() ) {
			final double c = sortAscending ? getMin( left ) : getMax( left );
			removeInRangeIndexesFromSet( c , epsilon , left);
			result.addElement( c );
		}
		return result;
	}

	/**
	 * ordinalArray needs at least size_ slots; each index gets the position of its cluster in the
	 * result.
	 */
	public DoubleVector getUnique( final double epsilon , final boolean sortAscending , final int[] ordinalArray) {
		final InSetLookup left = new InSetLookup( size_ , true ) ;
		final DoubleVector result = new DoubleVector() ;
		int ordinal = 0 ;
		while( ! left.isEmpty() ) {
			final double c = sortAscending ? getMin( left ) : getMax( left );
			markAndRemoveInRangeIndexesFromSet( c , epsilon , left , ordinalArray , ordinal ) ;
			result.addElement( c );
			ordinal ++ ;
		}
		return result;
	}
	
	public int[] getOrdinals( final double epsilon , final boolean sortAscending ) {
		return getOrdinals( epsilon , sortAscending , null ) ;
	}

	/**
	 * Example: {4, 1, 3, 5, 2, 1, 1, 3} with epsilon 0.5 ascending gives {3, 0, 2, 4, 1, 0, 0, 2}.
	 * When ordinalTimeStore is given, the representative of ordinal k is appended to it k-th.
	 */
	public int[] getOrdinals( final double epsilon , final boolean sortAscending , final DoubleVector ordinalTimeStore ) {
		final InSetLookup left = new InSetLookup( size_ , true ) ;
		int ordinal = 0 ;
		final int[] result = new int[size_] ;
		while( ! left.isEmpty() ) {
			final double c = sortAscending ? getMin( left ) : getMax( left );
			markAndRemoveInRangeIndexesFromSet( c , epsilon , left , result , ordinal ) ;
			if( ordinalTimeStore != null ) {
				ordinalTimeStore.addElement( c ) ;
			}
			ordinal ++ ;
		}
		return result;
	}
	
	public void removeAllElements() {
		size_ = 0 ;
	}

	public int size() {
		return size_;
	}
	
	private void increaseArray() {
		// New capacity is at least size_ + 1, so a zero-length store still grows: doubling 100
		// gives 200, while the additive mode gives 200 too, then 300.
		final double[] newStore = new double[ Math.max( size_ + 1 , doubleSize_ ? store_.length * 2 : ( store_.length + sizeIncrease_ ) )] ;
		// size_ has already been incremented by the caller, so the copy is capped at the old
		// length.
		System.arraycopy( store_ , 0 , newStore , 0 , Math.min( size_ , store_.length ) ) ;
	  store_ = newStore ;
	}

	private void shift( final int sourceStart , final int destStart , final int length ) {
		System.arraycopy( store_ , sourceStart , store_ , destStart , length ) ;
	}
	
	public void setDoubleSize( final boolean value ) {
	  doubleSize_ = value ;
	}
	
	public void addElement( final double element ) {
		final int newIndex = size_ ;
	  size_ ++ ;
	  // Growing at size_ == length keeps one spare slot; add2 relies on increaseArray's size_ + 1
	  // minimum to fit both values.
	  if( size_ >= store_.length ) {
	  	increaseArray() ;
	  }
	  store_[newIndex] = element ;
	}
	
	public double getLast() {
		return store_[size_ - 1] ;
	}
	
	public double getSecondLast() {
		return store_[size_ - 2] ;
	}
	
	public void add2( final double first , final double second ) {
		final int newIndex = size_ ;
		size_ += 2 ;
		if( size_ >= store_.length ) {
	  	increaseArray() ;
	  }
		store_[newIndex] = first ;
		store_[newIndex + 1] = second ; 
	}
	
	public double elementAt( final int index ) {
		return store_[index] ;
	}
	
	public double get( final int index ) {
		return store_[index] ;
	}
	
	public double removeLastElement() {		
		if( size_ != 0 ) {			
			size_ -- ;
		}
		// Reads after decrementing, so the removed element is returned, and size_ never drops
		// below zero.
		return store_[size_] ;
	}
	
	public boolean isLastEqual( final double value ) {
		if( size_ == 0 ) {
			return false ;
		}
		if( store_[size_ - 1] == value ) {
			return true ;
		}
		return false ;
	}

	public boolean isLast2Equal( final double secondLastQuery , final double lastQuery ) {
		final int size = size_ ;
		if( size < 2 ) {
			return false ;
		}
		final double[] store = store_ ;
		if(
			store[size - 2] == secondLastQuery && 
			store[size - 1] == lastQuery ) {
			
			return true ;
		}
		return false ;
	}
	
	public double removeElement( final int index ) {
		final double result = store_[index] ;
		size_ -- ;
		// Moves the tail left by one; the stale copy past size_ is left in place.
		shift( index + 1 , index , size_ - index ) ;
		return result ;
	}
	
	public double getTotal() {
		double total = 0 ;
		for( int i = 0 ; i < size_ ; i ++ ) {
			total += store_[i] ;
		}
		return total ;
	}
	
	public void insertElement( final int index , final double element ) {
		// Grows before shifting: with {a, b, c}, inserting x at 1 makes size 4, shifts b and c
		// right to give {a, b, b, c}, then writes x to give {a, x, b, c}.
		size_ ++ ;
		if( size_ >= store_.length ) {
			increaseArray() ;
		}
		shift( index , index + 1 , size_ - index - 1 ) ;
		store_[index] = element ;
	}
	
	public double[] getAsArray() {
		// Returns a trimmed copy, so later changes to the vector do not affect it.
		final double[] ds = new double[size_] ;
		System.arraycopy( store_ , 0 , ds , 0 , size_ ) ;
		return ds ;
	}
	
	public static final void main( final String[] args ) {
		new DoubleVector( new double[] { 4 , 1 , 3 , 5 , 2 , 1 , 1 , 3 } ) ;
	}

	public boolean isNotEmpty() {
	 if( size_ != 0 ) {
	  return true;
	 }
	 return false;
	}
	
	public boolean isEmpty() {
	 if( size_ == 0 ) {
	  return true;
	 }
	 return false;
	}
}
