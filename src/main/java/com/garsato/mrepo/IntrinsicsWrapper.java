package com.garsato.mrepo;

/**
 * Forwards every intrinsic query to measurable. variant only changes the last FixedSizeIntrinsicsPlaceable argument in c, so
 * the r, d, P, D and O switches all behave the same.
 */
public final class IntrinsicsWrapper implements Measurable {
   public final int variant;
   public final Measurable measurable;
   public final int minMax;
   public final int dimension;

   public IntrinsicsWrapper(Measurable measurable, int minMax, int dimension, int variant) {
      this.variant = variant;
      this.measurable = measurable;
      this.minMax = minMax;
      this.dimension = dimension;
   }

   @Override
   public final Object r() {
      switch (this.variant) {
         case 0:
            return this.measurable.r();
         case 1:
            return this.measurable.r();
         default:
            return this.measurable.r();
      }
   }

   @Override
   public final int d(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.d(i);
         case 1:
            return this.measurable.d(i);
         default:
            return this.measurable.d(i);
      }
   }

   @Override
   public final int P(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.P(i);
         case 1:
            return this.measurable.P(i);
         default:
            return this.measurable.P(i);
      }
   }

   @Override
   public final int D(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.D(i);
         case 1:
            return this.measurable.D(i);
         default:
            return this.measurable.D(i);
      }
   }

   @Override
   public final int O(int i) {
      switch (this.variant) {
         case 0:
            return this.measurable.O(i);
         case 1:
            return this.measurable.O(i);
         default:
            return this.measurable.O(i);
      }
   }

   /**
    * Sizes from intrinsics instead of measuring the child. When dimension is 1, width comes from O
    * or D at Constraints.getMaxHeight(constraints). Otherwise, height comes from d or P at Constraints.getMaxWidth(constraints).
    */
   @Override
   public final MeasuredPlaceable c(long constraints) {
      switch (this.variant) {
         // This case passes 0 to FixedSizeIntrinsicsPlaceable, the next passes 1 and the default passes 2. The size logic is
         // identical in all three.
         case 0: {
            if (this.dimension == 1) {
               int width;
               // minMax 2 selects O; any other value selects D.
               width = this.minMax == 2 ?
               		this.measurable.O(Constraints.getMaxHeight(constraints)) :
					this.measurable.D(Constraints.getMaxHeight(constraints));

               int height;
               // Height never consults measurable. It is Constraints.getMaxHeight(constraints) when Constraints.getHasBoundedHeight holds and
               // 32767 otherwise.
               height = Constraints.getHasBoundedHeight(constraints) ?
            	Constraints.getMaxHeight(constraints) :
				32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 0);
            } else {
               int height;
               // Same as the width branch with the axes swapped: minMax 2 selects d, otherwise P,
               // and width falls back to 32767 when Constraints.getHasBoundedWidth is false.
               height = this.minMax == 2 ?
               this.measurable.d(Constraints.getMaxWidth(constraints)) :
               this.measurable.P(Constraints.getMaxWidth(constraints));

               int width;
               width = Constraints.getHasBoundedWidth(constraints) ?
            		   Constraints.getMaxWidth(constraints) :
            		   32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 0);
            }
         }
         case 1: {
 
            if (this.dimension == 1) {
               int width;
               width = this.minMax == 2 ?
               		this.measurable.O(Constraints.getMaxHeight(constraints)) :
					this.measurable.D(Constraints.getMaxHeight(constraints));

               int height;
               height = Constraints.getHasBoundedHeight(constraints) ?
            	Constraints.getMaxHeight(constraints) :
				32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 1);
            } else {
               int height;
               height = this.minMax == 2 ?
               this.measurable.d(Constraints.getMaxWidth(constraints)) :
               this.measurable.P(Constraints.getMaxWidth(constraints));

               int width;
               width = Constraints.getHasBoundedWidth(constraints) ?
            		   Constraints.getMaxWidth(constraints) :
            		   32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 1);
            }
         }
         default: {
 
            if (this.dimension == 1) {
               int width;
               width = this.minMax == 2 ?
               		this.measurable.O(Constraints.getMaxHeight(constraints)) :
					this.measurable.D(Constraints.getMaxHeight(constraints));

               int height;
               height = Constraints.getHasBoundedHeight(constraints) ?
            	Constraints.getMaxHeight(constraints) :
				32767;

               return new FixedSizeIntrinsicsPlaceable(
            		   width, height, 2);
            } else {
               int height;
               height = this.minMax == 2 ?
               this.measurable.d(Constraints.getMaxWidth(constraints)) :
               this.measurable.P(Constraints.getMaxWidth(constraints));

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
