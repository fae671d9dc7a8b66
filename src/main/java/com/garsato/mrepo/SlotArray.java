/*
 * Ten int slots plus a bitmask of which slots have been set; setSlot marks a slot, and copyFrom
 * merges only the slots that are set in another array.
 */
package com.garsato.mrepo;

public final class SlotArray {

   public int mask;
   public final int[] values = new int[10];

   public final int getSlotOrMax() {
      // Bit 0x80 is slot 7; if that slot is unset the result is 65535.
      return (mask & 0x80) != 0 ? values[7] : 65535;
   }

   public final void copyFrom(SlotArray other) {
      NullChecks.checkParameter("other", other);
      int i = 0;
      while (i < 10) {
         // E.g. other.mask 0b101 copies slots 0 and 2 and leaves the rest unchanged.
         if ((1 << i & other.mask) != 0) {
            int slot = i;
            i++;
            setSlot(slot, other.values[slot]);
         } else {
            i++;
         }
      }
   }

   public final void setSlot(int slot, int value) {
      // Out-of-range slots are ignored without error.
      if (slot < 0 || slot >= values.length) {
         return;
      }
      // Bits are only added here, never cleared.
      mask = (1 << slot) | mask;
      values[slot] = value;
   }
}
