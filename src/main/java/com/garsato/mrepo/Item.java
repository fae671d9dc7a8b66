package com.garsato.mrepo;

/** An option of a settings choice (the dark mode's, for one): its key and its title. */
public final class Item {
    /**
     * The value stored when chosen, such as a DarkMode; title is a string resource.
     */
    public final Object key;
    public final int title;

    public Item(Object key, int title) {
        this.key = key;
        this.title = title;
    }
}
