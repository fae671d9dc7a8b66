package com.garsato.mrepo;

/**
 * Forwards every intrinsic query to measurable. variant only changes the last wq argument in c, so
 * the r, d, P, D and O switches all behave the same.
 */
public final class IntrinsicsWrapper implements yF {
   public final int variant;
   public final yF measurable;
   public final int minMax;
   public final int dimension;

   public IntrinsicsWrapper(yF measurable, int minMax, int dimension, int variant) {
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
    * or D at Wg.h(constraints). Otherwise, height comes from d or P at Wg.i(constraints).
    */
   @Override
   public final cQ c(long constraints) {
      switch (this.variant) {
         // This case passes 0 to wq, the next passes 1 and the default passes 2. The size logic is
         // identical in all three.
         case 0: {
            if (this.dimension == 1) {
               int width;
               // minMax 2 selects O; any other value selects D.
               width = this.minMax == 2 ?
               		this.measurable.O(Wg.h(constraints)) :
					this.measurable.D(Wg.h(constraints));

               int height;
               // Height never consults measurable. It is Wg.h(constraints) when Wg.d holds and
               // 32767 otherwise.
               height = Wg.d(constraints) ?
            	Wg.h(constraints) :
				32767;

               return new wq(
            		   width, height, 0);
            } else {
               int height;
               // Same as the width branch with the axes swapped: minMax 2 selects d, otherwise P,
               // and width falls back to 32767 when Wg.e is false.
               height = this.minMax == 2 ?
               this.measurable.d(Wg.i(constraints)) :
               this.measurable.P(Wg.i(constraints));

               int width;
               width = Wg.e(constraints) ?
            		   Wg.i(constraints) :
            		   32767;

               return new wq(
            		   width, height, 0);
            }
         }
         case 1: {
 
            if (this.dimension == 1) {
               int width;
               width = this.minMax == 2 ?
               		this.measurable.O(Wg.h(constraints)) :
					this.measurable.D(Wg.h(constraints));

               int height;
               height = Wg.d(constraints) ?
            	Wg.h(constraints) :
				32767;

               return new wq(
            		   width, height, 1);
            } else {
               int height;
               height = this.minMax == 2 ?
               this.measurable.d(Wg.i(constraints)) :
               this.measurable.P(Wg.i(constraints));

               int width;
               width = Wg.e(constraints) ?
            		   Wg.i(constraints) :
            		   32767;

               return new wq(
            		   width, height, 1);
            }
         }
         default: {
 
            if (this.dimension == 1) {
               int width;
               width = this.minMax == 2 ?
               		this.measurable.O(Wg.h(constraints)) :
					this.measurable.D(Wg.h(constraints));

               int height;
               height = Wg.d(constraints) ?
            	Wg.h(constraints) :
				32767;

               return new wq(
            		   width, height, 2);
            } else {
               int height;
               height = this.minMax == 2 ?
               this.measurable.d(Wg.i(constraints)) :
               this.measurable.P(Wg.i(constraints));

               int width;
               width = Wg.e(constraints) ?
            		   Wg.i(constraints) :
            		   32767;

               return new wq(
            		   width, height, 2);
            }
         }
      }
   }
}
