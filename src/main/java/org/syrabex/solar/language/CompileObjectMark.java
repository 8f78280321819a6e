package org.syrabex.solar.language;

public interface CompileObjectMark
{
	static interface TypeUser
	{
		void setIsSourceBased(String fileName, int lineNumber, int characterNumber);
		void setIsUndefined();
		void setIsGeneral(Object info);
	}

	public String toSimpleString();

	public ParseContainerObject getRelatedParseObject();

	/**
	 * Compares this mark with another.
	 * @param other the mark to compare with
	 * @return negative/zero/positive indication
	 */
	public int compareTo(CompileObjectMark other);

	/**
	 * Creates a string reference to this mark.
	 * @return a string describing the mark
	 */
	public String createRefString();

	public void queryType(TypeUser target);

	/**
	 * Shared placeholder for a mark that has not been set. queryType reports it as undefined.
	 */
	public static final CompileObjectMark NULL_MARK = new CompileObjectMark()
	{
		public String toSimpleString()
		{
			return "NOT SET (NULL_MARK)";
		}

		public ParseContainerObject getRelatedParseObject()
		{
			// Returns a new object on every call, so two results are never the same instance.
			return new ParseContainerObject(0, null);
		}

		public int compareTo(CompileObjectMark other)
		{
			// Equal only to itself; compared with any other mark it returns -1.
			if (other == this)
				return 0;
			return -1;
		}

		public String createRefString()
		{
			return "NOT SET";
		}

		public void queryType(TypeUser target)
		{
			target.setIsUndefined();
		}
	};
}
