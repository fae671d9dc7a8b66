/*
 * Insertion-ordered map that can be frozen: put, putAll, remove and clear check the mutable flag
 * first and throw UnsupportedOperationException when it is off. Equality and hashing treat
 * byte-array values by content, so two maps holding equal bytes in separate arrays compare equal
 * and hash alike. EMPTY is a shared frozen instance, and mutableCopy gives an editable map from
 * any instance.
 */
package com.garsato.mrepo;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProtectedLinkedMap extends LinkedHashMap {
   /**
    * Built mutable and then frozen in the static block, so every checked write to it throws.
    */
   public static final ProtectedLinkedMap EMPTY;
   /**
    * The map-copy constructor leaves this at its default false; only the no-argument constructor
    * sets it true.
    */
   public boolean mutable;

   static {
      ProtectedLinkedMap empty = new ProtectedLinkedMap();
      EMPTY = empty;
      empty.mutable = false;
   }

   public ProtectedLinkedMap() {
      this.mutable = true;
   }

   /**
    * Byte arrays hash by content, starting from the length and folding each byte as hash*31+b,
    * with 0 turned into 1: bytes {1, 2} give 2, then 63, then 1955. EnumValue instances are
    * rejected with UnsupportedOperationException.
    */
   public static int hashOf(Object value) {
      if (value instanceof byte[]) {
         byte[] bytes = (byte[])value;
         Charset utf8 = ProtoInternal.utf8;
         int length = bytes.length;

         int hash = length;
         for(int i = 0; i < length; ++i) {
            hash *= 31;
            hash += bytes[i];
         }

         if (hash == 0) {
            hash = 1;
         }

         return hash;
      } else if (value instanceof EnumValue) {
         throw new UnsupportedOperationException();
      } else {
         return value.hashCode();
      }
   }

   public void checkMutable() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public void clear() {
      this.checkMutable();
      super.clear();
   }

   public ProtectedLinkedMap mutableCopy() {
      ProtectedLinkedMap copy;
      if (this.isEmpty()) {
         copy = new ProtectedLinkedMap();
      } else {
         // The copy starts frozen because the map-copy constructor does not set the flag, hence
         // the explicit true.
         copy = new ProtectedLinkedMap(this);
         copy.mutable = true;
      }

      return copy;
   }

   @Override
   public Set entrySet() {
      Set entries;
      if (this.isEmpty()) {
         entries = Collections.emptySet();
      } else {
         entries = super.entrySet();
      }

      return entries;
   }

   @Override
   public boolean equals(Object other) {
      boolean isMap = other instanceof Map;
      boolean result = false;
      if (!isMap) {
         return false;
      } else {
         Map map = (Map)other;
         boolean equal;
         compare: {
            if (this != map) {
               if (this.size() == map.size()) {
                  Iterator iterator = this.entrySet().iterator();

                  while(iterator.hasNext()) {
                     Map.Entry entry = (Map.Entry)iterator.next();
                     if (!map.containsKey(entry.getKey())) {
                        equal = false;
                        break compare;
                     }

                     Object value = entry.getValue();
                     Object otherValue = map.get(entry.getKey());
                     // Arrays are compared element by element because array equals only checks
                     // identity.
                     if (value instanceof byte[] && otherValue instanceof byte[]) {
                        if (!Arrays.equals((byte[])value, (byte[])otherValue)) {
                           equal = false;
                           break compare;
                        }
                     } else if (!value.equals(otherValue)) {
                        equal = false;
                        break compare;
                     }
                  }

                  equal = true;
                  break compare;
               }

               equal = false;
               break compare;
            }

            equal = true;
         }

         if (equal) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      Iterator iterator = this.entrySet().iterator();

      int hash = 0;
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         int keyHash = hashOf(entry.getKey());
         // Sums value hash XOR key hash over entries, so the result does not depend on iteration
         // order and agrees with equals for byte-array values.
         hash += hashOf(entry.getValue()) ^ keyHash;
      }

      return hash;
   }

   @Override
   public Object put(Object key, Object value) {
      this.checkMutable();
      Charset utf8 = ProtoInternal.utf8;
      // getClass on key and value throws NullPointerException for nulls, so a null never reaches
      // the map.
      key.getClass();
      value.getClass();
      return super.put(key, value);
   }

   @Override
   public void putAll(Map map) {
      this.checkMutable();
      // Every key and value is null-checked before super.putAll, so a null anywhere leaves this
      // map unchanged.
      Iterator iterator = map.keySet().iterator();

      while(iterator.hasNext()) {
         Object key = iterator.next();
         Charset utf8 = ProtoInternal.utf8;
         key.getClass();
         map.get(key).getClass();
      }

      super.putAll(map);
   }

   @Override
   public Object remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }

   public ProtectedLinkedMap(Map map) {
      super(map);
   }
}
