/*
 * Public class with no fields or methods, so instances carry no state.
 */
package onion.general;

public class OOutput
  {
  }
