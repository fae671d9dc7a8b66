package com.garsato.mrepo;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

public final class RootShellProvider {
   public long timeoutMillis;
   public Object initializers;

   public RootShellProvider() {
      timeoutMillis = 20L;
   }

   /**
    * Tries "su" first and keeps that shell only if its status is at least 1. A NoShellException from starting su is
    * swallowed, but a NoShellException from starting "sh" reaches the caller.
    */
   public ShellImpl getShell() {
      ShellImpl rootShell = null;

      try {
         ShellImpl shell = execShell("su");
         if(shell.status >= 1) {
            rootShell = shell;
         }
      } catch (NoShellException ignore) {
      }

      ShellImpl result;
      if(rootShell != null) {
         result = rootShell;
      } else {
         // no usable root shell, fall back to a plain one
         synchronized (Utils.class) {
            Utils.currentRootState = 0;
         }
         result = execShell("sh");
      }

      return result;
   }

   /**
    * Null initializers are skipped. If any initializer returns false, ListenerStateDefaults.setCached is given null and NoShellException is
    * thrown. An IOException is rethrown as NoShellException.
    */
   public ShellImpl createShell(Process process) {
      try {
         ShellImpl shell = new ShellImpl(this, process);
         ListenerStateDefaults.setCached(shell);
         if(initializers != null) {
            Context context = Utils.getContext();

            for(ShellInitializer initializer : (ShellInitializer[])initializers) {
               if(initializer != null && !initializer.a(context, shell)) {
                  ListenerStateDefaults.setCached(null);
                  throw new NoShellException("Unable to init shell");
               }
            }
         }

         return shell;
      } catch (IOException e) {
         throw new NoShellException("Unable to create a shell!", e);
      }
   }

   public ShellImpl execShell(String ... cmds) {
      try {
         TextUtils.join(" ", cmds);
         return createShell(Runtime.getRuntime().exec(cmds));
      } catch (IOException e) {
         throw new NoShellException("Unable to create a shell!", e);
      }
   }

   public RootShellProvider(int i) {
   }
}
