/*
 * Mutable two-component float vector addressed by index 0 and 1, with value equality and hashing
 * over both components.
 */
package com.garsato.mrepo;

public final class AnimationVector2D extends VectorBase {

   public float v1;
   public float v2;

   public AnimationVector2D(float v1, float v2) {
      this.v1 = v1;
      this.v2 = v2;
   }

   @Override
public final float get(int index) {
      // Indices other than 0 and 1 read as 0.0f, e.g. get(2) returns 0.0f.
      return index != 0 ? index != 1 ? 0.0f : v2 : v1;
   }

   @Override
   public final int getSize() {
      return 2;
   }

   @Override
public final void set(int index, float value) {
      // Any other index is ignored without error.
      if (index == 0) {
         v1 = value;
      } else if (index == 1) {
         v2 = value;
      }
   }

   @Override
   public final VectorBase copy() {
      // Returns a fresh zeroed vector of the same size, not one holding the current v1 and v2.
      return new AnimationVector2D(0.0f, 0.0f);
   }

   @Override
   public final void reset() {
      v1 = 0.0f;
      v2 = 0.0f;
   }

   @Override
public final boolean equals(Object other) {
      // Uses float ==, so a NaN component never compares equal and 0.0f equals -0.0f.
      return (other instanceof AnimationVector2D) && ((AnimationVector2D) other).v1 == v1
      && ((AnimationVector2D) other).v2 == v2;
   }

   @Override
public final int hashCode() {
      // Combines as 31 * hash(v1) + hash(v2).
      return Float.hashCode(v2) + Float.hashCode(v1) * 31;
   }

   @Override
public final String toString() {
      return "AnimationVector2D: v1 = " + v1 + ", v2 = " + v2;
   }
}
