/*
 * Reads the isForRestore flag that either navigation action to the summary rules screen puts in
 * its arguments, defaulting to false when the key is absent. equals and hashCode compare that
 * single flag.
 */
package app.rules;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryRulesFragmentArgs implements NavArgs {
   public final boolean isForRestore;

   public SummaryRulesFragmentArgs() {
      this.isForRestore = false;
   }

   @NotNull
   public static final SummaryRulesFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Gives the bundle this class's loader before any read, so unparcelling can resolve app
      // classes; the boolean read below does not depend on it.
      bundle.setClassLoader(SummaryRulesFragmentArgs.class.getClassLoader());
      boolean isForRestore;
      // A bundle without the key, for example from a navigation that passed no arguments, yields
      // false, the same default as the no-argument constructor.
      if(bundle.containsKey("isForRestore")) {
         isForRestore = bundle.getBoolean("isForRestore");
      } else {
         isForRestore = false;
      }

      return new SummaryRulesFragmentArgs(isForRestore);
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SummaryRulesFragmentArgs) {
            SummaryRulesFragmentArgs that = (SummaryRulesFragmentArgs)other;
            if(this.isForRestore == that.isForRestore) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.isForRestore ? 1 : 0;
   }

   @NotNull
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SummaryRulesFragmentArgs(isForRestore=");
      builder.append(this.isForRestore);
      builder.append(")");
      return builder.toString();
   }

   public SummaryRulesFragmentArgs(boolean isForRestore) {
      this.isForRestore = isForRestore;
   }
}
