/*
 * Gathers many small callback behaviours behind one class, where each instance's mode picks the
 * branch that runs in the multi-mode methods: identity versus equals comparison, placement at the
 * end versus the start, or text breaks versus word boundaries. Static watchdog helpers keep a
 * time-ordered linked list of pending timeouts under WatchdogTimeout's shared head and condition.
 * scheduleWatchdog inserts into that list and signals, while takeNextTimeout waits on it and
 * removes expired nodes. Both need the caller to hold the lock owning that condition. The
 * composable methods follow a restart-group protocol on the Composer, comparing arguments to
 * decide whether their body can be skipped.
 */
package com.garsato.mrepo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

// One shared implementation for several callbacks; `mode` selects which behaviour an instance provides.
public class SharedCallbacks implements MutationPolicy, VerticalArrangement, RootServiceController, SelectionListener, TextBoundaryResolver, ContextValueReader, NamedComponent, FeatureCheck {
    /**
     * Shared instances use the two-argument constructor, which only stores mode, so class loading
     * runs none of the single-int constructor's shell or spec setup.
     */
    public static final SharedCallbacks MODE_0 = new SharedCallbacks(0, false);
    public static final SharedCallbacks MODE_1 = new SharedCallbacks(1, false);
    public static final SharedCallbacks MODE_2 = new SharedCallbacks(2, false);
    /**
     * Mode 3 makes areEquivalent compare by identity and gives toString its policy name.
     */
    public static final SharedCallbacks REFERENTIAL_EQUALITY_POLICY = new SharedCallbacks(3, false);
    public static final SharedCallbacks MODE_4 = new SharedCallbacks(4, false);
    public static final SharedCallbacks MODE_5 = new SharedCallbacks(5, false);
    public static final SharedCallbacks MODE_6 = new SharedCallbacks(6, false);
    public static final SharedCallbacks MODE_7 = new SharedCallbacks(7, false);
    public static final IndexedCallback SIZED_4 = new IndexedCallback(4);
    public static final IndexedCallback SIZED_5 = new IndexedCallback(5);
    public static final IndexedCallback SIZED_6 = new IndexedCallback(6);
    public static final IndexedCallback SIZED_7 = new IndexedCallback(7);
    /**
     * Mode 10 takes the default branch of areEquivalent, so it compares with
     * RuntimeChecks.areEqual.
     */
    public static final SharedCallbacks STRUCTURAL_EQUALITY_POLICY = new SharedCallbacks(10, false);
    public static final SharedCallbacks MODE_11 = new SharedCallbacks(11, false);
    public static final SharedCallbacks MODE_12 = new SharedCallbacks(12, false);
    public static final SharedCallbacks MODE_13 = new SharedCallbacks(13, false);
    public static final SharedCallbacks MODE_14 = new SharedCallbacks(14, false);
    public static final SharedCallbacks MODE_15 = new SharedCallbacks(15, false);
    public static final IndexedCallback SIZED_9 = new IndexedCallback(9);
    public static final StateHolder STATE_HOLDER = new StateHolder(null, null, 0);

    /**
     * Picks the branch in areEquivalent (3), rangeAt (6), arrange and toString (22, 23) and the
     * single-int constructor (26); other values take each method's default branch.
     */
    public final int mode;

    public SharedCallbacks(int mode, boolean marker) {
        this.mode = mode;
    }

    /**
     * Context-built instances get mode 20, which matches no switch case, so every mode-based
     * method takes its default branch.
     */
    public SharedCallbacks(Context context) {
        this.mode = 20;
        context.getApplicationContext();
    }

