package com.garsato.mrepo;

/**
 * Each preset is created once when the class loads, and every caller shares it.
 */
public abstract class HashPresets {
   public static final Ye lambda1 = new Ye(-1486682807, false, Ze.w);
   public static final Ye lambda2 = new Ye(678892447, false, Ze.x);
   public static final Ye lambda3 = new Ye(1083919152, false, Ze.y);
   public static final Ye lambda4 = new Ye(-1900702373, false, Ze.z);
   public static final Ye lambda5 = new Ye(1741334455, false, ff.z);

}
