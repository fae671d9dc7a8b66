package com.garsato.mrepo;

public interface TriInterpolator {
   boolean isValid();

   long computeBlend(f6 v1, f6 v2, f6 v3);

   /**
    * Computes the blend value once and passes it to blendSurface; blendLayer is not used here.
    */
   default f6 blend(f6 v1, f6 v2, f6 v3) {
      return this.blendSurface(this.computeBlend(v1, v2, v3), v1, v2, v3);
   }

   f6 blendLayer(long blend, f6 v1, f6 v2, f6 v3);

   f6 blendSurface(long blend, f6 v1, f6 v2, f6 v3);
}
