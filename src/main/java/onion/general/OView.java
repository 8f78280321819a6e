/*
 * Has only a private constructor, so no other class can create instances.
 */
package onion.general;

public class OView
{
private OView()
{
 
}
 
}
