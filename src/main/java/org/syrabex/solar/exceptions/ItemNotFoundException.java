/*
 * Parsing error for an object that could not be found. Each constructor builds an object-not-found
 * handler from a type and a name. It also keeps the looked-up item itself, which callers can read
 * back and which toString shows.
 */
package org.syrabex.solar.exceptions;

public class ItemNotFoundException extends ParsingException {

    private final Object item_;

    public ItemNotFoundException() {
        this(null, "unknown", "unknown");
    }

    /**
     * Constructor - note that this does not track an error source.
     * @param item
     */
    public ItemNotFoundException(Object item) {
        // A null item reports the name unknown; otherwise the name is its string form. For
        // example, item 42 reports type unknown and name 42.
        this(item, "unknown", item==null ? "unknown" : String.valueOf(item));
    }

    public ItemNotFoundException(Object item, String type, String name) {
        super(createObjectNotFoundHandler(type, name));
        item_=item;
    }

    /**
     * The arguments come in name-then-type order here but are passed to the handler as type then
     * name; the name also becomes the tracked item.
     */
    public ItemNotFoundException(String name, String type) {
        super(createObjectNotFoundHandler(type, name));
        item_=name;
    }

    public String getItemName() {
        // A null item yields a fixed marker rather than the text null.
        return item_==null ? "--NOT IDENTIFIED--" : String.valueOf(item_);
    }

    public Object getItem() {
        return item_;
    }

    public boolean isHasItem() {
        if (item_ != null) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Item not found:"+getItemName();
    }

    /**
     * Wraps this checked exception as the cause of an unchecked one, for code paths that cannot
     * declare ParsingException.
     */
    public RuntimeException formRuntimeVersion() {
        return new RuntimeException(this);
    }
}
