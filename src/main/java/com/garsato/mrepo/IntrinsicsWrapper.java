/*
 * Wraps a Measurable so that measuring it produces a FixedSizeIntrinsicsPlaceable sized from
 * intrinsic queries instead of a real measure pass. minMax picks max or min intrinsics, and
 * dimension picks which axis is taken from the child. The other axis comes straight from the
 * constraints, falling back to 32767 when that axis is unbounded.
 */
package com.garsato.mrepo;

/**
 * Forwards every intrinsic query to measurable. variant only changes the last FixedSizeIntrinsicsPlaceable argument in measure, so
 * the getParentData and intrinsic switches all behave the same.
 */
public final class IntrinsicsWrapper implements Measurable {
   /**
    * 0 and 1 pass through as-is to the placeable; any other value, including negatives, behaves
    * like 2.
    */
   public final int variant;
   public final Measurable measurable;
   /**
    * 2 means use max intrinsics; any other value means min.
    */
   public final int minMax;
   /**
    * 1 means the child supplies the width; any other value means it supplies the height.
    */
   public final int dimension;

   public IntrinsicsWrapper(Measurable measurable, int minMax, int dimension, int variant) {
      this.variant = variant;
      this.measurable = measurable;
      this.minMax = minMax;
      this.dimension = dimension;
   }

   @Override
   public final Object getParentData() {
      switch (this.variant) {
         case 0:
            return this.measurable.getParentData();
         case 1:
            return this.measurable.getParentData();
         default:
            return this.measurable.getParentData();
      }
   }

   @Override
   public final int maxIntrinsicHeight(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.maxIntrinsicHeight(i);
         case 1:
            return this.measurable.maxIntrinsicHeight(i);
         default:
            return this.measurable.maxIntrinsicHeight(i);
      }
   }

   @Override
   public final int minIntrinsicHeight(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.minIntrinsicHeight(i);
         case 1:
            return this.measurable.minIntrinsicHeight(i);
         default:
            return this.measurable.minIntrinsicHeight(i);
      }
   }

   @Override
   public final int minIntrinsicWidth(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.minIntrinsicWidth(i);
         case 1:
            return this.measurable.minIntrinsicWidth(i);
         default:
            return this.measurable.minIntrinsicWidth(i);
      }
   }

   @Override
   public final int maxIntrinsicWidth(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.maxIntrinsicWidth(i);
         case 1:
            return this.measurable.maxIntrinsicWidth(i);
         default:
            return this.measurable.maxIntrinsicWidth(i);
      }
   }

   /**
    * Sizes from intrinsics instead of measuring the child. When dimension is 1, width comes from maxIntrinsicWidth
    * or minIntrinsicWidth at Constraints.getMaxHeight(constraints). Otherwise, height comes from maxIntrinsicHeight or minIntrinsicHeight at Constraints.getMaxWidth(constraints).
    */
   @Override
   public final MeasuredPlaceable measure(long constraints) {
      // Every branch returns, so no case falls through into the next.
      switch (this.variant) {
         // This case passes 0 to FixedSizeIntrinsicsPlaceable, the next passes 1 and the default passes 2. The size logic is
         // identical in all three.
         case 0: {
            // The intrinsic width is queried at the maximum height, so the child reports its width
            // for the tallest size allowed.
            if (this.dimension == 1) {
               int width;
               // minMax 2 selects maxIntrinsicWidth; any other value selects minIntrinsicWidth.
               width = this.minMax == 2 ?
               		this.measurable.maxIntrinsicWidth(Constraints.getMaxHeight(constraints)) :
					this.measurable.minIntrinsicWidth(Constraints.getMaxHeight(constraints));

               int height;
               // Height never consults measurable. It is Constraints.getMaxHeight(constraints) when Constraints.getHasBoundedHeight holds and
               // 32767 otherwise.
               height = Constraints.getHasBoundedHeight(constraints) ?
            	Constraints.getMaxHeight(constraints) :
				32767;

               // For example, minMax 2 with a bounded max height of 300 gives a placeable
               // maxIntrinsicWidth(300) wide and 300 tall. With unbounded height, the height is
               // 32767 instead.
               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 0);
            } else {
               // The child is asked for its height at the maximum width, so measurable supplies
               // only this one value.
               int height;
               // Same as the width branch with the axes swapped: minMax 2 selects maxIntrinsicHeight, otherwise minIntrinsicHeight,
               // and width falls back to 32767 when Constraints.getHasBoundedWidth is false.
               height = this.minMax == 2 ?
               this.measurable.maxIntrinsicHeight(Constraints.getMaxWidth(constraints)) :
               this.measurable.minIntrinsicHeight(Constraints.getMaxWidth(constraints));

               int width;
               width = Constraints.getHasBoundedWidth(constraints) ?
            		   Constraints.getMaxWidth(constraints) :
            		   32767;

               // For example, minMax 0 with a bounded max width of 120 gives a placeable 120 wide
               // and minIntrinsicHeight(120) tall.
               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 0);
            }
         }
         case 1: {
 
            if (this.dimension == 1) {
               int width;
               width = this.minMax == 2 ?
               		this.measurable.maxIntrinsicWidth(Constraints.getMaxHeight(constraints)) :
					this.measurable.minIntrinsicWidth(Constraints.getMaxHeight(constraints));

               int height;
               height = Constraints.getHasBoundedHeight(constraints) ?
            	Constraints.getMaxHeight(constraints) :
				32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 1);
            } else {
               int height;
               height = this.minMax == 2 ?
               this.measurable.maxIntrinsicHeight(Constraints.getMaxWidth(constraints)) :
               this.measurable.minIntrinsicHeight(Constraints.getMaxWidth(constraints));

               int width;
               width = Constraints.getHasBoundedWidth(constraints) ?
            		   Constraints.getMaxWidth(constraints) :
            		   32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 1);
            }
         }
         // Reached for any variant other than 0 or 1.
         default: {
 
            if (this.dimension == 1) {
               int width;
               width = this.minMax == 2 ?
               		this.measurable.maxIntrinsicWidth(Constraints.getMaxHeight(constraints)) :
					this.measurable.minIntrinsicWidth(Constraints.getMaxHeight(constraints));

               int height;
               height = Constraints.getHasBoundedHeight(constraints) ?
            	Constraints.getMaxHeight(constraints) :
				32767;

               // For example, variant 5 with dimension 1 and minMax 1 gives minIntrinsicWidth at
               // the max height, tagged 2.
               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 2);
            } else {
               int height;
               height = this.minMax == 2 ?
               this.measurable.maxIntrinsicHeight(Constraints.getMaxWidth(constraints)) :
               this.measurable.minIntrinsicHeight(Constraints.getMaxWidth(constraints));

               int width;
               width = Constraints.getHasBoundedWidth(constraints) ?
            		   Constraints.getMaxWidth(constraints) :
            		   32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 2);
            }
         }
      }
   }
}
