/*
 * Parser callback for a JSON object: it gets each member name with its source line and character,
 * and end when the object closes.
 */
package shell.json.rat.peg.base;

/**
 * Receives the members of a JSON object, one call a member in source order.
 */
public interface ObjectPatternPeer {

    public ObjectMemberPatternPeer addObjectMemberForMember(String nameValue, int nameLine, int nameCharacter);

    public void end();
}
