/*
 * A protobuf-lite message holding a sort option, stored as its enum number, and six boolean
 * display flags, with field numbers 1 to 7. Static setters write fields of a given instance
 * directly. dynamicMethod answers the runtime's requests for the default instance, new instances,
 * the builder, the parser and the field layout. Getters read the fields back, and getOption maps
 * the stored number to a SortOption.
 */
package com.garsato.mrepo;

public final class SortPreferences extends GeneratedMessageLite {
   private static final SortPreferences DEFAULT_INSTANCE;
   public static final int DESCENDING_FIELD_NUMBER = 2;
   public static final int OPTION_FIELD_NUMBER = 1;
   /**
    * Volatile, so a parser created under the lock in dynamicMethod is visible to threads that read
    * the field without the lock.
    */
   private static volatile Parser PARSER;
   public static final int PININSTALLED_FIELD_NUMBER = 3;
   public static final int PINUPDATABLE_FIELD_NUMBER = 4;
   public static final int SHOWICON_FIELD_NUMBER = 5;
   public static final int SHOWLICENSE_FIELD_NUMBER = 6;
   public static final int SHOWUPDATEDTIME_FIELD_NUMBER = 7;
   private boolean descending_;
   private int option_;
   private boolean pinInstalled_;
   private boolean pinUpdatable_;
   private boolean showIcon_;
   private boolean showLicense_;
   private boolean showUpdatedTime_;

   static {
      SortPreferences instance = new SortPreferences();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(SortPreferences.class, instance);
   }

   public static SortPreferencesBuilder newBuilder() {
      // The request is resolved through GeneratedMessageLite.methodIndex, and the result is cast
      // to SortPreferencesBuilder, so the request must land on the builder case.
      return (SortPreferencesBuilder)((MessageBuilder)DEFAULT_INSTANCE.dynamicMethod(5));
   }

   public static void setDescending(SortPreferences preferences, boolean descending) {
      preferences.descending_ = descending;
   }

   public static void setOption(SortPreferences preferences, SortOption option) {
      // Stores getNumber() of the option; getOption turns only 0 and 1 back into named values.
      preferences.option_ = option.getNumber();
   }

   public static void setPinInstalled(SortPreferences preferences, boolean pinInstalled) {
      preferences.pinInstalled_ = pinInstalled;
   }

   public static void setPinUpdatable(SortPreferences preferences, boolean pinUpdatable) {
      preferences.pinUpdatable_ = pinUpdatable;
   }

   public static void setShowIcon(SortPreferences preferences, boolean showIcon) {
      preferences.showIcon_ = showIcon;
   }

   public static void setShowLicense(SortPreferences preferences, boolean showLicense) {
      preferences.showLicense_ = showLicense;
   }

   public static void setShowUpdatedTime(SortPreferences preferences, boolean showUpdatedTime) {
      preferences.showUpdatedTime_ = showUpdatedTime;
   }

   public static SortPreferences getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (GeneratedMessageLite.methodIndex(method)) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2: {
            // Field names are listed in the order of their field numbers, from 1 for option_
            // through 7 for showUpdatedTime_.
            Object[] fields = new Object[]{"option_", "descending_", "pinInstalled_", "pinUpdatable_", "showIcon_", "showLicense_", "showUpdatedTime_"};
            SortPreferences instance = DEFAULT_INSTANCE;
            return new RawMessageInfo(instance, "", fields);
         }
         case 3:
            return new SortPreferences();
         case 4:
            return new SortPreferencesBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser parser = PARSER;
            // The field is checked again inside the lock, so two threads racing here create and
            // store only one parser.
            if (parser == null) {
               synchronized (SortPreferences.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser();
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         default:
            // Any other request is unsupported.
            throw new UnsupportedOperationException();
      }
   }

   public final boolean getDescending() {
      return this.descending_;
   }

   public final SortOption getOption() {
      int option = this.option_;
      SortOption value;
      // For example, 0 gives NAME, 1 gives UPDATED_TIME, and any other number, such as 5, gives
      // UNRECOGNIZED, so the result is never null.
      if(option != 0) {
         if(option != 1) {
            value = null;
         } else {
            value = SortOption.UPDATED_TIME;
         }
      } else {
         value = SortOption.NAME;
      }

      return value == null ? SortOption.UNRECOGNIZED : value;
   }

   public final boolean getPinInstalled() {
      return this.pinInstalled_;
   }

   public final boolean getPinUpdatable() {
      return this.pinUpdatable_;
   }

   public final boolean getShowIcon() {
      return this.showIcon_;
   }

   public final boolean getShowLicense() {
      return this.showLicense_;
   }

   public final boolean getShowUpdatedTime() {
      return this.showUpdatedTime_;
   }
}
