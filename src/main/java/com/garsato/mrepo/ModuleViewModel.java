/*
 * View model for one module screen, keyed by the moduleId read from saved state. moduleState
 * starts with a fixed example OnlineModule, updateStatus starts at null and isLoading at false.
 * moduleFlow and trackFlow are derived through UpdateCountCalculator with kinds 0 and 1.
 * Construction logs the id and launches RefreshUpdates in the view-model scope. Because the work
 * is launched rather than awaited, the constructor returns before it finishes.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.online.OnlineModule;
import com.garsato.mrepo.model.online.TrackJson;

public final class ModuleViewModel extends ViewModel {
    public final LocalRepository localRepository;
    public final String moduleId;
    public final MutableStateHolder moduleState;
    public final State moduleFlow;
    public final MutableStateHolder updateStatus;
    public final MutableStateHolder isLoading;
    public final State trackFlow;
    public final StateList events;
    public final StateList eventChannel;
    public final UserPreferencesRepository userPreferencesRepository;

    public ModuleViewModel(LocalRepository localRepository, UserPreferencesRepository userPreferencesRepository, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter("localRepository", localRepository);
        Intrinsics.checkNotNullParameter("userPreferencesRepository", userPreferencesRepository);
        Intrinsics.checkNotNullParameter("savedStateHandle", savedStateHandle);
        this.localRepository = localRepository;
        this.userPreferencesRepository = userPreferencesRepository;
        // A missing moduleId fails construction with IllegalStateException instead of leaving the
        // field null.
        String str = (String) savedStateHandle.get("moduleId");
        if (str == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.moduleId = str;
        // moduleState begins with this fixed example module, so getModule returns it until the
        // state's value is changed.
        this.moduleState = FlowFactory.stateFlow(new OnlineModule("online_example", "Example", "2022.08.16", 1703, "Example Author", "This is an example!", new TrackJson("ONLINE_JSON", 0.0f, "GPL-3.0", null, null, null, null, 120, null), Theme.EMPTY), SharingPolicy.DEFAULT);
        this.moduleFlow = FlowFactory.derivedFlow(new UpdateCountCalculator(this, 0));
        this.updateStatus = FlowFactory.stateFlow(null, SharingPolicy.DEFAULT);
        this.isLoading = FlowFactory.stateFlow(Boolean.FALSE, SharingPolicy.DEFAULT);
        this.trackFlow = FlowFactory.derivedFlow(new UpdateCountCalculator(this, 1));
        this.events = new StateList();
        this.eventChannel = new StateList();
        AppLogger.INSTANCE.log("ModuleViewModel init: ".concat(this.moduleId));
        Coroutines.launch(SwitchItem.getViewModelScope(this), null, null, new RefreshUpdates(this, null), 3);
    }

    /** The update-tracking toggle of the module view (setUpdatesTag(Z)V, as PagerContent refers to it). */
    public final void setUpdatesTag(boolean updatable) {
        // Launches SetUpdatesTagTask in the view-model scope and returns at once; the change
        // happens asynchronously.
        Coroutines.launch(SwitchItem.getViewModelScope(this), null, null, new SetUpdatesTagTask(this, updatable, null), 3);
    }

    public final OnlineModule getModule() {
        return (OnlineModule) this.moduleState.getValue();
    }

    /**
     * True only when homepage, source and support are all non-blank.
     */
    public final boolean hasValidLinks() {
        return StringUtils.isNotBlankString(getModule().track.homepage) && StringUtils.isNotBlankString(getModule().track.source) && StringUtils.isNotBlankString(getModule().track.support);
    }
}
