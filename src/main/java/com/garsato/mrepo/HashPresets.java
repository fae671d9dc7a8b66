/*
 * Holds five static ComposableLambda instances. Each is built once at class load from a fixed int
 * key, false, and a lambda taken from Ze or ff.
 */
package com.garsato.mrepo;

public abstract class HashPresets {
   public static final ComposableLambda lambda1 = new ComposableLambda(-1486682807, false, Ze.w);
   public static final ComposableLambda lambda2 = new ComposableLambda(678892447, false, Ze.x);
   public static final ComposableLambda lambda3 = new ComposableLambda(1083919152, false, Ze.y);
   public static final ComposableLambda lambda4 = new ComposableLambda(-1900702373, false, Ze.z);
   public static final ComposableLambda lambda5 = new ComposableLambda(1741334455, false, ff.z);

}
