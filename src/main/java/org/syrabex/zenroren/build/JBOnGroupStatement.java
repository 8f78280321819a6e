/*
 * Runs the handler chosen by the type index stored in a group value. execute evaluates
 * groupValueSource_ into a runtime object and takes its field 1 as an index into classHandlers_.
 * It then passes field 2, the class value, to the matching handler. An index outside the array is
 * printed through Debug and no handler runs.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeObject;

public class JBOnGroupStatement implements JBStatementI {
	public JBOnGroupStatement(final JBGeneralExpressionI groupValueSource, final JBGroupClassHandler[] classHandlers) {
		groupValueSource_ = groupValueSource;
		classHandlers_ = classHandlers;
	}

	@Override
	public void execute(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
		// Group value fields: 0 = type name, 1 = type index, 2 = class value
		final GRuntimeObject groupValue = groupValueSource_.getValueAccess(environment, variables).getAsRuntimeObject();
		// The class value is read before the index is checked, so it is fetched even when no
		// handler runs.
		final GRuntimeObject groupClassValue = groupValue.getField(2).getAsRuntimeObject();
		
		// Type name is read but not checked against the handlers
		groupValue.getField(0).getStringValue();
		final int typeIndexValue = groupValue.getField(1).getInt32Value();

		// With three handlers, index 2 runs classHandlers_[2], while 3 or -1 only prints the
		// message.
		if(typeIndexValue>=0 && typeIndexValue<classHandlers_.length) {
			classHandlers_[typeIndexValue].execute(environment, variables, groupClassValue);
		} else {
			Debug.println("Invalid type index value:", typeIndexValue);
		}
	}
	
	private final JBGeneralExpressionI groupValueSource_;
	private final JBGroupClassHandler[] classHandlers_;

}
