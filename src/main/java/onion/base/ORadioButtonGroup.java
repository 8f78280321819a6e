package onion.base;

/**
 * Adds labelled items to one group; ApplicationFrame chains an action and a selected state onto
 * each.
 */
public interface ORadioButtonGroup {

   OCheckboxMenuItem addItem(String label);
}
