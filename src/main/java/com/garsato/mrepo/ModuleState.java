package com.garsato.mrepo;

/**
 * State of an installed module, from the marks in its folder: `remove` (removed at the next
 * boot) over `disable`, else enabled.
 */
public enum ModuleState {
    /**
     * readModule starts from ENABLE and lets REMOVE win over DISABLE.
     */
    ENABLE,
    DISABLE,
    REMOVE
}
