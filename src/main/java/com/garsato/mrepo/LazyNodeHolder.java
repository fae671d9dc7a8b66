/*
 * Holds at most one ComposeNode in a state cell with structural equality and hands it out from
 * getOrCreate. The first call builds the node and a cache entry, stores the node and adds the
 * entry to the owner's list. Every call then swaps in the two given functions and updates the node
 * with the owner's epoch.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function1;

public final class LazyNodeHolder {
   public final MutableStateHolder cacheState;
   public final ComposeSlotTable owner;
   public final ComposeRegistry registry;

   public LazyNodeHolder(ComposeSlotTable owner, ComposeRegistry registry, String label) {
      this.owner = owner;
      this.registry = registry;
      this.cacheState = ComposeUtils.mutableStateOf((Object)null, ModalHelper.STRUCTURAL_EQUALITY_POLICY);
   }

   public final ComposeNode getOrCreate(Function1 first, Function1 second) {
      MutableStateHolder cacheState = this.cacheState;
      ComposeNode node = (ComposeNode)cacheState.getValue();
      ComposeSlotTable owner = this.owner;
      if (node == null) {
         // second is called twice with the same slot key: once for the initial value, and once for
         // a value turned into a vector by the registry's converter. The vector is reset before
         // the entry is built.
         Object initialValue = second.invoke(owner.getSlotKey());
         Object targetValue = second.invoke(owner.getSlotKey());
         ComposeRegistry registry = this.registry;
         AnimationVectorBase vector = (AnimationVectorBase)registry.convertToVector.invoke(targetValue);
         vector.reset();
         ComposeCacheEntry entry = new ComposeCacheEntry(owner, initialValue, vector, registry);
         node = new ComposeNode(this, entry, first, second);
         cacheState.setValue(node);
         owner.cacheEntries.add(entry);
      }

      // These are assigned on every call, not just at creation, so a cached node runs update with
      // the latest functions.
      node.second = second;
      node.first = first;
      node.update(owner.getEpoch());
      return node;
   }
}
