/*
 * Lets measuring code compose and measure list items by index while acting as a complete
 * MeasureScope. Every density and layout method is forwarded unchanged to the wrapped
 * DensityDelegate, and getMeasuredItems adds a per-index cache of measured placeables. The item
 * provider is produced once, at construction, from the resolver's factory, and is then used for
 * every key and content-type lookup.
 */
package com.garsato.mrepo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CachedItemMeasurer implements MeasureScope {
   /**
    * Maps item index to its list of placeables; entries are never removed or replaced here, so
    * they last as long as this measurer.
    */
   public final HashMap cache;
   public final DensityDelegate density;
   public final ItemResolver itemProvider;
   public final ItemContentFactory resolver;

   public CachedItemMeasurer(ItemContentFactory resolver, DensityDelegate density) {
      this.resolver = resolver;
      this.density = density;
      // The factory is invoked only here and the field is final, so this measurer keeps the same
      // provider for its whole life.
      this.itemProvider = (ItemResolver)resolver.itemProviderFactory.invoke();
      this.cache = new HashMap();
   }

   @Override
   public final boolean F() {
      return this.density.F();
   }

   @Override
   public final MeasureResult I(int width, int height, Map alignmentLines, Function1 placementBlock) {
      return this.density.I(width, height, alignmentLines, placementBlock);
   }

   @Override
   public final long J(long value) {
      return this.density.J(value);
   }

   @Override
   public final long L(float value) {
      return this.density.L(value);
   }

   @Override
   public final long N(long value) {
      return this.density.N(value);
   }

   @Override
   public final float Q(float value) {
      return this.density.Q(value);
   }

   @Override
   public final float R(long value) {
      return this.density.R(value);
   }

   @Override
   public final float a() {
      return this.density.a();
   }

   /**
    * The cache is keyed by index only, so a second call for the same index with different
    * constraints returns the placeables measured under the first constraints.
    */
   public final List getMeasuredItems(long constraints, int index) {
      HashMap cache = this.cache;
      List items = (List)cache.get(index);
      if (items == null) {
         ItemResolver provider = this.itemProvider;
         Object key = provider.getKey(index);
         Object contentType = provider.getContentType(index);
         Function2 content = this.resolver.getContent(key, index, contentType);
         // Subcomposition runs under the item's key; each resulting measurable is then measured
         // with the same constraints, keeping their order.
         List measurables = this.density.subcompose(key, content);
         int size = measurables.size();
         ArrayList placeables = new ArrayList(size);

         for(int i = 0; i < size; ++i) {
            placeables.add(((MeasurableItem)measurables.get(i)).measure(constraints));
         }

         cache.put(index, placeables);
         items = placeables;
      }

      return items;
   }

   @Override
   public final long d0(float value) {
      return this.density.d0(value);
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return this.density.getLayoutDirection();
   }

   @Override
   public final int l(float value) {
      return this.density.l(value);
   }

   @Override
   public final float l0(int value) {
      return this.density.l0(value);
   }

   @Override
   public final float n0(long value) {
      return this.density.n0(value);
   }

   @Override
   public final float o0(float value) {
      return this.density.o0(value);
   }

   @Override
   public final float s() {
      return this.density.s();
   }
}
