package onion.base;

/**
 * Receives the tag of whatever was just selected.
 */
public interface SelectionAction<TagType> {

   void selected(TagType tag);
}
