/*
 * Packs many zero-argument callbacks into one class: each instance holds a MutableState and a case
 * index, and invoking it writes a fixed Boolean into that state and returns Unit.INSTANCE. The
 * index alone picks both the Boolean and the label passed to ParameterChecks.checkParameter before
 * the write. Nothing reads the state here, so callers see the change only through the state
 * itself. Instances are meant to be built once and reused, as ModuleItemContent does with index 7.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
   /**
    * Chooses the branch in invoke and is fixed at construction, so one instance always writes the
    * same value; 0 to 20 have their own case and anything else behaves like 0.
    */
   public final int caseIndex;
   public final MutableState state;

   /**
    * Argument order is state first, index second, the reverse of the field order.
    */
   public BooleanStateSetter(MutableState state, int caseIndex) {
      this.caseIndex = caseIndex;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      MutableState target;
      switch(this.caseIndex) {
         case 0:
         // Out-of-range indexes such as -1 or 21 land here and set TRUE with the open label.
         default:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         // Cases 2 and 3 use the edit label, 10 and 11 the delete label, 12 and 13 the add label;
         // every other case uses the open label.
         case 2:
            target = this.state;
            ParameterChecks.checkParameter("$edit$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 3:
            target = this.state;
            ParameterChecks.checkParameter("$edit$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 4:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 5:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 6:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 7:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 8:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 9:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 10:
            target = this.state;
            ParameterChecks.checkParameter("$delete$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            target = this.state;
            ParameterChecks.checkParameter("$delete$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 12:
            target = this.state;
            ParameterChecks.checkParameter("$add$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 13:
            target = this.state;
            ParameterChecks.checkParameter("$add$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 15:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 16:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 17:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 18:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 19:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 20:
            target = this.state;
            ParameterChecks.checkParameter("$open$delegate", target);
            target.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
