package com.garsato.mrepo;

/**
 * How the module lists are sorted (field option of SortPreferences); UNRECOGNIZED stands for a
 * number this build does not know.
 */
public enum SortOption {
    NAME(0),
    UPDATED_TIME(1),
    UNRECOGNIZED(-1);

    private final int number;

    SortOption(int number) {
        this.number = number;
    }

    public int getNumber() {
        // UNRECOGNIZED has no number that can be written back, so asking throws rather than
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
