/*
 * Declares a class whose only constructor is private, so nothing outside it can instantiate it.
 */
package onion.general;

public class ORaster {
	private ORaster() {}
}
