package com.garsato.mrepo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for lifecycle's SavedStateHandlesVM: the view model that keeps an owner's
 * SavedStateHandles by key (handles), which SavedStateHandlesSaver saves.
 */
public final class SavedStateHandlesVM extends ViewModel {
    public final Map handles = new LinkedHashMap();
}
