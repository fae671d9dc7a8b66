package com.garsato.mrepo;

/**
 * Stand-in for the switch map that javac makes for a switch over InputState: the case of each
 * state's ordinal (1 focused, 2 unfocused and empty, 3 unfocused with text).
 */
public final class InputStateSwitchMap {
    public static final int[] $SwitchMap$com$garsato$mrepo$InputState = {1, 2, 3};

    private InputStateSwitchMap() {
    }
}
