package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JDataValuePeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructDataValuePeer;

public final class AllDecodersZenroren {

  /**
   * Passes the value sub-node of an int data pattern to its peer.
   */
  public static final class IntDataDecoder implements NodeConstruction {
    /**** VARIABLES ****/

    private final JStatementPeer.IntDataPatternPeer peer_;

    /**** CONSTRUCTORS ****/

    public IntDataDecoder(final JStatementPeer.IntDataPatternPeer peer) {
      peer_ = peer;
    }

    /**** CALLBACKS ****/

    public final void addExtraInt(final int code, final int value) {}

    public final void addExtraError(final int code, final ErrorInfo error) {}

    public final void addExtraMark(final int code, final BaseToken mark) {}

    public final void addExtraBoolean(final int code, final boolean value) {}

    public final void addExtraString(final int code, final String value) {}

    public final void addSubToken(final int index, final BaseToken element) {}

    public final void addSubNode(final int index, final ResolvedPackratElement element) {
      // Only sub-node index 0 carries the value; other indexes are ignored.
      switch (index) {
        case 0: {
          switch (element.getType()) {
            // Element type 0 is decoded as a block value and type 1 as a normal value; any other
            // type is ignored.
            case (int) 0:
              {
                // A null holder, or a null peer from createBlock, leaves this sub-node undecoded,
                // and end() is then never called.
                final JDataValuePeer.Indirect data1 = peer_.getJDataValueForValue();
                if (data1 != null) {
                  final JDataValuePeer.BlockPatternPeer peer = data1.createBlock();
                  if (peer != null) {
                    // The child decoder is attached before end() so that the block peer is filled
                    // from the sub-element before it is closed.
                    element.updateConstruction(new BlockDecoder(peer));
                    peer.end();
                  } // end if
                } // end if
                break;
              }
            case (int) 1:
              {
                final JDataValuePeer.Indirect data1 = peer_.getJDataValueForValue();
                if (data1 != null) {
                  final JDataValuePeer.NormalPatternPeer peer = data1.createNormal();
                  if (peer != null) {
                    // The normal peer is also filled by its sub-element before end() closes it.
                    element.updateConstruction(new NormalDecoder_1(peer));
                    peer.end();
                  } // end if
                } // end if
                break;
              }
            default:
              {
                break;
              }
          } // end switch
          break;
        }
        default:
          {
            break;
          }
      } // end switch
    }
  }

  /**
   * Passes the value of a struct data pattern to its peer.
   */
  public static final class StructDataDecoder implements NodeConstruction {
    /**** VARIABLES ****/

    private final JStatementPeer.StructDataPatternPeer peer_;

    /**** CONSTRUCTORS ****/

    public StructDataDecoder(final JStatementPeer.StructDataPatternPeer peer) {
      peer_ = peer;
    }

    /**** CALLBACKS ****/

    public final void addExtraInt(final int code, final int value) {}

    public final void addExtraError(final int code, final ErrorInfo error) {}

    public final void addExtraMark(final int code, final BaseToken mark) {}

    public final void addExtraBoolean(final int code, final boolean value) {}

    public final void addExtraString(final int code, final String value) {}

    public final void addSubToken(final int index, final BaseToken element) {}

    public final void addSubNode(final int index, final ResolvedPackratElement element) {
      switch (index) {
        case 0: {
          switch (element.getType()) {
            case (int) 0:
              {
                // A null holder leaves this value unbuilt, and the argument tokens are not read.
                final JStructDataValuePeer.Indirect data1 = peer_.getJStructDataValueForValue();
                if (data1 != null) {
                  // Arguments 0 and 1 are each passed as text, line and character, giving
                  // createNormal six values in that order.
                  final BaseToken arg1 = element.getBaseArgumentToken(0);
                  final BaseToken arg2 = element.getBaseArgumentToken(1);
                  data1.createNormal(
                      arg1.getStringValue(),
                      arg1.getLineNumber(),
                      arg1.getCharacterNumber(),
                      arg2.getStringValue(),
                      arg2.getLineNumber(),
                      arg2.getCharacterNumber());
                } // end if
                break;
              }
            default:
              {
                break;
              }
          } // end switch
          break;
        }
        default:
          {
            break;
          }
      } // end switch
    }
  }

  public static final class AssignmentDecoder_1 implements NodeConstruction {
    /**** VARIABLES ****/

    private final JStatementPeer.AssignmentPatternPeer peer_;

    /**** CONSTRUCTORS ****/

    public AssignmentDecoder_1(final JStatementPeer.AssignmentPatternPeer peer) {
      peer_ = peer;
    }

    /**** CALLBACKS ****/

    public final void addExtraInt(final int code, final int value) {}

    public final void addExtraError(final int code, final ErrorInfo error) {}

    public final void addExtraMark(final int code, final BaseToken mark) {}

    public final void addExtraBoolean(final int code, final boolean value) {}

    public final void addExtraString(final int code, final String value) {}

    public final void addSubToken(final int index, final BaseToken element) {}
  }

}
