package onion.base;

/**
 * Buttons tagged by value; a button is selected by its tag and the selected tag can be read back.
 */
public interface OToggleButtonGroup<TagType> {

   OToggleButton addButton(String text, TagType tag, boolean select);

   OToggleButtonGroup<TagType> select(TagType tag);

   TagType getSelectedTag();
}
