/*
 * Holds the owner, Intent, Executor and ServiceConnection for one service binding, stored exactly
 * as passed with no null checks. It has no behaviour of its own.
 */
package com.garsato.mrepo;

import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBindConfig {
   public final ServiceBase owner;
   public final Intent intent;
   public final Executor executor;
   public final ServiceConnection connection;

   public ServiceBindConfig(ServiceBase owner, Intent intent, Executor executor, ServiceConnection connection) {
      this.owner = owner;
      this.intent = intent;
      this.executor = executor;
      this.connection = connection;
   }
}
