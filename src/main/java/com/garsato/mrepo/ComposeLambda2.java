package com.garsato.mrepo;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Single-argument lambda whose kind picks a UI action; the two fields hold captured values.
 */
public final class ComposeLambda2 implements Function1 {
    public final int kind;
    public final Object onChange;
    public final Object capturedValue;

    /**
     * Constructor for kind 4, the repo toggle; note the argument order differs from the general
     * one.
     */
    public ComposeLambda2(Function1 toggle, RepoEntry repoEntry) {
        this.kind = 4;
        this.onChange = toggle;
        this.capturedValue = repoEntry;
    }

    /**
     * General constructor: first argument is the captured value, last is the callback or state.
     */
    public ComposeLambda2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.capturedValue = obj;
        this.onChange = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListBuilder listBuilder = (LazyListBuilder) obj;
                DarkMode darkMode = (DarkMode) this.capturedValue;
                Intrinsics.checkNotNullParameter("$darkMode", darkMode);
                Function1 onDarkModeChange = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onChange", onDarkModeChange);
                Intrinsics.checkNotNullParameter("$this$LazyRow", listBuilder);
                KeyFactory keyFactory = new KeyFactory(8);
                List list = DarkModeOptions.values;
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(keyFactory, list, 0);
                // One row item per dark-mode option, keyed and typed by index.
                listBuilder.items(list.size(), keyLambda, new ContentTypeLambda(4, list), new ComposableLambda(-632812321, true, new DarkModeItemContent(list, darkMode, onDarkModeChange)));
                return Unit.INSTANCE;
            case 1:
                File file = (File) obj;
                File file2 = (File) this.capturedValue;
                Intrinsics.checkNotNullParameter("$downloadPath", file2);
                Function1 onPathChange = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$onChange", onPathChange);
                Intrinsics.checkNotNullParameter("it", file);
                // The callback fires only when the chosen path differs from the current one.
                if (!Intrinsics.areEqual(file, file2)) {
                    onPathChange.invoke(file);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                String str = (String) this.capturedValue;
                Intrinsics.checkNotNullParameter("$licenseId", str);
                MutableState mutableState = (MutableState) this.onChange;
                Intrinsics.checkNotNullParameter("$message$delegate", mutableState);
                Intrinsics.checkNotNullParameter("it", th);
                // Error message shown to the user; the license id goes only to the log.
                mutableState.setValue(th.getMessage());
                Timber.Forest.d(th, "getLicense: ".concat(str));
                return Unit.INSTANCE;
            case 3:
                LazyListBuilder listBuilder2 = (LazyListBuilder) obj;
                List list2 = (List) this.capturedValue;
                Intrinsics.checkNotNullParameter("$list", list2);
                NavController navController = (NavController) this.onChange;
                Intrinsics.checkNotNullParameter("$navController", navController);
                Intrinsics.checkNotNullParameter("$this$LazyColumn", listBuilder2);
                IndexedKeyLambda keyLambda2 = new IndexedKeyLambda(new KeyFactory(14), list2, 1);
                ContentTypeLambda contentType = new ContentTypeLambda(7, list2);
                NavListItemContent itemContent = new NavListItemContent(list2, 0, navController);
                listBuilder2.items(list2.size(), keyLambda2, contentType, new ComposableLambda(-632812321, true, itemContent));
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Function1 toggle = (Function1) this.onChange;
                Intrinsics.checkNotNullParameter("$toggle", toggle);
                RepoEntry repoEntry = (RepoEntry) this.capturedValue;
                Intrinsics.checkNotNullParameter("$repo", repoEntry);
                String str2 = repoEntry.url;
                Intrinsics.checkNotNullParameter("url", str2);
                String str3 = repoEntry.name;
                Intrinsics.checkNotNullParameter("name", str3);
                // Copies the repo with only the enabled flag replaced.
                toggle.invoke(new RepoEntry(str2, str3, booleanValue, repoEntry.metadata));
                return Unit.INSTANCE;
            case 5:
                KeyboardActionScope keyboardActionScope = (KeyboardActionScope) obj;
                Function0 function0 = (Function0) this.capturedValue;
                Intrinsics.checkNotNullParameter("$onDone", function0);
                State mutableState2 = (MutableState) this.onChange;
                Intrinsics.checkNotNullParameter("$domain$delegate", mutableState2);
                Intrinsics.checkNotNullParameter("$this$KeyboardActions", keyboardActionScope);
                // Done acts only once the domain text is not blank.
                if (!TextChecks.isBlank((String) mutableState2.getValue())) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                NodeCoordinates nodeCoordinates = (NodeCoordinates) obj;
                Orientation orientation = (Orientation) this.capturedValue;
                Intrinsics.checkNotNullParameter("$orientation", orientation);
                MutableState mutableState3 = (MutableState) this.onChange;
                Intrinsics.checkNotNullParameter("$track$delegate", mutableState3);
                Intrinsics.checkNotNullParameter("coordinates", nodeCoordinates);
                // Window position along the axis gives the track start.
                float r = OrientationMath.component(nodeCoordinates.localToWindow(0L), orientation);
                long size = nodeCoordinates.getSize();
                int ordinal = orientation.ordinal();
                int i2;
                // First ordinal takes the low 32 bits of size (height), second the high bits
                // (width).
                if (ordinal == 0) {
                    i2 = (int) (size & 4294967295L);
                } else {
                    if (ordinal != 1) {
                        throw new HttpException();
                    }
                    i2 = (int) (size >> 32);
                }
                // start in the high 32 bits, end in the low 32 bits
                mutableState3.setValue(new PackedFloatRange(((long) Float.floatToRawIntBits(r) << 32) | (Float.floatToRawIntBits(i2 + r) & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