    /**
     * Mode 26 takes the spec-defaults branch. Every other mode registers the root shell builder
     * below and throws IllegalStateException if that shell already exists or is being created.
     * mode is stored before the switch either way.
     */
    public SharedCallbacks(int mode) {
        this.mode = mode;
        switch (mode) {
            case 26:
                {
                    new DefaultInitializer();
                    SpecHolder spec = new SpecHolder();
                    spec.primary = SpecDefaults.PRIMARY;
                    spec.secondary = SpecDefaults.SECONDARY;
                    spec.flags = 0;
                    return;
                }
            default:
                {
                    // Configures the builder of the main root shell before it is created.
                    ExecutorService executor = ServiceLocator.EXECUTOR;
                    // The builder gets exactly one initializer slot, filled reflectively below.
                    RootShellProvider builder = new RootShellProvider();
                    Class[] initializerClasses = {AppShellInitializer.class};
                    builder.initializers = new ShellInitializer[1];
                    create: {
                        Exception e;
                        try {
                            // Going through the declared no-argument constructor with
                            // setAccessible(true) lets a non-public constructor work. A reflective
                            // failure, or a class that is not a ShellInitializer, is logged under
                            // the LIBSU tag and leaves the array slot null.
                            Constructor declaredConstructor = initializerClasses[0].getDeclaredConstructor(null);
                            declaredConstructor.setAccessible(true);
                            ((ShellInitializer[]) builder.initializers)[0] = (ShellInitializer) declaredConstructor.newInstance(null);
                            break create;
                        } catch (ReflectiveOperationException ex) {
                            e = ex;
                        } catch (ClassCastException ex) {
                            e = ex;
                        }
                        // Reached only when construction failed, because the labelled break above
                        // skips this on success.
                        LogUtils.error("LIBSU", e);
                    }
                    builder.timeoutMillis = 10L;
                    // Locking on ListenerStateDefaults.class keeps the existence check and the
                    // factory assignment together, so creation code that locks the same class
                    // cannot start between them.
                    synchronized (ListenerStateDefaults.class) {
                        if (ListenerStateDefaults.creating || ListenerStateDefaults.current() != null) {
                            throw new IllegalStateException("The main shell was already created");
                        }
                        // The builder is installed only while no shell exists; a second call
                        // before creation replaces the earlier builder.
                        ListenerStateDefaults.factory = builder;
                    }
                    return;
                }
        }
    }

