/*
 * Turns resolved packrat parse elements into calls on peer objects, with one decoder class per
 * grammar shape. Each decoder ignores every callback except addSubNode at position 0, where it
 * reads the sub-element's tokens or type and forwards the value to its peer. When the value is
 * itself an object, member or array, the peer returns a child peer. The decoder then installs a
 * matching decoder on the sub-element through updateConstruction and calls end on the child. The
 * classes therefore recurse: ObjectDecoder hands members to ObjectMemberDecoder, which hands
 * nested objects to ObjectValueDecoder and nested arrays to ArrayDecoder_1.
 */
package shell.json.rat.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;

import shell.json.rat.peg.base.ArrayPatternPeer;
import shell.json.rat.peg.base.ObjectMemberPatternPeer;
import shell.json.rat.peg.base.ObjectPatternPeer;
import shell.json.rat.peg.base.ValuePeer;

public final class AllDecodersJSON
{
	/**
	 * Handles object elements: each member sub-node carries the member name as base argument token
	 * 0, which is where ObjectMemberReader stores it.
	 */
	public static final class ObjectDecoder implements NodeConstruction
	{
		private final ObjectPatternPeer peer_;

		public ObjectDecoder(ObjectPatternPeer peer)
		{
			peer_ = peer;
		}

		/**
		 * Extras and sub tokens carry nothing this decoder uses, so these callbacks do nothing;
		 * the same holds for every decoder in this class.
		 */
		@Override
		public final void addExtraInt(int position, int extraValue)
		{
		}

		@Override
		public final void addExtraError(int position, ErrorInfo errorInfo)
		{
		}

		@Override
		public final void addExtraMark(int position, BaseToken markToken)
		{
		}

		@Override
		public final void addExtraBoolean(int position, boolean extraValue)
		{
		}

		@Override
		public final void addExtraString(int position, String extraValue)
		{
		}

		@Override
		public final void addSubToken(int position, BaseToken subToken)
		{
		}

		@Override
		public final void addSubNode(int position, ResolvedPackratElement subElement)
		{
			// ObjectReader adds every member at position 0, so each matched member reaches this
			// case.
			switch (position)
			{
				case 0:
				{
					BaseToken objectName = subElement.getBaseArgumentToken(0);
					final ObjectMemberPatternPeer addedMember = peer_.addObjectMemberForMember(objectName.getStringValue(), objectName.getLineNumber(), objectName.getCharacterNumber());
					// When the peer returns null, no decoder is installed on the sub-element and
					// end is not called.
					if (addedMember != null)
					{
						subElement.updateConstruction(new ObjectMemberDecoder(addedMember));
						// end is called only after updateConstruction has returned, so the member
						// peer is closed after the decoder has been given the value sub-element.
						addedMember.end();
					}
					break;
				}
			}
		}
	}

	/**
	 * Handles one member's value: the sub-node at position 0 is the value element that
	 * ObjectMemberReader stored, and its type selects which peer method receives it.
	 */
	public static final class ObjectMemberDecoder implements NodeConstruction
	{
		private final shell.json.rat.peg.base.ObjectMemberPatternPeer peer_;

		public ObjectMemberDecoder(shell.json.rat.peg.base.ObjectMemberPatternPeer peer)
		{
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(int position, int extraValue)
		{
		}

		@Override
		public final void addExtraError(int position, ErrorInfo errorInfo)
		{
		}

		@Override
		public final void addExtraMark(int position, BaseToken markToken)
		{
		}

		@Override
		public final void addExtraBoolean(int position, boolean extraValue)
		{
		}

		@Override
		public final void addExtraString(int position, String extraValue)
		{
		}

		@Override
		public final void addSubToken(int position, BaseToken subToken)
		{
		}

		@Override
		public final void addSubNode(int position, ResolvedPackratElement subElement)
		{
			switch (position)
			{
				case 0:
				{
					// Type codes map 0 to string, 1 to double, 2 to long, 3 to object, 4 to array,
					// 5 to boolean and 6 to null. The checks are independent ifs, so exactly one
					// runs for a code in 0..6 and none runs for any other code.
					final int type = subElement.getType();
					if (type==0)
					{
						// Scalar values come from base argument token 0 together with its line and
						// character position.
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionStringValueOfValueForValue(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==1)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionNumberValueOfValueForValue(value.getDoubleValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==2)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionIntegerValueOfValueForValue(value.getLongValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==3)
					{
						// Objects get a child peer wrapped by ObjectValueDecoder, which expects
						// the object element at its own position 0.
						ValuePeer.ObjectValuePatternPeer addedSub = peer_.addOptionObjectValueOfValueForValue();
						if (addedSub != null)
						{
							subElement.updateConstruction(new ObjectValueDecoder(addedSub));
							addedSub.end();
						}
					}
					if (type==4)
					{
						// The array's size hint is general int 0 of the sub-element, or -1 if none
						// was stored. ArrayReader writes its element count into that slot, for
						// example 3 for [1,2,3].
						ValuePeer.ArrayPatternPeer addedSub = peer_.addOptionArrayOfValueForValue(subElement.getGeneralInt(0, -1));
						if (addedSub != null)
						{
							subElement.updateConstruction(new ArrayDecoder_1(addedSub));
							addedSub.end();
						}
					}
					if (type==5)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionBooleanOfValueForValue(value.getBooleanValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==6)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						// Null passes only the position; the token's value is not read.
						peer_.addOptionNullOfValueForValue(value.getLineNumber(), value.getCharacterNumber());
					}
					break;
				}
			}
		}
	}

