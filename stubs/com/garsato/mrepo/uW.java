package com.garsato.mrepo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle's SavedStateHandlesVM under its obfuscated name: the view model that
 * keeps an owner's SavedStateHandles by key (b), which SavedStateHandlesSaver saves.
 */
public final class uW extends ViewModel {
    public final Map b = new LinkedHashMap();
}
