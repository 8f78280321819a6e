package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JPackagePathElementPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.MLStatementPeer;

/**
 * Holds the NodeConstruction decoders that turn resolved packrat nodes into calls on peer objects.
 * Each decoder wraps one peer and reacts only to the callbacks it needs. The other callbacks are
 * left empty, so those values are discarded.
 */
public final class AllDecodersZenroren {

  /**
   * Decodes an ML statement. Its single sub-node picks one of five patterns, and each pattern
   * reports the text and position of its first argument token.
   */
  public static final class MLDecoder implements NodeConstruction {
    private final JStatementPeer.MLPatternPeer peer_;

    public MLDecoder(JStatementPeer.MLPatternPeer peer) {
      this.peer_ = peer;
    }

    /**
     * Extra ints, errors, marks, booleans and strings, and direct sub-tokens, are all ignored by
     * this decoder.
     */
    public final void addExtraInt(int index, int number) {
    }

    public final void addExtraError(int index, ErrorInfo info) {
    }

    public final void addExtraMark(int index, BaseToken tokenMark) {
    }

    public final void addExtraBoolean(int index, boolean b) {
    }

    public final void addExtraString(int index, String str) {
    }

    public final void addSubToken(int index, BaseToken token) {
    }

    /**
     * Only the sub-node at index 0 is decoded. Its type code picks which pattern to build, and a
     * type code with no branch below does nothing. Every branch asks the peer for the Indirect
     * again, and a null Indirect means the sub-node is dropped.
     */
    public final void addSubNode(int index, ResolvedPackratElement node) {
      // Sub-nodes at any index other than 0 are ignored, so a pattern carrying extra sub-nodes
      // adds nothing here.
      if (index == 0) {
        final int type = node.getType();
        if (type == 0) {
          final MLStatementPeer.Indirect indirect = peer_
              .getMLStatementForStatement();
          if (indirect != null) {
            // Types 0 to 4 each expect an argument token at slot 0, whose text and line/character
            // position are passed on.
            final BaseToken token = node.getBaseArgumentToken(0);
            final MLStatementPeer.ImmediatePatternPeer child = indirect
                .createImmediate(token.getStringValue(),
                    token.getLineNumber(), token.getCharacterNumber());
            if (child != null) {
              // The node gets a decoder for the new child before child.end() is called. Keep this
              // order, so the node is given its decoder while the child is still open.
              node.updateConstruction(new ImmediateDecoder(child));
              child.end();
            }
          }
        }
        if (type == 1) {
          final MLStatementPeer.Indirect indirect = peer_
              .getMLStatementForStatement();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final MLStatementPeer.IndirectIndexedPatternPeer child = indirect
                .createIndirectIndexed(token.getStringValue(),
                    token.getLineNumber(), token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new IndirectIndexedDecoder(child));
              child.end();
            }
          }
        }
        if (type == 2) {
          final MLStatementPeer.Indirect indirect = peer_
              .getMLStatementForStatement();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final MLStatementPeer.DoublePatternPeer child = indirect
                .createDouble(token.getStringValue(),
                    token.getLineNumber(), token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new DoubleDecoder(child));
              child.end();
            }
          }
        }
        if (type == 3) {
          final MLStatementPeer.Indirect indirect = peer_
              .getMLStatementForStatement();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final MLStatementPeer.SinglePatternPeer child = indirect
                .createSingle(token.getStringValue(),
                    token.getLineNumber(), token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new SingleDecoder(child));
              child.end();
            }
          }
        }
        // Type 4 only calls createImplied. There is no child and no decoder, so nothing under this
        // node is decoded further.
        if (type == 4) {
          final MLStatementPeer.Indirect indirect = peer_
              .getMLStatementForStatement();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            indirect.createImplied(token.getStringValue(),
                token.getLineNumber(), token.getCharacterNumber());
          }
        }
      }
    }
  }

  /**
   * Decodes the body of a block. Each sub-node at index 0 becomes one statement on the peer's
   * Indirect. Branches that return a child peer give the node a matching decoder, so that
   * statement's parts are decoded in turn.
   */
  public static final class BlockDecoder_1 implements NodeConstruction {
    private final JStatementPeer.BlockPatternPeer peer_;

    public BlockDecoder_1(JStatementPeer.BlockPatternPeer peer) {
      this.peer_ = peer;
    }

    /**
     * All of these callbacks are deliberately empty. Block statements get their data only through
     * addSubNode.
     */
    public final void addExtraInt(int index, int number) {
    }

    public final void addExtraError(int index, ErrorInfo info) {
    }

    public final void addExtraMark(int index, BaseToken tokenMark) {
    }

    public final void addExtraBoolean(int index, boolean b) {
    }

    public final void addExtraString(int index, String str) {
    }

    public final void addSubToken(int index, BaseToken token) {
    }

    /**
     * Same dispatch as MLDecoder, over type codes 0 to 33. Each test is a separate if, but type is
     * a single int, so at most one branch runs per call.
     */
    public final void addSubNode(int index, ResolvedPackratElement node) {
      if (index == 0) {
        final int type = node.getType();
        // Type 0 builds a struct definition block. The node is used only to attach the decoder,
        // and none of its tokens are read.
        if (type == 0) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final JStatementPeer.StructDefBlockPatternPeer child = indirect
                .createStructDefBlock();
            if (child != null) {
              // StructDefBlock is built with no token arguments, so this branch needs no argument
              // token on the node.
              node
                  .updateConstruction(new StructDefBlockDecoder(child));
              child.end();
            }
          }
        }
        if (type == 1) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            // Only the position of the first token is passed, not its text. The second token
            // supplies both its text and its position. Types 5 and 11 follow the same shape.
            final BaseToken token1 = node.getBaseArgumentToken(0);
            final BaseToken token2 = node.getBaseArgumentToken(1);
            // This call returns no child, so the node gets no decoder and anything nested under it
            // is not passed on from here.
            indirect.createInlineRequest(token1.getLineNumber(),
                token1.getCharacterNumber(),
                token2.getStringValue(), token2.getLineNumber(),
                token2.getCharacterNumber());
          }
        }
        if (type == 2) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final JStatementPeer.FunctionDefBlockPatternPeer child = indirect
                .createFunctionDefBlock();
            if (child != null) {
              node.updateConstruction(new FunctionDefBlockDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 3) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final JStatementPeer.DesignBlockPatternPeer child = indirect
                .createDesignBlock();
            if (child != null) {
              node.updateConstruction(new DesignBlockDecoder(child));
              child.end();
            }
          }
        }
        if (type == 4) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final JStatementPeer.AdjustBlockPatternPeer child = indirect
                .createAdjustBlock();
            if (child != null) {
              node.updateConstruction(new AdjustBlockDecoder(child));
              child.end();
            }
          }
        }
        if (type == 5) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token1 = node.getBaseArgumentToken(0);
            final BaseToken token2 = node.getBaseArgumentToken(1);
            // Same token layout as type 1, but a child is returned, so the subroutine body can be
            // decoded through SubroutineDefDecoder.
            final JStatementPeer.SubroutineDefPatternPeer child = indirect
                .createSubroutineDef(token1.getLineNumber(),
                    token1.getCharacterNumber(),
                    token2.getStringValue(), token2.getLineNumber(),
                    token2.getCharacterNumber());
            if (child != null) {
              node
                  .updateConstruction(new SubroutineDefDecoder(child));
              child.end();
            }
          }
        }
        if (type == 6) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token1 = node.getBaseArgumentToken(0);
            final BaseToken token2 = node.getBaseArgumentToken(1);
            final BaseToken token3 = node.getBaseArgumentToken(2);
            // Type 6 expects three argument tokens, at slots 0 to 2, and passes text and position
            // for each.
            indirect.createExternDesignBlock(token1.getStringValue(),
                token1.getLineNumber(), token1.getCharacterNumber(),
                token2.getStringValue(), token2.getLineNumber(),
                token2.getCharacterNumber(),
                token3.getStringValue(), token3.getLineNumber(),
                token3.getCharacterNumber());
          }
        }
        if (type == 7) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.IfElsePatternPeer child = indirect
                .createIfElse(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new IfElseDecoder(child));
              child.end();
            }
          }
        }
        if (type == 8) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.IfPatternPeer child = indirect.createIf(
                token.getLineNumber(), token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new IfDecoder(child));
              child.end();
            }
          }
        }
        if (type == 9) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.RepeatPatternPeer child = indirect
                .createRepeat(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new RepeatDecoder(child));
              child.end();
            }
          }
        }
        if (type == 10) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.WhilePatternPeer child = indirect
                .createWhile(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new WhileDecoder(child));
              child.end();
            }
          }
        }
        if (type == 11) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token1 = node.getBaseArgumentToken(0);
            final BaseToken token2 = node.getBaseArgumentToken(1);
            final JStatementPeer.ForOverPatternPeer child = indirect
                .createForOver(token1.getLineNumber(),
                    token1.getCharacterNumber(),
                    token2.getStringValue(), token2.getLineNumber(),
                    token2.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new ForOverDecoder(child));
              child.end();
            }
          }
        }
        if (type == 12) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.ForNormalPatternPeer child = indirect
                .createForNormal(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new ForNormalDecoder(child));
              child.end();
            }
          }
        }
        if (type == 13) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.OnTypePatternPeer child = indirect
                .createOnType(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new OnTypeDecoder(child));
              child.end();
            }
          }
        }
        if (type == 14) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.RepeatUntilPatternPeer child = indirect
                .createRepeatUntil(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new RepeatUntilDecoder(child));
              child.end();
            }
          }
        }
        if (type == 15) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            // Break, label and CPU declarations each create their statement at once, without a
            // child. Only the token at slot 0 is read.
            indirect.createBreakSimple(token.getLineNumber(),
                token.getCharacterNumber());
          }
        }
        if (type == 16) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.LocalDeclarationPatternPeer child = indirect
                .createLocalDeclaration(node
                    .getGeneralBoolean(0, false),
                    token.getStringValue(), token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new LocalDeclarationDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 17) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.LocalDefinePatternPeer child = indirect
                .createLocalDefine(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new LocalDefineDecoder(child));
              child.end();
            }
          }
        }
        if (type == 18) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            // Local labels and plain labels pass the token text as well as its position. The CPU
            // declarations after them pass only the position.
            indirect.createLocalLabelDef(token.getStringValue(),
                token.getLineNumber(), token.getCharacterNumber());
          }
        }
        if (type == 19) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            indirect.createLabelDef(token.getStringValue(),
                token.getLineNumber(), token.getCharacterNumber());
          }
        }
        if (type == 20) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.OrgDeclarationPatternPeer child = indirect
                .createOrgDeclaration(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new OrgDeclarationDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 21) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            indirect.createCPU6502Declaration(token.getLineNumber(),
                token.getCharacterNumber());
          }
        }
        if (type == 22) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            indirect.createCPUAVR5Declaration(token.getLineNumber(),
                token.getCharacterNumber());
          }
        }
        if (type == 23) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            indirect.createCPUPIC16Declaration(token.getLineNumber(),
                token.getCharacterNumber());
          }
        }
        if (type == 24) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.OpAssignOperationPatternPeer child = indirect
                .createOpAssignOperation(token.getStringValue(),
                    token.getLineNumber(), token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new OpAssignOperationDecoder_1(
                  child));
              child.end();
            }
          }
        }
        if (type == 25) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.ByteDataPatternPeer child = indirect
                .createByteData(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new ByteDataDecoder(child));
              child.end();
            }
          }
        }
        if (type == 26) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.ShortDataPatternPeer child = indirect
                .createShortData(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new ShortDataDecoder(child));
              child.end();
            }
          }
        }
        if (type == 27) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.IntDataPatternPeer child = indirect
                .createIntData(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new IntDataDecoder(child));
              child.end();
            }
          }
        }
        if (type == 28) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.StructDataPatternPeer child = indirect
                .createStructData(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new StructDataDecoder(child));
              child.end();
            }
          }
        }
        if (type == 29) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token = node.getBaseArgumentToken(0);
            final JStatementPeer.AssignmentPatternPeer child = indirect
                .createAssignment(token.getLineNumber(),
                    token.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new AssignmentDecoder_1(child));
              child.end();
            }
          }
        }
        if (type == 30) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            final BaseToken token1 = node.getBaseArgumentToken(0);
            final JStatementPeer.FunctionCallPatternPeer child = indirect
                .createFunctionCall(node.getGeneralBoolean(0, false),
                    token1.getStringValue(), token1.getLineNumber(),
                    token1.getCharacterNumber());
            if (child != null) {
              node.updateConstruction(new FunctionCallDecoder_1(child));
              child.end();
            }
          }
        }
        if (type == 31) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            // A statement of type 31 opens an ML pattern, whose own sub-node is decoded by
            // MLDecoder.
            final JStatementPeer.MLPatternPeer child = indirect
                .createML();
            if (child != null) {
              node.updateConstruction(new MLDecoder(child));
              child.end();
            }
          }
        }
        if (type == 32) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            // Type 32 nests a block inside a block by giving the node another BlockDecoder_1, so
            // nesting depth follows the input.
            final JStatementPeer.BlockPatternPeer child = indirect
                .createBlock();
            if (child != null) {
              node.updateConstruction(new BlockDecoder_1(child));
              child.end();
            }
          }
        }
        if (type == 33) {
          final JStatementPeer.Indirect indirect = peer_
              .getJStatementForStatements();
          if (indirect != null) {
            // The extra semicolon takes no token and no position, and it creates no child.
            indirect.createExtraSemiColon();
          }
        }
      }
    }
  }

  /**
   * Collects the parts of a package path. Each decoded element adds at most one component to the
   * peer.
   */
  public static final class JPackagePathElementDecoder implements
      NodeConstruction {
    private final JPackagePathElementPatternPeer peer_;

    public JPackagePathElementDecoder(JPackagePathElementPatternPeer peer) {
      this.peer_ = peer;
    }

    public final void addExtraInt(int index, int number) {
    }

    public final void addExtraError(int index, ErrorInfo info) {
    }

    public final void addExtraMark(int index, BaseToken tokenMark) {
    }

    public final void addExtraBoolean(int index, boolean b) {
    }

    public final void addExtraString(int index, String str) {
    }

    public final void addSubToken(int index, BaseToken token) {
      // Only the sub-token at index 0 is used. Its text is added as one component, so a path made
      // of several elements grows one component per element.
      if (index == 0) {
        peer_.addComponent(token.getStringValue());
      }
    }

    /**
     * Sub-nodes are ignored, so anything nested inside a path element adds nothing to the path.
     */
    public final void addSubNode(int index, ResolvedPackratElement node) {
    }
  }
}