    /**
     * Reads the debug.layout system property through reflection on
     * android.os.SystemProperties.getBoolean, giving false whenever the lookup, the call or the
     * result type fails.
     */
    public static final boolean isDebugLayout() {
        Class cachedClass = ReflectionCache.systemPropertiesClass;
        boolean enabled = false;
        try {
            // The lookup runs once. The class field is assigned before getDeclaredMethod runs, so
            // if the method lookup throws, later calls skip it, find a null method and return
            // false.
            if (ReflectionCache.systemPropertiesClass == null) {
                ReflectionCache.getBooleanMethod = (ReflectionCache.systemPropertiesClass = Class.forName("android.os.SystemProperties"))
                        .getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method method = ReflectionCache.getBooleanMethod;
            Boolean value = null;
            Object result;
            if (method != null) {
                // The static method is called with a null receiver, and false is passed as the
                // fallback value.
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            // A null or non-Boolean result leaves enabled at false.
            if (result instanceof Boolean) {
                value = (Boolean) result;
            }
            if (value != null) {
                enabled = value;
            }
        } catch (Exception e) {
            // Property not readable: treated as disabled.
        }
        return enabled;
    }

    /**
     * The caller must hold the lock that owns WatchdogTimeout.CONDITION, since signal on a
     * Condition requires it. A timeoutNanos of 0 means no relative timeout, and the call throws
     * AssertionError when there is neither a timeout nor a deadline.
     */
    public static final void scheduleWatchdog(WatchdogTimeout node, long timeoutNanos, boolean hasDeadline) {
        long nanos;

        ReentrantLock lock = WatchdogTimeout.LOCK;
        // The first use creates the sentinel head and starts one daemon watchdog thread; later
        // calls reuse both while head is non-null.
        if (WatchdogTimeout.head == null) {
            WatchdogTimeout.head = new WatchdogTimeout();
            Thread watchdogThread = new WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        // With both limits the earlier one wins: now 1000, timeout 500 and deadline 1200 give
        // min(500, 200) + 1000 = 1200.
        if (timeoutNanos != 0 && hasDeadline) {
            nanos = node.deadlineNanoTime();
            nanos = Math.min(timeoutNanos, nanos - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            nanos = timeoutNanos + nanoTime;
        } else if (hasDeadline) {
            nanos = node.deadlineNanoTime();
        } else {
            throw new AssertionError();
        }
        node.timeoutAt = nanos;
        // Ordering compares times relative to now rather than raw nanoTime values, because
        // System.nanoTime is only meaningful as a difference.
        long remaining = node.timeoutAt - nanoTime;
        WatchdogTimeout prev = WatchdogTimeout.head;
        while (true) {
            WatchdogTimeout next = prev.next;
            // The strict less-than puts a node after existing nodes with the same remaining time,
            // so equal timeouts come out in insertion order.
            if (next == null || remaining < next.timeoutAt - nanoTime) {
                break;
            }
            prev = next;
        }
        node.next = prev.next;
        prev.next = node;
        // Only an insertion at the front changes the earliest time the waiter in takeNextTimeout
        // is waiting for, so only then is it signalled.
        if (prev == WatchdogTimeout.head) {
            WatchdogTimeout.CONDITION.signal();
        }
    }

    /**
     * Needs the same lock held, as await requires. It returns null when the caller should call
     * again, the head sentinel after an idle period with an empty queue, or the first node once
     * its time has passed.
     */
    public static WatchdogTimeout takeNextTimeout() throws InterruptedException {
        WatchdogTimeout head = WatchdogTimeout.head;
        WatchdogTimeout first = head.next;
        // With an empty queue it waits up to IDLE_TIMEOUT_MILLIS. If a node arrived meanwhile, or
        // less than IDLE_TIMEOUT_NANOS passed, it returns null to retry; otherwise it returns head
        // to report idleness.
        if (first == null) {
            long nanoTime = System.nanoTime();
            WatchdogTimeout.CONDITION.await(WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            WatchdogTimeout currentHead = WatchdogTimeout.head;
            if (currentHead.next != null || System.nanoTime() - nanoTime < WatchdogTimeout.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return WatchdogTimeout.head;
        }
        long nanoTime2 = System.nanoTime();
        long waitNanos = first.timeoutAt - nanoTime2;
        // When the first node is not yet due, it waits only for the remaining nanoseconds and then
        // returns null, since a signal may mean an earlier node now sits at the front.
        if (waitNanos > 0) {
            WatchdogTimeout.CONDITION.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // An expired node is unlinked from the front and its next link is cleared so it keeps no
        // reference into the queue. Its state is set to 2 before it is returned.
        WatchdogTimeout headNode = WatchdogTimeout.head;
        headNode.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    @Override
    public void onSelectionChanged(MenuGroup selection, boolean selected) {
    }

    /**
     * Reads the context's source directly, the same for every mode.
     */
    @Override
    public Object resolve(ResolveContext context) {
        return context.source.get();
    }

    /**
     * Support is reported unconditionally for every mode, as isSelected below reports false for
     * every mode.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Mode 3 compares identity, so two equal but distinct String objects count as different. Every
     * other mode, STRUCTURAL_EQUALITY_POLICY included, uses RuntimeChecks.areEqual.
     */
    @Override
    public boolean areEquivalent(Object a, Object b) {
        switch (this.mode) {
            case 3:
                return a == b;
            default:
                return RuntimeChecks.areEqual(a, b);
        }
    }

    @Override
    public boolean isSelected(MenuGroup selection) {
        return false;
    }

    /**
     * Mode 6 derives the range from the raw input text, packing precedingBreak and followingBreak
     * around index into one long. Any other mode asks the text layout for its word boundary at
     * index.
     */
    @Override
    public long rangeAt(LayoutHolder holder, int index) {
        switch (this.mode) {
            case 6:
                {
                    String text = ((TextLayout) holder.layoutResult).input.annotated.text;
                    return TextRanges.pack(TextBoundaries.precedingBreak(index, text), TextBoundaries.followingBreak(index, text));
                }
            default:
                return ((TextLayout) holder.layoutResult).wordBoundary(index);
        }
    }

    /**
     * The continuation wraps the intercepted caller and is made cancellable before SubmitTask,
     * holding this instance and the continuation, goes to the shared executor. The value returned
     * is whatever getResult reports for that continuation.
     */
    @Override
    public Object awaitResult(Continuation continuation) {
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(1, KotlinHelpers.intercepted(continuation));
        cancellableContinuation.initCancellability();
        ServiceLocator.EXECUTOR.submit(new SubmitTask(this, cancellableContinuation));
        return cancellableContinuation.getResult();
    }

    /**
     * The intent names BinderService by explicit component in the application context's own
     * package, so it resolves only to this app's service.
     */
    @Override
    public void bind(UserServiceConnection connection) {
        BinderService.binderFactory.getClass();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(((Context) AppContext.context.getValue()).getPackageName(), BinderService.class.getName()));
        ServiceBase.bindService(intent, connection);
    }

    @Override
    public String getName() {
        return "LibSu";
    }

    /**
     * Mode 22 (Arrangement#Bottom) places through placeRight, which receives totalSize. Any other
     * mode, including 23 (Arrangement#Top), uses placeLeft, which gets only the sizes and outputs.
     */
    @Override
    public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        switch (this.mode) {
            case 22:
                ArrangementHelpers.placeRight(totalSize, sizes, outPositions, false);
                return;
            default:
                ArrangementHelpers.placeLeft(sizes, outPositions, false);
                return;
        }
    }

    /**
     * Builds the same explicit intent as bind, so both calls name the same service.
     */
    @Override
    public void unbind(UserServiceConnection connection) {
        BinderService.binderFactory.getClass();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(((Context) AppContext.context.getValue()).getPackageName(), BinderService.class.getName()));
        ServiceBase.unbindService(intent, connection);
    }

    /**
     * Composable that draws a full-width bar of height padding with a rectangular background in
     * color. Bits 1, 2 and 4 of default1 mark modifier, padding and color as defaulted.
     */
    public void drawBox(Modifier modifier, float padding, long color, Composer composer, int changed, int default1) {
        int $dirty;
        composer.startRestartGroup(-1498258020);
        // $dirty keeps one three-bit slot per parameter. composer.changed adds 4, 32 or 256 when
        // it reports a change and 2, 16 or 128 otherwise. A defaulted parameter ORs in 6, 48 or
        // 128, all of which include the unchanged bit, and slots already set in changed are copied
        // without asking the composer.
        if ((default1 & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            $dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((default1 & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 48) == 0) {
            $dirty |= composer.changed(padding) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= ((default1 & 4) == 0 && composer.changed(color)) ? 256 : 128;
        }
        // The body is skipped only when ($dirty & 147) == 146, meaning the unchanged bits 2, 16
        // and 128 are all set and bit 0 is clear, and the composer allows skipping. For example, a
        // changed padding adds 32 instead of 16, so the body runs.
        if ((($dirty & 147) ^ 146) != 0 || !composer.getSkipping()) {
            composer.startDefaults();
            // Defaults are substituted when bit 0 of changed is clear or the composer reports
            // invalid defaults; otherwise the defaults group is skipped and the passed values are
            // used.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((default1 & 1) != 0) {
                    // A defaulted modifier becomes ModifierCompanion.instance and a defaulted
                    // padding becomes ComponentDefaults.defaultValue.
                    modifier = ModifierCompanion.instance;
                }
                if ((default1 & 2) != 0) {
                    padding = ComponentDefaults.defaultValue;
                }
                if ((default1 & 4) != 0) {
                    float defaultValue = ComponentDefaults.defaultValue;
                    // A defaulted color is resolved through ColorDefaults.resolveColor with this
                    // composer.
                    color = ColorDefaults.resolveColor(26, composer);
                }
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Layouts.Spacer(composer, androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0f), padding), color, RectangleOutline.INSTANCE));
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, that scope gets a DrawBoxBlock holding these
        // arguments and the original changed and default1 flags; a null scope stores nothing.
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new DrawBoxBlock(this, modifier, padding, color, changed, default1);
        }
    }

    /**
     * Composable that draws a solid bar of thickness size in color. Orientation ordinal 0 gives a
     * vertical bar at full height, and ordinal 1 a horizontal bar at full width.
     */
    public void drawIndicator(long color, Orientation orientation, float size, Composer composer, int changed, int default1) {
        int $dirty;
        composer.startRestartGroup(2095691072);
        // Slots use masks 14, 112 and 896, three bits each, with 4, 32 or 256 for a reported
        // change and 2, 16 or 128 for none.
        if ((default1 & 1) != 0) {
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((default1 & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composer.changed(orientation) ? 32 : 16;
        }
        if ((default1 & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 896) == 0) {
            $dirty |= composer.changed(size) ? 256 : 128;
        }
        // The body is skipped only when ($dirty & 731) == 146: bits 1, 4 and 7 set, bits 0, 3, 6
        // and 9 clear, and the composer skipping. For example, three unchanged arguments give 2 |
        // 16 | 128 = 146.
        if ((($dirty & 731) ^ 146) != 0 || !composer.getSkipping()) {
            // A defaulted size becomes 8.
            if ((default1 & 4) != 0) {
                size = 8;
            }
            Modifier modifierChain = ModifierCompanion.instance;
            int ordinal = orientation.ordinal();
            Modifier orientationModifier;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                orientationModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.height(modifierChain, size), 1.0f);
            } else {
                orientationModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.SizeKt.width(modifierChain, size), 1.0f);
            }
            Layouts.Spacer(composer, androidx.compose.foundation.BackgroundKt.background(orientationModifier, color, RectangleOutline.INSTANCE));
        } else {
            composer.skipToGroupEnd();
        }
        // As in drawBox, a non-null scope receives a DrawIndicatorBlock with these arguments and
        // flags.
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new DrawIndicatorBlock(this, color, orientation, size, changed, default1);
        }
    }

    /**
     * Composable that animates a text field's decoration between InputState values on one
     * transition. It hands content five current values: label progress, indicator color, label
     * color, placeholder alpha and label content alpha. Each value is an animateValue over the
     * transition, with its start and end computed from the transition's current and target state.
     */
    public void animateTextField(InputState state, long focusedBorderColor, long unfocusedBorderColor, Function3 labelComposable, boolean enabled, TextFieldContent content, Composer composer, int changed) {
        int $dirty;
        composer.startRestartGroup(-995111872);
        // Six parameter slots of three bits each. A reported change adds 4, 32, 256, 2048, 16384
        // or 131072, and no change adds half of that. A slot already set in changed is not checked
        // again.
        if ((changed & 6) == 0) {
            $dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.changed(focusedBorderColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composer.changed(unfocusedBorderColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            $dirty |= composer.changedInstance(labelComposable) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            $dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            $dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // The body is skipped only when ($dirty & 74899) == 74898, meaning every slot's unchanged
        // bit (2, 16, 128, 1024, 8192, 65536) is set and bit 0 is clear, and the composer allows
        // skipping.
        if ((($dirty & 74899) ^ 74898) != 0 || !composer.getSkipping()) {
            StateTransition transition = Transitions.updateTransition(state, "TextFieldInputState", composer, $dirty & 14 | 48);
            composer.startReplaceGroup(-1338768149);
            ComposeRegistry floatConverter = ConverterDefaults.defaultRegistry;
            composer.startReplaceGroup(-142660079);
            InputState progressCurrent = (InputState) transition.getCurrentState();
            composer.startReplaceGroup(240378898);
            // Label progress: ordinals 0 and 2 map to 1, ordinal 1 maps to 0, and any other
            // ordinal throws. The target state below uses the same mapping.
            int progressCurrentOrdinal = progressCurrent.ordinal();
            float contentTo = 0.0F;
            float progressFrom;
            if (progressCurrentOrdinal != 0) {
                if (progressCurrentOrdinal == 1) {
                    progressFrom = 0.0F;
                } else {
                    if (progressCurrentOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    progressFrom = 1.0F;
                }
            } else {
                progressFrom = 1.0F;
            }
            composer.endReplaceGroup(false);
            Float progressFromValue = progressFrom;
            MutableStateHolder targetState = transition.targetState;
            InputState progressTarget = (InputState) targetState.getValue();
            composer.startReplaceGroup(240378898);
            int progressTargetOrdinal = progressTarget.ordinal();
            float progressTo;
            if (progressTargetOrdinal != 0) {
                if (progressTargetOrdinal == 1) {
                    progressTo = 0.0F;
                } else {
                    if (progressTargetOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    progressTo = 1.0F;
                }
            } else {
                progressTo = 1.0F;
            }
            composer.endReplaceGroup(false);
            Float progressToValue = progressTo;
            transition.getSegment();
            composer.startReplaceGroup(-4765522);
            // Progress animates with tween(150, 0, null, 6); label content alpha, indicator color
            // and label color use the same arguments.
            TweenSpec progressSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endReplaceGroup(false);
            ComposeCacheEntry labelProgress = Transitions.animateValue(transition, progressFromValue, progressToValue, progressSpec, floatConverter, composer);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(false);
            // Placeholder alpha takes its spec from TransitionSpecLambda, invoked with the
            // transition's segment, instead of a fixed tween.
            TransitionSpecLambda alphaSpec = TransitionSpecLambda.INSTANCE;
            composer.startReplaceGroup(-1338768149);
            composer.startReplaceGroup(-142660079);
            InputState alphaCurrent = (InputState) transition.getCurrentState();
            composer.startReplaceGroup(2067512179);
            // Placeholder alpha: ordinal 0 maps to 1 and ordinal 2 to 0, while ordinal 1 maps to 0
            // when enabled and 1 when disabled. For example, a disabled field moving from ordinal
            // 1 to 2 fades from 1 to 0.
            int alphaCurrentOrdinal = alphaCurrent.ordinal();
            float alphaFrom;
            if (alphaCurrentOrdinal != 0) {
                if (alphaCurrentOrdinal != 1) {
                    if (alphaCurrentOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    alphaFrom = 0.0F;
                } else if (!enabled) {
                    alphaFrom = 1.0F;
                } else {
                    alphaFrom = 0.0F;
                }
            } else {
                alphaFrom = 1.0F;
            }
            composer.endReplaceGroup(false);
            Float alphaFromValue = alphaFrom;
            InputState alphaTarget = (InputState) targetState.getValue();
            composer.startReplaceGroup(2067512179);
            int alphaTargetOrdinal = alphaTarget.ordinal();
            float alphaTo;
            if (alphaTargetOrdinal != 0) {
                if (alphaTargetOrdinal != 1) {
                    if (alphaTargetOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    alphaTo = 0.0F;
                } else if (!enabled) {
                    alphaTo = 1.0F;
                } else {
                    alphaTo = 0.0F;
                }
            } else {
                alphaTo = 1.0F;
            }
            composer.endReplaceGroup(false);
            ComposeCacheEntry placeholderAlpha = Transitions.animateValue(transition, alphaFromValue, alphaTo, (TweenSpec) alphaSpec.invoke(transition.getSegment(), composer, 0), floatConverter, composer);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(-1338768149);
            composer.startReplaceGroup(-142660079);
            InputState contentCurrent = (InputState) transition.getCurrentState();
            composer.startReplaceGroup(5829913);
            // Label content alpha: ordinals 0 and 2 map to 1, and ordinal 1 maps to 0 when enabled
            // and 1 when disabled.
            int contentCurrentOrdinal = contentCurrent.ordinal();
            float contentFrom;
            if (contentCurrentOrdinal != 0) {
                if (contentCurrentOrdinal != 1) {
                    if (contentCurrentOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    contentFrom = 1.0F;
                } else if (enabled) {
                    contentFrom = 0.0F;
                } else {
                    contentFrom = 1.0F;
                }
            } else {
                contentFrom = 1.0F;
            }
            composer.endReplaceGroup(false);
            Float contentFromValue = contentFrom;
            InputState contentTarget = (InputState) targetState.getValue();
            composer.startReplaceGroup(5829913);
            int contentTargetOrdinal = contentTarget.ordinal();
            // For ordinal 1 with enabled true, contentTo is not reassigned, so it keeps its
            // initial 0.
            if (contentTargetOrdinal != 0) {
                if (contentTargetOrdinal != 1) {
                    if (contentTargetOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    contentTo = 1.0F;
                } else if (!enabled) {
                    contentTo = 1.0F;
                }
            } else {
                contentTo = 1.0F;
            }
            composer.endReplaceGroup(false);
            Float contentToValue = contentTo;
            transition.getSegment();
            composer.startReplaceGroup(1189967029);
            TweenSpec contentSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endReplaceGroup(false);
            ComposeCacheEntry labelContentAlpha = Transitions.animateValue(transition, contentFromValue, contentToValue, contentSpec, floatConverter, composer);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(false);
            composer.startReplaceGroup(-1939694975);
            InputState keyState = (InputState) targetState.getValue();
            composer.startReplaceGroup(-1468066062);
            int[] stateMap = InputStateSwitchMap.$SwitchMap$com$garsato$mrepo$InputState;
            long keyColor;
            // Switch case 1 picks the focused border color and every other case the unfocused one,
            // for the key, start and end colors alike.
            switch (stateMap[keyState.ordinal()]) {
                case 1:
                    keyColor = focusedBorderColor;
                    break;
                default:
                    keyColor = unfocusedBorderColor;
                    break;
            }
            composer.endReplaceGroup(false);
            // The color converter depends on the target color's color space, so it is remembered.
            // It is rebuilt only when composer.changed reports a new color space or nothing is
            // remembered yet (the Empty marker).
            ColorSpaceKey colorSpace = ColorValue.colorSpaceOf(keyColor);
            composer.startReplaceGroup(1157296644);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object rememberedConverter = composer.rememberedValue();
            ComposeDefaults converterDefaults = ComposeDefaults.DEFAULT;
            EmptyMarker empty = ComposerCompanion.Empty;
            if (colorSpaceChanged || rememberedConverter == empty) {
                ColorSpaceConverter callback = new ColorSpaceConverter(colorSpace);
                ComposeRegistry converter = new ComposeRegistry(converterDefaults, callback);
                composer.updateRememberedValue(converter);
                rememberedConverter = converter;
            }
            composer.endReplaceGroup(false);
            ComposeRegistry colorConverter = (ComposeRegistry) rememberedConverter;
            composer.startReplaceGroup(-142660079);
            InputState indicatorCurrent = (InputState) transition.getCurrentState();
            composer.startReplaceGroup(-1468066062);
            long fromColor;
            switch (stateMap[indicatorCurrent.ordinal()]) {
                case 1:
                    fromColor = focusedBorderColor;
                    break;
                default:
                    fromColor = unfocusedBorderColor;
                    break;
            }
            composer.endReplaceGroup(false);
            ColorValue colorValue = new ColorValue(fromColor);
            InputState indicatorTarget = (InputState) targetState.getValue();
            composer.startReplaceGroup(-1468066062);
            long toColor;
            switch (stateMap[indicatorTarget.ordinal()]) {
                case 1:
                    toColor = focusedBorderColor;
                    break;
                default:
                    toColor = unfocusedBorderColor;
                    break;
            }
            composer.endReplaceGroup(false);
            ColorValue colorValue2 = new ColorValue(toColor);
            transition.getSegment();
            composer.startReplaceGroup(2041936647);
            TweenSpec indicatorSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endReplaceGroup(false);
            // The indicator color runs between the border colors chosen for the current and target
            // states, through the remembered converter.
            ComposeCacheEntry indicatorColor = Transitions.animateValue(transition, colorValue, colorValue2, indicatorSpec, colorConverter, composer);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(false);
            // labelFlags keeps labelComposable's slot bits (0x1c00) and adds 0x180. Shifting right
            // by 6 and masking with 0x70 moves those slot bits to bits 4 to 6 and drops the 0x180
            // part; for example, a changed label lambda (2048) gives 32.
            int labelFlags = $dirty & 0x1c00 | 0x180;
            composer.startReplaceGroup(-1939694975);
            // The target state's label color is computed here only to find its color space, which
            // keys the remembered label converter the same way as the indicator's.
            ColorSpaceKey labelColorSpace = ColorValue.colorSpaceOf(((ColorValue) labelComposable.invoke(targetState.getValue(), composer, labelFlags >> 6 & 0x70)).value);
            composer.startReplaceGroup(1157296644);
            boolean labelColorSpaceChanged = composer.changed(labelColorSpace);
            Object rememberedLabelConverter = composer.rememberedValue();
            if (labelColorSpaceChanged || rememberedLabelConverter == empty) {
                ColorSpaceConverter callback = new ColorSpaceConverter(labelColorSpace);
                rememberedLabelConverter = new ComposeRegistry(converterDefaults, callback);
                composer.updateRememberedValue(rememberedLabelConverter);
            }
            composer.endReplaceGroup(false);
            ComposeRegistry labelConverter = (ComposeRegistry) rememberedLabelConverter;
            composer.startReplaceGroup(-142660079);
            Object labelCurrent = transition.getCurrentState();
            // slotFlags works out to the same value: << 3 puts the slot bits at 0xe000, then >> 9
            // and & 0x70 bring them back to bits 4 to 6 while the 0xc40 bits drop out.
            int slotFlags = (labelFlags << 3 & 0xe000 | 0xc40) >> 9 & 0x70;
            // labelComposable runs for both the current and the target state, so the label color
            // can animate between its two results.
            Object labelFrom = labelComposable.invoke(labelCurrent, composer, slotFlags);
            Object labelTo = labelComposable.invoke(targetState.getValue(), composer, slotFlags);
            transition.getSegment();
            composer.startReplaceGroup(766065458);
            TweenSpec labelSpec = AnimationSpecs.tween(150, 0, null, 6);
            composer.endReplaceGroup(false);
            ComposeCacheEntry labelColor = Transitions.animateValue(transition, labelFrom, labelTo, labelSpec, labelConverter, composer);
            composer.endReplaceGroup(false);
            composer.endReplaceGroup(false);
            // Each animated value is read from its entry's state here and passed to content in a
            // fixed order, with content's own slot bits ($dirty & 0x70000) forwarded as its flags.
            Float progressValue = ((Number) labelProgress.state.getValue()).floatValue();
            long indicatorPacked = ((ColorValue) indicatorColor.state.getValue()).value;
            ColorValue indicatorValue = new ColorValue(indicatorPacked);
            long labelPacked = ((ColorValue) labelColor.state.getValue()).value;
            content.invoke(progressValue, indicatorValue, new ColorValue(labelPacked), ((Number) placeholderAlpha.state.getValue()).floatValue(),
                    ((Number) labelContentAlpha.state.getValue()).floatValue(), composer, $dirty & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        // As in the other composables, a non-null scope receives an AnimateTextFieldBlock with all
        // arguments and the original changed flags.
        RecomposeScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new AnimateTextFieldBlock(this, state, focusedBorderColor, unfocusedBorderColor, labelComposable, enabled, content, changed);
        }
    }

    /**
     * Wraps the executor in one ConverterFactoryItem inside a fixed-size singleton list.
     */
    public List wrapInList(Executor instance) {
        return Collections.singletonList(new ConverterFactoryItem(instance));
    }

    /**
     * Modes 3, 10, 22 and 23 print their policy or arrangement name; any other mode falls back to
     * Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        switch (this.mode) {
            case 3:
                return "ReferentialEqualityPolicy";
            case 10:
                return "StructuralEqualityPolicy";
            case 22:
                return "Arrangement#Bottom";
            case 23:
                return "Arrangement#Top";
            default:
                return super.toString();
        }
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add to it.
     */
    public List getEmptyList() {
        return Collections.emptyList();
    }
}
