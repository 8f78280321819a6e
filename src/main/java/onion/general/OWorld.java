/*
 * Has only a private constructor; it serves as a type argument, as in OVector<OWorld>.
 */
package onion.general;

public class OWorld
{
 private OWorld()
 {
  
 }
}
