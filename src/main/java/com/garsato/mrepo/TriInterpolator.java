/*
 * A contract for blending three AnimationVectors. The default blend first gets a long from
 * computeBlend, then passes it with the same three vectors to blendSurface; blendLayer is never
 * called by the default.
 */
package com.garsato.mrepo;

public interface TriInterpolator {
   boolean isValid();

   long computeBlend(AnimationVector v1, AnimationVector v2, AnimationVector v3);

   default AnimationVector blend(AnimationVector v1, AnimationVector v2, AnimationVector v3) {
      return this.blendSurface(this.computeBlend(v1, v2, v3), v1, v2, v3);
   }

   AnimationVector blendLayer(long blend, AnimationVector v1, AnimationVector v2, AnimationVector v3);

   AnimationVector blendSurface(long blend, AnimationVector v1, AnimationVector v2, AnimationVector v3);
}
