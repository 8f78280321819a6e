/*
 * Every constructor and method here, including main, throws an Error as soon as it is called.
 * Running this class or creating any of its types therefore ends in that Error.
 */
package org.syrabex.glitter.test;

import org.syrabex.solar.language.GRuntimeObject;

import unnamed.DDesignBuild;

public class GlitterSaneTester {
	
	public GlitterSaneTester() {
		throw new Error("Unresolved compilation problems: \n\tThe type org.syrabex.daysign.build.DDesignBuild is not accessible\n\tThe type org.syrabex.sanejs.app.DataProviderI is not accessible\n\tThe type org.syrabex.sanejs.app.SaneHub is not accessible\n\tSaneHub cannot be resolved to a type\n\tSaneHub cannot be resolved to a type\n\tDataProviderI cannot be resolved to a type\n\tDDesignBuild cannot be resolved to a type\n");
		}
	
	/**
	 * Nested provider whose getUserInputOrNull takes a build and an object description and is
	 * declared to return a GRuntimeObject; constructing it already throws.
	 */
	private static final class TestProvider {
		
		private TestProvider() {
			throw new Error("Unresolved compilation problems: \n\tThe type org.syrabex.daysign.build.DDesignBuild is not accessible\n\tThe type org.syrabex.sanejs.app.DataProviderI is not accessible\n\tThe type org.syrabex.sanejs.app.SaneHub is not accessible\n\tSaneHub cannot be resolved to a type\n\tSaneHub cannot be resolved to a type\n\tDataProviderI cannot be resolved to a type\n\tDDesignBuild cannot be resolved to a type\n");
			}

		public GRuntimeObject getUserInputOrNull(DDesignBuild build,String objectDescription){
			throw new Error("Unresolved compilation problem: \n\tDDesignBuild cannot be resolved to a type\n");
			}
		}

	/**
	 * Entry point; calling it raises an Error immediately.
	 */
	public static final void main(String[] args){
		throw new Error("Unresolved compilation problems: \n\tSaneHub cannot be resolved to a type\n\tSaneHub cannot be resolved to a type\n");
	}

}
