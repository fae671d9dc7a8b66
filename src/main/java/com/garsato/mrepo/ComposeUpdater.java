/*
 * Static helpers for a Compose-style UI, logging and Android platform reflection. The composable
 * methods open a restart or replaceable group on the Composer. They skip their body when the
 * changed bitmask says their inputs are unchanged, and they register a restart lambda so the scope
 * can be replayed. Two methods cache reflective handles in static fields on first use:
 * isTraceEnabled stores traceTagApp and isTagEnabledMethod, and recreateDisplayList stores the
 * ViewReflection fields. Later calls reuse those handles. The rest are stateless text, number and
 * I/O utilities.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUpdater {

    /**
     * Each parameter has a 3-bit slot in changed: 0xe for action, 0x70 for menuState and 0x380 for
     * menu. When the caller left a slot at zero, the composer is asked directly, and the result is
     * 4, 32 or 256 if the value changed, or 2, 16 or 128 if it did not.
     */
    public static final void showScreen(Function0 action, ModuleListOptions menuState, Function1 menu, Composer composer, int changed) {
        composer.startRestartGroup(817275814);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(menuState) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(menu) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the "unchanged" values of all three slots. The body is skipped only
        // when every input is unchanged and the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DownloadSheetState behavior = ComposableContent.rememberBehavior(6, 2, composer, true);
            ComposeDefaults defaults = ComposeDefaults.instance;
            ComposableContent.render(action, null, behavior, 0.0F, DpUnits.of(15), 0L, 0L, 0.0F, 0L, null, ScreenInsets.defaultInsets(), null,
                    SwitchItem.composableLambda(1202224707, new TopBarContentLambda(menuState, 5, menu), composer), composer, dirty & 0xe, 384, 3050);
        }
        // The scope is null when nothing read during this pass needs a restart. Otherwise the
        // wrapper replays showScreen with the original arguments and changed flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaWrapper(action, menuState, menu, changed, 7);
        }
    }

    public static final void setupMenu(final Function1 menu, Composer composer, int changed) {
        Checks.checkParameter("setMenu", menu);
        composer.startRestartGroup(1112829452);
        // The dirty bits for menu are computed inline the same way as in showScreen. The result 2
        // means menu is unchanged, which lets the body be skipped.
        if ((((changed & 0xe) == 0 ? (composer.changedInstance(menu) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final UserPreferences preferences = (UserPreferences) composer.consume(UserPreferencesKt.LocalUserPreferences);
            // rememberSaveable keeps this state across recreation. StateInitializer supplies its
            // first value.
            final MutableState navController = (MutableState) Saveables.rememberSaveable(new Object[0], null, new StateInitializer(6), composer, 3080, 6);
            composer.startReplaceableGroup(-979134031);
            boolean changedState = composer.changed(navController);
            Object o = composer.rememberedValue();
            // The click handler is rebuilt only when navController changed or nothing is
            // remembered yet. Otherwise the remembered instance is reused, so iconButton receives
            // the same lambda across recompositions.
            if (changedState || o == ComposerCompanion.Empty) {
                o = new BooleanStateSetter(navController, 16);
                composer.updateRememberedValue(o);
            }
            Function0 onClick = (Function0) o;
            // Closes the replaceable group opened above. It must run before iconButton so that the
            // group nesting stays balanced.
            composer.end(false);
            ComposableContent.iconButton(onClick, null, false, null, null, SwitchItem.composableLambda(-677910743, new MenuLambda(navController, preferences, menu, 1), composer), composer, 196608, 30);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MenuRestartLambda(changed, 1, menu);
        }
    }

    public static final void logFine(QueuedTask result, WorkQueue category, String description) {
        TaskScheduler.companion.getClass();
        // The description is left-justified and padded to 22 characters so the ": " separators
        // line up across log lines.
        String str = category.name + " " + String.format("%-" + 22 + "s", Arrays.copyOf(new Object[]{description}, 1)) + ": " + result.name;
        TaskScheduler.logger.fine(str);
    }

    public static final String formatDuration(long ns) {
        // Each value is rounded to the nearest unit and right-justified in 6 characters. Negative
        // values subtract the half unit because integer division truncates toward zero. For
        // example, -1500 becomes (-1500 - 500) / 1000 = -2 µs, and 1_500_000 becomes (1_500_000 +
        // 500_000) / 1_000_000 = 2 ms. The limits sit at 999500, not 1000000, so 999_700 ns shows
        // as 1 ms rather than 1000 µs.
        return String.format("%6s", Arrays.copyOf(new Object[]{ns <= -999500000 ? ((ns - 500000000) / 1000000000) + " s " : ns <= -999500 ? ((ns - 500000) / 1000000) + " ms" : ns <= 0 ? ((ns - 500) / 1000) + " \u00b5s" : ns < 999500 ? ((ns + 500) / 1000) + " \u00b5s" : ns < 999500000 ? ((ns + 500000) / 1000000) + " ms" : ((ns + 500000000) / 1000000000) + " s "}, 1));
    }

    public static final int minRectSide(final int[] array) {
        // Returns the smaller of index 2 minus index 0 and index 3 minus index 1. The array needs
        // at least four elements.
        return Math.min(array[2] - array[0], array[3] - array[1]);
    }

    // Last element of the progression from start towards end with the given step.
    public static final int alignToStep(final int start, final int end, final int step) {
        // Positive step, e.g. start = 0, end = 10, step 3: endMod = 1, startMod = 0, difference = 1,
        // result 9. Both remainders are normalised to be non-negative before subtracting.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startRemainder = start % step;
                int startMod = startRemainder >= 0 ? startRemainder : startRemainder + step;
                int difference = (endMod - startMod) % step;
                if (difference < 0) {
                    difference += step;
                }
                return end - difference;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Negative step, e.g. start = 10, end = 0, step -3: startMod = 1, endMod = 0,
            // difference = 1, result 1. When the range runs the wrong way for the step's sign, end
            // is returned unchanged.
            if (start > end) {
                int stepSize = -step;
                int startMod = start % stepSize;
                if (startMod < 0) {
                    startMod += stepSize;
                }
                int endMod = end % stepSize;
                if (endMod < 0) {
                    endMod += stepSize;
                }
                int difference = (startMod - endMod) % stepSize;
                if (difference < 0) {
                    difference += stepSize;
                }
                return end + difference;
            }
        }
        // Also reached for a positive step when start >= end.
        return end;
    }

    public static boolean isTraceEnabled() {
        // While no reflective handle is cached, the public Trace.isEnabled is tried first. If the
        // platform lacks it, the linkage error is swallowed and the reflection path runs instead.
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        boolean result = false;
        try {
            // The lookup happens once. Both TRACE_TAG_APP and isTagEnabled are stored in static
            // fields and reused on later calls.
            if (isTagEnabledMethod == null) {
                Field traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = traceTagAppField.getLong(null);

                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", long.class);
            }
            result = (boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception exception) {
            // An exception thrown inside isTagEnabled is unwrapped and rethrown, as is if it is a
            // RuntimeException and wrapped otherwise. Lookup and access failures are only logged,
            // and the method returns false.
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
            }
        }
        return result;
    }

    /**
     * Holds the TRACE_TAG_APP value read by reflection. It is meaningful only once
     * isTagEnabledMethod is non-null.
     */
    public static long traceTagApp;
    public static Method isTagEnabledMethod;
    public static final int NINE;
    public static final int SIX;
    public static final int TEN;
    public static final int FIVE;
    public static final int FIFTEEN;
    public static final int FORTY_EIGHT;

    static {
        NINE = 9;
        SIX = 6;
        TEN = 10;
        FIVE = 5;
        FIFTEEN = 15;
        FORTY_EIGHT = 48;
    }

    public static BuilderIterator createBlock(Function2 viewBuilder) {
        Checks.checkParameter("block", viewBuilder);
        BuilderIterator viewBlock = new BuilderIterator();
        // The new iterator is passed twice to ModuleSwitch.createCoroutine. The returned coroutine
        // becomes the iterator's first step.
        viewBlock.nextStep = ModuleSwitch.createCoroutine(viewBlock, viewBuilder, viewBlock);
        return viewBlock;
    }

    public static WindowState currentWindow(Composer composer) {
        composer.startGroup(1809802212);
        Modifier modifier = ModifierCompanion.instance;
        composer.startGroup(-1476348564);
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        WindowOwner owner = (WindowOwner) composer.consume(LocalWindowOwners.current);
        WindowState windowHolder;
        // Without a window owner, the shared DefaultWindowState is returned and nothing is
        // remembered.
        if (owner != null) {
            composer.startGroup(511388516);
            // The non-short-circuit | makes both changed calls run, so the composer records both
            // keys on every pass.
            boolean changed = composer.changed(context) | composer.changed(owner);
            Object o = composer.rememberedValue();
            if (changed || o == ComposerCompanion.Empty) {
                o = new ContextWindowState(context, owner);
                composer.updateRememberedValue(o);
            }
            composer.end(false);
            windowHolder = (WindowState) o;
        } else {
            windowHolder = DefaultWindowState.INSTANCE;
        }
        // These two ends close the groups opened at the start of the method, innermost first. Each
        // startGroup must be matched in order, or the composer's group structure breaks.
        composer.end(false);
        composer.end(false);
        return windowHolder;
    }

    public static final String readText(Reader reader) {
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // Reads in 8192-char chunks until read returns -1. The reader is left open, so closing
            // it is the caller's job.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            String text = writer.toString();
            Checks.checkExpression("toString(...)", text);
            return text;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    public static final void updateValue(Composer composer, Function2 block, Object value) {
        // While inserting, the value is always stored. Otherwise it is stored only if it differs
        // from the remembered one. The new value is remembered before block is applied to it.
        if (composer.inserting || !Checks.equal(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static final String stringResource(int id, Composer composer) {
        // The configuration local is read, even though its value is unused, so this call depends
        // on it before the string is resolved.
        composer.consume(AndroidLocals.localConfiguration);
        return ((Context) composer.consume(AndroidLocals.localContext)).getResources().getString(id);
    }

    public static final String formattedStringResource(int id, Object[] args, Composer composer) {
        composer.consume(AndroidLocals.localConfiguration);
        // The arguments are copied into a fresh array, which is passed as the format varargs.
        return ((Context) composer.consume(AndroidLocals.localContext)).getResources().getString(id, Arrays.copyOf(args, args.length));
    }

    public static void recreateDisplayList(View view) {
        try {
            // initialized is set before any lookup, so a failed lookup is not retried. Later calls
            // use whatever handles were found, possibly none.
            if (!ViewReflection.initialized) {
                ViewReflection.initialized = true;
                if (Build.VERSION.SDK_INT < 28) {
                    ViewReflection.updateDisplayListMethod = View.class.getDeclaredMethod("updateDisplayListIfDirty", null);
                    ViewReflection.recreateDisplayListField = View.class.getDeclaredField("mRecreateDisplayList");
                } else {
                    // From API 28 the lookups go through Class's own reflective methods.
                    Class<?>[] methodParams = {String.class, new Class[0].getClass()};
                    Method declaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", methodParams);
                    Object[] methodArgs = {"updateDisplayListIfDirty", new Class[0]};
                    ViewReflection.updateDisplayListMethod = (Method) declaredMethod.invoke(View.class, methodArgs);
                    Class<?>[] fieldParams = {String.class};
                    Method declaredField = Class.class.getDeclaredMethod("getDeclaredField", fieldParams);
                    Object[] fieldArgs = {"mRecreateDisplayList"};
                    ViewReflection.recreateDisplayListField = (Field) declaredField.invoke(View.class, fieldArgs);
                }
                AccessibleObject methodObject = ViewReflection.updateDisplayListMethod;
                if (methodObject != null) {
                    methodObject.setAccessible(true);
                }
                AccessibleObject fieldObject = ViewReflection.recreateDisplayListField;
                if (fieldObject != null) {
                    fieldObject.setAccessible(true);
                }
            }
            Field field = ViewReflection.recreateDisplayListField;
            if (field != null) {
                // Setting the flag first makes the following call to updateDisplayListIfDirty
                // rebuild the display list.
                field.setBoolean(view, true);
            }
            Method method = ViewReflection.updateDisplayListMethod;
            if (method != null) {
                method.invoke(view, null);
            }
        } catch (Throwable e) {
            ViewReflection.reflectionFailed = true;
        }
    }

    public static final void appendWithPlus(String s, StringBuilder builder) {
        // The first piece goes in bare and later pieces are preceded by '+'. Appending "a" and
        // then "b" gives "a+b".
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(s);
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime check happens and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // although the method never returns.
        throw (T) thrown;
    }
}
