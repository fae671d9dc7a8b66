/*
 * One Function1 class serves seven small UI callbacks. kind chooses the branch that invoke runs,
 * and the two captured fields hold what that branch needs; both are cast back on each call. The
 * branches build lazy row or column items, pass on a changed download path, record an error
 * message, toggle a repo's enabled flag, run onDone for a non-blank domain on the keyboard action,
 * or store the window span of a laid-out node.
 */
package com.garsato.mrepo;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ComposeLambda2 implements Function1 {
    /**
     * Values 0 to 5 select named branches, and any other value runs the coordinates branch.
     */
    public final int kind;
    /**
     * Captured callback or state: a Function1, MutableState or NavController, depending on kind.
     */
    public final Object onChange;
    /**
     * Captured input for the branch: the current dark mode, path, license id, list, repo, done
     * callback or orientation.
     */
    public final Object capturedValue;

    /**
     * Shortcut for the repo toggle branch, which is kind 4.
     */
    public ComposeLambda2(Function1 toggle, RepoEntry repoEntry) {
        this.kind = 4;
        this.onChange = toggle;
        this.capturedValue = repoEntry;
    }

    public ComposeLambda2(Object capturedValue, int kind, Object onChange) {
        this.kind = kind;
        this.capturedValue = capturedValue;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                LazyListBuilder listBuilder = (LazyListBuilder) value;
                DarkMode darkMode = (DarkMode) this.capturedValue;
                Intrinsics.checkNotNullParameter("$darkMode", darkMode);
                Function1 onDarkModeChange = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onChange", onDarkModeChange);
                Intrinsics.checkNotNullParameter("$this$LazyRow", listBuilder);
                KeyFactory keyFactory = new KeyFactory(8);
                List list = DarkModeOptions.values;
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(keyFactory, list, 0);
                // Adds one item per entry of DarkModeOptions.values, with keys from
                // IndexedKeyLambda. Each item renders with the current mode and the change
                // callback.
                listBuilder.items(list.size(), keyLambda, new ContentTypeLambda(4, list), new ComposableLambda(-632812321, true, new DarkModeItemContent(list, darkMode, onDarkModeChange)));
                return Unit.INSTANCE;
            case 1:
                File file = (File) value;
                File downloadPath = (File) this.capturedValue;
                Intrinsics.checkNotNullParameter("$downloadPath", downloadPath);
                Function1 onPathChange = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onChange", onPathChange);
                Intrinsics.checkNotNullParameter("it", file);
                // Only a path different from the current one reaches the callback, so choosing the
                // same path again fires nothing.
                if (!Intrinsics.areEqual(file, downloadPath)) {
                    onPathChange.invoke(file);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable error = (Throwable) value;
                String licenseId = (String) this.capturedValue;
                Intrinsics.checkNotNullParameter("$licenseId", licenseId);
                MutableState messageState = (MutableState) this.onChange;
                Intrinsics.checkNotNullParameter("$message$delegate", messageState);
                Intrinsics.checkNotNullParameter("it", error);
                // The stored message is null when the throwable has none. The log line names the
                // license id.
                messageState.setValue(error.getMessage());
                Timber.Forest.d(error, "getLicense: ".concat(licenseId));
                return Unit.INSTANCE;
            case 3:
                LazyListBuilder listBuilder2 = (LazyListBuilder) value;
                List list2 = (List) this.capturedValue;
                Intrinsics.checkNotNullParameter("$list", list2);
                NavController navController = (NavController) this.onChange;
                Intrinsics.checkNotNullParameter("$navController", navController);
                Intrinsics.checkNotNullParameter("$this$LazyColumn", listBuilder2);
                IndexedKeyLambda keyLambda2 = new IndexedKeyLambda(new KeyFactory(14), list2, 1);
                ContentTypeLambda contentType = new ContentTypeLambda(7, list2);
                NavListItemContent itemContent = new NavListItemContent(list2, 0, navController);
                // Uses the same list-building pattern as the dark mode branch, but each item
                // receives the NavController.
                listBuilder2.items(list2.size(), keyLambda2, contentType, new ComposableLambda(-632812321, true, itemContent));
                return Unit.INSTANCE;
            case 4:
                boolean enabled = ((Boolean) value).booleanValue();
                Function1 toggle = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$toggle", toggle);
                RepoEntry repoEntry = (RepoEntry) this.capturedValue;
                Intrinsics.checkNotNullParameter("$repo", repoEntry);
                String url = repoEntry.url;
                Intrinsics.checkNotNullParameter("url", url);
                String name = repoEntry.name;
                Intrinsics.checkNotNullParameter("name", name);
                // Builds a new entry with the same url, name and metadata, replaces only the
                // enabled flag with the switch value, and hands it to toggle.
                toggle.invoke(new RepoEntry(url, name, enabled, repoEntry.metadata));
                return Unit.INSTANCE;
            case 5:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) value;
                Function0 onDone = (Function0) this.capturedValue;
                Intrinsics.checkNotNullParameter("$onDone", onDone);
                State domainState = (MutableState) this.onChange;
                Intrinsics.checkNotNullParameter("$domain$delegate", domainState);
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                // A blank domain makes the keyboard action do nothing; only non-blank text
                // triggers onDone.
                if (!TextChecks.isBlank((String) domainState.getValue())) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            default:
                NodeCoordinates nodeCoordinates = (NodeCoordinates) value;
                Orientation orientation = (Orientation) this.capturedValue;
                Intrinsics.checkNotNullParameter("$orientation", orientation);
                MutableState trackState = (MutableState) this.onChange;
                Intrinsics.checkNotNullParameter("$track$delegate", trackState);
                Intrinsics.checkNotNullParameter("coordinates", nodeCoordinates);
                // Start is the window position of the node's local origin, taken along the
                // orientation axis.
                float start = OrientationMath.component(nodeCoordinates.localToWindow(0L), orientation);
                long size = nodeCoordinates.getSize();
                // Ordinal 0 reads the low 32 bits of the packed size and ordinal 1 reads the high
                // 32 bits; any other ordinal throws. For example, start 10.0 and axis size 50
                // store the range 10.0 to 60.0.
                int ordinal = orientation.ordinal();
                int axisSize;
                if (ordinal == 0) {
                    axisSize = (int) (size & 4294967295L);
                } else {
                    if (ordinal != 1) {
                        throw new HttpException();
                    }
                    axisSize = (int) (size >> 32);
                }
                // start in the high 32 bits, end in the low 32 bits
                trackState.setValue(new PackedFloatRange(((long) Float.floatToRawIntBits(start) << 32) | (Float.floatToRawIntBits(axisSize + start) & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
