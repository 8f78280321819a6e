/*
 * Collects the statements of one zenroren source block as chunks and compiles them in two passes
 * over the same ordered list. During parsing, each create method appends a chunk and usually
 * returns a peer that the parser then fills. Positions become adjusted error outputs, and
 * expression blocks are made for the CPU current at that moment. resolutionPass gives each chunk
 * an availability index and registers labels, functions and designs first. It then resolves the
 * chunks in order, with the shared place_ field holding the index of the chunk being resolved.
 * buildPass asks each chunk in the same order to add its build statements, and nested bodies are
 * separate JStatementBlock instances with their own chunk list and place_.
 */
package org.syrabex.zenroren.compiling;

import java.lang.reflect.Proxy;

import org.syrabex.zenroren.build.BlockStatement;
import org.syrabex.zenroren.build.BuildDesignVariableJStatement;
import org.syrabex.zenroren.build.CreateLabelValueJStatement;
import org.syrabex.zenroren.build.CreateDelayedLocalVariableJStatement;
import org.syrabex.zenroren.build.JBAllocateStructData;
import org.syrabex.zenroren.build.CreateLocalVariableJStatement;
import org.syrabex.zenroren.build.JBAssignmentTargetI;
import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoAssignment;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBForOverStatement;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBGeneralFunction;
import org.syrabex.zenroren.build.JBGeneralFunctionCall;
import org.syrabex.zenroren.build.JBGroupClassHandler;
import org.syrabex.zenroren.build.JBParameterBuilderI;
import org.syrabex.zenroren.build.JBParameterGeneralBuilder;
import org.syrabex.zenroren.build.JBIfElseStatement;
import org.syrabex.zenroren.build.JBIfStatement;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBOnGroupClassVariable;
import org.syrabex.zenroren.build.JBOnGroupStatement;
import org.syrabex.zenroren.build.JBRepeatCountStatement;
import org.syrabex.zenroren.build.JBStatementI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.JBWhileStatement;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JIntExpressionUserI;
import org.syrabex.zenroren.build.SetLabelValueJStatement;
import org.syrabex.zenroren.build.SetOrgJStatement;
import org.syrabex.zenroren.cpu.CPU6502Setup;
import org.syrabex.zenroren.cpu.CPUAVRSetup;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JExpressionBlock;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.JRegisterTargetI;
import org.syrabex.zenroren.expression.StandardJExpressions;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.index.FunctionIndex;
import org.syrabex.zenroren.index.ScopeIndex;
import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.memory.ByteMarkI;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.taltavex.peg.base.AdjustDesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.FunctionDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.FunctionParameterDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JDataValuePeer;
import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructDataValuePeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.LocalDefineStructDataPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JTypePeer;
import org.syrabex.zenroren.taltavex.peg.base.MLStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.OnTypeElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.VariableReferencePeer;
import org.syrabex.zenroren.struct.StructDef;
import org.syrabex.zenroren.struct.StructFieldDef;
import org.syrabex.zenroren.types.JTypeBlock;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.GDelayedValueUser;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * The statements of one block of zenroren source, in order. The parser adds them through
 * JStatementPeer.Indirect; resolutionPass registers labels and variables and resolves names;
 * buildPass turns them into build statements. A CPU declaration sets the CPU for the statements
 * after it in this block and in the blocks nested in them.
 */
public class JStatementBlock implements JStatementPeer.Indirect {

	/**
	 * Base error output of the block: at() derives positioned outputs from it, and several nested
	 * blocks (for-over bodies, on handlers) are created with it as their base.
	 */
	private final ErrorOutput error_;
	/**
	 * Chunks in source order; both passes walk this list front to back, and a chunk's position
	 * here matches its slot in the places array of resolutionPass.
	 */
	private final SimpleVector<CodeChunkI> chunks_ = new SimpleVector<CodeChunkI>();
	/**
	 * The CPU for statements parsed from now on. It is read when an expression block, ML
	 * statement, nested block or inline request is created, so a later CPU declaration does not
	 * change chunks already made.
	 */
	private CPUDetailsI cpu_;

	public JStatementBlock(ErrorOutput error, CPUDetailsI cpu, ResolutionEnvironmentI creationEnvironment) {
		error_ = error;
		cpu_ = cpu;
	}

	/**
	 * Each statement gets its place in order first, and the labels and functions are registered
	 * then, so a statement can refer to a label or function further on.
	 */
	public void resolutionPass(ResolutionEnvironmentI environment) {
		// One availability index per chunk, taken from the environment in chunk order, so the
		// indexes follow the order of the statements.
		final AvailabilityIndex[] places = new AvailabilityIndex[chunks_.size()];
		for (int i = 0; i < places.length; i++) {
			places[i] = environment.getNextAvailabilityIndex();
			// Labels are registered with their own index in this first loop, before any chunk
			// resolves, so a statement earlier in the block can already refer to a label defined
			// after it.
			if (chunks_.get(i) instanceof LabelChunk) {
				((LabelChunk) chunks_.get(i)).register(environment, places[i]);
			}
			// Functions are registered in the same loop, so a call placed above its definition
			// still finds the function when it resolves.
			if (chunks_.get(i) instanceof FunctionDef) {
				((FunctionDef) chunks_.get(i)).register(environment);
			}
			// A design is registered and also fully resolved here, ahead of every other chunk of
			// the block.
			if (chunks_.get(i) instanceof DesignChunk) {
				((DesignChunk) chunks_.get(i)).register(environment);
			}
		}
		// place_ is set before each chunk resolves because the chunk code reads it as the
		// availability of its expressions and new variables; once the next chunk starts, the value
		// is gone, so chunks that need it later copy it.
		for (int i = 0; i < places.length; i++) {
			place_ = places[i];
			chunks_.get(i).resolutionPass(environment);
		}
	}

	/** The place of the statement being resolved. */
	private AvailabilityIndex place_ = AvailabilityIndex.IMMEDIATE;

	public void buildPass(BuildEnvironmentI environment) {
		// Build follows chunk order, so the build statements come out in the order of the source.
		for (int i = 0; i < chunks_.size(); i++) {
			chunks_.get(i).buildPass(environment);
		}
	}

	private final ErrorOutput at(int line, int character) {
		// Each construct keeps its own positioned output, so its messages point at its line and
		// character.
		return error_.createAdjusted(line, character);
	}

	private final JExpressionBlock expression(ErrorOutput error) {
		// Reads cpu_ at the time of the call, so only expressions created after a CPU declaration
		// use the new CPU.
		return new JExpressionBlock(error, cpu_);
	}

	/**
	 * The parser drops a construct whose peer is null, so the error is what tells the user.
	 */
	private final void unsupported(String what, ErrorOutput error) {
		// For example, a break statement reports "break is not supported by this compiler".
		error.generalSemanticError(what + " is not supported by this compiler");
	}

	// ------------------------------------------------------------------ CPU, org, labels

	@Override
	public void createCPU6502Declaration(int line, int character) {
		// Only switches cpu_ and adds no chunk; the change reaches later statements through the
		// CPU they capture when they are created.
		cpu_ = CPU6502Setup.CPU_INSTANCE;
	}

	@Override
	public void createCPUAVR5Declaration(int line, int character) {
		cpu_ = CPUAVRSetup.CPU_INSTANCE;
	}

	@Override
	public void createCPUPIC16Declaration(int line, int character) {
		// A PIC16 declaration leaves cpu_ as it was and only reports the error.
		unsupported("The PIC16 CPU", at(line, character));
	}

