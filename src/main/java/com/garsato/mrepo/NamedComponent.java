package com.garsato.mrepo;

/**
 * Has a name to show: the root provider's name in the root access row.
 */
public interface NamedComponent {
    /**
     * The text shown to the user, e.g. the provider's name in the root access row.
     */
    String getName();
}
