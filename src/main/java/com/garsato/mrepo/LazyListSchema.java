/*
 * Manages repeated-field lists stored inside messages at raw memory offsets, read and written
 * through UnsafeMemory. Lists carry a mutable flag: makeImmutable clears it in place, while
 * mergeLists and mutableListAt copy a non-mutable list into a fresh ProtoArrayList and store the
 * copy back at the same offset.
 */
package com.garsato.mrepo;

import java.util.ArrayList;
import java.util.List;

public final class LazyListSchema extends ListSchema {
   @Override
   public final void makeImmutable(long offset, Object message) {
      MutableFlag flag = (MutableFlag)((ProtoList)UnsafeMemory.access.getObject(offset, message));
      if (flag.isMutable) {
         flag.isMutable = false;
      }
   }

   @Override
   public final void mergeLists(long offset, Object message, Object otherMessage) {
      UnsafeAccess access = UnsafeMemory.access;
      ProtoList mine = (ProtoList)access.getObject(offset, message);
      ProtoList other = (ProtoList)access.getObject(offset, otherMessage);
      ProtoArrayList mineList = (ProtoArrayList)mine;
      int size = mineList.list.size();
      int otherSize = ((ProtoArrayList)other).list.size();
      // Work is needed only when both sides have elements; if the target is empty the other list
      // object itself is stored, and if only the other is empty the target is kept.
      if (size > 0 && otherSize > 0) {
         if (!((MutableFlag)mine).isMutable) {
            // A frozen target is copied with room for both lists, e.g. 3 plus 4 gives capacity 7,
            // so the append never touches the original.
            int capacity = otherSize + size;
            List elements = mineList.list;
            if (capacity < elements.size()) {
               throw new IllegalArgumentException();
            }

            ArrayList copy = new ArrayList(capacity);
            copy.addAll(elements);
            mine = new ProtoArrayList(copy);
         }

         ((ProtoArrayList)mine).addAll(other);
      }

      UnsafeMemory.putObject(offset, message, size > 0 ? mine : other);
   }

   @Override
   public final List mutableListAt(long offset, Object message) {
      ProtoList current = (ProtoList)UnsafeMemory.access.getObject(offset, message);
      if (!((MutableFlag)current).isMutable) {
         ProtoArrayList arrayList = (ProtoArrayList)current;
         int size = arrayList.list.size();
         int capacity;
         // An empty list gets capacity 10, otherwise twice its size, so a frozen list of 3 becomes
         // a copy with capacity 6.
         if (size == 0) {
            capacity = 10;
         } else {
            capacity = size * 2;
         }

         List elements = arrayList.list;
         if (capacity < elements.size()) {
            throw new IllegalArgumentException();
         }

         ArrayList copy = new ArrayList(capacity);
         copy.addAll(elements);
         current = new ProtoArrayList(copy);
         UnsafeMemory.putObject(offset, message, current);
      }

      return (List)current;
   }
}
