package androidx.compose.foundation.layout;

/** Stand-in for foundation-layout's BoxScopeInstance under the obfuscated name the files call. */
public final class b {
    public static final b a = new b();

    private b() {
    }
}