	@Override
	public JStatementPeer.OrgDeclarationPatternPeer createOrgDeclaration(int line, int character) {
		final ErrorOutput error = at(line, character);
		// The value expression is filled by the parser through the returned peer and later
		// resolved and built by the chunk below.
		final JExpressionBlock value = expression(error);
		chunks_.add(new CodeChunkI() {
			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				// place_ here is the index of this org chunk, since resolutionPass sets it just
				// before calling.
				value.resolutionPass(environment, place_);
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				// The org value is built as an int, with 0 as the default when no int can be
				// built.
				environment.addStatement(new SetOrgJStatement(value.buildIntValueX(environment, 0), error.createParseMark()));
			}
		});
		return new JStatementPeer.OrgDeclarationPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForValue() {
				return value;
			}
		};
	}

	@Override
	public void createLabelDef(String name, int line, int character) {
		// A plain label: false is passed on as the local flag to registerLabel.
		chunks_.add(new LabelChunk(name, false, at(line, character)));
	}

	@Override
	public void createLocalLabelDef(String name, int line, int character) {
		// A local label: true is passed on as the local flag to registerLabel.
		chunks_.add(new LabelChunk(name, true, at(line, character)));
	}

	/**
	 * A label is created empty when its scope starts, so a reference before it waits for the
	 * value, and gets the current address where it stands.
	 */
	private static final class LabelChunk implements CodeChunkI {
		private final String name_;
		private final boolean isLocal_;
		private final ErrorOutput error_;
		/**
		 * Set by register, shared with the label's LocalVariable, and used by both build
		 * statements.
		 */
		private VariableIndex index_;
		/**
		 * The scope current at registration; buildPass puts the label's creation at that scope's
		 * start.
		 */
		private ScopeIndex scope_;

		LabelChunk(String name, boolean isLocal, ErrorOutput error) {
			name_ = name;
			isLocal_ = isLocal;
			error_ = error;
		}

		/**
		 * Empty because register already did the work in the first loop of the enclosing
		 * resolutionPass.
		 */
		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
		}

		void register(ResolutionEnvironmentI environment, AvailabilityIndex availability) {
			// A label is a constant of the address type with its chunk's place as availability;
			// being of that type makes LocalVariable treat it as a label and give delayed
			// references.
			final LocalVariable label = new LocalVariable(name_, StandardJTypes.ADDRESS_UINT_TYPE, true, availability);
			// The returned index is stored both in the chunk and in the variable, since the build
			// statements and every reference use it.
			index_ = label.index_ = environment.registerLabel(name_, label, isLocal_, availability, "label", error_);
			scope_ = environment.getScopeIndex();
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// Creation is added at the start of the label's scope, so the label exists, still
			// waiting, before any statement of that scope refers to it.
			environment.addScopeStartStatement(new CreateLabelValueJStatement(name_, index_), scope_);
			// Set at this point of the output, so the label takes the address reached where it
			// stands.
			environment.addStatement(new SetLabelValueJStatement(name_, index_, error_.createParseMark()));
		}
	}

	// ------------------------------------------------------------------ machine code

	@Override
	public JStatementPeer.MLPatternPeer createML() {
		// The ML chunk is added before the parser says which form it has; the create call for that
		// form fills it in.
		final ML ml = new ML();
		chunks_.add(ml);
		return ml;
	}

	private final class ML implements JStatementPeer.MLPatternPeer, MLStatementPeer.Indirect, CodeChunkI {
		/**
		 * Captured when the statement is created, so a later CPU declaration in the block does not
		 * change this instruction.
		 */
		private final CPUDetailsI cpu_ = JStatementBlock.this.cpu_;
		private String opName_;
		/**
		 * Starts as the block's output and is replaced by the positioned one once set records the
		 * form.
		 */
		private ErrorOutput error_ = JStatementBlock.this.error_;
		/**
		 * 0 implied, 1 immediate, 2 single, 3 double, 4 indirect indexed; buildPass chooses the
		 * CPU handler by it.
		 */
		private int form_;
		private JExpressionBlock first_;
		private JExpressionBlock second_;
		private AvailabilityIndex availability_;

		@Override
		public void end() {
		}

		@Override
		public MLStatementPeer.Indirect getMLStatementForStatement() {
			return this;
		}

		/**
		 * Records form, mnemonic and position, and makes the first operand expression, which the
		 * caller hands to the parser.
		 */
		private JExpressionBlock set(int form, String token, int line, int character) {
			form_ = form;
			opName_ = token;
			error_ = at(line, character);
			return first_ = new JExpressionBlock(error_, cpu_);
		}

		@Override
		public void createImplied(String token, int line, int character) {
			set(0, token, line, character);
			// An implied instruction has no operand, so the expression made by set is dropped and
			// neither pass touches it.
			first_ = null;
		}

		@Override
		public MLStatementPeer.ImmediatePatternPeer createImmediate(String token, int line, int character) {
			final JExpressionBlock value = set(1, token, line, character);
			return new MLStatementPeer.ImmediatePatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForValue() {
					return value;
				}
			};
		}

		@Override
		public MLStatementPeer.SinglePatternPeer createSingle(String token, int line, int character) {
			final JExpressionBlock value = set(2, token, line, character);
			return new MLStatementPeer.SinglePatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForValue() {
					return value;
				}
			};
		}

		@Override
		public MLStatementPeer.DoublePatternPeer createDouble(String token, int line, int character) {
			final JExpressionBlock first = set(3, token, line, character);
			// The second operand shares the instruction's positioned error output and captured
			// CPU.
			second_ = new JExpressionBlock(error_, cpu_);
			return new MLStatementPeer.DoublePatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForFirst() {
					return first;
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForSecond() {
					return second_;
				}
			};
		}

		@Override
		public MLStatementPeer.IndirectIndexedPatternPeer createIndirectIndexed(String token, int line, int character) {
			final JExpressionBlock address = set(4, token, line, character);
			// The index expression is kept in second_ and reaches the handler after the address.
			second_ = new JExpressionBlock(error_, cpu_);
			return new MLStatementPeer.IndirectIndexedPatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForAddress() {
					return address;
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForIndex() {
					return second_;
				}
			};
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			// Copied now so buildPass can hand it to the CPU handler after place_ has moved on to
			// other chunks.
			availability_ = place_;
			// Only the operands the chosen form created are resolved; the others are null.
			if (first_ != null) {
				first_.resolutionPass(environment, place_);
			}
			if (second_ != null) {
				second_.resolutionPass(environment, place_);
			}
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// Handlers are looked up by the lower-case mnemonic, so "LDA" and "lda" find the same
			// one.
			final String op = opName_.toLowerCase();
			try {
				switch (form_) {
					case 0:
						cpu_.getImpliedHandler(op).doBuild(environment);
						break;
					case 1:
						cpu_.getImmediateHandler(op).doBuild(environment, first_, availability_);
						break;
					case 2:
						cpu_.getSingleHandler(op).doBuild(environment, first_, availability_);
						break;
					case 3:
						cpu_.getDoubleHandler(op).doBuild(environment, first_, second_, availability_);
						break;
					default:
						// Form 4 also gets a parse mark, which its handler receives for its own
						// reports.
						cpu_.getIndirectIndexedHandler(op).doBuild(environment, first_, second_, availability_, error_.createParseMark());
						break;
				}
			}
			catch (ParsingException e) {
				// A failing lookup or build is reported at the instruction's position, and the
				// rest of the block still builds.
				e.updateError(error_);
			}
		}
	}

	// ------------------------------------------------------------------ data

	@Override
	public JStatementPeer.ByteDataPatternPeer createByteData(int line, int character) {
		// Byte data: each value takes 1 byte.
		final DataChunk data = new DataChunk(1, at(line, character));
		chunks_.add(data);
		return data;
	}

	@Override
	public JStatementPeer.ShortDataPatternPeer createShortData(int line, int character) {
		// Short data: each value takes 2 bytes.
		final DataChunk data = new DataChunk(2, at(line, character));
		chunks_.add(data);
		return data;
	}

	@Override
	public JStatementPeer.IntDataPatternPeer createIntData(int line, int character) {
		// Int data: each value takes 4 bytes.
		final DataChunk data = new DataChunk(4, at(line, character));
		chunks_.add(data);
		return data;
	}

	/**
	 * Values of 1, 2 or 4 bytes each, low byte first. A string gives its characters, and a block
	 * value reserves that many zero-filled values.
	 */
	private final class DataChunk implements CodeChunkI, JStatementPeer.ByteDataPatternPeer, JStatementPeer.ShortDataPatternPeer, JStatementPeer.IntDataPatternPeer, JDataValuePeer.Indirect {
		/**
		 * Width of one value in bytes: 1, 2 or 4, as given by the create method.
		 */
		private final int size_;
		private final ErrorOutput error_;
		/**
		 * values_ and isBlock_ are parallel lists; entry i of isBlock_ says whether value i is a
		 * block size rather than a value.
		 */
		private final SimpleVector<JExpressionBlock> values_ = new SimpleVector<JExpressionBlock>();
		private final SimpleVector<Boolean> isBlock_ = new SimpleVector<Boolean>();

		DataChunk(int size, ErrorOutput error) {
			size_ = size;
			error_ = error;
		}

		@Override
		public void end() {
		}

		@Override
		public JDataValuePeer.Indirect getJDataValueForValue() {
			return this;
		}

		/**
		 * Adds the expression and its kind together, so the two lists always have the same length.
		 */
		private JExpressionBlock add(boolean isBlock) {
			final JExpressionBlock value = expression(error_);
			values_.add(value);
			isBlock_.add(isBlock);
			return value;
		}

		@Override
		public JDataValuePeer.BlockPatternPeer createBlock() {
			final JExpressionBlock size = add(true);
			return new JDataValuePeer.BlockPatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForSize() {
					return size;
				}
			};
		}

		@Override
		public JDataValuePeer.NormalPatternPeer createNormal() {
			final JExpressionBlock value = add(false);
			return new JDataValuePeer.NormalPatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JExpressionPeer.Indirect getJExpressionForValue() {
					return value;
				}
			};
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			for (int i = 0; i < values_.size(); i++) {
				values_.get(i).resolutionPass(environment, place_);
			}
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			for (int i = 0; i < values_.size(); i++) {
				final JExpressionBlock value = values_.get(i);
				// Taken at build time so a later runtime byte range report can point at this
				// value.
				final CompileObjectMark mark = value.getParseMark();
				if (isBlock_.get(i)) {
					// The block count, with 0 as the default when no int can be built.
					final JBIntExpressionI count = value.buildIntValueX(environment, 0);
					environment.addStatement(new JBStatementI() {
						@Override
						public void execute(RuntimeEnvironment runtime, RuntimeVariableAccessI variables) {
							// count times size zero bytes: in short data a block of 10 reserves 20
							// bytes.
							runtime.addRepeatingBytes(0, (int) count.getIntValue(runtime, variables) * size_);
						}
					});
				}
				else if (size_ == 1 && value.getExpressionTypePostResolution() == StandardJTypes.STRING_TYPE) {
					final JBStringExpressionI text = value.buildStringValueX(environment, "");
					environment.addStatement(new JBStatementI() {
						@Override
						public void execute(RuntimeEnvironment runtime, RuntimeVariableAccessI variables) {
							// Writes the string's characters as ASCII bytes at the current output
							// position.
							runtime.addAsciiText(text.getStringValue(runtime, variables));
						}
					});
				}
				else {
					// Built as an address value, which may still be waiting, so data can refer to
					// a label defined further on.
					final JBDelayedGeneralExpressionI number = value.buildAddressValue(environment);
					environment.addStatement(new JBStatementI() {
						@Override
						public void execute(final RuntimeEnvironment runtime, RuntimeVariableAccessI variables) {
							// The bytes are reserved now at the current position and filled once
							// the value is known, so the layout does not depend on when the value
							// arrives.
							final ByteMarkI allocation = runtime.allocateBytes(size_);
							number.getValueAccess(runtime, variables).requestDelayedValue(new GDelayedValueUser() {
								@Override
								public void valueAvailable(GRuntimeValue available) {
									final long v = available.getIntValue();
									if (size_ == 1) {
										// A value from -128 to -1 is stored as its
										// two's-complement byte without the range check: -1 stores
										// 0xFF and -128 stores 0x80.
										if ((v & 0xff) != v && v >= -128 && v < 0) {
											allocation.setBytes((int) (v & 0xff));
										}
										else {
											// Every other value, including 0 to 255, goes to the
											// runtime's byte check with its mark, and then its low
											// byte is stored: 300 stores 44.
											runtime.checkInvalidByteValueError((int) v, mark);
											allocation.setBytes((int) (v & 0xff));
										}
									}
									else if (size_ == 2) {
										// Only the low 16 bits are kept, low byte first: 0x12345
										// stores 0x2345.
										allocation.setLoHiWord((int) (v & 0xffff));
									}
									else {
										// Int data passes the whole value to setLoHiInt, low byte
										// first.
										allocation.setLoHiInt(v);
									}
								}
							});
						}
					});
				}
			}
		}
	}

	// ------------------------------------------------------------------ variables

	@Override
	public JStatementPeer.LocalDeclarationPatternPeer createLocalDeclaration(boolean isConstant, String name, int line, int character) {
		// The declaration is both the chunk and the peer the parser fills with type and initial
		// value.
		final LocalDeclaration declaration = new LocalDeclaration(isConstant, name, at(line, character));
		chunks_.add(declaration);
		return declaration;
	}

	private final class LocalDeclaration implements JStatementPeer.LocalDeclarationPatternPeer, CodeChunkI {
		private final boolean isConstant_;
		private final String name_;
		private final ErrorOutput error_;
		private final JTypeBlock type_;
		/**
		 * Stays null if the parser never asks for an initial value; the variable then starts at
		 * its type's zero value.
		 */
		private JExpressionBlock initialValue_ = null;
		private LocalVariable variable_;

		LocalDeclaration(boolean isConstant, String name, ErrorOutput error) {
			isConstant_ = isConstant;
			name_ = name;
			error_ = error;
			// The declared type, resolved at the start of resolutionPass.
			type_ = new JTypeBlock(error);
		}

		@Override
		public void end() {
		}

		@Override
		public JTypePeer.Indirect getJTypeForType() {
			return type_;
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForInitialValue() {
			// Each call makes a new expression block, and only the last one is kept.
			return initialValue_ = expression(error_);
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			// The type is resolved first, since both the value check and the variable need it.
			type_.resolutionPass(environment);
			if (initialValue_ != null) {
				// The initial value is resolved before the name exists, so it cannot refer to it.
				initialValue_.resolutionPass(environment, place_);
				final JTypeI required = type_.getTypePostResolution();
				final JTypeI given = initialValue_.getExpressionTypePostResolution();
				// A mismatch is only reported; the variable is still registered below.
				if (!required.isCanAccept(given)) {
					JumbledErrors.setAsIncompatibleTypeForInitialValue(required, given, error_);
				}
			}
			// The variable takes this chunk's place as its availability index.
			final AvailabilityIndex availability = place_;
			variable_ = new LocalVariable(name_, type_.getTypePostResolution(), isConstant_, availability);
			// The index goes into the variable so buildPass and every reference to the name use
			// it.
			variable_.index_ = environment.registerVariable(name_, variable_, availability, "variable", error_);
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// The initial value is converted to the declared type by buildValueOfType; with no
			// initial value the type's zero value is used.
			environment.addStatement(new CreateLocalVariableJStatement(name_, variable_.index_, buildValueOfType(environment, initialValue_, variable_.type_)));
		}
	}

	/**
	 * The value converted to the variable's type, or the type's zero value when there is none.
	 */
	static JBGeneralExpressionI buildValueOfType(BuildEnvironmentI environment, JExpressionBlock value, JTypeI type) {
		// Types are compared by identity with the standard instances, in this order, and the first
		// match decides.
		if (type == StandardJTypes.STRING_TYPE) {
			return value == null ? StandardJExpressions.createFixedString("") : value.buildStringValueX(environment, "");
		}
		if (type == StandardJTypes.BOOLEAN_TYPE) {
			return value == null ? JBBooleanExpressionI.FALSE : value.buildBooleanValueX(environment, false);
		}
		if (type == StandardJTypes.DOUBLE_TYPE) {
			return value == null ? StandardJExpressions.createFixedDouble(0) : value.buildDoubleValueX(environment, 0);
		}
		// A value for the address type stays delayed; with no value the address type falls through
		// to the checks below.
		if (type == StandardJTypes.ADDRESS_UINT_TYPE && value != null) {
			// A label may be placed later, so its value is kept waiting.
			return value.buildAddressValue(environment);
		}
		// Any other type that provides an int is built as an int, with 0 as the default.
		if (type.isProvidesInt()) {
			return value == null ? StandardJExpressions.createFixedInt(0) : value.buildIntValueX(environment, 0);
		}
		// The remaining types use a general value, or the int 0 when there is none.
		return value == null ? StandardJExpressions.createFixedInt(0) : value.buildGeneralValue(environment);
	}

	/**
	 * A variable or label of this source. Labels have the address type and stay delayed until
	 * they are placed.
	 */
	static final class LocalVariable implements JVariableI {
		private final String name_;
		final JTypeI type_;
		private final boolean isFixed_;
		/**
		 * The place of the declaring statement, returned by getAvailabilityIndex.
		 */
		private final AvailabilityIndex availability_;
		/**
		 * Set by the code that registers the variable, right after construction; every reference
		 * built from this variable reads it.
		 */
		VariableIndex index_;
		/** A define's name holds its address as a waiting value, as a label does. */
		boolean isDelayed_ = false;

		LocalVariable(String name, JTypeI type, boolean isFixed, AvailabilityIndex availability) {
			name_ = name;
			type_ = type;
			isFixed_ = isFixed;
			availability_ = availability;
		}

		private boolean isLabel() {
			// Any variable of the address type counts, a declared one as well as a label, and so
			// does a define name marked delayed.
			return type_ == StandardJTypes.ADDRESS_UINT_TYPE || isDelayed_;
		}

		@Override
		public boolean isFixed() {
			return isFixed_;
		}

		@Override
		public AvailabilityIndex getAvailabilityIndex() {
			return availability_;
		}

		@Override
		public ArrayBuilderI getArrayAccess() throws ParsingException {
			// Plain variables have no array, group, register or member access; each of these
			// requests throws its own error.
			throw JumbledErrors.createVariableNotArray();
		}

		@Override
		public JGroupReferenceI getAsGroupReference() throws ParsingException {
			throw JumbledErrors.createExpressionCannotProvidedGroupValue();
		}

		@Override
		public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment, JBIntExpressionI defaultValue) {
			// The default is not used; the reference reads the variable by name and index.
			return StandardJExpressions.createStandardIntVariableRef(name_, index_);
		}

		@Override
		public JDelayedIntExpressionI buildDelayedIntVariableRefX(BuildEnvironmentI environment, JBIntExpressionI defaultValue) {
			return StandardJExpressions.createStandardDelayedIntVariableRef(name_, index_);
		}

		@Override
		public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment, JBStringExpressionI defaultValue, CompileObjectMark refMark) {
			if (type_ == StandardJTypes.STRING_TYPE) {
				return StandardJExpressions.createStandardStringVariableRef(name_, index_, refMark);
			}
			// A non-string variable read as a string goes through a general value and a conversion
			// to string.
			return StandardJExpressions.createGeneralToString(StandardJExpressions.createStandardGeneralVariableRef(name_, index_));
		}

		@Override
		public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(BuildEnvironmentI environment, CompileObjectMark refMark) {
			return StandardJExpressions.createDelayedVariableToRuntimeString(name_, index_);
		}

		@Override
		public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment, JBDoubleExpressionI defaultValue) {
			return StandardJExpressions.createStandardDoubleVariableRef(name_, index_);
		}

		@Override
		public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment, JBBooleanExpressionI defaultValue) throws ParsingException {
			if (isLabel()) {
				// A label or define holds an address, which cannot be read as a boolean.
				throw JumbledErrors.createLabelCannotProvideBoolean();
			}
			return StandardJExpressions.createStandardBooleanVariableRef(name_, index_);
		}

		@Override
		public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment, JBGeneralExpressionI defaultValue) {
			// Labels give a delayed reference, so their value can be used before it is set.
			return isLabel() ? StandardJExpressions.createStandardDelayedGeneralVariableRef(name_, index_)
					: StandardJExpressions.createStandardGeneralVariableRef(name_, index_);
		}

		@Override
		public JBDelayedGeneralExpressionI buildAddressVariableRefX(BuildEnvironmentI environment, JBDelayedGeneralExpressionI defaultValue) {
			// Always delayed, whatever the variable's type.
			return StandardJExpressions.createStandardDelayedGeneralVariableRef(name_, index_);
		}

		@Override
		public void builtPrefValueX(BuildEnvironmentI environment, JExpressionTargetI target, CompileObjectMark refMark) {
			// Chooses the kind given to the target from the variable: label first, then string,
			// boolean, double, int, and general last.
			if (isLabel()) {
				target.setIsAddressExpression(StandardJExpressions.createStandardDelayedGeneralVariableRef(name_, index_));
			}
			else if (type_ == StandardJTypes.STRING_TYPE) {
				target.setIsStringExpression(StandardJExpressions.createStandardStringVariableRef(name_, index_, refMark));
			}
			else if (type_ == StandardJTypes.BOOLEAN_TYPE) {
				target.setIsBooleanExpression(StandardJExpressions.createStandardBooleanVariableRef(name_, index_));
			}
			else if (type_ == StandardJTypes.DOUBLE_TYPE) {
				target.setIsDoubleExpression(StandardJExpressions.createStandardDoubleVariableRef(name_, index_));
			}
			else if (type_.isProvidesInt()) {
				target.setIsIntExpression(StandardJExpressions.createStandardIntVariableRef(name_, index_));
			}
			else {
				target.setIsGeneralExpression(StandardJExpressions.createStandardGeneralVariableRef(name_, index_));
			}
		}

		@Override
		public void requestIntValueX(BuildEnvironmentI environment, JIntExpressionUserI user, AvailabilityIndex currentIndex) {
			// The user is told whether the int is waiting, for labels and defines, or available at
			// once.
			if (isLabel()) {
				user.setIsDelayed(StandardJExpressions.createStandardDelayedIntVariableRef(name_, index_));
			}
			else {
				user.setIsAvailableImmediate(StandardJExpressions.createStandardIntVariableRef(name_, index_));
			}
		}

		@Override
		public void buildAsRegister(BuildEnvironmentI environment, JRegisterTargetI target) throws ParsingException {
			throw JumbledErrors.createVariableIsNotARegister(type_.getTypeName());
		}

		@Override
		public JTypeI getVariableType() {
			return type_;
		}

		@Override
		public JMemberVariableI resolveVariableMemberReferenceOnBuild(String memberName, ResolutionEnvironmentI environment, CPUDetailsI cpu,
				CompileObjectMark accessMark) throws ParsingException {
			throw JumbledErrors.createExpressionHasNoVariableMembers();
		}
	}

	@Override
	public JStatementPeer.AssignmentPatternPeer createAssignment(int line, int character) {
		// The assignment is both the chunk and the peer that receives target and value.
		final Assignment assignment = new Assignment(at(line, character));
		chunks_.add(assignment);
		return assignment;
	}

	private final class Assignment implements JStatementPeer.AssignmentPatternPeer, CodeChunkI {
		private final ErrorOutput error_;
		private final JExpressionBlock target_;
		private JExpressionBlock value_;

		Assignment(ErrorOutput error) {
			error_ = error;
			// Both expressions are made at once, so the op-assign form can fill the value with its
			// binary expression.
			target_ = expression(error);
			value_ = expression(error);
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForBase() {
			return target_;
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForValue() {
			return value_;
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			// Both sides are resolved at this chunk's place before any check.
			target_.resolutionPass(environment, place_);
			value_.resolutionPass(environment, place_);
			// A member target, such as a field, only needs its own type to accept the value.
			if (target_.isMemberReference()) {
				final JTypeI required = target_.getExpressionTypePostResolution();
				if (!required.isCanAccept(value_.getExpressionTypePostResolution())) {
					JumbledErrors.setAsIncompatibleTypeForValue(required, value_.getExpressionTypePostResolution(), value_.getSpecificError());
				}
				return;
			}
			final JVariableI variable = target_.getVariableOrNull();
			// Only a LocalVariable that is not a label can be assigned; anything else is reported,
			// and no type check follows.
			if (!(variable instanceof LocalVariable) || ((LocalVariable) variable).isLabel()) {
				JumbledErrors.createNotAValidAssignmentTarget().updateError(target_.getSpecificError());
				return;
			}
			// A constant gets an error, but the type check still runs.
			if (variable.isFixed()) {
				target_.getSpecificError().invalidVariableError(target_.getVariableNameOrNull(), "it is constant");
			}
			final JTypeI required = variable.getVariableType();
			final JTypeI given = value_.getExpressionTypePostResolution();
			if (!required.isCanAccept(given)) {
				JumbledErrors.setAsIncompatibleTypeForValue(required, given, value_.getSpecificError());
			}
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// Three ways are tried in order: a ready-made member assignment, then a member target
			// with a converted value, then a plain local variable.
			final JBStatementI field = target_.buildMemberAssignmentOrNull(environment, value_);
			if (field != null) {
				environment.addStatement(field);
				return;
			}
			final JBAssignmentTargetI member = target_.buildMemberAssignmentTargetOrNull(environment);
			if (member != null) {
				environment.addStatement(new JBDoAssignment(member, buildValueOfType(environment, value_, target_.getExpressionTypePostResolution())));
				return;
			}
			final JVariableI variable = target_.getVariableOrNull();
			// A target rejected during resolution yields no statement.
			if (!(variable instanceof LocalVariable)) {
				return;
			}
			final LocalVariable local = (LocalVariable) variable;
			// The value is converted to the local's declared type before the assignment.
			environment.addStatement(new JBDoAssignment(
					JBAssignmentTargetI.createFromGeneral(StandardJExpressions.createStandardGeneralVariableRef(local.name_, local.index_)),
					buildValueOfType(environment, value_, local.type_)));
		}
	}

	/**
	 * x op= value is x = x op value, built from an ordinary binary expression.
	 */
	@Override
	public JStatementPeer.OpAssignOperationPatternPeer createOpAssignOperation(final String operator, int line, int character) {
		// One positioned output serves the assignment, its target and its value.
		final ErrorOutput error = at(line, character);
		final Assignment assignment = new Assignment(error);
		chunks_.add(assignment);
		// Drops the trailing '=': "*=" gives "*"; any operator other than + - * / goes to
		// createBinary1 with what remains.
		final String binaryOperator = operator.substring(0, operator.length() - 1);
		// The binary expression is built inside the assignment's own value, so "x += 3" becomes x
		// = x + 3.
		final JExpressionPeer.Indirect calculation = assignment.value_;
		final Object binary;
		switch (binaryOperator) {
			case "+":
				binary = calculation.createAddition(line, character);
				break;
			case "-":
				binary = calculation.createSubtraction(line, character);
				break;
			case "*":
				binary = calculation.createMultiplication(line, character);
				break;
			case "/":
				binary = calculation.createDivide(line, character);
				break;
			default:
				binary = calculation.createBinary1(binaryOperator, line, character);
				break;
		}
		// The binary peer is used through the addition peer's getters for its two operands.
		final JExpressionPeer.AdditionPatternPeer parts = (JExpressionPeer.AdditionPatternPeer) binary;
		final JExpressionPeer.Indirect first = parts.getJExpressionForFirst();
		final JExpressionPeer.Indirect second = parts.getJExpressionForSecond();
		return new JStatementPeer.OpAssignOperationPatternPeer() {
			// The assignment's target becomes a variable reference; the parser's single target
			// name is copied into it and into the first operand below.
			private final VariableReferencePeer.Indirect targetName_ = assignment.target_.createVariableRef().getVariableReferenceForBase();
			// The first operand of the binary expression also becomes a reference to the same
			// name.
			private final VariableReferencePeer.Indirect valueName_ = first.createVariableRef().getVariableReferenceForBase();

			@Override
			public void end() {
			}

			@Override
			public VariableReferencePeer.Indirect getVariableReferenceForTarget() {
				// The target's name, or its member and base, is read once and written to both the
				// target and the operand.
				return new VariableReferencePeer.Indirect() {
					@Override
					public void createDirect(String name, int nameLine, int nameCharacter) {
						// For "x += 3", x is written both as the target and as the left operand.
						targetName_.createDirect(name, nameLine, nameCharacter);
						valueName_.createDirect(name, nameLine, nameCharacter);
					}

					@Override
					public VariableReferencePeer.IndirectPatternPeer createIndirect(String field, int fieldLine, int fieldCharacter) {
						// For a member path, both references get matching indirect peers joined by
						// a proxy, so the calls that follow reach both.
						return both(VariableReferencePeer.IndirectPatternPeer.class, targetName_.createIndirect(field, fieldLine, fieldCharacter),
								valueName_.createIndirect(field, fieldLine, fieldCharacter));
					}
				};
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForAdjustment() {
				// The parser fills the right-hand operand directly, the 3 of "x += 3".
				return second;
			}
		};
	}

	/**
	 * A peer that passes each call to both peers, and each peer the calls give back likewise, so
	 * one parse fills two expressions alike.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T both(final Class<T> type, final T first, final T second) {
		// A dynamic proxy that implements only the given interface.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, arguments) -> {
			// Each call goes to the first peer, then to the second, with the same arguments.
			final Object result = method.invoke(first, arguments);
			final Object other = method.invoke(second, arguments);
			// If both give non-null results of an interface type, those are paired again, so
			// chains of returned peers stay doubled; otherwise the first peer's result is
			// returned, null for a void method.
			return result != null && other != null && method.getReturnType().isInterface()
					? both((Class<Object>) method.getReturnType(), result, other) : result;
		});
	}

	// ------------------------------------------------------------------ control flow

	/**
	 * A nested block of statements with its own scope in the same variable space.
	 */
	private final class SubBlock {
		/**
		 * Made with the block's error output and the CPU current when the sub-block is created;
		 * its place_ is separate from this block's.
		 */
		private final JStatementBlock statements_ = new JStatementBlock(error_, cpu_, null);
		private ScopeIndex scope_;

		void resolutionPass(ResolutionEnvironmentI environment) {
			// A sub-block environment gives the nested statements their own scope.
			final ResolutionEnvironmentI sub = environment.createSubBlockEnvironment();
			// Kept for build, where it frames the block's statements.
			scope_ = sub.getScopeIndex();
			statements_.resolutionPass(sub);
		}

		BlockStatement build(BuildEnvironmentI environment) {
			// Mark taken before the nested statements are built.
			final int mark = environment.mark();
			statements_.buildPass(environment);
			// startScope gets the mark from before the statements and endScope comes after them,
			// so the scope covers exactly the statements built since the mark.
			environment.startScope(scope_, mark);
			environment.endScope(scope_);
			// Everything added since the mark is taken back out as one BlockStatement, and the
			// caller decides where it goes.
			return environment.getBlockBackToMark(mark);
		}
	}

	@Override
	public JStatementPeer.IfPatternPeer createIf(int line, int character) {
		// An if without else, so the false branch stays null.
		final Conditional c = new Conditional(at(line, character), false);
		chunks_.add(c);
		return c;
	}

	@Override
	public JStatementPeer.IfElsePatternPeer createIfElse(int line, int character) {
		final Conditional c = new Conditional(at(line, character), true);
		chunks_.add(c);
		return c;
	}

	private final class Conditional implements JStatementPeer.IfPatternPeer, JStatementPeer.IfElsePatternPeer, CodeChunkI {
		private final JExpressionBlock condition_;
		private final SubBlock whenTrue_ = new SubBlock();
		private final SubBlock whenFalse_;

		Conditional(ErrorOutput error, boolean hasElse) {
			condition_ = expression(error);
			// Only an if-else has a false branch.
			whenFalse_ = hasElse ? new SubBlock() : null;
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForConditional() {
			return condition_;
		}

		@Override
		public JStatementPeer.Indirect getJStatementForTrueStatement() {
			return whenTrue_.statements_;
		}

		@Override
		public JStatementPeer.Indirect getJStatementForFalseStatement() {
			return whenFalse_.statements_;
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			condition_.resolutionPass(environment, place_);
			// Each branch resolves in a sub-block scope of its own, so a name declared in one
			// branch is not seen in the other or after the if.
			whenTrue_.resolutionPass(environment);
			if (whenFalse_ != null) {
				whenFalse_.resolutionPass(environment);
			}
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// Built before the branches, with false as the default when no boolean can be built.
			final JBBooleanExpressionI condition = condition_.buildBooleanValueX(environment, false);
			// build removes the branch's statements from the stream again, so they appear only
			// inside the if statement.
			final BlockStatement whenTrue = whenTrue_.build(environment);
			if (whenFalse_ == null) {
				environment.addStatement(new JBIfStatement(condition, whenTrue));
			}
			else {
				environment.addStatement(new JBIfElseStatement(condition, whenTrue, whenFalse_.build(environment)));
			}
		}
	}

	@Override
	public JStatementPeer.WhilePatternPeer createWhile(int line, int character) {
		final Loop loop = new Loop(at(line, character), Loop.WHILE);
		chunks_.add(loop);
		return loop;
	}

	@Override
	public JStatementPeer.RepeatPatternPeer createRepeat(int line, int character) {
		final Loop loop = new Loop(at(line, character), Loop.REPEAT);
		chunks_.add(loop);
		return loop;
	}

	@Override
	public JStatementPeer.RepeatUntilPatternPeer createRepeatUntil(int line, int character) {
		final Loop loop = new Loop(at(line, character), Loop.UNTIL);
		chunks_.add(loop);
		return loop;
	}

	@Override
	public JStatementPeer.ForNormalPatternPeer createForNormal(int line, int character) {
		final Loop loop = new Loop(at(line, character), Loop.FOR);
		chunks_.add(loop);
		return loop;
	}

	/**
	 * while (c) s; repeat (n) s; repeat s until (c); for (init; c; step) s. The loops run while the
	 * build executes, so they repeat the code they emit.
	 */
	private final class Loop implements JStatementPeer.WhilePatternPeer, JStatementPeer.RepeatPatternPeer, JStatementPeer.RepeatUntilPatternPeer, JStatementPeer.ForNormalPatternPeer, CodeChunkI {
		/**
		 * Kind codes set by the create method; they choose what resolutionPass and buildPass do.
		 */
		static final int WHILE = 0, REPEAT = 1, UNTIL = 2, FOR = 3;
		private final int kind_;
		/**
		 * One expression with three roles: condition for while, until and for, and the count for
		 * repeat.
		 */
		private final JExpressionBlock value_;
		private final SubBlock body_ = new SubBlock();
		/**
		 * Only a for loop uses initialisation_ and step_.
		 */
		private final SubBlock initialisation_ = new SubBlock();
		private final SubBlock step_ = new SubBlock();
		/**
		 * The scope around a whole for loop, kept for buildPass.
		 */
		private ResolutionEnvironmentI loopEnvironment_;

		Loop(ErrorOutput error, int kind) {
			kind_ = kind;
			value_ = expression(error);
		}

		@Override
		public void end() {
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForConditional() {
			return value_;
		}

		/**
		 * Both spellings of the condition getter return the same expression.
		 */
		@Override
		public JExpressionPeer.Indirect getJExpressionForConditonal() {
			return value_;
		}

		@Override
		public JExpressionPeer.Indirect getJExpressionForLoopCount() {
			// For repeat the same expression holds the count.
			return value_;
		}

		@Override
		public JStatementPeer.Indirect getJStatementForStatements() {
			return body_.statements_;
		}

		@Override
		public JStatementPeer.Indirect getJStatementForStatement() {
			// Both body getters give the same nested block.
			return body_.statements_;
		}

		@Override
		public JStatementPeer.Indirect getJStatementForInitialisation() {
			return initialisation_.statements_;
		}

		@Override
		public JStatementPeer.Indirect getJStatementForLoopEnd() {
			return step_.statements_;
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			if (kind_ == FOR) {
				// The loop variable is declared in a scope around the whole loop.
				loopEnvironment_ = environment.createSubBlockEnvironment();
				// The initialisation resolves directly in the loop scope, not in a sub-block, so a
				// variable it declares is seen by the condition, body and step.
				initialisation_.statements_.resolutionPass(loopEnvironment_);
				// From here on the condition, body and step resolve inside the loop scope.
				environment = loopEnvironment_;
			}
			// For a for loop the condition resolves after the initialisation, so it can use the
			// loop variable.
			value_.resolutionPass(environment, place_);
			body_.resolutionPass(environment);
			if (kind_ == FOR) {
				// The step resolves after the body, in the loop scope.
				step_.statements_.resolutionPass(environment);
			}
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			if (kind_ == REPEAT) {
				// Count default 0; JBRepeatCountStatement gets the count and the body block.
				final JBIntExpressionI count = value_.buildIntValueX(environment, 0);
				environment.addStatement(new JBRepeatCountStatement(count, body_.build(environment)));
				return;
			}
			if (kind_ == UNTIL) {
				// Default true, so an unusable condition ends the loop; its negation drives the
				// while below.
				final JBBooleanExpressionI until = value_.buildBooleanValueX(environment, true);
				final BlockStatement body = body_.build(environment);
				// The body runs once before the condition is first tested.
				environment.addStatement(body);
				// The same body block is added once and used as the while body. With x = 0, body x
				// += 1 and until (x >= 3), the first run gives 1, then the loop runs while x < 3,
				// giving 2 and 3.
				environment.addStatement(new JBWhileStatement(until.getNotted(), body));
				return;
			}
			if (kind_ == WHILE) {
				// Default false, so an unusable condition means the body does not run.
				final JBBooleanExpressionI condition = value_.buildBooleanValueX(environment, false);
				environment.addStatement(new JBWhileStatement(condition, body_.build(environment)));
				return;
			}
			// Only a for loop reaches this point.
			final ScopeIndex loopScope = loopEnvironment_.getScopeIndex();
			final int outerMark = environment.mark();
			// Initialisation statements go straight into the stream after the outer mark, so they
			// run once before the loop.
			initialisation_.statements_.buildPass(environment);
			// The condition is built after the initialisation but kept aside, not added to the
			// stream.
			final JBBooleanExpressionI condition = value_.buildBooleanValueX(environment, false);
			// Body and step are gathered from this mark into one block, so the step runs after
			// each pass of the body.
			final int bodyMark = environment.mark();
			environment.addStatement(body_.build(environment));
			step_.statements_.buildPass(environment);
			final BlockStatement loopBody = environment.getBlockBackToMark(bodyMark);
			// for (i = 0; i < 3; i += 1) s becomes i = 0; while (i < 3) { s; i += 1 }.
			environment.addStatement(new JBWhileStatement(condition, loopBody));
			// The loop scope spans initialisation and loop, and all of it is added as one block.
			environment.startScope(loopScope, outerMark);
			environment.endScope(loopScope);
			environment.addStatement(environment.getBlockBackToMark(outerMark));
		}
	}

	@Override
	public JStatementPeer.BlockPatternPeer createBlock() {
		// A bare block of statements gets a nested scope through a SubBlock.
		final SubBlock block = new SubBlock();
		chunks_.add(new CodeChunkI() {
			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				block.resolutionPass(environment);
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				environment.addStatement(block.build(environment));
			}
		});
		return new JStatementPeer.BlockPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JStatementPeer.Indirect getJStatementForStatements() {
				return block.statements_;
			}
		};
	}

	/**
	 * A stray semicolon adds no chunk.
	 */
	@Override
	public void createExtraSemiColon() {
	}

	// ------------------------------------------------------------------ calls

	@Override
	public JStatementPeer.FunctionCallPatternPeer createFunctionCall(boolean trap, String name, int line, int character) {
		final ErrorOutput error = at(line, character);
		final JExpressionBlock call = expression(error);
		// The call is parsed as a call expression in its own block; the statement peer below
		// forwards the base and argument getters to it.
		final JExpressionPeer.FunctionCallPatternPeer peer = call.createFunctionCall(name, line, character);
		chunks_.add(new CodeChunkI() {
			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				// The call resolves at this chunk's place, like any other expression.
				call.resolutionPass(environment, place_);
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				// Built as a direct call with the CPU the expression block was made with.
				call.buildAsDirectCall(environment, call.getCPU());
			}
		});
		return new JStatementPeer.FunctionCallPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForBase() {
				return peer.getJExpressionForBase();
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForArgument() {
				return peer.getJExpressionForArgument();
			}
		};
	}

	@Override
	public JStatementPeer.FunctionDefBlockPatternPeer createFunctionDefBlock() {
		return new JStatementPeer.FunctionDefBlockPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public FunctionDefPatternPeer addFunctionDefForDef(int line, int character, String name, int nameLine, int nameCharacter) {
				// The function's error position is that of its name.
				final FunctionDef function = new FunctionDef(name, at(nameLine, nameCharacter));
				chunks_.add(function);
				return function;
			}
		};
	}

	/**
	 * A function of the source. Its body is built once, in a variable space of its own, and runs
	 * whenever a call executes, with the arguments in its parameters. It returns no value.
	 */
	private final class FunctionDef extends AbstractNoReturnFunction implements FunctionDefPatternPeer, CodeChunkI {
		private final ErrorOutput error_;
		/**
		 * The body block uses the CPU current at the definition.
		 */
		private final JStatementBlock body_;
		/**
		 * Names and types are added in parameter order; parameters_ is filled in the same order
		 * during resolution, and call arguments match it by position.
		 */
		private final SimpleVector<String> parameterNames_ = new SimpleVector<String>();
		private final SimpleVector<JTypeBlock> parameterTypes_ = new SimpleVector<JTypeBlock>();
		private final SimpleVector<LocalVariable> parameters_ = new SimpleVector<LocalVariable>();
		/**
		 * Set by register in the enclosing block's first loop.
		 */
		private FunctionIndex index_;
		/**
		 * The function's own environment; build and every call use its scope and variable-space
		 * indexes.
		 */
		private ResolutionEnvironmentI environment_;

		FunctionDef(String name, ErrorOutput error) {
			super(name);
			error_ = error;
			body_ = new JStatementBlock(error, cpu_, null);
		}

		@Override
		public void end() {
		}

		@Override
		public JStatementPeer.Indirect getJStatementForStatement() {
			return body_;
		}

		@Override
		public FunctionParameterDefPatternPeer addFunctionParameterDefForParameter(String name, int line, int character) {
			final JTypeBlock type = new JTypeBlock(error_.createAdjusted(line, character));
			parameterNames_.add(name);
			parameterTypes_.add(type);
			return new FunctionParameterDefPatternPeer() {
				@Override
				public void end() {
				}

				@Override
				public JTypePeer.Indirect getJTypeForType() {
					return type;
				}
			};
		}

		void register(ResolutionEnvironmentI environment) {
			index_ = environment.registerFunction(getFunctionName(), this, error_);
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			// A new variable space, so the parameters and body variables are kept apart from the
			// variables where the function is defined.
			environment_ = environment.createNewVariableSpaceSubBlockEnvironment();
			for (int i = 0; i < parameterNames_.size(); i++) {
				final JTypeBlock type = parameterTypes_.get(i);
				type.resolutionPass(environment_);
				// Parameters are not constants and take the definition's place as availability.
				final LocalVariable parameter = new LocalVariable(parameterNames_.get(i), type.getTypePostResolution(), false, place_);
				// A duplicate parameter name is reported at that parameter's type.
				parameter.index_ = environment_.registerVariable(parameterNames_.get(i), parameter, place_, "parameter", type.getBestError());
				parameters_.add(parameter);
			}
			// The body resolves after all parameters are registered, so it can use them.
			body_.resolutionPass(environment_);
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// The body's statements are built and then taken back out of the stream, so they run
			// only through calls, not where the function stands.
			final int mark = environment.mark();
			body_.buildPass(environment);
			environment.startScope(environment_.getScopeIndex(), mark);
			environment.endScope(environment_.getScopeIndex());
			// Stored under the index from register, which every call statement refers to.
			environment.setFunction(index_, new JBGeneralFunction(environment.getBlockBackToMark(mark)));
		}

		@Override
		public void buildDirectCallX(BuildEnvironmentI environment, JExpressionBlock[] arguments, AvailabilityIndex availability,
				CPUDetailsI cpu, ErrorOutput callError) {
			// The argument count must match exactly: f(1, 2) for a one-parameter f reports the
			// name with 1 expected and 2 given, and adds no call.
			if (arguments.length != parameters_.size()) {
				JumbledErrors.setAsIncorrectParameterCount(getFunctionName(), parameters_.size(), arguments.length, callError);
				return;
			}
			final JBParameterBuilderI[] setup = new JBParameterBuilderI[arguments.length];
			for (int i = 0; i < setup.length; i++) {
				final LocalVariable parameter = parameters_.get(i);
				// Each argument is converted to its parameter's type and set up for that
				// parameter's index.
				setup[i] = new JBParameterGeneralBuilder(parameter.index_, buildValueOfType(environment, arguments[i], parameter.type_));
			}
			// The call carries the function's variable space and scope variable count together
			// with the parameter setup.
			environment.addStatement(new JBGeneralFunctionCall(getFunctionName(), index_, environment_.getVariableSpaceIndex(),
					environment_.getScopeVariableCount(), setup, callError.createParseMark()));
		}
	}

	// ------------------------------------------------------------------ designs

	/**
	 * design Name { ... }: the design's records and groups are known to the whole block, as
	 * functions are, and its types are named Name and Name.Record.
	 */
	@Override
	public JStatementPeer.DesignBlockPatternPeer createDesignBlock() {
		return new JStatementPeer.DesignBlockPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public DesignPatternPeer addDesignForBlock(String name, int line, int character) {
				// The parser fills the DesignBlockCompiling directly through the peer returned
				// below.
				final DesignChunk design = new DesignChunk(new DesignBlockCompiling(name, at(line, character)), at(line, character));
				chunks_.add(design);
				return design.design_;
			}
		};
	}

	private static final class DesignChunk implements CodeChunkI {
		private final DesignBlockCompiling design_;
		private final ErrorOutput error_;

		DesignChunk(DesignBlockCompiling design, ErrorOutput error) {
			design_ = design;
			error_ = error;
		}

		void register(ResolutionEnvironmentI environment) {
			try {
				// If registration throws, the error is reported at the design, and the design is
				// still resolved below.
				environment.registerDesign(design_.getName(), design_);
			}
			catch (ParsingException e) {
				e.updateError(error_);
			}
			// Resolved here in the first loop, so its types exist before any other chunk of the
			// block resolves.
			design_.resolutionPass(environment);
		}

		/**
		 * Nothing to do; register already resolved the design.
		 */
		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// The design is handed to the build environment as well.
			environment.registerDesign(design_);
		}
	}

	/**
	 * extern design Name variable ["id"]: a constant variable of the design's root type that holds
	 * the data the build is handed under that id.
	 */
	@Override
	public void createExternDesignBlock(final String designName, int designLine, int designCharacter, final String name, int nameLine,
			int nameCharacter, final String dataID, int idLine, int idCharacter) {
		final ErrorOutput designError = at(designLine, designCharacter);
		// Errors about the variable name point here; errors about the design name point at the
		// design.
		final ErrorOutput error = at(nameLine, nameCharacter);
		chunks_.add(new CodeChunkI() {
			private DesignBlockCompiling design_ = null;
			private LocalVariable variable_ = null;

			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				try {
					// Designs registered in this block's first loop are already known here.
					design_ = environment.getDesign(designName);
				}
				catch (ParsingException e) {
					e.updateError(designError);
					// With an unknown design no variable is registered, and buildPass adds
					// nothing.
					return;
				}
				// A constant of the design's type at this chunk's place.
				variable_ = new LocalVariable(name, design_.getType(), true, place_);
				variable_.index_ = environment.registerVariable(name, variable_, place_, "variable", error);
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				if (variable_ != null) {
					// The statement gets the design's details and the data id that chooses which
					// data fills the variable.
					environment.addStatement(new BuildDesignVariableJStatement(name, variable_.index_, design_.formDetails(), dataID, error.createParseMark()));
				}
			}
		});
	}

	/**
	 * for (item in records) statement: the statement runs once for each element of a design array,
	 * with the element in the loop variable.
	 */
	@Override
	public JStatementPeer.ForOverPatternPeer createForOver(int line, int character, final String iterator, int iteratorLine, int iteratorCharacter) {
		final ErrorOutput error = at(line, character);
		final ErrorOutput iteratorError = at(iteratorLine, iteratorCharacter);
		final JExpressionBlock source = expression(error);
		// The body's statements, a separate block with the current CPU.
		final JStatementBlock body = new JStatementBlock(error_, cpu_, null);
		chunks_.add(new CodeChunkI() {
			private ResolutionEnvironmentI loopEnvironment_;
			private LocalVariable variable_;

			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				source.resolutionPass(environment, place_);
				final JTypeI arrayType = source.getExpressionTypePostResolution();
				// Only a design type with a component type is accepted as the source.
				JTypeI component = arrayType instanceof DesignBlockCompiling.DesignType
						? ((DesignBlockCompiling.DesignType) arrayType).getComponentTypeOrNull() : null;
				if (component == null) {
					source.getSpecificError().generalSemanticError("for-over needs an array of design records, not " + arrayType.getTypeName());
					// ANY_TYPE lets the loop variable exist and the body resolve after the error.
					component = StandardJTypes.ANY_TYPE;
				}
				// The loop variable lives in a scope of its own around the body.
				loopEnvironment_ = environment.createSubBlockEnvironment();
				variable_ = new LocalVariable(iterator, component, false, place_);
				variable_.index_ = loopEnvironment_.registerVariable(iterator, variable_, place_, "variable", iteratorError);
				body.resolutionPass(loopEnvironment_);
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				// The array is built before the mark, so its statements stay outside the loop's
				// block.
				final JBGeneralExpressionI array = source.buildGeneralValue(environment);
				final int outerMark = environment.mark();
				body.buildPass(environment);
				// The body's statements are taken back out to become the loop body.
				final BlockStatement loopBody = environment.getBlockBackToMark(outerMark);
				environment.addStatement(new JBForOverStatement(variable_.index_, array, loopBody, error.createParseMark()));
				environment.startScope(loopEnvironment_.getScopeIndex(), outerMark);
				environment.endScope(loopEnvironment_.getScopeIndex());
				// The for-over statement and its scope start and end are gathered into one block.
				environment.addStatement(environment.getBlockBackToMark(outerMark));
			}
		});
		return new JStatementPeer.ForOverPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForArraySource() {
				return source;
			}

			@Override
			public JStatementPeer.Indirect getJStatementForStatements() {
				return body;
			}
		};
	}

	/**
	 * on value { Type statement ... }: runs the statement given for the type of a group value, with
	 * that type's members as variables. A type with no statement does nothing.
	 */
	@Override
	public JStatementPeer.OnTypePatternPeer createOnType(int line, int character) {
		final ErrorOutput error = at(line, character);
		final JExpressionBlock value = expression(error);
		// Handlers in the order the parser adds them; resolution and build both walk this list.
		final SimpleVector<OnTypeHandler> handlers = new SimpleVector<OnTypeHandler>();
		chunks_.add(new CodeChunkI() {
			// Stays null when the value is not a group; build then adds nothing.
			private DesignBlockCompiling.DesignType group_ = null;
			// An empty variable space, used for the types that have no handler.
			private ResolutionEnvironmentI emptyEnvironment_;

			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				value.resolutionPass(environment, place_);
				final JTypeI type = value.getExpressionTypePostResolution();
				if (type instanceof DesignBlockCompiling.DesignType && ((DesignBlockCompiling.DesignType) type).isGroup()) {
					group_ = (DesignBlockCompiling.DesignType) type;
				}
				else {
					value.getSpecificError().generalSemanticError("on needs a group value, not " + type.getTypeName());
				}
				emptyEnvironment_ = environment.createNewVariableSpaceSubBlockEnvironment();
				for (int i = 0; i < handlers.size(); i++) {
					// Handlers resolve even without a group, so errors in their statements are
					// still found.
					handlers.get(i).resolutionPass(environment, group_);
				}
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				if (group_ == null) {
					return;
				}
				// One slot per member type of the group, indexed by class index.
				final JBGroupClassHandler[] built = new JBGroupClassHandler[group_.getMemberCount()];
				for (int i = 0; i < handlers.size(); i++) {
					final OnTypeHandler handler = handlers.get(i);
					// A handler for an unknown type (index -1) is left out; if two handlers name
					// the same type, the later one takes the slot.
					if (handler.classIndex_ >= 0) {
						built[handler.classIndex_] = handler.build(environment);
					}
				}
				for (int i = 0; i < built.length; i++) {
					if (built[i] == null) {
						// A type with no handler gets an empty block, no variables and 0 scope
						// variables, so it does nothing.
						built[i] = new JBGroupClassHandler(group_.getMemberName(i), i, new BlockStatement(new JBStatementI[0]),
								emptyEnvironment_.getVariableSpaceIndex(), new JBOnGroupClassVariable[0], 0);
					}
				}
				// The group value is built after the handlers.
				environment.addStatement(new JBOnGroupStatement(value.buildGeneralValue(environment), built));
			}
		});
		return new JStatementPeer.OnTypePatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForValue() {
				return value;
			}

			@Override
			public OnTypeElementPeer.SpecifiedPatternPeer addOptionSpecifiedOfOnTypeElementForElement(String typeName, int typeLine, int typeCharacter) {
				final OnTypeHandler handler = new OnTypeHandler(typeName, at(typeLine, typeCharacter));
				handlers.add(handler);
				return handler;
			}
		};
	}

	/**
	 * The statement of one type of an on statement. It runs in a variable space of its own that
	 * holds the type's members, filled from the group value's object.
	 */
	private final class OnTypeHandler implements OnTypeElementPeer.SpecifiedPatternPeer {
		private final String typeName_;
		private final ErrorOutput error_;
		/**
		 * Made with the block's base error output and the CPU current when the handler is created.
		 */
		private final JStatementBlock statements_ = new JStatementBlock(JStatementBlock.this.error_, cpu_, null);
		private ResolutionEnvironmentI environment_;
		/**
		 * Empty unless the type is found, so a handler for an unknown type has no member
		 * variables.
		 */
		private JBOnGroupClassVariable[] variables_ = new JBOnGroupClassVariable[0];
		/**
		 * -1 until resolution finds the type in the group.
		 */
		int classIndex_ = -1;

		OnTypeHandler(String typeName, ErrorOutput error) {
			typeName_ = typeName;
			error_ = error;
		}

		@Override
		public void end() {
		}

		@Override
		public JStatementPeer.Indirect getJStatementForStatement() {
			return statements_;
		}

		void resolutionPass(ResolutionEnvironmentI environment, DesignBlockCompiling.DesignType group) {
			// A new variable space for this handler's members and statements.
			environment_ = environment.createNewVariableSpaceSubBlockEnvironment();
			if (group != null) {
				classIndex_ = group.getMemberIndex(typeName_);
				if (classIndex_ < 0) {
					error_.generalSemanticError("Group " + group.getTypeName() + " has no type '" + typeName_ + "'");
				}
				else {
					final DesignBlockCompiling.DesignType groupClass = group.getGroupClass(classIndex_);
					variables_ = new JBOnGroupClassVariable[groupClass.getMemberCount()];
					for (int m = 0; m < variables_.length; m++) {
						final String name = groupClass.getMemberName(m);
						// Each member becomes a non-constant variable; entry m ties member m of
						// the class to the variable's index.
						final LocalVariable variable = new LocalVariable(name, groupClass.getMemberType(m), false, place_);
						variable.index_ = environment_.registerVariable(name, variable, place_, "variable", error_);
						variables_[m] = new JBOnGroupClassVariable(name, variable.index_, m);
					}
				}
			}
			// The statements resolve after the members are registered, so they can use them by
			// name.
			statements_.resolutionPass(environment_);
		}

		JBGroupClassHandler build(BuildEnvironmentI environment) {
			final int mark = environment.mark();
			statements_.buildPass(environment);
			environment.startScope(environment_.getScopeIndex(), mark);
			environment.endScope(environment_.getScopeIndex());
			// Carries the handler's block, variable space, member variables and scope variable
			// count.
			return new JBGroupClassHandler(typeName_, classIndex_, environment.getBlockBackToMark(mark), environment_.getVariableSpaceIndex(),
					variables_, environment_.getScopeVariableCount());
		}
	}

	// ------------------------------------------------------------------ structs, inline, adjust; not supported

	/**
	 * struct Name { type field ... }: a struct type whose fields follow one another from offset 0,
	 * byte and ubyte one byte wide, short and ushort two. It is known to the statements after it.
	 */
	@Override
	public JStatementPeer.StructDefBlockPatternPeer createStructDefBlock() {
		return new JStatementPeer.StructDefBlockPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JStructDefPatternPeer addJStructDefForDef(int line, int character, final String name, int nameLine, int nameCharacter) {
				final ErrorOutput error = at(nameLine, nameCharacter);
				// Fields in the order the parser hands them; the registration copies them into an
				// array.
				final SimpleVector<StructFieldDef> fields = new SimpleVector<StructFieldDef>();
				// A one-element array so the element callback can grow the running size.
				final int[] size = new int[1];
				chunks_.add(new CodeChunkI() {
					@Override
					public void resolutionPass(ResolutionEnvironmentI environment) {
						// Registered when this chunk resolves, with the fields parsed by then, so
						// chunks resolved before it cannot find the struct.
						environment.registerStruct(name, new StructDef(name, fields.copyInto(new StructFieldDef[fields.size()]), size[0]), error);
					}

					@Override
					public void buildPass(BuildEnvironmentI environment) {
					}
				});
				return new JStructDefPatternPeer() {
					@Override
					public void end() {
					}

					@Override
					public JStructElementPeer.Indirect getJStructElementForElement() {
						// The parser hands the type first and the field's name second, as they stand.
						return (type, typeLine, typeCharacter, field, fieldLine, fieldCharacter) -> {
							// Each field gets its index and the current size as its offset: byte
							// a, short b, byte c gives offsets 0, 1 and 3, and size 4.
							fields.add(StructFieldDef.createField(field, fields.size(), type, size[0], at(typeLine, typeCharacter)));
							size[0] += fields.get(fields.size() - 1).getByteWidth();
						};
					}
				};
			}
		};
	}

	/**
	 * .data name = new Struct(), ...: each name is a constant that holds the address of that
	 * struct's bytes, reserved (as zeros) where the statement stands.
	 */
	@Override
	public JStatementPeer.StructDataPatternPeer createStructData(int line, int character) {
		return new JStatementPeer.StructDataPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public JStructDataValuePeer.Indirect getJStructDataValueForValue() {
				// Each name in the list adds its own StructData chunk.
				return (name, nameLine, nameCharacter, type, typeLine, typeCharacter) -> chunks_.add(
						new StructData(name, at(nameLine, nameCharacter), type, at(typeLine, typeCharacter)));
			}
		};
	}

	private final class StructData implements CodeChunkI {
		private final String name_;
		private final ErrorOutput error_;
		private final String typeName_;
		private final ErrorOutput typeError_;
		private JStructI struct_ = null;
		private LocalVariable variable_;

		StructData(String name, ErrorOutput error, String typeName, ErrorOutput typeError) {
			name_ = name;
			error_ = error;
			typeName_ = typeName;
			typeError_ = typeError;
		}

		@Override
		public void resolutionPass(ResolutionEnvironmentI environment) {
			try {
				// An unknown struct is reported at its type name.
				struct_ = environment.getStruct(typeName_);
			}
			catch (ParsingException e) {
				e.updateError(typeError_);
			}
			// With an unknown struct the name is still registered, typed as ANY_TYPE.
			variable_ = new LocalVariable(name_, struct_ == null ? StandardJTypes.ANY_TYPE : struct_, true, place_);
			variable_.index_ = environment.registerVariable(name_, variable_, place_, "variable", error_);
		}

		@Override
		public void buildPass(BuildEnvironmentI environment) {
			// Adds the allocation of the struct's byte size for the variable's index.
			environment.addStatement(new JBAllocateStructData(variable_.index_, struct_.getStructByteSize()));
		}
	}

	/**
	 * define Struct name, ... at address: each name is a constant that holds the address (all the
	 * names the same one), and its fields give their own addresses there (name.field).
	 */
	@Override
	public JStatementPeer.LocalDefinePatternPeer createLocalDefine(int line, int character) {
		final ErrorOutput error = at(line, character);
		final JExpressionBlock location = expression(error);
		// names and types are parallel lists, in the order the parser adds them; variables is
		// filled in the same order during resolution.
		final SimpleVector<String> names = new SimpleVector<String>();
		final SimpleVector<JTypeBlock> types = new SimpleVector<JTypeBlock>();
		final SimpleVector<LocalVariable> variables = new SimpleVector<LocalVariable>();
		chunks_.add(new CodeChunkI() {
			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				// The location resolves once, at this chunk's place, for all the names.
				location.resolutionPass(environment, place_);
				for (int i = 0; i < names.size(); i++) {
					types.get(i).resolutionPass(environment);
					JTypeI type = types.get(i).getTypePostResolution();
					if (type instanceof StructDef) {
						// A struct type becomes one whose fields read directly at the address, so
						// name.field gives an address.
						type = ((StructDef) type).getAsDirectFieldReaderType();
					}
					else {
						// Any other type is reported and kept as it is.
						JumbledErrors.setExpectingStructType(types.get(i).getBestError());
					}
					final LocalVariable variable = new LocalVariable(names.get(i), type, true, place_);
					// Marked delayed, so the name counts as a label and every read of it gives a
					// waiting value.
					variable.isDelayed_ = true;
					variable.index_ = environment.registerVariable(names.get(i), variable, place_, "variable", types.get(i).getBestError());
					variables.add(variable);
				}
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				for (int i = 0; i < variables.size(); i++) {
					// Each name gets its own address value, built anew from the same location
					// expression.
					environment.addStatement(new CreateDelayedLocalVariableJStatement(names.get(i), variables.get(i).index_,
							location.buildAddressValue(environment), error.createParseMark()));
				}
			}
		});
		return new JStatementPeer.LocalDefinePatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public LocalDefineStructDataPatternPeer addLocalDefineStructDataForStructBlock(String name, int nameLine, int nameCharacter) {
				final JTypeBlock type = new JTypeBlock(at(nameLine, nameCharacter));
				names.add(name);
				types.add(type);
				return new LocalDefineStructDataPatternPeer() {
					@Override
					public void end() {
					}

					@Override
					public JTypePeer.Indirect getJTypeForType() {
						return type;
					}
				};
			}

			@Override
			public JExpressionPeer.Indirect getJExpressionForLocation() {
				return location;
			}
		};
	}

	/**
	 * The named file's statements stand here, in this block's scope. The file is read and parsed
	 * when the block is resolved.
	 */
	@Override
	public void createInlineRequest(int line, int character, final String name, int nameLine, int nameCharacter) {
		final ErrorOutput error = at(nameLine, nameCharacter);
		// The CPU current at the request, used for the inlined statements.
		final CPUDetailsI cpu = cpu_;
		chunks_.add(new CodeChunkI() {
			private JStatementBlock inlined_ = null;

			@Override
			public void resolutionPass(ResolutionEnvironmentI environment) {
				try {
					environment.getInlineParser(name, new JInlineUserI() {
						@Override
						public JFilePatternPeer createFilePeer(ErrorOutput baseError) {
							// The inlined block uses the base error supplied by the parser, so its
							// errors point into the inlined file.
							inlined_ = new JStatementBlock(baseError, cpu, null);
							return new JFilePatternPeer() {
								// Imports of the inlined file are ignored.
								@Override
								public void addJImportForImports(String namespace, String fileName, int fileNameLine, int fileNameCharacter) {
								}

								@Override
								public JStatementPeer.Indirect getJStatementForStatements() {
									return inlined_;
								}

								@Override
								public void end() {
								}
							};
						}
					});
				}
				catch (ParsingException e) {
					// A failure to read or parse is reported at the file name.
					e.updateError(error);
				}
				if (inlined_ != null) {
					// Resolved in this block's own environment, not a sub-block, so the inlined
					// names join this scope.
					inlined_.resolutionPass(environment);
				}
			}

			@Override
			public void buildPass(BuildEnvironmentI environment) {
				if (inlined_ != null) {
					inlined_.buildPass(environment);
				}
			}
		});
	}



	/**
	 * adjust Name { Record(Type member) }: the records of the design of that name, declared before
	 * in this block, get the members added at the end.
	 */
	@Override
	public JStatementPeer.AdjustBlockPatternPeer createAdjustBlock() {
		return new JStatementPeer.AdjustBlockPatternPeer() {
			@Override
			public void end() {
			}

			@Override
			public AdjustDesignPatternPeer addAdjustDesignForBlock(String name, int line, int character) {
				final ErrorOutput error = at(line, character);
				// Only chunks added so far are searched, so the design must come earlier in this
				// block; the first with that name is used.
				for (int i = 0; i < chunks_.size(); i++) {
					if (chunks_.get(i) instanceof DesignChunk && ((DesignChunk) chunks_.get(i)).design_.getName().equals(name)) {
						final AdjustBlockChunk adjust = new AdjustBlockChunk(name, ((DesignChunk) chunks_.get(i)).design_, null, error);
						chunks_.add(adjust);
						return adjust;
					}
				}
				// With no match the error is reported and null is returned in place of a peer.
				error.generalSemanticError("No design '" + name + "' before this adjust block");
				return null;
			}
		};
	}

	@Override
	public JStatementPeer.SubroutineDefPatternPeer createSubroutineDef(int line, int character, String name, int nameLine, int nameCharacter) {
		// Subroutines are reported as unsupported and get a null peer.
		unsupported("Subroutine " + name, at(line, character));
		return null;
	}


	@Override
	public void createBreakSimple(int line, int character) {
		unsupported("break", at(line, character));
	}

}
