/*
 * Stateless single shared instance.
 */
package androidx.compose.foundation.layout;

/** Stand-in for foundation-layout's BoxScopeInstance. */
public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    private BoxScopeInstance() {
    }
}
