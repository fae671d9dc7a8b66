/*
 * Turns a LocaleHolder's items into an Android LocaleList, either wrapped in a new LocaleSpan or
 * set directly on a TextStyleSpan. Both methods keep the holder's item order and presize the
 * buffer with LocaleCounter.sizeOf.
 */
package com.garsato.mrepo;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleSpanFactory {
   public static final LocaleSpanFactory instance = new LocaleSpanFactory();

   public final Object createSpan(LocaleHolder holder) {
      ArrayList locales = new ArrayList(LocaleCounter.sizeOf(holder));

      for (LocaleItem item : (List<LocaleItem>)holder.locales) {
         locales.add(item.locale);
      }

      // Arrays.copyOf hands a fresh array of the same length to the LocaleList constructor.
      Locale[] array = (Locale[])locales.toArray(new Locale[0]);
      LocaleList localeList = new LocaleList((Locale[])Arrays.copyOf(array, array.length));
      return new LocaleSpan(localeList);
   }

   public final void applyLocales(TextStyleSpan target, LocaleHolder holder) {
      ArrayList locales = new ArrayList(LocaleCounter.sizeOf(holder));

      for (LocaleItem item : (List<LocaleItem>)holder.locales) {
         locales.add(item.locale);
      }

      Locale[] array = (Locale[])locales.toArray(new Locale[0]);
      target.setTextLocales(new LocaleList((Locale[])Arrays.copyOf(array, array.length)));
   }
}