	/**
	 * Uses the same value dispatch as ObjectMemberDecoder, but forwards each array element to an
	 * ArrayPatternPeer from the base package. ArrayReader adds every element at position 0, so
	 * this case runs once per element.
	 */
	public static final class ArrayDecoder implements NodeConstruction
	{
		private final shell.json.rat.peg.base.ArrayPatternPeer peer_;

		public ArrayDecoder(shell.json.rat.peg.base.ArrayPatternPeer peer)
		{
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(int position, int extraValue)
		{
		}

		@Override
		public final void addExtraError(int position, ErrorInfo errorInfo)
		{
		}

		@Override
		public final void addExtraMark(int position, BaseToken markToken)
		{
		}

		@Override
		public final void addExtraBoolean(int position, boolean extraValue)
		{
		}

		@Override
		public final void addExtraString(int position, String extraValue)
		{
		}

		@Override
		public final void addSubToken(int position, BaseToken subToken)
		{
		}

		@Override
		public final void addSubNode(int position, ResolvedPackratElement subElement)
		{
			switch (position)
			{
				case 0:
				{
					final int type = subElement.getType();
					if (type==0)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionStringValueOfValueForValue(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==1)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionNumberValueOfValueForValue(value.getDoubleValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==2)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionIntegerValueOfValueForValue(value.getLongValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==3)
					{
						ValuePeer.ObjectValuePatternPeer addedSub = peer_.addOptionObjectValueOfValueForValue();
						if (addedSub != null)
						{
							subElement.updateConstruction(new ObjectValueDecoder(addedSub));
							addedSub.end();
						}
					}
					if (type==4)
					{
						// Nested arrays switch to ArrayDecoder_1, which works on the ValuePeer
						// array peer type rather than this one.
						ValuePeer.ArrayPatternPeer addedSub = peer_.addOptionArrayOfValueForValue(subElement.getGeneralInt(0, -1));
						if (addedSub != null)
						{
							subElement.updateConstruction(new ArrayDecoder_1(addedSub));
							addedSub.end();
						}
					}
					if (type==5)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionBooleanOfValueForValue(value.getBooleanValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==6)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionNullOfValueForValue(value.getLineNumber(), value.getCharacterNumber());
					}
					break;
				}
			}
		}
	}

	/**
	 * Bridges a value that is an object: position 0 holds the object element, for which the peer
	 * creates an object peer decoded by ObjectDecoder.
	 */
	public static final class ObjectValueDecoder implements NodeConstruction
	{
		private final ValuePeer.ObjectValuePatternPeer peer_;

		public ObjectValueDecoder(ValuePeer.ObjectValuePatternPeer peer)
		{
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(int position, int extraValue)
		{
		}

		@Override
		public final void addExtraError(int position, ErrorInfo errorInfo)
		{
		}

		@Override
		public final void addExtraMark(int position, BaseToken markToken)
		{
		}

		@Override
		public final void addExtraBoolean(int position, boolean extraValue)
		{
		}

		@Override
		public final void addExtraString(int position, String extraValue)
		{
		}

		@Override
		public final void addSubToken(int position, BaseToken subToken)
		{
		}

		@Override
		public final void addSubNode(int position, ResolvedPackratElement subElement)
		{
			switch (position)
			{
				case 0:
				{
					final shell.json.rat.peg.base.ObjectPatternPeer addedSub = peer_.addObjectForValue();
					if (addedSub != null)
					{
						subElement.updateConstruction(new ObjectDecoder(addedSub));
						// As elsewhere, end follows updateConstruction, and neither runs when the
						// peer returns null.
						addedSub.end();
					}
					break;
				}
			}
		}
	}

	/**
	 * Decodes the elements of a nested array with the same type dispatch as ArrayDecoder; deeper
	 * arrays recurse into another ArrayDecoder_1.
	 */
	public static final class ArrayDecoder_1 implements NodeConstruction
	{
		private final ValuePeer.ArrayPatternPeer peer_;

		public ArrayDecoder_1(ValuePeer.ArrayPatternPeer peer)
		{
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(int position, int extraValue)
		{
		}

		@Override
		public final void addExtraError(int position, ErrorInfo errorInfo)
		{
		}

		@Override
		public final void addExtraMark(int position, BaseToken markToken)
		{
		}

		@Override
		public final void addExtraBoolean(int position, boolean extraValue)
		{
		}

		@Override
		public final void addExtraString(int position, String extraValue)
		{
		}

		@Override
		public final void addSubToken(int position, BaseToken subToken)
		{
		}

		@Override
		public final void addSubNode(int position, ResolvedPackratElement subElement)
		{
			switch (position)
			{
				case 0:
				{
					final int type = subElement.getType();
					if (type==0)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionStringValueOfValueForValue(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==1)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionNumberValueOfValueForValue(value.getDoubleValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==2)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionIntegerValueOfValueForValue(value.getLongValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==3)
					{
						ValuePeer.ObjectValuePatternPeer addedSub = peer_.addOptionObjectValueOfValueForValue();
						if (addedSub != null)
						{
							subElement.updateConstruction(new ObjectValueDecoder(addedSub));
							addedSub.end();
						}
					}
					if (type==4)
					{
						ValuePeer.ArrayPatternPeer addedSub = peer_.addOptionArrayOfValueForValue(subElement.getGeneralInt(0, -1));
						if (addedSub != null)
						{
							subElement.updateConstruction(new ArrayDecoder_1(addedSub));
							addedSub.end();
						}
					}
					if (type==5)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionBooleanOfValueForValue(value.getBooleanValue(), value.getLineNumber(), value.getCharacterNumber());
					}
					if (type==6)
					{
						BaseToken value = subElement.getBaseArgumentToken(0);
						peer_.addOptionNullOfValueForValue(value.getLineNumber(), value.getCharacterNumber());
					}
					break;
				}
			}
		}
	}
}
