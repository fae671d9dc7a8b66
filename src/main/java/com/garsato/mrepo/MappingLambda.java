/*
 * Single-argument lambdas share one class, and each static instance is fixed to a kind number that
 * selects its branch in invoke. Most branches ignore or only cast their argument and return Unit,
 * a constant, zero or null. The others convert between packed and pair offsets, wrap or resolve
 * values, update or deactivate nodes, call the default draw, or map a File to its canonical
 * absolute path. Any exception, checked ones included, leaves invoke unchanged through rethrow.
 */
package com.garsato.mrepo;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MappingLambda extends Lambda implements Function1 {

    /**
     * Every instance has arity 1; only the kind number differs, and invoke holds each behavior.
     */
    public static final MappingLambda castElement = new MappingLambda(1, 0);

    public static final MappingLambda identity = new MappingLambda(1, 1);

    public static final MappingLambda mapFloatsToUnit = new MappingLambda(1, 2);

    public static final MappingLambda floatsToUnit = new MappingLambda(1, 3);

    public static final MappingLambda wrapValue = new MappingLambda(1, 4);

    public static final MappingLambda trueConstant = new MappingLambda(1, 5);

    public static final MappingLambda unitConsumer = new MappingLambda(1, 6);

    public static final MappingLambda unpackOffset = new MappingLambda(1, 7);

    public static final MappingLambda packOffset = new MappingLambda(1, 8);

    public static final MappingLambda defaultSpring = new MappingLambda(1, 9);

    public static final MappingLambda zeroInt = new MappingLambda(1, 10);

    public static final MappingLambda zeroIntPair = new MappingLambda(1, 11);

    public static final MappingLambda zeroIntAlt = new MappingLambda(1, 12);

    public static final MappingLambda zeroIntPairAlt = new MappingLambda(1, 13);

    public static final MappingLambda constantSpec = new MappingLambda(1, 14);

    public static final MappingLambda canonicalPathMapper = new MappingLambda(1, 15);

    public static final MappingLambda updateNode = new MappingLambda(1, 16);

    public static final MappingLambda passThrough = new MappingLambda(1, 17);

    public static final MappingLambda propertyToUnit = new MappingLambda(1, 18);

    public static final MappingLambda deactivate = new MappingLambda(1, 19);

    public static final MappingLambda defaultForInt = new MappingLambda(1, 20);

    public static final MappingLambda defaultForIntAlt = new MappingLambda(1, 21);

    public static final MappingLambda resolveSource = new MappingLambda(1, 22);

    public static final MappingLambda resolveSourceAlt = new MappingLambda(1, 23);

    public static final MappingLambda drawNothing = new MappingLambda(1, 24);

    public static final MappingLambda drawDefault = new MappingLambda(1, 25);

    public static final MappingLambda updateNodeAlt = new MappingLambda(1, 26);

    public static final MappingLambda propertyConsumer = new MappingLambda(1, 27);

    public static final MappingLambda nodeScopeConsumer = new MappingLambda(1, 28);

    public static final MappingLambda intToNull = new MappingLambda(1, 29);
    /**
     * Any value outside 0 to 28 runs the default branch.
     */
    public final int kind;

    /**
     * The first argument goes to Lambda as the arity; the second becomes kind.
     */
    public MappingLambda(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ContextElement element = (ContextElement) obj;
                    // Returns the element only when it is a TypedContextElement, otherwise null.
                    return element instanceof TypedContextElement ? (TypedContextElement) element : null;
                }
                // Identity: break leaves obj untouched, and the shared return after the switch
                // hands it back.
                case 1:
                    break;
                case 2: {
                    float[] values = ((MatrixValues) obj).values;
                    // Replaces the argument with Unit before break, so the shared return yields
                    // Unit. The cast still throws on a wrong argument type.
                    obj = Unit.INSTANCE;
                    break;
                }
                case 3: {
                    float[] values2 = ((MatrixValues) obj).values;
                    return Unit.INSTANCE;
                }
                case 4:
                    return ValueWrapper.wrap(obj);
                case 5: {
                    FilterItem filterItem = (FilterItem) obj;
                    return Boolean.TRUE;
                }
                case 6: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    return Unit.INSTANCE;
                }
                case 7: {
                    // Splits the packed long into its two floats. Kind 8 does the reverse and
                    // packs a FloatPair back into a long.
                    long packedValue = ((PackedOffset) obj).packedValue;
                    return new FloatPair(PackedOffset.first(packedValue), PackedOffset.second(packedValue));
                }
                case 8: {
                    FloatPair pair = (FloatPair) obj;
                    long packed = OffsetPacking.pack(pair.first, pair.second);
                    return new PackedOffset(packed);
                }
                case 9: {
                    TransitionSegment segment = (TransitionSegment) obj;
                    // Ignores the segment; each call builds a new spring spec from the same
                    // arguments.
                    return AnimationSpecs.spring(0.0F, 0.0F, null, 7);
                }
                case 10: {
                    ((Number) obj).intValue();
                    return 0;
                }
                case 11: {
                    long intPairValue = ((PackedIntPair) obj).packedValue;
                    // Reads the input pair but ignores it; the result always packs 0 and 0.
                    long zeroPacked = IntPairPacking.pack(0, 0);
                    return new PackedIntPair(zeroPacked);
                }
                case 12: {
                    ((Number) obj).intValue();
                    return 0;
                }
                case 13: {
                    long intPairValue2 = ((PackedIntPair) obj).packedValue;
                    long zeroPacked2 = IntPairPacking.pack(0, 0);
                    return new PackedIntPair(zeroPacked2);
                }
                case 14: {
                    TransitionSegment segment2 = (TransitionSegment) obj;
                    return EasingSpecs.DEFAULT;
                }
                case 15: {
                    File file = (File) obj;
                    Intrinsics.checkNotNullParameter("it", file);
                    // getCanonicalFile resolves relative parts and can throw IOException, which
                    // reaches the caller through rethrow.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue("file.canonicalFile.absolutePath", absolutePath);
                    return new PathEntry(absolutePath);
                }
                case 16:
                    // Kinds 16 and 26 do the same update with 0.
                    NodeUpdates.update((SemanticsNode) obj, 0);
                    return Unit.INSTANCE;
                case 18: {
                    PropertyReceiver receiver2 = (PropertyReceiver) obj;
                    obj = Unit.INSTANCE;
                }
                // falls through: returns the argument, or Unit for the case above
                case 17:
                    return obj;
                case 19:
                    ((Deactivatable) obj).setActive(false);
                    return Unit.INSTANCE;
                case 20: {
                    int intValue = ((IntValueClass) obj).value;
                    // Reads the wrapped int and discards it; kinds 20 and 21 both return
                    // DefaultValues.DEFAULT.
                    return DefaultValues.DEFAULT;
                }
                case 21: {
                    int intValue2 = ((IntValueClass) obj).value;
                    return DefaultValues.DEFAULT;
                }
                case 22:
                    // Kinds 22 and 23 both delegate to CompositionLocalKt.resolve.
                    return CompositionLocalKt.resolve((ValueSource) obj);
                case 23:
                    return CompositionLocalKt.resolve((ValueSource) obj);
                case 24: {
                    DrawScope drawScope = (DrawScope) obj;
                    return Unit.INSTANCE;
                }
                case 25: {
                    DrawScope drawScope2 = (DrawScope) obj;
                    DrawScope.drawDefault(0.0F, 126, ColorConstants.PRESET, 0L, drawScope2);
                    return Unit.INSTANCE;
                }
                case 26:
                    NodeUpdates.update((SemanticsNode) obj, 0);
                    return Unit.INSTANCE;
                case 27: {
                    PropertyReceiver receiver3 = (PropertyReceiver) obj;
                    return Unit.INSTANCE;
                }
                case 28: {
                    NodeScope nodeScope = (NodeScope) obj;
                    return Unit.INSTANCE;
                }
                default: {
                    ((Number) obj).intValue();
                    // Checks that the argument is a Number, then returns null.
                    return null;
                }
            }
            return obj;
        } catch (Throwable th) {
            // The catch only rethrows, so a ClassCastException from a bad argument and an
            // IOException from kind 15 pass through unchanged.
            throw rethrow(th);
        }
    }

    /**
     * The generic cast is erased at runtime, so the throwable is thrown as-is while the compiler
     * treats it as unchecked. The return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
