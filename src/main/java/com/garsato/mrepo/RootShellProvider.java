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
    * Tries "su" first and keeps that shell only if its n is at least 1. A NoShellException from starting su is
    * swallowed, but a NoShellException from starting "sh" reaches the caller.
    */
   public Q00 getShell() {
      Q00 rootShell = null;

      try {
         Q00 shell = execShell("su");
         if(shell.n >= 1) {
            rootShell = shell;
         }
      } catch (NoShellException ignore) {
      }

      Q00 result;
      if(rootShell != null) {
         result = rootShell;
      } else {
         // no usable root shell, fall back to a plain one
         synchronized (fb0.class) {
            fb0.b = 0;
         }
         result = execShell("sh");
      }

      return result;
   }

   /**
    * Null initializers are skipped. If any initializer returns false, bF.J is given null and NoShellException is
    * thrown. An IOException is rethrown as NoShellException.
    */
   public Q00 createShell(Process process) {
      try {
         Q00 shell = new Q00(this, process);
         bF.J(shell);
         if(initializers != null) {
            Context context = fb0.M();

            for(ShellInitializer initializer : (ShellInitializer[])initializers) {
               if(initializer != null && !initializer.a(context, shell)) {
                  bF.J(null);
                  throw new NoShellException("Unable to init shell");
               }
            }
         }

         return shell;
      } catch (IOException e) {
         throw new NoShellException("Unable to create a shell!", e);
      }
   }

   public Q00 execShell(String ... cmds) {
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
